// Stand-in for PhotoView's tap listener (com.github.chrisbanes:PhotoView), not served by the registry.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the picture, at x and y as fractions (0..1) of the picture's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
