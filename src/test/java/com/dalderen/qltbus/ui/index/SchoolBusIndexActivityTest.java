/*
 * Opens SchoolBusIndexActivity against a local SchoolServer signed in as a parent and waits for
 * the day's buses to appear. It then follows the right title view to SchoolWarningActivity and
 * checks the first alarm row and the status tag after it. The started intent is taken from the
 * shadow and built into the alarm page by hand, so the alarm page runs on exactly the intent the
 * dashboard made.
 */
package com.dalderen.qltbus.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school bus dashboard: SchoolBusIndexActivity (path /but/index/SchoolBusIndexActivity) lists the buses of the day and opens the alarm records. */
@RunWith(RobolectricTestRunner.class)
public class SchoolBusIndexActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        // This page is signed in with the parent account, and the user id on the app bean is the
        // parent's too.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        appBean.setSchoolId(SchoolData.SCHOOL_ID);
        appBean.setUser_id(SchoolData.PARENT_ID);
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        appBean.setCompanyList(Collections.singletonList(company));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    @Test
    public void theDashboardShowsTheBusesOfTheDay() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SchoolBusIndexActivity.class);
        SchoolBusIndexActivity activity = Robolectric.buildActivity(SchoolBusIndexActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        // Runs up to ten idle rounds, clearing and collecting again each time, until the first bus
        // name is shown. If ten rounds pass without it, the asserts below report the last texts
        // collected.
        for (int i = 0; i < 10 && !texts.contains("1号校车"); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("校车安全"));
        assertTrue(texts.toString(), texts.contains("1号校车"));
        // The whole text must match exactly, including the colon and the space after it.
        assertTrue(texts.toString(), texts.contains("车牌号： 粤A·12345"));
        // the buses are in service: each shows its run status, none 维修中
        assertFalse(texts.toString(), texts.contains("维修中"));

        // the alarm records, newest first, each naming what happened (the first: a child left on bus 2)
        activity.findViewById(R.id.right_tv).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        SchoolWarningActivity alarms = Robolectric.buildActivity(SchoolWarningActivity.class, records).setup().get();
        List<String> rows = new ArrayList<>();
        // rows is not cleared between rounds. The loop stops as soon as any visible text turns up
        // under the list, and a round that finds nothing leaves rows empty for the next round.
        for (int i = 0; i < 10 && rows.isEmpty(); i++) {
            AppRunner.idle();
            collect(alarms.findViewById(R.id.rect_view), rows);
        }
        assertTrue(rows.toString(), rows.contains("2号校车在阳光幼儿园-西湖花园发生学生滞留:02"));
        // the open alarm is tagged as not dealt with
        List<String> shown = AppRunner.shownTexts(alarms.findViewById(R.id.rect_view));
        // The status tag is expected as the text right after the alarm text in shown order. If the
        // alarm were missing, indexOf would return -1 and get(0) would be checked instead.
        assertEquals(shown.toString(), "未处理", shown.get(shown.indexOf("2号校车在阳光幼儿园-西湖花园发生学生滞留:02") + 1));
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children; each visible TextView
     * adds its text in depth-first order.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
