/*
 * Builds and caches the Retrofit clients for the SchoolApi interface. Each static getter lazily
 * creates its own ApiManager, makes sure the shared OkHttpClient exists, then builds its SchoolApi
 * once and returns that same instance on every later call. Every ApiManager constructor call
 * rebuilds the shared client, so each service keeps whichever client existed when it was first
 * built. The axl and alt services use the same host string but are separate instances.
 */
package app.api;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.utils.net.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description:网络管理
 */

public class ApiManager {
    /**
     * Shared by all three services. It is replaced, not reused, each time initHttpClient runs, and
     * services already built keep the client they were given.
     */
    public static OkHttpClient httpClient;
    public static ApiManager openApiManager;
    public static ApiManager axlAltManager;
    public static ApiManager axlManager;
    public static SchoolApi openApiService;
    public static SchoolApi axlService;
    public static SchoolApi axlServiceAlt;



    public ApiManager() {
        initHttpClient();
    }

    public static SchoolApi getOpenApiService() {
        if (openApiManager == null) {
            openApiManager = new ApiManager();
        }
        // Normally already set by the constructor above. This check only builds a client if
        // httpClient was cleared while the manager field stayed set.
        if (httpClient == null) {
            initHttpClient();
        }
        if (openApiService == null) {
            // Gson decodes the responses, and the RxJava 1 adapter makes the interface methods
            // return rx.Observable, which TeacherRepository passes straight back to its callers.
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(app.common.ServerUrls.host("https://gateway.campus.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            openApiService = mRetrofit.create(SchoolApi.class);
        }
        return openApiService;
    }

    public static SchoolApi getAxlService() {
        if (axlManager == null) {
            axlManager = new ApiManager();
        }
        if (httpClient == null) {
            initHttpClient();
        }
        if (axlService == null) {
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(app.common.ServerUrls.host("https://service.campus.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            axlService = mRetrofit.create(SchoolApi.class);
        }
        return axlService;
    }

    public static SchoolApi getAxlServiceAlt() {
        if (axlAltManager == null) {
            axlAltManager = new ApiManager();
        }
        if (httpClient == null) {
            initHttpClient();
        }
        if (axlServiceAlt == null) {
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(app.common.ServerUrls.host("https://service.campus.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            axlServiceAlt = mRetrofit.create(SchoolApi.class);
        }
        return axlServiceAlt;
    }


    public static void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // The log switch is read only when the client is built, so turning logging on later has no
        // effect until initHttpClient runs again. BODY logs full request and response bodies.
        if (LogUtils.getConfig().isLogSwitch()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Added after the logger, so among application interceptors the logger sees each request
        // before HeaderInterceptor handles it.
        builder.addInterceptor(new HeaderInterceptor());
        builder.retryOnConnectionFailure(true);
        httpClient = builder.build();
    }


}
