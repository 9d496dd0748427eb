// Stand-in for the pre-AndroidX support library (not served), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) is built against: AndroidX ViewCompat's static helpers under the old class name.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {

    protected ViewCompat() {
    }
}
