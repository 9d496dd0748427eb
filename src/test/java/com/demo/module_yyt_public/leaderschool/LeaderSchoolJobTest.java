/*
 * Robolectric test of the leader school screen with native graphics, run against a local school
 * server. Setup starts the server, resets the API client and saves a teacher token. Teardown
 * clears the server property, resets the client and stops the server. The test opens the screen
 * with the extras "discover" 1 and "level" "1" and waits for a course of the first type. It then
 * checks both type tabs, and checks that the first page holds that course but not one from another
 * type.
 */
package com.demo.module_yyt_public.leaderschool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Leader school: the course types as tabs and the first type's courses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderSchoolJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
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
    public void theTypesShowWithTheFirstTypesCourses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaderSchoolActivity.class)
                .putExtra("discover", 1).putExtra("level", "1");
        LeaderSchoolActivity screen = Robolectric.buildActivity(LeaderSchoolActivity.class, open).setup().get();
        View content = screen.getWindow().getDecorView();
        // The wait ends only once "家园沟通的五个技巧" is drawn, so the tab and page checks run on loaded
        // data.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(content).contains("家园沟通的五个技巧"));
        List<String> shown = EmailJobTest.texts(content);
        assertTrue(shown.toString(), shown.contains("园所管理") && shown.contains("保育教学"));
        // Every type's page is kept; the first type's page holds only its own courses.
        List<String> firstPage = EmailJobTest.texts(((androidx.fragment.app.Fragment) screen.fragments.get(0)).requireView());
        assertTrue(firstPage.contains("家园沟通的五个技巧"));
        EmailJobTest.row(content, "家园沟通的五个技巧");
        // "小班幼儿午睡照护" must be missing from the first page's own view; finding it there would mean
        // two types share one page's courses.
        assertFalse(firstPage.contains("小班幼儿午睡照护"));
    }
}
