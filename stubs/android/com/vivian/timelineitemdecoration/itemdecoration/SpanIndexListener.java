// Stand-in, not the original: see the class comment below for what it replaces.
package com.vivian.timelineitemdecoration.itemdecoration;

import android.view.View;

/**
 * Stand-in for the timelineitemdecoration library's SpanIndexListener, written for this app's
 * calls (TrackTabFragment's growth timeline): told which side of the line an item sits on.
 */
public interface SpanIndexListener {

    /**
     * @param view the item view
     * @param span 0 for the left column, 1 for the right
     */
    void onSpanIndexChange(View view, int span);
}
