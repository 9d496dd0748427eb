package com.melbebex.www.jcprintersdk.printer.tsc;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.List;

/**
 * 功能描述：TSC打印机的图片处理
 */

public class TSCBitmapUtil {
    private static int sBoundAries = 127;

    /**
     * 根据Y轴的位置来取出这一行的像素点信息
     * Based on the position of the Y-axis to take out the pixel information of this behavior
     * 根据像素点匹配转换为二进制数据
     * Match into binary data based on pixel points
     *
     * @param bitmap
     * @param widthPixel
     * @param flagY
     * @return
     */
    private static byte[] getGrayPointLine(Bitmap bitmap, int widthPixel, int flagY) {
        byte[] dataPoint = new byte[widthPixel];
        int[] pixel = new int[widthPixel];
        bitmap.getPixels(pixel, 0, widthPixel, 0, flagY, widthPixel, 1);
        for (int i = 0; i < widthPixel; i++) {
            int red = ((pixel[i] & 0x00FF0000) >> 16);
            int green = ((pixel[i] & 0x0000FF00) >> 8);
            int blue = ((pixel[i] & 0x000000FF) >> 0);
            int gray = (short) (red * 0.3F + green * 0.59F + blue * 0.11F);
            if (gray < sBoundAries) {
                dataPoint[i] = (byte) 0;
            } else {
                dataPoint[i] = (byte) 1;
            }
        }
        List<Integer> list = ByteUtil.getString(dataPoint);
        byte[] bytePoint = new byte[list.size()];
        for (int i = 0; i < bytePoint.length; i++) {
            bytePoint[i] = ByteUtil.int2ByteArray(list.get(i))[3];
        }
        return bytePoint;
    }

    /**
     * 转换bitmap成二进制数据
     * Convert the bitmap to binary data
     *
     * @param bitmap
     * @param widthPixel
     * @param heightPixel
     * @return
     */
    public static byte[] processingBitmapData(Bitmap bitmap, int widthPixel, int heightPixel) {
        int widthByte = widthPixel / 8 + (widthPixel % 8 == 0 ? 0 : 1);
        int heightByte = heightPixel;
        byte[] byteHead = new byte[widthByte * heightByte + 2];
        for (int i = 0; i < heightPixel; i++) {
            byte[] tdb = getGrayPointLine(bitmap, widthPixel, i);
            System.arraycopy(tdb, 0, byteHead, i * widthByte, widthByte);
        }
        byteHead[byteHead.length - 2] = '\r';
        byteHead[byteHead.length - 1] = '\n';
        return byteHead;
    }

    /**
     * 设置二值化的判断条件
     * Set the judgment condition of binary
     *
     * @param boundAries
     */
    public static void setBoundAries(int boundAries) {
        TSCBitmapUtil.sBoundAries = boundAries;
    }

}
