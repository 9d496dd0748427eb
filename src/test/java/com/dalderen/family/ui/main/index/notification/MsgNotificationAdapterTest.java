/*
 * Tests MsgNotificationAdapter on its own with real data: it posts to the server's notification
 * endpoints with OkHttp, parses the page with Gson into MsgNotifiactionBean, and binds rows from
 * that data without any activity. A token for the parent account is issued in setUp and sent with
 * each post. The single test binds rows from one page, marks a notification read through the
 * server, fetches the page again and binds a new adapter over it to see the read mark change.
 */
package com.dalderen.family.ui.main.index.notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.family.R;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Read notifications: the stand-in server's page of notifications shown by the list's rows. */
@RunWith(RobolectricTestRunner.class)
public class MsgNotificationAdapterTest {

    private SchoolServer server;
    private String token;
    /**
     * One client shared by every post in a test.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        // Started directly and stopped in tearDown; only this class's HTTP client talks to it.
        server = SchoolServer.start();
        // Issued from the server's own data for the parent account, and sent as the token header
        // on each post.
        token = server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String path, FormBody form) throws Exception {
        // The URL is built by server.url from a host name and the path.
        Request request = new Request.Builder().url(server.url("openapi.family.example", path))
                .header("token", token).post(form).build();
        // execute() blocks until the server answers; the raw body text is returned.
        return client.newCall(request).execute().body().string();
    }

    private MsgNotifiactionBean page() throws Exception {
        // Asks for page 1 of type 1 notifications for the parent in school 1001.
        String json = post("/api/yey/nmessage/readUnread", new FormBody.Builder()
                .add("user_id", String.valueOf(SchoolData.PARENT_ID)).add("schoolId", "1001")
                .add("type", "1").add("Pages", "1").build());
        return new Gson().fromJson(json, MsgNotifiactionBean.class);
    }

    /**
     * Creates and binds a holder by hand, with a plain FrameLayout as its parent, and returns the
     * row view.
     */
    private View bind(MsgNotificationAdapter adapter, int position) {
        Context context = ApplicationProvider.getApplicationContext();
        MsgNotificationAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void rowsShowTheParentsNotificationsNewestFirstAndReadingOneClearsItsMark() throws Exception {
        // Copied into a List<Object>, the element type the adapter's constructor takes here.
        List<Object> rows = new ArrayList<>(page().getData());
        assertEquals(3, rows.size());   // TeacherFunctionEndpoints' notices to the children's class: 4, 6 and 5
        MsgNotificationAdapter adapter = new MsgNotificationAdapter(ApplicationProvider.getApplicationContext(), rows);
        // A no-op click listener is set before any row is bound.
        adapter.setOnItemClickListener(position -> { });

        // Position 1 is the second notification, id 6 in the order 4, 6, 5; it is still unread, so
        // its action mark shows.
        View first = bind(adapter, 1);
        assertEquals("李明", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        assertEquals("本周五上午进行年度体检，请勿迟到。", ((TextView) first.findViewById(R.id.item_content)).getText().toString());
        assertEquals("2026-09-10 10:30:00", ((TextView) first.findViewById(R.id.item_time)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.action).getVisibility());

        // Marks notification 6 read on the server; the rows bound above hold values from the first
        // answer and don't change, hence a new fetch and a new adapter.
        post("/api/yey/nmessage/readNMessage", new FormBody.Builder()
                .add("user_id", String.valueOf(SchoolData.PARENT_ID)).add("id", "6").build());
        List<Object> again = new ArrayList<>(page().getData());
        MsgNotificationAdapter read = new MsgNotificationAdapter(ApplicationProvider.getApplicationContext(), again);
        read.setOnItemClickListener(position -> { });
        // Only id 6's mark is gone; id 5 at position 2 stays unread.
        assertEquals(View.GONE, bind(read, 1).findViewById(R.id.action).getVisibility());
        assertEquals(View.VISIBLE, bind(read, 2).findViewById(R.id.action).getVisibility());
    }
}
