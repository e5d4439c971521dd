/*
 * Shows the details of one order. The order id is read from the intent, and the order_detail
 * request goes out from onCreate. The reply is handed to OrderDetailCallback with this activity
 * and the progress dialog. The seven package-visible text views and the order field are not filled
 * in this class.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.OrderDetail;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetailActivity extends Activity {
    TextView nameText;
    TextView priceText;
    TextView stateText;
    TextView payTypeText;
    TextView goodsTypeText;
    TextView orderText;
    TextView timeText;

    private int orderId;

    OrderDetail order;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ViewHelper.showTitleWithBack(this, "订单详情");
        initViews();
        // A missing "order_id" extra yields 0, which is still sent as the order_id parameter. The
        // id must be read before loadOrder, because it goes into the request body.
        orderId = getIntent().getIntExtra("order_id", 0);
        loadOrder();
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.tv_name);
        priceText = (TextView) findViewById(R.id.tv_price);
        stateText = (TextView) findViewById(R.id.tv_state);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);
        orderText = (TextView) findViewById(R.id.tv_order);
        timeText = (TextView) findViewById(R.id.tv_time);
    }


    private void loadOrder() {
        User user = User.getInstance();
        final ProgressDialog dialog = new ProgressDialog(this);
        // The dialog is shown before the request is built and passed on to the callback, so it
        // stays up while the asynchronous post is in flight.
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "order_detail");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("order_id", String.valueOf(orderId));

        x.http().post(params, new OrderDetailCallback(this, dialog));
    }
}
