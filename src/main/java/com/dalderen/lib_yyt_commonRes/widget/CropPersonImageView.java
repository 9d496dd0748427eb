/*
 * An image view that scales a drawable to fit inside itself, overlays a draggable crop window on
 * the shown image, and cuts the windowed region out of the source bitmap. onMeasure records the
 * view and drawable sizes and calls fitImage, which builds imageMatrix from a uniform scale plus a
 * centering translation. onLayout then reads that matrix back into bitmapRect, the on-screen image
 * bounds, and places the four CropEdge coordinates inside it. Touch handling, drawing and
 * getCroppedImage all read and move the same CropEdge coordinates. getCroppedImage maps the window
 * back through the matrix's scale and translation into bitmap pixels.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.widget.crop.edge.CropEdge;

import crop.CropHandle;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import crop2.HandleGeometry;

public class CropPersonImageView extends ZoomImageView {

    /**
     * Measured view size and the drawable's minimum size, both set in onMeasure; fitImage divides
     * one by the other, so both must be set before it runs.
     */
    public PointF viewSize;
    public PointF drawableSize;
    /**
     * Created in initPaints and rebuilt by applyScale and translateImage; it reaches the view only
     * through setImageMatrix.
     */
    public Matrix imageMatrix;
    /**
     * Screen-space bounds of the displayed image, clipped to the view. It is recomputed on each
     * layout, passed to every handle move, and used as the outer extent of the mask.
     */
    public RectF bitmapRect = new RectF();
    /**
     * Handle picked on ACTION_DOWN and held until ACTION_UP or CANCEL; null means no drag is in
     * progress, and moves are then ignored.
     */
    public CropHandle activeCropHandle;
    /**
     * Filled by HandleGeometry.computeOffset on touch down and added to every later move position,
     * so the grabbed edge keeps its distance from the finger.
     */
    public PointF touchOffset = new PointF();
    public Paint borderPaint;
    public Paint maskPaint;
    public Paint gridPaint;
    public Paint cornerPaint;
    public PointF scaledSize = new PointF();
    public PointF scaleFactor = new PointF();
    public PointF translation = new PointF();
    /**
     * Touch tolerance passed to HandleGeometry.findHandle when looking for a handle under the
     * finger.
     */
    public float cornerTouchSize;
    public float gridStrokeWidth;
    public float cornerStrokeWidth;
    public float cornerLineLength;


    /**
     * Only the scale and translate entries of the matrix are read, which matches the matrices
     * fitImage builds. Example: a 1000x800 drawable at scale 0.5, translated by (40, 0) in a
     * 580-wide view, gives left 40 and right min(40 + 500, 580) = 540. With no drawable the result
     * is an empty rect.
     */
    private RectF getBitmapRect() {

        Drawable d = getDrawable();
        if (d == null) {
            return new RectF();
        }

        float[] values = new float[9];
        getImageMatrix().getValues(values);

        float scaleYPercent = values[Matrix.MSCALE_Y];
        float scaleXPercent = values[Matrix.MSCALE_X];
        float transXPercent = values[Matrix.MTRANS_X];
        float transYPercent = values[Matrix.MTRANS_Y];


        int bitmapWidth = d.getIntrinsicWidth();
        int bitmapHeight = d.getIntrinsicHeight();


        int resizeWidth = Math.round(bitmapWidth * scaleXPercent);
        int resizeHeight = Math.round(bitmapHeight * scaleYPercent);

        // Clamps the rect to the view, so a translation that pushes the image off-screen gives 0
        // here and getWidth/getHeight on the far side.
        float left = Math.max(transXPercent, 0);
        float top = Math.max(transYPercent, 0);
        float right = Math.min(left + resizeWidth, getWidth());
        float bottom = Math.min(top + resizeHeight, getHeight());


        return new RectF(left, top, right, bottom);
    }

    public CropPersonImageView(Context context) {
        super(context);
        initPaints(context);
    }

    public CropPersonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void drawBorder(Canvas canvas) {
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();
        canvas.drawRect(left, top, right, bottom, borderPaint);

    }

    /**
     * Draws the eight thick corner strokes and then dims the image area outside the window; the
     * grid paint is not used here.
     */
    private void drawGrid(Canvas canvas) {

        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();

        float x;
        float y;
        float lineEnd;


        // Each corner is two strokes pushed outward from the window edge so the thicker corner
        // stroke sits outside the border. lineEnd holds the far end of each stroke: a y value
        // for vertical strokes and an x value for horizontal ones.
        x = left - (cornerStrokeWidth - gridStrokeWidth) / 2;
        y = top - (cornerStrokeWidth - gridStrokeWidth / 2);
        lineEnd = top + cornerLineLength;
        canvas.drawLine(x, y, x, lineEnd, cornerPaint);
        lineEnd = left + cornerLineLength;
        x = left - (cornerStrokeWidth - gridStrokeWidth / 2);
        y = top - (cornerStrokeWidth - gridStrokeWidth) / 2;
        canvas.drawLine(x, y, lineEnd, y, cornerPaint);

        // Top-right corner: x is pushed right of the right edge, and the horizontal stroke runs
        // leftward to right - cornerLineLength.
        lineEnd = top + cornerLineLength;
        x = right + (cornerStrokeWidth - gridStrokeWidth) / 2;
        y = top - (cornerStrokeWidth - gridStrokeWidth / 2);
        canvas.drawLine(x, y, x, lineEnd, cornerPaint);
        lineEnd = right - cornerLineLength;
        x = right + (cornerStrokeWidth - gridStrokeWidth / 2);
        y = top - (cornerStrokeWidth - gridStrokeWidth) / 2;
        canvas.drawLine(x, y, lineEnd, y, cornerPaint);
        // Bottom-left corner: y sits below the bottom edge, and the vertical stroke runs upward to
        // bottom - cornerLineLength.
        y = bottom + (cornerStrokeWidth - gridStrokeWidth / 2);
        lineEnd = bottom - cornerLineLength;
        x = left - (cornerStrokeWidth - gridStrokeWidth) / 2;
        canvas.drawLine(x, y, x, lineEnd, cornerPaint);
        lineEnd = left + cornerLineLength;
        x = left - (cornerStrokeWidth - gridStrokeWidth / 2);
        y = bottom + (cornerStrokeWidth - gridStrokeWidth) / 2;
        canvas.drawLine(x, y, lineEnd, y, cornerPaint);


        // Bottom-right corner, mirroring both the right-side and the bottom-side offsets.
        lineEnd = bottom - cornerLineLength;
        x = right + (cornerStrokeWidth - gridStrokeWidth) / 2;
        y = bottom + (cornerStrokeWidth - gridStrokeWidth / 2);
        canvas.drawLine(x, y, x, lineEnd, cornerPaint);
        lineEnd = right - cornerLineLength;
        x = right + (cornerStrokeWidth - gridStrokeWidth / 2);
        y = bottom + (cornerStrokeWidth - gridStrokeWidth) / 2;
        canvas.drawLine(x, y, lineEnd, y, cornerPaint);
        // 裁剪框外的遮罩
        Rect rectTopLeft = new Rect();
        // Eight rectangles tile the area around the window: four corner blocks, top and bottom
        // bands over the window's width, and left and right bands over its height. Their outer
        // sides come from bitmapRect, but the left-side ones start at x 0. Coordinates are
        // truncated to int.
        rectTopLeft.left = 0;
        rectTopLeft.top = (int) bitmapRect.top;
        rectTopLeft.bottom = (int) top;
        rectTopLeft.right = (int) left;
        canvas.drawRect(rectTopLeft, maskPaint);

        Rect rectTopRight = new Rect();
        rectTopRight.left = (int) right;
        rectTopRight.top = (int) bitmapRect.top;
        rectTopRight.bottom = (int) top;
        rectTopRight.right = (int) bitmapRect.right;
        canvas.drawRect(rectTopRight, maskPaint);

        Rect rectBottomLeft = new Rect();
        rectBottomLeft.left = 0;
        rectBottomLeft.top = (int) bottom;
        rectBottomLeft.bottom = (int) bitmapRect.bottom;
        rectBottomLeft.right = (int) left;
        canvas.drawRect(rectBottomLeft, maskPaint);

        Rect rectBottomRight = new Rect();
        rectBottomRight.left = (int) right;
        rectBottomRight.top = (int) bottom;
        rectBottomRight.bottom = (int) bitmapRect.bottom;
        rectBottomRight.right = (int) bitmapRect.right;
        canvas.drawRect(rectBottomRight, maskPaint);

        Rect rectTop = new Rect();
        rectTop.left = (int) left;
        rectTop.top = (int) bitmapRect.top;
        rectTop.bottom = (int) top;
        rectTop.right = (int) right;
        canvas.drawRect(rectTop, maskPaint);

        Rect rectBottom = new Rect();
        rectBottom.left = (int) left;
        rectBottom.top = (int) bottom;
        rectBottom.bottom = (int) bitmapRect.bottom;
        rectBottom.right = (int) right;
        canvas.drawRect(rectBottom, maskPaint);

        Rect rectLeft = new Rect();
        rectLeft.left = 0;
        rectLeft.top = (int) top;
        rectLeft.bottom = (int) bottom;
        rectLeft.right = (int) left;
        canvas.drawRect(rectLeft, maskPaint);

        Rect rectRight = new Rect();
        rectRight.left = (int) right;
        rectRight.top = (int) top;
        rectRight.bottom = (int) bottom;
        rectRight.right = (int) bitmapRect.right;
        canvas.drawRect(rectRight, maskPaint);
    }

    /**
     * Called from both constructors, so the paints, sizes and imageMatrix exist before the first
     * measure. gridStrokeWidth and cornerStrokeWidth equal the border and corner paint widths, and
     * drawGrid offsets corner strokes by their difference.
     */
    private void initPaints(Context context) {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils2.dpToPx(context, 3f));
        borderPaint.setColor(Color.parseColor("#AAFFFFFF"));

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DensityUtils2.dpToPx(context, 1f));
        gridPaint.setColor(Color.parseColor("#AAFFFFFF"));

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(DensityUtils2.dpToPx(context, 5f));
        cornerPaint.setColor(Color.WHITE);

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setStrokeWidth(DensityUtils2.dpToPx(context, 5f));
        maskPaint.setColor(0xB3333333);

        cornerTouchSize = DensityUtils2.dpToPx(context, 24f);
        gridStrokeWidth = DensityUtils2.dpToPx(context, 3f);
        cornerStrokeWidth = DensityUtils2.dpToPx(context, 5f);
        cornerLineLength = DensityUtils2.dpToPx(context, 20f);
        // ImageView applies setImageMatrix only under ScaleType.MATRIX, which fitImage depends on.
        setScaleType(ImageView.ScaleType.MATRIX);
        imageMatrix = new Matrix();


    }

    /**
     * Insets the window by 10% of the image's width and height on each side. Example: bitmapRect
     * from x 40 to 540 (width 500) gives left 90 and right 490. Because onLayout calls this on
     * every layout pass, a new layout resets any dragged window.
     */
    private void initEdges(RectF bitmapRect) {
        float horizontalPadding = bitmapRect.width() * 0.1f;
        float verticalPadding = bitmapRect.height() * 0.1f;
        CropEdge.LEFT.initCoordinate(bitmapRect.left + horizontalPadding);
        CropEdge.TOP.initCoordinate(bitmapRect.top + verticalPadding);
        CropEdge.RIGHT.initCoordinate(bitmapRect.right - horizontalPadding);
        CropEdge.BOTTOM.initCoordinate(bitmapRect.bottom - verticalPadding);
    }

    /**
     * Looks for a handle near the touch using the current window edges; if none is found, the
     * gesture moves nothing and no redraw is requested.
     */
    private void onTouchDown(float touchX, float touchY) {
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();
        activeCropHandle = HandleGeometry.findHandle(
                touchX,
                touchY,
                left,
                top,
                right,
                bottom,
                cornerTouchSize);

        if (activeCropHandle != null) {
            HandleGeometry.computeOffset(
                    activeCropHandle,
                    touchX,
                    touchY,
                    left,
                    top,
                    right,
                    bottom,
                    touchOffset);
            invalidate();
        }
    }

    /**
     * Moves the handle to the finger position shifted by touchOffset and hands it bitmapRect, the
     * displayed image bounds.
     */
    private void onTouchMove(float touchX, float touchY) {
        if (activeCropHandle == null) {
            return;
        }
        activeCropHandle.updateCropWindow(
                touchX + touchOffset.x,
                touchY + touchOffset.y,
                bitmapRect);
        invalidate();
    }

    private void onTouchUp() {
        if (activeCropHandle != null) {
            activeCropHandle = null;
            invalidate();
        }
    }

    /**
     * Matrix.setScale replaces the whole matrix, so any earlier translation is discarded.
     * scaledSize keeps the displayed size that fitImage needs for centering.
     */
    private void applyScale(PointF scaleToApply) {
        imageMatrix.setScale(scaleToApply.x, scaleToApply.y);
        scaledSize.set(scaleToApply.x * drawableSize.x, scaleToApply.y * drawableSize.y);
        setImageMatrix(imageMatrix);
    }

    /**
     * Picks the smaller of the two ratios so the whole drawable fits, then centers it along the
     * other axis. Example: a 1080x1920 view and a 2000x1000 drawable give scaleX 0.54 and scaleY
     * 1.92. The scale is 0.54, the shown size is 1080x540, and the image is moved down by 960 -
     * 270 = 690.
     */
    private void fitImage() {
        float scaleX = viewSize.x / drawableSize.x;
        float scaleY = viewSize.y / drawableSize.y;
        float uniformScale = scaleX < scaleY
                ? scaleX
                : scaleY;
        applyScale(new PointF(uniformScale, uniformScale));
        // Must follow applyScale: the offset uses the new scaledSize, and a translation applied
        // before setScale would be wiped.
        if (scaleX < scaleY) {
            translateImage(new PointF(0, (viewSize.y / 2) - (scaledSize.y / 2)));
            translation.x = 0;
            translation.y = (viewSize.y / 2) - (scaledSize.y / 2);
        } else {
            translateImage(new PointF((viewSize.x / 2) - (scaledSize.x / 2), 0));
            translation.x = (viewSize.x / 2) - (scaledSize.x / 2);
            translation.y = 0;
        }
        scaleFactor.set(uniformScale, uniformScale);
    }

    /**
     * postTranslate adds to the existing matrix, so repeated calls accumulate; fitImage only gets
     * a clean result because applyScale reset the matrix first.
     */
    public void translateImage(PointF translation) {
        imageMatrix.postTranslate(translation.x, translation.y);
        setImageMatrix(imageMatrix);
    }

    /**
     * Returns null unless the drawable is a BitmapDrawable. Undoes the matrix: source x = (window
     * left - translation x) / scale x. Example: translation y 690, scale 0.54, window top 744
     * gives y = (744 - 690) / 0.54 = 100. Bitmap.createBitmap rejects a negative origin or a
     * non-positive size, so the window has to lie over the image.
     */
    public Bitmap getCroppedImage() {
        Drawable d = getDrawable();
        if (d == null || !(d instanceof BitmapDrawable)) {
            return null;
        }

        float[] values = new float[9];

        getImageMatrix().getValues(values);

        float scaleYPercent = values[Matrix.MSCALE_Y];
        float scaleXPercent = values[Matrix.MSCALE_X];
        float transXPercent = values[Matrix.MTRANS_X];
        float transYPercent = values[Matrix.MTRANS_Y];
        float cropX = -transXPercent;
        float cropY = -transYPercent;


        Bitmap originalBitmap = ((BitmapDrawable) d).getBitmap();
        // 计算裁剪区域在原始图片上的坐标和大小
        float x = (cropX + CropEdge.LEFT.getCoordinate()) / scaleXPercent;
        float y = (cropY + CropEdge.TOP.getCoordinate()) / scaleYPercent;
        // Caps the size so the region never runs past the bitmap's right or bottom edge.
        float width = Math.min(CropEdge.getWidth() / scaleXPercent, originalBitmap.getWidth() - x);
        float height = Math.min(CropEdge.getHeight() / scaleYPercent, originalBitmap.getHeight() - y);

        LogUtils.e("自定义--cropX--" + x);
        LogUtils.e("自定义--cropY--" + y);
        LogUtils.e("自定义--cropWidth--" + width);
        LogUtils.e("自定义--cropHeight--" + height);

        LogUtils.e("自定义--originalBitmap--" + originalBitmap.getWidth());
        LogUtils.e("自定义--originalBitmap--" + originalBitmap.getHeight());

        return Bitmap.createBitmap(originalBitmap, (int) x, (int) y, (int) width, (int) height);
    }


    /**
     * Stretches the whole crop_bg bitmap over the crop window, decoding it from resources on each
     * call.
     */
    public final void drawBackground(Canvas canvas) {
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.crop_bg);

        int height = background.getHeight();
        int width = background.getWidth();
        canvas.drawBitmap(background, new Rect(0, 0, width, height),
                new Rect((int) left, (int) top, (int) right, (int) bottom), borderPaint);
    }

    /**
     * Layer order matters: the image first, then the window background, the border, and finally
     * the corners and mask on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawBorder(canvas);
        drawGrid(canvas);
    }


    /**
     * Uses the spec sizes rather than the measured size. A drawable must already be set, because
     * its size is read here, and the image is refitted on every measure pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        viewSize = new PointF(width, height);

        Drawable drawable = getDrawable();
        drawableSize = new PointF(drawable.getMinimumWidth(), drawable.getMinimumHeight());

        fitImage();
    }


    /**
     * Runs after onMeasure has set the matrix, so getBitmapRect sees the fitted image before the
     * window is placed.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bitmapRect = getBitmapRect();
        initEdges(bitmapRect);
    }

    /**
     * Returns true on down so the later moves arrive here. While dragging, the parent is told not
     * to intercept, so a scrolling container cannot take over the gesture. Up and cancel hand
     * control back and end the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                onTouchUp();
                return true;
        }
        return false;
    }

}
