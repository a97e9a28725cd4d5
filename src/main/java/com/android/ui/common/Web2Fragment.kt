/*
 * Hosts a bridge-enabled web view that loads a configured URL, with a progress bar while it loads
 * and an error layout when the main page fails. initView sets things up in order: it binds the web
 * view with a progress-tracking chrome client, installs an error-reporting web view client, loads
 * the URL and then arms tap-to-retry on the error layout. Views are found through a per-id cache,
 * which is cleared when the view is destroyed. An error hides the page and shows the error layout.
 * A retry hides the error layout and shows the bar, and the page returns once progress reaches
 * 100.
 */
package com.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.AppHolder
import com.mm.pp.vv.ui.utils.WebManager
import com.mm.pp.vv.ui.utils.TrackManager
import com.mm.sdk.ProgressView

import app.common.data.net.api.config.UrlConfig
import app.module.king.web.R

import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/module_king/webview2")
class Web2Fragment : BaseFragment() {

    /**
     * Read from UrlConfig once per instance; initView tracks and loads this value, while retryLoad
     * reloads the web view instead of reading it again.
     */
    private var url: String = UrlConfig.getWebUrl()

    /**
     * Hiding the web view makes it GONE, which is the state ProgressChromeClient checks before it
     * shows the page again.
     */
    private fun showErrorPage() {
        findCachedView<ConstraintLayout>(R.id.errorLayout)!!.isVisible = true
        findCachedView<WVJBWebView>(R.id.webview)!!.isVisible = false
    }

    private fun initWebView() {
        // Skips binding and settings when the fragment has no context.
        if (context == null) return

        val webView = findCachedView<WVJBWebView>(R.id.webview)!!

        // Binding with ProgressChromeClient routes load progress into the progress bar and into
        // the logic that shows the page again.
        WebManager.bindWebView(this, webView, ProgressChromeClient())

        webView.settings.apply {
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    private fun setupRetryListener() {
        // A tap retries only when isNetworkAvailable reports a connection; otherwise a toast is
        // shown and the error layout stays visible.
        findCachedView<ConstraintLayout>(R.id.errorLayout)!!.setOnClickListener {
            if (isNetworkAvailable()) {
                retryLoad()
            } else {
                showToast("网络已断开，请检查网络设置后重试~")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the web view, then clears the cache so a destroyed view is never returned after
        // the view is created again.
        findCachedView<WVJBWebView>(R.id.webview)!!.destroy()
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        findCachedView<WVJBWebView>(R.id.webview)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        findCachedView<WVJBWebView>(R.id.webview)!!.onResume()
    }

    /**
     * Returns true to consume the back press. On the h5 host page the page decides, and the
     * fragment closes only when it answers "0". Other URLs, and no URL before the first page
     * commits, return false.
     */
    override fun onBackPressed(): Boolean {
        val currentUrl = findCachedView<WVJBWebView>(R.id.webview)!!.url ?: return false

        return if (currentUrl.startsWith("https://h5.webapp.example", false)) {
            // The page replies in a callback; true is returned without waiting for it, so the
            // press is consumed even when the answer is not "0".
            findCachedView<WVJBWebView>(R.id.webview)!!.callHandler("clickBack", null) { data ->
                // 拿到 h5 传回的数据
                if (data == "0") {
                    navigator().navigateBack()
                }
            }
            true
        } else {
            false
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Caches each view by id after the first lookup; with no fragment view or no such id, the
     * non-local return gives null without caching, so a later call searches again. The cast is
     * unchecked, so asking for the wrong type fails where the result is used.
     */
    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return (viewCache.getOrPut(id) { view?.findViewById<T>(id) ?: return null } as T)
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar is hidden rather than filled; only retryLoad makes it visible again.
            findCachedView<ProgressView>(R.id.progressBar)?.let { progressBar ->
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.setProgress(newProgress)
                }
            }
            val webView = findCachedView<WVJBWebView>(R.id.webview)
            // Shows the page only if it is hidden while the error layout is gone. For example:
            // error shown, retry tapped, load reaches 100, web view visible again.
            if (webView != null && webView.visibility == View.GONE
                && findCachedView<ConstraintLayout>(R.id.errorLayout)!!.visibility == View.GONE) {
                if (newProgress == 100) {
                    webView.visibility = View.VISIBLE
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun initView() {
        super.initView()

        val bundle = arguments

        initWebView()

        // The client is set before loadUrl so failures of the first load reach it.
        WebManager.setWebViewClient(
            findCachedView<WVJBWebView>(R.id.webview)!!,
            object : WebViewClient(){

                // This overload shows the error page for any error it receives, with no main-frame
                // check.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    showErrorPage()
                }

                // The request-based overload is also called for subresource failures. Only a
                // failed main document shows the error page; a failed image or script does not.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    if (request?.isForMainFrame == true) showErrorPage()
                }

            }
        )

        // The URL is appended straight after the fixed prefix, with no separator.
        TrackManager.track("h5-urlTrack${url}")
        WebManager.loadUrl(findCachedView<WVJBWebView>(R.id.webview)!!, url, bundle)

        bundle?.getBoolean("no_bar", false)
        setupRetryListener()
    }

    fun retryLoad() {
        findCachedView<ConstraintLayout>(R.id.errorLayout)!!.isVisible = false
        // The bar must be shown again because onProgressChanged hid it when the previous load
        // reached 100.
        findCachedView<ProgressView>(R.id.progressBar)?.isVisible = true
        WebManager.reloadWebView(findCachedView<WVJBWebView>(R.id.webview))
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = AppHolder.application
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Returns false both when there is no active network and when the active network is not
        // available.
        return activeNetwork?.isAvailable == true
    }
}
