/*
 * Wraps the inflated activity_main layout in an object that holds its root and five child views as
 * typed fields. Both inflate overloads end in bind, which looks up each child by its id under the
 * given root, in a fixed order, and throws on the first one it cannot find. Callers get either a
 * fully populated binding or an exception, never a binding with null fields.
 */
package com.branotor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.branotor.app.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it is given to CoordinatorLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton btnRetry;
    public final LinearLayout   layoutOffline;
    public final ProgressBar    progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView        webView;

    private ActivityMainBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton    btnRetry,
            @NonNull LinearLayout      layoutOffline,
            @NonNull ProgressBar       progressBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull WebView           webView) {
        this.rootView            = rootView;
        this.btnRetry            = btnRetry;
        this.layoutOffline       = layoutOffline;
        this.progressBar         = progressBar;
        this.swipeRefreshLayout  = swipeRefreshLayout;
        this.webView             = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup     parent,
            boolean                 attachToParent) {
        // The layout is always inflated with attach false and added by hand afterwards, so root is
        // the inflated view and not the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        // One variable is reused for every lookup so each failure message reports the id that was
        // just searched.
        int id;
        id = R.id.btnRetry;
        MaterialButton btnRetry = ViewBindings.findChildViewById(root, id);
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable; the remaining views are not looked up once one is missing.
        if (btnRetry == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.layoutOffline;
        LinearLayout layoutOffline = ViewBindings.findChildViewById(root, id);
        if (layoutOffline == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
        if (swipeRefreshLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(root, id);
        if (webView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ActivityMainBinding((CoordinatorLayout) root, btnRetry, layoutOffline,
                progressBar, swipeRefreshLayout, webView);
    }
}
