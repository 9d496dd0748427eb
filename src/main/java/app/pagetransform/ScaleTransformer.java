/*
 * Shrinks pages vertically only, by their distance from center but never below 0.8: at 0.1 the
 * height scale is 0.9, at 0.3 it stops at 0.8, and pages outside are set to 0.8.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleTransformer extends BasePageTransformer {
    @Override
    public void transformOutside(@NonNull View page, float position) {
        page.setScaleY(0.8f);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        page.setScaleY(Math.max(0.8f, 1 - Math.abs(position)));
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setScaleY(Math.max(0.8f, 1 - Math.abs(position)));
    }
}
