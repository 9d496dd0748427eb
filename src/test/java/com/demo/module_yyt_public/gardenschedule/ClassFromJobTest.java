/*
 * Robolectric tests of the class timetable screen, run against a local school server that is
 * started before each test and stopped after it. startServer launches the server, resets the API
 * client and saves a token for the teacher account. stopServer clears the "xbkz.server" property,
 * resets the client again and stops the server. The first test waits for the lessons to load, then
 * checks the grade tabs and the contents of the first tab's fragment. The second test checks the
 * title bar and compares the back drawable with the one on two other screens.
 */
package com.demo.module_yyt_public.gardenschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.ui.salary.SalaryBabyClassActivity;
import com.dalderen.family.ui.main.index.message.ApprovalInformActivity;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.email.EmailJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The class timetable shows a tab per grade type, each page with its own grade's lessons. */
@RunWith(RobolectricTestRunner.class)
public class ClassFromJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // Setup and teardown both reset the client, so each test starts with a new one.
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void eachGradePageHoldsItsOwnLessons() {
        ClassFromActivity screen = Robolectric.buildActivity(ClassFromActivity.class).setup().get();
        View content = screen.getWindow().getDecorView();
        // The checks wait for "儿歌", a lesson on the first page, so they never read the layout
        // before its data has arrived.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(content).contains("儿歌"));
        List<String> shown = EmailJobTest.texts(content);
        assertTrue(shown.toString(), shown.contains("小班") && shown.contains("中班"));
        // The first fragment's own view is read rather than the decor view, so lessons on other
        // pages do not count, and "绘本阅读" must be absent from it.
        List<String> firstPage = EmailJobTest.texts(((Fragment) screen.fragments.get(0)).requireView());
        assertTrue(firstPage.toString(), firstPage.contains("入园晨检") && firstPage.contains("儿歌"));
        assertFalse(firstPage.contains("绘本阅读"));
    }

    /** 课程表's bar reads its title; the salary class page and 审批消息 draw their back as 课程表 does. */
    @Test
    public void theBarReadsItsTitleAndEachBackIsTheBackPicture() {
        ClassFromActivity screen = Robolectric.buildActivity(ClassFromActivity.class).setup().get();
        assertTrue(EmailJobTest.texts(screen.findViewById(R.id.title_rl)).contains("课程表"));
        // getCreatedFromResId gives the resource id the drawable was built from, so back images
        // are compared by resource rather than by pixels.
        int back = Shadows.shadowOf(((ImageView) screen.findViewById(R.id.left_img)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.ic_back_black, back);
        // Each page is built fresh and its left_img is compared with 课程表's resource; the page's
        // simple name labels any failure.
        for (Class<? extends Activity> page : List.of(SalaryBabyClassActivity.class, ApprovalInformActivity.class)) {
            ImageView left = Robolectric.buildActivity(page).setup().get().findViewById(R.id.left_img);
            assertEquals(page.getSimpleName(), back, Shadows.shadowOf(left.getDrawable()).getCreatedFromResId());
        }
    }
}
