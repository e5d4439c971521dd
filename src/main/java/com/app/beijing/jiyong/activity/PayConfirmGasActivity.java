/*
 * Payment confirmation for a fuel purchase. It uses the same wallet, WeChat and Alipay selection
 * and the same pay_order_ali and pay_order_wechat requests as the general confirmation screen.
 * Here the card line shows the Pay's car number, and the three amounts come from separate string
 * extras instead of the Pay object. Verification decides whether payIcons holds three entries with
 * the wallet first or two with WeChat first, and selectedIndex indexes that array. Click listeners
 * and xUtils callbacks are separate classes built with this activity, which is why the request and
 * pay methods are package-visible or public.
 */
package com.app.beijing.jiyong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.PayOrder;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WxPay;
import com.app.beijing.jiyong.util.UserVerifier;
import com.app.beijing.jiyong.util.ViewHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayConfirmGasActivity extends Activity {
    TextView businessText;
    TextView cardNumText;
    TextView moneyText;
    LinearLayout walletLayout;
    ImageView walletIcon;
    LinearLayout wechatLayout;
    ImageView wechatIcon;
    LinearLayout alipayLayout;
    ImageView alipayIcon;
    TextView amountText;
    TextView totalMoneyText;
    TextView totalText;
    TextView couponText;
    Button commitButton;

    ImageView[] payIcons;

    int selectedIndex;
    int pendingIndex;

    /**
     * These are read straight from the "money", "all_money" and "coupon_money" extras. A missing
     * extra leaves null, which string concatenation renders as "null元".
     */
    String money;
    String allMoney;
    String couponMoney;

    Pay pay;
    PayOrder payOrder;

    public static String orderNum;
    /**
     * Static and not written in this class, so it holds whatever value was last set anywhere in
     * the process.
     */
    public static boolean useWallet;

    private IWXAPI api;

    @SuppressLint("HandlerLeak")
    Handler handler = new PayGasResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm_gas);
        ViewHelper.showTitleWithBack(this, "支付确认");
        pay = (Pay) getIntent().getSerializableExtra("pay");
        payOrder = (PayOrder) getIntent().getSerializableExtra("payOrder");
        // The API object is created and registered before any pay method can run. payWechat checks
        // it for null before use.
        api = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID", true);

        // The payOrder extra must be present, or this line throws before any view is bound.
        orderNum = payOrder.getOrder_num();
        api.registerApp("YOUR_WECHAT_APP_ID");
        initViews();
        businessText.setText(pay.getBusiness());
        // The card line shows the car number from the Pay object rather than its goods text.
        cardNumText.setText(pay.getCar_num());
        money = getIntent().getStringExtra("money");
        allMoney = getIntent().getStringExtra("all_money");
        couponMoney = getIntent().getStringExtra("coupon_money");

        moneyText.setText(money + "元");
        totalMoneyText.setText(money + "元");
        // ORing keeps the paint's existing flags and adds strike-through, so the all_money total
        // appears crossed out beside the amount due.
        totalText.getPaint().setFlags(totalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        totalText.setText(allMoney + "元");
        couponText.setText("本次为您节省" + couponMoney + "元");

        // The same branch fixes the payIcons layout: verified gives wallet 0, WeChat 1 and Alipay
        // 2; unverified gives WeChat 0 and Alipay 1, and the wallet row is hidden.
        if (UserVerifier.isVerified()) {
            amountText.setText("可用余额:" + User.getInstance().user_wallet + "元");
            walletIcon.setVisibility(View.VISIBLE);
            wechatIcon.setVisibility(View.GONE);
            alipayIcon.setVisibility(View.GONE);
            payIcons = new ImageView[]{walletIcon, wechatIcon, alipayIcon};
        } else {
            walletLayout.setVisibility(View.GONE);
            wechatIcon.setVisibility(View.VISIBLE);
            alipayIcon.setVisibility(View.GONE);
            payIcons = new ImageView[]{wechatIcon, alipayIcon};
        }


        walletLayout.setOnClickListener(new PayGasModeResetClickListener(this));
        wechatLayout.setOnClickListener(new PayGasModeFirstClickListener(this));
        alipayLayout.setOnClickListener(new PayGasModeSecondClickListener(this));
        commitButton.setOnClickListener(new PayGasSubmitClickListener(this));
    }

    private void initViews() {
        businessText = (TextView) findViewById(R.id.tv_business);
        cardNumText = (TextView) findViewById(R.id.tv_card_num);
        moneyText = (TextView) findViewById(R.id.tv_money);
        walletLayout = (LinearLayout) findViewById(R.id.layout_pay_wallet);
        walletIcon = (ImageView) findViewById(R.id.iv_pay_wallet);
        wechatLayout = (LinearLayout) findViewById(R.id.layout_pay_wechat);
        wechatIcon = (ImageView) findViewById(R.id.iv_pay_wechat);
        alipayLayout = (LinearLayout) findViewById(R.id.layout_pay_zhifubao);
        alipayIcon = (ImageView) findViewById(R.id.iv_pay_zhifubao);

        amountText = (TextView) findViewById(R.id.tv_amount);
        totalMoneyText = (TextView) findViewById(R.id.tv_total_money);
        totalText = (TextView) findViewById(R.id.tv_total_total);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        commitButton = (Button) findViewById(R.id.btn_commit);
    }

    /**
     * Hides the previous mark and shows the new one, and skips the work if the index is unchanged.
     * For example, an unverified user choosing 1 from 0 hides the WeChat mark and shows the Alipay
     * mark. An index of 2 in that two-entry array throws.
     */
    final void selectPayMethod(int i) {
        if (selectedIndex != i) {
            payIcons[selectedIndex].setVisibility(View.GONE);
            payIcons[i].setVisibility(View.VISIBLE);
            selectedIndex = i;
        }
    }


    /**
     * Sends the order number with the user's token and id. The reply is handled by
     * AliPayConfirmCallback.
     */
    final void requestAlipay() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay_order_ali");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_num", payOrder.getOrder_num());
        User user = User.getInstance();
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));

        x.http().post(params, new AliPayConfirmCallback(this));
    }

    /**
     * AliPayRunnable runs on a new thread so the main thread stays free during the Alipay call.
     */
    public void payAlipay(String payInfo) {
        Runnable payRunnable = new AliPayRunnable( this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Takes a View so it can serve as an onClick handler. It starts AliAuthRunnable on its own
     * thread.
     */
    public void authV2(View v) {
        Runnable payRunnable = new AliAuthRunnable(this);
        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }


    /**
     * Mirrors requestAlipay with the pay_order_wechat method. The reply goes to WxPayCallback.
     */
    final void requestWechat() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "pay_order_wechat");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_num", payOrder.getOrder_num());
        User user = User.getInstance();
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));

        x.http().post(params, new WxPayCallback(this));
    }

    /**
     * Fills a PayReq from the server's signed WxPay fields, sets the fixed "Sign=WXPay" package
     * value, and sends it through the WeChat API registered in onCreate.
     */
    final void payWechat(WxPay wxPay) {
        if (api != null) {
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid();
            req.nonceStr = wxPay.getNoncestr();
            req.partnerId = wxPay.getPartnerid();
            req.timeStamp = wxPay.getTimestamp();
            req.prepayId = wxPay.getPrepayid();
            req.sign = wxPay.getSign();
            req.packageValue = "Sign=WXPay";
            api.sendReq(req);
        }
    }
}
