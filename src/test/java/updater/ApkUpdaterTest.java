/*
 * Downloads an APK with ApkUpdater from a fresh SchoolServer and records each DownloadListener
 * call as text in events, so a test can compare the whole call sequence as one string. runUntil
 * idles the main looper until events ends with a given marker. On success the saved file must
 * match the published bytes and an install intent must have been started. For a version never
 * published, the sequence must end in an error with no activity started.
 */
package updater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.common.ServerUrls;
import schoolserver.SchoolServer;
import updatecallback.DownloadListener;

/** The update download (MainActivity's update dialog): the APK arrives whole and goes to the installer; a failed download says so. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {

    private SchoolServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    /** What the listener was told, in order. */
    private final StringBuilder events = new StringBuilder();
    private File finished;

    private final DownloadListener listener = new DownloadListener() {
        @Override public void onStart(String id) { events.append("start "); }
        // Progress calls are left out of events, so the expected strings do not depend on how many
        // chunks the download took.
        @Override public void onProgress(long curLen, long totalLen, boolean done) { }
        @Override public void onComplete(boolean success) { events.append("complete:").append(success).append(' '); }
        @Override public void onError(Exception e) { events.append("error "); }
        @Override public void onFinish(File outFile) { events.append("finish"); finished = outFile; }
        @Override public void onCancel() { events.append("cancel "); }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private void runUntil(String last) throws InterruptedException {
        // Up to 200 tries of 25 ms, about 5 s. The marker is matched at the end, so "error " only
        // counts once it is the latest event.
        for (int i = 0; i < 200 && !events.toString().endsWith(last); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theApkArrivesWholeAndGoesToTheInstaller() throws Exception {
        byte[] apk = new byte[100_000];
        // The cast wraps, so the bytes run 0 to 127, then -128 to -1, and repeat every 256;
        // truncated or shifted data would not match this pattern.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.data.publishVersion(2001, "2.0.0", "新版本", 0, apk);
        // The file name carries the version code and name just published, 2001 and 2.0.0.
        String url = ServerUrls.host("https://download.campus.example/app/xbkz-2001-2.0.0.apk");

        new ApkUpdater.Builder(app).setUrl(url).build().setUpdateCallback(listener).start();
        runUntil("finish");

        assertEquals("start complete:true finish", events.toString());
        assertArrayEquals(apk, Files.readAllBytes(finished.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aMissingFileEndsInAnErrorAndNoInstall() throws Exception {
        // No version 9.9.9 was published in this test, so the server has no file at this address.
        String url = ServerUrls.host("https://download.campus.example/app/xbkz-2001-9.9.9.apk");

        new ApkUpdater.Builder(app).setUrl(url).build().setUpdateCallback(listener).start();
        runUntil("error ");

        assertEquals("start complete:false error ", events.toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
