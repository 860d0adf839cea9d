/*
 * Hosts one WebView that loads AppConfig.FULL_START_URL with JavaScript and DOM storage on, and
 * ties its callbacks to a progress bar, a pull-to-refresh layout and an offline panel. A failed
 * main-frame load shows the offline panel, and the retry button hides it and reloads. Downloads
 * that the page starts go to the system DownloadManager, which saves them in the public Downloads
 * folder. Back first walks WebView history; once there is none, it takes two presses within
 * AppConfig.EXIT_INTERVAL_MS to finish. All listeners are attached before the final loadUrl.
 */
package com.branotor.app

import android.app.DownloadManager
import android.net.Uri
import android.os.*
import android.view.View
import android.webkit.*
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.branotor.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private var lastExitPress = -AppConfig.EXIT_INTERVAL_MS // So that the first press only asks.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webView = binding.webView
        webView.settings.apply { javaScriptEnabled = true; domStorageEnabled = true }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Failed subresources such as images or scripts are ignored. Once shown, the panel
                // stays until the retry button hides it, because nothing else here resets it.
                if (request?.isForMainFrame == true) binding.layoutOffline.visibility = View.VISIBLE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides and the refresh spinner stops only at exactly 100; for example, 40
                // keeps the bar visible at 40.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                if (newProgress == 100) binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // User agent and content length are ignored. The saved file name is guessed from the URL,
        // the Content-Disposition value and the MIME type.
        webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            val request = DownloadManager.Request(Uri.parse(url)).setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimeType))
            (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            toast(R.string.download_started)
        }
        // When swipe refresh is disabled, the listener below is still attached but the gesture
        // cannot fire it.
        binding.swipeRefreshLayout.isEnabled = AppConfig.ENABLE_SWIPE_REFRESH
        binding.swipeRefreshLayout.setOnRefreshListener(webView::reload)
        binding.btnRetry.setOnClickListener {
            binding.layoutOffline.visibility = View.GONE
            webView.reload()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val now = SystemClock.elapsedRealtime()
                // History is checked first, so the exit timer only counts once the WebView cannot
                // go back, and a press that navigates leaves lastExitPress unchanged.
                when {
                    webView.canGoBack() -> webView.goBack()
                    // With an interval of 2000, a press at 10000 arms the timer. A second press at
                    // 11500 finishes, but one at 12000 (difference 2000, not below it) only
                    // re-arms and toasts again.
                    now - lastExitPress < AppConfig.EXIT_INTERVAL_MS -> finish()
                    else -> {
                        lastExitPress = now
                        toast(R.string.press_again_to_exit)
                    }
                }
            }
        })
        webView.loadUrl(AppConfig.FULL_START_URL)
    }

    /**
     * text is a string resource id, not literal text.
     */
    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
