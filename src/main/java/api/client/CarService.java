/*
 * Retrofit interface of the school bus module's CarService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.ApprovalCardDetailsBean;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalRefuelHistoryDetailsBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.LocationStatusBean;
import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.RefuelCardBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;
import com.dalderen.qltbus.bean.WarningListBean;
import com.dalderen.qltbus.bean.getFaceImgBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface CarService {

    /**
     * The path is relative, so it resolves against the base URL RetrofitClient builds for this
     * service from the car/ area. The Gson converter reads the reply into ResultBean.
     */
    @GET("queryHomeList")
    Observable<ResultBean> queryHomeList(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * This endpoint pages with the query key pageNum, where most of its neighbours use pageNo, so
     * arguments copied between them must keep the keys as declared here.
     */
    @GET("queryTask")
    Observable<ApprovalRefuelHistoryDetailsBean> queryTask(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Six ints, all always sent. A 0 for type or fixedSize goes out as "0" and does not leave the
     * filter out.
     */
    @GET("queryPlan")
    Observable<ApprovalReturnCardHistoryBean> queryPlan(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type, @Query("fixedSize") int fixedSize);

    /**
     * The reply is parsed into StudentBusHistoryBean rather than the generic ResultBean.
     */
    @GET("queryAttendance")
    Observable<StudentBusHistoryBean> queryAttendance(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends a page size but no page number.
     */
    @GET("queryStats")
    Observable<ResultBean> queryStats(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("pageSize") int pageSize);

    /**
     * Eleven positional arguments, several of them ints in a row. Swapping classId and openId
     * would still compile, so callers must follow the declared order. phone is a primitive long
     * sent as decimal digits, while year and keywords are Strings that are left out when null.
     */
    @GET("queryExamResult")
    Observable<ResultBean> queryExamResult(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("classId") int classId, @Query("openId") int openId, @Query("score") int score, @Query("type") int type, @Query("year") String year, @Query("phone") long phone, @Query("keywords") String keywords, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryWorkList")
    Observable<ResultBean> queryWorkList(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryCourseDetail")
    Observable<ResultBean> queryCourseDetail(@Query("schoolId") int schoolId, @Query("classId") int classId);

    /**
     * year is a String here, so null leaves it out of the query, while both ids are always sent.
     */
    @GET("queryTopic")
    Observable<ResultBean> queryTopic(@Query("userId") int userId, @Query("classId") int classId, @Query("year") String year);

    /**
     * pageSize and userId are Strings here, unlike pageNum, so either one can be left out by
     * passing null, while every int goes out as digits.
     */
    @GET("queryGradeReport")
    Observable<ResultBean> queryGradeReport(@Query("schoolId") int schoolId, @Query("studentId") int studentId, @Query("classId") int classId, @Query("subjectType") int subjectType, @Query("pageNum") int pageNum, @Query("pageSize") String pageSize, @Query("userId") String userId);

    /**
     * status, startDate and endDate are Strings sent exactly as given; no date format is checked
     * on this side, and any of them left null is omitted.
     */
    @GET("queryFilteredList")
    Observable<ResultBean> queryFilteredList(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type, @Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("queryRemind")
    Observable<ResultBean> queryRemind(@Query("schoolId") int schoolId, @Query("userId") int userId, @Query("remind") int remind);

    /**
     * Ten arguments. openId is the only nullable one; diaryId, type, status, total and percent are
     * ints and always appear in the query.
     */
    @GET("queryDiaryList")
    Observable<ResultBean> queryDiaryList(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("diaryId") int diaryId, @Query("type") int type, @Query("status") int status, @Query("openId") String openId, @Query("total") int total, @Query("percent") int percent);

    @GET("queryLinkInfo")
    Observable<ResultBean> queryLinkInfo(@Query("schoolId") int schoolId, @Query("userId") int userId, @Query("hdcId") int hdcId);

    /**
     * end is declared before start, so positional callers pass the later bound first. Both are
     * Strings sent exactly as given.
     */
    @GET("queryLinkRecords")
    Observable<ResultBean> queryLinkRecords(@Query("userId") int userId, @Query("hdcId") int hdcId, @Query("type") int type, @Query("end") String end, @Query("start") String start, @Query("count") int count);

    @GET("queryCommentList")
    Observable<ResultBean> queryCommentList(@Query("userId") int userId, @Query("classId") int classId, @Query("keywords") String keywords, @Query("type") int type, @Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryAnswerList")
    Observable<ResultBean> queryAnswerList(@Query("schoolId") int schoolId, @Query("userId") int userId, @Query("paperId") int paperId, @Query("type") int type);

    /**
     * Twelve arguments, with three nullable Strings (name, startTime, endTime) mixed among ints.
     * Argument order alone decides which value lands under which key.
     */
    @GET("queryExamList")
    Observable<ResultBean> queryExamList(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("name") String name, @Query("classId") int classId, @Query("examId") int examId, @Query("subjectId") int subjectId, @Query("startTime") String startTime, @Query("status") int status, @Query("endTime") String endTime, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryDayRecords")
    Observable<ResultBean> queryDayRecords(@Query("userId") int userId, @Query("hdcId") int hdcId, @Query("type") int type, @Query("pageNo") int pageNo);

    /**
     * keywords comes last here, after pageSize, unlike queryCommentList where it sits third.
     */
    @GET("queryScoreList")
    Observable<ResultBean> queryScoreList(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("classId") int classId, @Query("examId") int examId, @Query("subjectId") int subjectId, @Query("name") String name, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keywords") String keywords);

    @GET("queryYearList")
    Observable<ResultBean> queryYearList(@Query("classId") int classId, @Query("openId") int openId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryClassStats")
    Observable<ResultBean> queryClassStats(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("classId") int classId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A POST form: type is a boxed Integer, so passing null leaves that field out of the body,
     * while the int fields are always written.
     */
    @FormUrlEncoded
    @POST("searchList")
    Observable<ResultBean> searchList(@Field("schoolId") int schoolId, @Field("userId") int userId, @Field("pageNo") int pageNo, @Field("type") Integer type, @Field("pageSize") int pageSize);

    /**
     * contentId and fixedSize are ints, so they are always sent.
     */
    @GET("queryContentList")
    Observable<ResultBean> queryContentList(@Query("schoolId") int schoolId, @Query("classId") int classId, @Query("fixedSize") int fixedSize, @Query("contentId") int contentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryTeamList")
    Observable<ResultBean> queryTeamList(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo);

    @GET("queryPercentList")
    Observable<ResultBean> queryPercentList(@Query("userId") int userId, @Query("classId") int classId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * team is sent as a separate int key alongside the page number; there is no page size.
     */
    @GET("queryGroupList")
    Observable<ResultBean> queryGroupList(@Query("userId") int userId, @Query("classId") int classId, @Query("team") int team, @Query("pageNo") int pageNo);

    @GET("queryNetworkList")
    Observable<ResultBean> queryNetworkList(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("classId") int classId, @Query("networkId") int networkId, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryBindInfo")
    Observable<ResultBean> queryBindInfo(@Query("schoolId") int schoolId, @Query("classId") int classId, @Query("userId") int userId);

    @GET("queryPagedRecords")
    Observable<ResultBean> queryPagedRecords(@Query("schoolId") int schoolId, @Query("classId") int classId, @Query("userId") int userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * aBoolean is a boxed Integer, so null drops it from the query. The reply is parsed into
     * BusIndexDataBean.
     */
    @GET("queryTimetable")
    Observable<BusIndexDataBean> queryTimetable(@Query("userId") int userId, @Query("companyId") int companyId, @Query("schoolId") int schoolId, @Query("aBoolean") Integer aBoolean, @Query("studentId") int studentId);

    /**
     * This endpoint pages with page and size rather than pageNo and pageSize.
     */
    @GET("queryVote")
    Observable<ApprovalCardDetailsBean> queryVote(@Query("workId") int workId, @Query("state") int state, @Query("page") int page, @Query("size") int size);

    @GET("queryAlbum")
    Observable<ApprovalCardListBean> queryAlbum(@Query("empId") int empId, @Query("companyId") int companyId, @Query("schoolId") int schoolId, @Query("page") int page);

    /**
     * images travels as one String field. Form encoding percent-escapes each value, so content and
     * name may hold any text.
     */
    @FormUrlEncoded
    @POST("submitWork")
    Observable<ResultBean> submitWork(@Field("empId") int empId, @Field("companyId") int companyId, @Field("schoolId") int schoolId, @Field("historyId") int historyId, @Field("starLevel") int starLevel, @Field("type") int type, @Field("name") String name, @Field("content") String content, @Field("images") String images);

    /**
     * refuelTime is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("submitRecord")
    Observable<ResultBean> submitRecord(@Field("empId") int empId, @Field("companyId") int companyId, @Field("schoolId") int schoolId, @Field("carId") int carId, @Field("images") String images, @Field("refuelTime") String refuelTime);

    /**
     * cardType is an int, so it is always present in the query.
     */
    @GET("queryRecommend")
    Observable<ApprovalReturnCardMsgBean> queryRecommend(@Query("empId") int empId, @Query("companyId") int companyId, @Query("schoolId") int schoolId, @Query("cardType") int cardType);

    @GET("queryRoster")
    Observable<BridaRexMsgBean> queryRoster(@Query("empId") int empId, @Query("companyId") int companyId, @Query("schoolId") int schoolId);

    /**
     * This method has the same Java name as the eleven-argument queryExamResult above but takes
     * ten arguments and targets the fixed path segment /10. Argument count alone decides which
     * endpoint a call reaches.
     */
    @GET("queryExamResult/10")
    Observable<ResultBean> queryExamResult(@Query("status") int status, @Query("status1") int status1, @Query("status2") int status2, @Query("status3") int status3, @Query("status4") int status4, @Query("status5") int status5, @Query("status6") int status6, @Query("msg") String msg, @Query("status7") int status7, @Query("status8") int status8);

    /**
     * id and photoId are boxed Integers, and a null one is left out of the form. relationType and
     * babyId are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("saveRecord")
    Observable<ResultBean> saveRecord(@Field("id") Integer id, @Field("phone") String phone, @Field("facePath") String facePath, @Field("photoId") Integer photoId, @Field("relationName") String relationName, @Field("relationType") int relationType, @Field("babyId") int babyId);

    /**
     * The reply is parsed into getFaceImgBean; flag and riderId are always sent.
     */
    @GET("queryOrder")
    Observable<getFaceImgBean> queryOrder(@Query("schoolId") int schoolId, @Query("flag") int flag, @Query("riderId") int riderId);

    @GET("queryFavorite")
    Observable<ResultBean> queryFavorite(@Query("empId") int empId, @Query("companyId") int companyId, @Query("cardId") int cardId);

    @GET("queryRankList")
    Observable<RefuelCardBean> queryRankList(@Query("empId") int empId, @Query("companyId") int companyId, @Query("schoolId") int schoolId, @Query("page") int page);

    @GET("queryCertificate")
    Observable<ResultBean> queryCertificate(@Query("empId") int empId, @Query("companyId") int companyId, @Query("stuHistoryId") int stuHistoryId);

    @GET("queryLesson")
    Observable<ResultBean> queryLesson(@Query("empId") int empId, @Query("companyId") int companyId, @Query("stuHistoryId") int stuHistoryId);

    /**
     * Seven ints, all always sent. The reply is parsed into LocationStatusBean.
     */
    @GET("queryMeta")
    Observable<LocationStatusBean> queryMeta(@Query("empId") int empId, @Query("companyId") int companyId, @Query("routeId") int routeId, @Query("siteId") int siteId, @Query("isStarting") int isStarting, @Query("type") int type, @Query("status") int status);

    /**
     * state and siteLocationName are Strings and are left out when null; the five ints are always
     * sent.
     */
    @GET("queryYear")
    Observable<ResultBean> queryYear(@Query("empId") int empId, @Query("type") int type, @Query("state") String state, @Query("companyId") int companyId, @Query("siteLocationName") String siteLocationName, @Query("stuHistoryId") int stuHistoryId, @Query("siteHistoryId") int siteHistoryId);

    /**
     * Twelve form fields. studentName and siteLocationName are the only ones that can be left out,
     * by passing null.
     */
    @FormUrlEncoded
    @POST("submitExam")
    Observable<ResultBean> submitExam(@Field("empId") int empId, @Field("type") int type, @Field("state") String state, @Field("companyId") int companyId, @Field("schoolId") int schoolId, @Field("siteId") int siteId, @Field("siteLocationName") String siteLocationName, @Field("studentId") int studentId, @Field("studentName") String studentName, @Field("stuHistoryId") int stuHistoryId, @Field("siteHistoryId") int siteHistoryId, @Field("historyId") int historyId);

    /**
     * companyId and companyId2 are separate form fields, each taking its own argument.
     */
    @FormUrlEncoded
    @POST("submitReview")
    Observable<ResultBean> submitReview(@Field("empId") int empId, @Field("companyId") int companyId, @Field("longitude") int longitude, @Field("siteId") int siteId, @Field("isStarting") int isStarting, @Field("type") int type, @Field("status") int status, @Field("macId") String macId, @Field("schoolId") int schoolId, @Field("companyId2") int companyId2);

    /**
     * This is an overload of submitReview with eleven arguments and the fixed path segment /11,
     * against ten arguments above, so the argument count picks the endpoint.
     */
    @FormUrlEncoded
    @POST("submitReview/11")
    Observable<ResultBean> submitReview(@Field("is") int is, @Field("code") int code, @Field("isRead") int isRead, @Field("status") int status, @Field("isRat") int isRat, @Field("rat") int rat, @Field("msg") String msg, @Field("is2") int is2, @Field("code2") String code2, @Field("rat2") int rat2, @Field("status2") int status2);

    /**
     * The form key is final0, exactly as written; role is the only String and is left out when
     * null.
     */
    @FormUrlEncoded
    @POST("submitSurvey")
    Observable<ResultBean> submitSurvey(@Field("orgId") int orgId, @Field("userId") int userId, @Field("rank") int rank, @Field("total") int total, @Field("use") int use, @Field("final0") String final0, @Field("code") int code, @Field("start") int start, @Field("end") int end, @Field("role") String role);

    /**
     * Four ints and no ids, all sent in the query.
     */
    @GET("queryGroup")
    Observable<ResultBean> queryGroup(@Query("isRead") int isRead, @Query("isRat") int isRat, @Query("rat") int rat, @Query("status") int status);

    /**
     * Both this method and queryRouteSites parse into LocationListBean while sending different
     * keys.
     */
    @GET("queryCount")
    Observable<LocationListBean> queryCount(@Query("empId") int empId, @Query("companyId") int companyId, @Query("routeId") int routeId, @Query("carId") int carId);

    @GET("queryRouteSites")
    Observable<LocationListBean> queryRouteSites(@Query("type") int type, @Query("routeId") int routeId, @Query("carId") int carId, @Query("direction") int direction);

    /**
     * This endpoint pages with page, starting wherever the caller counts from; nothing here checks
     * the value.
     */
    @GET("queryWarningList")
    Observable<WarningListBean> queryWarningList(@Query("schoolId") int schoolId, @Query("page") int page);

    /**
     * Its TeacherPhoneBean.DataBean entries are the rows TeacherPhoneAdapter binds (name, role and
     * phone number).
     */
    @GET("queryTeacherPhone")
    Observable<TeacherPhoneBean> queryTeacherPhone(@Query("classId") int classId);

    /**
     * The reply is parsed into ParentPhoneBean, keyed only by stuId.
     */
    @GET("queryParentPhone")
    Observable<ParentPhoneBean> queryParentPhone(@Query("stuId") int stuId);
}
