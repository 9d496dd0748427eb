package slideback

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * Shape of the swipe-back bubble that SlideBackView draws, shared by every instance (sizes in px).
 */
object SlideBackConfig {
    var backViewColor: Int = Color.parseColor("#B3000000")
    var arrowDrawable: Drawable? = null
    var arrowPadding: Int = 8
    var circleRadius: Float = 30f
    var maxSlideWidth: Int = 90
    var maxBezierHeight: Int = 400
    var bezierMaxControl: Int = 40
    var arrowRotateAngle: Float = 45f
}
