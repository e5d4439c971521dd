// Stands in for the Baidu Navi SDK's NaviModuleFactory: makes the guidance module.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {
    private static final NaviModuleFactory INSTANCE = new NaviModuleFactory();

    public static NaviModuleFactory getNaviModuleManager() {
        return INSTANCE;
    }

    /**
     * moduleType and from are ignored, unlike the Navi SDK, which picks the module by type.
     */
    public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int from,
            BNRouteGuideManager.OnNavigationListener listener) {
        return new BaiduNaviCommonModule(activity, listener);
    }
}
