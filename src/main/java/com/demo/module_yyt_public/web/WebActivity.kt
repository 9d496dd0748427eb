/*
 * Hosts a web page in a Compose screen set up from intent extras, and serves the page's requests
 * for photos, recording and voice input that arrive over EventBus. The companion start methods
 * write the extras. Lazy properties read them back with defaults, and buildContent copies them
 * into the state that WebViewModel is built from. The activity receives events only between
 * onCreate and onDestroy. Photo requests go through the picker dialog and end in an upload.
 * Recording and voice-input requests go to WebVoiceHelper, which answers through the event's
 * callbackEvent.
 */
package com.demo.module_yyt_public.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity
import com.dalderen.lib_yyt_commonRes.bean.WebShareInfo
import com.dalderen.lib_yyt_commonRes.bean.event.RemoveRobotIconEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowListenDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRecordDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.web.WebScreen
import com.dalderen.lib_yyt_commonRes.ui.web.WebViewModel
import com.dalderen.lib_yyt_commonRes.ui.web.WebVoiceHelper
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.braveren.base.util.LogUtils
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import app.mediapicker.CropOptions
import app.mediapicker.PhotoPicker as PhotoPickerHelper

class WebActivity : BaseComposeActivity() {
    private val viewModel by viewModels<BaseDialogFragment>()
    private val dialogHelper: PhotoPickerHelper by lazy { PhotoPickerHelper() }
    private val pickerHelper: PhotoPicker by lazy { PhotoPicker() }
    private val webPresenter: WebVoiceHelper by lazy { WebVoiceHelper(this, viewModel) }
    /**
     * A missing extra falls back to an empty string here and to the stated Boolean default in the
     * lines below. Key back is the only flag that defaults to true.
     */
    val url: String by lazy { intent.getStringExtra("url") ?: "" }
    val titleText: String by lazy { intent.getStringExtra("title") ?: "" }
    val isBackEnable: Boolean by lazy { intent.getBooleanExtra("back_enable", false) }
    val isTitleBarEnable: Boolean by lazy {
        intent.getBooleanExtra("title_bar_enable", false)
    }
    val isNavigationBarEnable: Boolean by lazy {
        intent.getBooleanExtra("navigation_bar_enable", false)
    }
    val isShareEnable: Boolean by lazy { intent.getBooleanExtra("share_enable", false) }
    val isKeyBackEnable: Boolean by lazy { intent.getBooleanExtra("key_back_enable", true) }
    /**
     * Both launchers are created by property initializers, so they exist as the activity is
     * constructed, before onCreate runs. The crop options are 4, 3, 960 and 540.
     */
    private val cropLauncher = pickerHelper.getCropLauncher(
        this,
        CropOptions(4, 3, 960, 540)
    )
    private val pickMultipleLauncher =
        pickerHelper.getPickMultipleLauncher(this)

    /**
     * Writes the seven launch values under the same keys the launcher used, then builds
     * WebViewModel straight from that handle instead of through viewModels. The back action closes
     * this activity.
     */
    override fun buildContent(): @Composable () -> Unit = {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["url"] = url
        savedStateHandle["title"] = titleText
        savedStateHandle["title_bar_enable"] = isTitleBarEnable
        savedStateHandle["back_enable"] = isBackEnable
        savedStateHandle["navigation_bar_enable"] = isNavigationBarEnable
        savedStateHandle["key_back_enable"] = isKeyBackEnable
        savedStateHandle["share_enable"] = isShareEnable

        WebScreen(vm = WebViewModel(savedStateHandle), back = { finish() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.log("WebActivity：$url")
        // Registration here is paired with unregistering in onDestroy, so the subscribers below
        // receive events only while the activity exists.
        EventBusHelper.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBusHelper.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessage(event: ShowChoosePhotoDialogEvent) {
        // Each handler first asks the event whether this activity may handle it and does nothing
        // if not.
        if (!event.canHandle(this)) {
            return
        }
        // Cropping applies only to a single pick. For example, isCrop with maxCount 3 gives null,
        // so the three photos are not cropped.
        val cropLauncher = if (event.isCrop && event.maxCount == 1) this.cropLauncher else null
        dialogHelper.pickWithDialogType(
            this,
            pickerHelper,
            pickMultipleLauncher,
            cropLauncher,
            event.maxCount,
            event.dialogType,
            object : PhotoPickerHelper.PickListener() {
                override fun onMediaPicked(list: List<*>) {
                    // Only String entries of the picked list are passed on. Any other items are
                    // dropped before upload.
                    viewModel.uploadFilesFromEvent(this@WebActivity, list.filterIsInstance<String>(), event)
                }

                // The picker's record button: the recording choice, whose result answers the page.
                override fun onDismissed() {
                    super.onDismissed()
                    webPresenter.showVoiceChoice(event.callbackEvent)
                }
            }
        )
        // The dialog is configured first and only then shown, anchored to the window's root view.
        dialogHelper.showAtBottom(window.decorView, true)
    }

    override fun onResume() {
        super.onResume()
        // Showing the robot icon on resume and removing it on stop keeps it tied to this screen
        // being in view.
        EventBusHelper.getDefault().post(ShowRobotIconEvent())
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.getDefault().post(RemoveRobotIconEvent())
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessage(event: ShowRecordDialogEvent) {
        if (!event.canHandle(this)) {
            return
        }
        // The event's callbackEvent is handed on so the voice helper's result reaches the page
        // that asked for it.
        webPresenter.showVoiceChoice(event.callbackEvent)
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessage(event: ShowListenDialogEvent) {
        if (!event.canHandle(this)) {
            return
        }
        // Voice input also needs the event's jsId in addition to the callback.
        webPresenter.startVoiceInput(event.callbackEvent, event.jsId)
    }

    companion object {
        fun start(
            context: Context,
            url: String,
            title: String,
            isBackEnable: Boolean,
            isTitleBarEnable: Boolean,
            isNavigationBarEnable: Boolean,
        ) {
            // Delegates with key back set to true.
            startWithKeyBack(
                context,
                url,
                title,
                isBackEnable,
                isTitleBarEnable,
                isNavigationBarEnable,
                true
            )
        }

        fun startWithKeyBack(
            context: Context,
            url: String,
            title: String,
            isBackEnable: Boolean,
            isTitleBarEnable: Boolean,
            isNavigationBarEnable: Boolean,
            isKeyBackEnable: Boolean,
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("back_enable", isBackEnable)
            intent.putExtra("title_bar_enable", isTitleBarEnable)
            intent.putExtra("navigation_bar_enable", isNavigationBarEnable)
            intent.putExtra("key_back_enable", isKeyBackEnable)
            context.startActivity(intent)
        }

        fun startWithShare(
            context: Context,
            url: String,
            title: String,
            shareInfo: WebShareInfo,
            isBackEnable: Boolean,
            isTitleBarEnable: Boolean,
            isNavigationBarEnable: Boolean,
        ) {
            // The map is cleared before the put, so after this call it holds only this url's share
            // info.
            CommonUtils.getShareInfoMap().clear()
            CommonUtils.getShareInfoMap().put(url, shareInfo)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("back_enable", isBackEnable)
            intent.putExtra("title_bar_enable", isTitleBarEnable)
            intent.putExtra("navigation_bar_enable", isNavigationBarEnable)
            // Sharing is always switched on. No key_back_enable extra is written, so the activity
            // reads its default of true.
            intent.putExtra("share_enable", true)
            context.startActivity(intent)
        }
    }
}
