/*
 * Robolectric tests that drive Web2Fragment through the real activity. open() routes to it from
 * the home tab, and the tests then fetch the fragment's WebChromeClient and WebViewClient from
 * ShadowWebView. They call those clients' callbacks directly to stand for load progress, load
 * errors and the JavaScript answer to a back press. Assertions read the fragment's views and the
 * activity's fragment stack.
 */
package com.android.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.sdk.ProgressView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.module.king.web.R;
import wendu.webviewjavascriptbridge.WVJBWebView;

public class Web2FragmentTest extends ShwwAppTestBase {

    private ShwwIndexAct activity;

    /**
     * The activity is started only on the first call in a test, so a second open() stacks a fresh
     * page on the same activity. JUnit makes a new instance for each test, so activity starts out
     * null in every test.
     */
    private View open() {
        if (activity == null) {
            activity = start();
        }
        BaseFragment home = tab(0);
        home.navigator().navigate("/module_king/webview2");
        idle();
        // The routed page is the fragment in android.R.id.content, which the navigation placed
        // there.
        Web2Fragment page = top();
        return page.requireView();
    }

    @Test
    public void loadsTheConfiguredPageWithProgressAndBackAsksTheH5Page() {
        View page = open();
        WVJBWebView web = page.findViewById(R.id.webview);
        ProgressView progress = page.findViewById(R.id.progressBar);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/web.html", shadow.getLastLoadedUrl());
        WebChromeClient chrome = shadow.getWebChromeClient();
        // Progress below 100 shows the bar with that value; 100 hides it.
        chrome.onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The page moved to the h5 host: back asks it and closes only on "0".
        web.loadUrl("https://h5.webapp.example/pet");
        activity.onBackPressed();
        idle();
        // The back press is handed to the page as evaluated JavaScript instead of popping the
        // screen.
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"clickBack\""));
        // The callback gets a JSON-encoded result, hence the inner quotes; "1" keeps the page
        // open.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"1\"");
        idle();
        assertTrue(top() instanceof Web2Fragment);
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"0\"");
        idle();
        assertNull(top());

        // On another host back pops the page without asking it.
        shadow = shadowOf((WVJBWebView) open().findViewById(R.id.webview));
        activity.onBackPressed();
        idle();
        assertNull(shadow.getLastEvaluatedJavascript());
        assertNull(top());
    }

    /**
     * A minimal request in which only isForMainFrame varies; its URL is the same asset page the
     * fragment loads.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("file:///android_asset/web.html"); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void loadErrorShowsTheErrorPageAndATapRetriesOnlyWithANetwork() {
        View page = open();
        WVJBWebView web = page.findViewById(R.id.webview);
        View error = page.findViewById(R.id.errorLayout);
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        // A failed image or script leaves the page up; a failed main document shows the error.
        client.onReceivedError(web, request(false), null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        client.onReceivedError(web, request(true), null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // The failed load ends: the bar hides and the error page stays uncovered.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for being offline, so the tap below only toasts and does
        // not reload.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(error);
        assertEquals("网络已断开，请检查网络设置后重试~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(0, shadow.getReloadInvocations());

        // A connected Wi-Fi network lets the next tap hide the error page, show the bar and reload
        // once.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar).getVisibility());
        assertEquals(1, shadow.getReloadInvocations());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // The web view shows again only once the reload reports 100.
        assertEquals(View.VISIBLE, web.getVisibility());

        // The older error callback shows the error page too.
        client.onReceivedError(web, -2, "net::ERR", "file:///android_asset/web.html");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }
}
