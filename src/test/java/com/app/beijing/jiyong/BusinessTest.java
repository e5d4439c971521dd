/*
 * Tests the gas, car wash and car care screens that the home tiles open: their lists, refresh,
 * paging and filtering, their detail screens with comments and goods, the business map and
 * navigation. fromHome places a location in LocationClient's static fields, waits until
 * MainActivity has taken it, and starts the screen a tile opens. Tests then edit the shared
 * backend Store through store() and biz() and poll until the views follow. Lists are read through
 * their adapters, skipping header views. Rows are built fresh with getView rather than taken from
 * the screen.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.beijing.jiyong.activity.BDGuideActivity;
import com.app.beijing.jiyong.activity.BusinessMapActivity;
import com.app.beijing.jiyong.activity.CuringActivity;
import com.app.beijing.jiyong.activity.CuringDetailActivity;
import com.app.beijing.jiyong.activity.GasActivity;
import com.app.beijing.jiyong.activity.GasDetailActivity;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.activity.PayStartActivity;
import com.app.beijing.jiyong.activity.WashCarActivity;
import com.app.beijing.jiyong.activity.WashCarDetailActivity;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BusinessTest extends ScreenTestBase {

    /** Logs in, opens the home screen until it has a fix, taps a tile and returns the screen it opens. */
    private static <T extends Activity> T fromHome(int tile, Class<T> type) throws Exception {
        // These coordinates are set before the home screen starts, and the wait below expects
        // 39.915 back in MainActivity.latitude. Blanking it first keeps a value left by an earlier
        // test from ending the wait at once.
        LocationClient.latitude = 39.915;
        LocationClient.longitude = 116.404;
        MainActivity.latitude = "";
        login(DEMO_PHONE);
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> MainActivity.latitude.equals("39.915"));
        // Started activities are cleared here so that the next intent taken is the one the tile
        // click starts, not one from the home screen's own start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, tile);
        Intent intent = waitForStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The longitude travels as the string extra lng and must equal the value set above.
        assertEquals("116.404", intent.getStringExtra("lng"));
        return start(type, intent);
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    private static int rows(Activity a) {
        ListView lv = list(a);
        // Header views are included in the adapter count, so they are subtracted: a detail with
        // one header and 20 comments gives 21 - 1 = 20. A list with no adapter yet counts as 0, so
        // callers can poll before the first reply.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    private static View row(Activity a, int i) {
        ListView lv = list(a);
        // Row i is offset by the header count, so row(a, 0) is the first data row. No recycled
        // view is passed, so the row reflects the adapter's current data.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static String rowText(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // A text view that is not VISIBLE reads as null, which lets tests assert that a slot is
        // unused.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Lets the replies of requests already sent arrive. */
    private static void settle() throws Exception {
        // Pumps the main looper every 20 ms for half a second. It waits a fixed time and never
        // checks whether anything arrived.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void scrollToEnd(Activity a) {
        ListView lv = list(a);
        // The last item is selected and the looper idled, so whatever the screen does on reaching
        // its end can run before the test checks.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gasStationsListRefreshPageFilterAndOpen() throws Exception {
        GasActivity gas = fromHome(R.id.layout_gas, GasActivity.class);
        // The first page shows 20 stations; the first row is checked for name, two prices and
        // coupon.
        waitFor(() -> rows(gas) == 20);
        View first = row(gas, 0);
        assertEquals("中国石油王府井加油站", rowText(first, R.id.tv_name));
        assertEquals("92# 6.98", rowText(first, R.id.tv_price_one));
        assertEquals("0# 6.70", rowText(first, R.id.tv_price_two));
        assertEquals("周三加油9.5折", rowText(first, R.id.tv_coupon_one));

        // pull to refresh shows the stored change
        biz(102).name = "中国石油王府井加油站（新）";
        pullDown(gas.findViewById(R.id.mFilterContentView));
        // The wait needs the first row to end with the new suffix, proving that the pull re-read
        // the store rather than kept the old rows.
        waitFor(() -> rows(gas) > 0 && rowText(row(gas, 0), R.id.tv_name).endsWith("（新）"));

        // load more: 24 stations, the second page is short, shown, and ends it
        scrollToEnd(gas);
        // The total checked next is 24, a full first page of 20 plus 4 more.
        assertEquals("暂无更多", waitForToast());
        assertEquals(24, rows(gas));
        scrollToEnd(gas); // the end stays the end: nothing is asked for or added again
        // settle gives any request from the second scroll time to answer, so an unchanged 24 shows
        // nothing was added.
        settle();
        assertEquals(24, rows(gas));

        // filter through the drop-down: the first tab holds get_select's options
        ViewGroup menu = (ViewGroup) gas.findViewById(R.id.dropDownMenu);
        // The drop-down's first child holds the tab titles and fills only after its options
        // arrive, so the test waits before tapping the first tab.
        waitFor(() -> ((ViewGroup) menu.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        ViewGroup body = (ViewGroup) menu.getChildAt(1);
        // The options list is reached by position: the menu's second child, that child's last
        // child, then its first child. A change to the menu's view layout breaks these casts.
        ListView options = (ListView) ((ViewGroup) body.getChildAt(body.getChildCount() - 1)).getChildAt(0);
        assertEquals("全部", options.getAdapter().getItem(0));
        // Picking option 2 must cut the list below 20 rows, every remaining row must show 95# in
        // one of its price slots, and the tab title becomes 95#.
        options.performItemClick(null, 2, 2);
        waitFor(() -> rows(gas) < 20);
        for (int i = 0; i < rows(gas); i++) {
            assertTrue((rowText(row(gas, i), R.id.tv_price_one) + rowText(row(gas, i), R.id.tv_price_two)).contains("95#"));
        }
        assertEquals("95#", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());

        // a station opens its detail
        GasDetailActivity detail = openRow(gas, 0);
        // After the filter, row 0 is business 101, passed to the detail as an int extra.
        assertEquals(101, detail.getIntent().getIntExtra("businessId", 0));

        // a fuel no station sells: the list empties instead of keeping the rows before
        synchronized (store()) {
            // Goods named 0# are removed from every business while this code holds the store's
            // monitor. Option 3 is then picked from the same options list.
            store().businesses.forEach(b -> b.goods.removeIf(g -> g.name.equals("0#")));
        }
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        options.performItemClick(null, 3, 3);
        waitFor(() -> rows(gas) == 0);
    }

    /** Taps a list row as a user would and starts the screen it opens. */
    private static <T extends Activity> T openRow(Activity a, int i) throws Exception {
        // Started activities are cleared so the intent awaited next is the one this row click
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list(a).performItemClick(row(a, i), i, i);
        return start(waitForStarted());
    }

    private static View header(Activity a) {
        ListView lv = list(a);
        return lv.getAdapter().getView(0, null, lv);
    }

    private static Store.Biz biz(int id) {
        // get() throws NoSuchElementException when no business has the id.
        return store().businesses.stream().filter(b -> b.id == id).findFirst().get();
    }

    private static Store.Comment comment(String text) {
        Store.Comment c = new Store.Comment();
        c.name = "车友";
        c.face = "";
        c.comment = text;
        c.time = System.currentTimeMillis();
        return c;
    }

    @Test
    public void gasDetailShowsStationCommentsAndTakesAComment() throws Exception {
        // These 24 comments, the one comment the store already holds for business 102, and the one
        // added before the refresh make 26: a first page of 20 and a second of 6.
        for (int i = 0; i < 24; i++) {
            biz(102).comments.add(comment("旧评论" + i));
        }
        GasActivity gas = fromHome(R.id.layout_gas, GasActivity.class);
        waitFor(() -> rows(gas) == 20);
        GasDetailActivity detail = openRow(gas, 0);
        waitFor(() -> rows(detail) == 20);
        // The header is adapter position 0, so it is read from the adapter rather than through
        // row().
        View head = header(detail);
        assertEquals("中国石油王府井加油站", rowText(head, R.id.tv_name));
        assertEquals(biz(102).address, rowText(head, R.id.tv_address));
        assertEquals("0m", rowText(head, R.id.tv_distance));
        assertTrue(rowText(head, R.id.tv_deal_num).matches("\\d+"));
        assertEquals("周三加油9.5折", rowText(head, R.id.tv_coupon));
        ViewGroup goods = (ViewGroup) head.findViewById(R.id.recycle_view);
        // The header's goods list holds two cards; the first shows its special price with a yen
        // sign.
        assertEquals(2, goods.getChildCount());
        assertEquals("￥6.98", rowText(goods.getChildAt(0), R.id.tv_price_special));

        // refresh brings a newer comment to the top
        biz(102).comments.add(0, comment("刚刚加的油"));
        pullDown(detail.findViewById(R.id.list_view_frame));
        waitFor(() -> rows(detail) == 20 && "刚刚加的油".equals(rowText(row(detail, 0), R.id.tv_comment)));

        // 26 comments: the second page is short, shown, and ends load-more
        scrollToEnd(detail);
        assertEquals("暂无更多", waitForToast());
        assertEquals(26, rows(detail));

        // an empty comment is refused, a typed one is stored and shown first
        EditText edit = (EditText) head.findViewById(R.id.et_comment);
        // With the field empty, the click only toasts a prompt, and the stored comment count stays
        // at 26.
        head.findViewById(R.id.btn_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(26, biz(102).comments.size());
        edit.setText("加油很快");
        head.findViewById(R.id.btn_comment).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a comment is accepted, the list is back to 20 rows with the new comment first. The
        // store holds it at index 0, and the input field is cleared.
        waitFor(() -> rows(detail) == 20 && "加油很快".equals(rowText(row(detail, 0), R.id.tv_comment)));
        assertEquals("加油很快", biz(102).comments.get(0).comment);
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void carWashListDetailCommentAndGood() throws Exception {
        WashCarActivity wash = fromHome(R.id.layout_wash_car, WashCarActivity.class);
        // Three car washes are listed; row 0 shows its first two services with prices in its two
        // slots.
        waitFor(() -> rows(wash) == 3);
        assertEquals("普通洗车 30.00", rowText(row(wash, 0), R.id.tv_one));
        assertEquals("精致洗车 60.00", rowText(row(wash, 0), R.id.tv_two));
        biz(201).name = "洁驰汽车美容";
        pullDown(wash.findViewById(R.id.list_view_frame));
        waitFor(() -> rows(wash) == 3 && "洁驰汽车美容".equals(rowText(row(wash, 0), R.id.tv_name)));

        // These 21 comments plus one already stored give 22: a page of 20, then 2.
        for (int i = 0; i < 21; i++) {
            biz(201).comments.add(comment("旧评论" + i));
        }
        WashCarDetailActivity detail = openRow(wash, 0);
        waitFor(() -> rows(detail) == 20);
        scrollToEnd(detail); // the short second page is shown too
        assertEquals("暂无更多", waitForToast());
        assertEquals(22, rows(detail));
        View head = header(detail);
        // The deal count reads as 成交, a number and 单. The distance ends with a navigation hint.
        assertTrue(rowText(head, R.id.tv_deal_num).matches("成交\\d+单"));
        assertTrue(rowText(head, R.id.tv_distance).endsWith("m 导航>"));
        ViewGroup items = (ViewGroup) head.findViewById(R.id.layout_list);
        // The header lists four service items. Item 1 is checked for its discount and later for
        // its pay button.
        assertEquals(4, items.getChildCount());
        assertEquals("立减10元", rowText(items.getChildAt(1), R.id.tv_item_youhui));

        ((EditText) head.findViewById(R.id.et_comment)).setText("洗得干净");
        head.findViewById(R.id.btn_comment).performClick();
        waitFor(() -> rows(detail) == 20 && "洗得干净".equals(rowText(row(detail, 0), R.id.tv_comment)));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        items.getChildAt(1).findViewById(R.id.btn_item_pay).performClick();
        Intent pay = waitForStarted();
        assertEquals(PayStartActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries both ids as strings: business 201 and goods 2012.
        assertEquals("201", pay.getStringExtra("businessId"));
        assertEquals("2012", pay.getStringExtra("goodsId"));
    }

    @Test
    public void carCareListDetailCommentAndGood() throws Exception {
        CuringActivity care = fromHome(R.id.layout_curing, CuringActivity.class);
        waitFor(() -> rows(care) == 2);
        assertEquals("途安养车（东城店）", rowText(row(care, 0), R.id.tv_name));
        biz(301).name = "途安养车";
        pullDown(care.findViewById(R.id.list_view_frame));
        // The wait polls until the list has two rows again and the first shows the renamed
        // business.
        waitFor(() -> rows(care) == 2 && "途安养车".equals(rowText(row(care, 0), R.id.tv_name)));

        for (int i = 0; i < 21; i++) {
            biz(301).comments.add(comment("旧评论" + i));
        }
        CuringDetailActivity detail = openRow(care, 0);
        waitFor(() -> rows(detail) == 20);
        scrollToEnd(detail); // the short second page is shown too
        assertEquals("暂无更多", waitForToast());
        assertEquals(22, rows(detail));
        View head = header(detail);
        assertEquals("途安养车", rowText(head, R.id.tv_name));
        ViewGroup items = (ViewGroup) head.findViewById(R.id.layout_list);
        // Four items are shown, and item 0 is priced 299.00. Its pay button later passes goods
        // 3011.
        assertEquals(4, items.getChildCount());
        assertEquals("299.00", rowText(items.getChildAt(0), R.id.tv_item_price));

        ((EditText) head.findViewById(R.id.et_comment)).setText("保养专业");
        head.findViewById(R.id.btn_comment).performClick();
        waitFor(() -> rows(detail) == 20 && "保养专业".equals(rowText(row(detail, 0), R.id.tv_comment)));
        assertEquals("保养专业", biz(301).comments.get(0).comment);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        items.getChildAt(0).findViewById(R.id.btn_item_pay).performClick();
        Intent pay = waitForStarted();
        assertEquals(PayStartActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("301", pay.getStringExtra("businessId"));
        assertEquals("3011", pay.getStringExtra("goodsId"));
    }

    @Test
    public void aDetailTheBackendRefusesShowsItsMessageAndAnEmptyHeader() throws Exception {
        login(DEMO_PHONE);
        // navigation is ready once any detail has loaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(GasDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GasDetailActivity.class)
                .putExtra("businessId", 101).putExtra("lat", "39.915").putExtra("lng", "116.404"));
        waitFor(BaiduNaviManager::isNaviInited);
        // Each detail type is started for business 9999, which the store lacks. Gas takes the id
        // as an int extra, the other two as a string.
        for (Class<? extends Activity> type : new Class[]{GasDetailActivity.class, WashCarDetailActivity.class, CuringDetailActivity.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("lat", "39.915").putExtra("lng", "116.404");
            if (type == GasDetailActivity.class) {
                intent.putExtra("businessId", 9999);
            } else {
                intent.putExtra("businessId", "9999");
            }
            ShadowToast.reset();
            Activity detail = start(type, intent);
            // The wait ends once an adapter is set. A refused detail must still have its single
            // header, no rows and the backend's message as a toast.
            waitFor(() -> list(detail).getAdapter() != null);
            assertEquals(1, list(detail).getHeaderViewsCount());
            assertEquals(0, rows(detail));
            assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
            // its navigation has nowhere to go, and starts nothing
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // Tapping the distance on that empty header must start no activity even after the
            // looper is idled.
            header(detail).findViewById(R.id.tv_distance).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** 20 more businesses of a kind: a full first page, then a short one. */
    private static void addBusinesses(int type) {
        for (int i = 0; i < 20; i++) {
            Store.Biz b = new Store.Biz();
            // Ids are type * 1000 + i, so type 2 gives 2000 to 2019, clear of the existing ids
            // such as 201 and 301.
            b.id = type * 1000 + i;
            b.type = type;
            b.name = "分店" + i;
            b.address = "东城区";
            b.lat = 39.95;
            b.lng = 116.45;
            store().businesses.add(b);
        }
    }

    @Test
    public void carWashAndCareLoadMoreAskForTheNextPage() throws Exception {
        addBusinesses(2);
        WashCarActivity wash = fromHome(R.id.layout_wash_car, WashCarActivity.class);
        // Three stored car washes plus 20 added make 23, shown as 20 and then 3. Care has 2 plus
        // 20, so 22 are shown as 20 and then 2.
        waitFor(() -> rows(wash) == 20);
        scrollToEnd(wash);
        assertEquals("暂无更多", waitForToast());
        assertEquals(23, rows(wash));

        addBusinesses(3);
        CuringActivity care = fromHome(R.id.layout_curing, CuringActivity.class);
        waitFor(() -> rows(care) == 20);
        ShadowToast.reset();
        scrollToEnd(care);
        assertEquals("暂无更多", waitForToast());
        assertEquals(22, rows(care));
    }

    /** Taps the map icon of a list's title bar and returns the map's overlays once the fix has come. */
    private static List<Overlay> openMap(Activity list) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(list, R.id.title_bar_right);
        Intent intent = waitForStarted();
        assertEquals(BusinessMapActivity.class.getName(), intent.getComponent().getClassName());
        // The map screen is built directly from the intent the list started, so it gets the list's
        // extras.
        ActivityController<BusinessMapActivity> map = Robolectric.buildActivity(BusinessMapActivity.class, intent).setup();
        List<Overlay> overlays = ((MapView) map.get().findViewById(R.id.bmapView)).getMap().getOverlays();
        // The test polls this same list object and expects the map to add its overlays to it as
        // they arrive.
        waitFor(() -> overlays.size() > 0);
        map.pause().stop().destroy(); // back: the map lets go of the location client
        return overlays;
    }

    @Test
    public void mapIconShowsTheListsBusinessesAndTheUser() throws Exception {
        GasActivity gas = fromHome(R.id.layout_gas, GasActivity.class);
        waitFor(() -> rows(gas) == 20);
        List<Overlay> overlays = openMap(gas);
        // The user's marker comes first and each listed business follows. Gas gives 1 + 20 = 21,
        // car wash 1 + 3 = 4 and car care 1 + 2 = 3.
        assertEquals(21, overlays.size());
        Marker mine = (Marker) overlays.get(0);
        assertEquals(39.915, mine.getPosition().latitude, 1e-9);
        assertEquals("中国石油王府井加油站", ((Marker) overlays.get(1)).getTitle());
        assertEquals(39.9087, ((Marker) overlays.get(2)).getPosition().latitude, 1e-9);

        WashCarActivity wash = fromHome(R.id.layout_wash_car, WashCarActivity.class);
        waitFor(() -> rows(wash) == 3);
        overlays = openMap(wash);
        assertEquals(4, overlays.size());
        assertEquals("洁驰汽车美容（王府井店）", ((Marker) overlays.get(1)).getTitle());

        CuringActivity care = fromHome(R.id.layout_curing, CuringActivity.class);
        waitFor(() -> rows(care) == 2);
        overlays = openMap(care);
        assertEquals(3, overlays.size());
        assertEquals(116.3615, ((Marker) overlays.get(2)).getPosition().longitude, 1e-9);
    }

    @Test
    public void navigationFromGasDetailOpensTheGuideFromTheUsersPosition() throws Exception {
        // As in the refusal test, storage is mounted before the detail loads so that navigation
        // can become ready.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GasActivity gas = fromHome(R.id.layout_gas, GasActivity.class);
        waitFor(() -> rows(gas) == 20);
        GasDetailActivity detail = openRow(gas, 1);
        // The second station has two comments, and the wait for isNaviInited must pass before its
        // distance is tapped.
        waitFor(() -> rows(detail) == 2);
        waitFor(BaiduNaviManager::isNaviInited);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        header(detail).findViewById(R.id.tv_distance).performClick();
        assertEquals("导航开启中，请稍后...", ShadowToast.getTextOfLatestToast());
        Intent guide = waitForStarted();
        assertEquals(BDGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide gets position 0 and a start node at the user's coordinates, 39.915 and
        // 116.404, rather than the station's.
        assertEquals(0, guide.getIntExtra("position", -1));
        BNRoutePlanNode from = (BNRoutePlanNode) guide.getSerializableExtra("routePlanNodeGas");
        assertEquals(39.915, from.getLatitude(), 1e-9);
        assertEquals(116.404, from.getLongitude(), 1e-9);
        start(guide);
    }

    @Test
    public void rowsWithOnePriceShowItInTheFirstSlot() throws Exception {
        GasActivity gas = fromHome(R.id.layout_gas, GasActivity.class);
        waitFor(() -> rows(gas) == 20);
        // A station with one price shows it in the first slot and hides the second, which rowText
        // reads as null.
        View one = row(gas, 2);
        assertEquals("壳牌东单加油站", rowText(one, R.id.tv_name));
        assertEquals("95# 7.55", rowText(one, R.id.tv_price_one));
        assertEquals(null, rowText(one, R.id.tv_price_two));

        CuringActivity care = fromHome(R.id.layout_curing, CuringActivity.class);
        waitFor(() -> rows(care) == 2);
        // Car care rows follow the same rule: the second business has one service, so its second
        // slot reads null.
        assertEquals("小保养 299.00", rowText(row(care, 0), R.id.tv_one));
        assertEquals("轮胎换位 80.00", rowText(row(care, 0), R.id.tv_two));
        assertEquals("更换刹车片 260.00", rowText(row(care, 1), R.id.tv_one));
        assertEquals(null, rowText(row(care, 1), R.id.tv_two));
    }
}
