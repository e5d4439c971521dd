/*
 * Fills the merchant label on QrScannActivity from a nearby-merchant lookup. Code 0 stores the
 * ScannerBusiness on the activity and shows its name. A non-zero code or a network error shows a
 * message that no merchant is within 500 m.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.ScannerBusiness;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class ScannerBusinessCallback implements Callback.CommonCallback<NetResult<ScannerBusiness>> {

    final QrScannActivity activity;

    ScannerBusinessCallback(QrScannActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<ScannerBusiness> result) {
        if (result.getCode() == 0) {
            // scannerBusiness is assigned only on success, so after a failure it keeps whatever
            // value it held before.
            activity.scannerBusiness = result.getData();
            activity.businessView.setText(activity.scannerBusiness.getName());
        } else {
            activity.businessView.setText("附近500米内没有商家");
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        activity.businessView.setText("附近500米内没有商家");
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
