/*
 * Turns a one-bit image into framed print commands, grouped into packs of at most 200 rows.
 * getPacketData works on packed row bytes and counts runs of identical rows with a local counter.
 * processingBitmapData thresholds an Android Bitmap row by row through pointProcessing, which
 * keeps the open run in static fields. Each run becomes one frame chosen by dealRowBtPostData: a
 * blank frame (0x84) for no dark points, a coordinate frame (0x83) for fewer than 24, otherwise a
 * data-pattern frame (0x85). Because that run state is static, bitmap conversions must run one at
 * a time and in ascending row order.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class B21BitmapUtil {

    private static final String TAG = "B21BitmapUtil";

    /**
     * Gray threshold: a pixel whose weighted gray is strictly below it counts as dark.
     * setBoundAries changes it for every later bitmap conversion in the process.
     */
    private static int sBoundAries = 127;

    /**
     * Rows per pack; a row whose index modulo this value is 199 closes the current pack.
     */
    private static int CHECK_FOR_200 = 200;

    /**
     * First row of the run that pointProcessing holds open; it becomes the row number in that
     * run's frame.
     */
    private static int sRow = 0;

    /**
     * Number of identical rows in the open run. The dealRowBtPostData and generator overloads
     * without a count argument read it directly, so it must be current when they are called.
     */
    private static int sReCount = 1;

    /**
     * Dark points of the open run's first row. Null means no run is open, which pointProcessing
     * sets after each pack so that the next row starts a fresh run.
     */
    private static List<ImageData> sLastLine;

    /**
     * The five lists from getGrayPointLine for that same first row, kept so the frame can still be
     * built once the run ends.
     */
    private static List<List<ImageData>> sLastGrayPointInLine;

    /**
     * One pixel of a row: its column x and a gray value, which both getGrayPointLine methods set
     * to 0 for dark and 255 for light.
     */
    public static class ImageData {

        private int x;
        private int gray;

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }

        public int getGray() {
            return gray;
        }

        public int getX() {
            return x;
        }

        @Override
        public boolean equals(Object obj) {
            // Points from different rows are separate objects, so matching on x and gray is what
            // lets containsAll in pointProcessing recognise an identical row; other objects fall
            // back to identity.
            if (obj instanceof ImageData) {
                ImageData imageData = (ImageData) obj;
                if (imageData.x == this.x && imageData.gray == this.gray) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Mixes the same two fields that equals compares, so equal points hash alike; for
            // example x=3, gray=0 gives (17*31+3)*31 = 16430.
            int result = 17;
            result = 31 * result + x;
            result = 31 * result + gray;
            return result;
        }
    }

    /**
     * 获取打印数据包
     *
     * @param data        打印数据
     * @param mWidthBytes 打印数据图片宽度
     * @param height      打印数据图片高度
     * @return 数据格式
     */
    public static List<List<List<Byte>>> getPacketData(byte[] data, int mWidthBytes, int height) {
        // data holds height rows of mWidthBytes packed bytes each, row r starting at
        // r*mWidthBytes; the result is a list of packs, each a list of frames.
        List<List<List<Byte>>> packetData = new ArrayList<>();
        List<List<Byte>> PostData = new ArrayList<>();
        List<ImageData> wholeLineData = new ArrayList<>();
        List<ImageData> lastLineData;
        lastLineData = new ArrayList<>();

        // count is the length of the run of identical rows that ends at the previous row, so that
        // run always starts at row - count.
        byte[] lastRow = new byte[mWidthBytes];
        int count = 1;
        // isNext marks a row that must close the current pack after its frames are added.
        boolean isNext = false;
        for (int row = 0; row < height; row++) {
            byte[] bytes = new byte[mWidthBytes];
            // The last row of each 200-row block (199, 399, ...) or the final image row closes a
            // pack.
            if (row % CHECK_FOR_200 == 199 || row == height - 1) {
                isNext = true;
            }


            System.arraycopy(data, row * mWidthBytes, bytes, 0, mWidthBytes);

            // The final row opens a new pack, so it is emitted alone and closes that pack here.
            if (isNext && row % CHECK_FOR_200 == 0) {
                // For example, with height 201, row 200 is both the final row and the first of a
                // new block, so it becomes a one-frame pack; the block reset below then skips it.
                List<List<ImageData>> grayPointLine = getGrayPointLine(data, mWidthBytes, row);
                PostData.add(dealRowBtPostData(row, 1, grayPointLine, grayPointLine.get(0)));
                isNext = false;
                packetData.add(PostData);
                PostData = new ArrayList();
            }

            // Row 0 only seeds lastRow below; nothing is emitted for it unless it is also the
            // final row.
            if (row != 0) {
                // The previous block's runs were all flushed when its row 199 closed the pack, so
                // a block start just opens a new run without emitting anything.
                if (row % 200 == 0) {
                    count = 1;
                    lastRow = bytes;
                    continue;
                }
                // Rows equal byte for byte extend the run instead of producing a frame.
                if (comparisonArray(mWidthBytes, lastRow, bytes) == true) {
                    if (isNext == false) {
                        count++;
                    } else {
                        // A closing row that matches the run joins it, so one frame covers count +
                        // 1 rows from row - count; for example, height 5 with rows 3 and 4 equal
                        // gives a frame at row 3 with count 2.
                        List<List<ImageData>> grayPointLine = getGrayPointLine(data, mWidthBytes, row - count);
                        wholeLineData = grayPointLine.get(0);
                        PostData.add(dealRowBtPostData(row - count, count + 1, grayPointLine, wholeLineData));
                        // Leaving count at 0 does no harm, because the next row is either a block
                        // start that resets it to 1 or past the end of the loop.
                        count = 0;
                        isNext = false;
                        packetData.add(PostData);
                        PostData = new ArrayList();
                    }
                } else {
                    if (isNext == false) {

                        // A differing row ends the run: one frame for the previous count rows from
                        // row - count, and this row starts a new run of 1. For example, rows 0 to
                        // 2 identical and row 3 different gives count 3 and a frame at row 0.
                        List<List<ImageData>> grayPointLine = getGrayPointLine(data, mWidthBytes, row - count);
                        wholeLineData = grayPointLine.get(0);
                        PostData.add(dealRowBtPostData(row - count, count, grayPointLine, wholeLineData));
                        count = 1;
                    } else {
                        // A differing closing row needs two frames, the previous run and then this
                        // row alone, before the pack is closed.
                        List<List<ImageData>> grayPointLine = getGrayPointLine(data, mWidthBytes, row - count);
                        wholeLineData = grayPointLine.get(0);
                        PostData.add(dealRowBtPostData(row - count, count, grayPointLine, wholeLineData));
                        grayPointLine = getGrayPointLine(data, mWidthBytes, row);
                        lastLineData = grayPointLine.get(0);
                        PostData.add(dealRowBtPostData(row, 1, grayPointLine, lastLineData));
                        count = 0;
                        isNext = false;
                        packetData.add(PostData);
                        PostData = new ArrayList();
                    }

                }

            }

            // Keeps this row's bytes for the next comparison; block starts set it themselves
            // before their continue.
            lastRow = bytes;
        }
        return packetData;
    }


    /**
     * 比较上一行和这一行的数据
     *
     * @param mWidthBytes
     * @param lastRow
     * @param bytes
     * @return
     */
    private static boolean comparisonArray(int mWidthBytes, byte[] lastRow, byte[] bytes) {
        // Compares only the first mWidthBytes entries, so both arrays must be at least that long;
        // the result is true only when every one of them matches.
        for (int i = 0; i < mWidthBytes; i++) {
            if (lastRow[i] != bytes[i]) {
                return false;
            }
        }
        return true;
    }


    /**
     * 按行的压缩数据生成行数据，全空白行生成空白行数据
     *
     * @param reCount 相同行数
     * @param row     行数
     * @param line    行数据
     * @return
     */
    private static List<Byte> GenerateRowData(int reCount, int row, byte[] line) {
        // Counts elements equal to 1 in the decompressed line in three column ranges: 0 to 191,
        // 192 to 383, and 384 onward.
        byte[] bytes = ByteUtil.bytesToDecompression(line);

        int leftNum = 0;
        int middleNum = 0;
        int rightNum = 0;

        for (int i = 0; i < bytes.length; i++) {
            if (i < 192) {
                if (bytes[i] == 1) {
                    leftNum++;
                }
            } else if (i < 384) {
                if (bytes[i] == 1) {
                    middleNum++;
                }
            } else {
                if (bytes[i] == 1) {
                    rightNum++;
                }
            }
        }

        int total = leftNum + middleNum + rightNum;
        // The row number is sent as two bytes, for example row 300 as 1 and 44; rows above 65535
        // wrap in the high byte.
        byte rowHighByte = (byte) (row / 256);
        byte rowLowByte = (byte) (row % 256);
        // A single row, or any run with a dark point, is sent as a 0x85 frame carrying the raw
        // line bytes; only a repeated all-blank run gets the short blank frame.
        if (reCount == 1) {
            return generateCanBeSentLineData(reCount, line, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
        }
        if (total > 0) {
            return generateCanBeSentLineData(reCount, line, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
        }
        return generateBlankLineDataNew(reCount, rowHighByte, rowLowByte);
    }


    /**
     * 使用当前的相同行数处理行数据
     *
     * @param row             行数
     * @param grayPointLine   所有的数据
     * @param wholeLineData   列表数据
     * @return
     */
    private static List<Byte> dealRowBtPostData(int row, List<List<ImageData>> grayPointLine, List<ImageData> wholeLineData) {

        // Indices 2, 3 and 4 are the left, middle and right dark-point lists in the order
        // getGrayPointLine builds them; the repeat count comes from sReCount.
        int leftNum = grayPointLine.get(2).size();
        int middleNum = grayPointLine.get(3).size();
        int rightNum = grayPointLine.get(4).size();

        byte rowHighByte = (byte) (row / 256);
        byte rowLowByte = (byte) (row % 256);

        // Choice by dark-point count: 0 gives a blank frame, 1 to 23 a coordinate frame listing
        // the points, 24 or more a data-pattern frame built from every pixel. For example, 10 dark
        // points produce a coordinate frame.
        if (wholeLineData.size() == 0) {
            return generateBlankLineData(rowHighByte, rowLowByte);
        } else {
            if (wholeLineData.size() < 24) {
                return generateCoordinateData(wholeLineData, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
            } else {
                return generateDataPatternData(grayPointLine, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
            }
        }
    }


    /**
     * @param row             行数
     * @param count           相同行返回
     * @param grayPointLine   所有的数据
     * @param wholeLineData   列表数据
     * @return
     */
    private static List<Byte> dealRowBtPostData(int row, int count, List<List<ImageData>> grayPointLine, List<ImageData> wholeLineData) {

        // Makes the same choice as the overload above, but the repeat count is the count argument,
        // so it never reads sReCount; getPacketData uses this form.
        int leftNum = grayPointLine.get(2).size();
        int middleNum = grayPointLine.get(3).size();
        int rightNum = grayPointLine.get(4).size();

        byte rowHighByte = (byte) (row / 256);
        byte rowLowByte = (byte) (row % 256);

        if (wholeLineData.size() == 0) {
            return generateBlankLineData(count, rowHighByte, rowLowByte);
        } else {
            if (wholeLineData.size() < 24) {
                return generateCoordinateData(wholeLineData, count, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
            } else {
                return generateDataPatternData(grayPointLine, count, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
            }
        }
    }

    /**
     * 生成坐标模式数据（使用当前的相同行数）
     *
     * @param wholeLineData
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateCoordinateData(List<ImageData> wholeLineData, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {

        Byte HEX_END = (byte) 0xAA;

        // The payload comes from B21DataUtil.getPointByCoordinates applied to the dark-point list
        // only.
        byte[] printerPointData = B21DataUtil.getPointByCoordinates(wholeLineData);
        // The repeat count is whatever sReCount holds at call time.
        int reCount = sReCount;

        int printerPointDataSize = printerPointData.length;
        // The length covers the payload plus six header bytes: row high, row low, the three counts
        // and the repeat count; only its low byte is sent.
        int frameLength = printerPointDataSize + 6;

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);

        lineData.add((byte) 0x83);
        lineData.add((byte) frameLength);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);

        // The check byte XORs the length, the command and every header byte, then each payload
        // byte; only its low 8 bits are sent. For length 8, row 0, counts 1, 0, 0 and repeat 1 it
        // starts at 0x08^0x83^1^1 = 0x8B.
        int groupCheckCode = (frameLength ^ 0x83 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        for (int j = 0; j < printerPointDataSize; j++) {
            lineData.add(printerPointData[j]);
            groupCheckCode ^= printerPointData[j];
        }

        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 生成坐标模式数据
     *
     * @param wholeLineData
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateCoordinateData(List<ImageData> wholeLineData, int reCount, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {

        Byte HEX_END = (byte) 0xAA;

        // Builds the same frame as the overload above, with the repeat count taken from the
        // argument instead of sReCount.
        byte[] printerPointData = B21DataUtil.getPointByCoordinates(wholeLineData);


        int printerPointDataSize = printerPointData.length;
        int frameLength = printerPointDataSize + 6;

        // Computing the check before the list is built gives the same byte, since XOR order does
        // not matter.
        int groupCheckCode = (frameLength ^ 0x83 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);

        lineData.add((byte) 0x83);
        lineData.add((byte) frameLength);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);


        for (int j = 0; j < printerPointDataSize; j++) {
            lineData.add(printerPointData[j]);
            groupCheckCode ^= printerPointData[j];
        }

        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 由行数据生成坐标模式数据
     *
     * @param reCount
     * @param line
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateCoordinateDataNew(int reCount, byte[] line, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {

        Byte HEX_END = (byte) 0xAA;

        // The payload is the line bytes exactly as given, with the 0x83 command.
        int lineDataSize = line.length;
        int frameLength = lineDataSize + 6;

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);

        lineData.add((byte) 0x83);
        lineData.add((byte) frameLength);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);

        int groupCheckCode = (frameLength ^ 0x83 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        for (int j = 0; j < lineDataSize; j++) {
            lineData.add(line[j]);
            groupCheckCode ^= line[j];
        }

        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 生成空白行数据（使用当前的相同行数）
     *
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateBlankLineData(byte rowHighByte, byte rowLowByte) {
        // The repeat count comes from sReCount.
        int reCount = sReCount;
        Byte HEX_END = (byte) 0xAA;
        // 0x87 equals 0x84 ^ 0x03, so the check covers the command, the length, both row bytes and
        // the repeat count.
        int groupCheckCode = (0x87 ^ rowHighByte ^ rowLowByte ^ reCount);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x84);
        // The length is 3 because a blank frame carries only row high, row low and the repeat
        // count, with no point counts.
        lineData.add((byte) 0x03);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) reCount);
        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 生成空白行数据
     *
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateBlankLineData(int reCount, byte rowHighByte, byte rowLowByte) {
        Byte HEX_END = (byte) 0xAA;
        // The repeat count is folded into the check when it is written; for row 5 and repeat 4 the
        // byte is 0x87^0x05^0x04 = 0x86.
        int groupCheckCode = (0x87 ^ rowHighByte ^ rowLowByte);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x84);
        lineData.add((byte) 0x03);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) reCount);
        lineData.add((byte) (reCount ^ groupCheckCode));
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 生成空白行数据
     *
     * @param reCount
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateBlankLineDataNew(int reCount, byte rowHighByte, byte rowLowByte) {
        Byte HEX_END = (byte) 0xAA;
        // Gives the same bytes as generateBlankLineData with an explicit count.
        int groupCheckCode = (0x87 ^ rowHighByte ^ rowLowByte);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x84);
        lineData.add((byte) 0x03);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) reCount);
        lineData.add((byte) (reCount ^ groupCheckCode));
        lineData.add(HEX_END);
        lineData.add(HEX_END);
        return lineData;
    }

    /**
     * 生成数据图案模式数据（使用当前的相同行数）
     *
     * @param grayPointLine
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateDataPatternData(List<List<ImageData>> grayPointLine, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {
        Byte HEX_END = (byte) 0xAA;

        // Index 1 holds every pixel of the row, dark and light, so the payload describes the whole
        // line.
        List<ImageData> wholeLineData = grayPointLine.get(1);
        byte[] wholeLine = B21DataUtil.getPointByData(wholeLineData);

        List<Byte> list = ByteUtil.getBytesSpotToIntList(wholeLine);
        // The repeat count comes from sReCount.
        int reCount = sReCount;
        int size = list.size();
        // + binds tighter than ^, so size + 6 enters the XOR, which matches the length byte
        // written below.
        int groupCheckCode = (size + 0x06 ^ 0x85 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x85);
        lineData.add((byte) (size + 6));
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);

        for (int j = 0; j < size; j++) {

            byte intToByte = list.get(j);
            lineData.add(intToByte);
            groupCheckCode = groupCheckCode ^ intToByte;
        }

        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);

        return lineData;
    }

    /**
     * 生成数据图案模式数据
     *
     * @param grayPointLine
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateDataPatternData(List<List<ImageData>> grayPointLine, int reCount, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {
        Byte HEX_END = (byte) 0xAA;

        // Builds the same frame as the overload above, with the repeat count taken from the
        // argument.
        List<ImageData> wholeLineData = grayPointLine.get(1);
        byte[] wholeLine = B21DataUtil.getPointByData(wholeLineData);

        List<Byte> list = ByteUtil.getBytesSpotToIntList(wholeLine);
        int size = list.size();
        // As above, size + 6 is added first and then XORed.
        int groupCheckCode = (size + 0x06 ^ 0x85 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x85);
        lineData.add((byte) (size + 6));
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);

        for (int j = 0; j < size; j++) {

            byte intToByte = list.get(j);
            lineData.add(intToByte);
            groupCheckCode = groupCheckCode ^ intToByte;
        }

        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);

        return lineData;
    }

    /**
     * 获取灰度点
     *
     * @param bitmap
     * @param height
     * @param row
     * @return
     */
    private static List<List<ImageData>> getGrayPointLine(byte[] bitmap, int height, int row) {
        // The height argument is used as the number of bytes per row: it copies height bytes
        // starting at row * height, and getPacketData passes mWidthBytes.
        List<ImageData> lineData = new ArrayList<>();
        List<ImageData> lineDataLeft = new ArrayList<>();
        List<ImageData> lineDataMiddle = new ArrayList<>();
        List<ImageData> lineDataRight = new ArrayList<>();
        List<ImageData> imageDataList = new ArrayList<>();


        byte[] rows = new byte[height];
        byte[] bytes;
        System.arraycopy(bitmap, row * height, rows, 0, height);
        bytes = ByteUtil.bytesToDecompression(rows);

        ImageData imageData;
        // Elements equal to 1 become dark points with gray 0; all others become gray 255 and
        // appear only in the full list.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 1) {
                imageData = new ImageData(i, 0);
                lineData.add(imageData);
                // Columns below 128 count as left, 128 to 255 as middle, and the rest as right.
                if (i < 128) {
                    lineDataLeft.add(imageData);
                } else if (i < 256) {
                    lineDataMiddle.add(imageData);
                } else {
                    lineDataRight.add(imageData);
                }

            } else {
                imageData = new ImageData(i, 255);
            }
            imageDataList.add(imageData);
        }

        // The list order is fixed (0 dark, 1 all pixels, 2 left, 3 middle, 4 right), and
        // dealRowBtPostData and the data-pattern builders read these indices.
        List<List<ImageData>> grayPointLine = new ArrayList<>();
        grayPointLine.add(lineData);
        grayPointLine.add(imageDataList);
        grayPointLine.add(lineDataLeft);
        grayPointLine.add(lineDataMiddle);
        grayPointLine.add(lineDataRight);

        return grayPointLine;
    }


    /**
     * Counts dark points with the same 192 and 384 column split as GenerateRowData, but always
     * builds a 0x85 frame, even for a blank line.
     */
    private static List<Byte> generateLineData(int reCount, byte[] line, int row) {

        byte[] bytes;

        bytes = ByteUtil.bytesToDecompression(line);

        int leftNum = 0;
        int middleNum = 0;
        int rightNum = 0;

        for (int i = 0; i < bytes.length; i++) {
            if (i < 192) {
                if (bytes[i] == 1) {
                    leftNum++;
                }
            } else if (i < 384) {
                if (bytes[i] == 1) {
                    middleNum++;
                }
            } else {
                if (bytes[i] == 1) {
                    rightNum++;
                }
            }
        }

        byte rowHighByte = (byte) (row / 256);
        byte rowLowByte = (byte) (row % 256);
        return generateCanBeSentLineData(reCount, line, leftNum, middleNum, rightNum, rowHighByte, rowLowByte);
    }


    /**
     * 生成可打印行数据
     *
     * @param line
     * @param leftNum
     * @param middleNum
     * @param rightNum
     * @param rowHighByte
     * @param rowLowByte
     * @return
     */
    private static List<Byte> generateCanBeSentLineData(int reCount, byte[] line, int leftNum, int middleNum, int rightNum, byte rowHighByte, byte rowLowByte) {
        Byte HEX_END = (byte) 0xAA;

        // The length and check byte follow the coordinate frame layout, but with the 0x85 command
        // and the raw line bytes as the payload.
        int lineDataSize = line.length;
        int frameLength = lineDataSize + 6;
        int groupCheckCode = (frameLength ^ 0x85 ^ rowHighByte ^ rowLowByte ^ leftNum ^ middleNum ^ rightNum ^ reCount);

        List<Byte> lineData = new ArrayList<>();
        Byte HEX_START = (byte) 0x55;
        lineData.add(HEX_START);
        lineData.add(HEX_START);
        lineData.add((byte) 0x85);
        lineData.add((byte) frameLength);
        lineData.add(rowHighByte);
        lineData.add(rowLowByte);
        lineData.add((byte) leftNum);
        lineData.add((byte) middleNum);
        lineData.add((byte) rightNum);
        lineData.add((byte) reCount);
        for (int j = 0; j < lineDataSize; j++) {
            lineData.add(line[j]);
            groupCheckCode = groupCheckCode ^ line[j];
        }
        lineData.add((byte) groupCheckCode);
        lineData.add(HEX_END);
        lineData.add(HEX_END);

        return lineData;
    }

    /**
     * 获取灰度点
     *
     * @param bitmap
     * @param width
     * @param row
     * @return
     */
    private static List<List<ImageData>> getGrayPointLine(Bitmap bitmap, int width, int row) {
        List<ImageData> lineData = new ArrayList<>();
        List<ImageData> lineDataLeft = new ArrayList<>();
        List<ImageData> lineDataMiddle = new ArrayList<>();
        List<ImageData> lineDataRight = new ArrayList<>();
        List<ImageData> imageDataList = new ArrayList<>();

        // getPixels reads exactly one row here; a row outside the bitmap, or a width greater than
        // the bitmap's, makes it throw.
        int[] rowPixels = new int[width];
        int pixel;
        //获得像素的颜色
        bitmap.getPixels(rowPixels, 0, width, 0, row, width, 1);

        ImageData imageData;
        for (int i = 0; i < width; i++) {
            pixel = rowPixels[i];
            // The alpha bits are masked out, so transparency does not affect darkness.
            int red = (pixel & 0x00FF0000) >> 16;
            int green = (pixel & 0x0000FF00) >> 8;
            int blue = pixel & 0x000000FF;

            //以下计算公式参考灰度图转成二值图的加权平均法
            int gray = (short) (int) (red * 0.3F + green * 0.59F + blue * 0.11F);

            // For example, pure red (255, 0, 0) gives gray 76, which is dark at the default 127;
            // white gives 255, which is light.
            if (gray < sBoundAries) {
                imageData = new ImageData(i, 0);
                lineData.add(imageData);
                // Uses the same 128 and 256 column split as the byte-array version.
                if (i < 128) {
                    lineDataLeft.add(imageData);
                } else if (i < 256) {
                    lineDataMiddle.add(imageData);
                } else {
                    lineDataRight.add(imageData);
                }

            } else {
                imageData = new ImageData(i, 255);
            }
            imageDataList.add(imageData);
        }

        List<List<ImageData>> grayPointLine = new ArrayList<>();
        grayPointLine.add(lineData);
        grayPointLine.add(imageDataList);
        grayPointLine.add(lineDataLeft);
        grayPointLine.add(lineDataMiddle);
        grayPointLine.add(lineDataRight);

        return grayPointLine;
    }

    /**
     * 设置二值化的黑白点分界
     *
     * @param boundAries
     */
    public static void setBoundAries(int boundAries) {
        // A value of 0 makes no pixel dark, since gray is never negative, while 256 makes every
        // pixel dark.
        sBoundAries = boundAries;
    }

    /**
     * Adds one bitmap row to the static run and returns zero, one or two frames; rows must arrive
     * in ascending order within each 200-row block.
     */
    private static List<List<Byte>> pointProcessing(Bitmap bitmap, int row, int width, int height) {
        List<List<ImageData>> grayPointLine;
        List<ImageData> lineData;
        grayPointLine = getGrayPointLine(bitmap, width, row);
        lineData = grayPointLine.get(0);
        List<List<Byte>> packPostData = new ArrayList<>();
        // With no open run, this row starts one of length 1 and nothing is emitted yet.
        if (sLastLine == null) {
            sLastGrayPointInLine = grayPointLine;
            sLastLine = lineData;
            sReCount = 1;
            sRow = row;
        } else {
            // Dark lists always hold gray 0, so equal size plus containsAll means the same set of
            // dark columns as the run's first row.
            if (lineData.size() == sLastLine.size() && lineData.containsAll(sLastLine)) {
                sReCount++;
            } else {
                // The frame reads sReCount before it is reset, so it carries the finished run's
                // length.
                packPostData.add(dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine));

                sLastGrayPointInLine = grayPointLine;
                sLastLine = lineData;
                sReCount = 1;
                sRow = row;
            }
        }

        // A block end flushes whatever run is open, including a run just started by this row, so a
        // differing row 199 yields two frames; clearing sLastLine makes the next block start
        // fresh.
        if (row % CHECK_FOR_200 == 199 || row == height - 1) {
            packPostData.add(dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine));
            sLastLine = null;
        }

        return packPostData;
    }

    /**
     * 二值化位图后转化成打印数据
     *
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public static List<List<List<Byte>>> processingBitmapData(Bitmap bitmap, int width, int height) {
        List<List<List<Byte>>> packs = new ArrayList<>();
        List<List<Byte>> rows;
        List<List<Byte>> packPostData;

        // A height of 0 or less returns an empty list.
        if (height > 0) {

            int temp;
            // temp is the number of packs, height divided by 200 rounded up; for example 450 gives
            // 3 packs covering rows 0-199, 200-399 and 400-449.
            if (height % CHECK_FOR_200 == 0) {
                temp = height / CHECK_FOR_200;
            } else {
                temp = height / CHECK_FOR_200 + 1;
            }

            //如果高度不超过200
            if (temp == 1) {
                //当前要打印的数据
                rows = new ArrayList<>();
                // A single pack holds every row; pointProcessing flushes at height - 1 so its last
                // run is included.
                for (int row = 0; row < height; row++) {
                    packPostData = pointProcessing(bitmap, row, width, height);
                    for (int i = 0; i < packPostData.size(); i++) {
                        rows.add(packPostData.get(i));
                    }
                }

                packs.add(rows);
            } else {
                // Each full pack covers 200 rows, and pointProcessing flushes at that block's row
                // 199, so no run crosses a pack boundary.
                for (int i = 0; i < temp - 1; i++) {
                    rows = new ArrayList<>();
                    for (int row = i * CHECK_FOR_200; row <= i * CHECK_FOR_200 + CHECK_FOR_200 - 1; row++) {
                        packPostData = pointProcessing(bitmap, row, width, height);
                        for (int j = 0; j < packPostData.size(); j++) {
                            rows.add(packPostData.get(j));
                        }
                    }
                    packs.add(rows);
                }
                //最后一包
                rows = new ArrayList<>();
                // The last pack runs to height - 1, where pointProcessing flushes the final run.
                for (int k = (temp - 1) * CHECK_FOR_200; k < height; k++) {
                    packPostData = pointProcessing(bitmap, k, width, height);
                    for (int i = 0; i < packPostData.size(); i++) {
                        rows.add(packPostData.get(i));
                    }
                }

                packs.add(rows);
            }
        }
        return packs;
    }

}
