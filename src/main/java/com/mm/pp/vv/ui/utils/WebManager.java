package com.mm.pp.vv.ui.utils;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Sets up and drives the app's bridge web views.
 */
public final class WebManager {
    private WebManager() {
    }

    /**
     * Enables JavaScript and DOM storage and sets the chrome client.
     */
    public static void bindWebView(Fragment fragment, WVJBWebView webView, WebChromeClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(client);
    }

    public static void setWebViewClient(WVJBWebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /**
     * args are the page's route arguments; loading uses the url alone.
     */
    public static void loadUrl(WVJBWebView webView, String url, @Nullable Bundle args) {
        webView.loadUrl(url);
    }

    public static void reloadWebView(@Nullable WVJBWebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * No page here asks for a result, so there is nothing to hand on.
     */
    public static void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
