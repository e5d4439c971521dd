/*
 * Runs the payment flows end to end against the in-memory Store: scanning a business code,
 * starting a car-wash or gas payment, confirming, and paying from the wallet, Alipay or WeChat
 * Pay. Each test logs in through demo, which also sets the wallet balance that the confirm screens
 * display. The helpers chain start, confirm, password and result screens by waiting for each
 * started intent and starting it. Assertions read both screens and store: submitting creates an
 * order with status 0, and a wallet payment sets it to 1 and raises the user's used amount.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.app.beijing.jiyong.activity.CouponActivity;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.activity.PayConfirmActivity;
import com.app.beijing.jiyong.activity.PayConfirmGasActivity;
import com.app.beijing.jiyong.activity.PayEnterPassWordActivity;
import com.app.beijing.jiyong.activity.PayResultActivity;
import com.app.beijing.jiyong.activity.PayStartActivity;
import com.app.beijing.jiyong.activity.PayStartGasActivity;
import com.app.beijing.jiyong.activity.QrScannActivity;
import com.app.beijing.jiyong.activity.WashCarDetailActivity;
import com.app.beijing.jiyong.alipay.AliPayResultActivity;
import com.app.beijing.jiyong.model.User;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Locale;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends ScreenTestBase {

    /** The demo user as a login leaves it: the login reply also carries the available balance. */
    private static User demo() {
        Store.User s = store().users.get(DEMO_PHONE);
        User user = login(DEMO_PHONE);
        // Balance is credit minus used, written with two decimals and Locale.US so the separator
        // is a dot. In these tests it reads 4470.00 before a 25 payment, with used going from 530
        // to 555.
        user.user_wallet = String.format(Locale.US, "%.2f", s.credit - s.used);
        return user;
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Clearing toasts first means waitForToast can only return a toast raised by the action.
        ShadowToast.reset();
        action.run();
        return waitForToast();
    }

    private static Store.Order lastOrder() {
        java.util.List<Store.Order> orders = store().users.get(DEMO_PHONE).orders;
        // The tests rely on the latest submit's order being last in the list; an empty list would
        // throw here.
        return orders.get(orders.size() - 1);
    }

    /** Car wash 201, goods 2011, as its goods row opens the service payment; submits and opens the confirm screen. */
    private static PayConfirmActivity serviceConfirm() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayStartActivity.class);
        intent.putExtra("businessId", "201").putExtra("goodsId", "2011");
        PayStartActivity start = start(PayStartActivity.class, intent);
        // Waiting for the price ensures goods 2011 has loaded before the order is submitted.
        waitFor(() -> text(start, R.id.tv_money).equals("25.00元"));
        assertEquals("普通洗车", text(start, R.id.et_number));
        click(start, R.id.btn_order);
        Intent next = waitForStarted();
        assertEquals(PayConfirmActivity.class.getName(), started(next));
        return start(next);
    }

    /** Gas station 102, as a scan opens it; plate and amount typed, submitted, confirm screen opened. */
    private static PayConfirmGasActivity gasConfirm(String plate, String... amounts) throws Exception {
        PayStartGasActivity gas = gasStart();
        type(gas, R.id.et_number, plate);
        // Each amount replaces the previous text, so only the last counts; typing several lets a
        // test cross a coupon threshold and come back.
        for (String amount : amounts) type(gas, R.id.et_money, amount);
        click(gas, R.id.btn_order);
        Intent next = waitForStarted();
        assertEquals(PayConfirmGasActivity.class.getName(), started(next));
        return start(next);
    }

    private static PayStartGasActivity gasStart() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayStartGasActivity.class);
        PayStartGasActivity gas = start(PayStartGasActivity.class, intent.putExtra("businessId", "102"));
        // The station name arrives from the backend, so the screen is used only once it is shown.
        waitFor(() -> text(gas, R.id.tv_store).endsWith("中国石油王府井加油站"));
        return gas;
    }

    /** Wallet option on a confirm screen, then the pay password; returns the result screen. */
    private static PayResultActivity payFromWallet(Activity confirm, String password) throws Exception {
        // With no other pay option clicked, commit leads to the password screen; a result screen
        // follows whether the payment succeeds or fails.
        click(confirm, R.id.btn_commit);
        Intent next = waitForStarted();
        assertEquals(PayEnterPassWordActivity.class.getName(), started(next));
        PayEnterPassWordActivity enter = start(next);
        type(enter, R.id.et_pay_password, password);
        click(enter, R.id.btn_next_step);
        Intent result = waitForStarted();
        assertEquals(PayResultActivity.class.getName(), started(result));
        return start(result);
    }

    @Test
    public void scanOpensTheBusinessPayment() throws Exception {
        demo();
        // latitude is static, so it is cleared first; seeing it set again proves this MainActivity
        // found a position before the scan screen looks for a business within 500 m.
        MainActivity.latitude = "";
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> !MainActivity.latitude.isEmpty());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.layout_pay);
        Intent scan = waitForStarted();
        assertEquals(QrScannActivity.class.getName(), started(scan));
        QrScannActivity qr = start(scan);
        // the nearest business within 500 m of the default position is station 102
        waitFor(() -> text(qr, R.id.tv_business).equals("中国石油王府井加油站"));
        click(qr, R.id.tv_business);
        Intent byButton = waitForStarted();
        assertEquals(PayStartGasActivity.class.getName(), started(byButton));
        assertEquals("102", byButton.getStringExtra("businessId"));

        CaptureFragment camera = (CaptureFragment) qr.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The camera callback is called directly with decoded text and no bitmap. The number
        // before the dash becomes businessId; with -1 the gas payment opens, with -2 the car-wash
        // detail.
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "jiyong:101-1");
        Intent byScan = waitForStarted();
        assertEquals(PayStartGasActivity.class.getName(), started(byScan));
        assertEquals("101", byScan.getStringExtra("businessId"));
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "jiyong:201-2");
        Intent wash = waitForStarted();
        assertEquals(WashCarDetailActivity.class.getName(), started(wash));
        assertEquals("201", wash.getStringExtra("businessId"));
        assertEquals("非即用二维码,暂无法使用!",
                toastAfter(() -> camera.getAnalyzeCallback().onAnalyzeSuccess(null, "https://example.com/x")));
    }

    @Test
    public void servicePaymentCreatesTheOrder() throws Exception {
        demo();
        PayConfirmActivity confirm = serviceConfirm();
        Store.Order order = lastOrder();
        // Submitting creates an unpaid order for the 25.00 goods; the available balance shown is
        // the one demo computed.
        assertEquals(0, order.status);
        assertEquals(25.0, order.money, 0.001);
        assertEquals("洁驰汽车美容（王府井店）", text(confirm, R.id.tv_business));
        assertEquals("25.00元", text(confirm, R.id.tv_money));
        assertEquals("可用余额:4470.00元", text(confirm, R.id.tv_amount));
    }

    @Test
    public void gasPaymentAppliesTheCouponFromItsThreshold() throws Exception {
        demo();
        PayStartGasActivity gas = gasStart();
        assertEquals("京A12345", text(gas, R.id.et_number));
        // Missing fields are reported one at a time, the plate before the amount.
        type(gas, R.id.et_number, "");
        assertEquals("请输入车牌号!", toastAfter(() -> click(gas, R.id.btn_order)));
        type(gas, R.id.et_number, "京B54321");
        assertEquals("请输入金额!", toastAfter(() -> click(gas, R.id.btn_order)));
        type(gas, R.id.et_money, "150");
        // 150 is under the coupon's 200 threshold, so nothing is taken off and its row stays
        // hidden. 250 crosses it, and 20 off gives 230.0, shown with one decimal.
        assertEquals("150.0元", text(gas, R.id.tv_money));
        assertEquals(View.GONE, gas.findViewById(R.id.layout_youhui).getVisibility());
        type(gas, R.id.et_money, "250");
        // the offered coupon (20 off from 200) applies
        assertEquals("230.0元", text(gas, R.id.tv_money));
        assertEquals(View.VISIBLE, gas.findViewById(R.id.layout_youhui).getVisibility());

        click(gas, R.id.layout_youhui);
        Intent pick = waitForStarted();
        assertEquals(CouponActivity.class.getName(), started(pick));
        CouponActivity coupons = start(pick);
        ListView list = coupons.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Picking row 1 finishes the coupon screen with a result; Robolectric does not hand it
        // back itself, so receiveResult feeds it to the gas screen. That coupon takes 5 off 250,
        // giving 245.0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(coupons.isFinishing());
        shadowOf(gas).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("245.0元", text(gas, R.id.tv_money));

        click(gas, R.id.btn_order);
        Intent next = waitForStarted();
        assertEquals(PayConfirmGasActivity.class.getName(), started(next));
        // The money extra carries the discounted amount, and the created order records coupon id
        // 2.
        assertEquals("245.0", next.getStringExtra("money"));
        PayConfirmGasActivity confirm = start(next);
        assertEquals("京B54321", text(confirm, R.id.tv_card_num));
        assertEquals("2", lastOrder().coupon_id);
    }

    @Test
    public void couponDroppedBelowItsThresholdIsNotSent() throws Exception {
        demo();
        // The coupon applied at 250 is dropped when the amount falls to 150, so the order goes out
        // with coupon_id 0 and the full 150.
        gasConfirm("京B54321", "250", "150");
        Store.Order order = lastOrder();
        assertEquals("0", order.coupon_id);
        assertEquals(150.0, order.money, 0.001);
    }

    @Test
    public void walletPaymentLowersTheBalance() throws Exception {
        demo();
        PayConfirmActivity confirm = serviceConfirm();
        PayResultActivity result = payFromWallet(confirm, "123456");
        Store.Order order = lastOrder();
        assertEquals("支付成功", text(result, R.id.tv_result));
        assertEquals(order.order_num, text(result, R.id.tv_order_num));
        assertEquals("25.00元", text(result, R.id.tv_money));
        assertEquals(1, order.status);
        // Used rises by the 25 paid, from 530 to 555. The cached user's wallet follows once the
        // refreshed balance arrives: 4470.00 minus 25 is 4445.00.
        assertEquals(555.0, store().users.get(DEMO_PHONE).used, 0.001);
        waitFor(() -> "4445.00".equals(User.getInstance().user_wallet));
    }

    @Test
    public void walletPaymentFailures() throws Exception {
        // With 4990 used, the available balance is 10, below the 25 service price, so commit stops
        // with a toast before any password screen.
        store().users.get(DEMO_PHONE).used = 4990;
        demo();
        PayConfirmActivity confirm = serviceConfirm();
        assertEquals("钱包可用余额不足!", toastAfter(() -> click(confirm, R.id.btn_commit)));

        PayConfirmGasActivity gas = gasConfirm("京B54321", "150");
        // The gas confirm screen still reaches the password step. A wrong password yields a failed
        // result that shows the order number, the amount with two decimals and the plate, and the
        // order stays unpaid.
        PayResultActivity result = payFromWallet(gas, "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", text(result, R.id.tv_result));
        assertEquals(lastOrder().order_num, text(result, R.id.tv_order_num));
        assertEquals("150.00元", text(result, R.id.tv_money));
        assertEquals("京B54321", text(result, R.id.tv_card_num));
        assertEquals(0, lastOrder().status);
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestPays() throws Exception {
        demo();
        PayConfirmActivity confirm = serviceConfirm();
        click(confirm, R.id.layout_pay_zhifubao);
        // Without a preset result the Alipay call reports unpaid; the order info it received names
        // the order, which stays at status 0.
        assertEquals("支付失败", toastAfter(() -> click(confirm, R.id.btn_commit)));
        assertTrue(PayTask.getLastOrderInfo().contains(lastOrder().order_num));
        assertEquals(0, lastOrder().status);

        // setNextResult makes the next call succeed; the app then opens AliPayResultActivity, and
        // the order is marked paid with pay_type recorded.
        PayTask.setNextResult("9000", "{}");
        assertEquals("支付成功", toastAfter(() -> click(confirm, R.id.btn_commit)));
        Intent next = waitForStarted();
        assertEquals(AliPayResultActivity.class.getName(), started(next));
        AliPayResultActivity result = start(next);
        String num = lastOrder().order_num;
        waitFor(() -> text(result, R.id.tv_order_num).equals(num));
        assertEquals(1, lastOrder().status);
        assertEquals("支付宝", lastOrder().pay_type);
    }

    @Test
    public void wechatHandsTheFilledRequestToTheSdk() throws Exception {
        demo();
        PayConfirmActivity confirm = serviceConfirm();
        // api is private, so reflection reads the SDK object and swaps in a dynamic Proxy that
        // forwards every call to it, keeping sendReq's request and return value in sent.
        Field field = PayConfirmActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(confirm);
        Object[] sent = new Object[2];
        field.set(confirm, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    Object answer = method.invoke(sdk, args);
                    if (method.getName().equals("sendReq")) {
                        sent[0] = args[0];
                        sent[1] = answer;
                    }
                    return answer;
                }));
        click(confirm, R.id.layout_pay_wechat);
        click(confirm, R.id.btn_commit);
        waitFor(() -> sent[0] != null);
        PayReq req = (PayReq) sent[0];
        // The request is built from the order: prepayId starts with wx and ends with the order
        // number, the nonce is 32 characters and a signature is set; the recorded sendReq answer
        // is false.
        assertTrue(req.prepayId.startsWith("wx") && req.prepayId.endsWith(lastOrder().order_num));
        assertEquals("1900000109", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals(32, req.nonceStr.length());
        assertFalse(req.sign.isEmpty());
        assertEquals(Boolean.FALSE, sent[1]);
    }
}
