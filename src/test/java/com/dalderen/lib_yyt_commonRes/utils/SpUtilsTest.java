/*
 * Runs under Robolectric, where the application is MyApplication. The test writes login state
 * through SpUtils and SpUtil and reads it back through SpUtils, SpUtil and SpCache, showing the
 * three helpers see the same stored values.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.SpCache;
import app.core.MainApplication;

/** The login state MainActivity reads at start ("IsLogin", "CommonUserType") and the stored token. */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void loginStateIsSharedByEveryStoreName() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApplication);
        assertTrue(MainApplication.getInstance() instanceof MyApplication);
        // a fresh install is logged out
        assertFalse((Boolean) SpUtils.getValue("IsLogin", false));

        SpUtils.putValue("IsLogin", true);
        // Written through SpUtil but read below through SpUtils, so any split between the stores
        // fails here.
        SpUtil.putValue("CommonUserType", "YYTTeacherRole");
        SpUtils.saveToken("t-1");
        SpUtils.setCustomerId(42);

        assertTrue((Boolean) SpUtil.getValue("IsLogin", false));
        assertTrue((Boolean) SpCache.getPref("IsLogin", false));
        assertEquals("YYTTeacherRole", SpUtils.get("CommonUserType", ""));
        assertEquals("t-1", SpUtils.getToken());
        assertEquals(42, SpUtils.getCustomerId());

        // logout as the screens do it
        SpUtils.put("IsLogin", false);
        // Logout stores an empty token rather than removing it, and SpUtil reads that same empty
        // value.
        SpUtils.saveToken("");
        SpUtils.setCustomerId(0);
        // Default true, so false means the key really holds false.
        assertFalse((Boolean) SpUtils.getValue("IsLogin", true));
        assertEquals("", SpUtil.getToken());
    }
}
