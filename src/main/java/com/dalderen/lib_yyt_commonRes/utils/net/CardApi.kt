/*
 * A singleton client wraps the ParkApi service in suspend functions. Each one builds a parameter
 * map with buildParams, calls one service method and passes the reply through ensureSuccess or
 * ensureSuccessV2, which check the code or status for 200. getStudentCard stores the signature
 * from its response in the shared signature field. submitAttendance, cancelAttendance and
 * verifyAttendance send that field, so until a student lookup has run they send an empty string.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean
import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.CardList
import com.dalderen.lib_yyt_commonRes.bean.CardListData
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import network.BaseNetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

object CardApi : BaseNetworkApi<ParkApi>() {

    override fun baseUrl(): String = app.common.ServerUrls.host("https://api.school.example/")

    override fun configureClient(builder: OkHttpClient.Builder) {
        // The base setup runs first, then the two interceptors are added. OkHttp runs application
        // interceptors in the order they are added, so the availability check runs before the
        // header interceptor.
        super.configureClient(builder)
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    override fun serviceClass() = ParkApi::class.java


    suspend fun buildParams(vararg params: Pair<String, Any>) =
        mapOf(*params) as Map<String, @JvmSuppressWildcards Any>

    suspend fun getTeacherCards(): CardListData {
        val response = ensureSuccess(service().getTeacherKqInfo(buildParams()))
        // An empty attendanceOutId means the teacher has no card, which gives an empty
        // CardListData. Otherwise the single converted card is wrapped in a one-element mutable
        // list.
        return if (response.data.attendanceOutId.isEmpty()) {
            CardListData()
        } else CardListData(
            CardList(
                cardList = response.data.toCard().run { mutableListOf(this) }
            )
        )

    }

    suspend fun getStudentCard(stuId: String): CardListData {
        val response = ensureSuccess(service().getStuKqInfo(buildParams("stuId" to stuId)))
        // Each lookup overwrites the signature used by later card operations, and the response is
        // returned unchanged.
        signature = response.data.signature
        return response
    }


    /**
     * userType is always 0 here, and the signature is whatever the most recent getStudentCard
     * stored.
     */
    suspend fun submitAttendance(id: String, attendanceId: String): BaseBean = ensureSuccess(
        service().lossKqCard(
            buildParams(
                "attendanceId" to attendanceId,
                "id" to id,
                "userType" to 0,
                "signature" to signature
            )
        )
    )

    // Signature from the last student card lookup, sent along with card operations.
    var signature: String = ""

    suspend fun cancelAttendance(id: String, attendanceId: String): BaseBean = ensureSuccess(
        service().unbindKqCard(
            buildParams(
                "attendanceId" to attendanceId,
                "id" to id,
                "userType" to 0,
                "signature" to signature
            )
        )
    )

    suspend fun getAttendanceList(): BaseBean =
        ensureSuccess(service().unbindTeacherKqCardSelf(buildParams()))

    suspend fun verifyAttendance(id: String, attendanceId: String): BaseBean = ensureSuccess(
        service().bindKqCard(
            buildParams(
                "attendanceId" to attendanceId,
                "id" to id,
                "userType" to 0,
                "signature" to signature
            )
        )
    )

    suspend fun getCardByNo(cardNo: String): BaseBean =
        ensureSuccess(service().insertTeacherKqCardSelf(buildParams("cardNo" to cardNo)))

    suspend fun verifyFace(faceImg: String, outNo: String): BaseBean = ensureSuccess(
        service().bindFaceImgOnStuCard(buildParams("outNo" to outNo, "faceImg" to faceImg))
    )

    suspend fun recognizeFace(faceImg: String): BaseBean =
        ensureSuccess(service().bindFaceImgOnTeacherCard(buildParams("faceImg" to faceImg)))


    /**
     * This group checks status and msg from BaseBean2 rather than code and message.
     */
    suspend fun getCardTypes() = ensureSuccessV2(service().changeRegKey(buildParams()))
    suspend fun getBanners() = ensureSuccessV2(service().expireRegKey(buildParams()))
    suspend fun getNotices() = ensureSuccessV2(service().getGradeHeadList(buildParams()))
    /**
     * pageNum and pageSize are sent exactly as given, with no range check.
     */
    suspend fun getCardPage(pageNum: Int, pageSize: Int) = ensureSuccessV2(
        service().getRecommendList(
            buildParams(
                "pageNum" to pageNum,
                "pageSize" to pageSize
            )
        )
    )

    suspend fun getAllCategories() = ensureSuccessV2(service().getRegKey(buildParams()))
    suspend fun getChildren(parentId: String) = ensureSuccessV2(
        service().getClassifyAndFileTree(
            buildParams(
                "parentId" to parentId
            )
        )
    )

    suspend fun getDefaultList() = ensureSuccessV2(service().getClassifyTree(buildParams()))
    suspend fun searchCards(searchStr: String) = ensureSuccessV2(
        service().getAppMenuScored(
            buildParams(
                "searchStr" to searchStr
            )
        )
    )

    /**
     * The call runs on Dispatchers.IO and skips the success check, so the caller gets the raw body
     * and must close it.
     */
    suspend fun downloadFile(fileUrl: String): ResponseBody =
        withContext(Dispatchers.IO) { service().downloadFile(fileUrl) }

    /**
     * A code of 200 returns the same bean. Any other code, for example 500, goes with its message
     * to ErrorHandler.throwApiException.
     */
    fun <T : BaseBean> ensureSuccess(bean: T): T =
        if (bean.code == 200) bean else ErrorHandler.throwApiException(bean.code, bean.message)

    fun <T : BaseBean2> ensureSuccessV2(bean: T): T =
        if (bean.status == 200) bean else ErrorHandler.throwApiException(bean.status, bean.msg)

}
