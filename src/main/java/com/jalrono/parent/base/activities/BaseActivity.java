package com.jalrono.parent.base.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of every activity. onCreate sets the layout from getContentView(), binds the ButterKnife
 * fields, then runs initWidget() and initData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, set before the layout is inflated.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentView());
        // Binding needs the content view; a class without a _ViewBinding binds nothing.
        ButterKnife.bind(this);
        initWidget();
        initData();
    }

    protected abstract int getContentView();

    protected void initWidget() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
