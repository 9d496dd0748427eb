/*
 * Seeds one health record for child 5001 dated today, then walks the parent's health pages:
 * HealthStudentActivity lists the children, and each row opens HealthManagerDetailsActivity. open
 * binds a row, clicks it, builds the details page from the captured intent and waits until the
 * temperature field has text, so callers read a page that has loaded. Fields the record leaves
 * empty, and children or days without a record, show 暂无记录. stopServer ends the server after each
 * test.
 */
package com.dalderen.family.ui.main.index.healthmanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.time.LocalDate;

import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Parent side: health management lists the parent's children; a child opens today's record the teacher kept; a child without one shows 暂无记录. */
@RunWith(RobolectricTestRunner.class)
public class FamilyHealthJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // Only temperature, observations and allergy are set; the medical field stays empty, and
        // the details page shows 暂无记录 for it.
        TeacherFunctionEndpoints.HealthRecord record = new TeacherFunctionEndpoints.HealthRecord();
        record.id = 1;
        record.stuId = 5001;
        record.obDate = LocalDate.now().toString();
        record.temperature = "36.6";
        record.observations = "精神好";
        record.allergy = "花生";
        TeacherFunctionEndpoints.of(server).healthRecords.add(record);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HealthManagerDetailsActivity open(HealthStudentActivity list, RecyclerView.Adapter children, int position) {
        RecyclerView.ViewHolder holder = children.onCreateViewHolder(new FrameLayout(list), 0);
        children.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        // Robolectric only records the started intent, so the details activity is built from it by
        // hand.
        Intent open = shadowOf(list).getNextStartedActivity();
        HealthManagerDetailsActivity details = Robolectric.buildActivity(HealthManagerDetailsActivity.class, open).setup().get();
        // Any text on warm_tv ends the wait, which covers both a loaded record and the 暂无记录
        // placeholder.
        AppRunner.awaitAnswer(() -> !text(details, R.id.warm_tv).isEmpty());
        return details;
    }

    @Test
    public void aChildOpensTodaysHealthRecord() {
        HealthStudentActivity list = Robolectric.buildActivity(HealthStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthStudentActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rect_view);
        // The children's rows are the second adapter of the ConcatAdapter; the server returns two
        // children for this parent.
        RecyclerView.Adapter children = ((ConcatAdapter) recycler.getAdapter()).getAdapters().get(1);
        AppRunner.awaitAnswer(() -> children.getItemCount() == 2);
        assertEquals(2, children.getItemCount());

        HealthManagerDetailsActivity first = open(list, children, 0);
        assertEquals("王小雨", text(first, R.id.baby_name));
        assertEquals("36.6", text(first, R.id.warm_tv));
        assertEquals("花生", text(first, R.id.allergy_tv));
        assertEquals("暂无记录", text(first, R.id.medical_tv));

        // Position 1 is the second child, who has no record, so even the temperature shows 暂无记录.
        HealthManagerDetailsActivity second = open(list, children, 1);
        assertEquals("王小乐", text(second, R.id.baby_name));
        assertEquals("暂无记录", text(second, R.id.warm_tv));
    }

    @Test
    public void aChildStepsToTheDayBeforeAndBack() {
        HealthStudentActivity list = Robolectric.buildActivity(HealthStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthStudentActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rect_view);
        RecyclerView.Adapter children = ((ConcatAdapter) recycler.getAdapter()).getAdapters().get(1);
        AppRunner.awaitAnswer(() -> children.getItemCount() == 2);
        HealthManagerDetailsActivity details = open(list, children, 0);

        // before_day moves to yesterday, which has no record; after_day then returns to today and
        // its record.
        details.findViewById(R.id.before_day).performClick();
        AppRunner.awaitAnswer(() -> "暂无记录".equals(text(details, R.id.warm_tv)));
        assertEquals("暂无记录", text(details, R.id.warm_tv));
        details.findViewById(R.id.after_day).performClick();
        AppRunner.awaitAnswer(() -> "36.6".equals(text(details, R.id.warm_tv)));
        assertEquals("36.6", text(details, R.id.warm_tv));
        LocalDate today = LocalDate.now();
        // The date label pads month and day to two digits between 年, 月 and 日, so month 3 and day 5
        // show as 03 and 05.
        assertEquals(String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                text(details, R.id.date_time));
    }
}
