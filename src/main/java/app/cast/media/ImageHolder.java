/*
 * Pairs an image URI, null when no WebImage is given, with a bitmap that is filled in after
 * loading.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

public final class ImageHolder {
    public final Uri uri;

    public Bitmap bitmap;

    public ImageHolder(WebImage webImage) {
        this.uri = webImage == null ? null : webImage.getUrl();
    }
}
