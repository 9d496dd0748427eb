package com.demo.module_yyt_public.schoolarchives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.P10cEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Job 84: a teacher sends the teaching part of the staff archive; its status is then "waiting for approval". */
@RunWith(RobolectricTestRunner.class)
public class SchoolArchivesJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        AppBean me = MainApplication.Companion.requireInstance().getAppBean();
        me.setUser_id(SchoolData.TEACHER_ID);
        me.setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    private static void submit(TeachingSituationActivity screen, String subject, String hours) {
        ((EditText) screen.findViewById(R.id.subjuct_et)).setText(subject);
        ((EditText) screen.findViewById(R.id.week_hour_et)).setText(hours);
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(() -> !screen.presenter.submitting || screen.isFinishing());
    }

    @Test
    public void theTeachingPartNeedsItsSubjectAndThenWaitsForApproval() {
        TeachingSituationActivity teaching = Robolectric.buildActivity(TeachingSituationActivity.class).setup().get();
        submit(teaching, "", "12");
        assertFalse(teaching.isFinishing());
        assertTrue(P10cEndpoints.current.archives.getOrDefault(SchoolData.TEACHER_ID, java.util.Map.of()).isEmpty());
        submit(teaching, "数学", "12");
        assertTrue(teaching.isFinishing());
        assertEquals(12, P10cEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(3).get("weekClassHours").getAsInt());

        // The index screen's statuses (SchoolArchivesActivity waits for the family and other parts' screens).
        List<ApprovalStatusBean.DataBean> packs = new ArrayList<>();
        new SchoolArchivesPresenter(new SchoolArchivesView() {
            @Override public void onApprovalLoaded(ApprovalStatusBean bean) { packs.add(bean.getData()); }
        }).loadApprovalStatus();
        AppRunner.awaitAnswer(() -> !packs.isEmpty());
        assertEquals(1, packs.get(0).getPack3());
        assertEquals(0, packs.get(0).getPack1());
    }
}
