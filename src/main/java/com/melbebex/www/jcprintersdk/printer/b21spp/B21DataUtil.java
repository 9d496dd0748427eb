/*
 * Static helpers that turn a row of ImageData pixels into printer row bytes, one byte per pixel or
 * two per x coordinate; the 0 and 1 values of data mode are the form ByteUtil.getString packs
 * eight to a byte.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import java.util.List;

/**
 * 行点阵数据：B21BitmapUtil 的像素点转为打印机的数据模式与坐标模式
 */
public class B21DataUtil {

    private B21DataUtil() {
    }

    /**
     * 数据模式：整行每个像素一个字节，黑点（灰度 0）为 1，其余为 0
     */
    public static byte[] getPointByData(List<B21BitmapUtil.ImageData> lineData) {
        byte[] points = new byte[lineData.size()];
        for (int i = 0; i < points.length; i++) {
            // Only gray exactly 0 becomes 1: grays 0, 255, 0 give 1, 0, 1; an empty list gives an
            // empty array.
            points[i] = (byte) (lineData.get(i).getGray() == 0 ? 1 : 0);
        }
        return points;
    }

    /**
     * 坐标模式：每个黑点的 x 坐标两个字节，高位在前
     */
    public static byte[] getPointByCoordinates(List<B21BitmapUtil.ImageData> points) {
        // Writes the x of every element in list order, so the caller passes only the points to
        // send; x = 300 gives 0x01, 0x2C, and only the low 16 bits of x are kept.
        byte[] coordinates = new byte[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            int x = points.get(i).getX();
            coordinates[i * 2] = (byte) (x >> 8);
            coordinates[i * 2 + 1] = (byte) x;
        }
        return coordinates;
    }
}
