/*
 * Shows the outcome of a payment from intent extras: an int result, a Pay object and, when
 * present, a PayResult. Result 0 fills the fields from the server's PayResult. Any other value
 * fills them from the Pay object, the order_num extra and the current time. The home button and
 * the title bar's left view each get a listener that receives this activity, while the hardware
 * back key is swallowed.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.PayResult;
import com.app.beijing.jiyong.util.DateUtil;
import com.app.beijing.jiyong.util.ViewHelper;

public class PayResultActivity extends Activity {
    LinearLayout youhuiLayout;
    TextView orderNumView;
    TextView moneyView;
    TextView businessView;
    TextView cardNumView;
    TextView timeView;
    TextView couponView;
    ImageView resultImage;
    TextView resultView;
    TextView changeView;
    Pay pay;
    PayResult payResult;
    Button resultButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        initViews();
        Intent intent = getIntent();
        payResult  = (PayResult) intent.getSerializableExtra("pay_result");
        pay  = (Pay) intent.getSerializableExtra("pay");
        // A missing result extra defaults to 0, which selects the success branch. That branch
        // reads payResult without a null check, so a success screen needs the pay_result extra.
        int result = getIntent().getIntExtra("result", 0);
        if(result == 0) {
            ViewHelper.showTitleWithBack(this, "支付成功");
            resultView.setText("支付成功");
            resultImage.setImageResource(R.drawable.pay_selected);
            // The coupon amount is parsed as a double. For example, "5.00" gives 5.0 and shows
            // "5.00元优惠券", while "0" gives 0.0 and hides the coupon row.
            if(Double.parseDouble(payResult.getCoupon_money().getCoupon_money()) > 0) {
                couponView.setText(payResult.getCoupon_money().getCoupon_money()+ "元优惠券");
            }else {
                youhuiLayout.setVisibility(View.GONE);
            }
            orderNumView.setText(payResult.getOrder_num());
            moneyView.setText(payResult.getMoney()+ "元");
            businessView.setText(payResult.getBusiness());
            // Type "1" shows the card number from the reply. Any other type relabels the row as a
            // service item and shows the goods text instead; the failure branch below makes the
            // same choice using the Pay object.
            if (pay.getType().equals("1")) {
                cardNumView.setText(payResult.getCard_num());
            }else {
                changeView.setText("服务项目：");
                cardNumView.setText(pay.getGoods());
            }
            timeView.setText(payResult.getCtime());
        }else {
            ViewHelper.showTitleWithBack(this,"支付失败");
            resultView.setText("支付失败");
            resultImage.setImageResource(R.drawable.pay_fail);
            youhuiLayout.setVisibility(View.GONE);
            orderNumView.setText(getIntent().getStringExtra("order_num"));
            // a gas order's pay has no amount yet; the failure reply's order has it
            moneyView.setText((payResult != null ? payResult.getMoney() : pay.getMoney()) + "元");
            businessView.setText(pay.getBusiness());
            if (pay.getType().equals("1")) {
                   cardNumView.setText(pay.getCar_num());
            }else {
                changeView.setText("服务项目：");
                cardNumView.setText(pay.getGoods());
            }
            // The failure path has no reply timestamp, so the time shown is the moment this screen
            // opens, formatted by DateUtil.
            timeView.setText(DateUtil.formatDate(System.currentTimeMillis()));
        }
        resultButton.setOnClickListener(new PayResultHomeClickListener(this));
        findViewById(R.id.title_bar_left).setOnClickListener(new PayResultBackClickListener(this));

    }


    /**
     * Overrides without calling super, so the back key leaves this screen open. Leaving goes
     * through the listeners set in onCreate.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Looks up every view this screen writes to. It runs before the intent is read, so both
     * branches find their views ready.
     */
    private void initViews() {
        resultButton = (Button) findViewById(R.id.btn_result);
        youhuiLayout = (LinearLayout) findViewById(R.id.layout_youhui);
        orderNumView = (TextView) findViewById(R.id.tv_order_num);
        moneyView= (TextView) findViewById(R.id.tv_money);
        businessView = (TextView) findViewById(R.id.tv_business);
        cardNumView = (TextView) findViewById(R.id.tv_card_num);
        timeView = (TextView) findViewById(R.id.tv_time);
        couponView = (TextView) findViewById(R.id.tv_coupon);
        resultImage = (ImageView) findViewById(R.id.iv_result);
        resultView = (TextView) findViewById(R.id.tv_result);
        changeView = (TextView) findViewById(R.id.tv_change);
    }


}
