/*
 * Order number and amount, defaulting to "" and 0.0 when unset.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class H5PayOrder(val orderNumber: String = "", val orderAmount: Double = 0.0)
