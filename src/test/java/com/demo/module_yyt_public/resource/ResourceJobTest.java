/*
 * Runs the teaching-resource screens in Robolectric against a local school server, signed in as
 * the teacher. The resource index shows the classification groups and the first classification's
 * files, and a tap opens the file screen, which downloads the PDF into the cache directory. Two
 * tests check that the download keeps no cached copy when it fails: one with an error answer from
 * the server, one with a connection that drops mid-body. One test forces the SDK level to P and
 * checks that the share chooser starts only after the DownloadManager reports the download
 * finished. The last test drives the search history filter and a search started from a history
 * entry.
 */
package com.demo.module_yyt_public.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Teaching resources: the classification groups, and the files of the first classification; a tap downloads the file. */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void theGroupsAndTheFirstClassificationsFilesShow() throws Exception {
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        View content = screen.getWindow().getDecorView();
        // The wait ends once 春天来了.pdf is among the texts of the whole window, which shows the
        // first classification's files have arrived.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(content).contains("春天来了.pdf"));
        List<String> shown = EmailJobTest.texts(content);
        assertTrue(shown.toString(), shown.contains("教案") && shown.contains("课件") && shown.contains("语言"));
        // 会变的颜色.pdf must not appear, so only the first classification's files are listed.
        assertFalse(shown.contains("会变的颜色.pdf"));
        // a tap on 春天来了.pdf opens it in ResourceInfoActivity, which downloads the PDF the server made from the resource
        ResourceFragment page = (ResourceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        page.rectView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_resource).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        ResourceInfoActivity file = Robolectric.buildActivity(ResourceInfoActivity.class, next).setup().get();
        File pdf = new File(file.getCacheDir(), "春天来了.pdf");
        // The file is read only once it holds more than 20 bytes, so the content check does not
        // run on a file that was just created.
        AppRunner.awaitAnswer(() -> pdf.length() > 20);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).contains("教案 语言"));
    }

    @Test
    public void aPdfTheServerAnswersWithAnErrorIsNotKeptAsTheCachedCopy() {
        // Points the file screen at resource 12. From this URL the server answers with an error
        // rather than the PDF.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ResourceInfoActivity.class)
                .putExtra("standName", "春天来了").putExtra("type", "PDF")
                .putExtra("fileUrl", server.url("openapi.school-app.example", "/files/resource/12/春天来了.pdf"));
        ResourceInfoActivity file = Robolectric.buildActivity(ResourceInfoActivity.class, open).setup().get();
        // The loading dialog is cleared when the download ends, so the missing file is checked
        // only after the attempt is over.
        AppRunner.awaitAnswer(() -> LoadingDialogUtils.progressDialog == null);
        assertFalse(new File(file.getCacheDir(), "春天来了.pdf").exists());
    }

    @Test
    public void aPdfDownloadCutShortClosesTheDialogAndKeepsNoCopy() throws Exception {
        // Port 0 gets a free port, backlog 1 allows one waiting connection, and the loopback
        // address keeps the socket local. The try block closes the socket when the test ends.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // answers the PDF's headers and a little of its body, then the connection drops
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // Skips the request lines up to the empty line that ends the headers, so the
                    // reply is written only after the whole request has been read.
                    while (!request.readLine().isEmpty()) { }
                    // Content-Length promises 5000 bytes, but only the 8 bytes of %PDF-1.4 follow
                    // before the socket closes, so the client reads a short body.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\n%PDF-1.4".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            Intent open = new Intent(ApplicationProvider.getApplicationContext(), ResourceInfoActivity.class)
                    .putExtra("standName", "春天来了").putExtra("type", "PDF")
                    .putExtra("fileUrl", "http://127.0.0.1:" + cut.getLocalPort() + "/files/resource/11/春天来了.pdf");
            ResourceInfoActivity file = Robolectric.buildActivity(ResourceInfoActivity.class, open).setup().get();
            AppRunner.awaitAnswer(() -> LoadingDialogUtils.progressDialog == null);
            assertNull("the dialog stays up", LoadingDialogUtils.progressDialog);
            assertFalse(new File(file.getCacheDir(), "春天来了.pdf").exists());
        }
    }

    @Test
    public void beforeAndroidQADownloadIsSharedOnlyWhenItHasFinished() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ResourceInfoActivity.class)
                .putExtra("standName", "春天来了").putExtra("type", "PDF")
                .putExtra("fileUrl", server.url("openapi.school-app.example", "/files/resource/11/春天来了.pdf"));
        ResourceInfoActivity file = Robolectric.buildActivity(ResourceInfoActivity.class, open).setup().get();
        // The write permission and a public Downloads directory under the external storage root
        // are needed on the pre-Q download path.
        shadowOf(file.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // public Downloads under the external storage root, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by later tests. It is forced to P only for the click
        // and restored in finally, even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            file.findViewById(R.id.tv_pdf).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The click only enqueues the download, so no share intent may be started yet.
        assertNull("shared while still downloading", shadowOf(file).getNextStartedActivity());
        // the DownloadManager finishes the download and says so
        DownloadManager downloads = file.getSystemService(DownloadManager.class);
        // Request 0 is the first one enqueued, so id 0 in the broadcast refers to it. Marking it
        // successful is what lets the completion handler go on to share.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        file.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppRunner.idle();
        Intent share = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, and the file's URI is that inner intent's
        // EXTRA_STREAM.
        Uri sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertTrue(sent.toString(), sent.getPath().endsWith("/Download/春天来了.pdf"));
    }

    @Test
    public void theHistoryNarrowsToTheTypedTextAndATappedEntryIsSearched() {
        ResourceSearchActivity search = Robolectric.buildActivity(ResourceSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.input_search_content_et);
        // Each word is searched with the keyboard's search action, which records it in the
        // history.
        for (String word : new String[]{"春天", "小蝌蚪"}) {
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppRunner.idle();
        }
        // With 春 typed, the history narrows to 春天, followed by the 删除 entry. 小蝌蚪 drops out because
        // it does not contain 春.
        box.setText("春");
        View history = search.findViewById(R.id.search_records_lv);
        assertEquals(List.of("春天", "删除"), EmailJobTest.texts(history));
        // Tapping a history entry runs the search for it, and its first result is expected to be
        // 春天来了.pdf.
        EmailJobTest.row(history, "春天").performClick();
        View results = search.findViewById(R.id.rect_view);
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(results).contains("春天来了.pdf"));
        assertEquals("春天来了.pdf", EmailJobTest.texts(results).get(0));
    }
}
