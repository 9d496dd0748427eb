/*
 * Keeps the left page at full size and opacity, and makes the incoming right page fade, shrink
 * toward minScale and hold its place on screen; pages outside are hidden.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class DepthTransformer extends BasePageTransformer {

    public float minScale = 0.8f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
        ViewCompat.setAlpha(page, 0.0F);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        page.setAlpha(1);
        page.setTranslationX(0);
        page.setScaleX(1);
        page.setScaleY(1);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setAlpha(1 - position);
        page.setTranslationX(-page.getWidth() * position);
        // At 0.5: alpha 0.5, shifted back half a width, scale 0.8 + 0.2 × 0.5 = 0.9.
        float scaleFactor = minScale + (1 - minScale) * (1 - position);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
