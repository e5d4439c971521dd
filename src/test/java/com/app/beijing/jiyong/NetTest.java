/*
 * Checks three pieces that every network call relies on. JsonResponseParser turns a reply body
 * into a NetResult. User keeps the stored login across a recreated application object until logOut
 * clears it. ViewHelper checks typed phone numbers and passwords. The persistence test rebuilds
 * MyApplication on the same base context through restartApplication, so whatever User loads at
 * start is read back from storage and not taken from memory.
 */
package com.app.beijing.jiyong;

import android.app.Application;
import android.content.Context;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.base.MyApplication;
import com.app.beijing.jiyong.model.JsonResponseParser;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ViewHelper;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under every request: reply parsing, the stored user, the input formats. */
public class NetTest extends ScreenTestBase {

    /**
     * Gson needs a TypeToken subclass to keep the generic argument; NetResult.class alone would
     * erase User and leave data untyped.
     */
    private static final Type USER_RESULT = new TypeToken<NetResult<User>>() {
    }.getType();

    @Test
    public void parserReadsAFittingReplyCutsAtDataAndWrapsRawText() {
        JsonResponseParser parser = new JsonResponseParser();
        // A well-formed reply: code and msg are read, and data comes back as a User instance.
        NetResult<?> fits = (NetResult<?>) parser.parse(USER_RESULT, NetResult.class,
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"phone\":\"13800000000\"}}");
        assertEquals(0, fits.getCode());
        assertEquals("13800000000", ((User) fits.getData()).phone);

        // When data does not fit the User shape, here an empty string, code and msg still come
        // through and data is left null instead of the whole parse failing.
        NetResult<?> cut = (NetResult<?>) parser.parse(USER_RESULT, NetResult.class,
                "{\"code\":301,\"msg\":\"token invalid\",\"data\":\"\"}");
        assertEquals(301, cut.getCode());
        assertEquals("token invalid", cut.getMsg());
        assertNull(cut.getData());

        // A body that is not JSON at all is not rejected: the whole text is returned as data.
        NetResult<?> raw = (NetResult<?>) parser.parse(USER_RESULT, NetResult.class, "Bad Gateway");
        assertEquals("Bad Gateway", raw.getData());
    }

    @Test
    public void theStoredUserSurvivesANewApplicationUntilLogOut() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.phone = DEMO_PHONE;
        user.token = "t1";
        User.saveUser(user, app);

        // getInstance must now be a new object loaded from what saveUser stored, with userType set
        // to 1.
        restartApplication(app);
        assertNotSame(user, User.getInstance());
        assertEquals(1, User.getInstance().userType);
        assertEquals("t1", User.getInstance().token);

        // logOut also sends the user to LoginActivity; after another restart the stored state is
        // gone, with type 0 and no token.
        User.logOut(app);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        restartApplication(app);
        assertEquals(0, User.getInstance().userType);
        assertNull(User.getInstance().token);
    }

    /**
     * attach is not public API, so it is called reflectively; the new application gets the
     * existing base context, so it reads the same storage.
     */
    private static void restartApplication(Application app) {
        MyApplication fresh = new MyApplication();
        ReflectionHelpers.callInstanceMethod(fresh, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        fresh.onCreate();
    }

    @Test
    public void phoneAndPasswordFormats() {
        // Only the first phone passes: the others are one digit short, start with a digit other
        // than 1, or contain a letter. Six-character passwords pass, while five characters,
        // seventeen characters or a space fail.
        assertTrue(ViewHelper.isPhoneValid("13800000000"));
        assertFalse(ViewHelper.isPhoneValid("1380000000"));
        assertFalse(ViewHelper.isPhoneValid("23800000000"));
        assertFalse(ViewHelper.isPhoneValid("1380000000a"));
        assertTrue(ViewHelper.isPasswordValid("abc123"));
        assertFalse(ViewHelper.isPasswordValid("abc12"));
        assertFalse(ViewHelper.isPasswordValid("abcdefgh123456789"));
        assertFalse(ViewHelper.isPasswordValid("abc 123"));
    }
}
