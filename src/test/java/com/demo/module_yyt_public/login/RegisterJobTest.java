/*
 * Robolectric test of trial registration against a local school server, with no token saved
 * beforehand. The test fills in a name, a phone and a kindergarten name, then taps register with
 * the 7-digit phone "1380000" and expects the server to record nothing. It then corrects the phone
 * and expects exactly one stored registration holding the three fields in form order. Teardown
 * clears the server property, resets the client and stops the server.
 */
package com.demo.module_yyt_public.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalderen.app.AppRunner;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolServer;

/** The trial registration (/teacher/RegisterActivity): a wrong phone number refused on the screen, then the school registered. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void aKindergartenRegistersForATrial() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        // The form is filled only after filesBean is non-null, so the register tap runs after the
        // screen's first load.
        AppRunner.awaitAnswer(() -> activity.filesBean != null);
        ((EditText) activity.findViewById(R.id.user_name_et)).setText("赵园长");
        ((EditText) activity.findViewById(R.id.phone_et)).setText("1380000");
        ((EditText) activity.findViewById(R.id.park_name_et)).setText("阳光幼儿园");
        activity.findViewById(R.id.register_tv).performClick();
        AppRunner.idle();
        // Once the tap settles, registrations must still be empty: the 7-digit number is refused
        // on the screen and never reaches the server.
        assertTrue(FeesAndDiskEndpoints.current.registrations.isEmpty());

        ((EditText) activity.findViewById(R.id.phone_et)).setText("13700000003");
        activity.findViewById(R.id.register_tv).performClick();
        AppRunner.awaitAnswer(() -> !FeesAndDiskEndpoints.current.registrations.isEmpty());
        // Each registration is a String array: index 0 is the name, 1 the phone and 2 the
        // kindergarten name.
        String[] registered = FeesAndDiskEndpoints.current.registrations.get(0);
        assertEquals("赵园长", registered[0]);
        assertEquals("13700000003", registered[1]);
        assertEquals("阳光幼儿园", registered[2]);
    }
}
