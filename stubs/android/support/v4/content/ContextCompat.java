// Stand-in for the old support library's ContextCompat (not served), for the served SmartRefresh
// kernel 2.1.0: androidx's ContextCompat under that name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
