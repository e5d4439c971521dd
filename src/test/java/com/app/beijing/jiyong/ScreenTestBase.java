package com.app.beijing.jiyong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.beijing.jiyong.model.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the real screens against the backend replacement, started once per JVM. Every test runs in
 * one sandbox (native graphics, which the photo screens and the start need), so one backend serves all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTestBase {

    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "abc123";

    @Before
    public void startBackend() {
        // The backend is shared by the whole JVM; reset undoes what an earlier test changed in its
        // store, such as a user's verify or payment.
        BackendServer.ensureStarted(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        BackendServer.reset();
        // Every test starts as a guest, and no launch from an earlier test is left for
        // waitForStarted to pick up.
        User.logOut(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static Store store() {
        return BackendServer.store();
    }

    protected static Store.User stored(String phone) {
        return store().users.get(phone);
    }

    /** Logs the demo user (or another stored one) in, as a successful login leaves the app. */
    protected static User login(String phone) {
        // A phone that is not in the store fails here with a NullPointerException.
        Store.User stored = store().users.get(phone);
        User user = new User();
        user.id = stored.id;
        user.token = stored.token;
        user.phone = stored.phone;
        user.verify = stored.verify;
        user.payment = stored.payment;
        User.saveUser(user, RuntimeEnvironment.getApplication());
        return User.getInstance();
    }

    /** Runs the main looper until the condition holds: requests run on xUtils' threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds in all; the condition is checked before the deadline, so one that holds late
        // still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Callbacks of finished requests are posted to the main looper; idling runs them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until a toast shows and returns its text. */
    protected static String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent waitForStarted() throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the list, so it is kept in the array the
        // lambda can write.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits until the screen's list has at least minRows rows. */
    protected static ListAdapter listOf(Activity activity, int minRows) throws Exception {
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= minRows);
        return list.getAdapter();
    }

    protected static String rowText(ListAdapter adapter, int row, int id) {
        // A null convertView makes the adapter build a fresh row.
        return ((TextView) adapter.getView(row, null, null).findViewById(id)).getText().toString();
    }

    /** A pull down from the top of a pull-to-refresh frame. */
    protected static void pullDown(View frame) {
        // One gesture: down at y 10, dragged 590 pixels to y 600 by 50 ms, released at 100 ms; all
        // events share the down time.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 600, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 600, 0));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Clicks a view; toasts shown before the click are forgotten, so waitForToast sees its answer. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        ShadowToast.reset();
        view.performClick();
    }
}
