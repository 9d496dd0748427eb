/*
 * Turns a print image, either an Android Bitmap or packed rows of bytes, into framed packets. It
 * sends one packet per run of identical rows and groups the packets into blocks of at most 200
 * rows. Each row is split into black and white ImageData points, and its black points are counted
 * in three x segments. dealRowBtPostData then picks a blank, coordinate or bit-data packet from
 * the number of black points. Every packet is 0x55 0x55, a type byte, a length, the y coordinate
 * as two bytes, the segment counts, a repeat count, the payload, an XOR check byte and 0xAA 0xAA
 * (blank packets omit the counts). The Bitmap path keeps the pending run in static fields between
 * calls to pointProcessing, so rows must be fed in order and only one image at a time.
 */
package com.melbebex.www.jcprintersdk.printer.d11;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 位图数据处理
 */
public class D11BitmapUtil {
    private static final String TAG = "D11BitmapUtil";
    /**
     * Rows per block. Runs and blocks are cut after every row whose index modulo 200 is 199, and
     * after the last row.
     */
    private static final int CHECK_FOR_200 = 200;
    /**
     * y of the first row of the pending run in the Bitmap path; it is written into the packet when
     * the run is flushed.
     */
    private static int sRow;
    /**
     * The five point lists that getGrayPointLine returned for the pending run's first row.
     */
    private static List<List<ImageData>> sLastGrayPointInLine;
    /**
     * Black points of the pending run's first row. Null means no run is pending, so the next row
     * starts a new one.
     */
    private static List<ImageData> sLastLine;
    /**
     * Number of identical rows in the pending run, sent as the repeat byte.
     */
    private static int sReCount = 1;
    /**
     * Gray threshold for the Bitmap path: a pixel whose gray value is below it counts as black. It
     * is changed through setBoundAries.
     */
    private static int sBoundAries = 127;


    /**
     * 图片数据适配类
     */
    public static class ImageData {
        /**
         * One point of a row. In the code here, gray is 0 for a black point and 0xFF for a white
         * one.
         */
        private int x;                          //x坐标
        private int gray;                       //灰度值

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }


        public int getX() {
            return x;
        }


        public int getGray() {
            return gray;
        }


        /**
         * Two points are equal when both x and gray match, which lets containsAll in
         * pointProcessing compare rows by their black positions. hashCode uses the same two
         * fields, so equal points hash alike.
         */
        @Override
        public boolean equals(Object obj) {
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
            int result = 17;
            result = 31 * result + x;
            result = 31 * result + gray;
            return result;
        }
    }

    /**
     * 比较指定长度下两个byte数组内容是否一致
     *
     * @param length 数组长度/比较长度
     * @param array1 byte[]
     * @param array2 byte[]
     * @return boolean
     */
    private static boolean comparisonArray(int length, byte[] array1, byte[] array2) {
        // Returns true when the first length bytes match. Both arrays must hold at least length
        // bytes, or an ArrayIndexOutOfBoundsException is thrown; getPacketData uses this to detect
        // a repeated row.
        for (int i = 0; i < length; i++) {
            if (array1[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 解压一行数据，统计各区段的黑点数后生成包体
     *
     * @param repeatCount     重复次数
     * @param compressionData 压缩后的数据
     * @param y               打印行y坐标
     * @return List<Byte>
     */
    private static List<Byte> generateLineData(int repeatCount, byte[] compressionData, int y) {
        // Each decompressed entry equal to 1 is a black point. Black points are counted in three x
        // segments: below 192, from 192 to 385, and from 386 upward.
        byte[] points = ByteUtil.bytesToDecompression(compressionData);
        int preGrayPointInLineLs = 0;
        int midGrayPointInLineLs = 0;
        int sufGrayPointInLineLs = 0;
        for (int x = 0; x < points.length; x++) {
            if (x < 192 && points[x] == 1) {
                preGrayPointInLineLs++;
            } else if (x < 386 && points[x] == 1) {
                midGrayPointInLineLs++;
            } else if (points[x] == 1) {
                sufGrayPointInLineLs++;
            }
        }
        // y is split into a high and a low byte; for example, y = 300 gives 1 and 44. The
        // compressed bytes themselves become the payload.
        return generateCanBeSentLineData(repeatCount, compressionData, (byte) (y / 256), (byte) (y % 256),
                preGrayPointInLineLs, midGrayPointInLineLs, sufGrayPointInLineLs);
    }

    /**
     * 压缩数据生成包体
     *
     * @param repeatCount          重复次数
     * @param compressionData      压缩后的数据
     * @param yThooo               打印的y坐标高字节
     * @param yCooo                打印的y坐标低字节
     * @param preGrayPointInLineLs 第一区段的黑点数
     * @param midGrayPointInLineLs 第二区段的黑点数
     * @param sufGrayPointInLineLs 第三区段的黑点数
     * @return List<Byte>
     */
    private static List<Byte> generateCanBeSentLineData(int repeatCount, byte[] compressionData, byte yThooo, byte yCooo
            , int preGrayPointInLineLs, int midGrayPointInLineLs, int sufGrayPointInLineLs) {
        byte[] postData = compressionData;
        Byte prefix = (byte) 0x55;
        Byte D11Data = (byte) 0x85;
        // The 6 covers the two y bytes, the three counts and the repeat byte that come before the
        // payload.
        int dataLength = postData.length + 6;
        // The check byte is the XOR of the type, the length, the header fields and every payload
        // byte. Only the low 8 bits survive the final cast, so sign extension of negative bytes
        // does not change the result.
        int checkCode = dataLength ^ (int) D11Data ^ yThooo ^ yCooo ^ preGrayPointInLineLs
                ^ midGrayPointInLineLs ^ sufGrayPointInLineLs ^ repeatCount;
        Byte suffix = (byte) 0xAA;
        List<Byte> postDataLists = new ArrayList<>();
        postDataLists.add(prefix);
        postDataLists.add(prefix);
        postDataLists.add(D11Data);
        postDataLists.add((byte) dataLength);
        postDataLists.add(yThooo);
        postDataLists.add(yCooo);
        // Each count is cast to a byte, so only its low 8 bits are sent.
        postDataLists.add((byte) preGrayPointInLineLs);
        postDataLists.add((byte) midGrayPointInLineLs);
        postDataLists.add((byte) sufGrayPointInLineLs);
        // Runs never cross a 200-row block, so the repeat count stays at 200 or less and fits in
        // one unsigned byte.
        postDataLists.add((byte) repeatCount);
        for (byte postData1 : postData) {
            postDataLists.add(postData1);
            checkCode ^= postData1;
        }
        postDataLists.add((byte) (checkCode));
        postDataLists.add(suffix);
        postDataLists.add(suffix);
        return postDataLists;
    }

    /**
     * 生成所有数据
     *
     * @param y                打印行y坐标
     * @param repeatCount      重复行数
     * @param preGrayLine      像素点列表
     * @param compressionBytes 黑色像素点集合
     * @return List<Byte>
     */
    private static List<Byte> dealRowBtPostData(int y, int repeatCount, List<List<ImageData>> preGrayLine,
                                                List<ImageData> compressionBytes) {
        // Indexes 2 to 4 are the per-segment black lists from getGrayPointLine, and their sizes
        // become the three count bytes.
        int preGrayPointInLineLs = preGrayLine.get(2).size();
        int midGrayPointInLineLs = preGrayLine.get(3).size();
        int sufGrayPointInLineLs = preGrayLine.get(4).size();

        byte yThooo = (byte) (y / 256);
        byte yCooo = (byte) (y % 256);
        // The payload depends on the number of black points. None gives a 0x84 blank packet, one
        // to five give a 0x83 coordinate packet, and six or more give a 0x85 packet.
        if (compressionBytes.size() == 0) {     //全部空白
            return generateBlankLineData(repeatCount, yThooo, yCooo);
        } else if (compressionBytes.size() < 6) { //点少，坐标数据
            return generateCoordinateData(compressionBytes, repeatCount,
                    yThooo, yCooo, preGrayPointInLineLs, midGrayPointInLineLs, sufGrayPointInLineLs);
        } else {    //包含信息过多 ，位数据

            return generateDataPatternData(preGrayLine, repeatCount, yThooo,
                    yCooo, preGrayPointInLineLs, midGrayPointInLineLs, sufGrayPointInLineLs);
        }
    }
    /**
     * 生成图片数据的包体
     *
     * @param preGrayLine          图片像素点列表（包含所有像素点/有黑色点的像素点/灰度区像素点/任意灰度区像素点1/任意灰度区像素点2）
     * @param repeatCount          重复行数
     * @param yThooo               打印行y坐标高字节（可计算所得）
     * @param yCooo                打印行y坐标低字节（可计算所得）
     * @param preGrayPointInLineLs 第一个Byte/灰度区像素点Size
     * @param midGrayPointInLineLs 任意灰度区像素点1Size
     * @param sufGrayPointInLineLs 任意灰度区像素点2Size
     * @return List<Byte> 以字节方式eg（AA）的结果集
     */

    private static List<Byte> generateDataPatternData(List<List<ImageData>> preGrayLine, int repeatCount,
                                                      byte yThooo, byte yCooo, int preGrayPointInLineLs,
                                                      int midGrayPointInLineLs, int sufGrayPointInLineLs) {
        Byte prefix;
        Byte suffix = (byte) 0xAA;
        Byte xthOooo_xthCooo = (byte) 0x85; //位数据
        // The payload is built by D11DataUtil.getPointByData from all points of the row (index 1),
        // white ones included, then turned into a list by ByteUtil.
        byte[] postDataBoby = D11DataUtil.getPointByData(preGrayLine.get(1));
        List<Byte> byteList = ByteUtil.getBytesSpotToIntList(postDataBoby);
        int postDataLength = byteList.size() + 6; //协议+校验
        prefix = (byte) 0x55;

        // Same XOR check as the other packet builders: it starts from the type, header fields and
        // length, and each payload byte is folded in below.
        int checkCode = (int) xthOooo_xthCooo ^ yThooo ^ yCooo ^ preGrayPointInLineLs
                ^ midGrayPointInLineLs
                ^ sufGrayPointInLineLs ^
                repeatCount ^ postDataLength;

        List<Byte> postDataLists = new ArrayList<>();
        postDataLists.add(prefix);
        postDataLists.add(prefix);
        postDataLists.add(xthOooo_xthCooo);
        postDataLists.add((byte) postDataLength);
        postDataLists.add((byte) yThooo);
        postDataLists.add((byte) yCooo);
        postDataLists.add((byte) preGrayPointInLineLs);
        postDataLists.add((byte) midGrayPointInLineLs);
        postDataLists.add((byte) sufGrayPointInLineLs);
        postDataLists.add((byte) repeatCount);
        for (int i = 0; i < byteList.size(); i++) {
            postDataLists.add(byteList.get(i));
            checkCode ^= byteList.get(i);//^checkcode
        }
        postDataLists.add((byte) checkCode);
        postDataLists.add(suffix);
        postDataLists.add(suffix);
        return postDataLists;
    }

    /**
     * 生成黑色坐标点的包体
     *
     * @param preGrayLine          有黑色点的像素点集合
     * @param repeatCount          重复行数
     * @param yThooo               打印行y坐标高字节
     * @param yCooo                打印行y坐标低字节
     * @param preGrayPointInLineLs 灰度区像素点Size
     * @param midGrayPointInLineLs 任意灰度区像素点1Size
     * @param sufGrayPointInLineLs 任意灰度区像素点2Size
     * @return List<Byte> 以字节方式eg（AA）的结果集
     */
    private static List<Byte> generateCoordinateData(List<ImageData> preGrayLine, int repeatCount, byte yThooo, byte yCooo,
                                                     int preGrayPointInLineLs, int midGrayPointInLineLs, int sufGrayPointInLineLs) {
        Byte prefix = (byte) 0x55;
        Byte yTwooo_yTwoCooo = (byte) 0x83;
        Byte suffix = (byte) 0xAA;
        // The payload is built from the black points alone, by D11DataUtil.getPointByCoordinates.
        byte[] postData = D11DataUtil.getPointByCoordinates(preGrayLine);
        int dataLength = postData.length + 6;
        int checkCode = dataLength ^ (int) yTwooo_yTwoCooo ^ yThooo ^ yCooo ^ preGrayPointInLineLs ^
                midGrayPointInLineLs ^ sufGrayPointInLineLs ^ repeatCount;

        List<Byte> postDataLists = new ArrayList<>();
        postDataLists.add(prefix);
        postDataLists.add(prefix);
        postDataLists.add(yTwooo_yTwoCooo);
        postDataLists.add((byte) dataLength);
        postDataLists.add((byte) yThooo);
        postDataLists.add((byte) yCooo);
        postDataLists.add((byte) preGrayPointInLineLs);
        postDataLists.add((byte) midGrayPointInLineLs);
        postDataLists.add((byte) sufGrayPointInLineLs);
        postDataLists.add((byte) repeatCount);
        for (int i = 0; i < postData.length; i++) {
            postDataLists.add(postData[i]);

            checkCode ^= postData[i];
        }
        postDataLists.add((byte) (checkCode));
        postDataLists.add(suffix);
        postDataLists.add(suffix);

        return postDataLists;
    }

    /**
     * 生成全部空白的包体
     *
     * @param repeatCount 重复行数
     * @param yThooo      打印行y坐标高字节（可计算所得）
     * @param yCooo       打印行y坐标低字节（可计算所得）
     * @return List<Byte> 以字节方式eg（AA）的结果集
     */
    private static List<Byte> generateBlankLineData(int repeatCount, byte yThooo, byte yCooo) {
        byte suffix = (byte) 0xAA;
        byte prefix = (byte) 0x55;
        byte ffff = (byte) 0x84;
        // Length 3 covers only y high, y low and the repeat byte. A blank packet carries no
        // segment counts and no payload, so it is 10 bytes in total.
        int dataLenth = 0x03;
        int checkCode = (int) ffff ^ (int) yThooo ^ (int) yCooo ^ repeatCount ^ dataLenth;

        List<Byte> postDataLists = new ArrayList<>();
        postDataLists.add(prefix);
        postDataLists.add(prefix);
        postDataLists.add(ffff);
        postDataLists.add((byte) 0x03);
        postDataLists.add(yThooo);
        postDataLists.add(yCooo);
        postDataLists.add((byte) repeatCount);
        postDataLists.add((byte) (checkCode));
        postDataLists.add(suffix);
        postDataLists.add(suffix);
        return postDataLists;
    }

    /**
     * 返回灰度值小于设定值的像素点对象集合
     *
     * @param bmp   bitmap
     * @param width 图片宽度
     * @param line  y坐标
     * @return List<List < ImageData>> 第一个元素:有黑色点的像素点集合,第二个元素:所有像素点集合,第三到第五个元素:黑色点在灰度范围区内的所有像素点集合,
     */
    private static List<List<ImageData>> getGrayPointLine(Bitmap bmp, int width, int line) {
        List<ImageData> grayPointsInLine = new ArrayList<>();
        List<ImageData> grayPointInLinePre = new ArrayList<>();
        List<ImageData> grayPointInLineMid = new ArrayList<>();
        List<ImageData> grayPointInLineSuf = new ArrayList<>();
        List<ImageData> pointsInLine = new ArrayList<>();
        List<List<ImageData>> returnValue = new ArrayList<>();
        ImageData mTempData;
        int[] pixels = new int[width];

        // Reads exactly one row of width pixels at y = line, so width must not exceed the bitmap's
        // width.
        bmp.getPixels(pixels, 0, width, 0, line, width, 1);//src	buffer 存储返回的像素color

        for (int x = 0; x < width; x++) {
            int pixel = pixels[x];
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = (pixel & 0x000000ff); // 取低两位
            // Weighted sum of the channels. A mid gray 0xFF808080 gives about 128 and stays white
            // at the default threshold of 127, while 0xFF404040 gives about 64 and is black.
            short gray = (short) ((red * 0.3F) + (green * 0.59F) + (blue * 0.11F));
            //判断边界值
            if (gray < sBoundAries) {
                mTempData = new ImageData(x, 0);
                grayPointsInLine.add(mTempData);
                // Black points are also sorted into three segments cut at x = 32 and x = 64; the
                // sizes of these lists become the packet's count bytes.
                if (x < 32) {
                    grayPointInLinePre.add(mTempData);
                } else if (x < 64) {
                    grayPointInLineMid.add(mTempData);
                } else {
                    grayPointInLineSuf.add(mTempData);
                }
            } else {
                mTempData = new ImageData(x, 0xFF);

            }
            pointsInLine.add(mTempData);
        }

        //第一个元素:有黑色点的像素点集合,第二个元素:所有像素点集合,第三个到第五个元素:黑色点在灰度范围区内的所有像素点集合
        returnValue.add(grayPointsInLine);
        returnValue.add(pointsInLine);
        returnValue.add(grayPointInLinePre);
        returnValue.add(grayPointInLineMid);
        returnValue.add(grayPointInLineSuf);

        return returnValue;
    }

    /**
     * 从压缩的行数据中取出指定行，返回黑色点的像素点对象集合
     *
     * @param lineData    压缩的行数据
     * @param perLineByte 每行的byte数
     * @param line        y坐标
     * @return List<List < ImageData>> 第一个元素:有黑色点的像素点集合,第二个元素:所有像素点集合,第三到第五个元素:黑色点在各区段内的像素点集合
     */
    private static List<List<ImageData>> getGrayPointLine(byte[] lineData, int perLineByte, int line) {
        List<ImageData> grayPointsInLine = new ArrayList<>();
        List<ImageData> grayPointInLinePre = new ArrayList<>();
        List<ImageData> grayPointInLineMid = new ArrayList<>();
        List<ImageData> grayPointInLineSuf = new ArrayList<>();
        List<ImageData> pointsInLine = new ArrayList<>();
        List<List<ImageData>> returnValue = new ArrayList<>();
        byte[] lineBytes = new byte[perLineByte];
        // Row line starts at byte line * perLineByte. lineData must hold perLineByte bytes from
        // there, or arraycopy throws.
        System.arraycopy(lineData, line * perLineByte, lineBytes, 0, perLineByte);
        // Entries equal to 1 are black. The same five-list layout as in the Bitmap overload is
        // built, so both feed dealRowBtPostData the same way.
        byte[] points = ByteUtil.bytesToDecompression(lineBytes);

        for (int x = 0; x < points.length; x++) {
            ImageData mTempData;
            if (points[x] == 1) {
                mTempData = new ImageData(x, 0);
                grayPointsInLine.add(mTempData);
                if (x < 32) {
                    grayPointInLinePre.add(mTempData);
                } else if (x < 64) {
                    grayPointInLineMid.add(mTempData);
                } else {
                    grayPointInLineSuf.add(mTempData);
                }
            } else {
                mTempData = new ImageData(x, 0xFF);
            }
            pointsInLine.add(mTempData);
        }

        returnValue.add(grayPointsInLine);
        returnValue.add(pointsInLine);
        returnValue.add(grayPointInLinePre);
        returnValue.add(grayPointInLineMid);
        returnValue.add(grayPointInLineSuf);

        return returnValue;
    }

    /**
     * Feeds one Bitmap row into the pending run and returns zero, one or two packets. It returns
     * the previous run when this row differs, and the current run when this row closes a 200-row
     * block or the image. For each image, rows must arrive in increasing order starting at 0,
     * because the run lives in the static fields.
     */
    private static List<List<Byte>> pointProcessing(Bitmap bmp, int line, int width, int height) {
        List<List<ImageData>> blackPoint = getGrayPointLine(bmp, width, line);
        List<ImageData> blackLine = blackPoint.get(0);
        List<List<Byte>> returnValue = new ArrayList<>();
        // No run is pending, so this row starts one with a repeat count of 1.
        if (sLastLine == null) {
            sLastLine = new ArrayList<>();

            sLastGrayPointInLine = blackPoint;

            sLastLine = blackLine;
            sReCount = 1;
            sRow = line;
        } else if (blackLine.size() == sLastLine.size() && blackLine.containsAll(sLastLine)) {
            sReCount++;
        } else {
            // Flushes the finished run under its first row's y. For example, if rows 0 to 2 are
            // equal and row 3 differs, the packet has y 0 and repeat 3, and row 3 becomes the new
            // run.
            List<Byte> pendingRunData = dealRowBtPostData(sRow, sReCount, sLastGrayPointInLine, sLastLine);

            sLastLine = new ArrayList<>();

            sLastGrayPointInLine = blackPoint;

            sLastLine = blackLine;
            sReCount = 1;
            sRow = line;

            returnValue.add(pendingRunData);

            // If the new row also ends a block, it is sent at once as a run of one and the state
            // is cleared, so no run crosses a block boundary.
            if (line % CHECK_FOR_200 == CHECK_FOR_200 - 1 || line == height - 1) {

                List<Byte> currentRowData = dealRowBtPostData(sRow, sReCount, sLastGrayPointInLine, sLastLine);
                sLastLine = null;
                returnValue.add(currentRowData);
            }
            return returnValue;
        }
        // Same block-end flush for a row that started or extended the run. Setting sLastLine to
        // null makes the next row start a fresh run.
        if (line % CHECK_FOR_200 == CHECK_FOR_200 - 1 || line == height - 1) {

            List<Byte> blockEndData = dealRowBtPostData(sRow, sReCount, sLastGrayPointInLine, sLastLine);
            sLastLine = null;
            returnValue.add(blockEndData);
        }
        return returnValue;
    }

    /**
     * @param line    压缩数据集
     * @param perSize 压缩前大小
     * @return 压缩后集合
     */
    private static List<List<List<Byte>>> processingAllLineData(List<byte[]> line, int perSize) {
        // Each row becomes its own 0x85 packet with repeat 1 and y equal to its index, without
        // merging equal rows. The packets are grouped into blocks that close after every index
        // whose value modulo 200 is 199, and after the last row.
        List<List<List<Byte>>> blockDatas = new ArrayList<>();
        List<List<Byte>> lineDatas = new ArrayList<>();
        int last = line.size() - 1;
        for (int i = 0; i < line.size(); i++) {
            if (i % CHECK_FOR_200 == CHECK_FOR_200 - 1 || i == last) {
                List<Byte> byteData = generateLineData(1, line.get(i), i);
                lineDatas.add(byteData);

                blockDatas.add(lineDatas);
                lineDatas = new ArrayList<>();
            } else {
                lineDatas.add(generateLineData(1, line.get(i), i));
            }
        }
        if (lineDatas.size() > 0) {
            blockDatas.add(lineDatas);
        }
        return blockDatas;
    }

    /**
     * Splits the image into ceil(height / 200) blocks and collects each block's packets from
     * pointProcessing in row order. For example, height 450 gives three blocks: rows 0-199,
     * 200-399 and 400-449. A height of zero or less yields an empty list.
     */
    public static List<List<List<Byte>>> processingBitmapData(Bitmap bit, int width, int height) {
        List<List<List<Byte>>> blockDatas = new ArrayList<>();
        int packCount = 0;
        if (height > 0) {
            if (height % CHECK_FOR_200 == 0) {
                packCount = height / CHECK_FOR_200;
            } else {
                packCount = height / CHECK_FOR_200 + 1;
            }
            // A single block holds every row, and pointProcessing flushes the last run at height -
            // 1.
            if (packCount == 1) {
                List<List<Byte>> postData = new ArrayList<>();
                for (int i = 0; i < height; i++) {
                    List<List<Byte>> byteLists = pointProcessing(bit, i, width, height);
                    for (int j = 0; j < byteLists.size(); j++) {
                        postData.add(byteLists.get(j));
                    }
                }
                blockDatas.add(postData);
                return blockDatas;
            }
            for (int j = 0; j < packCount - 1; j++) {
                List<List<Byte>> postData = new ArrayList<>();
                //取出200行的数据
                for (int i = j * CHECK_FOR_200; i <= j * CHECK_FOR_200 + 199; i++) {
                    List<List<Byte>> byteLists = pointProcessing(bit, i, width, height);
                    for (int k = 0; k < byteLists.size(); k++) {
                        postData.add(byteLists.get(k));
                    }
                }
                blockDatas.add(postData);
            }
            List<List<Byte>> postData = new ArrayList<>();
            // The last block runs from its start row to height - 1, which may be fewer than 200
            // rows.
            for (int p = (packCount - 1) * 200; p < height; p++) {
                List<List<Byte>> byteLists = pointProcessing(bit, p, width, height);
                for (int o = 0; o < byteLists.size(); o++) {
                    postData.add(byteLists.get(o));
                }
            }
            blockDatas.add(postData);
            return blockDatas;
        }
        return blockDatas;
    }

    /**
     * 行数据处理
     *
     * @param lineData    byte[]
     * @param perLineByte 每行的byte数
     * @param height      打印行数
     * @return List<List < List < Byte>>> bitmapInfo(包头+类型+dataLen+y坐标+x1/x2/x3+重复次数+data+异或校验+包尾)
     */
    public static List<List<List<Byte>>> getPacketData(byte[] lineData, int perLineByte, int height) {
        // Works on packed rows of perLineByte bytes each, merging runs of byte-identical rows.
        // dataCount is the length of the current run that ends at the previous row, so i -
        // dataCount is its first row. lineData must hold at least height * perLineByte bytes.
        List<List<List<Byte>>> bitmapInfo = new ArrayList<>();
        // bytePreLine holds the previous row. Its initial zeros are never compared, because row 0
        // skips the comparison.
        byte[] byteCurrentLine, bytePreLine = new byte[perLineByte];
        List<List<Byte>> pages = new ArrayList<>();
        int dataCount = 1;
        for (int i = 0; i < height; i++) {


            byteCurrentLine = new byte[perLineByte];

            // A capacity point is a row that closes a block: either its index modulo 200 is 199,
            // or it is the last row.
            boolean capacityPoint = i % CHECK_FOR_200 == CHECK_FOR_200 - 1 || i == height - 1;

            System.arraycopy(lineData, i * perLineByte, byteCurrentLine, 0, perLineByte);

            if (i != 0) {
                if (i % CHECK_FOR_200 != 0) {

                    // This row equals the previous one, so the run grows. At a block end, the run
                    // is sent including this row and the block is closed.
                    if (comparisonArray(perLineByte, bytePreLine, byteCurrentLine)) {

                        if (!capacityPoint) {
                            dataCount++;
                        } else {
                            //仅当前行需要编码并打包、重置
                            int dataRow = i - dataCount;
                            // The run covers dataRow through i, so the repeat is dataCount + 1.
                            // dataCount is then zeroed, and it is set back to 1 at the next
                            // block's first row.
                            List<List<ImageData>> grayPoints = getGrayPointLine(lineData, perLineByte, dataRow);
                            List<ImageData> allPonitsInLine = grayPoints.get(0);
                            pages.add(dealRowBtPostData(dataRow, ++dataCount, grayPoints, allPonitsInLine));
                            bitmapInfo.add(pages);
                            pages = new ArrayList<>();
                            dataCount = 0;
                        }
                    } else {
                        // This row differs, so the previous run of dataCount rows starting at i -
                        // dataCount is sent, and this row starts a new run of 1. For example, if
                        // rows 0-2 are equal and row 3 differs, row 3 sends y 0 with repeat 3. At
                        // a block end, this row is also sent alone and the block is closed.
                        if (!capacityPoint) {
                            //对前面的数据进行编码
                            int dataRow = i - dataCount;
                            List<List<ImageData>> grayPoints = getGrayPointLine(lineData, perLineByte, dataRow);
                            pages.add(dealRowBtPostData(dataRow, dataCount, grayPoints, grayPoints.get(0)));
                            dataCount = 1;
                        } else {
                            int dataRow = i - dataCount;
                            List<List<ImageData>> grayPoints = getGrayPointLine(lineData, perLineByte, dataRow);
                            pages.add(dealRowBtPostData(dataRow, dataCount, grayPoints, grayPoints.get(0)));
                            dataCount = 1;

                            List<List<ImageData>> grayPoints1 = getGrayPointLine(lineData, perLineByte, i);
                            pages.add(dealRowBtPostData(i, dataCount, grayPoints1, grayPoints1.get(0)));
                            bitmapInfo.add(pages);
                            pages = new ArrayList<>();
                            dataCount = 0;
                        }
                    }
                } else {
                    // First row of any block after the first. The previous block was closed at the
                    // row before, so a new run of 1 starts here.
                    dataCount = 1;
                }
            }
            // A block whose first row is also its last has only that row, which is sent alone.
            // This happens with height 1, or with a height one more than a multiple of 200.
            if (i % CHECK_FOR_200 == 0 && capacityPoint) {
                List<List<ImageData>> grayPoints = getGrayPointLine(lineData, perLineByte, i);
                pages.add(dealRowBtPostData(i, 1, grayPoints, grayPoints.get(0)));
                bitmapInfo.add(pages);
                pages = new ArrayList<>();
            }
            // Keeps this row for the next comparison.
            bytePreLine = byteCurrentLine;
        }
        return bitmapInfo;
    }

    /**
     * Sets the black threshold for every later Bitmap conversion, since the field is static. The
     * packed-row path does not read it.
     */
    public static void setBoundAries(int boundAries) {
        sBoundAries = boundAries;
    }


}
