/*
 * Opens the bill list screen when the current-bill link on the wallet screen is tapped. No extras
 * are sent with the intent.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * 当前账单链接监听器
 */
class WalletBillClickListener implements View.OnClickListener {
    private final WalletActivity activity;

    WalletBillClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyBillActivity.class);
        activity.startActivity(intent);
    }
}
