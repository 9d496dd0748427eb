/*
 * Retrofit interface of the school bus module's OpenApiService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.bean.salary.SalaryLeaveDetailsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Resolves under the openapi/ area, so paths shared with KjwApiService reach a different base
 * here.
 */
public interface OpenApiService {

    @GET("queryNotice")
    Observable<ResultBean> queryNotice(@Query("schoolId") int schoolId, @Query("pageNo") int pageNo);

    /**
     * fixedSize sits beside pageNo and pageSize, and all four ints are always sent.
     */
    @GET("queryClassList")
    Observable<ResultBean> queryClassList(@Query("schoolId") int schoolId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("fixedSize") int fixedSize);

    @GET("queryDetail")
    Observable<ResultBean> queryDetail(@Query("id") int id);

    @GET("queryScore")
    Observable<ResultBean> queryScore(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryRank")
    Observable<ResultBean> queryRank(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("id") int id, @Query("pageSize") int pageSize);

    /**
     * The reply is parsed into SalaryLeaveDetailsBean; schoolId is the only argument.
     */
    @GET("queryById")
    Observable<SalaryLeaveDetailsBean> queryById(@Query("schoolId") int schoolId);

    @GET("queryUserDetail")
    Observable<ResultBean> queryUserDetail(@Query("userId") int userId);

    /**
     * classId and openId are Strings here, so either can be left out by passing null; userId is
     * always sent.
     */
    @GET("queryReport")
    Observable<ResultBean> queryReport(@Query("userId") int userId, @Query("classId") String classId, @Query("openId") String openId);

    @GET("queryMessageList")
    Observable<SalaryBabyClassBean> queryMessageList(@Query("userId") int userId, @Query("paperId") String paperId);

    @GET("queryFeedback")
    Observable<BabyTodayClockBean> queryFeedback(@Query("userId") int userId, @Query("paperId") String paperId);

    /**
     * id is always sent; type is a String and is omitted when null.
     */
    @GET("queryClassInfo")
    Observable<ResultBean> queryClassInfo(@Query("id") int id, @Query("type") String type);

    @GET("queryHistory")
    Observable<BabyMonthBean> queryHistory(@Query("paperId") int paperId, @Query("openId") String openId, @Query("userId") String userId);

    /**
     * schoolId and phone are boxed (Integer, Long), so null leaves them out, while year and
     * pageSize are ints and are always present. Swapping the Strings openId, activity and status
     * still compiles, so argument order must follow the declaration.
     */
    @GET("querySchoolActivities")
    Observable<ResultBean> querySchoolActivities(@Query("schoolId") Integer schoolId, @Query("openId") String openId, @Query("activity") String activity, @Query("phone") Long phone, @Query("status") String status, @Query("year") int year, @Query("pageSize") int pageSize);

    /**
     * Takes the same keys as querySchoolActivities minus schoolId and phone, so no filter here can
     * be left out by null except the three Strings.
     */
    @GET("queryActivities")
    Observable<ResultBean> queryActivities(@Query("openId") String openId, @Query("activity") String activity, @Query("status") String status, @Query("year") int year, @Query("pageSize") int pageSize);

    /**
     * phone is a primitive long here and is always sent, unlike querySchoolActivities, where a
     * null Long omits it.
     */
    @GET("queryActivityDetail")
    Observable<ResultBean> queryActivityDetail(@Query("schoolId") int schoolId, @Query("openId") String openId, @Query("activity") String activity, @Query("phone") long phone, @Query("status") String status);

    /**
     * openId is an int here while the other methods send it as a String; either way it goes out as
     * text in the query.
     */
    @GET("queryParentDetail")
    Observable<ResultBean> queryParentDetail(@Query("openId") int openId);
}
