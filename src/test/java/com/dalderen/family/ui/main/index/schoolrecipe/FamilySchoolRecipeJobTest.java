package com.dalderen.family.ui.main.index.schoolrecipe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;
import com.dalderen.family.bean.RecipeDetailsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The parent's school recipe: a school day shows breakfast's dishes first, the lunch row shows lunch's; a Saturday has no meals. */
@RunWith(RobolectricTestRunner.class)
public class FamilySchoolRecipeJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private static String firstDish(SchoolRecipeActivity recipe) {
        return recipe.recipeAdapter == null || recipe.recipeAdapter.dishes == null || recipe.recipeAdapter.dishes.isEmpty()
                ? "" : ((RecipeDetailsBean.DataBean) recipe.recipeAdapter.dishes.get(0)).getCuisineName();
    }

    @Test
    public void aSchoolDayShowsItsMealsAndASaturdayNone() {
        SchoolRecipeActivity recipe = Robolectric.buildActivity(SchoolRecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolRecipeActivity.class)).setup().get();
        AppRunner.awaitAnswer(() -> recipe.meals != null);
        AppRunner.idle();

        recipe.calendarView.scrollToCalendar(2026, 12, 14);
        AppRunner.awaitAnswer(() -> "小米粥".equals(firstDish(recipe)));
        // The day's load may still be answering (the first one, for today, can show 小米粥 already).
        AppRunner.idle();
        assertEquals("2026-12-14", recipe.timeText.getText().toString());
        assertEquals(2, recipe.meals.size());
        assertEquals(3, recipe.recipeAdapter.getItemCount());

        RecyclerView.Adapter types = recipe.typeRecycler.getAdapter();
        RecyclerView.ViewHolder lunch = types.onCreateViewHolder(new FrameLayout(recipe), 0);
        types.onBindViewHolder(lunch, 1);
        assertEquals("午餐", ((TextView) lunch.itemView.findViewById(R.id.eat_name)).getText().toString());
        lunch.itemView.performClick();
        AppRunner.awaitAnswer(() -> "番茄炒蛋".equals(firstDish(recipe)));
        AppRunner.idle();
        assertEquals("番茄炒蛋", firstDish(recipe));

        recipe.calendarView.scrollToCalendar(2026, 12, 19);
        AppRunner.awaitAnswer(() -> recipe.recipeAdapter.getItemCount() == 0);
        assertEquals(0, recipe.meals.size());
        assertEquals(0, recipe.recipeAdapter.getItemCount());
    }
}
