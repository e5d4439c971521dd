/*
 * Fills MyBillActivity's bill screen from the bill request. onSuccess only stores the reply in
 * activity.bill. onFinished, which xUtils calls after any outcome, dismisses the progress dialog
 * and copies the stored bill into the text views and the list. Because the views are filled from
 * the field and not from the reply, a failed request redraws whatever bill was stored before.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.adapter.BillAdapter;
import com.app.beijing.jiyong.model.Bill;
import com.app.beijing.jiyong.model.BillUser;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class BillLoadCallback implements Callback.CommonCallback<NetResult<Bill>> {
    final MyBillActivity activity;
    final ProgressDialog dialog;

    BillLoadCallback(MyBillActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Bill> result) {
        if (result.getCode() == 0) {
            activity.bill = result.getData();
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        // The summary needs both the bill and its inner data; without them the four text views
        // keep what they show.
        if (activity.bill != null && activity.bill.getData() != null) {
            BillUser billUser = activity.bill.getData();
            activity.remainText.setText(String.valueOf(billUser.getUserd_wallet()));
            activity.repayDateText.setText("还款日：" + billUser.getRepayment());
            activity.dateText.setText("（" + billUser.getTime() + "）");
            activity.totalText.setText(billUser.getWallet_number());
        }

        // Only a non-empty list builds a new BillAdapter, so an empty list leaves any rows already
        // shown.
        if(activity.bill!=null && activity.bill.getList().size() > 0){
            activity.adapter = new BillAdapter(activity, activity.bill.getList());
            activity.listView.setAdapter(activity.adapter);
        }
        // Returns the scroll view to the top once its content has changed.
        activity.scrollView.smoothScrollTo(0, 0);
    }
}
