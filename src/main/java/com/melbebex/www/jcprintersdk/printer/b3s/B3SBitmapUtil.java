/*
 * Turns an image, given either as an Android Bitmap or as a packed byte array, into printer row
 * records grouped into packets of up to 200 rows. Each row is reduced to the x positions of its
 * dark pixels, which are also split into three bands: x below 192, below 384, and the rest. Runs
 * of identical consecutive rows become one record carrying a repeat count. The Bitmap path keeps
 * its run state in static fields across calls, so its rows must be fed in ascending order from one
 * thread; the byte-array path keeps that state in locals.
 */
package com.melbebex.www.jcprintersdk.printer.b3s;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.util.ArrayList;
import java.util.List;

public class B3SBitmapUtil {
    private static final int CHECK_FOR_200 = 200;
    private static final String TAG = "B3SBitmapUtil";
    /**
     * Gray threshold for the Bitmap path: a pixel whose computed gray is strictly below this value
     * counts as dark. setBoundAries changes it for every later conversion.
     */
    private static int sBoundAries = 127;
    /**
     * Full five-list breakdown of the row that opened the current run, kept so the run can be
     * encoded when it closes.
     */
    private static List<List<ImageData>> sLastGrayPointInLine;
    /**
     * Dark points of the row that opened the current run; null means no run is open, so the next
     * row starts one.
     */
    private static List<ImageData> sLastLine;
    /**
     * Number of identical rows in the current run, including its first row.
     */
    private static int sReCount = 1;
    /**
     * Index of the first row of the current run, which is the row number written into its record.
     */
    private static int sRow = 0;

    /**
     * One pixel position with gray 0 for dark or 255 for light; equals and hashCode use both
     * fields, so lists of points can be compared by value with containsAll.
     */
    public static class ImageData {
        private int gray;
        private int x;

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }

        public boolean equals(Object other) {
            if (other instanceof ImageData) {
                ImageData data = (ImageData) other;
                return data.x == this.x && data.gray == this.gray;
            } else {
                return super.equals(other);
            }
        }

        public int getX() {
            return this.x;
        }

        public int getGray() {
            return this.gray;
        }

        public int hashCode() {
            return (this.x + 527) * 31 + this.gray;
        }
    }

    // Rows are grouped into packets of 200 lines each.
    public static List<List<List<Byte>>> processingBitmapData(Bitmap bitmap, int sWidth, int sHeight) {
        List<List<List<Byte>>> dataList = new ArrayList();
        if (sHeight <= 0) {
            return dataList;
        }
        // Packet count is the height divided by 200, rounded up; a height of 450 gives 3 packets
        // covering rows 0–199, 200–399 and 400–449.
        int sYLength;
        if (sHeight % 200 == 0) {
            sYLength = sHeight / 200;
        } else {
            sYLength = (sHeight / 200) + 1;
        }
        List dataLineList;
        int i;
        List<List<Byte>> lineData;
        // Single-packet image: every row's records go into one list.
        if (sYLength == 1) {
            dataLineList = new ArrayList();
            for (i = 0; i < sHeight; i++) {
                lineData = pointProcessing(bitmap, i, sWidth, sHeight);
                int length = lineData.size();
                for (int j = 0; j < length; j++) {
                    dataLineList.add(lineData.get(j));
                }
            }
            dataList.add(dataLineList);
            return dataList;
        }
        // All packets but the last hold exactly 200 rows; pointProcessing closes the open run on
        // each packet's final row, so no record spans two packets.
        for (i = 0; i < sYLength - 1; i++) {
            dataLineList = new ArrayList();
            int sRow = i * 200;
            for (int k = sRow; k <= sRow + 199; k++) {
                lineData = pointProcessing(bitmap, k, sWidth, sHeight);
                int size = lineData.size();
                for (int n = 0; n < size; n++) {
                    dataLineList.add(lineData.get(n));
                }
            }
            dataList.add(dataLineList);
        }
        dataLineList = new ArrayList();
        // The last packet holds the remaining rows, up to 200 of them.
        for (i = (sYLength - 1) * 200; i < sHeight; i++) {
            lineData = pointProcessing(bitmap, i, sWidth, sHeight);
            int size = lineData.size();
            for (int n = 0; n < size; n++) {
                dataLineList.add(lineData.get(n));
            }
        }
        dataList.add(dataLineList);
        return dataList;
    }

    // Identical consecutive rows are merged into one record with a repeat count.
    private static List<List<Byte>> pointProcessing(Bitmap bitmap, int i, int sWidth, int sHeight) {
        // Index 0 holds the dark points, 1 all points, and 2 to 4 the dark points of the left,
        // middle and right bands.
        List<List<ImageData>> dataGrayLine = getGrayPointLine(bitmap, sWidth, i);
        List<ImageData> dataIsCurrentLine = dataGrayLine.get(0);
        List<List<Byte>> dataList = new ArrayList();
        List<Byte> itemData;
        // No open run: this row starts one and nothing is emitted yet.
        if (sLastLine == null) {
            itemData = new ArrayList();
            sLastGrayPointInLine = dataGrayLine;
            itemData = new ArrayList();
            sLastLine = dataIsCurrentLine;
            sReCount = 1;
            sRow = i;
        } else if (dataIsCurrentLine.size() == sLastLine.size() && dataIsCurrentLine.containsAll(sLastLine)) {
            sReCount++;
        } else {
            // Row differs: encode the finished run first, then start a new run at this row.
            itemData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
            new ArrayList();
            sLastGrayPointInLine = dataGrayLine;
            new ArrayList();
            sLastLine = dataIsCurrentLine;
            sReCount = 1;
            sRow = i;
            dataList.add(itemData);
            // When the new row is also the last of a packet or of the image, its one-row run is
            // emitted at once and the state cleared, so the next packet starts fresh.
            if (i % 200 == 199 || i == sHeight - 1) {
                itemData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
                sLastLine = null;
                dataList.add(itemData);
            }
            return dataList;
        }
        // On a packet's last row or the image's last row, the open run is flushed and cleared.
        // With height 4 and rows 0–2 identical, row 3 emits row 0 with count 3, then row 3 with
        // count 1.
        if (i % 200 == 199 || i == sHeight - 1) {
            itemData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
            sLastLine = null;
            dataList.add(itemData);
        }
        return dataList;
    }

    /**
     * Encodes the run stored in the static fields, taking its repeat count from sReCount. The row
     * number is split into a high and a low byte, so row 300 gives 1 and 44. A row with no dark
     * pixels gets a blank record, fewer than 36 dark pixels a coordinate record, and otherwise a
     * full pattern record.
     */
    private static List<Byte> dealRowBtPostData(int sRow, List<List<ImageData>> dataGrayLine, List<ImageData> sLastLine) {
        List<ImageData> leftList = (List) dataGrayLine.get(2);
        List<ImageData> midList = (List) dataGrayLine.get(3);
        List<ImageData> rightList = (List) dataGrayLine.get(4);
        int lineLeft = leftList.size();
        int lineMid = midList.size();
        int lineRight = rightList.size();
        byte bHight = (byte) (sRow / 256);
        byte bLow = (byte) (sRow % 256);
        if (sLastLine.size() == 0) {
            return generateBlankLineData(sReCount, bHight, bLow);
        } else if (sLastLine.size() < 36) {
            return generateCoordinateData(sLastLine, sReCount, lineLeft, lineMid, lineRight, bHight, bLow);
        } else {
            return generateDataPatternData(dataGrayLine, sReCount, lineLeft, lineMid, lineRight, bHight, bLow);
        }
    }

    /**
     * Same choice of record as the variant above, but with the repeat count passed in by the
     * byte-array path instead of read from static state.
     */
    private static List<Byte> dealRowBtPostData(int sRow, int reCount, List<List<ImageData>> dataGrayLine, List<ImageData> lineData) {
        int lineLeft = dataGrayLine.get(2).size();
        int lineMid = dataGrayLine.get(3).size();
        int lineRight = dataGrayLine.get(4).size();
        byte bHight = (byte) (sRow / 256);
        byte bLow = (byte) (sRow % 256);
        if (lineData.size() == 0) {
            return generateBlankLineData(reCount, bHight, bLow);
        } else if (lineData.size() < 36) {
            return generateCoordinateData(lineData, reCount, lineLeft, lineMid, lineRight, bHight, bLow);
        } else {
            return generateDataPatternData(dataGrayLine, reCount, lineLeft, lineMid, lineRight, bHight, bLow);
        }
    }

    /**
     * Fixed 10-byte record: 0x55 0x55 header, command 0x84, length 3, row high and low bytes,
     * repeat count, check byte, and a 0xAA 0xAA tail. Runs never cross a 200-row packet, so the
     * count fits in one unsigned byte.
     */
    private static List<Byte> generateBlankLineData(int reCount, byte bHight, byte bLow) {
        List<Byte> postRedoDate = new ArrayList();
        byte dataTail = (byte) -86;
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) -124));
        postRedoDate.add(Byte.valueOf((byte) 3));
        postRedoDate.add(Byte.valueOf(bHight));
        postRedoDate.add(Byte.valueOf(bLow));
        postRedoDate.add(Byte.valueOf((byte) reCount));
        // The constant's low byte 0x87 is the command 0x84 XORed with the length 3, so the check
        // byte is the XOR of every byte between the header and the check byte itself.
        postRedoDate.add(Byte.valueOf((byte) (reCount ^ (bHight ^ 0xffffff87 ^ bLow))));
        postRedoDate.add(Byte.valueOf(dataTail));
        postRedoDate.add(Byte.valueOf(dataTail));
        return postRedoDate;
    }

    /**
     * Coordinate record: after the header come command 0x83, a length byte, the row bytes, the
     * three band counts, the repeat count, the coordinate bytes, the check byte and the tail.
     */
    private static List<Byte> generateCoordinateData(List<ImageData> sLastLine, int reCount, int lineLeft, int lineMid, int lineRight, byte bHight, byte bLow) {
        byte dataTail = (byte) -86;
        byte[] point = B3SDataUtil.getPointByCoordinates(sLastLine);
        // The length counts the six fixed fields after it, namely two row bytes, three band counts
        // and the repeat count, plus the coordinate bytes.
        int dataLength = point.length + 6;
        byte C = (byte) dataLength;
        List<Byte> postRedoDate = new ArrayList();
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) -125));
        postRedoDate.add(Byte.valueOf(C));
        postRedoDate.add(Byte.valueOf(bHight));
        postRedoDate.add(Byte.valueOf(bLow));
        postRedoDate.add(Byte.valueOf((byte) lineLeft));
        postRedoDate.add(Byte.valueOf((byte) lineMid));
        postRedoDate.add(Byte.valueOf((byte) lineRight));
        postRedoDate.add(Byte.valueOf((byte) reCount));
        // 0x83 in the constant is the command byte, so the running XOR starts from every header
        // field and then folds in each coordinate byte below.
        int code = reCount ^ (lineLeft ^ (bHight ^ (dataLength ^ 0xffffff83) ^ bLow) ^ lineMid ^ lineRight);
        int length = point.length;
        for (int i = 0; i < length; i++) {
            postRedoDate.add(Byte.valueOf(point[i]));
            code ^= point[i];
        }
        postRedoDate.add(Byte.valueOf((byte) code));
        postRedoDate.add(Byte.valueOf(dataTail));
        postRedoDate.add(Byte.valueOf(dataTail));
        return postRedoDate;
    }

    /**
     * Pattern record with command 0x85, laid out like the coordinate record, but its payload is
     * built from every pixel of the row (list 1), not only the dark ones.
     */
    private static List<Byte> generateDataPatternData(List<List<ImageData>> dataGrayLine, int reCount, int lineLeft, int lineMid, int lineRight, byte bHight, byte bLow) {
        byte dataTail = (byte) -86;
        List<ImageData> listCenterX = (List) dataGrayLine.get(1);
        List<Byte> pointLst = ByteUtil.getBytesSpotToIntList(B3SDataUtil.getPointByData(listCenterX));
        int dataLength = pointLst.size() + 6;
        byte C = (byte) dataLength;
        // Check value begins as the XOR of the command, length, row bytes, band counts and repeat
        // count; the loop below folds in each payload byte.
        int code = dataLength ^ 0x85 ^ bHight ^ bLow ^ lineLeft ^ lineMid ^ lineRight ^ reCount;
        List<Byte> postRedoDate = new ArrayList();
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) 85));
        postRedoDate.add(Byte.valueOf((byte) -123));
        postRedoDate.add(Byte.valueOf(C));
        postRedoDate.add(Byte.valueOf(bHight));
        postRedoDate.add(Byte.valueOf(bLow));
        postRedoDate.add(Byte.valueOf((byte) lineLeft));
        postRedoDate.add(Byte.valueOf((byte) lineMid));
        postRedoDate.add(Byte.valueOf((byte) lineRight));
        postRedoDate.add(Byte.valueOf((byte) reCount));
        for (Byte itemData : pointLst) {
            postRedoDate.add(itemData);
            code ^= itemData.byteValue();
        }
        postRedoDate.add(Byte.valueOf((byte) code));
        postRedoDate.add(Byte.valueOf(dataTail));
        postRedoDate.add(Byte.valueOf(dataTail));
        return postRedoDate;
    }

    public static void setBoundAries(int ba) {
        sBoundAries = ba;
    }

    /**
     * Reads one row of the bitmap and classifies each pixel as dark or light, returning the five
     * lists in the order pointProcessing and the encoders expect.
     */
    private static List<List<ImageData>> getGrayPointLine(Bitmap bitmap, int w, int i) {
        List<ImageData> listCenterX = new ArrayList();
        List<ImageData> listLeftX = new ArrayList();
        List<ImageData> listMidX = new ArrayList();
        List<ImageData> listRightX = new ArrayList();
        List<ImageData> listCountX = new ArrayList();
        List<List<ImageData>> dataList = new ArrayList();
        int[] pixel = new int[w];
        bitmap.getPixels(pixel, 0, w, 0, i, w, 1);
        for (int j = 0; j < w; j++) {
            int pix = pixel[j];
            // Weighted luminance 0.3R + 0.59G + 0.11B, truncated and ignoring alpha; pure red
            // (255, 0, 0) gives 76, which is dark at the default threshold of 127.
            short gray = (short) ((int) (((((float) ((16711680 & pix) >> 16)) * 0.3f) + (((float) ((65280 & pix) >> 8)) * 0.59f)) + (((float) (pix & 255)) * 0.11f)));
            ImageData point;
            if (gray < sBoundAries) {
                point = new ImageData(j, 0);
                listCenterX.add(point);
                if (j < 192) {
                    listLeftX.add(point);
                } else if (j < 384) {
                    listMidX.add(point);
                } else {
                    listRightX.add(point);
                }
            } else {
                point = new ImageData(j, 255);
            }
            listCountX.add(point);
        }
        dataList.add(listCenterX);
        dataList.add(listCountX);
        dataList.add(listLeftX);
        dataList.add(listMidX);
        dataList.add(listRightX);
        return dataList;
    }

    /**
     * Byte-array path: imageByte holds sHeight rows of sWidth bytes each. Rows are compared as raw
     * bytes and only decoded when a record is built. Here reCount is the length of the run that
     * ends at the previous row, so i - reCount is that run's first row.
     */
    public static List<List<List<Byte>>> getPacketData(byte[] imageByte, int sWidth, int sHeight) {
        List<List<List<Byte>>> resultList = new ArrayList();
        List<List<Byte>> listInPacket = new ArrayList();
        byte[] dataIsLastLine = new byte[sWidth];
        int reCount = 1;
        for (int i = 0; i < sHeight; i++) {
            byte[] dataIsCurrentLine = new byte[sWidth];
            // Same packet-closing rule as the Bitmap path: the last row of each 200-row block or
            // of the image ends a packet.
            boolean bSend = i % 200 == 199 || i == sHeight - 1;
            System.arraycopy(imageByte, i * sWidth, dataIsCurrentLine, 0, sWidth);
            List<Byte> itemRow;
            if (i == 0) {
                dataIsLastLine = dataIsCurrentLine;
            } else if (i % 200 == 0) {
                dataIsLastLine = dataIsCurrentLine;
                reCount = 1;
            } else if (comparisonArray(sWidth, dataIsLastLine, dataIsCurrentLine)) {
                // Identical row that closes a packet: it joins the run, the run is emitted and the
                // packet is closed. With rows A, A, A and height 3, row 2 emits row 0 with count
                // 3.
                if (bSend) {
                    int sRow = i - reCount;
                    List<List<ImageData>> dataGrayLine_last = getGrayPointLine(imageByte, sWidth, sRow);
                    List<ImageData> dataIsCurrentLine_last = (List) dataGrayLine_last.get(0);
                    reCount++;
                    itemRow = dealRowBtPostData(sRow, reCount, dataGrayLine_last, dataIsCurrentLine_last);
                    listInPacket.add(itemRow);
                    resultList.add(listInPacket);
                    listInPacket = new ArrayList();
                    reCount = 0;
                } else {
                    reCount++;
                }
            } else if (bSend) {
                int sRow = i - reCount;
                List<List<ImageData>> dataGrayLine_last = getGrayPointLine(imageByte, sWidth, sRow);
                List<ImageData> dataIsCurrentLine_last = (List) dataGrayLine_last.get(0);
                itemRow = dealRowBtPostData(sRow, reCount, dataGrayLine_last, dataIsCurrentLine_last);
                listInPacket.add(itemRow);
                List<List<ImageData>> dataGrayRow = getGrayPointLine(imageByte, sWidth, i);
                List<ImageData> dataIsCurrentLine_current = (List) dataGrayRow.get(0);
                List<Byte> itemPost_row = dealRowBtPostData(i, 1, dataGrayRow, dataIsCurrentLine_current);
                listInPacket.add(itemPost_row);
                resultList.add(listInPacket);
                listInPacket = new ArrayList();
                reCount = 0;
                dataIsLastLine = dataIsCurrentLine;
            } else {
                int sRow = i - reCount;
                List<List<ImageData>> dataGrayLine_last = getGrayPointLine(imageByte, sWidth, sRow);
                List<ImageData> dataIsCurrentLine_last = (List) dataGrayLine_last.get(0);
                itemRow = dealRowBtPostData(sRow, reCount, dataGrayLine_last, dataIsCurrentLine_last);
                listInPacket.add(itemRow);
                dataIsLastLine = dataIsCurrentLine;
                reCount = 1;
            }
            // A row that both opens and closes a packet is emitted alone here, e.g. row 200 of a
            // 201-row image or row 0 of a 1-row image.
            if (bSend && i % 200 == 0) {
                List<List<ImageData>> dataGrayRow = getGrayPointLine(imageByte, sWidth, i);
                listInPacket.add(dealRowBtPostData(i, 1, dataGrayRow, dataGrayRow.get(0)));
                resultList.add(listInPacket);
            }
        }
        // Logs the time at which processing finished.
        LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理结束时间：" + System.currentTimeMillis());
        return resultList;
    }

    /**
     * Compares the first length bytes of both rows; a length of 0 counts as equal.
     */
    private static boolean comparisonArray(int length, byte[] byLast, byte[] byCurrent) {
        for (int i = 0; i < length; i++) {
            if (byLast[i] != byCurrent[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes one stored row with ByteUtil.bytesToDecompression, where a value of 1 marks a dark
     * pixel, and builds the same five lists as the Bitmap version. The number of points follows
     * the decoded length, not width.
     */
    private static List<List<ImageData>> getGrayPointLine(byte[] imageByte, int width, int rowNum) {
        List<ImageData> listCenterX = new ArrayList();
        List<ImageData> listLeftX = new ArrayList();
        List<ImageData> listMidX = new ArrayList();
        List<ImageData> listRightX = new ArrayList();
        List<ImageData> listCountX = new ArrayList();
        List<List<ImageData>> dataList = new ArrayList();
        byte[] dataIsLastLine = new byte[width];
        System.arraycopy(imageByte, rowNum * width, dataIsLastLine, 0, width);
        byte[] dataIsLastLine_last = ByteUtil.bytesToDecompression(dataIsLastLine);
        for (int j = 0; j < dataIsLastLine_last.length; j++) {
            ImageData point;
            if (((int) dataIsLastLine_last[j]) == 1) {
                point = new ImageData(j, 0);
                listCenterX.add(point);
                if (j < 192) {
                    listLeftX.add(point);
                } else if (j < 384) {
                    listMidX.add(point);
                } else {
                    listRightX.add(point);
                }
            } else {
                point = new ImageData(j, 255);
            }
            listCountX.add(point);
        }
        dataList.add(listCenterX);
        dataList.add(listCountX);
        dataList.add(listLeftX);
        dataList.add(listMidX);
        dataList.add(listRightX);
        return dataList;
    }
}
