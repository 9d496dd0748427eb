/*
 * Robolectric tests of the notice form in AddNewNotificationActivity and its receiver picker,
 * SelectObjActivity, against a SchoolServer. startServer points the app at the server, stores a
 * teacher's token and caches two classes in the app bean. Each test opens the form through
 * openPage, and stopServer destroys that page before stopping the server. A pick made on the
 * select page comes back to the form as a result intent that the test hands over itself. await
 * waits on server answers, and labels reads the picker's tree rows as one string.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher writes a notice, picks the class on the select-object page and sends it. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoticeScreenTest {

    private SchoolServer server;
    /** The form's fragment listens on the app's one EventBus: the page is closed after each test. */
    private org.robolectric.android.controller.ActivityController<AddNewNotificationActivity> page;

    /**
     * Every test has to call this, because stopServer destroys page with no null check.
     */
    private AddNewNotificationActivity openPage() {
        page = Robolectric.buildActivity(AddNewNotificationActivity.class).setup();
        return page.get();
    }

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        List<SchoolClassBean.DataBean> classes = new ArrayList<>();
        // The picker's class list shows these two cached classes; the first test ticks 向日葵班, whose
        // id is SchoolData.CLASS_ID.
        for (Object[] row : new Object[][]{{SchoolData.CLASS_ID, "向日葵班"}, {2002, "月亮班"}}) {
            SchoolClassBean.DataBean bean = new SchoolClassBean.DataBean();
            bean.setId((int) row[0]);
            bean.setClassName((String) row[1]);
            classes.add(bean);
        }
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        MainApplication.Companion.requireInstance().getAppBean().setSchoolClassList(classes);
    }

    @After
    public void stopServer() {
        page.pause().stop().destroy();
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * The same polling as the other job tests use: at most 250 rounds of 20 ms, idling the main
     * looper each round, returning quietly after about 5 seconds.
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

    @Test
    public void aNoticeIsSentToTheClassPicked() {
        AddNewNotificationActivity screen = openPage();
        TeacherFunctionEndpoints notices = TeacherFunctionEndpoints.of(server);
        // The server's notice count is read before anything is sent, so the test can show that the
        // first, refused send adds nothing.
        int seeded = notices.notices.size();
        ((EditText) screen.findViewById(R.id.msg_title)).setText("元旦放假通知");
        ((EditText) screen.findViewById(R.id.msg_content)).setText("1月1日放假一天");
        // No class picked yet: the form stays and nothing is sent.
        screen.findViewById(R.id.right_tv).performClick();
        // A send that never happens leaves no condition to wait on, so the test waits 500 ms of
        // wall time and then checks the count.
        long until = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(seeded, notices.notices.size());

        screen.findViewById(R.id.add_btn2).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectObjActivity.class.getName(), pick.getComponent().getClassName());
        SelectObjActivity select = Robolectric.buildActivity(SelectObjActivity.class, pick).setup().get();
        await(() -> select.deptAdapter != null);
        // labels gives the tree rows in adapter order: 全部 is row 0, 教学部 row 1 and 后勤部 row 2.
        assertEquals("全部 教学部 后勤部", labels(select));

        select.findViewById(R.id.btn_ll1).performClick();
        // Clicking the row's item_img ticks the class; right_tv then confirms and finishes the
        // picker.
        ScreenText.row(ScreenText.find(select, "向日葵班")).findViewById(R.id.item_img).performClick();
        select.findViewById(R.id.right_tv).performClick();
        assertTrue(select.isFinishing());
        // The two activities are built separately, so Robolectric does not pass the picker's
        // result back. The test hands the picker's result intent to the form itself, with request
        // code 100.
        shadowOf(screen).receiveResult(pick, 100, shadowOf(select).getResultIntent());

        screen.findViewById(R.id.right_tv).performClick();
        await(() -> screen.isFinishing());
        // The test expects the new notice at index 0 of the server's list, carrying only the
        // picked class's id.
        assertEquals("元旦放假通知", notices.notices.get(0).title);
        assertEquals(List.of(SchoolData.CLASS_ID), notices.notices.get(0).classIds);
    }

    /** In department mode a department's id goes out with its parent's; the page leaves out the tree's root (8888). */
    @Test
    public void aDepartmentPickedInTheTreeIsSentWithoutTheRoot() {
        AddNewNotificationActivity screen = openPage();
        ((EditText) screen.findViewById(R.id.msg_title)).setText("后勤检查");
        ((EditText) screen.findViewById(R.id.msg_content)).setText("周五检查厨房");
        screen.findViewById(R.id.add_btn2).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectObjActivity select = Robolectric.buildActivity(SelectObjActivity.class, pick).setup().get();
        await(() -> select.deptAdapter != null);
        // getView builds row 2, 后勤部, straight from the adapter without laying out the tree, and
        // the test clicks select_btn on that view.
        android.view.View row = select.deptAdapter.getView(2, null, select.treeView);
        assertEquals("后勤部", ((android.widget.TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.findViewById(R.id.select_btn).performClick();
        select.findViewById(R.id.right_tv).performClick();
        shadowOf(screen).receiveResult(pick, 100, shadowOf(select).getResultIntent());

        screen.findViewById(R.id.right_tv).performClick();
        await(() -> screen.isFinishing());
        assertEquals(List.of(11), TeacherFunctionEndpoints.of(server).notices.get(0).classIds);
    }

    /** A send the school refuses, or that can't reach it, closes the 发送中 dialog and keeps the form open to send again. */
    @Test
    public void aFailedSendKeepsTheFormOpen() {
        AddNewNotificationActivity screen = openPage();
        // The fragment in fragment_fl holds the form's state. The test sets the receivers and the
        // vote on it directly instead of going through the picker.
        AddNoticeFragment form = (AddNoticeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_fl);
        ((EditText) screen.findViewById(R.id.msg_title)).setText("活动投票");
        ((EditText) screen.findViewById(R.id.msg_content)).setText("请家长投票");
        form.selectedClasses = new ArrayList<>(List.of(SchoolData.CLASS_ID));
        form.voteTitle = "周五活动去哪里";
        form.voteList = new ArrayList<>(List.of("公园"));   // one option: the school refuses the vote
        // The toast count is taken first so the wait can tell a new toast from an older one. The
        // wait also ends early if the page finishes.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.right_tv).performClick();
        await(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
        assertFalse(screen.isFinishing());
        assertEquals("投票至少需要标题和两个选项", AppRunner.textOf(ShadowToast.getLatestToast().getView()));

        // With the server stopped, the next send cannot connect. loadingDialog must show right
        // after the click and hide once the failure comes back, while the form stays open.
        server.stop();
        screen.findViewById(R.id.right_tv).performClick();
        assertTrue(form.loadingDialog.isShowing());
        await(() -> !form.loadingDialog.isShowing());
        assertFalse(form.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
    }

    /**
     * Joins each adapter item's Node label with single spaces and no space before item 0; for the
     * seeded tree this gives 全部 教学部 后勤部.
     */
    private static String labels(SelectObjActivity select) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < select.deptAdapter.getCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((com.dalderen.lib_yyt_commonRes.base.Node) select.deptAdapter.getItem(i)).getLabel());
        }
        return out.toString();
    }
}
