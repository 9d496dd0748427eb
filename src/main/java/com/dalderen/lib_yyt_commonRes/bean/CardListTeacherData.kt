/*
 * Wraps a CardOfTeacher under data on BaseBean, defaulting to an empty CardOfTeacher.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CardListTeacherData(
    val data: CardOfTeacher = CardOfTeacher()
) : BaseBean()
