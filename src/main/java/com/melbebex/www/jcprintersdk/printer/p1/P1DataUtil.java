/*
 * Static helpers that turn a row of P1BitmapUtil.ImageData pixels into row data; data mode yields
 * a List of Byte, the type ByteUtil.getBytesSpotToIntList accepts to pack eight pixels per byte,
 * and coordinate mode two bytes per x.
 */
package com.melbebex.www.jcprintersdk.printer.p1;

import java.util.ArrayList;
import java.util.List;

/**
 * 行点阵数据：P1BitmapUtil 的像素点转为打印机的数据模式与坐标模式
 */
public class P1DataUtil {

    private P1DataUtil() {
    }

    /**
     * 数据模式：整行每个像素一个字节，黑点（灰度 0）为 1，其余为 0
     */
    public static List<Byte> getPointByData(List<P1BitmapUtil.ImageData> lineData) {
        // Sized up front to the row length, so appending never grows the list; an empty row gives
        // an empty list.
        List<Byte> points = new ArrayList<>(lineData.size());
        for (int i = 0; i < lineData.size(); i++) {
            points.add((byte) (lineData.get(i).getGray() == 0 ? 1 : 0));
        }
        return points;
    }

    /**
     * 坐标模式：每个黑点的 x 坐标两个字节，高位在前
     */
    public static byte[] getPointByCoordinates(List<P1BitmapUtil.ImageData> points) {
        byte[] coordinates = new byte[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            // Every element's x is written in list order; x = 300 gives 0x01, 0x2C, and only the
            // low 16 bits survive.
            int x = points.get(i).getX();
            coordinates[i * 2] = (byte) (x >> 8);
            coordinates[i * 2 + 1] = (byte) x;
        }
        return coordinates;
    }
}
