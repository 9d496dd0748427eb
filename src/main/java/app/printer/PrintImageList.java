/*
 * Wraps a list of bitmaps for printing one after another; the list is stored and returned as
 * given.
 */
package app.printer;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 依次打印的一组图片
 */
public class PrintImageList {

    private final List<Bitmap> bitmaps;

    public PrintImageList(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }
}
