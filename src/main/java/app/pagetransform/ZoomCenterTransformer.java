/*
 * Scales a page about its centre. transformLeft uses 1 + position and transformRight uses 1 -
 * position, so -0.25 and 0.25 both give 0.75, while transformOutside changes nothing.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class ZoomCenterTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(1 + position);
        page.setScaleY(1 + position);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(1 - position);
        page.setScaleY(1 - position);
    }
}
