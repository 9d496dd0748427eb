/*
 * Checks CommonUtils helpers under Robolectric. The login flag is read and written through the
 * same IsLogin key SpUtils uses; logout clears the flag, the token and the in-memory user id
 * together; and the role check reads CommonUserType. The remaining tests cover password
 * validation, query-string parsing and version comparison, which need only their inputs and, for
 * validation, an activity.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.core.MainApplication;

/**
 * The login flag the token handling clears (ErrorHandler) is the "IsLogin" value MainActivity
 * reads at start, and the role it opens; the new-password rule; a menu link's parameters; the update check's version order.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void loginFlagIsTheStoredIsLogin() {
        // Nothing is stored yet in the test's fresh preferences, so the flag reads false.
        assertFalse(CommonUtils.isLoggedIn());
        SpUtils.putValue("IsLogin", true);
        assertTrue(CommonUtils.isLoggedIn());

        CommonUtils.setLoggedIn(false);
        // Read back with a default of true, so false proves setLoggedIn wrote the key rather than
        // leaving it unset.
        assertFalse((Boolean) SpUtils.getValue("IsLogin", true));
    }

    @Test
    public void logoutEndsTheSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.setLoggedIn(true);
        SpUtils.saveToken("t-1");
        // Set on the app bean so the check below shows logout also resets in-memory user data, to
        // 0.
        MainApplication.getInstance().getAppBean().setUser_id(7);

        CommonUtils.logout(activity);
        assertFalse(CommonUtils.isLoggedIn());
        // After logout the token reads as an empty string, not null.
        assertEquals("", SpUtils.getToken());
        assertEquals(0, MainApplication.getInstance().getAppBean().getUser_id());
    }

    @Test
    public void onlyTheTeacherRoleIsNotAParent() {
        // Only two role values are exercised: the teacher one gives false and the parent one gives
        // true.
        SpUtils.putValue("CommonUserType", "YYTTeacherRole");
        assertFalse(CommonUtils.isParentRole());
        SpUtils.putValue("CommonUserType", "YYTParentRole");
        assertTrue(CommonUtils.isParentRole());
    }

    @Test
    public void newPasswordRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = "13800000001";
        // Passing case: equal entries, eight characters mixing letters and digits, not containing
        // the phone number.
        assertTrue(CommonUtils.validatePassword(activity, "abc12345", "abc12345", phone));
        // Each case below breaks one rule: entries differ, only six characters, letters only,
        // contains the phone number, contains a space.
        assertFalse(CommonUtils.validatePassword(activity, "abc12345", "abc12346", phone));
        assertFalse(CommonUtils.validatePassword(activity, "abc123", "abc123", phone));
        assertFalse(CommonUtils.validatePassword(activity, "abcdefgh", "abcdefgh", phone));
        assertFalse(CommonUtils.validatePassword(activity, "a13800000001", "a13800000001", phone));
        assertFalse(CommonUtils.validatePassword(activity, "abc 12345", "abc 12345", phone));
    }

    @Test
    public void linkParametersAreDecodedAndTheLastOneWins() {
        // isHead appears twice and the later 0 replaces 1; the name is percent-decoded as UTF-8;
        // empty= gives an empty value; the #top fragment is not part of the last value.
        HashMap<String, String> params = CommonUtils.parseUrlParams(
                "https://h5.example/page?isHead=1&name=%E5%BC%A0%E4%B8%89&empty=&isHead=0#top");
        assertEquals("0", params.get("isHead"));
        assertEquals("张三", params.get("name"));
        assertEquals("", params.get("empty"));
        // Three distinct keys, so the repeated isHead added no entry.
        assertEquals(3, params.size());
        // A URL without a query gives an empty map, not null.
        assertTrue(CommonUtils.parseUrlParams("https://h5.example/page").isEmpty());
    }

    @Test
    public void serverVersionIsComparedPartByPart() {
        // The cases are built from the build's own version name, so they hold whatever it is: the
        // same string and an empty one are not newer, and one extra .1 part is.
        String installed = CommonUtils.getAppVersionName();
        assertFalse(CommonUtils.isNewerThanAppVersion(installed));
        assertFalse(CommonUtils.isNewerThanAppVersion(""));
        assertTrue(CommonUtils.isNewerThanAppVersion(installed + ".1"));
        // Parts are compared from the left, so 99.0 wins on its first part whenever the installed
        // major version is below 99.
        assertTrue(CommonUtils.isNewerThanAppVersion("99.0"));
    }
}
