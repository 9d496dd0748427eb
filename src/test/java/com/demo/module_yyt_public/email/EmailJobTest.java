/*
 * Tests the internal email screens against a local server, signed in as the teacher. It also
 * provides the texts and row helpers that other tests reuse to read a screen. The inbox test waits
 * for the list to load and checks the display order. The reply test sends a blank title, then a
 * real reply, and reads the server's mail store by its size before and after. The new-mail test
 * checks that an unchosen type blocks sending and that picking one from the type dialog lets it
 * through. texts lays a view out at 1080x1920 and collects visible TextView texts depth-first, so
 * their order follows the view tree.
 */
package com.demo.module_yyt_public.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import schoolserver.CommonScreenEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Internal email: the teacher's inbox, and a reply that the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class EmailJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /** The texts a screen shows, after laying it out at 1080x1920. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Exact specs give every view a measured size, so later checks on widths, heights and
        // visibility read laid-out values.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // The list follows the view tree, each parent before its children, which the inbox test's
        // indexOf comparisons rely on.
        collect(view, out);
        return out;
    }

    /** The shown TextView with this text, laid out at 1080x1920 as a user sees it: on screen and as wide as its text. */
    public static TextView row(View screen, String text) {
        // Called only for its layout pass; the returned list is unused.
        texts(screen);
        TextView found = find(screen, text);
        // isShown also requires every ancestor to be visible, and the non-zero size rules out a
        // view laid out with no room.
        assertTrue(text + " not shown", found != null && found.isShown() && found.getWidth() > 0 && found.getHeight() > 0);
        // A view narrower than its text's measured width in its own paint is wrapping or clipping
        // the text.
        assertTrue(text + " is cut into lines", found.getWidth() >= found.getPaint().measureText(text));
        return found;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares any CharSequence by content, so styled or builder text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                // Depth-first: the first match in child order is returned.
                if (found != null) return found;
            }
        }
        // null when no TextView in the tree holds exactly this text.
        return null;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own VISIBLE flag is checked, so a TextView under a hidden parent is
        // still collected; EditTexts, being TextViews, are collected too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theInboxListsTheParentsMailsNewestFirst() {
        EmailActivity inbox = Robolectric.buildActivity(EmailActivity.class).setup().get();
        View list = inbox.findViewById(R.id.rect_view);
        // The list loads asynchronously; the check waits until the last of the three titles is
        // shown.
        AppRunner.awaitAnswer(() -> texts(list).contains("午睡时间"));
        List<String> shown = texts(list);
        // A smaller index means higher in the list, so these two comparisons fix newest-first
        // order.
        assertTrue(shown.toString(), shown.indexOf("家长开放日") < shown.indexOf("校车晚点"));
        assertTrue(shown.indexOf("校车晚点") < shown.indexOf("午睡时间"));
        assertTrue(shown.contains("王芳"));
    }

    @Test
    public void aReplyIsSentToTheParentAndABlankTitleIsNot() {
        // The extras describe a reply to the parent's mail: its title and sender name, the parent
        // as receiver with the child's id, and type 1, which reappears as mailType "1".
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), AddEmailActivity.class)
                .putExtra("type", 1).putExtra("title", "午睡时间").putExtra("userName", "王芳")
                .putExtra("sendId", SchoolData.PARENT_ID).putExtra("sendStuId", 5001).putExtra("mainType", 1);
        AddEmailActivity screen = Robolectric.buildActivity(AddEmailActivity.class, reply).setup().get();
        // Counting first means the new mail is found at index before.
        int before = CommonScreenEndpoints.current.mails.size();

        ((EditText) screen.findViewById(R.id.email_title)).setText("   ");
        // A title of only spaces counts as blank, so nothing reaches the server.
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.idle();
        assertEquals(before, CommonScreenEndpoints.current.mails.size());

        ((EditText) screen.findViewById(R.id.email_title)).setText("回复:午睡时间");
        ((EditText) screen.findViewById(R.id.email_content)).setText("已和保育老师沟通，会让孩子睡足。");
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(() -> CommonScreenEndpoints.current.mails.size() > before);
        CommonScreenEndpoints.Mail sent = CommonScreenEndpoints.current.mails.get(before);
        // The server records the signed-in teacher as sender and the parent from sendId as
        // receiver.
        assertEquals(SchoolData.TEACHER_ID, sent.fromUserId);
        assertEquals(SchoolData.PARENT_ID, sent.toUserId);
        assertEquals("回复:午睡时间", sent.title);
        assertEquals("1", sent.mailType);
    }

    @Test
    public void aNewLetterWithNoTypePickedIsRefused() {
        AddEmailActivity screen = Robolectric.buildActivity(AddEmailActivity.class).setup().get();
        // The checks wait until replyTarget has been set by the screen's start-up load.
        AppRunner.awaitAnswer(() -> screen.replyTarget != null);
        TextView type = screen.findViewById(R.id.select_type);
        // With no type chosen, the type field still shows its prompt.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("请选择"));
        // 主题: stands at the subject field, and new mail shows no reply's 收件人 field
        int[] caption = new int[2], subject = new int[2];
        // row fails if the caption is hidden, zero-sized or wrapped; both locations are window
        // coordinates.
        row(screen.getWindow().getDecorView(), "主题:").getLocationInWindow(caption);
        screen.findViewById(R.id.email_title).getLocationInWindow(subject);
        // The caption's top must fall within the subject field's vertical span, so both sit on one
        // row.
        assertTrue(caption[1] >= subject[1] && caption[1] < subject[1] + screen.findViewById(R.id.email_title).getHeight());
        assertFalse(screen.findViewById(R.id.tv_recv_person_name).isShown());
        int before = CommonScreenEndpoints.current.mails.size();
        ((EditText) screen.findViewById(R.id.email_title)).setText("开放日");
        ((EditText) screen.findViewById(R.id.email_content)).setText("几点开始？");
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.idle();
        // Title and body are filled, yet no mail is sent while the type is unset.
        assertEquals(before, CommonScreenEndpoints.current.mails.size());

        type.performClick();
        android.widget.ListView kinds = screen.typeDialog.findViewById(R.id.lv_select);
        // Clicking item 1 of the type list sets the field to its label, and the sent mail then
        // gets mailType "2".
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        assertEquals("建议", type.getText().toString());
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(() -> CommonScreenEndpoints.current.mails.size() > before);
        assertEquals("2", CommonScreenEndpoints.current.mails.get(before).mailType);
    }
}
