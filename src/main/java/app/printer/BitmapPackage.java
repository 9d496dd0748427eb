/*
 * Converts an Android bitmap into a chain of printer packets for one print job. Call the
 * constructor first, then pack, which sets up the buffer and the dot history that the other
 * methods rely on. pack reads layout and printer options from a Bundle and resets the per-job
 * counters. It writes setup commands and, for most models, a placeholder frame header.
 * processBitmap then rotates and thresholds each row into packed one-bit bytes, batching blank
 * rows for feedLines and identical rows for flushLine. flushLine picks the cheapest line encoding
 * and repeatLine sends the copies, while countDots tracks dot peaks that pack finally writes back
 * into the frame header.
 */
package app.printer;

import android.graphics.Bitmap;
import android.os.Bundle;

import barcode.BarcodeWriter;
import bluetooth.BluetoothUtils;
import packet.Packet;
import packet.PacketBuffer;
import app.util.BitCounter;
import app.util.ByteHex;
import app.util.Logger;
import app.util.MutableInt;
import app.util.PrintDirection;

/**
 * Turns a bitmap into printer packets. Each line is sent raw or with one of
 * the compressed encodings (byte runs, bit runs, delta to the previous line),
 * whichever is shortest, and statistics about the result are kept.
 */
public final class BitmapPackage {

    public static Logger Log = Logger.getInstance("Bluetooth.BitmapPackage");

    /**
     * Read once when the class loads, with a default of true; each instance also needs rleEnabled
     * and a hardware flag before compression is used.
     */
    public static boolean compressionAllowed = BarcodeWriter.getBoolean(ConfigKeys.COMPRESSION, true);

    /**
     * Run lengths addressed by the low four bits of a five-bit run code; the
     * fifth bit tells whether the run is of set or changed dots.
     */
    public static short[] runLengths =
    { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 24, 36, 48, 120 };

    // --------------------------------------------------------------------------
    // Initialization
    // --------------------------------------------------------------------------

    public boolean
        rleEnabled
        , compressionEnabled
        , antiColor          // print the light pixels instead of the dark ones
        ;

    /**
     * All dot counters and statistics below are zeroed at the start of each pack call, so their
     * values cover only the most recent job.
     */
    public int
        lastLength           // used bytes of the last line
        , bufferMark         // offset of the frame header in the current buffer, patched at the end
        , lineCount          // lines in the current run of blank or identical lines
        , lineBytes          // width in bytes (default 48 = 384 dots)
        , alignment          // alignment flags, 0x200 = center, 0x400 = keep left
        , horizontalOffset
        , verticalOffset
        , flags              // cached software flags from PrinterParam
        , dpi                // cached dots-per-inch
        , printerWidth       // in dots
        , threshold          // light/dark threshold, default = 192

        // dot counts per printed line
        , dotSum             // sum of the dot history
        , maxSfDots          // largest dot count of a single line
        , maxLeDots          // largest average dot count over the history
        , minSfDots          // smallest nonzero dot count of a single line
        , totalDots          // sum of all dots printed
        , dotIndex           // next slot in the dot history

        // statistics
        , sumLines           // blank lines fed
        , sumPrints          // lines sent raw
        , sumRleCs           // lines sent as byte runs
        , sumRleXs           // lines sent as bit runs
        , sumRleDs           // lines sent as delta bit runs
        , sumRepeats         // lines sent as repeats of the line before
        , rleCsSaved         // bytes saved by byte runs
        , rleXsSaved         // bytes saved by bit runs
        , rleDsSaved         // bytes saved by delta bit runs
        ;

    /**
     * None means no job is running: processBitmap then computes rows but emits nothing. pack
     * switches to Line before the rows and back to None after the closing feed.
     */
    public PrintMode mode;

    /** Dot counts of the most recent lines, about 3 mm of paper. */
    public int[] dotHistory;

    /**
     * Passed to rotateBitmap before thresholding; pack replaces it from PRINT_DIRECTION, falling
     * back to Normal.
     */
    public PrintDirection direction;

    /**
     * Created fresh by pack; add writes to it directly, so no packet can be added before pack has
     * run.
     */
    public PacketBuffer.BufferChain buffer;

    // --------------------------------------------------------------------------
    // printer identification and configuration
    // --------------------------------------------------------------------------

    public PrinterModel.PrinterParam printerInfo;

    /**
     * Its reserved field is the same value copied into modelId; pack tests printerModel.reserved
     * directly in places where the other methods test modelId.
     */
    public BluetoothUtils.DeviceInfo printerModel;

    /**
     * The value 16 switches many commands to another form: chunked 255-line feeds, a four-byte
     * line-count packet, no frame header, end packet 12 and a repeat limit of 191.
     */
    public short modelId;

    // margins in dots
    public int leftMargin, rightMargin, topMargin, bottomMargin;

    // --------------------------------------------------------------------------
    // line buffers
    // --------------------------------------------------------------------------

    /**
     * The line waiting to be sent (lastLine) and the line sent before it
     * (prevLine), which the delta encoding compares against.
     */
    public byte[] lastLine, prevLine;

    /**
     * Byte length of prevLine. feedLines resets both, so the first row after a feed is compared
     * with nothing: every set dot counts as a change and prevLine is never read.
     */
    public int prevLength;

    // takes snapshot of the printer parameters
    public BitmapPackage(final BluetoothUtils.DeviceInfo device, final PrinterModel.PrinterParam param) {
        // Compression needs three things: the packet marker check, the config switch, and bit 0x10
        // of the hardware flags tested below.
        rleEnabled = Packet.hasDefaultMarker();
        compressionEnabled = compressionAllowed && rleEnabled;
        lineBytes = 48;
        direction = PrintDirection.Normal;
        threshold = 192;
        printerModel = device;
        printerInfo = param;
        modelId = device.reserved;
        flags = param.softwareFlags;
        dpi = param.printerDPI;
        printerWidth = param.printerWidth;
        if ((param.hardwareFlags & 0x10) == 0)
            compressionEnabled = false;

        // The instance stays idle until pack sets up a job.
        mode = PrintMode.None;
    }

    /**
     * Returns null both before pack has run and when nothing was added, so callers test one case
     * rather than two.
     */
    public final PacketBuffer.BufferChain getBuffer() {
        PacketBuffer.BufferChain chain = buffer;
        if (chain != null && !chain.isEmpty()) {
            return buffer;
        }
        return null;
    }

    public final void addByteCommand(byte command, byte value) {
        add(new Packet(command, value));
    }

    /**
     * The extended flag is passed through to the Packet constructor unchanged.
     */
    public final void addShortCommand(byte command, short value, boolean extended) {
        add(new Packet(command, value, extended));
    }

    // sends a command carrying count five-bit run codes
    public final void addRunCodes(byte command, byte[] codes, int count) {
        // A zero or negative count sends no packet at all.
        if (count <= 0) {
            return;
        }
        // Codes are packed five bits each and rounded up to whole bytes, e.g. 7 codes = 35 bits,
        // (35 + 7) / 8 = 5 bytes.
        int length = (count * 5 + 7) / 8;
        // Eight spare bytes hold the start marker, the command and the length field ahead of the
        // payload.
        byte[] data = new byte[length + 8];
        data[0] = Packet.startMarker;
        data[1] = command;
        // The length field carries the number of codes, not bytes; the returned offset is where
        // the payload starts.
        int offset = Packet.writeLengthInt(data, 2, count);
        ByteHex.copyBytesRange(data, offset, codes, 0, length);
        // Trims the scratch array to the bytes actually filled.
        add(Packet.copyOf(data, offset + length));
    }

    public final void feedLines(int lines) {
        if (lines <= 0) {
            return;
        }
        // Fed lines enter the dot history as zero-dot lines, so the rolling average falls across
        // paper gaps.
        countDots(0, lines);
        sumLines += lines;
        if (modelId != 16) {
            // Counts are sent as count minus one, so 16383 stands for 16384 lines. For example,
            // 20000 lines gives one 16384-line packet, and the remaining 3616 are sent as 3615
            // because they exceed 255.
            for (; lines > 16383; lines -= 16384) {
                addShortCommand((byte) 34, (short) 16383, true);
            }
            if (lines > 0) {
                // With rleEnabled, short feeds use a three-byte packet that carries the literal
                // line count.
                if (rleEnabled && lines <= 255) {
                    add(Packet.of((byte) 27, (byte) 74, (byte) lines));
                } else {
                    addShortCommand((byte) 34, (short) (lines - 1), true);
                }
            }
        } else {
            // Model 16 feeds at most 255 lines per packet, where (byte) -1 is 255 unsigned; 600
            // lines go out as 255, 255 and 90.
            for (; lines >= 255; lines -= 255) {
                add(Packet.of((byte) 27, (byte) 74, (byte) -1));
            }
            if (lines > 0) {
                add(Packet.of((byte) 27, (byte) 74, (byte) lines));
            }
        }
        // Clearing the reference row stops the delta encoding from comparing a row with one
        // printed before the gap.
        prevLine = null;
        prevLength = 0;
    }

    public final void countDots(int dots, int lines) {
        // When dots sets a new maximum, that branch is taken. Otherwise a nonzero count can lower
        // minSfDots, where zero means no minimum has been seen yet.
        if (maxSfDots < dots) {
            maxSfDots = dots;
        } else if (dots > 0) {
            if (minSfDots == 0 || minSfDots > dots) {
                minSfDots = dots;
            }
        }
        // Every one of the lines carries the same dot count, so the job total grows by dots times
        // lines.
        int added = dots * lines;
        totalDots += added;
        // When a batch covers the whole window, every slot gets the same value and the window
        // average equals dots. For example, 30 lines of 10 dots in a 24-slot history give dotSum =
        // 240.
        if (lines >= dotHistory.length) {
            for (int index = 0; index < dotHistory.length; index++) {
                dotHistory[index] = dots;
            }
            dotSum = dotHistory.length * dots;
            if (maxLeDots < dots) {
                maxLeDots = dots;
            }
            return;
        }
        // Adds the batch total first, then subtracts each slot as it is overwritten. This keeps
        // dotSum equal to the sum of the slots while dotIndex wraps around the ring.
        dotSum += added;
        for (int line = 0; line < lines; line++) {
            dotSum -= dotHistory[dotIndex];
            dotHistory[dotIndex] = dots;
            if (++dotIndex >= dotHistory.length) {
                dotIndex = 0;
            }
        }
        // Averages over the full window, empty slots included. Three 48-dot lines after blank ones
        // in 24 slots give 144 / 24 = 6.
        int average = dotSum / dotHistory.length;
        if (maxLeDots < average) {
            maxLeDots = average;
        }
    }

    public final void add(Packet packet) {
        buffer.addPacket(packet);
    }

    public final boolean processBitmap(Bitmap bitmap) {
        // Returns false before touching any state when there is no image.
        if (bitmap == null) {
            return false;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Rotates first, then forces ARGB_8888 so that getPixels returns packed colour ints that
        // toGray can read.
        Bitmap rotated = BarcodeWriter.rotateBitmap(bitmap, direction);
        Bitmap converted = BarcodeWriter.convertConfig(rotated, config);
        // Recycles the intermediate rotated copy only when it is neither the caller's bitmap nor
        // the converted result still in use.
        if (rotated != null && rotated != bitmap && rotated != converted) {
            rotated.recycle();
        }
        if (converted == null) {
            return false;
        }
        int width = converted.getWidth();
        int height = converted.getHeight();
        int[] pixels = new int[width * height];
        converted.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are already copied into the array, so the converted bitmap can be released
        // unless it is the caller's own.
        if (converted != bitmap) {
            converted.recycle();
        }
        // The full line is the image width plus both margins; any excess over printerWidth must be
        // cut away.
        int left = leftMargin;
        int lineWidth = width + left + rightMargin;
        int maxWidth = printerWidth;
        int overflow = lineWidth - maxWidth;
        int skip;
        int count;
        // Center alignment cuts half of the excess from the left, keep-left cuts none there, and
        // otherwise the whole excess shifts the image left. Example: width 400 at 384 dots,
        // centered, no margins gives overflow 8, skip 8 pixels, left 0, count 384.
        if (overflow > 0) {
            if ((alignment & 0x200) != 0) {
                overflow /= 2;
            } else if ((alignment & 0x400) != 0) {
                overflow = 0;
            }
            left = left - overflow + horizontalOffset;
            if (left >= 0) {
                skip = 0;
            } else {
                skip = -left;
                left = 0;
            }
            count = Math.min(maxWidth - left, width - skip);
            // The line is capped at the printer width when the image overflows.
            lineWidth = maxWidth;
        } else {
            // A positive offset moves the image right and drops that many pixels from its right
            // end. A negative offset skips leading pixels, e.g. offset -10 on width 100 gives skip
            // 10, count 90.
            int offset = horizontalOffset;
            if (offset >= 0) {
                left += offset;
                count = width - offset;
                skip = 0;
            } else {
                skip = -offset;
                count = offset + width;
            }
        }
        // Adding 7 before the division rounds up to whole bytes: 384 dots give 48 bytes and 385
        // give 49.
        lineWidth += 7;
        addShortCommand((byte) 39, (short) (lineBytes = lineWidth / 8), true);
        // A negative vertical offset removes that many top rows from the total; positive offsets
        // were already moved into topMargin by pack. Height 100, margins 8 and 8, offset -5 gives
        // 111 lines.
        int lines = Math.min(verticalOffset, 0) + height + topMargin + bottomMargin;
        if (modelId != 16) {
            addShortCommand((byte) 38, (short) lines, true);
        } else {
            // Model 16 takes the line count as a four-byte packet with the high byte before the
            // low byte.
            add(new Packet((byte) 38, (byte) -64, (byte) (lines >>> 8), (byte) lines));
        }
        // A negative vertical offset skips that many rows at the top of the image.
        for (int y = Math.max(-verticalOffset, 0); y < height; y++) {
            int rowBytes = lineBytes;
            // Each row gets a new array because lastLine keeps a reference to it for comparison
            // and the later flush.
            byte[] row = new byte[rowBytes];
            int start = y * width + skip;
            // Dots are packed most significant bit first: dot 10 lands in byte 1 with mask 128 >>>
            // 2 = 0x20. antiColor marks pixels lighter than the threshold; otherwise pixels at or
            // below it are marked.
            if (antiColor) {
                for (int x = 0; x < count; x++) {
                    if (BarcodeWriter.toGray(pixels[start + x]) > threshold) {
                        int dot = left + x;
                        row[dot / 8] |= 128 >>> dot % 8;
                    }
                }
            } else {
                for (int x = 0; x < count; x++) {
                    if (BarcodeWriter.toGray(pixels[start + x]) <= threshold) {
                        int dot = left + x;
                        row[dot / 8] |= 128 >>> dot % 8;
                    }
                }
            }
            if (mode != PrintMode.None) {
                // length of the row without trailing blank bytes
                int length;
                // Trims trailing zero bytes; a result of -1 marks a completely blank row.
                for (length = Math.min(rowBytes, lineBytes) - 1; length >= 0 && row[length] == 0; length--) {}
                if (length >= 0) {
                    length++;
                    switch (mode) {
                        case Line:
                            // The first inked row after blank ones feeds the blank lines collected
                            // so far, top margin included, and then becomes the pending row.
                            feedLines(lineCount);
                            break;
                        case Print:
                            // A row with the same used length and the same bytes only raises the
                            // repeat count and keeps the earlier array as the pending row.
                            if (lastLength == length) {
                                byte[] last = lastLine;
                                if (length > 0 && length <= last.length && length <= rowBytes) {
                                    int index = 0;
                                    while (index < length && last[index] == row[index]) {
                                        index++;
                                    }
                                    if (index >= length) {
                                        lineCount++;
                                        continue;
                                    }
                                }
                            }
                            // A different row sends the pending row with all its repeats before
                            // replacing it.
                            flushLine();
                            break;
                        default:
                            continue;
                    }
                    lastLine = row;
                    lastLength = length;
                    lineCount = 1;
                    mode = PrintMode.Print;
                } else {
                    switch (mode) {
                        case Line:
                            lineCount++;
                            break;
                        case Print:
                            // A blank row ends a printed run: the pending row is sent, and
                            // counting of blank lines starts at one.
                            flushLine();
                            lastLine = null;
                            lastLength = 0;
                            lineCount = 1;
                            mode = PrintMode.Line;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return true;
    }

    public final boolean pack(Bitmap bitmap, Bundle bundle) {
        Bundle options;
        // A null bundle behaves like an empty one, so every option takes its default.
        if (bundle == null) {
            options = new Bundle();
        } else {
            options = bundle;
        }
        Log.info("Start BitmapPackage");
        if (Log.isDebugEnabled()) {
            Log.debug(options.toString());
            Log.debug("PrinterDPI   : " + dpi);
            Log.debug("PrinterWidth : " + printerWidth);
        }
        // Each call starts a new chain, so packets from any earlier call are no longer returned.
        buffer = new PacketBuffer.BufferChain();
        antiColor = options.getBoolean("ANTI_COLOR", false);
        int leftMm = options.getInt("LEFT_MARGIN_01MM", -1);
        // Values in hundredths of a millimetre take priority and are converted through dots per
        // millimetre. 500 at 203 dpi gives 5 * 7.99 = 39.96, rounded to 40 dots. When both keys
        // are missing, -1 is clamped to 0.
        leftMargin = Math.max(0, leftMm < 0 ? options.getInt("LEFT_MARGIN_PX", -1) : Math.round(leftMm / 100.0F * (dpi / 25.4F)));
        int rightMm = options.getInt("RIGHT_MARGIN_01MM", -1);
        rightMargin = Math.max(0, rightMm < 0 ? options.getInt("RIGHT_MARGIN_PX", -1) : Math.round(rightMm / 100.0F * (dpi / 25.4F)));
        int topMm = options.getInt("TOP_MARGIN_01MM", -1);
        topMargin = Math.max(0, topMm < 0 ? options.getInt("TOP_MARGIN_PX", -1) : Math.round(topMm / 100.0F * (dpi / 25.4F)));
        int bottomMm = options.getInt("BOTTOM_MARGIN_01MM", -1);
        bottomMargin = Math.max(0, bottomMm < 0 ? options.getInt("BOTTOM_MARGIN_PX", -1) : Math.round(bottomMm / 100.0F * (dpi / 25.4F)));
        int density = options.getInt("PRINT_DENSITY", -1);
        // Density and speed are sent only when the index is below the count the printer reports.
        if (density >= 0 && density < 255 && printerInfo.darknessCount > density) {
            addByteCommand((byte) 67, (byte) density);
        }
        int speed = options.getInt("PRINT_SPEED", -1);
        if (speed >= 0 && speed < 255 && printerInfo.speedCount > speed) {
            addByteCommand((byte) 68, (byte) speed);
        }
        int gapType = options.getInt("GAP_TYPE", -1);
        // The gap type is always sent when valid, but a gap length is added only for a nonzero
        // type on models other than 16.
        if (gapType >= 0 && gapType < 255) {
            addByteCommand((byte) 66, (byte) gapType);
            if (gapType != 0 && printerModel.reserved != 16) {
                int gapLength = options.getInt("GAP_LENGTH_01MM", -1);
                if (gapLength < 0) {
                    gapLength = options.getInt("GAP_LENGTH_PX", -1);
                    if (gapLength >= 0) {
                        // Pixels are converted to hundredths of a millimetre with integer
                        // division: 80 px at 203 dpi gives 203200 / 203 = 1000.
                        gapLength = gapLength * 2540 / dpi;
                    }
                }
                if (gapLength >= 0) {
                    // Lengths above 16383 use a three-byte form with the top two bits set and a
                    // 22-bit value, clamped to 4194303 (all 22 bits set).
                    if (gapLength > 16383) {
                        int clamped = Math.min(gapLength, 4194303);
                        byte[] data = {(byte) (clamped >>> 16 | 0xc0), (byte) (clamped >>> 8), (byte) clamped};
                        add(new Packet((byte) 69, data));
                    } else {
                        addShortCommand((byte) 69, (short) gapLength, true);
                    }
                }
            }
        }
        if (printerModel.reserved != 16) {
            int motorMode = options.getInt("MOTOR_MODE", -1);
            if (motorMode >= 0 && motorMode < 255) {
                addByteCommand((byte) 71, (byte) motorMode);
            }
        }
        // When no alignment option is given, the 0x200 and 0x400 bits of the software flags are
        // used.
        alignment = options.getInt("PRINT_ALIGNMENT", flags & 0x600);
        int directionValue = options.getInt("PRINT_DIRECTION", -1);
        direction = directionValue >= 0 ? PrintDirection.fromInt(directionValue) : PrintDirection.Normal;
        Log.debug("Direction    : " + direction.toString());
        // Integer.MIN_VALUE acts as the missing marker, so negative offsets in millimetres can
        // still be given; the pixel key defaults to 0.
        int horizontalMm = options.getInt("HORIZONTAL_OFFSET_01MM", Integer.MIN_VALUE);
        horizontalOffset = horizontalMm == Integer.MIN_VALUE ? options.getInt("HORIZONTAL_OFFSET_PX", 0) : Math.round(horizontalMm / 100.0F * (dpi / 25.4F));
        Log.debug("HorOffset    : " + horizontalOffset);
        int verticalMm = options.getInt("VERTICAL_OFFSET_01MM", Integer.MIN_VALUE);
        verticalOffset = verticalMm == Integer.MIN_VALUE ? options.getInt("VERTICAL_OFFSET_PX", 0)
                : Math.round(verticalMm / 100.0F * (dpi / 25.4F));
        Log.debug("VerOffset    : " + verticalOffset);
        int imageThreshold = options.getInt("IMAGE_THRESHOLD", -1);
        // Only values from 1 to 254 are accepted; anything else, including 0 and 255, falls back
        // to 192.
        if (imageThreshold > 0 && imageThreshold < 255) {
            threshold = imageThreshold;
        } else {
            threshold = 192;
        }
        Log.debug("Threshold    : " + threshold);
        // a downward offset becomes extra top margin
        if (verticalOffset > 0) {
            topMargin += verticalOffset;
            verticalOffset = 0;
        }
        // Starting in Line mode with lineCount set to topMargin means the top margin and any
        // leading blank rows go out as one feed.
        mode = PrintMode.Line;
        lineCount = topMargin;
        prevLine = null;
        lastLine = null;
        prevLength = 0;
        lastLength = 0;
        // Sized to about 3 mm of lines: 203 dpi gives 609 / 25.4 + 0.5 = 24.48, truncated to 24
        // slots.
        dotHistory = new int[(int) (dpi * 3 / 25.4 + 0.5)];
        dotSum = 0;
        dotIndex = 0;
        maxSfDots = 0;
        maxLeDots = 0;
        minSfDots = 0;
        totalDots = 0;
        sumLines = 0;
        sumPrints = 0;
        sumRleCs = 0;
        sumRleXs = 0;
        sumRleDs = 0;
        sumRepeats = 0;
        rleCsSaved = 0;
        rleXsSaved = 0;
        rleDsSaved = 0;
        if (modelId != 16) {
            addShortCommand((byte) 32, (short) 0, false);
            // bufferMark is the offset in the tail node where the placeholder header starts. The
            // final header is built the same way, with two shorts, so it has the same encoded size
            // and can overwrite it in place.
            bufferMark = buffer.tail.size();
            byte[] frame = new byte[4];
            Packet.putShort(frame, 0, (short) 16384);
            Packet.putShort(frame, 2, (short) 16384);
            add(new Packet((byte) 37, frame));
        }
        // On failure the buffer keeps the setup packets already added, and false is returned.
        if (!processBitmap(bitmap)) {
            return false;
        }
        int remaining;
        // Trailing blank rows and the bottom margin are fed together. A pending printed row is
        // sent first, and then only the margin is fed.
        switch (mode) {
            case Line:
                remaining = lineCount + bottomMargin;
                break;
            case Print:
                flushLine();
                remaining = bottomMargin;
                break;
            default:
                return false;
        }
        feedLines(remaining);
        mode = PrintMode.None;
        Packet end;
        if (modelId != 16) {
            // rewrite the frame header with the measured dot counts
            byte[] frame = new byte[4];
            // Peaks are stored with the same 16384 offset as the placeholder, e.g. maxSfDots 200
            // is written as 16584.
            Packet.putShort(frame, 0, (short) (maxSfDots + 16384));
            Packet.putShort(frame, 2, (short) (maxLeDots + 16384));
            byte[] header = new Packet((byte) 37, frame).encode();
            ByteHex.copyBytes(buffer.tail.data, bufferMark, header);
            // Most models close the job with packet 40; model 16 uses packet 12.
            end = new Packet((byte) 40);
        } else {
            end = Packet.of((byte) 12);
        }
        add(end);
        // Every encoding sum counts a line together with all its repeats, so fed lines plus these
        // sums give every line of the job; sumRepeats is already included in them.
        int imageLines = sumLines + (sumPrints + sumRleCs + sumRleXs + sumRleDs);
        if (Log.isDebugEnabled()) {
            if (antiColor) {
                Log.debug("Anti  Color  : YES");
            }
            Log.debug("Line  Bytes  : " + lineBytes);
            Log.debug("Image Lines  : " + imageLines);
            Log.debug("Buffer Count : " + buffer.countNodes());
            Log.debug(" MaxSfDots   : " + maxSfDots);
            Log.debug(" MaxLEDots   : " + maxLeDots);
            Log.debug(" MinSfDots   : " + minSfDots);
            Log.debug(" TotalDots   : " + totalDots);
            Log.debug(" =============");
            Log.debug(" SumLines    : " + sumLines);
            Log.debug(" SumPrints   : " + sumPrints);
            if (rleEnabled) {
                Log.debug(" SumRLECs    : " + sumRleCs);
                Log.debug(" SumRLEXs    : " + sumRleXs);
                Log.debug(" SumRLEDs    : " + sumRleDs);
                Log.debug(" SumRepeats  : " + sumRepeats);
                Log.debug(" =============");
                Log.debug(" RLECSaved   : " + rleCsSaved);
                Log.debug(" RLEXSaved   : " + rleXsSaved);
                Log.debug(" RLEDSaved   : " + rleDsSaved);
            }
        }
        Log.info(" Total Bytes : " + buffer.totalBytes());
        // The raw size is bytes per line times lines, and the percentage compares the encoded
        // total against it.
        int imageBytes = lineBytes * imageLines;
        Log.info(" Image Bytes : " + imageBytes);
        Log.info(String.format("    Percent  : %.2f%%", buffer.totalBytes() * 100.0 / imageBytes));
        Log.info("End   BitmapPackage");
        return true;
    }

    // appends a run of count equal bytes; false when the line would not get shorter
    public final boolean encodeByteRun(byte[] out, MutableInt position, byte value, int count) {
        // A byte with its top two bits set is a count prefix (0xC0 | count) followed by the value.
        // Runs of 63 or more go out as 0xFF chunks: 130 zero bytes give FF 00, FF 00, C4 00.
        // position is shared across calls as the write offset.
        for (; count >= 63; count -= 63) {
            int pos = position.value;
            // Running past lineBytes means this form would be no shorter than the raw line, so the
            // caller abandons it.
            if (pos + 2 > lineBytes) {
                return false;
            }
            out[pos] = -1;
            out[pos + 1] = value;
            position.value = pos + 2;
        }
        if (count != 1) {
            if (count != 2) {
                if (count > 0) {
                    int pos = position.value;
                    if (pos + 2 > lineBytes) {
                        return false;
                    }
                    out[pos] = (byte) (count | 0xc0);
                    out[pos + 1] = value;
                    position.value = pos + 2;
                }
            } else {
                int pos = position.value;
                if (pos + 2 > lineBytes) {
                    return false;
                }
                // A pair whose value is above 192 uses prefix 0xC2 so it cannot be read as a
                // prefix; smaller values are simply written twice.
                if ((value & 0xff) > 192) {
                    out[pos] = -62;
                    out[pos + 1] = value;
                } else {
                    out[pos] = value;
                    out[pos + 1] = value;
                }
                position.value = pos + 2;
            }
        } else if ((value & 0xff) > 192) {
            int pos = position.value;
            if (pos + 2 > lineBytes) {
                return false;
            }
            out[pos] = -63;
            out[pos + 1] = value;
            position.value = pos + 2;
        } else {
            int pos = position.value;
            if (pos + 1 > lineBytes) {
                return false;
            }
            position.value = pos + 1;
            out[pos] = value;
        }
        return true;
    }

    // appends five-bit codes for a run of length dots; position counts codes
    public final boolean encodeBitRun(byte[] out, MutableInt position, boolean ones, int length) {
        // A zero-length run writes nothing, e.g. the clear run before a line whose first dot is
        // set.
        if (length <= 0) {
            return true;
        }
        // position counts codes, so the byte offset is the bit position divided by eight.
        int offset = position.value * 5 / 8;
        int index = runLengths.length - 1;
        // Runs are split greedily from the largest table entry down: 50 dots become 48 (index 14)
        // plus 2 (index 1), two codes. Bit 4 of each code carries the ones flag.
        while (length > 0) {
            short run = runLengths[index];
            if (length >= run) {
                length -= run;
                int code = (ones ? 16 : 0) | index;
                int codes = position.value + 1;
                position.value = codes;
                // Fails once the codes would take more bits than a raw line has.
                if (codes * 5 > lineBytes << 3) {
                    return false;
                }
                // codes now counts the code just added, so codes % 8 picks its slot among eight
                // codes packed into five bytes, most significant bit first. Case 1 fills bits 7..3
                // of a new byte. The bits are ORed, so the output array must start zeroed.
                switch (codes % 8) {
                    case 0:
                        out[offset] = (byte) (code | out[offset]);
                        offset++;
                        break;
                    case 1:
                        out[offset] |= code << 3;
                        break;
                    case 2:
                        out[offset] |= code >>> 2;
                        out[offset + 1] |= (code & 3) << 6;
                        offset++;
                        break;
                    case 3:
                        out[offset] |= code << 1;
                        break;
                    case 4:
                        out[offset] |= code >>> 4;
                        out[offset + 1] |= (code & 0xf) << 4;
                        offset++;
                        break;
                    case 5:
                        out[offset] |= code >>> 1;
                        out[offset + 1] |= (code & 1) << 7;
                        offset++;
                        break;
                    case 6:
                        out[offset] |= code << 2;
                        break;
                    case 7:
                        out[offset] |= code >>> 3;
                        out[offset + 1] |= (code & 7) << 5;
                        offset++;
                        break;
                    default:
                        break;
                }
                continue;
            }
            index--;
        }
        return true;
    }

    // sends the pending line lineCount times in the shortest available form
    public final void flushLine() {
        int lines = this.lineCount;
        // Nothing is pending, e.g. after a job whose first row is blank.
        if (lines <= 0) {
            return;
        }
        byte[] line = this.lastLine;
        int start = 0;
        // Leading zero bytes are skipped, and raw packets carry that start offset instead.
        while (start < lastLength && line[start] == 0) {
            start++;
        }
        int length = lastLength - start;
        int dots = 0;
        for (int index = start; index < lastLength; index++) {
            dots += BitCounter.count(line[index]);
        }
        countDots(dots, lines);
        // Compression is tried only after a raw line has been sent in this job, so the job's first
        // flushed line always goes uncompressed.
        if (compressionEnabled && sumPrints > 0) {
            // runs of equal bytes
            byte[] rleData;
            int rleSize = 0;
            // Software flag bits choose the encodings to try: 0x80 byte runs, 0x10 bit runs and
            // 0x40 delta runs. A size of 0 means not tried or did not fit.
            if ((flags & 0x80) != 0) {
                // Four spare bytes give room beyond the lineBytes limit checked during encoding.
                rleData = new byte[lineBytes + 4];
                int used = lastLength;
                if (used > 0) {
                    MutableInt position = new MutableInt();
                    byte value = line[0];
                    int run = 1;
                    boolean fits = true;
                    for (int index = 1; index < used; index++) {
                        if (line[index] == value) {
                            run++;
                        } else {
                            if (!encodeByteRun(rleData, position, value, run)) {
                                fits = false;
                                break;
                            }
                            value = line[index];
                            run = 1;
                        }
                    }
                    if (fits && encodeByteRun(rleData, position, value, run)) {
                        rleSize = position.value;
                    }
                }
            } else {
                rleData = null;
            }
            // runs of set and clear dots
            byte[] bitData;
            int bitSize = 0;
            if ((0x10 & flags) != 0) {
                bitData = new byte[lineBytes + 4];
                int used = lastLength;
                if (used > 0) {
                    MutableInt position = new MutableInt();
                    int run = 0;
                    boolean inOnes = false;
                    boolean fits = true;
                    scan:
                    for (int index = 0; index < used; index++) {
                        for (int mask = 128; mask != 0; mask >>>= 1) {
                            if ((line[index] & mask) != 0) {
                                if (!inOnes) {
                                    if (!encodeBitRun(bitData, position, false, run)) {
                                        fits = false;
                                        break scan;
                                    }
                                    run = 1;
                                    inOnes = true;
                                } else {
                                    run++;
                                }
                            } else if (inOnes) {
                                if (!encodeBitRun(bitData, position, true, run)) {
                                    fits = false;
                                    break scan;
                                }
                                inOnes = false;
                                run = 1;
                            } else {
                                run++;
                            }
                        }
                    }
                    // A trailing clear run is never emitted; only a trailing set run is closed
                    // here.
                    if (fits && (!inOnes || encodeBitRun(bitData, position, true, run))) {
                        bitSize = position.value;
                    }
                }
            } else {
                bitData = null;
            }
            // runs of dots changed against the previous line
            byte[] deltaData;
            int deltaSize = 0;
            if ((flags & 0x40) != 0) {
                deltaData = new byte[lineBytes + 4];
                // Runs alternate between unchanged (flag false) and changed (flag true) dots,
                // compared with the row sent before.
                byte[] previous = this.prevLine;
                int previousLength = this.prevLength;
                int used = lastLength;
                MutableInt position = new MutableInt();
                int common = Math.min(previousLength, used);
                int run = 0;
                boolean inChanges = false;
                boolean fits = true;
                int index = 0;
                delta:
                {
                    for (; index < common; index++) {
                        for (int mask = 128; mask != 0; mask >>>= 1) {
                            if ((line[index] & mask) != (previous[index] & mask)) {
                                if (!inChanges) {
                                    if (!encodeBitRun(deltaData, position, false, run)) {
                                        fits = false;
                                        break delta;
                                    }
                                    run = 1;
                                    inChanges = true;
                                } else {
                                    run++;
                                }
                            } else if (inChanges) {
                                if (!encodeBitRun(deltaData, position, true, run)) {
                                    fits = false;
                                    break delta;
                                }
                                run = 1;
                                inChanges = false;
                            } else {
                                run++;
                            }
                        }
                    }
                    // Past the shorter line, dots are compared with nothing. When the current row
                    // is longer its own set dots count as changes; when it is shorter, the
                    // previous row's set dots do.
                    if (previousLength != used) {
                        // the rest of the longer line differs from nothing
                        if (previousLength < used) {
                            previousLength = used;
                            previous = line;
                        }
                        for (; index < previousLength; index++) {
                            for (int mask = 128; mask != 0; mask >>>= 1) {
                                if ((previous[index] & mask) != 0) {
                                    if (!inChanges) {
                                        if (!encodeBitRun(deltaData, position, false, run)) {
                                            fits = false;
                                            break delta;
                                        }
                                        run = 1;
                                        inChanges = true;
                                    } else {
                                        run++;
                                    }
                                } else if (inChanges) {
                                    if (!encodeBitRun(deltaData, position, true, run)) {
                                        fits = false;
                                        break delta;
                                    }
                                    run = 1;
                                    inChanges = false;
                                } else {
                                    run++;
                                }
                            }
                        }
                    }
                }
                // As with bit runs, a trailing unchanged run is not emitted.
                if (fits && (!inChanges || encodeBitRun(deltaData, position, true, run))) {
                    deltaSize = position.value;
                }
            } else {
                deltaData = null;
            }
            // The raw header grows by one byte when the start offset is 192 or more, and again
            // when the length is. For example, start 2 and length 40 cost 3 + 1 + 40 = 44.
            int rawCost = (start >= 192 ? 4 : 3) + (length >= 192 ? 2 : 1) + length;
            int rleBytes;
            int rleHeader;
            if (rleSize <= 0) {
                // Lines that could not be encoded cost lineBytes + 100, which always exceeds the
                // largest raw cost of lineBytes + 6, so they are never chosen.
                rleBytes = lineBytes;
                rleHeader = 100;
            } else {
                rleBytes = rleSize;
                rleHeader = rleSize >= 192 ? 4 : 3;
            }
            int rleCost = rleBytes + rleHeader;
            int bitBytes;
            int bitHeader;
            if (bitSize <= 0) {
                bitBytes = lineBytes;
                bitHeader = 100;
            } else {
                // The code count is turned into whole bytes, five bits per code.
                bitBytes = (bitSize * 5 + 7) / 8;
                bitHeader = bitSize >= 192 ? 4 : 3;
            }
            int bitCost = bitBytes + bitHeader;
            int deltaBytes;
            int deltaHeader;
            if (deltaSize <= 0) {
                deltaBytes = lineBytes;
                deltaHeader = 100;
            } else {
                deltaBytes = (deltaSize * 5 + 7) / 8;
                if (deltaSize >= 192) {
                    deltaHeader = 4;
                } else {
                    deltaHeader = 3;
                }
            }
            int deltaCost = deltaBytes + deltaHeader;
            // Each encoding must be strictly cheaper than raw; ties go to byte runs, then bit
            // runs, then delta. With raw 44, byte runs 20 and bit runs 12, bit runs win.
            if (rleCost < rawCost && rleCost <= bitCost && rleCost <= deltaCost) {
                sumRleCs += lines;
                rleCsSaved += rawCost - rleCost;
                if (rleSize > 0) {
                    byte[] data = new byte[rleSize + 8];
                    data[0] = Packet.startMarker;
                    data[1] = 41;
                    // Byte-run packets carry their byte count, while bit and delta packets carry
                    // the number of codes.
                    int offset = Packet.writeLengthInt(data, 2, rleSize);
                    ByteHex.copyBytesRange(data, offset, rleData, 0, rleSize);
                    add(Packet.copyOf(data, offset + rleSize));
                }
            } else if (bitCost < rawCost && bitCost <= deltaCost) {
                sumRleXs += lines;
                rleXsSaved += rawCost - bitCost;
                addRunCodes((byte) 44, bitData, bitSize);
            } else if (deltaCost < rawCost) {
                sumRleDs += lines;
                rleDsSaved += rawCost - deltaCost;
                addRunCodes((byte) 45, deltaData, deltaSize);
            } else {
                sumPrints += lines;
                // Raw packet 43 carries the start offset, the length and the bytes from start to
                // the end of the used part.
                byte[] data = new byte[length + 6];
                data[0] = Packet.startMarker;
                data[1] = 43;
                int offset = Packet.writeLengthInt(data, Packet.writeLengthInt(data, 2, start), length);
                ByteHex.copyBytesRange(data, offset, line, start, lastLength);
                add(Packet.copyOf(data, offset + length));
            }
            // After one copy is sent in any of these forms, the remaining copies go out as repeat
            // packets.
            repeatLine(lines - 1);
        } else {
            sumPrints += lines;
            if (modelId != 16) {
                byte[] header = new byte[4];
                int countEnd = Packet.putShort(header, 0, (short) 16383);
                short offset = (short) start;
                int headerEnd = Packet.putShort(header, countEnd, offset);
                // A single packet carries the row and its count minus one: 20000 lines give one
                // packet of 16384 and one with 3615 for the remaining 3616.
                for (; lines > 16383; lines -= 16384) {
                    add(new Packet((byte) 33, header, 0, headerEnd, line, start, lastLength));
                }
                if (lines > 0) {
                    lines--;
                    int end = Packet.putShort(header, Packet.putShort(header, 0, (short) lines), offset);
                    add(new Packet((byte) 33, header, 0, end, line, start, lastLength));
                }
            } else {
                byte[] data = new byte[length + 6];
                data[0] = Packet.startMarker;
                data[1] = 43;
                int offset = Packet.writeLengthInt(data, Packet.writeLengthInt(data, 2, start), length);
                ByteHex.copyBytesRange(data, offset, line, start, lastLength);
                add(Packet.copyOf(data, offset + length));
                repeatLine(lines - 1);
            }
        }
        // The line just sent becomes the reference for the next delta encoding, on every path
        // through this method.
        this.prevLine = this.lastLine;
        this.prevLength = this.lastLength;
    }

    // repeats the last sent line count more times
    public final void repeatLine(int count) {
        // Each packet holds count minus one in two bytes, up to 16383, or 191 for model 16. For
        // example, 400 repeats on model 16 give 191, 191 and 15, that is 192 + 192 + 16.
        if (count > 0) {
            sumRepeats += count;
            byte[] data = {Packet.startMarker, 46, 0, 0};
            int maxCount;
            if (modelId != 16) {
                maxCount = 16383;
            } else {
                maxCount = 191;
            }
            for (; count > maxCount; count -= maxCount + 1) {
                Packet.putShort(data, 2, (short) maxCount);
                add(Packet.of(data));
            }
            if (count > 0) {
                add(Packet.copyOf(data, Packet.putShort(data, 2, (short) (count - 1))));
            }
        }
    }

    @Override
    public final String toString() {
        // Reports node count and total bytes only when packets exist; otherwise, as in getBuffer,
        // the package is treated as empty.
        PacketBuffer.BufferChain chain = buffer;
        if (chain != null && !chain.isEmpty()) {
            return "Bitmap Buffer Count : " + buffer.countNodes() + ", Total Bytes : " + buffer.totalBytes();
        }
        return "Empty Bitmap Package";
    }

    /**
     * Row state of a job. Line counts blank rows in lineCount, and Print holds lastLine with
     * lineCount identical copies waiting to be sent.
     */
    public enum PrintMode {
        None,
        Line,
        Print
    }
}
