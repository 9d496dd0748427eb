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
import com.dalderen.lib_yyt_commonRes.ui.SharedViewModel
import com.dalderen.lib_yyt_commonRes.ui.circle.addDynamicScreen
import com.dalderen.lib_yyt_commonRes.ui.common.composableAnim

/**
 * Each route is matched as a literal pattern, so callers must build routes with the same scheme,
 * path and query names registered here. Login is the start destination unless the caller passes
 * another route.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    startDestination: String = "zxjy://login",
    actions: NavActions,
    sharedVM: SharedViewModel
) {
    // The listener only compares the new destination's route with the web route; the result is not used
    val destinationListener = remember {
        // remember keeps one listener instance across recompositions instead of building a new
        // lambda each time.
        NavController.OnDestinationChangedListener { _, destination, _ ->
            destination.route == "zxjy://web/{url}?title={title}&title_bar_enable={title_bar_enable}&back_enable={back_enable}&navigation_bar_enable={navigation_bar_enable}&key_back_enable={key_back_enable}&share_enable={share_enable}"
        }
    }
    navController.addOnDestinationChangedListener(destinationListener)
    // With both transitions set to None at the host, a destination only animates if it supplies
    // its own transitions.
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
        ) { WebScreenAnim(actions = actions) }

        // Login & Sign (共有)
        composableAnim(route = "zxjy://login") {
            // The same sharedVM instance goes to the login screen and both main screens, so state
            // written during login is visible after switching to teacher or parent main.
            VoiceLoginScreenAnim(viewModel = sharedVM, actions = actions)
        }
        composableAnim(route = "zxjy://bind_account/{id}") {
            VoiceBindScreenAnim(actions = actions)
        }
        // The url query argument is a plain string. A value containing '&', '?' or '=' must be
        // URL-encoded, or it would be split into separate query parameters.
        composableAnim(
            route = "zxjy://preview?url={url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) {
            PreviewScreen(onBack = actions.getPopIfLoggedIn())
        }
        composableAnim(route = "zxjy://teacher_student_info?id={id}") {
            LinkmanInfoRoute(actions = actions)
        }
        // Declaring show_back as BoolType means it is parsed from "true"/"false" rather than
        // handed over as text.
        composableAnim(
            route = "zxjy://class_circle?show_back={show_back}",
            arguments = listOf(navArgument("show_back") { type = NavType.BoolType })
        ) {
            CircleEventRoute(actions = actions)
        }
        // Only show_back is typed. The id path segment and user_name stay strings, so the screen
        // must convert them itself.
        composableAnim(
            route = "zxjy://user_dynamic/{id}?user_name={user_name}&show_back={show_back}",
            arguments = listOf(navArgument("show_back") { type = NavType.BoolType })
        ) {
            CircleJoinRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_experience_list") {
            ExperienceRoute(actions = actions)
        }
        composableAnim(route = "zxjy://setting") {
            SettingsRoute(actions = actions)
        }
        // No arguments list is given, so type, phone and code all arrive as strings.
        composableAnim(route = "zxjy://update_password/{type}?phone={phone}&code={code}") {
            ForgetPasswordRoute(actions = actions)
        }
        composableAnim(route = "zxjy://forget_password_code") {
            ForgetPasswordSubmitRoute(actions = actions)
        }

        // Both phone and callback are path segments. A callback containing '/' must be encoded, or
        // the route will not match.
        composableAnim(route = "zxjy://voice_code/{phone}/{callback}") {
            HelpRoute(actions = actions)
        }

        composableAnim(route = "zxjy://bind_list_route") {
            AboutRoute(actions = actions)
        }

        // Teacher
        composableAnim(route = "zxjy://teacher_main") {
            MainScreenRoute(actions = actions, sharedVM = sharedVM)
        }
        composableAnim(route = "zxjy://teacher_invite") {
            LinkmanRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_email") {
            PickerRoute(actions = actions)
        }
        composableAnim(route = "teacher_note/{key_tab_def_index}") {
            NoteRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_backlog") {
            SqRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_look") {
            WorkTabRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_news") {
            WorkDetailRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_message") {
            MessageRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_resource") {
            ResourceScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_menu") {
            MenuScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_parent_app") {
            ParentFunctionScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_contacts_search") {
            VideoListScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_contacts_search_student") {
            StudentPickScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_school_recipe") {
            RecipeScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_school_video") {
            VideoPlayerScreenAnim(actions = actions)
        }
        // The title and url query values need URL-encoding for the same reason as the preview
        // route.
        composableAnim(route = "zxjy://teacher_school_video_play?title={title}&url={url}") {
            VideoScreenAnim(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_add_dynamic") {
           // This screen takes separate callbacks from actions instead of the actions object
           // itself.
           addDynamicScreen(onBack = actions.getPopIfLoggedIn(), onOpenClass = actions.getOpenClassRoute(), onPreviewUrl = actions.getOnPreviewUrlList())
        }
        composableAnim(route = "zxjy://teacher_choose_class?id={id}") {
            CircleRoute(actions = actions)
        }
        composableAnim(route = "zxjy://teacher_user_info") {
            UserSettingsRoute(actions = actions)
        }

        // Parent
        composableAnim(route = "zxjy://parent_main") {
            FamilyMainRoute(sharedVM = sharedVM, actions = actions)
        }
        composableAnim(route = "zxjy://parent_message") {
            MessageListRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_contacts_search") {
            AccountInfoRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_invite_family") {
            InviteRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_card_list") {
            CardImageRoute(actions = actions)
        }

        composableAnim(route = "zxjy://parent_add_card") {
            CardDetailRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_qr_scan") {
            FeedbackRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_attendance") {
            AttendanceRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_check") {
            CheckRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_school_recipe") {
            RecipeRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_email") {
            CommonListRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_bus_list") {
            BusRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_bus_history_list") {
            BusDetailRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_medicine_list") {
            MedicineRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_bill_list") {
            BillRoute(actions = actions)
        }
        composableAnim(route = "zxjy://parent_add_dynamic") {
            CircleScreenAnim(actions = actions)
        }
    }
}
