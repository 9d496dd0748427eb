/*
 * Shows an image clipped to a rectangle whose four corners can each have their own radius. The
 * radii are read once from XML attributes during construction, and onLayout caches the view's
 * size. onDraw traces a path of straight edges joined by quadratic corner curves and clips the
 * canvas to it before the base class draws the image.
 */
package com.braveren.base.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.braveren.base.R

import kotlin.math.max

class RoundAngleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 布局完成时记录的宽高
    private var width = 0f
    /**
     * Inside this class these names refer to the fields cached in onLayout, not to View's own
     * width and height.
     */
    private var height = 0f

    private var defaultRadius = 0f // 默认圆角半径
    private var radius = 0f// 圆角半径
    private var leftTopRadius = 0f// 左上圆角
    private var rightTopRadius = 0f// 右上圆角
    private var rightBottomRadius = 0f// 右下圆角
    private var leftBottomRadius = 0f// 左下圆角

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // defaultRadius is still 0 here, so an absent attribute reads as 0 pixels.
        val default = defaultRadius.toInt()

        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView)
        radius = array.getDimensionPixelOffset(R.styleable.RoundAngleImageView_image_view_radius, default).toFloat()
        leftTopRadius = array.getDimensionPixelOffset(R.styleable.RoundAngleImageView_left_top_radius, default).toFloat()
        rightTopRadius = array.getDimensionPixelOffset(R.styleable.RoundAngleImageView_right_top_radius, default).toFloat()
        rightBottomRadius = array.getDimensionPixelOffset(R.styleable.RoundAngleImageView_right_bottom_radius, default).toFloat()
        leftBottomRadius = array.getDimensionPixelOffset(R.styleable.RoundAngleImageView_left_bottom_radius, default).toFloat()
        // A corner left at 0 inherits the overall radius: with image_view_radius at 8px and
        // left_top_radius unset, the left top corner becomes 8px, while a left_top_radius of 4px
        // stays 4px.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // 1. 计算实际需要的宽度, 处理圆角相对了问题
        val actualWidth = (max(leftTopRadius, leftBottomRadius)
                + max(rightTopRadius, rightBottomRadius))
        val actualHeight = (max(leftTopRadius, rightTopRadius)
                + max(leftBottomRadius, rightBottomRadius))
        // Clipping happens only when the widest left and right corners fit across the view and the
        // tallest top and bottom corners fit down it; with all radii 10 and a height of 15, the
        // image is drawn unclipped.
        if (getWidth() >= actualWidth && getHeight() > actualHeight) {
            // 2. 绘制圆角矩形
            val path = Path()
            // 设置顶部直线
            // 从左上角的弧形开完后的基准点
            path.moveTo(leftTopRadius, 0f)

            // 顶部直线
            path.lineTo(getWidth() - rightTopRadius, 0f)
            // 右上角的弧形
            path.quadTo(width, 0f, getWidth().toFloat(), rightTopRadius)

            // 右边直线
            path.lineTo(width, getHeight() - rightBottomRadius)
            // 右下角弧形
            path.quadTo(width, height, getWidth() - rightBottomRadius, height)

            // 底部直线
            path.lineTo(leftBottomRadius, height)
            //左下角的弧形
            path.quadTo(0f, height, 0f, getHeight() - leftBottomRadius)

            // 左边的直线
            path.lineTo(0f, leftTopRadius)
            // 左上角的弧形
            path.quadTo(0f, 0f, leftTopRadius, 0f)

            // Each corner uses the corner point itself as the quadratic control point, which gives
            // a rounded corner rather than a true circular arc; the clip stays in force for
            // super.onDraw below.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }
}
