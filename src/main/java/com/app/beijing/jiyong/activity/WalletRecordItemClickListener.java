/*
 * Responds to a tap on a transaction row by taking the DealRecord at that position in
 * activity.records and putting it into an Intent under the key dealRecord. The position is used
 * directly as the list index.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.beijing.jiyong.model.DealRecord;

/**
 * 交易记录列表选择监听器
 */
class WalletRecordItemClickListener implements AdapterView.OnItemClickListener {
    private final WalletActivity activity;

    WalletRecordItemClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        DealRecord dealRecord = activity.records.get(position);
        Intent intent = new Intent();
        intent.putExtra("dealRecord", dealRecord);
    }
}
