// Stand-in for the EZVIZ open SDK (vendor, not served): the open platform's error-text table. The table
// ships inside the vendor SDK and can't be had here, so no code has open-platform texts and the error
// layers keep their own.
package com.videogo.exception;

public class EZOpenSDKErrorManager {
    private static final EZOpenSDKErrorManager MANAGER = new EZOpenSDKErrorManager();

    public static EZOpenSDKErrorManager getMamager() {
        return MANAGER;
    }

    public EZOpenSDKErrorInfo getEZOpenSDKErrorInfo(String errorCode, boolean isOpenApiError) {
        return null;
    }
}
