/*
 * Robolectric tests of the system message screen and the visitor notice screen against a
 * SchoolServer started before each test. startServer puts the server's base address in the
 * xbkz.server property, sets ApiManager's three cached services to null, and stores a teacher's
 * token and the school id; stopServer clears the property and stops the server. Every step that
 * waits on a server answer goes through await. unread reads the screen's own message list to check
 * the read state after each action.
 */
package com.dalderen.teacher.ui.main.function.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MessageListBean;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.api.ApiManager;
import app.core.MainApplication;
import app.task.Router;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher reads system messages (one, then all; then deletes all) and the school's visitor notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // Null is set after the property, so no service left from an earlier test stays in place
        // for this one.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Polls at most 250 times, 20 ms apart, running the main looper's queued tasks after each
     * sleep, so it gives up after about 5 seconds. It returns without failing and leaves the
     * assertions that follow to report a timeout; a condition already true returns before any
     * sleep.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Keeps the titles whose isRead is 0, in the screen's list order. messages must be non-null,
     * which is why the first wait checks it before its size.
     */
    private static List<String> unread(SystemMsgActivity screen) {
        return screen.messages.stream().filter(m -> m.getIsRead() == 0).map(MessageListBean.DataBean.ListBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void systemMessagesAreReadOneThenAllAndDeleted() {
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> screen.messages != null && screen.messages.size() == 3);
        assertEquals(List.of("新功能上线", "账号安全提醒"), unread(screen));

        ScreenText.row(ScreenText.find(screen, "账号安全提醒")).performClick();
        await(() -> unread(screen).size() == 1);
        assertEquals(List.of("新功能上线"), unread(screen));
        // This check reads the server's seeded list, so it shows the read reached the server and
        // not only the screen.
        assertEquals(1, TeacherFunctionEndpoints.of(server).systemMessages.get(1).isRead);

        screen.findViewById(R.id.right_img).performClick();
        screen.popupWindow.getContentView().findViewById(R.id.all_read_btn).performClick();
        assertEquals("是否将全部未读信息标记为已读？", ((TextView) screen.dialog.findViewById(R.id.dialog_title)).getText().toString());
        screen.dialog.findViewById(R.id.msg_submit_btn).performClick();
        // Waiting on the size as well as the unread list makes sure all three messages are still
        // shown after they are marked read.
        await(() -> unread(screen).isEmpty() && screen.messages.size() == 3);
        assertEquals(List.of(), unread(screen));

        // The popup and dialog from the mark-all-read step are reused: the delete button is
        // clicked without opening the menu again, and screen.dialog then holds the delete
        // confirmation.
        screen.popupWindow.getContentView().findViewById(R.id.all_del_btn).performClick();
        screen.dialog.findViewById(R.id.msg_submit_btn).performClick();
        await(() -> screen.emptyLl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(0, TeacherFunctionEndpoints.of(server).systemMessages.size());
    }

    @Test
    public void visitorNoticesOpenTheVisitorAndLoadingPastTheEndKeepsTheList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/yyt_teacher/function/VisitorsMsgActivity").navigation(home);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(VisitorsMsgActivity.class.getName(), menu.getComponent().getClassName());
        // The controller is kept so the page can be paused, stopped and destroyed at the end of
        // the test.
        org.robolectric.android.controller.ActivityController<VisitorsMsgActivity> page = Robolectric.buildActivity(VisitorsMsgActivity.class, menu).setup();
        VisitorsMsgActivity screen = page.get();
        await(() -> screen.list != null && screen.list.size() == 4);
        View waiting = ScreenText.row(ScreenText.find(screen, "刘洋提交的访客申请等待通过"));
        assertEquals("待审核", ((TextView) waiting.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("已通过", ((TextView) ScreenText.row(ScreenText.find(screen, "赵磊提交的访客申请等待通过")).findViewById(R.id.btn_submit)).getText().toString());

        // The list ends at 4: the next page is empty and leaves the rows as they are.
        VisitorsMsgAdapter shown = screen.adapter;
        // The scroll listener is called directly with the idle state to ask for the next page. An
        // empty page changes nothing on screen, so the test waits a fixed 600 ms of wall time
        // instead of a condition. page moving to 2 shows the load was asked for, and the same
        // adapter still holding four rows shows the list was not replaced.
        screen.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        long until = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(2, screen.page);
        assertEquals(4, screen.list.size());
        assertEquals(shown, screen.adapter);

        waiting.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitorsManagerDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));
        assertEquals(1, open.getIntExtra("status", 0));
        page.pause().stop().destroy();
    }
}
