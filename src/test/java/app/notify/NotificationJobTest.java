/*
 * Drives the teacher's notifications and votes end to end against a local school server.
 * Presenters are called directly with stub views that record each reply in lists, and activities
 * are built with Robolectric and read through their on-screen text. Before each test a fresh
 * server starts, its address is published in the xbkz.server property, the cached ApiManager
 * services are cleared and a teacher token is saved. Each reply is awaited by polling while idling
 * the main looper, so work posted to the main thread can run. A test changes user by saving
 * another issued token and, for the family screens, by clearing NetworkClient.api.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.MsgNotifiactionBean;
import com.dalderen.teacher.bean.MsgNotificationDetailBean;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationActivity;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity;
import com.dalderen.teacher.ui.main.function.notification.add.AddNoticePresenter;
import com.dalderen.teacher.ui.main.function.notification.add.AddVoteMsgActivity;
import com.dalderen.teacher.ui.main.function.notification.add.NoticeAddView;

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
import com.dalderen.app.ScreenText;
import app.core.MainApplication;
import app.family.net.NetworkClient;
import app.task.Router;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher publishes a notification and a vote to a class; the list shows them, reading one marks it read, a vote is cast once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /**
     * The parent used as reader and voter; server.data.accounts must hold an account under this id
     * for issueToken to sign in as it.
     */
    private static final int PARENT_ID = 4001;

    private SchoolServer server;
    /**
     * Collects the ResultBeans from both addView and detailView in arrival order, so answer() can
     * take the newest and the first test can check statuses by position.
     */
    private final List<ResultBean> results = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * Each row is flattened to its title, " unread " and its unread value; list() clears it before
     * every load.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Stays null until showDetail runs; the first test waits for it to be set.
     */
    private MsgNotificationDetailBean detail;

    /**
     * Only onSendResult feeds results; messages and failures go to messages, which no test
     * asserts.
     */
    private final NoticeAddView addView = new NoticeAddView() {
        @Override public void onSendResult(ResultBean resultBean) { results.add(resultBean); }
        @Override public void showMessage(String msg) { messages.add(msg); }
        @Override public void showFailure(String error) { messages.add(error); }
        @Override public void errorToken(BaseView baseView) { }
    };

    /**
     * For example, the vote row becomes "活动投票 unread 1".
     */
    private final MsgNotificationView listView = new MsgNotificationView() {
        @Override public void showNotifications(MsgNotifiactionBean result) {
            for (MsgNotifiactionBean.DataBean row : result.getData()) rows.add(row.getTitle() + " unread " + row.getUnread());
        }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final MsgDetailView detailView = new MsgDetailView() {
        @Override public void showDetail(MsgNotificationDetailBean result) { detail = result; }
        @Override public void showResult(ResultBean result) { results.add(result); }
        @Override public void errorToken(BaseView baseView) { }
    };

    /**
     * The ApiManager services are cleared after the address is set, so none built for an earlier
     * test's server is reused.
     */
    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // Requests run as the teacher unless a test saves another token.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so no later setup sees this test's
        // address.
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each round;
     * on timeout it returns quietly and the caller's next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Notes the size of results, runs the call and waits until a new entry arrives, then returns
     * the last one; on timeout it returns an older entry, or throws if results is still empty.
     */
    private ResultBean answer(Runnable call) throws InterruptedException {
        int before = results.size();
        call.run();
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    /**
     * Publishes to the seeded class; the question text is sent only when isVoting is 1, otherwise
     * it is an empty string.
     */
    private void send(String title, int isVoting, List<String> choices) throws InterruptedException {
        List<Integer> classes = new ArrayList<>(List.of(SchoolData.CLASS_ID));
        answer(() -> new AddNoticePresenter(addView).sendNotice(title, "请家长阅读", classes, 1, isVoting,
                isVoting == 1 ? "周五活动去哪里" : "", 1, choices, 0, "2026-12-20", SchoolData.SCHOOL_ID));
    }

    /**
     * Clears rows, loads page 1 for userId and waits for at least one row; the returned copy is
     * not changed by later loads.
     */
    private List<String> list(int userId) throws InterruptedException {
        rows.clear();
        new NotificationPresenter(listView).loadNotifications(userId, SchoolData.SCHOOL_ID, 1, 1);
        await(() -> !rows.isEmpty());
        return new ArrayList<>(rows);
    }

    @Test
    public void aPublishedVoteIsReadAndVotedOnce() throws Exception {
        // A plain notice, a two-option vote and a one-option vote, sent in that order so results
        // holds their replies at positions 0, 1 and 2.
        send("元旦放假通知", 0, new ArrayList<>());
        send("活动投票", 1, new ArrayList<>(List.of("公园", "博物馆")));
        send("一个选项的投票", 1, new ArrayList<>(List.of("公园")));
        assertEquals(List.of(200, 200, 500), results.stream().map(ResultBean::getStatus).collect(java.util.stream.Collectors.toList()));
        // The one-option vote is refused with status 500 and this message.
        assertEquals("投票至少需要标题和两个选项", results.get(2).getMsg());

        // Newest first, before the school's seeded notices (ids 1 to 6): the vote is notice 8.
        assertEquals(List.of("活动投票 unread 1", "元旦放假通知 unread 1"), list(PARENT_ID).subList(0, 2));

        new MessageDetailPresenter(detailView).loadNotificationDetail(8);
        await(() -> detail != null);
        assertEquals("活动投票", detail.getData().getFunNmessage().getTitle());
        // The detail carries the same two options that were sent.
        assertEquals(2, detail.getData().getFunNmessageSelect().size());

        // One presenter serves all three votes, so each reply is read with answer().
        MessageDetailPresenter voting = new MessageDetailPresenter(detailView);
        // The parent's first vote, for option "2", succeeds; a second vote from the same parent is
        // refused.
        assertEquals(200, answer(() -> voting.sendMessage(PARENT_ID, 8, new ArrayList<>(List.of("2")))).getStatus());
        assertEquals("您已投过票", answer(() -> voting.sendMessage(PARENT_ID, 8, new ArrayList<>(List.of("1")))).getMsg());
        // The teacher has not voted yet, so two choices meet the single-choice rule instead of the
        // already-voted one.
        assertEquals("该投票为单选", answer(() -> voting.sendMessage(SchoolData.TEACHER_ID, 8, new ArrayList<>(List.of("1", "2")))).getMsg());
        // the class's parent finds the notices in the parent's own list
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(PARENT_ID)));
        // The family client is cleared so it is built again after the token change.
        NetworkClient.api = null;
        // The school id is set before the family list activity is built.
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        // The family app's list activity, not the teacher's MsgNotificationActivity imported
        // above.
        Activity parentList = Robolectric.buildActivity(com.dalderen.family.ui.main.index.notification.MsgNotificationActivity.class).setup().get();
        // Waits for the body text that send() gives every notice.
        await(() -> ScreenText.find(parentList, "请家长阅读") != null);
        assertNotNull(ScreenText.find(parentList, "请家长阅读"));
    }

    /** The teacher opens the notifications by their Router path, opens a parent's vote from the list and votes with one tap. */
    @Test
    public void theTeacherOpensAVoteFromTheListAndVotes() throws Exception {
        // Kept so the teacher's token can be restored once the vote is posted.
        String teacherToken = SpUtils.getToken();
        // The vote is posted under the parent's token, so in the teacher's list it is someone
        // else's vote.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(PARENT_ID)));
        send("活动投票", 1, new ArrayList<>(List.of("公园", "博物馆")));
        SpUtils.saveToken(teacherToken);
        send("元旦放假通知", 0, new ArrayList<>());
        // User and school ids are set on the app bean before the list activity is built.
        MainApplication.Companion.requireInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the navigation only records the start intent on home;
        // getNextStartedActivity takes it, and the list is built from it, so the route path must
        // resolve to MsgNotificationActivity.
        Router.getInstance().build("/yyt_teacher/function/MsgNotificationActivity").navigation(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        MsgNotificationActivity list = Robolectric.buildActivity(MsgNotificationActivity.class, open).setup().get();
        await(() -> ScreenText.find(list, "活动投票") != null);
        // ScreenText.row gives the row view that holds the title's text.
        View row = ScreenText.row(ScreenText.find(list, "活动投票"));
        // The vote's row shows its action view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.action).getVisibility());
        assertEquals("元旦放假通知 unread", ScreenText.find(list, "元旦放假通知").getText() + " unread");
        // Tapping the row starts the detail activity, checked through the next intent of the list.
        row.performClick();

        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgNotificationDetalActivity.class.getName(), detailIntent.getComponent().getClassName());
        MsgNotificationDetalActivity detail = Robolectric.buildActivity(MsgNotificationDetalActivity.class, detailIntent).setup().get();
        RecyclerView votes = detail.findViewById(R.id.vote_list);
        // Waits until the vote list's adapter holds both options.
        await(() -> votes.getAdapter() != null && votes.getAdapter().getItemCount() == 2);
        ScreenText.find(detail, "");
        // Adapter position 1 is the second option; clicking its ll view casts the vote.
        votes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll).performClick();
        await(() -> ScreenText.find(detail, "已投票") != null);
        assertEquals("已投票", ((TextView) detail.findViewById(R.id.vote_join_tv)).getText().toString());
        // On the server the teacher's vote for this notice is stored as choice 2, the option
        // tapped at position 1.
        assertEquals(List.of(2), schoolserver.TeacherFunctionEndpoints.of(server).notices.stream().filter(n -> n.title.equals("活动投票")).findFirst().get().votes.get(SchoolData.TEACHER_ID));
    }

    /** The vote form needs a deadline and opens on single choice; a multiple-choice vote takes a parent's two options, tapped by their words. */
    @Test
    public void aVoteNeedsItsDeadlineAndAParentPicksTwoOptions() throws Exception {
        // The form is built with no intent.
        AddVoteMsgActivity form = Robolectric.buildActivity(AddVoteMsgActivity.class).setup().get();
        // It opens on single choice, with voteType 1.
        assertEquals("单选", form.selectType.getText().toString());
        assertEquals(1, form.voteType);
        // select_type opens a dialog; clicking item 1 of lv_select switches voteType to 2.
        form.findViewById(R.id.select_type).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(1);
        assertEquals(2, form.voteType);
        form.voteTitle.setText("周五活动去哪里");
        form.voteItem1.setText("公园");
        form.voteItem2.setText("博物馆");
        // Submitting with no deadline chosen leaves selectTime at "请选择" and keeps the form open.
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择", form.selectTime.getText().toString());
        assertFalse(form.isFinishing());

        List<Integer> classes = new ArrayList<>(List.of(SchoolData.CLASS_ID));
        // Publishes a vote with the form's voteType, 2, and a deadline that includes a time of
        // day.
        answer(() -> new AddNoticePresenter(addView).sendNotice("活动投票", "请家长阅读", classes, 1, 1, "周五活动去哪里", form.voteType,
                new ArrayList<>(List.of("公园", "博物馆")), 0, "2026-12-20 18:00", SchoolData.SCHOOL_ID));
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(PARENT_ID)));
        // The family client is cleared so it is built again after the token change.
        NetworkClient.api = null;
        // The user id is set to the parent before the family detail page is built.
        MainApplication.Companion.requireInstance().getAppBean().setUser_id(PARENT_ID);
        Intent open = new Intent().putExtra("id", 7);   // after the six seeded notices
        Activity page = Robolectric.buildActivity(com.dalderen.family.ui.main.index.notification.MsgNotificationDetalActivity.class, open).setup().get();
        // Waits until the last option's text is drawn.
        await(() -> ScreenText.find(page, "博物馆") != null);
        // Both options are tapped through their words, as a multiple-choice vote allows.
        tap(ScreenText.find(page, "公园"));
        tap(ScreenText.find(page, "博物馆"));
        ScreenText.find(page, "提交").performClick();
        // A successful submit closes the page, which ends the wait.
        await(page::isFinishing);
        // notices.get(0) is taken as the vote just published; the parent's choices are stored as 1
        // and 2.
        assertEquals(List.of(1, 2), schoolserver.TeacherFunctionEndpoints.of(server).notices.get(0).votes.get(PARENT_ID));
    }

    /** A finger's tap on an option's words, where its row draws them. */
    private static void tap(TextView words) {
        // The point uses the words' left and top, which are relative to their parent, so it lands
        // on the words' centre only when they sit directly in the row.
        View row = ScreenText.row(words);
        float x = words.getLeft() + words.getWidth() / 2f, y = words.getTop() + words.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a short tap rather than a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click that the view posts on ACTION_UP runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vote form opens with two option fields; 添加选项, once both are filled, shows the third. */
    @Test
    public void addingAnOptionShowsTheThirdField() {
        // The form starts with two option fields.
        AddVoteMsgActivity form = Robolectric.buildActivity(AddVoteMsgActivity.class).setup().get();
        assertFalse(form.voteItem3.isShown());
        form.voteItem1.setText("公园");
        form.voteItem2.setText("博物馆");
        // Once both fields are filled, addSelect shows the third field but not the fourth.
        form.addSelect.performClick();
        assertEquals(true, form.voteItem3.isShown());
        assertFalse(form.voteItem4.isShown());
    }
}
