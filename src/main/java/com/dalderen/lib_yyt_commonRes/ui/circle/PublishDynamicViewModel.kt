/*
 * Drives a screen for composing a post of text and up to nine photos addressed to one or more
 * classes. Init registers for broadcast tags, starts upload-client setup and picks a default
 * class, after which onLog routes class choices, chosen photos, loading hints and upload results
 * into state updates. Publishing takes two steps: publishDynamic validates and either submits at
 * once or posts an upload event, and the upload-success tag later calls submitDynamic, which runs
 * the callback publishDynamic stored. classIds, selectedUrls and that callback are mutable state
 * shared across these calls.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.lifecycle.SavedStateHandle
import app.core.MainApplication
import json.JsonUtilHolder
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.truncate
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import eventbus.EventBusHelper

class PublishDynamicViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModelMVI<AddDynamicUiState>(AddDynamicUiState()), LogBroadcaster.LogListener {

    val maxContentLength = 500
    val maxPhotoCount = 9
    /**
     * Mirrors the sourceUri of each image in state, in the same order; it is rebuilt by
     * syncSelectedUrls after merging or removing photos.
     */
    val selectedUrls = ArrayList<String>()
    /**
     * Comma-joined class ids sent with the post; it stays empty until a class is loaded or chosen.
     */
    var classIds: String = ""
        private set
    /**
     * Evaluated once on first access; the parent role takes the child's own class instead of
     * querying the school.
     */
    val hasPermission: Boolean by lazy { CommonUtils.isParentRole() }
    private val schoolIdText: String by lazy {
        MainApplication.getInstance().appBean.schoolId.toString()
    }
    /**
     * Set by publishDynamic and invoked by submitDynamic after the server call returns; it does
     * nothing until a publish has started.
     */
    private var onSuccessCallback: () -> Unit = {}

    init {
        // The listener stays registered until onCleared.
        LogBroadcaster.addListener(this)
        CoroutineUtil.launch(this) {
            ObsUploader.initClientAwait()
        }
        loadSchoolClass()
    }

    /**
     * The parent role takes the child's class without a network call; other roles use the first
     * class the school returns, and an empty list leaves classIds and the target class as they
     * were. Any thrown error sets Fail through the second lambda.
     */
    fun loadSchoolClass() = CoroutineUtil.launch(this, {
        if (hasPermission) {
            classIds = MainApplication.getInstance().appBean.baby.classId.toString()
            _uiState.update { it.copy(targetClass = MainApplication.getInstance().appBean.baby.className) }
            return@launch
        } else {
            changeLoadState(LoadState.Loading())
            val data = ApiClient.getClassBySchool(schoolIdText)

            changeLoadState(LoadState.Success())
            data.data.firstOrNull()?.let { firstClass ->
                classIds = firstClass.id.toString()
                _uiState.update { state -> state.copy(targetClass = firstClass.className) }
            }
        }
    }, { changeLoadState(LoadState.Fail()) })

    fun loadClassNames(data: String) = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        var classNameString = ""
        // Cleared before parsing, so if parsing throws, classIds is left empty while the shown
        // target class keeps its old text.
        classIds = ""
        withContext(Dispatchers.IO) {
            val classes = JsonUtilHolder.fromJsonList(data, SchoolClass::class.java)
            // Example: classes A (id 3) and B (id 7) give the names "A，B", joined with a
            // full-width comma, and the ids "3,7".
            classes.forEach { schoolClass ->
                val separator = if (classNameString.isEmpty()) "" else "，"
                classNameString += "$separator${schoolClass.className}"

                val idSeparator = if (classIds.isEmpty()) "" else ","
                classIds += "$idSeparator${schoolClass.id}"
            }
        }
        _uiState.update { state ->
            state.copy(
                targetClass = classNameString
            )
        }
        changeLoadState(LoadState.Success())
    }, { changeLoadState(LoadState.Fail()) })

    fun mergeChosenPhotos(data: String) {
        val newPhotos = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult::class.java)
        _uiState.update {
            // addAll at index 0 puts the existing photos ahead of the new ones, so old [a, b] plus
            // new [c] gives [a, b, c].
            it.copy(imageList = newPhotos.toMutableList().apply {
                addAll(0, it.imageList)
            })
        }
        syncSelectedUrls()
    }

    fun previewMedia(
        urlList: ArrayList<String>, currentIndex: Int, callbackAction: (String) -> Unit
    ) = CoroutineUtil.launch(this, {
        withContext(Dispatchers.IO) {
            val mediaData = PreviewMediaData.buildData(urlList, currentIndex)
            val json = JsonUtilHolder.toJson(mediaData)
            withContext(Dispatchers.Main) {
                callbackAction.invoke(json)
            }
        }
    })

    fun updateContent(content: String) {
        _uiState.update { it.copy(content = content.truncate(maxContentLength)) }
    }

    fun setPermission(show: Boolean = true) {
        _uiState.update { it.copy(showBackTipDialog = show) }
    }

    fun postPhotoChooseEvent() {
        EventBusHelper.getEventBus().post(
            ShowChoosePhotoDialogEvent(
                dialogType = ShowChoosePhotoDialogEvent.mDialogTypeAll,
                callbackEvent = "event_common_dynamic_choose_success",
                isUploadHuaWeiCloud = false, isCrop = false,
                maxCount = maxPhotoCount - uiState.value.imageList.size
            )
        )
    }

    fun publishDynamic(back: () -> Unit) = CoroutineUtil.launch(this, {
        // At least content or one photo is required, and then a non-blank target class.
        if (!canPublish()) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_dynamic_content))
            return@launch
        } else if (uiState.value.targetClass.trim().isEmpty()) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_choose_class))
            return@launch
        }
        onSuccessCallback = back
        val images = uiState.value.imageList.map {
            it.sourceUri.replace("file://", "")
        }
        if (images.isEmpty()) {
            // "[]" parses to an empty list in submitDynamic, so the post is sent with an empty
            // images parameter.
            submitDynamic("[]")
        } else {
            EventBusHelper.getEventBus()
                .post(UploadMediaEvent("event_common_dynamic_upload_success", true, images))
        }
    })

    fun submitDynamic(data: String) = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        withContext(Dispatchers.Default) {
            val imageList = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult::class.java)
            val dynamicImages = ArrayList(imageList.map { it.toDynamicImage() })
            // An empty string, not "[]", is sent when there are no images.
            val imagesParam = if (dynamicImages.isEmpty()) "" else JsonUtilHolder.toJson(dynamicImages)
            // Content and classIds are read at submit time, so edits made while the upload is
            // running are included.
            ApiClient.publishDynamic(uiState.value.content, imagesParam, classIds)
        }
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_send_success))
        // This instance also receives the broadcast, but onLog has no branch for this tag.
        LogBroadcaster.dispatchLog("event_add_dynamic_success", "")
        onSuccessCallback()
    }, { changeLoadState(LoadState.Fail()) })

    override fun onLog(tag: String, data: String) {
        // Tags without a branch are ignored.
        when (tag) {
            "event_common_choose_class_callback" -> loadClassNames(data)
            "event_common_dynamic_choose_success" -> {
                changeLoadState(LoadState.Success())
                mergeChosenPhotos(data)
            }

            "event_common_dynamic_choose_successevent_common_cancel_loading" -> {
                changeLoadState(LoadState.Fail())
            }

            "event_common_dynamic_choose_successevent_common_show_loading" -> {
                changeLoadState(LoadState.Loading())
            }

            "event_common_dynamic_upload_success" -> submitDynamic(data)
        }
    }

    fun syncSelectedUrls() {
        selectedUrls.clear()
        uiState.value.imageList.forEach { selectedUrls.add(it.sourceUri) }
    }

    /**
     * Checks only content and photos; the target class is checked separately in publishDynamic.
     */
    fun canPublish() = uiState.value.content.isNotEmpty() || uiState.value.imageList.isNotEmpty()

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the broadcaster from calling back into a cleared view model.
        LogBroadcaster.removeListener(this)
    }

    fun removePhoto(item: WebChoosePhotoResult) {
        val newList = arrayListOf<WebChoosePhotoResult>().apply {
            addAll(uiState.value.imageList)
        }
        // remove drops only the first element equal to item.
        newList.remove(item)
        _uiState.update { it.copy(imageList = newList) }
        syncSelectedUrls()
    }

}
