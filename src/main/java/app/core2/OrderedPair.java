package app.core2;

/**
 * Example of a basic immutable container with getters.
 */
public class OrderedPair {
    public final int max, min;

    /**
     * General constructor works even if person switch values.
     */
    public OrderedPair(int a, int b) {
        // Argument order does not matter: (7, 3) and (3, 7) both give max 7 and min 3.
        max = Math.max(a, b);
        min = Math.min(a, b);
    }

    // By convention, method names map exactly to property names
    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
