/*
 * A ViewFilter that defers to another filter when one is set, and otherwise tests the view against
 * touchPoint with TouchHitTester. reject also passes inclusive, which starts as true. All three
 * fields are public, so they can change between calls.
 */
package app.touch;

import android.graphics.PointF;
import android.view.View;

import app.drag.ViewFilter;

import app.hittest.TouchHitTester;

/**
 * A delegating wrapper for {@link ViewFilter}s.
 *
 */
public class DelegatingViewFilter implements ViewFilter {
    public ViewFilter delegate;
    public PointF touchPoint;
    public boolean inclusive = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accept(View view) {
        return delegate != null ? delegate.accept(view) : TouchHitTester.accepts(
                view, touchPoint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean reject(View view) {
        return delegate != null ? delegate.reject(view) : TouchHitTester.rejects(view,
                touchPoint, inclusive);
    }
}
