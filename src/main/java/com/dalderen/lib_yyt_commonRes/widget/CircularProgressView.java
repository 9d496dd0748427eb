/*
 * Draws a circular gauge in four layers: a filled disc, an outline ring, a 240° arc track, and a
 * progress arc over the track. The constructor reads styled attributes into the four paints and an
 * optional two-colour gradient. onMeasure builds rect, the square all arcs share, and reapplies
 * the gradient; rect is null until then, so onDraw relies on the view system measuring first. The
 * setters change a paint or the progress and invalidate, and animateProgress steps progress
 * through setProgress.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dalderen.lib_yyt_commonRes.R;
import util.ColorUtils;

/* 圆形进度条*/
public class CircularProgressView extends View {
    /**
     * onDraw reads this as a percentage: 0 to 100 maps to a 0° to 240° sweep, and nothing clamps
     * it.
     */
    public int progress;//当前进度
    public Paint backFillPaint;//背景圆形填充画笔
    public Paint backStrokePaint;//背景圆圈画笔
    public Paint progressPaint;//进度条画笔
    public RectF rect;
    /**
     * When this is non-null with two or more entries, onMeasure reinstalls a gradient shader on
     * progressPaint.
     */
    public int[] gradientColors;

    public Paint progressTrackPaint;//进度条底色画笔

    public int getProgress() {
        return progress;
    }

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backFillPaint = new Paint();
        backFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backFillPaint.setStrokeCap(Paint.Cap.ROUND);
        backFillPaint.setAntiAlias(true);
        backFillPaint.setDither(true);
        backFillPaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_backWidth1, 100));
        backFillPaint.setColor(attributes.getColor(R.styleable.CircularProgressView_backColor1, Color.RED));

        backStrokePaint = new Paint();
        backStrokePaint.setStyle(Paint.Style.STROKE);
        backStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        backStrokePaint.setAntiAlias(true);
        backStrokePaint.setDither(true);
        backStrokePaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        backStrokePaint.setColor(attributes.getColor(R.styleable.CircularProgressView_backColor, 0xffcaf4f4));


        progressTrackPaint = new Paint();
        progressTrackPaint.setStyle(Paint.Style.STROKE);
        progressTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressTrackPaint.setAntiAlias(true);
        progressTrackPaint.setDither(true);
        progressTrackPaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        progressTrackPaint.setColor(attributes.getColor(R.styleable.CircularProgressView_progColor1, Color.BLUE));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        progressPaint.setColor(attributes.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // A gradient needs both colours; -1 is also opaque white, so a white colour here reads as
        // absent.
        final int first = attributes.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        final int end = attributes.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        if (first != -1 && end != -1) {
            gradientColors = new int[]{first, end};
        } else {
            gradientColors = null;
        }
        this.progress = attributes.getInteger(R.styleable.CircularProgressView_progress, 0);
        attributes.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fill paint uses FILL_AND_STROKE, so the full sweep paints a solid disc that reaches
        // half its stroke width beyond rect.
        canvas.drawArc(rect, 0, 360, false, backFillPaint);//背景圆形填充
        canvas.drawArc(rect, 0, 360, false, backStrokePaint);//背景圆圈

        // Angles run clockwise from 3 o'clock, so the track starts at 150° (lower left), passes
        // over the top and ends at 30° (lower right), leaving a 120° gap at the bottom.
        canvas.drawArc(rect, 150, 240, false, progressTrackPaint);
        // Integer arithmetic: progress 50 gives 120°, and 33 gives 7920/100 = 79°; above 100 the
        // arc runs past the track's end, and negative values sweep the other way.
        canvas.drawArc(rect, 150, progress * 240 / 100, false, progressPaint);//设置进度

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int size = w > h ? h : w;

        // Only the background ring and progress strokes are compared; the fill and track paints
        // are not considered.
        float strokeWidth = (backStrokePaint.getStrokeWidth() > progressPaint.getStrokeWidth() ? backStrokePaint : progressPaint).getStrokeWidth();
        // Strokes are centred on rect's edge, so shrinking by a whole stroke leaves half a stroke
        // on each side. Example: 200×150 with no padding and strokes 5 and 10 gives size 140,
        // offsets 30 and 5, rect (30,5)-(170,145), and the 10-wide stroke reaches y = 0.
        size -= strokeWidth;

        int paddingWidth = (w - size) / 2 + getPaddingLeft();
        int paddingHeight = (h - size) / 2 + getPaddingTop();
        rect = new RectF(paddingWidth, paddingHeight, size + paddingWidth, size + paddingHeight);

        if (gradientColors != null && gradientColors.length > 1) {
            // Vertical gradient from y = 0 to the measured width. It is rebuilt on every measure
            // while gradientColors is set; setProgColor(int) clears it.
            progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                    gradientColors, null, Shader.TileMode.MIRROR));
        }
    }

    public void setBackColor(int backColor) {
        backStrokePaint.setColor(ColorUtils.getColor(getContext(), backColor));
        invalidate();
    }

    public void setBackWidth(int backWidth) {
        // rect stays sized for the old width until the next measure, since invalidate only
        // redraws.
        backStrokePaint.setStrokeWidth(backWidth);
        invalidate();
    }

    public void setProgColor(int progColor) {
        progressPaint.setColor(ColorUtils.getColor(getContext(), progColor));
        // A shader overrides the paint colour, so the shader is dropped; gradientColors is cleared
        // too, or the next onMeasure would bring the gradient back.
        progressPaint.setShader(null);
        gradientColors = null;
        invalidate();
    }

    public void setProgColor(int[] progColor) {
        // Null or one-colour input is ignored, and the current colour or gradient stays as it was.
        if (progColor == null || progColor.length < 2) return;

        gradientColors = new int[progColor.length];
        for (int i = 0; i < progColor.length; i++) {
            gradientColors[i] = ColorUtils.getColor(getContext(), progColor[i]);
        }
        // Before the first measure getMeasuredWidth() is 0, giving a zero-height gradient; because
        // gradientColors is now set, onMeasure rebuilds it at the real size.
        progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgWidth(int progWidth) {
        // Only the progress arc changes; the track keeps the width it read from the attributes.
        progressPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Runs the ring from its current progress to the given one over the duration (ms).
     */
    public void animateProgress(int progress, long duration) {
        // Starts from the progress at call time; each frame calls setProgress, which stores the
        // value and invalidates, so onDraw shows every step.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }
}
