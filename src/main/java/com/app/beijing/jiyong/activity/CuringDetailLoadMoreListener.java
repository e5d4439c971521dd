/*
 * Runs when the curing comment list reaches its end. It sets the activity's loadingMore flag,
 * which the comment callback checks to append, and then requests comments.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class CuringDetailLoadMoreListener implements OnLoadMoreListener {
    final CuringDetailActivity detailActivity;

    CuringDetailLoadMoreListener(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void loadMore() {
        detailActivity.loadingMore = true;
        detailActivity.loadComments();
    }
}
