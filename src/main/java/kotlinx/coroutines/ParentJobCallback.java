/*
 * A disposable handle that also receives a child's cancellation cause and returns a boolean.
 */
package kotlinx.coroutines;

public interface ParentJobCallback extends DisposableHandle {
    boolean childCancelled(Throwable th);
}
