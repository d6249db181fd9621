/*
 * Contract for turning a millisecond value into display text for a TextView.
 */
package com.torrozo.kaixin.widget.countdown;

import android.widget.TextView;

public interface DateFormatterIntf {


    CharSequence formatTime(TextView tv, long millis);
}
