/*
 * Checks the contacts screens under Robolectric. Before each test a SchoolServer starts, its base
 * URL goes into the xbkz.server system property, and a token for the teacher account is saved
 * through SpUtils. Each test builds an activity and polls with await until the expected text
 * appears. It then taps rows found by ScreenText and replays the recorded intent into the next
 * activity, to check the card that opens. One test swaps in a server for a parent account and
 * opens contacts by route path instead.
 */
package com.dalderen.teacher.ui.main.linkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.support.AppConstants;
import com.dalderen.teacher.ui.main.function.linkman.LinkmanActivity;
import schoolserver.TeacherFunctionEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher's contacts: the classes' children and the staff tree, a child's card, the child search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {

    /**
     * Replaced in the parent test; stopServer stops whichever server is current.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        // The base URL is published through this property, and stopServer clears it before
        // stopping the server.
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // A token issued for the teacher account, so requests run as that teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        SpUtils.putValue("schoolId", SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and then running the main looper's pending work, so it
     * gives up after about five seconds without failing. An already-true condition returns at
     * once, and callers assert afterwards to catch a timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Found and on screen: a view that exists but sits inside a folded row does not count.
     */
    private static boolean shown(Activity activity, String text) {
        TextView view = ScreenText.find(activity, text);
        return view != null && view.isShown();
    }

    @Test
    public void theClassesChildrenAndTheStaffAreListedAndAChildsCardOpens() throws Exception {
        // As the workbench menu opens it (Router /yyt_teacher/function/LinkmanActivity; that route table isn't built yet).
        Intent open = new Intent().putExtra(AppConstants.extraTitleKey, "通讯录");
        // The extra carries the title the workbench menu would pass.
        Activity contacts = Robolectric.buildActivity(LinkmanActivity.class, open).setup().get();
        // Waits for both a child's name and the staff tree's school name, so the class list and
        // the staff tree have both loaded.
        await(() -> ScreenText.find(contacts, "王小乐") != null && ScreenText.find(contacts, "阳光幼儿园") != null);
        assertNotNull(ScreenText.find(contacts, "向日葵班"));
        assertTrue(shown(contacts, "王小雨"));

        ScreenText.row(ScreenText.find(contacts, "向日葵班")).performClick();   // the only class starts unfolded: this folds it
        // Waits until the fold takes effect before asserting the child is hidden.
        await(() -> !shown(contacts, "王小雨"));
        assertFalse(shown(contacts, "王小雨"));
        ScreenText.row(ScreenText.find(contacts, "向日葵班")).performClick();
        await(() -> shown(contacts, "王小雨"));
        assertTrue(shown(contacts, "王小雨"));

        ScreenText.row(ScreenText.find(contacts, "王小乐")).performClick();
        Intent card = shadowOf(contacts).getNextStartedActivity();
        // The tapped child's card is opened with babyId 5002.
        assertEquals(5002, card.getIntExtra("babyId", 0));
        BabyLinkmanActivity baby = Robolectric.buildActivity(BabyLinkmanActivity.class, card).setup().get();
        await(() -> ScreenText.find(baby, "王小乐") != null);
        assertNotNull(ScreenText.find(baby, "向日葵班"));
        assertNotNull(ScreenText.find(baby, "紧急联系人 *0002"));
        assertNotNull(ScreenText.find(baby, "父亲 *0004"));
        assertNotNull(ScreenText.find(baby, "母亲 *0002"));
        // the title bar (back button and 资料) stands above the card
        int[] title = new int[2], back = new int[2], name = new int[2];
        // Positions are taken in window coordinates, so the title bar and the card can be compared
        // directly.
        ScreenText.find(baby, "资料").getLocationInWindow(title);
        baby.findViewById(R.id.left_img).getLocationInWindow(back);
        ScreenText.find(baby, "王小乐").getLocationInWindow(name);
        // Index 1 is the y coordinate, and a smaller y sits higher on screen.
        assertTrue(title[1] < name[1] && back[1] < name[1]);
        // the child's status page shows no line of the page's own
        await(() -> baby.findViewById(R.id.tv_data) != null);
        // A tv_data view means the status page has loaded; none of the texts shown in its view
        // pager may start with the prefix.
        assertTrue(AppRunner.shownTexts(baby.viewPager).stream().noneMatch(text -> text.startsWith("选中")));

        // 王小雨's card: FamilyAccountEndpoints' 爸爸 (13900000003) and 妈妈 (王芳) as the father and the mother.
        ScreenText.row(ScreenText.find(contacts, "王小雨")).performClick();
        // The card for the second child is built from the latest recorded intent.
        BabyLinkmanActivity first = Robolectric.buildActivity(BabyLinkmanActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        await(() -> ScreenText.find(first, "母亲 *0002") != null);
        assertNotNull(ScreenText.find(first, "父亲 *0003"));
        assertNotNull(ScreenText.find(first, "紧急联系人 *0002"));
    }

    /** A parent's contacts are its children's class with its teacher, who opens the teacher's card. */
    @Test
    public void aParentsContactsAreItsChildrensClassWithItsTeacher() throws Exception {
        // The teacher's server is stopped and replaced by one answering as the parent account.
        server.stop();
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // A plain Activity serves only as the starting context for openPath.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity contacts = AppRunner.openPath(from, "/yyt_parent/function/LinkmanActivity");
        await(() -> ScreenText.find(contacts, "李明") != null);
        assertTrue(shown(contacts, "向日葵班"));
        assertTrue(shown(contacts, "李明"));
        // The other class child, who is not this parent's, must not be found at all.
        assertNull(ScreenText.find(contacts, "王小雨"));

        ScreenText.row(ScreenText.find(contacts, "李明")).performClick();
        Intent card = shadowOf(contacts).getNextStartedActivity();
        // Here empId arrives as a String; staffCard passes it to the staff card as an int.
        assertEquals("3001", card.getStringExtra("empId"));
        Activity teacher = Robolectric.buildActivity(com.dalderen.family.ui.linkman.TeacherLinkmanActivity.class, card).setup().get();
        await(() -> ScreenText.find(teacher, "13800000001") != null);
        assertNotNull(ScreenText.find(teacher, "李明"));
    }

    @Test
    public void theSearchNarrowsTheChildrenByNameAndAnUnknownNameFindsNone() throws Exception {
        SearchBabyActivity search = Robolectric.buildActivity(SearchBabyActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rect_view);
        // Without a search text, the list holds both children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ((EditText) search.findViewById(R.id.search_edit_tv)).setText("小乐");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(ScreenText.find(search, "王小乐"));
        assertNull(ScreenText.find(search, "王小雨"));

        ((EditText) search.findViewById(R.id.search_edit_tv)).setText("张");
        // A name that matches no child empties the list; the assertion after it catches a
        // timed-out await.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * type, or null when there is none.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private TeacherLinkmanActivity staffCard(int empId) throws InterruptedException {
        TeacherLinkmanActivity card = Robolectric.buildActivity(TeacherLinkmanActivity.class,
                new Intent().putExtra("empId", empId)).setup().get();
        // Waits for the name and for card.picker to be set, since the role tap below needs the
        // picker ready.
        await(() -> ScreenText.find(card, "陈老师") != null && card.picker != null);
        return card;
    }

    @Test
    public void onlyAStaffManagerChangesSomeonesRole() throws Exception {
        TeacherLinkmanActivity card = staffCard(3003);
        assertNotNull(ScreenText.find(card, "教师"));
        card.findViewById(R.id.tv_current_dep).performClick();
        // Without a staff-manager role, tapping the department field shows no dialog at all during
        // this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Gives the teacher role 1 on the server, then builds a new card so the new role is read.
        TeacherFunctionEndpoints.of(server).staffRoles.put(SchoolData.TEACHER_ID, 1);
        card = staffCard(3003);
        card.findViewById(R.id.tv_current_dep).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picker value 2 is confirmed below and saved as role 3 for user 3003, as the final
        // assertion expects.
        find(picker, NumberPicker.class).setValue(2);
        ((ViewGroup) find(picker, TextView.class).getParent()).getChildAt(1).performClick();   // 取消, 确定
        // Copied into an effectively final local so the lambda can use it, because card was
        // reassigned.
        TeacherLinkmanActivity shown = card;
        await(() -> ScreenText.find(shown, "保育员") != null);
        assertEquals(Integer.valueOf(3), TeacherFunctionEndpoints.of(server).staffRoles.get(3003));
    }
}
