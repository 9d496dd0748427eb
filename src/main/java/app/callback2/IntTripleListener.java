/*
 * Callback reporting a changed index as main, sub and type integers.
 */
package app.callback2;

public interface IntTripleListener {
    void onIndexChanged(int main, int sub, int type);
}
