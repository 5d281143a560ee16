package com.jalrono.parent.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment. onCreateView inflates getLayoutId(), binds the ButterKnife fields, then
 * runs initBundle(getArguments()), initWidget(root) and initData() in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, set on attach, so it is there before initData.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // The arguments may be null; every override checks.
        initBundle(getArguments());
        initWidget(root);
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }
}
