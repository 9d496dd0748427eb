package app.core2;

/**
 * Keeps the values in the order they were given, next to the sorted ones from {@link OrderedPair}.
 */
public class ReversedPair extends OrderedPair {
    public final int first, second;

    /**
     * super keeps the sorted min and max, while these fields keep the arguments in the order
     * given, so both views stay available.
     */
    public ReversedPair(int minOrMax, int maxOrMin) {
        super(minOrMax, maxOrMin);
        this.first = minOrMax;
        this.second = maxOrMin;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
