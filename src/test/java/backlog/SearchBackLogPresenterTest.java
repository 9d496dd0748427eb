/*
 * Runs SearchBackLogPresenter searches against a school server and collects the titles or the
 * error that the view receives. No token is saved in setup: each test saves its own, either a real
 * one for the teacher or one the server never issued. search resets answered and polls the main
 * looper until the view answers.
 */
package backlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BackLogBean;
import com.dalderen.teacher.bean.BackLogListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The backlog search against the stand-in server: the teacher's items whose title holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchBackLogPresenterTest {

    private SchoolServer server;
    /**
     * search does not clear this list, so a test clears it between searches or titles from both
     * would pile up.
     */
    private final List<String> titles = new ArrayList<>();
    private String error;
    private boolean answered;

    private final SearchBackLogView view = new SearchBackLogView() {
        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showSearchResult(BackLogListBean searchResult) {
            for (BackLogBean bean : searchResult.getData().getList()) titles.add(bean.getMessageTitle());
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private void search(String keyword) throws InterruptedException {
        answered = false;
        new SearchBackLogPresenter(view).search(keyword);
        // At most 200 rounds of 20 ms, about four seconds, each running the main looper's pending
        // tasks so that the view's callback can set answered.
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchShowsTheItemsWhoseTitleHoldsTheKeyword() throws Exception {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));

        search("审批");
        assertEquals(List.of("请假审批：王小雨"), titles);

        titles.clear();
        // An empty keyword matches every title, so both of the teacher's items come back.
        search("");
        assertEquals(List.of("请假审批：王小雨", "通知确认：禁止体罚幼儿的通知"), titles);
        assertNull(error);
    }

    @Test
    public void anExpiredLoginIsShownAsAnError() throws Exception {
        // The server never issued this token, so the request gets the expiry error and no list.
        SpUtils.saveToken("no-such-token");

        search("审批");

        assertEquals("登录已过期", error);
        assertEquals(List.of(), titles);
    }
}
