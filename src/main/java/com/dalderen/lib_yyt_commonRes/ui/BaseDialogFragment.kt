/*
 * Holds shared view-model logic for sharing, compressing and uploading picked files,
 * speech-recognition text, logout, downloads and version checks. Construction registers the
 * instance with CommonEventManager and, when isEnabled, runs a version check without the
 * up-to-date toast; onCleared removes the registration. A "event_common_share_dynamic" event
 * reaches onLog, which parses it into shareData until shareToTimeline or shareToSession uses and
 * clears it. Uploads flow uploadFiles → compressAndUpload → uploadItem (and compressVideo for
 * videos), reporting progress through progressDialog and answering by dispatching JSON under the
 * caller's callbackEvent. Recognizer callbacks append parsed text to one lazily created buffer
 * that persists until clearTextBuffer empties it.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import android.content.Context
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModel
import com.dalderen.lib_yyt_commonRes.bean.ShareData
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.UpdateEvent
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent
import com.dalderen.lib_yyt_commonRes.ui.common.FileListDialog
import com.dalderen.lib_yyt_commonRes.ui.common.ProgressDialogFragment
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.DateUtils
import com.dalderen.lib_yyt_commonRes.utils.FileHelper
import com.dalderen.lib_yyt_commonRes.utils.FileUtils
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.dalderen.lib_yyt_commonRes.utils.SdkVersionUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.VideoInfoUtils
import com.dalderen.lib_yyt_commonRes.utils.SpeechResultUtil
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launch
import app.background.BackgroundTasks
import app.background.TaskCallback
import app.core.MainApplication
import app.push.UmengPushHelper
import json.JsonUtilHolder
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Common ViewModel for sharing, file upload, speech recognition and version checks.
 */
class BaseDialogFragment(private val isEnabled: Boolean = true): BaseViewModel() ,
    CommonEventManager.CommonEventCallback {

        /** Progress dialog shown while compressing and uploading files. */
    var progressDialog: ProgressDialogFragment? = null

    /**
     * -1 is both the initial value and what resetProgress restores, meaning no progress to show;
     * updateProgress writes any other value unchanged.
     */
    private val _progress = MutableStateFlow(-1f)
    val progress: StateFlow<Float> = _progress.asStateFlow()

    /**
     * Holds the last share payload parsed from an event; while it is null, shareWebpage returns
     * without sharing.
     */
    private val _shareData = MutableStateFlow<ShareData?>(null)
    val shareData: StateFlow<ShareData?> = _shareData.asStateFlow()


    /**
     * Registration here pairs with removeListener in onCleared.
     */
    init {
        CommonEventManager.addListener(this)
        if (isEnabled) checkVersion(false)
    }

    fun release() {}

    /**
     * The context argument is not used; preparation runs against the foreground activity, and its
     * callback dispatches the init and start wake events in that order. With no current activity
     * it returns silently.
     */
    fun showWake(context: Context) {
        val activity = MainApplication.getInstance().currentActivity ?: return
        CommonUtils.repository.prepare(activity) {
            CommonEventManager.dispatchLog("event_common_init_wake","")
            CommonEventManager.dispatchLog("event_common_start_wake","")
        }
    }

    fun logout(
        activity: Activity,
        isClick: Boolean,
        stopWake: () -> Unit,
        toLogin: () -> Unit
    ) = launch({
        // The cleanup runs on the IO dispatcher. toLogin runs after withContext returns, including
        // when a click-triggered request gets a non-200 status and cleanup is skipped; an
        // exception only prints its stack trace, so toLogin is not reached then.
        withContext(Dispatchers.IO) {

            // On click, resources are released only if the request succeeds; login is always shown afterwards.
            if (isClick) {
                val baseResponse = ApiClient.getDefaultList()
                if (baseResponse.status != 200) {
                    return@withContext
                }
            }
            // Order: local logout, then stopping wake, then deleting the push alias and logging
            // out of EZOpenSDK.
            CommonUtils.logout(activity)
            stopWake()

            UmengPushHelper.deleteUserAlias()
            EZOpenSDK.getInstance().logout()
        }
        toLogin()
    }, {
        it.printStackTrace()
    })

    /**
     * Callers below pass 1 for timeline and 0 for a single chat. Success is only reported as
     * event_common_share_url_success with the shared url, and the empty error handler swallows
     * failures.
     */
    fun shareWebpage(sceneType: Int) = launch({
        val shareData = _shareData.value ?: return@launch
        CommonUtils.shareWebpageAsync(
            sceneType, shareData.title, shareData.content,
            shareData.url, shareData.thumb
        ) { url -> CommonEventManager.dispatchLog("event_common_share_url_success", url) }
    }, {})

    // region 分享
    fun shareDynamic(data: String) = launch({
        val shareData = JsonUtilHolder.fromJson(data, ShareData::class.java)
        _shareData.update { shareData }
    })

    /**
     * Share data is cleared here, so another share needs a fresh share_dynamic event.
     */
    fun shareToTimeline() {
        shareWebpage(1) // 分享到时间线
        clearShareData()
    }

    fun shareToSession() {
        shareWebpage(0) // 分享到好友
        clearShareData()
    }

    // endregion 分享

    fun updateProgress(value: Float) {
        _progress.update { value }
    }

    fun resetProgress() {
        _progress.update { -1f }
    }

    // region 事件回调

    override fun onLog(tag: String, data: String) {
        // Only the share_dynamic tag is handled; every other tag dispatched through
        // CommonEventManager is ignored here.
        when (tag) {
            "event_common_share_dynamic" -> shareDynamic(data)
        }
    }

    // endregion 事件回调

    // region 文件上传

    /**
     * 文件上传
     * @param callbackEvent 上传成功后回调的event事件
     * @param isUploadHuaWeiCloud true上传华为云 false不上传华为云
     */
    fun uploadFiles(context: Context, filePathList: List<String>, callbackEvent: String, isUploadHuaWeiCloud: Boolean) = launch({
        // Loading events are the callback name with a suffix appended: callbackEvent "onUpload"
        // gives "onUploadevent_common_show_loading", and failure sends
        // "onUploadevent_common_cancel_loading".
        CommonEventManager.dispatchLog(callbackEvent + "event_common_show_loading", "")
        // 等待500ms后显示进度弹窗
        if (isUploadHuaWeiCloud) {
            // Without object-storage upload no dialog is opened here, so files are only checked
            // and listed.
            delay(500)
            withContext(Dispatchers.Main) { showProgressDialog() }
            progressDialog?.setTitle(StringResUtil.getString(R.string.tip_compress_ing))
        }
        // Work runs on IO; the result is a JSON array of WebChoosePhotoResult dispatched under
        // callbackEvent itself.
        val result: String = withContext(Dispatchers.IO) { compressAndUpload(context, filePathList, isUploadHuaWeiCloud) }
        LogUtil.logDebug("上传完成：$result")
        CommonEventManager.dispatchLog(callbackEvent, result)
    }, {
        // On any failure the dialog is dismissed and listeners get the cancel-loading event
        // instead of a result.
        progressDialog?.dismiss()
        LogUtil.logError("上传文件失败")
        CommonEventManager.dispatchLog(callbackEvent + "event_common_cancel_loading", "")
    })

    /**
     * Thin adapter that unpacks the event fields into uploadFiles, as does uploadFilesFromEvent.
     */
    fun uploadMedia(context: Context, event: UploadMediaEvent) {
        uploadFiles(context, event.filePathList, event.callbackEvent, event.isUploadHuaWeiCloud)
    }

    fun uploadFilesFromEvent(context: Context, filePathList: List<String>, event: ShowChoosePhotoDialogEvent) {
        uploadFiles(context, filePathList, event.callbackEvent, event.isUploadHuaWeiCloud)
    }

    /**
     * 上传wav到华为云
     */
    fun uploadWav(callbackEvent: String, onSuccess: () -> Unit) = launch({
        CommonEventManager.dispatchLog(callbackEvent + "event_common_show_loading", "")
        val result = withContext(Dispatchers.IO) {
            // The path comes from the "playPath" preference, so a recording must be stored there
            // first. The result is a one-element JSON list whose path is the returned url.
            val wavFile = File(SPUtils.getInstance().getString("playPath"))
            val url = ObsUploader.uploadFile(wavFile)
            JsonUtilHolder.toJson(
                listOf(
                    WebChoosePhotoResult(
                        path = url,
                        suffix = "wav",
                        size = wavFile.length(),
                        compressFile = wavFile
                    )
                )
            )
        }
        LogUtil.logDebug("上传完成：$result")
        CommonEventManager.dispatchLog(callbackEvent, result)
        // onSuccess runs only after the result event is dispatched and never when the upload
        // throws; failure instead shows a toast and sends cancel-loading.
        onSuccess()
    }, {
        LogUtil.logError("上传文件失败")
        ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_upload_fail))
        CommonEventManager.dispatchLog(callbackEvent + "event_common_cancel_loading", "")
    })

    // endregion 文件上传

    fun createRecognizerListener(
        showDialog: () -> Unit,
        onEnd: () -> Unit,
        onResult: (String?) -> Unit
    ): RecognizerListener {
        // Passing this instance as owner makes every listener created here append into the same
        // textBuffer.
        return SpeechRecognizerListener(
            showDialog,
            onEnd,
            this,
            onResult,
        )
    }

    /**
     * Without calling this between sessions, the next session's results are appended after the
     * previous text.
     */
    fun clearTextBuffer() {
        textBuffer.setLength(0)
    }

    /**
     * 压缩上传文件
     * @return 上传结果
     */
    private suspend fun compressAndUpload(
        context: Context,
        filePathList: List<String>,
        isUploadHuaWeiCloud: Boolean,
    ): String {
        // uploadList collects files within the limits; overSizeList collects rejected ones, which
        // are shown in FileListDialog instead of being uploaded.
        val uploadList = ArrayList<WebChoosePhotoResult>()
        val overSizeList = ArrayList<WebChoosePhotoResult>()
        val size = filePathList.size.toFloat()
        // step 1 压缩文件
        filePathList.forEachIndexed { index, path ->
            val start = index / size * 0.5f
            // Compression fills the first half of the bar in one equal slice per path: with 4
            // paths, index 1 spans 0.125 to 0.25, and its callback value 0.5 maps to 0.125 + 0.5 ×
            // 0.125 = 0.1875.
            val end = (index + 1) / size * 0.5f
            val range = end - start
            uploadItem(context, path, uploadList, overSizeList, isUploadHuaWeiCloud) { progress ->
                LogUtil.logDebug("压缩进度：$progress")
                progressDialog?.setProgress(start + progress * range)
            }
            // Snaps to the slice end, including for images and rejected files that report no
            // progress.
            progressDialog?.setProgress(end)
        }
        if (isUploadHuaWeiCloud) {
            // step 2 上传文件
            progressDialog?.setTitle(StringResUtil.getString(R.string.tip_upload_ing))
            uploadList.forEachIndexed { index, result ->
                val start = 0.5f + index / size * 0.5f
                val end = 0.5f + (index + 1) / size * 0.5f
                val range = end - start
                // Entries without a compressFile (image compression returned null) are not
                // uploaded here and keep their previous path.
                result.compressFile?.let { file ->
                    val url = ObsUploader.uploadFileWithProgress(file) { progress ->
                        LogUtil.logDebug("上传Obs进度：$progress")
                        progressDialog?.setProgress(start + progress * range)
                    }
                    result.path = url
                }
                // Only videos whose cover was saved have videoCoverFile, so only they get
                // firstPic.
                result.videoCoverFile?.let { file ->
                    val coverUrl = ObsUploader.uploadFile(file)
                    result.firstPic = coverUrl
                }
                progressDialog?.setProgress(end)
            }
        }
        // step 3 关闭弹窗
        val result = JsonUtilHolder.toJson(uploadList)
        val overSizeJson = JsonUtilHolder.toJson(overSizeList)
        // The final progress value stays on screen for 500 ms before the dialog closes.
        delay(500)
        progressDialog?.dismiss()
        // step 4 提示超限文件
        withContext(Dispatchers.Main) { showFileListDialog(overSizeList, overSizeJson) }
        return result
    }

    private fun showProgressDialog() {
        val activity = MainApplication.getInstance().currentActivity
        if (activity is AppCompatActivity) {
            val manager = activity.supportFragmentManager
            // The tag lookup stops a second progress dialog from being added while one is
            // attached. When the foreground activity is not an AppCompatActivity, nothing is shown
            // and progressDialog is left unchanged.
            if (manager.findFragmentByTag("ProgressDialogFragment") != null) {
                return
            }
            val progress = ProgressDialogFragment()
            progress.show(manager, "ProgressDialogFragment")
            progressDialog = progress
        }
    }

    private fun showFileListDialog(overSizeList: ArrayList<WebChoosePhotoResult>, overSizeJson: String) {
        if (overSizeList.isNotEmpty()) {
            val activity = MainApplication.getInstance().currentActivity
            if (activity is AppCompatActivity) {
                val manager = activity.supportFragmentManager
                // Same tag check as the progress dialog, so at most one file-list dialog is added
                // at a time.
                if (manager.findFragmentByTag("FileListDialog") != null) {
                    return
                }
                val fileList = FileListDialog.newInstance(overSizeJson)
                fileList.show(manager, "FileListDialog")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so that dispatched events no longer reach this cleared instance.
        CommonEventManager.removeListener(this)
    }

    // region 内部类

    class SpeechRecognizerListener(
        private val showDialogCallback: () -> Unit,
        private val endCallback: () -> Unit,
        private val owner: BaseDialogFragment,
        private val resultCallback: (String?) -> Unit,
    ) : RecognizerListener {
        override fun onVolumeChanged(i: Int, bs: ByteArray) {
            
        }

        override fun onBeginOfSpeech() {
            showDialogCallback()
        }

        override fun onEndOfSpeech() {
            endCallback()
        }

        /**
         * Each result chunk is parsed and appended, and the callback gets the whole accumulated
         * text, not just the new piece; isLast is not checked, so the final chunk is handled like
         * the rest.
         */
        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            result?.let {
                val text = SpeechResultUtil.parse(it.resultString)
                owner.textBuffer.append(text)
                resultCallback(owner.textBuffer.toString())
            }
        }

        /**
         * Errors are only logged; endCallback is not invoked from here.
         */
        override fun onError(err: SpeechError?) {
            LogUtil.logError("讯飞初始化失败 ${err?.getPlainDescription(true)}")
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

        }
    }

    // region 本地数据

    /** 语音识别结果文本缓存 */
    private val textBuffer by lazy { StringBuffer() }

    // endregion 本地数据

    private suspend fun uploadItem(
        context: Context,
        path: String,
        uploadList: ArrayList<WebChoosePhotoResult>,
        overSizeList: ArrayList<WebChoosePhotoResult>,
        isUploadHuaWeiCloud: Boolean,
        callback: (Float) -> Unit,
    ) {
        // The millisecond timestamp names the compressed video and its cover file.
        val time = DateUtils.currentTimeWithPattern("yyyyMMddHHmmssSSS")
        val file = File(URLDecoder.decode(path, StandardCharsets.UTF_8.toString()))
        val uri = Uri.fromFile(file).toString()

        // Files that are neither images nor videos match neither branch and are added to no list,
        // so they are absent from the result.
        if (FileHelper.isImage(file)) {
            // 图片
            if (FileHelper.isFileLargerThan(file, 20 * 1024 * 1024L)) {
                // 超过20M不支持上传
                overSizeList.add(WebChoosePhotoResult(sourceUri = uri))
                return
            }
            // When not uploading, the entry carries only sourceUri, with no compressed copy or
            // size.
            if (!isUploadHuaWeiCloud) {
                // 无需上传华为云
                uploadList.add(WebChoosePhotoResult(sourceUri = uri))
                return
            }
            // compressImage returns a nullable file; a null result gives an empty suffix, size 0
            // and no file to upload.
            val compressFile = FileHelper.compressImage(context, file)
            uploadList.add(
                WebChoosePhotoResult(
                    sourceUri = uri,
                    suffix = compressFile?.extension?.lowercase(Locale.ROOT) ?: "",
                    size = compressFile?.length() ?: 0L,
                    compressFile = compressFile
                )
            )

        } else if (FileHelper.isVideo(file)) {
            // 视频
            val cachePath = FileHelper.getCompressorPath() + "/" + time + ".mp4"
            val duration = VideoInfoUtils.getVideoInfo(file.path, 3)
            // 500 * 1024 * 1024 = 524,288,000 bytes, against 20,971,520 bytes for images above.
            val size = 500 * 1024 * 1024L // 500M
            if (FileHelper.isFileLargerThan(file, size) || duration > 300) {
                // 超过500M、超过5分钟(300s)不支持上传
                overSizeList.add(WebChoosePhotoResult(sourceUri = uri, isVideo = true))
                return
            }
            if (!isUploadHuaWeiCloud) {
                // 无需上传华为云
                uploadList.add(WebChoosePhotoResult(sourceUri = uri, isVideo = true))
                return
            }
            // Suspends until the background task finishes; its ratio fills this file's compression
            // slice through callback.
            compressVideo(cachePath, file.path, callback)
            // From here file names the compressed output, so the size and thumbnail come from the
            // compressed copy, not the source.
            val file = File(cachePath)
            val webChoosePhotoResult = WebChoosePhotoResult(
                sourceUri = uri,
                suffix = "mp4",
                size = file.length(),
                timeLong = duration.toLong(),
                compressFile = file,
                isVideo = true
            )
            // Android Q and later use the File overload with a 300×300 target; older releases use
            // the path-based MINI_KIND call. A null bitmap or failed save is only logged, and the
            // video is still added without a cover.
            val cacheBitmap = if (SdkVersionUtils.INSTANCE.isAndroidQOrLater()) {
                ThumbnailUtils.createVideoThumbnail(file, Size(300, 300), CancellationSignal())
            } else {
                ThumbnailUtils.createVideoThumbnail(cachePath, MediaStore.Video.Thumbnails.MINI_KIND)
            }
            cacheBitmap?.let {
                val coverFile = FileHelper.saveBitmapToFile(cacheBitmap, FileHelper.getCachePath() + "/${time}_cover.jpg")
                coverFile?.let { result ->
                    webChoosePhotoResult.videoCoverFile = result
                } ?: LogUtil.logError("视频封面保存失败：$path")
            } ?: LogUtil.logError("视频封面生成失败：$path")
            uploadList.add(webChoosePhotoResult)
        }
    }

    /**
     * 视频压缩
     * @param target 压缩后的路径
     * @param source 压缩的源文件路径
     * @return 完整压缩路径
     */
    private suspend fun compressVideo(target: String, source: String, callback: (Float) -> Unit) = suspendCancellableCoroutine<String> {
        // Deleting any file already at target means the task writes its output fresh.
        FileUtils.deleteFile(File(target))
        BackgroundTasks.newEntry(target) //设置压缩文件路径
            .withSource(source) //设置源文件路径
            .setCallback(object : TaskCallback { //设置压缩进度状态监听
                override fun onProgress(error: Int) {
                }

                // Completion resumes the caller with target; onError throws the task's exception
                // into uploadItem, and onProgress ignores its argument.
                override fun onComplete() {
                    it.resume(target)
                }

                override fun onRatio(ratio: Double) {
                    // The task's ratio is forwarded as a Float to the progress mapping in
                    // compressAndUpload.
                    callback(ratio.toFloat())
                }

                override fun onError(exception: Throwable) {
                    it.resumeWithException(exception)
                }
            })
            .execute()
    }
    // endregion 内部类


    // region 下载

    fun downloadUrlList(context: Context, urlListJson: String) = launch({
        // Any failure in the batch download shows a single generic failure toast.
        FileHelper.downloadUrlList(context, urlListJson)
    }, {
        ToastUtil.showLongToast(StringResUtil.getString(R.string.download_fail))
    })

    // endregion 下载

    // region 更新

    fun checkVersion(showTip: Boolean = false) = launch({
        // Nothing is checked until IsAgreeUse is stored as true, or when the app's version name
        // comes back empty.
        if (!SpUtil.getYytBoolean("IsAgreeUse", false)) return@launch
        if (CommonUtils.getAppVersionName().isEmpty()) return@launch
        // An UpdateEvent carrying version and version.isCancel() is posted only when the server
        // edition is newer; the up-to-date toast appears only when showTip is true.
        val version = ApiClient.getSpecialType().data
        if (CommonUtils.isNewerThanAppVersion(version.edition)) {
            // 有新版本
            EventBus.getDefault().post(UpdateEvent(version, version.isCancel()))
        } else if (showTip) {
            ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_current_is_new))
        }
    })

    // endregion 更新


    private fun clearShareData() {
        // After this, shareWebpage returns early until the next share_dynamic event sets new data.
        _shareData.update { null }
    }
}
