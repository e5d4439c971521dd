package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

/**
 * Refresh resets to page 1 and clears the comments, if loaded yet, before reloading.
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
        if (activity.comments != null) {
            activity.comments.clear();
            activity.commentAdapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadComments();
    }

}
