/*
 * Drives RefundPresenter against a local SchoolServer, with a RefundView that stores each
 * callback's bean or message in fields the tests poll. Each test saves a token for one of the
 * server's accounts, calls a presenter method, and waits with await until the matching field is
 * filled. The teacher test reads the summary counts, approves one refund, has a second review of
 * it refused, and finds the review list and details updated; the family test reads its list and
 * then an empty result.
 */
package app.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Class refunds: the teacher's summary and review list, one refund approved once only; the family's own list. */
@RunWith(RobolectricTestRunner.class)
public class RefundPresenterTest {

    private SchoolServer server;
    private RefundTeacherClassListBean summary;
    private ClassRefundListBean list;
    private RefundDetailsTeacherBean detail;
    private ResultBean reviewed;
    private String requestError;
    private boolean empty;

    /**
     * Each callback only records what arrived; errorToken does nothing, so a token failure fills
     * no field and await runs out its rounds.
     */
    private final RefundView view = new RefundView() {
        @Override
        public void onTeacherClassListLoaded(RefundTeacherClassListBean bean) {
            summary = bean;
        }

        @Override
        public void onRefundListLoaded(ClassRefundListBean bean) {
            list = bean;
        }

        @Override
        public void onRefundDetailsLoaded(RefundDetailsTeacherBean bean) {
            detail = bean;
        }

        @Override
        public void onResultLoaded(ResultBean bean) {
            reviewed = bean;
        }

        @Override
        public void showRequestError(String message) {
            requestError = message;
        }

        @Override
        public void showEmpty() {
            empty = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
        }
    };

    /**
     * Each test gets its own server; its address is set in xbkz.server before ApiClient is reset,
     * and teardown clears the property and resets again before stopping it.
     */
    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiClient.resetClient();
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    private void login(int userId) {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(userId)));
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round so
     * callbacks posted to it run; on timeout it returns quietly and the next assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clears list and empty first so an earlier answer can't end the wait; returns null when the
     * server answered with the empty state.
     */
    private ClassRefundListBean waitingForReview(RefundPresenter presenter) throws InterruptedException {
        list = null;
        empty = false;
        presenter.loadFilteredRefundList(null, SchoolData.SCHOOL_ID, null, null, null, null, null, null, 1, null, 1);
        await(() -> list != null || empty);
        return list;
    }

    @Test
    public void aTeacherApprovesARefundOnceAndItLeavesTheReviewList() throws Exception {
        login(SchoolData.TEACHER_ID);
        RefundPresenter presenter = new RefundPresenter(view);
        presenter.loadTeacherClassList(LocalDate.now().toString());
        await(() -> summary != null);
        assertEquals(2, summary.getData().getApprovalNum());
        assertEquals(240.0, summary.getData().getRefundAllAmount(), 0.001);

        ClassRefundListBean waiting = waitingForReview(presenter);
        assertEquals(2, waiting.getData().getList().size());
        int first = 1;

        // Status 1 on refund 1 answers 200; a second review of the same refund with status 2 must
        // come back through showRequestError with the server's already-reviewed message.
        presenter.loadRefunds(first, "同意退费", 1);
        await(() -> reviewed != null || requestError != null);
        assertEquals(200, reviewed.getStatus());

        presenter.loadRefunds(first, "再审一次", 2);
        await(() -> requestError != null);
        assertEquals("该退费单已审核", requestError);

        // After the approval one of the two refunds is left waiting, and the details keep the
        // opinion sent with the approval.
        assertEquals(1, waitingForReview(presenter).getData().getList().size());
        presenter.loadTeacherRefundDetail(first);
        await(() -> detail != null);
        assertEquals("同意退费", detail.getData().getInfo().get(0).getReviewOpinion());
    }

    @Test
    public void aFamilySeesItsChildrensRefundsAndAnEmptyFilterShowsTheEmptyState() throws Exception {
        login(SchoolData.PARENT_ID);
        RefundPresenter presenter = new RefundPresenter(view);
        // With 9 first the family gets two refunds, TF202609150001 first; the same call with 3
        // ends in showEmpty.
        presenter.loadClassRefundList(9, null, SchoolData.SCHOOL_ID, null, 2026, 1, 1);
        await(() -> list != null || empty);
        assertEquals(2, list.getData().getList().size());
        assertEquals("TF202609150001", list.getData().getList().get(0).getRefundOrder());

        list = null;
        // list is cleared so only the second answer can end the wait; assertNull shows it ended
        // through showEmpty.
        presenter.loadClassRefundList(3, null, SchoolData.SCHOOL_ID, null, 2026, 1, 1);
        await(() -> list != null || empty);
        assertNull(list);
    }
}
