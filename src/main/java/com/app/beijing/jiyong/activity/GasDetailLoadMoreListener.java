/*
 * Marks the detail screen as loading more and requests comments; the flag makes the comments
 * callback append the page instead of replacing the list.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class GasDetailLoadMoreListener implements OnLoadMoreListener {

    final GasDetailActivity activity;

    GasDetailLoadMoreListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.isLoadingMore = true;
        activity.loadComments();
    }

}
