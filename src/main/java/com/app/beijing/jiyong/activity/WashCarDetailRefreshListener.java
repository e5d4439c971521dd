/*
 * Restarts the comment list on pull-to-refresh. It sets refreshing, resets page to 1, empties the
 * current comments and requests them again.
 */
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
        // comments may still be null before any load, and then there is nothing to clear.
        if (activity.comments != null) {
            activity.comments.clear();
            activity.commentAdapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        // 发送网络请求获取评论数据
        activity.requestComments();
    }
}
