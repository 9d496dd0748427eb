/*
 * Leaves the left page at full size and opacity. The right page is held in place while it shrinks
 * about its centre towards minScale and fades as position grows.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class ZoomFadeTransformer extends BasePageTransformer {

    /**
     * With the default 0, the scale is simply 1 - position.
     */
    public float minScale = 0.0f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        // Resets each property transformRight sets, so a page reused on the left shows normally.
        page.setTranslationX(0);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        // Held in place while it shrinks and fades towards the centre.
        page.setTranslationX(-page.getWidth() * position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        // With minScale 0.5 and position 0.4, the scale is 0.5 + 0.5 * 0.6 = 0.8.
        float scaleFactor = minScale + (1 - minScale) * (1 - position);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(1 - position);
    }
}
