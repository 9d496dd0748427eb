package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Header values made safe for HTTP (URL-encoded UTF-8, as user names may be Chinese), and the
 * network state the bus screens poll: 1 offline, 0 online.
 */
public abstract class EncodeUtils {

    public static String encode(String text) {
        try {
            return URLEncoder.encode(StringUtils.nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        return active != null && active.isConnected() ? 0 : 1;
    }

    public static int getStatus(Context context) {
        return getNetworkState(context);
    }
}
