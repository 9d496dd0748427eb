/*
 * Callbacks for a state change at a position: start passes the previous state, end passes the new
 * one.
 */
package app.listeners;

public interface PairListener {
    void onChangeStart(int position, int previousState);
    void onChangeEnd(int position, int state);
}
