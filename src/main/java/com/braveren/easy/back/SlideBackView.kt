/*
 * Draws the swipe-back indicator at a screen edge: a filled curved bulge with a circle at its tip
 * and an arrow drawable inside the circle, all shaped by a progress value. setProgress stores the
 * value, asks for a new measure because the wanted width grows with progress, rebuilds the shape
 * through updatePath and redraws. updatePath writes the path, the circle centre and the arrow
 * bounds, and onDraw only paints them. Sizes, colours and the arrow drawable come from
 * SlideBackConfig, so the drawable and its bounds are shared by all instances.
 */
package com.braveren.easy.back

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import androidx.core.content.ContextCompat

import com.braveren.easy.R

import slideback.SlideBackConfig

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

/**
 * 滑动返回动画
 *
 * mProgress的范围在[0, 1]，当进度为0时，view处于隐藏状态
 */
class SlideBackView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    // 圆的paint
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 贝塞尔曲线部分的Paint
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 贝塞尔曲线部分的path
    private val arrowPath = Path()

    // 圆心坐标，在updatePath中更新
    private var circleX = 0f
    private var circleY = 0f

    // 默认形变path的动画插值器
    private val defaultInterpolator: Interpolator = DecelerateInterpolator()

    // 箭头旋转角度的插值器
    private val interpolator: Interpolator

    // 当前进度
    private var progress = 0f

    /**
     * Assigning this only stores the value; unlike setProgress, it neither rebuilds the path nor
     * triggers a measure or redraw.
     */
    var mProgress: Float
        get() = progress
        set(progress) {
            this.progress = progress
        }

    init {
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = SlideBackConfig.backViewColor
        arrowPaint.isAntiAlias = true
        arrowPaint.isDither = true
        arrowPaint.style = Paint.Style.FILL
        arrowPaint.color = SlideBackConfig.backViewColor
        interpolator = DecelerateInterpolator()

        // Loads the arrow only if SlideBackConfig has none, so a drawable set there beforehand is
        // kept.
        if (SlideBackConfig.arrowDrawable == null) {
            SlideBackConfig.arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_swipe_arrow_left_gray)
        }
        if (isInEditMode) {
            // Shows the fully slid-out state in the layout editor preview.
            progress = 1f
        }
    }

    /**
     * Linear interpolation: lerp(0, 200, 0.25) gives 50, and a progress outside [0, 1]
     * extrapolates.
     */
    fun lerp(start: Float, end: Float, progress: Float): Float {
        return start + (end - start) * progress
    }

    fun setArrowBounds(cx: Float, cy: Float) {
        SlideBackConfig.also {
            if (it.arrowDrawable != null) {
                var padding = it.arrowPadding
                // The arrow fills the circle's bounding square inset by arrowPadding on each side:
                // centre (50, 100), radius 20 and padding 5 give bounds (35, 85, 65, 115).
                it.arrowDrawable?.setBounds(
                    (cx - it.circleRadius + padding).toInt(),
                    (cy - it.circleRadius + padding.toFloat()).toInt(),
                    (cx + it.circleRadius - padding.toFloat()).toInt(),
                    (cy + it.circleRadius - padding.toFloat()).toInt()
                )
            }
        }
    }

    /**
     * Runs from onSizeChanged and from setProgress, so the path follows both the size and the
     * progress.
     */
    fun updatePath() {

        val interpolatedProgress = defaultInterpolator.getInterpolation(progress)
        val maxWidth = SlideBackConfig.maxSlideWidth.toFloat()
        val maxHeight = SlideBackConfig.maxBezierHeight.toFloat()
        val bezierMaxHW = SlideBackConfig.bezierMaxControl.toFloat()
        val bezierWidth = lerp(0f, maxWidth, progress)
        // The bulge starts as tall as the view at progress 0 and reaches maxBezierHeight at 1,
        // while its width goes from 0 to maxSlideWidth.
        val bezierHeight = lerp(height.toFloat(), maxHeight, progress)
        val breatheHeight = bezierHeight / 2
        // 这个球心的点会一直居中，所以这里可以用这么计算
        val circleX = bezierWidth - SlideBackConfig.circleRadius
        val circleY = breatheHeight
        this.circleX = circleX
        this.circleY = circleY
        // 重置path
        arrowPath.reset()
        arrowPath.moveTo(0f, 0f)
        // 箭头旋转的角度
        val angle = SlideBackConfig.arrowRotateAngle * interpolator.getInterpolation(interpolatedProgress)
        val radian = Math.toRadians(angle.toDouble())
        // (x, y) is the point on the circle at that angle above the horizontal through its centre;
        // at angle 0 it is the circle's rightmost point.
        val x = circleX + (cos(radian) * SlideBackConfig.circleRadius).toFloat()
        val y = circleY - (sin(radian) * SlideBackConfig.circleRadius).toFloat()
        //设置贝塞尔曲线控制点
        val distance = lerp(0f, bezierMaxHW, interpolatedProgress)
        val c1x = distance
        // The control point sits at horizontal position distance on the line through (x, y) with
        // slope tan(angle); at angle 0 it is level with the circle centre.
        val c1y = y - ((x - distance) * tan(radian)).toFloat()
        arrowPath.quadTo(c1x, c1y, x, y)
        // The lower half mirrors the upper half about breatheHeight, and the path ends at the left
        // edge at bezierHeight; filling closes it along x = 0.
        arrowPath.lineTo(x, breatheHeight + breatheHeight - y)
        val c2x = c1x
        val c2y = breatheHeight + breatheHeight - c1y
        arrowPath.quadTo(c2x, c2y, 0f, bezierHeight)
        // 设置箭头View的位置（经过变形后的位置）
        setArrowBounds(circleX, breatheHeight)
    }

    // 画底色
    override fun onDraw(canvas: Canvas) {
        val count = canvas.save()
        val viewHeight = height.toFloat()
        val blackHeight = height.toFloat()
        // This equals (height − bezierHeight) / 2 and centres the bulge: a 400px view with
        // maxBezierHeight 300 at progress 1 shifts down by 50.
        val bezierY = (viewHeight - lerp(blackHeight, SlideBackConfig.maxBezierHeight.toFloat(), progress)) / 2
        // 画贝塞尔曲线的部分
        canvas.translate(0f, bezierY)
        canvas.drawPath(arrowPath, arrowPaint)
        //画圆
        canvas.drawCircle(circleX, circleY, SlideBackConfig.circleRadius.toFloat(), fillPaint)
        // 画圆中间的箭头
        val drawable = SlideBackConfig.arrowDrawable
        if (drawable != null) {
            canvas.save()
            canvas.clipRect(drawable.bounds)
            drawable.draw(canvas)
            canvas.restore()
        }
        canvas.restoreToCount(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val desireHeight =
            (SlideBackConfig.circleRadius * 2 + paddingTop + paddingBottom).roundToInt()
        // Progress 0.5 with maxSlideWidth 100 and no padding wants 50px; an EXACTLY spec keeps the
        // parent's size instead.
        val desireWidth = (progress * SlideBackConfig.maxSlideWidth + paddingStart + paddingEnd).roundToInt()
        when (widthMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> widthSize = desireWidth
            MeasureSpec.AT_MOST -> widthSize = desireWidth.coerceAtMost(widthSize)
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> heightSize = desireHeight
            MeasureSpec.AT_MOST -> heightSize = desireHeight.coerceAtMost(heightSize)
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // Re-measure is needed because desired width depends on progress. The path is rebuilt
        // and redrawn here too, as an exact or unchanged width never reaches onSizeChanged.
        requestLayout()
        updatePath()
        invalidate()
    }
}
