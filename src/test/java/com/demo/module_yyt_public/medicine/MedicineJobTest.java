/*
 * Robolectric tests of the medicine request screens against a local school server, each acting as
 * a parent or a teacher through logInAs. Setup starts the server and resets the API client without
 * logging anyone in; teardown clears the server property, resets the client and stops the server.
 * The tests drive the list, add, details, dose-given and recall screens through their views and
 * pickers. They then check the drugs the server stores in PublicModuleEndpoints.current. content
 * and confirm reach into the latest dialog by child index: a bar of buttons at index 0, then the
 * wheels at index 1. Both helpers therefore depend on that picker layout.
 */
package com.demo.module_yyt_public.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.NavHostController;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ui.AppNavigator;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.PublicModuleEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Medicine management: a request's details, the parent's cancel, the teacher's dose given and recall. */
@RunWith(RobolectricTestRunner.class)
public class MedicineJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /**
     * Issues and saves a token for the account with this id, so later requests act as that user; a
     * test may switch users partway through, as the add test does before it opens the details.
     */
    private void logInAs(int userId) {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(userId)));
    }

    @Test
    public void theParentListsTheChildsRequests() {
        logInAs(SchoolData.PARENT_ID);
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicineManagerListActivity.class).putExtra("Baby", baby);
        MedicineManagerListActivity list = Robolectric.buildActivity(MedicineManagerListActivity.class, open).setup().get();
        // The wait is on the list's rows. "益生菌" must then be absent, so the list holds only child
        // 5001's requests.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(list.findViewById(R.id.rect_view)).contains("布洛芬混悬液"));
        List<String> shown = EmailJobTest.texts(list.findViewById(R.id.rect_view));
        assertTrue(shown.toString(), shown.contains("小儿感冒颗粒"));
        assertFalse(shown.contains("益生菌"));
    }

    @Test
    public void theParentsListAddsARequestForTheCurrentChild() {
        logInAs(SchoolData.PARENT_ID);
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setStuName("王小雨");
        baby.setClassId(SchoolData.CLASS_ID);
        MainApplication.Companion.requireInstance().getAppBean().setBaby(baby);   // the current child, as login leaves it
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new AppNavigator(new NavHostController(home), home).getOpenAddMedicine().invoke();   // the Compose list's add button
        // The navigator only starts an intent, and Robolectric does not launch started activities,
        // so the test builds AddMedicineActivity from that intent itself.
        AddMedicineActivity add = Robolectric.buildActivity(AddMedicineActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("王小雨", ((TextView) add.findViewById(R.id.stu_name)).getText().toString());
        assertEquals("内服", ((TextView) add.findViewById(R.id.use_type2)).getText().toString());   // usageMethod 1, as the details read it

        // Today, 止咳糖浆, 内服, two time points (the second by its row's add button), a dose; 提交
        add.time_tv.performClick();
        // The date picker opened by time_tv is accepted through the bar's child 1, keeping today;
        // the later pickers confirm through child 2.
        confirm(1);
        add.medicine_name.setText("止咳糖浆");
        add.use_type2.performClick();
        // time_type1 picks time points tied to meals, unlike time_type2's hourly plan in the next
        // test.
        add.time_type1.performClick();
        confirm(2);   // 早餐前5分钟
        EmailJobTest.texts(add.time_rv);
        // The first row's add button opens another picker; setting its first wheel to 3 picks the
        // second point, confirmed as "午餐后5分钟".
        add.time_rv.getChildAt(0).findViewById(R.id.item_add_btn).performClick();
        ((android.widget.NumberPicker) ((ViewGroup) content().getChildAt(1)).getChildAt(0)).setValue(3);
        confirm(2);   // 午餐后5分钟
        add.medicine_dose.performClick();
        confirm(2);
        // the form scrolls down to 提交; each time row keeps its icons beside its words
        AppRunner.idle();
        View row = add.time_rv.getChildAt(1);
        // In the second time row, the delete icon's top must be within 8 pixels of the text's top,
        // so the icon sits beside the words and not below them.
        assertEquals(row.findViewById(R.id.item_delete_btn).getTop(), row.findViewById(R.id.item_tv).getTop(), 8);
        ((ScrollView) ((View) add.submit_btn.getParent()).getParent()).fullScroll(View.FOCUS_DOWN);
        AppRunner.idle();
        // submit_btn's parent page sits in a ScrollView; after a full scroll down, the button must
        // lie inside the visible area.
        assertTrue(add.submit_btn.getGlobalVisibleRect(new Rect()));
        add.submit_btn.performClick();
        AppRunner.awaitAnswer(add::isFinishing);
        // The new request is the last drug the server holds, and its times keep the order in which
        // they were picked.
        PublicModuleEndpoints.Drug drug = PublicModuleEndpoints.current.drugs.get(PublicModuleEndpoints.current.drugs.size() - 1);
        assertEquals(List.of("早餐前5分钟", "午餐后5分钟"), drug.times);

        LoginBabyBean.DataBean listed = new LoginBabyBean.DataBean();
        listed.setId(5001);
        // The list is opened with a fresh baby bean of id 5001 to show that the new request is
        // listed under that child.
        MedicineManagerListActivity list = Robolectric.buildActivity(MedicineManagerListActivity.class,
                new Intent(home, MedicineManagerListActivity.class).putExtra("Baby", listed)).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(list.findViewById(R.id.rect_view)).contains("止咳糖浆"));
        assertTrue(EmailJobTest.texts(list.findViewById(R.id.rect_view)).contains("止咳糖浆"));
        // The details are fetched as the teacher, by the stored drug's id, and their time rows
        // must include both stored times.
        logInAs(SchoolData.TEACHER_ID);
        MedicineDetailsActivity details = Robolectric.buildActivity(MedicineDetailsActivity.class,
                new Intent(home, MedicineDetailsActivity.class).putExtra("id", drug.id)).setup().get();
        AppRunner.awaitAnswer(() -> "止咳糖浆".contentEquals(((TextView) details.findViewById(R.id.medicine_name)).getText()));
        assertTrue(EmailJobTest.texts(details.findViewById(R.id.time_rv)).containsAll(drug.times));
    }

    @Test
    public void anHourlyRequestAsksTheFirstDoseAndTheIntervalAndIsStored() {
        logInAs(SchoolData.PARENT_ID);
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        MainApplication.Companion.requireInstance().getAppBean().setBaby(baby);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new AppNavigator(new NavHostController(home), home).getOpenAddMedicine().invoke();
        AddMedicineActivity add = Robolectric.buildActivity(AddMedicineActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // first_medicine_time stays hidden until the hourly type is chosen.
        assertFalse(add.first_medicine_time.isShown());

        // 按小时: the first dose 08:00, every 3 hours, 3 times
        add.time_tv.performClick();
        confirm(1);
        add.medicine_name.setText("布洛芬混悬液");
        add.use_type2.performClick();
        add.time_type2.performClick();
        assertTrue(add.first_medicine_time.isShown() && add.medicine_num.isShown());
        // Both hourly fields live in medicine_num_ll, and that row comes before submit_btn in the
        // page.
        assertTrue(add.first_medicine_time.getParent() == add.medicine_num_ll && add.medicine_num.getParent() == add.medicine_num_ll);
        ViewGroup page = (ViewGroup) add.submit_btn.getParent();
        assertTrue(page.indexOfChild(add.medicine_num_ll) < page.indexOfChild(add.submit_btn));
        add.first_medicine_time.performClick();
        // The time dialog's TimePicker sits at index 1 of the content; 08:00 is set as the first
        // dose.
        android.widget.TimePicker time = (android.widget.TimePicker) content().getChildAt(1);
        time.setHour(8);
        time.setMinute(0);
        confirm(2);
        // Both NumberPicker wheels are set to 2, and the label must then read "间隔次数3小时共需3次".
        add.medicine_num.performClick();
        ((android.widget.NumberPicker) ((ViewGroup) content().getChildAt(1)).getChildAt(0)).setValue(2);
        ((android.widget.NumberPicker) ((ViewGroup) content().getChildAt(1)).getChildAt(1)).setValue(2);
        confirm(2);
        assertEquals("间隔次数3小时共需3次", add.medicine_num.getText().toString());
        add.medicine_dose.performClick();
        confirm(2);
        add.submit_btn.performClick();
        AppRunner.awaitAnswer(add::isFinishing);
        PublicModuleEndpoints.Drug drug = PublicModuleEndpoints.current.drugs.get(PublicModuleEndpoints.current.drugs.size() - 1);
        assertEquals("布洛芬混悬液", drug.drugName);
        // Starting at 08:00, each dose adds the 3-hour interval to the one before, for 3 doses:
        // 08:00, 11:00, 14:00.
        assertEquals(List.of("08:00", "11:00", "14:00"), drug.times);
    }

    /** The latest dialog's content: the picker's bar, then its wheels. */
    private static ViewGroup content() {
        // Only the most recent dialog is read, so call this right after the tap that opens the
        // picker.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the latest picker's confirm, the bar's child at index. */
    private static void confirm(int index) {
        ((ViewGroup) content().getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void theTeacherSeesTodaysRequestsOfTheClass() {
        logInAs(SchoolData.TEACHER_ID);
        MedicineManagerTeacherActivity overview = Robolectric.buildActivity(MedicineManagerTeacherActivity.class).setup().get();
        TextView applied = overview.findViewById(R.id.eat_num);
        // eat_num reading "2" marks the overview as loaded; the "50.00%" text matches the progress
        // of 50 that the ring test checks.
        AppRunner.awaitAnswer(() -> "2".contentEquals(applied.getText()));
        assertEquals("50.00%", ((TextView) overview.findViewById(R.id.percentage_tv)).getText().toString());
        assertTrue(EmailJobTest.texts(overview.findViewById(R.id.rect_view)).contains("向日葵班"));
    }

    @Test
    public void theParentSeesTheOpenRequestAndCancelsIt() {
        logInAs(SchoolData.PARENT_ID);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicineDetailsActivity.class)
                .putExtra("id", 1).putExtra("IsBaby", true);
        MedicineDetailsActivity details = Robolectric.buildActivity(MedicineDetailsActivity.class, open).setup().get();
        TextView name = details.findViewById(R.id.medicine_name);
        AppRunner.awaitAnswer(() -> "小儿感冒颗粒".contentEquals(name.getText()));
        assertEquals("王小雨", ((TextView) details.findViewById(R.id.stu_name)).getText().toString());
        assertEquals("未完成", ((TextView) details.findViewById(R.id.item_status)).getText().toString());

        details.findViewById(R.id.submit_btn).performClick();
        // The cancel asks for confirmation in a dialog, and that dialog's own submit_btn sends the
        // cancel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_btn).performClick();
        PublicModuleEndpoints.Drug drug = PublicModuleEndpoints.current.drugs.get(0);
        // Drug 0 is polled until billStatus becomes 2; cancelName then holds the parent's name.
        AppRunner.awaitAnswer(() -> drug.billStatus == 2);
        assertEquals("王芳", drug.cancelName);
    }

    @Test
    public void theTeacherGivesThePlannedDoseAndTheRequestIsDone() {
        logInAs(SchoolData.TEACHER_ID);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicineDetailsActivity.class).putExtra("id", 1);
        MedicineDetailsActivity details = Robolectric.buildActivity(MedicineDetailsActivity.class, open).setup().get();
        AppRunner.awaitAnswer(() -> "小儿感冒颗粒".contentEquals(((TextView) details.findViewById(R.id.medicine_name)).getText()));
        assertFalse(details.findViewById(R.id.submit_btn).isShown());   // 撤销 is the parent's
        assertTrue(details.findViewById(R.id.recall_btn).isShown());
        details.findViewById(R.id.over_btn).performClick();
        // over_btn starts OverMedicineActivity by intent, and the test builds that activity from
        // the intent.
        Intent next = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        OverMedicineActivity over = Robolectric.buildActivity(OverMedicineActivity.class, next).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(over.findViewById(R.id.rect_view)).contains("12:00"));
        assertTrue(EmailJobTest.texts(over.findViewById(R.id.rect_view)).toString(),
                EmailJobTest.texts(over.findViewById(R.id.rect_view)).contains("12:00"));
        // the time picker's answer for the first dose, as its row shows it
        RecyclerView rows = over.findViewById(R.id.rect_view);
        // Tapping eat_time opens a DatePickerDialog; show with today's date plus " 12:30" presets
        // the time, the bar's child 1 confirms it, and the row then reads "12:30:00".
        rows.getChildAt(0).findViewById(R.id.eat_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).show(DateUtils.currentDate() + " 12:30");
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(rows).contains("12:30:00"));
        assertTrue(EmailJobTest.texts(rows).toString(), EmailJobTest.texts(rows).contains("12:30:00"));

        // right_tv submits the doses; afterwards the screen finishes, the server's billStatus is
        // 0, and reopened details read "已完成".
        over.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(over::isFinishing);
        assertTrue(over.isFinishing());
        assertEquals(0, PublicModuleEndpoints.current.drugs.get(0).billStatus);

        // The same intent reopens the details, which reload from the server.
        MedicineDetailsActivity done = Robolectric.buildActivity(MedicineDetailsActivity.class, open).setup().get();
        TextView status = done.findViewById(R.id.item_status);
        AppRunner.awaitAnswer(() -> "已完成".contentEquals(status.getText()));
        // In the finished state, neither recall_btn nor over_btn may be shown.
        assertFalse(done.findViewById(R.id.recall_btn).isShown() || done.findViewById(R.id.over_btn).isShown());
        assertTrue(EmailJobTest.texts(done.findViewById(R.id.medicine_history_rv)).containsAll(List.of("12:30:00", "李明")));   // the dose given
    }

    @Test
    public void theTeacherRecallsWithAReasonButNotAFinishedRequest() {
        logInAs(SchoolData.TEACHER_ID);
        Intent recallOpen = new Intent(RuntimeEnvironment.getApplication(), RecallMedicineActivity.class).putExtra("medicineId", 1);
        RecallMedicineActivity recall = Robolectric.buildActivity(RecallMedicineActivity.class, recallOpen).setup().get();
        ((EditText) recall.findViewById(R.id.remark_tv)).setText("孩子今天已退烧");
        // right_tv sends the recall with the remark as its cause; on success the screen closes,
        // billStatus becomes 2 and the remark is stored as cancelCause.
        recall.findViewById(R.id.right_tv).performClick();
        PublicModuleEndpoints.Drug drug = PublicModuleEndpoints.current.drugs.get(0);
        AppRunner.awaitAnswer(recall::isFinishing);
        assertEquals(2, drug.billStatus);
        assertEquals("孩子今天已退烧", drug.cancelCause);

        // Request 2 is already finished, so the recall must be refused: the screen stays open,
        // billStatus stays 0 and cancelCause stays empty.
        Intent doneOpen = new Intent(RuntimeEnvironment.getApplication(), RecallMedicineActivity.class).putExtra("medicineId", 2);
        RecallMedicineActivity late = Robolectric.buildActivity(RecallMedicineActivity.class, doneOpen).setup().get();
        ((EditText) late.findViewById(R.id.remark_tv)).setText("撤回");
        late.findViewById(R.id.right_tv).performClick();
        AppRunner.idle();
        AppRunner.awaitAnswer(() -> false);
        assertFalse(late.isFinishing());
        assertEquals(0, PublicModuleEndpoints.current.drugs.get(1).billStatus);
        assertTrue(PublicModuleEndpoints.current.drugs.get(1).cancelCause.isEmpty());
    }

    @Test
    public void afterThreeDosesTheDetailsScrollToTheirStatus() {
        logInAs(SchoolData.TEACHER_ID);
        // Two extra times on the server give drug 0 three doses, enough for the history to push
        // the status down the page.
        PublicModuleEndpoints.current.drugs.get(0).times.addAll(List.of("15:00", "18:00"));
        OverMedicineActivity over = Robolectric.buildActivity(OverMedicineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OverMedicineActivity.class).putExtra("medicineId", 1)).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(over.findViewById(R.id.rect_view)).contains("18:00"));
        // Submitting without changing any row records all three doses; the details then list 3
        // history rows.
        over.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(over::isFinishing);

        MedicineDetailsActivity done = Robolectric.buildActivity(MedicineDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicineDetailsActivity.class).putExtra("id", 1)).setup().get();
        TextView status = done.findViewById(R.id.item_status);
        AppRunner.awaitAnswer(() -> "已完成".contentEquals(status.getText()));
        assertEquals(3, ((RecyclerView) done.findViewById(R.id.medicine_history_rv)).getAdapter().getItemCount());
        ((ScrollView) ((View) status.getParent()).getParent()).fullScroll(View.FOCUS_DOWN);
        AppRunner.idle();
        // After the status's grandparent ScrollView is scrolled to the bottom, both the status and
        // left_img must be visible.
        assertTrue(status.getGlobalVisibleRect(new Rect()));
        assertTrue(done.findViewById(R.id.left_img).getGlobalVisibleRect(new Rect()));   // the title bar stays
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTeachersRingDrawsTheRate() {
        logInAs(SchoolData.TEACHER_ID);
        MedicineManagerTeacherActivity overview = Robolectric.buildActivity(MedicineManagerTeacherActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> "2".contentEquals(((TextView) overview.findViewById(R.id.eat_num)).getText()));
        CircularProgressView ring = overview.findViewById(R.id.cp_view);
        // The progress of 50 matches the "50.00%" text; the native graphics mode makes draw
        // produce real pixels.
        assertEquals(50, ring.getProgress());
        // The ring is drawn twice at its own size, once at 50 and once at 0, into separate
        // bitmaps.
        Bitmap half = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(half));
        ring.setProgress(0);
        Bitmap none = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(none));
        // a point halfway along the 50% arc (it runs from 150° to 270°): the arc's colour at 50%, the track's at 0%
        double at = Math.toRadians(210);
        // The point lies on the ellipse of ring.rect at 210°: for a 100-pixel square centred at
        // (50, 50), x = 50 + 50·cos 210° ≈ 6.7, truncated to 6, and y = 50 + 50·sin 210° = 25.
        int x = (int) (ring.rect.centerX() + ring.rect.width() / 2 * Math.cos(at));
        int y = (int) (ring.rect.centerY() + ring.rect.height() / 2 * Math.sin(at));
        // The two pixels must differ: the arc covers this point at 50%, while only the track is
        // there at 0%.
        assertNotEquals(none.getPixel(x, y), half.getPixel(x, y));
    }
}
