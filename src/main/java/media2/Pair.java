package media2;

/** Two values. */
public interface Pair {
    Object getFirst();

    Object getSecond();
}
