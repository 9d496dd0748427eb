package com.dalderen.teacher.ui.main.function.salarysheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.teacher.R;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import app.support.AppConstants;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher's salary sheet of a month, item beside amount; a month without a sheet shows none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SalarySheetJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // AppConstants.salaryInfoUrl is fixed when the class first loads: an earlier test's server
        // address, in one JVM. This test's server then listens there.
        int port = URI.create(AppConstants.salaryInfoUrl).getPort();
        if (!AppConstants.salaryInfoUrl.startsWith(server.baseUrl()) && port > 0) {
            server.stop();
            server = SchoolServer.start(port);
            System.setProperty("xbkz.server", server.baseUrl());
        }
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    @Test
    public void theSheetOfAMonthListsItsItemsAndAMonthWithoutOneIsEmpty() {
        // The intent /yyt_teacher/function/SalarySheetActivity gives (the module's route table is not built yet).
        SalarySheetActivity sheet = Robolectric.buildActivity(SalarySheetActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> sheet.leftList.getAdapter() != null);
        // as laid out on a phone's screen, each item stands beside its value, down to the last
        AppRunner.idle();
        int[] item = new int[2], value = new int[2];
        sheet.leftList.getChildAt(5).getLocationInWindow(item);
        sheet.rightList.getChildAt(5).getLocationInWindow(value);
        assertEquals(item[1], value[1]);
        assertTrue(item[0] < value[0]);
        assertEquals(YearMonth.now().toString(), sheet.selectTimeText.getText().toString());
        assertEquals(List.of("姓名", "月份", "基本工资", "绩效工资", "补贴", "实发工资"), rows(sheet.leftList));
        assertEquals(List.of("李明", YearMonth.now().toString(), "3000.00", "800.00", "200.00", "4000.00"), rows(sheet.rightList));

        // A month the school has no sheet for: the lists empty out.
        sheet.fetchSalaryData("2020", "01");
        AppRunner.awaitAnswer(() -> sheet.leftList.getAdapter().getItemCount() == 0);
        assertEquals(0, sheet.rightList.getAdapter().getItemCount());
    }

    @Test
    public void theTitleStandsBesideTheBackAtTheTop() {
        SalarySheetActivity sheet = Robolectric.buildActivity(SalarySheetActivity.class).setup().get();
        AppRunner.idle();
        int[] back = new int[2], title = new int[2], month = new int[2];
        sheet.findViewById(R.id.left_img).getLocationInWindow(back);
        sheet.titleText.getLocationInWindow(title);
        sheet.selectTimeText.getLocationInWindow(month);
        assertEquals("工资条", sheet.titleText.getText().toString());
        // one row: the title's middle is the back's middle, right of it, and the page's content below both
        int backHeight = sheet.findViewById(R.id.left_img).getHeight();
        assertTrue(Math.abs(back[1] + backHeight / 2 - title[1] - sheet.titleText.getHeight() / 2) <= 1);
        assertTrue(title[0] > back[0] + sheet.findViewById(R.id.left_img).getWidth());
        assertTrue(month[1] >= back[1] + backHeight);
    }
}
