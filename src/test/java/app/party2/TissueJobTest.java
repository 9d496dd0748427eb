/*
 * Loads party-building news through TissuePresenter and one item through DetailPresenter against a
 * local school server, signed in as the teacher. The stub views copy each news title into titles,
 * set empty when a column has no news and keep the detail bean; placards, members and banners are
 * ignored. Each test polls the main looper until its own condition holds, and the fields start
 * fresh for every test.
 */
package app.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;
import com.dalderen.teacher.bean.PartyDynamicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The party-building news of a column, newest first, and one item. */
@RunWith(RobolectricTestRunner.class)
public class TissueJobTest {

    private SchoolServer server;
    private final List<String> titles = new ArrayList<>();
    private boolean empty;
    private DynamicDetailsBean details;

    private final TissueView view = new TissueView() {
        @Override public void showDynamics(List item) {
            // The list arrives untyped, so each row is cast to PartyDynamicBean.DataBean.ListBean;
            // a row of any other type throws ClassCastException.
            for (Object row : item) titles.add(((PartyDynamicBean.DataBean.ListBean) row).getTitle());
        }
        @Override public void showPlacards(List item) { }
        @Override public void showMembers(List item) { }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final DetailsView detailsView = new DetailsView() {
        @Override public void showDetails(DynamicDetailsBean item) { details = item; }
        @Override public void showBanner(PartyBannerBean item) { }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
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
     * Up to 250 rounds of 20 ms, idling the main looper each time; on timeout it returns and the
     * assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aColumnsNewsAndOneItem() throws Exception {
        // Column 1, page 1: two titles in the order the server sends them.
        new TissuePresenter(view).loadDynamics(SchoolData.SCHOOL_ID, 1, 1);
        await(() -> !titles.isEmpty());
        assertEquals(List.of("党员先锋岗挂牌", "学习新思想 做好接班人"), titles);

        // Item 3 is looked up on its own; only its title is checked.
        new DetailPresenter(detailsView).loadDetails(3);
        await(() -> details != null);
        assertEquals("支部主题党日活动", details.getData().getTitle());
    }

    @Test
    public void aColumnWithoutNewsShowsTheEmptyPage() throws Exception {
        // Column 9 has no news, so showEmpty runs and the wait ends on empty.
        new TissuePresenter(view).loadDynamics(SchoolData.SCHOOL_ID, 9, 1);
        await(() -> empty);
        assertTrue(empty);
    }

    @Test
    public void theFourthPartyPageListsItsNews() throws Exception {
        new TissuePresenter(view).loadDynamics(SchoolData.SCHOOL_ID, 3, 1);
        // Waits for either outcome, so an empty column fails on the title check at once instead of
        // waiting out the timeout.
        await(() -> !titles.isEmpty() || empty);
        assertEquals(List.of("工会教职工趣味运动会"), titles);
    }
}
