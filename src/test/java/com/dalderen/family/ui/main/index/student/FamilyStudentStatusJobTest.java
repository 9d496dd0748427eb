/*
 * Drives the parent's roll of children end to end against a local school server. The roll activity
 * is built, the middle section of its ConcatAdapter is read, one row is bound and clicked, and the
 * intent that click starts is replayed into the record activity. A second record activity, built
 * with an id the server has no child for, must show its error view. Setup gives the app-wide bean
 * one linked kindergarten before each test and teardown empties that list again, so no school
 * carries over between tests.
 */
package com.dalderen.family.ui.main.index.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Parent side: the roll lists the parent's children in the linked kindergartens; a child opens its record; an unknown child shows the error label. */
@RunWith(RobolectricTestRunner.class)
public class FamilyStudentStatusJobTest {

    /**
     * Handle returned when AppRunner starts the server; teardown passes it back to stop it.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // Sets the app-wide kindergarten list to the server's one school before any activity in
        // the test is built.
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
    }

    @After
    public void stopServer() {
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of());
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Reads the current text of a view by id; the cast means the id must name a TextView in that
     * activity's layout.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aChildOfTheRollOpensItsRecord() {
        StudentStatusActivity roll = Robolectric.buildActivity(StudentStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentStatusActivity.class)).setup().get();
        // Waits until the adapter exists and holds three sections; the index 1 used next is the
        // section of child rows, which depends on that order.
        AppRunner.awaitAnswer(() -> roll.listInfo.getAdapter() != null && ((ConcatAdapter) roll.listInfo.getAdapter()).getAdapters().size() == 3);
        RecyclerView.Adapter children = ((ConcatAdapter) roll.listInfo.getAdapter()).getAdapters().get(1);
        assertEquals(2, children.getItemCount());

        // Builds a row by hand with view type 0 and a throwaway FrameLayout parent rather than
        // through layout; binding position 1 picks the second of the two children.
        RecyclerView.ViewHolder holder = children.onCreateViewHolder(new FrameLayout(roll), 0);
        children.onBindViewHolder(holder, 1);
        assertEquals("王小乐", ((TextView) holder.itemView.findViewById(R.id.item_tv)).getText().toString());
        holder.itemView.performClick();
        // The click must have started an activity; the record screen is then built from that very
        // intent, so it gets whatever extras the row put on it.
        Intent open = shadowOf(roll).getNextStartedActivity();

        StudentStatusInfoActivity record = Robolectric.buildActivity(StudentStatusInfoActivity.class, open).setup().get();
        // The name view is empty until the server answers, so a non-empty name marks the load as
        // finished.
        AppRunner.awaitAnswer(() -> !text(record, R.id.user_name).isEmpty());
        assertEquals("王小乐", text(record, R.id.user_name));
        assertEquals("女", text(record, R.id.sex));
        assertEquals("向日葵班", text(record, R.id.class_name));
        assertEquals(View.GONE, record.errorMsg.getVisibility());

        // Id 5999 is one the server data holds no child for, so the record must end on the error
        // label rather than a filled form.
        StudentStatusInfoActivity unknown = Robolectric.buildActivity(StudentStatusInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentStatusInfoActivity.class).putExtra("id", 5999)).setup().get();
        AppRunner.awaitAnswer(() -> unknown.errorMsg.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unknown.errorMsg.getVisibility());
    }
}
