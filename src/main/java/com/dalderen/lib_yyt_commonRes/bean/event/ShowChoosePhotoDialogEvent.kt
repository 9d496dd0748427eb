/*
 * Event asking for a photo or video picker; canHandle lets only the context with a matching
 * hashCode respond, unless the hash is -1.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

import android.content.Context

class ShowChoosePhotoDialogEvent constructor(
    val dialogType: Set<Int>,
    val callbackEvent: String,
    val isUploadHuaWeiCloud: Boolean,
    val isCrop: Boolean=false,
    val maxCount: Int=1,
    val contextHashCode: Int = -1
) {
    /**dialogType 1-拍照 2-录像 3-拍照和录像*/
    companion object {
        val mDialogTypePhoto: Set<Int> = setOf(1)
        val mDialogTypeAll: Set<Int> = setOf(1, 2)
        fun compatType(type: Int): Set<Int> {
            // Type 2 or 3 gives {1, 2}; any other int, including 1 or 0, gives {1}.
            return if (type == 2 || type == 3)
                mDialogTypeAll else mDialogTypePhoto
        }
    }

    fun canHandle(context: Context): Boolean {
        return contextHashCode == -1 || context.hashCode() == contextHashCode
    }
}
