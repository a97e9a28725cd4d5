package com.hs.shohuww;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.pp.vv.ui.utils.BaseFragment;

/**
 * Shows the page of argument "url" (the user agreement or the privacy policy) in a WebView,
 * with a back button.
 */
@Route(path = "/module_mine/index/secrets")
public class ShwwPolicyWebFgm extends BaseFragment {

    private WebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_secrets, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        View root = requireView();
        root.findViewById(R.id.iv_back).setOnClickListener(view -> navigator().navigateBack());
        webView = root.findViewById(R.id.web_view);
        // Links open inside this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
