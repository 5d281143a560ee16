/*
 * Shows the page the intent names: it titles the screen and swaps that page's fragment into the
 * container.
 */
package com.jalrono.parent.app;

import android.support.v4.app.Fragment;

import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.bean.SimpleBackPage;

/**
 * Hosts one SimpleBackPage. The intent carries the page value under BUNDLE_KEY_PAGE and the
 * fragment arguments under BUNDLE_KEY_ARGS.
 */
public class SimpleBackActivity extends BaseActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    @Override
    protected int getContentView() {
        return R.layout.activity_simple_fragment;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A missing page extra reads as 0, so getPageByValue is then asked for value 0.
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        setTitle(page.getTitle());
        // Fragment.instantiate creates the class by name through its no-argument constructor and
        // sets the args bundle, which may be null.
        Fragment fragment = Fragment.instantiate(this, page.getClz().getName(),
                getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
