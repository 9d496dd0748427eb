/*
 * Event carrying a single boolean flag, enable, and no other state.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class SecureEvent constructor(val enable: Boolean)
