/*
 * Checks that the school-bus module's routes resolve to their screens and carry their params,
 * against a local school server started fresh for each test. Setup clears both ApiManager service
 * fields and saves a teacher token before any screen is built. Teardown clears the fields again,
 * removes the xbkz.server property and stops the server. The test resolves paths with
 * AppRunner.openPath and Router.find. It then follows one navigation from a bare Activity into
 * TissueIndexActivity to see its string params arrive as intent extras.
 */
package com.dalrarix.router.module.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.ui.other.order.OrderListActivity;
import com.dalderen.qltbus.ui.salary.SalaryKjwActivity;
import com.dalderen.qltbus.ui.tissue.TissueIndexActivity;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiManager;
import app.task.Router;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school-bus module's route table: its paths open their screens through the Router, with the route's params. */
@RunWith(RobolectricTestRunner.class)
public class ModuleQltbusRouteTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        server.stop();
    }

    @Test
    public void theBusPathsOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // openPath starts the route's screen and returns it, while find only returns the class a
        // path maps to, so both the opening and the lookup are covered.
        assertEquals(OrderListActivity.class, AppRunner.openPath(from, "/bus/order/OrderListActivity").getClass());
        assertEquals(SalaryKjwActivity.class, Router.getInstance().find("/uisalary/SalaryKjwActivity"));
        // An unregistered path in the same group gives null rather than some default screen.
        assertNull(Router.getInstance().find("/bus/index/NoSuchActivity"));

        // The organisation page's params (title, type) travel as the intent's extras.
        Router.getInstance().build("/bus/index/TissueIndexActivity").withString("title", "团支部").withString("type", "a48").navigation(from);
        // The intent the navigation started is taken from the source activity's shadow and
        // replayed to build the target, so the extras arrive exactly as the router put them.
        Intent next = shadowOf(from).getNextStartedActivity();
        TissueIndexActivity tissue = Robolectric.buildActivity(TissueIndexActivity.class, next).setup().get();
        assertEquals("团支部", ((TextView) tissue.findViewById(R.id.title_tv)).getText().toString());
        // The "a48" type string is expected to reach the screen as tissueType 2.
        assertEquals(2, tissue.tissueType);
    }
}
