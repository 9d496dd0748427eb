/*
 * Robolectric tests, logged in as the seed parent, that go from the order list opened by its route
 * path to OrderDetailsActivity and then to OrderPayActivity. The shown helper accepts a text only
 * when its view is on screen with a measured size, and each wait runs through
 * AppRunner.awaitAnswer until the server's data has filled the page. The first test checks that an
 * unpaid order's row carries olderId 9003 and that its details list bill lines inside bills_rv.
 * The second checks that paid order 9002 shows no submit button. The third follows the proof photo
 * from the camera capture to the crop intent.
 */
package com.dalderen.qltbus.ui.other.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A parent's bus fee orders: the order list's row opens the order's details with its bill lines; a paid order is in 已支付 and offers no payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        // The token is issued for the parent account, whose orders the list shows.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Returns the view only if it is shown and laid out with non-zero width and height, so a text
     * in a hidden tab or an unmeasured view counts as absent and gives null.
     */
    private static TextView shown(Activity activity, String text) {
        TextView view = ScreenText.find(activity, text);
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }

    @Test
    public void anOrdersRowOpensItsDetailsWithItsBillLines() {
        // A bare Activity that the route path is started from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity orders = AppRunner.openPath(from, "/bus/order/OrderListActivity");
        AppRunner.awaitAnswer(() -> shown(orders, "缴费内容：校车费（暑期班）") != null);
        // Clicks the row that holds the text rather than the text view itself.
        ScreenText.row(shown(orders, "缴费内容：校车费（暑期班）")).performClick();

        Intent next = shadowOf(orders).getNextStartedActivity();
        // The order id travels in the olderId extra; the summer-class order is 9003.
        assertEquals(9003, next.getIntExtra("olderId", 0));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        AppRunner.awaitAnswer(() -> shown(details, "校车费（暑期班）") != null);
        TextView line = shown(details, "校车费（暑期班）");
        assertNotNull(line);
        // The line must be a direct row of bills_rv, which proves it is a bill line and not some
        // other view with the same words.
        assertTrue(ScreenText.row(line).getParent() == details.findViewById(R.id.bills_rv));
        assertNotNull(shown(details, "收费项目名称"));
        assertNotNull(shown(details, "300.0"));
        // 待确认 and 提交 show the order still awaits confirmation and still offers submission, unlike
        // the paid order in the next test.
        assertNotNull(shown(details, "待确认"));
        assertNotNull(shown(details, "提交"));
    }

    @Test
    public void aPaidOrderStandsInThePaidTabAndOffersNoPayment() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderListActivity orders = (OrderListActivity) AppRunner.openPath(from, "/bus/order/OrderListActivity");
        // Switches to the second tab before waiting, so shown finds rows on that tab's page only.
        orders.viewPager.setCurrentItem(1);
        // 王小乐's only order, 9002, is paid.
        AppRunner.awaitAnswer(() -> shown(orders, "王小乐") != null);
        ScreenText.row(shown(orders, "王小乐")).performClick();

        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(9002, next.getIntExtra("olderId", 0));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        AppRunner.awaitAnswer(() -> shown(details, "已审核已支付") != null);
        assertNotNull(shown(details, "已审核已支付"));
        // isShown is false if the button or any ancestor is not visible, so this holds however the
        // page hides it.
        assertFalse(details.findViewById(R.id.submit_btn).isShown());
    }

    @Test
    public void theProofPhotoTakenWithTheCameraGoesOnToTheCrop() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity orders = AppRunner.openPath(from, "/bus/order/OrderListActivity");
        AppRunner.awaitAnswer(() -> shown(orders, "缴费内容：校车费（暑期班）") != null);
        ScreenText.row(shown(orders, "缴费内容：校车费（暑期班）")).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) AppRunner.started(orders);
        details.findViewById(R.id.select_btn1).performClick();
        details.findViewById(R.id.submit_btn).performClick();
        // peek leaves the started intent queued, so AppRunner.started can still take it below.
        AppRunner.awaitAnswer(() -> shadowOf(details).peekNextStartedActivity() != null);
        // Camera and storage permissions are granted before the pay page is built and its photo
        // picker is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OrderPayActivity pay = (OrderPayActivity) AppRunner.started(details);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pay.findViewById(R.id.submit_btn).performClick();
        AppRunner.idle();
        // The picker is a PopupWindow; the latest one on the application's shadow is the one this
        // click opened.
        PopupWindow popup = shadowOf(pay.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_select_head_img_camera).performClick();
        AppRunner.idle();
        ShadowActivity.IntentForResult camera = shadowOf(pay).getNextStartedActivityForResult();
        while (camera.requestCode != 161) camera = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Keeps the output Uri the capture was told to write to, so it can be compared with the
        // crop's input.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Hands RESULT_OK back for that intent, as if the camera had returned, with no data
        // because the picture sits at the output Uri.
        shadowOf(pay).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must start from the same Uri the capture wrote.
        assertEquals(photo, crop.getData());
    }
}
