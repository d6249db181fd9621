/*
 * Callback contract for a countdown text view's start, stop and tick events.
 */
package com.torrozo.kaixin.widget.countdown;

public interface CountdownListener {

    void onStartTick();

    void onStopTick();

    void onTick(CountdownTextView countdownTextView, long millisUntilFinished,
                long remaining);
}
