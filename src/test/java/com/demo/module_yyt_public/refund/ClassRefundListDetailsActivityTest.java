/*
 * Opens the class refund detail page directly with id 1 and type 3, against a local server signed
 * in as the teacher. The test waits for the order number to be bound, then enters a remark and
 * approves the refund. It checks the opinion and status stored on the server's first refund. This
 * test starts the server itself and points the app at it through the xbkz.server system property.
 */
package com.demo.module_yyt_public.refund;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A class refund reviewed from its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ClassRefundListDetailsActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        // The property must be set before the client is reset, so the rebuilt client uses this
        // server's base URL.
        System.setProperty("xbkz.server", server.baseUrl());
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /**
     * Polls at most 200 times with a 20 ms sleep and a main-looper idle each time, so at most
     * about 4 s, and posted callbacks get to run. On timeout it returns silently, and the
     * assertion that follows fails with the actual value.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTeacherSeesTheRefundAndApprovesIt() throws Exception {
        // The intent /refund/ClassRefundListDetailsActivity gives (the module's route table is not built yet).
        Intent started = new Intent(RuntimeEnvironment.getApplication(), ClassRefundListDetailsActivity.class)
                .putExtra("id", 1).putExtra("type", 3);
        ClassRefundListDetailsActivity activity =
                Robolectric.buildActivity(ClassRefundListDetailsActivity.class, started).setup().get();

        TextView order = activity.findViewById(R.id.item_older_num);
        // The order number appears only after the detail answer has been bound to the view, so it
        // serves as the sign that loading is done.
        await(() -> "TF202609150001".contentEquals(order.getText()));
        assertEquals("TF202609150001", order.getText().toString());

        ((EditText) activity.findViewById(R.id.remark_tv)).setText("缺勤属实，同意退费");
        activity.findViewById(R.id.ok_btn).performClick();
        // The refund object is taken before the wait, and its fields are polled until the review
        // is recorded.
        FeesAndDiskEndpoints.Refund refund = FeesAndDiskEndpoints.current.refunds.get(0);
        // refundReviewId stays -1 until a review is stored. After the approval the status is
        // expected to be 1 and the opinion to be the remark typed above.
        await(() -> refund.refundReviewId != -1);
        assertEquals("缺勤属实，同意退费", refund.reviewOpinion);
        assertEquals(1, refund.refundStatus);
    }
}
