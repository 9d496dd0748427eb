/*
 * Covers the fee screens against a local school server. The teacher's side is the bills overview
 * and one class's charges. The parent's side is a charge list with its row layout and its filters.
 * The last case is the pay button on a bill whose details fail to load. Setup signs in as the
 * teacher and sets the school id on the app bean. The parent tests replace the token and put a
 * child with the class id on the app bean before building the list with the IsBaby extra. Each
 * screen is built from an explicit intent. The recyclers are measured and laid out by hand so
 * their rows exist as views that can be clicked or read.
 */
package com.demo.module_yyt_public.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** School fees: the teacher's overview of the day's and the open bills, one class opened on its charges. */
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
        // payClassAdapter is assigned only after the overview's data arrives, so the figures below
        // are read after that point.
        AppRunner.awaitAnswer(() -> index.payClassAdapter != null);
        assertEquals("1", ((TextView) index.findViewById(R.id.bill_text1)).getText().toString());
        assertEquals("2", ((TextView) index.findViewById(R.id.bill_text5)).getText().toString());
        assertEquals("1650", ((TextView) index.findViewById(R.id.bill_text6)).getText().toString());

        // Before any layout pass a RecyclerView has no child views, so it is measured with
        // unspecified specs and laid out at 1080x1920 before its first row can be clicked.
        index.billsRV.measure(0, 0);
        index.billsRV.layout(0, 0, 1080, 1920);
        index.billsRV.getChildAt(0).performClick();
        Intent opened = shadowOf(index).getNextStartedActivity();
        // The clicked class row passes its id as the classId extra; 0 is the fallback when the
        // extra is missing.
        assertEquals(SchoolData.CLASS_ID, opened.getIntExtra("classId", 0));
        BillOlderListActivity charges = Robolectric.buildActivity(BillOlderListActivity.class, opened).setup().get();
        // The class's charges of every state: paid, unpaid, overdue.
        AppRunner.awaitAnswer(() -> charges.chargesData.size() == 3);
        assertEquals(3, charges.chargesData.size());
    }

    @Test
    public void theParentsChargeRowsCaptionTheirValuesAndNameThePayButton() {
        // The teacher's token is replaced with the parent's, so the list is requested as the
        // parent.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setClassId(SchoolData.CLASS_ID);
        MainApplication.Companion.getInstance().getAppBean().setBaby(baby);
        BillOlderListActivity charges = Robolectric.buildActivity(BillOlderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillOlderListActivity.class).putExtra("IsBaby", true)).setup().get();
        // Two charges for this child; the test does not rely on their order, which is why the row
        // is picked by status below.
        AppRunner.awaitAnswer(() -> charges.chargesData.size() == 2);
        // Exact specs of 720x2560 fix the row width so captions and values lay out side by side,
        // and the tall height keeps both data rows inside the viewport.
        charges.chargesRV.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        charges.chargesRV.layout(0, 0, 720, 2560);
        // the unpaid row past its end that may still be paid: each value beside its caption, the button with its word
        int unpaid = charges.chargesData.get(0).getPaymentStatus() == 2 ? 0 : 1;
        // Adapter position 0 is the header, so data index 0 is row 1 and data index 1 is row 2.
        View row = charges.chargesRV.getLayoutManager().findViewByPosition(unpaid + 1);   // after the refresh header
        List<String> shown = AppRunner.shownTexts(row);
        for (int[] pair : new int[][] {{R.string.charges_order, R.id.hh}, {R.string.charges_time, R.id.item_data},
                {R.string.class_caption, R.id.charges_title1}, {R.string.charges_student, R.id.charges_title2},
                {R.string.charges_amount, R.id.charges_title4}, {R.string.charges_end_date, R.id.charges_title3}}) {
            String value = ((TextView) row.findViewById(pair[1])).getText().toString();
            // Each value's caption must be the text shown just before it, in tree order. A value
            // missing from the row gives indexOf -1, then index -2, and get throws.
            assertEquals(AppRunner.text(pair[0]), shown.get(shown.indexOf(value) - 1));
        }
        // The last text shown in the row is the pay button's label.
        assertEquals(AppRunner.text(R.string.pay_now), shown.get(shown.size() - 1));
    }

    @Test
    public void theParentsResetFiltersStillListOnlyTheirChildsCharges() {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setClassId(SchoolData.CLASS_ID);
        MainApplication.Companion.getInstance().getAppBean().setBaby(baby);
        BillOlderListActivity charges = Robolectric.buildActivity(BillOlderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillOlderListActivity.class).putExtra("IsBaby", true)).setup().get();
        // Waits for both the two charges and the school-year tab adapter, so the filter calls
        // below have tabs to select.
        AppRunner.awaitAnswer(() -> charges.chargesData.size() == 2 && charges.schoolYearAdapter != null);
        // 重置, then the tabs 未支付 and 2026学年, then 确定
        charges.findViewById(R.id.refresh_btn).performClick();
        charges.onPayStatusSelected(1);
        charges.onSchoolYearSelected(2);
        charges.findViewById(R.id.submit_btn).performClick();
        // The submit triggers a new load; the list changing size from 2 marks its answer.
        AppRunner.awaitAnswer(() -> charges.chargesData.size() != 2);
        // After the reset and the new filters, only this child's charge with that order number
        // remains.
        assertEquals(List.of("SF202609010003"),
                charges.chargesData.stream().map(ChargesBean.DataBean.ListBean::getRevenueOrder).collect(Collectors.toList()));
    }

    @Test
    public void payOnABillWhoseDetailsDidNotLoadLeavesTheBillOpen() {
        // a bill the server no longer has: its details are refused
        BillOlderDetailsActivity bill = Robolectric.buildActivity(BillOlderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillOlderDetailsActivity.class).putExtra("IsBaby", true).putExtra("id", 99)).setup().get();
        // Lets the refused details request finish before the pay button is pressed.
        AppRunner.idle();
        bill.findViewById(R.id.pay_btn).performClick();
        // No screen starts: with no details loaded, the press opens nothing.
        assertNull(shadowOf(bill).getNextStartedActivity());
    }
}
