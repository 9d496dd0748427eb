package com.dalderen.lib_yyt_commonRes.bean

/**
 * <p>传图bean类</p>
 */
data class UploadImageData(
    val data: List<UploadImageDataInfo> = ArrayList()) : BaseBean2()
