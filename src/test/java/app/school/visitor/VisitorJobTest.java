/*
 * Follows visitors through approval by the host and entry and exit at the gate, against a local
 * SchoolServer with a teacher's token. Views built here push list names and replies into shared
 * fields, and the helpers approval, gate and answer clear or count those fields, start a presenter
 * call and poll until something new arrives. Tests mix direct presenter calls, Robolectric-built
 * activities whose tab views and buttons are read and tapped, and checks on the server's visitor
 * records. Status numbers seen in the assertions: 1 waiting for approval, 2 passed, 3 visiting, 4
 * visit ended and waiting to leave, 5 left, 6 refused.
 */
package app.school.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.core.MainApplication;
import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.VisitorListBean;
import com.dalderen.teacher.bean.VisitorsManagerDetailsBean;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerActivity;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerDetailsActivity;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsSubmitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Visitors waiting for approval are approved or refused, then let in and out at the gate. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobTest {

    private SchoolServer server;
    /**
     * Visitor names from both list callbacks in arrival order; approval and gate clear it before
     * each load.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Every ResultBean from either view, so answer can spot a new reply by the list growing.
     */
    private final List<ResultBean> results = new ArrayList<>();
    private boolean empty;
    private VisitorsManagerDetailsBean details;

    private final VisitorListView listView = new VisitorListView() {
        @Override public void showVisitorListAdapter(VisitorListBean bean) { add(bean); }
        @Override public void showVisitorListByDate(VisitorListBean bean) { add(bean); }
        @Override public void onSubmitResult(ResultBean bean) { results.add(bean); }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final VisitorsManagerDetailsView detailsView = new VisitorsManagerDetailsView() {
        @Override public void showDetails(VisitorsManagerDetailsBean bean) { details = bean; }
        @Override public void onStatusUpdated(ResultBean bean) { results.add(bean); }
        @Override public void onRecordSaved(ResultBean bean) { results.add(bean); }
        @Override public void errorToken(BaseView baseView) { }
    };

    private void add(VisitorListBean bean) {
        for (VisitorListBean.DataBean.ListBean item : bean.getData().getList()) names.add(item.getVisiName());
    }

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // The address is set before the three static services are cleared; stopServer leaves them
        // alone, so each test's setup clears them again.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s, idling the main looper each round; returns quietly on
     * timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lists by approval status through loadVisitorsByTime; the wait ends on the first name or
     * showEmpty, and a copy is returned so later clears don't change it.
     */
    private List<String> approval(int status) throws InterruptedException {
        names.clear();
        empty = false;
        new VisitorListPresenter(listView).loadVisitorsByTime(SchoolData.SCHOOL_ID, status, 1);
        await(() -> !names.isEmpty() || empty);
        return new ArrayList<>(names);
    }

    /**
     * The gate's lists, by the same status numbers but through loadVisitorsByDate.
     */
    private List<String> gate(int status) throws InterruptedException {
        names.clear();
        empty = false;
        new VisitorListPresenter(listView).loadVisitorsByDate(SchoolData.SCHOOL_ID, status, 1);
        await(() -> !names.isEmpty() || empty);
        return new ArrayList<>(names);
    }

    /**
     * Counts results before the call, waits for any new one from either view, and returns the last
     * one added.
     */
    private ResultBean answer(Runnable call) throws InterruptedException {
        int before = results.size();
        call.run();
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    @Test
    public void approvedVisitorsPassTheGateInAndOut() throws Exception {
        // Two visitors wait for approval at the start, 张伟 first.
        assertEquals(List.of("张伟", "刘洋"), approval(1));

        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        Intent approvals = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerActivity.class).putExtra("type", 1);
        VisitorsManagerActivity list = Robolectric.buildActivity(VisitorsManagerActivity.class, approvals).setup().get();
        // The first fragment is the waiting tab; its view is kept and read again after the
        // decision.
        View waitingTab = ((Fragment) list.fragments.get(0)).getView();
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(waitingTab).contains("张伟"));

        // 张伟 passes from his details page: 通过, the dialog's confirm, then the note page sends it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerDetailsActivity.class)
                .putExtra("id", 1).putExtra("status", 1).putExtra("type", 1);
        VisitorsManagerDetailsActivity page = Robolectric.buildActivity(VisitorsManagerDetailsActivity.class, open).setup().get();
        page.findViewById(R.id.submit_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        // The note page is the activity the details page started.
        VisitorsSubmitActivity note = (VisitorsSubmitActivity) AppRunner.started(page);
        ((EditText) note.findViewById(R.id.submit_context)).setText("同意");
        note.findViewById(R.id.submit_btn).performClick();
        // The wait is on the server's record: 张伟, first in visitors, reaches status 2.
        await(() -> TeacherFunctionEndpoints.of(server).visitors.get(0).status == 2);
        // The 待通过 tab the user returns to reloads on the page's "update".
        AppRunner.awaitAnswer(() -> !AppRunner.shownTexts(waitingTab).contains("张伟"));
        List<String> waiting = AppRunner.shownTexts(waitingTab);
        assertTrue(waiting.toString(), waiting.contains("刘洋") && !waiting.contains("张伟"));
        VisitorsManagerDetailsPresenter decide = new VisitorsManagerDetailsPresenter(detailsView);
        // Refusing visitor 2, 刘洋, answers 200; approval(2) then lists 张伟 with the two visitors
        // passed before, and gate(6) holds only 刘洋.
        assertEquals(200, answer(() -> decide.saveRecord(2, 2, "无预约")).getStatus());
        assertEquals(List.of("张伟", "陈静", "赵磊"), approval(2));
        assertEquals(List.of("刘洋"), gate(6));

        // At the gate, status 2 holds 张伟 and 陈静 but not 赵磊, who is passed in approval terms.
        assertEquals(List.of("张伟", "陈静"), gate(2));
        VisitorListPresenter guard = new VisitorListPresenter(listView);
        // Visitors 1 and 4 each get a gate action answering 200; afterwards only 陈静 is left in 2,
        // nobody is in 4, and 赵磊 is in 5.
        assertEquals(200, answer(() -> guard.submitVisitorAction(1)).getStatus());
        assertEquals(200, answer(() -> guard.submitVisitorAction(4)).getStatus());
        assertEquals(List.of("陈静"), gate(2));
        assertEquals(List.of(), gate(4));
        assertEquals(List.of("赵磊"), gate(5));

        // The note typed on the note page is stored as 张伟's access notes.
        decide.loadDetails(1);
        await(() -> details != null);
        assertEquals("同意", details.getData().getAccessNotes());
    }

    @Test
    public void aDecidedOrRefusedVisitorIsNotDecidedOrLetInAgain() throws Exception {
        VisitorsManagerDetailsPresenter decide = new VisitorsManagerDetailsPresenter(detailsView);
        // Visitor 3 is already decided, so a new decision comes back with the already-approved
        // message.
        assertEquals("该访客已审批", answer(() -> decide.saveRecord(3, 2, "")).getMsg());
        // 刘洋 is still waiting, so a gate action is refused with the not-approved-or-left message
        // and his status stays 1.
        assertEquals("该访客未通过审批或已离园", answer(() -> new VisitorListPresenter(listView).submitVisitorAction(2)).getMsg());
        assertEquals(1, TeacherFunctionEndpoints.of(server).visitors.get(1).status);
        // No visitor has status 3 here, so the load ends in showEmpty with no names.
        assertEquals(List.of(), approval(3));
        assertEquals(true, empty);
    }

    @Test
    public void theGatePageShowsAVisitorInTheSchoolWithTheVisitsEnd() {
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        Intent gate = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerActivity.class).putExtra("type", 2);
        VisitorsManagerActivity page = Robolectric.buildActivity(VisitorsManagerActivity.class, gate).setup().get();
        // The second tab, 待离园, is selected; 赵磊 shows there with a 离园 action and his visit's end
        // date.
        page.tab_layout_vp.setCurrentItem(1);
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(page.tab_layout_vp).contains("赵磊"));
        List<String> shown = AppRunner.shownTexts(page.tab_layout_vp);
        assertTrue(shown.toString(), shown.contains("赵磊") && shown.contains("离园") && shown.contains("结束时间：2026-12-14"));

        // 陈静's own 入园 in 待入园: she is visiting (3), out of 待入园 and not yet in 待离园.
        View waiting = ((Fragment) page.fragments.get(0)).getView();
        View inSchool = ((Fragment) page.fragments.get(1)).getView();
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(waiting).contains("陈静"));
        // Tapping 入园 on the waiting tab moves 陈静, third in visitors, to 3; she leaves 待入园 and
        // isn't shown in 待离园.
        waiting.findViewById(R.id.pass_btn).performClick();
        AppRunner.awaitAnswer(() -> !AppRunner.shownTexts(waiting).contains("陈静"));
        assertEquals(3, TeacherFunctionEndpoints.of(server).visitors.get(2).status);
        assertTrue(AppRunner.shownTexts(inSchool).toString(), !AppRunner.shownTexts(inSchool).contains("陈静"));
    }

    @Test
    public void aPassedVisitorsDetailsLetHerIn() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerDetailsActivity.class)
                .putExtra("id", 3).putExtra("status", 2).putExtra("type", 2);
        VisitorsManagerDetailsActivity page = Robolectric.buildActivity(VisitorsManagerDetailsActivity.class, open).setup().get();
        // The wait is for ba_submit to become visible; for a passed visitor opened with type 2 it
        // reads 入园.
        AppRunner.awaitAnswer(() -> page.ba_submit.getVisibility() == View.VISIBLE);
        assertEquals("入园", page.ba_submit.getText().toString());
        page.ba_submit.performClick();
        // Tapping it moves 陈静 to 3 on the server.
        await(() -> TeacherFunctionEndpoints.of(server).visitors.get(2).status == 3);
        assertEquals(3, TeacherFunctionEndpoints.of(server).visitors.get(2).status);
    }

    @Test
    public void aVisitEndsFromTheHostsDetailsWithItsNoteAndTheGateListsEachStep() throws Exception {
        VisitorsManagerDetailsPresenter decide = new VisitorsManagerDetailsPresenter(detailsView);
        // Approving visitor 1 and refusing visitor 2 sets up the gate tabs; 张伟's server record is
        // kept to watch his status and fields change.
        assertEquals(200, answer(() -> decide.saveRecord(1, 1, "同意")).getStatus());
        assertEquals(200, answer(() -> decide.saveRecord(2, 2, "无预约")).getStatus());
        TeacherFunctionEndpoints.Visitor zhang = TeacherFunctionEndpoints.of(server).visitors.get(0);

        // The gate's tabs: 刘洋 refused (6, no time lines), then 张伟's 入园 makes him visiting (3).
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        Intent gateIntent = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerActivity.class).putExtra("type", 2);
        VisitorsManagerActivity gatePage = Robolectric.buildActivity(VisitorsManagerActivity.class, gateIntent).setup().get();
        // The four gate tabs in pager order: waiting to enter, waiting to leave, refused, ended.
        View waiting = ((Fragment) gatePage.fragments.get(0)).getView();
        View leaving = ((Fragment) gatePage.fragments.get(1)).getView();
        View refused = ((Fragment) gatePage.fragments.get(2)).getView();
        View ended = ((Fragment) gatePage.fragments.get(3)).getView();
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(waiting).contains("张伟") && AppRunner.shownTexts(refused).contains("刘洋"));
        // A refused row hides its second time line.
        assertEquals(View.GONE, refused.findViewById(R.id.time2).getVisibility());
        // Tapping 入园 on the waiting tab; the wait is on 张伟 reaching 3.
        waiting.findViewById(R.id.pass_btn).performClick();
        AppRunner.awaitAnswer(() -> zhang.status == 3);

        // The host's 已通过 row opens his details: 访问结束 with a typed note, confirmed.
        assertEquals(List.of("张伟", "陈静", "赵磊"), approval(2));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisitorsManagerDetailsActivity.class)
                .putExtra("id", 1).putExtra("status", 3).putExtra("type", 1);
        VisitorsManagerDetailsActivity page = Robolectric.buildActivity(VisitorsManagerDetailsActivity.class, open).setup().get();
        // Opened by the host (type 1) with status 3, the page offers 访问结束; the remark typed here
        // is sent after the dialog's confirm.
        AppRunner.awaitAnswer(() -> "访问结束".equals(page.ba_submit.getText().toString()));
        page.remarks_content.setText("资料已送达");
        page.ba_submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        // Ending the visit sets 张伟 to 4, stores the remark and stamps endVisitTime with today's
        // date.
        await(() -> zhang.status == 4);
        assertEquals("资料已送达", zhang.remark);
        String today = java.time.LocalDate.now().toString();
        assertTrue(zhang.endVisitTime, zhang.endVisitTime.startsWith(today));

        // 待离园 lists him with the visit's end; 离园 there moves him to 已结束 with both times.
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(leaving).contains("张伟"));
        // The 待离园 row shows 结束时间 with today's date; its 离园 moves him to 5, and the 已结束 row shows
        // entry and exit times, both today.
        assertTrue(AppRunner.shownTexts(leaving).toString(), AppRunner.shownTexts(leaving).contains("结束时间：" + today));
        leaving.findViewById(R.id.pass_btn).performClick();
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(ended).contains("张伟"));
        assertEquals(5, zhang.status);
        List<String> shown = AppRunner.shownTexts(ended);
        assertTrue(shown.toString(), shown.contains("入园时间：" + today) && shown.contains("离园时间：" + today));
    }
}
