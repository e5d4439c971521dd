/*
 * Fills the wallet screen from the server, or from local copies when the server reply cannot be
 * used. On code 0 the reply's records and totals go onto the activity, the totals are copied into
 * the saved user, and the records replace the stored DealRecord rows. On a server error code, an
 * error or a cancel, the totals are rebuilt from the saved user and the records are read back from
 * the database. onFinished then draws what ended up on the activity: the records if there are any,
 * the two quota texts, and a scroll to the top.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.DealData;
import com.app.beijing.jiyong.model.DealRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WalletAll;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * 返回钱包界面数据时回调接口
 */
class WalletLoadCallback implements Callback.CommonCallback<NetResult<WalletAll>> {
    private final WalletActivity activity;
    private final ProgressDialog progressDialog;

    WalletLoadCallback(WalletActivity activity,
                       ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<WalletAll> result) {
        if (result.getCode() == 0) {
            activity.records = result.getData().getList();
            activity.dealData = result.getData().getData();

            User user = User.getInstance();
            // These two user fields are what the fallback branches build DealData from, so they
            // are refreshed here before the user is saved.
            user.wallet_number = activity.dealData.getWallet_number();
            user.userd_wallet = activity.dealData.getUser_wallet();
            // 本地数据同步
            User.saveUser(user, activity);

            try {
                // 记录保存到数据库
                // 删除旧的记录，插入最新的记录
                activity.dbManager.delete(DealRecord.class);
                activity.dbManager.save(activity.records);
            } catch (DbException e) {
            }
        } else {
            // On a server error code, the totals come from the saved user and the records from the
            // database.
            // 封装数据
            User user = User.getInstance();
            activity.dealData = new DealData(user.getWallet_number(), user.userd_wallet);

            ToastUtil.showToast(activity, result.getMsg());

            if (result.getCode() == 301) {
                User.logOut(activity);
            }
            try {
                // 从数据库中读取数据
                activity.records = (ArrayList<DealRecord>) activity.dbManager.findAll(DealRecord.class);
            } catch (DbException e) {
            }
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        // The error is reported first. The screen then falls back to the same stored totals and
        // records that a server error code uses.
        NetError.showNetException(error, activity);

        // 封装数据
        User user = User.getInstance();
        activity.dealData = new DealData(user.getWallet_number(), user.userd_wallet);
        try {
            // 从数据库中读取数据
            activity.records = (ArrayList<DealRecord>) activity.dbManager.findAll(DealRecord.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // A cancel loads the same cached data as an error, but shows no message.
        // 封装数据
        User user = User.getInstance();
        activity.dealData = new DealData(user.getWallet_number(), user.userd_wallet);
        try {
            // 从数据库中读取数据
            activity.records = (ArrayList<DealRecord>) activity.dbManager.findAll(DealRecord.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onFinished() {
        // This runs after every outcome. Each branch above assigns dealData, and the quota texts
        // below read it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A null or empty record list skips showRecords, so the record list view is left
        // unchanged.
        if (activity.records != null && activity.records.size() > 0) {
            activity.showRecords();
        }

        // The total is shown with a label and unit around it; the available amount is shown as the
        // bare value.
        activity.totalQuotaView.setText("总额度：" +
                activity.dealData.getWallet_number() + "元");
        activity.availableQuotaView.setText(activity.dealData.getUser_wallet());
        // Scrolls the page back to its start after its content has changed.
        activity.scrollView.smoothScrollTo(0, 0);
    }
}
