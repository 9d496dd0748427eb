/*
 * Connects the teacher main screen to app navigation. TeacherMainScreen reports intent as typed
 * actions from three areas: workbench actions as HomeAction, contacts as LinkmanNavEvent and the
 * user page as UserNavEvent. The route translates each action into an AppNavigator call and
 * forwards any payload the action carries. The route keeps no state of its own; everything it
 * needs arrives through the constructor.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.teacher.ui.main.index.work.HomeAction
import com.dalderen.teacher.ui.main.linkman.LinkmanNavEvent
import com.dalderen.teacher.ui.main.main.TeacherMainScreen
import com.dalderen.teacher.ui.main.user.UserNavEvent

/**
 * Teacher main screen destination. Its home, contacts and user events each map to one navigator
 * call. The dialog fragment is shared with the screen (MainContent hosts its dialogs).
 */
class MainScreenRoute(
    private val appNavigator: AppNavigator,
    private val dialogFragment: BaseDialogFragment
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        // toLook, toAddPhotoVideo, toAddDynamic and toAddNote are navigator function values handed
        // over directly. toSetPassword, the last argument, calls onLoginCodeVerify with the
        // "set_password" tag and empty phone and code.
        TeacherMainScreen(
            sharedVM = dialogFragment,
            toLook = appNavigator.onOpenAutonomousGame,
            toAddPhotoVideo = appNavigator.onAddPhotoVideo,
            toAddDynamic = appNavigator.onOpenTeacherAddDynamic,
            toAddNote = appNavigator.onOpenAddAlveLor,
            onWorkbenchAction = { action ->
                when (action) {
                    // Object cases only name a target, while ShowBacklog, ShowNews, OpenUrl and
                    // ShowBanner carry data that is forwarded as-is. OpenUrl passes both url and
                    // title to onOpenWebTitle.
                    HomeAction.ToBacklog -> appNavigator.onOpenTeacherBacklog()
                    is HomeAction.ShowBacklog -> appNavigator.onBackLogClick(action.backlogBean)
                    HomeAction.ToLookList -> appNavigator.onOpenTeacherLook()
                    HomeAction.ToMenuList -> appNavigator.onOpenTeacherMenu()
                    HomeAction.ToMsg -> appNavigator.onOpenTeacherMessage()
                    is HomeAction.ShowNews -> appNavigator.onNewAfficheClick(action.news)
                    HomeAction.ToNotice -> appNavigator.onOpenTeacherNews()
                    // The workbench scan goes to onOpenQrScan, a different navigator entry from
                    // the onOpenParentQrScan used by CardDetailRoute.
                    HomeAction.ToScan -> appNavigator.onOpenQrScan()
                    is HomeAction.OpenUrl -> appNavigator.onOpenWebTitle(action.url, action.title)
                    is HomeAction.ShowBanner -> appNavigator.onViewpagerBannerClick(action.banner)
                    HomeAction.ToResource -> appNavigator.onOpenTeacherResource()
                }
            },
            onLinkmanAction = { action ->
                when (action) {
                    is LinkmanNavEvent.OpenUrl -> {
                        // Contacts OpenUrl goes through webViewLauncher directly with an empty
                        // second argument and fixed boolean flags. OpenLink below goes through
                        // onOpenWebUrl instead, so the two URL events take different paths.
                        appNavigator.webViewLauncher.launch(
                            action.url,
                            "",
                            true,
                            true,
                            true,
                            true,
                            false
                        )
                    }

                    LinkmanNavEvent.ToInvite -> {
                        appNavigator.onOpenTeacherInvite()

                    }

                    LinkmanNavEvent.ToChatManager -> {
                        appNavigator.onOpenGroupManage()
                    }

                    is LinkmanNavEvent.OpenLink -> {
                        appNavigator.onOpenWebUrl(action.url)
                    }

                    is LinkmanNavEvent.ToStudentInfo -> {
                        // Only the student id from the event reaches the navigator.
                        appNavigator.onOpenStudentRoute(action.stuId)
                    }

                    LinkmanNavEvent.ToContactsSearch -> {
                        // Contacts search is reached by passing false to onContactsSearchToggle.
                        // The student search below has its own navigator method.
                        appNavigator.onContactsSearchToggle(false)
                    }

                    LinkmanNavEvent.ToContactsSearchStudent -> {
                        appNavigator.onOpenTeacherContactsSearchStudent()
                    }
                }
            },
            onUserAction = { action ->
                when (action) {
                    // Every user-page case is matched as an object with no payload, so each maps
                    // to a navigator call without arguments.
                    UserNavEvent.ToUserInfo -> appNavigator.onOpenTeacherUserInfo()
                    UserNavEvent.ToEditUserInfo -> appNavigator.onOpenUserMassage()
                    UserNavEvent.ToPrincipalEmail -> appNavigator.onOpenTeacherEmail()
                    UserNavEvent.ToOrder -> appNavigator.onOpenMallOrders()
                    UserNavEvent.ToSetting -> appNavigator.onOpenSetting()
                    UserNavEvent.ToHelp -> appNavigator.onOpenHelp()
                    UserNavEvent.ToCardList -> appNavigator.onOpenParentCardList()
                    UserNavEvent.ToDynamic -> appNavigator.onOpenBoolRoute()
                }
            },
            toSetPassword = { appNavigator.onLoginCodeVerify("set_password", "", "") }
        )
    }
}
