/*
 * Runs the notice list and the notice search screens. Unlike the other screen tests here it starts
 * SchoolServer itself, points the xbkz.server property at the server's base URL, empties three API
 * services and saves a teacher token. The first test waits for three notices, checks one row's
 * texts, taps it and checks the web page intent, then opens the search and checks its categories.
 * The second stores one history word, deletes it in delete mode and checks that a fresh search
 * screen shows no history.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.demo.module_yyt_public.web.WebViewShowActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's notices are listed; one opens as a web page, and the search offers the categories. */
@RunWith(RobolectricTestRunner.class)
public class NoticeIndexScreenTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        // The API services are emptied after this, so they are built against this server's
        // address.
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    @Test
    public void aNoticeOpensAsAWebPageAndTheSearchOffersTheCategories() throws Exception {
        NoticeIndexActivity screen = Robolectric.buildActivity(NoticeIndexActivity.class).setup().get();
        // Polls at most 250 times, 20 ms apart, about five seconds, running the main looper each
        // time so answers get handled; if three notices never arrive, the assertion below fails.
        for (int i = 0; i < 250 && (screen.notices == null || screen.notices.size() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.notices.size());
        // A row reads the notice's name, its introduction, the school and the time since it came out.
        assertEquals(List.of("新学期开学安排", "九月一日正式开学", "阳光幼儿园", DateUtils.formatRelativeTime(DateUtils.currentDateTime(), "2026-08-25 08:00:00", false)),
                AppRunner.shownTexts(ScreenText.row(ScreenText.find(screen, "新学期开学安排"))));

        // The tap starts WebViewShowActivity with the notice's name as its urlTitle extra.
        ScreenText.row(ScreenText.find(screen, "新学期开学安排")).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新学期开学安排", page.getStringExtra("urlTitle"));

        // right_tv starts the search, passing the categories in pushStr; only their count and
        // members are checked, not their order.
        screen.findViewById(R.id.right_tv).performClick();
        List<String> categories = shadowOf(screen).getNextStartedActivity().getStringArrayListExtra("pushStr");
        assertEquals(2, categories.size());
        assertTrue(categories.containsAll(List.of("园所新闻", "家园共育")));
    }

    /** The last history word removed in delete mode stays removed: opened again, the search shows no history. */
    @Test
    public void aSearchHistoryEmptiedInDeleteModeStaysEmpty() {
        // History is kept per user under the user id followed by NoticeTag, as JSON of a SearchTag
        // list; here it holds the single word 运动会.
        String key = MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag";
        SpUtil.putValue(key, new Gson().toJson(List.of(new SearchTag("运动会", false))));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoticeSearchActivity.class).putStringArrayListExtra("pushStr", new ArrayList<>());
        NoticeSearchActivity search = Robolectric.buildActivity(NoticeSearchActivity.class, open).setup().get();
        // del_show_btn turns on delete mode, del_btn removes the first history word and over_btn
        // leaves delete mode.
        search.findViewById(R.id.del_show_btn).performClick();
        ((ViewGroup) search.findViewById(R.id.history_list)).getChildAt(0).findViewById(R.id.del_btn).performClick();
        search.findViewById(R.id.over_btn).performClick();

        NoticeSearchActivity again = Robolectric.buildActivity(NoticeSearchActivity.class, open).setup().get();
        // The second screen reads the same key, so a hidden history area shows the deletion was
        // stored.
        assertEquals(View.GONE, again.findViewById(R.id.history_ll).getVisibility());
    }
}
