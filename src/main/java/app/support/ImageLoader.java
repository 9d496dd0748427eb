/*
 * Wraps Glide for the screens, each call starting a request tied to the given Context's lifecycle.
 * The helpers differ only in options: an error or placeholder resource, a centre crop with or
 * without rounded corners, a cross-fade, or the circular head style. rounded() and head() build
 * the shared RequestOptions, and several public methods hand over to another one, so they give
 * identical results.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The screens' image loading through Glide: a model (address, file, Uri or resource id) into an
 * ImageView, with the given placeholder/error drawable, rounded corners (pixels) or a circle for
 * heads. A head without a picture shows a plain grey circle.
 */
public class ImageLoader {

    /**
     * The grey shown while a head loads and when it fails, and also the error fill of
     * loadWithError.
     */
    private static final int HEAD_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    /**
     * A radius above zero centre-crops first and then rounds the corners, so the corners fall on
     * the cropped edges; zero or a negative radius gives a plain centre crop with square corners.
     */
    private static RequestOptions rounded(int radius) {
        return radius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().centerCrop();
    }

    /**
     * The head style: the image is cut to a circle, and both the loading and the failed state show
     * the grey fill.
     */
    private static RequestOptions head() {
        return new RequestOptions().circleCrop()
                .placeholder(new ColorDrawable(HEAD_COLOR)).error(new ColorDrawable(HEAD_COLOR));
    }

    /**
     * No placeholder or error drawable; a failed load leaves whatever Glide shows by default.
     */
    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadUrl(Context context, Object model, int errorRes, ImageView imageView) {
        Glide.with(context).load(model).error(errorRes).into(imageView);
    }

    /**
     * The one resource serves both while loading and on failure.
     */
    public static void loadForActivity(Context context, Object model, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadWithPlaceholder(Context context, Object model, int errorRes, ImageView imageView) {
        Glide.with(context).load(model).error(errorRes).into(imageView);
    }

    /**
     * Same rounding rule as rounded(); the new image fades in over the placeholder.
     */
    public static void loadWithCrossFade(Context context, Object model, int placeholderRes, ImageView imageView, int radius) {
        Glide.with(context).load(model).apply(rounded(radius)).placeholder(placeholderRes).error(placeholderRes)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * The error resource shows only on failure; nothing is set while loading.
     */
    public static void loadRounded(Context context, Object model, int errorRes, ImageView imageView, int radius) {
        Glide.with(context).load(model).apply(rounded(radius)).error(errorRes).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, int errorRes, ImageView imageView, int radius) {
        loadRounded(context, model, errorRes, imageView, radius);
    }

    /**
     * Unlike loadRounded, the error resource is also shown while loading.
     */
    public static void loadRoundedWithError(Context context, Object model, int errorRes, ImageView imageView, int radius) {
        Glide.with(context).load(model).apply(rounded(radius)).placeholder(errorRes).error(errorRes).into(imageView);
    }

    public static void loadWithTransform(Context context, Object model, int errorRes, ImageView imageView, int radius) {
        loadRounded(context, model, errorRes, imageView, radius);
    }

    /**
     * The rounded image, with the grey fill instead of a resource when the load fails.
     */
    public static void loadWithError(Context context, Object model, ImageView imageView, int radius) {
        Glide.with(context).load(model).apply(rounded(radius))
                .error(new ColorDrawable(HEAD_COLOR)).into(imageView);
    }

    public static void loadWithDefaultHead(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(head()).into(imageView);
    }

    public static void loadCircleHead(Context context, Object model, ImageView imageView) {
        loadWithDefaultHead(context, model, imageView);
    }

    /**
     * Gives the same grey-circle head as loadWithDefaultHead.
     */
    public static void loadDefaultHead(Context context, Object model, ImageView imageView, Object sex) {
        loadWithDefaultHead(context, model, imageView);
    }

    public static void loadFaceIcon(Context context, Object model, ImageView imageView, Object sex, String type) {
        loadWithDefaultHead(context, model, imageView);
    }
}
