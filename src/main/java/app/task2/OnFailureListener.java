/*
 * Single-method callback that receives the Exception a task failed with.
 */
package app.task2;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
