/*
 * Turns a label image into per-row printer packets, grouped into blocks of at most 200 rows.
 * processingBitmapData reads an Android Bitmap, thresholds each pixel by luminance and passes rows
 * in order to pointProcessing, which keeps the open run of identical rows in static fields.
 * getPacketData does the same for a byte array of fixed-width rows, but keeps its run state in
 * locals. Both paths classify a row with getGrayPointLine and give each run to dealRowBtPostData,
 * which builds one packet holding the run's first row index and its repeat count. The result is a
 * list of blocks, each a list of packets, each a list of bytes.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.data.InstructionSetWiFi;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class B21WiFiBitmapUtil {

    /**
     * Luminance threshold for the Bitmap path. A pixel is black only when its computed gray is
     * strictly below this value, so with the default 127 a gray of 126 is black and 127 is white.
     */
    private static int sBoundAries = 127;

    /**
     * Five-list classification (see getGrayPointLine) of the first row of the run that
     * pointProcessing is building. Its index-0 list is held in sLastLine.
     */
    private static List<List<ImageData>> sLastGrayPointInLine;
    /**
     * Index of that first row, written into the packet as the run's position.
     */
    private static int sRow;
    /**
     * Number of consecutive identical rows in the open run. The three-argument dealRowBtPostData
     * reads it here instead of taking it as a parameter.
     */
    private static int sReCount = 1;
    /**
     * Black points of the run's first row. Null means no run is open; pointProcessing sets this
     * after each block flush so the next row starts a fresh run.
     */
    private static List<ImageData> sLastLine;
    /**
     * Block size in rows. Runs never cross a block end, so a repeat count stays at or below 200
     * and fits the one-byte count field.
     */
    private static int CHECK_FOR_200 = 200;

    /**
     * Feeds one row into the run state and returns the packets it completed: zero, one or two. For
     * each image, rows must arrive in ascending order from 0 through height-1, because the static
     * fields carry the open run between calls and are cleared only at block ends and on the last
     * row.
     */
    private static List<List<Byte>> pointProcessing(Bitmap bitmap, int row, int width, int height) {
        //解析一行像素的灰度点
        List<List<ImageData>> grayLineData = getGrayPointLine(bitmap, width, row);
        List<ImageData> grayPointInLine = grayLineData.get(0);
        List<List<Byte>> totalData = new ArrayList<>();
        // No run is open, so this row starts one with a count of 1.
        if (sLastLine == null) {
            sLastGrayPointInLine = grayLineData;
            sLastLine = grayPointInLine;
            B21WiFiBitmapUtil.sReCount = 1;
            B21WiFiBitmapUtil.sRow = row;
        } else {
            boolean isReCount = true;
            // Black points in one row have distinct x values, so equal sizes plus containAll means
            // both rows have the same set of positions, compared through ImageData.equals.
            if (grayPointInLine.size() == sLastLine.size()) {
                if (grayPointInLine.containsAll(sLastLine)) {
                    //equal的两行数据
                    sReCount++;
                    isReCount = false;
                }
            }
            if (isReCount) {
                //不相等发送上一组的数据
                List<Byte> postData = dealRowBtPostData(B21WiFiBitmapUtil.sRow,
                        sLastGrayPointInLine,
                        sLastLine);
                sLastLine = grayPointInLine;
                sLastGrayPointInLine = grayLineData;
                sReCount = 1;
                B21WiFiBitmapUtil.sRow = row;
                totalData.add(postData);
                // The new row is also the last row of a block (199, 399, ...) or of the image. It
                // is flushed at once as a run of one, and the open run is cleared.
                if (row % CHECK_FOR_200 == (CHECK_FOR_200 - 1) || row == height - 1) {
                    List<Byte> postData2 = dealRowBtPostData(B21WiFiBitmapUtil.sRow,
                            sLastGrayPointInLine,
                            sLastLine);
                    sLastLine = null;
                    totalData.add(postData2);
                }
                return totalData;
            }
        }
        // Reached when the row extended the run or opened the first one. At a block or image end
        // the whole run is sent; for example, identical rows 190–199 give one packet at row 190
        // with count 10.
        if (row % CHECK_FOR_200 == (CHECK_FOR_200 - 1) || row == height - 1) {
            List<Byte> postData = dealRowBtPostData(B21WiFiBitmapUtil.sRow, sLastGrayPointInLine, sLastLine);
            sLastLine = null;
            totalData.add(postData);
        }
        return totalData;
    }

    //判断两个byte数组是否完全相同
    private static boolean comparisonArray(int length, byte[] s, byte[] s1) {
        for (int i = 0; i < length; i++) {
            if (s[i] != s1[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rows lie back to back in tscData, so row k starts at YLineBytes*k. total counts the
     * identical rows in the run that ends at the previous row, and a run's first row is the
     * current row minus total. Example with 5 rows where rows 0–2 match and rows 3 and 4 differ:
     * at k=3 a packet for row 0 with count 3 is added. At k=4, the last row, packets for row 3 and
     * row 4 are added, each with count 1, and they close the single block. A YHeight of 0 returns
     * an empty list.
     */
    public static List<List<List<Byte>>> getPacketData(byte[] tscData, int YLineBytes, int YHeight) {
        ArrayList<List<List<Byte>>> tscAllRowPostData = new ArrayList<>();//返回数据

        List<List<Byte>> tscPerRowPostData = new ArrayList<>();

        int total = 1;
        byte[] lastArr = new byte[YLineBytes];

        for (int k = 0; k < YHeight; k++) {
            // is200 marks the last row of a block: every row 199 mod 200, and the final row.
            boolean is200 = false;
            if (k % 200 == 199 || k == YHeight - 1)
                is200 = true;

            byte[] thisArr = new byte[YLineBytes];
            System.arraycopy(tscData, YLineBytes * k, thisArr, 0, YLineBytes);
            if (k % 200 == 0 && is200) {
                // The last row opens its own block, so it is sent alone with count 1.
                List<List<ImageData>> grayPointLine = getGrayPointLine(tscData, YLineBytes, k);
                tscPerRowPostData.add(dealRowBtPostData(k,
                        1,
                        grayPointLine,
                        grayPointLine.get(0)));
                tscAllRowPostData.add(tscPerRowPostData);
                tscPerRowPostData = new ArrayList<>();
            }
            // Row 0 only seeds lastArr; total already starts at 1.
            if (k != 0) {
                if (k % 200 != 0) {
                    if (comparisonArray(YLineBytes, lastArr, thisArr)) {
                        total++;
                        // At a block end the run includes this row, so after the increment its
                        // first row is k-(total-1). The total of 0 set below is replaced by 1 when
                        // the next block starts.
                        if (is200) {
                            int row = k - (total - 1);
                            List<List<ImageData>> grayPointLine = getGrayPointLine(tscData, YLineBytes, row);
                            //获取纯黑点数据
                            List<ImageData> grayPoint = grayPointLine.get(0);
                            tscPerRowPostData.add(dealRowBtPostData(row,
                                    total,
                                    grayPointLine,
                                    grayPoint));
                            if (tscPerRowPostData.size() > 0) {
                                tscAllRowPostData.add(tscPerRowPostData);
                                tscPerRowPostData = new ArrayList<>();
                            }
                            total = 0;
                        }
                    } else {
                        // The run ended at row k-1 and began at k-total. This differing row starts
                        // a new run of 1.
                        if (!is200) {
                            int row = k - total;
                            List<List<ImageData>> grayPointLine = getGrayPointLine(tscData, YLineBytes, row);
                            tscPerRowPostData.add(dealRowBtPostData(row,
                                    total,
                                    grayPointLine,
                                    grayPointLine.get(0)));
                            total = 1;
                        } else {
                            // At a block end the differing row is also flushed, as its own packet
                            // with count 1, so no run carries over into the next block.
                            int row = k - total;
                            List<List<ImageData>> grayPointLine = getGrayPointLine(tscData, YLineBytes, row);
                            tscPerRowPostData.add(dealRowBtPostData(row,
                                    total,
                                    grayPointLine,
                                    grayPointLine.get(0)));
                            row = k;
                            grayPointLine = getGrayPointLine(tscData, YLineBytes, row);
                            tscPerRowPostData.add(dealRowBtPostData(row,
                                    1,
                                    grayPointLine,
                                    grayPointLine.get(0)));
                            if (tscPerRowPostData.size() > 0) {
                                tscAllRowPostData.add(tscPerRowPostData);
                                tscPerRowPostData = new ArrayList<>();
                            }
                            total = 0;
                        }
                    }
                } else {
                    // The first row of a new block always starts a new run of 1, even when it
                    // matches the row before, since the previous block was closed at its last row.
                    total = 1;
                }
            }
            lastArr = thisArr;
        }
        return tscAllRowPostData;
    }
    /**
     * 根据规则将每行有黑点的数据处理成处理图片数据的集合
     */
    public static List<List<List<Byte>>> processingBitmapData(Bitmap bitmap, int width, int height) {
        // page is height/200 rounded up; for example, height 450 gives 3 blocks covering rows
        // 0–199, 200–399 and 400–449. Each block gets exactly the packets pointProcessing returns
        // for its rows, because pointProcessing flushes at every row 199 mod 200 and at height-1.
        // A height of 0 or less returns an empty list.
        List<List<List<Byte>>> totalList = new ArrayList<>();
        if (height > 0) {
            int page = height % CHECK_FOR_200 == 0 ? height / CHECK_FOR_200 : height / CHECK_FOR_200 + 1;
            if (page == 1) {
                List<List<Byte>> totalByte = new ArrayList<>();
                for (int row = 0; row < height; row++) {
                    List<List<Byte>> rows = pointProcessing(bitmap,
                            row,
                            width,
                            height);
                    for (int j = 0, jSize = rows.size(); j < jSize; j++) {
                        totalByte.add(rows.get(j));
                    }
                }
                totalList.add(totalByte);
            } else {
                // Every block except the last holds a full 200 rows.
                for (int i = 0; i < page - 1; i++) {
                    int rowFrom = CHECK_FOR_200 * i;
                    int rowTo = CHECK_FOR_200 * i + (CHECK_FOR_200 - 1);
                    List<List<Byte>> totalByte = new ArrayList<>();
                    for (int row = rowFrom; row <= rowTo; row++) {
                        List<List<Byte>> rows = pointProcessing(bitmap,
                                row,
                                width,
                                height);
                        for (int j = 0, jSize = rows.size(); j < jSize; j++) {
                            totalByte.add(rows.get(j));
                        }
                    }
                    totalList.add(totalByte);
                }
                List<List<Byte>> totalByte2 = new ArrayList<>();
                // The last block runs from 200*(page-1) to height-1, so it may be shorter than 200
                // rows.
                for (int row = CHECK_FOR_200 * (page - 1); row < height; row++) {
                    List<List<Byte>> rows = pointProcessing(bitmap,
                            row,
                            width,
                            height);
                    for (int j = 0, jSize = rows.size(); j < jSize; j++) {
                        totalByte2.add(rows.get(j));
                    }
                }
                totalList.add(totalByte2);
            }
        }
        return totalList;
    }

    /**
     * 设定黑白色边界值
     */
    public static void setBoundAries(int boundAries) {
        // There is no range check. Since computed gray lies between 0 and 255, a value of 0 or
        // less makes every pixel white and a value above 255 makes every pixel black. Only the
        // Bitmap path reads this field.
        sBoundAries = boundAries;
    }

    /**
     * 处理B21c Wifi的data字节数组
     */
    private static List<Byte> dealRowBtPostData(int row, int reCount, List<List<ImageData>> grayPointLineData,
                                                List<ImageData> grayPointInLine) {
        // Byte layout of the packet: 87, 70, the IP byte from InstructionSetWiFi, a type byte, a
        // length byte, row high byte, row low byte, three per-range black counts (types 0x83 and
        // 0x85 only), the repeat count, the payload, a checksum, and two 0xAA bytes.
        // grayPointInLine picks the type: an empty list gives 0x84, 1 to 23 points give 0x83 with
        // a coordinate payload, and 24 or more give 0x85 with a payload built from the whole row.
        int firstCount = 0;
        int secondCount = 0;
        int thirdCount = 0;
        // Lists 2, 3 and 4 from getGrayPointLine hold black points with x below 128, x from 128 to
        // 255, and x of 256 or more.
        List<ImageData> firstLineData = grayPointLineData.get(2);
        List<ImageData> secondLineData = grayPointLineData.get(3);
        List<ImageData> thirdLineData = grayPointLineData.get(4);
        firstCount = firstLineData.size();
        secondCount = secondLineData.size();
        thirdCount = thirdLineData.size();

        int xBit0 = 255;
        int xBit1 = 255;
        int xBit2 = 255;
        int xPos1 = 255;   //定位第N行
        int xPos2 = 255;

        // moduleNo is 0, so it has no effect on any checksum XOR.
        byte moduleNo = 0;//配套序号

        //age标识data的字节数
        if (grayPointInLine.size() == 0) {
            xBit0 = firstCount;
            xBit1 = secondCount;
            xBit2 = thirdCount;
            //全白行
            xPos1 = row / 256;
            xPos2 = row % 256;

            List<Byte> listData = new ArrayList<>();
            // age counts the bytes from the row position through the repeat count. For a white row
            // that is xPos1, xPos2 and reCount, which makes 3.
            int age = 3;
            int headerFlag = 0xFF84;
            // Only the checksum's low byte is sent, so the 0xFF high byte of headerFlag has no
            // effect and the XOR acts on the type byte alone. The leading 87 and 70 are not part
            // of the checksum.
            int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ reCount
                    ^ InstructionSetWiFi.getInstance().getIpByte();
            listData.add((byte) 87);
            listData.add((byte) 70);
            listData.add(InstructionSetWiFi.getInstance()
                    .getIpByte());
            listData.add((byte) 0x84);
            listData.add((byte) age);
            listData.add((byte) xPos1);
            listData.add((byte) xPos2);
            listData.add((byte) reCount);
            listData.add((byte) ckSum);
            listData.add((byte) 0xAA);
            listData.add((byte) 0xAA);

            return listData;
        } else {
            if (grayPointInLine.size() < 24) {
                xBit0 = firstCount;
                xBit1 = secondCount;
                xBit2 = thirdCount;
                List<Byte> listData = new ArrayList<>();
                // The row index is split into two bytes: row 300 gives xPos1 1 and xPos2 44. Only
                // rows up to 65535 can be represented.
                xPos1 = row / 256;
                xPos2 = row % 256;

                byte[] pointByPos = B21WiFiDataUtil.getPointByCoordinates(grayPointInLine);
                // age adds 6 for xPos1, xPos2, the three range counts and reCount; for example, a
                // 10-byte payload gives an age of 16.
                int age = pointByPos.length;
                age += 6;
                int headerFlag = 0xFF83;
                int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ xBit0 ^ xBit1 ^ xBit2 ^ reCount
                        ^ InstructionSetWiFi.getInstance().getIpByte();
                listData.add((byte) 87);
                listData.add((byte) 70);
                listData.add(InstructionSetWiFi.getInstance()
                        .getIpByte());
                listData.add((byte) 0x83);
                listData.add((byte) age);
                listData.add((byte) xPos1);
                listData.add((byte) xPos2);
                listData.add((byte) xBit0);
                listData.add((byte) xBit1);
                listData.add((byte) xBit2);
                listData.add((byte) reCount);
                for (int j = 0, jSize = pointByPos.length; j < jSize; j++) {
                    listData.add(pointByPos[j]);
                    // Payload bytes are sign-extended when XORed into the int, but the final byte
                    // cast keeps only the low 8 bits, so the checksum equals the unsigned XOR.
                    ckSum ^= pointByPos[j];
                }
                listData.add((byte) ckSum);
                listData.add((byte) 0xAA);
                listData.add((byte) 0xAA);
                return listData;
            } else {
                xBit0 = firstCount;
                xBit1 = secondCount;
                xBit2 = thirdCount;
                List<Byte> listData = new ArrayList<>();
                //获取黑白数据
                byte[] pointByBit = B21WiFiDataUtil.getPointByData(grayPointLineData.get(1));
                List<Byte> pointByBits = ByteUtil.getBytesSpotToIntList(pointByBit);
                // age counts the converted list from ByteUtil, not the array returned by
                // getPointByData.
                int age = pointByBits.size();
                age += 6;
                int headerFlag = 0xFF85;
                xPos1 = row / 256;
                xPos2 = row % 256;
                int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ xBit0 ^ xBit1 ^ xBit2 ^ reCount
                        ^ InstructionSetWiFi.getInstance().getIpByte();

                listData.add((byte) 87);
                listData.add((byte) 70);
                listData.add(InstructionSetWiFi.getInstance()
                        .getIpByte());
                listData.add((byte) 0x85);
                listData.add((byte) age);
                listData.add((byte) xPos1);
                listData.add((byte) xPos2);
                listData.add((byte) xBit0);
                listData.add((byte) xBit1);
                listData.add((byte) xBit2);
                listData.add((byte) reCount);
                for (int i = 0, size = pointByBits.size(); i < size; i++) {
                    listData.add(pointByBits.get(i));
                    ckSum ^= pointByBits.get(i);
                }
                listData.add((byte) ckSum);
                listData.add((byte) 0xAA);
                listData.add((byte) 0xAA);
                return listData;
            }
        }
    }

    /**
     * 对一行数据进行处理，重复行数取当前的sReCount
     */
    private static List<Byte> dealRowBtPostData(int page, List<List<ImageData>> grayLineData,
                                                List<ImageData> allPoints) {
        // Uses the same layout, length and checksum rules as the four-argument overload, with page
        // as the row index. The repeat count is read from sReCount at call time, so callers must
        // call this before they reset that field.
        int firstCount = 0;
        int secondCount = 0;
        int thirdCount = 0;
        List<ImageData> firstLineData = grayLineData.get(2);
        List<ImageData> secondLineData = grayLineData.get(3);
        List<ImageData> thirdLineData = grayLineData.get(4);
        firstCount = firstLineData.size();
        secondCount = secondLineData.size();
        thirdCount = thirdLineData.size();

        int xBit0 = 255;
        int xBit1 = 255;
        int xBit2 = 255;
        int xPos1 = 255;   //定位第N行
        int xPos2 = 255;

        byte moduleNo = 0;//配套序号
        int reCount = sReCount;   //重复行
        if (allPoints.size() == 0) {     //全白行处理
            xBit0 = firstCount;
            xBit1 = secondCount;
            xBit2 = thirdCount;
            xPos1 = page / 256;
            xPos2 = page % 256;

            List<Byte> listData = new ArrayList<>();
            int age = 3;
            int headerFlag = 0xFF84;
            int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ reCount
                    ^ InstructionSetWiFi.getInstance().getIpByte();
            listData.add((byte) 87);
            listData.add((byte) 70);
            listData.add(InstructionSetWiFi.getInstance()
                    .getIpByte());
            listData.add((byte) 0x84);
            listData.add((byte) age);
            listData.add((byte) xPos1);
            listData.add((byte) xPos2);
            listData.add((byte) reCount);
            listData.add((byte) ckSum);
            listData.add((byte) 0xAA);
            listData.add((byte) 0xAA);

            return listData;
        } else {
            if (allPoints.size() < 24) {
                xBit0 = firstCount;
                xBit1 = secondCount;
                xBit2 = thirdCount;
                List<Byte> listData = new ArrayList<>();
                xPos1 = page / 256;
                xPos2 = page % 256;

                byte[] pointByPos = B21WiFiDataUtil.getPointByCoordinates(allPoints);
                int age = pointByPos.length;
                age += 6;
                int headerFlag = 0xFF83;
                int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ xBit0 ^ xBit1 ^ xBit2 ^ reCount
                        ^ InstructionSetWiFi.getInstance().getIpByte();
                listData.add((byte) 87);
                listData.add((byte) 70);
                listData.add(InstructionSetWiFi.getInstance()
                        .getIpByte());
                listData.add((byte) 0x83);
                listData.add((byte) age);
                listData.add((byte) xPos1);
                listData.add((byte) xPos2);
                listData.add((byte) xBit0);
                listData.add((byte) xBit1);
                listData.add((byte) xBit2);
                listData.add((byte) reCount);
                for (int j = 0, jSize = pointByPos.length; j < jSize; j++) {
                    listData.add(pointByPos[j]);
                    ckSum ^= pointByPos[j];
                }
                listData.add((byte) ckSum);
                listData.add((byte) 0xAA);
                listData.add((byte) 0xAA);
                return listData;
            } else {
                xBit0 = firstCount;
                xBit1 = secondCount;
                xBit2 = thirdCount;
                List<Byte> listData = new ArrayList<>();
                byte[] pointByBit = B21WiFiDataUtil.getPointByData(grayLineData.get(1));
                List<Byte> pointByBits = ByteUtil.getBytesSpotToIntList(pointByBit);
                int age = pointByBits.size();
                age += 6;
                int headerFlag = 0xFF85;
                xPos1 = page / 256;
                xPos2 = page % 256;
                int ckSum = age ^ moduleNo ^ headerFlag ^ xPos1 ^ xPos2 ^ xBit0 ^ xBit1 ^ xBit2 ^ reCount
                        ^ InstructionSetWiFi.getInstance().getIpByte();

                listData.add((byte) 87);
                listData.add((byte) 70);
                listData.add(InstructionSetWiFi.getInstance()
                        .getIpByte());
                listData.add((byte) 0x85);
                listData.add((byte) age);
                listData.add((byte) xPos1);
                listData.add((byte) xPos2);
                listData.add((byte) xBit0);
                listData.add((byte) xBit1);
                listData.add((byte) xBit2);
                listData.add((byte) reCount);
                for (int i = 0, size = pointByBits.size(); i < size; i++) {
                    listData.add(pointByBits.get(i));
                    ckSum ^= pointByBits.get(i);
                }
                listData.add((byte) ckSum);
                listData.add((byte) 0xAA);
                listData.add((byte) 0xAA);
                return listData;
            }
        }
    }

    /**
     * 解析每行图片，根据黑白位置来打印点数据
     */
    private static List<List<ImageData>> getGrayPointLine(Bitmap bitmap, int width, int page) {
        // 存灰度值小于boundAries的像素点
        List<ImageData> grayPointOfX = new ArrayList<>();
        // Returns five lists in a fixed order that dealRowBtPostData reads by index: 0 holds all
        // black points; 1 holds every pixel, with gray 0 for black or 255 for white; 2–4 hold the
        // black points split at x 128 and 256. The black lists share the same ImageData objects.
        List<ImageData> firstGrayPointOfX = new ArrayList<>();
        List<ImageData> secondGrayPointOfX = new ArrayList<>();
        List<ImageData> thirdGrayPointOfX = new ArrayList<>();
        List<ImageData> allGrayPointOfX = new ArrayList<>();
        List<List<ImageData>> allGrayPointLine = new ArrayList<>();
        // 获取每个像素点
        int[] pixels = new int[width];
        // Reads only row page, width pixels wide. The bitmap must be at least width pixels wide
        // and must contain that row.
        bitmap.getPixels(pixels, 0, width, 0, page, width, 1);
        for (int x = 0; x < width; x++) {
            int pix = pixels[x];
            // Alpha is masked off, so only the color channels decide; a fully transparent pixel
            // with zero color counts as black.
            int red = (pix & 0x00ff0000) >> 16;
            int green = (pix & 0x0000ff00) >> 8;
            int blue = pix & 0x000000ff;
            // Weighted luminance truncated to int. Pure red (255,0,0) gives 76, which is below the
            // default 127 and so prints black; white gives about 255.
            int gray = (int) ((float) red * 0.3f + (float) green * 0.59f + (float) blue * 0.11f);
            ImageData pointData = null;
            if (gray < sBoundAries) {
                pointData = new ImageData(x, 0);
                grayPointOfX.add(pointData);
                if (x < 128) {
                    firstGrayPointOfX.add(pointData);
                } else if (x < 256) {
                    secondGrayPointOfX.add(pointData);
                } else {
                    thirdGrayPointOfX.add(pointData);
                }
            } else {
                pointData = new ImageData(x, 255);
            }
            allGrayPointOfX.add(pointData);
        }
        allGrayPointLine.add(grayPointOfX);
        allGrayPointLine.add(allGrayPointOfX);
        allGrayPointLine.add(firstGrayPointOfX);
        allGrayPointLine.add(secondGrayPointOfX);
        allGrayPointLine.add(thirdGrayPointOfX);
        return allGrayPointLine;
    }

    //从压缩的字节数据中取出第row行，解压后按值为1的点区分黑点
    private static List<List<ImageData>> getGrayPointLine(byte[] tscData, int lineBytes, int row) {
        // Uses the same five-list layout as the Bitmap overload, so both paths feed
        // dealRowBtPostData in the same way.
        List<ImageData> grayPointOfX = new ArrayList<>();
        List<ImageData> firstGrayPointOfX = new ArrayList<>();
        List<ImageData> secondGrayPointOfX = new ArrayList<>();
        List<ImageData> thirdGrayPointOfX = new ArrayList<>();
        List<ImageData> allGrayPointOfX = new ArrayList<>();
        List<List<ImageData>> allGrayPointLine = new ArrayList<>();
        byte[] lineData = new byte[lineBytes];
        // row must lie within tscData, or arraycopy throws.
        System.arraycopy(tscData, row * lineBytes, lineData, 0, lineBytes);
        // The row width comes from the length of the array ByteUtil returns, not from lineBytes.
        // Any value other than 1 is treated as white.
        byte[] points = ByteUtil.bytesToDecompression(lineData);
        for (int x = 0; x < points.length; x++) {
            ImageData pointData;
            if (points[x] == 1) {
                pointData = new ImageData(x, 0);
                grayPointOfX.add(pointData);
                if (x < 128) {
                    firstGrayPointOfX.add(pointData);
                } else if (x < 256) {
                    secondGrayPointOfX.add(pointData);
                } else {
                    thirdGrayPointOfX.add(pointData);
                }
            } else {
                pointData = new ImageData(x, 255);
            }
            allGrayPointOfX.add(pointData);
        }
        allGrayPointLine.add(grayPointOfX);
        allGrayPointLine.add(allGrayPointOfX);
        allGrayPointLine.add(firstGrayPointOfX);
        allGrayPointLine.add(secondGrayPointOfX);
        allGrayPointLine.add(thirdGrayPointOfX);
        return allGrayPointLine;
    }

    /**
     * One pixel of a row: its x position and its gray, which getGrayPointLine sets to 0 for black
     * or 255 for white.
     */
    public static class ImageData {
        /**
         * 当前点的x轴位置
         */
        private int x;
        /**
         * 当前点的灰度值
         */
        private int gray;

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }

        /**
         * Two points are equal when both x and gray match. containsAll in pointProcessing relies
         * on this comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ImageData) {
                ImageData imgData = (ImageData) obj;
                if (imgData.x == this.x && imgData.gray == this.gray) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        /**
         * Built from the same two fields as equals, so equal points get the same hash.
         */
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
}
