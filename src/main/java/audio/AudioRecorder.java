/*
 * A single shared recorder moves through states: setFileName makes it READY, setDataSink starts a
 * segment on a background thread, pause ends it, and stop merges the segments. The thread loops
 * only while status is START, so pause flips status first and then joins the thread before
 * stopping the AudioRecord. cancel and release bring it back to NO_READY.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;

/**
 * 录音：麦克风的 16 位双声道 8000Hz PCM（AudioMerger 写入 WAV 头的格式），每段录制（开始到暂停）一个 PCM 文件；
 * stop 把各段合成 [fileName].wav，路径存入 "playPath"。
 */
public class AudioRecorder {

    public enum RecordStatus {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecorder instance;

    private AudioRecord audioRecord;
    private int bufferSize;
    /**
     * Volatile because the recording thread reads it in its loop, and a write from another thread
     * ends that loop.
     */
    private volatile RecordStatus status = RecordStatus.STATUS_NO_READY;
    private String fileName;
    private final List<String> pcmFiles = new ArrayList<>();
    private Thread recordThread;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public RecordStatus getStatus() {
        return status;
    }

    /** 新的一次录音：名称与录音器 */
    public void setFileName(String name) {
        fileName = name;
        // Only the list is emptied; segment files from a previous recording stay on disk.
        pcmFiles.clear();
        if (status == RecordStatus.STATUS_START) {
            // Paused first so the thread has finished reading before the old recorder is released.
            pause();
        }
        if (audioRecord != null) {
            audioRecord.release();
        }
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        status = RecordStatus.STATUS_READY;
    }

    /** 开始（或继续）录制一段，数据写入新的 PCM 文件，同时交给 sink（可为 null） */
    public void setDataSink(final AudioDataSink sink) {
        // Starts from READY, PAUSE or STOP; a call while already recording or before setFileName
        // is ignored.
        if (status == RecordStatus.STATUS_NO_READY || status == RecordStatus.STATUS_START) {
            return;
        }
        // Segments are numbered by how many came before: the first is name_0.pcm, the second
        // name_1.pcm.
        final String pcm = new File(dir(), fileName + "_" + pcmFiles.size() + ".pcm").getPath();
        pcmFiles.add(pcm);
        audioRecord.startRecording();
        status = RecordStatus.STATUS_START;
        recordThread = new Thread(() -> {
            // The same array is reused on every read, so a sink that keeps the data must copy it
            // before returning.
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream out = new FileOutputStream(pcm)) {
                while (status == RecordStatus.STATUS_START) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // Zero or negative counts, which are read errors, are skipped and the loop
                    // keeps reading.
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        if (sink != null) {
                            sink.onAudioChunk(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException e) {
                // A write failure ends the thread while status stays START.
                LogUtils.e("录音：写入失败", e.getMessage());
            }
        }, "audio-recorder");
        recordThread.start();
    }

    public void pause() {
        if (status != RecordStatus.STATUS_START) {
            return;
        }
        // Set before the join, so the thread's loop sees it after its current read and ends.
        status = RecordStatus.STATUS_PAUSE;
        joinRecordThread();
        audioRecord.stop();
    }

    /** 把已录各段合成 WAV，路径存入 "playPath"；暂停中的录音可以继续录 */
    public void stop() {
        if (status == RecordStatus.STATUS_START) {
            pause();
        }
        if (pcmFiles.isEmpty()) {
            return;
        }
        String wav = new File(dir(), fileName + ".wav").getPath();
        // playPath is stored only when the merge reports success.
        if (AudioMerger.mergePcmToWav(pcmFiles, wav, false)) {
            SPUtils.getInstance().put("playPath", wav);
        }
        // If recording was under way, pause() has already set PAUSE, which stays, so setDataSink
        // can add more segments and a later stop merges them all.
        if (status != RecordStatus.STATUS_PAUSE) {
            status = RecordStatus.STATUS_STOP;
        }
    }

    /** 放弃本次录音：删除各段与合成的文件 */
    public void cancel() {
        if (status == RecordStatus.STATUS_START) {
            pause();
        }
        // The AudioRecord is kept; a later setFileName releases it and builds a new one.
        AudioMerger.deleteFiles(pcmFiles);
        if (fileName != null) {
            new File(dir(), fileName + ".wav").delete();
        }
        pcmFiles.clear();
        status = RecordStatus.STATUS_NO_READY;
    }

    public void release() {
        if (status == RecordStatus.STATUS_START) {
            pause();
        }
        if (audioRecord != null) {
            audioRecord.release();
            // Set to null so that setFileName does not release it a second time.
            audioRecord = null;
        }
        pcmFiles.clear();
        status = RecordStatus.STATUS_NO_READY;
    }

    private void joinRecordThread() {
        if (recordThread == null) {
            return;
        }
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the reference is dropped even if the thread did
            // not finish.
            Thread.currentThread().interrupt();
        }
        recordThread = null;
    }

    private static File dir() {
        File dir = new File(MainApplication.getContext().getCacheDir(), "record");
        // Created on each call; the result is ignored because the folder may already exist.
        dir.mkdirs();
        return dir;
    }
}
