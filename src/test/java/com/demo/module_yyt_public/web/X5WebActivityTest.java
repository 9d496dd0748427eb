/*
 * Opens X5WebActivity and PhotoWebActivity against a local school server, with a teacher role and
 * token saved in SpUtils before each test. The open helper fills the intent as the menus do, runs
 * setup and idles the looper. One test reads the user data the page gets from webBean, then calls
 * the bridge's downloadFile and polls until the download ends in a share chooser. Another checks
 * that the photo page's file chooser answers its callback, and a third that an empty address
 * finishes the page.
 */
package com.demo.module_yyt_public.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolServer;

/** The menus' X5 web pages: the page with its title and the user it is handed; a file it offers, downloaded and shared; the class photos page's file input answered. */
@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        SpUtils.putValue("CommonUserType", "YYTTeacherRole");
        SpUtils.saveToken("teacher-token");
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /** What MenuNavigator's /webs/acts/X5WebActivity paths put in the intent. */
    private X5WebActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .putExtra("urlTitle", title).putExtra("loadUrl", url);
        X5WebActivity activity = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        AppRunner.idle();
        return activity;
    }

    @Test
    public void thePageOpensUnderItsTitleKnowsTheTeacherAndSharesTheFileItOffers() throws Exception {
        String page = server.url(FeesAndDiskEndpoints.H5, "/notice/index.html");
        X5WebActivity activity = open("学校通知", page);
        assertEquals("学校通知", ((TextView) activity.findViewById(R.id.act_web_title_title)).getText().toString());

        // What getUserMsg and getFormAndroid hand the page (as JSON: Gson can't read File fields on the test JVM).
        String user = activity.webBean().toString();
        // The teacher role saved in startServer comes back as userType 1, next to the saved token.
        assertTrue(user, user.contains("userType=1, token='teacher-token'"));

        activity.jsBridge.downloadFile("{\"url\":\"" + server.url(FeesAndDiskEndpoints.H5, "/files/calendar.pdf")
                + "\",\"fileName\":\"calendar.pdf\"}");
        Intent chooser = null;
        // The chooser appears only after the download completes, so the loop idles and looks for a
        // started activity up to 100 times; a chooser still null after that fails at the next
        // line.
        for (int i = 0; i < 100 && chooser == null; i++) {
            AppRunner.idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; that intent carries the
        // PDF type and a stream Uri ending in the file's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("calendar.pdf", shared.getLastPathSegment());
        // The downloaded copy is saved under its fileName in the cache dir and holds the server's
        // calendar content.
        File file = new File(activity.getCacheDir(), "calendar.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("2026秋季学期校历"));
    }

    @Test
    public void theClassPhotosPagesFileInputIsAnsweredSoItOpensAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoWebActivity.class)
                .putExtra("isHead", 0).putExtra("loadUrl", server.url(FeesAndDiskEndpoints.H5, "/album/index.html"));
        PhotoWebActivity activity = Robolectric.buildActivity(PhotoWebActivity.class, intent).setup().get();
        List<Object> answers = new ArrayList<>();
        // A WebView file chooser must have its callback called, or the page can't open one again;
        // the list records each call, and exactly one is expected.
        activity.webView.getWebChromeClient().onShowFileChooser(activity.webView, answers::add, null);
        assertEquals(1, answers.size());
    }

    @Test
    public void aMenuWithoutAnAddressClosesThePage() {
        // An empty loadUrl finishes the activity during setup.
        assertTrue(open("天气", "").isFinishing());
    }
}
