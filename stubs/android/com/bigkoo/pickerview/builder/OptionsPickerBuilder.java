// Stand-in, not the original: see the class comment below for what it replaces.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Stand-in for the Android-PickerView library's OptionsPickerBuilder, written for this app's
 * calls: a listener, the two button colours, then build().
 */
public class OptionsPickerBuilder {

    private Context mContext;
    private OnOptionsSelectListener mListener;
    private int mCancelColor;
    private int mSubmitColor;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Text colour of the cancel button.
     */
    public OptionsPickerBuilder setCancelColor(int color) {
        this.mCancelColor = color;
        return this;
    }

    /**
     * Text colour of the confirm button.
     */
    public OptionsPickerBuilder setSubmitColor(int color) {
        this.mSubmitColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mCancelColor, mSubmitColor);
    }
}
