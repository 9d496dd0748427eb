/*
 * Runs the memo screens in Robolectric against a local school server, signed in as the teacher
 * account. The test loads the teacher's list and opens the add form from the list's right-hand
 * text button. It submits the form once without a title and once with one, then checks the
 * server's stored memos and the list's adapter after each attempt. Each test gets a new server and
 * API client, and the After step clears the server property and the client so the next test starts
 * from nothing.
 */
package com.demo.module_yyt_public.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The memo book: the teacher's list, a memo added from it (the empty title refused first), the list reloaded. */
@RunWith(RobolectricTestRunner.class)
public class MemoJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        // The client is reset after the server starts, so a client built for an earlier server is
        // not reused. The token and user id are stored before any screen is built, because the
        // screens request data as soon as they are set up.
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void theTeacherAddsAMemoAndSeesItInTheList() {
        // The intent /yyt_public/function/MemoListActivity gives (the module's route table is not built yet).
        MemoListActivity list = Robolectric.buildActivity(MemoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemoListActivity.class)).setup().get();
        // The adapter is still null when the screen is set up, so waiting for it to be set waits
        // for the first load. The seeded data gives the teacher two memos.
        AppRunner.awaitAnswer(() -> list.adapter != null);
        assertEquals(2, list.adapter.getItemCount());
        assertFalse(list.findViewById(R.id.right_img).isShown());   // no blank square beside 新增

        list.findViewById(R.id.right_tv).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddMemoActivity form = Robolectric.buildActivity(AddMemoActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.content)).setText("周三下午第二节");
        // Here the content is filled but the title is empty. The form must stay open and the
        // server must still hold two memos, so the refused form stores nothing.
        form.findViewById(R.id.submit_btn).performClick();
        AppRunner.idle();
        assertFalse(form.isFinishing());
        assertEquals(2, FeesAndDiskEndpoints.current.memos.size());

        ((EditText) form.findViewById(R.id.title)).setText("教研会");
        form.findViewById(R.id.submit_btn).performClick();
        // The form finishing and the list reloading to three rows are separate events, so the wait
        // needs both. The memo just added is expected first in the list.
        AppRunner.awaitAnswer(() -> form.isFinishing() && list.adapter.getItemCount() == 3);
        assertTrue(form.isFinishing());
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("教研会", list.adapter.dataList.get(0).getTitle());
    }
}
