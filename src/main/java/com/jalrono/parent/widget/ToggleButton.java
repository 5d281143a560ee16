/*
 * Draws a two-state switch entirely on the canvas. mToggleOn is its only state: the click listener
 * set in the constructor flips it and notifies mListener, and onDraw reads it on each pass to pick
 * the track colour and place the knob.
 */
package com.jalrono.parent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalrono.parent.R;

/**
 * 开关. A rounded track with a knob: the knob sits right on a coloured track when on, left on a
 * grey track when off. A tap flips it and reports the new state; setToggleOn/Off report nothing.
 */
public class ToggleButton extends View {

    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called after the flip, so onToggle(true) means the switch is now
                // on.
                mToggleOn = !mToggleOn;
                invalidate();
                if (mListener != null) {
                    mListener.onToggle(mToggleOn);
                }
            }
        });
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 x 30 dp, e.g. 100 x 60 px at density 2. resolveSize lets an exact
        // spec, or a smaller at-most spec, from the layout override it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height makes the track ends semicircles and is also the knob's centre offset:
        // at 100 x 60 px the knob centre is x=70 when on and x=30 when off.
        float radius = height / 2;
        mPaint.setColor(getResources().getColor(mToggleOn ? R.color.toggle_button_on : R.color.toggle_button_off));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.white));
        float knobX = mToggleOn ? width - radius : radius;
        // The knob radius is 2 dp less than the track's end radius, leaving a rim of track colour
        // around the knob.
        canvas.drawCircle(knobX, radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
