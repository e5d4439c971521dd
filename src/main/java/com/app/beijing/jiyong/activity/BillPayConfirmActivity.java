/*
 * Shows a bill's amount and lets the user choose WeChat Pay or Alipay before paying. onCreate
 * stores the "order_num" extra in a static field, registers the WeChat API, marks WeChat as
 * selected and posts a bill request answered by BillHistoryPayCallback. requestWechatPay and
 * requestAliPay post the same order and user credentials with different methods, each to its own
 * callback built from this activity. startWechatPay and startAlipay take the server's payment data
 * and hand it to the respective SDK.
 */
package com.app.beijing.jiyong.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.BillHistoryPay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WxPay;
import com.app.beijing.jiyong.util.ViewHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认支付界面
 *
 */
public class BillPayConfirmActivity extends AppCompatActivity {

    /**
     * Static, so it is overwritten by every onCreate and read by all later requests in this class.
     */
    public static String orderNum;
    public static boolean paymentInProgress = false;

    /**
     * Index 0 holds the WeChat icon and index 1 the Alipay icon; selectedIndex points into this
     * array and starts at 0.
     */
    ImageView[] payIcons;
    LinearLayout wechatLayout;
    ImageView wechatIcon;
    LinearLayout alipayLayout;
    ImageView alipayIcon;

    Button commitButton;

    TextView moneyText;
    BillHistoryPay billHistoryPay;

    int selectedIndex;
    int payMode;
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    Handler handler = new BillPayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay_confirm);
        ViewHelper.showTitleWithBack(this, "");

        initViews();

        orderNum = getIntent().getStringExtra("order_num");
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");

        // This initial visibility matches selectedIndex 0, which selectPayIcon relies on when it
        // hides the previously shown icon.
        this.wechatIcon.setVisibility(View.VISIBLE);
        this.alipayIcon.setVisibility(View.GONE);
        loadBill();

        this.wechatLayout.setOnClickListener(new BillPayWechatClickListener(this));
        this.alipayLayout.setOnClickListener(new BillPayAlipayClickListener(this));
        this.commitButton.setOnClickListener(new BillPaySubmitClickListener(this));
    }

    private void initViews() {
        this.wechatLayout = (LinearLayout) findViewById(R.id.layout_pay_wechat);
        this.wechatIcon = (ImageView) findViewById(R.id.iv_pay_wechat);
        this.alipayLayout = (LinearLayout) findViewById(R.id.layout_pay_zhifubao);
        this.alipayIcon = (ImageView) findViewById(R.id.iv_pay_zhifubao);
        this.commitButton = (Button) findViewById(R.id.btn_commit);
        this.moneyText = (TextView) findViewById(R.id.tv_money);

        this.payIcons = new ImageView[2];
        this.payIcons[0] = this.wechatIcon;
        this.payIcons[1] = this.alipayIcon;
    }

    /**
     * Hides the old icon and shows the new one; reselecting the current index returns early. index
     * must be 0 or 1. For example, with selectedIndex 0, selectPayIcon(1) hides WeChat, shows
     * Alipay and stores 1.
     */
    void selectPayIcon(int index) {
        if (this.selectedIndex == index) {
            return;
        }
        this.payIcons[this.selectedIndex].setVisibility(View.GONE);
        this.payIcons[index].setVisibility(View.VISIBLE);
        this.selectedIndex = index;
    }

    /**
     * The dialog is handed to BillHistoryPayCallback, which receives the asynchronous reply; user
     * id and token come from the User singleton.
     */
    private void loadBill() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();

        User user = User.getInstance();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "bill_order");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_num", orderNum);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);

        x.http().post(params, new BillHistoryPayCallback(this, progressDialog));


    }

    /**
     * Same order, token and user id as the bill request, but with method "pay_order_wechat".
     */
    final void requestWechatPay() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay_order_wechat");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_num", orderNum);

        User user = User.getInstance();

        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));


        x.http().post(params, new BillWxPayCallback(this));
    }

    /**
     * Copies six fields from the server's WxPay into a PayReq and fixes packageValue to
     * "Sign=WXPay". If wxApi is null the call does nothing.
     */
    void startWechatPay(WxPay wxPay) {
        if (wxApi != null) {
            PayReq payReq = new PayReq();
            payReq.appId = wxPay.getAppid();
            payReq.nonceStr = wxPay.getNoncestr();
            payReq.partnerId = wxPay.getPartnerid();
            payReq.timeStamp = wxPay.getTimestamp();
            payReq.prepayId = wxPay.getPrepayid();
            payReq.sign = wxPay.getSign();
            payReq.packageValue = "Sign=WXPay";

            wxApi.sendReq(payReq);
        }
    }

    /**
     * 支付宝支付请求和结果
     */

    final void requestAliPay() {
        // Differs from requestWechatPay only in method "pay_order_ali" and in the callback that
        // receives the reply.
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay_order_ali");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_num", orderNum);

        User user = User.getInstance();

        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));


        x.http().post(params, new AliPayCallback(this));
    }

    /**
     * Runs the Alipay request off the main thread; each call starts a fresh thread with its own
     * runnable.
     */
    public void startAlipay(String orderInfo) {
        BillAliPayRunnable payRunnable = new BillAliPayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
