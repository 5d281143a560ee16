package com.jalrono.parent.ui.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers a list or page with the centred message 暂无数据; visibility is left to the caller.
 */
public class EmptyLayout extends FrameLayout {

    public static final int NODATA = 3;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Taps on the cover must not reach the views below it.
        setClickable(true);
        TextView message = new TextView(context);
        message.setText("暂无数据");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.GRAY);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Callers only pass NODATA, whose message is already shown.
     */
    public void setErrorType(int type) {
    }
}
