/*
 * Base overlay for a ZXing-style camera scanner: it darkens everything outside the framing
 * rectangle, blinks a horizontal laser line through its middle, and marks candidate result points.
 * Both rectangles come from the CameraPreview passed to setCameraPreview. updateFramingRects
 * copies them at each draw and when the preview reports its size, and onDraw draws nothing until
 * both exist. possiblePoints and lastPoints act as a double buffer that is swapped after each
 * frame. While no result bitmap is set, each draw schedules the next one 80 ms later, covering
 * only the frame area plus a 6 px margin.
 */
package com.demo.module_yyt_public.test;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.CameraPreview;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过扫码
 */
public class ViewfinderView extends View {

    /**
     * Laser opacity steps, advanced once per frame and wrapped by modulo; with 8 steps and the 80
     * ms delay, a full fade cycle takes about 640 ms.
     */
    public static final int[] laserAlphas = {0, 64, 128, 192, 255, 192, 128, 64}; // 透明度数组，用于激光扫描线的动画效果
    public final int maskColor; // 遮罩层的颜色
    public final int resultColor; // 扫描结果背景的颜色
    public final int laserColor; // 激光扫描线的颜色
    public final int pointColor; // 可能的二维码点的颜色
    /**
     * Shared drawing state: the colour, alpha and shader set by one drawing step stay on the paint
     * for the next.
     */
    public final Paint paint;

    /**
     * When non-null, the result image is drawn in the frame and the animation stops scheduling
     * redraws.
     */
    public Bitmap frameBitmap;

    public Rect framingRect;
    public Rect previewFramingRect;
    /**
     * Index into laserAlphas, kept in 0..7 by the modulo in onDraw.
     */
    public int laserAlphaIndex;

    public List possiblePoints;
    public List lastPoints;

    public CameraPreview cameraPreview;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        getResources();
        //　TypeArray用来存放attributes.xml中定义的format为styleable类型的属性数组，
        //  并提供了相应的方法来方便获取属性值。
        TypedArray attributes = getContext()
                .obtainStyledAttributes(attrs, R.styleable.zxing_finder);
        // Each colour falls back to the library's default colour resource when the layout does not
        // set the attribute.
        maskColor = attributes.getColor(R.styleable.zxing_finder_zxing_viewfinder_mask, ColorUtils.getColor(getContext(),R.color.zxing_viewfinder_mask));
        // 设置扫描结果背景颜色，如果属性中未设置，使用默认值
        resultColor = attributes.getColor(R.styleable.zxing_finder_zxing_result_view, ColorUtils.getColor(getContext(),R.color.zxing_result_view));
        // 设置激光扫描线颜色，如果属性中未设置，使用默认值
        laserColor = attributes.getColor(R.styleable.zxing_finder_zxing_viewfinder_laser, ColorUtils.getColor(getContext(),R.color.zxing_viewfinder_laser));
        // 设置可能的二维码点颜色，如果属性中未设置，使用默认值
        pointColor = attributes.getColor(R.styleable.zxing_finder_zxing_possible_result_points, ColorUtils.getColor(getContext(),R.color.zxing_possible_result_points));
        // 关闭TypeArray，可以显式的调用recycle()方法
        attributes.recycle();
        laserAlphaIndex = 0;
        possiblePoints = new ArrayList(20);
        lastPoints = new ArrayList(20);
    }

    /**
     * Copies the rectangles only when the preview returns both as non-null, so a half-ready
     * preview leaves the previous pair in place.
     */
    public void updateFramingRects() {
        if (cameraPreview != null) {
            Rect framingRect = cameraPreview.getFramingRect();
            Rect previewFramingRect = cameraPreview.getPreviewFramingRect();
            if (framingRect != null && previewFramingRect != null) {
                this.framingRect = framingRect;
                this.previewFramingRect = previewFramingRect;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateFramingRects();
        if (framingRect == null || previewFramingRect == null) return;
        // 获取画布的宽和高
        int width = canvas.getWidth();
        // The mask's left and right parts start at the frame top, and the +1 offsets leave the
        // frame's right column and bottom row uncovered.
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(frameBitmap != null ? resultColor : maskColor);
        // top
        canvas.drawRect(0, 0, width, framingRect.top, paint); // 上
        // left
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint); // 左
        // right
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint); // 右
        // bottom
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint); // 下

        if (frameBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(frameBitmap, null, framingRect, paint);
        } else {
            // 激光
            paint.setColor(laserColor);
            paint.setAlpha(laserAlphas[laserAlphaIndex]);
            // Example: index 7 shows alpha 64 and wraps to 0, so the next frame draws the line
            // fully transparent.
            laserAlphaIndex = (laserAlphaIndex + 1) % laserAlphas.length;
            // Middle row of the frame: with top 200 and height 400 it is 400, and the line covers
            // y 399 to 402, inset 2 px on the left and 1 px on the right.
            int middle = framingRect.height() / 2 + framingRect.top;
            canvas.drawRect(framingRect.left + 2,
                    middle - 1,
                    framingRect.right - 1,
                    middle + 2,
                    paint);

            // Preview-frame coordinates are scaled to the view: a 300 px frame over a 900 px
            // preview gives 1/3, so a point at y 600 lands 200 px below the frame top.
            float scaleX = framingRect.width() / (float) previewFramingRect.width();
            float scaleY = framingRect.height() / (float) previewFramingRect.height();

            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // Points kept from the previous frame are drawn faint and small, then the list is
            // emptied, so each set appears in at most two frames.
            if (!lastPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(pointColor);
                float radius = 3.0F;
                for (ResultPoint point : (List<ResultPoint>) lastPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft,
                            (int) (point.getY() * scaleY) + frameTop,
                            radius, paint);
                }
                lastPoints.clear();
            }
            if (!possiblePoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(pointColor);
                for (ResultPoint point : (List<ResultPoint>) possiblePoints) {
                    // Current candidates use radius 6, which the 6 px margin of the delayed redraw
                    // region covers.
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0F, paint);
                }
                // 交换两个列表，并清空新的当前列表
                List current = possiblePoints;
                // Swap instead of allocating: the drawn points become lastPoints for the next
                // frame, and the already-cleared list becomes the new, emptied possiblePoints.
                possiblePoints = lastPoints;
                lastPoints = current;
                possiblePoints.clear();
            }
            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(80L,
                    framingRect.left - 6,
                    framingRect.top - 6,
                    framingRect.right + 6,
                    framingRect.bottom + 6);
        }
    }

    /**
     * Must be called before anything is drawn, since the rectangles come only from this preview.
     * The listener reacts only to previewSized, refreshing the rectangles and redrawing; the other
     * callbacks are empty.
     */
    public void setCameraPreview(CameraPreview view) {
        this.cameraPreview = view;
        view.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void cameraError(Exception e) {
            }

            @Override
            public void previewSized() {
                updateFramingRects();
                invalidate();
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }

            @Override
            public void cameraClosed() {
            }

        });
    }

}
