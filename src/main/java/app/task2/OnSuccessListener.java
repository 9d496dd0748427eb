/*
 * Single-method callback that receives a task's untyped result object on success.
 */
package app.task2;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
