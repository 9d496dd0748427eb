package com.dalderen.teacher.ui.main.function.schoolrecipe;

import static org.junit.Assert.assertTrue;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school recipe on the teacher's side (job 14, /yyt_teacher/function/SchoolRecipeActivity): a school day's meals and the first meal's dishes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SchoolRecipeJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    @Test
    public void aSchoolDayShowsItsMealsAndTheFirstMealsDishes() {
        SchoolRecipeActivity recipe = Robolectric.buildActivity(SchoolRecipeActivity.class).setup().get();
        if (LocalDate.now().getDayOfWeek() == DayOfWeek.SATURDAY || LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY) {
            // the recipe has no meals at the weekend: open the coming Monday
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
            AppRunner.idle();
            ((CalendarView) recipe.findViewById(R.id.calendarView))
                    .scrollToCalendar(monday.getYear(), monday.getMonthValue(), monday.getDayOfMonth());
        }
        List<String> meals = List.of();
        List<String> dishes = List.of();
        for (int i = 0; i < 10 && !dishes.contains("小米粥"); i++) {
            AppRunner.idle();
            meals = AppRunner.shownTexts(recipe.findViewById(R.id.rect_view_type));
            dishes = AppRunner.shownTexts(recipe.findViewById(R.id.rect_view));
        }
        assertTrue(meals.toString(), meals.contains("早餐") && meals.contains("午餐"));
        assertTrue(dishes.toString(), dishes.contains("小米粥"));
    }
}
