// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), not served by the registry:
// an ImageView that pinch-zooms and drags its picture and tells taps on and off the picture apart.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private OnOutsidePhotoTapListener onOutsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale() * factor;
                if (scale < 1f) factor = 1f / currentScale();
                if (scale > MAX_SCALE) factor = MAX_SCALE / currentScale();
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    // Drags move the picture with no bounds check here, so it can be pushed out of
                    // the view; PhotoView keeps the picture's edges against the view's and also
                    // flings it, which this stub does not.
                    zoom.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF picture = displayRect();
                if (picture != null && picture.contains(e.getX(), e.getY())) {
                    if (onPhotoTapListener != null) {
                        onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - picture.left) / picture.width(),
                                (e.getY() - picture.top) / picture.height());
                    }
                } else if (onOutsidePhotoTapListener != null) {
                    onOutsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here toggles between 1x and 2x, while PhotoView steps through its
                // minimum, medium and maximum scales, by default 1, 1.75 and 3.
                if (currentScale() > 1f) zoom.reset();
                else zoom.postScale(2f, 2f, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        onOutsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom.reset();
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The picture fitted into the view (fit-center), then zoomed and moved by the gestures. */
    private Matrix fittedMatrix() {
        Matrix matrix = new Matrix();
        if (getDrawable() == null || getWidth() == 0) return matrix;
        RectF source = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.setRectToRect(source, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoom);
        return matrix;
    }

    private RectF displayRect() {
        if (getDrawable() == null) return null;
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        fittedMatrix().mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        setImageMatrix(fittedMatrix());
    }
}
