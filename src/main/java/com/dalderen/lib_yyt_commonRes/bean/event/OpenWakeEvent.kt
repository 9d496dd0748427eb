/*
 * Event with no fields; receivers can react only to its type.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class OpenWakeEvent constructor() {
}
