/*
 * Retrofit interface of the school bus module's KjwApiService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Five methods here have the same paths and signatures as methods in OpenApiService
 * (queryUserDetail, queryMessageList, queryFeedback, queryHistory, queryParentDetail). They differ
 * only in the area base RetrofitClient gives each service: kjw/api/ here, openapi/ there.
 */
public interface KjwApiService {

    @GET("queryUserDetail")
    Observable<ResultBean> queryUserDetail(@Query("userId") int userId);

    @GET("queryMessageList")
    Observable<SalaryBabyClassBean> queryMessageList(@Query("userId") int userId, @Query("paperId") String paperId);

    @GET("queryFeedback")
    Observable<BabyTodayClockBean> queryFeedback(@Query("userId") int userId, @Query("paperId") String paperId);

    /**
     * paperId is an int here while queryMessageList and queryFeedback take it as a String; openId
     * and userId are Strings.
     */
    @GET("queryHistory")
    Observable<BabyMonthBean> queryHistory(@Query("paperId") int paperId, @Query("openId") String openId, @Query("userId") String userId);

    @GET("queryParentDetail")
    Observable<ResultBean> queryParentDetail(@Query("openId") int openId);

    /**
     * Takes no arguments, so the URL carries no query string.
     */
    @GET("queryGradeClasses")
    Observable<KjwClassBean> queryGradeClasses();

    /**
     * gradeName and classNumber are both Strings; a null one is left out of the query.
     */
    @GET("queryClassStudents")
    Observable<KjwStudentBean> queryClassStudents(@Query("gradeName") String gradeName, @Query("classNumber") String classNumber);
}
