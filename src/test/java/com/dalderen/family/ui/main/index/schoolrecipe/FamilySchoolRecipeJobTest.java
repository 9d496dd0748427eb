/*
 * Robolectric test of the school recipe screen against a server started per test, with the school
 * id set in AppBean. It moves the screen's calendar to given days, waits on the adapter's first
 * dish or item count, and checks what shows with shown(), which counts only laid-out, visible
 * text. firstDish returns an empty string until the adapter has dishes, so it can be polled from
 * the start.
 */
package com.dalderen.family.ui.main.index.schoolrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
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

    /**
     * Returns "" while the adapter or its dishes are null or empty, so a predicate using it never
     * throws; otherwise the first dish's cuisine name.
     */
    private static String firstDish(SchoolRecipeActivity recipe) {
        return recipe.recipeAdapter == null || recipe.recipeAdapter.dishes == null || recipe.recipeAdapter.dishes.isEmpty()
                ? "" : ((RecipeDetailsBean.DataBean) recipe.recipeAdapter.dishes.get(0)).getCuisineName();
    }

    /** The text as a user sees it: laid out, shown and of some size; null when not. */
    private static TextView shown(Activity activity, String text) {
        TextView view = ScreenText.find(activity, text);
        // ScreenText.find may return a view that is hidden or not yet sized; such a view counts as
        // absent.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }

    @Test
    public void aSchoolDayShowsItsMealsAndASaturdayNone() {
        SchoolRecipeActivity recipe = Robolectric.buildActivity(SchoolRecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolRecipeActivity.class)).setup().get();
        // meals is set once the first day's answer arrives; idle then lets that answer's rows
        // settle.
        AppRunner.awaitAnswer(() -> recipe.meals != null);
        AppRunner.idle();

        // The month is passed as 12, for December 14.
        recipe.calendarView.scrollToCalendar(2026, 12, 14);
        AppRunner.awaitAnswer(() -> "小米粥".equals(firstDish(recipe)));
        // The day's load may still be answering (the first one, for today, can show 小米粥 already).
        AppRunner.idle();
        // The date label follows the calendar, and that day has two meals.
        assertEquals("2026-12-14", recipe.timeText.getText().toString());
        assertEquals(2, recipe.meals.size());
        assertNotNull(shown(recipe, "小米粥"));

        // The lunch label must be on screen before its row can be clicked; ScreenText.row gives
        // the clickable row holding it.
        TextView lunch = shown(recipe, "午餐");
        assertNotNull(lunch);
        ScreenText.row(lunch).performClick();
        AppRunner.awaitAnswer(() -> "番茄炒蛋".equals(firstDish(recipe)));
        AppRunner.idle();
        assertNotNull(shown(recipe, "番茄炒蛋"));

        // The 19th, a Saturday: it has no meals, so the adapter empties.
        recipe.calendarView.scrollToCalendar(2026, 12, 19);
        AppRunner.awaitAnswer(() -> recipe.recipeAdapter.getItemCount() == 0);
        assertEquals(0, recipe.meals.size());
        // The lunch dish shown earlier is no longer on the screen.
        assertNull(shown(recipe, "番茄炒蛋"));
    }
}
