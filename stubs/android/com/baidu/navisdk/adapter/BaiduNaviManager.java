// Stands in for the Baidu Navi SDK's BaiduNaviManager: init succeeds and a route plan jumps to the guide screen.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    /** Reports a passed key check and a started engine on the main looper. No speech is played. */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
            final NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler,
            TTSPlayStateListener ttsStateListener) {
        // Never reports initFailed; the key and paths are not checked, unlike the Navi SDK.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthResult(0, "");
                listener.initStart();
                inited = true;
                listener.initSuccess();
            }
        });
    }

    /** Plans the route on the main looper: it fails without a start and an end, else jumps to guidance. */
    public boolean launchNavigator(Activity activity, final List<BNRoutePlanNode> nodes, int preference,
            boolean isGpsNav, final RoutePlanListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (nodes == null || nodes.size() < 2) {
                    listener.onRoutePlanFailed();
                } else {
                    listener.onJumpToNavigator();
                }
            }
        });
        return true;
    }
}
