/*
 * Checks a child's review history end to end. It covers the commentHistory endpoint over plain
 * HTTP, the rows BabyHistoryAdapter binds from that response, and the two buttons on
 * BabyReviewsListActivity. setUp starts the server and issues a parent token, which history sends
 * as a header on each POST; Gson parses the response into BabyHistoryBean. One test posts a review
 * with a teacher token on a different host and reads it back at the top of the parent's history.
 * The adapter test binds two holders and reads their text views, and the activity test follows the
 * intents its buttons start.
 */
package app.family2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalderen.family.R;
import com.dalderen.app.AppRunner;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.family.ui.main.index.ixvabex.BabyHistoryActivity;
import com.dalderen.family.ui.main.index.ixvabex.BabyReviewsListActivity;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyAddCommentActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.MainApplication;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Child reviews and history: a child's reviews from the stand-in server, one row each. */
@RunWith(RobolectricTestRunner.class)
public class BabyHistoryAdapterTest {

    private SchoolServer server;
    private String token;

    @Before
    public void setUp() {
        server = AppRunner.startServer();
        token = server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID));
    }

    @After
    public void tearDown() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Posts babyId and page 1 as a form with the parent token. OkHttp's string() reads the whole
     * body and closes it.
     */
    private BabyHistoryBean history(String babyId) throws Exception {
        Request request = new Request.Builder().url(server.url("openapi.family.example", "/api/yey/ixvabex/commentHistory"))
                .header("token", token)
                .post(new FormBody.Builder().add("babyId", babyId).add("pageNum", "1").build()).build();
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), BabyHistoryBean.class);
    }

    /** A teacher's review, sent as the teacher side sends it (ixvabex/comment), heads the parent's history. */
    @Test
    public void aTeachersReviewReachesTheParentsHistory() throws Exception {
        Request review = new Request.Builder().url(server.url("gateway.campus.example", "/api/yey/ixvabex/comment"))
                .header("token", server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)))
                .post(new FormBody.Builder().add("commentType", "1").add("content", "今天吃饭很快").add("createPeople", "3001")
                        .add("babyId", "5001").build()).build();
        // Only the server-side effect matters here, so the response is closed unread.
        new OkHttpClient().newCall(review).execute().close();
        BabyHistoryBean bean = history("5001");
        // Child 5001 starts with two reviews, as the adapter test's count of 2 shows. The new one
        // makes 3 and comes first, so the history is listed newest first.
        assertEquals(3, bean.getData().size());
        assertEquals("今天吃饭很快", bean.getData().get(0).getContent());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheChildsReviewsNewestFirstWithTheirKind() throws Exception {
        BabyHistoryBean bean = history("5001");
        assertEquals(200, bean.getStatus());
        Context context = ApplicationProvider.getApplicationContext();
        BabyHistoryAdapter adapter = new BabyHistoryAdapter(context, bean.getData());
        assertEquals(2, adapter.getItemCount());

        // The holder is created with a bare FrameLayout as parent and view type 0, then bound
        // directly without any RecyclerView.
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(first, 0);
        // Each text joins a label and a value. These strings fix the spacing: four spaces after
        // the first two labels and three after the type label.
        assertEquals("点评人:    李明", text(first.itemView, R.id.item_comment_name));
        assertEquals("被点评人:    王小雨", text(first.itemView, R.id.item_to_name));
        assertEquals("午睡时间能安静入睡。", text(first.itemView, R.id.item_content));
        assertEquals("点评类型:   月评", text(first.itemView, R.id.item_comment_type));

        // The two seeded reviews differ in kind, so checking the second row covers the other kind
        // label.
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("点评类型:   日评", text(second.itemView, R.id.item_comment_type));
    }

    /** A child's row on the parent's review screen: 点评 opens the review form for the child, 历史点评 its history. */
    @Test
    public void aChildsRowOpensTheReviewFormAndTheHistory() {
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setStuName("王小雨");
        // The review screen takes its children from the application bean, so the one child is
        // stored there before the activity is built.
        MainApplication.Companion.requireInstance().getAppBean().setBabyList(List.of(baby));
        Activity screen = Robolectric.buildActivity(BabyReviewsListActivity.class).setup().get();
        AppRunner.show(screen, null, "baby-reviews");
        screen.findViewById(R.id.comment_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's intent is
        // the next one read.
        Intent comment = shadowOf(screen).getNextStartedActivity();
        assertEquals(BabyAddCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The child id travels as the int extra babyId; 0 would mean the extra is missing.
        assertEquals(5001, comment.getIntExtra("babyId", 0));
        screen.findViewById(R.id.history_btn).performClick();
        assertEquals(BabyHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
