/*
 * Adjusts the share parameters that OnekeyShare passes for each platform. It changes them only for
 * the Wechat platform and reads title, text and image from the MineFragment's shareInfo.
 */
package com.app.beijing.jiyong.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

class WechatShareCustomizer implements ShareContentCustomizeCallback {
    final MineFragment fragment;

    WechatShareCustomizer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // Other platforms keep the values set in showShareDialog. For Wechat the share type is set
        // to webpage and the fields are filled again from shareInfo, which is non-null because the
        // dialog opens only after shareReady.
        if (Wechat.NAME.equals(platform.getName())) {
            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            paramsToShare.setImageUrl(fragment.shareInfo.getImg());
            paramsToShare.setTitle(fragment.shareInfo.getTitle());
            paramsToShare.setUrl("http://www.share.example/Web/News/qrcode.shtml");
            paramsToShare.setText(fragment.shareInfo.getContent());
        }
    }
}
