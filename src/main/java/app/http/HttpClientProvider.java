package app.http;

import app.api.ApiManager;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client: ApiManager's, built on first use.
 */
public final class HttpClientProvider {

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        if (ApiManager.httpClient == null) {
            ApiManager.initHttpClient();
        }
        return ApiManager.httpClient;
    }
}
