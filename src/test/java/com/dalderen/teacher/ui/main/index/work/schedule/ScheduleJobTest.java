/*
 * Drives the teacher's schedule screens under Robolectric, with a school server started before
 * each test and stopped after it. Schedules are created in two ways: through SchedulePresenter,
 * whose ScheduleView callbacks append to the shared added and refused lists, or through the
 * AddScheduleActivity form. The tests then build ScheduleIndexActivity, wait with
 * AppRunner.awaitAnswer until its dataList is loaded, and check the rows, calendar marks and
 * person pickers it shows. The helpers bundle steps that recur: schedule builds a request,
 * confirmPicker confirms a date picker, marks counts drawn day marks, ticked reads picks and
 * openPicker reaches the person picker.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.TeacherScreens;
import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Schedules the teacher adds for today show on the schedule page and a tapped one opens its details; one ending before it starts is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {

    /**
     * Set in startServer and handed back to TeacherScreens in stopServer; no test reads anything
     * else from it.
     */
    private SchoolServer server;
    /**
     * Collects the type argument of each onResult call. JUnit builds a new test instance for every
     * test method, so these lists start empty in each test.
     */
    private final List<Integer> added = new ArrayList<>();
    /**
     * Collects onRequestFailed messages, so a test can tell an accepted request from a refused one
     * by which list grows.
     */
    private final List<String> refused = new ArrayList<>();

    @Before
    public void startServer() {
        server = TeacherScreens.INSTANCE.startAsTeacher();
        // Both cached API services are cleared so the next request builds them again while this
        // test's server is running.
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
    }

    @After
    public void stopServer() {
        TeacherScreens.INSTANCE.stop(server);
    }

    /**
     * Builds a request of scheduleType "0" with user ids 3002 and 3003 as participants; start and
     * end pass through unchanged, in the "yyyy-MM-dd HH:mm:ss" form the tests use.
     */
    private static AddScheduleBean schedule(String title, String start, String end) {
        AddScheduleBean bean = new AddScheduleBean();
        bean.setTitle(title);
        bean.setStart(start);
        bean.setEnd(end);
        bean.setScheduleType("0");
        // The List.of result is immutable, so it is copied into an ArrayList to keep the bean's
        // participant list changeable.
        bean.setUserList(new ArrayList<>(List.of(3002, 3003)));
        return bean;
    }

    /** Turns the open date picker to [time] (null: the time it opens on) and confirms it. */
    private static void confirmPicker(String time) {
        // With a time, show(time) first turns the latest DatePickerDialog to it; with null the
        // picker keeps the time it opened on.
        if (time != null) ((DatePickerDialog) ShadowDialog.getLatestDialog()).show(time);
        // The confirm button is found by position, as the second child of the first child of the
        // dialog's content root, so a change to the dialog layout changes what this clicks.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void todaysSchedulesShowOnTheSchedulePage() {
        String today = DateUtils.currentDate();
        SchedulePresenter presenter = new SchedulePresenter(new ScheduleView() {
            @Override
            public void onResult(ResultBean resultBean, int type) {
                added.add(type);
            }

            @Override
            public void onRequestFailed(String message) {
                refused.add(message);
            }
        });
        // The first schedule runs 09:00 to 10:00 and is valid; the second starts at 12:00 and ends
        // at 11:00, which is the case expected to be refused.
        presenter.createSchedule(schedule("教研会", today + " 09:00:00", today + " 10:00:00"));
        presenter.createSchedule(schedule("午间巡查", today + " 12:00:00", today + " 11:00:00"));
        // The two answers can arrive in either order, so the wait is on their total reaching 2,
        // one callback for each request.
        AppRunner.awaitAnswer(() -> added.size() + refused.size() == 2);
        // Only the valid schedule succeeds, reporting type 0; the refusal carries the
        // end-before-start message.
        assertEquals(List.of(0), added);
        assertEquals(List.of("结束时间不能早于开始时间"), refused);

        // One added on its page through the date pickers: the end opens five minutes after the start.
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        add.scheduleTitleEt.setText("家长会");
        add.scheduleTypeTv.setText("会议");
        add.scheduleType = "0";
        add.scheduleScopeTv.setText("公开");
        // Tapping the start field opens a date picker, which confirmPicker turns to 15:00 and
        // confirms.
        add.startTimeTv.performClick();
        confirmPicker(today + " 15:00");
        add.endTimeTv.performClick();
        // Confirmed unchanged, so the time the end picker opened on is what lands in the field.
        confirmPicker(null);
        // A 15:00 start plus five minutes gives 15:05 as the end picker's opening time.
        assertEquals(today + " 15:05", add.endTimeTv.getText().toString());
        // rightTv submits the form; the activity finishing is the sign the test takes that the
        // save went through.
        add.rightTv.performClick();
        AppRunner.awaitAnswer(add::isFinishing);

        ScheduleIndexActivity page = Robolectric.buildActivity(ScheduleIndexActivity.class).setup().get();
        // A non-null dataList means the page's request has answered; idle then lets the list lay
        // out its rows before they are read.
        AppRunner.awaitAnswer(() -> page.dataList != null);
        AppRunner.idle();
        // The day's schedules as the list shows them: a laid-out, shown row with each title.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.scheduleList.getChildCount(); i++) {
            TextView title = page.scheduleList.getChildAt(i).findViewById(R.id.item_title);
            // Only titles that are shown and have a real width and height count, so rows that are
            // detached or not yet laid out do not add stale text.
            if (title != null && title.isShown() && title.getWidth() > 0 && title.getHeight() > 0) {
                titles.add(title.getText().toString());
            }
        }
        // A null comparator sorts by String's natural order, so the check does not depend on the
        // order the rows appear in.
        titles.sort(null);
        // Both accepted schedules appear, the one from the form and the one from the presenter,
        // and the refused one does not.
        assertEquals(List.of("家长会", "教研会"), titles);

        // A tapped row opens its details, where 完成 is not offered.
        for (int i = 0; i < page.scheduleList.getChildCount(); i++) {
            android.view.View row = page.scheduleList.getChildAt(i);
            // Clicks every row whose shown texts include that title, so the next started activity
            // is the details of that schedule.
            if (AppRunner.shownTexts(row).contains("家长会")) row.performClick();
        }
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into a new AddScheduleActivity.
        AddScheduleActivity info = Robolectric.buildActivity(AddScheduleActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        List<String> texts = AppRunner.shownTexts(info.getWindow().getDecorView());
        // The assertion message is the full text list, so a failure shows what the details page
        // did display.
        assertTrue(texts.toString(), texts.contains("日程详情") && texts.contains("家长会") && !texts.contains("完成"));
    }

    /** The days the calendar marks as it draws now (the page marks them with white dots). */
    private static int marks(ScheduleIndexActivity page) {
        // A one-element array lets the anonymous Canvas subclass increment a count, which a
        // captured local variable could not hold.
        int[] marks = {0};
        // The view draws onto a 720x1200 bitmap through a canvas whose drawCircle paints nothing;
        // each circle drawn in white paint adds one mark.
        page.calendarView.draw(new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only an exact match counts: Color.WHITE is opaque white, so a translucent white
                // circle would not be counted.
                if (paint.getColor() == Color.WHITE) marks[0]++;
            }
        });
        return marks[0];
    }

    /**
     * A fixed 360x640dp screen, so the week row and the tap position inside it land on known days.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTappedDayListsItsSchedulesAndANewMonthItsMarks() {
        SchedulePresenter presenter = new SchedulePresenter(new ScheduleView() {
            @Override
            public void onResult(ResultBean resultBean, int type) {
                added.add(type);
            }
        });
        // One schedule in January 2021 and one in February, so each month has a single marked day.
        presenter.createSchedule(schedule("团拜会", "2021-01-05 09:00:00", "2021-01-05 10:00:00"));
        presenter.createSchedule(schedule("开学准备", "2021-02-20 09:00:00", "2021-02-20 10:00:00"));
        // This view overrides only onResult, so the wait counts successes and a refused request
        // would leave it waiting until it times out.
        AppRunner.awaitAnswer(() -> added.size() == 2);
        ScheduleIndexActivity page = Robolectric.buildActivity(ScheduleIndexActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> page.dataList != null);

        // The week of 5 January 2021 (Sunday 3 to Saturday 9) marks the 5th; a tap on it (Tuesday) lists it, ended.
        page.calendarView.scrollToCalendar(2021, 1, 5);
        // marks redraws on every poll, so the wait ends once the week view draws exactly one white
        // dot.
        AppRunner.awaitAnswer(() -> marks(page) == 1);
        AppRunner.idle();
        // The current layout params are kept so the next wait can detect, by reference, the change
        // the tap causes.
        ViewGroup.LayoutParams before = page.rectLayout.getLayoutParams();
        // Child 2 of the calendar view is used as the week row.
        android.view.View week = page.calendarView.getChildAt(2);
        long now = SystemClock.uptimeMillis();
        // x at 2.5/7 of the width is the middle of the third column: with the week starting Sunday
        // 3, columns 0, 1 and 2 are the 3rd, 4th and 5th, so the tap hits Tuesday 5. y 10 lies
        // just inside the row's top, and a single ACTION_UP is sent.
        week.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, week.getWidth() * 2.5f / 7, 10, 0));
        // Waits until rectLayout holds a different LayoutParams object from before the tap, the
        // sign the test takes that the page responded.
        AppRunner.awaitAnswer(() -> page.rectLayout.getLayoutParams() != before);
        AppRunner.idle();
        List<String> texts = AppRunner.shownTexts(page.scheduleList);
        // The schedule lies in the past, so its row is expected to carry the ended label.
        assertTrue(texts.toString(), texts.contains("团拜会") && texts.contains("已结束"));

        // From Sunday 31 January the month view turns to February (same week): the 20th is marked.
        page.calendarView.scrollToCalendar(2021, 1, 31);
        // Idle lets the scroll to Sunday 31 January settle before showCalendarImg switches to the
        // month view and rightImg moves it forward one month.
        AppRunner.idle();
        page.showCalendarImg.performClick();
        page.rightImg.performClick();
        // Waits for February's single mark, the 20th.
        AppRunner.awaitAnswer(() -> marks(page) == 1);
        AppRunner.idle();
        assertEquals("2021年2月", page.titleTv.getText().toString());
        // Counted again after idle, so the single mark must still be there once all pending
        // redraws have run.
        assertEquals(1, marks(page));
        // The month view's selected day has no schedules: it says so.
        assertTrue(AppRunner.shownTexts(page.getWindow().getDecorView()).contains("暂无日程"));
    }

    @Test
    public void thePickersSearchFollowsTheWholeTypedName() {
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        // The person button starts the picker, whose recorded intent builds SelectePersonActivity.
        add.selectPersonBtn.performClick();
        SelectePersonActivity picker = Robolectric.buildActivity(SelectePersonActivity.class,
                Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
        // A non-null allUsers means the user list has loaded, so the search has names to filter.
        AppRunner.awaitAnswer(() -> picker.allUsers != null);
        // rightImg opens the search field.
        picker.rightImg.performClick();
        // Two texts are typed in turn, so the filter must follow the latest full text and not just
        // the first character.
        picker.searchEditTv.setText("陈");
        picker.searchEditTv.setText("陈老");
        AppRunner.idle();
        // Exactly one user matches the two-character text.
        assertEquals(1, picker.rect_view.getAdapter().getItemCount());
        assertTrue(AppRunner.shownTexts(picker.rect_view).contains("陈老师"));
    }

    @Test
    public void theAddFormCaptionsItsFieldsAndItsReminderReadsChinese() {
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        List<String> texts = AppRunner.shownTexts(add.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("日程内容") && texts.contains("日程地点"));
        // the reminder switch (shown on, with its words) reads 开/关, not ON/OFF
        assertTrue(add.switchRl.getShowText());
        // Both words joined with a slash, so one assertion checks both.
        assertEquals("开/关", add.switchRl.getTextOn() + "/" + add.switchRl.getTextOff());
        // 完成 stands right of the centred title in the bar
        assertTrue(add.rightTv.getLeft() > add.titleTv.getRight());
    }

    @Test
    public void anEditedScheduleKeepsItsParticipantsAndReminder() {
        SchedulePresenter presenter = new SchedulePresenter(new ScheduleView() {
            @Override
            public void onResult(ResultBean resultBean, int type) {
                added.add(type);
            }
        });
        String today = DateUtils.currentDate();
        AddScheduleBean noReminder = schedule("教研会", today + " 09:00:00", today + " 10:00:00");
        // isRemind is 1 on creation. For this value the edit form is expected to show the switch
        // unchecked, and the saved schedule to come back with 1.
        noReminder.setIsRemind(1);
        presenter.createSchedule(noReminder);
        AppRunner.awaitAnswer(() -> added.size() == 1);
        ScheduleIndexActivity page = Robolectric.buildActivity(ScheduleIndexActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> page.dataList != null);
        // Opened for editing and saved unchanged, it keeps 张园长 and 陈老师 and its reminder off.
        AddScheduleActivity edit = Robolectric.buildActivity(AddScheduleActivity.class, new Intent(page, AddScheduleActivity.class)
                .putExtra("type", 1).putExtra("data", (Parcelable) page.dataList.get(0))).setup().get();
        // Type 1 with the first loaded schedule as data opens the form for editing. It lists the
        // two participants from schedule() separated by a comma.
        assertEquals("张园长,陈老师", edit.personTv.getText().toString());
        assertFalse(edit.switchRl.isChecked());
        // Saved with nothing changed; the test waits for the form to finish before reloading the
        // list.
        edit.rightTv.performClick();
        AppRunner.awaitAnswer(edit::isFinishing);
        ScheduleIndexActivity again = Robolectric.buildActivity(ScheduleIndexActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> again.dataList != null);
        AppRunner.idle();
        // The reloaded row still counts two participants.
        assertTrue(AppRunner.shownTexts(again.scheduleList).contains("2人参与"));
        // The isRemind value the schedule was created with survives the unchanged save.
        assertEquals(1, ((ScheduleDayMessgeBean.DataBean) again.dataList.get(0)).getIsRemind());
    }

    /** The names ticked under the posts, in their order. */
    private static List<String> ticked(List<SchedulePersonByPostBean.DataBean> posts) {
        // Walks the posts in order, and each post's users in order, so a person ticked under two
        // posts appears twice.
        List<String> ticked = new ArrayList<>();
        for (SchedulePersonByPostBean.DataBean post : posts) {
            for (SchedulePersonByPostBean.DataBean.TusersBean user : post.getTusers()) {
                if (user.isClick()) ticked.add(user.getLoginName());
            }
        }
        return ticked;
    }

    private SelectePersonActivity openPicker() {
        // The logged-in user id is set to the teacher before the form is built, then the picker is
        // opened from the form's person button.
        MainApplication.Companion.requireInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        add.selectPersonBtn.performClick();
        return Robolectric.buildActivity(SelectePersonActivity.class,
                Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
    }

    @Test
    public void peopleTickedInTheSearchGoBackWhenItCloses() {
        SelectePersonActivity picker = openPicker();
        // A non-null dataList means the posts have loaded and can be handed to the search.
        AppRunner.awaitAnswer(() -> picker.structureFragment.dataList != null);
        SearchSchedulePersonActivity search = Robolectric.buildActivity(SearchSchedulePersonActivity.class,
                new Intent(picker, SearchSchedulePersonActivity.class).putParcelableArrayListExtra("data",
                        new ArrayList<>(picker.structureFragment.dataList))).setup().get();
        // Idle lets the filtered results lay out before their rows are read.
        search.searchEdit.setText("陈");
        AppRunner.idle();
        for (int i = 0; i < search.recyclerView.getChildCount(); i++) {
            // Clicks each result row that shows the name, which ticks that person.
            if (AppRunner.shownTexts(search.recyclerView.getChildAt(i)).contains("陈老师")) search.recyclerView.getChildAt(i).performClick();
        }
        // Closing through the back button is expected to set a result intent that carries the
        // posts with their ticks.
        search.findViewById(R.id.left_img).performClick();
        List<SchedulePersonByPostBean.DataBean> posts = Shadows.shadowOf(search).getResultIntent().getParcelableArrayListExtra("data");
        List<String> ticked = ticked(posts);
        assertTrue(ticked.toString(), ticked.contains("陈老师"));
    }

    @Test
    public void aDepartmentAnswerWithoutDataLeavesTheTreeEmpty() {
        SelectePersonActivity picker = openPicker();
        // A department page whose first load is answered without data.
        DeptTreeFragment tree = DeptTreeFragment.newInstance(true);
        picker.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tree).commitNow();
        LinkDeptBean none = new LinkDeptBean();
        // Status 200 with no data set: a successful answer that carries nothing.
        none.setStatus(200);
        // Called directly rather than through a request, so only the fragment's handling of the
        // empty answer runs.
        tree.presenter.onDepartmentsResult(none);
        assertEquals(0, tree.visibleNodes.size());
    }

    @Test
    public void onePersonUntickedUnderOnePostStaysChosenWhileTickedUnderAnother() {
        SelectePersonActivity picker = openPicker();
        AppRunner.awaitAnswer(() -> picker.structureFragment.dataList != null);
        // 陈老师 holds two posts, 教师 and 班主任.
        picker.structureFragment.presenter.onPersonsByPostResult(new Gson().fromJson("{status:200,data:["
                + "{roleName:'教师',tusers:[{userId:3001,loginName:'李明'},{userId:3003,loginName:'陈老师'}]},"
                + "{roleName:'班主任',tusers:[{userId:3003,loginName:'陈老师'}]}]}", SchedulePersonByPostBean.class));
        // The adapter's listener is called directly, so each call is one tap on a post or on one
        // of its people.
        PostFatherAdapter.OnPostClickListener tap = picker.structureFragment.adapter.listener;
        // Ticks 3003 under post 0 (child index 1) and then under post 1, then unticks him under
        // post 0. He stays chosen because post 1 still ticks him.
        tap.onChildClick(0, 1);
        tap.onChildClick(1, 0);
        tap.onChildClick(0, 1);
        assertTrue(picker.selectedIds.toString(), picker.selectedIds.contains(3003) && picker.selectedNames.contains("陈老师"));
        // Cleared under 教师 too, he stays chosen; untick him under 班主任 and he is gone.
        tap.onFatherClick(0);
        assertTrue(picker.selectedIds.toString(), picker.selectedIds.contains(3003));
        tap.onChildClick(1, 0);
        // Compared as a list, so order and duplicates both count.
        assertEquals(List.of(3001), picker.selectedIds);
    }

    @Test
    public void onePersonTickedAndUntickedInThePickersSearchIsUntickedOnBothPages() {
        SelectePersonActivity picker = openPicker();
        // Both fragments must have loaded, because the search's untick is checked on each of them.
        AppRunner.awaitAnswer(() -> picker.structureFragment.dataList != null && picker.departmentFragment.rawDepts != null);
        picker.rightImg.performClick();
        picker.searchEditTv.setText("陈");
        AppRunner.idle();
        // The first result's name is tapped twice, with idle after each tap: the first tick and
        // the untick each run before the next step.
        picker.rect_view.getChildAt(0).findViewById(R.id.item_name).performClick();
        AppRunner.idle();
        picker.rect_view.getChildAt(0).findViewById(R.id.item_name).performClick();
        AppRunner.idle();
        // The search's untick reaches the structure page, whose ticks are back to the single
        // remaining name.
        assertEquals(List.of("李明"), ticked(picker.structureFragment.dataList));
        // 教师's box counts its one ticked person.
        assertEquals(1, picker.structureFragment.dataList.get(0).getNum());
        // The department tree's picks, which its next tap hands to the picker, no longer hold him.
        assertFalse(picker.departmentFragment.adapter.selectedIds.contains(3003));
    }
}
