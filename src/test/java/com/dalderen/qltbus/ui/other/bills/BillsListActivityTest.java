/*
 * Robolectric tests that start a SchoolServer, store a token for the seed teacher and open
 * BillsListActivity with a plain intent. Each test polls through textsOnceBillsShow, which idles
 * via AppRunner and walks the decor view with collect until 王小雨's row appears. The first test
 * checks the title, both names and a status, and checks that a row's 查看详情 starts
 * BillsDetailsActivity. The second feeds an empty first page straight into showBillList and checks
 * that the earlier rows are gone. RetrofitClient is reset on both sides of each test.
 */
package com.dalderen.qltbus.ui.other.bills;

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
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's bus bills: BillsListActivity (path /bus/bills/BillsListActivity) lists the school's bills from the server. */
@RunWith(RobolectricTestRunner.class)
public class BillsListActivityTest {

    /**
     * Started in startServer and stopped in stopServer; its data issues the token the activity's
     * requests carry.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        RetrofitClient.resetClient();
        // The token is one the server issued for the seed teacher account, so the bills are
        // fetched as that teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // The bills belong to a school, so the app's school id is set to the server's seeded
        // school before the activity loads.
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    @Test
    public void theBillListShowsTheSchoolsBills() {
        // The path carries no extras (its route table, ModuleQltbus$$Route, is not in the build yet).
        BillsListActivity activity = Robolectric.buildActivity(BillsListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BillsListActivity.class)).setup().get();
        // The list fills only after the server answers, so the texts are read once the first
        // child's name is on screen.
        List<String> texts = textsOnceBillsShow(activity);
        assertEquals("收费列表", ((TextView) activity.findViewById(com.dalderen.qltbus.R.id.title_tv)).getText().toString());
        assertTrue(texts.toString(), texts.contains("王小雨"));
        assertTrue(texts.toString(), texts.contains("王小乐"));
        assertTrue(texts.toString(), texts.contains("待支付"));
        // Each row's 查看详情 opens that bill.
        ScreenText.find(activity, "查看详情").performClick();
        // getNextStartedActivity pops the intent Robolectric recorded for the click; its component
        // names the page the row opened.
        assertEquals(BillsDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyRefreshTakesTheShownBillsAway() {
        BillsListActivity activity = Robolectric.buildActivity(BillsListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BillsListActivity.class)).setup().get();
        List<String> texts = textsOnceBillsShow(activity);
        assertTrue(texts.toString(), texts.contains("王小雨"));
        // a refresh whose first page comes back empty
        activity.page = 1;
        // A BillListBean built with no arguments carries the empty answer.
        activity.showBillList(new com.dalderen.qltbus.bean.BillListBean());
        // Idles so the emptied list is laid out before the texts are gathered again.
        AppRunner.idle();
        texts.clear();
        collect(activity.getWindow().getDecorView(), texts);
        assertFalse(texts.toString(), texts.contains("王小雨"));
    }

    /**
     * Depth-first walk that adds each TextView's text in tree order, hidden views included, unlike
     * the attendance tests' collect.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The page's texts, once the first bill (王小雨's) shows or ten idles have passed. */
    private static List<String> textsOnceBillsShow(BillsListActivity activity) {
        List<String> texts = new ArrayList<>();
        // Stops as soon as the name shows; after ten idles the last gathering is returned anyway,
        // and the caller's assertion then prints every text found.
        for (int i = 0; i < 10 && !texts.contains("王小雨"); i++) {
            AppRunner.idle();
            // Cleared each round so texts from earlier passes are not counted twice.
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }
}
