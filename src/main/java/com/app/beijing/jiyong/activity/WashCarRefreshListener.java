/*
 * Restarts the wash-car list on pull-to-refresh. It sets refreshing, resets page to 1, empties the
 * loaded list and requests the first page again.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

/**
 * 刷新一键洗车列表监听器
 */
class WashCarRefreshListener extends PtrDefaultHandler {
    private final WashCarActivity activity;

    WashCarRefreshListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // 重置页数
        activity.refreshing = true;
        activity.page = 1;
        // washCars may be null before any list has been loaded, and then there is nothing to
        // clear.
        if (activity.washCars != null) {
            activity.washCars.clear();
            activity.adapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        // 发送网络请求获取洗车数据
        activity.requestWashCars();
    }
}
