package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.h;

class GasDetailLoadMoreListener implements h {

    final GasDetailActivity activity;

    GasDetailLoadMoreListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the load-more flag so the comments callback appends results instead of replacing them.
     */
    @Override
    public void a() {
        activity.isLoadingMore = true;
        activity.loadComments();
    }

}
