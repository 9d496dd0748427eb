// Stand-in for PhotoView's outside-tap listener (com.github.chrisbanes:PhotoView), not served by the registry.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the view outside the picture. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
