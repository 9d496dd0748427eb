/*
 * Estimates values from frame size: the bitrate is width × height × 12, so 1280×720 gives
 * 11,059,200; the buffer size also scales with the frame count.
 */
package media2;

public abstract class BitrateEstimator {

    public static long estimateBitrate(int width, int height) {
        return (long) ((long) 16 * height * width * 0.75);
    }

    public static long estimateBufferSize(int width, int height, int frames) {
        return (long) (0.14F /* magic number */* width * height * frames);
    }

}
