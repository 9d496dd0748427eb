/*
 * Builds and caches the HTTP stack for FamilyApi in static fields. initHttpClient makes an OkHttp
 * client with fixed timeouts, optional body logging and a header interceptor, and getApi lazily
 * wraps that client in Retrofit. The interceptor stamps each request from a shared HeaderBean, a
 * fresh timestamp and the stored token. resetClient drops the bean and rebuilds the client.
 */
package app.family.net;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.HeaderBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.EncodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    public static NetworkClient instance;
    public static OkHttpClient httpClient;
    public static FamilyApi api;
    public static HeaderBean header;

    public NetworkClient() {
        initHttpClient();
    }


    public static FamilyApi getApi() {
        // The constructor already runs initHttpClient, so on the first call the client is built
        // here and the null check below is skipped.
        if (instance == null) {
            instance = new NetworkClient();
        }
        if (httpClient == null) {
            initHttpClient();
        }
        if (api == null) {
            api=new Retrofit.Builder()
                    .baseUrl(app.common.ServerUrls.host("https://openapi.family.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())  //将响应体转换为bean
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //配置rxjava
                    .build()
                    .create(FamilyApi.class); // 最后创建接口实现
        }
        return api;
    }

    public static Interceptor createHeaderInterceptor() {
        if (header == null) {
            header = new HeaderBean();
        }
        // The lambda reads the static header on every request, so later changes to its fields
        // still apply. The token is read per request from SpUtils, not from the bean.
        return chain -> {
            long timestamp = DateUtils.currentTimeMillis();
            // Stores the same value sent in the timestamp header, so the user-agent built from the
            // bean below carries this request's time.
            header.setTimestamp(timestamp);
            Request originalRequest = chain.request();
            Request newRequest = originalRequest.newBuilder()
                    .addHeader("app", header.getApp())
                    .addHeader("version", header.getVersion())
                    .addHeader("deviceid", header.getDeviceid())
                    .addHeader("devicetype", header.getDevicetype())
                    .addHeader("os", header.getOs())
                    .addHeader("osversion", header.getOsversion())
                    .addHeader("timestamp", String.valueOf(timestamp))
                    .addHeader("uid", header.getUid())
                    .addHeader("token", SpUtils.getToken()) // 单独处理token
                    .addHeader("userName", EncodeUtils.encode(header.getUserName()))
                    .addHeader("user-agent", CommonUtils.INSTANCE.buildHeader(header))
                    .build();
            LogUtils.e("headtoken------family----");
            return chain.proceed(newRequest);
        };
    }

    public static void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS);//写入超时时间
        // Body logging is added only if logging is on when the client is built. Toggling it later
        // takes effect at the next initHttpClient.
        if (LogUtils.getConfig().isLogSwitch()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            /*添加可打印日志的插件*/
            builder.addInterceptor(interceptor);
        }
        // Added after the logging interceptor, so the logged requests do not show these headers.
        builder.addInterceptor(createHeaderInterceptor());
        builder.retryOnConnectionFailure(true);

        // 创建OkHttpClient实例
        httpClient = builder.build();
    }

    public static void resetClient() {
        // Clearing header makes the createHeaderInterceptor call inside initHttpClient create a
        // fresh HeaderBean.
        header = null;
        initHttpClient(); // 重新初始化HTTP客户端
    }
}
