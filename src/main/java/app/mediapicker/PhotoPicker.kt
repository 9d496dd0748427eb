/*
 * Shows a full-screen bottom popup that lets the user pick media from the gallery, capture with
 * the camera, go to short-video recording, open a preview, or cancel. The three public pick entry
 * points funnel into showPopup. It stores the listener and media helper, binds the helper to the
 * capture launcher and the shared result callback, sets which rows are visible from a set of type
 * codes, and wires the click handlers. showAtBottom must be called afterwards to actually display
 * the popup. Gallery and camera results come back through the helper into resultCallback, which
 * passes them to the most recently supplied PickListener.
 */
package app.mediapicker

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.core.MainApplication
import callback.PickCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.demo.module_yyt_public.R
import com.demo.module_yyt_public.web.PhotoPicker as MediaHelper
import com.dalderen.lib_yyt_commonRes.ui.PreviewActivity
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.braveren.base.util.LogUtil
import mediatype.MediaType
import picker.MediaManager

/**
 * PoPuWindow 集中处理类 -> 图像选择
 */
class PhotoPicker {
    private var activity: Activity? = null
    /**
     * Overwritten on every showPopup call, so callbacks from any earlier popup session reach the
     * latest listener.
     */
    private var listener: PickListener? = null
    /**
     * Created on the first showPopup call and reused afterwards, so its content view keeps the
     * layout inflated with the first call's activity. It stays null until showPopup runs, so
     * showAtBottom shows nothing before then.
     */
    private var popupWindow: PopupWindow? = null
    private var mediaHelper: MediaHelper? = null

    /**
     * 选择回调
     */
    private val resultCallback = PickCallback { onMediaSelected(it) }

    /**
     * Only onMediaPicked must be implemented. The other hooks default to doing nothing, and
     * isFlowHandled defaults to false, which lets the camera path call takePhoto itself.
     */
    abstract class PickListener {
        //在开启相册前的回调
        open fun onBeforeAction() {}

        //回调结果
        abstract fun onMediaPicked(list: List<*>)

        //小视频录制回调
        open fun onDismissed() {}

        //取消选择
        open fun onCancel() {}

        //是否由外部处理跳转
        open fun isFlowHandled(): Boolean {
            return false
        }
    }

    /**
     * 默认的选择器
     */
    fun pick(
        context: Activity,
        mMediaHelper: MediaHelper,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        captureLauncher: ActivityResultLauncher<*>?,
        maxItems: Int,
        type: Int,
        listener: PickListener,
    ) {
        // An empty button name hides the look row, so this is the same popup without the preview
        // entry.
        pickWithLookButton(context, mMediaHelper, "", "", pickMultipleMedia, captureLauncher, maxItems, type, listener)
    }

    /**
     * 带查看按钮的选择器
     */
    fun pickWithLookButton(
        context: Activity,
        mMediaHelper: MediaHelper,
        lookBtName: String,
        lookUrl: String,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        captureLauncher: ActivityResultLauncher<*>?,
        maxItems: Int,
        type: Int,
        listener: PickListener,
    ) {
        // The single type code is widened to a set first: 2 or 3 gives {PHOTO, VIDEO}, and
        // anything else gives {PHOTO}. The record row therefore never appears through this entry
        // point.
        showPopup(context, mMediaHelper, lookBtName, lookUrl, pickMultipleMedia, captureLauncher, maxItems, mediaTypesFor(type), listener)
    }

    /**
     * 可自定义展开界面样式的选择器
     */
    fun pickWithDialogType(
        context: Activity,
        mMediaHelper: MediaHelper,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        captureLauncher: ActivityResultLauncher<*>?,
        maxItems: Int,
        dialogType: Set<Int>,
        listener: PickListener,
    ) {
        // The caller's set is passed through unchanged, so this is the only entry point that can
        // reach the record-only or record-combined layouts.
        this.showPopup(context, mMediaHelper, "", "", pickMultipleMedia, captureLauncher, maxItems, dialogType, listener)
    }

    private fun showPopup(
        context: Activity,
        mMediaHelper: MediaHelper,
        lookBtName: String,
        lookUrl: String,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        captureLauncher: ActivityResultLauncher<*>?,
        maxItems: Int,
        dialogType: Set<Int>,
        listener: PickListener,
    ) {
        this.activity = context
        this.listener = listener
        this.mediaHelper = mMediaHelper
        // Binding happens before the type check, so even an unmatched set leaves the helper bound
        // to the new launcher and callback.
        mMediaHelper.bind(captureLauncher, resultCallback)
        val popView: View
        // Reuse keeps one popup per PhotoPicker; only the row visibilities and click listeners are
        // refreshed on each call.
        if (popupWindow == null) {
            popView = LayoutInflater.from(context).inflate(R.layout.yyt_function_pop_select_img, null)
            // MATCH_PARENT in both directions. Focusable lets the popup take back presses and
            // outside touches.
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindow?.apply {
                // Disabling clipping lets the window extend past the screen edges instead of being
                // constrained to them.
                isClippingEnabled = false
                isFocusable = true
            }
        } else popView = popupWindow!!.contentView
        // Each lookup is forced non-null, so the layout must contain every one of these IDs or
        // showPopup throws.
        val lookTv = popView.findViewById<TextView>(R.id.pop_select_look)!!
        val lookLine = popView.findViewById<View>(R.id.line_look)!!
        val cameraTv = popView.findViewById<TextView>(R.id.pop_select_head_img_camera)!!
        val galleryTv = popView.findViewById<TextView>(R.id.pop_select_head_img_gallery)!!
        val galleryLine = popView.findViewById<View>(R.id.line_gallery)!!
        val recordTv = popView.findViewById<TextView>(R.id.pop_select_head_record_gallery)!!
        val recordLine = popView.findViewById<View>(R.id.line_record)!!
        val cancelTv = popView.findViewById<TextView>(R.id.pop_select_head_img_cancel)!!

        //底部适配
        val navPadding = popView.findViewById<View>(R.id.pop_select_head_img_nav_padding)!!
        // The padding view is shown only when a navigation bar is present, which keeps the bottom
        // rows clear of it.
        if (MainApplication.hasNavigationBar(context)) {
            navPadding.visibility = View.VISIBLE
        } else {
            navPadding.visibility = View.GONE
        }
        // The look row's visibility is reset on each call, so a reused popup does not keep a
        // button from an earlier call.
        if (lookBtName.isEmpty()) {
            // 隐藏lookTv和lookLine
            lookTv.visibility = View.GONE
            lookLine.visibility = View.GONE
        } else {
            // 显示lookTv和lookLine，并设置lookTv点击事件
            lookTv.text = lookBtName
            lookTv.visibility = View.VISIBLE
            lookLine.visibility = View.VISIBLE
            lookTv.setOnClickListener {
                //"查看"
                openPreview(context, lookUrl, it)
            }
        }
        val cameraPhotoStr = context.getString(R.string.camera_photo)
        val cameraPhotoVideoStr = context.getString(R.string.camera_photo_video)
        // Resolved once per call and captured by the click lambdas below. It is null only for the
        // record-only set.
        val mediaType: MediaType?
        LogUtil.d("媒体类型：$dialogType")
        // Kotlin set equality ignores order, so setOf(VIDEO_TYPE, PHOTO_TYPE) matches the
        // photo-and-video branch. Each branch sets every row's visibility, so a reused popup shows
        // nothing left over from a previous matched call.
        when (dialogType) {
            setOf(PHOTO_TYPE) -> {
                mediaType = MediaType.PHOTO
                cameraTv.text = cameraPhotoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.GONE
                recordLine.visibility = View.GONE
            }
            setOf(VIDEO_TYPE) -> {
                mediaType = MediaType.VIDEO
                cameraTv.text = cameraPhotoVideoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.GONE
                recordLine.visibility = View.GONE
            }
            setOf(RECORD_TYPE) -> {
                // No MIME filter applies here because both the camera and gallery rows are hidden.
                mediaType = null
                cameraTv.text = cameraPhotoStr
                cameraTv.visibility = View.GONE
                galleryTv.visibility = View.GONE
                galleryLine.visibility = View.GONE
                recordTv.visibility = View.VISIBLE
                recordLine.visibility = View.VISIBLE
            }
            setOf(PHOTO_TYPE, VIDEO_TYPE, RECORD_TYPE) -> {
                mediaType = MediaType.ALL
                cameraTv.text = cameraPhotoVideoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.VISIBLE
                recordLine.visibility = View.VISIBLE
            }
            setOf(PHOTO_TYPE, VIDEO_TYPE) -> {
                mediaType = MediaType.ALL
                cameraTv.text = cameraPhotoVideoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.GONE
                recordLine.visibility = View.GONE
            }
            // Recording is offered alongside photos, but the gallery and camera stay restricted to
            // photos.
            setOf(PHOTO_TYPE, RECORD_TYPE) -> {
                mediaType = MediaType.PHOTO
                cameraTv.text = cameraPhotoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.VISIBLE
                recordLine.visibility = View.VISIBLE
            }
            setOf(VIDEO_TYPE, RECORD_TYPE) -> {
                mediaType = MediaType.VIDEO
                cameraTv.text = cameraPhotoVideoStr
                cameraTv.visibility = View.VISIBLE
                galleryTv.visibility = View.VISIBLE
                galleryLine.visibility = View.VISIBLE
                recordTv.visibility = View.VISIBLE
                recordLine.visibility = View.VISIBLE
            }
            else -> {
                // Any other set, including an empty one, is logged and ends the call before the
                // loader and click listeners are set. The popup then keeps whatever rows and
                // listeners it held from a prior call.
                LogUtil.e("未匹配到 H5 传来的参数")
                return
            }
        }
        // Registers the Glide loader on the shared MediaManager instance, replacing whatever
        // loader it held; this happens on every matched call.
        MediaManager.getInstance().setImageLoader { context, url, imageView ->
            loadPreviewImage(context, url, imageView)
        }
        //相机
        val continueAfterPermission = { continueSelection(mediaType, context, mMediaHelper, captureLauncher) }
        // Photo-only types go through the photo permission check. Every other type, including
        // null, goes through the video permission check before continueSelection runs.
        cameraTv.setOnClickListener { view ->
            requestStoragePermission(mediaType, context, continueAfterPermission, view)
        }
        //相册
        galleryTv.setOnClickListener { galleryView ->
            handleCameraClick(mediaType, context, pickMultipleMedia, maxItems, mMediaHelper, captureLauncher, galleryView)
        }
        //前往小视频录制
        recordTv.setOnClickListener {
            // Permission must be granted before the popup closes and the listener's onDismissed
            // hook fires.
            onRecordClick(context, it)
        }
        //取消
        cancelTv.setOnClickListener {
            // onCancel runs before the dismiss, so the popup is still showing when the listener is
            // notified.
            onCancelClick(it)
        }
    }

    /**
     * 打开相册
     */
    private fun handleCameraClick(
        mediaType: MediaType?,
        activity: Activity,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        maxItems: Int,
        mMediaHelper: MediaHelper,
        captureLauncher: ActivityResultLauncher<*>?,
        galleryView: View,
    ) {
        //如果是 Android 13 或更高版本，则使用新的 PhotoPicker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //相册
            // 使用前先关闭弹框
            popupWindow?.dismiss()
            // 跳转
            listener?.onBeforeAction()
            mediaType?.let {
                pickMultipleMedia.launch(
                    PickRequest(
                        PickRequest.mimeTypeOf(it),
                        maxItems
                    )
                )
            }
            return
        }
        //检查权限
        requestPermission(activity) {
            // Below API 33 the gallery opens only after the general permission check passes.
            runPendingCapture(mediaType, activity, pickMultipleMedia, maxItems, mMediaHelper, captureLauncher)
        }
    }

    /**
     * 检查权限，通过后回调
     */
    private fun requestPermission(activity: Activity, permissionCallback: () -> Unit) {
        // permissionCallback is handed straight to the repository check and is not invoked by this
        // class directly.
        CommonUtils.repository.checkPermissions(activity, permissionCallback)
    }

    private fun runPendingCapture(
        mediaType: MediaType?,
        activity: Activity,
        pickMultipleMedia: ActivityResultLauncher<PickRequest>,
        maxItems: Int,
        mMediaHelper: MediaHelper,
        captureLauncher: ActivityResultLauncher<*>?,
    ) {
        // onBeforeAction fires before the helper opens the gallery. The popup is handed to the
        // helper; this method does not dismiss it itself.
        listener?.onBeforeAction()
        mMediaHelper.selectFromGallery(mediaType, maxItems, activity, popupWindow, pickMultipleMedia, captureLauncher, resultCallback)
    }


    /**
     * 选择后的数据回调
     */
    private fun onMediaSelected(list: List<*>?) {
        LogUtil.d("选择的数据--------------$list")
        // A null result is dropped without notifying the listener; onCancel is not called for it.
        list?.let {
            listener?.onMediaPicked(list)
        }
    }

    private fun openPreview(activity: Activity, url: String, v: View) {
        // Opens the preview screen for lookUrl, using the activity captured when the popup was
        // configured.
        PreviewActivity.openWithImage(activity, url)
    }

    /**
     * 跳转小视频录制
     */
    private fun onRecordClick(activity: Activity, it: View) {
        requestPermission(activity) {
            dismissAndNotify()
        }
    }

    private fun dismissAndNotify() {
        // The popup is closed before the listener's onDismissed hook runs.
        popupWindow?.dismiss()
        listener?.onDismissed()
    }

    private fun onCancelClick(it: View) {
        listener?.onCancel()
        popupWindow?.dismiss()
    }

    /**
     * 拍摄前按媒体类型检查权限
     */
    private fun requestStoragePermission(
        mediaType: MediaType?,
        activity: Activity,
        continueAfterPermission: () -> Unit,
        v: View
    ) {
        // Only MediaType.PHOTO takes the photo permission check; VIDEO, ALL and null all use the
        // video check. The early return keeps both checks from running.
        if (mediaType == MediaType.PHOTO) {
            CommonUtils.repository.checkPhotoPermissions(activity, continueAfterPermission, {
                onPhotoPermissionSkipped()
            })
            return
        }
        CommonUtils.repository.checkVideoPermissions(
            activity,
            continueAfterPermission,
            {
                onVideoPermissionSkipped()
            },
        )

    }

    private fun onPhotoPermissionSkipped() {
    }

    private fun onVideoPermissionSkipped() {
    }

    private fun loadPreviewImage(context: Context, url: String, imageView: ImageView) {
        // Loads the URL into the view through Glide with a listener that leaves Glide's default
        // handling unchanged.
        Glide.with(context)
            .load(url)
            .listener(GlideLoadListener())
            .into(imageView)
    }

    /**
     * Both callbacks return false, which tells Glide the event was not consumed. Glide then still
     * sets the loaded drawable on the target or applies its error handling.
     */
    class GlideLoadListener : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            //资源加载完成时的处理逻辑
            //返回 true 表示你已经处理了这个资源，Glide 将不会继续进行其他操作（如设置到 ImageView）。
            //如果不返回 true，Glide 可能会继续执行其他默认行为。
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            //资源加载失败时的处理逻辑
            return false
        }
    }

    private fun continueSelection(
        mediaType: MediaType?,
        activity: Activity,
        mMediaHelper: MediaHelper,
        captureLauncher: ActivityResultLauncher<*>?,
    ) {
        // When the listener reports that it handles the flow, the helper only dismisses the popup
        // after a delay and no capture starts. Otherwise the helper takes the photo or video and
        // reports through resultCallback.
        if (listener?.isFlowHandled() == true) {
            mMediaHelper.dismissPopupDelayed(popupWindow)
        } else {
            mMediaHelper.takePhoto(mediaType, activity, popupWindow, captureLauncher, resultCallback)
        }
    }

    /**
     * Needs a prior pick call to have created the popup. It hides the soft keyboard on the parent
     * first, then shows the popup anchored to the bottom.
     */
    fun showAtBottom(parent: View, isCancelWhite: Boolean) {
        //底部弹出
        SoftwareKeyboardControllerCompat(parent).hide()
        // The isShowing check stops a second call from showing the same window again while it is
        // already up.
        popupWindow?.takeIf { !it.isShowing }?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    private fun getVideoType(): Int = VIDEO_TYPE

    fun getPhotoType(): Int = PHOTO_TYPE

    /**
     * Example: type 3 returns {PHOTO_TYPE, VIDEO_TYPE}, which showPopup matches to MediaType.ALL
     * without the record row.
     */
    private fun mediaTypesFor(type: Int): Set<Int> = when (type) {
        2, 3 -> photoAndVideoTypes
        else -> photoTypes
    }


    /**
     * Type codes used in the dialog sets are 1 for photo, 2 for video and 3 for record. The two
     * preset sets are shared immutable values.
     */
    companion object {
        private const val PHOTO_TYPE = 1
        private const val VIDEO_TYPE = 2
        private const val RECORD_TYPE = 3

        //图片
        private val photoTypes: Set<Int> = setOf(PHOTO_TYPE)

        //图片  + 视频
        private val photoAndVideoTypes: Set<Int> = setOf(PHOTO_TYPE, VIDEO_TYPE)
    }
}
