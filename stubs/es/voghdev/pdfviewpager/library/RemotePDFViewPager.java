// Stand-in for RemotePDFViewPager (es.voghdev.pdfviewpager:library), not served by the registry:
// downloads a PDF (OkHttp) into the cache folder, named by the URL's last segment, and reports to the listener.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends PDFViewPager {

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        Handler main = new Handler(Looper.getMainLooper());
        String name = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
        File destination = new File(context.getCacheDir(), name.isEmpty() ? "download.pdf" : name);
        new Thread(() -> {
            try {
                download(pdfUrl, destination, main, listener);
                main.post(() -> listener.onSuccess(pdfUrl, destination.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "RemotePDFViewPager").start();
    }

    private static void download(String url, File destination, Handler main, DownloadFile.Listener listener)
            throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " for " + url);
            int total = (int) body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int loaded = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    final int progress = loaded;
                    main.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
        }
    }
}
