/*
 * Plays one stream for the video screen through an EZOpenSDK player. On creation it reads title
 * and url from saved state, registers with CommonEventManager, starts the player and posts
 * SecureEvent(true); onCleared removes the listener, stops and releases the player and posts
 * SecureEvent(false). The surface holder and player may appear in either order, since each side
 * passes the holder to the other once both exist. PlayerHandler turns player messages into
 * load-state and aspect-ratio updates on the shared uiState flow.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import androidx.lifecycle.SavedStateHandle
import eventbus.EventBusHelper
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.event.SecureEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.LogHelper
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil
import com.braveren.base.util.launch
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class VideoPlayViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModelMVI<SchoolVideoPlayUiState>(SchoolVideoPlayUiState()),
    CommonEventManager.LogListener {
    /**
     * Missing keys fall back to empty strings rather than failing.
     */
    private val title: String by lazy { savedStateHandle.get<String>("title") ?: "" }
    private val url: String by lazy { savedStateHandle.get<String>("url") ?: "" }
    /**
     * Stays null until startPlay creates a player, so resume, pause and cleanup do nothing before
     * then.
     */
    private var mPlayer: EZPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null

    init {
        CommonEventManager.addListener(this)
        startPlay()
        EventBusHelper.getDefault().post(SecureEvent(true))
    }

    override fun onLog(tag: String, data: String) = Unit

    private fun newPlayerHandler(looper: Looper): PlayerHandler {
        return PlayerHandler(looper, this)
    }

    fun setSurfaceHolder(holder: SurfaceHolder) {
        // Kept so startPlay can attach it if the player is created after the surface.
        surfaceHolder = holder
        mPlayer?.setSurfaceHold(holder)
    }

    fun resumePlayback() {
        // Exceptions from the player are printed, not thrown, so lifecycle callbacks cannot crash
        // the screen.
        runCatching {
            mPlayer?.startRealPlay()
        }.onFailure { error ->
            error.printStackTrace()
        }
    }

    fun pausePlayback() {
        runCatching {
            mPlayer?.stopRealPlay()
        }.onFailure { error ->
            error.printStackTrace()
        }
    }

    private fun startPlay() {
        launch(
            {
                // Shows loading and the title before the player exists.
                _uiState.update {
                    it.copy(
                        loadState = LoadState.Loading(),
                        title = title
                    )
                }
                // A null player ends the block early and leaves mPlayer null.
                val realPlayer = EZOpenSDK.getInstance().createPlayerWithUrl(url) ?: return@launch
                mPlayer = realPlayer
                // The handler is bound to the looper of the thread running this block; without
                // one, no handler is set.
                Looper.myLooper()?.let { looper ->
                    realPlayer.setHandler(newPlayerHandler(looper))
                }
                // give the surface time to be attached before starting playback
                delay(500L)
                // May still pass null if the SurfaceView has not been created yet;
                // setSurfaceHolder covers that later.
                realPlayer.setSurfaceHold(surfaceHolder)
                realPlayer.startRealPlay()
            },
            { changeLoadState(LoadState.Fail()) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
        // Stop comes before release inside one runCatching, so a failure is printed rather than
        // thrown from onCleared.
        mPlayer?.run {
            runCatching {
                stopRealPlay()
                mPlayer?.release()
            }.onFailure {
                it.printStackTrace()
            }
        }
        EventBusHelper.getDefault().post(SecureEvent(false))
    }

    class PlayerHandler(
        looper: Looper,
        private val viewModel: VideoPlayViewModel
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // real play started
                102 -> {
                    viewModel.changeLoadState(LoadState.Success())
                }

                // real play failed
                103 -> {
                    viewModel.changeLoadState(LoadState.Fail())
                    // Assumes the player puts an ErrorInfo in obj for this message.
                    val info = msg.obj as ErrorInfo
                    LogHelper.logDebug("播放失败 $info")
                    ToastUtil.logDebug("播放失败")
                }

                // video size reported as "width:height"
                134 -> {
                    try {
                        val sizeText = msg.obj.toString()
                        LogHelper.logDebug("视频画面分辨率 $sizeText")
                        val list = sizeText.split(":")
                        // Only "width:height" with exactly two parts updates the ratio, e.g.
                        // "1920:1080" gives 1920/1080 ≈ 1.78.
                        if (list.size == 2) {
                            val w = list[0].toInt()
                            val h = list[1].toInt()
                            viewModel._uiState.update {
                                it.copy(videoRatio = w.toFloat() / h)
                            }
                        }
                    } catch (e: Exception) {
                        // A non-numeric part makes toInt throw; the ratio is left unchanged.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
