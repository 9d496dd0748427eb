// Stand-in for the video compressor the web page's video upload calls (package "compressor", a library
// that can't be had here). No transcoder can be had, so start() hands the source through: it copies the
// source to the output path and returns once the output is written, as the compressor's start() does.
package compressor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {
    private String source;
    private String output;

    public static VideoCompressor create(Context context) {
        return new VideoCompressor();
    }

    public VideoCompressor setSource(String source) {
        this.source = source;
        return this;
    }

    public VideoCompressor setOutput(String output) {
        this.output = output;
        return this;
    }

    public VideoCompressor setWidth(int width) {
        return this;
    }

    public VideoCompressor setHeight(int height) {
        return this;
    }

    public VideoCompressor setBitrate(int bitrate) {
        return this;
    }

    public void start() throws IOException {
        File dest = new File(output);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
