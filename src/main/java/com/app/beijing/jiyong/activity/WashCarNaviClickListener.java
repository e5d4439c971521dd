/*
 * Starts navigation only after the Baidu navigation engine reports that it is initialized, first
 * showing a "navigation starting, please wait" toast. Otherwise it only shows a toast asking the
 * user to try again later, and starts nothing.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class WashCarNaviClickListener implements View.OnClickListener {

    private final WashCarDetailActivity activity;

    WashCarNaviClickListener(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaiduNaviManager.isNaviInited()) {
            ToastUtil.showLongToast(this.activity, "导航开启中，请稍后...");
            this.activity.startNavigation();
        } else {
            ToastUtil.showLongToast(this.activity, "导航初始化中，请稍后重试！");
        }
    }

}
