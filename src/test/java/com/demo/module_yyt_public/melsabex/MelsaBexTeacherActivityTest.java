/*
 * Robolectric tests of morning checks on the teacher's side, run against a local school server.
 * Setup starts the server, resets the API client and saves a teacher token; teardown clears the
 * server property, resets the client and stops the server. The first test walks from today's
 * classes to one class's children, then one child's month, then one day's details. It builds each
 * screen from the intent the previous screen started. The second test checks that a picked date
 * survives a refresh called through the layout's private listener. The third steps a child's month
 * back and forward and expects the current month again.
 */
package com.demo.module_yyt_public.melsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.quavenix.xbkz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Morning checks on the teacher's screen: today's classes, a class opened child by child, a child's month opened, the day's check in detail. */
@RunWith(RobolectricTestRunner.class)
public class MelsaBexTeacherActivityTest {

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

    /**
     * Waits for the adapter to be set, then measures and lays out the list at exactly 720×1280. A
     * RecyclerView creates no child views without a layout pass, so the tests' getChildAt(0)
     * relies on this.
     */
    private static RecyclerView rows(android.app.Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.rect_view);
        AppRunner.awaitAnswer(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        return rows;
    }

    @Test
    public void theTeacherOpensTodaysClassThenAChild() {
        MelsaBexTeacherActivity classes = Robolectric.buildActivity(MelsaBexTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MelsaBexTeacherActivity.class)).setup().get();
        RecyclerView classRows = rows(classes);
        // Today there is one class, with one normal check and one abnormal check counted.
        assertEquals(1, classRows.getAdapter().getItemCount());
        assertEquals("1", ((TextView) classes.findViewById(R.id.normal_num)).getText().toString());
        assertEquals("1", ((TextView) classes.findViewById(R.id.abnormal_num)).getText().toString());

        classRows.getChildAt(0).performClick();
        Intent classIntent = shadowOf(classes).getNextStartedActivity();
        // Tapping the class row starts the same activity with that class's classId, which lists
        // its 2 children; time_tv then shows today in LocalDate's yyyy-MM-dd form.
        assertEquals(SchoolData.CLASS_ID, classIntent.getIntExtra("classId", 0));
        MelsaBexTeacherActivity children = Robolectric.buildActivity(MelsaBexTeacherActivity.class, classIntent).setup().get();
        RecyclerView childRows = rows(children);
        assertEquals(2, childRows.getAdapter().getItemCount());
        assertEquals(LocalDate.now().toString(), ((TextView) children.findViewById(R.id.time_tv)).getText().toString());

        childRows.getChildAt(0).performClick();
        Intent child = shadowOf(children).getNextStartedActivity();
        assertEquals(MelsaBexFamilyActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("王小雨", child.getStringExtra("stuName"));

        // the child's month: the checks ParentHomeEndpoints holds (the 1st, normal; today, abnormal)
        MelsaBexFamilyActivity month = Robolectric.buildActivity(MelsaBexFamilyActivity.class, child).setup().get();
        TextView counts = month.findViewById(R.id.num_tv);
        AppRunner.awaitAnswer(() -> counts.getText().length() > 0);
        // The month holds a check on the 1st and one today. When today is the 1st these are the
        // same day, so the count is 1, otherwise 2; on the 15th, for example, the text must start
        // with "本月晨检 2天".
        int checked = LocalDate.now().getDayOfMonth() == 1 ? 1 : 2;
        assertTrue(counts.getText().toString(), counts.getText().toString().startsWith("本月晨检 " + checked + "天"));
        assertEquals("王小雨", ((TextView) month.findViewById(R.id.stu_name)).getText().toString());

        // today's row: the check's details (37.8°, a tooth to watch)
        rows(month).getChildAt(0).performClick();
        // Today's row comes first; its details screen is built from the started intent, and the
        // test waits until the temperature reads "37.8℃".
        Intent day = shadowOf(month).getNextStartedActivity();
        MelsaBexDetailsActivity details = Robolectric.buildActivity(MelsaBexDetailsActivity.class, day).setup().get();
        AppRunner.awaitAnswer(() -> details.temperatureView.getText().toString().equals("37.8℃"));
        assertEquals("37.8℃", details.temperatureView.getText().toString());
        assertEquals("王小雨", details.stuNameView.getText().toString());
        // The tooth status is compared with SymptomLabels.observeLabel, not with a literal.
        assertEquals(app.api2.SymptomLabels.observeLabel, details.toothStatusView.getText().toString());
    }

    private static OnRefreshListener refreshListenerOf(SmartRefreshLayout layout) {
        // Reads SmartRefreshLayout's private mRefreshListener field by reflection so the test can
        // call the listener a pull would call. A missing field or a refused access becomes an
        // AssertionError, failing the test.
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            listener.setAccessible(true);
            return (OnRefreshListener) listener.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDayPickedInAClassStaysThroughAPullToRefresh() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        MelsaBexTeacherActivity children = Robolectric.buildActivity(MelsaBexTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MelsaBexTeacherActivity.class).putExtra("classId", SchoolData.CLASS_ID)
                        .putExtra("className", "向日葵班").putExtra("date", LocalDate.now().toString())).setup().get();
        rows(children);
        children.findViewById(R.id.temp1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The class screen opens on today; temp1 opens a DatePickerDialog, show(yesterday) presets
        // it, and the bar's child 1 confirms it.
        picker.show(yesterday);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        TextView day = children.findViewById(R.id.time_tv);
        assertEquals(yesterday, day.getText().toString());

        // what a pull calls: the layout's refresh listener
        refreshListenerOf(children.smartRefresh).onRefresh(children.smartRefresh);
        // The refresh must reload with the picked day, so time_tv still reads yesterday once the
        // work settles.
        AppRunner.idle();
        assertEquals(yesterday, day.getText().toString());
    }

    @Test
    public void aChildsMonthGoesBackAMonthAndForwardAgain() {
        MelsaBexFamilyActivity month = Robolectric.buildActivity(MelsaBexFamilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MelsaBexFamilyActivity.class)
                        .putExtra("stuId", 5001).putExtra("date", LocalDate.now().toString())).setup().get();
        month.findViewById(R.id.left_date_btn).performClick();
        month.findViewById(R.id.right_date_btn).performClick();
        YearMonth now = YearMonth.now();
        // date_tv joins the year and getMonthValue with a dash and no padding, so month 3 shows as
        // 3, not 03. firstDay must be the first of the current month in ISO form.
        assertEquals(now.getYear() + "-" + now.getMonthValue(), ((TextView) month.findViewById(R.id.date_tv)).getText().toString());
        assertEquals(now.atDay(1).toString(), month.firstDay);
    }
}
