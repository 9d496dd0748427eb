package com.demo.module_yyt_public.studentperformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Student performance (job 87): the week's records of the teacher's class, then of its children. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceJobTest {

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
    public void theClassShowsOneUnrepliedRecordAndItsChildren() {
        String today = LocalDate.now().toString();
        Intent week = new Intent(RuntimeEnvironment.getApplication(), StudentPerformanceClassListActivity.class).putExtra("date", today);
        StudentPerformanceClassListActivity classes = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, week).setup().get();
        TextView released = classes.findViewById(R.id.release_num);
        AppRunner.awaitAnswer(() -> "1条".contentEquals(released.getText()));
        assertEquals("0%", ((TextView) classes.findViewById(R.id.percentage_tv)).getText().toString());
        assertTrue(EmailJobTest.texts(classes.findViewById(R.id.rect_view)).contains("向日葵班"));

        Intent oneClass = new Intent(week).putExtra("classId", SchoolData.CLASS_ID).putExtra("className", "向日葵班");
        StudentPerformanceClassListActivity children = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, oneClass).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(children.findViewById(R.id.rect_view)).contains("王小乐"));
        assertTrue(EmailJobTest.texts(children.findViewById(R.id.rect_view)).contains("王小雨"));
    }
}
