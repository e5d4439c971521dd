package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class GasDetailRefreshHandler extends PtrDefaultHandler {

    final GasDetailActivity activity;

    GasDetailRefreshHandler(GasDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * As on the station list, comments may still be null before the first load ends.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.isRefreshing = true;
        activity.page = 1;
        if (activity.comments != null) {
            activity.comments.clear();
            activity.commentAdapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadComments();
    }
}
