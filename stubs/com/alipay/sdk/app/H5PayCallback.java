// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): receives an H5 payment's outcome.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
