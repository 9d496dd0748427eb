/*
 * Robolectric tests of the teacher's recipe pages against a SchoolServer, on a phone-sized screen.
 * startServer and stopServer handle the token, the school id and ApiManager.openApiService as the
 * other job tests do. The day test reads the meal and dish lists, moving to the next Monday at the
 * weekend. The add tests fill AddSchoolRecipeActivity's form through its dialogs; the photo test
 * hands in a gallery photo through onActivityResult, then opens the recipe page again to find the
 * dish and its picture. The last test checks only the empty form's layout.
 */
package com.dalderen.teacher.ui.main.function.schoolrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.TeacherHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;
import upload.UploadAddress;

/** The school recipe on the teacher's side (/yyt_teacher/function/SchoolRecipeActivity): a school day's meals and the first meal's dishes; a dish added on the add page. */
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
        // TemporalAdjusters.next gives the first Monday strictly after today: two days on from a
        // Saturday, one from a Sunday. On a weekday the calendar stays on today.
        if (LocalDate.now().getDayOfWeek() == DayOfWeek.SATURDAY || LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY) {
            // the recipe has no meals at the weekend: open the coming Monday
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
            AppRunner.idle();
            ((CalendarView) recipe.findViewById(R.id.calendarView))
                    .scrollToCalendar(monday.getYear(), monday.getMonthValue(), monday.getDayOfMonth());
        }
        List<String> meals = List.of();
        List<String> dishes = List.of();
        // The lists fill after server answers, so the test idles and reads both up to 10 times,
        // stopping once 小米粥 shows. The assertions carry the lists they read, so a failure shows
        // what was on screen.
        for (int i = 0; i < 10 && !dishes.contains("小米粥"); i++) {
            AppRunner.idle();
            meals = AppRunner.shownTexts(recipe.findViewById(R.id.rect_view_type));
            dishes = AppRunner.shownTexts(recipe.findViewById(R.id.rect_view));
        }
        assertTrue(meals.toString(), meals.contains("早餐") && meals.contains("午餐"));
        assertTrue(dishes.toString(), dishes.contains("小米粥"));
        // 200 pixels on this xhdpi screen is 100 dp.
        assertTrue(recipe.findViewById(R.id.food_img).getHeight() > 200);   // the meal's picture, not a thumbnail
    }

    @Test
    public void aDishAddedOnTheAddPageIsInTodaysBreakfast() throws Exception {
        // The value pointAt returns is set back through UploadAddress.set once the page has
        // finished.
        String uploadUrl = UploadAddress.pointAt(server);
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        AddSchoolRecipeActivity add = Robolectric.buildActivity(AddSchoolRecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddSchoolRecipeActivity.class).putExtra("classId", SchoolData.CLASS_ID)).setup().get();
        AppRunner.idle();
        assertEquals("请选择", ((TextView) add.findViewById(R.id.eat_time)).getText().toString());
        assertTrue(add.findViewById(R.id.add_btn).getHeight() > 0);
        add.findViewById(R.id.select_type).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(0);
        assertEquals("早餐", ((TextView) add.findViewById(R.id.select_type)).getText().toString());
        add.findViewById(R.id.eat_time).performClick();   // the picker opens on now; 确认 takes today
        ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        ((TextView) add.findViewById(R.id.food_name)).setText("南瓜饼");
        // a photo picked from the gallery for the first picture, then cropped
        add.findViewById(R.id.item_img1).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pumpkin.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Request code 160 delivers the gallery pick, and the page then starts an activity for
        // result whose EXTRA_OUTPUT names a file for the cropped picture. The test makes that
        // file's folder, writes the photo there itself, and only then delivers 162 with no data
        // intent.
        add.onActivityResult(160, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Uri cropped = shadowOf(add).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new File(cropped.getPath()).getParentFile().mkdirs();
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        add.onActivityResult(162, Activity.RESULT_OK, null);

        add.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(add::isFinishing);
        UploadAddress.set(uploadUrl);
        assertTrue(add.isFinishing());
        assertEquals(1, TeacherHomeEndpoints.current.uploads.size());   // the page's upload was taken, then insertFood sent

        SchoolRecipeActivity recipe = Robolectric.buildActivity(SchoolRecipeActivity.class).setup().get();
        List<String> dishes = List.of();
        RecyclerView list = recipe.findViewById(R.id.rect_view);
        // Each round idles for the answer and scrolls to the last position, where the new dish is,
        // so its row gets laid out. It idles again before reading the shown texts, for up to 10
        // rounds.
        for (int i = 0; i < 10 && !dishes.contains("南瓜饼"); i++) {
            AppRunner.idle();
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the added dish comes last
            AppRunner.idle();
            dishes = AppRunner.shownTexts(list);
        }
        assertTrue(dishes.toString(), dishes.contains("南瓜饼"));
        // the dish's photo is shown as the meal's picture (Glide keeps its request, naming the address, on the view)
        String photoUrl = TeacherHomeEndpoints.current.uploads.keySet().iterator().next();
        android.view.View foodImg = recipe.findViewById(R.id.food_img);
        // Glide loads on its own schedule, so the tag is polled until it names the address; if it
        // never does, the assertion reports the address.
        AppRunner.awaitAnswer(() -> String.valueOf(foodImg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(photoUrl));
        assertTrue(photoUrl, String.valueOf(foodImg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(photoUrl));
    }

    /** A dish added without a photo is still sent: the page closes once the server took it. */
    @Test
    public void aDishWithoutAPhotoIsSent() {
        // The same form as the photo test, filled without touching item_img1; only the page
        // finishing is checked.
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        AddSchoolRecipeActivity add = Robolectric.buildActivity(AddSchoolRecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddSchoolRecipeActivity.class).putExtra("classId", SchoolData.CLASS_ID)).setup().get();
        AppRunner.idle();
        add.findViewById(R.id.select_type).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(0);
        add.findViewById(R.id.eat_time).performClick();
        ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        ((TextView) add.findViewById(R.id.food_name)).setText("小米粥");
        add.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(add::isFinishing);
        assertTrue(add.isFinishing());
    }

    @Test
    public void theAddPageShowsItsFirstPictureSlotBeforeAPick() {
        MainApplication.Companion.getInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        // Built without the classId extra that the other add tests pass; the checks here touch
        // only the layout.
        AddSchoolRecipeActivity add = Robolectric.buildActivity(AddSchoolRecipeActivity.class).setup().get();
        AppRunner.idle();
        android.widget.ImageView slot = add.findViewById(R.id.item_img1);
        assertTrue(slot.isShown() && slot.getDrawable() != null && slot.getWidth() > 0 && slot.getHeight() > 0);
        List<String> texts = AppRunner.shownTexts(add.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("食谱类型") && texts.contains("吃饭时间") && texts.contains("食谱名字"));
    }
}
