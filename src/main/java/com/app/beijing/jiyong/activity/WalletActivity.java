/*
 * Shows the user's wallet: available and total quota, a label for the current month, and a list of
 * deal records. onCreate looks up the views, and initListeners fills in the month and attaches
 * this activity to the bill, repay-record and record-item listeners. loadCurrentOrder then posts
 * get_current_order under action order with the token and user id, and hands the dialog to
 * WalletLoadCallback. showRecords turns the package-visible records list into a DealRecordAdapter,
 * but only when the list has entries.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.format.Time;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.DealRecordAdapter;
import com.app.beijing.jiyong.model.DealData;
import com.app.beijing.jiyong.model.DealRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DbUtil;
import com.app.beijing.jiyong.util.ViewHelper;
import com.app.beijing.jiyong.view.ScrollListView;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WalletActivity extends Activity {

    TextView availableQuotaView;
    TextView totalQuotaView;
    private LinearLayout billLayout;
    private LinearLayout repayLayout;
    private TextView monthView;
    private ScrollListView recordList;
    /**
     * This is package-visible and is not assigned in this class. showRecords reads it, so it must
     * be filled before that call.
     */
    ArrayList<DealRecord> records;
    private DealRecordAdapter recordAdapter;
    DbManager dbManager;
    ScrollView scrollView;
    DealData dealData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ViewHelper.showTitleWithBack(this, "我的钱包");
        initViews();
        initListeners();
        loadCurrentOrder();
    }

    private void initViews() {
        availableQuotaView = (TextView) findViewById(R.id.tv_quota_available);
        totalQuotaView = (TextView) findViewById(R.id.tv_quota_total);
        billLayout = (LinearLayout) findViewById(R.id.layout_my_bill);
        repayLayout = (LinearLayout) findViewById(R.id.layout_repay_record);
        monthView = (TextView) findViewById(R.id.tv_month);
        recordList = (ScrollListView) findViewById(R.id.deal_record_list);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    private void initListeners() {
        dbManager = DbUtil.getDatabase();
        Time time = new Time();
        time.setToNow();
        // Time.month is zero-based, so 1 is added. In March it is 2 and the label reads "3月".
        monthView.setText((time.month + 1) + "月");
        billLayout.setOnClickListener(new WalletBillClickListener(this));
        repayLayout.setOnClickListener(new WalletRepayClickListener(this));
        recordList.setOnItemClickListener(new WalletRecordItemClickListener(this));
    }

    private void loadCurrentOrder() {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_current_order");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        // The dialog is shown only after the params are built, with no message, and is passed to
        // the callback rather than dismissed here.
        progressDialog.show();
        x.http().post(params, new WalletLoadCallback(this, progressDialog));
    }

    final void showRecords() {
        // A null or empty list leaves whatever adapter the list view already has.
        if (records != null && records.size() > 0) {
            // Each call builds a new adapter over the current list instead of updating an existing
            // one.
            recordAdapter = new DealRecordAdapter(this, records);
            recordList.setAdapter(recordAdapter);
        }
    }
}
