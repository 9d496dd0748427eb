package config;

import app.common.ServerUrls;

/**
 * Addresses of the school server for calls made with OkHttpUtils outside the Retrofit services.
 * BASE_URL has no trailing slash; callers append paths such as "/h5/addCustomerFromH5".
 */
public class HttpConstants {

    public static final String BASE_URL = ServerUrls.host("https://gateway.campus.example");
}
