/*
 * Builds each Retrofit service interface lazily in a static field on first request and hands back
 * the same object afterwards. All getters and resetClient are synchronized on the class, and
 * create, the only place a client or service is built, is reached just from those getters. As a
 * result, the shared OkHttpClient and each service are built at most once between resets.
 */
package api.client;

import com.dalderen.lib_yyt_commonRes.utils.net.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The school bus module's Retrofit services, one per server area, each built on first use with
 * the shared client (the login token goes in a header). resetClient drops them all, so the next
 * call after a new login builds them again.
 */
public class RetrofitClient {

    public static final String BUS_HOST = "https://bus.school.example/";

    /**
     * One client is shared by every service built since the last reset.
     */
    private static OkHttpClient httpClient;
    private static CarService carService;
    private static OpenApiService openApiService;
    private static KjwApiService kjwApiService;
    private static KjwDeviceService kjwDeviceService;
    private static TeacherAttendanceService teacherAttendanceService;
    private static AttendanceService attendanceService;
    private static AccountService accountService;

    public static synchronized CarService getCarService() {
        // A null field means not built yet or dropped by resetClient; either way the next call
        // builds the service again.
        if (carService == null) {
            carService = create("car/", CarService.class);
        }
        return carService;
    }

    public static synchronized OpenApiService getOpenApiService() {
        if (openApiService == null) {
            openApiService = create("openapi/", OpenApiService.class);
        }
        return openApiService;
    }

    public static synchronized KjwApiService getKjwApiService() {
        if (kjwApiService == null) {
            kjwApiService = create("kjw/api/", KjwApiService.class);
        }
        return kjwApiService;
    }

    public static synchronized KjwDeviceService getKjwDeviceService() {
        if (kjwDeviceService == null) {
            kjwDeviceService = create("kjw/device/", KjwDeviceService.class);
        }
        return kjwDeviceService;
    }

    public static synchronized TeacherAttendanceService getTeacherAttendanceService() {
        if (teacherAttendanceService == null) {
            teacherAttendanceService = create("attendance/teacher/", TeacherAttendanceService.class);
        }
        return teacherAttendanceService;
    }

    public static synchronized AttendanceService getAttendanceService() {
        if (attendanceService == null) {
            attendanceService = create("attendance/", AttendanceService.class);
        }
        return attendanceService;
    }

    public static synchronized AccountService getAccountService() {
        if (accountService == null) {
            accountService = create("account/", AccountService.class);
        }
        return accountService;
    }

    /** Drops the client and every service (after a logout), so the next call builds them anew. */
    public static synchronized void resetClient() {
        // Only the fields are cleared. A service or client a caller already holds keeps working
        // with the old client, so the new one is used only through the getters.
        httpClient = null;
        carService = null;
        openApiService = null;
        kjwApiService = null;
        kjwDeviceService = null;
        teacherAttendanceService = null;
        attendanceService = null;
        accountService = null;
    }

    private static <S> S create(String area, Class<S> service) {
        // Built when null, which happens on the first service after start or after a reset.
        // Connect and read time out after 20 seconds and writes after 30, and HeaderInterceptor is
        // applied to every request of every service.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        // A separate Retrofit per area shares the one client and its connections. Gson parses JSON
        // bodies into the declared bean types, and RxJavaCallAdapterFactory lets methods return
        // rx.Observable.
        return new Retrofit.Builder()
                .baseUrl(app.common.ServerUrls.host(BUS_HOST + area))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
