/*
 * Holds two values set at construction and returns them unchanged through the Pair getters; both
 * fields are also public.
 */
package media2;

/** The Pair that PairsKt builds. */
public final class PairImpl implements TypedPair {
    public final Object first;
    public final Object second;

    public PairImpl(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getFirst() {
        return first;
    }

    @Override
    public Object getSecond() {
        return second;
    }
}
