/*
 * Seeds lessons into the server's TeacherFunctionEndpoints, then walks the parent's campus
 * schedule: the class list, then the lesson page of the chosen class and its calendar. startServer
 * also sets the app's user id to the parent, so the class list loads that parent's children's
 * class. lesson must run before the activities are built, because the pages read the lessons when
 * they load. row binds a fresh holder on each call and reads one text view from it, so any adapter
 * can be checked position by position.
 */
package com.dalderen.family.ui.main.index.campusschedule;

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
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.MainApplication;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Parent side: the campus schedule lists the children's class, which opens the lessons of a day by time; a day without lessons hides the list. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCampusScheduleJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        MainApplication.Companion.getInstance().getAppBean().setUser_id(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private void lesson(String name, String time) {
        Map<String, Object> lesson = new LinkedHashMap<>();
        // Ids count up from the current list size, so the first lesson gets 1 and the third gets
        // 3; classTime and afterTime get the same value.
        lesson.put("id", TeacherFunctionEndpoints.of(server).lessons.size() + 1);
        lesson.put("name", name);
        lesson.put("teacherName", "李明");
        lesson.put("kindergartenId", SchoolData.SCHOOL_ID);
        lesson.put("classId", SchoolData.CLASS_ID);
        lesson.put("classTime", time);
        lesson.put("afterTime", time);
        TeacherFunctionEndpoints.of(server).lessons.add(lesson);
    }

    private static String row(RecyclerView.Adapter adapter, int position, int textId) {
        // Each call inflates a new holder under the application context, so rows read earlier keep
        // their own bound views.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void theClassOpensItsLessonsOfTheDay() {
        LocalDate today = LocalDate.now();
        lesson("音乐", today + " 10:00");
        lesson("绘画", today + " 09:00");
        lesson("体育", today.plusDays(1) + " 09:00");

        CampusScheduleActivity classes = Robolectric.buildActivity(CampusScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CampusScheduleActivity.class)).setup().get();
        RecyclerView classList = classes.findViewById(R.id.rect_view);
        // The class list is a ConcatAdapter; the test waits until it holds three adapters and
        // reads the middle one, index 1, as the class rows.
        AppRunner.awaitAnswer(() -> classList.getAdapter() != null && ((ConcatAdapter) classList.getAdapter()).getAdapters().size() == 3);
        RecyclerView.Adapter classAdapter = ((ConcatAdapter) classList.getAdapter()).getAdapters().get(1);
        assertEquals(1, classAdapter.getItemCount());
        assertEquals("向日葵班", row(classAdapter, 0, R.id.class_name));

        RecyclerView.ViewHolder holder = classAdapter.onCreateViewHolder(new FrameLayout(classes), 0);
        classAdapter.onBindViewHolder(holder, 0);
        // Clicking a class row starts CampusScheduleInfoActivity and passes the class id as the
        // int extra id, which the next page loads lessons by.
        holder.itemView.performClick();
        Intent open = shadowOf(classes).getNextStartedActivity();
        assertEquals(SchoolData.CLASS_ID, open.getIntExtra("id", 0));

        CampusScheduleInfoActivity info = Robolectric.buildActivity(CampusScheduleInfoActivity.class, open).setup().get();
        RecyclerView lessons = info.findViewById(R.id.recycl_view);
        AppRunner.awaitAnswer(() -> lessons.getAdapter() != null);
        // Only today's two lessons appear, ordered by time: 绘画 at 09:00 comes before 音乐 at 10:00,
        // even though 音乐 was added first.
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertEquals("绘画", row(lessons.getAdapter(), 0, R.id.item_class_name));
        assertEquals("音乐", row(lessons.getAdapter(), 1, R.id.item_class_name));

        CalendarView calendar = info.findViewById(R.id.calendarView);
        LocalDate empty = today.plusDays(2);
        // Two days ahead has no lesson, so the page hides the list rather than showing it empty.
        calendar.scrollToCalendar(empty.getYear(), empty.getMonthValue(), empty.getDayOfMonth());
        AppRunner.awaitAnswer(() -> lessons.getVisibility() == View.GONE);
        assertEquals(View.GONE, lessons.getVisibility());

        LocalDate tomorrow = today.plusDays(1);
        // Scrolling to tomorrow shows the list again, now with only 体育.
        calendar.scrollToCalendar(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        AppRunner.awaitAnswer(() -> lessons.getVisibility() == View.VISIBLE);
        assertEquals(1, lessons.getAdapter().getItemCount());
        assertEquals("体育", row(lessons.getAdapter(), 0, R.id.item_class_name));
    }
}
