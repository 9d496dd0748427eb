/*
 * Drives FamilyPresenter against a family server started for each test, and checks what it reports
 * through a recording FamilyView. Every presenter call goes through await, which clears the flags,
 * runs the call and waits until a view callback sets answered. The tests then read the captured
 * beans, the error text or the server's joinRequests list. One test lists a garden's classes,
 * sends two join requests and then binds a child by ID number. The other test checks that an
 * unknown garden, a blank child name and an unknown ID number each end in an error message.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Linking a kindergarten and a child: the garden's classes by its number, join and bind requests. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPresenterTest {

    private SchoolServer server;
    private boolean answered;
    private RelevanceGardenBean gardens;
    private boolean submitted;
    private ResultBean bound;
    private String error;

    /**
     * Six callbacks set answered, so await returns once any of them fires. The two vacate
     * callbacks do nothing and never set answered. The three error callbacks all write the same
     * error field.
     */
    private final FamilyView view = new FamilyView() {
        @Override
        public void showResult(ResultBean resultBean) {
            bound = resultBean;
            answered = true;
        }

        @Override
        public void showGardenList(RelevanceGardenBean bean) {
            gardens = bean;
            answered = true;
        }

        @Override
        public void showSubmitError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showGardenError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showResultError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showSubmitSuccess() {
            submitted = true;
            answered = true;
        }

        @Override
        public void showVacateError(String errorStr) {
        }

        @Override
        public void showVacateTypes(VacateTypeBean vacateTypeBean) {
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Resets answered, submitted and error before the call, so a value left by an earlier call
     * cannot end the wait or pass an assertion. gardens and bound are not reset and keep the last
     * values received.
     */
    private void await(Runnable request) {
        answered = false;
        submitted = false;
        error = null;
        request.run();
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void theGardenNumberListsItsClassesAndTwoChildrenAskToJoin() throws Exception {
        FamilyPresenter presenter = new FamilyPresenter(view);

        await(() -> presenter.loadGardens("S1001"));
        assertEquals("向日葵班", gardens.getData().get(0).getClass_name());
        // The id of the first listed class is reused for both join requests below.
        int classId = gardens.getData().get(0).getClass_id();

        await(() -> presenter.submitVacate("S1001", classId, SchoolData.PARENT_ID, "2", "王小雨"));
        assertTrue(submitted);
        await(() -> presenter.submitVacate("S1001", classId, SchoolData.PARENT_ID, "2", "王小乐"));
        assertTrue(submitted);
        // Both accepted requests are kept on the server in the order they were sent, so index 1 is
        // the second child.
        assertEquals(2, FamilyAccountEndpoints.current.joinRequests.size());
        assertEquals("王小乐", FamilyAccountEndpoints.current.joinRequests.get(1).get("babyName"));

        await(() -> presenter.submitResult("110101202107020022", SchoolData.PARENT_ID, "1"));
        assertEquals(200, bound.getStatus());
        // The bind by ID number appends a third entry at index 2, which names the second child.
        assertEquals("王小乐", FamilyAccountEndpoints.current.joinRequests.get(2).get("babyName"));
    }

    @Test
    public void anUnknownGardenNoChildNameAndAnUnknownIdNumberAreRefused() throws Exception {
        FamilyPresenter presenter = new FamilyPresenter(view);

        await(() -> presenter.loadGardens("S9999"));
        assertEquals("幼儿园不存在", error);

        // A name made of a single space counts as no name and is refused.
        await(() -> presenter.submitVacate("S1001", SchoolData.CLASS_ID, SchoolData.PARENT_ID, "2", " "));
        assertEquals("请输入宝贝姓名", error);

        await(() -> presenter.submitResult("110101200001010000", SchoolData.PARENT_ID, "1"));
        assertEquals("未找到该幼儿", error);
        // None of the three refusals adds an entry to joinRequests.
        assertEquals(0, FamilyAccountEndpoints.current.joinRequests.size());
    }
}
