/*
 * Encodes QR codes. The constructor settles the error-correction level and the segment flag from
 * its arguments or hints. buildHints passes these, with charset and version, to QRCodeEncoder.
 * encode then copies the resulting module grid into a BitMatrix surrounded by a margin taken from
 * the "MARGIN" hint. A failure anywhere in encoding yields a result with a null matrix rather than
 * an exception.
 */
package barcode;

import android.text.TextUtils;

import format.BarcodeFormat2;
import format.EncodeHintType2;
import com.google.zxing.common.BitMatrix;
import qrcode.ErrorCorrectionLevel2;
import qrencoder.ModuleMatrix;
import qrencoder.QRCodeEncoder;
import qrencoder.QRCodeResult;
import app.util.ByteHex;
import app.util.LenientBoolean;
import app.util.MutableInt;

import java.util.Map;

public final class QRCodeWriter2 extends BarcodeWriter {

    public ErrorCorrectionLevel2 errorCorrection;
    public boolean encodingSegment;

    public QRCodeWriter2(Map hints) {
        this(null, hints);
    }

    public QRCodeWriter2(ErrorCorrectionLevel2 errorCorrection, Map hints) {
        super(hints);
        // An "ERROR_CORRECTION" hint that is a level or an Integer overrides the argument. An
        // Integer must be a valid ordinal of ErrorCorrectionLevel2, since values()[ordinal] throws
        // otherwise. Level L is the default.
        if (hints != null) {
            Object o = hints.get("ERROR_CORRECTION");
            if (o instanceof ErrorCorrectionLevel2) {
                errorCorrection = (ErrorCorrectionLevel2) o;
            } else if (o instanceof Integer) {
                int ordinal = (Integer) o;
                errorCorrection = ErrorCorrectionLevel2.values()[ordinal];
            }
        }
        this.errorCorrection = (errorCorrection != null) ? errorCorrection : ErrorCorrectionLevel2.L;
        // The "ENCODING_SEGMENT" hint may be a LenientBoolean, a Boolean, a MutableInt or Integer
        // (nonzero means true), or a non-blank String parsed by LenientBoolean.parseFlag with
        // false as its default. Any other type, or no hint, leaves the flag false.
        LenientBoolean b = null;
        if (hints != null) {
            Object o = hints.get("ENCODING_SEGMENT");
            if (o != null) {
                if (o instanceof LenientBoolean) {
                    b = new LenientBoolean(((LenientBoolean) o).value);
                } else if (o instanceof Boolean) {
                    b = new LenientBoolean((Boolean) o);
                } else if (o instanceof MutableInt) {
                    b = new LenientBoolean(((MutableInt) o).value != 0);
                } else if (o instanceof Integer) {
                    b = new LenientBoolean(((Integer) o) != 0);
                } else if (o instanceof String) {
                    String s = ((String) o).trim();
                    if (!TextUtils.isEmpty(s)) {
                        b = new LenientBoolean(LenientBoolean.parseFlag(s, false));
                    }
                }
            }
        }
        this.encodingSegment = (b != null) ? b.value : false;
    }

    public final EncodeResult encode(String contents, int width, int height) {
        ByteHex encoded = new ByteHex(BarcodeFormat2.QR_CODE, preprocess(contents));
        final String content = encoded.name;

        try {
            QRCodeResult encode = QRCodeEncoder.encode(content, errorCorrection, buildHints(content));
            if (encode == null) {
                return new EncodeResult(encoded, 0, 0, 0, 0, null);
            }

            // A "MARGIN" hint that is not an Integer throws ClassCastException here, which the
            // catch below turns into an empty result.
            Integer m = (Integer) hints.get("MARGIN");
            int margin = (m == null) ? 0 : m;

            ModuleMatrix originalI = encode.getMatrix();

            final int i = originalI.getWidth();
            final int j = originalI.getHeight();

            // Worked example: a 21x21 grid with margin 2 gives borderW 4 and a 25x25 matrix. tW
            // evaluates to 1 because 0 / h2 is 0, so each module fills one cell and module (0,0)
            // lands at (2,2).
            int borderW = margin << 1;
            int w = i + borderW;
            int h2 = j + borderW;
            int tW = Math.max(1, (int) 0 / h2);
            int marginTW = margin * tW;
            int originalW = w * tW;
            int originalH = h2 * tW;

            BitMatrix data = new BitMatrix(originalW, originalH);
            for (int y = 0, jMax = marginTW, ySize = j; y < ySize; ++y, jMax += tW) {
                for (int x = 0, imax = marginTW, xSize = i; x < xSize; ++x, imax += tW) {
                    // Only modules whose value is exactly 1 are set; all others stay clear.
                    if (originalI.get(x, y) == 1) {
                        data.setRegion(imax, jMax, tW, tW);
                    }
                }
            }

            // Width and height are reported in modules including the margin, which matches the
            // matrix size while tW is 1.
            return new EncodeResult(encoded, 0, 0, w, h2, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new EncodeResult(encoded, 0, 0, 0, 0, null);
    }

    @Override
    public final String preprocess(String raw) {
        // Empty input becomes a single space, so the encoder always receives at least one
        // character.
        return (TextUtils.isEmpty(raw)) ? " " : raw;
    }

    @Override
    public final Map buildHints(String contents) {
        // The inherited charset choice runs preprocess again on text that has already been
        // preprocessed, which leaves it unchanged.
        Map hints = super.buildHints(contents);
        hints.remove("MARGIN");
        Object version = this.hints.get("QRCODE_VERSION");
        if (version != null) {
            hints.put(EncodeHintType2.QRCODE_VERSION, version);
        }
        // Error correction and the segment flag are always added; the version is added only when
        // the "QRCODE_VERSION" hint exists.
        hints.put(EncodeHintType2.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType2.ENCODING_SEGMENT, encodingSegment);
        return hints;
    }
}
