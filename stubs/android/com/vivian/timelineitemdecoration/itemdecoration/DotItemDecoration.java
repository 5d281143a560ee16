// Stand-in, not the original: see the class comment below for what it replaces.
package com.vivian.timelineitemdecoration.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the timelineitemdecoration library's DotItemDecoration, written for this app's
 * calls (TrackTabFragment's growth timeline in a two-column vertical grid): a vertical line down
 * the middle of the list, a dot on it beside each item, and the items kept clear of it. Items of
 * the left column sit left of the line, the others right of it; the right column starts one
 * interval lower so the dots alternate. Each item's side is reported to the SpanIndexListener.
 * <p>
 * Only this vertical, two-column form (a StaggeredGridLayoutManager) is drawn; orientation and
 * item style are ignored.
 */
public class DotItemDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final Context mContext;
        private final DotItemDecoration mDecoration = new DotItemDecoration();

        public Builder(Context context) {
            mContext = context;
        }

        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                    mContext.getResources().getDisplayMetrics());
        }

        /** Ignored: only the vertical form exists. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Ignored: only the two-column form exists. */
        public Builder setItemStyle(int itemStyle) {
            return this;
        }

        /** Space above the first item of each column, in dp. */
        public Builder setTopDistance(int dp) {
            mDecoration.mTopDistance = dp(dp);
            return this;
        }

        /** Space between items of a column, in dp. */
        public Builder setItemInterVal(int dp) {
            mDecoration.mItemInterval = dp(dp);
            return this;
        }

        /** Space left of each item, in dp. */
        public Builder setItemPaddingLeft(int dp) {
            mDecoration.mItemPaddingLeft = dp(dp);
            return this;
        }

        /** Space right of each item, in dp. */
        public Builder setItemPaddingRight(int dp) {
            mDecoration.mItemPaddingRight = dp(dp);
            return this;
        }

        /** Dot colour used when no colour list is set. */
        public Builder setDotColor(int color) {
            mDecoration.mDotColor = color;
            return this;
        }

        /** Dot colours, taken in turn by item position. */
        public Builder setDotColors(List<Integer> colors) {
            mDecoration.mDotColors = new ArrayList<>(colors);
            return this;
        }

        /** In dp. */
        public Builder setDotRadius(int dp) {
            mDecoration.mDotRadius = dp(dp);
            return this;
        }

        /** Distance of the dot below the item's top, in dp. */
        public Builder setDotPaddingTop(int dp) {
            mDecoration.mDotPaddingTop = dp(dp);
            return this;
        }

        /** True puts the dot level with the item's middle instead of near its top. */
        public Builder setDotInItemOrientationCenter(boolean center) {
            mDecoration.mDotInCenter = center;
            return this;
        }

        public Builder setLineColor(int color) {
            mDecoration.mLineColor = color;
            return this;
        }

        /** Width of the line and of the dot's ring, in dp. */
        public Builder setLineWidth(int dp) {
            mDecoration.mLineWidth = dp(dp);
            return this;
        }

        /** Text under the end of the line; empty for none. */
        public Builder setEndText(String text) {
            mDecoration.mEndText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            mDecoration.mTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setTextSize(int sp) {
            mDecoration.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    mContext.getResources().getDisplayMetrics());
            return this;
        }

        /** Gap between the end of the line and its text, in dp. */
        public Builder setDotPaddingText(int dp) {
            mDecoration.mDotPaddingText = dp(dp);
            return this;
        }

        /** Space below the last item, in dp. */
        public Builder setBottomDistance(int dp) {
            mDecoration.mBottomDistance = dp(dp);
            return this;
        }

        public DotItemDecoration create() {
            return mDecoration;
        }
    }

    private int mTopDistance;
    private int mItemInterval;
    private int mItemPaddingLeft;
    private int mItemPaddingRight;
    private int mDotColor;
    private List<Integer> mDotColors = new ArrayList<>();
    private int mDotRadius;
    private int mDotPaddingTop;
    private boolean mDotInCenter;
    private int mLineColor;
    private int mLineWidth = 1;
    private String mEndText;
    private int mTextColor;
    private float mTextSize;
    private int mDotPaddingText;
    private int mBottomDistance;

    private SpanIndexListener mSpanIndexListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DotItemDecoration() {
    }

    public void setSpanIndexListener(SpanIndexListener listener) {
        mSpanIndexListener = listener;
    }

    /** 0 for the left column, 1 for the right. */
    private static int spanOf(View view) {
        return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int span = spanOf(view) == 0 ? 0 : 1;
        if (mSpanIndexListener != null) {
            mSpanIndexListener.onSpanIndexChange(view, span);
        }
        // The column boundary is the line: each item keeps half the dot's width plus its padding
        // away from it.
        int clear = mDotRadius + mLineWidth;
        if (span == 0) {
            outRect.left = mItemPaddingLeft;
            outRect.right = mItemPaddingRight + clear;
        } else {
            outRect.left = mItemPaddingLeft + clear;
            outRect.right = mItemPaddingRight;
        }
        if (position == 0) {
            outRect.top = mTopDistance;
        } else if (position == 1) {
            outRect.top = mTopDistance + mItemInterval;
        } else {
            outRect.top = mItemInterval;
        }
        if (position == state.getItemCount() - 1) {
            outRect.bottom = mBottomDistance;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        float lineX = (parent.getPaddingLeft() + parent.getWidth() - parent.getPaddingRight()) / 2f;
        int lastPosition = state.getItemCount() - 1;

        // The line runs from the first dot (or the top, when the first item is scrolled away) to
        // the lowest item (or the bottom, when more items follow).
        float lineTop = 0;
        float lineBottom = parent.getHeight();
        float lowest = 0;
        boolean lastShown = false;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0) {
                lineTop = dotY(child);
            }
            if (position == lastPosition) {
                lastShown = true;
            }
            lowest = Math.max(lowest, child.getBottom());
        }
        if (lastShown) {
            lineBottom = lowest;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLineColor);
        c.drawRect(lineX - mLineWidth / 2f, lineTop, lineX + mLineWidth / 2f, lineBottom, mPaint);

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float y = dotY(child);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDotColors.isEmpty() ? mDotColor : mDotColors.get(position % mDotColors.size()));
            c.drawCircle(lineX, y, mDotRadius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mLineWidth);
            mPaint.setColor(mLineColor);
            c.drawCircle(lineX, y, mDotRadius, mPaint);
        }

        if (lastShown && !TextUtils.isEmpty(mEndText)) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mEndText, lineX, lineBottom + mDotPaddingText + mTextSize, mPaint);
        }
    }

    private float dotY(View child) {
        if (mDotInCenter) {
            return (child.getTop() + child.getBottom()) / 2f;
        }
        return child.getTop() + mDotPaddingTop + mDotRadius;
    }
}
