/*
 * Hosts the parent main screen and turns the events it emits into AppNavigator calls. Four
 * companion handlers cover the index page's side effects, the main shell's UiEvent, the user
 * page's UserNavEvent and class-circle DynamicAction, and a fifth opens the set-password flow.
 * invoke binds each one to this route's navigator as a screen callback. The shared
 * BaseDialogFragment is handed to the screen and released in the same composition.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.dalderen.family.ui.index.IndexSideEffect
import com.dalderen.family.ui.main.ParentMainScreen
import com.dalderen.family.ui.main.UiEvent
import com.dalderen.family.ui.user.UserNavEvent
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction

class FamilyMainRoute(
    private val baseDialog: BaseDialogFragment,
    private val appNavigator: AppNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    companion object {

        /**
         * Covers every IndexSideEffect with no else branch. Object cases open a page, data cases
         * forward their payload, and ShowChildrenManageDialog and ShowBabyDay do nothing.
         */
        fun handleIndexAction(
            appNavigator: AppNavigator,
            action: IndexSideEffect
        ): Unit {

            when (action) {
                IndexSideEffect.ToAlbum -> {
                    appNavigator.openParentAlbum.invoke()
                }

                is IndexSideEffect.ShowUrlList -> {
                    appNavigator.onPreviewUrlList.invoke(action.urlListJson)
                }

                IndexSideEffect.ToAttendance -> {
                    appNavigator.openParentAttendance.invoke()
                }

                is IndexSideEffect.ShowBanner -> {
                    appNavigator.onParentBannerClick.invoke(action.banner)
                }

                // The index's morning-check group ("more") opens the morning-check page.
                IndexSideEffect.ToCheck -> {
                    appNavigator.openParentCheck.invoke()
                }

                is IndexSideEffect.ShowMenu -> {
                    appNavigator.onMenuClick.invoke(action.menuBean)
                }

                IndexSideEffect.ToMessage -> {
                    appNavigator.openBabyMsg.invoke()
                }

                is IndexSideEffect.ShowUrl -> appNavigator.openWebTitle.invoke(action.url)

                // Opens the same child-details page as UserNavEvent.ToBabyInfo and
                // UiEvent.ToEditStuInfo.
                IndexSideEffect.ToBabyInfo -> appNavigator.openChildDetails.invoke()

                is IndexSideEffect.ShowAlbum -> {
                    // The album as the preview reads it (PreviewMediaData), as IndexViewModel.previewAlbum builds it.
                    val album = action.album.filterIsInstance<ParentIndexAlbumUi>().toMutableList()
                    // Entries that are not ParentIndexAlbumUi are dropped before building, and
                    // action.index is passed through unchanged rather than adjusted for them. The
                    // built PreviewMediaData is serialized with Gson, so it reaches
                    // onPreviewUrlList as a JSON string, through the same callback ShowUrlList
                    // uses.
                    appNavigator.onPreviewUrlList.invoke(Gson().toJson(PreviewMediaData.buildDataAlbum(album, action.index)))
                }

                // The screen opens its drawer for the children itself; no day page is named.
                IndexSideEffect.ShowChildrenManageDialog, is IndexSideEffect.ShowBabyDay -> {}
            }

            return Unit
        }

        /**
         * Calls openForgetPasswordCode with "set_password" as its first argument and empty strings
         * for the other two. Unlike the other handlers, it takes no event.
         */
        private fun openSetPassword(appNavigator: AppNavigator): Unit {
            appNavigator.openForgetPasswordCode.invoke("set_password", "", "")
            return Unit
        }

        /**
         * UiEvent.ToOrder opens openMallOrders, whereas the user page's ToOrder goes to
         * openOrderList. ToInvite maps to the same opener in both handlers.
         */
        fun handleMainAction(appNavigator: AppNavigator, event: UiEvent): Unit {
            when (event) {
                UiEvent.AddBaby -> appNavigator.openAddBaby.invoke()
                UiEvent.ToOrder -> appNavigator.openMallOrders.invoke()
                UiEvent.ToSearch -> appNavigator.openSearchBackLog.invoke()
                UiEvent.ToInvite -> appNavigator.openParentInviteFamily.invoke()
                UiEvent.ToEditStuInfo -> appNavigator.openChildDetails.invoke()
                is UiEvent.OrderSelected -> {
                    // Order ids arrive as strings. toIntOrNull returns null for text such as "A12"
                    // or for values past Int range such as "3000000000", and the let then skips
                    // navigation without any signal. "42" opens the detail for order 42.
                    val id = event.order.id.toIntOrNull()
                    id?.let(appNavigator.openOrderDetail::invoke)
                }

                is UiEvent.OpenUrl -> appNavigator.openWebTitle.invoke(event.url)
                // The screen switches the child itself; this never reaches the route.
                is UiEvent.StudentSelected -> {}
            }
            return Unit
        }

        /**
         * Covers every UserNavEvent. ToUserInfo hands the event's userInfo to openUserMassage, and
         * every other navigating branch opens a page with no arguments.
         */
        fun handleUserAction(
            appNavigator: AppNavigator,
            event: UserNavEvent
        ): Unit {
            when (event) {
                is UserNavEvent.ToUserInfo -> appNavigator.openUserMassage.invoke(event.userInfo)
                UserNavEvent.ToBabyInfo -> appNavigator.openChildDetails.invoke()
                UserNavEvent.ToCardList -> appNavigator.openParentCardList.invoke()
                UserNavEvent.ToInvite -> appNavigator.openParentInviteFamily.invoke()
                UserNavEvent.ToFace -> appNavigator.openFamilyFaceList.invoke()
                UserNavEvent.ToOrder -> appNavigator.openOrderList.invoke()
                UserNavEvent.ToSetting -> appNavigator.openSetting.invoke()
                // The screen clears the cache itself; this never reaches the route.
                UserNavEvent.ToCache -> {}

            }
            return Unit
        }

        /**
         * Maps DynamicAction exactly as CircleEventRoute.handleEvent does, but is public here.
         * Kinds other than the three listed fall to else and are dropped.
         */
        fun handleCircleEvent(
            appNavigator: AppNavigator,
            it: DynamicAction
        ): Unit {
            when (it) {
                is DynamicAction.ShowImages -> {
                    appNavigator.onPreviewUrlList.invoke(it.urlListJson)
                }

                is DynamicAction.ClickUser -> {
                    appNavigator.onContactsSearchToggle.invoke(it.userId, it.userName)
                }

                is DynamicAction.ToAddDynamic -> {
                    // As in CircleEventRoute, a parent's add-dynamic opens the parent editor.
                    appNavigator.openParentAddDynamic.invoke()
                }

                else -> {}
            }

            return Unit
        }
    }

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        // Each lambda closes over this route's navigator and hands the event to the matching
        // companion handler.
        ParentMainScreen(
            dialog = baseDialog,
            onIntentAction = { handleIndexAction(appNavigator, it) },
            onEvent = { handleMainAction(appNavigator, it) },
            userEvent = { handleUserAction(appNavigator, it) },
            onDynamicAction = { handleCircleEvent(appNavigator, it) },
            onOpenSetPassword = { openSetPassword(appNavigator) }
        )

        // Runs every time this route composes, after the screen content is emitted (as the login
        // route does with the same shared dialog).
        baseDialog.release()
    }
}
