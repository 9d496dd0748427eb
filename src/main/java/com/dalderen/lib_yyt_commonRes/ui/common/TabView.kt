/*
 * Draws a row of tab titles over an indicator and a thin divider, all driven by a PagerState. The
 * pager's current page picks the highlighted title, and TabIndicator receives the same state to
 * place its bar. A click only reports the tapped index through the callback, so moving the pager
 * is up to the caller. The TabBar overloads and TabView rename their parameters and forward to the
 * main TabBar.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.braveren.base.util.click
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * The titles set how many items the row has, while pageCount sets the indicator sizes, so the two
 * lists are expected to be the same length.
 */
@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    pagerState: PagerState,
    selected: Boolean = false,
    onSwitchTab: (Int) -> Unit,
) {
    val windowsMetrics = LocalContext.current.resources.displayMetrics
    val screenWidth = windowsMetrics.widthPixels
    val screenWidthDp = LocalDensity.current.run { screenWidth.toDp() }
    val tabCount = pagerState.pageCount
    // Worked example: on a 360dp screen with 3 pages this is 48, so tabItemWidth is (360 - 48) / 3
    // / 2 = 52 and indicatorWidth is 104.
    val tabPaddingWidthDp = 16 * tabCount
    // Half of each page's share of the screen width after 16dp per page is taken off
    val tabItemWidth = remember { (screenWidthDp.value - tabPaddingWidthDp) / tabCount / 2 }
    // remember has no keys here, so both widths keep the values from the first composition of this
    // call.
    val indicatorWidth = remember { tabItemWidth * 2 }

    // The highlight follows the pager's current page, not the last click, so it only moves once
    // the caller scrolls the pager.
    val selectedTabIndex = pagerState.currentPage

    val indicatorHeightDp = 16.dp

    Column(modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            tabTitles.forEachIndexed { index, title ->
                TabBarItem(
                    modifier = Modifier.weight(1f),
                    text = title,
                    selected = selectedTabIndex == index,
                    selStyle = if (selected) AppTextStyles.selectedTabTextStyle() else AppTextStyles.unselectedTabTextStyle(),
                ) {
                    onSwitchTab.invoke(index)
                }
            }
        }

        // The same selected flag also sets the indicator colour, so the text and the bar switch
        // together.
        val indicatorColor = if (selected) ColorPalette.Swatch27 else ColorPalette.Swatch98
        val cornerRadius = 3.dp
        val itemWidth = indicatorWidth.dp
        // With half a share of padding on each side, the indicator area starts at the centre of
        // the first page's share.
        TabIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(horizontal = tabItemWidth.dp)
                .fillMaxWidth(),
            indicatorColor = indicatorColor,
            backgroundColor = Color.Gray,
            indicatorHeight = indicatorHeightDp,
            cornerRadius = cornerRadius,
            indicatorWidth = itemWidth,
        )
        // A 0.5dp divider is drawn under the indicator across the full width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ColorPalette.Swatch78)
        )
    }
}

@Composable
fun TabBarItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    selStyle: TextStyle,
    onClick: () -> Unit,
) {
    // Every unselected item uses the default style, whatever selStyle holds.
    val itemStyle = if (selected) {
        selStyle
    } else {
        AppTextStyles.defaultItemTextStyle()
    }
    // The click handler sits on the weighted Box, so the whole share of the row responds, not just
    // the text.
    Box(
        modifier = modifier.click { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = 10.dp,
                bottom = 5.dp
            ),
            style = itemStyle,
        )
    }
}

// The forms in which screens call the tab bar.

@Composable
fun TabBar(modifier: Modifier = Modifier, titles: List<String>, pagerState: PagerState, onTabSelected: (Int) -> Unit) =
    TabBar(modifier, tabTitles = titles, pagerState = pagerState, onSwitchTab = onTabSelected)

/**
 * Only this overload and TabView pass the selected flag on; the other overloads leave it false.
 */
@Composable
fun TabBar(modifier: Modifier = Modifier, tabs: List<String>, pagerState: PagerState, onTabSelected: (Int) -> Unit, selected: Boolean = false) =
    TabBar(modifier, tabTitles = tabs, pagerState = pagerState, selected = selected, onSwitchTab = onTabSelected)

/**
 * Leaves the modifier at its default.
 */
@Composable
fun TabBar(tabs: List<String>, pagerState: PagerState, onTabClick: (Int) -> Unit) =
    TabBar(tabTitles = tabs, pagerState = pagerState, onSwitchTab = onTabClick)

/**
 * Every parameter is required here, including the modifier and the selected flag.
 */
@Composable
fun TabView(modifier: Modifier, titles: List<String>, pagerState: PagerState, selected: Boolean, onSwitchTab: (Int) -> Unit) =
    TabBar(modifier, tabTitles = titles, pagerState = pagerState, selected = selected, onSwitchTab = onSwitchTab)
