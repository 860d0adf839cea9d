/*
 * Robolectric tests that build and set up a fresh MainActivity for each test, rebind its inflated
 * layout, and drive the WebView through its shadow. The callbacks that the activity registered are
 * called directly from the shadow, and the assertions read view state, shadow counters and toasts.
 */
package com.branotor.app

import android.app.DownloadManager
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branotor.app.databinding.ActivityMainBinding
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The first child of the content frame is the layout root that setContentView inflated.
     */
    private val binding =
        ActivityMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    private val webView = shadowOf(binding.webView)

    /**
     * The proxy request answers every method with mainFrame, and the view and error arguments are
     * null because the activity's client reads only isForMainFrame.
     */
    private fun loadFails(mainFrame: Boolean) = webView.webViewClient.onReceivedError(null,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> mainFrame }
            as WebResourceRequest, null)

    @Test
    fun startLoadsThePortalWithJavaScriptAndItsBindingNamesAMissingView() {
        assertEquals(AppConfig.FULL_START_URL, webView.lastLoadedUrl)
        with(binding.webView.settings) { assertTrue(javaScriptEnabled && domStorageEnabled) }
        // With the WebView removed, bind throws a NullPointerException whose message ends with the
        // missing view's id name.
        binding.swipeRefreshLayout.removeView(binding.webView)
        val error = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(binding.root) }
        assertTrue(error.message!!.endsWith("id/webView"))
    }

    @Test
    fun pageLoadShowsProgressAndPullToRefreshReloads() {
        webView.webChromeClient.onProgressChanged(binding.webView, 40)
        assertEquals(40, binding.progressBar.progress)
        val swipe = binding.swipeRefreshLayout
        // SwipeRefreshLayout exposes no getter for its listener, so the private field is read by
        // reflection to trigger a refresh without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, webView.reloadInvocations)
        // Refreshing is set by hand so that progress 100 can be seen to clear it.
        swipe.isRefreshing = true
        webView.webChromeClient.onProgressChanged(binding.webView, 100)
        assertFalse(binding.progressBar.isShown || swipe.isRefreshing)
    }

    @Test
    fun onlyAMainFrameErrorShowsOfflineScreenUntilRetry() {
        loadFails(false)
        assertFalse(binding.layoutOffline.isShown)
        loadFails(true)
        assertTrue(binding.layoutOffline.isShown)
        binding.btnRetry.performClick()
        assertFalse(binding.layoutOffline.isShown)
        assertEquals(1, webView.reloadInvocations)
    }

    @Test
    fun backGoesBackThenExitsOnASecondPressInTime() {
        // Two history entries make canGoBack true for the first press only.
        webView.pushEntryToHistory(AppConfig.BASE_URL)
        webView.pushEntryToHistory(AppConfig.FULL_START_URL)
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        // After one goBack no earlier entry remains, so this press only arms the timer and toasts.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // Sleeping advances the clock by exactly the interval, which is not below it, so this
        // press re-arms and shows a second toast.
        SystemClock.sleep(AppConfig.EXIT_INTERVAL_MS)
        activity.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        // Zero time has passed since the last press, so this one finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadIsEnqueuedWithDownloadManager() {
        val url = AppConfig.FULL_START_URL
        // This call passes an empty user agent and Content-Disposition and a length of 1. The
        // request that is enqueued must carry the same URL.
        webView.downloadListener.onDownloadStart(url, "", "", "application/pdf", 1)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
    }
}
