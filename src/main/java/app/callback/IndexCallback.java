/*
 * Callback pair reporting that the item at a given position was selected or removed.
 */
package app.callback;

public interface IndexCallback {
    void onItemSelected(int pos);

    void onItemRemoved(int pos);
}
