/*
 * Data event naming a route plus two navigation flags.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

data class ToCompScreenEvent(
    val route: String,
    val singleTop: Boolean = true,
    val needStartActivity: Boolean = true
) {

    /**
     * Route-only calls resolve here, so singleTop is false, not the primary default true.
     */
    constructor(route: String) : this(route, false, true)

    constructor(route: String, needStartActivity: Boolean) : this(route, false, needStartActivity)
}
