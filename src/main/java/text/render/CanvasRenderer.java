/*
 * Draws label content (text, shapes, dashed lines, images and encoded symbols) onto Android
 * bitmaps that form the pages of a job. setupPage or initPage fixes the page size, gap,
 * orientation and unit mode. Each drawing call first runs checkState, which creates or
 * re-initialises a page through newPage and binds the shared canvas to it. Integer coordinates
 * pass through toUnits, which turns hundredths of a millimetre into dots when unitMode is 1. Text
 * and images are usually rendered off-screen, rotated by the current rotation and placed in their
 * box by drawBitmapAligned. commitPage or finishPages turns finished pages to the page
 * orientation, and getPages hands the bitmaps out; methods return 0 on success and small error
 * codes otherwise.
 */
package text.render;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.printer.Printer;
import app.util.AssetUtils;
import app.util.Logger;
import barcode.BarcodeWriter;
import barcode.EncodeResult;
import barcode.OneDimensionalWriter;
import barcode.QRCodeWriter2;
import com.google.zxing.common.BitMatrix;

public final class CanvasRenderer implements Renderer {
	static {
		// Runs once when the class is first loaded; the Logger instance it returns is not kept.
		Logger.getInstance("LPAPI");
	}

	/**
	 * Supplies the resolution through getNfcInfo().dpi in initPage; when null the renderer assumes
	 * 203 dpi.
	 */
	public final Printer host;

	public CanvasRenderer(Printer printer) {
		host = printer;
	}

	/**
	 * One ARGB bitmap per page in creation order; null before initPage and after releaseResources,
	 * and while hasPage is true the last entry is the one the shared canvas draws on.
	 */
	public LinkedList<Bitmap> pages = null;
	public Map<String, Object> options = new HashMap<String, Object>();
	/**
	 * Set by copyPagesTo once the bitmaps have been handed out, so releaseResources drops the list
	 * without recycling bitmaps the caller now holds.
	 */
	public boolean pagesDetached = false;
	/**
	 * Set by a successful setupPage. While true, commitPage only closes the current page, so the
	 * next drawing call starts another bitmap instead of running finishPages; newPage clears it
	 * when it has to re-initialise.
	 */
	public boolean emptyLabel = false;
	/**
	 * True while the canvas is bound to the newest page; when false, checkState and newPage append
	 * a fresh page before drawing.
	 */
	public boolean hasPage = false;
	/**
	 * Set by initPage and cleared by finishPages and releaseResources; copyPagesTo returns 8 while
	 * it is still true.
	 */
	public boolean initialized = false;
	public Canvas canvas = null;
	public Paint paint = null;
	/**
	 * Page orientation in degrees (0, 90, 180 or 270) after initPage; finishPages turns each page
	 * by it.
	 */
	public int orientation = 0;
	/**
	 * 1 means coordinates are hundredths of a millimetre converted by toUnits; 0 means they are
	 * already dots.
	 */
	public int unitMode = 1;
	public float gap = 0.0F;
	public String label = null;
	public int dpi = 203;
	/**
	 * 203 dots per inch divided by 25.4 mm; initPage recomputes it from the host's dpi.
	 */
	public float dotsPerMm = 7.992126F;
	public float pageHeight = 8 * 100 * 1F;
	public float pageWidth = 8 * 100 * 1F;
	public int backgroundColor = Color.WHITE;
	/**
	 * Quarter-turn rotation for text, images and symbols drawn from now on, set by setRotation and
	 * independent of the page orientation.
	 */
	public int rotation = 0;
	/**
	 * 0, 1 or 2 as accepted by setHAlign; 1 centres, while 0 and 2 pick the start or end edge,
	 * which horizontalOffset swaps for some rotations.
	 */
	public int hAlign = 0;
	/**
	 * 0, 1 or 2 as accepted by setVAlign; read by verticalOffset and drawImageFit in the same way
	 * as hAlign.
	 */
	public int vAlign = 0;
	/**
	 * 1 shifts strokes by half their width (see centeredHalfWidth and drawThickLine); 0 draws on
	 * the given coordinates.
	 */
	public int penMode = 1;
	/**
	 * Set by setHAlign(3); when true drawTextWithIcon keeps the caller's alignment for its caption
	 * instead of forcing centre.
	 */
	public boolean autoFit = false;

	/**
	 * Division in double: for equal x values the result is positive or negative infinity depending
	 * on which y is larger, which drawDashedPath checks for. Example: (0, 0) to (2, 4) gives -4 /
	 * -2 = 2.
	 */
	public static double slope(double x0, float y0, double x1, double y1) {
		return (y0 - y1) / (x0 - x1);
	}

	/**
	 * A 90 or 270 degree turn swaps the axes, so text is laid out in the unrotated frame using the
	 * box height as its width; heightForRotation is the matching half.
	 */
	public static float widthForRotation(float width, float height, int rot) {
		if (rot != 90 && rot != 270) {
			return width;
		}
		return height;
	}

	/**
	 * Returns the widest first element plus the widest second element, each taken over all pairs
	 * independently, which is the width a two-column label and value table needs. Example: pairs
	 * with widths 40/20 and 25/50 give 40 + 50 = 90. Null pairs and empty strings count as zero.
	 */
	public static float measureColumnWidth(Iterable pairs, Paint paint) {
		if (pairs == null)
			return 0.0F;
		float leftWidth = 0.0F;
		float rightWidth = 0.0F;
		for (Iterator localIterator = pairs.iterator(); localIterator.hasNext();) {
			String[] pair = (String[]) localIterator.next();
			if (pair != null) {
				String text = "";
				String prefix = "";
				if (pair.length > 0)
					text = pair[0];
				if (pair.length > 1)
					prefix = pair[1];
				float textW = TextUtils.isEmpty(text) ? 0.0F : paint
						.measureText(text);
				float prefixW = TextUtils.isEmpty(prefix) ? 0.0F : paint
						.measureText(prefix);
				if (textW > leftWidth)
					leftWidth = textW;
				if (prefixW > rightWidth)
					rightWidth = prefixW;
			}
		}
		return leftWidth + rightWidth;
	}

	/**
	 * Splits at colons and returns the widest label part; lines without a qualifying colon have an
	 * empty label and add nothing, so text with no colons yields 0.
	 */
	public static float measureWrappedWidth(String text, Paint paint, float maxWidth) {
		if (TextUtils.isEmpty(text))
			return 0.0F;
		float maxLine = 0.0F;
		for (String[] lines : splitLabeledLines(text, paint, maxWidth, true)) {
			float lineW = paint.measureText(lines[0]);
			if (lineW > maxLine)
				maxLine = lineW;
		}
		return maxLine;
	}

	public static Bitmap createBlankBitmap(int width, int height, Config config,
			int color) {
		Bitmap bmp = Bitmap.createBitmap(width, height, config);
		// Clearing with colour 0 leaves the bitmap fully transparent, so only the glyphs drawn
		// later cover the page when drawBitmapAligned composites it.
		new Canvas(bmp).drawColor(0);
		return bmp;
	}

	public static Bitmap toMonochrome(Bitmap src, int threshold) {
		if (src == null || src.getHeight() <= 0 || src.getWidth() <= 0)
			return null;
		int h = src.getHeight();
		int w = src.getWidth();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int pixel = src.getPixel(x, y);
				// Luminance with weights 0.3, 0.59 and 0.11. Example: RGB (200, 200, 200) gives
				// 200, which turns white at threshold 192; (100, 150, 50) gives 124 and turns
				// black. Alpha is ignored, so a fully transparent pixel whose colour channels are
				// zero turns black.
				double gray = Color.red(pixel) * 0.3D
						+ Color.green(pixel) * 0.59D + Color.blue(pixel) * 0.11D;
				// -1 is opaque white and -16777216 opaque black, so the result holds only those
				// two colours, which RGB_565 stores exactly.
				pixels[(y * w + x)] = (gray >= threshold ? -1 : -16777216);
			}
		Bitmap result = Bitmap.createBitmap(w, h, Config.RGB_565);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	// Lines keep their "\x" style codes; the codes take no width but change the paint.
	public static List<String> wrapText(String text, float width, Paint paint) {
		// Greedy wrap by glyph advance: characters are added until the next one would push the
		// line past width, then the line is flushed; a single character wider than width still
		// gets a line of its own. A backslash followed by a code from isStyleCode is copied into
		// the line without width and applied to a private paint copy, so later characters are
		// measured in the new style. Returns null for null text.
		if (text == null)
			return null;
		// Working on a copy keeps style codes met while measuring from changing the caller's
		// paint.
		Paint p = new Paint(paint);
		List<String> result = new ArrayList<String>();
		// nextI stays 1 until the current line gets a character or code; an empty line is kept
		// only when a newline comes right after another newline or the start, so "a\n\nb" gives
		// "a", "" and "b".
		int nextI = 1;
		float lineWidth = 0.0F;
		int mark = 0;
		String line = "";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				if ((line != null && !line.equalsIgnoreCase("")) || nextI != 0)
					result.add(line);
				nextI = 1;
				lineWidth = 0.0F;
				line = "";
				continue;
			}
			if (c == '\\' && mark == 0) {
				line += c;
				mark = 1;
			} else {
				if (mark != 0) {
					if (isStyleCode(c)) {
						line += c;
						// Leaving italic adds the overhang of the slanted glyphs: text size times
						// the skew, e.g. 24 × 0.6 = 14.4.
						if ((p.getTextSkewX() < 0.0F) && ((c == 'r') || (c == 'R'))) {
							lineWidth += p.getTextSize() * Math.abs(p.getTextSkewX());
						}
						applyStyleCode(c, p);
						mark = 0;
						nextI = 0;
						continue;
					}
					// A backslash before any other character stays in the line without width, and
					// that character is then measured normally.
					mark = 0;
				}
				float[] lineWidths = new float[1];
				p.getTextWidths(String.valueOf(c), lineWidths);
				// The check happens before the character is added, so a line exceeds width only
				// when it holds a single character.
				if (lineWidths[0] + lineWidth > width) {
					if (line != null && !line.equalsIgnoreCase(""))
						result.add(line);
					line = "";
					lineWidth = 0.0F;
				}
				line += c;
				lineWidth += lineWidths[0];
			}
			nextI = 0;
		}
		if (line != null && !line.equalsIgnoreCase(""))
			result.add(line);
		return result;
	}

	/**
	 * With f true each line is split into label and value, the value column gets the width left
	 * after the widest label, and values too long for it continue on rows whose label is empty.
	 * Example: width 200 and widest label 80 make values wrap at 120. With f false the whole width
	 * goes to the value. A width of zero or less means no limit, and empty text returns null.
	 */
	public static List<String[]> wrapLabeledText(String text, float width, Paint paint, boolean f) {
		if (TextUtils.isEmpty(text))
			return null;
		float lineW = width <= 0.0F ? 3.4028235E+38F : width;

		float textWidth = measureWrappedWidth(text, paint, lineW);

		float valueW = f ? lineW - textWidth : lineW;
		List<String[]> wrapped = new ArrayList<String[]>();

		for (String[] line : splitLabeledLines(text, paint, lineW, f)) {
			String label = line[0];
			String content = line[1];
			int mark = 0;

			for (int i = 0; i < content.length(); i++) {
				// The run from mark grows one character at a time; once it is wider than the value
				// column, everything before the current character becomes a row and the current
				// character starts the next run. Example: 12-unit glyphs in a 50-unit column give
				// rows of four characters.
				float runW = paint.measureText(content.substring(mark, i + 1));

				if (runW > valueW) {
					wrapped.add(new String[] { label, content.substring(mark, i) });
					label = "";
					mark = i;
				}
			}

			wrapped.add(new String[] { label, content.substring(mark) });
		}
		return wrapped;
	}

	// Splits each line at its first ASCII or full-width colon into label and value.
	public static List<String[]> splitLabeledLines(String text, Paint paint, float maxWidth, boolean split) {
		// A colon at position 0 does not count, and the colon stays with the label, so "Name:Bob"
		// becomes ("Name:", "Bob"). The split is dropped when the label alone is at least maxWidth
		// wide, unless maxWidth is zero or less. With split false, or without a colon, each line
		// becomes ("", line); split("\n") drops trailing empty lines.
		List<String[]> lines = new ArrayList<String[]>();
		if (!TextUtils.isEmpty(text))
			for (String raw : text.split("\n")) {
				if (split) {
					String[] pair = { "", raw };
					int firstEnglish = raw.indexOf(':');
					int firstChinese = raw.indexOf(65306);
					// When both colon kinds occur the earlier one wins; otherwise whichever was
					// found is used, a missing one being -1.
					if ((firstEnglish > 0) && (firstChinese > 0)) {
						firstEnglish = firstEnglish > firstChinese ? firstChinese
								: firstEnglish;
					} else {
						firstEnglish = firstEnglish > 0 ? firstEnglish
								: firstChinese;
					}
					if (firstEnglish > 0) {
						firstEnglish++;
						String labelPart = raw.substring(0, firstEnglish);
						if ((maxWidth <= 0.0F)
								|| (paint.measureText(labelPart) < maxWidth)) {
							pair[0] = raw.substring(0, firstEnglish);
							pair[1] = raw.substring(firstEnglish);
						}
					}
					lines.add(pair);
				} else {
					lines.add(new String[] { "", raw });
				}
			}
		return lines;
	}

	public static void applyStyleCode(char c, Paint paint) {
		// Each code switches on one attribute and r or R clears all four, so codes add up until a
		// reset: "\b\i" gives bold italic. Any other character leaves the paint unchanged.
		switch (c) {
		case 'b':
		case 'B':
			paint.setFakeBoldText(true);
			break;
		case 'i':
		case 'I':
			paint.setTextSkewX(-0.6F);
			break;
		case 's':
		case 'S':
			paint.setStrikeThruText(true);
			break;
		case 'u':
		case 'U':
			paint.setUnderlineText(true);
			break;
		case 'r':
		case 'R':
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0.0F);
			paint.setStrikeThruText(false);
			paint.setUnderlineText(false);
		}
	}

	public static boolean isStyleCode(char c) {
		return (c == 'r') || (c == 'R') || (c == 'b') || (c == 'B')
				|| (c == 'i') || (c == 'I') || (c == 's') || (c == 'S')
				|| (c == 'u') || (c == 'U');
	}

	public static float heightForRotation(float width, float height, int rot) {
		if ((rot == 90) || (rot == 270)) {
			return width;
		}
		return height;
	}

	public static float measureStyledWidth(String text, Paint paint) {
		if (text == null)
			return 0.0F;
		// Sums glyph advances while skipping style codes, like wrapText without wrapping. For an
		// italic glyph just before a reset, or last in the line, its advance is replaced by its
		// ink bounds width (plus 1 at the end). Codes are applied to the paint passed in, so it
		// leaves in the line's final style; p is a copy taken after each glyph, matching the style
		// that glyph was measured in.
		Paint p = new Paint(paint);
		int mark = 0;
		float width = 0.0F;
		float prevCharLastSkewX = 0.0F;
		char prevChar = ' ';
		float prevOne = 0.0F;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c == '\\') && (mark == 0)) {
				mark = 1;
			} else if ((mark != 0) && (isStyleCode(c))) {
				if ((prevCharLastSkewX < 0.0F) && (prevChar != ' ')
						&& ((c == 'r') || (c == 'R'))) {
					Rect bounds = new Rect();
					p.getTextBounds(prevChar + "", 0, 1, bounds);
					width -= prevOne;
					width += bounds.width();
					prevChar = ' ';
				}
				applyStyleCode(c, paint);
				mark = 0;
			} else {
				mark = 0;
				float[] lineWidths = new float[1];
				paint.getTextWidths(String.valueOf(c), lineWidths);
				prevOne = lineWidths[0];
				width += prevOne;
				prevCharLastSkewX = paint.getTextSkewX();
				p = new Paint(paint);
				prevChar = c;
			}
		}
		if ((prevCharLastSkewX < 0.0F) && (prevChar != ' ')) {
			Rect bounds = new Rect();
			paint.getTextBounds(prevChar + "", 0, 1, bounds);
			width -= prevOne;
			width += bounds.width() + 1;
		}
		return width;
	}

	public static Bitmap rotateBitmap(Bitmap src, int rotation) {
		// Rotating about the centre with createBitmap gives a bitmap sized to the rotated bounds,
		// so 90 and 270 swap width and height. The result is redrawn into a new ARGB_8888 bitmap,
		// and with rotation 0 the source is copied the same way, so the source itself is never
		// returned. Returns null for null input or when rotation runs out of memory.
		if (src == null) {
			return null;
		}
		if (rotation != 0) {
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation, src.getWidth() / 2.0F,
					src.getHeight() / 2.0F);
			Bitmap result = null;
			try {
				result = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
						src.getHeight(), matrix, true);
			} catch (OutOfMemoryError e) {
				return null;
			}
			src = Bitmap.createBitmap(result.getWidth(), result.getHeight(),
					Config.ARGB_8888);
			Paint p = new Paint();
			p.setColor(-16777216);
			Canvas canvas = new Canvas(src);
			canvas.drawBitmap(result, 0.0F, 0.0F, p);
		} else {
			Bitmap temp = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
					Config.ARGB_8888);
			Paint p = new Paint();
			p.setColor(-16777216);
			Canvas canvas = new Canvas(temp);
			canvas.drawBitmap(src, 0.0F, 0.0F, p);
			src = temp;
		}
		return src;
	}

	public static Typeface loadTypeface(String filename) {
		// Resolves the name through AssetUtils.getFontFile and loads it; any failure, including a
		// null path, gives null so createPaint can try its next candidate.
		filename = AssetUtils.getFontFile(filename, 5601);
		Typeface tf = null;
		if (filename != null) {
			try {
				tf = Typeface.createFromFile(filename);
			} catch (Throwable ignored) {
			}
		}
		return tf;
	}

	@Override
	public final int drawImageFileDithered(String filename, int x, int y, int w,
			int h, int threshold) {
		// Return codes: 1 for an empty name, 7 when the image cannot be fetched, opened or
		// decoded, 2 for other exceptions, otherwise whatever drawBitmapScaled returns.
		if (TextUtils.isEmpty(filename)) {
			return 1;
		}
		// A "://" after the first character marks a URL, which fetchImage loads on another thread;
		// anything else is opened as a local file path.
		if (filename.indexOf("://") > 0) {
			Bitmap bitmap = fetchImage(filename);
			if (bitmap == null) {
				return 7;
			}
			try {
				int err = drawBitmapScaled(bitmap, x, y, w, h, threshold);
				return err;
			} finally {
				// The downloaded bitmap is freed whether or not drawing succeeded.
				bitmap.recycle();
			}
		}
		InputStream is = null;
		try {
			is = new FileInputStream(filename);
			int err = decodeAndDraw(is, x, y, w, h, threshold);
			return err;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 7;
		} catch (Exception e) {
			e.printStackTrace();
			return 2;
		} finally {
			// decodeAndDraw leaves the stream open, so it is closed here.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final int setupPage(int width, int height, int gap, int orientation,
			int unit, String label) {
		// Unlike a direct initPage call, a successful setupPage sets emptyLabel, which changes
		// what commitPage does.
		int res = initPage(width, height, gap, orientation, unit, label);
		if (res == 0)
			emptyLabel = true;
		return res;
	}

	@Override
	public final int fillOval(int x, int y, int w, int h) {
		// checkState creates the page on first use, so drawing calls need no explicit newPage.
		int err = checkState();
		if (err != 0) {
			return err;
		}
		if ((w < 0) || (h < 0)) {
			return 1;
		}
		paint.setStyle(Style.FILL);
		canvas.drawOval(new RectF(toUnits(x), toUnits(y), toUnits(x + w),
				toUnits(y + h)), paint);
		// Puts the shared paint back to STROKE, the style createPaint gives it.
		paint.setStyle(Style.STROKE);

		return 0;
	}

	@Override
	public final int drawStyledText(String text, int x, int y, int w, int h,
			int size, int style) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Style 1 bold, 2 italic, 3 bold italic, 4 underline, 8 strike-through, anything else
		// plain; the choice goes on a copy so the shared paint is untouched. The text is rendered
		// glyph by glyph into an off-screen bitmap, honouring inline style codes, and then placed
		// by drawBitmapAligned.
		Paint p = new Paint(paint);
		switch (style) {
		default:
			p.setFakeBoldText(false);
			p.setTextSkewX(0.0F);
			switch (style) {
			case 8:
				p.setStrikeThruText(true);
				p.setUnderlineText(false);
				break;
			default:
				p.setStrikeThruText(false);
				p.setUnderlineText(false);
				break;
			case 4:
				p.setStrikeThruText(false);
				p.setUnderlineText(true);
			}
			break;
		case 2:
			p.setFakeBoldText(false);
			p.setTextSkewX(-0.6F);
			p.setStrikeThruText(false);
			p.setUnderlineText(false);
			break;
		case 1:
			p.setTextSkewX(0.0F);
			p.setStrikeThruText(false);
			p.setUnderlineText(false);
			p.setFakeBoldText(true);
			break;
		case 3:
			p.setStrikeThruText(false);
			p.setUnderlineText(false);
			p.setFakeBoldText(true);
			p.setTextSkewX(-0.6F);
		}
		if ((text == null) || (w < 0) || (h < 0) || (size < 0)) {
			return 1;
		}
		// Whitespace-only text counts as success with nothing drawn.
		if ((text.trim() == null) || (text.trim().equalsIgnoreCase(""))) {
			return 0;
		}
		// A size of zero takes the box height as the font size.
		if (size <= 0) {
			if (h <= 0) {
				return 1;
			}
			size = h;
		}

		if ((toUnits(w) < 0.0F) || (toUnits(h) < 0.0F)
				|| (toUnits(size) < 0.0F)) {
			return 1;
		}
		float fsize = toUnits(size);

		if (fsize <= 0.0F) {
			if (toUnits(h) <= 0.0F) {
				return 1;
			}
			fsize = toUnits(h);
		}

		float tempWidth = widthForRotation(toUnits(w), toUnits(h), rotation);

		float tempHeight = heightForRotation(toUnits(w), toUnits(h), rotation);

		if ((tempWidth < 0.0F) || (tempHeight < 0.0F)) {
			return 1;
		}

		p.setStyle(Style.FILL);
		p.setTextSize(fsize);

		// A box width of zero turns wrapping off.
		List<String> wrappedText = wrapText(text, tempWidth <= 0.0F ? 3.4028235E+38F : tempWidth, new Paint(p));
		if ((wrappedText == null) || (wrappedText.size() <= 0)) {
			return 2;
		}
		float width = 0.0F;
		Paint paint = new Paint(p);
		for (String execRang : wrappedText) {
			float rangeWidth = measureStyledWidth(execRang, paint);
			if (rangeWidth > width)
				width = rangeWidth;
		}
		// The bitmap is as wide as the widest styled line, capped to the box width.
		if ((tempWidth > 0.0F) && (width > tempWidth))
			width = tempWidth;
		Paint.FontMetrics fontMetric = p.getFontMetrics();
		float lineHeight = fontMetric.descent - fontMetric.ascent;
		float height = wrappedText.size() * lineHeight + 0.1F;
		if ((tempHeight > 0.0F) && (height > tempHeight))
			height = tempHeight;
		Bitmap b = createBlankBitmap(Math.round((float) Math.ceil(width)),
				Math.round((float) Math.ceil(height)), Config.ARGB_8888, 0);
		Canvas localCanvas = new Canvas(b);
		// Only whole rows that fit are drawn, plus a partial last row when the leftover height
		// exceeds the font size. Example: height 100, lineHeight 30 and font 24 give 3 rows with
		// 10 left over, so no fourth row; the count is then capped to the number of wrapped lines.
		int maxLines = (int) (height / lineHeight + (height % lineHeight > fsize ? 1
				: 0));
		maxLines = maxLines < 1 ? 1 : maxLines;
		maxLines = maxLines > wrappedText.size() ? wrappedText.size() : maxLines;
		for (int i = 0; i < maxLines; i++) {
			paint = new Paint(p);
			float rangeWidth = measureStyledWidth((String) wrappedText.get(i),
					paint);
			float xo = 0.0F;
			// hAlign 1 centres each line and 2 right-aligns it within the bitmap; a line wider
			// than the capped width starts at 0.
			if (hAlign == 1)
				xo = (width - rangeWidth) / 2.0F;
			else if (hAlign == 2)
				xo = width - rangeWidth;
			xo = xo < 0.0F ? 0.0F : xo;
			paint = new Paint(p);
			float runningWidth = 0.0F;
			char prevChar = ' ';
			float prevCharWidth = 0.0F;
			float prevCharLastSkewX = 0.0F;
			boolean isCode = false;
			String subRang = (String) wrappedText.get(i);
			for (int j = 0; j < subRang.length(); j++) {
				char c = subRang.charAt(j);
				if ((c == '\\') && (!isCode)) {
					isCode = true;
				} else if ((isCode) && (isStyleCode(c))) {
					if (prevCharLastSkewX < 0.0F && prevChar != ' '
							&& (c == 'r' || c == 'R')) {
						Rect bounds = new Rect();
						paint.getTextBounds(prevChar + "", 0, 1, bounds);
						runningWidth -= prevCharWidth;
						runningWidth += bounds.width();
						prevChar = ' ';
					}
					// Codes change p itself, so a style switched on in one line carries into the
					// following lines.
					applyStyleCode(c, p);
					isCode = false;
				} else {
					isCode = false;
					// Each glyph is drawn on its own at the running x; row i has its baseline at
					// -ascent + i × lineHeight.
					localCanvas.drawText(c + "", 0.0F + xo + runningWidth,
							0.0F - fontMetric.ascent + i * lineHeight, p);
					float[] widths = { 0.0F };
					p.getTextWidths(c + "", widths);
					prevCharWidth = widths[0];
					runningWidth += prevCharWidth;
					prevCharLastSkewX = p.getTextSkewX();
					paint = new Paint(p);
					prevChar = c;
				}
			}
		}
		drawBitmapAligned(b, toUnits(x), toUnits(y), toUnits(w), toUnits(h), p);
		return 0;
	}

	@Override
	public final int decodeAndDraw(InputStream is, int x, int y, int w, int h,
			int threshold) {
		// Returns 1 for a null stream and 7 when decoding fails or throws; the decoded bitmap is
		// recycled afterwards in every case and the stream is left open for the caller.
		if (is == null) {
			return 1;
		}
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(is);
			if (bitmap == null) {
				return 7;
			}
			int err = drawBitmapScaled(bitmap, x, y, w, h, threshold);
			return err;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bitmap != null)
				bitmap.recycle();
		}
		return 7;
	}

	@Override
	public final int drawImageStreamOffset(InputStream is, int x, int y, int w,
			int h) {
		// 192 is the default black and white cut-off for drawBitmapScaled, so streams are drawn
		// two-tone.
		return decodeAndDraw(is, x, y, w, h, 192);
	}

	@Override
	public final int getPenMode() {
		return penMode;
	}

	@Override
	public final int setHAlign(int align) {
		// 0 to 2 set the alignment; 3 only turns autoFit on and leaves hAlign unchanged; other
		// values return 1.
		switch (align) {
		case 0:
		case 1:
		case 2:
			hAlign = align;
			break;
		case 3:
			autoFit = true;
			break;
		default:
			return 1;
		}
		return 0;
	}

	@Override
	public final int drawImageStream(InputStream is, int x, int y) {
		// Zero width and height make drawBitmapScaled keep the image's own pixel size.
		return drawImageStreamOffset(is, x, y, 0, 0);
	}

	@Override
	public final int drawLineWithDashes(int x, int y, int xe, int ye, int width,
			int sg1, int sk1, int sg2, int sk2) {
		// Four entries: dash, gap, dash, gap, repeated along the line.
		return drawDashedPath(x, y, xe, ye, width, new int[] { sg1, sk1, sg2, sk2 }, 4);
	}

	@Override
	public final int drawRoundRectFrame(int x, int y, int w, int h, int rx,
			int ry, int width) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Negative sizes, radii or stroke width return 1.
		if ((width < 0) || (w < 0) || (h < 0) || (rx < 0) || (ry < 0)) {
			return 1;
		}
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(toUnits(width));
		// With penMode 1 the path is inset by half the stroke so the ink's outer edge lands on the
		// box: x 0, w 100 and width 10 give a path from 5 to 95 and ink from 0 to 100. With
		// penMode 0 the path runs from x to x + w - width. The offsets are computed in caller
		// units before toUnits.
		int o = centeredHalfWidth(width);
		int e = centeredOutsetOffset(width);

		RectF rect = new RectF(toUnits(x + o), toUnits(y + o), toUnits(w + x
				+ e), toUnits(h + y + e));

		canvas.drawRoundRect(rect, toUnits(rx), toUnits(ry), paint);

		return 0;
	}

	@Override
	public final int getRotation() {
		return rotation;
	}

	@Override
	public final int drawOvalFrame(int x, int y, int w, int h, int width) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		if ((width < 0) || (w < 0) || (h < 0)) {
			return 1;
		}
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(toUnits(width));
		// Same inset rule as drawRoundRectFrame, so in penMode 1 the oval's outer edge follows the
		// box.
		int o = centeredHalfWidth(width);
		int e = centeredOutsetOffset(width);
		canvas.drawOval(new RectF(toUnits(x + o), toUnits(y + o), toUnits(x + w
				+ e), toUnits(y + h + e)), paint);

		return 0;
	}

	@Override
	public final int drawLineFrame(int x, int y, int xe, int ye, int width) {
		int err = checkState();
		if (err != 0) {
			return err;
		}

		if (width < 0)
			return 1;

		// drawThickLine works in dots, so the coordinates and the width are converted first.
		return drawThickLine(toUnits(x), toUnits(y), toUnits(xe), toUnits(ye),
				toUnits(width));
	}

	@Override
	public final void setOption(String name, Object value) {
		if (!TextUtils.isEmpty(name)) {
			options.put(name, value);
			// Changing FONT_NAME replaces the paint with a fresh one from createPaint, which drops
			// its text size and style flags; before initPage the option is simply read when the
			// paint is first made.
			if ((paint != null) && ("FONT_NAME".equals(name)))
				paint = createPaint();
		}
	}

	public final float verticalOffset(float textHeight, float blockHeight) {
		// Offset along the text's own vertical axis. vAlign 1 centres; 2 goes to the far edge for
		// rotations 0 and 270, and 0 does so for 90 and 180, where the rotated text's top lies on
		// the far side. Example: rotation 0, vAlign 2, text 30 in a 100 box gives 70.
		// drawBitmapAligned applies it to x for 90 and 270.
		if (vAlign == 1) {
			return (blockHeight - textHeight) / 2.0F;
		}
		if (vAlign == 2) {
			if (rotation == 0 || rotation == 270) {
				return blockHeight - textHeight;
			}
			return 0.0F;
		}
		if (rotation == 90
				|| rotation == 180) {
			return blockHeight - textHeight;
		}
		return 0.0F;
	}

	public final int toDotsRounded(float units) {
		// Inverse of toUnits, rounded up: 79.92 dots at 7.992 dots per mm give 1000 hundredths of
		// a millimetre.
		if (unitMode == 1) {
			return Math.round((float) Math.ceil(units / dotsPerMm * 100.0F));
		}
		return Math.round((float) Math.ceil(units));
	}

	public final int drawThickLine(float x, float y, float xe, float ye, float width) {
		// Draws one line in dots as a stroke on the shared paint; returns 1 only for a negative
		// width.
		if (width < 0.0F) {
			return 1;
		}
		paint.setStyle(Style.STROKE);

		paint.setStrokeWidth(width);
		if (penMode != 0) {
			if (x != xe) {
				// Shift the line by half its width so that it lies on one side of the given points.
				double k = slope(x, y, xe, ye);
				float[] r = { x, y, xe, ye };
				// The shift (-k, 1) / sqrt(k² + 1) × m is perpendicular to the line and moves it
				// toward larger y; both slope branches compute that same vector.
				float m = width / 2.0F;
				if (k > 0.0D) {
					double xt = 1.0D / Math.sqrt(Math.pow(k, 2.0D) + 1.0D) * m;
					double yt = k * xt;
					r[0] = ((float) (r[0] - yt));
					r[1] = ((float) (r[1] + xt));
					r[2] = ((float) (r[2] - yt));
					r[3] = ((float) (r[3] + xt));
				} else if (k < 0.0D) {
					double xt = 1.0D / Math.sqrt(Math.pow(k, 2.0D) + 1.0D) * m;
					double yt = Math.abs(k) * xt;
					r[0] = ((float) (r[0] + yt));
					r[1] = ((float) (r[1] + xt));
					r[2] = ((float) (r[2] + yt));
					r[3] = ((float) (r[3] + xt));
				} else {
					// Horizontal case: a line at y 10 with width 4 is drawn at y 12 and covers 10
					// to 14.
					r[1] = (y + m);
					r[3] = (ye + m);
				}
				canvas.drawLine(r[0], r[1], r[2], r[3], paint);
			} else {
				// Vertical lines are drawn centred on the given points, without the shift.
				canvas.drawLine(x, y, xe, ye, paint);
			}
		} else {
			canvas.drawLine(x, y, xe, ye, paint);
		}
		return 0;
	}

	public final int centeredHalfWidth(int width) {
		// Inset for the left and top of frames: half the stroke width in penMode 1, otherwise 0;
		// integer division makes width 5 give 2.
		if (penMode != 0) {
			return width / 2;
		}
		return 0;
	}

	public final int initPage(int width, int height, int gap, int orientation,
			int unitMode, String label) {
		// Orientation 0 to 3 means quarter turns and is stored in degrees; other values fail with
		// 1, as do non-positive page sizes, a negative gap or a unit mode other than 0 or 1.
		switch (orientation) {
		case 0:
		case 1:
		case 2:
		case 3:
			orientation *= 90;
			break;
		case 90:
		case 180:
		case 270:
			break;
		default:
			return 1;
		}
		if ((width <= 0) || (height <= 0) || (gap < 0)) {
			return 1;
		}
		switch (unitMode) {
		case 1:
		case 0:
			break;
		default:
			return 1;
		}

		// The previous job's pages are recycled, unless detached, before the new state is built.
		releaseResources();

		if (host != null)
			dpi = host.getNfcInfo().dpi;
		else
			dpi = 203;

		// dotsPerMm and unitMode must be set before the toUnits calls below. Example: width 5000
		// in unit mode 1 at 203 dpi is 50 mm × 7.992 = 399.6 dots.
		this.dotsPerMm = (1F * dpi / 25.4F);
		this.unitMode = unitMode;
		pageHeight = toUnits(height);
		pageWidth = toUnits(width);
		this.orientation = orientation;
		this.label = label;
		canvas = new Canvas();
		paint = createPaint();
		// The list starts empty; newPage creates the first bitmap.
		pages = new LinkedList<Bitmap>();
		this.gap = toUnits(gap);
		initialized = true;

		return 0;
	}

	public final int drawImageFit(String filename, int x, int y, int w, int h) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Returns 1 for an empty string, a negative size or both sizes zero; a single zero side
		// takes the other, giving a square box.
		if ((TextUtils.isEmpty(filename)) || (w < 0) || (h < 0)
				|| ((w == 0) && (h == 0))) {
			return 1;
		}
		if ((w <= 0) || (h <= 0)) {
			w = Math.max(w, h);
			h = w;
		}

		float nx = toUnits(x);
		float ny = toUnits(y);
		float nw = toUnits(w);
		float nh = toUnits(h);

		// The string is not opened as a file: loadImage builds a bitmap from the BitMatrix that
		// QRCodeWriter2 returns for it, and failure gives 2.
		Bitmap bitmap = loadImage(filename);
		if (bitmap == null) {
			return 2;
		}
		float iw = bitmap.getWidth();

		nw = nw < iw ? iw : nw;
		nh = nh < iw ? iw : nh;

		// Sides snap to multiples of the bitmap width while the box is small: under 2× it draws at
		// 1×, under 2.5× at 2×, otherwise at the box size. Example: bitmap 50 and box 120 × 200
		// give 100 and 200, and the smaller, 100, becomes the square side.
		float fw = nw < iw * 2.0F ? iw : nw < iw * 2.5 ? iw * 2.0F : nw;
		float fh = nh < iw * 2.0F ? iw : nh < iw * 2.5 ? iw * 2.0F : nh;
		float f = fw < fh ? fw : fh;

		// vAlign or hAlign 2 pushes the square to the far edge and any other non-zero value
		// centres it, without the rotation-dependent swap of horizontalOffset.
		if (vAlign != 0) {
			if (vAlign == 2)
				ny += nh - f;
			else {
				ny += (nh - f) / 2.0F;
			}
		}

		if (hAlign != 0) {
			if (hAlign == 2)
				nx += nw - f;
			else {
				nx += (nw - f) / 2.0F;
			}
		}
		bitmap = rotateBitmap(bitmap, rotation);
		canvas.drawBitmap(
				bitmap,
				null,
				new RectF(nx, ny, nx + f, ny + f),
				this.paint);

		return 0;
	}

	public final int drawTextLayout(String text, int x, int y, int w, int h, int size,
			float lineSpacing, boolean testOnly, boolean wrap) {
		// Lines come from wrapLabeledText when wrap is true, otherwise from splitLabeledLines with
		// no width limit; testOnly decides whether lines are split into a label column at their
		// first colon. The text is rendered to an off-screen bitmap and placed with
		// drawBitmapAligned.
		int err = checkState();
		if (err != 0) {
			return err;
		}
		if (lineSpacing < 0.0F)
			lineSpacing = 0.0F;
		// Size zero or less takes the box height; if that is also zero the call returns 1.
		if (size <= 0)
			size = h;
		if ((TextUtils.isEmpty(text)) || (w < 0) || (h < 0) || (size <= 0)) {
			return 1;
		}
		float nx = toUnits(x);
		float ny = toUnits(y);
		float nw = toUnits(w);
		float nh = toUnits(h);
		float nsize = toUnits(size);

		float tempWidth = widthForRotation(nw, nh, rotation);
		float tempHeight = heightForRotation(nw, nh, rotation);
		paint.setStyle(Style.FILL);
		paint.setTextSize(nsize);
		float leading = 0.0F;

		Paint.FontMetrics fontMetric = this.paint.getFontMetrics();
		leading = fontMetric.descent - fontMetric.ascent;

		// lineSpacing is a fraction of the font's line height: leading 30 and spacing 0.5 give 45
		// per row.
		float lineHeight = leading + leading * lineSpacing;
		List lines = wrap ? wrapLabeledText(text, tempWidth, this.paint, testOnly)
				: splitLabeledLines(text, this.paint, 3.4028235E+38F, testOnly);
		// Shrink the font until all lines fit into the box height.
		while ((tempHeight > 0.0F) && (lines.size() * lineHeight > tempHeight)) {
			// Each step cuts the size by 5% and re-wraps, since smaller glyphs can also lower the
			// row count; a box height of zero skips shrinking. The reduced size stays on the
			// shared paint.
			nsize *= 0.95F;
			paint.setTextSize(nsize);
			fontMetric = this.paint.getFontMetrics();
			lineHeight = (fontMetric.descent - fontMetric.ascent) + (fontMetric.descent - fontMetric.ascent) * lineSpacing;
			lines = wrap ? wrapLabeledText(text, tempWidth, this.paint,
					testOnly) : splitLabeledLines(text, this.paint,
					3.4028235E+38F, testOnly);
		}

		float labelW = 0.0F;
		if (testOnly) {
			labelW = measureWrappedWidth(text, paint, tempWidth);
		}
		// Without a box width the bitmap is as wide as the widest row, label column included.
		if (tempWidth <= 0.0F) {
			for (String[] rng : (List<String[]>) lines) {
				float lineWidth = (TextUtils.isEmpty(rng[1]) ? 0.0F : paint
						.measureText(rng[1]))
						+ labelW;
				if (lineWidth > tempWidth)
					tempWidth = lineWidth;
			}
		}
		float valueW = tempWidth - labelW;
		// Bitmap height is the rows' total, capped to the box height.
		float height = (tempHeight <= 0.0F || lines.size() * lineHeight < tempHeight)
				? lineHeight * lines.size() : tempHeight;

		Bitmap bitmap = createBlankBitmap(
				Math.round((float) Math.ceil(tempWidth)),
				Math.round((float) Math.ceil(height)), Config.ARGB_8888, 0);
		Canvas canvas = new Canvas(bitmap);
		if (!wrap) {
			// Unwrapped text wider than the box is squeezed horizontally by scaling the canvas,
			// keeping the row height.
			float lw = measureColumnWidth(lines, this.paint);
			if (lw > tempWidth) {
				canvas.scale(tempWidth / lw, 1.0F);
			}
		}
		for (int i = 0; i < lines.size(); i++) {
			String[] rng = (String[]) lines.get(i);
			String label = rng[0];
			String value = rng[1];
			float labelWidth = 0.0F;
			if (!TextUtils.isEmpty(label))
				labelWidth = paint.measureText(label);
			float valueWidth = paint.measureText(value);
			float xo = 0.0F;
			float yo = 0.0F;
			float rowHeight = i * lineHeight;
			float labelOffset;
			float valueOffset;

			// With a label column, centre and right alignment apply to the label inside its column
			// and values start right after it; without labels they apply to the value across the
			// whole width. Example: hAlign 1, no labels, width 200 and value 80 give x 60.
			if (hAlign == 1) {
				if (!(labelW > 0.0F)) {
					valueOffset = (valueW - valueWidth) / 2.0F + labelW;
					labelOffset = 0.0F;
				} else {
					labelOffset = (labelW - labelWidth) / 2.0F;
					valueOffset = labelW;
				}
			} else if (hAlign == 2) {
				if (!(labelW > 0.0F)) {
					valueOffset = labelW + valueW - valueWidth;
					labelOffset = 0.0F;
				} else {
					labelOffset = labelW - labelWidth;
					valueOffset = labelW;
				}
			} else {
				valueOffset = labelW;
				labelOffset = 0.0F;
			}

			xo = labelOffset < 0.0F ? 0.0F : labelOffset;
			// yo holds the value's x offset and xo the label's; both are clamped to 0.
			yo = valueOffset < 0.0F ? 0.0F : valueOffset;

			if (!TextUtils.isEmpty(rng[0])) {
				canvas.drawText(rng[0], xo, rowHeight - fontMetric.ascent,
						this.paint);
			}
			if (!TextUtils.isEmpty(rng[1])) {
				canvas.drawText(rng[1], yo, rowHeight - fontMetric.ascent,
						this.paint);
			}
		}

		drawBitmapAligned(bitmap, nx, ny, nw, nh, paint);
		paint.setStyle(Style.STROKE);
		return 0;
	}

	@Override
	public final List getPages() {
		// Returns the page bitmaps themselves, or null when copyPagesTo refuses because the job is
		// still open or has no pages; afterwards releaseResources no longer recycles them.
		List pages = new ArrayList();
		int err = copyPagesTo(pages);
		if (err != 0) {
			return null;
		}
		return pages;
	}

	@Override
	public final int drawImageFitSafe(String filename, int x, int y, int w, int h) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// drawImageFit runs checkState again; once a page exists that second call returns 0.
		return drawImageFit(filename, x, y, w, h);
	}

	@Override
	public final int drawSimpleDashedLine(int x, int y, int xe, int ye,
			int width, int grid, int skip) {
		return drawDashedPath(x, y, xe, ye, width, new int[] { grid, skip },
				2);
	}

	@Override
	public final int setVAlign(int align) {
		// Accepts 0 to 2 and returns 1 otherwise.
		switch (align) {
		case 0:
		case 1:
		case 2:
			vAlign = align;
			break;
		default:
			return 1;
		}
		return 0;
	}

	// Loads the image on another thread and waits until it signals the result.
	public final Bitmap fetchImage(String url) {
		// Starting the thread inside the block on bmp means any notify on bmp, which needs that
		// lock, cannot run before wait() releases it. There is no timeout; on interruption the
		// current content of bmp[0], possibly null, is returned.
		Bitmap[] bmp = new Bitmap[1];
		ImageFetchThread task = new ImageFetchThread(this, url, bmp);
		try {
			synchronized (bmp) {
				task.start();
				bmp.wait();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp[0];
	}

	@Override
	public final int fillCircle(int x, int y, int d) {
		// d serves as both width and height, with the top-left corner at x, y.
		return fillOval(x, y, d, d);
	}

	@Override
	public final int drawDashedPath(int x, int y, int xe, int ye, int width,
			int[] arr, int count) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Pattern entries alternate between drawn and skipped lengths and count limits how many
		// are used; a missing pattern, a non-positive count or a negative width returns 1.
		if ((arr == null) || (arr.length <= 0) || (count <= 0) || (width < 0)) {
			return 1;
		}
		float strokeWidth = toUnits(width);

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		float startX;
		float startY;
		float stopX;
		float stopY;
		// Endpoints are ordered by x so the walk below moves right, and the slope's sign alone
		// gives the y direction.
		if (x < xe) {
			startX = toUnits(x);
			startY = toUnits(y);
			stopX = toUnits(xe);
			stopY = toUnits(ye);
		} else {
			startX = toUnits(xe);
			startY = toUnits(ye);
			stopX = toUnits(x);
			stopY = toUnits(y);
		}
		double realLength = Math.sqrt(Math.pow(startX - stopX, 2.0D)
				+ Math.pow(startY - stopY, 2.0D));
		List dashes = null;
		// Repeats the pattern until it covers the line and cuts the last piece to fit.
		label340: if ((arr.length > 0) && (count > 0) && (realLength > 0.0D)) {
			// total becomes 1 when any entry is positive; a negative entry or an all-zero pattern
			// leaves dashes null and the call returns 1.
			int total = 0;
			for (int i : arr) {
				if (i < 0) {
					break label340;
				}
				if (i > 0) {
					total = 1;
				}
			}
			if (total != 0) {
				dashes = new ArrayList();
				List<Float> temp = dashes;
				double realSum = 0.0D;
				int index = 0;
				final int c = (arr.length < count ? arr.length : count);
				while ((realSum < realLength) && (index < c)) {
					float dash = toUnits(arr[(index++)]);
					if (dash < 0.0F) {
						dashes = null;
						break label340;
					}
					realSum += dash;

					temp.add(Float.valueOf(dash));
					if (index >= c) {
						index = 0;
					}
				}
				if ((realSum > realLength) && (temp.size() > 0)) {
					float lastDash = (float) (((Float) temp.get(temp.size() - 1))
							.floatValue() - (realSum - realLength));
					lastDash = lastDash < 0.0F ? 0.0F : lastDash;
					temp.set(temp.size() - 1, Float.valueOf(lastDash));
				}
			}
		}
		if ((dashes == null) || (dashes.size() <= 0)) {
			return 1;
		}
		double k = slope(startX, startY, stopX, stopY);
		float[] p = { startX, startY, 0.0F, 0.0F };

		boolean isGrid = true;
		for (Iterator localIterator = dashes.iterator(); localIterator
				.hasNext();) {
			double length = ((Float) localIterator.next()).floatValue();
			double x0 = p[0];
			double y0 = p[1];
			double x1;
			double y1;
			// Each length is stepped along the unit direction (1, k) / sqrt(k² + 1); an infinite
			// slope is a vertical line, and positive infinity means the end lies at smaller y than
			// the start.
			if (k == Double.NEGATIVE_INFINITY) {
				y1 = y0 + length;
				x1 = x0;
			} else if (k == Double.POSITIVE_INFINITY) {
				y1 = y0 - length;
				x1 = x0;
			} else if (k >= 0.0D) {
				x1 = x0 + Math.sqrt(1.0D / (Math.pow(k, 2.0D) + 1.0D))
						* length;
				y1 = y0 + length
						* Math.sqrt(Math.pow(k, 2.0D)
								/ (Math.pow(k, 2.0D) + 1.0D));
			} else if (k < 0.0D) {
				x1 = x0 + Math.sqrt(1.0D / (Math.pow(k, 2.0D) + 1.0D))
						* length;
				y1 = y0 - length
						* Math.sqrt(Math.pow(k, 2.0D)
								/ (Math.pow(k, 2.0D) + 1.0D));
			} else {
				x1 = y1 = 0.0D;
			}
			p[2] = ((float) x1);
			p[3] = ((float) y1);
			// The first, third and later odd-numbered entries are drawn and the others are gaps;
			// each piece goes through drawThickLine, so penMode shifts it as well.
			if (isGrid) {
				err = drawThickLine(p[0], p[1], p[2], p[3], strokeWidth);
				if (err != 0) {
					return err;
				}
			}
			isGrid = !isGrid;
			p[0] = p[2];
			p[1] = p[3];
		}
		return 0;
	}

	@Override
	public final int drawImageFile(String filename, int x, int y) {
		return drawImageFileOffset(filename, x, y, 0, 0);
	}

	@Override
	public final int drawImageFileOffset(String filename, int x, int y, int w,
			int h) {
		return drawImageFileDithered(filename, x, y, w, h, 192);
	}

	@Override
	public final int setRotation(int degrees) {
		// 1, 2 and 3 are quarter turns.
		switch (degrees) {
		case 1:
		case 2:
		case 3:
			degrees *= 90;
			break;
		}

		// A value other than 0, 90, 180 or 270 after the conversion returns 1 and leaves rotation
		// unchanged.
		switch (degrees) {
		case 0:
		case 90:
		case 180:
		case 270:
			rotation = degrees;
			break;
		default:
			return 1;
		}

		return 0;
	}

	public final void drawBitmapAligned(Bitmap bitmap, float x, float y, float w,
			float h, Paint paint) {
		// Rotates the bitmap by the current rotation and offsets it inside the box (in dots) by
		// hAlign and vAlign; negative box sizes count as 0.
		if (bitmap == null) {
			return;
		}
		w = w > 0.0F ? w : 0.0F;
		h = h > 0.0F ? h : 0.0F;
		bitmap = rotateBitmap(bitmap, rotation);

		// For 90 and 270 the rotated bitmap's width runs along the text's vertical axis, so
		// verticalOffset moves x and horizontalOffset moves y. Example: rotation 0, hAlign 1,
		// bitmap 60 wide in a box of 100 gives x + 20.
		if (rotation == 90) {
			x += verticalOffset(bitmap.getWidth() + 0.0F, w);
			y += horizontalOffset(bitmap.getHeight() + 0.0F, h);
		} else if (rotation == 270) {
			x += verticalOffset(bitmap.getWidth() + 0.0F, w);
			y += horizontalOffset(bitmap.getHeight() + 0.0F, h);
		} else if (rotation == 180) {
			x += horizontalOffset(bitmap.getWidth() + 0.0F, w);
			y += verticalOffset(bitmap.getHeight() + 0.0F, h);
		} else {
			x += horizontalOffset(bitmap.getWidth() + 0.0F, w);
			y += verticalOffset(bitmap.getHeight() + 0.0F, h);
		}

		canvas.drawBitmap(bitmap, x, y, paint);
	}

	@Override
	public final int fitFontSize(String text, int x, int y, int w, int h,
			int size, float lineSpacing) {
		// Returns the size drawTextLayout would end up with, using the same 5% shrink loop with
		// wrapping and no label split on a fresh paint, so page state is untouched. Invalid input
		// returns size unchanged. The result goes back to caller units rounded up: 30 dots at
		// 7.992 dots per mm give 376.
		if ((TextUtils.isEmpty(text)) || (w < 0) || (h < 0) || (size <= 0))
			return size;
		float nw = toUnits(w);
		float nh = toUnits(h);
		float nsize = toUnits(size);

		float tempWidth = widthForRotation(nw, nh, rotation);
		float tempHeight = heightForRotation(nw, nh, rotation);
		Paint paint = createPaint();
		paint.setStyle(Style.FILL);
		paint.setTextSize(nsize);
		float leading = 0.0F;

		Paint.FontMetrics fontMetric = paint.getFontMetrics();
		leading = fontMetric.descent - fontMetric.ascent;

		float lineHeight = leading + leading * lineSpacing;
		List lines = wrapLabeledText(text, tempWidth, paint, false);
		while ((tempHeight > 0.0F) && (lines.size() * lineHeight > tempHeight)) {
			nsize *= 0.95F;
			paint.setTextSize(nsize);
			fontMetric = paint.getFontMetrics();
			lineHeight = (fontMetric.descent - fontMetric.ascent) + (fontMetric.descent - fontMetric.ascent) * lineSpacing;
			lines = wrapLabeledText(text, tempWidth, paint, false);
		}
		int fontsize = (int) (float) Math.ceil(unitMode == 1 ? nsize
				/ dotsPerMm * 100.0F : nsize);
		return fontsize;
	}

	@Override
	public final int reset() {
		// Drops all pages, recycling them unless handed out, and clears emptyLabel.
		resetState();
		return 0;
	}

	public final float horizontalOffset(float textWidth, float blockWidth) {
		// Counterpart of verticalOffset along the text's own horizontal axis: 1 centres; 2 goes to
		// the far edge for rotations 0 and 90, and 0 does so for 180 and 270.
		if (hAlign == 1) {
			return (blockWidth - textWidth) / 2.0F;
		}
		if (hAlign == 2) {
			if (rotation == 0 || rotation == 90) {
				return blockWidth - textWidth;
			}
			return 0.0F;
		}
		if ((rotation == 180)
				|| (rotation == 270)) {
			return blockWidth - textWidth;
		}
		return 0.0F;
	}

	@Override
	public final int drawTextWithIcon(String value, int format, int x, int y,
			int w, int h, int size) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Draws value as a symbol from loadImageWithFormat with a caption strip of height size
		// beside it. Returns 1 for an empty value, a non-positive box, a negative size or a box no
		// taller, in the rotated frame, than the caption; 2 when encoding fails.
		if (TextUtils.isEmpty(value) || h <= 0 || w <= 0 || size < 0) {
			return 1;
		}
		float nx = toUnits(x);
		float ny = toUnits(y);
		float nw = toUnits(w);
		float nh = toUnits(h);
		float nsize = toUnits(size);

		float th = heightForRotation(nw, nh, rotation);
		if (th <= nsize) {
			return 1;
		}
		Bitmap bitmap = loadImageWithFormat(value, format);
		if (bitmap == null) {
			return 2;
		}
		// temp is the symbol's width before rotation.
		float temp = bitmap.getWidth();
		bitmap = rotateBitmap(bitmap, rotation);
		float pl;
		if (rotation == 90
				|| rotation == 270) {
			if (nh < temp) {
				nh = temp;
			}
			if (nw < nsize + 2.0F) {
				nw = nsize + 2.0F;
			}
			// pl is the margin that centres the symbol: in a box under twice the symbol width the
			// symbol keeps its own width, otherwise it fills the box. Example: symbol 80 in box
			// 120 gives pl 20; box 200 gives pl 0.
			pl = nh < temp * 2.0F ? temp : nh;
			pl = (nh - pl) / 2.0F;
		} else {
			if (nw < temp) {
				nw = temp;
			}
			if (nh < nsize + 2.0F) {
				nh = nsize + 2.0F;
			}
			pl = nw < temp * 2.0F ? temp : nw;
			pl = (nw - pl) / 2.0F;
		}
		// rect1 holds the barcode, rect2 the text strip beside it.
		RectF rect1 = new RectF(nx, ny, nx + nw, ny + nh);
		RectF rect2 = new RectF(nx, ny, nx + nw, ny + nh);
		// Each rotation puts the caption strip on the side that is the bottom of the rotated
		// content, and the symbol's rectangle gives up that strip.
		if (rotation == 90) {
			rect1.top += pl;
			rect1.bottom -= pl;
			rect1.left += nsize;
			rect2.right = (rect2.left + nsize);
		} else if (rotation == 180) {
			rect1.left += pl;
			rect1.right -= pl;
			rect1.top += nsize;
			rect2.bottom = (rect2.top + nsize);
		} else if (rotation == 270) {
			rect1.top += pl;
			rect1.bottom -= pl;
			rect1.right -= nsize;
			rect2.left = (rect2.right - nsize);
		} else {
			rect1.left += pl;
			rect1.right -= pl;
			rect1.bottom -= nsize;
			rect2.top = (rect2.bottom - nsize);
		}

		canvas.drawBitmap(bitmap, null, rect1, paint);
		err = 0;
		if (size > 0) {
			boolean saved = autoFit;
			int oh = hAlign;
			int ov = vAlign;
			// Unless autoFit is set the caption is centred both ways; the caller's alignment is
			// restored afterwards.
			if (!saved) {
				setHAlign(1);
				setVAlign(1);
			}
			if (size > 0) {
				err = drawTextLayout(value, toDotsRounded(rect2.left),
						toDotsRounded(rect2.top),
						toDotsRounded(rect2.width()),
						toDotsRounded(rect2.height()), size, 0.0F, false,
						false);
			}
			setHAlign(oh);
			setVAlign(ov);
		}
		return err;
	}

	@Override
	public final int fillRect(int x, int y, int w, int h) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Negative sizes return 1; the paint goes back to STROKE afterwards.
		if ((w < 0) || (h < 0)) {
			return 1;
		}
		paint.setStyle(Style.FILL);
		canvas.drawRect(toUnits(x), toUnits(y), toUnits(x + w),
				toUnits(y + h), paint);
		paint.setStyle(Style.STROKE);
		return 0;
	}

	@Override
	public final int drawBitmap2(Bitmap b, int x, int y, int w, int h) {
		// Uses the default cut-off 192, so the bitmap is drawn two-tone.
		return drawBitmapScaled(b, x, y, w, h, 192);
	}

	public final int centeredOutsetOffset(int width) {
		// Offset for the right and bottom of frames: minus half the width in penMode 1, minus the
		// full width in penMode 0.
		if (penMode != 0) {
			return -(width / 2);
		}
		return -width;
	}

	@Override
	public final int drawImageFitChecked(String filename, int x, int y, int w,
			int h) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		return drawImageFit(filename, x, y, w, h);
	}

	@Override
	public final int newPage() {
		// Missing state, on first use or after finishPages or releaseResources, re-runs initPage
		// with the stored sizes converted back to caller units and clears emptyLabel.
		if ((canvas == null) || (paint == null) || (pages == null)
				|| (!initialized)) {
			int res = initPage(toDotsRounded(pageWidth),
					toDotsRounded(pageHeight), toDotsRounded(gap),
					orientation, unitMode, label);
			emptyLabel = false;
			if (res != 0) {
				return res;
			}
		}

		// A page is appended only when there is no current one; otherwise drawing continues on the
		// last page. The float sizes are truncated, so 399.6 dots make a 399-pixel bitmap.
		if ((pages.size() <= 0) || (!hasPage)) {
			Bitmap bitmap = Bitmap.createBitmap((int) pageWidth,
					(int) pageHeight, Config.ARGB_8888);
			pages.add(bitmap);
			canvas.setBitmap(bitmap);
			canvas.drawColor(backgroundColor);
			hasPage = true;
			return 0;
		}
		return 0;
	}

	public final Paint createPaint() {
		Paint paint = new Paint();
		Typeface face = null;
		// FONT_NAME without an extension gets ".ttf"; if it cannot be loaded, three fixed font
		// files are tried in turn, then Typeface.DEFAULT.
		String fontName = (String) options.get("FONT_NAME");
		if (!TextUtils.isEmpty(fontName)) {
			if (fontName.indexOf('.') < 0)
				fontName = fontName + ".ttf";
			face = loadTypeface(fontName);
		}
		if (face == null) {
			face = loadTypeface("黑体.ttf");
		}
		if (face == null) {
			face = loadTypeface("SIMHEI.ttf");
		}
		if (face == null) {
			face = loadTypeface("FONT.ttf");
		}
		paint.setTypeface(face == null ? Typeface.DEFAULT : face);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(false);
		paint.setSubpixelText(true);
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		// STROKE is the resting style; fill operations switch to FILL and back.
		paint.setStyle(Style.STROKE);
		return paint;
	}

	@Override
	public final int finishPages() {
		// With no pages the state is reset and 5 returned.
		if ((pages == null) || (pages.size() <= 0)) {
			resetState();
			return 5;
		}
		if ((initialized) && (pages != null)) {
			int angle;
			// Orientation 0 ends the job without rotating; 90 and 180 turn pages by that angle and
			// 270 by -90, the same turn. Pages are replaced in the list, and one that runs out of
			// memory stays unrotated.
			switch (orientation) {
			case 1:
			case 90:
				angle = 90;
				break;
			case 2:
			case 180:
				angle = 180;
				break;
			case 3:
			case 270:
				angle = -90;
				break;
			default:
				hasPage = false;
				initialized = false;
				emptyLabel = false;
				return 0;
			}

			for (int i = 0; i < pages.size(); i++) {
				if (pages.get(i) == null)
					continue;
				Matrix matrix = new Matrix();
				matrix.setRotate(angle, ((Bitmap) pages.get(i)).getWidth() / 2.0F, ((Bitmap) pages.get(i)).getHeight() / 2.0F);
				try {
					Bitmap bitmap = Bitmap.createBitmap((Bitmap) pages.get(i),
							0, 0, ((Bitmap) pages.get(i)).getWidth(),
							((Bitmap) pages.get(i)).getHeight(), matrix, true);
					pages.set(i, bitmap);
				} catch (OutOfMemoryError ignored) {
				}
			}

		}

		// The list itself stays, so getPages can hand it out now that initialized is false.
		hasPage = false;
		initialized = false;
		emptyLabel = false;
		return 0;
	}

	@Override
	public final int setPenMode(int mode) {
		// Only 0 and 1 are accepted; other values return 1.
		switch (mode) {
		case 0:
		case 1:
			penMode = mode;
			break;
		default:
			return 1;
		}
		return 0;
	}

	// In unit mode 1 values are hundredths of a millimetre.
	public final float toUnits(int value) {
		// Example: 1000 at 203 dpi is 10 mm × 7.992 = 79.92 dots.
		if (unitMode == 1) {
			return (float) (value / 100.0F * dotsPerMm);
		}
		return value;
	}

	@Override
	public final int commitPage() {
		// After setupPage, closing a page only clears hasPage so the next drawing call starts a
		// new bitmap; otherwise the job is finished and its pages rotated.
		if (this.emptyLabel) {
			hasPage = false;
			return 0;
		}

		return finishPages();
	}

	public final void releaseResources() {
		// Bitmaps handed out through copyPagesTo are not recycled, and pagesDetached is cleared
		// for the next job.
		if (pages != null) {
			if (!pagesDetached)
				for (Bitmap b : pages) {
					b.recycle();
				}
			pages = null;
		}
		pagesDetached = false;
		canvas = null;
		paint = null;
		hasPage = false;
		initialized = false;
	}

	@Override
	public final int drawCircleFrame(int x, int y, int d, int width) {
		// d serves as both width and height.
		return drawOvalFrame(x, y, d, d, width);
	}

	public final void resetState() {
		releaseResources();
		emptyLabel = false;
	}

	@Override
	public final int drawTextStyled(String text, int x, int y, int w, int h,
			int size, int style, float lineSpacing, boolean testOnly,
			boolean wrap) {
		// Empty or whitespace-only text returns 1 before any page is created.
		if ((TextUtils.isEmpty(text)) || (TextUtils.isEmpty(text.trim()))) {
			return 1;
		}
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Each style sets its attribute on the shared paint only around drawTextLayout and clears
		// it afterwards; style 0 adds a faint light grey shadow of radius 0.01. Styles other than
		// 0 to 4 and 8 return 1.
		switch (style) {
		case 0:
			paint.setShadowLayer(0.01F, 0.0F, 0.0F, Color.LTGRAY);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setShadowLayer(0.0F, 0.0F, 0.0F, Color.BLACK);
			return err;
		case 1:
			paint.setFakeBoldText(true);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setFakeBoldText(false);
			return err;
		case 2:
			paint.setTextSkewX(-0.6F);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setTextSkewX(0.0F);
			return err;
		case 3:
			paint.setFakeBoldText(true);
			paint.setTextSkewX(-0.6F);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0.0F);
			return err;
		case 4:
			paint.setUnderlineText(true);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setUnderlineText(false);
			return err;
		case 8:
			paint.setStrikeThruText(true);
			err = drawTextLayout(text, x, y, w, h, size, lineSpacing,
					testOnly, wrap);
			paint.setStrikeThruText(false);
			return err;
		}
		return 1;
	}

	// Threshold 257 keeps colours, 256 draws grey, any other value is a black/white cut-off.
	public final int drawBitmapScaled(Bitmap src, int x, int y, int w, int h,
			int threshold) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Returns 1 for a null bitmap, a negative size or a threshold outside 0 to 257.
		if ((src == null) || (w < 0) || (h < 0) || (threshold > 257)
				|| (threshold < 0)) {
			return 1;
		}
		float nx = toUnits(x);
		float ny = toUnits(y);
		float nw = toUnits(w);
		float nh = toUnits(h);
		if ((nw < 0.0F) || (nh < 0.0F)) {
			return 1;
		}
		float tw = widthForRotation(nw, nh, rotation);

		float th = heightForRotation(nw, nh, rotation);
		if ((tw < 0.0F) || (th < 0.0F)) {
			return 1;
		}
		// A zero box side keeps the source size; otherwise the bitmap is scaled to the box in the
		// rotated frame, rounded up, without filtering.
		float bw = tw <= 0.0F ? src.getWidth() : tw;
		float bh = th <= 0.0F ? src.getHeight() : th;
		Bitmap bitmap = Bitmap.createScaledBitmap(src,
				Math.round((float) Math.ceil(bw)),
				Math.round((float) Math.ceil(bh)), false);
		if ((bitmap == null) || (bitmap.getWidth() <= 0)
				|| (bitmap.getHeight() <= 0)) {
			return 2;
		}
		if (threshold == 257)
			drawBitmapAligned(bitmap, nx, ny, nw, nh, this.paint);
		else if (threshold == 256) {
			Paint p = new Paint();
			ColorMatrix matrix = new ColorMatrix();
			// Saturation 0 turns the colours grey while the image is copied into an RGB_565
			// bitmap.
			matrix.setSaturation(0.0F);
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			p.setColorFilter(filter);
			Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Config.RGB_565);

			new Canvas(temp).drawBitmap(bitmap, 0.0F, 0.0F, p);
			drawBitmapAligned(temp, nx, ny, nw, nh, this.paint);
		} else {

			// Conversion failure returns 2.
			bitmap = toMonochrome(bitmap, threshold);
			if (bitmap == null) {
				return 2;
			}
			drawBitmapAligned(bitmap, nx, ny, nw, nh, this.paint);
		}

		return 0;
	}

	@Override
	public final int fillRoundRect(int x, int y, int w, int h, int rx, int ry) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		// Radii are in caller units like the box and are converted with toUnits.
		if ((w < 0) || (h < 0) || (rx < 0) || (ry < 0)) {
			return 1;
		}
		paint.setStyle(Style.FILL);
		RectF rect = new RectF(toUnits(x), toUnits(y), toUnits(w + x),
				toUnits(h + y));
		canvas.drawRoundRect(rect, toUnits(rx), toUnits(ry), paint);
		paint.setStyle(Style.STROKE);
		return 0;
	}

	public final int checkState() {
		// Gateway for the drawing calls: it creates or re-initialises the page through newPage and
		// passes on its error code.
		if ((pages == null) || (pages.size() <= 0) || (!hasPage))
			return newPage();
		return 0;
	}

	@Override
	public final int getHAlign() {
		return hAlign;
	}

	public final int copyPagesTo(List outList) {
		// Returns 1 for a null list, 8 while a job is still open and 5 when there are no pages.
		// The bitmaps themselves are added and marked detached, so releaseResources leaves them
		// alone.
		if (outList == null) {
			return 1;
		}
		if (initialized) {
			return 8;
		}
		if ((pages == null) || (pages.size() <= 0)) {
			return 5;
		}
		pagesDetached = true;

		for (Bitmap bmp : pages) {
			outList.add(bmp);
		}
		return 0;
	}

	@Override
	public final void setBackgroundColor(int color) {
		// Read by newPage, so it applies to pages created after the call.
		backgroundColor = color;
	}

	public final Bitmap loadImageWithFormat(String value, int format) {
		// The format number goes through Format.fromValue and the renderer's options go to
		// OneDimensionalWriter; null when encoding yields no matrix.
		OneDimensionalWriter writer 
			= new OneDimensionalWriter(Format.fromValue(format), this.options);
		
		EncodeResult encodeResult = writer.encode(value, 0, 0);
		if (encodeResult != null) {
			BitMatrix matrix = encodeResult.matrix;
			if (matrix != null) {
				return BarcodeWriter.toBitmap(matrix);
			}
		}
		return null;
	}

	@Override
	public final int getVAlign() {
		return vAlign;
	}

	public final Bitmap loadImage(String value) {
		// Same path as loadImageWithFormat, using QRCodeWriter2 with the renderer's options.
		QRCodeWriter2 writer = new QRCodeWriter2(options);
		EncodeResult encodeResult = writer.encode(value, 0, 0);
		if (encodeResult != null) {
			BitMatrix matrix = encodeResult.matrix;
			if (matrix != null) {
				return BarcodeWriter.toBitmap(matrix);
			}
		}
		return null;
	}

	@Override
	public final int drawRectFrame(int x, int y, int w, int h, int width) {
		int err = checkState();
		if (err != 0) {
			return err;
		}
		if ((width < 0) || (w < 0) || (h < 0)) {
			return 1;
		}
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(toUnits(width));
		// Same inset rule as drawRoundRectFrame: in penMode 1, x 0, w 100 and width 10 put the
		// path from 5 to 95 so the ink covers 0 to 100.
		int o = centeredHalfWidth(width);
		int e = centeredOutsetOffset(width);

		canvas.drawRect(toUnits(x + o), toUnits(y + o), toUnits(x + w + e),
				toUnits(y + h + e), paint);
		return 0;
	}

	@Override
	public final int drawTextSimple(String text, int x, int y, int w, int h,
			int size, int format, float lineSpacing) {
		// Wraps and never splits labels; format is used as the style number.
		return drawTextStyled(text, x, y, w, h, size, format, lineSpacing,
				false, true);
	}
}
