/*
 * Robolectric test of UpdatePwdActivity against a SchoolServer, with the account's phone number
 * set on the app bean and no token stored. The submit helper fills the old password, then the same
 * new password into both new fields, clicks confirm and idles up to ten times until the activity
 * finishes. A wrong old password leaves the screen open; the seed account's right one closes it.
 */
package com.dalderen.teacher.ui.login.updatepwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolServer;

/** Changing the teacher's password on its screen: a wrong old password keeps the screen, the right one closes it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // Cleared so a service object left over from an earlier test is not reused.
        ApiManager.openApiService = null;
        // The phone number set here names the account whose password is changed.
        MainApplication.Companion.requireInstance().getAppBean().setMobile_phone("13800000001");
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private void submit(UpdatePwdActivity activity, String oldPassword, String newPassword) {
        ((EditText) activity.findViewById(R.id.old_pwd_et)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.pwd_et)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.affirm_pwd_et)).setText(newPassword);
        activity.findViewById(R.id.confirm_btn).performClick();
        // Stops early once the activity is finishing; a refusal uses all ten idles, and the
        // caller's assertion decides the outcome.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) AppRunner.idle();
    }

    @Test
    public void theRightOldPasswordChangesItAndClosesTheScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UpdatePwdActivity.class);
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class, intent).setup().get();
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        submit(activity, "wrong-old", "newpass456");
        assertFalse(activity.isFinishing());

        // The same screen, still open after the refusal, is reused with the account's current
        // password.
        submit(activity, "teacher123", "newpass456");
        assertTrue(activity.isFinishing());
    }
}
