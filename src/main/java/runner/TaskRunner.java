/*
 * Copies samples from a MediaExtractor straight into a MediaMuxer without re-encoding. run blocks
 * until the copy ends and reports through a MainThreadCallback built from the task. Every track
 * must be added before muxer.start, and the muxer is stopped before success is reported.
 */
package runner;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

import app.background.Task;
import callback.MainThreadCallback;

/**
 * Writes the task's source video into an MP4 at its target path, track by track, telling the
 * callback the share done (0 to 1), then the result code (0) and completion; a failure goes to onError.
 */
public class TaskRunner {

    public static void run(Task task) {
        MainThreadCallback callback = new MainThreadCallback(task);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(task.sourcePath);
            muxer = new MediaMuxer(task.targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackIndex = new int[trackCount];
            // Starts at 1 so the progress division never divides by zero when no track states a
            // duration. Otherwise it becomes the longest track's duration, in microseconds like
            // the sample times.
            long duration = 1;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                trackIndex[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int size;
            // Samples come interleaved from all selected tracks, and readSampleData returns a
            // negative size once none remain. Progress is sample time over duration: 2,500,000 of
            // 10,000,000 gives 0.25, and the result is capped at 1.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(trackIndex[extractor.getSampleTrackIndex()], buffer, info);
                callback.onRate(Math.min(1.0, (double) extractor.getSampleTime() / duration));
                extractor.advance();
            }
            muxer.stop();
            callback.onCode(0);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
