/*
 * Squeezes pages horizontally toward the edge they share while scrolling; pages outside the range
 * keep whatever scale they last had.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class AccordionTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {

    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        page.setPivotX(page.getWidth());
        // At -0.25 the left page is scaled to 0.75 of its width, pinned at its right edge.
        page.setScaleX(1 + position);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setPivotX(0);
        page.setScaleX(1 - position);
        page.setAlpha(1);
    }
}
