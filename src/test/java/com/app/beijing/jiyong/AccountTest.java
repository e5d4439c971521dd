/*
 * Runs each account job end to end under Robolectric against BackendServer, from the first screen
 * a user would open. Tests click and type through the base class helpers and follow each started
 * Intent with expect. They then check toasts, the stored preferences, the in-memory User, the
 * JPush alias and the backend's store. loginToast, logIn, accountSet and mineTab wrap steps that
 * several tests repeat.
 */
package com.app.beijing.jiyong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.app.beijing.jiyong.activity.AccountSetActivity;
import com.app.beijing.jiyong.activity.ForgetPasswordActivity;
import com.app.beijing.jiyong.activity.ImageVerifyCodeActivity;
import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.MainActivity;
import com.app.beijing.jiyong.activity.MessageActivity;
import com.app.beijing.jiyong.activity.MessageVerifyActivity;
import com.app.beijing.jiyong.activity.RegActivity;
import com.app.beijing.jiyong.activity.ResetPasswordActivity;
import com.app.beijing.jiyong.model.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from its start as a user runs it, against the backend replacement. */
public class AccountTest extends ScreenTestBase {

    @Test
    public void logInFromTheMineTabChecksTheFieldsAndOpensMain() throws Exception {
        // The recorded alias is cleared so that the final check proves this login set it.
        JPushInterface.lastAlias = null;
        // Started with no user, so the mine tab sends a guest to the login screen.
        MainActivity guest = start(MainActivity.class, null);
        click(guest, R.id.btn_mine);
        LoginActivity login = start(expect(LoginActivity.class));
        // The wrong inputs are tried in order: empty phone, short phone, empty password, too-short
        // password, then a well-formed password that does not match.
        assertEquals("请输入手机号！", loginToast(login, "", ""));
        assertEquals("手机号格式错误!", loginToast(login, "1380000", ""));
        assertEquals("请输入密码！", loginToast(login, DEMO_PHONE, ""));
        assertEquals("密码格式错误！", loginToast(login, DEMO_PHONE, "ab"));
        assertEquals("手机号或密码错误", loginToast(login, DEMO_PHONE, "wrong123"));
        // None of the refused attempts may start another activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        logIn(login, DEMO_PHONE, DEMO_PASSWORD);
        assertTrue(login.isFinishing());
        // Reloading from preferences checks the stored copy, not just the in-memory instance.
        User.load(RuntimeEnvironment.getApplication());
        User stored = User.getInstance();
        assertEquals(1, stored.userType);
        assertEquals(DEMO_PHONE, stored.phone);
        // The token must equal the one the backend's store holds for this phone.
        assertEquals(store().users.get(DEMO_PHONE).token, stored.token);
        // The push alias is the user id as text.
        assertEquals(String.valueOf(stored.id), JPushInterface.lastAlias);
    }

    @Test
    public void signUpSendsACodeCountsDownAndLogsIn() throws Exception {
        // A phone other than DEMO_PHONE, registered fresh by this test.
        String phone = "13912345678";
        JPushInterface.lastAlias = null;
        click(start(LoginActivity.class, null), R.id.tv_login_register);
        RegActivity reg = start(expect(RegActivity.class));
        type(reg, R.id.et_reg_phone, phone);
        click(reg, R.id.tv_reg_get_code);
        // Waits until the backend has recorded a code and the button shows its countdown text.
        waitFor(() -> BackendServer.lastSmsCode(phone) != null && text(reg, R.id.tv_reg_get_code).startsWith("请等待"));
        assertFalse(reg.findViewById(R.id.tv_reg_get_code).isClickable());
        // Idling 61 seconds of main looper time runs the countdown out, which restores the
        // button's text and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(reg, R.id.tv_reg_get_code));
        assertTrue(reg.findViewById(R.id.tv_reg_get_code).isClickable());

        type(reg, R.id.et_reg_password, "pass123");
        // A wrong code goes first, so the rejection toast is seen before the right code is used.
        type(reg, R.id.et_reg_code, "12");
        click(reg, R.id.btn_reg_reg);
        assertEquals("验证码错误", waitForToast());
        // The right code is read back from the backend's last SMS for this phone.
        type(reg, R.id.et_reg_code, BackendServer.lastSmsCode(phone));
        click(reg, R.id.btn_reg_reg);
        expect(MainActivity.class);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, User.getInstance().phone);
        assertEquals(store().users.get(phone).token, User.getInstance().token);
        assertEquals(String.valueOf(User.getInstance().id), JPushInterface.lastAlias);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordActivity forget = start(expect(ForgetPasswordActivity.class));
        type(forget, R.id.et_reg_phone, DEMO_PHONE);
        click(forget, R.id.tv_reg_get_code);
        // Only the code's arrival is awaited here; the countdown is covered by the sign-up test.
        waitFor(() -> BackendServer.lastSmsCode(DEMO_PHONE) != null);
        type(forget, R.id.et_reg_code, BackendServer.lastSmsCode(DEMO_PHONE));
        type(forget, R.id.et_reg_password, "newpass8");
        click(forget, R.id.btn_reg_reg);
        // A successful reset returns to the login screen.
        LoginActivity again = start(expect(LoginActivity.class));
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        // The old password must now be refused and the new one must log in.
        assertEquals("手机号或密码错误", loginToast(again, DEMO_PHONE, DEMO_PASSWORD));
        logIn(again, DEMO_PHONE, "newpass8");
    }

    @Test
    public void changePasswordFromTheMineTabLogsOut() throws Exception {
        // Starts logged in as the demo user.
        login(DEMO_PHONE);
        click(accountSet(mineTab()), R.id.layout_password);
        ResetPasswordActivity reset = start(expect(ResetPasswordActivity.class));
        type(reset, R.id.et_old_password, DEMO_PASSWORD);
        type(reset, R.id.et_new_password, "changed9");
        type(reset, R.id.et_new_password_again, "changed9");
        click(reset, R.id.btn_submit);
        expect(LoginActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A password change logs the user out, leaving no stored JSON and userType 0.
        assertLoggedOut();
        // The backend's stored password shows that the change reached the server.
        assertEquals("changed9", store().users.get(DEMO_PHONE).password);
    }

    @Test
    public void changePhoneWithCaptchaAndSmsThenLogInWithTheNewPhone() throws Exception {
        String phone = "13700001111";
        login(DEMO_PHONE);
        MainActivity main = mineTab();
        click(accountSet(main), R.id.layout_phone);
        ImageVerifyCodeActivity verify = start(expect(ImageVerifyCodeActivity.class));
        // The captcha has arrived once the backend has made one and the image view holds a bitmap
        // 90 px wide.
        waitFor(() -> BackendServer.lastCaptcha() != null && imageWidth(verify, R.id.iv_verify_code) == 90);
        click(verify, R.id.btn_next); // an empty phone is answered by the submit listener's own check
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_phone, phone);
        // A valid phone alone keeps next unclickable, because PhoneTextWatcher also needs
        // codeValid.
        assertFalse(verify.findViewById(R.id.btn_next).isClickable());
        type(verify, R.id.et_verify_code, BackendServer.lastCaptcha());
        // Any non-empty code sets codeValid in VerifyCodeTextWatcher, so next becomes clickable.
        assertTrue(verify.findViewById(R.id.btn_next).isClickable());

        click(verify, R.id.btn_next);
        Intent next = expect(MessageVerifyActivity.class);
        // The new phone is passed on in the phone extra.
        assertEquals(phone, next.getStringExtra("phone"));
        MessageVerifyActivity sms = start(next);
        // The SMS code for the new phone is read from the backend.
        type(sms, R.id.et_code, BackendServer.lastSmsCode(phone));
        click(sms, R.id.btn_next);
        LoginActivity login = start(expect(LoginActivity.class));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertLoggedOut();

        // After the change the old phone no longer logs in, while the new phone with the same
        // password does.
        assertEquals("手机号或密码错误", loginToast(login, DEMO_PHONE, DEMO_PASSWORD));
        logIn(login, phone, DEMO_PASSWORD);
        assertEquals(phone, text(main, R.id.tv_phone)); // the login's EventBus post reaches the open mine tab
    }

    @Test
    public void mineTabShowsTheRefreshedUserAndLogsOut() throws Exception {
        // The local phone is changed before the screen starts, so the final phone check shows that
        // the refreshed user replaced it.
        login(DEMO_PHONE).phone = "13000000000";
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // headimgurl turns non-null once the user refresh on start has come back.
        waitFor(() -> User.getInstance().headimgurl != null);
        click(main, R.id.btn_mine);
        waitFor(() -> imageWidth(main, R.id.mine_head) == 32); // the backend's avatar, not the 24 px placeholder
        assertEquals(DEMO_PHONE, text(main, R.id.tv_phone));
        // Quitting opens login and clears the stored user.
        click(main, R.id.btn_quit);
        expect(LoginActivity.class);
        assertLoggedOut();
        // the home screen closed, its mine tab no longer takes the login's posts
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        assertTrue(EventBus.getDefault().isRegistered(mine));
        // Driving the controller through pause, stop and destroy unregisters the fragment; the
        // logout alone left it registered.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(mine));

        login(DEMO_PHONE);
        // The token is changed under the store's lock, so the next request carries a token the
        // backend no longer accepts.
        synchronized (store()) {
            store().users.get(DEMO_PHONE).token = "stale";
        }
        click(mineTab(), R.id.layout_message);
        start(expect(MessageActivity.class));
        expect(LoginActivity.class);
        // The refused token ends in a logout, this toast and the login screen.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertLoggedOut();
    }

    @Test
    public void shareWaitsForTheInfoThenGivesItToTheShareSheet() throws Exception {
        login(DEMO_PHONE);
        // The last shown sheet is cleared so the wait below sees only this test's sheet.
        OnekeyShare.lastShown = null;
        MainActivity main = mineTab();
        click(main, R.id.layout_share);
        // A tap before the share info has loaded gives the initialising toast and no sheet.
        assertEquals("分享参数初始化中！", ShadowToast.getTextOfLatestToast());
        // Taps again on each poll until a sheet is shown, since the info arrives asynchronously.
        waitFor(() -> {
            click(main, R.id.layout_share);
            return OnekeyShare.lastShown != null;
        });
        Platform.ShareParams shared = OnekeyShare.lastShown.getShareParams();
        assertEquals(store().share.get("title"), shared.get("title"));
        assertEquals(store().share.get("content"), shared.get("text"));
        // The image URL only has to end with the store's img value.
        assertTrue(((String) shared.get("imageUrl")).endsWith(store().share.get("img")));
        assertEquals(Platform.SHARE_WEBPAGE, shared.get("shareType"));
    }

    @Test
    public void insuranceTileToastsForAUserAndOpensLoginForAGuest() throws Exception {
        // As a guest, the tile opens login.
        click(start(MainActivity.class, null), R.id.layout_insurance);
        expect(LoginActivity.class);
        login(DEMO_PHONE);
        // Once logged in, the same tile only shows a toast.
        click(start(MainActivity.class, null), R.id.layout_insurance);
        assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
    }

    /** Types into the login screen, taps log in and returns the toast it shows. */
    private static String loginToast(LoginActivity login, String phone, String password) throws Exception {
        // Reset so that the toast read back belongs to this attempt.
        ShadowToast.reset();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login_login);
        return waitForToast();
    }

    /**
     * Logs in and requires the main screen to open with User holding the phone; unlike loginToast,
     * it fails the test if the login is refused.
     */
    private static void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login_login);
        expect(MainActivity.class);
        assertEquals(phone, User.getInstance().phone);
    }

    /** The mine tab's settings row. */
    private static AccountSetActivity accountSet(MainActivity main) throws Exception {
        click(main, R.id.layout_set);
        return start(expect(AccountSetActivity.class));
    }

    /** Main with the mine tab shown (the tab's fragment transaction run). */
    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btn_mine);
        // Runs the tab's transaction at once, so the caller can find the fragment's views straight
        // away.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /**
     * Takes the next started Intent and asserts that it targets the given class. The Intent is
     * returned so callers can read its extras or start it.
     */
    private static Intent expect(Class<?> next) throws Exception {
        Intent started = waitForStarted();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Returns the width of the ImageView's bitmap, or -1 while it holds no BitmapDrawable, for
     * example before an image has loaded.
     */
    private static int imageWidth(Activity activity, int id) {
        Drawable image = ((ImageView) activity.findViewById(id)).getDrawable();
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getWidth() : -1;
    }

    /**
     * Logged out means no user JSON under the "user" key of the "user" preferences, and an
     * in-memory userType of 0.
     */
    private static void assertLoggedOut() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user", null));
        assertEquals(0, User.getInstance().userType);
    }
}
