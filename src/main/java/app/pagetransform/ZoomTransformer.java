/*
 * Shrinks and fades pages as they move from the center, down to minScale and minAlpha, and shifts
 * them horizontally by margins derived from the page width and height; pages outside are hidden.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ZoomTransformer extends BasePageTransformer {

    // 最小缩放比例
    public float minScale = 0.85f;

    //最小透明度
    public float minAlpha = 0.65f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
        ViewCompat.setAlpha(page, 0.0F);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        //我们只需要处理这个范围之内的变换
        //positon 左 -1 右 1
        float scaleFactor = Math.max(minScale, 1 + position);
        final float height = page.getHeight();
        float vertMargin = height * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        // With a 1080 × 1920 page at scale 0.9, horzMargin is 54 and vertMargin 96, so the shift
        // is 54 - 48 = 6 pixels.
        page.setTranslationX(horzMargin - vertMargin / 2);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        float scaleFactor = Math.max(minScale, 1 - position);

        final float height = page.getHeight();
        float vertMargin = height * (1 - scaleFactor) / 2;
        float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
        // Mirror of the left side: the same example gives a shift of -6 pixels.
        page.setTranslationX(-horzMargin + vertMargin / 2);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
    }
}
