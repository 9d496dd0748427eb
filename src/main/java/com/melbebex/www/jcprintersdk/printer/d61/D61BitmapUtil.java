/*
 * Turns an image into printer frames, one frame per run of identical rows, grouped into packets of
 * at most 200 rows. getPacketData takes a packed byte array and compares raw row bytes.
 * processingBitmapData takes an Android Bitmap, marks each pixel black or white, and compares the
 * black pixel sets through pointProcessing, which keeps the open run in static fields between
 * calls. Both paths split a row into point lists with getGrayPointLine, then dealRowBtPostData
 * wraps the run's first row, row number and repeat count into a 0x55 0x55 … 0xAA 0xAA frame with
 * an XOR checksum. Bitmap rows must be fed in ascending order from one thread, because the static
 * state is shared.
 */
package com.melbebex.www.jcprintersdk.printer.d61;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class D61BitmapUtil {

    /**
     * Rows per packet. A run is always flushed at row % 200 == 199, so a packet never spans two
     * blocks and a repeat count never exceeds 200, which fits one unsigned byte.
     */
    private static final int CHECK_FOR_200 = 200;
    /**
     * Repeat count of the open run in the Bitmap path. It restarts at 1 when a run is seeded and
     * is read by the three-argument dealRowBtPostData.
     */
    private static int sReCount = 1;
    /**
     * Row number of the open run's first row; this number is written into the run's frame.
     */
    private static int sRow = 0;
    /**
     * The five point lists of the open run's first row, kept alongside sLastLine.
     */
    private static List<List<ImageData>> sLastGrayPointInLine;
    /**
     * Black points of the open run's first row. Null means no run is open, so the next
     * pointProcessing call seeds a run instead of comparing.
     */
    private static List<ImageData> sLastLine;
    /**
     * Gray threshold used only by the Bitmap path. A computed gray below it counts as black, so
     * with 127 a gray of 126 is black and 127 is white.
     */
    private static int sBoundAries = 127;

    /**
     * 肯定数组是一样长的了，直接比较即可
     */
    private static boolean comparisonArray(int arrayLength, byte[] buf1, byte[] buf2) {
        // Only the first arrayLength bytes are compared; both buffers passed in here are width
        // long.
        for (int i = 0; i < arrayLength; i++) {
            if (buf1[i] != buf2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理行的数据
     * 一行的数据传入
     * 入口+计数器+黑值
     */
    private static List<Byte> dealRowBtPostData(int row, List<List<ImageData>> pointList, List<ImageData> lastLine) {
        //Begin End check
        byte[] begin = {(byte) 0x55, (byte) 0x55};
        byte[] end = {(byte) 0xAA, (byte) 0xAA};
        //command
        byte com;
        //数据长度
        int h2;
        //区域划分 左 中 右
        int index_l;
        int index_c;
        int index_r;
        //计算区域黑点数
        index_l = pointList.get(2).size();
        index_c = pointList.get(3).size();
        index_r = pointList.get(4).size();
        //转换行高到高低位
        byte row_H = (byte) (row / 256);
        // The row travels as two bytes, quotient then remainder of 256, so row 300 goes out as
        // 0x01 then 0x2C.
        byte row_L = (byte) (row % 256);
        byte recount = (byte) sReCount;
        byte[] data = null;
        List<Byte> byteList = null;
        // The black-point count picks the frame kind: 0 gives 0x84 with length 3 (row high, row
        // low, count); 1 to 5 give 0x83 with coordinates; 6 or more give 0x85 built from the whole
        // row. The length counts the bytes between the length byte and the checksum, so for 0x83
        // and 0x85 it is 2 row bytes + 3 region counts + 1 count + data.
        if (lastLine.size() == 0) {
            //空行
            h2 = 3;
            com = (byte) 0x84;
        } else if (lastLine.size() < 6) {
            //坐标集
            //获取坐标帧信息
            data = D61DataUtil.getPointByCoordinates(lastLine);
            h2 = data.length + 6;
            com = (byte) 0x83;
        } else {
            //拨点集
            //获取拨点帧信息
            byteList = ByteUtil.getBytesSpotToIntList(D61DataUtil.getPointByData(pointList.get(1)));
            h2 = byteList.size() + 6;
            com = (byte) 0x85;
        }

        byte h2num = (byte) h2;
        List<Byte> list = new ArrayList<>();
        //添加头部数据
        for (byte b : begin) {
            list.add(b);
        }
        //加入command
        list.add(com);
        //加入长度
        list.add(h2num);
        //加入行数
        list.add(row_H);
        list.add(row_L);
        // The checksum is the XOR of every byte from the command through the last data byte; the
        // header and tail are left out. Sign extension of bytes only touches bits above the low 8,
        // which the final byte cast drops. For an empty row 0 with count 1 the checksum is 0x84 ^
        // 0x03 ^ 0x00 ^ 0x00 ^ 0x01 = 0x86.
        int check = (com ^ h2 ^ row_H ^ row_L);
        // Region counts are written only for non-empty rows, which matches the length of 3 used
        // for empty ones.
        if (lastLine.size() != 0) {
            //空行不含区域黑点数
            list.add((byte) index_l);
            list.add((byte) index_c);
            list.add((byte) index_r);
            check ^= (index_l ^ index_c ^ index_r);
        }
        list.add(recount);
        check ^= recount;
        if (lastLine.size() == 0) {
            //空行
            //添加校验值
            list.add((byte) check);
        } else if (lastLine.size() < 6) {
            //添加数据
            for (byte b : data) {
                list.add(b);
                check ^= b;
            }
            //添加校验值
            list.add((byte) check);
        } else {
            //拨点集
            //添加数据
            for (byte b : byteList) {
                list.add(b);
                check ^= b;
            }
            //添加校验值
            list.add((byte) check);
        }
        //添加尾部
        for (byte b : end) {
            list.add(b);
        }
        return list;
    }

    /**
     * Reads pixel row i of bm and classifies each pixel. Returns five lists in a fixed order that
     * callers index directly: 0 black points, 1 every pixel, 2 black points with x < 32, 3 black
     * points with x from 32 to 63, 4 black points with x of 64 and up.
     */
    private static List<List<ImageData>> getGrayPointLine(Bitmap bm, int width, int i) {
        List<ImageData> left = new ArrayList<>();
        List<ImageData> center = new ArrayList<>();
        List<ImageData> right = new ArrayList<>();
        List<ImageData> total = new ArrayList<>();
        List<ImageData> blackList = new ArrayList<>();
        List<List<ImageData>> onlyBlackList = new ArrayList<>();
        int[] pixels = new int[width];
        ImageData data;
        // getPixels reads one row from x 0 and throws if width or i lies outside the bitmap.
        bm.getPixels(pixels, 0, width, 0, i, width, 1);
        for (int j = 0; j < width; j++) {
            int pixel = pixels[j];
            int red = ((pixel & 0x00FF0000) >> 16);
            int green = ((pixel & 0x0000FF00) >> 8);
            int blue = ((pixel & 0x000000FF));
            // Alpha is ignored. Pure red 255 gives 255 * 0.3 = 76.5, truncated to 76, which is
            // black under the default threshold.
            int gray = (short) (red * 0.3f + green * 0.59f + blue * 0.11f);
            if (gray < sBoundAries) {
                // Black points carry gray 0 and others 255. ImageData equality compares x and
                // gray, so two rows match only when the same x positions are black.
                data = new ImageData(j, 0);
                blackList.add(data);
                if (j < 32) {
                    left.add(data);
                } else if (j < 64) {
                    center.add(data);
                } else {
                    right.add(data);
                }
            } else {
                data = new ImageData(j, 255);
            }
            total.add(data);
        }
        onlyBlackList.add(blackList);
        onlyBlackList.add(total);
        onlyBlackList.add(left);
        onlyBlackList.add(center);
        onlyBlackList.add(right);
        return onlyBlackList;
    }

    /**
     * Builds packets from bitmap, a packed row-major buffer of width bytes per row. Each row is
     * compared byte for byte with the previous one. A run of equal rows is sent once, as its first
     * row with the run length as count. A packet closes at the last row of each 200-row block and
     * at the image's last row.
     */
    public static List<List<List<Byte>>> getPacketData(byte[] bitmap, int width, int height) {
        List<Byte> result;
        List<List<Byte>> dataList;
        List<List<List<Byte>>> packets = new ArrayList<>();
        List<List<ImageData>> imageDataList;
        boolean isAgent;
        dataList = new ArrayList<>();
        // Length of the open run, which ends at the previous row; the run starts at row - reCount.
        int reCount = 1;
        byte[] buf1 = new byte[width];
        byte[] buf2;
        for (int row = 0; row < height; row++) {
            buf2 = new byte[width];
            // Closing rows are 199, 399, … and the final row.
            isAgent = row % CHECK_FOR_200 == CHECK_FOR_200 - 1 || row == height - 1;
            System.arraycopy(bitmap, row * width, buf2, 0, width);
            // Row 0 seeds the comparison buffer. It is sent as the start of the run that a
            // later row closes, or alone when it is also the last row.
            if (row != 0) {
                // A row at a block start (200, 400, …) is not compared, because the previous
                // packet already flushed; it opens a new run of 1.
                if (row % CHECK_FOR_200 != 0) {
                    // Trace for rows A, A, B with height 3: row 1 matches, so reCount becomes 2.
                    // Row 2 differs, so row 0 is sent with count 2, and row 2, being last, is sent
                    // alone with count 1.
                    if (comparisonArray(width, buf1, buf2)) {
                        if (!isAgent) {
                            reCount++;
                        } else {
                            // At a closing row that matches, the run including this row is sent,
                            // so the count is reCount + 1. The reset to 0 is replaced by 1 at the
                            // next block start.
                            imageDataList = getGrayPointLine(bitmap, width, row - reCount);
                            result = dealRowBtPostData(row - reCount, reCount + 1, imageDataList, imageDataList.get(0));
                            dataList.add(result);
                            packets.add(dataList);
                            dataList = new ArrayList<>();
                            reCount = 0;
                        }
                    } else {
                        // A differing row ends the run begun at row - reCount, which is sent with
                        // its count; this row then starts a new run.
                        imageDataList = getGrayPointLine(bitmap, width, row - reCount);
                        result = dealRowBtPostData(row - reCount, reCount, imageDataList, imageDataList.get(0));
                        dataList.add(result);
                        reCount = 1;

                        //剩余信息处理
                        if (isAgent) {
                            //最后一次的数据
                            imageDataList = getGrayPointLine(bitmap, width, row);
                            result = dealRowBtPostData(row, 1, imageDataList, imageDataList.get(0));
                            dataList.add(result);
                            packets.add(dataList);
                            dataList = new ArrayList<>();
                            reCount = 0;
                        }
                    }
                } else {
                    reCount = 1;
                    //最后一行恰好是新包的第一行时单独发送
                    if (isAgent) {
                        imageDataList = getGrayPointLine(bitmap, width, row);
                        result = dealRowBtPostData(row, 1, imageDataList, imageDataList.get(0));
                        dataList.add(result);
                        packets.add(dataList);
                        dataList = new ArrayList<>();
                    }
                }
            } else if (isAgent) {
                // A one-row image sends row 0 alone.
                imageDataList = getGrayPointLine(bitmap, width, row);
                result = dealRowBtPostData(row, 1, imageDataList, imageDataList.get(0));
                dataList.add(result);
                packets.add(dataList);
                dataList = new ArrayList<>();
            }
            // The current row becomes the comparison buffer for the next iteration.
            buf1 = buf2;
        }
        return packets;
    }

    /**
     * Checks one Bitmap row against the run held in the static fields and returns the frames it
     * completes, often none. A row with the same black points extends the run. A different row
     * flushes the run and opens a new one at this row. At a closing row the open run is flushed as
     * well, and sLastLine becomes null so the next call seeds afresh.
     */
    private static List<List<Byte>> pointProcessing(Bitmap bm, int row, int width, int height) {
        List<List<ImageData>> list = null;
        List<ImageData> blackList;
        List<Byte> result = null;
        List<List<Byte>> dataList;
        list = getGrayPointLine(bm, width, row);
        blackList = list.get(0);
        dataList = new ArrayList<>();
        boolean isAgent = row % CHECK_FOR_200 == CHECK_FOR_200 - 1 || row == height - 1;
        if (sLastLine == null) {
            sLastLine = new ArrayList<>();
            sLastGrayPointInLine = new ArrayList<>();
            sLastLine = blackList;
            sLastGrayPointInLine = list;
            sReCount = 1;
            sRow = row;
        } else {
            // Equal size plus containsAll means the same set of black points, since each x occurs
            // once per row; black at x 3 and 7 in both rows extends the run.
            if (blackList.size() == sLastLine.size() && blackList.containsAll(sLastLine)) {
                sReCount++;
            } else {
                // The flushed frame is built from the previous run's first row, sRow, with count
                // sReCount, before the fields are replaced.
                result = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
                sLastLine = new ArrayList<>();
                sLastGrayPointInLine = new ArrayList<>();
                sLastLine = blackList;
                sLastGrayPointInLine = list;
                sReCount = 1;
                sRow = row;
                dataList.add(result);
                if (isAgent) {
                    // A closing row that differs is sent on its own with count 1.
                    result = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
                    sLastLine = null;
                    dataList.add(result);
                    return dataList;
                } else {
                    return dataList;
                }
            }
        }
        // Reached when the row seeded or extended the run; at a closing row the whole run, this
        // row included, is flushed.
        if (isAgent) {
            result = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
            sLastLine = null;
            dataList.add(result);
            return dataList;
        } else {
            return dataList;
        }
    }

    /**
     * Feeds rows 0 to height - 1 of originBitmap through pointProcessing in order and groups the
     * returned frames into one list per 200-row block. Returns an empty list when height is 0 or
     * less.
     */
    public static List<List<List<Byte>>> processingBitmapData(Bitmap originBitmap, int width, int height) {
        List<List<Byte>> lineData;
        List<List<List<Byte>>> dataLists = new ArrayList<>();
        if (height <= 0) {
            return dataLists;
        }
        // packetNum is height / 200 rounded up. For example, 450 rows give 2 + 1 = 3 packets (rows
        // 0-199, 200-399, 400-449), while 400 rows give exactly 2.
        int packetNum = (height % CHECK_FOR_200 == 0) ? (height / CHECK_FOR_200) : (height / CHECK_FOR_200 + 1);
        List<List<Byte>> list;
        if (packetNum == 1) {
            lineData = new ArrayList<>();
            for (int i = 0; i < height; i++) {
                list = pointProcessing(originBitmap, i, width, height);
                for (int j = 0, size = list.size(); j < size; j++) {
                    lineData.add(list.get(j));
                }
            }
            dataLists.add(lineData);
        } else {
            // Each full block ends at row i * 200 + 199, where pointProcessing flushes, so no run
            // crosses into the next packet.
            for (int i = 0; i < packetNum - 1; i++) {
                lineData = new ArrayList<>();
                for (int row = i * CHECK_FOR_200; row <= i * CHECK_FOR_200 + (CHECK_FOR_200 - 1); row++) {
                    list = pointProcessing(originBitmap, row, width, height);
                    for (int j = 0, size = list.size(); j < size; j++) {
                        lineData.add(list.get(j));
                    }
                }
                dataLists.add(lineData);
            }
            lineData = new ArrayList<>();
            // The last block runs to height - 1, where the last-row flush closes it.
            for (int row = (packetNum - 1) * CHECK_FOR_200; row < height; row++) {
                list = pointProcessing(originBitmap, row, width, height);
                for (int j = 0, size = list.size(); j < size; j++) {
                    lineData.add(list.get(j));
                }
            }
            dataLists.add(lineData);
        }
        return dataLists;
    }

    /**
     * Static, so it changes the threshold for every later Bitmap conversion by any caller; the
     * byte array path does not use it.
     */
    public static void setBoundAries(int boundAries) {
        sBoundAries = boundAries;
    }

    /**
     * One pixel of a row: its x position and gray value, which this class sets to 0 for black and
     * 255 for white. Value equality lets rows be compared with containsAll.
     */
    public static class ImageData {

        private int x;
        private int gray;

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }

        /**
         * Equal when x and gray both match. Other types fall to identity comparison, which yields
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ImageData) {
                ImageData e = (ImageData) obj;
                return (e.x == x && e.gray == gray);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + x;
            result = 31 * result + gray;
            return result;
        }

        public int getGray() {
            return gray;
        }

        public int getX() {
            return x;
        }

    }

    /**
     * 处理行的数据
     * 入口+计数器+黑值
     */
    private static List<Byte> dealRowBtPostData(int row, int recount, List<List<ImageData>> pointList, List<ImageData> lastLine) {
        //Begin End check
        byte[] begin = {(byte) 0x55, (byte) 0x55};
        byte[] end = {(byte) 0xAA, (byte) 0xAA};
        //command
        byte com;
        //数据长度
        int h2;
        //区域划分 左 中 右
        int index_l;
        int index_c;
        int index_r;
        //计算区域黑点数
        index_l = pointList.get(2).size();
        index_c = pointList.get(3).size();
        index_r = pointList.get(4).size();
        //转换行高到高低位
        byte row_H = (byte) (row / 256);
        byte row_L = (byte) (row % 256);
        byte[] data = null;
        List<Byte> byteList = null;

        // The frame kind is chosen exactly as in the three-argument form.
        if (lastLine.size() == 0) {
            //空行
            h2 = 3;
            com = (byte) 0x84;
        } else if (lastLine.size() < 6) {
            //坐标集
            //获取坐标帧信息
            data = D61DataUtil.getPointByCoordinates(lastLine);
            h2 = data.length + 6;
            com = (byte) 0x83;
        } else {
            //拨点集
            //获取拨点帧信息
            byteList = ByteUtil.getBytesSpotToIntList(D61DataUtil.getPointByData(pointList.get(1)));
            h2 = byteList.size() + 6;
            com = (byte) 0x85;
        }

        byte h2num = (byte) h2;
        List<Byte> list = new ArrayList<>();
        //添加头部数据
        for (byte b : begin) {
            list.add(b);
        }
        //加入command
        list.add(com);
        //加入长度
        list.add(h2num);
        //加入行数
        list.add(row_H);
        list.add(row_L);
        int check = (com ^ h2 ^ row_H ^ row_L);
        if (lastLine.size() != 0) {
            //空行不含区域黑点数
            list.add((byte) index_l);
            list.add((byte) index_c);
            list.add((byte) index_r);
            check ^= (index_l ^ index_c ^ index_r);
        }
        // The count comes from the argument rather than sReCount, so getPacketData never touches
        // the Bitmap path's static state.
        list.add((byte) recount);
        check ^= recount;
        if (lastLine.size() == 0) {
            //空行
            //添加校验值
            list.add((byte) check);
        } else if (lastLine.size() < 6) {
            //添加数据
            for (byte b : data) {
                list.add(b);
                check ^= b;
            }
            //添加校验值
            list.add((byte) check);
        } else {
            //拨点集
            //添加数据
            for (byte b : byteList) {
                list.add(b);
                check ^= b;
            }
            //添加校验值
            list.add((byte) check);
        }
        //添加尾部
        for (byte b : end) {
            list.add(b);
        }
        return list;
    }

    /**
     * Copies row i (width bytes starting at i * width) from data and expands it with
     * ByteUtil.bytesToDecompression. Each expanded value of 1 becomes a black point; anything else
     * is white. Returns the same five-list layout as the Bitmap form, but the regions split at x
     * 192 and 386.
     */
    private static List<List<ImageData>> getGrayPointLine(byte[] data, int width, int i) {
        List<ImageData> left = new ArrayList<>();
        List<ImageData> center = new ArrayList<>();
        List<ImageData> right = new ArrayList<>();
        List<ImageData> total = new ArrayList<>();
        List<ImageData> blackList = new ArrayList<>();
        List<List<ImageData>> onlyBlackList = new ArrayList<>();
        ImageData data1;
        byte[] buf = new byte[width];
        // arraycopy throws if (i + 1) * width exceeds data.length.
        System.arraycopy(data, i * width, buf, 0, width);
        buf = ByteUtil.bytesToDecompression(buf);
        // The loop follows the expanded length, which need not equal width.
        for (int j = 0; j < buf.length; j++) {
            byte tmp = buf[j];
            if (tmp == 1) {
                data1 = new ImageData(j, 0);
                blackList.add(data1);
                if (j < 192) {
                    left.add(data1);
                } else if (j < 386) {
                    center.add(data1);
                } else {
                    right.add(data1);
                }
            } else {
                data1 = new ImageData(j, 255);
            }
            total.add(data1);
        }
        onlyBlackList.add(blackList);
        onlyBlackList.add(total);
        onlyBlackList.add(left);
        onlyBlackList.add(center);
        onlyBlackList.add(right);
        return onlyBlackList;
    }
}
