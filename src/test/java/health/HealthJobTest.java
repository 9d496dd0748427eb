/*
 * Covers a class's health records through HealthPresenter as the TEACHER_ID account, plus the
 * details screen. It lists the class's children, saves child 5001's temperature for two fixed
 * days, and reads each day back. A missing day gives an empty temperature, and malformed
 * temperatures are refused. The screen test saves yesterday's record, opens the details activity
 * for 5001, presses the previous-day button, and waits for the field to show that record. Results
 * pile up in lists or a field and are polled by await.
 */
package health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BabyHealthDetailsBean;
import com.dalderen.teacher.bean.HealthStudentBean;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.healthManage.HealthManagerDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The class's children, one child's health record of a day, written and read back. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobTest {

    private SchoolServer server;
    private final List<String> students = new ArrayList<>();
    private final List<ResultBean> results = new ArrayList<>();
    private BabyHealthDetailsBean details;

    private final HealthView view = new HealthView() {
        @Override public void showStudents(HealthStudentBean bean) {
            // Flattens each answer into the child names in the order the server sends them.
            for (HealthStudentBean.DataBean child : bean.getData()) students.add(child.getStuName());
        }
        @Override public void showBabyDetails(BabyHealthDetailsBean bean) { details = bean; }
        @Override public void showSubmitResult(ResultBean result) { results.add(result); }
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only temperature and day vary; mood, condition and allergy are fixed. The size before the
     * call makes the wait end on this save's own result.
     */
    private ResultBean save(String temperature, String day) throws InterruptedException {
        int before = results.size();
        new HealthPresenter(view).submitHealthRecord(0, 5001, temperature, "精神好", "无", "花生", day);
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    private BabyHealthDetailsBean.DataBean day(String day) throws InterruptedException {
        // Cleared so the wait ends on this day's answer, not one left from an earlier call.
        details = null;
        new HealthPresenter(view).loadBabyDetails(5001, day);
        await(() -> details != null);
        return details.getData();
    }

    @Test
    public void aChildsRecordOfADayIsSavedAndReadBack() throws Exception {
        new HealthPresenter(view).loadStudents(SchoolData.SCHOOL_ID, SchoolData.CLASS_ID);
        await(() -> !students.isEmpty());
        assertEquals(List.of("王小雨", "王小乐"), students);

        assertEquals(200, save("36.6", "2026-12-14").getStatus());
        assertEquals(200, save("37.2", "2026-12-15").getStatus());
        assertEquals("36.6", day("2026-12-14").getTemperature());
        assertEquals("花生", day("2026-12-14").getAllergy());
        // A day given with a time of day still finds the record saved for the bare date.
        assertEquals("37.2", day("2026-12-15 00:00:00").getTemperature());   // as the details page's date picker answers
        // A day with no record still returns data, with an empty temperature rather than null.
        assertEquals("", day("2026-12-16").getTemperature());
    }

    @Test
    public void aTemperatureThatIsNoTemperatureIsRefused() throws Exception {
        // Both a value with a space and an out-of-range one get the same refusal, and afterwards
        // nothing is stored for the day.
        assertEquals("体温格式不正确", save("3 6.5", "2026-12-14").getMsg());
        assertEquals("体温格式不正确", save("60", "2026-12-14").getMsg());
        assertEquals("", day("2026-12-14").getTemperature());
    }

    /** 前一天 right after the page opens steps back from the day shown, and loads that day's record. */
    @Test
    public void theDayBeforeIsTheOneBeforeTheDayShown() throws Exception {
        // LocalDate.toString gives yyyy-MM-dd, the form the page shows in dateTimeTv.
        String yesterday = LocalDate.now().minusDays(1).toString();
        save("36.9", yesterday);
        HealthManagerDetailsActivity page = Robolectric.buildActivity(HealthManagerDetailsActivity.class,
                new Intent().putExtra("babyId", 5001)).setup().get();
        page.findViewById(R.id.before_day).performClick();
        // Polls the field the page fills after loading, so the assertions run only once the
        // previous day's record arrived.
        await(() -> "36.9".equals(page.warmEt.getText().toString()));
        assertEquals(yesterday, page.dateTimeTv.getText().toString());
        assertEquals("36.9", page.warmEt.getText().toString());
    }
}
