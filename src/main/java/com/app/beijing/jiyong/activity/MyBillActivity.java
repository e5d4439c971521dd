/*
 * Shows the user's current bill. onCreate binds the summary text views, the list and the scroll
 * view, attaches back and history listeners, then at once posts a get_current_bill request for the
 * singleton user. The package-visible fields are not written in this class; they stay reachable
 * from BillLoadCallback, which receives this activity together with the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.BillAdapter;
import com.app.beijing.jiyong.model.Bill;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.view.ScrollListView;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyBillActivity extends Activity {
    private ImageView backButton;
    private TextView historyButton;
    TextView remainText;
    TextView totalText;
    TextView repayDateText;
    TextView dateText;

    ScrollListView listView;
    Bill bill;
    BillAdapter adapter;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);

        initViews();
        initListeners();
        loadBill();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        historyButton = (TextView) findViewById(R.id.tv_history);
        remainText = (TextView) findViewById(R.id.tv_remain);
        totalText = (TextView) findViewById(R.id.tv_total);
        repayDateText = (TextView) findViewById(R.id.tv_date_repay);
        dateText = (TextView) findViewById(R.id.tv_date);
        listView = (ScrollListView) findViewById(R.id.listView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    private void initListeners() {
        backButton.setOnClickListener(new MyBillBackClickListener(this));
        historyButton.setOnClickListener(new MyBillHistoryClickListener(this));
    }

    /**
     * Views and listeners are set up in onCreate before this runs, so the screen is fully bound by
     * the time the request goes out. The dialog is created first but shown only after the
     * parameters are set, right before the asynchronous xUtils post.
     */
    private void loadBill() {
        User user = User.getInstance();
        final ProgressDialog dialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_current_bill");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));

        dialog.show();
        x.http().post(params, new BillLoadCallback(this, dialog));
    }
}
