// Stand-in for VideoCompressor (com.vincent.videocompressor, JitPack only, not served). No video
// transcoder can be had here, so the source file is handed through: it is copied to the destination
// path on a worker thread, and the listener hears onStart, onProgress and onSuccess (or onFail) on
// the main thread, as it would after a real compression.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean success;
            try {
                File src = new File(srcPath);
                File dest = new File(destPath);
                if (dest.getParentFile() != null) {
                    dest.getParentFile().mkdirs();
                }
                long total = src.length();
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        final float progress = total > 0 ? done * 100f / total : 100f;
                        main.post(() -> listener.onProgress(progress));
                    }
                }
                success = true;
            } catch (IOException e) {
                success = false;
            }
            final boolean result = success;
            main.post(() -> {
                if (result) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }).start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
