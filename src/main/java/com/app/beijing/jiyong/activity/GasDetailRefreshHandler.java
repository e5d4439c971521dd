package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class GasDetailRefreshHandler extends PtrDefaultHandler {

    final GasDetailActivity activity;

    GasDetailRefreshHandler(GasDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the station list, comments is cleared without a null check, so it must be non-null
     * when a refresh starts.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.isRefreshing = true;
        activity.page = 1;
        activity.comments.clear();
        activity.loadComments();
    }
}
