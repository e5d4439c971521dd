// Stand-in for baiiu DropDownMenu's UIUtil (obfuscated c.c): a(context, dp) converts dp to pixels.
package com.baiiu.filter.c;

import android.content.Context;

public class c {
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
