/*
 * Reduces a width and height by their greatest common divisor so that ratios compare by value. of
 * builds a reduced ratio, matches reduces a camera size the same way before comparing, and equals
 * and hashCode both use the reduced pair.
 */
package com.demo.module_yyt_public.photo;

import app.mediapicker.Size2;

/**
 * A width:height ratio in lowest terms, the key under which camera sizes are grouped.
 */
public final class AspectRatio {
    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        // For 1920 and 1080 the gcd is 120, giving 16:9; of(0, 0) throws ArithmeticException
        // because the gcd is 0.
        int gcd = gcd(x, y);
        return new AspectRatio(x / gcd, y / gcd);
    }

    /** Whether the size has this ratio, e.g. 1920x1080 matches 16:9. */
    public boolean matches(Size2 size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        // Rotates x by 16 bits and XORs in y, so equal ratios get equal hashes, as equals
        // requires.
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }

    private static int gcd(int a, int b) {
        // Euclid's loop: for 1920 and 1080 the pairs go 1080,840 then 840,240 then 240,120 then
        // 120,0, and it returns 120.
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }
}
