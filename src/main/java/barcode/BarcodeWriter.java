/*
 * Base for barcode encoders. Subclasses supply preprocess and encode. buildHints turns the
 * caller's string-keyed hints into ZXing EncodeHintType entries, filling in a zero margin and
 * choosing a charset from the preprocessed text when none is given. The static helpers turn an
 * encoded BitMatrix into a black-on-white ARGB bitmap, rotate it, convert its pixel config or
 * reduce a color to a gray level. They also read resource flags and strings, and register or
 * unregister broadcast receivers by reflection.
 */
package barcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import app.res.Resources2;
import app.util.LenientBoolean;
import app.util.PrintDirection;
import app.util.ReflectUtil;

public abstract class BarcodeWriter {

    /**
     * Caller-supplied hints keyed by plain strings such as "MARGIN" and "CHARACTER_SET". This is
     * never null after construction, because a null argument becomes an empty map that buildHints
     * can still read.
     */
    public final Map hints;

    public BarcodeWriter(Map hints) {
        this.hints = (hints != null) ? hints : new HashMap();
    }

    public abstract String preprocess(String raw);

    public abstract EncodeResult encode(String content, int width, int height);

    /**
     * Returns a new map on each call, so callers may add or remove entries without touching
     * this.hints.
     */
    public Map buildHints(String contents) {
        Map hints = new HashMap();
        Object margin = this.hints.get("MARGIN");
        if (margin != null) {
            hints.put(EncodeHintType.MARGIN, margin);
        } else {
            hints.put(EncodeHintType.MARGIN, 0);
        }

        Object charset = this.hints.get("CHARACTER_SET");
        if (charset != null) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        } else {
            // With no charset hint, the preprocessed text decides: any character at U+0100 or
            // above selects UTF-8, otherwise ISO-8859-1 is used. For example "café" stays
            // ISO-8859-1 because é is U+00E9, while "€5" switches to UTF-8.
            String s = preprocess(contents);
            if (!TextUtils.isEmpty(s) && Pattern.compile("[\u0100-\uffff]").matcher(s).find()) {
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            } else {
                hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            }
        }
        return hints;
    }

    /**
     * Set bits become opaque black and clear bits opaque white, stored in a row-major pixel array.
     * In a 3-wide matrix, the bit at column 2, row 1 lands at index 1*3+2 = 5.
     */
    public static Bitmap toBitmap(BitMatrix data) {
        final int w = data.getWidth();
        final int h = data.getHeight();
        final int[] argb = new int[w * h];

        int d = 0;
        for (int i = 0; i < h; ++i) {
            final int offset = i * w;
            for (int j = 0; j < w; ++j) {
                d = j + offset;
                argb[d] = (data.get(j, i)) ? 0xff000000 : 0xffffffff;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.setPixels(argb, 0, w, 0, 0, w, h);
        return bmp;
    }

    /**
     * A fully transparent color counts as white (0xff). Otherwise the weights 19661, 38666 and
     * 7209 sum to 65536, so shifting right by 16 gives a weighted average; pure red 255 gives
     * 255*19661 >> 16 = 76.
     */
    public static int toGray(int color) {
        if (Color.alpha(color) == 0) return 0xff;
        return ((Color.blue(color) * 7209) + (Color.green(color) * 38666) + (Color.red(color) * 19661)) >> 16 & 0xff;
    }

    /**
     * Rotates about the bitmap's center by the direction's degrees, with filtering on. Returns
     * null for a null input or when bitmap creation throws.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, PrintDirection direction) {
        if (bmp == null) return null;
        Matrix matrix = new Matrix();
        matrix.setRotate(
                direction.getDegrees(),
                ((float) bmp.getWidth()) / 2,
                ((float) bmp.getHeight()) / 2
        );
        try {
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the same instance when the config already matches. Otherwise it draws the source
     * onto a new bitmap filled with white first, so transparent pixels come out white. Returns
     * null if allocation or drawing throws.
     */
    public static Bitmap convertConfig(Bitmap bmp, Bitmap.Config config) {
        if (bmp == null) return null;
        if (bmp.getConfig() == config) return bmp;
        Bitmap c = null;
        try {
            c = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), config);
            final Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setAntiAlias(true);
            p.setFilterBitmap(false);
            p.setSubpixelText(true);
            p.setDither(true);
            final Canvas canvas = new Canvas(c);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bmp, 0, 0, p);
        } catch (Exception e) {
            e.printStackTrace();
            c = null;
        }
        return c;
    }

    public static boolean getBoolean(int resId, boolean defaultValue) {
        return LenientBoolean.parseFlag(Resources2.getString(resId), defaultValue);
    }

    /**
     * Falls back to defaultValue only when the lookup yields null; an empty string is returned as
     * is.
     */
    public static String getStringOr(int resId, String defaultValue) {
        final String t = Resources2.getString(resId);
        return (t == null) ? defaultValue : t;
    }

    /**
     * Looks up registerReceiver(BroadcastReceiver, IntentFilter) on the context's runtime class
     * and invokes it. Returns null when context or receiver is null, when the method is not found,
     * or when the call returns anything other than an Intent.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context != null && receiver != null) {
            Method m = ReflectUtil.findMethod(
                    context.getClass(),
                    "registerReceiver",
                    BroadcastReceiver.class,
                    IntentFilter.class
            );
            if (m == null) return null;
            Object o = ReflectUtil.invokeMethod(m, context, receiver, filter);
            if (o instanceof Intent) {
                return (Intent) o;
            }
        }
        return null;
    }

    /**
     * Uses the same reflective lookup for unregisterReceiver. Does nothing when either argument is
     * null or the method is not found.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            Method m = ReflectUtil.findMethod(
                    context.getClass(),
                    "unregisterReceiver",
                    BroadcastReceiver.class
            );
            if (m != null) {
                ReflectUtil.invokeMethod(m, context, receiver);
            }
        }
    }
}
