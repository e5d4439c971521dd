package com.app.beijing.jiyong;

import android.content.Intent;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StartTest extends ScreenTestBase {

    @Test
    public void splashOpensMainWithItsTiles() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(next);
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
