/*
 * Sends leave requests as the seeded parent to a local SchoolServer over OkHttp, reads back that
 * parent's request list, and binds it with MyApprovalAdapter under Robolectric to check each row's
 * captions. setUp starts the server and issues the parent's token before each test. post sends
 * that token as a header on every form call, so it only works after setUp. tearDown stops the
 * server, so each test starts with no stored leaves. sendLeave reduces a reply to the status field
 * of its ResultBean.
 */
package com.dalderen.family.ui.main.index.approval.myapproval;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.family.R;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Apply for leave, track it: leave sent to the stand-in server comes back as a row of the parent's requests. */
@RunWith(RobolectricTestRunner.class)
public class MyApprovalAdapterTest {

    private SchoolServer server;
    private String token;

    @Before
    public void setUp() {
        server = SchoolServer.start();
        // The token belongs to the parent account, so the later list query by that parent's id
        // sees the leaves sent with it.
        token = server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(server.url("openapi.family.example", path))
                .header("token", token).post(form).build();
        // A new OkHttpClient is built for each call, and the whole reply body is returned as a
        // string for the caller to parse with Gson.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private int sendLeave(String type, String start, String end) throws Exception {
        // Only type and the two dates vary; every other field is fixed, and photos is sent twice
        // as repeated form keys.
        String json = post("/api/yey/babyAttendance/addApproval", new FormBody.Builder()
                .add("stuId", "5001").add("stuName", "王小雨").add("classId", "2001").add("className", "向日葵班")
                .add("type", type).add("startDate", start).add("endDate", end).add("times", "2")
                .add("content", "发烧在家休息").add("photos", "a.png").add("photos", "b.png").build());
        return new Gson().fromJson(json, ResultBean.class).getStatus();
    }

    @Test
    public void aSentLeaveIsListedWithItsKindAndDatesAndAnEndBeforeTheStartIsRefused() throws Exception {
        // An end one day before the start gets status 500, and the later count of 2 shows the
        // refused leave is not stored.
        assertEquals(500, sendLeave("2", "2026-12-16", "2026-12-15"));
        assertEquals(200, sendLeave("2", "2026-12-15", "2026-12-16"));   // the vacate page's ids: 病假 2, 事假 1
        assertEquals(200, sendLeave("1", "2026-12-20", "2026-12-20"));

        // Asks for page 1, up to 10 entries, of the parent's requests; only the two accepted
        // leaves come back.
        MyApprovalListData list = new Gson().fromJson(post("/api/shenpi/approval/myProcess", new FormBody.Builder()
                .add("userId", String.valueOf(SchoolData.PARENT_ID)).add("datasetType", "1501")
                .add("pageNum", "1").add("pageSize", "10").build()), MyApprovalListData.class);
        assertEquals(2, list.getData().size());

        Context context = ApplicationProvider.getApplicationContext();
        // Rows come newest first: position 0 is the leave sent last (type 1, 事假) and position 1
        // the earlier one (type 2, 病假), as the captions below check.
        MyApprovalAdapter adapter = new MyApprovalAdapter(context, new ArrayList<Object>(list.getData()));
        // The FrameLayout only serves as the parent for inflation, and view type 0 is passed as
        // is.
        MyApprovalAdapter.ViewHolder newest = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(newest, 0);
        View row = newest.itemView;
        assertEquals("请假类型:事假", ((TextView) row.findViewById(R.id.item_approval_type)).getText().toString());
        assertEquals("开始时间:2026-12-20", ((TextView) row.findViewById(R.id.item_start_time)).getText().toString());

        // A second holder keeps the first row's views bound while the older row is checked on its
        // own views.
        MyApprovalAdapter.ViewHolder older = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(older, 1);
        assertEquals("请假类型:病假", ((TextView) older.itemView.findViewById(R.id.item_approval_type)).getText().toString());
        assertEquals("结束时间:2026-12-16", ((TextView) older.itemView.findViewById(R.id.item_end_time)).getText().toString());
    }
}
