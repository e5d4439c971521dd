/*
 * Opens the payment confirmation screen when a bill row with status 0 is tapped, and passes that
 * bill's order number; a tap on a row with any other status does nothing.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.beijing.jiyong.model.BillRecord;

class BillItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryBillActivity activity;

    BillItemClickListener(HistoryBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes billRecords directly, so billRecords must be the same list the
        // adapter shows.
        BillRecord record = activity.billRecords.get(i);
        if (record.getStatus() == 0) {
            Intent intent = new Intent(activity, BillPayConfirmActivity.class);
            intent.putExtra("order_num", record.getOrder_num());
            activity.startActivity(intent);
        }
    }
}
