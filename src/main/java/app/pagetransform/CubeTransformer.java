package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class CubeTransformer extends BasePageTransformer {

    public float maxRotation = 90.0f;

    @Override
    public void transformOutside(@NonNull View page, float position) {
        page.setRotationY(0);
    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        // Turns about the right edge, like the left face of a cube.
        page.setPivotX(page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(maxRotation * position);
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        // Turns about the left edge, like the right face of a cube.
        page.setPivotX(0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(maxRotation * position);
    }
}
