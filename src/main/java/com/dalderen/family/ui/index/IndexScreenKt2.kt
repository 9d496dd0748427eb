/*
 * Renders a scrolling home page from one state object: a child header, a banner pager, a grid of
 * menu entries, a day strip with an in-school and sign-in/sign-out card, a check-item grid and a
 * photo grid. IndexScreen is the only part that reads the view model; it collects uiState and
 * hands plain lists and beans to the other composables, which keep no state of their own and
 * report taps through lambdas. Taps leave either straight away as an IndexSideEffect through
 * onAction, or as an IndexIntent passed to viewModel.dispatchIntent together with a callback that
 * turns PreviewResult and ToAlbumList into side effects and drops any other intent. Most sections
 * are white cards with 10dp corners and 16dp side margins, built the same way in several places.
 */
package com.dalderen.family.ui.index

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.BabyDay
import com.dalderen.lib_yyt_commonRes.bean.BabyDayCheck
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexBanner
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyViewTip
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.braveren.base.util.noRippleClick
import theme.bodyTextStyle
import theme.childNameTextStyle
import theme.classTagBackground
import theme.dividerColor
import theme.groupTitleTextStyle
import theme.hintTextStyle
import theme.schoolTimeTextStyle
import theme.signCardBackground
import theme.signedDotColor
import theme.signedTextStyle
import theme.smallTextStyle
import theme.unsignedDotColor
import theme.unsignedTextStyle

/**
 * 首页：孩子信息、横幅、菜单、一周在园记录与晨检、宝贝相册。点击交给 [onAction]；
 * 需要先转换的（选日期、预览图片）交给 [viewModel]，结果再以 [IndexSideEffect] 交出。
 */
@Composable
public fun IndexScreen(
    viewModel: IndexViewModel,
    baby: Student2,
    onAction: (IndexSideEffect) -> Unit,
) {
    // Collected with the lifecycle, so emissions are not read while the host is below the started
    // state; each new state value recomposes the page from this one object.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Loads once when the tab is first shown; later loads come from the change/refresh events.
    LaunchedEffect(Unit) { viewModel.loadIndexPage() }
    // Preview results come back as JSON and open the multi-image preview; other intents are the
    // page's own.
    val intentCallback: (IndexIntent) -> Unit = { intent ->
        when (intent) {
            is IndexIntent.PreviewResult -> onAction(IndexSideEffect.ShowUrlList(intent.json))
            // Reached when the album card's "more" link is tapped, because IndexAlbum's handler
            // below passes that intent straight to this callback instead of to the view model.
            IndexIntent.ToAlbumList -> onAction(IndexSideEffect.ToAlbum)
            else -> {}
        }
    }
    // The whole page scrolls as one column, so any lazy grid inside it must get a bounded height;
    // that is why the grids below cap their height with heightIn.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // baby comes from the caller, not from uiState, so the header shows whatever student the
        // caller passes.
        IndexChildrenInfo(baby)
        // The pager and its remembered state exist only while at least one banner is present; if
        // the list becomes empty the branch leaves composition and the page position is dropped.
        if (uiState.banner.isNotEmpty()) {
            // pageCount is a lambda over the list size, and the pager only asks for pages below
            // that count, which is what keeps uiState.banner[page] in range.
            val bannerState = rememberPagerState(pageCount = { uiState.banner.size })
            // Width is the screen minus 32dp of side padding and height follows at 2.5:1; on a
            // 360dp-wide screen that is 328dp by 131.2dp.
            HorizontalPager(
                state = bannerState,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(2.5f)
            ) { page ->
                BannerItem(uiState.banner[page]) { onAction(IndexSideEffect.ShowBanner(it)) }
            }
        }
        // The menu comes in rows of five.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each element of menuList is one row of items; the card's Column spaces the rows 12dp
            // apart.
            uiState.menuList.forEach { row ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Every item takes weight 1, and the trailing spacers also take weight 1, so
                    // with three items two spacers fill the rest and each item is a fifth of the
                    // width. A row of more than five gets no spacers, because repeat with a
                    // negative count does nothing, and its items share the width more narrowly.
                    row.forEach { menu ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            // The click handler is the MenuClickAction built from onAction and
                            // this item, passed where a () -> Unit is expected.
                            IndexMenuChildPageItem(menu, MenuClickAction(onAction, menu))
                        }
                    }
                    // A short last row keeps its items in the same columns as the full rows.
                    repeat(5 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
            }
        }
        // Day-record card: title row, divider, a strip of days, then the sign card for the
        // selected day.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
        ) {
            // Tapping "more" here emits ToAttendance directly, without going through the view
            // model.
            IndexGroupTitle(
                title = stringResource(id = R.string.baby_day),
                rightName = stringResource(id = R.string.more),
                onClickRight = { onAction(IndexSideEffect.ToAttendance) }
            )
            LineView()
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // One equal-width column per day; the selected day is marked only by the heavier
                // style on its month-day text, found by comparing its index with daySelIndex.
                uiState.days.forEachIndexed { index, day ->
                    val selected = index == uiState.daySelIndex
                    // A tap sends the day to the view model as DaySelectIntent; the highlight
                    // moves only once uiState carries a new daySelIndex, since selection is read
                    // from state, not kept here.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .noRippleClick { viewModel.dispatchIntent(IndexIntent.DaySelectIntent(day), intentCallback) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = day.weekDayName, style = hintTextStyle)
                        Text(
                            text = day.monthDay,
                            modifier = Modifier.padding(top = 4.dp),
                            style = if (selected) groupTitleTextStyle else bodyTextStyle
                        )
                    }
                }
            }
            // getOrNull keeps the sign card away when the day list is empty or daySelIndex is out
            // of range, for example -1 or an index left over after the list shrank. The image URL
            // goes to the view model as PreviewImageIntent, and any PreviewResult it sends back
            // becomes ShowUrlList.
            uiState.days.getOrNull(uiState.daySelIndex)?.let { day ->
                IndexAttendanceSign(day) { url ->
                    viewModel.dispatchIntent(IndexIntent.PreviewImageIntent(url), intentCallback)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Morning-check card: title row, divider, then the check grid or its empty tip.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
        ) {
            // "more" emits ToCheck directly, like the day card's link.
            IndexGroupTitle(
                title = stringResource(id = R.string.morning_check),
                rightName = stringResource(id = R.string.more),
                onClickRight = { onAction(IndexSideEffect.ToCheck) }
            )
            LineView()
            IndexAttendanceCheck(uiState.dayCheckInfo)
        }
        // A photo tap arrives as ToAlbum and is turned into PreviewAlbumIntent carrying a mutable
        // copy of the whole album and the tapped photo's position. indexOf matches by equals, so
        // if two entries are equal the first one's index is used. Every other intent, such as
        // ToAlbumList, goes to intentCallback unchanged.
        IndexAlbum(uiState.album) { intent ->
            when (intent) {
                is IndexIntent.ToAlbum -> viewModel.dispatchIntent(
                    IndexIntent.PreviewAlbumIntent(uiState.album.toMutableList(), uiState.album.indexOf(intent.item)),
                    intentCallback
                )
                else -> intentCallback(intent)
            }
        }
        // Bottom gap so the last card does not touch the end of the scroll.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Album card: a title row whose "more" link emits ToAlbumList, then either an empty tip or a
 * three-column photo grid whose taps emit ToAlbum with the tapped item.
 */
@Composable
public fun IndexAlbum(album: List<ParentIndexAlbumUi>, onAction: (IndexIntent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
    ) {
        IndexGroupTitle(
            title = stringResource(id = R.string.baby_album),
            rightName = stringResource(id = R.string.more),
            onClickRight = { onAction(IndexIntent.ToAlbumList) }
        )
        LineView()
        if (album.isEmpty()) {
            EmptyViewTip(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                tip = stringResource(id = R.string.tip_today_data_null)
            )
        } else {
            // Grid scrolling is off and the height is capped at 200dp, the bound the outer
            // verticalScroll needs. With 12dp padding and 12dp column gaps on a 328dp-wide card,
            // each square cell is (304 − 24) / 3 ≈ 93.3dp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth()
                    .heightIn(max = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = false
            ) {
                // Items are given no key, so grid slots are identified by position in the list.
                items(album) { item -> IndexAlbumItem(item) { onAction(IndexIntent.ToAlbum(item)) } }
            }
        }
    }
}

/**
 * A square cell filling its grid column, with the photo cropped to fill it and the item's time
 * text over its bottom-right corner.
 */
@Composable
public fun IndexAlbumItem(
    item: ParentIndexAlbumUi,
    onClick: () -> Unit,
) {
    // The tap modifier is on the Box, so tapping the photo or the time text both call onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .noRippleClick {
                onClick()
            }
    ) {
        // matchParentSize sizes the image to the Box without taking part in measuring it, so the
        // cell size comes from the column width and the 1:1 ratio alone.
        AsyncImage(
            model = item.picUrl,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        Text(
            text = item.time,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(2.dp),
            style = smallTextStyle
        )
    }
}

/**
 * Check items in three columns, or the empty tip when the list is empty.
 */
@Composable
public fun IndexAttendanceCheck(dayCheckInfo: List<BabyDayCheck>) {
    if (dayCheckInfo.isEmpty()) {
        EmptyViewTip(
            modifier = Modifier.padding(
                top = 22.dp,
                bottom = 16.dp
            ),
            tip = stringResource(id = R.string.tip_today_data_null)
        )
    } else {
        // The 76dp cap is the bound the outer scroll needs; if each row is as tall as its 30dp
        // icon, 30 + 16 spacing + 30 fills it exactly, which is room for two rows, six items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .heightIn(max = 76.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false
        ) {
            // iconResId is the item key, so every item in the list must have a distinct icon id;
            // lazy grids reject two items with the same key.
            items(items = dayCheckInfo, key = { it.iconResId }) {
                IndexAttendanceCheckItem(check = it)
            }
        }
    }
}

/**
 * One check item: a 30dp icon followed by the name, drawn in the text style the bean carries, so
 * the bean decides how each name looks.
 */
@Composable
public fun IndexAttendanceCheckItem(
    modifier: Modifier = Modifier,
    check: BabyDayCheck
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = check.iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 6.dp)
                .size(30.dp)
        )
        Text(text = check.name, style = check.nameStyle)
    }
}

/**
 * Shows the selected day's in-school time strip, then a card with sign-in and sign-out status,
 * times and photo thumbnails; only thumbnails with a non-empty URL report that URL through
 * toPreviewPhoto.
 */
@Composable
public fun IndexAttendanceSign(day: BabyDay, toPreviewPhoto: (String) -> Unit,) {
    // Needed to build the Coil ImageRequests for the two thumbnails.
    val mContext = LocalContext.current
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .fillMaxWidth()
            .height(34.dp)
            .background(
                color = signCardBackground,
                shape = RoundedCornerShape(4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_sign_time),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 6.dp)
                .size(12.dp)
        )
        Text(text = stringResource(id = R.string.today_in_school_time), style = bodyTextStyle)
        // schoolTime is shown after the label exactly as given, with no formatting.
        Text(text = day.schoolTime, style = schoolTimeTextStyle)
    }
    // Signed state comes only from whether the time string is empty; it picks the dot colour,
    // label, text style, time line and thumbnail placeholder of each half.
    val signedIn = day.checkIn.isNotEmpty()
    val signedOut = day.checkOut.isNotEmpty()
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 12.dp)
            .fillMaxWidth()
            .background(
                color = signCardBackground,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // weight 1 lets the status column take all the width the thumbnail column leaves.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f)
        ) {
            //签到
            Row(
                modifier = Modifier.padding(start = 12.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(5.dp)
                        .background(
                            color = if (signedIn) signedDotColor else unsignedDotColor,
                            shape = CircleShape
                        )
                )
                Text(
                    text = stringResource(id = if (signedIn) R.string.sign_in_ed else R.string.sign_in_un),
                    style = if (signedIn) signedTextStyle else unsignedTextStyle
                )
            }
            Row {
                //分界线
                Spacer(
                    modifier = Modifier
                        .padding(start = 15.dp, end = 6.dp)
                        .size(1.dp, 28.dp)
                        .background(color = dividerColor)
                )
                // sign_time is a format string filled with the check-in time; when not signed in,
                // the fixed sign_time_null text is used instead.
                val checkInText = if (signedIn) {
                    stringResource(id = R.string.sign_time, day.checkIn)
                } else {
                    stringResource(id = R.string.sign_time_null)
                }
                Text(text = checkInText, style = hintTextStyle)
            }
            //签退
            Row(
                modifier = Modifier.padding(start = 12.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(5.dp)
                        .background(
                            color = if (signedOut) signedDotColor else unsignedDotColor,
                            shape = CircleShape
                        )
                )
                Text(
                    text = stringResource(id = if (signedOut) R.string.sign_out_ed else R.string.sign_out_un),
                    style = if (signedOut) signedTextStyle else unsignedTextStyle
                )
            }
            // The same choice for check-out; this line has no divider beside it and is indented
            // 22dp instead.
            val checkOutText = if (signedOut) {
                stringResource(id = R.string.sign_time, day.checkOut)
            } else {
                stringResource(id = R.string.sign_time_null)
            }
            Text(
                text = checkOutText,
                modifier = Modifier.padding(start = 22.dp),
                style = hintTextStyle
            )
        }
        // Thumbnail column, sign-in photo first and sign-out photo under it, 10dp from the card's
        // end.
        Column(modifier = Modifier.padding(end = 10.dp)) {
            // Placeholders follow signed state, so a record with no time shows the gray image
            // while loading or after a failed load.
            val checkInPlaceholder = if (signedIn) R.drawable.ic_sign_img_def else R.drawable.ic_sign_img_def_gray
            val checkOutPlaceholder = if (signedOut) R.drawable.ic_sign_img_def else R.drawable.ic_sign_img_def_gray
            // The same drawable is used as placeholder and error image, so a missing or failed
            // photo looks the same as one still loading.
            AsyncImage(
                model = ImageRequest.Builder(mContext)
                    .data(day.checkInImg)
                    .placeholder(checkInPlaceholder)
                    .error(checkInPlaceholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(42.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .noRippleClick {
                        // An empty URL makes the tap do nothing, so toPreviewPhoto never receives
                        // an empty string.
                        if (day.checkInImg.isEmpty()) return@noRippleClick
                        toPreviewPhoto(day.checkInImg)
                    },
                contentScale = ContentScale.Crop
            )
            AsyncImage(
                model = ImageRequest.Builder(mContext)
                    .data(day.checkOutImg)
                    .placeholder(checkOutPlaceholder)
                    .error(checkOutPlaceholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(42.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .noRippleClick {
                        // Same empty-URL guard for the check-out photo.
                        if (day.checkOutImg.isEmpty()) return@noRippleClick
                        toPreviewPhoto(day.checkOutImg)
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Child header: a full-width background picture with the avatar, name, class tag and age laid over
 * it, both centred in one Box.
 */
@Composable
public fun IndexChildrenInfo(baby: Student2){
    Box(
        Modifier
            .padding(top = 10.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
        // Height is width / 2.8625953; on a 360dp-wide screen that is about 125.8dp.
        Image(painter = painterResource(id = R.mipmap.bg_children_info), contentDescription = null,
            Modifier
                .fillMaxWidth()
                .aspectRatio(2.8625953f))
        // The overlay row is 328dp wide after 16dp side padding, so its height is 328 / 2.9067798
        // ≈ 112.8dp, with 26dp more start padding inside. head is named at its own position, so
        // the unnamed arguments after it bind to name, className and age in that order.
        ChildrenInfo(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(2.9067798f)
                .padding(start = 26.dp), head = baby.photoPath, baby.stuName, baby.className, baby.age2)
    }


}



/**
 * Section header 45dp high. The icon is drawn only when showIcon is true, but the title keeps its
 * 20dp start either way. The right-hand link appears only for a non-empty rightName.
 */
@Composable
public fun IndexGroupTitle(showIcon: Boolean = true, title: String, rightName: String, onClickRight: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(contentAlignment = Alignment.CenterStart) {
            if (showIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_index_group_title), contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(4.dp, 8.dp))
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 20.dp),
                style = groupTitleTextStyle)
        }
        if (rightName.isNotEmpty()) {
            // The tap modifier comes before padding, so the 16dp on each side is part of the tap
            // area; align(CenterEnd) pins the link to the right edge.
            Text(
                text = rightName,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .wrapContentSize()
                    .noRippleClick { onClickRight() }
                    .padding(horizontal = 16.dp),
                style = hintTextStyle)
        }
    }
}

/**
 * Menu entry: a 34dp icon over a one-line name that ends with an ellipsis when too long; the whole
 * column is the tap target.
 */
@Composable
public fun IndexMenuChildPageItem(item: MenuBean, onClick: () -> Unit) {
    val mContext = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.noRippleClick {
            onClick()
        }
    ) {
        // error_icon is both placeholder and error image, so an entry with no loadable photo still
        // shows an icon of the same size.
        AsyncImage(
            model = ImageRequest.Builder(mContext)
                .data(item.photoUrl)
                .placeholder(R.drawable.error_icon)
                .error(R.drawable.error_icon)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 6.dp)
                .size(34.dp))

        Text(
            text = item.name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyTextStyle
        )
    }
}


/**
 * One banner page: the picture cropped to fill the page with 10dp corners; a tap passes back the
 * same banner object.
 */
@Composable
public fun BannerItem(banner: ParentIndexBanner, onClick: (ParentIndexBanner) -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(banner.picture)
                .placeholder(R.drawable.error_icon)
                .error(R.drawable.error_icon)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(10.dp))
                .noRippleClick {
                    onClick(banner)
                },
            contentScale = ContentScale.Crop
        )
    }
}


/**
 * Avatar and text block in one row; the caller's modifier decides its size, as IndexChildrenInfo
 * does with its aspect ratio.
 */
@Composable
public fun ChildrenInfo(
    modifier: Modifier = Modifier,
    head: String,
    name: String,
    className: String,
    age: String,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is clipped to a circle with a 1dp white ring; name doubles as its content
        // description, and default_head_icon shows while loading or on failure.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(head)
                .placeholder(R.drawable.default_head_icon)
                .error(R.drawable.default_head_icon)
                .build(),
            contentDescription = name,
            modifier = Modifier
                .padding(end = 15.dp)
                .size(60.dp)
                .clip(CircleShape)
                .border(width = 1.dp, Color.White, CircleShape),
            contentScale = ContentScale.Crop
        )
        // fillMaxWidth takes the width left after the 60dp avatar and its 15dp gap; a long name is
        // cut to one line with an ellipsis.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            //名字
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = childNameTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
            //班级和年龄
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An empty className hides the tag entirely, and the age text then starts at the
                // row's start.
                if (className.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .wrapContentWidth()
                            .height(18.dp)
                            .background(color = classTagBackground, shape = RoundedCornerShape(23.dp))
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = className, style = smallTextStyle)
                    }
                }
                Text(text = age, style = bodyTextStyle)
            }
        }
    }
}
