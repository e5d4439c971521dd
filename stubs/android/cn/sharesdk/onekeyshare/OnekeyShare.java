// Stands in for OnekeyShare: the share sheet; show() hands the content for WeChat to the customize callback and sends nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    /** The last sheet shown, for a test to read. */
    public static volatile OnekeyShare lastShown;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setSite(String site) {
        params.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.set("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** The content given, as adjusted by the customize callback when shown. */
    public Platform.ShareParams getShareParams() {
        return params;
    }

    public void show(Context context) {
        lastShown = this;
        if (customizeCallback != null) {
            // The callback runs once, always with Wechat and no sheet shown; OnekeyShare itself
            // calls it for the platform the user picks.
            customizeCallback.onShare(new Wechat(), params);
        }
    }
}
