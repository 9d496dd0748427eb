/*
 * Response type extending BaseBean2 whose payload is a list of DynamicListDataInfoComment.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicCommentData(
     val data: List<DynamicListDataInfoComment> =ArrayList()
):BaseBean2()
