/*
 * Robolectric tests walk the student performance flow on a 360x640dp xhdpi screen against a local
 * SchoolServer, with requests running as the teacher until a test stores the parent's token.
 * StudentPerformanceClassListActivity lists the classes for a date, or a class's children when
 * classId is given. A row opens PerformanceDetailsActivity, which leads to
 * AddStudentPerformanceActivity for the teacher. For the parent, it leads to
 * FarmilyPerformanceActivity and then ReplyPerformanceActivity. The tests read back what was sent
 * from the server's PublicModuleEndpoints.current and ParentHomeEndpoints.current lists. One
 * helper scrolls a view into the window and checks that the view lies fully on screen.
 */
package com.demo.module_yyt_public.studentperformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import app.api2.ApiClient;
import schoolserver.ParentHomeEndpoints;
import schoolserver.PublicModuleEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Student performance: the week's records of the teacher's class, then of its children; a child's month and a new record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PerformanceJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        // Tests that act as the parent store the parent's token over this one.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void theClassShowsOneUnrepliedRecordAndItsChildren() {
        String today = LocalDate.now().toString();
        // With only a date, the activity shows the week's classes.
        Intent week = new Intent(RuntimeEnvironment.getApplication(), StudentPerformanceClassListActivity.class).putExtra("date", today);
        StudentPerformanceClassListActivity classes = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, week).setup().get();
        TextView released = classes.findViewById(R.id.release_num);
        // The seeded week holds one record, and the wait ends once its count is shown.
        AppRunner.awaitAnswer(() -> "1条".contentEquals(released.getText()));
        // The seeded record has no reply yet, and the percentage reads 0%.
        assertEquals("0%", ((TextView) classes.findViewById(R.id.percentage_tv)).getText().toString());
        assertTrue(EmailJobTest.texts(classes.findViewById(R.id.rect_view)).contains("向日葵班"));

        // Copying the week intent and adding classId and className turns the same activity into
        // the class's children list.
        Intent oneClass = new Intent(week).putExtra("classId", SchoolData.CLASS_ID).putExtra("className", "向日葵班");
        StudentPerformanceClassListActivity children = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, oneClass).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(children.findViewById(R.id.rect_view)).contains("王小乐"));
        assertTrue(EmailJobTest.texts(children.findViewById(R.id.rect_view)).contains("王小雨"));
    }

    @Test
    public void aChildsNewRecordKeepsTheSevenRatingsAndTheWeekOfTheTerm() {
        // The same day feeds both the list's date and the school-year arithmetic below.
        LocalDate today = LocalDate.now();
        Intent oneClass = new Intent(RuntimeEnvironment.getApplication(), StudentPerformanceClassListActivity.class)
                .putExtra("date", today.toString()).putExtra("classId", SchoolData.CLASS_ID).putExtra("className", "向日葵班");
        StudentPerformanceClassListActivity children = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, oneClass).setup().get();
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(children.findViewById(R.id.rect_view)).contains("王小雨"));
        ((RecyclerView) children.findViewById(R.id.rect_view)).getChildAt(0).performClick();
        PerformanceDetailsActivity details = Robolectric.buildActivity(PerformanceDetailsActivity.class,
                shadowOf(children).getNextStartedActivity()).setup().get();
        TextView month = details.findViewById(R.id.num_tv);
        // The month line is empty until the records come back.
        AppRunner.awaitAnswer(() -> month.getText().length() > 0);
        assertTrue(month.getText().toString(), month.getText().toString().startsWith("本月共发布 1条"));
        // below the month, on a phone's screen: each in-school rating beside its caption (the seed's record rates none: 一般)
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(details.findViewById(R.id.vp)).contains("谦让有礼"));
        // Starts at the first caption and takes 14 texts, seven caption and rating pairs in the
        // order of the add page's groups.
        List<String> shown = AppRunner.shownTexts(details.findViewById(R.id.vp));
        int at = shown.indexOf("谦让有礼");
        assertEquals(List.of("谦让有礼", "一般", "动手能力", "一般", "自理能力", "一般", "情绪", "一般", "学习兴趣", "一般", "语言", "一般", "表达", "一般"),
                shown.subList(at, at + 14));
        // The school year starts in September. A day in October of year Y gives Y, and a day in
        // March of year Y gives Y-1.
        int schoolYear = today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1;
        // and its week of the term, as a record added on the teacher's page carries it
        TextView seededTerm = details.findViewById(R.id.vp).findViewById(R.id.year_time_tv);
        // The term shows as "Y-(Y+1)学年". With Y as 2025, for example, it starts "2025-2026学年".
        assertTrue(seededTerm.getText().toString(), seededTerm.getText().toString().startsWith(schoolYear + "-" + (schoolYear + 1) + "学年"));
        // The week number parses as an int and must be above 0.
        assertTrue(Integer.parseInt(((TextView) details.findViewById(R.id.vp).findViewById(R.id.week_num)).getText().toString()) > 0);

        // right_tv is the teacher's add button, and it starts the add page.
        details.findViewById(R.id.right_tv).performClick();
        AddStudentPerformanceActivity add = Robolectric.buildActivity(AddStudentPerformanceActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // the title bar, below the status bar, is as tall as it is (48px at xhdpi)
        int statusBar = add.getResources().getDimensionPixelSize(add.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Both heights come from resources at this test's xhdpi screen.
        assertEquals(statusBar, add.findViewById(R.id.title_rl).getHeight());
        TextView term = add.findViewById(R.id.year_time_tv);
        // the school has set this school year (ParentHomeEndpoints' list holds 2025 and 2026)
        if (ParentHomeEndpoints.current.schoolYears.stream().noneMatch(year -> year.get("key").equals(String.valueOf(schoolYear)))) {
            ParentHomeEndpoints.current.schoolYears.add(Map.of("key", String.valueOf(schoolYear), "value", schoolYear + "学年"));
        }
        AppRunner.awaitAnswer(() -> term.getText().length() > 0);
        assertTrue(term.getText().toString(), term.getText().toString().startsWith(schoolYear + "-" + (schoolYear + 1) + "学年"));
        // Each pair is a group and the button to check. rbN picks the Nth button, giving the
        // sequence 1, 2, 3, 1, 2, 3, 1.
        int[][] choices = {{R.id.rg1, R.id.rg1_rb1}, {R.id.rg2, R.id.rg2_rb2}, {R.id.rg3, R.id.rg3_rb3}, {R.id.rg4, R.id.rg4_rb1},
                {R.id.rg5, R.id.rg5_rb2}, {R.id.rg6, R.id.rg6_rb3}, {R.id.rg7, R.id.rg7_rb1}};
        for (int[] choice : choices) ((RadioGroup) add.findViewById(choice[0])).check(choice[1]);
        ((EditText) add.findViewById(R.id.remark_tv)).setText("午睡安静，主动收拾玩具");
        add.findViewById(R.id.right_tv).performClick();
        // The page finishes only after the save has been answered, so the record is on the server
        // by now.
        AppRunner.awaitAnswer(add::isFinishing);

        // The new record is the last one in the server's list.
        PublicModuleEndpoints.Performance record = PublicModuleEndpoints.current.performances.get(PublicModuleEndpoints.current.performances.size() - 1);
        assertEquals("午睡安静，主动收拾玩具", record.teacherComment);
        // rg1 politeness, rg2 hands-on, rg3 self-care, rg4 emotion, rg5 interest, rg6 language, rg7 expression
        assertEquals("1", record.fields.get("politenessPark"));
        assertEquals("2", record.fields.get("handsOnAbilityPark"));
        assertEquals("3", record.fields.get("selfCarePark"));
        assertEquals("1", record.fields.get("emotionPark"));
        assertEquals("2", record.fields.get("learningInterestPark"));
        assertEquals("3", record.fields.get("languagePark"));
        assertEquals("1", record.fields.get("expressionPark"));
        // The school year is compared as an Integer. A stored String such as "2026" would not
        // equal it.
        assertEquals(schoolYear, record.fields.get("schoolYear"));
    }

    @Test
    public void aParentsPerformancePageShowsNoAdd() {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        // With isParent set, the details page is opened directly for child 5001 in the seeded
        // class.
        Intent a72 = new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailsActivity.class)
                .putExtra("isParent", true).putExtra("stuId", 5001).putExtra("classId", SchoolData.CLASS_ID).putExtra("stuName", "王小雨");
        PerformanceDetailsActivity details = Robolectric.buildActivity(PerformanceDetailsActivity.class, a72).setup().get();
        TextView month = details.findViewById(R.id.num_tv);
        AppRunner.awaitAnswer(() -> month.getText().length() > 0);
        // Texts hidden from view are not counted by shownTexts, so a hidden add button does not
        // match.
        assertFalse(AppRunner.shownTexts(details.getWindow().getDecorView()).contains("添加"));   // the teacher's 添加 is hidden
        // right_img is the parent's way into the records waiting for a reply.
        assertTrue(details.findViewById(R.id.right_img).isShown());
    }

    @Test
    public void theNextMonthButtonShowsTheNextMonth() {
        Intent a72 = new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailsActivity.class)
                .putExtra("isParent", true).putExtra("stuId", 5001).putExtra("classId", SchoolData.CLASS_ID).putExtra("stuName", "王小雨");
        PerformanceDetailsActivity details = Robolectric.buildActivity(PerformanceDetailsActivity.class, a72).setup().get();
        // Tapping the next-month button moves the shown month forward by one.
        details.findViewById(R.id.right_date_btn).performClick();
        YearMonth next = YearMonth.now().plusMonths(1);   // as the calendar's selection writes it
        // The month carries no zero padding, so March of year Y reads "Y-3".
        assertEquals(next.getYear() + "-" + next.getMonthValue(), ((TextView) details.findViewById(R.id.date_tv)).getText().toString());
    }

    @Test
    public void aParentsReplyShowsOnTheRecordAndLeavesTheTeacherNoneToWaitFor() {
        Intent week = new Intent(RuntimeEnvironment.getApplication(), StudentPerformanceClassListActivity.class).putExtra("date", LocalDate.now().toString());
        TextView waiting = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, week).setup().get().findViewById(R.id.wait_reply_num);
        AppRunner.awaitAnswer(() -> waiting.getText().length() > 0);
        // Before the reply, the teacher's waiting count ends in 1.
        assertTrue(waiting.getText().toString(), waiting.getText().toString().endsWith("1"));

        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        Intent a72 = new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailsActivity.class)
                .putExtra("isParent", true).putExtra("stuId", 5001).putExtra("classId", SchoolData.CLASS_ID).putExtra("stuName", "王小雨");
        PerformanceDetailsActivity details = Robolectric.buildActivity(PerformanceDetailsActivity.class, a72).setup().get();
        details.findViewById(R.id.right_img).performClick();
        // AppRunner.started returns the activity that the tapped page started.
        FarmilyPerformanceActivity toReply = (FarmilyPerformanceActivity) AppRunner.started(details);
        // The reply button appears only once the records waiting for a reply have been bound.
        AppRunner.awaitAnswer(() -> toReply.rectView.findViewById(R.id.tv_btn) != null);
        // The seeded record is dated today at midnight.
        assertTrue(EmailJobTest.texts(toReply.rectView).contains(LocalDate.now() + " 00:00:00"));
        toReply.rectView.findViewById(R.id.tv_btn).performClick();
        ReplyPerformanceActivity reply = (ReplyPerformanceActivity) AppRunner.started(toReply);
        assertEquals("本周能主动和小朋友分享玩具。", ((TextView) reply.findViewById(R.id.teacher_remark_tv)).getText().toString());
        // The star ids read star_row_n. Tapping star 3, 2 or 1 reads back below as 好, 较好 or 一般,
        // and in the next test it is sent as "1", "2" or "3".
        for (int star : new int[]{R.id.star_1_3, R.id.star_2_2, R.id.star_3_1, R.id.star_4_3, R.id.star_5_2, R.id.star_6_1}) {
            reply.findViewById(star).performClick();
        }
        ((EditText) reply.findViewById(R.id.remark_tv)).setText("在家会自己穿鞋");
        reply.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(reply::isFinishing);
        assertTrue(reply.isFinishing());

        // read back through the parent's page: the home part (row 1 communication … row 6 emotion) and the advice, no 回复
        PerformanceDetailsActivity again = Robolectric.buildActivity(PerformanceDetailsActivity.class, a72).setup().get();
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(again.findViewById(R.id.vp)).contains("在家会自己穿鞋"));
        View record = again.findViewById(R.id.vp);
        // The six home rows, read in row order, give the star picks in the order they were tapped.
        assertEquals(List.of("好", "较好", "一般", "好", "较好", "一般"), List.of(R.id.start_tv1, R.id.start_tv2, R.id.start_tv3,
                R.id.start_tv4, R.id.start_tv5, R.id.start_tv6).stream().map(id -> ((TextView) record.findViewById(id)).getText().toString()).toList());
        // A record that has been replied to hides its reply button.
        assertFalse(record.findViewById(R.id.parent_btn).isShown());
        FarmilyPerformanceActivity none = Robolectric.buildActivity(FarmilyPerformanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmilyPerformanceActivity.class).putExtra("stuId", 5001)).setup().get();
        AppRunner.awaitAnswer(() -> none.rectView.getAdapter() != null);   // set when 待我回复的 came back
        // The list has loaded, but no row offers a reply button.
        assertTrue(none.rectView.getAdapter() != null && none.rectView.findViewById(R.id.tv_btn) == null);

        // Back as the teacher, the same week intent is used to read the waiting count again.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        TextView after = Robolectric.buildActivity(StudentPerformanceClassListActivity.class, week).setup().get().findViewById(R.id.wait_reply_num);
        AppRunner.awaitAnswer(() -> after.getText().length() > 0);
        // After the parent's reply, the waiting count ends in 0.
        assertTrue(after.getText().toString(), after.getText().toString().endsWith("0"));
    }

    @Test
    public void theReplyIsSentByTapsOnThePageAfterScrolling() {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        FarmilyPerformanceActivity toReply = Robolectric.buildActivity(FarmilyPerformanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmilyPerformanceActivity.class).putExtra("stuId", 5001)).setup().get();
        AppRunner.awaitAnswer(() -> toReply.rectView.findViewById(R.id.tv_btn) != null);
        toReply.rectView.findViewById(R.id.tv_btn).performClick();
        ReplyPerformanceActivity reply = (ReplyPerformanceActivity) AppRunner.started(toReply);
        List<String> shown = AppRunner.shownTexts(reply.getWindow().getDecorView());
        // the teacher's seven ratings by the add page's names, the six home rows by what ReplyPerformanceActivity sends for each
        assertTrue(shown.toString(), shown.containsAll(List.of("礼貌", "动手能力", "自理能力", "情绪", "学习兴趣", "语言", "表达", "沟通", "亲子")));
        View page = reply.findViewById(R.id.home_performance_ll);
        while (page != null && !(page instanceof ScrollView)) page = (View) page.getParent();
        assertTrue("the page scrolls", page instanceof ScrollView);
        for (int star : new int[]{R.id.star_1_3, R.id.star_2_2, R.id.star_3_1, R.id.star_4_3, R.id.star_5_2, R.id.star_6_1}) {
            ImageView view = reply.findViewById(star);
            // Before its tap, each star still shows the resource for an unpicked star.
            assertEquals(R.drawable.not_click_star_icon, shadowOf(view.getDrawable()).getCreatedFromResId());   // unpicked before a tap
            // Each star must become fully visible after scrolling, before it is tapped.
            assertTrue(onScreenAfterScrolling(view));
            view.performClick();
        }
        EditText advice = reply.findViewById(R.id.remark_tv);
        assertTrue(onScreenAfterScrolling(advice));
        advice.setText("在家会自己穿鞋");
        reply.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(reply::isFinishing);
        // The reply is stored on the first record, the seeded one that was offered for reply.
        PublicModuleEndpoints.Performance record = PublicModuleEndpoints.current.performances.get(0);
        // Star 3 of a row is sent as "1" and star 1 as "3". For example, star_3_1 stores
        // politenessHome as "3".
        assertEquals(List.of("1", "2", "3", "1", "2", "3", "在家会自己穿鞋"), Stream.of("communicationHome", "parentChildHome", "politenessHome",
                "selfCareHome", "learningInterestHome", "emotionHome", "familyAdvice").map(record.fields::get).toList());
    }

    /** Scrolls the view's page as a finger would bring it up, then says whether all of it lies in the window. */
    private static boolean onScreenAfterScrolling(View view) {
        // Asks the view's ancestors to scroll the whole view into sight at once, rather than with
        // an animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Lets the scroll and the layout it triggers run before the view's position is measured.
        AppRunner.idle();
        Rect seen = new Rect();
        // A view 120px tall that is clipped to 80px gives a visible height of 80, so the check
        // fails. A view with height 0 also fails.
        return view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()
                && seen.bottom <= view.getRootView().getHeight();
    }
}
