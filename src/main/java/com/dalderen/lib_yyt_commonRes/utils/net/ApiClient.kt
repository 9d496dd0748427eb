/*
 * A single client object for one HTTP service that sets up the OkHttp client, the base URL and the
 * service interface for BaseApiClient, and wraps each service call. Most wrappers build a
 * parameter map with buildParams and call the matching YeyApi method. They then pass the reply to
 * an unwrap function, which returns the bean when its status counts as success and otherwise hands
 * the status and message to ErrorHandler.throwApiException. The unwrap functions differ only in
 * which fields they read and which extra status they let through. Some wrappers fill parameters
 * from shared state: MainApplication's appBean and a value stored through SpUtils.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import androidx.paging.PagingConfig
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.BaseBean
import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.ContactsData
import com.dalderen.lib_yyt_commonRes.bean.DynamicUserCoverData
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import netbase.BaseApiClient
import okhttp3.OkHttpClient

/**
 * Being an object, one instance serves the whole process, so the client settings below apply to
 * every call made through it.
 */
object ApiClient : BaseApiClient() {

    /**
     * A custom getter, so ServerUrls.host is called again on each read instead of the result being
     * stored in a field; the literal URL is only the argument handed to it.
     */
    override val baseUrl: String get() = app.common.ServerUrls.host("https://openapi.school-app.example/")

    /**
     * Tells BaseApiClient which Retrofit-style interface to build; it must stay in step with the
     * YeyApi type used by createService below.
     */
    override val serviceClass: Class<*> get() = YeyApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder) {
        // The base setup runs first, so the two interceptors below are added after whatever the
        // base class installs.
        super.configureClient(builder)
        // OkHttp runs application interceptors in the order they were added, so this check sees
        // each request before HeaderInterceptor changes it.
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    /**
     * A getter rather than a stored value, so createService is called for every request; whether
     * that builds a new instance depends on BaseApiClient.
     */
    private val api: YeyApi
        get() = createService<YeyApi>()

    /**
     * Shared by paging sources: pages of 10, the next load starts when 5 items remain unseen, and
     * the first load is also 10 rather than Paging's default of three pages; without placeholders,
     * unloaded rows are not shown as nulls.
     */
    val pagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 5,
        enablePlaceholders = false,
        initialLoadSize = 10
    )

    /**
     * Copies the pairs into a new mutable map; for a repeated key the later pair wins. With mixed
     * value types, such as a String and an Int, V is inferred as a shared supertype. Called with
     * no pairs, it gives an empty map.
     */
    private fun <V> buildParams(vararg pairs: Pair<String, V>): MutableMap<String, V> =
        mutableMapOf(*pairs)

    // Status 3600 is accepted as success as well; any other non-200 status goes to ErrorHandler.
    fun unwrapUserInfoMsg(bean: UserInfoMsgBean): UserInfoMsgBean =
        if (bean.status != 200 && bean.status != 3600) {
            // For example, status 500 lands here and the bean is not returned.
            ErrorHandler.throwApiException(bean.status, bean.msg)
        } else {
            bean
        }

    // Returns the bean on success, otherwise the error code is handed to ErrorHandler.
    private fun <T : BaseBean> unwrapBaseBean(bean: T): T =
        if (bean.code == 200) bean else ErrorHandler.throwApiException(bean.code, bean.message)

    /**
     * Stricter than the variants below: only status 200 returns the bean. BaseBean2 is read
     * through status and msg, while BaseBean uses code and message.
     */
    private fun <T : BaseBean2> unwrapBaseBean2(bean: T): T =
        if (bean.status == 200) bean else ErrorHandler.throwApiException(bean.status, bean.msg)

    /**
     * Status 200 or -1 returns the bean, so callers must check the status themselves to tell the
     * two apart; for example, 401 goes to ErrorHandler.
     */
    fun <T : BaseBean2> unwrapBaseBean2Lenient(bean: T): T =
        if (bean.status != 200 && bean.status != -1) ErrorHandler.throwApiException(bean.status, bean.msg) else bean

    /**
     * Same as above, except that 3008 is the extra status let through instead of -1.
     */
    fun <T : BaseBean2> unwrapBaseBean2Ignore(bean: T): T =
        if (bean.status != 200 && bean.status != 3008) ErrorHandler.throwApiException(bean.status, bean.msg) else bean

    // Returned as delivered by the service, without a status check.
    suspend fun getAccountCode(code: String, isParent: Boolean) =
        api.loginWithUmeng(buildParams("code" to code, "type" to if (isParent) "A2" else "A4"))

    // Returned as delivered by the service, without a status check.
    suspend fun getAgreementCode(code: String, isParent: Boolean) =
        api.loginWithWechat(buildParams("code" to code, "type" to if (isParent) "A2" else "A4"))

    suspend fun getStudentStatus(stuId: String) =
        unwrapBaseBean2(api.getStudentContacts(buildParams("stuId" to stuId)))

    /**
     * Sends commentId under the key "id" to the service's deleteComment call.
     */
    suspend fun getClassAttendance(commentId: String) =
        unwrapBaseBean2(api.deleteComment(buildParams("id" to commentId)))

    /**
     * Reads classIdList and schoolId from appBean at call time, so they reflect whichever class
     * and school are current when the page is requested.
     */
    suspend fun getExperienceList(page: Int) =
        unwrapBaseBean2(api.getCircleList(buildParams("type" to 2, "classList" to MainApplication.requireInstance().appBean.classIdList, "schoolId" to MainApplication.requireInstance().appBean.schoolId, "pageNum" to page)))

    /**
     * Uses unwrapBaseBean, so success here is judged by code, not status.
     */
    suspend fun getStudentCount(stuId: String) =
        unwrapBaseBean(api.getClassLinksByStudent(buildParams("stuId" to stuId)))

    suspend fun getRecipeByTimeSchool(recipeTime: String, schoolId: String, mealsType: String) =
        unwrapBaseBean2(api.getRecipeDetails(buildParams("recipeTime" to recipeTime, "schoolId" to schoolId, "mealsType" to mealsType)))

    suspend fun getRecipeDetail(recipeTime: String, recipeId: String, mealsType: String) =
        unwrapBaseBean2(api.getRecipePicture(buildParams("recipeTime" to recipeTime, "recipeId" to recipeId, "mealsType" to mealsType)))

    suspend fun checkSmsCode(code: String) =
        unwrapBaseBean(api.bindWechat(buildParams("code" to code)))

    /**
     * The type value 2001 is fixed here and is sent to getAppVersion.
     */
    suspend fun getSpecialType() =
        unwrapBaseBean2(api.getAppVersion(buildParams("type" to 2001)))

    suspend fun getStudentDetail(stuId: String, id: Int) =
        unwrapBaseBean2(api.bindRelation(buildParams("stuId" to stuId, "id" to id)))

    suspend fun reportShare(id: String) =
        unwrapBaseBean2(api.shareActivity(buildParams("id" to id)))

    suspend fun getRecordListByStatus(stuId: String, startTime: String, endTime: String, status: String) =
        unwrapBaseBean2(api.getMedicineList(buildParams("stuId" to stuId, "startTime" to startTime, "endTime" to endTime, "status" to status)))

    suspend fun getUserSummary() =
        unwrapBaseBean2(api.getWorkBench(buildParams()))

    suspend fun getItemById(id: String) =
        unwrapBaseBean2(api.shareDynamicContent(buildParams("id" to id)))

    suspend fun queryByName(pageNum: Int, pageSize: Int, name: String) =
        unwrapBaseBean2(api.getAfficheList(buildParams("pageNum" to pageNum, "pageSize" to pageSize, "name" to name)))

    suspend fun getCircles() =
        unwrapBaseBean2(api.confirmStudentInfo(buildParams()))

    /**
     * Sends only the type 2, while getClassContactPersons below sends the same type plus a
     * classId.
     */
    suspend fun getTypeCode() =
        unwrapBaseBean2(api.getContactPersons(buildParams("type" to 2)))

    suspend fun getClassContactPersons(classId: Int) =
        unwrapBaseBean2(api.getContactPersons(buildParams("type" to 2, "classId" to classId)))

    suspend fun sendSmsCode(phones: String, start: String, end: Boolean, type: String) =
        unwrapBaseBean2(api.sendVoiceSmsCode(buildParams("phones" to phones)))

    suspend fun bindRelation(stuId: String, relationName: String) =
        unwrapBaseBean2(api.addRelation(buildParams("stuId" to stuId, "relationName" to relationName)))

    suspend fun getDefaultRecipe() =
        unwrapBaseBean2(api.getMyMenu(buildParams()))

    suspend fun getTeacherInfo() =
        unwrapBaseBean2(api.getSchoolYearList(buildParams()))

    /**
     * A schoolId of 0 sends an empty map; for example, 0 sends {} and 7 sends {schoolId=7}. The
     * reply goes through the 200/3600 check.
     */
    suspend fun getUserInfoMsg(schoolId: Int): UserInfoMsgBean =
        unwrapUserInfoMsg(api.getUserInfo(if (schoolId == 0) buildParams() else buildParams("schoolId" to schoolId)))

    /**
     * The status -1 is let through (see unwrapBaseBean2Lenient).
     */
    suspend fun loginWithCode(
        mobilePhone: String,
        code: String,
        thdId: String,
        dualVerificationToken: String,
        isParent: Boolean
    ) =
        unwrapBaseBean2Lenient(api.loginWithPhoneCode(buildParams("mobilePhone" to mobilePhone, "code" to code, "thdId" to thdId, "dualVerificationToken" to dualVerificationToken, "type" to if (isParent) "A2" else "A4")))

    // Teachers query without a student id; otherwise the current baby's id is sent.
    suspend fun getRoleStudentList(): ContactsData {
        // The stored user type defaults to "YYTTeacherRole", so when nothing is stored the user is
        // treated as a teacher. The as String cast throws if the stored value is of another type.
        val params = if ("YYTTeacherRole" == SpUtils.getValue("CommonUserType", "YYTTeacherRole") as String) {
            buildParams()
        } else {
            // A missing baby or baby id turns into an empty stuId rather than leaving the key out.
            val stuId = MainApplication.requireInstance().appBean.baby?.id?.toString() ?: ""
            buildParams("stuId" to stuId)
        }
        // The reply is checked by code through unwrapBaseBean.
        return unwrapBaseBean(api.getTeacherAndParentContacts(params))
    }

    /**
     * The flag is 1 when not loading more, for a first or refreshed page, and 0 when appending;
     * the paging keys here are "size" and "current".
     */
    suspend fun getInfomationList(currentPage: Int, pageSize: Int, loadMore: Boolean) =
        unwrapBaseBean2(api.getInfomationList(buildParams("size" to pageSize, "current" to currentPage, "flag" to (if (!loadMore) 1 else 0))))

    /**
     * Unlike getUserInfoMsg, both ids are strings and are always sent, even when empty.
     */
    suspend fun getUserInfoMsgForStudent(schoolId: String, stuId: String): UserInfoMsgBean =
        unwrapUserInfoMsg(api.getUserInfo(buildParams("schoolId" to schoolId, "stuId" to stuId)))

    suspend fun getAllSchoolList() =
        unwrapBaseBean2(api.getParentHomeMenu(buildParams()))

    suspend fun getBabyFamily() =
        unwrapBaseBean2(api.getUserContacts(buildParams()))

    /**
     * The type is 1 for a parent and 2 otherwise.
     */
    suspend fun getNoticeList(page: Int, pageSize: Int, isParent: Boolean) =
        unwrapBaseBean2(api.getExperienceNotes(buildParams("pageNum" to page, "pageSize" to pageSize, "type" to if (isParent) 1 else 2)))

    // The backlog (to-do) notices of the current user, a page at a time.
    suspend fun getPagedData(page: Int, pageSize: Int) =
        unwrapBaseBean2(api.getNotifyList(buildParams("pageNum" to page, "pageSize" to pageSize)))

    // The school's videos, a page at a time; sort is 1 for oldest first and 0 for newest first.
    suspend fun getPagedListByStatus(page: Int, pageSize: Int, sort: Int) =
        unwrapBaseBean2(api.getVideoList(buildParams("pageNum" to page, "pageSize" to pageSize, "sort" to sort)))

    // The classes of a school.
    suspend fun getClassBySchool(schoolId: String) =
        unwrapBaseBean2(api.getLoginClass(buildParams("schoolId" to schoolId)))

    /**
     * pageNo goes out under the key "pageNum".
     */
    suspend fun getOrganizationTree(pageNo: Int, pageSize: Int, status: Int) =
        unwrapBaseBean2(api.getLinkcnInformation(buildParams("pageNum" to pageNo, "pageSize" to pageSize, "status" to status)))

    suspend fun getAppVersion() =
        unwrapBaseBean2(api.getVideoAccessToken(buildParams()))

    suspend fun verifyCode(mobilePhone: String, code: String) =
        unwrapBaseBean2(api.verifyLoginCode(buildParams("mobilePhone" to mobilePhone, "code" to code)))

    /**
     * The password is hashed with Md5Utils.md5 before sending; the reply passes on status 200 or
     * 3008.
     */
    suspend fun authLogin(mobilePhone: String, password: String, isParent: Boolean) =
        unwrapBaseBean2Ignore(api.authLogin(buildParams("mobilePhone" to mobilePhone, "password" to Md5Utils.md5(password), "type" to if (isParent) "A2" else "A4")))

    /**
     * The state is always sent as 1.
     */
    suspend fun publishDynamic(content: String, photoPath: String, classIds: String) =
        unwrapBaseBean2(api.saveDynamicContent(buildParams("content" to content, "state" to 1, "photoPath" to photoPath, "classIds" to classIds)))

    suspend fun getTeacherList() =
        unwrapBaseBean2(api.getOrganizationTree(buildParams()))

    suspend fun getTypeList() =
        unwrapBaseBean2(api.getStudentPhoto(buildParams()))

    /**
     * Reads user_id and schoolId from appBean. The type is 2 for the new list and 1 otherwise, and
     * the page number is sent under the capitalised key "Pages".
     */
    suspend fun getPagedTaskList(page: Int, pageSize: Int, isNewList: Boolean) =
        unwrapBaseBean2(api.getMessageList(buildParams("user_id" to MainApplication.requireInstance().appBean.user_id, "schoolId" to MainApplication.requireInstance().appBean.schoolId, "type" to (if (isNewList) 2 else 1), "Pages" to page, "pageSize" to pageSize)))

    /**
     * Calls the service's sendSmsCode. Here the role is sent as a number, 1 for a parent and 2
     * otherwise, while the login calls above send "A2" or "A4".
     */
    suspend fun loginByMobile(
        mobilePhone: String,
        dualVerificationToken: String,
        isParent: Boolean,
        captchaVerification: String
    ) =
        unwrapBaseBean2(api.sendSmsCode(buildParams("mobilePhone" to mobilePhone, "captchaVerification" to captchaVerification, "dualVerificationToken" to dualVerificationToken, "type" to if (isParent) 1 else 2)))

    suspend fun getClassInfoList() =
        unwrapBaseBean2(api.getStudentBabyList(buildParams()))

    /**
     * schoolId is sent as a number; every other value is sent as a string.
     */
    suspend fun saveMealPlan(
        dayNum: String, recipeId: String, mealsType: String, picture: String,
        schoolId: Int, companyId: String, id: String
    ) =
        unwrapBaseBean2(api.getRecipeInfo(buildParams("dayNum" to dayNum, "recipeId" to recipeId, "mealsType" to mealsType, "picture" to picture, "schoolId" to schoolId, "companyId" to companyId, "id" to id)))

    suspend fun getSchoolDetail() =
        unwrapBaseBean2(api.getParentMessageCount(buildParams()))

    suspend fun getRecipeMenu(recipeTime: String, schoolId: String) =
        unwrapBaseBean2(api.getRecipeMeals(buildParams("recipeTime" to recipeTime, "schoolId" to schoolId)))

    /**
     * The list is copied into a new mutable list and sent as the body itself, not through
     * buildParams; null entries are kept.
     */
    suspend fun submitBatch(data: List<Int?>) =
        unwrapBaseBean2(api.updateHomeMenu(data.toMutableList()))

    /**
     * Uses the same keys as getMailList below but calls getSentMails and sends no type.
     */
    suspend fun getMailPage(pageNum: Int, pageSize: Int, mailType: String) =
        unwrapBaseBean2(api.getSentMails(buildParams("pageSize" to pageSize, "pageNum" to pageNum, "mailType" to mailType)))

    suspend fun getAttendanceByDate(stuId: String, date: String) =
        unwrapBaseBean2(api.getMorningUnderList(buildParams("stuId" to stuId, "date" to date)))

    /**
     * lastId goes out under the key "id", next to the page size under "size".
     */
    suspend fun queryStudentRecords(userId: String, size: Int, lastId: String, stuId: String) =
        unwrapBaseBean2(api.searchMyDynamics(buildParams("userId" to userId, "size" to size, "id" to lastId, "stuId" to stuId)))

    suspend fun getHomeData() =
        unwrapBaseBean2(api.getApproveStatus(buildParams()))

    // The current user's own id is sent as an empty userId.
    suspend fun getUserStudentInfo(userId: String): DynamicUserCoverData {
        // The check compares strings: with user_id 42, a userId of "42" is sent as "" and "43" is
        // sent unchanged.
        val sentUserId = if (userId == MainApplication.requireInstance().appBean.user_id.toString()) "" else userId
        return unwrapBaseBean2(api.getUserCover(buildParams("userId" to sentUserId)))
    }

    suspend fun changePasswordByMobile(mobilePhone: String, password: String, newPassword: String) =
        unwrapBaseBean2(api.updatePasswordByOldPass(buildParams("mobilePhone" to mobilePhone, "password" to password, "newPassword" to newPassword)))

    /**
     * delReason is always sent as an empty string.
     */
    suspend fun deleteRecord(id: Int) =
        unwrapBaseBean2(api.deleteExperience(buildParams("id" to id, "delReason" to "")))

    suspend fun getStudentInfo(studentId: String) =
        unwrapBaseBean2(api.getBabyFamilyList(buildParams("stuId" to studentId)))

    suspend fun uploadPhoto(photoPath: String) =
        unwrapBaseBean2(api.updateCover(buildParams("photoPath" to photoPath)))

    suspend fun resetPassword(newPassword: String) =
        unwrapBaseBean2(api.setPassword(buildParams("password" to newPassword)))

    suspend fun getDefaultList() =
        unwrapBaseBean2(api.logout(buildParams()))

    /**
     * Calls resetPasswordByCode, sending pwd under the key "password".
     */
    suspend fun registerAccount(
        mobilePhone: String, code: String, pwd: String
    ) =
        unwrapBaseBean2(api.resetPasswordByCode(buildParams("mobilePhone" to mobilePhone, "password" to pwd, "code" to code)))

    suspend fun getClassListByIds(classIds: String) =
        unwrapBaseBean2(api.getClassListByIds(buildParams("classIds" to classIds)))

    suspend fun getBabyAttendance(babyId: String, startTime: String, dayStartTime: String) =
        unwrapBaseBean2(api.getBabyAttendanceMonth(buildParams("babyId" to babyId, "startTime" to startTime, "dayStartTime" to dayStartTime)))

    /**
     * Sends circleId under the key "circlesId" to addAwesome.
     */
    suspend fun getCircleDetail(circleId: String) =
        unwrapBaseBean2(api.addAwesome(buildParams("circlesId" to circleId)))

    /**
     * Same keys as queryStudentRecords plus classId; the reply goes to searchDynamics instead of
     * searchMyDynamics.
     */
    suspend fun queryStudentClassRecords(userId: String, size: Int, lastId: String, stuId: String, classId: String) =
        unwrapBaseBean2(api.searchDynamics(buildParams("userId" to userId, "size" to size, "id" to lastId, "stuId" to stuId, "classId" to classId)))

    suspend fun postCircleContent(circleId: String, content: String) =
        unwrapBaseBean2(api.addComment(buildParams("circlesId" to circleId, "content" to content)))

    suspend fun deleteDynamic(circleId: String, reason: String) =
        unwrapBaseBean2(api.deleteDynamicContent(buildParams("id" to circleId, "reason" to reason)))

    /**
     * tabId is sent under the key "type".
     */
    suspend fun likeDynamic(circleId: String, tabId: Int) =
        unwrapBaseBean2(api.likeDynamicContent(buildParams("id" to circleId, "type" to tabId)))

    // The current child's week on the home page: each day's arrival, leaving and morning check.
    suspend fun getCurrentUserData() =
        unwrapBaseBean2(api.getBabyAttendanceWeek(buildParams("babyId" to MainApplication.requireInstance().appBean.baby.id.toString())))

    suspend fun getAttendanceRange(stuId: String, startDate: String, endDate: String) =
        unwrapBaseBean2(api.getMorningTopList(buildParams("stuId" to stuId, "startDate" to startDate, "endDate" to endDate)))

    suspend fun getUnreadNoticeCount(id: Int) =
        unwrapBaseBean2(api.deleteRelation(buildParams("id" to id)))

    suspend fun getRecordData(id: String) =
        unwrapBaseBean2(api.deleteResource(buildParams("id" to id)))

    /**
     * Adds the fixed type 1 and calls getReceivedMails.
     */
    suspend fun getMailList(pageNum: Int, pageSize: Int, mailType: String) =
        unwrapBaseBean2(api.getReceivedMails(buildParams("type" to 1, "pageSize" to pageSize, "pageNum" to pageNum, "mailType" to mailType)))

    /**
     * Checked by code through unwrapBaseBean, like getStudentRecords and getUserProfile below.
     */
    suspend fun checkThirdPartyBind(thdId: String) =
        unwrapBaseBean(api.unbindThirdParty(buildParams("thdId" to thdId)))

    suspend fun getStudentRecords(studentId: String) =
        unwrapBaseBean(api.getParentAttendancePhotoNum(buildParams("stuId" to studentId)))

    /**
     * dynamicId is sent under the key "dybanicId", spelled as it stands; the service sees only
     * that key.
     */
    suspend fun addComment(dynamicId: String, userId: String, commentPid: String, content: String) =
        unwrapBaseBean2(api.addDynamicComment(buildParams("dybanicId" to dynamicId, "userId" to userId, "commentPid" to commentPid, "content" to content)))

    suspend fun getUserProfile() =
        unwrapBaseBean(api.getThirdPartyBindList(buildParams()))

    suspend fun getStudentRecord(studentId: String, id: Int) =
        unwrapBaseBean2(api.unbindRelation(buildParams("stuId" to studentId, "id" to id)))

    /**
     * Sends all three values to cancelAwesome.
     */
    suspend fun likeCircleItem(circlesId: String, awesomeId: String, createPeople: String) =
        unwrapBaseBean2(api.cancelAwesome(buildParams("circlesId" to circlesId, "awesomeId" to awesomeId, "createPeople" to createPeople)))

    /**
     * Sends circleId under "circlesId" with createPeople to deleteCircle.
     */
    suspend fun getCircleMembers(circleId: String, createPeople: String) =
        unwrapBaseBean2(api.deleteCircle(buildParams("circlesId" to circleId, "createPeople" to createPeople)))
}
