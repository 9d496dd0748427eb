/*
 * Exercises three presenters against a SchoolServer run for each test, each presenter with its own
 * anonymous view that records the result and sets the shared answered flag polled by await. Setup
 * stores a token for the teacher account, the same id as EMP_ID, so what BusPresenter submits
 * appears in the history that ApprovalHistoryPresenter reads back for that employee. The tests
 * rely on the server's seed data and issue calls one at a time, each followed by await. The last
 * test builds CardHistoryActivity and swaps RetrofitClient's static carService for a proxy that
 * answers its next page with a refusal.
 */
package bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;
import com.dalderen.qltbus.bean.RefuelCardBean;
import com.dalderen.qltbus.ui.card.apply.history.CardHistoryActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Collections;

import api.client.CarService;
import api.client.RetrofitClient;
import app.core.MainApplication;
import approval.ApprovalHistoryPresenter;
import approval.ApprovalHistoryView;
import refuel.RefuelCardPresenter;
import refuel.RefuelCardView;
import rx.Observable;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * The refuel card: the cards the school holds, applying for one (the form's car and time
 * checked by the server), and the application then standing first in the applicant's history.
 */
@RunWith(RobolectricTestRunner.class)
public class BusPresenterTest {

    /**
     * The teacher's account id, used as the employee in every request; setup stores the token
     * issued for this same account.
     */
    private static final int EMP_ID = SchoolData.TEACHER_ID;

    private SchoolServer server;
    private BridaRexMsgBean car;
    private ResultBean applied;
    private String error;
    private ApprovalCardListBean history;
    private ApprovalReturnCardHistoryBean returns;
    private boolean empty;
    private RefuelCardBean cards;
    /**
     * Shared by all three views: whichever callback answers sets it, and await clears it.
     */
    private boolean answered;

    /**
     * showResultSuccess and showBusResult both write applied, and all three error callbacks write
     * error, so a test reads one field whichever route the presenter takes; showApprovalCard only
     * signals.
     */
    private final BusView busView = new BusView() {
        @Override
        public void showResultSuccess(ResultBean resultBean) {
            applied = resultBean;
            answered = true;
        }

        @Override
        public void showBridaRexMsg(BridaRexMsgBean bean) {
            car = bean;
            answered = true;
        }

        @Override
        public void showBusResult(ResultBean resultBean) {
            applied = resultBean;
            answered = true;
        }

        @Override
        public void showApprovalCard(ApprovalReturnCardMsgBean bean) {
            answered = true;
        }

        @Override
        public void showDriverError(String errMsg) {
            error = errMsg;
            answered = true;
        }

        @Override
        public void showPresenceError(String errMsg) {
            error = errMsg;
            answered = true;
        }

        @Override
        public void showError(String errMsg) {
            error = errMsg;
            answered = true;
        }
    };

    /**
     * showEmpty sets empty and nothing resets it within a test; errorToken only signals, so a
     * refused token ends await without storing a value.
     */
    private final ApprovalHistoryView historyView = new ApprovalHistoryView() {
        @Override
        public void showApprovalList(ApprovalCardListBean list) {
            history = list;
            answered = true;
        }

        @Override
        public void showReturnCardHistory(ApprovalReturnCardHistoryBean bean) {
            returns = bean;
            answered = true;
        }

        @Override
        public void showEmpty() {
            empty = true;
            answered = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
            answered = true;
        }
    };

    /**
     * Only showRefuelCards keeps its bean; showQueryResult and errorToken just end the wait.
     */
    private final RefuelCardView cardView = new RefuelCardView() {
        @Override
        public void showRefuelCards(RefuelCardBean bean) {
            cards = bean;
            answered = true;
        }

        @Override
        public void showQueryResult(ResultBean result) {
            answered = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms with the main looper idled each round; answered is cleared on the
     * way out so the next call waits afresh.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theSchoolsRefuelCards() throws Exception {
        new RefuelCardPresenter(cardView).loadCards(EMP_ID, 1, SchoolData.SCHOOL_ID, 1);
        await();
        assertEquals(2, cards.getData().getTotal());
        assertEquals("张师傅", cards.getData().getData().get(0).getHolder_name());
        assertEquals(0, cards.getData().getData().get(1).getStatus());
    }

    @Test
    public void anApplicationNeedsACarAndThenStandsFirstInTheHistory() throws Exception {
        BusPresenter presenter = new BusPresenter(busView);
        presenter.fetchBridaRex(EMP_ID, 1, SchoolData.SCHOOL_ID);
        await();
        // The seeded car's id is read from the server's answer rather than fixed, and the later
        // submission sends it as the chosen car.
        int carId = car.getData().getId();
        assertEquals("粤A·12345", car.getData().getNum_plate());

        // Car id 0 is refused, and the message asserted below arrives through one of the error
        // callbacks.
        presenter.submitBusRequest(EMP_ID, 1, SchoolData.SCHOOL_ID, 0, "", "2026-12-14 09:00");
        await();
        assertEquals("请选择车辆", error);

        presenter.submitBusRequest(EMP_ID, 1, SchoolData.SCHOOL_ID, carId, "", "2026-12-14 09:00");
        await();
        // Sent again with the real car id, the same form is accepted with code 200.
        assertEquals(200, applied.getCode());

        new ApprovalHistoryPresenter(historyView).loadCardList(EMP_ID, 1, SchoolData.SCHOOL_ID, 1);
        await();
        // Exactly one row, so the history holds only the application this test just made, and its
        // status is 0.
        assertEquals(1, history.getData().getData().size());
        assertEquals("1号校车", history.getData().getData().get(0).getCar_name());
        assertEquals(0, history.getData().getData().get(0).getStatus());
    }

    @Test
    public void aReturnedCardStandsInItsTabOfTheReturnHistory() throws Exception {
        // As ApprovalReturnCardActivity sends it: employee, company, school, card type, card, balance, photos.
        new BusPresenter(busView).submitRecord(EMP_ID, 1, SchoolData.SCHOOL_ID, 1, 1, "520.50", "");
        await();
        assertEquals(200, applied.getCode());

        ApprovalHistoryPresenter presenter = new ApprovalHistoryPresenter(historyView);
        presenter.loadReturnHistory(EMP_ID, 1, SchoolData.SCHOOL_ID, 1, 1);
        await();
        // The first row of the first page of tab type 1.
        ApprovalReturnCardHistoryBean.DataBeanX.DataBean row = returns.getData().getData().get(0);
        assertEquals(1, returns.getData().getTotal());
        assertEquals("1号校车", row.getCar_name());
        assertEquals("520.50", row.getReturn_money());

        // The 充值 tab (type 2) has none.
        presenter.loadReturnHistory(EMP_ID, 1, SchoolData.SCHOOL_ID, 2, 1);
        await();
        // Only showEmpty sets this, so the type-2 tab answered through that callback and not with
        // a list.
        assertTrue(empty);
    }

    /** The history's next page, refused by the school with no data in its answer, leaves the rows shown. */
    @Test
    public void aLaterHistoryPageWithoutDataKeepsTheRowsShown() throws Exception {
        BusPresenter presenter = new BusPresenter(busView);
        presenter.fetchBridaRex(EMP_ID, 1, SchoolData.SCHOOL_ID);
        await();
        presenter.submitBusRequest(EMP_ID, 1, SchoolData.SCHOOL_ID, car.getData().getId(), "", "2026-12-14 09:00");
        await();
        // Before the Activity is built, the app-wide AppBean is given the employee, the school and
        // a single company with id 1.
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setEmpId(EMP_ID);
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        appBean.setCompanyList(Collections.singletonList(company));
        CardHistoryActivity screen = Robolectric.buildActivity(CardHistoryActivity.class).setup().get();
        // Waits, for at most about four seconds, until the screen has created its list adapter.
        AppRunner.awaitAnswer(() -> screen.listAdapter != null);

        // The school refuses the next page: its answer carries no data.
        ApprovalCardListBean refused = new Gson().fromJson("{\"status\":500,\"msg\":\"系统繁忙\"}", ApprovalCardListBean.class);
        // Replaces RetrofitClient's static carService with a proxy that answers every method at
        // once with Observable.just of the refused bean, so the next request never reaches the
        // server.
        ReflectionHelpers.setStaticField(RetrofitClient.class, "carService", Proxy.newProxyInstance(CarService.class.getClassLoader(),
                new Class<?>[]{CarService.class}, (proxy, method, args) -> Observable.just(refused)));
        // An idle scroll state is the signal used here to make the list ask for the next page.
        screen.listView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRunner.idle();
        // The page counter has moved to 2, yet the list stays visible and still holds the single
        // row from page one.
        assertEquals(2, screen.page);
        assertTrue(screen.listView.isShown());
        assertEquals(1, screen.listAdapter.getItemCount());
    }
}
