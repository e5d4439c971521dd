/*
 * Receives the share content requested by MineFragment. It stores the data on the fragment and
 * marks sharing ready only if a title is present.
 */
package com.app.beijing.jiyong.fragment;

import com.app.beijing.jiyong.model.Share;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class ShareInfoCallback implements Callback.CommonCallback<NetResult<Share>> {
    final MineFragment fragment;

    ShareInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResult<Share> result) {
        // shareInfo is assigned even when it is null or has no title. shareReady alone decides
        // whether the dialog may open.
        fragment.shareInfo = result.getData();
        if (fragment.shareInfo != null) {
            // A null or empty title leaves shareReady false, for example a reply whose title is
            // "". Errors and cancellation also leave it false, so the share row keeps showing its
            // toast.
            if (fragment.shareInfo.getTitle() != null && !fragment.shareInfo.getTitle().equals("")) {
                fragment.shareReady = true;
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
