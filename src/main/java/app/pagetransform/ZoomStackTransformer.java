/*
 * Pins both neighbouring pages in place with a counter-translation and scales each by 1 + position
 * about its centre. A page is hidden once position passes 0.95 away from zero on its side.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class ZoomStackTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        // Cancels the page's own slide, so it stays where it is while it scales.
        page.setTranslationX(-page.getWidth() * position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(1 + position);
        page.setScaleY(1 + position);
        // Hidden just before it leaves, so the page beneath shows.
        if (position < -0.95f) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
        }
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        // On the right the scale grows beyond 1, for example 1.5 at position 0.5.
        page.setScaleX(1 + position);
        page.setScaleY(1 + position);
        // This mirrors the cut-off on the left: at 0.96 the page is transparent.
        if (position > 0.95f) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
        }
    }
}
