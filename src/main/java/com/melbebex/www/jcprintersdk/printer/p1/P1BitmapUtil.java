/*
 * Converts a label image into row packets for the printer, from either an Android Bitmap
 * (processingBitmapData) or a packed byte buffer (getPacketData). Each row is reduced to its black
 * points. Consecutive identical rows collapse into one packet that carries a repeat count. Rows
 * are grouped into blocks of 200, and the packets of each block form one inner list. Each run gets
 * a blank packet when its row has no black points, a coordinate packet for fewer than 42, or a
 * full-row bitmap packet otherwise. The Bitmap path keeps its open run in static fields, so its
 * rows must be fed in order from row 0 and calls must not overlap; the byte-buffer path keeps its
 * run in locals.
 */
package com.melbebex.www.jcprintersdk.printer.p1;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class P1BitmapUtil {
    private static final String TAG = "P1BitmapUtil";

    /**
     * Block height in rows. Both paths flush an open run at every row whose index mod 200 is 199
     * and at the last row, so a repeat count never exceeds 200 and fits in one unsigned packet
     * byte.
     */
    private static final int CHECK_FOR_200 = 200;

    //规定灰度值界限
    private static int sBoundAries = 127;

    /**
     * One pixel of a row: x is its column and gray is 0 for black or 255 for white, as both
     * getGrayPointLine methods produce it. Equality on both fields is what lets pointProcessing
     * compare two rows with containsAll.
     */
    public static class ImageData{

        /** 图片像素点坐标 */
        private int x;

        /** 像素点灰度值（0-255） */
        private int gray;

        public ImageData(int x, int gray) {
            this.x = x;
            this.gray = gray;
        }

        @Override
        public boolean equals(Object obj) {
            // Two ImageData objects are equal when both x and gray match; any other pair falls
            // through to Object identity equality.
            if(obj instanceof ImageData){
                ImageData data = (ImageData) obj;
                if(data.x == x && data.gray == gray){
                    return true;
                }
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal points hash alike; for
            // example x=3, gray=0 gives (17*31+3)*31+0 = 16430.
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

    //当前点坐标封装数据类
    private static List<List<ImageData>> sLastGrayPointInLine;

    //上一行的黑点集合
    private static List<ImageData> sLastLine;

    //重复的次数
    private static int sReCount = 1;

    //记录的起始行
    private static int sRow = 0;

    //比较是否是相同的 2 行数据
    private static boolean comparisonArray(int mWidth, byte[] mDataA, byte[] mDataB){
        // Only the first mWidth bytes are compared, so both arrays must hold at least that many or
        // indexing throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < mWidth; i++){
            if(mDataA[i] != mDataB[i]){
                return false;
            }
        }
        return true;
    }

    //获取当前位图每行的点集合
    private static List<List<ImageData>> getGrayPointLine(Bitmap mFitBitmap, int mWidth, int row){
        // Reads one bitmap row and returns five lists in a fixed order that callers read by index:
        // 0 holds the black points, 1 holds every pixel as black or white, and 2 to 4 hold the
        // black points split by x into below 224, 224 to 447, and 448 and up. The same ImageData
        // object goes into list 0, list 1 and one zone list.
        List<ImageData> mBlackPointInLine = new ArrayList<>();
        List<ImageData> mZonePointInLine = new ArrayList<>(); // 0 - 223区间点集合
        List<ImageData> mTwoZonePointInLine = new ArrayList<>(); // 224 - 447区间点集合
        List<ImageData> mThirdZonePointInLine = new ArrayList<>(); // 448 及以上区间点集合
        List<ImageData> mGrayPointInLine = new ArrayList<>();
        List<List<ImageData>> lists = new ArrayList<>();
        ImageData pointWhite;
        int dst [] = new int[mWidth];
        // Copies exactly one row of mWidth ARGB pixels starting at column 0; mWidth and row must
        // lie inside the bitmap or getPixels throws.
        mFitBitmap.getPixels(dst, 0, mWidth, 0, row, mWidth, 1);
        for(int j = 0; j < mWidth; j++){
            int grey = dst[j];
            int  red = ((grey  & 0x00FF0000 ) >> 16);    //取高两位
            int  green = ((grey & 0x0000FF00) >> 8);    //取中两位
            int  blue = (grey & 0x000000FF);          //取低两位
            //获取灰色值
            short gray = (short)(red * 0.3f + green * 0.59f + blue * 0.11f);
            // A pixel is black only when its gray is strictly below sBoundAries, so a gray equal
            // to the bound is white.
            pointWhite = gray < sBoundAries ? new ImageData(j, 0) : new ImageData(j, 255);
            if(gray < sBoundAries){
                mBlackPointInLine.add(pointWhite);
                if(j < 224){
                    mZonePointInLine.add(pointWhite);
                }else if(j < 448){
                    mTwoZonePointInLine.add(pointWhite);
                }else{
                    mThirdZonePointInLine.add(pointWhite);
                }
            }
            mGrayPointInLine.add(pointWhite);
        }
        lists.add(mBlackPointInLine);
        lists.add(mGrayPointInLine);
        //存储各区间集合
        lists.add(mZonePointInLine);
        lists.add(mTwoZonePointInLine);
        lists.add(mThirdZonePointInLine);
        return lists;
    }

    //重新设置灰度值界限
    public static void setBoundAries(int boundAries){
        // The field is static, so the new bound applies to every later Bitmap conversion; the
        // byte-buffer path never reads it.
        sBoundAries = boundAries;
    }

    /**
     * 处理图片数据得到上传描点
     *
     * @param mFitBitmap 位图
     * @param row 当前行
     * @param mWidth 位图宽
     * @param mHeight 位图高
     * @return List<List<Byte>> 返回结坐标点
     * */
    private static List<List<Byte>> pointProcessing(Bitmap mFitBitmap, int row, int mWidth, int mHeight){
        //描点数据
        List<Byte> postData;
        // Handles one row and returns zero, one or two packets. With no open run (the first row,
        // or the row after a block flush) the row opens a run. A row whose black points match the
        // run's row extends the run; any other row emits the run and opens a new one. When the row
        // ends a 200-row block or the image, the open run is emitted as well and sLastLine is
        // cleared. Example: rows 0-2 identical and row 3 different gives nothing for rows 0-2,
        // then row 3 returns row 0's packet with repeat 3.
        List<List<Byte>> lists = new ArrayList<>();
        //当前点坐标封装数据类
        List<List<ImageData>> pointInLineList = getGrayPointLine(mFitBitmap, mWidth, row);
        List<ImageData> currentLine = pointInLineList.get(0);
        if(sLastLine == null){
            sLastGrayPointInLine = new ArrayList<>();
            sLastGrayPointInLine = pointInLineList;
            sLastLine = new ArrayList<>();
            sLastLine = currentLine;
            sReCount = 1;
            sRow = row;
        }else if(currentLine.size() == sLastLine.size() && currentLine.containsAll(sLastLine)){
            sReCount ++;
        }else{
            // 处理重复行的描点数据
            postData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
            sLastGrayPointInLine = new ArrayList<>();
            sLastGrayPointInLine = pointInLineList;
            sLastLine = new ArrayList<>();
            sLastLine = currentLine;
            sReCount = 1;
            sRow = row;
            lists.add(postData);
            // A changed row that also ends a block, such as row 199, is emitted at once on its own
            // with repeat 1, so the returned list holds two packets.
            if(row % CHECK_FOR_200 == CHECK_FOR_200 - 1 || row == mHeight - 1){
                postData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
                sLastLine = null;
                lists.add(postData);
            }
            return lists;
        }
        // An unchanged row that ends a block closes the run, itself included; sRow still holds the
        // run's first row, which becomes the packet's y.
        if(row % CHECK_FOR_200 == CHECK_FOR_200 - 1 || row == mHeight - 1){
            // 处理重复行的描点数据
            postData = dealRowBtPostData(sRow, sLastGrayPointInLine, sLastLine);
            sLastLine = null;
            lists.add(postData);
        }
        return lists;
    }

    /**
     * 处理位图数据
     *
     * @param fitBitmap 位图
     * @param width 位图宽度
     * @param height 位图高度
     * @return List<List<List<Byte>>> 返回描点集合数据
     * */
    public static List<List<List<Byte>>> processingBitmapData(Bitmap fitBitmap, final int width, final int height) {
        // The block count is height divided by 200, rounded up: a height of 450 gives 3 blocks
        // covering rows 0-199, 200-399 and 400-449. Each block's packets go into one inner list,
        // which lines up with the flushes pointProcessing makes at rows 199, 399 and the last row.
        // A height of 0 or less returns an empty list.
        List<List<Byte>> postDatas;
        List<List<List<Byte>>> bigPostData = new ArrayList<>();
        List<Byte> postData;
        //高度大于0，才处理
        if(height > 0){
            int blockCount = 0;
            if(height % CHECK_FOR_200 == 0){
                blockCount = height / CHECK_FOR_200;
            }else{
                blockCount = (height / CHECK_FOR_200) + 1;
            }
            if(blockCount == 1){
                List<List<Byte>> listByte = new ArrayList<>();
                for(int i = 0; i < height; i++){
                    postDatas = pointProcessing(fitBitmap, i, width, height);
                    int size = postDatas.size();
                    for(int j = 0; j < size; j++){
                        postData = postDatas.get(j);
                        listByte.add(postData);
                    }
                }
                bigPostData.add(listByte);
            }else{
                for(int block = 0; block < blockCount - 1; block++){
                    List<List<Byte>> listByte = new ArrayList<>();
                    // Each full block covers rows block*200 through block*200+199 inclusive.
                    for(int i = block * CHECK_FOR_200; i <= (block * CHECK_FOR_200) + CHECK_FOR_200 - 1; i++){
                        postDatas = pointProcessing(fitBitmap, i, width, height);
                        for(int j = 0, size = postDatas.size(); j < size; j++){
                            postData = postDatas.get(j);
                            listByte.add(postData);
                        }
                    }
                    bigPostData.add(listByte);
                }
                List<List<Byte>> listByte = new ArrayList<>();
                // The last block may be short; it runs up to height-1, where pointProcessing
                // flushes because row == mHeight - 1.
                for(int i = (blockCount - 1) * CHECK_FOR_200; i < height; i++){
                    postDatas = pointProcessing(fitBitmap, i, width, height);
                    for(int j = 0, size = postDatas.size(); j < size; j++){
                        postData = postDatas.get(j);
                        listByte.add(postData);
                    }
                }
                bigPostData.add(listByte);
            }
        }
        return bigPostData;
    }

    //处理重复行的描点数据
    private static List<Byte> dealRowBtPostData(int row, List<List<ImageData>> allPoints, List<ImageData> blackPoints){
        // Picks the packet type from the black-point count of the run's first row: zero gives a
        // blank packet, 1 to 41 a coordinate packet, and 42 or more a bitmap packet built from
        // list 1. The repeat count comes from sReCount, not from a parameter.
        int zonePointSize = allPoints.get(2).size();
        //第二区间点（0-n行）
        int twoZonePointSize = allPoints.get(3).size();
        //第三区间点（0-n行）
        int thirdZonePointSize = allPoints.get(4).size();
        List<Byte> pointData;
        //起始y
        byte reRow = (byte) (row / 256);
        byte reLow = (byte) (row % 256);
        int size = blackPoints.size();
        if(size == 0){
            pointData = generateBlankLineData(reRow, reLow);
        }else if(size < 42){
            // 黑点少于 42 个时使用坐标模式
            pointData = generateCoordinateData(blackPoints, zonePointSize, twoZonePointSize,
                    thirdZonePointSize, reRow, reLow);
        }else {
            // 黑点较多时使用点阵图模式
            pointData = generateDataPatternData(allPoints, zonePointSize, twoZonePointSize,
                    thirdZonePointSize, reRow, reLow);
        }
        return pointData;
    }

    /**
     * 全空行透传
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 透传数据
     * */
    private static List<Byte> generateBlankLineData(byte reRow, byte reLow) {
        // The frame is two header bytes, a command byte, a length of 3 for the three fields that
        // follow (row high, row low, repeat count), a checksum, then two trailer bytes.
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85);data.add((byte) 85);
        data.add((byte) -124);
        data.add((byte) 3);
        int repeatNum = sReCount;
        data.add(reRow);data.add(reLow);
        data.add((byte) repeatNum);
        // The checksum is a constant XORed with the row bytes and the repeat count. The byte
        // fields are sign-extended before the XOR, but only the low 8 bits survive the cast.
        data.add((byte) (0xffffff87^reRow^reLow^repeatNum)); //校验位
        data.add((byte) 170); data.add((byte) 170);
        return data;
    }

    /**
     * 产生坐标模式的数据包
     * @param blackPoints 传入坐标点
     * @param zonePointSize 第一区间点数(0-223)
     * @param twoZonePointSize 第二区间点数(224-447)
     * @param thirdZonePointSize 第三区间点数(448 及以上)
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 坐标描点包
     * */
    private static List<Byte>  generateCoordinateData(List<ImageData> blackPoints,
                                                           int zonePointSize, int twoZonePointSize,
                                                           int thirdZonePointSize, byte reRow, byte reLow) {
        int repeatNum = sReCount;
        byte[] pDataByCoordinates = P1DataUtil.getPointByCoordinates(blackPoints);
        // The length is the coordinate bytes plus 6, for the six fields that come before them: row
        // high, row low, three zone counts and the repeat count. It is cast to byte, so only the
        // low 8 bits are sent.
        int len = pDataByCoordinates.length + 6;
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85);data.add((byte) 85);
        data.add((byte) -125); //命令字
        data.add((byte) len);
        data.add(reRow);data.add(reLow);
        data.add((byte)zonePointSize);
        data.add((byte)twoZonePointSize);
        data.add((byte)thirdZonePointSize);
        data.add((byte) repeatNum);
        // The checksum starts from a constant and folds in every field after the command byte; the
        // loop below then adds each coordinate byte, and only the low 8 bits are written.
        int xorCheck = 0xffffff83^len^reRow^reLow^zonePointSize^twoZonePointSize^thirdZonePointSize^repeatNum;
        for(int i = 0, length = pDataByCoordinates.length; i < length; i++){
            data.add(pDataByCoordinates[i]);
            xorCheck = xorCheck^pDataByCoordinates[i];
        }
        data.add((byte) xorCheck);
        // (byte) -86 is the same byte value as the (byte) 170 trailer the other packets use.
        data.add((byte) -86);data.add((byte) -86);
        return data;
    }

    /**
     * 点阵图模式的描点包
     *
     * @param allPoints 传入坐标点
     * @param zonePointSize 第一区间点数(0-223)
     * @param twoZonePointSize 第二区间点数(224-447)
     * @param thirdZonePointSize 第三区间点数(448 及以上)
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 点阵图模式的描点包
     * */
    private static List<Byte> generateDataPatternData(List<List<ImageData>> allPoints,
                                                     int zonePointSize,
                                                     int twoZonePointSize,
                                                     int thirdZonePointSize,
                                                     byte reRow, byte reLow) {
        // The bitmap payload comes from list 1, which holds every pixel of the row as 0 or 255,
        // passed through P1DataUtil.getPointByData and ByteUtil.getBytesSpotToIntList. The header
        // layout matches the coordinate packet apart from the command byte and the checksum seed.
        List<Byte> byteData = P1DataUtil.getPointByData(allPoints.get(1));
        List<Byte> bytesSpotToIntList = ByteUtil.getBytesSpotToIntList(byteData);
        int repeatNum = sReCount;
        int length = bytesSpotToIntList.size() + 6;
        // The header fields are folded in before the payload loop adds each data byte, so the
        // checksum covers the same span as in the coordinate packet.
        int xorCheck = 0xffffff85^reRow^reLow^zonePointSize^twoZonePointSize^thirdZonePointSize^length^repeatNum;
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85);data.add((byte) 85);
        data.add((byte) -123);
        data.add((byte) length);
        data.add(reRow);data.add(reLow);
        data.add((byte)zonePointSize);
        data.add((byte)twoZonePointSize);
        data.add((byte)thirdZonePointSize);
        data.add((byte) repeatNum);
        for(Byte bytesSpotToInt : bytesSpotToIntList){
            data.add(bytesSpotToInt);
            xorCheck = xorCheck^bytesSpotToInt;
        }
        data.add((byte) xorCheck);
        data.add((byte) -86);data.add((byte)-86);
        return data;
    }

    /**
     * 处理位图的数据集合得到各种上传的描点集合(二值化图片模式)
     * @param dstData 树脂图数据
     * @param width 位图宽度
     * @param height 位图高度
     * @return List<List<List<Byte>>> 返回描点集合数据
     * */
    public static List<List<List<Byte>>> getPacketData(byte[] dstData, int width, int height) {
        // Treats dstData as rows of width bytes each. Trailing bytes that do not fill a whole row
        // are ignored, and a width of 0 throws ArithmeticException. The run state (reRowYBegin,
        // reCount, and the previous row in aDataByte) is held in locals, and the four-argument
        // builders take the repeat count as a parameter, so this path never touches the static
        // fields.
        int count = dstData.length / width;

        List<List<List<Byte>>> data = new ArrayList<>();
        List<List<Byte>> lines = new ArrayList<>();
        List<Byte> pointInLine;
        List<ImageData> currentLine;
        List<List<ImageData>> pointInLineList;

        byte[] aDataByte = new byte[width];
        byte[] bDataByte;


        int reCount = 1;
        int reRowYBegin = 0;
        int reRowYCurrent;
        boolean comparisonResult;
        boolean last200Y = false;

        // Row 0 only seeds the baseline. A row at a multiple of 200 opens a fresh run without any
        // comparison. Every other row is compared with the row before it: an identical row
        // increments reCount, and a different row emits the run and opens a new one. Example:
        // count 2 with rows 0 and 1 equal makes row 1 the last row, so it emits one packet for row
        // 0 with repeat 2.
        for(int row = 0; row < count; row++){
            reRowYCurrent = row;
            bDataByte = new byte[width];
            System.arraycopy(dstData, width * row, bDataByte, 0, width);
            // True for the final row of each 200-row block (199, 399, ...) and for the final row
            // overall.
            if(row % CHECK_FOR_200 == (CHECK_FOR_200 - 1) || row == count - 1){
                last200Y = true;
            }else{
                last200Y = false;
            }
            // Row 0 emits nothing unless it is the last row. Otherwise it only becomes the baseline
            // for the comparison with row 1.
            if(row == 0){
                //首行只作为后续比较的基准
            }else if((row % CHECK_FOR_200) == 0){
                // The previous block was flushed at its row 199, so the run starts over here with
                // a count of 1.
                reRowYBegin = row;
                reCount = 1;
            }else{
                comparisonResult = comparisonArray(width, aDataByte, bDataByte);
                if(comparisonResult){
                    if(last200Y == false){
                        reCount++;
                    }else{
                        //生产操作数据
                        pointInLineList = getGrayPointLine(dstData, width, reRowYBegin);
                        currentLine = pointInLineList.get(0);
                        reCount++;
                        //生产上传数据
                        pointInLine = dealRowBtPostData(reRowYBegin, reCount, pointInLineList, currentLine);
                        lines.add(pointInLine);

                        data.add(lines);
                        lines = new ArrayList<>();
                        reCount = 0;
                    }
                }else{
                    if(last200Y == false){
                        //生产操作数据
                        pointInLineList = getGrayPointLine(dstData, width, reRowYBegin);
                        currentLine = pointInLineList.get(0);
                        //生产上传数据
                        pointInLine = dealRowBtPostData(reRowYBegin, reCount, pointInLineList, currentLine);
                        lines.add(pointInLine);

                        reCount = 1;
                        reRowYBegin = row;
                    }else{
                        //生产操作数据
                        pointInLineList = getGrayPointLine(dstData, width, reRowYBegin);
                        currentLine = pointInLineList.get(0);
                        //生产上传数据
                        pointInLine = dealRowBtPostData(reRowYBegin, reCount, pointInLineList, currentLine);
                        lines.add(pointInLine);

                        pointInLineList = getGrayPointLine(dstData, width, row);
                        currentLine = pointInLineList.get(0);
                        //生产上传数据
                        pointInLine = dealRowBtPostData(reRowYCurrent, 1, pointInLineList, currentLine);
                        lines.add(pointInLine);

                        data.add(lines);
                        lines = new ArrayList<>();
                        reCount = 0;
                    }
                }
            }
            // A block that starts on the last row holds only that row, so it goes out alone.
            if(last200Y && (row % CHECK_FOR_200) == 0){
                pointInLineList = getGrayPointLine(dstData, width, row);
                currentLine = pointInLineList.get(0);
                pointInLine = dealRowBtPostData(row, 1, pointInLineList, currentLine);
                lines.add(pointInLine);
                data.add(lines);
                lines = new ArrayList<>();
            }
            // The current row becomes the next baseline; bDataByte is a new array on every pass,
            // so no copy is needed.
            aDataByte = bDataByte;
        }
        return data;
    }

    /**
     * 处理重复行的描点数据
     * @param row 当前的点所在的实际行数
     * @param repeatCount 上一行重复的总数
     * @param allPoints 当前二值化图片的数据集合
     * @param blackPoints 取出记录当前二值化图片的数据集合中索引 0 的数据(即黑点)
     * @return List<Byte> 发送的描点包数据
     * */
    private static List<Byte> dealRowBtPostData(int row, int repeatCount, List<List<ImageData>> allPoints,
                                                List<ImageData> blackPoints){
        // Same type choice as the static-state version (zero, under 42, or 42 and up black
        // points), but the repeat count is passed in, so the result depends only on the arguments.
        int zonePointSize = allPoints.get(2).size();
        //第二区间点（0-n行）
        int twoZonePointSize = allPoints.get(3).size();
        //第三区间点（0-n行）
        int thirdZonePointSize = allPoints.get(4).size();
        List<Byte> pointData;
        //起始y
        byte reRow = (byte) (row / 256);
        byte reLow = (byte) (row % 256);
        int size = blackPoints.size();
        if(size == 0){
            pointData = generateBlankLineData(repeatCount, reRow, reLow);
        }else if(size < 42){
            // 黑点少于 42 个时使用坐标模式
            pointData = generateCoordinateData(blackPoints, repeatCount, zonePointSize, twoZonePointSize,
                    thirdZonePointSize, reRow, reLow);
        }else {
            // 黑点较多时使用点阵图模式
            pointData = generateDataPatternData(allPoints, repeatCount, zonePointSize, twoZonePointSize,
                    thirdZonePointSize, reRow, reLow);
        }
        return pointData;
    }

    /**
     * 全空行透传
     * @param repeatNum 重复次数
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 透传数据
     * */
    public static List<Byte> generateBlankLineData(int repeatNum, byte reRow, byte reLow) {
        // Public variant of the blank-line frame that takes the repeat count as a parameter and
        // reads no static state.
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85); data.add((byte) 85);
        data.add((byte) -124);
        data.add((byte) 3);
        data.add(reRow); data.add(reLow);
        data.add((byte) repeatNum);
        data.add((byte) (0xffffff87^reRow^reLow^repeatNum)); //校验位
        data.add((byte) 170);data.add((byte) 170);
        return data;
    }

    /**
     * 产生坐标模式的数据包
     *
     * @param blackPoints 传入坐标点
     * @param repeatNum 重复次数
     * @param zonePointSize 第一区间点数(0-223)
     * @param twoZonePointSize 第二区间点数(224-447)
     * @param thirdZonePointSize 第三区间点数(448 及以上)
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 坐标描点包
     * */
    private static List<Byte>  generateCoordinateData(List<ImageData> blackPoints, int repeatNum,
                                                     int zonePointSize, int twoZonePointSize,
                                                     int thirdZonePointSize, byte reRow, byte reLow) {
        // Same frame and checksum as the static-state coordinate packet, with repeatNum supplied
        // by the caller.
        byte[] pDataByCoordinates = P1DataUtil.getPointByCoordinates(blackPoints);
        int len = pDataByCoordinates.length + 6;
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85);data.add((byte) 85);
        data.add((byte) -125); //命令字
        data.add((byte) len);
        data.add(reRow);data.add(reLow);
        data.add((byte)zonePointSize);
        data.add((byte)twoZonePointSize);
        data.add((byte)thirdZonePointSize);
        data.add((byte) repeatNum);
        int xorCheck = 0xffffff83^len^reRow^reLow^zonePointSize^twoZonePointSize^thirdZonePointSize^repeatNum;
        for(int i = 0, length = pDataByCoordinates.length; i < length; i++){
            data.add(pDataByCoordinates[i]);
            xorCheck = xorCheck^pDataByCoordinates[i];
        }
        data.add((byte) xorCheck);
        data.add((byte) 170); data.add((byte) 170);
        return data;
    }

    /**
     * 点阵图模式的描点包
     *
     * @param allPoints 传入坐标点
     * @param repeatNum 重复次数
     * @param zonePointSize 第一区间点数(0-223)
     * @param twoZonePointSize 第二区间点数(224-447)
     * @param thirdZonePointSize 第三区间点数(448 及以上)
     * @param reRow y 坐标的高、低位
     * @return List<Byte> 点阵图模式的描点包
     * */
    private static List<Byte> generateDataPatternData(List<List<ImageData>> allPoints, int repeatNum, int zonePointSize,
                                                     int twoZonePointSize, int thirdZonePointSize,
                                                     byte reRow, byte reLow) {
        // Same bitmap frame as the static-state version, with repeatNum taken from the argument
        // instead of sReCount.
        List<Byte> byteData = P1DataUtil.getPointByData(allPoints.get(1));
        //将byte集合转为int类型集合
        List<Byte> bytesSpotToIntList = ByteUtil.getBytesSpotToIntList(byteData);
        int length = bytesSpotToIntList.size() + 6;
        int xorCheck = 0xffffff85^reRow^reLow^zonePointSize^twoZonePointSize^thirdZonePointSize^length^repeatNum;
        List<Byte> data = new ArrayList<>();
        data.add((byte) 85);data.add((byte) 85);
        data.add((byte) -123);
        data.add((byte) length);
        data.add(reRow);data.add(reLow);
        data.add((byte)zonePointSize);
        data.add((byte)twoZonePointSize);
        data.add((byte)thirdZonePointSize);
        data.add((byte) repeatNum);
        for(Byte bytesSpotToInt : bytesSpotToIntList){
            data.add(bytesSpotToInt);
            xorCheck = xorCheck^bytesSpotToInt;
        }
        data.add((byte) xorCheck);
        data.add((byte) 170); data.add((byte) 170);
        return data;
    }

    /**
     * 获取当前位图每行的点集合
     * @param dstData 树脂图中的二进制数据
     * @param width 位图宽度
     * @param row 当前行
     * */
    private static List<List<ImageData>> getGrayPointLine(byte[] dstData, int width, int row){
        // Copies one row of width bytes and expands it with ByteUtil.bytesToDecompression. An
        // element equal to 1 is black and anything else is white, and its index becomes x, so the
        // number of pixels follows the expanded array, not width. Returns the same five-list
        // layout as the Bitmap version, which dealRowBtPostData reads at indexes 0 to 4.
        List<ImageData> mBlackPointInLine = new ArrayList<>();
        List<ImageData> mZonePointInLine = new ArrayList<>(); // 0 - 223区间点集合
        List<ImageData> mTwoZonePointInLine = new ArrayList<>(); // 224 - 447区间点集合
        List<ImageData> mThirdZonePointInLine = new ArrayList<>(); // 448 及以上区间点集合
        List<ImageData> mGrayPointInLine = new ArrayList<>();
        List<List<ImageData>> lists = new ArrayList<>();
        ImageData imageData;
        byte[] aDataByte = new byte[width];
        // Requires width*(row+1) <= dstData.length, or arraycopy throws.
        System.arraycopy(dstData, width * row, aDataByte, 0, width);
        byte[] aDataByteNew;
        aDataByteNew = ByteUtil.bytesToDecompression(aDataByte);
        for(int j = 0; j < aDataByteNew.length; j++){
            if(aDataByteNew[j] == 1){
                imageData = new ImageData(j, 0);
                mBlackPointInLine.add(imageData);
                if(j < 224){
                    mZonePointInLine.add(imageData);
                }else if(j < 448){
                    mTwoZonePointInLine.add(imageData);
                }else{
                    mThirdZonePointInLine.add(imageData);
                }
            }else{
                imageData = new ImageData(j, 255);
            }
            mGrayPointInLine.add(imageData);
        }
        lists.add(mBlackPointInLine);
        lists.add(mGrayPointInLine);
        //存储各区间集合
        lists.add(mZonePointInLine);
        lists.add(mTwoZonePointInLine);
        lists.add(mThirdZonePointInLine);
        return lists;
    }
}
