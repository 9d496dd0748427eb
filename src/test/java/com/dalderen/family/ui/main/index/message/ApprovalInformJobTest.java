/*
 * Robolectric tests of the parent's approval messages, driven by real leave requests sent to a
 * server started per test. askLeave files a request through ApiFacade and blocks until the server
 * answers, so the records exist before any screen loads. The first test walks MessageActivity to
 * ApprovalInformActivity through the recorded started intent, binds one notice row by hand, clicks
 * it and follows that intent into ApprovalDetailsActivity, checking each screen's fields. The
 * second test loads the details of a leave, then feeds the screen a hand-built overtime answer
 * through showApprovalDetails to check the overtime-only fields.
 */
package com.dalderen.family.ui.main.index.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.approval.myapproval.ApprovalDetailsActivity;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.MainApplication;
import app.family.net.ApiFacade;
import schoolserver.ParentHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The messages screen opens the approval messages, which list a notice per leave request, newest first; one opens its approval and is marked read. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalInformJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // Only the user id is set here; this class writes no school id into AppBean.
        MainApplication.Companion.getInstance().getAppBean().setUser_id(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * toBlocking().first() waits on the calling thread for the first answer; the same day is
     * passed as both start and end of the leave.
     */
    private void askLeave(int childId, String name, int type, String day) {
        ApiFacade.getInstance().submitData(childId, name, SchoolData.CLASS_ID, "向日葵班", type, day, day, "1", "发烧", List.of())
                .toBlocking().first();
    }

    @Test
    public void eachLeaveRequestBringsANoticeThatOpensItsApproval() {
        askLeave(5001, "王小雨", 2, "2026-12-15");   // the vacate page's ids: 病假 2, 事假 1
        askLeave(5002, "王小乐", 1, "2026-12-16");
        // Leaves are kept in submission order, so index 0 is 王小雨's sick leave; status 1 makes it
        // the approved notice checked at list index 1 below.
        ParentHomeEndpoints.current.leaves.get(0).processStatus = 1;

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        // Lets the message screen's startup requests finish before its approval entry is clicked.
        AppRunner.idle();
        messages.findViewById(R.id.approval_msg_rl).performClick();
        // The click only records the intent under Robolectric; the inform screen is built from
        // that recorded intent by hand.
        ApprovalInformActivity inform = Robolectric.buildActivity(ApprovalInformActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        // The adapter is set once the list's answer arrives, so its presence means dataList is
        // filled.
        AppRunner.awaitAnswer(() -> inform.adapter != null);
        // Newest first: the later-filed 事假 request is at index 0 and the approved 病假 one at index
        // 1.
        assertEquals(2, inform.dataList.size());
        assertEquals("王小乐的事假申请", inform.dataList.get(0).getNoticeTitle());
        assertEquals("已同意", inform.dataList.get(1).getNoticeResult());

        // The row is created and bound directly rather than laid out by the RecyclerView; position
        // 1 is the older request.
        RecyclerView.ViewHolder holder = inform.adapter.onCreateViewHolder(new FrameLayout(inform), 0);
        inform.adapter.onBindViewHolder(holder, 1);
        assertEquals("王小雨的病假申请", ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString());
        holder.itemView.performClick();
        // The row click starts the details screen and, as the assertion below shows, sets that
        // notice's read status to 1 in dataList.
        Intent open = shadowOf(inform).getNextStartedActivity();
        assertEquals(ApprovalDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("approvalId"));   // the request's number, a plain one
        assertEquals(1, inform.dataList.get(1).getReadStatus());

        // Built from the very intent the row started, so the approvalId under test is the one the
        // list put there.
        ApprovalDetailsActivity details = Robolectric.buildActivity(ApprovalDetailsActivity.class, open).setup().get();
        // An empty name means the details answer has not been shown yet.
        AppRunner.awaitAnswer(() -> details.approvalName.getText().length() > 0);
        assertEquals("王小雨", details.approvalName.getText().toString());
        assertEquals("1", details.approvalIdContent.getText().toString());
        assertEquals("病假", details.vacateTypeContent.getText().toString());
        assertEquals("审批通过", details.approvalResult.getText().toString());
        assertFalse(details.okBtn.isShown() || details.notBtn.isShown());   // the parent's own leave: no 同意/拒绝
        assertFalse(details.payContent.isShown());   // a leave shows no other type's rows, e.g. 付款
    }

    /** An overtime approval's details: the holiday flag and, apart from it, the overtime type (its accounting mode). */
    @Test
    public void anOvertimeApprovalShowsItsOvertimeType() {
        askLeave(5001, "王小雨", 2, "2026-12-15");
        // Opened directly with approval id 1, the leave filed just above.
        ApprovalDetailsActivity details = Robolectric.buildActivity(ApprovalDetailsActivity.class,
                new Intent().putExtra("approvalId", "1")).setup().get();
        // Waiting for the server's leave answer first means it is already shown when the
        // hand-built answer replaces it, so the fields read below come from the overtime JSON.
        AppRunner.awaitAnswer(() -> details.approvalName.getText().length() > 0);
        // Parsed by Gson into the same bean type the screen shows; only the overtime fields and an
        // empty process list are given.
        details.showApprovalDetails(new Gson().fromJson("{\"status\":200,\"data\":{\"processStatus\":\"审批中\",\"process\":[],"
                + "\"applyData\":{\"datasetType\":\"加班\",\"userName\":\"李明\",\"overTime\":\"3\",\"isHoliday\":\"是\",\"overTimeMode\":\"调休\"}}}",
                ApprovalDetailsBean.class));
        assertEquals("是", details.holidaysContent.getText().toString());
        assertEquals("调休", details.overtimeTypeContent.getText().toString());
    }
}
