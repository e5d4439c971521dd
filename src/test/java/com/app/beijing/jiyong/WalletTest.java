/*
 * Walks the wallet flow screen by screen against the backend replacement: routing of the wallet
 * tile by verify state, the agreement, the ID card, driving licence, bank card and job uploads,
 * setting and changing the pay password, the wallet page, and what happens with the backend
 * stopped. A test begins at a later stage by changing the stored user's step, verify or payment
 * before it builds the screen, then checks both what the screen shows and what the store received.
 * takePhoto fakes the camera by writing a JPEG into the file named in the capture intent, so
 * uploads can be compared byte for byte with the store. Requests finish off the main thread, so
 * waitDone and waitForStarted poll until the progress dialog closes or an activity is started.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.beijing.jiyong.activity.*;
import com.app.beijing.jiyong.model.DealRecord;
import com.app.beijing.jiyong.model.Job;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DbUtil;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends ScreenTestBase {
    /**
     * This phone must already be in the store, because login copies the stored record. Its user
     * has no wallet yet, so the tile leads to OpenWalletActivity.
     */
    private static final String NEW_PHONE = "13900000001";

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Waits until the screen's progress dialog is gone: its request has finished. */
    private static void waitDone() throws Exception {
        // The dialog must exist and must be dismissed. Checking isShowing alone would pass before
        // the screen had opened its dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String tile(MainActivity main) throws Exception {
        click(main, R.id.layout_wallet);
        // This returns the next intent in the application's queue. Any intent left from before the
        // click would be returned instead, which is why some tests clear the queue first.
        return name(waitForStarted());
    }

    /** The device's media scanner, which Android asks about a file: URI handed to the camera; it keeps the file. */
    private static void mediaScanner() {
        // For any method, call returns a Bundle whose EXTRA_STREAM is a file: URI built from the
        // path in arg. Every other operation returns null or 0.
        ContentProvider media = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }

            // @formatter:off
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
            // @formatter:on
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // attachInfo gives the provider its context and authority and runs onCreate. Registering
        // it under "media" routes calls for that authority to this object.
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", media);
    }

    /** The ActionSheet's buttons: the items in order, then cancel. */
    private static ViewGroup sheetItems() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The content frame's first child holds one view per item in order, then cancel. Child 2
        // is therefore the third item, and a list of n jobs gives n + 1 children.
        return (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Answers the camera as it would: a photo into the file the app passed, then RESULT_OK, to the
     * screen as it was or, when the system ended it meanwhile, as it is made again.
     */
    private static byte[] takePhoto(ActivityController<? extends Activity> screen, int layout, int image,
                                    boolean recreated) throws Exception {
        Activity activity = screen.get();
        mediaScanner();
        click(activity, layout);
        // The camera request is read from this activity. The application's queue is then cleared,
        // so a later waitForStarted does not return the camera intent.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The path named in EXTRA_OUTPUT is where the app expects the photo, so the fake photo is
        // written there, as a camera would write it.
        File file = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // At 1600x1200 the photo is larger than the image view, so the size check below only
        // passes if the screen scaled it down.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // When recreated is true, the result goes to the new instance. That instance must find the
        // photo without any fields of the object that launched the camera.
        if (recreated) {
            activity = screen.recreate().get();
        }
        // The result carries no data, so the screen has to read the photo from the file it named.
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        ImageView view = (ImageView) activity.findViewById(image);
        // The view holds a RoundedDrawable. Its source bitmap is the decoded image whose size is
        // checked against the view.
        Bitmap shown = ((RoundedDrawable) view.getDrawable()).getSourceBitmap();
        assertTrue("down-sampled", shown.getWidth() <= view.getWidth() && shown.getHeight() <= view.getHeight());
        return Files.readAllBytes(file.toPath());
    }

    private static void typeKeys(EditText edit, String keys) {
        // Each key is inserted at the cursor as a separate edit, so a text watcher that regroups
        // the number runs after every key. setText would insert all the digits in one change.
        for (char c : keys.toCharArray()) {
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(c));
        }
    }

    @Test
    public void walletTileRoutesByUserState() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.layout_wallet) != null);
        // Main was built directly, without the splash. Anything it started while loading is
        // cleared so that tile() reads only the tile's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(LoginActivity.class.getName(), tile(main));
        login(NEW_PHONE);
        assertEquals(OpenWalletActivity.class.getName(), tile(main));
        // The local and the stored verify are both set to 3, so the result does not depend on
        // which one the tile reads.
        User.getInstance().verify = 3;
        stored(NEW_PHONE).verify = 3;
        assertEquals(WalletVerifyingActivity.class.getName(), tile(main));
        // Only the stored value changes. The fail screen still opens and the local user ends with
        // 2, so the tile takes the backend's verify and saves it.
        stored(NEW_PHONE).verify = 2;
        assertEquals(WalletVerifyFailActivity.class.getName(), tile(main));
        assertEquals(2, User.getInstance().verify);
        assertEquals(WalletVerifyFailActivity.class.getName(), tile(main));
        User.getInstance().verify = 3;
        // Stored 1 leads to setting a pay password even though the local value is 3. The demo user
        // has a stored payment, which the pay-password test blanks to reach the set screen, so
        // demo reaches the wallet.
        stored(NEW_PHONE).verify = 1;
        assertEquals(SetWalletPasswordActivity.class.getName(), tile(main));
        login(DEMO_PHONE);
        assertEquals(WalletActivity.class.getName(), tile(main));
    }

    @Test
    public void openWalletShowsTheAgreementAndNeedsTheTick() throws Exception {
        login(NEW_PHONE);
        OpenWalletActivity open = start(OpenWalletActivity.class, null);
        // The agreement title comes from a request. Waiting for its dialog to close keeps the
        // title extra from being read before it arrives.
        waitDone();
        click(open, R.id.tv_agreement);
        Intent web = waitForStarted();
        assertEquals(WebActivity.class.getName(), name(web));
        assertEquals(store().walletProduce, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/App/Web/agreement"));
        click(open, R.id.btn_open);
        // No wait is needed: with the box unticked, the click is refused at once with a toast and
        // nothing is started.
        assertEquals("请阅读并同意《即用钱包》使用协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) open.findViewById(R.id.checkbox)).setChecked(true);
        click(open, R.id.btn_open);
        assertEquals(UpLoadIdCardActivity.class.getName(), name(waitForStarted()));
    }

    @Test
    public void idCardPhotosAreTakenAndUploaded() throws Exception {
        login(NEW_PHONE);
        ActivityController<UpLoadIdCardActivity> screen = Robolectric.buildActivity(UpLoadIdCardActivity.class).setup();
        // One looper pass lets work posted during setup run before the first click.
        waitFor(() -> true);
        click(screen.get(), R.id.btn_next_step);
        assertEquals("请拍摄身份证正面照片！", ShadowToast.getTextOfLatestToast());
        // The front photo is taken across a recreation and the back photo without one, so both
        // paths are covered.
        byte[] front = takePhoto(screen, R.id.layout_positive, R.id.image_positive, true);
        click(screen.get(), R.id.btn_next_step);
        assertEquals("请拍摄身份证反面照片！", ShadowToast.getTextOfLatestToast());
        byte[] back = takePhoto(screen, R.id.layout_negative, R.id.image_negative, false);
        click(screen.get(), R.id.btn_next_step);
        assertEquals(UploadDriverCardActivity.class.getName(), name(waitForStarted()));
        assertEquals("身份证上传成功", ShadowToast.getTextOfLatestToast());
        // The store keeps each upload as bytes under its document key, so equal arrays show the
        // file went up unchanged.
        assertArrayEquals(front, (byte[]) stored(NEW_PHONE).docs.get("identity_front"));
        assertArrayEquals(back, (byte[]) stored(NEW_PHONE).docs.get("identity_back"));
    }

    @Test
    public void drivingLicencePhotosAreTakenAndUploaded() throws Exception {
        login(NEW_PHONE);
        // The stored step is raised before the screen is built, as if the ID card stage were done;
        // later tests use 2 and 3 the same way.
        stored(NEW_PHONE).step = 1;
        ActivityController<UploadDriverCardActivity> screen = Robolectric.buildActivity(UploadDriverCardActivity.class).setup();
        waitFor(() -> true);
        byte[] front = takePhoto(screen, R.id.layout_positive, R.id.image_positive, true);
        click(screen.get(), R.id.btn_next_step);
        assertEquals("请拍摄行驶证第二张照片！", ShadowToast.getTextOfLatestToast());
        byte[] back = takePhoto(screen, R.id.layout_negative, R.id.image_negative, false);
        click(screen.get(), R.id.btn_next_step);
        assertEquals(UploadBankCardActivity.class.getName(), name(waitForStarted()));
        assertEquals("行驶证上传成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(front, (byte[]) stored(NEW_PHONE).docs.get("driving_front"));
        assertArrayEquals(back, (byte[]) stored(NEW_PHONE).docs.get("driving_back"));
    }

    @Test
    public void bankCardIsGroupedCheckedAndUploaded() throws Exception {
        login(NEW_PHONE);
        stored(NEW_PHONE).step = 2;
        UploadBankCardActivity screen = start(UploadBankCardActivity.class, null);
        // Fields are checked in order: bank name, card number, phone. Each click fills one more
        // and brings up the next toast.
        click(screen, R.id.btn_next_step);
        assertEquals("请填写开户行！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_bank_open, "中国银行");
        click(screen, R.id.btn_next_step);
        assertEquals("请填写银行卡号！", ShadowToast.getTextOfLatestToast());
        EditText number = (EditText) screen.findViewById(R.id.et_bank_num);
        typeKeys(number, "6222000011112222");
        // Digits are grouped in fours with spaces. 16 digits give 19 characters, and the cursor
        // ends at 19.
        assertEquals("6222 0000 1111 2222", number.getText().toString());
        assertEquals(number.length(), number.getSelectionStart());
        click(screen, R.id.btn_next_step);
        assertEquals("请填写手机号！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone_num, "13900000009");
        click(screen, R.id.btn_next_step);
        assertEquals(UploadJobInformationActivity.class.getName(), name(waitForStarted()));
        assertEquals("银行卡信息提交成功", ShadowToast.getTextOfLatestToast());
        // The store gets the number without the spaces.
        assertEquals("6222000011112222", stored(NEW_PHONE).docs.get("bank_card"));
        assertEquals("中国银行", stored(NEW_PHONE).docs.get("bank_name"));
    }

    @Test
    public void jobIsChosenAndTheUserWaitsForReview() throws Exception {
        login(NEW_PHONE);
        stored(NEW_PHONE).step = 3;
        UploadJobInformationActivity screen = start(UploadJobInformationActivity.class, null);
        waitDone();
        // Loading the screen caches the backend's jobs in the local database, one row per job in
        // the store.
        assertEquals(store().jobs.size(), DbUtil.getDatabase().findAll(Job.class).size());
        click(screen, R.id.layout_job);
        ViewGroup items = sheetItems();
        // Child 2 is the third job, which matches jobs.get(2).
        items.getChildAt(2).performClick();
        assertEquals(store().jobs.get(2).name, text(screen, R.id.tv_job));
        type(screen, R.id.et_company, "北京出租汽车公司");
        type(screen, R.id.et_company_phone, "010-88886666");
        type(screen, R.id.et_urgent_name, "李四");
        type(screen, R.id.et_urgent_phone, "13900000002");
        click(screen, R.id.btn_next_step);
        Intent next = waitForStarted();
        assertEquals(WalletVerifyingActivity.class.getName(), name(next));
        assertTrue(next.getBooleanExtra("isBackMain", false));
        // Submitting sets verify to 3 both in the store and for the local user, the value the tile
        // test maps to the verifying screen. The job is sent as its id in string form under
        // company_type.
        assertEquals(3, stored(NEW_PHONE).verify);
        assertEquals(String.valueOf(store().jobs.get(2).id), stored(NEW_PHONE).docs.get("company_type"));
        assertEquals(3, User.getInstance().verify);
    }

    @Test
    public void payPasswordIsSetThenChanged() throws Exception {
        // A blank stored payment sends even the demo user to the set-password screen.
        stored(DEMO_PHONE).payment = "";
        login(DEMO_PHONE);
        MainActivity main = start(MainActivity.class, null);
        // Main fetches wallet data after it starts. The tile is clicked only once wallet_number
        // has arrived.
        waitFor(() -> User.getInstance().wallet_number != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // tile() gives the class that was started, and the screen is built from a new intent for
        // that class.
        SetWalletPasswordActivity set = start(new Intent(main, Class.forName(tile(main))));
        assertEquals("5000.00", text(set, R.id.tv_amount));
        type(set, R.id.et_pay_password, "654321");
        click(set, R.id.btn_set);
        assertEquals(WalletActivity.class.getName(), name(waitForStarted()));
        assertEquals("654321", stored(DEMO_PHONE).payment);

        AccountSetActivity account = start(AccountSetActivity.class, null);
        click(account, R.id.layout_pay_password);
        // start(Intent) builds whatever class the intent names, here the old-password screen.
        ResetPayOldActivity old = start(waitForStarted());
        type(old, R.id.et_pay_password, "000000");
        click(old, R.id.btn_next_step);
        // The old password is checked through a request, so the toast is waited for rather than
        // read at once.
        assertEquals("支付密码错误", waitForToast());
        type(old, R.id.et_pay_password, "654321");
        click(old, R.id.btn_next_step);
        ResetPayNewActivity fresh = start(waitForStarted());
        type(fresh, R.id.et_pay_password, "112233");
        click(fresh, R.id.btn_next_step);
        assertEquals(MainActivity.class.getName(), name(waitForStarted()));
        assertEquals("支付密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("112233", stored(DEMO_PHONE).payment);
    }

    @Test
    public void walletPageShowsAmountsRecordsAndLinks() throws Exception {
        login(DEMO_PHONE);
        for (Store.Order o : stored(DEMO_PHONE).orders) {
            // Each demo order is stamped with the current time before the page loads them.
            o.time = System.currentTimeMillis();
        }
        WalletActivity wallet = start(WalletActivity.class, null);
        waitDone();
        Store.User demo = stored(DEMO_PHONE);
        assertEquals(String.format("总额度：%.2f元", demo.credit), text(wallet, R.id.tv_quota_total));
        // Available is credit minus used with two decimals: for example, credit 5000 and used 1000
        // show 4000.00.
        assertEquals(String.format("%.2f", demo.credit - demo.used), text(wallet, R.id.tv_quota_available));
        // Only orders paid by wallet (钱包支付) are expected, both in the list and in the local
        // DealRecord table.
        int walletOrders = (int) demo.orders.stream().filter(o -> "钱包支付".equals(o.pay_type)).count();
        assertEquals(walletOrders, ((ListView) wallet.findViewById(R.id.deal_record_list)).getAdapter().getCount());
        assertEquals(walletOrders, DbUtil.getDatabase().findAll(DealRecord.class).size());
        click(wallet, R.id.layout_my_bill);
        assertEquals(MyBillActivity.class.getName(), name(waitForStarted()));
        click(wallet, R.id.layout_repay_record);
        assertEquals(RepayRecordActivity.class.getName(), name(waitForStarted()));
    }

    @Test
    public void withTheBackendDownTheWalletScreensSayNetworkErrorOrUseTheDatabase() throws Exception {
        login(DEMO_PHONE);
        // While online, the job screen and the wallet page run once so that they fill the local
        // database used offline below.
        start(UploadJobInformationActivity.class, null);
        waitDone();
        WalletActivity wallet = start(WalletActivity.class, null);
        waitDone();
        String available = text(wallet, R.id.tv_quota_available);
        int records = ((ListView) wallet.findViewById(R.id.deal_record_list)).getAdapter().getCount();
        // ensureStarted returns the running server, which is then stopped. The finally block calls
        // ensureStarted again so later tests have a backend.
        BackendServer.ensureStarted(RuntimeEnvironment.getApplication().getString(R.string.server_url)).stop();
        try {
            start(OpenWalletActivity.class, null);
            // A failed request shows 网络错误. waitDone then waits for the progress dialog to close
            // after the failure.
            assertEquals("网络错误", waitForToast());
            waitDone();
            // The latest toast stays until reset, so without this the next waitForToast would
            // return at once.
            ShadowToast.reset();
            UploadJobInformationActivity jobs = start(UploadJobInformationActivity.class, null);
            waitDone();
            click(jobs, R.id.layout_job);
            ViewGroup items = sheetItems();
            // One row per cached job plus cancel shows the sheet was filled from the database
            // while offline.
            assertEquals(store().jobs.size() + 1, items.getChildCount());
            WalletActivity offline = start(WalletActivity.class, null);
            assertEquals("网络错误", waitForToast());
            waitDone();
            // The offline page shows the same amount and record count as the online one, read from
            // what was cached.
            assertEquals(available, text(offline, R.id.tv_quota_available));
            assertEquals(records, ((ListView) offline.findViewById(R.id.deal_record_list)).getAdapter().getCount());
        } finally {
            BackendServer.ensureStarted(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        }
    }
}
