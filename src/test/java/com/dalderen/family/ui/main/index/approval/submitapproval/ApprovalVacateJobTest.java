/*
 * Drives the parent's leave work end to end under Robolectric against a SchoolServer started
 * through AppRunner: the approval menu, the vacate form's layout, the picture slots, a failed
 * upload and the approver picker. startServer puts one child and the school id into the app-wide
 * MainApplication bean, which the form's child picker and the approver list read. stopServer ends
 * the server after each test. pick and pickDate act on whichever dialog opened last, so each must
 * follow the click that opens that dialog. What a submission stored is read back from
 * ParentHomeEndpoints.current.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.approval.ApprovalActivity;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import app.core.MainApplication;
import schoolserver.ParentHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The approval menu's functions, and a leave of the kind 其他假 asked on the vacate page and kept as that kind. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalVacateJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // The child's id 5001 and class must match the server's data, because the stored leave is
        // checked for childId 5001 and the approver list is built from this class.
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setStuName("王小雨");
        baby.setClassId(SchoolData.CLASS_ID);
        baby.setClassName("向日葵班");
        MainApplication.Companion.getInstance().getAppBean().setBabyList(List.of(baby));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private static void pick(int position) {
        // Selects a row of the latest list dialog by building that row's view from the list's
        // adapter and clicking it, so the click listener gets the position as both position and
        // id.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Turns the open date picker to [day] (null: the day it opens on) and confirms it. */
    private static void pickDate(String day) {
        // The picker's show(day) turns it to that day before confirming.
        if (day != null) ((DatePickerDialog) ShadowDialog.getLatestDialog()).show(day);
        // The confirm control is reached by layout position, as the second child of the first
        // child of the dialog's content root, so a change to the dialog layout moves this target.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void theApprovalMenuAndALeaveOfAnotherKind() {
        // As the home menu's 审批 (a14) opens it: TypeId the menu's id.
        ApprovalActivity menu = Robolectric.buildActivity(ApprovalActivity.class,
                new Intent().putExtra("TypeId", 22).putExtra("IsApproval", true)).setup().get();
        // The menu fills its entries only after the server answers, so the test waits for 请假审批
        // before it checks the other entry.
        AppRunner.awaitAnswer(() -> ScreenText.find(menu, "请假审批") != null);
        assertNotNull(ScreenText.find(menu, "其他审批"));

        ApprovalVacateActivity page = Robolectric.buildActivity(ApprovalVacateActivity.class).setup().get();
        page.findViewById(R.id.select_baby).performClick();
        // The seeded bean holds one child, so position 0 is that child.
        pick(0);
        page.findViewById(R.id.vacate_type_tv).performClick();
        // Position 2 of the leave-type list is 其他假; the server records type 7 for it, and its
        // leaveTypes table maps 7 back to that caption.
        pick(2);
        assertEquals("其他假", AppRunner.textOf(page.findViewById(R.id.vacate_type_tv)));
        page.findViewById(R.id.start_time).performClick();
        // The start stays on the day the picker opens on and the end is two days later, so the
        // range passes the form's check.
        pickDate(null);
        page.findViewById(R.id.end_time).performClick();
        pickDate(LocalDate.now().plusDays(2).toString());
        ((EditText) page.findViewById(R.id.vacate_cause_et)).setText("回老家");
        page.findViewById(R.id.submit_btn1).performClick();
        // Submitting is asynchronous, so the test waits until the server holds a leave.
        AppRunner.awaitAnswer(() -> !ParentHomeEndpoints.current.leaves.isEmpty());
        ParentHomeEndpoints.Leave leave = ParentHomeEndpoints.current.leaves.get(0);
        assertEquals(7, leave.type);
        assertEquals("其他假", ParentHomeEndpoints.current.leaveTypes.get(leave.type));
        assertEquals(5001, leave.childId);
    }

    @Test
    public void theLeaveFormShowsItsCaptions() {
        ApprovalVacateActivity page = Robolectric.buildActivity(ApprovalVacateActivity.class).setup().get();
        TextView type = ScreenText.find(page, "请假类型");
        // isShown together with a positive width proves the caption is laid out, not merely
        // present in the view tree.
        assertTrue(type.isShown() && type.getWidth() > 0);
        assertEquals(page.findViewById(R.id.vacate_type_tv).getParent(), type.getParent());
        TextView cause = ScreenText.find(page, "请假事由");
        assertEquals(page.findViewById(R.id.vacate_cause_et).getParent(), cause.getParent());
        assertEquals("请输入请假事由", ((EditText) page.findViewById(R.id.vacate_cause_et)).getHint().toString());
        // The child is picked first, above the leave type.
        assertTrue(((View) page.findViewById(R.id.select_baby).getParent()).getTop() < ((View) type.getParent()).getTop());
    }

    /** The picker's answer for the tapped image slot (imgIndex, 0 when none was tapped yet). */
    private static void addPicture(ApprovalVacateActivity page, String name) throws Exception {
        File file = new File(page.getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // addImageToList is private, so it is called by reflection with the file's Uri and a 4 by
        // 4 bitmap; the three bytes only make the file exist.
        Method add = ApprovalVacateActivity.class.getDeclaredMethod("addImageToList", Uri.class, Bitmap.class);
        add.setAccessible(true);
        add.invoke(page, Uri.fromFile(file), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void replacingTheFirstPictureKeepsOneAddButton() throws Exception {
        ApprovalVacateActivity page = Robolectric.buildActivity(ApprovalVacateActivity.class).setup().get();
        // The first picture fills slot 0, and one add button follows it.
        addPicture(page, "first.jpg");
        // The user taps that picture (slot 0) and picks another one instead.
        addPicture(page, "second.jpg");
        RecyclerView pictures = page.findViewById(R.id.img_rect_view);
        assertEquals(2, pictures.getAdapter().getItemCount()); // the picture and one add button
    }

    @Test
    public void aFailedUploadClosesTheLoadingDialog() throws Exception {
        ApprovalVacateActivity page = Robolectric.buildActivity(ApprovalVacateActivity.class).setup().get();
        page.findViewById(R.id.select_baby).performClick();
        pick(0);
        page.findViewById(R.id.vacate_type_tv).performClick();
        pick(2);
        page.findViewById(R.id.start_time).performClick();
        pickDate(null);
        page.findViewById(R.id.end_time).performClick();
        pickDate(LocalDate.now().plusDays(2).toString());
        ((EditText) page.findViewById(R.id.vacate_cause_et)).setText("看病");
        addPicture(page, "note.jpg");
        server.stop(); // the network is gone: the picture's upload fails
        page.findViewById(R.id.submit_btn1).performClick();
        // The wait ends only once the upload's failure path has set the static progressDialog back
        // to null.
        AppRunner.awaitAnswer(() -> LoadingDialogUtils.progressDialog == null);
        assertNull(LoadingDialogUtils.progressDialog);
    }

    /** 审批人's 添加 lists the class's teachers: one ticked comes back with 确定; a class with none ends its refresh empty. */
    @Test
    public void approversArePickedAndAClassWithoutAnyListsNone() {
        ApprovalVacateActivity page = Robolectric.buildActivity(ApprovalVacateActivity.class).setup().get();
        page.findViewById(R.id.select_baby).performClick();
        pick(0);
        // add_tv1 only records a started intent, which the test replays by hand to build
        // ApprovalPersonActivity.
        page.findViewById(R.id.add_tv1).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        ApprovalPersonActivity persons = Robolectric.buildActivity(ApprovalPersonActivity.class, open).setup().get();
        // The adapter is set only after the teacher list loads, so binding waits for it.
        AppRunner.awaitAnswer(() -> persons.adapter != null);
        RecyclerView.ViewHolder row = persons.adapter.onCreateViewHolder(new FrameLayout(persons), 0);
        persons.adapter.onBindViewHolder(row, 0);
        // Ticking the first teacher and then tapping right_tv finishes the page with result code
        // 101 and a data string that holds the ticked teacher's name.
        row.itemView.findViewById(R.id.item_checked).performClick();
        persons.findViewById(R.id.right_tv).performClick();
        assertTrue(persons.isFinishing());
        assertEquals(101, shadowOf(persons).getResultCode());
        assertTrue(shadowOf(persons).getResultIntent().getStringExtra("data").contains("李明"));

        // Clearing the teacher's classIds changes the running server's data, so the next request
        // for the class finds no teacher.
        server.data.accounts.get(SchoolData.TEACHER_ID).classIds.clear();   // the class has no teacher yet
        // The same intent opens a second picker page against the changed data.
        ApprovalPersonActivity none = Robolectric.buildActivity(ApprovalPersonActivity.class, open).setup().get();
        AppRunner.awaitAnswer(() -> none.adapter != null);
        // A header height of 0 shows the refresh stopped even though the load returned nobody.
        assertEquals(0, none.recyclerView.getDefaultRefreshHeaderView().getLayoutParams().height);   // not refreshing
    }
}
