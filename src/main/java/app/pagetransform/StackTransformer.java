/*
 * Leaves the left page to slide normally and cancels the right page's slide with an opposite
 * translation, so it stays fixed on screen as the left page moves away.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class StackTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {

    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
    }
}
