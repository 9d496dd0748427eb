/*
 * Robolectric tests of the parent's notification list and its details screen, against a server
 * AppRunner starts per test with the school and user ids in AppBean. Screen state is read by
 * walking visible views (await, collect, row), server state through TeacherFunctionEndpoints'
 * notice list via notice(). The first test checks which notices reach the parent, opens one by its
 * row and checks that only that notice now has the parent among its readers. The others check the
 * unread dot's look per row and the list's title bar.
 */
package com.dalderen.family.ui.main.index.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/** Reading notifications: the parent's list, then one opened and so marked read. */
@RunWith(RobolectricTestRunner.class)
public class MsgNotificationActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        appBean.setUser_id(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    @Test
    public void theParentReadsANotification() {
        MsgNotificationActivity list = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        // The health check text is the wait target; once it shows, the rest of the loaded list is
        // in the same snapshot.
        List<String> texts = await(list, "本周五上午进行年度体检，请勿迟到。");
        // the teacher's notice to the child's class (TeacherFunctionEndpoints' one list) reaches the parent; a department's does not
        assertTrue(texts.toString(), texts.contains("明天有雨，请给孩子带好雨具"));
        assertFalse(texts.toString(), texts.contains("周三下午三点在会议室开教研会"));

        // The newest first: the rain gear, then the health check, which opens its page.
        RecyclerView rows = list.findViewById(com.dalderen.family.R.id.rect_view);
        View row = rows.getLayoutManager().findViewByPosition(2);   // below the refresh header and the rain gear
        row.performClick();
        // performClick only records the started intent; it is taken here and checked to target the
        // details activity.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgNotificationDetalActivity.class.getName(), next.getComponent().getClassName());
        MsgNotificationDetalActivity detail = Robolectric.buildActivity(MsgNotificationDetalActivity.class, next).setup().get();
        // The details screen loads its own data, so its text is polled too.
        List<String> shown = await(detail, "本周五上午进行年度体检，请勿迟到。");
        assertTrue(shown.contains("2026-09-10 10:30:00"));
        assertFalse(shown.toString(), shown.contains("提交"));   // a plain notice has no vote to submit
        // Opening the health check added the parent's id to that notice's readers on the server,
        // while a notice not opened stays without it, so the read mark is per notice.
        assertTrue(notice("体检安排").readers.contains(SchoolData.PARENT_ID));
        assertFalse(notice("秋季开学通知").readers.contains(SchoolData.PARENT_ID));
    }

    /**
     * Finds a notice by title in the server's list; get() throws if no notice has that title,
     * failing the test.
     */
    private TeacherFunctionEndpoints.Notice notice(String title) {
        return TeacherFunctionEndpoints.of(server).notices.stream().filter(n -> n.title.equals(title)).findFirst().get();
    }

    /**
     * Up to 20 rounds of idling and rescanning the window, ending early once text appears; the
     * last scan is returned either way.
     */
    private static List<String> await(Activity activity, String text) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 20 && !texts.contains(text); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // Anything not VISIBLE is dropped together with its subtree, so only text a user could see
        // is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void anUnreadNoticeShowsARedDotAndAReadOneNone() {
        // The health check is marked read on the server before the list loads, as opening it would
        // have done.
        notice("体检安排").readers.add(SchoolData.PARENT_ID);   // as after opening it
        MsgNotificationActivity list = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        await(list, "本周五上午进行年度体检，请勿迟到。");
        // The rain gear notice has not been read in this test, so its row's action view should
        // show.
        View dot = row(list, "明天有雨，请给孩子带好雨具").findViewById(com.dalderen.family.R.id.action);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertNotNull(dot.getBackground());   // drawn, not an empty view
        // Equal, non-zero width and height: the view was laid out with a square size.
        assertTrue(dot.getWidth() > 0 && dot.getWidth() == dot.getHeight());   // a dot, not a bar across the row
        // The read notice's marker is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, row(list, "本周五上午进行年度体检，请勿迟到。").findViewById(com.dalderen.family.R.id.action).getVisibility());
    }

    /**
     * Searches only the RecyclerView's attached children, so a row never laid out is not found;
     * the first row whose item_content matches is returned, and none matching throws an
     * AssertionError naming the text.
     */
    private static View row(Activity list, String content) {
        RecyclerView rows = list.findViewById(com.dalderen.family.R.id.rect_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(com.dalderen.family.R.id.item_content);
            if (text != null && text.getText().toString().equals(content)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + content);
    }

    @Test
    public void theListHasABackBesideItsTitle() {
        MsgNotificationActivity list = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        // Lets startup work settle before the title bar's views are measured.
        AppRunner.idle();
        View back = list.findViewById(com.dalderen.family.R.id.left_img);
        View title = list.findViewById(com.dalderen.family.R.id.title_tv);
        assertTrue(back.isShown());
        assertNotNull(((android.widget.ImageView) back).getDrawable());
        // A non-zero height equal to the title's and the same top: the back icon sits on the
        // title's line.
        assertTrue(back.getHeight() > 0 && back.getHeight() == title.getHeight());
        assertEquals(back.getTop(), title.getTop());
        // The back click must finish the list rather than leave it open.
        back.performClick();
        assertTrue(list.isFinishing());
    }
}
