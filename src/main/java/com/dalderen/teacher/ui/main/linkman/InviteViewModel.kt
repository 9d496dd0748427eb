/*
 * Fetches an invite key, turns it into a register link and a 500×500 QR bitmap, and publishes both
 * with a formatted expiry text through the shared state flow. Loading starts in init, and
 * reloadInvite hides the re-create tip and fetches again through CardApi.getCardTypes. The
 * shareAsText flag, set by useImageShare and useTextShare, decides whether the two share methods
 * send the link as a webpage or the QR image. Both read the current state, so they have a link or
 * bitmap only after a load has succeeded.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.InviteData
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.BarcodeUtils
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.launchSafe
import app.common.ServerUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class InviteViewModel : BaseViewModelMVI<InviteUiState>(InviteUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * Computed on first access, so the user and school names are read from SpUtil once; later
     * changes to them do not reach the title.
     */
    private val shareTitleLazy by lazy { buildShareTitle() }

    private val inviteLabelLazy by lazy { StringResUtil.getString2(R.string.invite) }

    // true: share the invite link as a webpage, false: share the QR code image
    private var shareAsText = true

    val shareTitle: String
        get() = shareTitleLazy
    val inviteLabel: String
        get() = inviteLabelLazy

    init {
        CommonEventManager.addListener(this)

        loadInvite()
    }

    override fun onLog(tag: String, data: String) {
    }

    /**
     * Sets Loading first. The request, URL building and QR rendering then run on the IO
     * dispatcher. isReCreate picks CardApi.getCardTypes over getAllCategories, and errors passed
     * to onError set Fail.
     */
    fun loadInvite(isReCreate: Boolean = false) = launchSafe(block = {
        changeLoadState(LoadState.Loading())

        withContext(Dispatchers.IO) {
            val data: InviteData = if (isReCreate) {
                CardApi.getCardTypes()
            } else {
                CardApi.getAllCategories()
            }

            val url = ServerUrls.getRegisterUrl(data.data.key)

            val qrBitmap = BarcodeUtils.createQrBitmap(
                url,
                500, 500
            )

            // A single atomic update swaps Loading for Success and fills expiry, link and bitmap
            // together, so collectors never see a partial result.
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    timeout = StringResUtil.getFormattedString(
                        R.string.format_time_out,
                        data.data.timeout
                    ),
                    linkUrl = url,
                    qrBitmap = qrBitmap,
                )
            }
        }
    }, onError = ::handleInviteError)

    private fun handleInviteError(e: Throwable) = changeLoadState(LoadState.Fail())

    fun reloadInvite() {
        updateReCreateTip(false)

        loadInvite(isReCreate = true)
    }

    /**
     * Refreshes only the expiry text from CardApi.getBanners and keeps the existing link and QR
     * bitmap.
     */
    fun loadInviteInfo() = launchSafe(block = {
        changeLoadState(LoadState.Loading())

        val data = CardApi.getBanners()

        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),

                timeout = StringResUtil.getFormattedString(
                    R.string.format_time_out,
                    data.data.timeout
                ),
            )
        }
    }, onError = ::handleInfoError)

    private fun handleInfoError(e: Throwable) = changeLoadState(LoadState.Fail())

    fun buildShareTitle(): String =
        StringResUtil.getFormattedString(
            R.string.format_share_title,
            SpUtil.getUserName(),
            SpUtil.get("schoolName", "") as String
        )

    fun useImageShare() {
        shareAsText = false
    }

    fun useTextShare() {
        shareAsText = true
    }

    fun updateReCreateTip(showReCreateTip: Boolean) {
        _uiState.update {
            it.copy(
                showReCreateTip = showReCreateTip,
            )
        }
    }

    /**
     * The first argument to CommonUtils is 1 here, where shareToTimeline passes 0; the rest of the
     * logic is the same.
     */
    fun shareToFriend() {
        if (shareAsText) {
            // Inside apply, linkUrl resolves to the state's field, while shareTitle and
            // inviteLabel resolve to this view model's properties.
            uiState.value.apply { CommonUtils.shareWebpageToWeChat(1, linkUrl, shareTitle, inviteLabel) }
        } else {
            uiState.value.qrBitmap.also { bitmap ->
                if (bitmap == null) return

                CommonUtils.shareImageToWeChat(1, bitmap)
            }
        }
    }

    fun shareToTimeline() {
        if (shareAsText) {
            uiState.value.apply { CommonUtils.shareWebpageToWeChat(0, linkUrl, shareTitle, inviteLabel) }
        } else {
            uiState.value.qrBitmap.also { bitmap ->
                if (bitmap == null) return

                CommonUtils.shareImageToWeChat(0, bitmap)
            }
        }
    }

    /**
     * Unregisters from the shared event manager so that it stops holding this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()

        CommonEventManager.removeListener(this)
    }

}
