/*
 * Single-method callback that is handed the Task that completed.
 */
package app.task2;

public interface OnCompleteHandler {
    void onComplete(Task task);
}
