/*
 * Paged order list that can be filtered by date. onCreate seeds both date fields with today and
 * wires the date pickers, search, pull-to-refresh, load-more and item clicks to separate listener
 * classes. It then loads the first page. loadOrders sends the lastId cursor and the start and end
 * strings, and the reply goes to OrderListCallback. showOrders installs or swaps the rows and
 * closes whichever refresh or load-more gesture is pending. refreshing, loadingMore and searching
 * are never set to true here, only cleared or read.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.OrderAdapter;
import com.app.beijing.jiyong.model.Order;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DateUtil;
import com.app.beijing.jiyong.util.ViewHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderRecordActivity extends Activity {
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;

    ArrayList<Order> orders;
    OrderAdapter adapter;

    TextView startTimeText;
    TextView endTimeText;
    private Button searchButton;

    /**
     * Paging cursor. It stays 0 until a full page arrives, then holds the id of the last order in
     * that page.
     */
    int lastId;
    boolean refreshing;
    boolean loadingMore;
    boolean searching;

    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;

    /**
     * Makes the dialog appear automatically only for the very first load. Later loads show it only
     * when searching is set.
     */
    private boolean firstLoad = true;

    String startDate = "";
    String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ViewHelper.showTitleWithBack(this, "订单记录");

        initViews();
        initListeners();
        loadOrders();
    }

    private void initViews() {
        startTimeText = (TextView) findViewById(R.id.et_timeStart);
        endTimeText = (TextView) findViewById(R.id.et_timeEnd);
        searchButton = (Button) findViewById(R.id.btn_search);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initListeners() {
        // Both the start and end dates begin at today's date from DateUtil, before any picker
        // listener can read them.
        startYear = endYear = DateUtil.getYear();
        startMonth = endMonth = DateUtil.getMonth();
        startDay = endDay = DateUtil.getDayOfMonth();

        startTimeText.setOnClickListener(new StartDatePickClickListener(this));
        endTimeText.setOnClickListener(new EndDatePickClickListener(this));
        searchButton.setOnClickListener(new OrderSearchClickListener(this));
        refreshLayout.setPtrHandler(new OrderRecordRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new OrderRecordLoadMoreListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }


    final void loadOrders() {
        final User user = User.getInstance();
        final ProgressDialog dialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "order_list");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("last_id", String.valueOf(lastId));
        params.addBodyParameter("start", startDate);
        params.addBodyParameter("end", endDate);
        if (firstLoad) {
            dialog.show();
            firstLoad = false;
        }
        // A search shows the dialog with a "searching" message even after the first load. If both
        // flags hold, show is simply called twice.
        if (searching) {
            dialog.setMessage("搜索中...");
            dialog.show();
        }

        x.http().post(params, new OrderListCallback(this, dialog));
    }

    final void showOrders(ArrayList<Order> orders) {
        // Only a page of 20 or more moves the cursor. For example, 20 orders ending at id 153 set
        // lastId to 153, while a page of 7 leaves lastId as it was.
        if (orders.size() >= 20) {
            lastId = orders.get(orders.size() - 1).getId();
        }
        if (adapter == null) {
            adapter = new OrderAdapter(this, orders);
            listView.setAdapter(adapter);
        } else {
            // The adapter's list is replaced, not appended, so the list passed in must already
            // hold every row to display.
            adapter.orders = orders;
            adapter.notifyDataSetChanged();
            // The refreshing and loadingMore flags are cleared only once an adapter exists. On the
            // first call the adapter is just created.
            if (refreshing) {
                refreshLayout.refreshComplete();
                refreshing = false;
            }
            if (loadingMore) {
                // Passing the layout's current load-more setting back keeps that setting
                // unchanged.
                refreshLayout.loadMoreComplete(refreshLayout.isLoadMoreEnable());
                loadingMore = false;
            }
        }
    }
}
