// Stand-in for chanven CommonPullToRefresh's PtrClassicFrameLayout: the PtrFrameLayout stand-in, without a drawn header.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
