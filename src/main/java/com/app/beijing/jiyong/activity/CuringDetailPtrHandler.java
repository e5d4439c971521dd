package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

/**
 * Refresh resets to page 1 and clears the comments before reloading. comments must be non-null
 * here.
 */
class CuringDetailPtrHandler extends PtrDefaultHandler {

    private final CuringDetailActivity activity;

    CuringDetailPtrHandler(CuringDetailActivity curingDetailActivity) {
        this.activity = curingDetailActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.refreshing = true;
        activity.page = 1;
        activity.comments.clear();
        activity.loadComments();
    }

}
