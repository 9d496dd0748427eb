/*
 * Glide target that receives the QR bitmap loaded on long press and hands it to OrderPayActivity
 * to save as "photo_pay".
 */
package com.dalderen.family.ui.main.index.order;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class PhotoTarget extends SimpleTarget {

    private final OrderPayActivity activity;

    public PhotoTarget(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw SimpleTarget passes an Object; the cast holds because the request used asBitmap.
        onPhotoReady((Bitmap) resource, transition);
    }

    public void onPhotoReady(Bitmap bitmap, Transition transition) {
        activity.saveBitmapToGallery(bitmap, "photo_pay");
    }
}
