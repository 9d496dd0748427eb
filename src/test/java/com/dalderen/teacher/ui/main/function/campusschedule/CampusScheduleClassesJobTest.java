/*
 * Opens the teacher's class list (CampusScheduleActivity) for different users and types, against a
 * school server started for each test with a teacher token. open() sets the user id on the app
 * bean before building the page, then waits for the adapter that the class answer brings. click()
 * finds a class row by its name, checks that it is laid out, taps it, and returns the intent the
 * tap started. Type 0 leads to the class schedule and type 1 to the class recipe; for the parent
 * account the list never gets an adapter.
 */
package com.dalderen.teacher.ui.main.function.campusschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** The teacher's classes; one opens on its schedule, or on its recipe; a user without classes gets none. */
@RunWith(RobolectricTestRunner.class)
public class CampusScheduleClassesJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        // AppRunner starts the server here, and stopServer clears its property and stops it.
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
        // The user id is set before the page is built, since the page loads its classes when it
        // starts and the parent case shows that the list depends on this id.
        MainApplication.Companion.getInstance().getAppBean().setUser_id(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampusScheduleActivity.class).putExtra("type", type);
        CampusScheduleActivity classes = Robolectric.buildActivity(CampusScheduleActivity.class, intent).setup().get();
        // Waiting on the adapter means the class answer has been applied before rows are read.
        AppRunner.awaitAnswer(() -> classes.adapter != null);
        return classes;
    }

    /** Taps the class's row as laid out on the screen (shown, with a size) and returns what it starts. */
    private static Intent click(CampusScheduleActivity classes, String name) {
        // Pending work runs first, so the attached rows are up to date.
        AppRunner.idle();
        for (int i = 0; i < classes.recyclerView.getChildCount(); i++) {
            View row = classes.recyclerView.getChildAt(i);
            TextView className = row.findViewById(R.id.class_name);
            if (className != null && name.equals(className.getText().toString())) {
                // A row that matches but is hidden or zero-sized fails here instead of being
                // tapped.
                assertTrue(className.isShown() && className.getWidth() > 0 && className.getHeight() > 0);
                row.performClick();
                // The intent is read from the application's shadow, so it is caught whichever
                // context started it.
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    @Test
    public void aClassOpensOnItsScheduleOrItsRecipe() {
        CampusScheduleActivity classes = open(SchoolData.TEACHER_ID, 0);
        Intent schedule = click(classes, "向日葵班");
        assertEquals(CampusScheduleInfoActivity.class.getName(), schedule.getComponent().getClassName());
        // The schedule page gets the class's id under "id", and a missing extra would read as 0.
        assertEquals(SchoolData.CLASS_ID, schedule.getIntExtra("id", 0));

        // The same class opened with type 1 goes to the recipe page instead.
        Intent recipe = click(open(SchoolData.TEACHER_ID, 1), "向日葵班");
        assertEquals(SchoolRecipeActivity.class.getName(), recipe.getComponent().getClassName());

        // The parent account teaches no class: no list.
        assertNull(open(SchoolData.PARENT_ID, 0).adapter);
    }
}
