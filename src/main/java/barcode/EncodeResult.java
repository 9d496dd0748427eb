package barcode;

import bits.BitMatrix2;
import app.util.ByteHex;

/**
 * Holds only the encoded matrix, which is null when encoding failed.
 */
public final class EncodeResult {
    public final BitMatrix2 matrix;

    public EncodeResult(ByteHex encoded, int x, int y, int w, int h, BitMatrix2 data) {
        this.matrix = data;
    }
}
