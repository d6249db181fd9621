package com.torrozo.kaixin.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that a CountdownListener is told about on each tick.
 */
public class CountdownTextView extends TextView {

    public CountdownTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from layout XML.
     */
    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
