/*
 * NavController helpers that navigate with launchSingleTop, so a route already on top is not
 * stacked twice.
 */
package com.dalderen.lib_yyt_commonRes.utils

import androidx.navigation.NavController

// 添加这个扩展来处理一些基础导航需求
/**
 * 普通导航
 */
fun NavController.navigateTo(route: String) =
    navigate(route) { launchSingleTop = true }

/**
 * 导航并清除回退栈 (popUpTo)
 */
fun NavController.navigateToPopUp(route: String, popUpRoute: String) =
    navigate(route) {
        // Pops the entries above popUpRoute and keeps popUpRoute itself. An empty value skips
        // popping.
        if (popUpRoute.isNotEmpty()) popUpTo(popUpRoute)
        launchSingleTop = true
    }
