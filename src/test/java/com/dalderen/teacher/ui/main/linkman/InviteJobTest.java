/*
 * Checks the staff invitation screen against a SchoolServer started for each test, reading the
 * invitation the server holds for the teacher through TeacherFunctionEndpoints. The one test loads
 * the screen and compares its link text with the server's key. It then renews the key through a
 * confirm dialog and extends the validity, each time waiting until the screen and the server
 * agree.
 */
package com.dalderen.teacher.ui.main.linkman;

import static com.dalderen.teacher.ui.main.linkman.ContactsJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiManager;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher's invitation for new staff: its key as a link and QR code, a new key, a longer validity. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    /**
     * The link caption, a newline and the address prefix; the key is appended to form the full
     * link text.
     */
    private static final String LINK = "链接\nhttps://h5.example/register/register.html?regKey=";
    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private String serverKey() {
        // Element 0 of the stored array is the key; element 1 is the validity time, which the test
        // overwrites.
        return TeacherFunctionEndpoints.of(server).invites.get(SchoolData.TEACHER_ID)[0];
    }

    /** Taps the button of the open confirm dialog that reads label. */
    private static void tapDialog(String label) {
        // The dialog's button row is found by position, as the second child of the content root's
        // first child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Matches on the button's text, so the order of the buttons does not matter.
            if (label.equals(((TextView) buttons.getChildAt(i)).getText().toString())) buttons.getChildAt(i).performClick();
        }
    }

    @Test
    public void theInviteShowsItsKeyAndOnlyAConfirmedRenewalReplacesIt() throws Exception {
        TeacheerInviteActivity invite = Robolectric.buildActivity(TeacheerInviteActivity.class).setup().get();
        TextView link = invite.findViewById(R.id.tv_link);
        // A non-null regKey means the invitation has loaded.
        await(() -> invite.regKey != null);
        String first = serverKey();
        assertEquals(LINK + first, link.getText().toString());
        assertNotNull(invite.qrBitmap);

        invite.findViewById(R.id.ll_res).performClick();
        tapDialog("取消");
        // A condition that is never true makes await run its full five seconds, time for any
        // request to answer before the key is checked as unchanged.
        await(() -> false);   // no request: nothing comes
        assertEquals(first, invite.regKey);

        invite.findViewById(R.id.ll_res).performClick();
        tapDialog("确定");
        // Only the confirmed renewal changes the key, on the screen and on the server.
        await(() -> !first.equals(invite.regKey));
        assertNotEquals(first, serverKey());
        assertEquals(LINK + serverKey(), link.getText().toString());

        String[] key = TeacherFunctionEndpoints.of(server).invites.get(SchoolData.TEACHER_ID);
        // The server-held time is set to a known value, so the change made by the extension can be
        // detected.
        key[1] = "2026-01-01 00:00:00";
        invite.findViewById(R.id.ll_time).performClick();
        TextView time = invite.findViewById(R.id.tv_time);
        // Waits until the server's time has moved and the label shows the new value.
        await(() -> !key[1].startsWith("2026-01-01") && time.getText().toString().equals("有效时间：" + key[1]));
        assertEquals("有效时间：" + key[1], time.getText().toString());
        // Extending the validity leaves the link showing the same key.
        assertEquals(LINK + serverKey(), link.getText().toString());
    }
}
