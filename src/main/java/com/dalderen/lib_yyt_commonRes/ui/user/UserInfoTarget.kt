/*
 * Defines a closed set of seven payload-free cases, so a `when` over UserInfoTarget needs no else
 * branch.
 */
package com.dalderen.lib_yyt_commonRes.ui.user

sealed class UserInfoTarget {
    data object ToBase : UserInfoTarget()
    data object ToJob : UserInfoTarget()
    data object ToTeach : UserInfoTarget()
    data object ToWork : UserInfoTarget()
    data object ToFamily : UserInfoTarget()
    data object ToOther : UserInfoTarget()
    data object ToCulture : UserInfoTarget()
}
