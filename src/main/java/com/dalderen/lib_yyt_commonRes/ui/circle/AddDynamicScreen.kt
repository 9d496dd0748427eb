/*
 * Builds a screen for writing a post with text, up to nine photos or videos and a target class,
 * and for sending it. All values come from the uiState of PublishDynamicViewModel, and every
 * change goes back through the view model, so the screen only redraws what that state holds. The
 * thumbnail cell DynamicImageItem passes delete and preview taps up to AddDynamicScreen, which
 * sends them on to the view model or to the caller's callbacks. Both the title bar's back button
 * and the system back button call vm.setPermission(). The screen itself calls back only from the
 * confirm dialog or by handing it to publishDynamic.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackString
import com.dalderen.lib_yyt_commonRes.ui.common.textFieldWithHint
import com.braveren.base.util.clickModifier
import statusbar.StatusBarEffect
import theme.actionDisabledTextStyle
import theme.actionTextStyle
import theme.hintTextStyle
import theme.inputTextStyle
import theme.labelInactiveTextStyle
import theme.labelTextStyle
import theme.pageBackground
import theme.tipTextStyle

/**
 * Draws one 70dp tile for a chosen item. A tap anywhere on the tile calls onClickItem. The delete
 * icon in the top-end corner passes the item itself, not its position, to onDelete. Videos get a
 * 50dp play badge centred over the thumbnail.
 */
@Composable
fun DynamicImageItem(item: WebChoosePhotoResult, onDelete: (WebChoosePhotoResult)->Unit, onClickItem: ()->Unit) {
    val isVideo = item.isVideo
    Box {
        Box(modifier = Modifier.size(70.dp).clickModifier { onClickItem() }) {
            // Loads sourceUri with Coil and crops it to fill the square, so thumbnails of any
            // aspect ratio line up in the grid.
            AsyncImage(model = item.sourceUri, contentDescription = null, modifier = Modifier.size(70.dp), contentScale = ContentScale.Crop)
            if (isVideo) {
                Image(painter = painterResource(R.drawable.video_icon), contentDescription = null, modifier = Modifier.size(50.dp).align(Alignment.Center))
            }
            Box(modifier = Modifier.align(Alignment.TopEnd).clickModifier { onDelete(item) }, contentAlignment = Alignment.Center) {
                Image(painter = painterResource(R.drawable.yyt_function_del_img_icon), contentDescription = null, modifier = Modifier.size(20.dp), contentScale = ContentScale.FillWidth)
            }
        }
    }
}

/**
 * Uses the vm from the nearest ViewModelStoreOwner unless one is passed in. isTeacher defaults to
 * true and decides whether the target class can be changed and which tip is shown.
 */
@Composable
fun AddDynamicScreen(
    vm: PublishDynamicViewModel = viewModel(),
    back: () -> Unit,
    toChooseClass: (String) -> Unit,
    toPreviewPhoto: (WebChoosePhotoResult) -> Unit,
    isTeacher: Boolean = true
) {
    StatusBarEffect(true)
    // Collects only while the lifecycle is at least STARTED. Each new state recomposes the screen
    // and recomputes canSend.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val titleBlack = stringResource(R.string.title_add_dynamic)
    val cancel = stringResource(R.string.cancel)
    val send = stringResource(R.string.send)
    // Sending is possible once there is text or at least one image
    val canSend = uiState.content.isNotEmpty() || uiState.imageList.isNotEmpty()
    // Only the look depends on canSend here. For example, empty content and an empty imageList
    // give the disabled style.
    val sendTextStyle = if (canSend) actionTextStyle else actionDisabledTextStyle

    Column(
        modifier = Modifier.fillMaxSize().background(pageBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleBarBackString(
            titleBlack,
            cancel,
            send,
            endTextStyle = sendTextStyle,
            titleBarColor = Color.LightGray,
            back = {
                vm.setPermission()
            },
            endClick = {
                if (canSend) {
                    // canSend is checked again at click time, so a tap on the greyed-out send text
                    // does nothing. back is handed over as a callback, and publishDynamic decides
                    // when it runs.
                    vm.publishDynamic(back)
                }
            }
        )

        // The 1dp gap lets pageBackground show as a thin line under the title bar.
        Spacer(modifier = Modifier.height(1.dp))

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(pageBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .background(Color.LightGray, RoundedCornerShape(5.dp))
                    .padding(16.dp)
            ) {
                textFieldWithHint(
                    uiState.content,
                    stringResource(R.string.hint_add_dynamic_content),
                    changeText = { vm.updateContent(it) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    minLines = 4,
                    textStyle = inputTextStyle,
                    hintStyle = hintTextStyle
                )

                // A lazy grid inside a verticalScroll column needs a bounded height, which
                // heightIn max gives it; without the max, Compose throws on the nested scroll. Its
                // own scrolling is off, so the outer column scrolls instead. Nine cells take three
                // rows: 3 × 70dp + 2 × 8dp = 226dp, well under 400dp.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .heightIn(min = 70.dp, max = 400.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false
                ) {
                    // Keys are list positions, not item identities. After a deletion, every later
                    // image takes over the key of the one before it.
                    itemsIndexed(
                        uiState.imageList,
                        key = { index, item -> index }) { index, item ->
                        DynamicImageItem(item, onDelete = vm::removePhoto, onClickItem = { toPreviewPhoto(item) })
                    }

                    // The add button stays until nine items are chosen
                    if (uiState.imageList.size < 9) {
                        item {
                            Box {
                                Image(
                                    painter = painterResource(R.mipmap.ic_add_dynamic_image),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(70.dp)
                                        .clickModifier { vm.postPhotoChooseEvent() },
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(Color.LightGray, RoundedCornerShape(5.dp))
                    .padding(horizontal = 16.dp)
                    .clickModifier {
                        // Only teachers can open the class chooser, which receives the current ids
                        // from classIds. For others the row ignores taps, the labels use the
                        // inactive style and the arrow is hidden.
                        if (isTeacher) {
                            // classIds is read from the view model when the row is tapped, not
                            // from uiState.
                            toChooseClass(vm.classIds)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One style is shared by both labels, so they switch together with isTeacher.
                val labelStyle = if (isTeacher) labelTextStyle else labelInactiveTextStyle
                Text(
                    text = stringResource(R.string.add_dynamic_target_obj),
                    style = labelStyle
                )

                Spacer(modifier = Modifier.width(6.dp))

                // weight(1f) takes the width left after the label, so a long class name is cut
                // with an ellipsis on one line and the arrow stays at the far end.
                Text(
                    text = uiState.targetClass,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelStyle
                )

                if (isTeacher) {
                    Image(painter = painterResource(R.drawable.ic_arrow_right_gray_22), contentDescription = null)
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_tip),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 1.dp).size(16.dp)
                )
                // The tip text follows the same isTeacher flag as the class row.
                Text(
                    text = stringResource(if (isTeacher) R.string.tip_add_dynamic_of_teacher else R.string.tip_add_dynamic_of_parent),
                    style = tipTextStyle
                )
            }

            // Adds 180dp of empty space after the tip, letting the content scroll further up.
            Spacer(modifier = Modifier.height(180.dp))
        }
    }

    // Placed after the Column, so it is emitted on top of the page in the caller's layout whatever
    // loadState holds.
    LoadingView(uiState.loadState)

    // When the flag is set, dismissing the dialog calls setPermission(false), while confirming
    // calls back directly and skips the view model.
    if (uiState.showBackTipDialog) {
        ConfirmDialog(
            text = stringResource(R.string.tip_back),
            confirmHint = stringResource(R.string.ok),
            setCommShowBackTipDialog = { vm.setPermission(false) },
            setConfirm = back
        )
    }

    // Catches system back in the same way as the title bar's back button, so a system back press
    // never leaves the screen directly.
    BackHandler {
        vm.setPermission()
    }
}
