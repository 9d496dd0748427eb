/*
 * Response type extending BaseBean whose payload defaults to an empty ContactsDataData.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ContactsData(  val data: ContactsDataData=ContactsDataData()):BaseBean()
