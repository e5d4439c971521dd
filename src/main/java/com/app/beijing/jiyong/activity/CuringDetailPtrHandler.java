package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.a_2;

/**
 * Refresh resets to page 1 and clears the comments before reloading. comments must be non-null
 * here.
 */
class CuringDetailPtrHandler extends a_2 {

    private final CuringDetailActivity activity;

    CuringDetailPtrHandler(CuringDetailActivity curingDetailActivity) {
        this.activity = curingDetailActivity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        activity.refreshing = true;
        activity.page = 1;
        activity.comments.clear();
        activity.loadComments();
    }

}
