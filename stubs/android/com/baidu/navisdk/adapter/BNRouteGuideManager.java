// Stands in for the Baidu Navi SDK's BNRouteGuideManager: the guidance, shown as a plain view.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private OnNavigationListener listener;

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int event, int taskId, int errCode, Object eventMessage);
    }

    public static class CustomizedLayerItem {
        public CustomizedLayerItem(double longitude, double latitude,
                BNRoutePlanNode.CoordinateType coordinateType, Drawable icon, int alignType) {
        }
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an empty View where the SDK returns its guidance screen.
     */
    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        return new View(activity);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        listener = null;
    }

    /** Leaving the guidance ends it. */
    public void onBackPressed(boolean showExitDialog) {
        // showExitDialog is ignored: guidance ends at once, where the SDK can first ask before
        // exiting.
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
    }

    public void showCustomizedLayer(boolean show) {
    }

    public void resetEndNodeInNavi(BNRoutePlanNode endNode) {
    }
}
