package com.jalrono.parent.ui.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers a list or page with a centred message; visibility is left to the caller.
 */
public class EmptyLayout extends FrameLayout {

    public static final int NODATA = 3;

    private final TextView mMessage;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Taps on the cover must not reach the views below it.
        setClickable(true);
        mMessage = new TextView(context);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setTextColor(Color.GRAY);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the message of the type; NODATA is the only one callers pass.
     */
    public void setErrorType(int type) {
        if (type == NODATA)
            mMessage.setText("暂无数据");
    }
}
