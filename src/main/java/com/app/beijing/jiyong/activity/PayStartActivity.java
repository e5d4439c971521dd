/*
 * Prepares and submits an order for a goods item at a business, with both ids coming from the
 * launching intent. onCreate binds the views, reads the ids, then posts a pay request whose reply
 * goes to a callback given this activity and the progress dialog. The order button's listener
 * calls submitOrder, which posts submit_order built from the pay field. Both requests take the
 * user id and token from the User singleton.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayStartActivity extends Activity {
    TextView storeView;
    EditText numberEdit;
    EditText moneyEdit;
    TextView totalMoneyView;
    TextView moneyView;
    TextView couponView;
    private Button orderButton;
    private String businessId;
    private String goodsId;
    Pay pay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_start);
        ViewHelper.showTitleWithBack(this, "支付详情");
        initViews();
        // The ids must be read before loadPayInfo, which puts them into its request.
        readIntent();
        loadPayInfo();
    }


    private void initViews() {
        storeView = (TextView) findViewById(R.id.tv_store);
        numberEdit = (EditText) findViewById(R.id.et_number);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        totalMoneyView = (TextView) findViewById(R.id.tv_total_money);
        moneyView = (TextView) findViewById(R.id.tv_money);
        couponView = (TextView) findViewById(R.id.tv_coupon);
        orderButton = (Button) findViewById(R.id.btn_order);
        orderButton.setOnClickListener(new PayStartSubmitClickListener(this));


    }

    private void readIntent() {
        businessId = getIntent().getStringExtra("businessId");
        goodsId = getIntent().getStringExtra("goodsId");
    }

    private void loadPayInfo() {
        // Nothing in this method dismisses the dialog; it is handed to the callback with the
        // request.
        ProgressDialog dialog = new ProgressDialog(this);
        User user = User.getInstance();
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("business_id", businessId);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("goods_id", goodsId);
        params.addBodyParameter("token", user.token);
        x.http().post(params, new PayStartInfoCallback(this, dialog));
    }

    /**
     * Reads pay without a null check, and pay is never assigned in this class. It has to be set on
     * this object before this runs, or getAll_money throws a NullPointerException.
     */
    final void submitOrder()  {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("订单提交中");
        dialog.show();
        User user = User.getInstance();
        final RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method","submit_order");
        params.addBodyParameter("action","order");
        params.addBodyParameter("business_id", String.valueOf(businessId));
        params.addBodyParameter("user_id", String.valueOf(user.id));
        // This order carries no card number and no coupon. card_num is empty, coupon_id and
        // coupon_money are "0", and the totals are sent as they stand in pay.
        params.addBodyParameter("card_num", "");
        params.addBodyParameter("goods_id", goodsId);
        params.addBodyParameter("coupon_id", "0");
        params.addBodyParameter("all_money", pay.getAll_money());
        params.addBodyParameter("money", pay.getMoney());
        params.addBodyParameter("coupon_money", "0");
        params.addBodyParameter("type", pay.getType());
        params.addBodyParameter("token", user.token);
        x.http().post(params, new PayStartOrderCallback(this, dialog));

    }


}
