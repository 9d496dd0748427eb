/*
 * Leaves every page untouched in all three ranges, so pages slide as plain ViewPager pages; create
 * also falls back to it.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class DefaultTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {

    }

    @Override
    public void transformLeft(@NonNull View page, float position) {

    }

    @Override
    public void transformRight(@NonNull View page, float position) {

    }
}
