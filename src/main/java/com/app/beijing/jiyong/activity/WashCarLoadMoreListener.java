/*
 * Requests the next page of wash cars when the list asks for more. loadingMore is set first so
 * that WashCarListCallback adds the reply to the list instead of replacing it.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * 加载更多洗车商家监听器
 */
class WashCarLoadMoreListener implements OnLoadMoreListener {
    private final WashCarActivity activity;

    WashCarLoadMoreListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loadingMore = true;
        // 发送网络请求获取洗车数据
        activity.requestWashCars();
    }
}
