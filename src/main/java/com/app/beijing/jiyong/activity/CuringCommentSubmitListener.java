/*
 * Passes the text in the curing detail comment box to addComment when the submit button is
 * clicked, and toasts a prompt when the box is empty.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class CuringCommentSubmitListener implements View.OnClickListener {

    final CuringDetailActivity detailActivity;

    CuringCommentSubmitListener(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        String comment = detailActivity.commentInput.getText().toString();
        // Only an exactly empty string is rejected. Text made only of spaces is still submitted.
        if (comment == null || comment.equals("")){
            ToastUtil.showToast(detailActivity, "请输入评论内容");
            return;
        }
        detailActivity.addComment(comment);
    }
}
