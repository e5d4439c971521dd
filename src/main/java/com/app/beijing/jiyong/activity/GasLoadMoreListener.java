/*
 * Sets loadingMore so that the list callback appends the next page, then requests stations through
 * loadGasList.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class GasLoadMoreListener implements OnLoadMoreListener {

    final GasActivity activity;

    GasLoadMoreListener(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loadingMore = true;
        activity.loadGasList();
    }
}
