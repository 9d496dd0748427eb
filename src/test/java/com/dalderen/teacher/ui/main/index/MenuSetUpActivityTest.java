/*
 * Runs the menu set-up screen against the school server that TeacherScreens.startAsTeacher starts.
 * Each test first stores the teacher's menu ids through TeacherRepository.submitList, blocking
 * until that is done, then opens the screen by its route from a bare activity and waits until the
 * teacher's menu list has an adapter. The first test enters edit mode, hands a drag straight to
 * the ItemTouchHelper callback and reads the saved order back through fetchSummary. The second
 * taps menus outside and inside edit mode, checking which screens start and which menus end up
 * saved.
 */
package com.dalderen.teacher.ui.main.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.teacher.R;
import com.dalderen.teacher.TeacherScreens;
import com.dalderen.teacher.bean.MoreMenuListBean;
import com.dalderen.teacher.ui.main.function.homework.HomeWorkActivity;
import com.dalderen.teacher.ui.main.index.work.IndexWorkAdapter;
import com.demo.module_yyt_public.gardenschedule.ClassFromActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.api.TeacherRepository;
import app.menu.MenuAdapter;
import schoolserver.SchoolServer;

/** Menu set-up: the teacher's menus, one dragged to the front in edit mode, are saved on the server in that order. */
@RunWith(RobolectricTestRunner.class)
public class MenuSetUpActivityTest {

    private SchoolServer server;

    @Before
    public void start() {
        server = TeacherScreens.INSTANCE.startAsTeacher();
        // Emptied before and after each test, so neither test uses a service left over from
        // another.
        ApiManager.openApiService = null;
    }

    @After
    public void stop() {
        TeacherScreens.INSTANCE.stop(server);
        ApiManager.openApiService = null;
    }

    private static List<String> names(List<MenuBean> menus) {
        List<String> names = new ArrayList<>();
        for (MenuBean menu : menus) names.add(menu.getName());
        return names;
    }

    @Test
    public void aMenuDraggedToTheFrontIsSavedInThatOrder() throws Exception {
        // Blocking on first() makes the server hold these four ids before the screen asks; the
        // assertion below shows them as 作业, 食谱, 考勤签到 and 通知, in that order.
        TeacherRepository.getInstance().submitList(List.of(101, 102, 103, 201)).toBlocking().first();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MenuSetUpActivity setUp = (MenuSetUpActivity) AppRunner.openPath(home, "/yyt_teacher/function/MenuSetUpActivity");
        RecyclerView mine = setUp.findViewById(R.id.select_rect_view);
        AppRunner.awaitAnswer(() -> mine.getAdapter() != null);
        assertEquals(List.of("作业", "食谱", "考勤签到", "通知"), names(((MenuAdapter) mine.getAdapter()).menus));
        // The lower grid holds groups of other menus; the first group's first menu is 课程表.
        List<?> others = ((IndexWorkAdapter) ((RecyclerView) setUp.findViewById(R.id.un_select_rect_view)).getAdapter()).items;
        assertEquals("课程表", ((AppMenuBean) others.get(0)).getData().get(0).getName());
        assertNotNull(ScreenText.find(setUp, "宝贝点评"));

        // The first tap on right_tv turns edit mode on, after which 完成 is looked up on the screen.
        setUp.findViewById(R.id.right_tv).performClick();
        ScreenText.find(setUp, "完成");
        // the finger's drag of the fourth menu onto the first, as the attached ItemTouchHelper reports it
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(mine.getItemDecorationAt(0)))
                .onMove(mine, mine.findViewHolderForAdapterPosition(3), mine.findViewHolderForAdapterPosition(0));
        // The second tap leaves edit mode and saves; the screen finishes once the server has
        // answered.
        setUp.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(setUp::isFinishing);

        assertTrue(setUp.isFinishing());
        // Moving index 3 to index 0 shifts the other three one place down: 作业, 食谱, 考勤签到, 通知
        // becomes 通知, 作业, 食谱, 考勤签到.
        MoreMenuListBean saved = (MoreMenuListBean) TeacherRepository.getInstance().fetchSummary().toBlocking().first();
        assertEquals(List.of("通知", "作业", "食谱", "考勤签到"), names(saved.getData().getMyMenu()));
    }

    /**
     * A menu of either grid opens its screen when tapped; in edit mode an other menu's add button moves it to the
     * teacher's menus, a tap on one of those (loaded or added) moves it back to its group, and what is left is saved.
     */
    @Test
    public void menusOpenWhenTappedAndThoseAddedOrDeletedInEditModeAreSaved() {
        // Ids 101 and 201 give the teacher 作业 and 通知, the list asserted after the first add.
        TeacherRepository.getInstance().submitList(List.of(101, 201)).toBlocking().first();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MenuSetUpActivity setUp = (MenuSetUpActivity) AppRunner.openPath(home, "/yyt_teacher/function/MenuSetUpActivity");
        RecyclerView mine = setUp.findViewById(R.id.select_rect_view);
        AppRunner.awaitAnswer(() -> mine.getAdapter() != null);

        // Outside edit mode a tap opens the menu's screen: 课程表 starts ClassFromActivity and 作业
        // starts HomeWorkActivity.
        ScreenText.row(ScreenText.find(setUp, "课程表")).performClick();
        assertEquals(ClassFromActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        ScreenText.row(ScreenText.find(setUp, "作业")).performClick();
        assertEquals(HomeWorkActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());

        setUp.findViewById(R.id.right_tv).performClick();
        // In edit mode the add button appends 课程表 to the end of the teacher's menus.
        ScreenText.row(ScreenText.find(setUp, "课程表")).findViewById(R.id.add_btn).performClick();
        assertEquals(List.of("作业", "通知", "课程表"), names(((MenuAdapter) mine.getAdapter()).menus));
        // In edit mode tapping one of the teacher's menus takes it out, whether it was loaded (通知)
        // or just added (课程表); 通知 is still found afterwards, back in its group.
        ScreenText.row(ScreenText.find(setUp, "通知")).performClick();
        ScreenText.row(ScreenText.find(setUp, "课程表")).performClick();
        assertEquals(List.of("作业"), names(((MenuAdapter) mine.getAdapter()).menus));
        assertNotNull(ScreenText.find(setUp, "通知"));
        // 课程表 is added once more, so the save holds 作业 and 课程表.
        ScreenText.row(ScreenText.find(setUp, "课程表")).findViewById(R.id.add_btn).performClick();
        setUp.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(setUp::isFinishing);

        MoreMenuListBean saved = (MoreMenuListBean) TeacherRepository.getInstance().fetchSummary().toBlocking().first();
        assertEquals(List.of("作业", "课程表"), names(saved.getData().getMyMenu()));
    }
}
