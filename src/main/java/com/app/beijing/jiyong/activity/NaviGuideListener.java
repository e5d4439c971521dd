/*
 * Reacts to Baidu route-guidance events for the guide screen. When guidance ends it closes the
 * activity, and every other event is written to the log under the activity's tag.
 */
package com.app.beijing.jiyong.activity;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

class NaviGuideListener implements BNRouteGuideManager.OnNavigationListener {
    final BDGuideActivity activity;

    NaviGuideListener(BDGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * 导航结束时关闭页面
     */
    @Override
    public void onNaviGuideEnd() {
        activity.finish();
    }

    /**
     * 其他通知信息的回调函数
     */
    @Override
    public void notifyOtherAction(int event, int taskId, int errCode, Object eventMessage) {
        // Event 0 gets an extra arrival line before the generic line that every event gets.
        if (event == 0) {
            Log.i(activity.TAG, "notifyOtherAction actionType = " + event + ",导航到达目的地！");
        }
        Log.i(activity.TAG, "actionType:" + event + "arg1:" + taskId + "arg2:" + errCode + "obj:" + eventMessage.toString());
    }
}
