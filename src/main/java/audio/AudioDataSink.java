package audio;

/**
 * 录制音频数据回调接口
 */
public interface AudioDataSink {
    /**
     * 录音数据回调接口
     */
    void onAudioChunk(byte[] data, int offset, int size);
}
