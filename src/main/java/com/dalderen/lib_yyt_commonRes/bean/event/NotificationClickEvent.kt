/*
 * Event object wrapping one UMessage from the Umeng push library, unchanged.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

import com.umeng.message.entity.UMessage

class NotificationClickEvent constructor(val msg: UMessage)
