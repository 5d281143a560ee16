package com.jalrono.parent.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalrono.parent.R;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.widget.TitleBar;

/**
 * 内置浏览器：打开 bundle 中 "h5_url" 给出的网址，标题栏显示网页标题。
 */
public class BrowserFragment extends BaseFragment {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView webView;

    private String h5_url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            h5_url = bundle.getString("h5_url");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Replaced by the page's own title once it arrives.
        mTitleBar.setTitle(R.string.app_name);
    }

    @Override
    protected void initData() {
        super.initData();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleBar.setTitle(title);
            }
        });
        if (!TextUtils.isEmpty(h5_url)) {
            webView.loadUrl(h5_url);
        }
    }
}
