/*
 * Replaces the inherited viewfinder drawing with a styled one: four corner brackets around the
 * framing rectangle, a dark mask outside it, a gradient line that sweeps downward, and dots for
 * candidate result points. It reuses the parent's paint, colours, rectangles, result bitmap and
 * point lists. It calls updateFramingRects first, so nothing is drawn until a camera preview has
 * supplied both rectangles. While no result bitmap is set, each frame advances the line and
 * schedules a redraw of the framing area 16 ms later.
 */
package com.demo.module_yyt_public.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.demo.module_yyt_public.R;
import com.google.zxing.ResultPoint;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class QRView extends ViewfinderView {

    public LinearGradient gradient;
    /**
     * Stops for gradientColors: the end colours carry no alpha and are transparent, while the
     * middle one is opaque, so the line fades out toward its left and right ends.
     */
    public float[] gradientPositions = new float[]{0, 0.5f, 1};
    public int[] gradientColors = new int[]{0x27B14D, 0xFF27B14D, 0x27B14D};

    public int cornerLength;
    public int scanLineOffset = 0; // 垂直偏移量

    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Bracket arm length is 15 dp converted to pixels; at density 3.0 that is 45 px, while the
        // bracket thickness below stays 15 px on every screen.
        cornerLength = (int) (15 * density);
    }

    /**
     * 核心绘制方法
     */
    @Override
    public void onDraw(Canvas canvas) {
        updateFramingRects();
        if (framingRect == null || previewFramingRect == null) return;

        // Canvas size bounds the mask rectangles drawn after the corners; unlike the parent, the
        // mask edges touch the frame with no one-pixel gap.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 画四角线
        paint.setColor(ColorUtils.getColor(getContext(), R.color.color_47D9D8));
        // 预览本身的位置属性，通过这个能获取到当前预览内容在屏幕上的实际位置
        int frameLeft = framingRect.left;
        int frameTop = framingRect.top;
        int frameRight = framingRect.right;
        int frameBottom = framingRect.bottom;
        // 角线厚度
        int scanLineThickness = 15;
        // 左上角
        canvas.drawRect(frameLeft, frameTop, frameLeft + cornerLength, frameTop + scanLineThickness, paint);
        // Each corner is two rectangles: a horizontal arm cornerLength wide and a vertical arm
        // cornerLength tall, both scanLineThickness thick.
        canvas.drawRect(frameLeft, frameTop, frameLeft + scanLineThickness, frameTop + cornerLength, paint);
        // 右上角
        canvas.drawRect(frameRight - cornerLength, frameTop, frameRight, frameTop + scanLineThickness, paint);
        canvas.drawRect(frameRight - scanLineThickness, frameTop, frameRight, frameTop + cornerLength, paint);
        // 左下角
        canvas.drawRect(frameLeft, frameBottom - scanLineThickness, frameLeft + cornerLength, frameBottom, paint);
        canvas.drawRect(frameLeft, frameBottom - cornerLength, frameLeft + scanLineThickness, frameBottom, paint);
        // 右下角
        canvas.drawRect(frameRight - cornerLength, frameBottom - scanLineThickness, frameRight, frameBottom, paint);
        canvas.drawRect(frameRight - scanLineThickness, frameBottom - cornerLength, frameRight, frameBottom, paint);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(frameBitmap != null ? resultColor : maskColor);
        // top
        canvas.drawRect(0, 0, width, frameTop, paint); // 上
        // left
        canvas.drawRect(0, frameTop, frameLeft, frameBottom, paint); // 左
        // right
        canvas.drawRect(frameRight, frameTop, width, frameBottom, paint); // 右
        // bottom
        canvas.drawRect(0, frameBottom, width, height, paint); // 下

        // 动态扫描线条
        if (frameBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // With a result bitmap set, it is drawn over the frame at alpha 160 and no further
            // redraw is scheduled, so the sweeping line stops.
            canvas.drawBitmap(frameBitmap, null, framingRect, paint);
        } else {
            // 更新垂直偏移
            scanLineOffset += 8;
            // 如果超出识别框，重置到起始位置
            if (scanLineOffset >= framingRect.height()) {
                // The line moves 8 px per frame and wraps at the frame height; with a 600 px frame
                // it restarts after 75 frames, about 1.2 s at the 16 ms delay.
                scanLineOffset = 0;
            }
            // 渐变扫描线
            gradient = new LinearGradient(
                    framingRect.left + 1, framingRect.top + scanLineOffset, // 渐变起始点
                    framingRect.right - 1, framingRect.top + scanLineOffset + 10, // 渐变结束点
                    gradientColors, // 颜色数组
                    gradientPositions, // 颜色位置
                    Shader.TileMode.CLAMP // 渐变模式
            );
            // 扫描线条的绘制
            paint.setShader(gradient);
            // The rectangle matches the gradient's vertical span: it is 10 px tall and inset 1 px
            // from each side of the frame. The shader is cleared afterward so later fills use
            // plain colours.
            canvas.drawRect(
                    framingRect.left + 1, // 左边扫码框向右偏移 1 像素
                    framingRect.top + scanLineOffset, // 上边随偏移量下移
                    framingRect.right - 1, // 扫码框的宽度向左缩减 1 像素
                    framingRect.top + scanLineOffset + 10, // 高度响应递增，实现流光效果
                    paint
            );
            // 必须使用 setShader(null)重置状态
            paint.setShader(null);
            paint.setColor(R.color.color_47D9D8);

            // Scale factors map points from preview-frame coordinates to the view's framing
            // rectangle. For example, a 600 px frame over a 1200 px preview gives 0.5, so a point
            // at x 400 lands 200 px right of the frame's left edge.
            float scaleX = framingRect.width() / (float) previewFramingRect.width();
            float scaleY = framingRect.height() / (float) previewFramingRect.height();

            List<ResultPoint> currentPossible = possiblePoints;
            List<ResultPoint> currentLast = lastPoints;
            int frameLeft2 = framingRect.left;
            int frameTop2 = framingRect.top;
            // Points rotate once per frame: the current candidates are drawn large and become
            // lastPoints, and a fresh list takes their place. With no candidates, lastPoints
            // becomes null, so an older set is drawn for one frame at most.
            if (currentPossible.isEmpty()) {
                lastPoints = null;
            } else {
                possiblePoints = new ArrayList<>(5);
                lastPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(pointColor);
            }
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft2 + (int) (point.getX() * scaleX),
                        frameTop2 + (int) (point.getY() * scaleY),
                        6.0F, paint);
            }
            // The previous frame's points are drawn smaller and fainter, at radius 3 and alpha 80.
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(pointColor);
                float radius = 3.0F;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft2 + (int) (point.getX() * scaleX),
                            frameTop2 + (int) (point.getY() * scaleY),
                            radius, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(16L, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
        }
    }
}
