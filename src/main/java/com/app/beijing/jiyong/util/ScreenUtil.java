/*
 * Screen width in pixels and dip-to-pixel conversion, both read from the current display metrics.
 */
package com.app.beijing.jiyong.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 1.5 gives 15,
        // and 1 dip at 2.75 gives 3.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
