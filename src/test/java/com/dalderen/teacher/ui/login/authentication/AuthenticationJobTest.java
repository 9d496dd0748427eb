/*
 * Robolectric test of the teacher's identity check followed by setting a new password, with the
 * seed teacher's token stored by TeacherScreens.startAsTeacher. The confirm helper clears toasts,
 * clicks confirm and waits until either a toast appears or an activity starts, so one helper
 * serves both a refusal and a success. A wrong card number must give a toast and no new page. The
 * right one opens SetPasswordActivity, where matching passwords produce 设置成功 and the server's
 * stored hash equals SchoolData.md5 of the new password.
 */
package com.dalderen.teacher.ui.login.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher proves who they are (name and identity card number), then sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobTest {

    /**
     * The account's phone number, handed to the identity page as its phone extra.
     */
    private static final String PHONE = "13800000001";
    private SchoolServer server;

    @Before
    public void startServer() {
        server = com.dalderen.teacher.TeacherScreens.INSTANCE.startAsTeacher();
        // Cleared so a service object left over from an earlier test is not reused.
        ApiManager.openApiService = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /** The words of the latest toast (the toast helper shows them on its own text view). */
    private static String toast() {
        // Null when no toast has been shown since the last reset.
        if (ShadowToast.getLatestToast() == null) return null;
        return AppRunner.textOf(ShadowToast.getLatestToast().getView());
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void confirm(Activity activity) {
        // Resetting first makes sure the toast found afterwards comes from this click, not the
        // previous one.
        ShadowToast.reset();
        activity.findViewById(R.id.confirm_btn).performClick();
        AppRunner.awaitAnswer(() -> ShadowToast.getLatestToast() != null
                || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void aWrongIdentityIsRefusedAndTheRightOneLeadsToANewPassword() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AuthenticationActivity.class).putExtra("phone", PHONE);
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        fill(auth, R.id.name_et, "李明");
        fill(auth, R.id.id_card_et, "110101199001019999");
        confirm(auth);
        assertEquals("姓名或证件号码不正确", toast());
        // peek leaves the queue as it is; null means the refusal started no page.
        assertNull(shadowOf(auth).peekNextStartedActivity());

        fill(auth, R.id.id_card_et, "110101199001011234");
        confirm(auth);
        // get pops the intent, which is then used to build the password page.
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        fill(setPassword, R.id.pwd1_et, "sunny2026");
        fill(setPassword, R.id.pwd2_et, "sunny2026");
        confirm(setPassword);
        assertEquals("设置成功", toast());
        // Checks the hash the server stored rather than the screen, so the new password is known
        // to have reached the account.
        assertEquals(SchoolData.md5("sunny2026"), server.data.passwordHash(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }
}
