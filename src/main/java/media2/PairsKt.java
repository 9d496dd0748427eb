/*
 * Builds PairImpl instances; twinOf puts one object in both slots, and castPair returns the same
 * construction typed as TypedPair.
 */
package media2;

public abstract class PairsKt {

    public static final Pair twinOf(Object t) {
        return pairOf(t, t);
    }

    public static final Pair pairOf(Object first, Object second) {
        return new PairImpl(first, second);
    }

    public static final TypedPair castPair(Object f, Object s) {
        return new PairImpl(f, s);
    }

}
