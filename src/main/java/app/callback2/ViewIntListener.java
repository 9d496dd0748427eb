/*
 * Callback reporting an event as main, sub and type integers together with its View.
 */
package app.callback2;

import android.view.View;

public interface ViewIntListener {
    void onViewEvent(int main, int sub, int type, View view);
}
