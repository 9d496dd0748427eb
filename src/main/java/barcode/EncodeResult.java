/*
 * Holds only the encoded BitMatrix; the constructor's other arguments are accepted but not stored.
 */
package barcode;

import com.google.zxing.common.BitMatrix;

import app.util.ByteHex;

public final class EncodeResult {
    public final BitMatrix matrix;

    public EncodeResult(ByteHex encoded, int x, int y, int w, int h, BitMatrix data) {
        this.matrix = data;
    }
}
