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

    /**
     * Takes no arguments, so the request URL has no query string.
     */
    @GET("queryAccountInfo")
    Observable<ResultBean> queryAccountInfo();

    /**
     * Both values go in the query string; Retrofit leaves out a null openId or code rather than
     * sending it empty.
     */
    @GET("queryAccountBinding")
    Observable<ResultBean> queryAccountBinding(@Query("openId") String openId, @Query("code") String code);

    @GET("queryCategory")
    Observable<OrderDetailsBean> queryCategory(@Query("orderId") int orderId);

    /**
     * All three ints are always sent, so a 0 goes out as "0" and cannot be used to leave a filter
     * out.
     */
    @GET("queryTag")
    Observable<OrderListBean> queryTag(@Query("schoolId") int schoolId, @Query("type") int type, @Query("userId") int userId);

    @GET("queryNews")
    Observable<BillsDetailsBean> queryNews(@Query("orderId") int orderId);

    /**
     * The Gson converter parses the reply into BillListBean. page is sent exactly as given; no
     * paging rule is kept here.
     */
    @GET("queryBanner")
    Observable<BillListBean> queryBanner(@Query("schoolId") int schoolId, @Query("page") int page);
}
