/*
 * Response type extending BaseBean2 whose DeptDataInfo payload is empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DeptData(
     val data: DeptDataInfo=DeptDataInfo()
):BaseBean2()
