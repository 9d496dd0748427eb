/*
 * Bitmap callback that stores the loaded bitmap in its ImageHolder. It then calls the service's
 * static a with that holder, and after that b with the service.
 */
package app.cast.media;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import images.BitmapCallback;

public final class NotificationImageCallback implements BitmapCallback {
    public final MediaNotificationService service;
    public final ImageHolder holder;

    public NotificationImageCallback(MediaNotificationService service, ImageHolder imageHolder) {
        this.service = service;
        this.holder = imageHolder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The bitmap is stored before a runs, so the holder that a receives already carries the
        // image.
        this.holder.bitmap = bitmap;
        MediaNotificationService.a(service, this.holder);
        MediaNotificationService.b(service);
    }
}
