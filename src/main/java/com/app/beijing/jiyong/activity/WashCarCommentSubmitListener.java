/*
 * Submits a wash-car comment from the edit box, or shows a prompt when the box is empty. Any
 * non-empty text, even text made only of spaces, goes to submitComment.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

/**
 * 提交洗车评论监听器
 */
class WashCarCommentSubmitListener implements View.OnClickListener {
	private final WashCarDetailActivity activity;

	WashCarCommentSubmitListener(WashCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.commentEdit.getText().toString();
		if (content == null || content.equals("")) {
			ToastUtil.showToast(activity, "请输入评论内容");
		} else {
			activity.submitComment(content);
		}
	}
}
