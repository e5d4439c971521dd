/*
 * Receives taps on rows of the wash-car comment list. A tap on a comment row triggers no action.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 洗车评论列表选择监听器
 */
class WashCarDetailItemClickListener implements AdapterView.OnItemClickListener {
	private final WashCarDetailActivity activity;

	WashCarDetailItemClickListener(WashCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

	}
}
