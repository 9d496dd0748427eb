/*
 * Builds the service on an OkHttp client with 20-second connect and read and 30-second write
 * timeouts, Gson body conversion and RxJava Observables as return types, and keeps it in a static
 * field until resetClient clears it.
 */
package app.api2;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.utils.net.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The public module's service: one SchoolApiService on the service host, built on first use.
 * resetClient drops it (after a logout), so the next call builds it again with the new headers.
 */
public class ApiClient {

    private static SchoolApiService axlService;

    public static SchoolApiService getAxlService() {
        if (axlService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Checked only while building, so turning the log switch on later adds no logging
            // until resetClient forces a rebuild.
            if (LogUtils.getConfig().isLogSwitch()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            // Added after the logging interceptor, so logged requests appear as they were before
            // HeaderInterceptor runs.
            builder.addInterceptor(new HeaderInterceptor());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(app.common.ServerUrls.host("https://openapi.school-app.example/"))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            axlService = retrofit.create(SchoolApiService.class);
        }
        return axlService;
    }

    /**
     * The next getAxlService call then builds a fresh client; a caller still holding the old
     * service keeps using it.
     */
    public static void resetClient() {
        axlService = null;
    }
}
