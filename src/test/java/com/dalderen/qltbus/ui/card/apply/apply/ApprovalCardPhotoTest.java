/*
 * Runs the card application and card return pages against a local SchoolServer, signed in as the
 * teacher. The tests check the card details loaded onto the return page, the caption beside each
 * form value, and the photo path. On that path the grid's first cell opens the picker popup,
 * camera or album leads to the crop activity, and a crop result adds a cell to the grid. Results
 * from other activities are fed back by hand with receiveResult, in the order the page starts
 * those activities. Server, client and sign-in are set up before every test and undone after it.
 */
package com.dalderen.qltbus.ui.card.apply.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * The refuel card's return page shows the card given out; the application's receipt photo
 * (through the photo pickers): a tap on the
 * photo grid shows app.mediapicker.PhotoPicker's popup with camera and album, the album opens the
 * system photo picker for one image, and the picked image goes on to the 4:3 crop; the cropped photo
 * joins the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalCardPhotoTest {

    /**
     * A new server is started for each test in startServer and stopped in stopServer.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // The client is reset after the server starts and again after it stops, so no test reuses
        // a client built under another test's setup.
        RetrofitClient.resetClient();
        // Signs in as the teacher account taken from the server's own data, so the token is one
        // this server issued.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setEmpId(SchoolData.TEACHER_ID);
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        appBean.setCompanyList(Collections.singletonList(company));
    }

    /**
     * Teardown undoes startServer in reverse order: first the property, then the client, then the
     * server.
     */
    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    @Test
    public void theReturnPageShowsTheCardGivenOutWithItsCarAndBalance() {
        ApprovalReturnCardActivity activity = Robolectric.buildActivity(ApprovalReturnCardActivity.class).setup().get();
        TextView card = activity.findViewById(R.id.card_num);
        // Waits until the card number is shown; the other card fields are read only after this
        // wait.
        AppRunner.awaitAnswer(() -> card.getText().length() > 0);
        assertEquals("1000113800001234567", card.getText().toString());
        assertEquals("1号校车", ((TextView) activity.findViewById(R.id.bus_name)).getText().toString());
        assertEquals("粤A·12345", ((TextView) activity.findViewById(R.id.bus_license)).getText().toString());
        assertEquals("860.50", ((TextView) activity.findViewById(R.id.card_money_up)).getText().toString());
        assertTrue(card.isShown());
    }

    @Test
    public void theAlbumPickGoesOnToTheCrop() throws Exception {
        ApprovalCardActivity activity = Robolectric.buildActivity(ApprovalCardActivity.class).setup().get();
        AppRunner.idle();
        GridView grid = activity.findViewById(R.id.grid_view);
        // Clicks position 0 on a fresh grid. The grid holds one cell before any photo is added, as
        // the count of 2 after a single crop shows.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppRunner.idle();

        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View pop = popup.getContentView();
        // This page's popup shows the camera option and hides the record-from-gallery option.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.pop_select_head_img_camera).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.pop_select_head_record_gallery).getVisibility());

        pop.findViewById(R.id.pop_select_head_img_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The album choice starts the system image-picking action for images and waits for its
        // result.
        assertEquals("android.provider.action.PICK_IMAGES", pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returning the picked uri as an OK result moves the page on to the crop activity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // A real JPEG is written at the crop output path before the crop result comes back, so
        // there is an image file at the uri handed to the page.
        File cropped = photo(new File(FileHelper.INSTANCE.getCropPhotoPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        AppRunner.idle();
        // A single cropped photo raises the grid count from one cell to two.
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aPhotoTakenForTheReturnIsCroppedAndAddedToItsGrid() throws Exception {
        // Camera and image-read permissions are granted up front, so the camera choice leads
        // straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ApprovalReturnCardActivity activity = Robolectric.buildActivity(ApprovalReturnCardActivity.class).setup().get();
        AppRunner.idle();
        GridView grid = activity.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_select_head_img_camera).performClick();
        AppRunner.idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent names where the shot should go. The test writes the photo into
        // tempPhoto under the files dir, using that uri's last path segment as the file name.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(activity.getFilesDir(), "tempPhoto/" + shot.getLastPathSegment()));
        // The camera result carries no data intent, so the page has to find the shot at the output
        // uri it handed out.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        File cropped = photo(new File(FileHelper.INSTANCE.getCropPhotoPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        AppRunner.idle();
        // The photo stands in front of the blank "add" cell, which the return needs to be sent.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /**
     * Writes a 96x72 JPEG, a 4:3 image, at quality 90 into the given file and returns the file.
     * The stream is closed before the caller uses the file.
     */
    private static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(96, 72, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** [value] stands on one row with a shown [caption] at its left, in the same row view. */
    private static void captioned(View value, String caption) {
        android.view.ViewGroup row = (android.view.ViewGroup) value.getParent();
        // Only the value's direct siblings are scanned, so a caption nested one level deeper is
        // not found and the test fails.
        for (int i = 0; i < row.getChildCount(); i++) {
            View c = row.getChildAt(i);
            if (c != value && c instanceof TextView && caption.equals(((TextView) c).getText().toString())) {
                // The caption must be on screen with a width, end at or before the value's left
                // edge, and overlap the value vertically. For example, a caption from top 10 to
                // bottom 40 and a value from top 20 to bottom 50 overlap, because 10 < 50 and 20 <
                // 40.
                assertTrue(caption, c.isShown() && c.getWidth() > 0 && c.getRight() <= value.getLeft()
                        && c.getTop() < value.getBottom() && value.getTop() < c.getBottom());
                return;
            }
        }
        // This is reached when no sibling TextView has exactly the caption text. Matching uses
        // equals, so a trailing colon counts, as in the mail captions.
        throw new AssertionError("no caption " + caption + " beside " + value);
    }

    @Test
    public void theRefuelMailAndScheduleFormsCaptionTheirValues() {
        ApprovalCardActivity card = Robolectric.buildActivity(ApprovalCardActivity.class).setup().get();
        // Waits until the licence text is filled in before any row is checked.
        AppRunner.awaitAnswer(() -> card.busLicenseText.getText().length() > 0);
        captioned(card.vacateTypeText, "车辆");
        captioned(card.busLicenseText, "车牌号");
        captioned(card.refuelTimeText, "加油时间");
        // The mail and schedule pages are checked right after setup, without waiting for any
        // loaded value.
        com.demo.module_yyt_public.email.AddEmailActivity mail =
                Robolectric.buildActivity(com.demo.module_yyt_public.email.AddEmailActivity.class).setup().get();
        captioned(mail.receiverText, "收件人:");
        captioned(mail.ccText, "抄送人:");
        com.dalderen.teacher.ui.main.index.work.schedule.AddScheduleActivity schedule =
                Robolectric.buildActivity(com.dalderen.teacher.ui.main.index.work.schedule.AddScheduleActivity.class).setup().get();
        captioned(schedule.scheduleTitleEt, "日程名称");
        captioned(schedule.personTv, "参与人");
    }

    @Test
    public void theReturnFormCaptionsItsRowsAndAsksForTypeAndBalance() {
        ApprovalReturnCardActivity form = Robolectric.buildActivity(ApprovalReturnCardActivity.class).setup().get();
        TextView card = form.findViewById(R.id.card_num);
        AppRunner.awaitAnswer(() -> card.getText().length() > 0);
        TextView type = form.findViewById(R.id.return_type);
        // Until a type is chosen, the type row shows its prompt text.
        assertEquals("请选择", type.getText().toString());
        captioned(type, "归还类型");
        captioned(form.findViewById(R.id.tv_name), "归还人");
        captioned(form.findViewById(R.id.bus_name), "车辆");
        captioned(form.findViewById(R.id.bus_license), "车牌号");
        captioned(card, "卡号");
        captioned(form.findViewById(R.id.card_money_up), "卡上余额");
        TextView later = form.findViewById(R.id.card_money_later);
        captioned(later, "领取后卡上余额");
        // The balance after pickup is an input field, checked through its hint.
        assertEquals("请输入领取后卡上余额", String.valueOf(later.getHint()));
    }
}
