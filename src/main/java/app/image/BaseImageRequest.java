/*
 * Holds the state and display logic shared by the image requests. It references the text view, the
 * target drawn inside it and the listener weakly, so a pending request does not by itself keep
 * them reachable. Subclasses decode in run() and then call onResourceReady or onLoadError. Both of
 * those, like showPlaceholder, set a drawable on the target and size it from cached bounds when
 * available, or else from the request's width and height with the view as fallback; they then call
 * target.update() and refreshView(). A successful load also stores the bounds in
 * BitmapMemoryCache, and at cache level 2 or more the bitmap too.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;

import app.image.exception.ImageException;
import app.image.listener.RequestListener;
import app.image.request.ImageRequest;
import app.image.request.ImageSettings;
import app.image.target.ImageTarget;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public abstract class BaseImageRequest implements Recyclable {
    /**
     * Fixed by the subclass; decodeBounds and the subclasses' full decode both go through it.
     */
    public final DecodeStrategy decoder;
    public final ImageRequest requestState;
    /**
     * Weak, so the request does not by itself keep the view reachable, nor through its context the
     * Activity.
     */
    public final WeakReference viewRef;
    public final WeakReference placeholderRef;
    public final WeakReference callbackRef;
    public final ImageSettings settings;
    /**
     * Bounds, scale type and style from an earlier display of the same key; if null at
     * construction, getCachedResult fills it lazily.
     */
    public DiskCacheEntry.CachedResult cachedResult;
    /**
     * Set only after a successful load; lets recycle() free the decoded resource while it is still
     * reachable.
     */
    public WeakReference targetRef;

    public BaseImageRequest(ImageRequest request, ImageSettings settings, TextView view, ImageTarget placeholder, RequestListener callback, DecodeStrategy decoder, DiskCacheEntry.CachedResult cachedResult) {
        this.requestState = request;
        this.settings = settings;
        this.decoder = decoder;
        this.viewRef = new WeakReference(view);
        this.placeholderRef = new WeakReference(placeholder);
        this.callbackRef = new WeakReference(callback);
        this.cachedResult = cachedResult;
        // The placeholder is shown as soon as the request is built, before any decoding starts.
        this.showPlaceholder();
    }

    /**
     * The listener is weakly held; if it has been collected, completion is dropped without notice.
     */
    private void notifyCallback() {
        RequestListener callback = (RequestListener)this.callbackRef.get();
        if (callback != null) {
            callback.onRequestDone(this);
        }

    }

    /**
     * Recycles the decoded resource only if a load succeeded and the resource has not been
     * collected; a request that failed or never ran does nothing.
     */
    @Override
    public void recycle() {
        if (this.targetRef != null) {
            BitmapSource target = (BitmapSource)this.targetRef.get();
            if (target != null) {
                target.recycle();
            }
        }

    }

    /**
     * Counts the view alive only if it is still reachable and has a context, and, when that
     * context is an Activity, the Activity is neither finishing nor destroyed; any other kind of
     * context counts as alive.
     */
    public final boolean isViewAlive() {
        TextView view = (TextView)this.viewRef.get();
        if (view == null) {
            return false;
        } else {
            Context context = view.getContext();
            if (context == null) {
                return false;
            } else {
                // AppCompat views may carry a TintContextWrapper; unwrapping it exposes the
                // Activity underneath for the checks below.
                if (context instanceof TintContextWrapper) {
                    context = ((TintContextWrapper)context).getBaseContext();
                }

                if (context instanceof Activity) {
                    Activity activity = (Activity)context;
                    if (activity.isFinishing()) {
                        return false;
                    }

                    if (activity.isDestroyed()) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Rounds the larger downscale ratio up to a power of two. Example: a 1000x800 image into
     * 300x300 gives ratios 3.33 and 2.67, ceil 4, kept as 4; a ceil of 3 gives highestOneBit 2,
     * which is below 3 and so doubles to 4. Ratios at or under 1 give 1. An Integer.MAX_VALUE
     * target height makes the height ratio near 0, so only the width counts.
     */
    public static int calculateInSampleSize(int imageWidth, int imageHeight, int targetWidth, int targetHeight) {
        int inSampleSize = (int)Math.ceil(Math.max((float)imageHeight / (float)targetHeight, (float)imageWidth / (float)targetWidth));
        int sampleSize = Math.max(1, Integer.highestOneBit(inSampleSize));
        return sampleSize << (sampleSize < inSampleSize ? 1 : 0);
    }

    public int calculateSampleSize(int imageWidth, int imageHeight) {
        this.requestState.setImageState(4);
        // Height is resolved against Integer.MAX_VALUE, so when the request's height is
        // Integer.MIN_VALUE the height is unbounded and only the width limits the sample size.
        ImageRequest.ImageSize size = new ImageRequest.ImageSize(this.resolveWidth(this.getViewWidth()), this.resolveHeight(Integer.MAX_VALUE));
        int targetWidth;
        int targetHeight;
        if (size.isValid()) {
            targetWidth = size.getWidth();
            targetHeight = size.getHeight();
        } else {
            targetWidth = this.getViewWidth();
            targetHeight = Integer.MAX_VALUE;
        }

        int sampleSize = calculateInSampleSize(imageWidth, imageHeight, targetWidth, targetHeight);
        // Normally already a power of two. With a zero target dimension the ratio is infinite, the
        // int cast saturates at Integer.MAX_VALUE and the doubling overflows to a negative number;
        // highestOneBit keeps it negative, and Math.max below turns it into 1.
        sampleSize = sampleSize == 0 ? 0 : Integer.highestOneBit(sampleSize);
        return Math.max(1, sampleSize);
    }

    /**
     * Bounds-only mode fills outWidth and outHeight without allocating pixels; clearing the flag
     * afterwards lets the caller reuse options for the real decode. Returns {width, height}.
     */
    public int[] decodeBounds(Object data, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        this.decoder.decodeSize(data, options);
        options.inJustDecodeBounds = false;
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Content height is the view height minus vertical padding; 0 when the view is gone, and
     * negative before layout when padding exceeds a zero height.
     */
    public final int getViewHeight() {
        TextView view = (TextView)this.viewRef.get();
        return view == null ? 0 : view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public final int getViewWidth() {
        TextView view = (TextView)this.viewRef.get();
        return view == null ? 0 : view.getWidth() - view.getPaddingRight() - view.getPaddingLeft();
    }

    /**
     * Integer.MAX_VALUE in the request means the view's content height, Integer.MIN_VALUE means
     * the caller's targetHeight, and any other value is used as is. A result of 0 or less falls
     * back to half the content width, e.g. a 600 px wide view gives 300.
     */
    public final int resolveHeight(int targetHeight) {
        int specHeight = this.requestState.getHeight();
        int resolved;
        if (specHeight == Integer.MAX_VALUE) {
            resolved = this.getViewHeight();
        } else if (specHeight != Integer.MIN_VALUE) {
            resolved = specHeight;
        } else {
            resolved = targetHeight;
        }

        return resolved <= 0 ? this.getViewWidth() / 2 : resolved;
    }

    /**
     * Same scheme as resolveHeight, but a non-positive result falls back to the full content
     * width.
     */
    public final int resolveWidth(int targetWidth) {
        int specWidth = this.requestState.getWidth();
        int resolved;
        if (specWidth == Integer.MAX_VALUE) {
            resolved = this.getViewWidth();
        } else if (specWidth != Integer.MIN_VALUE) {
            resolved = specWidth;
        } else {
            resolved = targetWidth;
        }

        return resolved <= 0 ? this.getViewWidth() : resolved;
    }

    /**
     * Reads disk through BitmapMemoryCache.loadEntry only while nothing is stored yet and caching
     * is on. A hit is kept in cachedResult, so later calls and applyCachedSize reuse it without
     * reading again. With cacheLevel 0 this returns whatever the constructor received.
     */
    public DiskCacheEntry.CachedResult getCachedResult() {
        if (this.cachedResult == null && this.settings.cacheLevel > 0) {
            DiskCacheEntry cache = BitmapMemoryCache.getInstance().loadEntry(this.requestState.getKey(), false);
            if (cache != null) {
                DiskCacheEntry.CachedResult cachedResult = cache.getCachedResult();
                if (cachedResult != null) {
                    this.cachedResult = cachedResult;
                }
            }
        }

        return this.cachedResult;
    }

    /**
     * Returns null when the view has been collected, since the assets come from the view's
     * context.
     */
    public InputStream openAsset(String path) throws IOException {
        TextView view = (TextView)this.viewRef.get();
        return view != null ? view.getContext().getAssets().open(path) : null;
    }

    /**
     * Does nothing, and notifies no listener, when the view is no longer alive or the target has
     * been collected.
     */
    public void onLoadError(Exception e) {
        if (this.isViewAlive()) {
            ImageTarget target = (ImageTarget)this.placeholderRef.get();
            if (target != null) {
                // State 3 is set on this path, as 1 is for the placeholder and 2 for a loaded
                // image.
                this.requestState.setImageState(3);
                target.setDrawable(this.settings.errorImage);
                if (!this.applyCachedSize(target)) {
                    int width = 0;
                    int height = 0;
                    boolean shouldResize = false;
                    Drawable errorDrawable = this.settings.errorImage;
                    if (errorDrawable != null) {
                        Rect bounds = errorDrawable.getBounds();
                        width = bounds.width();
                        height = bounds.height();
                        // An error drawable without a positive size of its own is given the
                        // target's size below; one with its own bounds keeps them.
                        shouldResize = width <= 0 || height <= 0;
                    }

                    // The error drawable's own size fills in for a request width or height of
                    // Integer.MIN_VALUE.
                    int targetWidth = this.resolveWidth(width);
                    int targetHeight = this.resolveHeight(height);
                    target.setScaleType(this.requestState.getScaleType());
                    target.setBounds(0, 0, targetWidth, targetHeight);
                    target.setStyle(this.requestState.getStyle());
                    if (shouldResize) {
                        this.settings.errorImage.setBounds(0, 0, targetWidth, targetHeight);
                    }
                }

                target.update();
                this.refreshView();
                this.notifyCallback();
            }
        }
    }

    /**
     * A null resource is routed to onLoadError. Otherwise the drawable is shown only while both
     * the target and the view are still reachable; if either is gone, nothing is shown, cached or
     * reported.
     */
    public void onResourceReady(BitmapSource resource) {
        if (resource == null) {
            this.onLoadError(new ImageException());
        } else {
            ImageTarget target = (ImageTarget)this.placeholderRef.get();
            if (target != null) {
                TextView view = (TextView)this.viewRef.get();
                if (view != null) {
                    // Held weakly, so recycle() can free this resource later without this request
                    // keeping it reachable.
                    this.targetRef = new WeakReference(resource);
                    this.requestState.setImageState(2);
                    target.setScaleType(this.requestState.getScaleType());
                    target.setDrawable(resource.getDrawable(view.getResources()));
                    if (!this.applyCachedSize(target)) {
                        int sourceWidth = resource.getWidth();
                        int sourceHeight = resource.getHeight();
                        // With no cached bounds, the decoded bitmap's own size fills in for a
                        // request width or height of Integer.MIN_VALUE.
                        int width = this.resolveWidth(sourceWidth);
                        int height = this.resolveHeight(sourceHeight);
                        target.setScaleType(this.requestState.getScaleType());
                        target.setBounds(0, 0, width, height);
                        target.setStyle(this.requestState.getStyle());
                    }

                    target.update();
                    if (resource.isAnimated() && this.requestState.isAutoPlay()) {
                        resource.getAnimation().start(view);
                    }

                    // Level 1 and up caches bounds, scale type and style under the request key.
                    // Level 2 and up also keeps the bitmap, except for animated resources, whose
                    // entry holds null instead.
                    if (this.settings.cacheLevel > 0) {
                        BitmapMemoryCache cache = BitmapMemoryCache.getInstance();
                        DiskCacheEntry cacheEntry = new DiskCacheEntry(this.requestState.getKey(), this.settings.cacheLevel >= 2 && !resource.isAnimated() ? resource.getBitmap() : null, target.getBounds(), target.getScaleType(), target.getStyle());
                        cache.putEntry(this.requestState.getKey(), cacheEntry);
                    }

                    this.refreshView();
                    this.notifyCallback();
                }
            }
        }
    }

    /**
     * Returns true when cached bounds, scale type and style were applied, telling callers to skip
     * computing a size. With caching off or no cached result, it leaves the target untouched and
     * returns false.
     */
    public final boolean applyCachedSize(ImageTarget target) {
        if (this.settings.cacheLevel > 0) {
            DiskCacheEntry.CachedResult result = this.getCachedResult();
            if (result != null) {
                target.setBounds(result.bounds);
                target.setScaleType(result.scaleType);
                target.setStyle(result.style);
                return true;
            }
        }

        return false;
    }

    public void showPlaceholder() {
        if (this.isViewAlive()) {
            ImageTarget target = (ImageTarget)this.placeholderRef.get();
            if (target != null) {
                this.requestState.setImageState(1);
                target.setDrawable(this.settings.placeholder);
                if (!this.applyCachedSize(target)) {
                    int width = 0;
                    int height = 0;
                    boolean shouldResize = false;
                    Drawable placeholderDrawable = this.settings.placeholder;
                    if (placeholderDrawable != null) {
                        Rect bounds = placeholderDrawable.getBounds();
                        width = bounds.width();
                        height = bounds.height();
                        // Same rule as on the error path: a placeholder without a positive size is
                        // stretched to the target bounds computed below.
                        shouldResize = true;
                        if (width > 0 && height > 0) {
                            shouldResize = false;
                        }
                    }

                    int targetWidth = this.resolveWidth(width);
                    int targetHeight = this.resolveHeight(height);
                    target.setScaleType(this.requestState.getScaleType());
                    target.setBounds(0, 0, targetWidth, targetHeight);
                    target.setStyle(this.requestState.getStyle());
                    if (shouldResize) {
                        this.settings.placeholder.setBounds(0, 0, targetWidth, targetHeight);
                    }
                }

                target.update();
                this.refreshView();
            }
        }
    }

    /**
     * Setting the text the TextView already holds makes it lay out and draw that text again. post
     * queues this on the view's UI thread, so refreshView may be called from another thread.
     */
    public final void refreshView() {
        final TextView view = (TextView)this.viewRef.get();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    CharSequence text = view.getText();
                    view.setText(text);
                }
            });
        }
    }
}
