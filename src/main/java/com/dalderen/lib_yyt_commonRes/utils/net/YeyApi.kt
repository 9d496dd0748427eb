/*
 * Retrofit service covering student records, account approval, the parent home page, circles,
 * notices and messages, baby attendance, mail, videos, notes, comments and likes, login, passwords
 * and SMS codes, organisation and contact trees, dynamics, and recipes. Every call is a suspend
 * function, and the converters the Retrofit instance is built with turn each response body into
 * the named bean. GETs turn the map into the query string, and @FormUrlEncoded POSTs send it as
 * form fields. updateHomeMenu alone takes a list, sent as one repeated appList field per non-null
 * element, so [3, null, 7] becomes appList=3&appList=7.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.AddRelationData
import com.dalderen.lib_yyt_commonRes.bean.ApproveStatusData
import com.dalderen.lib_yyt_commonRes.bean.BabyAttendanceCheckWeekData
import com.dalderen.lib_yyt_commonRes.bean.BabyAttendanceMonthData
import com.dalderen.lib_yyt_commonRes.bean.BabyFamilyListData
import com.dalderen.lib_yyt_commonRes.bean.BacklogListData
import com.dalderen.lib_yyt_commonRes.bean.BaseBean
import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.CheckDayData
import com.dalderen.lib_yyt_commonRes.bean.CheckMonthData
import com.dalderen.lib_yyt_commonRes.bean.ContactsData
import com.dalderen.lib_yyt_commonRes.bean.DeptData
import com.dalderen.lib_yyt_commonRes.bean.DynamicCommentData
import com.dalderen.lib_yyt_commonRes.bean.DynamicLikeData
import com.dalderen.lib_yyt_commonRes.bean.DynamicListData
import com.dalderen.lib_yyt_commonRes.bean.DynamicShareData
import com.dalderen.lib_yyt_commonRes.bean.DynamicUserCoverData
import com.dalderen.lib_yyt_commonRes.bean.EmailListData
import com.dalderen.lib_yyt_commonRes.bean.ExperienceListData
import com.dalderen.lib_yyt_commonRes.bean.GetBindListData
import com.dalderen.lib_yyt_commonRes.bean.LoginData
import com.dalderen.lib_yyt_commonRes.bean.MealsData
import com.dalderen.lib_yyt_commonRes.bean.MedicineListData
import com.dalderen.lib_yyt_commonRes.bean.MenuListData
import com.dalderen.lib_yyt_commonRes.bean.MessageListData
import com.dalderen.lib_yyt_commonRes.bean.MyBabyListData
import com.dalderen.lib_yyt_commonRes.bean.NewsListData
import com.dalderen.lib_yyt_commonRes.bean.NoteListData
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumData
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexMenuData
import com.dalderen.lib_yyt_commonRes.bean.ParentMessageCountData
import com.dalderen.lib_yyt_commonRes.bean.ParentMyNumberData
import com.dalderen.lib_yyt_commonRes.bean.RecipeDetailsData
import com.dalderen.lib_yyt_commonRes.bean.RecipeImgData
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassData
import com.dalderen.lib_yyt_commonRes.bean.SchoolTermYearListData
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideoListData
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideoTokenData
import com.dalderen.lib_yyt_commonRes.bean.SearchContactsData
import com.dalderen.lib_yyt_commonRes.bean.StudentData
import com.dalderen.lib_yyt_commonRes.bean.StudentInfoLinkmanData
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean
import com.dalderen.lib_yyt_commonRes.bean.VersionData
import com.dalderen.lib_yyt_commonRes.bean.WorkData

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface YeyApi {


    /**更改学生信息保密状态*/
    @FormUrlEncoded
    @POST("api/yey/student/parent/confirmStuInfo")
    suspend fun confirmStudentInfo(@FieldMap map: Map<String, Any?>): BaseBean2

    /**获取注册账号认证状态*/
    @GET("api/user/park/emp/approveStatus")
    suspend fun getApproveStatus(@QueryMap params: Map<String, Any?>):ApproveStatusData


    //家长端
    /**
     * 获取首页番迹
     */
    @GET("dynamic/cover/getUserCover")
    suspend fun getUserCover(@QueryMap params: Map<String, Any>):DynamicUserCoverData
    /**
     * 获取首页菜单
     */
    @GET("api/yey/familyHomePage/homePageMenuV2")
    suspend fun getParentHomeMenu(@QueryMap params: Map<String, Any>):ParentIndexMenuData
    /**
     * 更换封面
     */
    @FormUrlEncoded
    @POST("dynamic/cover/updateCover")
    suspend fun updateCover(@FieldMap map: Map<String, Any>):BaseBean2
    /**
     * 获取首页消息数量
     */
    @GET("api/yey/familyHomePage/messageInfo")
    suspend fun getParentMessageCount(@QueryMap params: Map<String, Any>):ParentMessageCountData
    /**
     * 添加关联学生
     */
    @GET("api/yey/relation/insertRelation")
    suspend fun addRelation(@QueryMap params: Map<String, Any>):AddRelationData
    /**
     * 获取自己的宝贝打卡照片个数
     */
    @GET("api/yey/familyHomePage/attendancePhotoNum")
    suspend fun getParentAttendancePhotoNum(@QueryMap params: Map<String, Any>):ParentMyNumberData

    /**
     * 获取家长通知
     */
    @GET("messageCenter/notify/getNotifyList")
    suspend fun getNotifyList(@QueryMap params: Map<String, Any>): BacklogListData

    /**
     * 获取我的圈子身份组织列表
     */
    @GET("api/yey/circles/integrated/show")
    suspend fun getCircleList(@QueryMap params: MutableMap<String, Any?>):ExperienceListData

    /**
     * 获取首页公告列表
     */
    @GET("api/yey/HomePage/affiche")
    suspend fun getAfficheList(@QueryMap params: MutableMap<String, Any>):NewsListData

    /**
     * 获取首页通知消息列表
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/readUnreadPager")
    suspend fun getMessageList(@FieldMap params: Map<String, Any>):MessageListData

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. A base ending
     * in /x/ gives /x/api/user/park/bj/school/year, while a leading slash would resolve from the
     * host root and drop /x/.
     */
    @GET("api/user/park/bj/school/year")
    suspend fun getSchoolYearList(@QueryMap params: Map<String, Any>):SchoolTermYearListData

    // 资源接口
    /**
     * 获取我的宝贝
     */
    @GET("api/yey/baseClass/getLoginStuInfo")
    suspend fun getStudentBabyList(@QueryMap params: Map<String, Any>):MyBabyListData
    /**
     * 删除收藏目录
     */
    @FormUrlEncoded
    @POST("api/yey/circles/delete")
    suspend fun deleteCircle(@FieldMap params: Map<String, Any>):BaseBean2
    /***
     * 获取宝贝克制照片
     */
    @GET("api/yey/familyMorning/morningTop")
    suspend fun getMorningTopList(@QueryMap params: Map<String, Any?>):CheckMonthData

    /***
     * 获取宝贝克制照片
     */
    @GET("api/yey/familyMorning/morningUnder")
    suspend fun getMorningUnderList(@QueryMap params: Map<String, Any?>):CheckDayData
    //相册
    @GET("api/yey/albumPhoto/selectOneStuPhoto")
    suspend fun getStudentPhoto(@QueryMap fieldMap: Map<String,Any?>):ParentIndexAlbumData

    /**查询用药列表*/
    @GET("api/yey/familyDrug/queryDrug")
    suspend fun getMedicineList(@QueryMap fieldMap: Map<String,Any?>):MedicineListData



    /**绑定关联关系*/
    @FormUrlEncoded
    @POST("api/yey/relation/Binding")
    suspend fun bindRelation(@FieldMap fieldMap: Map<String,Any?>):BaseBean2

    /**获取宝贝家庭关系列表*/
    @GET("api/yey/relation/queryRelation")
    suspend fun getBabyFamilyList(@QueryMap fieldMap: Map<String,Any?>):BabyFamilyListData
    /**删除宝贝家庭关系*/
    @FormUrlEncoded
    @POST("api/yey/relation/delRelation")
    suspend fun deleteRelation(@FieldMap fieldMap: Map<String,Any?>):BaseBean2
    /**
     * Each map entry becomes one name=value pair in the form body. Retrofit percent-encodes names
     * and values because encoded is left false.
     */
    @FormUrlEncoded
    @POST("api/yey/relation/unBindingRelation")
    suspend fun unbindRelation(@FieldMap fieldMap: Map<String,Any?>):BaseBean2
    /**获取 宝贝班级信息*/
    @GET("api/yey/baseClass/getLoginClass")
    suspend fun getLoginClass(@QueryMap fieldMap: Map<String,Any?>):SchoolClassData

    /**查询宝贝出勤签到列表*/
    @FormUrlEncoded
    @POST("api/yey/babyAttendance/get-one-week")
    suspend fun getBabyAttendanceWeek(@FieldMap fieldMap: Map<String,Any?>):BabyAttendanceCheckWeekData
    /**
     * As a suspend call it returns the converted body only for a 2xx response. Any other status
     * throws HttpException, and a network failure throws IOException, so the calling coroutine
     * must catch these.
     */
    @FormUrlEncoded
    @POST("api/yey/babyAttendance/selectMonthStatus")
    suspend fun getBabyAttendanceMonth(@FieldMap fieldMap: Map<String,Any?>):BabyAttendanceMonthData

//通讯录
    /**获取选取亲情号码人员*/
    @GET("api/yey/contact/persons")
    suspend fun getContactPersons(@QueryMap fieldMap: Map<String,Any?>):StudentData

    /**查询收件箱*/
    @GET("api/yey/mail/getMyReceiveMailInfoV2")
    suspend fun getReceivedMails(@QueryMap fieldMap: Map<String,Any?>):EmailListData


    /**查询发件箱*/
    @GET("api/yey/mail/getMySendMailInfoV2")
    suspend fun getSentMails(@QueryMap fieldMap: Map<String,Any?>):EmailListData
    /**获取宝贝版本信息*/

    @GET("api/yey/app/update/get/edition")
    suspend fun getAppVersion(@QueryMap fieldMap:Map<String,Any?>):VersionData
//资源

    @GET("api/yey/videoInfo/getAccessToken")
    suspend fun getVideoAccessToken(@QueryMap fieldMap: Map<String,Any?>):SchoolVideoTokenData

    /**
     * Cancelling the coroutine that awaits this call cancels the underlying OkHttp request, so a
     * cancelled scope does not keep waiting on the network.
     */
    @FormUrlEncoded
    @POST("api/yey/videoInfo/getVideoList")
    suspend fun getVideoList(@FieldMap fieldMap:Map<String,Any?>):SchoolVideoListData



//个人中心
    /**获取经验笔记列表*/
    @GET("dynamic/experience/receiveAndRelease")
    suspend fun getExperienceNotes(@QueryMap fieldMap:Map<String,Any?>):NoteListData
    /**
     * The whole response is converted into BaseBean2; if the body cannot be converted, the call
     * throws the converter's exception instead of returning a result.
     */
    @FormUrlEncoded
    @POST("dynamic/experience/delete")
    suspend fun deleteExperience(@FieldMap fieldMap:Map<String,Any?>):BaseBean2


    /**添加评论*/
    @FormUrlEncoded
    @POST("api/yey/comment/add")
    suspend fun addComment(@FieldMap fieldMap:Map<String,Any?>):BaseBean2
    // 点赞
    @FormUrlEncoded
    @POST("api/yey/awesome/add")
    suspend fun addAwesome(@FieldMap fieldMap:Map<String,Any?>):BaseBean2
    /**取消点赞*/
    @FormUrlEncoded
    @POST("api/yey/awesome/cancel")
    suspend fun cancelAwesome(@FieldMap fieldMap:Map<String,Any?>):BaseBean2

    /**查询我的第三方*/
    @GET("api/login/park/acount/thdLoginList")
    suspend fun getThirdPartyBindList(@QueryMap fieldMap: MutableMap<String, Any>):GetBindListData
    /**解绑第三方用户*/
    @FormUrlEncoded
    @POST("api/login/park/acount/unbindThdId")
    suspend fun unbindThirdParty(@FieldMap fieldMap: Map<String,Any?>):BaseBean

    /**
     * 更新密码 使用验证码
     */
    @FormUrlEncoded
    @POST("api/login/park/login/updatePasswordByCode")
    suspend fun resetPasswordByCode(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 设置密码 使用验证码
     */
    @FormUrlEncoded
    @POST("api/login/park/login/setPwd")
    suspend fun setPassword(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 更新密码 使用旧密码
     */
    @FormUrlEncoded
    @POST("api/login/park/acount/updatePasswordByOldPass")
    suspend fun updatePasswordByOldPass(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("api/login/park/login/sendSms")
    suspend fun sendSmsCode(@FieldMap map: Map<String, Any?>): BaseBean2
    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("api/login/park/login/sendSmsCallByVoice")
    suspend fun sendVoiceSmsCode(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 验证短信验证码
     */
    @FormUrlEncoded
    @POST("api/login/park/login/validate/code")
    suspend fun verifyLoginCode(@FieldMap map: Map<String, Any?>): BaseBean2
    /**
     * The return type is non-null, so a 2xx response with no body, such as a 204, makes Retrofit
     * throw instead of returning.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/logout")
    suspend fun logout(@FieldMap map: Map<String, Any?>): BaseBean2
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("api/login/park/login/phoneCode")
    suspend fun loginWithPhoneCode(@FieldMap map: Map<String, Any?>): LoginData

    /**
     * 友盟登录
     */
    @FormUrlEncoded
    @POST("api/login/park/umeng/phoneLogin")
    suspend fun loginWithUmeng(@FieldMap map: Map<String, Any?>): LoginData
    /**
     * 授权登录
     */
    @FormUrlEncoded
    @POST("api/login/park/login/auth")
    suspend fun authLogin(@FieldMap map: Map<String, Any?>): LoginData

    /**微信授权*/
    @FormUrlEncoded
    @POST("api/login/park/wx/app/zxjy")
    suspend fun loginWithWechat(@FieldMap map: Map<String, Any?>): LoginData
    /**绑定微信*/
    @FormUrlEncoded
    @POST("api/login/park/wx/app/zxjy/bind")
    suspend fun bindWechat(@FieldMap map: Map<String, Any?>): BaseBean

    /**
     * 获取机构树
     */
    @GET("api/user/park/dept/getOrganizationTree3")
    suspend fun getOrganizationTree(@QueryMap map: Map<String, Any?>): DeptData

    /**
     * 搜索宝宝
     */
    @GET("api/user/park/dept/classLinksByStuId")
    suspend fun getClassLinksByStudent(@QueryMap map: Map<String, Any?>): SearchContactsData


    /**
     * 获取班级老师和家长通讯录
     */
    @GET("api/user/park/dept/getTeacherAndParentByStuId")
    suspend fun getTeacherAndParentContacts(@QueryMap map: Map<String, Any?>): ContactsData

    /**
     * 获取我的应用
     */
    @GET("api/yey/HomePage/myMenu")
    suspend fun getMyMenu(@QueryMap map: Map<String, Any?>): MenuListData

    /**
     * 获取常用应用
     */
    @GET("api/yey/HomePage/workBench")
    suspend fun getWorkBench(@QueryMap map: Map<String, Any?>): WorkData


    /**
     * 点赞动态
     */
    @FormUrlEncoded
    @POST("dynamic/content/loveContent")
    suspend fun likeDynamicContent(@FieldMap map: Map<String, Any?>): DynamicLikeData

    /**
     * 评论动态
     */
    @FormUrlEncoded
    @POST("dynamic/comment/addComment")
    suspend fun addDynamicComment(@FieldMap map: Map<String, Any?>): DynamicCommentData
    /**
     * 删除评论动态
     */
    @FormUrlEncoded
    @POST("dynamic/comment/delete")
    suspend fun deleteComment(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 保存动态
     */
    @FormUrlEncoded
    @POST("dynamic/content/save")
    suspend fun saveDynamicContent(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("dynamic/content/deleteContent")
    suspend fun deleteDynamicContent(@FieldMap map: Map<String, Any?>): BaseBean2

    /**
     * 分享动态
     */
    @FormUrlEncoded
    @POST("dynamic/content/shareContent")
    suspend fun shareDynamicContent(@FieldMap map: Map<String, Any?>): DynamicShareData

    //    获取动态
    @GET("dynamic/content/search")
    suspend fun searchDynamics(@QueryMap map: Map<String, Any?>): DynamicListData

    //    获取我们的动态
    @GET("dynamic/content/searchMine")
    suspend fun searchMyDynamics(@QueryMap map: Map<String, Any?>): DynamicListData

    /**
     * A GET carries no body, so every parameter appears in the request URL, and an empty map
     * requests the bare path with no query string.
     */
    @GET("api/login/park/login/getUserInfo")
    suspend fun getUserInfo(@QueryMap map: Map<String, Any?>): UserInfoMsgBean

    /**查询食谱列表*/
    @FormUrlEncoded
    @POST("api/yey/pc/recipeInfo")
    suspend fun getRecipeInfo(@FieldMap map: MutableMap<String, Any>): BaseBean2
    /**查询膳食照片列表*/
    @GET("api/yey/pc/recipe/picture")
    suspend fun getRecipePicture(@QueryMap map: MutableMap<String, Any>): RecipeImgData
    /**查询餐次食谱列表*/
    @GET("api/yey/pc/recipeInfo/meals")
    suspend fun getRecipeMeals(@QueryMap map: MutableMap<String, Any>): MealsData
    /**
     * The path differs from the form POST getRecipeInfo above only by its trailing s; this call is
     * a GET with a query map and a RecipeDetailsData result. Taking a MutableMap changes nothing
     * on the wire, since Retrofit only iterates the entries.
     */
    @GET("api/yey/pc/recipeInfos")
    suspend fun getRecipeDetails(@QueryMap map: MutableMap<String, Any>): RecipeDetailsData
    /**保存多个首页菜单*/
    @FormUrlEncoded
    @POST("api/yey/HomePage/updateMenu")
    suspend fun updateHomeMenu(@Field("appList") list: MutableList<Int?>): BaseBean2

    /**获取班级列表*/
    @GET("api/yey/baseClass/getClassListByIds")
    suspend fun getClassListByIds(@QueryMap map: MutableMap<String, Any>): SchoolClassData

    /**获取班级老师和家长通讯录*/

    @FormUrlEncoded
    @POST("api/yey/contact/persons/students")
    suspend fun getStudentContacts(@FieldMap map: MutableMap<String, Any?>): StudentInfoLinkmanData

    @FormUrlEncoded
    @POST("api/yey/HomePage/shareActivity")
    suspend fun shareActivity(@FieldMap map: Map<String, Any?>): BaseBean2


    /** The four calls below have no screen reading their answer; their paths follow their names. */
    @GET("api/yey/HomePage/infomationList")
    suspend fun getInfomationList(@QueryMap map: Map<String, Any?>): BaseBean2
    /**
     * As with every map here, values become text through toString unless a converter factory
     * supplies a string converter, so mapOf("k" to 5) requests the path with ?k=5.
     */
    @GET("api/yey/contact/userContacts")
    suspend fun getUserContacts(@QueryMap map: Map<String, Any?>): BaseBean2
    @GET("api/yey/contact/linkcnInformation")
    suspend fun getLinkcnInformation(@QueryMap map: Map<String, Any?>): BaseBean2
    /**
     * Unlike the three GETs above, this is a form-encoded POST, so its map travels in the request
     * body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/yey/resource/delete")
    suspend fun deleteResource(@FieldMap map: Map<String, Any?>): BaseBean2
}
