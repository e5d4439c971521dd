/*
 * Fetches more comments when the list asks for them. It sets loadingMore before the request, while
 * the refresh listener sets refreshing instead.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * 加载更多洗车评论监听器
 */
class WashCarDetailLoadMoreListener implements OnLoadMoreListener {
	private final WashCarDetailActivity activity;
	WashCarDetailLoadMoreListener(WashCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		activity.loadingMore = true;
        // 发送网络请求获取评论数据
		activity.requestComments();
	}
}
