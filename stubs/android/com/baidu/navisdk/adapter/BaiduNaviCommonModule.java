// Stands in for the Baidu Navi SDK's BaiduNaviCommonModule: the guidance module, handing on to BNRouteGuideManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public class BaiduNaviCommonModule {
    private final Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private View view;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        view = BNRouteGuideManager.getInstance().onCreate(activity, listener);
    }

    public View getView() {
        return view;
    }

    /**
     * Here onStart through onConfigurationChanged do nothing; the SDK's module runs its guidance
     * screen through them.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
    }

    public void onBackPressed(boolean showExitDialog) {
        BNRouteGuideManager.getInstance().onBackPressed(showExitDialog);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** Handles no key or other parameter: "module.ret" is false. */
    public void setModuleParams(int type, Bundle params) {
        params.putBoolean("module.ret", false);
    }
}
