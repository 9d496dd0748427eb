/*
 * Renders a contacts list in Compose. ContactsScreen collects the view model's UI state and hands
 * its list to LinkmanListView, which draws one row per entry. Entries with type 1 become
 * expandable group rows (ClassGroupItem), and their clicks go back to the view model's selectDept
 * along with the row index. Every other entry becomes a person row (PersonListItem) with call and
 * message actions. Pull-to-refresh calls loadContacts, and the list and refreshing flag are read
 * from the same collected state, so the screen redraws whenever the view model publishes a new
 * state.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.LinkmanListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.braveren.base.util.click

import app.common.ServerUrls
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * Hosts the list and wires each row's clicks either to the view model or to the caller's
 * navigation callbacks; isTeacher reaches rows only as their showPhone flag.
 */
@Composable
fun ContactsScreen(
    viewModel: ContactsViewModel = viewModel(),
    showTitle: Boolean = false,
    isTeacher: Boolean,
    back: () -> Unit,
    toSearch: () -> Unit,
    toInvite: () -> Unit,
    toChat: (String) -> Unit,
) {
    // The phone action casts this context to Activity, so the screen must be composed inside an
    // Activity context or that click throws ClassCastException.
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates emitted while the screen is stopped are picked up on return rather than rendered in
    // the background.
    val ui by viewModel.uiState.collectAsStateWithLifecycle()

    Column(Modifier.fillMaxSize()) {
        // With the default showTitle of false, no title bar is drawn, and the invite action has no
        // entry point on this screen.
        if (showTitle) {
            TitleBar(
                title = stringResource(R.string.contacts),
                rightIcon = R.drawable.ic_invite,
                rightClick = toInvite,
            )
        }
        // isRefreshing is a lambda, so ui.isRefreshing is read each time the list invokes it rather
        // than captured once.
        LinkmanListView(
            searchHint = R.string.please_input_name,
            onSearchClick = toSearch,
            isRefreshing = { ui.isRefreshing },
            onRefresh = { viewModel.loadContacts() },
            listData = ui.listData,
            itemKey = { it.id },
            itemsContent = { index, dept ->
                if (dept.type == 1) {
                    // The group row gets the entry's list index as well as the entry, so
                    // selectDept can locate the row that was tapped; expand state comes from
                    // dept.isExpand, so the arrow changes only when the view model publishes an
                    // updated entry.
                    ClassGroupItem(
                        icon = dept.icon,
                        name = dept.name,
                        count = dept.emcount.toString(),
                        expand = dept.isExpand,
                        onClick = { viewModel.selectDept(index, dept) },
                    )
                } else {
                    // Since showPhone is isTeacher, teachers get only the message icon. The !!
                    // requires getChatUrl to return non-null for these IDs; a null result throws
                    // when the message icon is tapped.
                    PersonListItem(
                        showPhone = isTeacher,
                        headPic = dept.photoPath,
                        name = dept.name,
                        roleName = dept.rolename,
                        onClickPhone = { viewModel.dialPhone(context as Activity, dept.mobilephone) },
                        onClickMessage = {
                            toChat(
                                ServerUrls.getChatUrl(
                                    dept.emplId.toString(),
                                    dept.name,
                                    dept.departmentId.toString(),
                                    dept.type.toString(),
                                )!!
                            )
                        },
                    )
                }
            },
            content = {},
        )
    }
}

/**
 * Draws a 42dp clickable group row: icon, name, then optional count and expand arrow pushed to the
 * right edge by the weighted spacer.
 */
@Composable
fun ClassGroupItem(
    icon: Any,
    name: String,
    count: String = "",
    expand: Boolean = false,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .click { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .size(22.dp),
            )
            Text(text = name, style = AppTextStyles.titleStyle())
            Spacer(Modifier.weight(1f))
            // An empty count drops both the text and its 10dp gap, leaving the arrow 15dp from the
            // edge rather than next to a blank slot.
            if (count.isNotEmpty()) {
                Text(text = count, style = AppTextStyles.countStyle())
                Spacer(Modifier.width(10.dp))
            }
            // The expand flag only picks which drawable is shown; no expand or collapse logic runs
            // here.
            Image(
                painter = painterResource(id = if (expand) R.drawable.three_ok else R.drawable.three_no),
                contentDescription = null,
            )
            Spacer(Modifier.width(15.dp))
        }
        ClassGroupItemLine()
    }
}

@Composable
fun ClassGroupItemLine() {
    // The divider is inset 28dp from the start and 26dp from the end, so it does not span the full
    // row width.
    LineView(
        modifier = Modifier.padding(start = 28.dp, end = 26.dp),
    )
}

/**
 * Draws a 68dp person row: round avatar, name, bordered role tag, then action icons at the right
 * end.
 */
@Composable
fun PersonListItem(
    showPhone: Boolean,
    headPic: String,
    name: String,
    roleName: String,
    onClickPhone: () -> Unit,
    onClickMessage: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same default head icon is set as placeholder and error, so an empty, slow or
            // failing headPic URL still shows an avatar; Crop plus the circle clip fills the 40dp
            // circle without distortion.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(headPic)
                    .error(R.drawable.default_head_icon)
                    .placeholder(R.drawable.default_head_icon)
                    .build(),
                contentDescription = name,
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Text(text = name, style = AppTextStyles.nameStyle())
            Spacer(Modifier.width(5.dp))
            Text(
                text = roleName,
                modifier = Modifier
                    .border(1.dp, ColorPalette.tagBorder, RoundedCornerShape(2.5.dp))
                    .padding(horizontal = 2.dp, vertical = 1.dp),
                style = AppTextStyles.tagStyle(),
            )
            Spacer(Modifier.weight(1f))
            // The phone button is only offered when showPhone is false
            if (!showPhone) {
                Image(
                    painter = painterResource(id = R.drawable.ic_phone),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .click { onClickPhone() },
                )
                Spacer(Modifier.width(10.dp))
            }
            // The message icon is always shown, but its drawable differs by showPhone: a mipmap
            // icon when true, a drawable when false.
            Image(
                painter = painterResource(id = if (showPhone) R.mipmap.ic_linkman_msg else R.drawable.ic_message),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .click { onClickMessage() },
            )
            Spacer(Modifier.width(15.dp))
        }
        // The 62dp start inset equals 12dp padding plus 40dp avatar plus 10dp padding, so the
        // divider begins under the name text rather than under the avatar.
        Spacer(
            Modifier
                .padding(start = 62.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.divider)
        )
    }
}
