/*
 * Prepares and submits a gas order: the user types a card number, may pick a coupon, and the
 * payable amount is recomputed from that coupon. onCreate binds the views, reads the business id
 * and posts a pay request with goods_id "0". The coupon row and the order button get listeners
 * that receive this activity. allMoney, money, couponMoney and couponId are shared between the
 * info callback, onActivityResult and submitOrder, which sends them as strings.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayStartGasActivity extends Activity {
    LinearLayout youhuiLayout;
    TextView storeView;
    EditText cardNumEdit;
    EditText moneyEdit;
    TextView totalMoneyView;
    TextView moneyView;
    TextView couponView;
    TextView couponCountView;
    private Button orderButton;
    private String businessId;
    private String goodsId;
    Pay pay;
    /**
     * These are boxed amounts and stay null until assigned. The subtraction in onActivityResult
     * unboxes allMoney, so it must be set before a coupon result arrives.
     */
    Double allMoney;
    Double money;
    Double couponMoney;
    /**
     * Starts as "0", so an order placed without choosing a coupon still sends a coupon id.
     */
    String couponId = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_start_gas);
        ViewHelper.showTitleWithBack(this, "支付详情");
        initViews();
        readIntent();
        loadPayInfo();
    }


    private void initViews() {
        storeView = (TextView) findViewById(R.id.tv_store);
        youhuiLayout = (LinearLayout) findViewById(R.id.layout_youhui);
        cardNumEdit = (EditText) findViewById(R.id.et_number);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        totalMoneyView = (TextView) findViewById(R.id.tv_total_money);
        moneyView = (TextView) findViewById(R.id.tv_money);
        couponView = (TextView) findViewById(R.id.tv_coupon);
        orderButton = (Button) findViewById(R.id.btn_order);
        couponCountView = (TextView) findViewById(R.id.tv_coupon_count);

        youhuiLayout.setOnClickListener(new CouponSelectClickListener(this));
        orderButton.setOnClickListener(new PayStartGasSubmitClickListener(this));


    }

    private void readIntent() {
        businessId = getIntent().getStringExtra("businessId");
        // goodsId is read here, but both requests in this class send goods_id "0" instead.
        goodsId = getIntent().getStringExtra("goodsId");
    }

    private void loadPayInfo() {
        ProgressDialog dialog = new ProgressDialog(this);
        User user = User.getInstance();
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("business_id", businessId);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("goods_id", "0");
        params.addBodyParameter("token", user.token);
        x.http().post(params, new PayStartGasInfoCallback(this, dialog));
    }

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
        // The card number is sent exactly as typed; this method neither trims nor checks it.
        params.addBodyParameter("card_num", cardNumEdit.getText().toString());
        params.addBodyParameter("goods_id", "0");
        params.addBodyParameter("coupon_id", couponId);
        params.addBodyParameter("all_money", String.valueOf(allMoney));
        params.addBodyParameter("money", String.valueOf(money));
        params.addBodyParameter("coupon_money", String.valueOf(couponMoney));
        params.addBodyParameter("type", pay.getType());
        params.addBodyParameter("token", user.token);
        x.http().post(params, new PayStartGasOrderCallback(this, dialog));

    }

    /**
     * Only request code 0 with RESULT_OK is handled, taking the coupon_id and coupon_money extras
     * from the returned intent. Cancelled or other results leave the amounts and labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    couponId = data.getStringExtra("coupon_id");
                    // Worked example: allMoney 100.0 and coupon_money "20" give couponMoney 20.0
                    // and money 80.0. The screen then shows "80.0元" beside a struck-through
                    // "100.0元" and "减20.0元".
                    couponMoney = Double.parseDouble(data.getStringExtra("coupon_money"));
                    money = allMoney - couponMoney;
                    moneyView.setText(money+ "元");
                    totalMoneyView.setText(allMoney+"元");
                    // The strike-through bit is ORed into the existing paint flags, so flags
                    // already set on the paint are kept.
                    totalMoneyView.getPaint().setFlags(totalMoneyView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    couponCountView.setText("减" + couponMoney + "元");
                    couponView.setText("本次为您节省" + couponMoney + "元");
                    break;
                default:
            }
        }
    }
}
