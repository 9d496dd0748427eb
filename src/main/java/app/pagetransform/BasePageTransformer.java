/*
 * Base for ViewPager page effects that splits each page's scroll offset into ranges. transformPage
 * computes the offset with getPositionOffset rather than using the position ViewPager passes, then
 * calls transformLeft for -1 to 0, transformRight for above 0 up to 1, and transformOutside beyond
 * either side; create maps a TransformerType to its subclass.
 */
package app.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * Each of the 13 TransformerType constants has a case, so the trailing DefaultTransformer is
     * reached only for a constant added without one; a null type throws NullPointerException from
     * the switch.
     */
    public static BasePageTransformer create(TransformerType type){
        switch (type) {
            case Default:
                return new DefaultTransformer();
            case Alpha:
                return new AlphaTransformer();
            case Rotate:
                return new RotateTransformer();
            case Cube:
                return new CubeTransformer();
            case Flip:
                return new FlipTransformer();
            case Accordion:
                return new AccordionTransformer();
            case ZoomFade:
                return new ZoomFadeTransformer();
            case ZoomCenter:
                return new ZoomCenterTransformer();
            case ZoomStack:
                return new ZoomStackTransformer();
            case Stack:
                return new StackTransformer();
            case Depth:
                return new DepthTransformer();
            case Zoom:
                return new ZoomTransformer();
            case Scale:
                return new ScaleTransformer();

        }
        return new DefaultTransformer();
    }

    public abstract void transformOutside(@NonNull View page, float position);

    public abstract void transformLeft(@NonNull View page, float position);

    public abstract void transformRight(@NonNull View page, float position);

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages whose parent is not a ViewPager are left unchanged.
        if(page.getParent() instanceof ViewPager){
            ViewPager viewPager = (ViewPager) page.getParent();
            float scrollPos = getPositionOffset(viewPager, page);

            /*
             * position的可能取值有以下四种大致分类：
             * position < -1
             * position <= 0
             * position <= 1
             * position > 1
             */
            if(scrollPos < -1){
                transformOutside(page, scrollPos);
            }else if(scrollPos <= 0){
                // A page at exactly -1 or 0 is handled as left, one at exactly 1 as right.
                transformLeft(page, scrollPos);
            }else if(scrollPos <= 1){
                transformRight(page, scrollPos);
            }else{
                transformOutside(page, scrollPos);
            }
        }
    }

    /**
     * Offset of the page's left edge from the scrolled content start, in content widths: with
     * width 1080, no padding, left 1080 and scrollX 540, (1080 - 540) / 1080 = 0.5. A zero content
     * width gives an infinite or NaN offset, which every branch of transformPage sends to
     * transformOutside.
     */
    public final float getPositionOffset(@NonNull ViewPager viewPager, @NonNull View page){
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        return (float) (page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / (float) width;
    }
}
