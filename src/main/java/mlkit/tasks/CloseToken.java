/*
 * Empty abstract type taken by LockedScope's constructor; SerialTaskRunnable passes null.
 */
package mlkit.tasks;

public abstract class CloseToken {
}
