// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify, not served). No carrier number service can
// be reached here, so every token request fails (on the main thread, with a JSON result whose "code" is
// not the success code 600000), and the caller falls back to its other login ways.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;

    private UMTokenResultListener authListener;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener listener = authListener;
        if (listener == null) {
            return;
        }
        final String ret = unavailable();
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(ret));
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void releasePreLoginResultListener() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    private static String unavailable() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", "600008");
            ret.put("msg", "one-key login is not available on this device");
        } catch (JSONException ignored) {
            // constant keys
        }
        return ret.toString();
    }
}
