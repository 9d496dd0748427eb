package com.demo.module_yyt_public.bills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** School fees (job 72): the teacher's overview of the day's and the open bills, one class opened on its charges. */
@RunWith(RobolectricTestRunner.class)
public class BillsJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void theOverviewCountsTheBillsAndAClassOpensOnItsCharges() {
        // The intent /yyt_public/function/BillsIndexActivity gives (the module's route table is not built yet).
        BillsIndexActivity index = Robolectric.buildActivity(BillsIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillsIndexActivity.class)).setup().get();
        AppRunner.awaitAnswer(() -> index.payClassAdapter != null);
        assertEquals("1", ((TextView) index.findViewById(R.id.bill_text1)).getText().toString());
        assertEquals("2", ((TextView) index.findViewById(R.id.bill_text5)).getText().toString());
        assertEquals("1650", ((TextView) index.findViewById(R.id.bill_text6)).getText().toString());

        index.billsRV.measure(0, 0);
        index.billsRV.layout(0, 0, 1080, 1920);
        index.billsRV.getChildAt(0).performClick();
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(SchoolData.CLASS_ID, opened.getIntExtra("classId", 0));
        BillOlderListActivity charges = Robolectric.buildActivity(BillOlderListActivity.class, opened).setup().get();
        // The class's charges of every state: paid, unpaid, overdue.
        AppRunner.awaitAnswer(() -> charges.chargesData.size() == 3);
        assertEquals(3, charges.chargesData.size());
    }
}
