/*
 * Loads repayment records for RepayRecordActivity and keeps a copy in the xUtils database. A
 * successful response replaces the whole RepayRecord table with the new list. A failed code, a
 * network error or a cancellation falls back to whatever the table holds. onFinished then
 * dismisses the dialog and calls bindAdapter, so the list is bound once, after either path has set
 * activity.records.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.RepayRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;

class RepayRecordCallback implements Callback.CommonCallback<NetResult<ArrayList<RepayRecord>>> {

    final RepayRecordActivity activity;
    final DbManager dbManager;
    final ProgressDialog dialog;

    RepayRecordCallback(RepayRecordActivity activity, DbManager dbManager, ProgressDialog dialog) {
        this.activity = activity;
        this.dbManager = dbManager;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<RepayRecord>> result) {
        if (result.getCode() == 0) {
            activity.records = result.getData();
            try {
                // Deleting every row before saving keeps the table equal to the latest server list
                // instead of piling up duplicates. A DbException is swallowed, so the fresh
                // records still show even if caching fails.
                dbManager.delete(RepayRecord.class);
                dbManager.save(activity.records);
            } catch (DbException e) {
            }
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            // Code 301 logs the user out after the toast, yet the cached records are still loaded
            // below.
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
            try {
                // If the read throws, records keeps its previous value, and bindAdapter uses that.
                activity.records = (ArrayList<RepayRecord>) dbManager.findAll(RepayRecord.class);
            } catch (DbException e) {
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
        try {
            activity.records = (ArrayList<RepayRecord>) dbManager.findAll(RepayRecord.class);
        } catch (DbException e1) {
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        try {
            activity.records = (ArrayList<RepayRecord>) dbManager.findAll(RepayRecord.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.bindAdapter();
    }
}
