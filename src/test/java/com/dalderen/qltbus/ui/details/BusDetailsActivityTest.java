/*
 * Opens BusDetailsActivity on a bus built in the test and passed under the OBJ extra. A local
 * SchoolServer is signed in as the teacher, and the school and company ids are stored before the
 * activity starts. Each test waits for server answers to reach the views, either by repeated
 * idling or with AppRunner.awaitAnswer. The tests then check the stop name, a rider from the
 * server's children, that rider's button, and the off rates on this page and on the riders page
 * the more button opens.
 */
package com.dalderen.qltbus.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.BusIndexDataBean;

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

/**
 * Bus details with the students on board: BusDetailsActivity, opened on a bus of the day,
 * loads the route's stops and then the riders grouped by class (StudentAdapter over BusStudentAdapter),
 * with the getting-off count of the stop.
 */
@RunWith(RobolectricTestRunner.class)
public class BusDetailsActivityTest {

    /**
     * Replaced for each test in startServer.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // schoolId and compId go into shared preferences, and the emp id onto the app bean, before
        // any activity is built.
        SpUtils.putValue("schoolId", SchoolData.SCHOOL_ID);
        SpUtils.putValue("compId", 1);
        MainApplication.Companion.requireInstance().getAppBean().setEmpId(SchoolData.TEACHER_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    @Test
    public void theBusShowsItsStopsAndItsRidersByClass() {
        // Route 601 and car 701 are the ids the page is opened with; the stop and the riders
        // checked below come back for them.
        BusIndexDataBean.DataBean bus = new BusIndexDataBean.DataBean();
        bus.setRoute_id(601);
        bus.setCar_id(701);
        bus.setRoute_name("东线");
        bus.setCar_name("1号校车");
        bus.setType(1);
        bus.setStatus(2);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BusDetailsActivity.class).putExtra("OBJ", bus);
        BusDetailsActivity activity = Robolectric.buildActivity(BusDetailsActivity.class, intent).setup().get();
        // The rider's name is read from the server's data rather than written out, so the check
        // follows that data.
        String rider = server.data.children.get(5001).name;
        List<String> texts = new ArrayList<>();
        // Idles up to ten times, clearing texts and collecting all shown text again each round,
        // until the rider's name appears. The stops load before the riders, so one idle round may
        // not be enough.
        for (int i = 0; i < 10 && !texts.contains(rider); i++) {
            AppRunner.idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("翠苑小区"));
        assertTrue(texts.toString(), texts.contains(rider));

        // 本站点下车统计: of the two who got on today (5001 on board, 5002 off), one is off
        TextView offHere = activity.findViewById(com.dalderen.qltbus.R.id.location_percentage_tv);
        // Waits on the rate itself, because texts may have been collected before the rate was
        // filled in. One rider off out of two gives 50%.
        AppRunner.awaitAnswer(() -> offHere.getText().toString().equals("50%"));
        // texts comes from the last collect round, so the caption had to be shown by that round.
        assertTrue(texts.toString(), texts.contains("本站点下车统计"));
        assertEquals("50%", offHere.getText().toString());
    }

    @Test
    public void aRiderOfARunningBusCanBeTapped() {
        BusIndexDataBean.DataBean bus = new BusIndexDataBean.DataBean();
        bus.setRoute_id(601);
        bus.setCar_id(701);
        bus.setType(1);
        bus.setStatus(2);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BusDetailsActivity.class).putExtra("OBJ", bus);
        BusDetailsActivity activity = Robolectric.buildActivity(BusDetailsActivity.class, intent).setup().get();
        String rider = server.data.children.get(5001).name;
        List<View> rows = new ArrayList<>();
        // Each round rebuilds rows from scratch, taking the parent of every view whose text
        // contains the rider's name as that rider's row. The wait ends once at least one row is
        // found.
        AppRunner.awaitAnswer(() -> {
            rows.clear();
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, rider, View.FIND_VIEWS_WITH_TEXT);
            for (View name : found) rows.add((View) name.getParent());
            return !rows.isEmpty();
        });
        // 5001 is on board ("已上车"): the teacher can tap the button to mark the getting-off
        View button = rows.get(0).findViewById(com.dalderen.qltbus.R.id.up_btn);
        assertEquals("已上车", ((TextView) button).getText().toString());
        // Being enabled is what lets the teacher tap the button; its label alone would not prove
        // that.
        assertTrue(button.isEnabled());
    }

    @Test
    public void theMoreButtonOpensTheRidersWithTheRoutesOffCountBesideItsRate() {
        // Only this test puts a company list, holding one company with id 1, on the app bean
        // before the pages open.
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        MainApplication.Companion.requireInstance().getAppBean().setCompanyList(Collections.singletonList(company));
        BusIndexDataBean.DataBean bus = new BusIndexDataBean.DataBean();
        bus.setRoute_id(601);
        bus.setCar_id(701);
        bus.setType(0);
        bus.setStatus(2);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BusDetailsActivity.class).putExtra("OBJ", bus);
        BusDetailsActivity details = Robolectric.buildActivity(BusDetailsActivity.class, intent).setup().get();
        // Waits until the stop name is on screen, so the details have loaded before more_btn is
        // clicked.
        AppRunner.awaitAnswer(() -> {
            ArrayList<View> stop = new ArrayList<>();
            details.getWindow().getDecorView().findViewsWithText(stop, "翠苑小区", View.FIND_VIEWS_WITH_TEXT);
            return !stop.isEmpty();
        });
        details.findViewById(com.dalderen.qltbus.R.id.more_btn).performClick();
        // AppRunner.started gives the activity the click started, cast here to the riders page.
        AllStudentMsgActivity riders = (AllStudentMsgActivity) AppRunner.started(details);
        AppRunner.awaitAnswer(() -> riders.allPercentageTv.getText().length() > 0);
        // Route 601: two riders, 5002 off today
        assertEquals("50%", riders.allPercentageTv.getText().toString());
        // One rider off out of two reads 1/2 beside the 50% rate.
        assertEquals("1/2", riders.allStudentCountTv.getText().toString());
        assertTrue(riders.allStudentCountTv.isShown());
    }

    /**
     * Walks the tree depth first, adding the text of every visible TextView. A view that is not
     * VISIBLE is skipped together with all its children, but a visible view of zero size still
     * counts.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
