/*
 * Click handler that stores pay mode 0 on the bill payment confirm activity and passes it to
 * selectPayIcon to refresh the selection icons.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class BillPayWechatClickListener implements View.OnClickListener {

    final BillPayConfirmActivity activity;

    BillPayWechatClickListener(BillPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        activity.payMode = 0;
        activity.selectPayIcon(activity.payMode);
    }
}
