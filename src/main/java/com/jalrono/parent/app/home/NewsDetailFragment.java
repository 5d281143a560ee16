/*
 * Shows one web page in a WebView under a title bar: initBundle copies the bundle's address, title
 * and share flag into fields, initWidget sets the title and, if sharing is on, a 分享 action, and
 * initData configures the WebView and loads the address. BrowserFragment reuses all of this
 * unchanged.
 */
package com.jalrono.parent.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalrono.parent.R;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.widget.TitleBar;

/**
 * 资讯、考试等详情网页。The bundle gives the address ("news_url", may be empty), the title
 * ("news_title") and whether the title bar offers sharing the address ("show_share").
 */
public class NewsDetailFragment extends BaseFragment {

    @BindView(R.id.lay_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView webView;

    private String news_url;
    private String news_title;
    private boolean show_share;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            news_url = bundle.getString("news_url");
            news_title = bundle.getString("news_title");
            // getBoolean yields false when the key is absent, so sharing stays off by default.
            show_share = bundle.getBoolean("show_share");
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleBar.setTitle(news_title);
        if (show_share) {
            mTitleBar.setMore2Title("分享");
            mTitleBar.setMore2OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends only the address as plain text through the system chooser; the title
                    // is not included.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, news_url);
                    startActivity(Intent.createChooser(intent, "分享"));
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on before loadUrl, so the page's scripts and
        // storage work from the first load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // With an empty or null address nothing loads and the WebView stays blank.
        if (!TextUtils.isEmpty(news_url)) {
            webView.loadUrl(news_url);
        }
    }
}
