/*
 * On click, starts navigation from the curing detail screen if the Baidu navigation SDK reports it
 * is initialised; otherwise it asks the user to retry. Both branches show a long toast first.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class CuringNaviClickListener implements View.OnClickListener {

    final CuringDetailActivity detailActivity;

    CuringNaviClickListener(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        if (BaiduNaviManager.isNaviInited()) {
            ToastUtil.showLongToast(detailActivity, "导航开启中，请稍后...");
            detailActivity.launchNavigation();
        } else {
            ToastUtil.showLongToast(detailActivity, "导航初始化中，请稍后重试！");
        }
    }
}
