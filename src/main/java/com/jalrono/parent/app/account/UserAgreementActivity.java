/*
 * Shows the user agreement: initData loads an HTML page bundled in the app's assets into a
 * WebView, and show opens the screen.
 */
package com.jalrono.parent.app.account;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;

public class UserAgreementActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_agreement;
    }



    @Override
    protected void initData() {
        super.initData();

        webView.loadUrl("file:///android_asset/UserAgreement.html");


    }



    public static void show(Context context) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(intent);
    }




}
