/*
 * Builds the department contact list screen and the row used for each person in it. DeptScreen
 * reads the view model's UI state with lifecycle awareness and passes it to LinkmanListView, which
 * shows a search entry, pull-to-refresh and the list. The list is a fixed header block with three
 * grade-group-leader entries, followed by keyed items that render as either a person or a
 * department. Person rows hand phone and chat clicks back to the view model and the caller.
 */
package com.dalderen.teacher.ui.main.linkman

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import com.dalderen.lib_yyt_commonRes.ui.ClassGroupItem
import com.dalderen.lib_yyt_commonRes.ui.common.LinkmanListView
import com.dalderen.teacher.R
import com.braveren.base.util.clickable
import app.common.ServerUrls
import ui.palette.ColorPalette
import palette.TextStyles

/**
 * The view model defaults to the one scoped to the current owner, so callers normally pass only
 * the two navigation callbacks.
 */
@Composable
fun DeptScreen(
    viewModel: LinkmanViewModel = viewModel(),
    toSearch: () -> Unit,
    toChat: (String) -> Unit,
) {
    // This context is used only by the phone action, which casts it to Activity, so the screen
    // must be hosted directly in an Activity context.
    val context = LocalContext.current
    // Reading uiState through a delegate recomposes the screen on each new state emission while
    // the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // isRefreshing is passed as a lambda, so the current refresh flag is read when it is needed.
    // The list keys items by their id, so ids should be unique within listData.
    LinkmanListView(
        searchHint = R.string.please_input_personnel_name,
        onSearchClick = toSearch,
        isRefreshing = { uiState.isRefreshing },
        onRefresh = { viewModel.loadData() },
        listData = uiState.listData,
        itemKey = { dept -> dept.id },
        itemsContent = { index, item ->
            when (item.type) {
                // 人员
                1 -> DeptPersonItem(
                    headPic = item.photoPath,
                    name = item.name,
                    roleName = item.rolename,
                    onClickPhone = { viewModel.callPhone(context as Activity, item.mobilephone) },
                    onClickMessage = {
                        toChat(
                            ServerUrls.getChatUrl(
                                item.id.toString(),
                                item.name,
                                item.id.toString(),
                                "2"
                            )!!
                        )
                    },
                )
                // 部门
                2 -> ClassGroupItem(
                    icon = R.drawable.ic_dept,
                    name = item.name,
                    expand = item.isExpand,
                    onClick = { viewModel.updateDept(index, item) },
                )
                else -> {}
            }
        },
        content = {
        item {
            // 年级组长
            Column {
                // The three leader entries show the leader's empName in the count slot. Tapping
                // one passes that leader object to setGroupLeader.
                ClassGroupItem(
                    icon = R.drawable.ic_grade_big,
                    name = stringResource(id = R.string.grade_group_leader_big),
                    count = uiState.groupLeaderBig.empName,
                    onClick = {
                        viewModel.setGroupLeader(uiState.groupLeaderBig)
                    }
                )
                ClassGroupItem(
                    icon = R.drawable.ic_grade_middle,
                    name = stringResource(id = R.string.grade_group_leader_middle),
                    count = uiState.groupLeaderMiddle.empName,
                    onClick = {
                        viewModel.setGroupLeader(uiState.groupLeaderMiddle)
                    }
                )
                ClassGroupItem(
                    icon = R.drawable.ic_grade_small,
                    name = stringResource(id = R.string.grade_group_leader_small),
                    count = uiState.groupLeaderSmall.empName,
                    onClick = {
                        viewModel.setGroupLeader(uiState.groupLeaderSmall)
                    }
                )
            }
        }
        },
    )
}

/**
 * Draws a 68dp-high contact row with the avatar, name, role, a phone icon and a message icon,
 * followed by a one-pixel-high divider.
 */
@Composable
fun DeptPersonItem(
    headPic: String,
    name: String,
    roleName: String,
    onClickPhone: () -> Unit,
    onClickMessage: () -> Unit,
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar loads headPic and shows the default head icon while loading and on
            // failure, then is cropped into a 40dp circle.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(headPic)
                    .placeholder(R.drawable.default_head_icon)
                    .error(R.drawable.default_head_icon)
                    .build(),
                contentDescription = name,
                modifier = Modifier
                    .padding(start = 12.dp, end = 10.dp)
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // This column matches the 40dp avatar height. The weighted spacer pushes the role text
            // to the bottom edge, so the name and role line up with the top and bottom of the
            // avatar.
            Column(Modifier.height(40.dp)) {
                Text(text = name, style = TextStyles.Title)
                Spacer(Modifier.weight(1f))
                Text(text = roleName, style = TextStyles.Caption)
            }
            // This weighted spacer takes up the remaining width, which pins the two action icons
            // to the end of the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_phone),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clickable { onClickPhone() }
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_message),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clickable { onClickMessage() }
            )
            // The 15dp end gap and the divider's 12dp start inset frame the row. The divider
            // starts at the same 12dp offset as the avatar.
            Spacer(Modifier.width(15.dp))
        }
        // 分割线
        Spacer(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.Swatch37)
        )
    }
}
