/*
 * Exercises the OkHttpUtils wrapper against the JDK's built-in HttpServer on loopback. Each test
 * starts a request whose callback fills an AtomicReference, and awaitMain repeatedly idles the
 * Robolectric main looper until that reference is set, because results reach the callbacks on the
 * main thread and Robolectric runs posted work only when the looper is idled. The /upload handler
 * records the token header and raw request body so the form test can inspect what was actually
 * sent; the other two paths serve a fixed body and an empty 404.
 */
package com.zhy.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OkHttpUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built after start from the address
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Header and body joined by a newline so one value carries both; the test checks the
            // "abc\n" prefix.
            received.set(exchange.getRequestHeaders().getFirst("token") + "\n" + body);
            reply(exchange, 200, "{\"status\":200}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/file.apk", exchange -> reply(exchange, 200, "apk-bytes".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/missing", exchange -> reply(exchange, 404, new byte[0]));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body) throws java.io.IOException {
        // For HttpExchange a length of -1 means no body, while 0 would mean a chunked body of
        // unknown length, so an empty reply uses -1.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until the callback has been called. */
    private static void awaitMain(AtomicReference<?> result) throws InterruptedException {
        // Gives up silently after 10 seconds; the asserts that follow then fail on the still-null
        // result.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // The short sleep lets the HTTP worker thread finish and post its result before the
            // looper is idled again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postFormSendsFileParamsAndHeadersAndDeliversTheBodyOnTheMainThread() throws Exception {
        File file = folder.newFile("photo.jpg");
        Files.write(file.toPath(), "jpeg-data".getBytes(StandardCharsets.UTF_8));
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", "7");
        Map<String, String> headers = new HashMap<>();
        headers.put("token", "abc");
        AtomicReference<String> response = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();

        // A multipart form: the file part named "files" with filename photo.jpg, plus the schoolId
        // field and the token header, all checked against what the server recorded.
        OkHttpUtils.post().addFile("files", "photo.jpg", file).url(base + "/upload").params(params).headers(headers)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        response.set("error " + e);
                    }

                    @Override
                    public void onResponse(String body, int id) {
                        // Records whether the callback ran on the main looper, which the test
                        // asserts.
                        onMain.set(Looper.myLooper() == Looper.getMainLooper());
                        response.set(body);
                    }
                });
        awaitMain(response);

        assertEquals("{\"status\":200}", response.get());
        assertTrue(onMain.get());
        String request = received.get();
        assertTrue(request.startsWith("abc\n"));
        assertTrue(request.contains("name=\"files\"; filename=\"photo.jpg\""));
        assertTrue(request.contains("jpeg-data"));
        assertTrue(request.contains("name=\"schoolId\""));
    }

    @Test
    public void getWithFileCallBackSavesTheBodyUnderTheGivenName() throws Exception {
        // The download folder does not exist yet; the test only finds the file in it after the
        // callback has saved it.
        File dir = new File(folder.getRoot(), "download");
        AtomicReference<File> saved = new AtomicReference<>();
        AtomicReference<Float> lastProgress = new AtomicReference<>();

        OkHttpUtils.get().url(base + "/file.apk").build().execute(new FileCallBack(dir.getPath(), "newApp.apk") {
            @Override
            public void inProgress(float progress, long total, int id) {
                lastProgress.set(progress);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(File response, int id) {
                saved.set(response);
            }
        });
        awaitMain(saved);

        assertEquals(new File(dir, "newApp.apk"), saved.get());
        assertEquals("apk-bytes", new String(Files.readAllBytes(saved.get().toPath()), StandardCharsets.UTF_8));
        // Progress is a fraction of the total, so the last report for the whole 9-byte body is
        // exactly 1.
        assertEquals(1f, lastProgress.get(), 0f);
    }

    @Test
    public void anErrorStatusGoesToOnErrorNotOnResponse() throws Exception {
        AtomicReference<Exception> error = new AtomicReference<>();
        AtomicReference<String> response = new AtomicReference<>();

        OkHttpUtils.get().url(base + "/missing").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                error.set(e);
            }

            @Override
            public void onResponse(String body, int id) {
                response.set(body);
            }
        });
        // Waits on the error reference, since a 404 is expected to end in onError.
        awaitMain(error);

        assertNotNull(error.get());
        // onResponse must not have been called for the error status.
        assertNull(response.get());
    }
}
