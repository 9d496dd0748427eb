/*
 * Shows a paged list of medicine records with a filter drawer that slides in from the right, a
 * date picker dialog, and a floating button for adding a record. The paging flow and UI state both
 * come from MedicineViewModel, and the collected paging items are handed back to it once on entry.
 * Drawer buttons call the view model's filter methods directly. Item clicks and the add button
 * leave the screen only as MedicineIntent values through onAction. Right-side placement comes from
 * wrapping the drawer in RTL layout direction, while every piece of visible content is switched
 * back to LTR.
 */
package com.dalderen.family.ui.medicine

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.MedicineListDataInfo
import com.dalderen.lib_yyt_commonRes.ui.common.DateDialog
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.StatusMark
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackIcon
import com.dalderen.lib_yyt_commonRes.ui.common.buttonResetOk
import com.dalderen.lib_yyt_commonRes.ui.common.drawerStatusBtn
import com.braveren.base.util.clickModifier
import effect.InterceptBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 我的用药列表页面
 */
@Composable
fun MedicineListScreen(
    viewModel: MedicineViewModel = viewModel(),
    back: () -> Unit,
    onAction: (MedicineIntent) -> Unit,
) {
    // Collected first so the same LazyPagingItems instance can be both rendered by RefreshListView
    // and passed to the view model below.
    val pagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the hand-off runs once when the screen enters composition and not on every
    // recomposition; onDispose clears nothing.
    DisposableEffect(Unit) {
        viewModel.setPagingItems(pagingItems)
        onDispose {}
    }

    InterceptBack(true)
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // In RTL, ModalNavigationDrawer treats the right edge as its start, so the drawer opens
        // from the right; the nested providers restore LTR so text and rows inside are not
        // mirrored.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            ModalNavigationDrawer(
                drawerContent = {
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr,
                    ) {
                        // Enabled only while the drawer is open, so back first closes the drawer;
                        // with it closed, back falls through to the screen's other handlers.
                        BackHandler(enabled = drawerState.isOpen) {
                            toggleDrawer(
                                scope,
                                drawerState,
                            )
                        }
                        // Status and time bounds are read from uiState each recomposition; the
                        // drawer keeps no state of its own.
                        MedicineListDrawerContent(
                            medicineStatus = uiState.status,
                            startTime = uiState.startTime,
                            endTime = uiState.endTime,
                            onChangeStatus = viewModel::updateStatus,
                            showChooseDateDialog = viewModel::showDateDialog,
                            onReset = {
                                toggleDrawer(
                                    scope,
                                    drawerState,
                                )
                                viewModel.resetFilters()
                            },
                            onOk = {
                                toggleDrawer(
                                    scope,
                                    drawerState,
                                )
                                viewModel.saveFilters()
                            },
                        )
                    }
                },
                drawerState = drawerState,
                gesturesEnabled = drawerState.isOpen,
            ) {
                // Restores LTR for the main content, which would otherwise inherit the RTL set for
                // the drawer.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(ColorPalette.Swatch96),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            TitleBarBackIcon(
                                name = stringResource(id = R.string.title_medicine),
                                icon = R.drawable.ic_filter,
                                onBackClick = back,
                                onEndIconClick = { toggleDrawer(scope, drawerState) },
                            )
                            // Items are keyed by id, so rows keep their identity when pages
                            // refresh or reorder; the index argument is ignored.
                            RefreshListView(
                                modifier = Modifier.fillMaxSize(),
                                items = pagingItems,
                                itemKey = {
                                    it.id
                                },
                            ) { _, item ->
                                MedicineListItem(item) {
                                    onAction(MedicineIntent.ShowMedicineInfo(item))
                                }
                            }
                        }

                        // Drawn after the Column inside the Box, so it sits on top of the list,
                        // pinned 16dp from the right and 130dp from the bottom.
                        Image(
                            painter = painterResource(id = R.drawable.ic_new_create_blue),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(
                                    end = 16.dp,
                                    bottom = 130.dp,
                                )
                                .size(size = 56.dp)
                                .clickModifier {
                                    onAction(MedicineIntent.ToNewMedicine)
                                },
                        )
                    }
                }
            }
        }
        // The dialog lives outside the drawer's layout-direction providers, so it renders in the
        // Surface's default direction and covers the whole screen.
        if (uiState.showChooseDateDialog) {
            DateDialog(
                selectedDate = viewModel.selectedDate,
                onDismiss = { viewModel.hideDateDialog() },
                onSelected = viewModel::onDateSelected,
            )
        }
    }
}

/**
 * open() and close() are suspending animations, so they must run in a coroutine. The launch
 * returns at once, which means callers such as onReset reach their view model call before the
 * animation finishes. isOpen is read when the coroutine starts, so two quick calls can both see
 * the same state.
 */
private fun toggleDrawer(scope: CoroutineScope, drawerState: DrawerState) {
    scope.launch {
        if (drawerState.isOpen) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
}

/**
 * DrawerContent
 */
@Composable
fun MedicineListDrawerContent(
    medicineStatus: String,
    startTime: String,
    endTime: String,
    onChangeStatus: (String) -> Unit,
    showChooseDateDialog: (Boolean) -> Unit,
    onReset: () -> Unit,
    onOk: () -> Unit,
) {
    // Fixed 260dp width with square corners and a white background. In RTL it is anchored to the
    // right edge.
    ModalDrawerSheet(
        modifier = Modifier.width(width = 260.dp),
        drawerShape = RectangleShape,
        drawerContainerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.medicine_status),
                style = AppTextStyles.labelStyle(),
            )
            // SpaceBetween spreads the first three status buttons across the row. The fourth sits
            // alone below it, after a 6dp gap.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Each button is checked when medicineStatus equals the exact string that button
                // sends. For any of these four values exactly one button shows as checked; for any
                // other value none does.
                drawerStatusBtn(
                    title = stringResource(id = R.string.medicine_status_all),
                    isChecked = medicineStatus == "",
                ) {
                    onChangeStatus("")
                }
                drawerStatusBtn(
                    title = stringResource(id = R.string.medicine_status_1),
                    isChecked = medicineStatus == "1",
                ) {
                    onChangeStatus("1")
                }

                drawerStatusBtn(
                    title = stringResource(id = R.string.medicine_status_0),
                    isChecked = medicineStatus == "0",
                ) {
                    onChangeStatus("0")
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            drawerStatusBtn(
                title = stringResource(id = R.string.medicine_status_2),
                isChecked = medicineStatus == "2",
            ) {
                onChangeStatus("2")
            }
            Text(
                text = stringResource(id = R.string.medicine_create_time),
                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTextStyles.labelStyle(),
            )
            // Both time buttons open the same dialog. The Boolean is true only from the start-time
            // button and false only from the end-time button, which tells showDateDialog which one
            // was tapped.
            MedicineTimeBtn(
                title = stringResource(id = R.string.start_time),
                tip = stringResource(id = R.string.tip_choose_start_time),
                value = startTime,
            ) { showChooseDateDialog(true) }
            Spacer(modifier = Modifier.height(6.dp))
            MedicineTimeBtn(
                title = stringResource(id = R.string.end_time),
                tip = stringResource(id = R.string.tip_choose_end_time),
                value = endTime,
            ) { showChooseDateDialog(false) }

            // Fixed 60dp gap above the reset and confirm buttons; the column does not scroll, so
            // this pushes the buttons down by a set amount rather than to the sheet's bottom.
            Spacer(modifier = Modifier.height(60.dp))
            buttonResetOk(
                onReset = onReset,
                onOk = onOk,
            )
        }
    }
}

/**
 * One tappable row showing a label, the chosen value, and a right-arrow icon. Weight 1 on the
 * label pushes the value and arrow to the end edge.
 */
@Composable
fun MedicineTimeBtn(
    title: String,
    tip: String,
    value: String,
    onClick: () -> Unit,
) {
    // Order matters: background is applied before horizontal padding, so the 5dp rounded fill
    // spans the full row while the text is inset 12dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(ColorPalette.Swatch65, RoundedCornerShape(5.dp))
            .padding(horizontal = 12.dp)
            .clickModifier { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1.0f),
            style = AppTextStyles.labelStyle(),
        )
        // An empty value shows the tip text instead, so an unset date reads as a prompt rather
        // than a blank. For example, value "" shows tip, and any non-empty value is shown as
        // given.
        Text(
            text = value.ifEmpty { tip },
            style = AppTextStyles.valueStyle(),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_gray999_12),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(12.dp),
        )
    }
}

/**
 * One list card with the drug name, a status badge taken from the item, and its formatted creation
 * date.
 */
@Composable
fun MedicineListItem(
    item: MedicineListDataInfo,
    onClick: () -> Unit,
) {
    // Padding comes before background, so each white card is inset 16dp on the left, right and
    // top. The gaps show the list's Swatch96 backdrop. With no bottom padding, consecutive cards
    // are 16dp apart.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(10.dp),
            )
            .clickModifier { onClick() },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Weight 1 lets a long drug name take all width left over by the status badge, keeping
            // the badge at the card's right edge.
            Text(
                text = item.drugName,
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp)
                    .weight(weight = 1.0f),
                style = AppTextStyles.titleStyle(),
            )
            StatusMark(
                name = item.getStatusName(),
                backgroundColor = item.getStatusColor(),
            )
        }

        // The creation date is substituted into a format string resource, so its surrounding text
        // and placement of the date come from the resource, not from this code.
        Text(
            text = stringResource(id = R.string.format_medicine_create_time, item.date),
            modifier = Modifier.padding(
                start = 30.dp,
                top = 12.dp,
                end = 30.dp,
                bottom = 20.dp,
            ),
            style = AppTextStyles.hintStyle(),
        )
    }
}
