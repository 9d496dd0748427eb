/*
 * Payment order fields, each defaulting to an empty string.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class PayOrder (
    val id:String = "", //订单ID
    val stuName:String="",       //学生姓名
    val tipMessage:String=""     //温馨提示
)
