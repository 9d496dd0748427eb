package com.dalderen.teacher.ui.main.function.campusschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.schoolrecipe.SchoolRecipeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Job 37 (its start): the teacher's classes; one opens on its schedule, or on its recipe; a user without classes gets none. */
@RunWith(RobolectricTestRunner.class)
public class CampusScheduleClassesJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    private static CampusScheduleActivity open(int userId, int type) {
        MainApplication.Companion.getInstance().getAppBean().setUser_id(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampusScheduleActivity.class).putExtra("type", type);
        CampusScheduleActivity classes = Robolectric.buildActivity(CampusScheduleActivity.class, intent).setup().get();
        AppRunner.awaitAnswer(() -> classes.adapter != null);
        return classes;
    }

    private static Intent click(CampusScheduleActivity classes, int row) {
        classes.recyclerView.measure(0, 0);
        classes.recyclerView.layout(0, 0, 1080, 1920);
        classes.recyclerView.getChildAt(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aClassOpensOnItsScheduleOrItsRecipe() {
        CampusScheduleActivity classes = open(SchoolData.TEACHER_ID, 0);
        assertEquals(1, classes.adapter.getItemCount());
        classes.recyclerView.measure(0, 0);
        classes.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("向日葵班", ((TextView) classes.recyclerView.getChildAt(1).findViewById(R.id.class_name)).getText().toString());
        Intent schedule = click(classes, 1);
        assertEquals(CampusScheduleInfoActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(SchoolData.CLASS_ID, schedule.getIntExtra("id", 0));

        Intent recipe = click(open(SchoolData.TEACHER_ID, 1), 1);
        assertEquals(SchoolRecipeActivity.class.getName(), recipe.getComponent().getClassName());

        // The parent account teaches no class: no list.
        assertNull(open(SchoolData.PARENT_ID, 0).adapter);
    }
}
