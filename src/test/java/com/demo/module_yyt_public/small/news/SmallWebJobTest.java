/*
 * Robolectric tests load the school mini-site and the teacher pages from a local SchoolServer,
 * with requests running as the parent. frontPage sets the school id on the application's bean
 * before building SmallWebActivity and waits for a headline. The news test compares the seeded
 * school with school 9999. The teacher test opens a teacher's details page from the list and
 * checks the years-of-teaching text.
 */
package com.demo.module_yyt_public.small.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.demo.module_yyt_public.small.dorvimex.DorviMexActivity;
import com.demo.module_yyt_public.small.dorvimex.DorviMexDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school mini-site: the school's news on its front page; another school's site shows none; a teacher's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallWebJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        // Requests run as the parent for both tests.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /**
     * The school id is set before the activity is built, so the page it loads belongs to that
     * school.
     */
    private View frontPage(int schoolId) {
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(schoolId);
        SmallWebActivity site = Robolectric.buildActivity(SmallWebActivity.class).setup().get();
        View screen = site.getWindow().getDecorView();
        // The wait uses the same headline for every school id, so frontPage(9999) returns only
        // once that headline is shown on its page too.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(screen).contains("中秋节手工活动"));
        return screen;
    }

    @Test
    public void theSchoolsNewsShowAndAnUnknownSchoolsDoNot() {
        View site = frontPage(SchoolData.SCHOOL_ID);
        List<String> shown = EmailJobTest.texts(site);
        assertTrue(shown.toString(), shown.contains("秋季运动会圆满结束") && shown.contains("中秋节手工活动"));
        // Looks up the row that holds the second headline on the seeded school's page.
        EmailJobTest.row(site, "中秋节手工活动");

        List<String> other = EmailJobTest.texts(frontPage(9999));
        // The seeded school's sports headline must not appear on school 9999's page.
        assertFalse(other.toString(), other.contains("秋季运动会圆满结束"));
    }

    @Test
    public void aTeachersPageShowsTheirYearsOfTeaching() {
        // The teachers' list is loaded for the seeded school.
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        DorviMexActivity teachers = Robolectric.buildActivity(DorviMexActivity.class).setup().get();
        View list = teachers.getWindow().getDecorView();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(list).contains("赵敏"));
        ((View) EmailJobTest.row(list, "赵敏").getParent()).performClick();
        Intent open = shadowOf(teachers).getNextStartedActivity();
        View page = Robolectric.buildActivity(DorviMexDetailsActivity.class, open).setup().get().getWindow().getDecorView();
        // Waits for the role text before reading the years-of-teaching line.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(page).contains("保育员"));
        assertTrue(EmailJobTest.texts(page).toString(), EmailJobTest.texts(page).contains("5年教龄"));
    }
}
