package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

/**
 * 刷新洗车商家详情监听器
 */
class WashCarDetailRefreshListener extends PtrDefaultHandler {
    private final WashCarDetailActivity activity;

    WashCarDetailRefreshListener(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // 重置页数
        activity.refreshing = true;
        activity.page = 1;
        // Comments are cleared here, so this assumes the list already exists.
        activity.comments.clear();
        // 发送网络请求获取评论数据
        activity.requestComments();
    }
}
