/*
 * Checks the memo book's list and detail presenters against a server started for each test with a
 * teacher token. Each presenter reports to a recording view. loadList clears the last list, asks
 * for the teacher's memos and waits for a list, an empty answer or an expired-token callback, then
 * returns the list or null. One test adds a memo, finds it at the top of the list, edits it and
 * reads the edit back through the detail call. The other saves an unknown token and expects the
 * session to end without a list.
 */
package app.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.MemorandumBean;
import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The memo book: the teacher's memos, newest first; one added and one edited through the presenters. */
@RunWith(RobolectricTestRunner.class)
public class MemoPresenterTest {

    private SchoolServer server;
    private MemorandumBean list;
    private MemorandumInfoBean detail;
    private ResultBean saved;
    private boolean empty;
    private boolean tokenExpired;

    private final MemoListView listView = new MemoListView() {
        @Override
        public void showMemoList(MemorandumBean memo) {
            list = memo;
        }

        @Override
        public void showEmpty() {
            empty = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
            tokenExpired = true;
        }
    };

    private final MemoDetailView detailView = new MemoDetailView() {
        @Override
        public void showMemoDetail(MemorandumInfoBean info) {
            detail = info;
        }

        @Override
        public void showSaveResult(ResultBean success) {
            saved = success;
        }

        @Override
        public void errorToken(BaseView baseView) {
            tokenExpired = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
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
     * Polls up to 200 rounds of 20 ms, idling the main looper each round so callbacks posted there
     * run.
     */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MemorandumBean loadList() throws InterruptedException {
        list = null;
        new MemoListPresenter(listView).loadMemoList(SchoolData.TEACHER_ID);
        // The wait ends on any of three outcomes, so an empty or refused answer does not use up
        // the whole wait.
        await(() -> list != null || empty || tokenExpired);
        return list;
    }

    @Test
    public void anAddedMemoComesFirstAndAnEditStands() throws Exception {
        MemorandumBean before = loadList();
        // Two memos are seeded, and 春游物品 is shown first.
        assertEquals(2, before.getData().size());
        assertEquals("春游物品", before.getData().get(0).getTitle());

        new MemoDetailPresenter(detailView).addMemo(SchoolData.TEACHER_ID, "教研会", "周三下午第二节");
        await(() -> saved != null);
        assertEquals(200, saved.getStatus());

        MemorandumBean after = loadList();
        // Two seeded memos plus the added one make three. The new memo is first, so the list is
        // newest first; its id is used for the edit.
        assertEquals(3, after.getData().size());
        MemorandumBean.DataBean added = after.getData().get(0);
        assertEquals("教研会", added.getTitle());

        // saved still holds the add's result and must be cleared, or the next wait would end at
        // once.
        saved = null;
        new MemoDetailPresenter(detailView).editMemo(added.getId(), "教研会（改期）", "周四上午");
        await(() -> saved != null);
        // The edit's own result is not checked; reading the detail back confirms both the title
        // and the content changed.
        new MemoDetailPresenter(detailView).loadMemoDetail(added.getId());
        await(() -> detail != null);
        assertEquals("教研会（改期）", detail.getData().getTitle());
        assertEquals("周四上午", detail.getData().getContent());
    }

    @Test
    public void anExpiredLoginEndsTheSessionInsteadOfShowingAList() throws Exception {
        // A token the server never issued ends the session: errorToken fires, no list arrives and
        // loadList returns null.
        SpUtils.saveToken("no-such-token");
        assertNull(loadList());
        assertTrue(tokenExpired);
    }
}
