/*
 * Robolectric tests of the homework screen, run against a school server that AppRunner starts
 * before each test and stops after it, with the school and parent ids written into the app's
 * AppBean first. Each test opens HomeWorkActivity with a child id and class id in its intent, then
 * polls the window's visible text until a known homework title shows. The second test changes the
 * server's homework records in place, refreshes the first tab's list and reads only that tab's
 * views.
 */
package com.dalderen.family.ui.main.index.homework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import schoolserver.ParentHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Homework: the child's homework of the class, not another child's. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkActivityTest {

    /**
     * Assigned anew before each test and handed back to AppRunner after it, so each test gets its
     * own server.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // Runs before each test body, so these ids are in place by the time the activity is built.
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        appBean.setUser_id(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    @Test
    public void theChildsHomeworkIsListed() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeWorkActivity.class)
                .putExtra("babyId", 5001).putExtra("classId", SchoolData.CLASS_ID);
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class, intent).setup().get();
        // Polls until the drawing homework's title shows, which marks the list as loaded; the
        // reading check-in title is then looked for in that same snapshot.
        List<String> texts = await(activity, "画一幅秋天的画");
        assertTrue(texts.toString(), texts.contains("亲子阅读打卡"));
    }

    @Test
    public void aRefreshAfterAllHomeworkIsHandedInEmptiesTheToDoTab() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeWorkActivity.class)
                .putExtra("babyId", 5001).putExtra("classId", SchoolData.CLASS_ID);
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class, intent).setup().get();
        await(activity, "画一幅秋天的画");
        // Every homework on the server is set to status 2 directly in ParentHomeEndpoints' list,
        // not through the app, so only the refresh can carry the change to the screen.
        for (ParentHomeEndpoints.Homework work : ParentHomeEndpoints.current.homework) work.workStatus = 2;
        // Fragment 0 is the to-do tab; only its own view is searched, so a title in another tab
        // can't make the check pass.
        View toDo = activity.fragments.get(0).getView();
        ((XRecyclerView) toDo.findViewById(R.id.recycler_view)).refresh();
        // Lets the refresh's request and its answer finish before the tab's text is read.
        AppRunner.idle();
        // One snapshot rather than await: the check is that a title is absent, and await only
        // stops early when a text appears.
        List<String> texts = new ArrayList<>();
        collect(toDo, texts);
        assertFalse(texts.toString(), texts.contains("画一幅秋天的画"));
    }

    /**
     * Runs the main looper and rescans the window up to 20 times, stopping once text is among the
     * visible strings; on timeout it returns the last scan, so the caller's assertion message
     * shows what was on screen.
     */
    private static List<String> await(Activity activity, String text) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 20 && !texts.contains(text); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // Depth-first walk; a view that is not VISIBLE is skipped with its whole subtree, so text
        // under an INVISIBLE or GONE parent is left out even when the child itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
