// Stands in for lib_zxing's (obfuscated) helper c: a(fragment, layoutId) sets the scanner screen's layout.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;

public class c {
    static final String LAYOUT_ID = "layout_id";

    public static void a(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }
}
