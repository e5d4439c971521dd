/*
 * Dispatches three message codes for BDGuideActivity to calls on the activity or on the
 * BNRouteGuideManager singleton; any other code is ignored.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

class BDGuideHandler extends Handler {
    final BDGuideActivity activity;

    BDGuideHandler(BDGuideActivity activity, Looper looper) {
        // The looper given here decides which thread every case in handleMessage runs on, and
        // those cases change the guidance layer.
        super(looper);

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.addCustomizedLayer();// 添加view到导航引导层中
        } else if (msg.what == 2) {

            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        } else if (msg.what == 3) {

            // 导航中重设终点
            BNRouteGuideManager.getInstance()
                    .resetEndNodeInNavi(new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, BNRoutePlanNode.CoordinateType.GCJ02));
        }
    }
}
