/*
 * Encodes linear barcodes. The chosen format picks a writer, which first normalizes the text into
 * a ByteHex and then encodes it into a module pattern. If that writer throws, Code 128 is tried on
 * the same text. The resulting modules become a one-row BitMatrix with one column per module.
 */
package barcode;

import android.text.TextUtils;

import format.BarcodeFormat2;
import com.google.zxing.common.BitMatrix;
import oned.CodabarWriter;
import oned.Code128Writer;
import oned.Code39Writer;
import oned.Ean13Writer;
import oned.Ean8Writer;
import oned.ItfWriter;
import oned.LinearWriter;
import oned.UpcEanWriter;
import oned.UpcaWriter;

import java.util.Map;

import app.util.ByteHex;

public final class OneDimensionalWriter extends BarcodeWriter {

    public BarcodeFormat2 format;

    public OneDimensionalWriter(BarcodeFormat2 format, Map hints) {
        super(hints);
        // An explicit format wins. Otherwise the "FORMAT" hint is cast to BarcodeFormat2, and any
        // other type there throws ClassCastException. Code 128 is the final default.
        if (format == null && hints != null) {
            format = (BarcodeFormat2) hints.get("FORMAT");
        }
        this.format = (format != null) ? format : BarcodeFormat2.CODE_128;
    }

    @Override
    public final EncodeResult encode(String content, int width, int height) {
        // createWriter builds a fresh writer on each call, so the writer used here for toContent
        // is a different instance from the one used to encode below.
        ByteHex encoded = createWriter().toContent(preprocess(content));
        String text = encoded.name;

        boolean[] code;

        try {
            code = createWriter().encode(text);
        } catch (Throwable t) {
            try {
                code = new Code128Writer().encode(text);
            } catch (Throwable t2) {
                t2.printStackTrace();
                code = null;
            }
        }

        if (code == null) {
            return new EncodeResult(encoded, 0, 0, 0, 0, null);
        }

        try {
            int length = code.length;
            BitMatrix data = new BitMatrix(length, 1);
            // Module i maps to column x, and both advance together. A pattern of {true, false,
            // true} gives a 3x1 matrix with columns 0 and 2 set.
            for (int i = 0, x = 0; i < length; ++i, ++x) {
                if (code[i]) {
                    data.setRegion(x, 0, 1, 1);
                }
            }
            return new EncodeResult(encoded, 0, 0, length, 1, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new EncodeResult(encoded, 0, 0, 0, 0, null);
    }

    @Override
    public final String preprocess(String raw) {
        // Null and empty input both become an empty string, so the writers never receive null.
        return (TextUtils.isEmpty(raw)) ? "" : raw;
    }

    /**
     * Formats with no case here, including CODE_128, fall through to Code128Writer. The format
     * field is public; if it is set to null, the switch throws NullPointerException.
     */
    public final LinearWriter createWriter() {
        switch (format) {
            case EAN_8:
                return new Ean8Writer();

            case EAN_13:
                return new Ean13Writer();

            case UPC_E:
                return new UpcEanWriter.UpceWriter();

            case UPC_A:
                return new UpcaWriter();

            case ISBN:
                return new Ean13Writer.IsbnWriter();

            case CODE_39:
                return new Code39Writer();

            case ECODE_39:
                return new Code39Writer.ExtendedCode39Writer();

            case CODE_93:
                return new Code39Writer.Code93Writer();

            case CODABAR:
                return new CodabarWriter();

            case ITF:
                return new ItfWriter();

            case ITF_14:
                return new ItfWriter.Itf14Writer();

            case CHINA_POST:
                return new ItfWriter.ChinaPostWriter();

            case INDUSTRIAL_25:
                return new ItfWriter.Industrial25Writer();

            case MATRIX_25:
                return new ItfWriter.Matrix25Writer();
        }
        return new Code128Writer();
    }
}
