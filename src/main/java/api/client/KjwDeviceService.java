/*
 * Retrofit interface of the school bus module's KjwDeviceService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.PayMsgBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface KjwDeviceService {

    /**
     * status is a String, so null drops it from the query. Both this method and queryMessages
     * parse their reply into PayMsgBean.
     */
    @GET("queryRecord")
    Observable<PayMsgBean> queryRecord(@Query("userId") int userId, @Query("schoolId") int schoolId, @Query("status") String status);

    @GET("queryMessages")
    Observable<PayMsgBean> queryMessages(@Query("deviceId") int deviceId, @Query("type") int type);

    @GET("queryDeviceInfo")
    Observable<ResultBean> queryDeviceInfo(@Query("deviceId") int deviceId);

    /**
     * Pages with pageNo and pageSize, both always sent.
     */
    @GET("queryDeviceHistory")
    Observable<ResultBean> queryDeviceHistory(@Query("deviceId") int deviceId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("queryDeviceStatus")
    Observable<ResultBean> queryDeviceStatus(@Query("deviceId") int deviceId);

    /**
     * hasQr is an int and is always sent, so a 0 still appears in the query.
     */
    @GET("queryDeviceList")
    Observable<ResultBean> queryDeviceList(@Query("schoolId") int schoolId, @Query("userId") int userId, @Query("hasQr") int hasQr);
}
