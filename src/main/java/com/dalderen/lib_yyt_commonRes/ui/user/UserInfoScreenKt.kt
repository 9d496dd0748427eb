/*
 * Builds a Compose screen of grouped user-info menu rows. Each row either calls onAction with a
 * UserInfoTarget or, when its review flag in the view model's UI state is set, shows a long toast
 * instead. UserInfoScreen observes the host lifecycle so viewModel.loadApproveStatus() runs on
 * each resume, and it collects uiState so review tags and click guards recompose when the status
 * changes. UserInfoGroup supplies the white rounded card layout. UserInfoMenuItem draws one row
 * with a title, an optional review tag and an arrow.
 */
package com.dalderen.lib_yyt_commonRes.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.debouncedClickable
import systembar.SystemBarAppearance
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun UserInfoGroup(
    content: @Composable ColumnScope.() -> Unit
) {
    // The first padding sits outside the background, giving a 16dp margin around the card, and the
    // second insets the content. The end inset is 0 because each UserInfoMenuItem adds its own
    // 16dp end padding.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Children run in this ColumnScope, so spacedBy puts 16dp between every child, separators
        // included.
        content()
    }
}


@Composable
fun UserInfoMenuItem(
    title: String,
    showReview: Boolean,
    onClick: () -> Unit
) {

    // Padding comes before the click modifier, so the 16dp end strip lies outside the clickable
    // area.
    Row(
        modifier = Modifier
            .padding(end = 16.dp)
            .debouncedClickable { onClick.invoke() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all leftover width, which pushes the tag and arrow to the
        // right edge and keeps them visible when a title is long.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTextStyles.menuItem()
        )

        // The review tag is added only when the flag is true, and it sits between the title and
        // the arrow.
        if (showReview) {
            Text(
                text = stringResource(R.string.in_review),
                style = AppTextStyles.reviewTag()
            )
        }

        // The arrow is decorative, so a null contentDescription keeps accessibility services from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_gray_bbb_14),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(14.dp)
        )
    }
}

/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so recomposition reuses
 * the same instance.
 */
@Composable
fun UserInfoScreen(
    viewModel: UserInfoViewModel = viewModel(),
    back: () -> Unit,
    onAction: (UserInfoTarget) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // 生命周期监听
    DisposableEffect(lifecycleOwner) {
        // A newly added lifecycle observer receives the events up to the current state. So if the
        // owner is already resumed, ON_RESUME arrives at once, and the status loads both on first
        // display and on every return to this screen.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.loadApproveStatus()
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a stale observer from calling into the view
        // model. If lifecycleOwner changes, the keyed effect disposes and registers again on the
        // new owner.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    SystemBarAppearance(true)

    // Collection pauses while the lifecycle is below STARTED, and the resume reload then refreshes
    // the values.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // 页面主容器
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部返回栏
        TitleBarWithBack(
            title = stringResource(R.string.user_info),
            back = back
        )

        // 可滚动内容区
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {

            // 基础资料
            UserInfoGroup {
                // The base row never shows a review tag and always navigates.
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_base),
                    showReview = false,
                    onClick = { onAction(UserInfoTarget.ToBase) }
                )
                // The separator is a child of the spaced column, so it gets 16dp above and below.
                LineHorizontal()
                // The click lambda reads the delegated uiState when it is invoked, so it sees the
                // latest flag. If isInReviewOfCulture is true, a tap shows the tip and
                // onAction(ToCulture) is never called.
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_culture),
                    showReview = uiState.isInReviewOfCulture,
                    onClick = {
                        if (uiState.isInReviewOfCulture) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToCulture)
                        }
                    }
                )
            }

            // 在职信息
            UserInfoGroup {
                // Every guarded row in this and the next group follows the same rule, where a true
                // review flag means a toast instead of navigation.
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_job),
                    showReview = uiState.isInReviewOfJob,
                    onClick = {
                        if (uiState.isInReviewOfJob) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToJob)
                        }
                    }
                )
                LineHorizontal()
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_teach),
                    showReview = uiState.isInReviewOfTeach,
                    onClick = {
                        if (uiState.isInReviewOfTeach) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToTeach)
                        }
                    }
                )
                LineHorizontal()
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_work),
                    showReview = uiState.isInReviewOfWork,
                    onClick = {
                        if (uiState.isInReviewOfWork) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToWork)
                        }
                    }
                )
            }

            // 家庭信息
            UserInfoGroup {
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_family),
                    showReview = uiState.isInReviewOfFamily,
                    onClick = {
                        if (uiState.isInReviewOfFamily) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToFamily)
                        }
                    }
                )
                LineHorizontal()
                UserInfoMenuItem(
                    title = stringResource(R.string.teacher_user_info_other),
                    showReview = uiState.isInReviewOfOther,
                    onClick = {
                        if (uiState.isInReviewOfOther) {
                            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_in_review))
                        } else {
                            onAction(UserInfoTarget.ToOther)
                        }
                    }
                )
            }

            // The groups pad only their top, so this spacer keeps a 16dp gap below the last card
            // when the content is scrolled to the end.
            Spacer(Modifier.height(16.dp))
        }
    }
}
