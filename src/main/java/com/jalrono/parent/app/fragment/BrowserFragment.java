package com.jalrono.parent.app.fragment;

import com.jalrono.parent.app.home.NewsDetailFragment;

/**
 * 内置浏览器（SimpleBackPage.BROWSER）：与资讯详情页相同，bundle 给出 "news_url" 和 "news_title"。
 */
public class BrowserFragment extends NewsDetailFragment {
}
