/*
 * Shows the result of a completed payment. It reads the order number from the launching intent,
 * binds the views and posts the same "pay_order_callback" request as the repayment result screen.
 * From the reply it fills the order number, amount, merchant and time, shows or hides the coupon
 * row, and chooses between a station or card number and a service item. A progress dialog covers
 * the request and is closed in onFinished. The back key is disabled. The result button and the
 * title-bar back view both open MainActivity but do not finish this activity.
 */
package com.app.beijing.jiyong.alipay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.model.AliPayResult;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 支付结果
 */
public class AliPayResultActivity extends AppCompatActivity {

    TextView tvOrderNum;//订单号
    TextView tvMoney;//支付金额
    TextView tvBusiness;//商户名称
    /**
     * Holds either the card number or the goods text, chosen by the reply's type in getResultMsg;
     * tvChange is the label in front of it.
     */
    TextView tvCardNum;//站点
    TextView tvTime;//交易时间
    Button btnResult;//返回首页
    /** 优惠券 */
    TextView tvCoupon;
    /** 优惠券所在的layout */
    LinearLayout layoutYouhui;
    /** 站点/服务项目 */
    TextView tvChange;
    /**
     * Taken from the "order_num" intent extra and sent to the server as is; it stays null if the
     * extra is missing.
     */
    String orderNum;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay_result);
        ViewHelper.showTitleWithBack(this,"支付成功");
        orderNum = getIntent().getStringExtra("order_num");
        initView();
        // initView has to come first, because getResultMsg's callback and the button listener
        // below use the fields it fills.
        getResultMsg();
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the repayment result screen, this handler does not call finish(), so this
                // activity is not closed when going home.
                Intent intent = new Intent(AliPayResultActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliPayResultActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        btnResult = (Button) findViewById(R.id.btn_result);
        layoutYouhui = (LinearLayout) findViewById(R.id.layout_youhui);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        tvCardNum = (TextView) findViewById(R.id.tv_card_num);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvChange = (TextView) findViewById(R.id.tv_change);

    }

    //禁用返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * Builds the request from the order number plus the logged-in user's id and token. The view
     * fields must already be bound, because onSuccess writes to them.
     */
    private void getResultMsg(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay_order_callback");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("type","success");
        params.addBodyParameter("order_num",orderNum);
        params.addBodyParameter("user_id", String.valueOf(User.getInstance().id));
        params.addBodyParameter("token", User.getInstance().token);
        x.http().post(params, new Callback.CommonCallback<NetResult<AliPayResult>>() {
            @Override
            public void onSuccess(NetResult<AliPayResult> result) {
                if(result.getCode() == 0){
                    AliPayResult payResult = result.getData();
                    // The coupon row is hidden when coupon_money is null or empty, or when it
                    // parses to zero or less. For example, "5" shows "5元优惠券" and "0" hides the
                    // row. A value that is not a number makes parseDouble throw
                    // NumberFormatException.
                    if(payResult.getCoupon_money() == null || "".equals(payResult.getCoupon_money())){
                        layoutYouhui.setVisibility(View.GONE);
                    }else{
                        if(Double.parseDouble(payResult.getCoupon_money()) > 0){
                            tvCoupon.setText(payResult.getCoupon_money()+"元优惠券");
                        }else{
                            layoutYouhui.setVisibility(View.GONE);
                        }
                    }
                    tvOrderNum.setText(payResult.getOrder_num());
                    tvMoney.setText(payResult.getMoney()+"元");
                    tvBusiness.setText(payResult.getBusiness());

                    tvTime.setText(payResult.getCtime());
                    // A type of "1" shows card_num under the layout's label. Any other non-null
                    // type changes the label to "服务项目：" and shows goods instead.
                    if(payResult.getType() != null) {
                        if(payResult.getType().equals("1")){
                            tvCardNum.setText(payResult.getCard_num());
                        }else{
                            tvChange.setText("服务项目：");
                            tvCardNum.setText(payResult.getGoods());
                        }
                    }else{
                        // With no type, the row falls back on content: goods when card_num is null
                        // or empty, otherwise card_num. The label is left as it is.
                        if(TextUtils.isEmpty( payResult.getCard_num())){
                            tvCardNum.setText( payResult.getGoods());
                        }else{
                            tvCardNum.setText(payResult.getCard_num());
                        }
                    }


                }else{
                    // A non-zero code leaves every field unfilled and only shows the server's
                    // message.
                    ToastUtil.showLongToast(AliPayResultActivity.this,result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NetError.showNetException(ex,AliPayResultActivity.this);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the progress dialog is dismissed
                // whichever way the request ends.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
}
