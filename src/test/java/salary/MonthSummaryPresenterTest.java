/*
 * Runs the teacher attendance calendar and the month summary presenters against a SchoolServer
 * started for each test, and checks that both count the same clock-ins for the current month.
 * Before each test the server starts, its base URL goes into the xbkz.server property, the
 * Retrofit client is reset and a token for the teacher account is saved. After the test the
 * property is cleared, the client is reset again and the server is stopped. Every callback of both
 * views stores what it got and sets the shared answered flag. await polls that flag and then
 * clears it, so each request must be followed by exactly one await before the next request is
 * made.
 */
package salary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.MonthSummaryBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher's attendance: the month's calendar of clock-ins and the summary counted from it. */
@RunWith(RobolectricTestRunner.class)
public class MonthSummaryPresenterTest {

    private SchoolServer server;
    private MonthSummaryBean summary;
    private String summaryError;
    private TeacherCalendarBean calendar;
    /**
     * Set by any callback of either view; await puts it back to false so the next request cannot
     * end its wait on an earlier answer.
     */
    private boolean answered;

    private final MonthSummaryCallback summaryView = new MonthSummaryCallback() {
        @Override
        public void onMonthSummary(MonthSummaryBean bean) {
            summary = bean;
            answered = true;
        }

        @Override
        public void onMonthSummaryError(String msg) {
            summaryError = msg;
            answered = true;
        }
    };

    private final AttendanceView calendarView = new AttendanceView() {
        @Override
        public void onBabyMonthLoaded(BabyMonthBean result) {
            answered = true;
        }

        @Override
        public void onBabyMonthError(String msg) {
            answered = true;
        }

        @Override
        public void onTeacherCalendarLoaded(TeacherCalendarBean result) {
            calendar = result;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // The reset comes after the property is set within the same setup, and again in teardown
        // after the property is cleared.
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds), idling Robolectric's main looper
     * each time so callbacks posted to the main thread get to run. A timeout does not fail here; a
     * missing answer shows up as a null field in the asserts that follow.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theCalendarAndTheSummaryCountTheSameClockIns() throws Exception {
        String month = YearMonth.now().toString();
        int workdays = 0;
        // Counts Monday to Friday days from the 1st through today inclusive; for example, with the
        // 1st a Monday and today Wednesday the 3rd, workdays is 3.
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) workdays++;
        }
        new AttendanceDataPresenter(calendarView).loadTeacherCalendar(SchoolData.TEACHER_ID, month);
        await();
        // one entry a day of the month from the 1st; the days clocked carry their clock-ins
        assertEquals(YearMonth.now().lengthOfMonth(), calendar.getData().size());
        // Every workday up to today must carry exactly one clock-in, and the count of such days
        // must equal workdays, so no weekend or future day may carry one.
        assertEquals(workdays, calendar.getData().stream().filter(day -> day.getNumberOfClocks() == 1).count());

        MonthSummaryPresenter presenter = new MonthSummaryPresenter(summaryView);
        presenter.loadMonthSummary(SchoolData.TEACHER_ID, month);
        await();
        assertEquals(workdays, summary.getData().getAttendanceRequired());
        assertEquals(workdays, summary.getData().getActualAttendance());
        // One late arrival is expected once at least three workdays have passed, and none before
        // that.
        assertEquals(workdays >= 3 ? 1 : 0, summary.getData().getNumberOfLateness());

        // A month that is not in year-month form goes to the error callback, and summaryError
        // holds the message the server returns.
        presenter.loadMonthSummary(SchoolData.TEACHER_ID, "December");
        await();
        assertEquals("月份格式错误", summaryError);
    }
}
