/*
 * Drives the X5 page's video upload through VideoCompressUploadTask against a local school server
 * that is started before each test and stopped after it. The test puts a picked video on the
 * bridge's path queue and points the bridge's temp output at a known file with compressInto. For
 * the first run only, it gives the media retriever a frame for that file. The task then fills the
 * file and bean lists it is handed: with a frame, the queue empties and the bean gets uploaded
 * paths; without one, the path stays queued and the bean's path stays null.
 */
package com.demo.module_yyt_public.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.PhotoToH5Bean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolServer;

/** The X5 page's video upload: a chosen video compressed, its first frame and then the video uploaded for the page. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so the next test starts with it unset.
        System.clearProperty("xbkz.server");
        server.stop();
    }

    @Test
    public void aVideoIsCompressedItsFirstFrameUploadedThenItIsUploadedAndOneWithoutAFrameStops() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .putExtra("urlTitle", "成长相册").putExtra("loadUrl", server.url(FeesAndDiskEndpoints.H5, "/album/index.html"));
        X5WebActivity activity = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        X5WebActivity.WebJsBridge bridge = activity.jsBridge;
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        File video = new File(dir, "a.mp4");
        // Three known bytes, so the uploaded file and the bean's size of 3 can be checked against
        // them.
        Files.write(video.toPath(), new byte[]{1, 2, 3});

        // As prepareVideoUpload leaves it, with a temp name known here, whose first frame the retriever gives.
        List<File> files = new ArrayList<>();
        List<PhotoToH5Bean> beans = new ArrayList<>();
        bridge.videoPaths.add(video.getPath());
        String out = compressInto(activity, bridge, "first.mp4");
        // The frame is registered under the exact path compressInto returned, so the retriever has
        // a frame only for that file; the second run relies on this to fail.
        ShadowMediaMetadataRetriever.addFrame(out, 1L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        new VideoCompressUploadTask(bridge, video.getPath(), new PhotoToH5Bean(), files, beans).run();
        // The upload finishes later than run() returns, so this waits until the bean's path takes
        // the uploaded app/ form.
        AppRunner.awaitAnswer(() -> beans.get(0).toString().contains("path='app/"));
        assertTrue(bridge.videoPaths.isEmpty());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(files.get(0).toPath()));
        String bean = beans.get(0).toString();
        // Both paths are app/, then eight digits, then a word name; the video keeps suffix mp4 and
        // the size of its three bytes, and the first frame is a jpg.
        assertTrue(bean, bean.matches("PhotoToH5Bean\\{path='app/\\d{8}/\\w+\\.mp4', suffix='mp4', size=3, .*firstPic='app/\\d{8}/\\w+\\.jpg'.*"));

        // A video whose first frame can't be read: it stays at the head of the queue and nothing is uploaded.
        List<File> moreFiles = new ArrayList<>();
        List<PhotoToH5Bean> moreBeans = new ArrayList<>();
        bridge.videoPaths.add(video.getPath());
        compressInto(activity, bridge, "second.mp4");
        new VideoCompressUploadTask(bridge, video.getPath(), new PhotoToH5Bean(), moreFiles, moreBeans).run();
        // Runs queued work so that any upload would have happened before the queue and the bean
        // are checked.
        AppRunner.idle();
        assertEquals(1, bridge.videoPaths.size());
        assertTrue(moreBeans.get(0).toString(), moreBeans.get(0).toString().startsWith("PhotoToH5Bean{path='null'"));
    }

    /**
     * Points the bridge's temp dir and temp file at filesDir/tempPhoto/name, creating the folder
     * first, and returns that path so a retriever frame can be registered under it.
     */
    private static String compressInto(X5WebActivity activity, X5WebActivity.WebJsBridge bridge, String name) {
        String out = activity.getFilesDir() + "/tempPhoto/" + name;
        new File(out).getParentFile().mkdirs();
        X5WebActivity.WebJsBridge.setTempDir(bridge, out);
        X5WebActivity.WebJsBridge.setTempFile(bridge, new File(out));
        return out;
    }
}
