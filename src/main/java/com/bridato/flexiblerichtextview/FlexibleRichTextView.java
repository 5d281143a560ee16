package com.bridato.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Rich text view, in its plain form: the text is shown as it is.
 */
public class FlexibleRichTextView extends TextView {

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
