package com.jalrono.parent.base.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Adapter built from a Callback, which gives it its Context and its Glide loader.
 */
public abstract class BaseGeneralRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseGeneralRecyclerAdapter(Callback callback, int mode) {
        super(callback.getContext(), mode);
    }

    public interface Callback {
        RequestManager getImgLoader();

        Context getContext();
    }
}
