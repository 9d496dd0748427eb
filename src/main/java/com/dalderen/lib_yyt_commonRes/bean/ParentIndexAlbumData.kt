/*
 * Turns at most the first three album entries into UI items, treating an entry as video only when
 * its suffix is exactly "mp4" and formatting its length as minutes:seconds.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ParentIndexAlbumData(
        val data: MutableList<ParentIndexAlbumDataInfo> = mutableListOf()
) : BaseBean2() {
    /*将形式转为 3:24*/
    private fun buildVideoTime(sCount: Int): String {
        // Zero or negative lengths give an empty time string.
        if (sCount <= 0) return ""
        val fen = sCount / 60
        val miao = sCount % 60
        var sMiao = "" + miao
        if (miao < 10) sMiao = "0$miao"
        // Minutes are not padded: 204 gives 3:24, 65 gives 1:05, 45 gives 00:45.
        return if (fen > 0) {
            "$fen:$sMiao"
        } else "00:$sMiao"
    }

    /**
     * 构造需要的精简数据
     * */
    fun buildUiData(): ArrayList<ParentIndexAlbumUi> {
        val uiData = arrayListOf<ParentIndexAlbumUi>()
        data.forEachIndexed { index, dataInfo ->
            if (index < 3) {
                val isVideo = "mp4" == dataInfo.suffix
                uiData.add(ParentIndexAlbumUi(if (isVideo) dataInfo.firstPic else dataInfo.photoUrl,
                        isVideo,
                        buildVideoTime(dataInfo.lengthTime),
                        if (isVideo) dataInfo.videoUrl else dataInfo.photoUrl))
            }

        }
        return uiData
    }
}
