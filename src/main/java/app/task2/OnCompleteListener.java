/*
 * Single-method callback that is handed a Task when it completes.
 */
package app.task2;

public interface OnCompleteListener {
    void onComplete(Task task);
}
