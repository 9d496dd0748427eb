/*
 * Checks the about screen, which is reached through the settings screen, as it offers a version
 * published on the server. `open` taps about_us in SettingActivity, takes the intent that the tap
 * started, builds AboutUsActivity from that intent, and waits until it has loaded updateData. The
 * first test checks the offered edition, the button text and the update dialog's description. The
 * second test stops the server before confirming the download. It then expects the confirm button
 * to show again with the progress bar gone.
 */
package com.dalderen.teacher.ui.main.user.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.teacher.R;
import com.dalderen.teacher.TeacherScreens;
import com.dalderen.teacher.ui.main.user.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.api.ApiManager;
import schoolserver.SchoolServer;

/** About us: reached from the settings; it offers the server's newest version with its description. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        // TeacherScreens is a Kotlin object, so Java code reaches it through INSTANCE.
        server = TeacherScreens.INSTANCE.startAsTeacher();
        // openApiService is static, so a value left by an earlier test would otherwise still be
        // there when this test starts.
        ApiManager.openApiService = null;
    }

    @After
    public void stopServer() {
        TeacherScreens.INSTANCE.stop(server);
    }

    /**
     * Building AboutUsActivity from the intent that settings actually started checks the route
     * from settings as well as the screen itself.
     */
    private static AboutUsActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about_us).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // Waiting until updateData is set means the version answer has arrived before any
        // assertion runs.
        AppRunner.awaitAnswer(() -> about.updateData != null);
        return about;
    }

    @Test
    public void theNewestVersionIsOfferedWithItsDescription() {
        // The version is published before the screen opens, so its first version query already
        // finds it.
        server.data.publishVersion(2001, "99.0.0", "新的学期版本", 0, "xbkz 99.0.0".getBytes(StandardCharsets.UTF_8));
        AboutUsActivity about = open();
        assertEquals("99.0.0", about.updateData.getEdition());
        // The update button must read 立即更新 once a version is offered.
        assertEquals("立即更新", about.updateTv.getText().toString());

        about.findViewById(R.id.update_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the published description, not text bundled with the app.
        assertEquals("新的学期版本", ((TextView) dialog.findViewById(R.id.dialog_update_msg)).getText().toString());
    }

    @Test
    public void aFailedDownloadOffersTheUpdateAgain() {
        // This call differs from the first test's publish only in its fourth argument.
        server.data.publishVersion(2001, "99.0.0", "新的学期版本", 1, "xbkz 99.0.0".getBytes(StandardCharsets.UTF_8));
        AboutUsActivity about = open();
        about.findViewById(R.id.update_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sure = dialog.findViewById(R.id.dialog_update_sure);
        server.stop();   // the network is gone
        // The server was stopped before this click, so the download the click starts cannot
        // succeed.
        sure.performClick();
        // Waiting for the confirm button to show again gives the failed download time to be
        // handled.
        AppRunner.awaitAnswer(sure::isShown);
        assertTrue(sure.isShown());
        // The progress bar must be fully GONE, not just hidden, once the download fails.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_progress_bar).getVisibility());
    }
}
