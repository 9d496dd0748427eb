package com.dalderen.app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import com.dalderen.lib_yyt_commonRes.ui.PreviewScreen
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.circle.AddDynamicScreen
import com.dalderen.lib_yyt_commonRes.ui.common.composableAnim

/**
 * navController is used both for the listener and for the NavHost, so callers must navigate with
 * this same controller. startDestination must exactly equal one of the route strings registered
 * below, including any placeholders.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    startDestination: String = "zxjy://login",
    actions: NavActions,
    sharedVM: BaseDialogFragment
) {
    // The listener only compares the new destination's route with the web route; the result is not used
    val destinationListener = remember {
        // remember keeps a single listener instance across recompositions, so the registration
        // below always passes the same object rather than a fresh lambda.
        NavController.OnDestinationChangedListener { _, destination, _ ->
            destination.route == "zxjy://web/{url}?title={title}&title_bar_enable={title_bar_enable}&back_enable={back_enable}&navigation_bar_enable={navigation_bar_enable}&key_back_enable={key_back_enable}&share_enable={share_enable}"
        }
    }
    navController.addOnDestinationChangedListener(destinationListener)
    // Host-level enter and exit transitions are None, so any per-screen animation comes from
    // composableAnim. In the web route, the five enable flags are parsed as booleans, while url
    // and title have no navArgument entry and arrive as strings.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // Web
        composableAnim(
            route = "zxjy://web/{url}?title={title}&title_bar_enable={title_bar_enable}&back_enable={back_enable}&navigation_bar_enable={navigation_bar_enable}&key_back_enable={key_back_enable}&share_enable={share_enable}",
            arguments = listOf(
                navArgument("title_bar_enable") { type = NavType.BoolType },
                navArgument("back_enable") { type = NavType.BoolType },
                navArgument("navigation_bar_enable") { type = NavType.BoolType },
                navArgument("key_back_enable") { type = NavType.BoolType },
                navArgument("share_enable") { type = NavType.BoolType }
            )
        ) { with(WebScreenAnim(actions)) { Content(it) } }

        // Login & Sign (共有)
        composableAnim(route = "zxjy://login") {
            // MainScreenRoute takes sharedVM as its second argument, while this screen and
            // FamilyMainRoute take it first.
            with(VoiceLoginScreenAnim(sharedVM, actions)) { Content(it) }
        }
        // id has no navArgument entry, so it is delivered as a string.
        composableAnim(route = "zxjy://bind_account/{id}") {
            with(VoiceBindScreenAnim(actions)) { Content(it) }
        }
        composableAnim(
            route = "zxjy://preview?url={url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) {
            // Only the back callback is passed here; this lambda does not forward the url argument
            // declared above.
            PreviewScreen(back = actions.popIfLoggedIn)
        }
        composableAnim(route = "zxjy://teacher_student_info?id={id}") {
            // Here the screen object is invoked as a function with the composableAnim lambda's
            // receiver and its argument, instead of the with(...) { Content(it) } form that most
            // routes use.
            LinkmanInfoRoute(actions)(this, it)
        }
        composableAnim(
            route = "zxjy://class_circle?show_back={show_back}",
            arguments = listOf(navArgument("show_back") { type = NavType.BoolType })
        ) {
            // show_back is parsed as a boolean.
            CircleEventRoute(actions)(this, it)
        }
        composableAnim(
            route = "zxjy://user_dynamic/{id}?user_name={user_name}&show_back={show_back}",
            arguments = listOf(navArgument("show_back") { type = NavType.BoolType })
        ) {
            // id and user_name are undeclared and come as strings; only show_back is typed, as a
            // boolean.
            CircleJoinRoute(actions)(this, it)
        }
        composableAnim(route = "zxjy://teacher_experience_list") {
            ExperienceRoute(actions)(this, it)
        }
        composableAnim(route = "zxjy://setting") {
            with(SettingsRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://update_password/{type}?phone={phone}&code={code}") {
            // type is a required path segment, and phone and code are query parameters; all three
            // are undeclared and read as strings.
            with(ForgetPasswordRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://forget_password_code") {
            with(ForgetPasswordSubmitRoute(actions)) { Content(it) }
        }

        composableAnim(route = "zxjy://voice_code/{phone}/{callback}") {
            // phone and callback are both path segments, so a navigate string must supply both to
            // match this route.
            with(HelpRoute(actions)) { Content(it) }
        }

        composableAnim(route = "zxjy://bind_list_route") {
            with(AboutRoute(actions)) { Content(it) }
        }

        // Teacher
        composableAnim(route = "zxjy://teacher_main") {
            with(MainScreenRoute(actions, sharedVM)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_invite") {
            with(LinkmanRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_email") {
            with(PickerRoute(actions)) { Content(it) }
        }
        composableAnim(route = "teacher_note/{key_tab_def_index}") {
            with(NoteRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_backlog") {
            with(BacklogRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_look") {
            with(WorkTabRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_news") {
            with(WorkDetailRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_message") {
            with(MessageRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_resource") {
            with(ResourceScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_menu") {
            with(MenuScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_parent_app") {
            with(ParentFunctionScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_contacts_search") {
            with(VideoListScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_contacts_search_student") {
            with(StudentPickScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_school_recipe") {
            with(RecipeScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_school_video") {
            with(VideoPlayerScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_school_video_play?title={title}&url={url}") {
            with(VideoScreenAnim(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://teacher_add_dynamic") {
           // AddDynamicScreen is called directly with three callbacks. For photo previews, the
           // lambda forwards only the path of the chosen item to onPreviewImage.
           AddDynamicScreen(back = actions.popIfLoggedIn, toChooseClass = actions.openClassRoute, toPreviewPhoto = { actions.onPreviewImage(it.path) })
        }
        // id is an undeclared query argument, so it arrives as a string.
        composableAnim(route = "zxjy://teacher_choose_class?id={id}") {
            CircleRoute(actions)(this, it)
        }
        composableAnim(route = "zxjy://teacher_user_info") {
            UserSettingsRoute(actions)(this, it)
        }

        // Parent
        composableAnim(route = "zxjy://parent_main") {
            FamilyMainRoute(sharedVM, actions)(this, it)
        }
        composableAnim(route = "zxjy://parent_message") {
            MessageListRoute(actions)(this, it)
        }
        composableAnim(route = "zxjy://parent_contacts_search") {
            with(AccountInfoRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_invite_family") {
            with(InviteRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_card_list") {
            with(CardImageRoute(actions)) { Content(it) }
        }

        composableAnim(route = "zxjy://parent_add_card") {
            with(CardDetailRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_qr_scan") {
            // Navigation matches only the route string, and the screen shown for it is fixed by
            // this mapping alone, so find a screen by its route line here.
            with(FeedbackRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_attendance") {
            with(AttendanceRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_check") {
            with(CheckRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_school_recipe") {
            with(RecipeRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_email") {
            with(CommonListRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_bus_list") {
            with(BusRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_bus_history_list") {
            with(BusDetailRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_medicine_list") {
            with(MedicineRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_bill_list") {
            with(BillRoute(actions)) { Content(it) }
        }
        composableAnim(route = "zxjy://parent_add_dynamic") {
            // New destinations go inside this NavHost builder block, and each needs a route string
            // of its own so that a navigate call resolves to a single screen.
            with(CircleScreenAnim(actions)) { Content(it) }
        }
    }
}
