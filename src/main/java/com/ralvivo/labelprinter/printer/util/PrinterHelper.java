/*
 * Builds the byte commands for a Bluetooth label printer and sends them through the shared
 * BluetoothSdkManager instance. Every setter packs its arguments into one byte array and writes
 * it. The two queries clear the receive buffer, write the command and wait for the reply. To print
 * a bitmap, the caller passes it to getBitmapData_Y, then getByteArray, then getTargetPrintData,
 * and sends the result with WriteData. The row byte count, (width + 7) / 8, and the height must be
 * passed to getTargetPrintData unchanged.
 */
package com.ralvivo.labelprinter.printer.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralvivo.labelprinter.printer.manager.BluetoothSdkManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 标签打印机指令：经 BluetoothSdkManager 写给已连接的打印机
 * <p>
 * 指令为 ESC（0x1B）或 GS（0x1D）开头的字节串；点阵图为 GS v 0 光栅：宽（字节）与高（点）各两个
 * 字节（低位在前），其后逐行数据，每字节 8 点、高位在左、1 为黑。查询的应答在 500 ms 内读取。
 */
public class PrinterHelper {

    private static final int ESC = 0x1B;
    private static final int GS = 0x1D;
    /**
     * How long query waits in read for the printer's answer before giving up.
     */
    private static final long REPLY_TIMEOUT_MS = 500;

    /**
     * The constructor is private because every member is static and the connection state lives in
     * the BluetoothSdkManager singleton.
     */
    private PrinterHelper() {
    }

    /** 型号查询（GS I 1），应答为型号文字 */
    public static String getRDPrinterModel() throws IOException {
        byte[] reply = query(new byte[]{GS, 'I', 1});
        // A null reply gives a null model rather than an exception, unlike the status query. The
        // reply is decoded as ASCII and trimmed, so trailing padding or line ends are dropped.
        return reply == null ? null : new String(reply, StandardCharsets.US_ASCII).trim();
    }

    /** 状态查询（GS r 1），应答首字节为状态码 0..10 */
    public static int getRDPrinterStatus() throws IOException {
        byte[] reply = query(new byte[]{GS, 'r', 1});
        // A missing or empty reply throws, so callers never see a made-up status.
        if (reply == null || reply.length == 0) {
            throw new IOException("no status reply");
        }
        // The mask reads the byte as unsigned, so a reply byte 0xFF returns 255 rather than -1.
        return reply[0] & 0xFF;
    }

    /** 纸张类型 0..4（连续纸、间隙纸、黑标纸……）：ESC p n */
    public static void setPrinterPageType(int pageType) throws IOException {
        // write keeps only the low 8 bits of each value, so pageType 300 would be sent as 44.
        write(ESC, 'p', pageType);
    }

    /** 步距：ESC J n */
    public static void setPrinterSpace(int space) throws IOException {
        write(ESC, 'J', space);
    }

    /** 走纸 n 点行：ESC d n */
    public static void setPrinterPageRun(int rows) throws IOException {
        write(ESC, 'd', rows);
    }

    /** 打印浓度 0..16：ESC N n */
    public static void setPrinterChroma(int chroma) throws IOException {
        write(ESC, 'N', chroma);
    }

    /** 走到下一张标签：GS FF */
    public static void setPrinterPageRunNext() throws IOException {
        write(GS, 0x0C);
    }

    /** 按标签定位校正后走纸：ESC FF */
    public static void setPrinterPageRunNextFix() throws IOException {
        write(ESC, 0x0C);
    }

    /** 水平偏移：flag 1 向右、0 向左，offset 点：ESC h flag offset */
    public static void setSetPrinterOffsetH(int flag, int offset) throws IOException {
        write(ESC, 'h', flag, offset);
    }

    /** 垂直偏移：flag 0 向下、1 向上，offset 点：ESC v flag offset */
    public static void setSetPrinterOffsetV(int flag, int offset) throws IOException {
        write(ESC, 'v', flag, offset);
    }

    /** 条码旋转 0..3（×90°）：ESC V n */
    public static void setSetPrinterBarCodeRotation(int rotation) throws IOException {
        write(ESC, 'V', rotation);
    }

    /** 标签宽、高（0.1 mm）、间隙（点）与边距方式：GS L 各两字节（低位在前） */
    public static void setPrinterLabelParam(int width, int height, int gap, int lrtb) throws IOException {
        // Each 16-bit value is split low byte first. For example, width 400 (0x190) is sent as
        // 0x90, 0x01. Values above 65535 lose their high bits, and lrtb is sent as a single byte.
        write(GS, 'L', width & 0xFF, (width >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF,
                gap & 0xFF, (gap >> 8) & 0xFF, lrtb & 0xFF);
    }

    /** 初始化打印机：ESC @ */
    public static void setPrinterForAndroid() throws IOException {
        write(ESC, '@');
    }

    /**
     * Sends bytes as given, with no command prefix; this is how the output of getTargetPrintData
     * reaches the printer.
     */
    public static void WriteData(byte[] data) throws IOException {
        BluetoothSdkManager.getINSTANCE().write(data);
    }

    /**
     * 位图逐行取点：灰度（亮度 Y）低于 128 且不透明为黑（1），否则为白（0）
     */
    public static byte[][] getBitmapData_Y(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The pixels are filled row by row with stride width, so pixel (x, y) sits at index y *
        // width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[][] rows = new byte[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                // Integer weights 299, 587 and 114 sum to 1000, so luminance stays in 0..255. For
                // example, pure red gives 255 * 299 / 1000 = 76, which is dark.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // A pixel prints black only if it is both opaque enough (alpha above 127) and
                // darker than 128. Transparent pixels print white whatever their colour.
                rows[y][x] = (byte) (Color.alpha(pixel) > 127 && luminance < 128 ? 1 : 0);
            }
        }
        return rows;
    }

    /**
     * 逐行打包：每 8 点一字节，高位在左，每行补足整字节
     */
    public static byte[] getByteArray(byte[][] rows) {
        // The width is taken from the first row, so every row is expected to have that length. No
        // rows give an empty result.
        int width = rows.length == 0 ? 0 : rows[0].length;
        // Rounds up to whole bytes. A width of 100 dots needs 13 bytes, and the last 4 bits of
        // each row stay 0 (white).
        int rowBytes = (width + 7) / 8;
        byte[] packed = new byte[rowBytes * rows.length];
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < width; x++) {
                if (rows[y][x] == 1) {
                    // The leftmost dot takes the high bit. For example, x = 10 lands in byte 1 of
                    // the row with mask 0x80 >> 2 = 0x20.
                    packed[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return packed;
    }

    /**
     * 光栅指令：GS v 0 0，每行字节数与行数各两字节（低位在前），其后为 height 行数据
     */
    public static byte[] getTargetPrintData(byte[] packed, int height, int rowBytes) {
        // The extra 8 bytes make room for the GS v 0 header written below.
        ByteArrayOutputStream out = new ByteArrayOutputStream(packed.length + 8);
        out.write(GS);
        out.write('v');
        out.write('0');
        out.write(0);
        // rowBytes must be the same (width + 7) / 8 that getByteArray used, or the printer will
        // split the data at the wrong row boundaries.
        out.write(rowBytes & 0xFF);
        out.write((rowBytes >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        // Copies at most rowBytes * height bytes, so extra data in packed is not sent. A shorter
        // array is copied whole.
        out.write(packed, 0, Math.min(packed.length, rowBytes * height));
        return out.toByteArray();
    }

    /**
     * Packs each int into one byte; casting keeps only the low 8 bits.
     */
    private static void write(int... command) throws IOException {
        byte[] bytes = new byte[command.length];
        for (int i = 0; i < command.length; i++) {
            bytes[i] = (byte) command[i];
        }
        BluetoothSdkManager.getINSTANCE().write(bytes);
    }

    private static byte[] query(byte[] command) throws IOException {
        BluetoothSdkManager manager = BluetoothSdkManager.getINSTANCE();
        // Clears earlier input first, so bytes left over from a previous answer are not read as
        // this command's reply.
        manager.clearReceived();
        manager.write(command);
        // The callers handle a null result, which they treat as no reply within the timeout.
        return manager.read(REPLY_TIMEOUT_MS);
    }
}
