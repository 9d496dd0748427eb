/*
 * Opens WebViewShowActivity from intent extras against a local school server and checks its title,
 * share button, loaded address and back key. The open helper builds the activity, runs setup and
 * idles, so queued work has run before any view is checked.
 */
package com.demo.module_yyt_public.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolServer;

/** The shared web page (Router /webs/acts/WebViewShowActivity): a notice under its title with the share button; a kind that keeps the user on it; no address closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewShowActivityTest {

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

    /**
     * Runs the activity through setup and then idles the main looper, so the title, the share
     * button and the page load have happened by the time it returns.
     */
    private WebViewShowActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewShowActivity.class).putExtras(extras);
        WebViewShowActivity activity = Robolectric.buildActivity(WebViewShowActivity.class, intent).setup().get();
        AppRunner.idle();
        return activity;
    }

    @Test
    public void aSharedNoticeOpensUnderItsTitleAndAnExamPageKeepsTheUserOnIt() {
        String page = server.url(FeesAndDiskEndpoints.H5, "/notice/index.html");
        // isShard with a shardUrl makes the share button (right_img) visible; the id is passed
        // along with them.
        WebViewShowActivity notice = open(new Intent().putExtra("urlTitle", "开学通知").putExtra("loadUrl", page)
                .putExtra("isShard", true).putExtra("shardUrl", page).putExtra("id", 7));
        assertEquals("开学通知", ((TextView) notice.findViewById(R.id.act_web_title_title)).getText().toString());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.right_img).getVisibility());
        assertEquals(page, notice.webView.getUrl());

        // webType 702 with no title: back is consumed (onKeyDown returns true) and the activity
        // stays open, and without share extras the button is gone.
        WebViewShowActivity exam = open(new Intent().putExtra("loadUrl", page).putExtra("webType", 702));
        assertTrue(exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(exam.isFinishing());
        assertEquals(View.GONE, exam.findViewById(R.id.right_img).getVisibility());
    }

    @Test
    public void aPageWithoutAnAddressCloses() {
        // With only a title and no loadUrl, setup finishes the activity at once.
        assertTrue(open(new Intent().putExtra("urlTitle", "通知")).isFinishing());
    }
}
