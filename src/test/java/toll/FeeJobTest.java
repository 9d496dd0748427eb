/*
 * Drives the fee screens of both app sides against a SchoolServer started fresh for each test.
 * Presenters are called directly with anonymous views that only collect what the server answers
 * into the list fields. await then polls the main looper until a list grows. The activity tests
 * build screens through Robolectric and check which controls show or whether the screen closes.
 * Every test relies on the setup order in startServer: the server address first, then the cleared
 * services, then the teacher's token.
 */
package toll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.moneynotice.AddProjectTollActivity;
import com.dalderen.family.ui.main.index.moneynotice.MoneyDetailListActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsDetailsBean;
import com.dalderen.teacher.bean.ProjectTollBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import app.family.net.NetworkClient;
import com.dalderen.app.AppRunner;
import app.bills.BillsPresenter;
import app.bills.BillsView;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A fee project is added for the school, listed, and bills one child each. */
@RunWith(RobolectricTestRunner.class)
public class FeeJobTest {

    /**
     * Set fresh by startServer and stopped by stopServer around each test, so no project or bill
     * outlives its test.
     */
    private SchoolServer server;
    private final List<ResultBean> results = new ArrayList<>();
    private final List<String> projects = new ArrayList<>();
    /**
     * Each bill as student name, project name and paid amount joined by single spaces, the form
     * the bill test looks up with contains.
     */
    private final List<String> billRows = new ArrayList<>();

    /**
     * errorToken does nothing in these views, so a refused token shows up only as a wait that runs
     * out and a failing assertion.
     */
    private final AddProjectView addView = new AddProjectView() {
        @Override public void showAddResult(ResultBean resultBean) { results.add(resultBean); }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final ProjectTollView listView = new ProjectTollView() {
        @Override public void showProjectTolls(ProjectTollBean bean) {
            for (ProjectTollBean.DataBean project : bean.getData()) projects.add(project.getRp_name());
        }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final BillsView billsView = new BillsView() {
        @Override public void showBillList(BillListBean result) {
            for (BillListBean.DataBean bill : result.getData()) billRows.add(bill.getStuName() + " " + bill.getRpName() + " " + bill.getPaidAmount());
        }
        @Override public void showBillDetails(BillsDetailsBean result) { }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // The token is one this server issued for the teacher account, and it is saved before any
        // presenter in the tests is made.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Tries at most 250 times with 20 ms sleeps, about 5 s, idling the main looper each time so
     * callbacks posted to it run. On timeout it returns without failing, leaving the assertion
     * after it to report the missing answer.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As AddProjectTollActivity sends it: school, name, amount, start, end, teacher, refundable, unit price, project. */
    private ResultBean add(String name, String amount, String start, String stop) throws InterruptedException {
        // Counting before the call lets the wait spot this call's answer even when earlier adds
        // left results in the list.
        int before = results.size();
        new AddProjectPresenter(addView).addProject(SchoolData.SCHOOL_ID, name, amount, start, stop, SchoolData.TEACHER_ID, 1, "", 0);
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    @Test
    public void anAddedProjectIsListedAndBillsEachChild() throws Exception {
        assertEquals(200, add("保育费", "800", "2026-12-01", "2026-12-31").getStatus());
        assertEquals(200, add("校服费", "120.5", "2026-12-05", "2026-12-20").getStatus());

        // The assertion fixes the listing order: the second project added, 校服费, comes before the
        // first.
        new ProjectTollPresenter(listView).loadProjectTolls("1", new ArrayList<>(List.of(SchoolData.SCHOOL_ID)));
        await(() -> !projects.isEmpty());
        assertEquals(List.of("校服费", "保育费"), projects);

        new BillsPresenter(billsView).loadBillList(SchoolData.SCHOOL_ID, 1);
        await(() -> !billRows.isEmpty());
        // Two projects gave four rows. The 120.5 sent for 校服费 must come back with two decimals, as
        // 120.50.
        assertEquals(4, billRows.size());
        assertEquals(true, billRows.contains("王小乐 校服费 120.50"));
    }

    @Test
    public void anAmountThatIsNoneOrEndBeforeStartIsRefused() throws Exception {
        // Refusals arrive through showAddResult too, so add returns them and their text is read
        // with getMsg. "八百" fails the amount check, and the second call swaps the dates so the end
        // precedes the start.
        assertEquals("请输入正确的金额", add("保育费", "八百", "2026-12-01", "2026-12-31").getMsg());
        assertEquals("结束时间不能早于开始时间", add("保育费", "800", "2026-12-31", "2026-12-01").getMsg());
        assertEquals(0, projects.size());
    }

    /** The parent's fee list (a31) opens out of edit mode: its 删除 and 全选 bar stays hidden. */
    @Test
    public void theParentsFeeListShowsNoDelete() throws Exception {
        add("保育费", "800", "2026-12-01", "2026-12-31");
        // The application bean is given level "1" and this test's school before the list activity
        // is built; the project added above is what it has to load.
        MainApplication.Companion.requireInstance().getAppBean().setLEVEL("1");
        MainApplication.Companion.requireInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        NetworkClient.api = null;
        MoneyDetailListActivity list = Robolectric.buildActivity(MoneyDetailListActivity.class).setup().get();
        // Waits until the adapter exists, so the check on the delete bar runs after the list is
        // set up rather than at first layout.
        AppRunner.awaitAnswer(() -> list.adapter != null);
        assertEquals(false, list.findViewById(R.id.del_btn).isShown());
    }

    /** The teacher's fee list opens out of edit mode too: its 删除 stays hidden. */
    @Test
    public void theTeachersFeeListShowsNoDelete() {
        // The teacher-side activity has the same simple name as the imported family one, so it is
        // named in full. No data is added, so only the bar's initial visibility is checked.
        android.app.Activity list = Robolectric.buildActivity(com.dalderen.teacher.ui.main.function.moneynotice.MoneyDetailListActivity.class).setup().get();
        assertEquals(false, list.findViewById(R.id.del_btn).isShown());
    }

    /** The teacher's fee list closes on its title bar's back arrow. */
    @Test
    public void theTeachersFeeListClosesOnItsBackArrow() {
        android.app.Activity list = Robolectric.buildActivity(com.dalderen.teacher.ui.main.function.moneynotice.MoneyDetailListActivity.class).setup().get();
        list.findViewById(R.id.left_img).performClick();
        assertEquals(true, list.isFinishing());
    }

    /** The 新建项目 form of either side, filled with its end before its start and sent: the school refuses it, the form stays open. */
    private void sendEndBeforeStart(Activity form) throws InterruptedException {
        // fields and typed are parallel arrays: the i-th text goes into the i-th view. So end_time
        // gets "2026-12-01 08:00" while start_time holds the later "2026-12-31 08:00".
        int[] fields = {R.id.project_tv, R.id.money_tv, R.id.start_time, R.id.end_time, R.id.price_tv, R.id.cause_et};
        String[] typed = {"保育费", "800", "2026-12-31 08:00", "2026-12-01 08:00", "800", "按月收取"};
        for (int i = 0; i < fields.length; i++) ((TextView) form.findViewById(fields[i])).setText(typed[i]);
        // The count is taken before the click, so only a toast raised after it, not one from
        // building the form, ends the wait.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.submit_btn).performClick();
        // The wait ends on whichever comes first, a finish or a new toast, so a form that closes
        // is caught by the assertion below rather than by a timeout.
        await(() -> form.isFinishing() || ShadowToast.shownToastCount() > toasts);
        assertFalse(form.isFinishing());
        View toast = ShadowToast.getLatestToast().getView();   // ToastUtils shows the text in a view of its own
        // The toast view is either the message TextView itself or a layout holding one under
        // android.R.id.message, and both are read the same way.
        TextView message = toast instanceof TextView ? (TextView) toast : toast.findViewById(android.R.id.message);
        assertEquals("结束时间不能早于开始时间", message.getText().toString());
    }

    @Test
    public void aRefusedNewProjectKeepsItsFormOpen() throws Exception {
        // The school list is put on the application bean and NetworkClient.api is cleared once,
        // before both forms. Each form is then built and checked in turn, family side first.
        MainApplication.Companion.requireInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        NetworkClient.api = null;
        sendEndBeforeStart(Robolectric.buildActivity(AddProjectTollActivity.class).setup().get());
        sendEndBeforeStart(Robolectric.buildActivity(com.dalderen.teacher.ui.main.function.moneynotice.AddProjectTollActivity.class).setup().get());
    }
}
