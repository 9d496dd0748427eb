/*
 * Robolectric tests drive QRActivity against a local SchoolServer, with requests running as the
 * teacher for the seeded school. open() navigates through Router from a plain activity with a type
 * and a depot id, builds QRActivity from the started intent, and mutes its beep. Scans are
 * injected straight into decodeCallback, or delivered through a new intent. The test class
 * subscribes itself on EventBus to collect the routes that a scan opens. Type 0 opens a trace
 * route, while type 1 gathers the warehouse's assets in the static QRActivity.beanList and returns
 * their codes.
 */
package com.demo.module_yyt_public.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.event.ToCompScreenEvent;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quavenix.xbkz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import app.core.MainApplication;
import app.task.Router;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Scanning a code on the page /yyt_public/function/test/QRActivity opens: the trace page, or the warehouse's asset list. */
@RunWith(RobolectricTestRunner.class)
public class QRActivityJobTest {

    private SchoolServer server;
    /**
     * Routes collected by onOpen, in the order the events arrive.
     */
    private final List<String> opened = new ArrayList<>();

    @Subscribe
    public void onOpen(ToCompScreenEvent event) {
        opened.add(event.getRoute());
    }

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        // Grants the camera and image permissions up front, so the page opens without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Registered last, after the server and school are set, so only this test's events are
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        // depotId is static, so it is cleared here to keep the next test's page from starting with
        // this test's warehouse.
        QRActivity.depotId = null;
        server.stop();
    }

    private ActivityController<QRActivity> open(int type, String depotId) {
        // A plain activity serves as the navigation origin, so its shadow records the intent that
        // Router starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/yyt_public/function/test/QRActivity").withInt("type", type).withString("depotId", depotId).navigation(from);
        ActivityController<QRActivity> page = Robolectric.buildActivity(QRActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // A muted phone: Robolectric on JDK 17 can't close the beep's sound file without --add-opens java.base/java.io.
        page.get().scanFeedback.setBeepEnabled(false);
        return page;
    }

    private static void scan(QRActivity page, String text) {
        // Builds a QR_CODE result carrying only the text, with no raw bytes, points or source
        // image, and passes it to the page's decode callback.
        page.decodeCallback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private static String toastText() {
        // Runs pending work first so that the latest toast has been shown.
        AppRunner.idle();
        return AppRunner.textOf(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void aScannedLabelOpensItsTracePage() {
        QRActivity page = open(0, null).get();
        // Type 0 with no depot: the scanned code is used to open a trace page.
        scan(page, "ZC0001");
        AppRunner.idle();
        assertTrue(page.isFinishing());
        assertEquals(1, opened.size());
        // The route carries the trace address URL-encoded, with school id 1001 and the scanned
        // code.
        assertTrue(opened.get(0), opened.get(0).contains(android.net.Uri.encode("https://trace.example/#/trace?schoolId=1001&code=ZC0001")));
    }

    @Test
    public void assetsOfTheWarehouseAreCollectedAndHandedBack() {
        // Type 1 with warehouse "1": scanned codes are checked against that warehouse.
        ActivityController<QRActivity> controller = open(1, "1");
        QRActivity page = controller.get();
        scan(page, "ZC0001");
        // The first code is accepted and added to the static list.
        AppRunner.awaitAnswer(() -> QRActivity.beanList.size() == 1);
        // the printer is kept in another warehouse: refused, the list stays
        scan(page, "ZC0003");
        // requestReady turns true again once the refused request has been answered.
        AppRunner.awaitAnswer(() -> page.requestReady);
        assertEquals("该物品不属于当前仓库，无法添加", toastText());
        assertEquals(1, QRActivity.beanList.size());
        // the handheld's infrared scanner hands its code to the open page (PdaReceiver)
        controller.newIntent(new Intent().putExtra("result", "ZC0002"));
        AppRunner.awaitAnswer(() -> QRActivity.beanList.size() == 2);

        // The list keeps scan order, even with the refused code in between.
        assertEquals("投影仪", QRActivity.beanList.get(0).getProductName());
        assertEquals("电子琴", QRActivity.beanList.get(1).getProductName());
        assertEquals(2, page.rectView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.submitBtn.getVisibility());
        page.findViewById(R.id.submit_btn).performClick();
        // The submit button returns result code 1001 with the codes under "name", in scan order.
        assertEquals(1001, shadowOf(page).getResultCode());
        assertEquals(List.of("ZC0001", "ZC0002"), shadowOf(page).getResultIntent().getStringArrayListExtra("name"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyingTheListKeepsTheWarehouseItWasOpenedFor() {
        // Same warehouse as above. This test checks that the warehouse is kept once the list
        // becomes empty.
        QRActivity page = open(1, "1").get();
        scan(page, "ZC0001");
        AppRunner.awaitAnswer(() -> QRActivity.beanList.size() == 1);
        AppRunner.idle();
        // Deletes the only row, which leaves the list empty.
        page.rectView.findViewById(R.id.del_btn).performClick();
        // the printer is kept in another warehouse: still refused
        scan(page, "ZC0003");
        AppRunner.awaitAnswer(() -> page.requestReady);
        assertEquals("该物品不属于当前仓库，无法添加", toastText());
        // The refused code does not refill the emptied list.
        assertTrue(QRActivity.beanList.isEmpty());
    }
}
