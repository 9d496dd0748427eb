/*
 * Event with one flag, fromSetting, which is false when omitted.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class ShowRobotIconEvent(val fromSetting: Boolean = false) {
}
