package com.dalderen.family.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.braveren.base.util.noRippleClickable

import theme.ageTagColor
import theme.ageTagStyle
import theme.classTagColor
import theme.classTagStyle
import theme.disabledTagColor
import theme.nameDisabledStyle
import theme.nameStyle
import theme.orderStatusStyle
import theme.regularDisabledTextStyle
import theme.regularTextStyle
import theme.selectedTextStyle
import theme.statusDescStyle
import theme.tagDisabledStyle

@Composable
fun ParentMainDrawerContent(babyList: List<Student2>, isSel: (Any) -> Boolean, onMainAction: (UiEvent) -> Unit) {
    ModalDrawerSheet(Modifier.width(315.dp), RectangleShape, Color.White) {
        // weight(1f) lets the list take the sheet's remaining height and scroll inside it.
        LazyColumn(Modifier.weight(1f)) {
            // Keys come from the student id, so ids must be unique in the list; Compose rejects
            // duplicate keys in a lazy list.
            items(babyList, key = { it.id }) {
                ParentMainDrawerContentItem(it, isSel) { onMainAction(UiEvent.StudentSelected(it)) }
            }
            // Adds 20dp of space after the last card so it does not sit against the sheet's bottom
            // edge.
            item {
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

@Composable
fun ParentMainDrawerContentItem(item: Student2, isSel: (Any) -> Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    val leave = item.isLeave
    // Students on leave cannot be selected
    Box(Modifier.fillMaxWidth().noRippleClickable { if (!leave) onClick() }) {
        // Leave takes priority over selection when picking the background. The 3.15 ratio ties
        // height to width: at the drawer's 315dp width the card is 100dp tall, and the 70dp row
        // below overlays its top.
        Image(painterResource(if (leave) R.mipmap.bg_student_item_disable else if (isSel(item.id)) R.mipmap.bg_student_item_sel else R.mipmap.bg_student_item), null, Modifier.fillMaxWidth().aspectRatio(3.15f), contentScale = ContentScale.FillBounds)
        Row(Modifier.align(Alignment.TopCenter).fillMaxWidth().height(70.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.height(70.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The default head icon is used while the photo loads and if loading fails.
                AsyncImage(ImageRequest.Builder(context).data(item.photoPath).placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon).build(), item.stuName, Modifier.padding(start = 32.dp, end = 6.dp).size(42.dp).clip(CircleShape).border(1.dp, Color.White, CircleShape), contentScale = ContentScale.FillBounds)
                // The order hint appears only for a positive count; zero or negative shows
                // nothing.
                if (item.orderCount > 0) Text(stringResource(R.string.student_order_status_pay), Modifier.padding(top = 10.dp), style = orderStatusStyle)
            }
            Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.stuName, style = if (leave) nameDisabledStyle else nameStyle)
                    Box(Modifier.padding(start = 8.dp, end = 4.dp).wrapContentWidth().height(20.dp).background(if (leave) disabledTagColor else ageTagColor, RoundedCornerShape(6.dp)).padding(horizontal = 4.dp), contentAlignment = Alignment.Center) {
                        Text(item.age2, style = if (leave) tagDisabledStyle else ageTagStyle)
                    }
                    // The status description is shown only for students on leave.
                    if (leave) Text(item.statusDesc, Modifier.padding(start = 20.dp, end = 40.dp), style = statusDescStyle)
                }
                Row(Modifier.padding(end = 40.dp).fillMaxWidth()) {
                    Text(item.schoolName, Modifier.padding(top = 6.dp, end = 6.dp).weight(1f), style = if (leave) regularDisabledTextStyle else regularTextStyle)
                }
                Box(Modifier.padding(top = 6.dp, end = 6.dp).wrapContentWidth().height(20.dp).background(if (leave) disabledTagColor else classTagColor, RoundedCornerShape(6.dp)).padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
                    Text(item.className, style = if (leave) tagDisabledStyle else classTagStyle)
                }
            }
        }
    }
}

@Composable
fun ParentMainNavItem(modifier: Modifier = Modifier, name: String, iconOn: Int, iconOff: Int, isSelBtn: () -> Boolean, onClick: () -> Unit) {
    // The selection state is read once per composition and drives both the icon choice and the
    // label style.
    val isSel = isSelBtn()
    Column(modifier.padding(top = 2.dp).fillMaxHeight().noRippleClickable { onClick() }, Arrangement.Center, Alignment.CenterHorizontally) {
        // The selected state shows iconOff and the unselected state shows iconOn.
        Image(painterResource(if (isSel) iconOff else iconOn), name, Modifier.size(24.dp))
        Spacer(Modifier.height(4.dp))
        Text(name, style = if (isSel) selectedTextStyle else regularTextStyle)
    }
}
