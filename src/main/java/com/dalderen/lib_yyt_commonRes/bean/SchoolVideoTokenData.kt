/*
 * Wraps one SchoolVideoToken in BaseBean2; data defaults to an empty-token instance.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolVideoTokenData(
    val data:SchoolVideoToken = SchoolVideoToken(),
):BaseBean2()
