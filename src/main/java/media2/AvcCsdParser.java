/*
 * Extracts the H.264 sequence parameter set from a MediaFormat's csd-0 buffer. The buffer is
 * copied, its start code skipped and the NAL header byte checked, and the bytes after that header
 * are returned.
 */
package media2;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class AvcCsdParser {

    public static final byte[] SHORT_START_CODE = {0x0, 0x0, 0x1};

    public static final byte[] LONG_START_CODE = {0x0, 0x0, 0x0, 0x1};

    public static ByteBuffer extractSps(MediaFormat format) {
        ByteBuffer csd = format.getByteBuffer("csd-0");
        csd = csd.asReadOnlyBuffer();
        ByteBuffer copy = ByteBuffer.allocate(csd.limit())
                .order(csd.order());
        copy.put(csd);
        copy.flip();
        skipStartCode(copy);
        byte nal = copy.get();
        // Each accepted header has its low five bits equal to 7, the SPS NAL type; for example,
        // 0x67 & 0x1F is 7.
        boolean valid = nal == 0x67 || nal == 0x27 || nal == 0x47;
        if (!valid)
            throw new IllegalStateException("Got non SPS NAL data.");
        return copy.slice();
    }

    /**
     * Consumes three bytes, plus a fourth when those three are not 00 00 01. For example, 00 00 00
     * 01 passes and leaves the position at 4; any other prefix throws.
     */
    public static void skipStartCode(ByteBuffer avcCsdData) {
        byte[] beginCode = new byte[3];
        avcCsdData.get(beginCode);
        if (!Arrays.equals(beginCode, SHORT_START_CODE)) {
            byte[] longBeginCode = Arrays.copyOf(beginCode, 4);
            longBeginCode[3] = avcCsdData.get();
            if (!Arrays.equals(longBeginCode, LONG_START_CODE))
                throw new IllegalStateException("AVC NAL start code not found in csd.");
        }
    }

}
