/*
 * Robolectric tests of the parent's order screens against a server started per test. startServer
 * may restart that server on the port of AppPaths.uploadUrl and repoint the app at it, so uploads
 * reach the same server as the other requests. The first test checks the unpaid and paid tabs'
 * amounts, then follows one order from details to the pay page, picks a picture from the album,
 * answers the crop request with a file it writes itself, and saves, checking the order and upload
 * records on the server. The second test posts an update event to the details screen and checks
 * that the reload keeps the same line count.
 */
package com.dalderen.family.ui.main.index.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.yalantis.ucrop.UCrop;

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
import java.net.URI;

import app.core.MainApplication;
import app.family.net.AppPaths;
import events.EventBusHelper;
import family.order.OrderListFragment;
import schoolserver.TeacherHomeEndpoints;
import schoolserver.ParentHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The parent's orders by tab (unpaid, paid), and an order paid by Alipay with a proof picture sent for it. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // AppPaths.uploadUrl is fixed when the class first loads: an earlier test's server address,
        // in one JVM. This test's server then listens there.
        int port = URI.create(AppPaths.uploadUrl).getPort();
        // Only when uploadUrl points at some other server with an explicit port: that port gets a
        // fresh server, the xbkz.server property is set to its address, and the stored token is
        // reissued from the new server's data.
        if (!AppPaths.uploadUrl.startsWith(server.baseUrl()) && port > 0) {
            AppRunner.stopFamilyServer(server);
            server = SchoolServer.start(port);
            System.setProperty("xbkz.server", server.baseUrl());
            SpUtils.putValue("token", server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        }
        // The school id goes into AppBean after the server is settled, restarted or not.
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Lays the tab's list out by hand at 1080×1920 (measure with 0, an unspecified spec) so it has
     * child rows, then appends each row's item_money text followed by ';'.
     */
    private static String rows(OrderListFragment tab) {
        RecyclerView list = tab.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) text.append(AppRunner.textOf(list.getChildAt(i).findViewById(R.id.item_money))).append(';');
        return text.toString();
    }

    @Test
    public void theOrdersByTabAndAnOrderPaidByAlipayWithItsProof() throws Exception {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        OrderListFragment unpaid = (OrderListFragment) orders.fragments.get(0);
        OrderListFragment paid = (OrderListFragment) orders.fragments.get(1);
        // Both tabs' adapters are set when their loads answer; waiting for both keeps the reads
        // below from seeing an empty list.
        AppRunner.awaitAnswer(() -> unpaid.adapter != null && paid.adapter != null);
        // Unpaid holds two orders, 1200.0 then 1100.0; paid holds one, 150.0.
        assertEquals("缴费总额：1200.0 元;缴费总额：1100.0 元;", rows(unpaid));
        assertEquals("缴费总额：150.0 元;", rows(paid));

        // Order 1, paid by Alipay: the school's collection code is the pay page's QR.
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("olderId", 1).putExtra("status", 0)).setup().get();
        AppRunner.idle();
        // select_btn1 is the choice whose pay icon below is the Alipay code; submit then starts
        // the pay page once the server answers.
        details.findViewById(R.id.select_btn1).performClick();
        details.findViewById(R.id.submit_btn).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        AppRunner.awaitAnswer(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent payPage = shadowOf(details).getNextStartedActivity();
        assertTrue(payPage.getStringExtra("payIcon").endsWith("/pay/1001-alipay.png"));

        // Granted before the pay page is built, covering the older storage permissions, the newer
        // media one and the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payPage).setup().get();
        AppRunner.idle();
        assertTrue(pay.findViewById(R.id.code_img).isShown());

        // The proof: picked from the album, cropped (the crop screen writes the picture), uploaded.
        pay.findViewById(R.id.submit_btn).performClick();
        AppRunner.idle();
        // The pay page's submit opens a popup; the latest one shown in the app is taken as the
        // picture source choice.
        PopupWindow popup = shadowOf(pay.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_select_head_img_gallery).performClick();
        // The album pick is recorded as a started-for-result intent, and a media content URI is
        // returned as its result.
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Answering the pick makes the page start the crop request next.
        ShadowActivity.IntentForResult crop = shadowOf(pay).getNextStartedActivityForResult();
        // The crop screen does not run here, so a 96×72 JPEG is written to the crop path and its
        // file URI is returned under UCrop's output key.
        File cropped = new File(FileHelper.INSTANCE.getCropPhotoPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(96, 72, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(pay).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // An entry in TeacherHomeEndpoints' uploads shows the cropped picture was received; idle
        // then lets the page handle the upload's answer before saving.
        AppRunner.awaitAnswer(() -> !TeacherHomeEndpoints.current.uploads.isEmpty());
        AppRunner.idle();
        // Order 0 on the server is taken before the save so its fields can be polled as they
        // change.
        ParentHomeEndpoints.Order order = ParentHomeEndpoints.current.orders.get(0);
        pay.findViewById(R.id.right_tv).performClick();   // 保存
        // Saving answers later; the server's order is polled until its paymentStatus becomes 2.
        AppRunner.awaitAnswer(() -> order.paymentStatus == 2);
        assertEquals(2, order.paymentStatus);
        assertEquals(2, order.paymentMethod);
        // The voucher stored on the order is a key of the uploads map, tying the proof to the
        // uploaded picture.
        assertTrue(TeacherHomeEndpoints.current.uploads.containsKey(order.voucher));
    }

    @Test
    public void anUpdateEventReloadsTheOrderWithoutDoublingItsLines() {
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("olderId", 1).putExtra("status", 0)).setup().get();
        AppRunner.awaitAnswer(() -> details.rectView.getAdapter() != null);
        // The current adapter and its line count are kept to compare after the reload.
        RecyclerView.Adapter first = details.rectView.getAdapter();
        int lines = first.getItemCount();
        assertTrue(lines > 0);
        EventStatusBean update = new EventStatusBean();
        update.setType("update");
        // An EventStatusBean of type "update" is posted on the default bus, which the screen
        // answers by reloading.
        EventBusHelper.getDefault().post(update);
        // Waits for a new adapter instance; an equal count then shows the reload replaced the
        // lines rather than adding new ones to the old.
        AppRunner.awaitAnswer(() -> details.rectView.getAdapter() != first);
        assertEquals(lines, details.rectView.getAdapter().getItemCount());
    }
}
