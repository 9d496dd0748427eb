package com.dalderen.qltbus.ui.salary;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * The teacher's attendance trend (staff attendance, job 71): AnalyzeShowActivity's first page counts
 * this week's clock-ins and the late ones, from the server's record of the teacher's days.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeShowActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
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
        LocalDate from = today.with(DayOfWeek.MONDAY).isBefore(today.withDayOfMonth(1)) ? today.withDayOfMonth(1) : today.with(DayOfWeek.MONDAY);
        int workdays = 0;
        for (LocalDate day = from; !day.isAfter(today); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) workdays++;
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AnalyzeShowActivity.class).putExtra("IsTeacher", true);
        AnalyzeShowActivity activity = Robolectric.buildActivity(AnalyzeShowActivity.class, intent).setup().get();
        String expected = "出勤：" + workdays + "天";
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 10 && texts.stream().noneMatch(t -> t.startsWith(expected)); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(expected) && t.contains("迟到：")));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
