/*
 * Starts the app at the splash screen against the backend replacement and checks what the main
 * screen does: the six tiles are visible with no error, the mine tab sends a guest to login and
 * switches tabs for a logged-in user, and a newer version in the store brings up an upgrade dialog
 * whose button opens the download page. Each test reaches main through startFromSplash, which
 * builds the activity from the intent the splash starts.
 */
package com.app.beijing.jiyong;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ScreenTestBase {

    private MainActivity startFromSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts main through the application, so the application's queue is polled;
        // startBackend cleared that queue before the test.
        Intent next = waitForStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    @Test
    public void splashOpensMainWithTheSixTilesAndNoNetworkError() throws Exception {
        MainActivity main = startFromSplash();
        int[] tiles = {R.id.layout_pay, R.id.layout_wallet, R.id.layout_gas, R.id.layout_wash_car,
                R.id.layout_curing, R.id.layout_insurance};
        for (int tile : tiles) {
            assertEquals(View.VISIBLE, main.findViewById(tile).getVisibility());
        }
        // There is no condition here: the loop just runs the main looper for 1.5 seconds, so a
        // failing startup request has time to show its toast or dialog before the null checks.
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mineTabOpensLoginForAGuestAndSwitchesForAUser() throws Exception {
        MainActivity main = startFromSplash();
        click(main, R.id.btn_mine);
        // This is read without waiting, so a guest's click must start login at once.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The saved login is only seen by a main screen built after it.
        login(DEMO_PHONE);
        main = startFromSplash();
        click(main, R.id.btn_mine);
        // An always-true condition still idles the main looper once, so work the click posted runs
        // before the checks.
        waitFor(() -> true);
        assertTrue(main.findViewById(R.id.btn_mine).isSelected());
        assertEquals(View.GONE, main.findViewById(R.id.title_bar).getVisibility());
        assertTrue(main.findViewById(R.id.tv_phone).isShown());
        click(main, R.id.btn_main);
        waitFor(() -> true);
        assertTrue(main.findViewById(R.id.btn_main).isSelected());
        assertTrue(main.findViewById(R.id.layout_gas).isShown());
        // The login intent was already read above, so nothing may be queued for a logged-in user.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        store().upgradeVersion = "1.1";
        MainActivity main = startFromSplash();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(store().upgradeContent, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the end is compared, so whatever comes before the store's path in the extra goes
        // unchecked.
        assertTrue(web.getStringExtra("url").endsWith(store().upgradeUrl));
    }
}
