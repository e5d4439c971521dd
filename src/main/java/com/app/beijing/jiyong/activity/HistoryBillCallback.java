/*
 * Handles the reply to a bill history request for HistoryBillActivity and fills the activity's
 * billRecords before onFinished shows the list. A code 0 reply replaces the locally stored
 * BillRecord rows with the fresh list, so the database acts as a cache. Any other code, a network
 * error or a cancel reloads that cache instead. onFinished closes the progress dialog and then
 * calls showBillList, so the list is drawn once per request whatever the outcome.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.BillRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

class HistoryBillCallback implements Callback.CommonCallback<NetResult<ArrayList<BillRecord>>> {

    final HistoryBillActivity activity;
    final ProgressDialog dialog;

    HistoryBillCallback(HistoryBillActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<BillRecord>> result) {
        if (result.getCode() == 0) {
            activity.billRecords = result.getData();
            try {
                // Delete runs before save so the cache holds only the latest server list, not a
                // mix of old and new rows.
                activity.dbManager.delete(BillRecord.class);
                activity.dbManager.save(activity.billRecords);
            } catch (DbException e) {
            }
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            // Code 301 also logs the user out after the message is shown.
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
            try {
                // On a server error code the last saved list is loaded.
                activity.billRecords = (ArrayList<BillRecord>) activity.dbManager.findAll(BillRecord.class);
            } catch (DbException e) {
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
        try {
            // After a network failure the error is shown first, then the cached list is used.
            activity.billRecords = (ArrayList<BillRecord>) activity.dbManager.findAll(BillRecord.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        try {
            activity.billRecords = (ArrayList<BillRecord>) activity.dbManager.findAll(BillRecord.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.showBillList();
    }
}
