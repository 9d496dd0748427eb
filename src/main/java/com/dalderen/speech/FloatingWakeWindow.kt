/*
 * Shows a draggable overlay button through WindowManager and handles taps on it. addFloatingView
 * places the view at the position saved in SpUtil, or at the bottom right if none is saved, and
 * attaches a touch listener. Dragging moves the window with the finger. On release the button
 * snaps to the nearest side, and the new x/y are saved. A release that moved under 5 px counts as
 * a tap and runs onWakeClicked. All touch and screen fields live in this singleton, so every added
 * view shares them.
 */
package com.dalderen.speech

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalderen.lib_yyt_commonRes.bean.event.OpenWakeEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.braveren.base.util.DensityUtil
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

object FloatingWakeWindow {
    /**
     * Views currently added; addFloatingView ignores a view already in this list.
     */
    private val attachedViews = ArrayList<View>()
    // 触摸位置（所有悬浮 View 共用）
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Press point in screen coordinates, with Y reduced by the status bar height; compared with
     * the release point to tell a tap from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Finger offset inside the view at press, subtracted while moving so the view keeps its grab
     * point under the finger.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Refreshed on every addFloatingView call; used for the default position and for edge
     * snapping.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Read again on every access, not cached.
     */
    val statusBarHeight: Int
        get() = BarUtils.getStatusBarHeight()
    val bottomMargin by lazy {
        ConvertUtils.dp2px(220f)
    }

    /**
     * Width reserved at the right edge when placing or snapping; it is wider than the 48 dp
     * window.
     */
    val viewWidth by lazy {
        ConvertUtils.dp2px(64f)
    }

    /**
     * X used when snapping to the left side.
     */
    val edgeMargin by lazy {
        ConvertUtils.dp2px(16f)
    }

    /**
     * Width and height of the overlay window.
     */
    val viewSize by lazy {
        ConvertUtils.dp2px(48f)
    }

    private const val defaultFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

    /**
     * Position keys, rewritten on every ACTION_UP.
     */
    private const val WAKE_X_KEY = "key_wake_x"
    private const val WAKE_Y_KEY = "key_wake_y"

    fun addFloatingView(windowManager: WindowManager, floatingView: View) {
        // 检查是否已存在
        if (attachedViews.contains(floatingView)) return
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        LogUtil.info("屏幕宽高：" + screenWidth + " -- " + screenHeight + "、" + viewWidth + " -- " + bottomMargin)
        // 创建 LayoutParams
        val layoutParams = WindowManager.LayoutParams(
                viewSize, viewSize,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                },
                defaultFlags, PixelFormat.TRANSLUCENT
        )

        // Top-left gravity makes x/y offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // 读取上次保存的位置，默认右下角
        val defaultX = screenWidth - viewWidth
        val defaultY = screenHeight - bottomMargin
        // The cast assumes the stored value is an Int.
        layoutParams.x = SpUtil.getValue(WAKE_X_KEY, defaultX) as Int
        layoutParams.y = SpUtil.getValue(WAKE_Y_KEY, defaultY) as Int

        DensityUtil.dpToPx(floatingView.context, 200f)
        // 添加 View 到 WindowManager
        windowManager.addView(floatingView, layoutParams)
        // 添加到已添加列表
        attachedViews.add(floatingView)
        floatingView.setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    downRawX = event.rawX
                    // Subtracting the status bar height puts Y in the same frame the move code
                    // uses for layoutParams.y.
                    downRawY = event.rawY - statusBarHeight
                    LogUtil.debug("按下: " + "$downRawX" + "按下" + downRawY)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    lastRawX = event.rawX
                    lastRawY = event.rawY - statusBarHeight
                    // Example: finger at raw x 500, grabbed 20 px into the view, gives a window x
                    // of 480.
                    layoutParams.x = (lastRawX - downX).toInt()
                    layoutParams.y = (lastRawY - downY).toInt()
                    windowManager.updateViewLayout(view, layoutParams)
                    LogUtil.debug("移动: " + "移动")
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    LogUtil.debug("触摸弹起: " + "$lastRawX" + "触摸弹起" + lastRawY)
                    // 向左或向右滑动最近边
                    lastRawX = event.rawX
                    lastRawY = event.rawY - statusBarHeight
                    // Only X snaps; Y stays where the drag left it. Example: width 1080, release
                    // at x 600 (> 540) gives the right side; release at 300 gives edgeMargin.
                    layoutParams.x = if (lastRawX <= screenWidth / 2) edgeMargin else screenWidth - viewWidth
                    windowManager.updateViewLayout(view, layoutParams)

                    // Saving here lets the next addFloatingView restore this spot.
                    SpUtil.putValue(WAKE_X_KEY, layoutParams.x)
                    SpUtil.putValue(WAKE_Y_KEY, layoutParams.y)
                    // 判断是否是点击事件 是抢截自己处理 否不拦截 让父容器处理
                    val isIntercepted = abs(lastRawX - downRawX) >= 5f || abs(lastRawY - downRawY) >= 5f
                    LogUtil.debug("触摸弹起: " + "弹起是否拦截" + isIntercepted)
                    if (!isIntercepted) {
                        onWakeClicked()
                    }
                    // Returns false for a tap and true for a drag.
                    return@setOnTouchListener isIntercepted
                }
            }
            // Other actions, such as cancel, are not consumed.
            return@setOnTouchListener false
        }
    }

    /**
     * Posts OpenWakeEvent on the default EventBus when logged in; otherwise shows a long toast.
     */
    fun onWakeClicked(){
        if (CommonUtils.isLoggedIn()){
            EventBus.getDefault()
                .post(OpenWakeEvent())
        }else{
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_wake_no_login))
        }
    }

    /**
     * Returns early only when no view has been added at all.
     */
    fun removeFloatingView(windowManager: WindowManager, floatingView: View) {
        // 检查是否已添加到 WindowManager
        if (attachedViews.isEmpty()) return
        // 移除 View
        windowManager.removeView(floatingView)
        // 移除 View
        attachedViews.remove(floatingView)
    }
}
