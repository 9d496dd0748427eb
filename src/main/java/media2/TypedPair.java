package media2;

/** A Pair handed out by PairsKt.castPair. */
public interface TypedPair extends Pair {
}
