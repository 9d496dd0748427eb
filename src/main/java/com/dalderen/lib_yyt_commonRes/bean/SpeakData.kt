/*
 * Wraps one SpeakDataInfo in BaseBean2, defaulting to a no-argument SpeakDataInfo instance.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SpeakData(val data: SpeakDataInfo = SpeakDataInfo()) : BaseBean2()
