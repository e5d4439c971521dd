/*
 * Guards the share row of MineFragment. A tap shows a short toast until shareReady is set, and
 * opens the share dialog only after share data has loaded.
 */
package com.app.beijing.jiyong.fragment;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class ShareClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This check keeps showShareDialog from reading a null or title-less shareInfo.
        if (!fragment.shareReady) {
            ToastUtil.showToast(fragment.getActivity(), "分享参数初始化中！");
        } else {
            fragment.showShareDialog();
        }
    }
}
