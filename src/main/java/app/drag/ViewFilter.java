/*
 * Two separate predicates on a View, accept and reject, supplied by implementers.
 */
package app.drag;

import android.view.View;

/**
 * 对View进行过滤
 */
public interface ViewFilter {

    boolean accept(View v);

    boolean reject(View v);
}
