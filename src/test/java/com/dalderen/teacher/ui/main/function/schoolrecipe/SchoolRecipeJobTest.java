package com.dalderen.teacher.ui.main.function.schoolrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.AddSchoolRecipeBean;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school recipe on the teacher's side (job 14, /yyt_teacher/function/SchoolRecipeActivity): a school day's meals and the first meal's dishes; a dish added on the add page. */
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

    @Test
    public void aDishAddedOnTheAddPageIsInTodaysBreakfast() {
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        AddSchoolRecipeActivity add = Robolectric.buildActivity(AddSchoolRecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddSchoolRecipeActivity.class).putExtra("classId", SchoolData.CLASS_ID)).setup().get();
        AppRunner.idle();
        add.findViewById(R.id.select_type).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(0);
        assertEquals("早餐", ((TextView) add.findViewById(R.id.select_type)).getText().toString());
        // the recipes as the page sends them once its pictures are uploaded
        AddSchoolRecipeBean bean = new AddSchoolRecipeBean();
        bean.setClassId(SchoolData.CLASS_ID);
        bean.setEatTime(LocalDate.now().toString());
        bean.setFoodName("南瓜饼");
        bean.setType("早餐");
        bean.setTypeKey("1");
        add.initPresenter().revokeVacate(new Gson().toJson(List.of(bean)));
        AppRunner.awaitAnswer(add::isFinishing);
        assertTrue(add.isFinishing());

        SchoolRecipeActivity recipe = Robolectric.buildActivity(SchoolRecipeActivity.class).setup().get();
        List<String> dishes = List.of();
        for (int i = 0; i < 10 && !dishes.contains("南瓜饼"); i++) {
            AppRunner.idle();
            dishes = AppRunner.shownTexts(recipe.findViewById(R.id.rect_view));
        }
        assertTrue(dishes.toString(), dishes.contains("南瓜饼"));
    }
}
