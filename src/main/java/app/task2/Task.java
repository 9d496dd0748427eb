package app.task2;

/**
 * The consumer side of a result that completes later, once: with a value or with an exception.
 */
public abstract class Task {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener(OnSuccessListener listener);

    public abstract Task addOnFailureListener(OnFailureListener listener);
}
