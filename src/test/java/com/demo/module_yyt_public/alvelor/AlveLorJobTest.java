/*
 * Exercises the essay list, the essay form and the receiver picker against a local school server,
 * signed in as the teacher with that id also set on the app bean. The first test loads the
 * received essays and opens the form from the list's right-hand button. It submits once without a
 * title to get the refusal toast, then adds a title and feeds receivers through onActivityResult.
 * Finally it reads the record that FeesAndDiskEndpoints stored. The second test opens the picker
 * from the form and checks that typed letters narrow the names. ApiClient is reset in both setup
 * and teardown, around the server's start and stop.
 */
package com.demo.module_yyt_public.alvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.demo.module_yyt_public.selectperson.SelectePersonActivity;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The essays: the teacher's received essays, newest first; one written and released (a missing title refused first). */
@RunWith(RobolectricTestRunner.class)
public class AlveLorJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // The saved essay's createPeople is later checked against this same id.
        MainApplication.Companion.getInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void theTeacherReadsTheEssaysReceivedAndReleasesOne() {
        AlveLorListActivity list = Robolectric.buildActivity(AlveLorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlveLorListActivity.class)).setup().get();
        // The list loads asynchronously, so the counts are only read once records is non-empty.
        AppRunner.awaitAnswer(() -> !list.records.isEmpty());
        // Two received essays, newest first, so index 0 carries the newest title and its author.
        assertEquals(2, list.records.size());
        assertEquals("绘本阅读心得", list.records.get(0).getTitle());
        assertEquals("陈老师", list.records.get(0).getCreateName());

        list.findViewById(R.id.right_tv).performClick();
        AddAlveLorActivity form = Robolectric.buildActivity(AddAlveLorActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppRunner.idle();
        ((EditText) form.findViewById(R.id.community_tv)).setText("分组游戏时孩子们学会了轮流。");
        // Only the body is filled, so this submit must stop at the missing-title check.
        form.findViewById(R.id.right_tv).performClick();
        AppRunner.idle();
        assertEquals("请输入心得标题", AppRunner.textOf(ShadowToast.getLatestToast().getView()));
        // The store still holds its three essays: the refused submit added nothing.
        assertEquals(3, FeesAndDiskEndpoints.current.essays.size());

        ((EditText) form.findViewById(R.id.title_ed)).setText("区角游戏观察");
        // What SelectePersonActivity answers: the receivers' ids and names.
        Bundle chosen = new Bundle();
        chosen.putIntegerArrayList("ids", new ArrayList<>(List.of(3003, 3002)));
        chosen.putStringArrayList("names", new ArrayList<>(List.of("陈老师", "张园长")));
        // Delivers the picker's answer directly, with request code 101 and result code 2001, and
        // the chosen ids and names in the "bundle" extra.
        form.onActivityResult(101, 2001, new Intent().putExtra("bundle", chosen));
        // The names are joined with a comma and a space for display, while the stored ids below
        // are joined with a bare comma.
        assertEquals("陈老师, 张园长", ((TextView) form.findViewById(R.id.select_person_tv)).getText().toString());
        form.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(form::isFinishing);
        assertTrue(form.isFinishing());

        // The new essay sits at index 0 of the store, ahead of the three already there.
        Map<String, Object> saved = FeesAndDiskEndpoints.current.essays.get(0);
        assertEquals("区角游戏观察", saved.get("title"));
        assertEquals("3003,3002", saved.get("notifyPeopleId"));
        // A submit from the form stores isRelease as 1.
        assertEquals(1, saved.get("isRelease"));
        assertEquals(SchoolData.TEACHER_ID, saved.get("createPeople"));
        // The list screen opened earlier is not refreshed by the save, so the new title is absent
        // from its records.
        assertFalse(list.records.stream().anyMatch(r -> r.getTitle().equals("区角游戏观察")));
    }

    @Test
    public void aSecondLetterNarrowsTheReceiverSearch() {
        AddAlveLorActivity form = Robolectric.buildActivity(AddAlveLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAlveLorActivity.class)).setup().get();
        form.findViewById(R.id.select_person_tv).performClick();
        SelectePersonActivity picker = Robolectric.buildActivity(SelectePersonActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // The search is only tried once postPersons has been set by the picker's load.
        AppRunner.awaitAnswer(() -> picker.postPersons != null);
        picker.findViewById(R.id.right_img).performClick();
        EditText search = picker.findViewById(R.id.search_edit_tv);
        search.setText("张");
        // Both characters together must leave exactly one name; the first character alone is not
        // checked.
        search.append("园");
        // texts is EmailJobTest's helper that lays a view out and lists its visible texts in tree
        // order.
        assertEquals(List.of("张园长"), EmailJobTest.texts(picker.recyclerView));
    }
}
