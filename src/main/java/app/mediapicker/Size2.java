/*
 * Immutable width and height pair whose natural order is area only, while equals and hashCode use
 * both dimensions, so two different sizes with equal area compare as 0 yet are not equal.
 */
package app.mediapicker;

/**
 * 宽高尺寸
 */

public class Size2 implements Comparable{

    public final int width;
    public final int height;
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int compareArea(Size2 another) {
        // Positive when this area is larger: 1920x1080 against 1280x720 gives 2073600 - 921600 =
        // 1152000.
        return width * height - another.width * another.height;
    }

    @Override
    public int compareTo(Object o) {
        // Any argument other than a Size2 throws ClassCastException.
        return compareArea((Size2) o);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 other = (Size2) obj;
            return width == other.width && height == other.height;
        }
        return false;
    }

    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    public String toString() {
        return width + "x" + height;
    }

}
