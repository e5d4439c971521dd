/*
 * Drives the order record, coupon and message screens reached from the mine tab of MainActivity,
 * and the notifications raised for pushed messages, against the in-memory backend Store. Most
 * tests go through fromMine, which logs in, switches tabs and returns the screen the chosen row
 * started. The order test seeds 45 orders and walks paging, pull-to-refresh, a date-range search
 * and the detail screen. The message tests check that viewing a message marks it read in the
 * store, and that an id the backend lacks falls back to the message carried in the intent.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.beijing.jiyong.activity.CouponActivity;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.activity.MessageActivity;
import com.app.beijing.jiyong.activity.MessageDetailActivity;
import com.app.beijing.jiyong.activity.OrderDetailActivity;
import com.app.beijing.jiyong.activity.OrderRecordActivity;
import com.app.beijing.jiyong.model.Message;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Store;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderMessageTest extends ScreenTestBase {

    /** Logs in, opens the mine tab and follows the row with the given id to its screen. */
    private static <T extends Activity> T fromMine(int row, Class<T> expected) throws Exception {
        login(DEMO_PHONE);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btn_mine);
        // Idling lets the tab switch finish before the row is clicked; clearing started activities
        // afterwards makes waitForStarted return the row's intent and not an earlier start.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, row);
        Intent next = waitForStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next);
    }


    /**
     * Opens the picker behind a date field, sets it and confirms; the month is zero-based as in
     * Calendar, and the idle delivers the date-set callback before the field is read.
     */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        click(activity, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a Message through Gson without setters; title and content are pasted into the JSON
     * unescaped, so they must not contain quotes or backslashes.
     */
    private static Message message(int id, String title, String content) {
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\"" + content
                + "\",\"ctime\":\"2025-01-02 03:04\"}", Message.class);
    }

    @Test
    public void orderRecordsByMonthWithRangeRefreshMoreAndDetail() throws Exception {
        // 45 paid orders, one a day from 1 March 2025, oldest first as the store keeps them
        List<Store.Order> orders = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(2025, Calendar.MARCH, 1, 12, 0, 0);
        for (int i = 0; i < 45; i++) {
            // Each new order copies business, type and money from one of the demo user's first
            // four stored orders in turn, so that list needs at least four entries; ids come from
            // the store's counter.
            Store.Order from = stored(DEMO_PHONE).orders.get(i % 4), o = new Store.Order();
            o.id = store().nextId++;
            o.time = day.getTimeInMillis();
            o.order_num = "T" + o.id;
            o.business = from.business;
            o.type = from.type;
            o.money = from.money;
            orders.add(o);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Replaces the demo user's list, so these 45 orders are all the screen can load.
        stored(DEMO_PHONE).orders = orders;

        OrderRecordActivity records;
        synchronized (store()) { // the backend holds the first page while the screen is pulled down
            records = fromMine(R.id.layout_order, OrderRecordActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            pullDown(records.findViewById(R.id.list_view_frame));
        }
        // Pages hold 20 rows, newest first. Row 0 carries a month header, and the fourteen newest
        // days fall in the later month. So an inner row such as 8 has an empty month, while row 14
        // opens the earlier month with its own header.
        ListAdapter rows = listOf(records, 20);
        assertEquals(20, rows.getCount());
        assertEquals("2025年4月", rowText(rows, 0, R.id.tv_month));
        assertEquals("04-14", rowText(rows, 0, R.id.tv_today));
        assertEquals("", rowText(rows, 8, R.id.tv_month));
        assertEquals("2025年3月", rowText(rows, 14, R.id.tv_month));

        // reaching the last row loads the next page
        ListView list = records.findViewById(R.id.listView);
        // Selecting the last of the 20 rows triggers load-more; row 39 is then the 40th newest
        // order, 39 days before the newest.
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        rows = listOf(records, 40);
        assertEquals("03-06", rowText(rows, 39, R.id.tv_today));
        // after the second full page, load-more asks past it, shows the short last page and ends
        ShadowToast.reset();
        // The third request returns only the 5 oldest orders, fewer than a page. The screen
        // appends them, shows the no-more toast and stops, so the oldest order ends up last at
        // index 44.
        list.setSelection(39);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无更多", waitForToast());
        assertEquals(45, list.getAdapter().getCount());
        assertEquals("03-01", rowText(list.getAdapter(), 44, R.id.tv_today));

        // pull down at the top: the first page again; the list can be scrolled while it comes
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // While the store is held the refresh stays pending, and the list still scrolls; once
        // released, the refresh replaces all 45 rows with the first page of 20.
        synchronized (store()) {
            pullDown(records.findViewById(R.id.list_view_frame));
            list.scrollListBy(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> list.getAdapter().getCount() == 20);

        // a date range from the pickers, then the search
        pickDate(records, R.id.et_timeStart, 2025, Calendar.MARCH, 5);
        pickDate(records, R.id.et_timeEnd, 2025, Calendar.MARCH, 7);
        // The fields show year-month-day unpadded with a one-based month, though the picker was
        // given a zero-based one.
        assertEquals("2025-3-5", text(records, R.id.et_timeStart));
        assertEquals("2025-3-7", text(records, R.id.et_timeEnd));
        click(records, R.id.btn_search);
        // Both ends count, so three days give three orders, newest first; row 0 is therefore the
        // seventh seeded order, orders.get(6).
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("03-07", rowText(list.getAdapter(), 0, R.id.tv_today));

        list.performItemClick(null, 0, 0);
        Intent detail = waitForStarted();
        Store.Order picked = orders.get(6);
        // The detail screen learns its order only from the order_id extra; the state text is
        // awaited because the detail loads from the backend after start.
        assertEquals(picked.id, detail.getIntExtra("order_id", 0));
        OrderDetailActivity order = start(detail);
        waitFor(() -> !text(order, R.id.tv_state).isEmpty());
        assertEquals("交易成功", text(order, R.id.tv_state));
        assertEquals(picked.business, text(order, R.id.tv_name));
        assertEquals(picked.order_num, text(order, R.id.tv_order));
    }

    @Test
    public void couponsFromTheMineTab() throws Exception {
        // Rows are read only after the list holds at least one; money is shown with two decimals.
        CouponActivity coupons = fromMine(R.id.layout_youhui, CouponActivity.class);
        ListAdapter rows = listOf(coupons, 1);
        assertEquals(2, rows.getCount());   // the expired one is not offered
        assertEquals("加油满200减20", rowText(rows, 0, R.id.tv_title));
        assertEquals("20.00", rowText(rows, 0, R.id.tv_money));
    }

    @Test
    public void messageListOpensDetailOrFallsBackToTheMessagePassedIn() throws Exception {
        MessageActivity messages = fromMine(R.id.layout_message, MessageActivity.class);
        ListAdapter rows = listOf(messages, 2);
        assertEquals(2, rows.getCount());
        ((ListView) messages.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        MessageDetailActivity detail = start(waitForStarted());
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals("账单提醒", text(detail, R.id.tv_title));
        assertEquals("您5月账单300.00元待还，请按时还款。", text(detail, R.id.tv_content));
        // Row 0 of the list is the store's message at index 1, and viewing it sets that message's
        // read flag in the store.
        assertTrue(stored(DEMO_PHONE).messages.get(1).read);

        // a message the backend does not know: the one passed in is shown, its title in the title
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("message", message(99999, "推送标题", "推送内容"));
        // Id 99999 matches no stored message, so the detail screen shows the title and content
        // from the message extra.
        MessageDetailActivity fallback = start(MessageDetailActivity.class, intent);
        waitFor(() -> !text(fallback, R.id.tv_title).isEmpty());
        assertEquals("推送标题", text(fallback, R.id.tv_title));
        assertEquals("推送内容", text(fallback, R.id.tv_content));
    }

    @Test
    public void everyPushedMessageGetsANotificationThatOpensIt() throws Exception {
        login(DEMO_PHONE);
        Context app = RuntimeEnvironment.getApplication();
        Store.Msg stored = stored(DEMO_PHONE).messages.get(0);
        // Two pushes, one matching a stored message and one the backend does not know; both must
        // still get a notification.
        for (String json : new String[]{new Gson().toJson(message(stored.id, stored.title, stored.content)),
                new Gson().toJson(message(99999, "第二条", "第二条内容"))}) {
            // The push action plus the app's package as category lets the app's receiver match;
            // the message JSON rides in EXTRA_EXTRA, and idling runs the receiver before the next
            // send.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                    .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, json));
            shadowOf(Looper.getMainLooper()).idle();
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());

        // Notifications are posted under the message id, so each message keeps its own and one
        // does not replace another.
        Notification first = shadowOf(manager).getNotification(stored.id);
        assertEquals(stored.title, first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent opens MessageDetailActivity with isNotify set; starting it shows the
        // stored content and marks the message read in the store.
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isNotify", false));
        MessageDetailActivity detail = start(MessageDetailActivity.class, open);
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals(stored.content, text(detail, R.id.tv_content));
        assertTrue(stored.read);
    }
}
