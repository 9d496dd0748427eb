/*
 * Open base class with mutable code and message, which start at -1 and empty until assigned.
 */
package com.dalderen.lib_yyt_commonRes.bean

open class BaseBean {
    var code = -1
    var message = ""
}
