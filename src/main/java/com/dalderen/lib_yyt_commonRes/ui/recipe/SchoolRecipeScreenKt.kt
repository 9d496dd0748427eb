/*
 * Lays out the school recipe page in Compose from a single RecipeViewModel state: a header with a
 * cropped background image, title bar and week strip, then meal tabs beside the recipe photo and
 * dish list, with a date dialog layered over everything. Every value drawn is read from uiState.
 * Every user action is handed to a view model method rather than changing local state, so the
 * screen only changes when the view model emits a new state. SchoolRecipeTypeItem draws one meal
 * tab and reports clicks through its onClick lambda.
 */
package com.dalderen.lib_yyt_commonRes.ui.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.CalendarWeek
import com.dalderen.lib_yyt_commonRes.ui.common.DateDialog
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.braveren.base.util.safeClickable
import statusbar.StatusBarEffect
import theme.bodyStyle
import theme.buttonTextStyle
import theme.captionStyle
import theme.dividerColor
import theme.labelStyle
import theme.panelColor
import theme.uploadButtonColor

// ── Recipe main screen ────────────────────────────────────────────────────────

@Composable
fun SchoolRecipeScreen(
    isParent: Boolean,
    vm: RecipeViewModel = viewModel(),
    back: () -> Unit,
    toPreviewPhoto: (String) -> Unit = {},
) {
    val context = LocalContext.current

    StatusBarEffect(true)

    // Reading uiState through the delegate recomposes the screen on each new state; collection
    // pauses while the lifecycle is below STARTED, so the last received state stays on screen
    // until it resumes.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        // The Box takes its height from the title bar and week strip in the inner Column;
        // matchParentSize lets the background image fill that area without adding size of its own,
        // and Crop trims it to fit.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.mipmap.bg_school_recipe),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            Column {
                // ── 标题栏 + 日期 ────────────────────────────────────────────────
                TitleBarWithBack(
                    title = stringResource(R.string.school_recipe),
                    date = uiState.currentDate,
                    onBackClick = back,
                    onCalendarClick = { vm.setRefreshing() },
                )

                // The tapped index is looked up in uiState.weekDays at click time and the day
                // object, not the index, goes to onDaySelected; the lambda's second argument is
                // ignored, and an index outside weekDays would throw.
                CalendarWeek(
                    modifier = Modifier.padding(vertical = 16.dp),
                    days = uiState.weekDays,
                    selectedIndex = uiState.daySelIndex,
                    onDayClick = { index, _ -> vm.onDaySelected(uiState.weekDays[index]) },
                )
            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(dividerColor),
        )

        // weight(1f) gives this row all height left after the header, the 16dp divider and the
        // navigation bar. Inside it the weights 102 and 240 split the width in that ratio: on a
        // 342dp row the tabs get 102dp and the right column 240dp before its padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White)
                .padding(bottom = 16.dp),
        ) {
            // ── 餐食 tabs ────────────────────────────────────────────────────
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(102f)
                    .background(panelColor, RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Selection is matched by position against mealsSelIndex, so that index must
                // follow the order of mealsList. selectMeal receives both the index and the item.
                itemsIndexed(items = uiState.mealsList) { index, item ->
                    SchoolRecipeTypeItem(
                        name = item.name,
                        nameStyle = if (isParent) labelStyle() else captionStyle(),
                        selected = index == uiState.mealsSelIndex,
                        onClick = { vm.selectMeal(index, item) },
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(240f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            ) {
                // ── 食谱图片 ────────────────────────────────────────────────────
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The photo keeps a fixed width-to-height ratio of 1.9047619, so a 210dp wide
                    // image is about 110dp tall. The same drawable is used as placeholder while
                    // loading and as the error image.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(uiState.recipeImg.picture)
                            .error(R.drawable.error_icon)
                            .placeholder(R.drawable.error_icon)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.9047619f)
                            .clip(RoundedCornerShape(10.dp))
                            .safeClickable {
                                // The current picture and the toPreviewPhoto callback are both
                                // handed to vm.previewImage instead of the callback being called
                                // directly here.
                                vm.previewImage(uiState.recipeImg.picture, toPreviewPhoto)
                            },
                        contentScale = ContentScale.Crop,
                    )
                    if (uiState.showUploadBtn) {
                        // Aligned to the photo's bottom-end corner; the padding before background
                        // is an outer margin from the corner and the padding after it is inner
                        // space around the label, so moving either across background changes which
                        // area is coloured.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp, bottom = 8.dp)
                                .align(Alignment.BottomEnd)
                                .wrapContentSize()
                                .background(uploadButtonColor, RoundedCornerShape(6.dp))
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                                .safeClickable { vm.showPhotoChooser() },
                        ) {
                            Text(
                                text  = stringResource(R.string.upload_image),
                                style = buttonTextStyle(),
                            )
                        }
                    }
                }

                // ── 菜品列表 ────────────────────────────────────────────────────
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(panelColor, RoundedCornerShape(10.dp)),
                ) {
                    // This leading 12dp spacer is always emitted, so the dish panel keeps a top
                    // gap whether or not there are dishes.
                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // With no dishes a single empty 12dp row is added instead of a message,
                    // leaving the panel blank; weight(1f) keeps the panel at full remaining height
                    // either way.
                    if (uiState.recipeList.isEmpty()) {
                        item {
                            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                        }
                    } else {
                        // Each dish is one centred line of cuisineName; the 12dp start padding
                        // narrows the text area, shifting the centre slightly right.
                        itemsIndexed(items = uiState.recipeList) { _, dayInfo ->
                            Text(
                                text = dayInfo.cuisineName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, bottom = 12.dp),
                                textAlign = TextAlign.Center,
                                style = bodyStyle(),
                            )
                        }
                    }
                }
            }
        }

        // Placed last in the Column, so it sits below the weighted row at the bottom of the
        // screen.
        NavigationBar(color = Color.White)
    }

    // ── 日期选择对话框 ────────────────────────────────────────────────────────
    if (uiState.showChooseDateDialog) {
        // The dialog is placed after the main Column, so it is composed over the whole screen.
        // Closing it only calls setRefreshing(false).
        DateDialog(
            time               = vm.selectedDate,
            allowAllDates      = true,
            onDismiss          = { vm.setRefreshing(false) },
            onConfirm          = vm::setSelectedDate,
        )
    }
}

// ── Sub-items ─────────────────────────────────────────────────────────────────

@Composable
fun SchoolRecipeTypeItem(
    name: String,
    nameStyle: TextStyle,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // One meal tab; with aspectRatio 2.175 an 87dp wide tab is 40dp tall. Only the selected tab
    // gets a white rounded background, the others stay transparent over the panel colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.175f)
            .background(if (selected) Color.White else Color.Transparent, RoundedCornerShape(6.dp))
            .safeClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The caller's nameStyle applies only to the selected tab; unselected tabs always use
        // bodyStyle, so isParent in SchoolRecipeScreen only changes how the selected meal is
        // drawn.
        Text(text = name, style = if (selected) nameStyle else bodyStyle())
    }
}
