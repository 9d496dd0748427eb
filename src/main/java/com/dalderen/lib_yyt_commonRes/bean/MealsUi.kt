/*
 * Immutable pairing of a key string with a display name; equality compares both fields.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MealsUi(val key:String,val name:String)
