// Stand-in for chanven CommonPullToRefresh's loadmore.OnLoadMoreListener: told when the list's last row is reached.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
