/*
 * Shows the news list and connects its actions to the AppNavigator.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.index.work.NewsListScreen

class WorkDetailRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        // Both callbacks are lambdas that forward their single argument to the navigator: news
        // clicks go to onNewAfficheClick and searches go to openNoticeSearch.
        NewsListScreen(back = context.popIfLoggedIn, toNews = { context.onNewAfficheClick(it) },
            toSearchNews = { context.openNoticeSearch(it) })
    }
}
