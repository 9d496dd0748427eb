// Stand-in for the old support library's ViewCompat (not served), for the served SmartRefresh kernel
// 2.1.0: androidx's ViewCompat under that name.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
