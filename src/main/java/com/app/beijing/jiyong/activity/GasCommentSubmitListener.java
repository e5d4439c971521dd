/*
 * Submits the text of the comment box through addComment when it is clicked, or toasts a prompt
 * when the box is empty.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class GasCommentSubmitListener implements View.OnClickListener {

    final GasDetailActivity activity;

    GasCommentSubmitListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String comment = activity.commentEdit.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is submitted.
        if (comment == null || comment.equals("")) {
            ToastUtil.showToast(activity, "请输入评论内容");
        } else {
            activity.addComment(comment);
        }
    }

}
