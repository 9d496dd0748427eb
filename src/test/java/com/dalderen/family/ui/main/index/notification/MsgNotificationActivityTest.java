package com.dalderen.family.ui.main.index.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import schoolserver.P07Endpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/** Reading notifications (job 58): the parent's list, then one opened and so marked read. */
@RunWith(RobolectricTestRunner.class)
public class MsgNotificationActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        appBean.setUser_id(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    @Test
    public void theParentReadsANotification() {
        MsgNotificationActivity list = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        List<String> texts = await(list, "本周五上午进行年度体检，请勿迟到。");
        assertTrue(texts.toString(), texts.contains("9月1日正式开学，请按时送孩子入园。"));
        assertFalse(texts.toString(), texts.contains("周三下午召开教研会议。"));

        // The newest first: the health check, which opens its page.
        RecyclerView rows = list.findViewById(com.dalderen.family.R.id.rect_view);
        View row = rows.getLayoutManager().findViewByPosition(1);
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgNotificationDetalActivity.class.getName(), next.getComponent().getClassName());
        MsgNotificationDetalActivity detail = Robolectric.buildActivity(MsgNotificationDetalActivity.class, next).setup().get();
        assertTrue(await(detail, "本周五上午进行年度体检，请勿迟到。").contains("2026-09-10 10:30:00"));
        assertTrue(P07Endpoints.current.notifications.get(1).read);
        assertFalse(P07Endpoints.current.notifications.get(0).read);
    }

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
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
