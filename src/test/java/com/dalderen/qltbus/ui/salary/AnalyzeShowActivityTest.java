/*
 * Robolectric tests of the attendance pages on a fixed 360 by 640 dp screen, logged in as the seed
 * teacher. Each test builds its activity with the extras it needs, then polls through AppRunner
 * until the server's answer has set the text being checked, and reads visible texts with collect,
 * which skips anything not VISIBLE. Two tests put today's clock-ins into the server's clockIns map
 * before the page loads, so the expected times are known. The class-day test also drives the date
 * picker and a 补签 button, and checks that the signed-in count falls to 0 and then rises to 1.
 */
package com.dalderen.qltbus.ui.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.client.RetrofitClient;
import app.core.MainApplication;
import com.dalderen.qltbus.R;
import com.haibin.calendarview.CalendarView;
import schoolserver.SchoolBusEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * Staff and child attendance: AnalyzeShowActivity's first page counts this week's clock-ins and the
 * late ones, from the server's record of the teacher's days; the staff list of a day (SalaryActivity); the
 * month calendars of a teacher (SalaryCalendarActivity) and of a child (SalaryYYtBabyCalendarActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalyzeShowActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // The teacher's employee id is set so the pages ask for that teacher's records.
        MainApplication.Companion.requireInstance().getAppBean().setEmpId(SchoolData.TEACHER_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    @Test
    public void thisWeeksClockInsAreCounted() {
        LocalDate today = LocalDate.now();
        // The week is counted from Monday, or from the 1st when this week began in the previous
        // month. On Wednesday the 2nd, Monday was the 31st, so counting starts on Tuesday the 1st.
        LocalDate from = today.with(DayOfWeek.MONDAY).isBefore(today.withDayOfMonth(1)) ? today.withDayOfMonth(1) : today.with(DayOfWeek.MONDAY);
        int workdays = 0;
        // Counts weekdays from that start up to and including today; from Tuesday the 1st to
        // Wednesday the 2nd that gives 2.
        for (LocalDate day = from; !day.isAfter(today); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) workdays++;
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AnalyzeShowActivity.class).putExtra("IsTeacher", true);
        AnalyzeShowActivity activity = Robolectric.buildActivity(AnalyzeShowActivity.class, intent).setup().get();
        String expected = "出勤：" + workdays + "天";
        List<String> texts = new ArrayList<>();
        // Polls up to ten idles. The attendance and late counts share one text, so the match is by
        // prefix, and 迟到： must appear in the same string.
        for (int i = 0; i < 10 && texts.stream().noneMatch(t -> t.startsWith(expected)); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(expected) && t.contains("迟到：")));
    }

    @Test
    public void theStaffListShowsWhoClockedInThatDay() {
        // The staff list needs the school id, which only this test sets.
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        String today = LocalDate.now().toString();
        // Map.put overwrites any seeded times for today, so the row must show exactly these two.
        SchoolBusEndpoints.of(server).clockIns.get(SchoolData.TEACHER_ID).put(today, new String[]{"07:58", "17:01"});
        SalaryActivity activity = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.num_tv);
        // 1/4 reads as one of four staff clocked in; the wait lasts until the server's answer sets
        // it.
        AppRunner.awaitAnswer(() -> "1/4".contentEquals(count.getText()));
        assertEquals("1/4", count.getText().toString());
        View list = activity.findViewById(R.id.student_xrecyc);
        // Idles so the rows are laid out before their texts are gathered.
        AppRunner.idle();
        List<String> rows = new ArrayList<>();
        collect(list, rows);
        // The list must be shown and measured, not merely filled, for its rows to count.
        assertTrue(list.isShown() && list.getHeight() > 0);
        assertTrue(rows.toString(), rows.contains("李明"));
        // One row's text holds the 首次打卡 label together with both times.
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains("首次打卡") && t.contains("07:58") && t.contains("17:01")));
    }

    @Test
    public void theTeachersMonthShowsTheDayGridAndTheChosenDaysClockIns() {
        Map<String, String[]> clocks = SchoolBusEndpoints.of(server).clockIns.get(SchoolData.TEACHER_ID);
        String day = LocalDate.now().toString();
        // putIfAbsent keeps any seeded entry for today, so the assertions read the times back from
        // the map rather than from these literals.
        clocks.putIfAbsent(day, new String[]{"07:52", "17:03"});
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SalaryCalendarActivity.class)
                .putExtra("TeacherId", SchoolData.TEACHER_ID).putExtra("TeacherName", "李明").putExtra("date", day);
        SalaryCalendarActivity activity = Robolectric.buildActivity(SalaryCalendarActivity.class, intent).setup().get();
        // the page pulls itself to refresh (an animation) before it asks for the month
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView clockIn = activity.findViewById(R.id.clock_in_time);
        AppRunner.awaitAnswer(() -> clocks.get(day)[0].contentEquals(clockIn.getText()));
        assertEquals(clocks.get(day)[0], clockIn.getText().toString());
        assertEquals(clocks.get(day)[1], ((TextView) activity.findViewById(R.id.clock_out_time)).getText().toString());
        assertTrue(clockIn.isShown());
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // A height above zero shows the day grid was laid out on the configured screen.
        assertTrue(calendar.isShown() && calendar.getHeight() > 0);
    }

    @Test
    public void theChildsMonthShowsTheDayGridAndTheChosenDaysSignIns() {
        // The chosen day is this month's 1st, for which the server's record of child 5001 gives
        // 08:05 in and 16:30 out.
        String first = LocalDate.now().withDayOfMonth(1).toString();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SalaryYYtBabyCalendarActivity.class)
                .putExtra("stuId", 5001).putExtra("stuName", "王小雨").putExtra("date", first);
        SalaryYYtBabyCalendarActivity activity = Robolectric.buildActivity(SalaryYYtBabyCalendarActivity.class, intent).setup().get();
        TextView clockIn = activity.findViewById(R.id.clock_in_time);
        AppRunner.awaitAnswer(() -> "08:05".contentEquals(clockIn.getText()));
        assertEquals("08:05", clockIn.getText().toString());
        assertEquals("16:30", ((TextView) activity.findViewById(R.id.clock_out_time)).getText().toString());
        // 08:05 to 16:30 is 8 hours 25 minutes, the figure the page writes into salary_tv.
        assertEquals("本日在校时间 8小时25分", ((TextView) activity.findViewById(R.id.salary_tv)).getText().toString());
        assertTrue(clockIn.isShown());
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        assertTrue(calendar.isShown() && calendar.getHeight() > 0);
    }

    @Test
    public void theChildsCalendarStepsOnToTheNextMonth() {
        // Starting on the 1st keeps the expected date exact: one step forward from last month's
        // 1st must land on this month's 1st.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SalaryYYtBabyCalendarActivity.class)
                .putExtra("stuId", 5001).putExtra("stuName", "王小雨").putExtra("date", lastMonth.toString());
        SalaryYYtBabyCalendarActivity activity = Robolectric.buildActivity(SalaryYYtBabyCalendarActivity.class, intent).setup().get();
        // Lets the first load finish before the month is stepped.
        AppRunner.idle();
        activity.findViewById(R.id.right_date_btn).performClick();
        String thisMonth = LocalDate.now().withDayOfMonth(1).toString();
        assertTrue(activity.dateText.getText().toString(), activity.dateText.getText().toString().startsWith(thisMonth));
        // The first ten characters of currentDate are the yyyy-MM-dd form that LocalDate.toString
        // gives.
        assertEquals(thisMonth, activity.currentDate.substring(0, 10));
    }

    @Test
    public void theClassDayListsItsChildrenAndA补签ShowsAfterTheReload() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SalaryBabyClassActivity.class)
                .putExtra("classId", SchoolData.CLASS_ID).putExtra("className", "向日葵班");
        SalaryBabyClassActivity activity = Robolectric.buildActivity(SalaryBabyClassActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.num_tv);
        // Both of the class's children are signed in on the opening day, so the wait is for 2/2.
        AppRunner.awaitAnswer(() -> "2/2".contentEquals(count.getText()));
        // a day of last year through the page's picker: nobody signed in
        activity.findViewById(R.id.select_data).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).show("2025-06-02");
        // The picker's confirm is reached by position: the content's first child, its first child,
        // then that group's second child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // Nobody signed in on the chosen day, so the count drops to 0/2 once the reload lands.
        AppRunner.awaitAnswer(() -> "0/2".contentEquals(count.getText()));
        AppRunner.idle();
        List<String> rows = new ArrayList<>();
        // collect skips views that are not VISIBLE, so only 补签 buttons on screen are found.
        collect(activity.studentList, rows);
        assertTrue(rows.toString(), rows.contains("王小雨") && rows.contains("王小乐") && rows.contains("补签"));
        // The first row's 补签 signs that child in; after the reload the count rises to 1/2.
        activity.studentList.getChildAt(0).findViewById(R.id.replenish_card).performClick();
        AppRunner.awaitAnswer(() -> "1/2".contentEquals(count.getText()));
        assertEquals("1/2", count.getText().toString());
    }

    /**
     * Returns at any view that is not VISIBLE and skips its whole subtree, so a VISIBLE child of a
     * GONE parent is left out too.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
