/*
 * Runs the teacher's homework flow against a SchoolServer started for each test. Homework is
 * published through contract.HomeWorkPresenter, listed through HomeWorkPresenter, checked for
 * hand-ins through SubmitStatusPresenter and commented on through SubmittedPresenter. Each
 * presenter reports to a recording view that appends to lists or sets fields, and the tests read
 * these after polling with await. Hand-ins are made directly on the server through
 * TeacherFunctionEndpoints rather than through the app.
 */
package app.homework2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;
import com.dalderen.teacher.bean.SubmittedBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import contract.HomeWorkPublishView;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher publishes homework to a class, lists it, sees who handed it in and comments on one child's work. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkJobTest {

    private SchoolServer server;
    private final List<String> titles = new ArrayList<>();
    private final List<String> children = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private int published;
    private int pages;
    private boolean empty;
    private ResultBean commentResult;
    private SubmittedBean submitted;

    private final HomeWorkPublishView publishView = new HomeWorkPublishView() {
        @Override public void onPublishSuccess(ResultBean resultBean) { published++; }
        @Override public void showMessage(String msg) { messages.add(msg); }
        @Override public void errorToken(com.dalderen.lib_yyt_commonRes.base.BaseView baseView) { messages.add("token"); }
    };

    private final HomeWorkListView listView = new HomeWorkListView() {
        @Override public void showList(HomeWorkListBean result) {
            pages++;
            // Each row becomes "title handed/total", so one string checks the title and both
            // counts.
            for (HomeWorkListBean.DataBean bean : result.getData()) titles.add(bean.getWorkTitle() + " " + bean.getSubmitted() + "/" + bean.getTotalSubmitted());
        }
        @Override public void showDetails(HomeWrokDetailsBean result) { }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(com.dalderen.lib_yyt_commonRes.base.BaseView baseView) { messages.add("token"); }
    };

    private final SubmitStatusView statusView = new SubmitStatusView() {
        @Override public void showDetailsMsg(HomeWorkDetailsMsgBean result) { }
        @Override public void showSubmitStatus(HomeWorkSubmitStatusBean result) {
            for (HomeWorkSubmitStatusBean.DataBean bean : result.getData()) children.add(bean.getStuName());
        }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(com.dalderen.lib_yyt_commonRes.base.BaseView baseView) { messages.add("token"); }
    };

    private final SubmittedView submittedView = new SubmittedView() {
        @Override public void showSubmitted(SubmittedBean result) { submitted = result; }
        @Override public void showResult(ResultBean result) { commentResult = result; }
        @Override public void errorToken(com.dalderen.lib_yyt_commonRes.base.BaseView baseView) { messages.add("token"); }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        // The xbkz.server property is set to this server's address before the three ApiManager
        // services are cleared, so that services built afterwards can read it. A teacher token is
        // then saved for the requests.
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
     * Polls up to 250 times, 20 ms apart, which is about five seconds. Each round idles the main
     * looper so callbacks posted there run. On timeout it returns quietly and leaves the failure
     * to the assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void publish(String title) throws InterruptedException {
        // The baseline adds successes and messages together, so the wait ends on either outcome.
        // An empty title can only produce a message.
        int before = published + messages.size();
        List<Integer> classes = new ArrayList<>();
        classes.add(SchoolData.CLASS_ID);
        new contract.HomeWorkPresenter(publishView).publishHomework(title, "读完第三章", "", "2026-12-20 18:00", classes,
                new ArrayList<>(), SchoolData.TEACHER_ID, SchoolData.SCHOOL_ID);
        await(() -> published + messages.size() > before);
    }

    @Test
    public void publishedHomeworkIsListedAndItsSubmissionsCommented() throws Exception {
        publish("阅读绘本");
        publish("画一幅画");
        publish("");
        // The empty title is refused with a message and nothing is published, so the count stays
        // at 2.
        assertEquals(2, published);
        assertEquals(List.of("请输入作业标题"), messages);

        TeacherFunctionEndpoints homework = TeacherFunctionEndpoints.of(server);
        // Child 5001 hands in the first homework. handedIn.id is the id of that submission and is
        // used later for the comment.
        TeacherFunctionEndpoints.Submission handedIn = homework.submit(1, 5001, "读完了");

        new HomeWorkPresenter(listView).loadList(SchoolData.SCHOOL_ID, SchoolData.CLASS_ID, 1);
        await(() -> !titles.isEmpty());
        // The list is newest first. The class has two children, so the second homework shows 0/2
        // and the first shows 1/2.
        assertEquals(List.of("画一幅画 0/2", "阅读绘本 1/2"), titles);

        // With second argument 1 the list holds the child who handed in homework 1; with 2 it
        // holds the other child.
        new SubmitStatusPresenter(statusView).loadSubmitStatus(1, 1, SchoolData.CLASS_ID);
        await(() -> !children.isEmpty());
        assertEquals(List.of("王小雨"), children);
        // The list is cleared so the next wait only ends on the new answer.
        children.clear();
        new SubmitStatusPresenter(statusView).loadSubmitStatus(1, 2, SchoolData.CLASS_ID);
        await(() -> !children.isEmpty());
        assertEquals(List.of("王小乐"), children);

        // Comments with level 5 and text on the hand-in, then reads both back from the server
        // through loadSubmitted.
        new SubmittedPresenter(submittedView).submitContent(handedIn.id, 5, "认真完成");
        await(() -> commentResult != null);
        assertEquals(200, commentResult.getStatus());
        new SubmittedPresenter(submittedView).loadSubmitted(handedIn.id);
        await(() -> submitted != null);
        assertEquals(5, submitted.getData().getCommentLevel());
        assertEquals("认真完成", submitted.getData().getCommentContent());
    }

    @Test
    public void workNotHandedInCannotBeCommentedAndAnEmptyNextPageEndsTheList() throws Exception {
        publish("阅读绘本");
        // The list ends its load-more and paging on the page without rows; it is no empty screen.
        new HomeWorkPresenter(listView).loadList(SchoolData.SCHOOL_ID, SchoolData.CLASS_ID, 2);
        // Exactly one showList call and no showEmpty is expected. Page 2 has no rows, because only
        // one homework exists.
        await(() -> pages > 0 || empty);
        assertEquals(1, pages);
        assertFalse(empty);
        assertEquals(List.of(), titles);

        // Nothing was handed in during this test, so the comment on id 1 is refused. The refusal
        // arrives through showResult with its message.
        new SubmittedPresenter(submittedView).submitContent(1, 4, "好");
        await(() -> commentResult != null);
        assertEquals("作业尚未提交", commentResult.getMsg());
    }
}
