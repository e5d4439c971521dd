/*
 * Shows the result of a bill repayment: it reads the order number from the launching intent, binds
 * the views, then posts a "pay_order_callback" request and fills in the order number and amount
 * from the reply. A progress dialog covers the request and is closed in onFinished. The system
 * back key does nothing, so the only ways out are the result button and the title-bar back view.
 * Both open WalletActivity and finish this screen.
 */
package com.app.beijing.jiyong.alipay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.activity.WalletActivity;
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
 * 账单还款支付成功
 */
public class AliBillHistoryPayResultActivity extends AppCompatActivity {

    /**
     * 返回钱包
     */
    Button btnResult;
    /**
     * 订单号
     */
    TextView tvOrderNum;
    /**
     * 支付金额
     */
    TextView tvMoney;

    /**
     * Read from the "order_num" intent extra in onCreate and sent to the server unchanged; it is
     * null if the launcher did not supply that extra.
     */
    String orderNum;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alibill_payhistory_result);
        ViewHelper.showTitleWithBack(this,"还款成功");
        orderNum = getIntent().getStringExtra("order_num");
        // initView must run before getResultMsg and the listener setup, because both use the view
        // fields it assigns; in the other order btnResult would still be null here.
        initView();
        getResultMsg();
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliBillHistoryPayResultActivity.this, WalletActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The title-bar back view does the same as the result button, so both exits lead to the
        // wallet and remove this screen.
        findViewById(R.id.title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliBillHistoryPayResultActivity.this, WalletActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initView() {
        btnResult = (Button) findViewById(R.id.btn_result);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvMoney = (TextView) findViewById(R.id.tv_money);
    }

    //禁用返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends the order number together with the current user's id and token from the User
     * singleton; the reply arrives later on the callback.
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
                // A code of 0 means success; any other code shows the server's message as a long
                // toast and leaves the order number and amount empty.
                if(result.getCode() == 0){
                    AliPayResult payResult = result.getData();
                    tvOrderNum.setText(payResult.getOrder_num());
                    // The amount is shown with the yuan suffix, so a money value of "25.00"
                    // appears as "25.00元".
                    tvMoney.setText(payResult.getMoney()+"元");
                }else{
                    ToastUtil.showLongToast(AliBillHistoryPayResultActivity.this,result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NetError.showNetException(ex,AliBillHistoryPayResultActivity.this);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the dialog is
                // closed however the request ends.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
}
