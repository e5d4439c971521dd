/*
 * Starts the next page load. loadingMore is set before loadCurings runs so that CuringCallback
 * appends the reply instead of replacing the list.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class CuringListLoadMoreListener implements OnLoadMoreListener {

    private final CuringActivity activity;

    CuringListLoadMoreListener(CuringActivity curingActivity) {
        this.activity = curingActivity;
    }

    @Override
    public void loadMore() {
        activity.loadingMore = true;
        activity.loadCurings();
    }

}
