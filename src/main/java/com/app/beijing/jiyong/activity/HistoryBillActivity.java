/*
 * Shows the user's bill list. onCreate gets a database handle from DbUtil, finds the list, posts a
 * request with the user's id and token and attaches an item click listener. The reply is handled
 * by a callback given this activity and the progress dialog. showBillList reads billRecords, a
 * package-private field other classes in this package can fill.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.BillRecordAdapter;
import com.app.beijing.jiyong.model.BillRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DbUtil;
import com.app.beijing.jiyong.util.ViewHelper;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 账单列表界面
 */
public class HistoryBillActivity extends Activity {

    private ListView listView;
    ArrayList<BillRecord> billRecords;

    private BillRecordAdapter billAdapter;

    DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bill);
        ViewHelper.showTitleWithBack(this, "");

        // The handle is obtained before any request goes out and is package-private for other
        // classes in this package.
        dbManager = DbUtil.getDatabase();

        listView = (ListView) findViewById(R.id.listView);
        loadBillCount();

        listView.setOnItemClickListener(new BillItemClickListener(this));
    }

    private void loadBillCount() {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_bill_count");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));

        // The dialog is shown just before the asynchronous post and handed to the callback with
        // this activity.
        progressDialog.show();
        x.http().post(params, new HistoryBillCallback(this, progressDialog));
    }

    final void showBillList() {
        // With a null or empty list no adapter is set, so the list stays blank.
        if (billRecords != null && billRecords.size() > 0) {
            billAdapter = new BillRecordAdapter(this, billRecords);
            listView.setAdapter(billAdapter);
        }
    }
}
