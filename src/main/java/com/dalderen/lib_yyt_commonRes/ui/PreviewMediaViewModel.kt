/*
 * Drives a swipeable preview of images and videos whose list arrives as JSON in the saved state
 * under "url". Loading runs on IO and writes the list, the start index and a scroll flag into the
 * UI state. Video pages get players that are created lazily and held through weak references keyed
 * by page index. The pager reports page changes through onPageSelected, which pauses the old
 * page's player and starts the new one. When the start page is a video, paging stays locked until
 * that video finishes.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.SavedStateHandle

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType
import com.dalderen.lib_yyt_commonRes.bean.event.DownloadPhotoVideoEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.LogListener
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.braveren.base.util.AppLog
import com.braveren.base.util.launch
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING

import json.JsonUtilHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import eventbus.EventBusHelper

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import java.lang.ref.WeakReference

class PreviewMediaViewModel(private val savedStateHandle: SavedStateHandle) :
        BaseViewModelMVI<PreviewUiState>(PreviewUiState()), LogListener {
    /**
     * Page index maps to a weakly held player, so a player the garbage collector has reclaimed is
     * simply built again on the next lookup.
     */
    private val players: MutableMap<Int, WeakReference<StandardGSYVideoPlayer>?>

    /**
     * The value stays -1 until the JSON loads, so the pause, resume and download calls assume
     * loading has finished.
     */
    private var currentIndex = -1
    /**
     * This flag is set only from the start item, during loading.
     */
    private var isCurrentVideo = false

    init {
        players = LinkedHashMap()
        CommonEventManager.addListener(this)
        launchPreviewLoad()
    }

    override fun onLog(tag: String, data: String) {

    }

    private fun launchPreviewLoad() = launch({
        // A missing key ends the load silently, and so does an empty string.
        val json = savedStateHandle.get<String>("url") ?: return@launch
        if (json.isNotEmpty()) {
            AppLog.log("预览数据：$json")
            withContext(Dispatchers.IO) {
                val previewDataEntity =
                    JsonUtilHolder.fromJson(json, PreviewMediaData::class.java)
                // indexDef must be a valid position in list, because the next line indexes into
                // the list with it.
                currentIndex = previewDataEntity.indexDef
                isCurrentVideo =
                    previewDataEntity.list[currentIndex].type == PreviewMediaType.VIDEO
                _uiState.update { state ->
                    state.copy(
                        mediaList = previewDataEntity.list,
                        mediaIndex = previewDataEntity.indexDef,
                        userScrollEnabled = !isCurrentVideo
                    )
                }
            }
        }
    })

    /**
     * The call returns the cached player for index, or builds one with the back and fullscreen
     * buttons hidden and a blank thumbnail view.
     */
    fun getOrCreatePlayer(
        index: Int, context: Context, url: String, cover: String
    ): StandardGSYVideoPlayer {
        var player = players[index]?.get()
        val isNew = player == null
        if (isNew) {
            player = StandardGSYVideoPlayer(context)
            player.backButton.visibility = View.GONE
            player.setThumbImageView(ImageView(context))
            player.fullscreenButton.visibility = View.GONE
            player.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    // 视频播放完成后恢复翻页
                    if (!uiState.value.userScrollEnabled && isCurrentVideo) launch({
                        delay(100)
                        _uiState.update { it.copy(userScrollEnabled = true) }
                    })
                }
            })
            // The second argument is true only for URLs starting with "http", and the title is
            // left empty.
            player.setUp(url, isHttpUrl(url), "")
            players[index] = WeakReference(player)
        }
        // Only a freshly built player on the current page autoplays, and only when the start item
        // was a video, so one that already exists is not restarted here.
        if (isNew && isCurrentVideo && index == currentIndex) {
            player?.startPlayLogic()
        }
        return player!!
    }

    private fun isHttpUrl(url: String) = url.startsWith("http")

    /**
     * For example, moving from page 0 to video page 2 pauses player 0 and starts player 2 if it
     * exists and is not playing, then sets currentIndex to 2.
     */
    fun onPageSelected(index: Int) {
        if (index == currentIndex || uiState.value.mediaList[index].type == PreviewMediaType.VIDEO) {
            pauseCurrentPlayer()
            players[index]?.get()?.apply {
                if (currentState != CURRENT_STATE_PLAYING) {
                    startPlayLogic()
                }
            }
        } else {
            pauseCurrentPlayer()
        }
        currentIndex = index
    }

    /**
     * 下载当前视频或图片
     */
    fun downloadCurrentMedia() = launch({
        ConsoleLogUtils.logDebug("开始下载...")
        // The event carries the current item's URL wrapped as a one-element JSON array string, for
        // example ["a.mp4"].
        EventBusHelper.getDefault()
            .post(DownloadPhotoVideoEvent("[\"" + uiState.value.mediaList[currentIndex].url + "\"]"))
    })

    fun pauseCurrentPlayer() {
        // Pausing does nothing when no live player exists at currentIndex.
        players[currentIndex]?.get()?.onVideoPause()
    }

    fun resumeCurrentPlayer() {
        players[currentIndex]?.get()?.onVideoResume()
    }

    override fun onCleared() {
        super.onCleared()
        // This removes the listener that was registered in init.
        CommonEventManager.removeListener(this)
    }
}
