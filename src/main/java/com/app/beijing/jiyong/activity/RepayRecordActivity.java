/*
 * Lists the user's bill repayment records fetched from the server. loadRecords posts
 * get_bill_payment and hands the database manager, the progress dialog and this activity to a
 * callback. bindAdapter then shows whatever the records field holds.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.RepayRecordAdapter;
import com.app.beijing.jiyong.model.RepayRecord;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DbUtil;
import com.app.beijing.jiyong.util.ViewHelper;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RepayRecordActivity extends Activity {
    private ListView listView;
    ArrayList<RepayRecord> records;
    private RepayRecordAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_record);
        ViewHelper.showTitleWithBack(this, "还款记录");
        initViews();
        loadRecords();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
    }

    private void loadRecords() {
        // The database is opened here but used only by the callback, which receives it with the
        // request.
        DbManager db = DbUtil.getDatabase();
        User user = User.getInstance();
        ProgressDialog dialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_bill_payment");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        dialog.show();
        x.http().post(params, new RepayRecordCallback(this, db, dialog));
    }

    /**
     * Needs records filled first. A null or empty list leaves the ListView without an adapter, and
     * each call with data builds a new adapter over the same list.
     */
    final void bindAdapter() {
        if (records != null && records.size() > 0) {
            adapter = new RepayRecordAdapter(this, records);
            listView.setAdapter(adapter);
        }
    }


}
