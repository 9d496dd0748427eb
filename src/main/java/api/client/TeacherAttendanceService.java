/*
 * Retrofit interface of the school bus module's TeacherAttendanceService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.salary.MonthSummaryBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface TeacherAttendanceService {

    @GET("queryAccount")
    Observable<ResultBean> queryAccount(@Query("openId") String openId, @Query("phone") String phone);

    @GET("queryTeacherRecord")
    Observable<ResultBean> queryTeacherRecord(@Query("userId") int userId, @Query("keywords") String keywords);

    @GET("queryTeacherStatus")
    Observable<ResultBean> queryTeacherStatus(@Query("userId") int userId, @Query("hasQr") String hasQr);

    @GET("queryTeacherDetail")
    Observable<ResultBean> queryTeacherDetail(@Query("userId") int userId, @Query("hasQr") String hasQr);

    @GET("queryTeacherList")
    Observable<ResultBean> queryTeacherList(@Query("keywords") String keywords, @Query("pageNo") int pageNo);

    @GET("queryArticle")
    Observable<MonthSummaryBean> queryArticle(@Query("teacherId") int teacherId, @Query("monthStr") String monthStr);

    @FormUrlEncoded
    @POST("submitAnswer")
    Observable<ResultBean> submitAnswer(@Field("teacherId") int teacherId, @Field("time") String time, @Field("beizhu") String beizhu, @Field("type") int type, @Field("base64") String base64);

    @GET("queryTeacherTodayClock")
    Observable<TeacherTodayClockBean> queryTeacherTodayClock(@Query("schoolId") int schoolId, @Query("date") String date);

    @GET("queryUnit")
    Observable<TeacherCalendarBean> queryUnit(@Query("babyId") int babyId, @Query("month") String month);

    /** type 1 this week, 2 this month, 3 last month: the teacher's attendance counts and daily trend. */
    @GET("queryAnalysis")
    Observable<com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean> queryAnalysis(@Query("teacherId") int teacherId, @Query("type") int type);

    /** type 1 this week, 2 this month, 3 last month: the school's children attendance counts and daily trend. */
    @GET("queryBabyAnalysis")
    Observable<com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean> queryBabyAnalysis(@Query("schoolId") int schoolId, @Query("type") int type);
}
