/*
 * Tests teacher reviews of children, as the TEACHER_ID account, through ReviewPresenter and
 * HistoryPresenter and through BabyAddCommentActivity. Reviews saved for 5001 are listed ahead of
 * its two existing ones, newest first, and a review of 5002 does not appear. An empty review is
 * refused. A child with every review removed on the server answers through showEmpty. On the
 * screen, publishing before a type is chosen stores nothing. After the first type is picked, one
 * publish stores exactly one review and closes the screen.
 */
package ixvabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BabyHistoryBean;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyAddCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher reviews a child, and the child's history lists the reviews, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    private SchoolServer server;
    private final List<String> history = new ArrayList<>();
    private final List<ResultBean> results = new ArrayList<>();
    private boolean empty;

    private final ReviewView reviewView = new ReviewView() {
        @Override public void onCommentResult(ResultBean result) { results.add(result); }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final HistoryView historyView = new HistoryView() {
        @Override public void showBabyHistory(BabyHistoryBean bean) {
            // Each entry is kept as content, a space and the reviewer's name, the form the
            // expected lists use.
            for (BabyHistoryBean.DataBean item : bean.getData()) history.add(item.getContent() + " " + item.getUserName());
        }
        @Override public void showEmpty() { empty = true; }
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As BabyAddCommentActivity calls it: the review type, the text, the teacher, the child. */
    private ResultBean review(String content, int babyId) throws InterruptedException {
        int before = results.size();
        // Type 1 and TEACHER_ID as the reviewer; the size before the call makes the wait end on
        // this result.
        new ReviewPresenter(reviewView).submitComment(1, content, SchoolData.TEACHER_ID, babyId);
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    private void loadHistory(int babyId) throws InterruptedException {
        history.clear();
        empty = false;
        new HistoryPresenter(historyView).loadBabyHistory(babyId, 1);
        // Ends when entries arrive or showEmpty fires, since an empty history produces no entries.
        await(() -> !history.isEmpty() || empty);
    }

    @Test
    public void reviewsOfAChildAreListedNewestFirst() throws Exception {
        assertEquals(200, review("今天主动帮助同学", 5001).getStatus());
        assertEquals(200, review("午睡很安静", 5001).getStatus());
        assertEquals(200, review("积极回答问题", 5002).getStatus());

        loadHistory(5001);
        // The two new reviews come first, newest first, followed by two entries already on the
        // server; 5002's review is absent.
        assertEquals(List.of("午睡很安静 李明", "今天主动帮助同学 李明", "午睡时间能安静入睡。 李明", "今天主动帮助小朋友收拾玩具，真棒！ 李明"), history);
    }

    @Test
    public void anEmptyReviewIsRefusedAndAChildWithoutReviewsShowsEmpty() throws Exception {
        assertEquals("请输入点评内容", review("", 5001).getMsg());
        // Deletes all of 5001's reviews in the server's store, existing ones included.
        TeacherFunctionEndpoints.of(server).reviews.removeIf(review -> review.babyId == 5001);   // a child nobody reviewed
        loadHistory(5001);
        assertEquals(true, empty);
        assertEquals(List.of(), history);
    }

    @Test
    public void aReviewWithNoTypeIsRefused() throws Exception {
        // Sets the application's user id before the screen opens; the stored review is then listed
        // under the same teacher name.
        MainApplication.Companion.requireInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
        TeacherFunctionEndpoints.of(server).reviews.removeIf(review -> review.babyId == 5001);
        BabyAddCommentActivity screen = Robolectric.buildActivity(BabyAddCommentActivity.class, new Intent().putExtra("babyId", 5001)).setup().get();
        assertEquals("请选择点评类型", screen.typeTv.getText().toString());
        screen.contentEt.setText("午睡很安静");
        // Publishing while the prompt is still shown: the final history holds a single entry, so
        // this click stored nothing.
        screen.publishTv.performClick();
        screen.typeTv.performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(com.dalderen.teacher.R.id.lv_select);
        // Picks the first entry of the type dialog's list, which changes typeTv from the prompt to
        // that type's label.
        shadowOf(types).performItemClick(0);
        assertEquals("日评", screen.typeTv.getText().toString());
        screen.publishTv.performClick();
        // The screen finishing is the sign the publish succeeded, so history is read only after
        // it.
        await(screen::isFinishing);
        loadHistory(5001);
        assertEquals(List.of("午睡很安静 李明"), history);
    }
}
