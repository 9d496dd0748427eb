package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone numbers the screens offer to call. The app holds no call permission, so every form opens
 * the dialer with the number filled in and the user places the call.
 */
public abstract class PhoneUtils {

    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.nullToEmpty(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static void dialPhone(Context context, String phone) {
        dial(context, phone);
    }
}
