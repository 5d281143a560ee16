// Stand-in, not the original: see the class comment below for what it replaces.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the rangedatepicker library's CalendarPickerView, written for this app's calls
 * (TimeRangeAnimDialog): init(min, max).inMode(RANGE).withSelectedDates(dates), then
 * getSelectedDates().
 * <p>
 * One month is drawn at a time: a header with the month and ‹ › to page, the weekday row, and a
 * grid of days. Days from min to max (both by day, inclusive) can be tapped. The first tap sets the
 * start; a later day sets the end; a tap before the start, or any tap once a range is complete,
 * starts again.
 */
public class CalendarPickerView extends View {

    public enum SelectionMode {
        RANGE
    }

    /**
     * Returned by init so the caller can chain the mode and the preselected dates.
     */
    public class FluentInitializer {

        /** RANGE is the only mode. */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /**
         * In RANGE mode the earliest and latest of the given dates become start and end. Dates
         * outside the bounds are left out.
         */
        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            List<Calendar> days = new ArrayList<>();
            for (Date d : selectedDates) {
                Calendar day = dayOf(d);
                if (!day.before(mMin) && !day.after(mMax)) {
                    days.add(day);
                }
            }
            Collections.sort(days);
            mStart = null;
            mEnd = null;
            if (!days.isEmpty()) {
                mStart = days.get(0);
                Calendar last = days.get(days.size() - 1);
                if (last.after(mStart)) {
                    mEnd = last;
                }
                showMonthOf(mStart);
            }
            invalidate();
            return this;
        }
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private Calendar mMin;
    private Calendar mMax;
    private Calendar mStart;
    private Calendar mEnd;
    /** First day of the month on screen. */
    private Calendar mMonth;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mHeaderHeight;
    private float mRowHeight;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = dp(48);
        mRowHeight = dp(40);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        Calendar today = dayOf(new Date());
        mMin = today;
        mMax = today;
        showMonthOf(today);
    }

    /**
     * Sets the selectable days, from min to max, and clears the selection.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        mMin = dayOf(minDate);
        mMax = dayOf(maxDate);
        mStart = null;
        mEnd = null;
        showMonthOf(dayOf(new Date()));
        invalidate();
        return new FluentInitializer();
    }

    /**
     * Every day from the start to the end, at midnight; just the start when no end is chosen yet,
     * empty when nothing is chosen.
     */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (mStart == null) {
            return dates;
        }
        Calendar day = (Calendar) mStart.clone();
        Calendar last = mEnd == null ? mStart : mEnd;
        while (!day.after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static Calendar dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void showMonthOf(Calendar day) {
        mMonth = (Calendar) day.clone();
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** True when the month moved by delta still holds a selectable day. */
    private boolean canPage(int delta) {
        Calendar first = (Calendar) mMonth.clone();
        first.add(Calendar.MONTH, delta);
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.MONTH, 1);
        last.add(Calendar.DAY_OF_MONTH, -1);
        return !last.before(mMin) && !first.after(mMax);
    }

    private int leadingBlanks() {
        return mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(320), widthMeasureSpec);
        int height = resolveSize((int) (mHeaderHeight + mRowHeight * 7) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;

        // Header: ‹ 2019年5月 ›
        float headerY = top + mHeaderHeight / 2 + textOffset;
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月",
                left + cellWidth * 3.5f, headerY, mTextPaint);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setColor(canPage(-1) ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
        canvas.drawText("‹", left + cellWidth / 2, headerY, mTextPaint);
        mTextPaint.setColor(canPage(1) ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
        canvas.drawText("›", left + cellWidth * 6.5f, headerY, mTextPaint);

        // Weekday row.
        mTextPaint.setColor(Color.parseColor("#999999"));
        float rowTop = top + mHeaderHeight;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellWidth * (i + 0.5f), rowTop + mRowHeight / 2 + textOffset, mTextPaint);
        }

        // Days.
        rowTop += mRowHeight;
        int blanks = leadingBlanks();
        int count = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) mMonth.clone();
        float radius = Math.min(cellWidth, mRowHeight) / 2 - dp(2);
        for (int d = 1; d <= count; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int cell = blanks + d - 1;
            float cx = left + cellWidth * (cell % 7 + 0.5f);
            float cy = rowTop + mRowHeight * (cell / 7) + mRowHeight / 2;
            boolean selectable = !day.before(mMin) && !day.after(mMax);
            boolean isEdge = day.equals(mStart) || day.equals(mEnd);
            boolean inRange = mStart != null && mEnd != null && day.after(mStart) && day.before(mEnd);
            if (inRange) {
                mFillPaint.setColor(Color.parseColor("#FFE3C7"));
                canvas.drawRect(cx - cellWidth / 2, cy - radius, cx + cellWidth / 2, cy + radius, mFillPaint);
            }
            if (isEdge) {
                mFillPaint.setColor(Color.parseColor("#FF8A00"));
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            mTextPaint.setColor(isEdge ? Color.WHITE
                    : selectable ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        int column = (int) (x / cellWidth);
        if (column < 0 || column > 6) {
            return true;
        }
        if (y < mHeaderHeight) {
            if (column == 0 && canPage(-1)) {
                mMonth.add(Calendar.MONTH, -1);
            } else if (column == 6 && canPage(1)) {
                mMonth.add(Calendar.MONTH, 1);
            }
            invalidate();
            performClick();
            return true;
        }
        int row = (int) ((y - mHeaderHeight - mRowHeight) / mRowHeight);
        int d = row * 7 + column - leadingBlanks() + 1;
        if (y < mHeaderHeight + mRowHeight || d < 1 || d > mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        Calendar day = (Calendar) mMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, d);
        if (day.before(mMin) || day.after(mMax)) {
            return true;
        }
        if (mStart != null && mEnd == null && day.after(mStart)) {
            mEnd = day;
        } else {
            mStart = day;
            mEnd = null;
        }
        invalidate();
        performClick();
        return true;
    }
}
