/*
 * Rotates pages around the vertical axis while cancelling their slide, so both pages turn in
 * place; each page is hidden once it has turned 90 degrees or more.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;

public class FlipTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(@NonNull View page, float position) {

    }

    @Override
    public void transformLeft(@NonNull View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
        page.setRotationY(180 * position);
        // At -0.3 the page is turned -54 degrees and shown; at -0.6 it is turned -108 degrees and
        // hidden.
        if(position > -0.5){
            page.setVisibility(View.VISIBLE);
        }else{
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void transformRight(@NonNull View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
        page.setRotationY(180 * position);
        if(position < 0.5){
            page.setVisibility(View.VISIBLE);
        }else{
            page.setVisibility(View.INVISIBLE);
        }
    }
}
