package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class CuringLoadMoreListener implements OnLoadMoreListener {
    final CuringDetailActivity detailActivity;

    CuringLoadMoreListener(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void loadMore() {
        // The flag is set before the request so the callback appends the results instead of
        // replacing them.
        detailActivity.loadingMore = true;
        detailActivity.loadComments();
    }
}
