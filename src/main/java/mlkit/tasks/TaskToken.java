/*
 * Empty abstract type taken by QueuedTask's constructor; SerialExecutor passes null.
 */
package mlkit.tasks;

public abstract class TaskToken {
}
