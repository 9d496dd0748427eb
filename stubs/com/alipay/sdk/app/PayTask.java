// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served). No payment service can be
// had here: a payment page URL (an alipay.com host) is taken over and always answered unpaid (result
// code "4000", payment failed, on a worker thread as the SDK does); any other URL is left to the caller.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        new Thread(() -> callback.onPayResult(new H5PayResultModel("4000", ""))).start();
        return true;
    }
}
