// Stands in for ShareSDK's ShareSDK: the share service; there is nothing to start.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * Empty here, unlike ShareSDK, which sets itself up on this call.
     */
    public static void initSDK(Context context) {
    }
}
