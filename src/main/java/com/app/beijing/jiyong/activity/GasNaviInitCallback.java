/*
 * Handles navigation engine setup. The auth result is written to pendingText and a toast runnable
 * is posted to the UI thread. A successful setup applies the navigation settings, and a failed one
 * shows a short toast.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class GasNaviInitCallback implements BaiduNaviManager.NaviInitListener {

    final GasDetailActivity activity;

    GasNaviInitCallback(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        if (0 == status) {
            activity.pendingText = "key校验成功!";
        } else {
            activity.pendingText = "key校验失败, " + msg;
        }
        // The status goes to the runnable, but the text is read from the shared pendingText field
        // only when the runnable runs.
        activity.runOnUiThread(new GasNaviAuthToastRunnable(this, status));
    }

    @Override
    public void initStart() {

    }

    @Override
    public void initSuccess() {
        activity.initNaviSettings();
    }

    @Override
    public void initFailed() {
        Toast.makeText(activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }

}
