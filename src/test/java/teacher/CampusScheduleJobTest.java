/*
 * Adds lessons for a class through ResultPresenter or through the AddClassWatchActivity screen,
 * then reads one day's schedule with CampusSchedulePresenter from a fresh SchoolServer and checks
 * names, teachers, order and empty days. Setup sets the xbkz.server address, clears three cached
 * ApiManager service fields and saves a teacher token. Submit answers pile up in a list, so
 * addLesson waits for the list to grow. Each loaded lesson is flattened to "name teacher", and
 * load clears those and the empty flag before each request.
 */
package teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalderen.app.ScreenText;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;
import com.dalderen.teacher.ui.main.function.campusschedule.AddClassWatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Lessons added through the class watch screen's presenter show in the class's schedule of that day. */
@RunWith(RobolectricTestRunner.class)
public class CampusScheduleJobTest {

    private SchoolServer server;
    /**
     * Every submit or delete answer in arrival order; never cleared, so callers count from its
     * size before a call.
     */
    private final List<ResultBean> results = new ArrayList<>();
    private final List<String> lessons = new ArrayList<>();
    private boolean empty;

    private final ResultView resultView = new ResultView() {
        @Override public void onSubmitResult(ResultBean bean) { results.add(bean); }
        @Override public void onDeleteResult(ResultBean bean) { results.add(bean); }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final CampusScheduleView scheduleView = new CampusScheduleView() {
        @Override public void onScheduleLoaded(CampusScheduleInfoBean bean) {
            // Lessons are kept in the order the server returns them, which the asserts rely on to
            // check the time ordering.
            for (CampusScheduleInfoBean.DataBean lesson : bean.getData()) lessons.add(lesson.getName() + " " + lesson.getTeacherName());
        }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper; a timeout
     * does not fail here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As AddClassWatchActivity sends it: name, teacher, lesson id (0 new), class, time twice, school. */
    private ResultBean addLesson(String name, String time) throws InterruptedException {
        // The wait ends only when this call's answer is appended, which is then the last element.
        int before = results.size();
        new ResultPresenter(resultView).submitRecord(name, "李明", 0, SchoolData.CLASS_ID, time, time, SchoolData.SCHOOL_ID);
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    private void load(String date) throws InterruptedException {
        lessons.clear();
        empty = false;
        new CampusSchedulePresenter(scheduleView).loadSchedule(SchoolData.CLASS_ID, date);
        // Both an arrived list and showEmpty end the wait, which is why both are reset before the
        // request.
        await(() -> !lessons.isEmpty() || empty);
    }

    @Test
    public void lessonsOfADayAreListedByTime() throws Exception {
        // Lessons are added out of order on purpose: the 09:00 lesson must be listed before the
        // 10:00 one, and the lesson on the 16th must not appear for the 15th.
        assertEquals(200, addLesson("绘画", "2026-12-15 10:00").getStatus());
        assertEquals(200, addLesson("音乐", "2026-12-15 09:00").getStatus());
        assertEquals(200, addLesson("体育", "2026-12-16 09:00").getStatus());
        load("2026-12-15");
        assertEquals(List.of("音乐 李明", "绘画 李明"), lessons);
        // The calendar sends a picked day unpadded.
        assertEquals(200, addLesson("手工", "2026-12-05 09:00").getStatus());
        // The day given as "2026-12-5" must still match the lesson stored at "2026-12-05 09:00".
        load("2026-12-5");
        assertEquals(List.of("手工 李明"), lessons);
    }

    @Test
    public void lessonsAddedOnTheClassWatchPageAreListedOnTheirDay() throws Exception {
        // The screen reads the user's school list from the app bean, so it is set before the
        // activity is built.
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddClassWatchActivity.class).putExtra("classId", SchoolData.CLASS_ID);
        AddClassWatchActivity page = Robolectric.buildActivity(AddClassWatchActivity.class, intent).setup().get();
        // Idling runs work posted during activity setup before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen starts with one row; filling its time, name and teacher is what the submit
        // sends.
        View row = page.recyclerView.getChildAt(0);
        ((TextView) row.findViewById(R.id.select_time)).setText("2026-12-17 08:30");
        ((TextView) row.findViewById(R.id.class_name)).setText("英语");
        ((TextView) row.findViewById(R.id.class_teacher)).setText("王老师");
        // Clicking right_tv submits the rows; the activity finishing signals the submit is done,
        // so that is what the wait checks.
        page.findViewById(R.id.right_tv).performClick();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        load("2026-12-17");
        assertEquals(List.of("英语 王老师"), lessons);
    }

    @Test
    public void aLessonWithoutNameIsRefusedAndAnEmptyDayIsEmpty() throws Exception {
        // A blank name is refused with a message and nothing is stored, so the day then loads as
        // empty.
        assertEquals("请输入课程名称", addLesson("", "2026-12-15 10:00").getMsg());
        load("2026-12-15");
        assertTrue(empty);
    }

    @Test
    public void aFilledLessonRowLetsAnotherBeAdded() {
        MainApplication.Companion.requireInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        AddClassWatchActivity screen = Robolectric.buildActivity(AddClassWatchActivity.class, new Intent().putExtra("classId", SchoolData.CLASS_ID)).setup().get();
        // ScreenText.find looks the label up by its text; the button must be both shown and laid
        // out with a height above zero.
        TextView add = ScreenText.find(screen, "添加");
        assertTrue(add.isShown() && add.getHeight() > 0);
        View row = screen.recyclerView.getChildAt(0);
        ((TextView) row.findViewById(R.id.select_time)).setText("2026-12-15 10:00");
        ((TextView) row.findViewById(R.id.class_name)).setText("绘画");
        ((TextView) row.findViewById(R.id.class_teacher)).setText("李明");
        // With the first row filled, a click on addButton must add a second row; the label is
        // looked up again after the click.
        screen.addButton.performClick();
        ScreenText.find(screen, "添加");
        assertEquals(2, screen.recyclerView.getChildCount());
    }
}
