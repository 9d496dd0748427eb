/*
 * Loads an image bundled in the app's assets, addressed by a source URI carrying the android_asset
 * file prefix, and hands it to the shared display path in BaseImageRequest. run() opens the asset
 * through the view's context and reads the image dimensions. It then picks a power-of-two sample
 * size, from cached bounds if there are any or else from the view's size. Finally it decodes at 16
 * bits per pixel and passes the result to onResourceReady; an IOException goes to onLoadError
 * instead.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import app.image.exception.ImageException;
import app.image.listener.RequestListener;
import app.image.request.ImageRequest;
import app.image.request.ImageSettings;
import app.image.target.ImageTarget;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetImageRequest extends BaseImageRequest implements Runnable {

    public AssetImageRequest(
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
                DecodeStrategy.INPUT_STREAM,
                cachedResult
        );
    }

    static public String extractAssetPath(String uri) {
        return uri != null && uri.startsWith("file:///android_asset/") ? uri.replace("file:///android_asset/", "") : null;
    }


    @Override
    public void run() {
        this.showPlaceholder();
        String assetPath = extractAssetPath(requestState.getSource());
        try {
            InputStream is = openAsset(assetPath);
            BufferedInputStream bis = new BufferedInputStream(is);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeBounds sets inJustDecodeBounds back to false, so the same options object
            // drives the full decode below.
            int[] size = decodeBounds(bis, options);
            DiskCacheEntry.CachedResult cachedSize = cachedResult;
            if (cachedSize == null) {
                cachedSize = getCachedResult();
            }
            if (cachedSize == null) {
                options.inSampleSize = this.calculateSampleSize(size[0], size[1]);
            } else {
                options.inSampleSize = calculateInSampleSize(size[0], size[1], cachedSize.bounds.width(), cachedSize.bounds.height());
            }
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapSource resource = this.decoder.decode(this.requestState, bis, options);
            this.onResourceReady(resource);
            bis.close();
            is.close();
        } catch (IOException ioException) {
            onLoadError(new ImageException(ioException));
        }
    }
}
