/*
 * Fades pages linearly from full opacity at the center to minAlpha one page away, and hides any
 * page farther out.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class AlphaTransformer extends BasePageTransformer{

    public float minAlpha = 0.4f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
        ViewCompat.setAlpha(page, 0.0F);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        // At -0.5 the alpha is 0.4 + 0.6 × 0.5 = 0.7; at 0 it is 1.
        page.setAlpha(minAlpha + (1 - minAlpha) * (1 + position));
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setAlpha(minAlpha + (1 - minAlpha) * (1 - position));
    }
}
