package mlkit.tasks;

/**
 * Memberless type, used only as an extra constructor parameter type of CleanableRef.
 */
public abstract class RefToken {
}
