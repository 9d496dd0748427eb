/*
 * Registers navigation destinations with default horizontal slide animations and supplies the four
 * slide helpers those defaults use. composableAnim passes every argument unchanged to Navigation
 * Compose's composable builder, so a caller can replace any transition or pass null. By default,
 * forward navigation moves both the entering and the leaving screen toward Start, and popping
 * moves both toward End. Each helper slides content within its AnimatedContent container over a
 * 400 ms tween.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.composableAnim(
  route: String,
  arguments: List<NamedNavArgument> = emptyList(),
  deepLinks: List<NavDeepLink> = emptyList(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = {
    slideInFromEnd()
  },
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = {
    slideOutToEnd()
  },
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = {
    slideInFromStart()
  },
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = {
    slideOutToStart()
  },
  content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
  // Only the defaults differ from a plain composable call; route, arguments, deep links and
  // content are forwarded as given.
  composable(
    route = route,
    arguments = arguments,
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
    content = content
  )
}

/**
 * Moves incoming content toward Start, so it appears from the end edge, for example from the right
 * in a left-to-right layout.
 */
fun AnimatedContentTransitionScope<*>.slideInFromEnd(): EnterTransition {
  return slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(400))
}

/**
 * Moves outgoing content toward Start, the same direction as slideInFromEnd, so both screens
 * travel together on a forward push.
 */
fun AnimatedContentTransitionScope<*>.slideOutToEnd(): ExitTransition {
  return slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(400))
}

/**
 * Used for pop enter, it reverses the push by moving content toward End.
 */
fun AnimatedContentTransitionScope<*>.slideInFromStart(): EnterTransition {
  return slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(400))
}

fun AnimatedContentTransitionScope<*>.slideOutToStart(): ExitTransition {
  return slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(400))
}
