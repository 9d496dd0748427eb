/*
 * Retrofit interface of the school bus module's AccountService, built by RetrofitClient. Each
 * method is one endpoint; ApiFacade forwards its arguments here.
 */
package api.client;

import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface AccountService {

    @GET("queryAccountInfo")
    Observable<ResultBean> queryAccountInfo();

    @GET("queryAccountBinding")
    Observable<ResultBean> queryAccountBinding(@Query("openId") String openId, @Query("code") String code);

    @GET("queryCategory")
    Observable<OrderDetailsBean> queryCategory(@Query("order") int order);

    @GET("queryTag")
    Observable<OrderListBean> queryTag(@Query("id") int id, @Query("status") int status, @Query("order") int order);

    @GET("queryNews")
    Observable<BillsDetailsBean> queryNews(@Query("userId") int userId);

    @GET("queryBanner")
    Observable<BillListBean> queryBanner(@Query("userId") int userId, @Query("pageSize") int pageSize);
}
