/*
 * Retrofit interface of the school bus module's AttendanceService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface AttendanceService {

    @GET("queryAttendanceRecords")
    Observable<ResultBean> queryAttendanceRecords(@Query("schoolId") int schoolId, @Query("classId") int classId, @Query("userId") int userId);

    @GET("queryCode")
    Observable<LeaveAndRepairBean> queryCode(@Query("month") String month, @Query("schoolId") int schoolId);
}
