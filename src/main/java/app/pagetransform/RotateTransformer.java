/*
 * Tilts pages about their bottom center by up to maxRotation degrees in proportion to the offset,
 * using the same rule on both sides, and resets pages outside the range to no tilt.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class RotateTransformer extends BasePageTransformer {

    public float maxRotation = 15f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
        page.setPivotX(page.getMeasuredWidth() * 0.5f);
        page.setPivotY(page.getMeasuredHeight());
        page.setRotation(0);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        // At -0.5 the page tilts by 15 × -0.5 = -7.5 degrees.
        float rotation = maxRotation * position;
        page.setPivotX(page.getMeasuredWidth() * 0.5f);
        page.setPivotY(page.getMeasuredHeight());
        page.setRotation(rotation);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        transformLeft(page, position);
    }
}
