package com.torrozo.kaixin.until;

import android.content.Context;

public class DimensUtils {

    /**
     * Density-independent pixels to whole pixels for this display, rounded.
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dip * density + 0.5f);
    }
}
