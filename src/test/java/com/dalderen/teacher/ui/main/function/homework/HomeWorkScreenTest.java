/*
 * Tests the teacher's homework screens against a school server started for each test: the tabbed
 * list, a homework's submit status, and the add page's picture chooser and deadline check.
 * startServer publishes the server's address, clears the three static ApiManager services, saves a
 * teacher token, and places a school id and two classes on the app bean. publish() creates
 * homework the way the publishing page does, by posting the form straight to the server, and
 * rowText reads a field from the row that shows a given text. The list test opens the screen by
 * its Router path, reads the rows and the empty class tab, then follows a row into its status
 * page; the add-page tests work on AddHomeWorkActivity only.
 */
package com.dalderen.teacher.ui.main.function.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.homework.add.AddHomeWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.common.ServerUrls;
import app.core.MainApplication;
import app.support.AppConstants;
import app.task.Router;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The homework tabs list what was published; a row opens who handed it in and who didn't. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkScreenTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // The two classes (the seed class 向日葵班 and 2002 月亮班) become the list's tabs after 全部, so
        // titles[2] is the second class.
        List<SchoolClassBean.DataBean> classes = new ArrayList<>();
        for (Object[] row : new Object[][]{{SchoolData.CLASS_ID, "向日葵班"}, {2002, "月亮班"}}) {
            SchoolClassBean.DataBean bean = new SchoolClassBean.DataBean();
            bean.setId((int) row[0]);
            bean.setClassName((String) row[1]);
            classes.add(bean);
        }
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        MainApplication.Companion.requireInstance().getAppBean().setSchoolClassList(classes);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * It polls at most 250 times, 20 ms apart, idling the main looper each round; an interrupt is
     * rethrown as unchecked so the lambdas' callers need no throws clause.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Homework published to the seed class, as the publishing page sends it. */
    private void publish(String title) throws Exception {
        // The form holds the title, a requirement, the seed class as its only class, and the
        // school and teacher ids.
        FormBody form = new FormBody.Builder().add("workTitle", title).add("workState", "完成后拍照上传")
                .add("classIds", String.valueOf(SchoolData.CLASS_ID)).add("schoolId", String.valueOf(SchoolData.SCHOOL_ID))
                .add("userId", String.valueOf(SchoolData.TEACHER_ID)).build();
        // The request carries the saved token in a header, and its address is passed through
        // ServerUrls.host, which the test relies on to reach the started server.
        Request request = new Request.Builder().url(ServerUrls.host("https://gateway.campus.example/api/yey/newHomeWork/createHomeWork"))
                .header("token", SpUtils.getToken()).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only a 200 answer counts as published.
            assertEquals(200, response.code());
        }
    }

    private static String rowText(Activity screen, String text, int id) {
        // The view showing the text leads to its row, and the row's view with the given id is read
        // as text.
        return ((TextView) ScreenText.row(ScreenText.find(screen, text)).findViewById(id)).getText().toString();
    }

    @Test
    public void theListOpensWhoHandedItInAndAnEmptyClassShowsNoRows() throws Exception {
        // Two homework are published and one submission is recorded through the server's endpoint
        // helper before any page opens.
        publish("阅读绘本");
        publish("画一幅画");
        TeacherFunctionEndpoints.of(server).submit(1, 5001, "读完了");

        // As the workbench menu opens it: by its Router path, with the menu's title.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is started from a plain activity through the Router path with the menu title in
        // the extras, and the intent is read back instead of being launched.
        Router.getInstance().build("/yyt_teacher/function/HomeWorkActivity").putString(AppConstants.extraTitleKey, "作业").navigation(home);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeWorkActivity.class.getName(), menu.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<HomeWorkActivity> page = Robolectric.buildActivity(HomeWorkActivity.class, menu).setup();
        HomeWorkActivity screen = page.get();
        // The title comes from the extra the Router call set.
        assertEquals("作业", screen.titleTv.getText().toString());
        assertEquals("全部", screen.titles[0]);
        assertEquals("月亮班", screen.titles[2]);
        // Both rows have to be present before their fields are read.
        await(() -> ScreenText.find(screen, "画一幅画") != null && ScreenText.find(screen, "阅读绘本") != null);
        // One of the two pupils handed in 阅读绘本, so it reads 1/2 with one unread; 画一幅画 has no
        // submission and reads 0/2.
        assertEquals("1/2   已提交", rowText(screen, "阅读绘本", R.id.item_submit_tv));
        assertEquals("1人未读 >", rowText(screen, "阅读绘本", R.id.item_submit_num));
        assertEquals("0/2   已提交", rowText(screen, "画一幅画", R.id.item_submit_tv));
        // No homework in 月亮班: its page gets no rows, and its refresh ends.
        View moon = screen.fragments.get(2).getView();
        assertNotNull(moon);
        // The wait lasts until the pull header shows 下拉刷新 again on that page.
        await(() -> ScreenText.find(screen, "阅读绘本") != null && ScreenText.find(moon, "下拉刷新") != null);
        assertNull(ScreenText.find(moon, "阅读绘本"));
        assertNotNull(ScreenText.find(moon, "下拉刷新"));

        // Tapping the row opens its status page, read back as the intent it started.
        ScreenText.row(ScreenText.find(screen, "阅读绘本")).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeWorkSubmitStatusActivity.class.getName(), open.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<HomeWorkSubmitStatusActivity> statusPage = Robolectric.buildActivity(HomeWorkSubmitStatusActivity.class, open).setup();
        HomeWorkSubmitStatusActivity status = statusPage.get();
        // The names come with the status list, the title with the homework's details: two answers.
        await(() -> ScreenText.find(status, "王小雨") != null && ScreenText.find(status, "王小乐") != null
                && "阅读绘本".contentEquals(status.workTitle.getText()));
        assertEquals("阅读绘本", status.workTitle.getText().toString());
        // 王小雨's row offers 点评作业, the action on a handed-in homework.
        assertEquals("点评作业", rowText(status, "王小雨", R.id.item_status));
        // Their lists listen on the app's EventBus.
        statusPage.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    public void aPictureSlotOfTheNewHomeworkOffersCameraAndAlbum() {
        // The add page is built directly, with no extras.
        AddHomeWorkActivity page = Robolectric.buildActivity(AddHomeWorkActivity.class).setup().get();
        page.findViewById(R.id.item_img2).performClick();
        // The picture slot's tap shows a chooser popup, which the application's shadow reports as
        // the latest one.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        assertEquals("拍照", ((TextView) chooser.getContentView().findViewById(R.id.pop_select_head_img_camera)).getText().toString());

        // The photo the camera takes is the one cropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chooser.getContentView().findViewById(R.id.pop_select_head_img_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera is started for a result with the image-capture action.
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's result is returned as OK with no data, as when it wrote to the output it
        // was given.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        // The next page started, the crop, gets as its data the same Uri the camera was told to
        // write to.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void homeworkWithNoDeadlineIsRefusedUntilOneIsPicked() {
        AddHomeWorkActivity page = Robolectric.buildActivity(AddHomeWorkActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.msg_title)).setText("阅读绘本");
        ((EditText) page.findViewById(R.id.msg_content)).setText("读完第三章");
        // Choosing classes starts a picker, whose answer is fed back below with a bundle holding
        // the seed class under "classList".
        page.findViewById(R.id.select_class).performClick();
        Bundle chosen = new Bundle();
        chosen.putIntegerArrayList("classList", new ArrayList<>(List.of(SchoolData.CLASS_ID)));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), 100, new Intent().putExtra("classList", chosen));
        // Once a class list has come back, the button reads 已选择.
        assertEquals("已选择", ((TextView) page.findViewById(R.id.select_class)).getText().toString());
        // 截止时间 still at 请选择: nothing is sent.
        page.findViewById(R.id.right_tv).performClick();
        // No dialog appears after tapping send, the test's sign that nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());

        page.findViewById(R.id.select_time).performClick();
        // The time picker is the dialog's content's first child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // With a time now picked, sending goes through and the page finishes.
        page.findViewById(R.id.right_tv).performClick();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
