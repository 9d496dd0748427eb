// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, not served): the handler for an Activity opened
// from a vendor-channel notification. No push service runs here; when the opening Intent carries a
// message as a JSON string in the "body" extra, it is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException ignored) {
            // not a push message
        }
    }

    protected abstract void onMessage(UMessage msg);
}
