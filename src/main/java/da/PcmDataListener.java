/*
 * Callback that receives a buffer of PCM audio bytes with two integer counts.
 */
package da;

public interface PcmDataListener {
    void onPcmData(byte[] data, int size,int length);
}
