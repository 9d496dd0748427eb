/*
 * Checks that the parent and public modules' routes find their screens and that the file-preview
 * route passes its params through. Each test runs against a fresh local school server, and
 * teardown removes the xbkz.server property before stopping it. Navigation starts from a bare
 * activity, and the intent it records is replayed to build DownFileX5Activity.
 */
package com.dalrarix.router.module.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalderen.app.AppRunner;
import com.dalderen.family.ui.main.index.linkman.LinkmanActivity;
import com.demo.module_yyt_public.web.DownFileX5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.task.Router;
import schoolserver.SchoolServer;

/** The public and parent modules' route tables: their paths find their screens, and a route's params fill its fields. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRouteTablesTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    @Test
    public void theFilePreviewGetsItsAddressAndTypeFromTheRoute() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(LinkmanActivity.class, Router.getInstance().find("/yyt_parent/function/LinkmanActivity"));
        // A path with no registered screen comes back as null.
        assertNull(Router.getInstance().find("/yyt_public/function/NoSuchActivity"));

        // Built on the server's base URL; the test only checks that it arrives unchanged in the
        // url field.
        String address = server.baseUrl() + "/h5.campus.example/files/handbook.pdf";
        Router.getInstance().build("/yyt_public/function/DownFileX5Activity").withString("url", address).withString("type", "pdf").navigation(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        DownFileX5Activity preview = Robolectric.buildActivity(DownFileX5Activity.class, next).setup().get();
        assertEquals(address, preview.url);
        // The "type" param lands in fileExt, not in a field named type.
        assertEquals("pdf", preview.fileExt);
    }
}
