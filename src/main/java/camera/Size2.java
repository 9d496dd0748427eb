package camera;

public class Size2 implements Comparable<Size2> {
    public final int width;
    public final int height;

    /**
     * Create a new immutable Size instance.
     *
     * @param width  The width of the size
     * @param height The height of the size
     */
    public Size2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size2) {
            Size2 other = (Size2) o;
            return (width == other.width && height == other.height);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The width's halves are swapped before XOR with height, so 3x5 and 5x3 hash differently;
        // for example, 1x2 gives 65536 ^ 2 = 65538.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    /**
     * Compares the supplied {@code Size} to this instance based on their area.
     *
     * @param another Another {@code Size} to compare with
     * @return a negative value if this area is less than {@code another}'s, a positive value if
     * it is greater, or 0 if both areas are equal
     */
    public int compareArea(final Size2 another) {
        // The products are computed in int, so dimensions whose product exceeds Integer.MAX_VALUE
        // overflow and can flip the sign.
        return width * height - another.width * another.height;
    }

    /**
     * Returns this size's width value.
     *
     * @return This size's width value
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns this size's height value.
     *
     * @return This size's height value
     */
    public int getHeight() {
        return height;
    }

    /**
     * The ordering uses area only, so 4x3 and 6x2 compare as 0 even though equals is false; a
     * TreeSet keeps just one of them.
     */
    @Override
    public int compareTo(Size2 another) {
        return compareArea(another);
    }
}
