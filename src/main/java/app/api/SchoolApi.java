/*
 * Maps server endpoints for classes, homework, notices, recipes, visitors, schedules, opinion
 * monitoring, party content, accounts and bills onto Retrofit method declarations, each returning
 * an RxJava 1 Observable of a response bean. Retrofit builds the implementation at runtime, so
 * each request's HTTP method, relative path, parameter names and encoding come entirely from the
 * annotations here. Most calls send either a query string (GET with @Query) or a form-encoded body
 * (POST with @Field). Four calls send a JSON body that the configured converter builds from a
 * bean. The methods share no state and need no call order among themselves, and each subscription
 * to a returned Observable issues its own request.
 */
package app.api;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.base.DeptBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.bean.UpdateVersionBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.teacher.bean.ActivityAreaDetailsBean;
import com.dalderen.teacher.bean.AddKeyWordBean;
import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.AllBannerBean;
import com.dalderen.teacher.bean.BabyDetailsBean;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.teacher.bean.BabyHarmDetailsBean;
import com.dalderen.teacher.bean.BabyHealthDetailsBean;
import com.dalderen.teacher.bean.BabyHistoryBean;
import com.dalderen.teacher.bean.BabyReviewsListBean;
import com.dalderen.teacher.bean.BackLogListBean;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsDetailsBean;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;
import com.dalderen.teacher.bean.ClassAllBean;
import com.dalderen.teacher.bean.ClassListBean;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.GardenAssinstantDetailsBean;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.bean.GardenAssistantIndexBean;
import com.dalderen.teacher.bean.GradeSettingBean;
import com.dalderen.teacher.bean.HealthStudentBean;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;
import com.dalderen.teacher.bean.IntoHistoryBean;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.teacher.bean.MessageListBean;
import com.dalderen.teacher.bean.MonitoringListDataBean;
import com.dalderen.teacher.bean.MonitoringNumberBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.bean.MoreMenuListBean;
import com.dalderen.teacher.bean.MsgNotifiactionBean;
import com.dalderen.teacher.bean.MsgNotificationDetailBean;
import com.dalderen.teacher.bean.MsgReadBean;
import com.dalderen.teacher.bean.NoticeListBean;
import com.dalderen.teacher.bean.PartyBannerBean;
import com.dalderen.teacher.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;
import com.dalderen.teacher.bean.ProjectTollBean;
import com.dalderen.teacher.bean.RecipeDetailsBean;
import com.dalderen.teacher.bean.RegkeyBean;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;
import com.dalderen.teacher.bean.ScheduleMonthDataByTimesBean;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;
import com.dalderen.teacher.bean.SchoolRecipeImgBean;
import com.dalderen.teacher.bean.SecondMenuBeans;
import com.dalderen.teacher.bean.SentimentMonitoringKeyWrodBean;
import com.dalderen.teacher.bean.StatistisBean;
import com.dalderen.teacher.bean.StatusBean;
import com.dalderen.teacher.bean.StudentStatusInfoBean;
import com.dalderen.teacher.bean.SubmittedBean;
import com.dalderen.teacher.bean.TeacherDepBean;
import com.dalderen.teacher.bean.TeacherDetil;
import com.dalderen.teacher.bean.UpdateClassBean;
import com.dalderen.teacher.bean.VacateTypeBean;
import com.dalderen.teacher.bean.VisitorListBean;
import com.dalderen.teacher.bean.VisitorsManagerDetailsBean;
import com.dalderen.teacher.bean.VisitorsMsgBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Implementations come from a Retrofit instance's create method. Paths here have no leading slash,
 * so they resolve against that instance's base URL, including its path segments. Wire names are
 * the annotation strings, not the Java parameter names, so renaming a parameter changes nothing
 * that is sent.
 */
public interface SchoolApi {
    @FormUrlEncoded
    @POST("api/yey/contact/persons/teachers")
    Observable<TeacherDetil> getTeacherDetail(
            @Field("empId") String empId
    );

    /**
     * cancelIntercept and deleteOpinionContent post the same id and source pair to different
     * opinion paths, so one record is identified the same way for both calls.
     */
    @FormUrlEncoded
    @POST("opinion/cancelInterceptV2")
    Observable<ResultBean> cancelIntercept(
            @Field("id") int id,
            @Field("source") String source
    );

    /**
     * Query parameters are appended in declaration order and URL-encoded, e.g. recipeTime "R" and
     * schoolId 7 give api/yey/pc/recipeInfo/meals?recipeTime=R&schoolId=7.
     */
    @GET("api/yey/pc/recipeInfo/meals")
    Observable<MealsBean> getMeals(
            @Query("recipeTime") String recipeTime,
            @Query("schoolId") int schoolId
    );

    /**
     * start and end are forwarded as the caller's strings with no format check here. userType is a
     * String here but an int in getSystemMessages, so similarly named parameters take different
     * Java types.
     */
    @GET("park/schedule/app/calendar/getScheduleData")
    Observable<ScheduleMonthDataByTimesBean> getScheduleMonthData(
            @Query("start") String start,
            @Query("end") String end,
            @Query("userType") String userType
    );

    /**
     * Takes no arguments, so anything that scopes the returned tree must come from headers or
     * state the Retrofit client adds, not from this call.
     */
    @GET("api/user/park/dept/getOrganizationTree2")
    Observable<LinkDeptBean> getOrganizationTree();

    @GET("api/user/park/emp/checkNameCreNo")
    Observable<ResultBean> checkNameCreNo(
            @Query("phone") String phone,
            @Query("name") String name,
            @Query("creNo") String creNo
    );

    /**
     * int fields are always sent, so a type or status of 0 goes out as "0" rather than being left
     * out. Only the boxed Integer parameters elsewhere can be dropped by passing null.
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/activeRank")
    Observable<StatistisBean> getActiveRank(
            @Field("schoolId") int schoolId,
            @Field("type") int type,
            @Field("status") int status
    );

    /**
     * A List field repeats its name once per element: classIds [3, 5] and imgList ["a"] encode as
     * classIds=3&classIds=5&imgList=a. An empty list sends no field of that name at all.
     */
    @FormUrlEncoded
    @POST("api/yey/newHomeWork/createHomeWork")
    Observable<ResultBean> createHomeWork(
            @Field("workTitle") String workTitle,
            @Field("workState") String workState,
            @Field("workLink") String workLink,
            @Field("stopTime") String stopTime,
            @Field("classIds") List<Integer> classIds,
            @Field("imgList") List<String> imgList,
            @Field("userId") int userId,
            @Field("schoolId") int schoolId
    );

    /**
     * sendSms, validateCode and resetPasswordByCode all send the phone number under the same wire
     * name, mobilePhone.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/sendSms")
    Observable<ResultBean> sendSms(
            @Field("mobilePhone") String mobilePhone,
            @Field("type") int type,
            @Field("captchaVerification") String captchaVerification
    );

    /**
     * createIxvaBex shares the ixvabex path group with getClassBabies and getIxvaBexHistory.
     * babyId and createPeople are plain ints, so this call cannot omit them.
     */
    @FormUrlEncoded
    @POST("api/yey/ixvabex/comment")
    Observable<ResultBean> createIxvaBex(
            @Field("commentType") int commentType,
            @Field("content") String content,
            @Field("createPeople") int createPeople,
            @Field("babyId") int babyId
    );

    /**
     * getSafeCcList, getVisitors and getVisitorsByStatus all decode into VisitorListBean. They
     * differ only in path and in whether approveStatus, schoolId or guardStatus is the filter
     * sent.
     */
    @GET("api/yey/safe/selectCc")
    Observable<VisitorListBean> getSafeCcList(
            @Query("approveStatus") int approveStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * updateFood sends each food attribute as its own field, while insertFood sends one
     * pre-serialized JSON string, so adding and editing use different encodings.
     */
    @FormUrlEncoded
    @POST("api/yey/class/updateFood")
    Observable<ResultBean> updateFood(
            @Field("foodId") int foodId,
            @Field("foodName") String foodName,
            @Field("type") String type,
            @Field("classId") int classId,
            @Field("eatTime") String eatTime
    );

    /**
     * level is a String while type is an int. This homeWork path is separate from the newHomeWork
     * endpoints used by createHomeWork and getHomeWorkDetailsMsg.
     */
    @FormUrlEncoded
    @POST("api/yey/homeWork/getHomeWorkInfo")
    Observable<HomeWrokDetailsBean> getHomeWorkDetail(
            @Field("workId") int workId,
            @Field("classId") int classId,
            @Field("level") String level,
            @Field("type") int type
    );

    @GET("api/yey/safe/selectNotice")
    Observable<VisitorsMsgBean> getVisitorNotices(
            @Query("schoolId") int schoolId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * insertClassJson must already be JSON text built by the caller. It is form-encoded like any
     * string, so braces and quotes are percent-escaped on the wire and the converter plays no
     * part.
     */
    @FormUrlEncoded
    @POST("api/yey/class/insertByClass")
    Observable<ResultBean> insertClass(
            @Field("insertClassJson") String insertClassJson
    );

    /**
     * classId is a boxed Integer, so passing null leaves the field out of the form entirely rather
     * than sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/yey/ixvabex/getClassBaby")
    Observable<BabyReviewsListBean> getClassBabies(
            @Field("classId") Integer classId
    );

    /**
     * commentLevel is not range-checked here; any int is forwarded as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/yey/newHomeWork/commentHomeWork")
    Observable<ResultBean> commentHomeWork(
            @Field("id") int id,
            @Field("commentLevel") int commentLevel,
            @Field("commentContent") String commentContent
    );

    /**
     * getMonitoringDisplaySetting, getMonitoringSwitch and getMonitoringNumber are parameterless
     * GETs in the opinion group. setMonitoringSwitch writes in that group with a form POST.
     */
    @GET("opinion/setTheDisplay")
    Observable<SentimentMonitoringKeyWrodBean> getMonitoringDisplaySetting();

    @GET("api/yey/HomePage/allBanner")
    Observable<AllBannerBean> getAllBanners();

    /**
     * changeRegKey, expireRegKey and getRegKey are all parameterless GETs that decode into the
     * same RegkeyBean; only the path tells them apart.
     */
    @GET("park/emp/changeRegKey")
    Observable<RegkeyBean> changeRegKey();

    /**
     * Java names differ from wire names here. classIds goes out as repeated classId fields, and
     * the vote parameters go out in lowercase as isvote, votetitle, votetype and so on.
     * voteContent ["A","B"] becomes votecontent=A&votecontent=B. Every int field is always sent,
     * and a String field is dropped only when it is null.
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/createNMessage")
    Observable<ResultBean> createNotification(
            @Field("title") String title,
            @Field("content") String content,
            @Field("classId") List<Integer> classIds,
            @Field("type") int type,
            @Field("isvote") int isVote,
            @Field("votetitle") String voteTitle,
            @Field("votetype") int voteType,
            @Field("votecontent") List<String> voteContent,
            @Field("votestatus") int voteStatus,
            @Field("votetime") String voteTime,
            @Field("schoolId") int schoolId
    );

    @GET("api/yey/HomePage/myMenu")
    Observable<MoreMenuListBean> getMyMenu();

    @GET("api/yey/dept/queryDept")
    Observable<DeptBean> getDepartments();

    /**
     * A null name drops the query parameter, while an empty string sends name= with no value.
     */
    @GET("api/yey/HomePage/affiche")
    Observable<NoticeListBean> getAffiches(
            @Query("name") String name,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * The user is sent under the wire name user_id. This form POST decodes into
     * MsgNotificationDetailBean rather than the ResultBean most form POSTs here return.
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/readNMessage")
    Observable<MsgNotificationDetailBean> readNotification(
            @Field("id") int id,
            @Field("user_id") int userId
    );

    /**
     * The converter on the Retrofit instance serializes the GradeSettingBean to JSON. This is the
     * only PUT in the interface.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("park/ClassManagements/gradeHead")
    Observable<StatusBean> updateGradeHead(
            @Body GradeSettingBean gradeSetting
    );

    @GET("park/emp/expireRegKey")
    Observable<RegkeyBean> expireRegKey();

    /**
     * pageNum and pageSize page the result like the other GET lists. userType is an int here,
     * unlike the String userType of getScheduleMonthData.
     */
    @GET("messageCenter/system_message/findSystemMessage")
    Observable<MessageListBean> getSystemMessages(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("userType") int userType
    );

    /**
     * schoolId and deptId are always sent; a null condition drops that query parameter.
     */
    @GET("api/yey/contact/dept/teachers")
    Observable<DeptPersonBean> getDeptTeachers(
            @Query("schoolId") int schoolId,
            @Query("deptId") int deptId,
            @Query("condition") String condition
    );

    @GET("park/ClassManagements/classManagement")
    Observable<ClassAllBean> getClassManagement();

    /**
     * recipeId and id are both plain ints, so there is no way here to omit id; any value,
     * including 0, is sent literally.
     */
    @FormUrlEncoded
    @POST("api/yey/pc/recipeInfo")
    Observable<ResultBean> saveRecipe(
            @Field("recipeId") int recipeId,
            @Field("dayNum") String dayNum,
            @Field("mealsType") int mealsType,
            @Field("picture") String picture,
            @Field("schoolId") int schoolId,
            @Field("companyId") int companyId,
            @Field("id") int id
    );

    /**
     * The password string is form-encoded exactly as given; nothing in this declaration transforms
     * it, and the same holds for changePassword and resetPasswordByCode.
     */
    @FormUrlEncoded
    @POST("api/user/park/park/anon/updatePassword")
    Observable<ResultBean> resetPassword(
            @Field("mobilePhone") String mobilePhone,
            @Field("password") String password
    );

    /**
     * A POST with no parameters: Retrofit sends an empty request body, so the server receives
     * zero-length content.
     */
    @POST("api/yey/fast/selectByUserId")
    Observable<IntoHistoryBean> getIntoHistory();

    /**
     * stuId is a plain int here, whereas getStudentStatusInfo takes a boxed babyId that may be
     * null.
     */
    @FormUrlEncoded
    @POST("api/yey/contact/persons/students")
    Observable<BabyDetailsBean> getStudentDetail(
            @Field("stuId") int stuId
    );

    /**
     * schoolId and approveStatus are both ints, so both filters are always present in the query,
     * alongside the paging pair.
     */
    @GET("api/yey/safe/selectVisitor")
    Observable<VisitorListBean> getVisitors(
            @Query("schoolId") int schoolId,
            @Query("approveStatus") int approveStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Unlike getHomeWorkDetail, this GET carries the id in the query string, e.g. id 12 becomes
     * ?id=12.
     */
    @GET("api/yey/newHomeWork/getHomeWorkInfo")
    Observable<HomeWorkDetailsMsgBean> getHomeWorkDetailsMsg(
            @Query("id") int id
    );

    /**
     * The request carries only the record id; no status value is part of it.
     */
    @FormUrlEncoded
    @POST("api/yey/safe/updateBaoAnStatus")
    Observable<ResultBean> updateSafeStatus(
            @Field("id") int id
    );

    /**
     * Every observation value, including temperature and obDate, is a String, so formatting and
     * units come from the caller. A null String omits its field, while id and stuId are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/yey/health/setHealthInfo")
    Observable<ResultBean> setHealthInfo(
            @Field("id") int id,
            @Field("stuId") int stuId,
            @Field("temperature") String temperature,
            @Field("observations") String observations,
            @Field("disease") String disease,
            @Field("allergy") String allergy,
            @Field("obDate") String obDate
    );

    @FormUrlEncoded
    @POST("api/yey/nmessage/getnmessage")
    Observable<MsgReadBean> updateMessageStatus(
            @Field("msgId") int msgId,
            @Field("status") int status
    );

    /**
     * id, status and classId are all ints and are therefore always present in the query.
     */
    @GET("api/yey/newHomeWork/getHomeWorkSubmitStatus")
    Observable<HomeWorkSubmitStatusBean> getHomeWorkSubmitStatus(
            @Query("id") int id,
            @Query("status") int status,
            @Query("classId") int classId
    );

    @GET("api/yey/app/update/get/edition")
    Observable<UpdateVersionBean> getAppVersion(
            @Query("type") int type
    );

    /**
     * updateSchedule and addSchedule send the same AddScheduleBean as JSON to different paths. The
     * bean is the only argument, so whatever identifies an existing entry must be set inside it.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("park/schedule/app/updateCalendar")
    Observable<ResultBean> updateSchedule(
            @Body AddScheduleBean schedule
    );

    /**
     * The wire name "Pages" keeps its capital P. Field names are case-sensitive, so lowercasing it
     * would send a different field.
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/readUnread")
    Observable<MsgNotifiactionBean> getUnreadNotifications(
            @Field("user_id") int userId,
            @Field("schoolId") int schoolId,
            @Field("type") int type,
            @Field("Pages") int pages
    );

    /**
     * Wire names mix snake_case (teacher_name, kindergarten_id) and camelCase (classId, classTime,
     * afterTime), and each must match exactly as written.
     */
    @FormUrlEncoded
    @POST("api/yey/class/updateByCourseId")
    Observable<ResultBean> updateCourse(
            @Field("name") String name,
            @Field("teacher_name") String teacherName,
            @Field("kindergarten_id") int kindergartenId,
            @Field("classId") int classId,
            @Field("classTime") String classTime,
            @Field("afterTime") String afterTime,
            @Field("id") int id
    );

    @FormUrlEncoded
    @POST("opinion/setTheSwitch")
    Observable<ResultBean> setMonitoringSwitch(
            @Field("logo") String logo,
            @Field("state") int state
    );

    /**
     * getAssistantDetails and getAssistantList take the same seven parameters and differ only in
     * path and result bean. type is the only boxed one: with type null and searchType 1, the query
     * starts searchType=1&standName=... with no type at all. Zero values of the int parameters are
     * still sent.
     */
    @GET("api/assistant/detail/app")
    Observable<GardenAssinstantDetailsBean> getAssistantDetails(
            @Query("searchType") int searchType,
            @Query("type") Integer type,
            @Query("standName") String standName,
            @Query("parentId") int parentId,
            @Query("status") int status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("api/yey/class/insertFood")
    Observable<ResultBean> insertFood(
            @Field("insertFoodJson") String insertFoodJson
    );

    @GET("api/yey/HomePage/activityInfo")
    Observable<ActivityAreaDetailsBean> getActivityInfo(
            @Query("id") int id
    );

    @GET("park/roles/all")
    Observable<TeacherDepBean> getAllRoles();

    /**
     * The opinion list pages through a form-encoded POST, unlike the query-string paging of the
     * GET lists.
     */
    @FormUrlEncoded
    @POST("opinion/opinionShows")
    Observable<MonitoringListDataBean> getOpinionList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * getPartyDynamics, getPartyPlacards and getPartyMembers share schoolId, type, pageNum and
     * pageSize and differ only in path and result bean.
     */
    @GET("api/yey/party/dynamic")
    Observable<PartyDynamicBean> getPartyDynamics(
            @Query("schoolId") int schoolId,
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * No pageSize is sent, so the page length is not set by this call.
     */
    @GET("api/yey/newHomeWork/getHomeWorkList")
    Observable<HomeWorkListBean> getHomeWorkList(
            @Query("schoolId") int schoolId,
            @Query("classId") int classId,
            @Query("pageNum") int pageNum
    );

    @GET("api/yey/party/oneDynamic")
    Observable<DynamicDetailsBean> getPartyDynamicDetail(
            @Query("id") int id
    );

    @GET("opinion/monitoringNumber")
    Observable<MonitoringNumberBean> getMonitoringNumber();

    /**
     * Banners take the same schoolId and type as the other party calls but no paging parameters.
     */
    @GET("api/yey/party/banner")
    Observable<PartyBannerBean> getPartyBanners(
            @Query("schoolId") int schoolId,
            @Query("type") int type
    );

    /**
     * The current password and newPassword travel together in one form body, keyed by mobilePhone.
     */
    @FormUrlEncoded
    @POST("api/login/park/acount/updatePasswordByOldPass")
    Observable<ResultBean> changePassword(
            @Field("mobilePhone") String mobilePhone,
            @Field("password") String password,
            @Field("newPassword") String newPassword
    );

    @GET("api/yey/party/placard")
    Observable<PartyPlacardBean> getPartyPlacards(
            @Query("schoolId") int schoolId,
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("park/emp/getRegKey")
    Observable<RegkeyBean> getRegKey();

    @GET("api/yey/party/member")
    Observable<PartyMemberBean> getPartyMembers(
            @Query("schoolId") int schoolId,
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("park/schedule/calendar")
    Observable<ResultBean> addSchedule(
            @Body AddScheduleBean schedule
    );

    @GET("api/yey/baseClass/getLoginClass")
    Observable<SchoolClassBean> getLoginClasses(
            @Query("schoolId") int schoolId
    );

    /**
     * The parameters are declared in the same order as getAssistantDetails, so the query strings
     * the two calls produce differ only in path.
     */
    @GET("api/assistant/list")
    Observable<GardenAssinstantListBean> getAssistantList(
            @Query("searchType") int searchType,
            @Query("type") Integer type,
            @Query("standName") String standName,
            @Query("parentId") int parentId,
            @Query("status") int status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("api/login/park/login/getUserInfo")
    Observable<UserInfoMsgBean> getUserInfo(
            @Query("schoolId") int schoolId
    );

    @GET("api/yey/safe/selectOneSafeEvent")
    Observable<BabyHarmDetailsBean> getSafeEventDetail(
            @Query("id") int id
    );

    /**
     * selectIds repeats the selectId field per element, e.g. ["2","4"] sends
     * selectId=2&selectId=4. An empty list sends only user_id and id.
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/selectVote")
    Observable<ResultBean> submitVote(
            @Field("user_id") int userId,
            @Field("id") int id,
            @Field("selectId") List<String> selectIds
    );

    @GET("api/yey/safe/selectStatusVisitor")
    Observable<VisitorListBean> getVisitorsByStatus(
            @Query("schoolId") int schoolId,
            @Query("guardStatus") int guardStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * revenueNum and unitPrice are Strings, so their decimal formatting comes from the caller.
     * Wire names use snake_case except projectId, and the Java names refundable and projectName
     * map to isitrefundable and rp_name.
     */
    @FormUrlEncoded
    @POST("api/yey/finances/createRevenueProject")
    Observable<ResultBean> createRevenueProject(
            @Field("kindergarten_id") int kindergartenId,
            @Field("rp_name") String projectName,
            @Field("revenue_num") String revenueNum,
            @Field("start_time") String startTime,
            @Field("stop_time") String stopTime,
            @Field("create_id") int createId,
            @Field("isitrefundable") int refundable,
            @Field("unitprice") String unitPrice,
            @Field("projectId") int projectId
    );

    @GET("park/schedule/app/calendar/detail")
    Observable<ScheduleDayMessgeBean> getScheduleDayDetail(
            @Query("date") String date
    );

    /**
     * babyId is a boxed Integer; null leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("api/yey/student/selectById")
    Observable<StudentStatusInfoBean> getStudentStatusInfo(
            @Field("babyId") Integer babyId
    );

    /**
     * A null title drops the parameter, while an empty title sends title= with no value.
     */
    @GET("messageCenter/notify/getNotifyList")
    Observable<BackLogListBean> getBacklogList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("title") String title
    );

    /**
     * kindergartenIds [1, 2] encodes as kindergartenId=1&kindergartenId=2 beside the single level
     * field.
     */
    @FormUrlEncoded
    @POST("api/yey/finances/getRevenueProject")
    Observable<ProjectTollBean> getRevenueProjects(
            @Field("level") String level,
            @Field("kindergartenId") List<Integer> kindergartenIds
    );

    /**
     * Each menu id goes out as a repeated appList field; an empty list produces a form body with
     * no fields.
     */
    @FormUrlEncoded
    @POST("api/yey/HomePage/updateMenu")
    Observable<ResultBean> updateMenu(
            @Field("appList") List<Integer> appList
    );

    /**
     * The Java name dictionaryType maps to the wire field dType.
     */
    @FormUrlEncoded
    @POST("api/yey/dictionary/selectByType")
    Observable<VacateTypeBean> getDictionaryByType(
            @Field("dType") String dictionaryType
    );

    @GET("api/yey/newHomeWork/getSubmitHomeWorkInfo")
    Observable<SubmittedBean> getSubmittedHomeWork(
            @Query("id") int id
    );

    @FormUrlEncoded
    @POST("api/login/park/login/validate/code")
    Observable<ResultBean> validateCode(
            @Field("mobilePhone") String mobilePhone,
            @Field("code") String code
    );

    /**
     * flag and userType are always sent, while the boxed id is dropped when null.
     */
    @FormUrlEncoded
    @POST("messageCenter/system_message/readOrDel")
    Observable<ResultBean> readOrDeleteSystemMessage(
            @Field("flag") int flag,
            @Field("id") Integer id,
            @Field("userType") int userType
    );

    /**
     * The path lies under park/php, unlike the other park paths, and the result decodes into
     * SchedulePersonByPostBean.
     */
    @GET("park/php/getRole")
    Observable<SchedulePersonByPostBean> getSchedulePersonsByPost(
            @Query("schoolId") int schoolId
    );

    @GET("api/yey/health/selectHealthInfo")
    Observable<BabyHealthDetailsBean> getHealthInfo(
            @Query("stuId") int stuId,
            @Query("startTime") String startTime
    );

    @GET("api/yey/chargeOrder/getBillProjectOne")
    Observable<BillsDetailsBean> getBillDetails(
            @Query("orderId") int orderId
    );

    @GET("api/yey/baseClass/getClassStuInfo")
    Observable<HealthStudentBean> getClassStudentHealth(
            @Query("schoolId") int schoolId,
            @Query("classId") int classId
    );

    /**
     * The path lies under park/anon, and the userName is sent as a query parameter, so it is
     * URL-encoded into the request line.
     */
    @GET("park/anon/dept/getUserName")
    Observable<ResultBean> checkUserName(
            @Query("userName") String userName
    );

    @FormUrlEncoded
    @POST("opinion/deleteContentV2")
    Observable<ResultBean> deleteOpinionContent(
            @Field("id") int id,
            @Field("source") String source
    );

    /**
     * getRecipePicture and getRecipeDetails both take recipeTime and mealsType, but the third
     * parameter differs: recipeId here, schoolId there.
     */
    @GET("api/yey/pc/recipe/picture")
    Observable<SchoolRecipeImgBean> getRecipePicture(
            @Query("recipeTime") String recipeTime,
            @Query("mealsType") int mealsType,
            @Query("recipeId") int recipeId
    );

    @FormUrlEncoded
    @POST("opinion/delWord")
    Observable<ResultBean> deleteKeyWord(
            @Field("id") int id
    );

    @FormUrlEncoded
    @POST("api/login/park/login/updatePasswordByCode")
    Observable<ResultBean> resetPasswordByCode(
            @Field("mobilePhone") String mobilePhone,
            @Field("password") String password,
            @Field("code") String code
    );

    /**
     * getAssistantAppList takes five of the seven assistant parameters, with no paging, and
     * declares status before standName. Retrofit emits query parameters in declaration order, so
     * the query order differs from getAssistantList.
     */
    @GET("api/assistant/app/list")
    Observable<GardenAssistantIndexBean> getAssistantAppList(
            @Query("searchType") int searchType,
            @Query("type") Integer type,
            @Query("status") int status,
            @Query("standName") String standName,
            @Query("parentId") int parentId
    );

    /**
     * userId is boxed, so passing null sends a form body without it.
     */
    @FormUrlEncoded
    @POST("api/yey/class/selectByRole")
    Observable<ClassListBean> getClassesByRole(
            @Field("userId") Integer userId
    );

    /**
     * classId is a String here, though class ids are ints elsewhere, and keyword goes out as kw.
     * Null values for either drop the parameter.
     */
    @GET("api/yey/contact/persons")
    Observable<LinkmanClassBabyListBean> getContactPersons(
            @Query("type") int type,
            @Query("classId") String classId,
            @Query("kw") String keyword
    );

    @GET("api/yey/chargeOrder/getBillProject")
    Observable<BillListBean> getBillList(
            @Query("schoolId") int schoolId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * employeeId goes out as emplId, and both ids are Strings, so numeric ids must be converted by
     * the caller.
     */
    @FormUrlEncoded
    @POST("park/emp/setRole")
    Observable<StatusBean> setEmployeeRole(
            @Field("emplId") String employeeId,
            @Field("roleId") String roleId
    );

    @GET("api/yey/menu/findByParentId")
    Observable<SecondMenuBeans> getMenusByParent(
            @Query("schoolId") int schoolId,
            @Query("id") int id
    );

    @GET("api/yey/safe/selectOneVisitor")
    Observable<VisitorsManagerDetailsBean> getVisitorDetails(
            @Query("id") int id
    );

    @GET("api/yey/pc/recipeInfos")
    Observable<RecipeDetailsBean> getRecipeDetails(
            @Query("recipeTime") String recipeTime,
            @Query("mealsType") int mealsType,
            @Query("schoolId") int schoolId
    );

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("park/ClassManagements/bindTeacherToClass")
    Observable<StatusBean> bindTeacherToClass(
            @Body UpdateClassBean updateClass
    );

    /**
     * url is percent-encoded as a form value, so a caller passing an already-encoded URL would
     * have it encoded a second time.
     */
    @FormUrlEncoded
    @POST("api/yey/hardWare/getTeacher")
    Observable<ResultBean> getHardwareTeacher(
            @Field("userId") int userId,
            @Field("schoolId") int schoolId,
            @Field("url") String url
    );

    /** The teacher's face photo, bound as getHardwareTeacher binds it (the face ID page's save). */
    @FormUrlEncoded
    @POST("api/yey/hardWare/getTeacher")
    Observable<ResultBean> setSafeCc(
            @Field("userId") int userId,
            @Field("schoolId") int schoolId,
            @Field("url") String url
    );

    /**
     * typeId goes out as typeid. This call decodes into AddKeyWordBean, while deleteKeyWord takes
     * only the id.
     */
    @FormUrlEncoded
    @POST("opinion/addWord")
    Observable<AddKeyWordBean> addKeyWord(
            @Field("content") String content,
            @Field("typeid") int typeId
    );

    /**
     * All five fields are sent on each call except null Strings, which are dropped. sex is an int
     * and is always present.
     */
    @FormUrlEncoded
    @POST("api/login/park/acount/updateUserInfo")
    Observable<ResultBean> updateUserInfo(
            @Field("headPic") String headPic,
            @Field("userSignature") String userSignature,
            @Field("sex") int sex,
            @Field("mobilePhone") String mobilePhone,
            @Field("loginName") String loginName
    );

    /**
     * remark goes out under the wire name beiZhu; the id and status ints are always sent.
     */
    @FormUrlEncoded
    @POST("api/yey/safe/updateVisitor")
    Observable<ResultBean> updateVisitor(
            @Field("id") int id,
            @Field("status") int status,
            @Field("beiZhu") String remark
    );

    /**
     * classId is boxed and may be omitted with null; date is forwarded as the caller's string.
     */
    @FormUrlEncoded
    @POST("api/yey/class/selectGrade")
    Observable<CampusScheduleInfoBean> getCampusSchedule(
            @Field("classId") Integer classId,
            @Field("date") String date
    );

    @GET("opinion/setSwitch")
    Observable<MonitoringSwtichBean> getMonitoringSwitch();

    /**
     * The history pages by pageNum alone, with no page size sent.
     */
    @FormUrlEncoded
    @POST("api/yey/ixvabex/commentHistory")
    Observable<BabyHistoryBean> getIxvaBexHistory(
            @Field("babyId") int babyId,
            @Field("pageNum") int pageNum
    );

    /**
     * Safe events are filtered by schoolId and type and paged with pageNum and pageSize, all ints
     * and always present.
     */
    @GET("api/yey/safe/selectSafeEvent")
    Observable<BabyHarmBean> getSafeEvents(
            @Query("schoolId") int schoolId,
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
}
