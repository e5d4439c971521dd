/*
 * Exercises the bill screens: the current bill with its amounts and order lines, the bill history,
 * paying a bill by WeChat or Alipay, and the repay records. Each test logs in the demo account and
 * edits the backend data reached through stored(DEMO_PHONE). It then starts screens and checks
 * their views, toasts and the intents they start. Two tests then null a backend list to show that
 * a screen still shows the rows it had kept in the database on an earlier visit.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.app.beijing.jiyong.activity.BillPayConfirmActivity;
import com.app.beijing.jiyong.activity.HistoryBillActivity;
import com.app.beijing.jiyong.activity.MyBillActivity;
import com.app.beijing.jiyong.activity.RepayRecordActivity;
import com.app.beijing.jiyong.activity.WalletActivity;
import com.app.beijing.jiyong.alipay.AliBillHistoryPayResultActivity;
import com.app.beijing.jiyong.model.BillRecord;
import com.app.beijing.jiyong.model.RepayRecord;
import com.app.beijing.jiyong.util.DbUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillTest extends ScreenTestBase {

    /** Logs in, opens the wallet and follows the tile with the given id to its screen. */
    private static <T extends Activity> T fromWallet(int tile) throws Exception {
        // The tile's click must start an activity; the intent it starts is taken from the
        // application and started, and that screen is returned.
        login(DEMO_PHONE);
        WalletActivity wallet = start(WalletActivity.class, null);
        click(wallet, tile);
        return start(waitForStarted());
    }



    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing those references
     * tells which icon a row was given without comparing pixels.
     */
    private static boolean sameImage(ImageView view, int drawable) {
        return view.getDrawable().getConstantState()
                == RuntimeEnvironment.getApplication().getDrawable(drawable).getConstantState();
    }

    @Test
    public void currentBillShowsAmountsLinesAndButtons() throws Exception {
        // The two wallet orders are dated 60 and 30 seconds ago. The test expects the newer one,
        // gas at 180.00, in row 0 and the car wash in row 1.
        long now = System.currentTimeMillis();
        stored(DEMO_PHONE).orders.get(2).time = now - 60000;   // car wash, wallet
        stored(DEMO_PHONE).orders.get(3).time = now - 30000;   // gas, wallet
        MyBillActivity bill = fromWallet(R.id.layout_my_bill);
        ListAdapter lines = listOf(bill, 0);
        // The remaining amount must equal the stored used value formatted with two decimals in
        // Locale.US; a used value of 320.5, for example, must read 320.50.
        assertEquals(String.format(Locale.US, "%.2f", stored(DEMO_PHONE).used), text(bill, R.id.tv_remain));
        assertEquals("5000.00", text(bill, R.id.tv_total));
        assertTrue(text(bill, R.id.tv_date_repay).startsWith("还款日："));
        assertEquals(stored(DEMO_PHONE).orders.get(3).business, rowText(lines, 0, R.id.tv_business));
        assertEquals("180.00", rowText(lines, 0, R.id.tv_price));
        assertTrue(sameImage(lines.getView(0, null, null).findViewById(R.id.iv_type), R.drawable.main_main_gas));
        assertTrue(sameImage(lines.getView(1, null, null).findViewById(R.id.iv_type), R.drawable.main_main_wash_car));

        click(bill, R.id.tv_history);
        assertEquals(HistoryBillActivity.class.getName(), waitForStarted().getComponent().getClassName());
        click(bill, R.id.iv_back);
        assertTrue(bill.isFinishing());
    }

    @Test
    public void historyKeepsBillsAndOnlyUnpaidOpensPayment() throws Exception {
        login(DEMO_PHONE);
        HistoryBillActivity history = start(HistoryBillActivity.class, null);
        ListAdapter bills = listOf(history, 0);
        // Two bills are listed, the unpaid May bill first. The same two are also found in the
        // BillRecord table, which the second half of this test depends on.
        assertEquals(2, bills.getCount());
        assertEquals("5月账单", rowText(bills, 0, R.id.tv_month));
        assertEquals("马上还款", rowText(bills, 0, R.id.tv_status));
        assertEquals("已还清", rowText(bills, 1, R.id.tv_status));
        assertEquals(2, DbUtil.getDatabase().findAll(BillRecord.class).size());

        ListView list = history.findViewById(R.id.listView);
        // Tapping the paid row at position 1 starts nothing; only the unpaid row at position 0
        // opens the confirm screen, carrying its bill number as order_num.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        Intent pay = waitForStarted();
        assertEquals(BillPayConfirmActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("BL201705", pay.getStringExtra("order_num"));

        // the backend fails: the bills come from the database
        stored(DEMO_PHONE).bills = null;
        // Toasts are reset so that the toast awaited next comes from this new screen's request.
        ShadowToast.reset();
        HistoryBillActivity again = start(HistoryBillActivity.class, null);
        waitForToast();
        // With the backend list gone, the rows still match the first visit, as saved in
        // BillRecord.
        assertEquals(2, listOf(again, 0).getCount());
        assertEquals("5月账单", rowText(listOf(again, 0), 0, R.id.tv_month));
    }

    @Test
    public void payBillWithWechatOrAlipay() throws Exception {
        login(DEMO_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillPayConfirmActivity.class);
        BillPayConfirmActivity pay = start(BillPayConfirmActivity.class, intent.putExtra("order_num", "BL201705"));
        // The amount arrives after the screen starts, so the test polls for 300.00. WeChat starts
        // selected and Alipay unselected.
        waitFor(() -> "300.00".equals(text(pay, R.id.tv_money)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_pay_wechat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_pay_zhifubao).getVisibility());

        // WeChat: the backend's PayReq goes to the served SDK, which sends nothing here
        BillPayConfirmActivity.paymentInProgress = false;
        click(pay, R.id.btn_commit);
        waitFor(() -> BillPayConfirmActivity.paymentInProgress);
        assertNull(ShadowToast.getLatestToast());

        // Alipay: the stand-in answers unpaid
        click(pay, R.id.layout_pay_zhifubao);
        assertEquals(View.GONE, pay.findViewById(R.id.iv_pay_wechat).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_pay_zhifubao).getVisibility());
        click(pay, R.id.btn_commit);
        assertEquals("支付失败", waitForToast());
        // A failed payment leaves the bill's status at 0 and starts no result screen.
        assertEquals(0, stored(DEMO_PHONE).bills.get(0).status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ShadowToast.reset();
        // With the next PayTask result set to 9000, the same click is reported as a success and
        // opens the Alipay result screen.
        PayTask.setNextResult("9000", "");
        click(pay, R.id.btn_commit);
        assertEquals("支付成功", waitForToast());
        Intent next = waitForStarted();
        assertEquals(AliBillHistoryPayResultActivity.class.getName(), next.getComponent().getClassName());
        AliBillHistoryPayResultActivity result = start(next);
        waitFor(() -> "300.00元".equals(text(result, R.id.tv_money)));
        assertEquals("BL201705", text(result, R.id.tv_order_num));
        // The success marks the first bill paid with status 1 and leaves two repay records in the
        // store.
        assertEquals(1, stored(DEMO_PHONE).bills.get(0).status);
        assertEquals(2, stored(DEMO_PHONE).repays.size());
    }

    @Test
    public void repayRecordsAreShownAndKept() throws Exception {
        RepayRecordActivity records = fromWallet(R.id.layout_repay_record);
        ListAdapter rows = listOf(records, 0);
        // One repay record is shown with its month, amount and result, and one row is also kept in
        // the RepayRecord table.
        assertEquals(1, rows.getCount());
        assertEquals("4月账单", rowText(rows, 0, R.id.tv_month));
        assertEquals("120.00", rowText(rows, 0, R.id.tv_money));
        assertEquals("成功", rowText(rows, 0, R.id.tv_result));
        assertEquals(1, DbUtil.getDatabase().findAll(RepayRecord.class).size());

        // Nulling the backend's list makes the screen show the stored record instead. Its time
        // reads as 2017-05-08 10:20, and the screen stays open after the error toast.
        stored(DEMO_PHONE).repays = null;
        ShadowToast.reset();
        RepayRecordActivity again = start(RepayRecordActivity.class, null);
        waitForToast();
        assertEquals("2017-05-08 10:20", rowText(listOf(again, 0), 0, R.id.tv_time));
        assertFalse(again.isFinishing());
    }
}
