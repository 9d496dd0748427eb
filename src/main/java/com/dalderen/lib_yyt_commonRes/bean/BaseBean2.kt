/*
 * Open base class with mutable status and msg, which start at -1 and empty until assigned.
 */
package com.dalderen.lib_yyt_commonRes.bean

open class BaseBean2 {
    var status = -1
    var msg = ""
}
