/*
 * Loads an image from bytes that ByteReader reads in full from the request's source. It then
 * follows the same path as the asset request: a bounds pass, a sample size from cached bounds or
 * else from the view, a 16-bit decode, and onResourceReady. Any exception along the way, including
 * one thrown from onResourceReady, is reported through onLoadError.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import app.image.exception.ImageException;
import app.image.io.ByteReader;
import app.image.listener.RequestListener;
import app.image.request.ImageRequest;
import app.image.request.ImageSettings;
import app.image.target.ImageTarget;

public class ByteArrayImageRequest extends BaseImageRequest implements Runnable {

    public ByteArrayImageRequest(
            ImageRequest request,
            ImageSettings settings,
            TextView view,
            ImageTarget placeholder,
            RequestListener callback,
            DiskCacheEntry.CachedResult cachedResult
    ) {
        super(
                request,
                settings,
                view,
                placeholder,
                callback,
                DecodeStrategy.BYTE_ARRAY,
                cachedResult
        );
    }

    @Override
    public void run() {
        try {
            showPlaceholder();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The whole image is held in memory, so the bounds pass and the full decode both read
            // the same array from its start.
            byte[] arr = ByteReader.read(requestState.getSource());
            int[] size = decodeBounds(arr, options);
            DiskCacheEntry.CachedResult cachedSize = cachedResult;
            if (cachedSize == null) {
                cachedSize = getCachedResult();
            }
            if (cachedSize == null) {
                options.inSampleSize = calculateSampleSize(size[0], size[1]);
            } else {
                // Cached bounds, when present, set the sample size directly, so a repeat display
                // decodes for the size it was shown at before.
                options.inSampleSize = calculateInSampleSize(size[0], size[1], cachedSize.bounds.width(), cachedSize.bounds.height());
            }
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapSource resource = decoder.decode(requestState, arr, options);
            onResourceReady(resource);
        } catch (Exception e) {
            onLoadError(new ImageException(e));
        }
    }

}
