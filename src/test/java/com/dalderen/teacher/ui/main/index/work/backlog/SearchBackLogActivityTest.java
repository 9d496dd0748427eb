/*
 * Runs the to-do search screen against the server started as the teacher. search empties the
 * page's result list, types the words and waits for a new list, then returns its titles. The tests
 * check a matching and a non-matching search, the empty view, the back picture and the field's
 * hint.
 */
package com.dalderen.teacher.ui.main.index.work.backlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalderen.app.AppRunner;
import com.dalderen.teacher.R;
import com.dalderen.teacher.TeacherScreens;
import com.dalderen.teacher.bean.BackLogBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import schoolserver.SchoolServer;

/** Search: the teacher's to-dos whose title holds the words typed; none found shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class SearchBackLogActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = TeacherScreens.INSTANCE.startAsTeacher();
        // Only axlService is emptied before each test, so the screen builds its service anew
        // against this server.
        ApiManager.axlService = null;
    }

    @After
    public void stopServer() {
        TeacherScreens.INSTANCE.stop(server);
    }

    private static List<String> search(SearchBackLogActivity page, String words) {
        // Emptied first, so the wait below ends only once an answer for these words is stored;
        // otherwise the list from an earlier search would end it at once.
        page.backLogs = null;
        ((EditText) page.findViewById(R.id.search_edit_tv)).setText(words);
        AppRunner.awaitAnswer(() -> page.backLogs != null);
        List<String> titles = new ArrayList<>();
        for (BackLogBean bean : page.backLogs) {
            titles.add(bean.getMessageTitle());
        }
        return titles;
    }

    @Test
    public void theToDosWhoseTitleHoldsTheWordsShow() {
        SearchBackLogActivity page = Robolectric.buildActivity(SearchBackLogActivity.class).setup().get();
        // Only 请假审批：王小雨 holds 请假; 运动会 matches nothing, giving an empty list and a visible empty
        // view.
        assertEquals(List.of("请假审批：王小雨"), search(page, "请假"));
        assertEquals(List.of(), search(page, "运动会"));
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
    }

    @Test
    public void theBackIsThePictureTheFieldHasItsHintAndNoMatchSaysSo() {
        SearchBackLogActivity page = Robolectric.buildActivity(SearchBackLogActivity.class).setup().get();
        ImageView back = page.findViewById(R.id.left_img);
        // getCreatedFromResId tells which resource the back arrow's drawable was loaded from.
        assertEquals(R.drawable.ic_back_black, Shadows.shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals("搜索", String.valueOf(page.searchEdit.getHint()));
        assertEquals(List.of(), search(page, "运动会"));
        assertTrue(AppRunner.shownTexts(page.emptyLayout).contains("暂无数据"));
    }
}
