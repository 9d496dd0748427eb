package app.richtext;

import android.graphics.drawable.Drawable;

/**
 * 根据图片的源地址获取{@link Drawable}
 */
public interface DrawableGetter {
    /**
     * @param source 图片的源地址
     *
     * @return 需要显示的{@link Drawable}
     */
    Drawable getDrawable(String source);
}
