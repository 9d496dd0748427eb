/*
 * Plugs AP-link provisioning into the common executor interface. The singleton keeps the parameter
 * object and the callback, and start validates the parameters. It then passes serial, router SSID
 * and password, callback, verify code and hotspot settings to EZWiFiConfigImp and calls its
 * AP-link start last. Stop is forwarded only once init has supplied a context.
 */
package com.oblatix.sdk.configwifi.apLink;

import android.content.Context;

import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;
import com.oblatix.sdk.configwifi.EZWiFiConfigImp;
import com.oblatix.sdk.configwifi.ap.ApConfigParam;
import com.oblatix.sdk.configwifi.common.ConfigExecutorAbstract;
import com.oblatix.sdk.configwifi.common.ConfigParamAbstract;
import com.oblatix.sdk.configwifi.common.EZConfigWifiCallback;

public class ApLinkConfigExecutor extends ConfigExecutorAbstract {
    private static ApLinkConfigExecutor mInstance = new ApLinkConfigExecutor();
    private EZConfigWifiCallback mCallback;


    private static final String TAG = "ApLinkConfigExecutor";

    private ApConfigParam mParam;

    public static ApLinkConfigExecutor getInstance(){
        return mInstance;
    }

    @Override
    public boolean checkParam(ConfigParamAbstract param) {
        return super.checkParam(param);
    }

    public void init(Context context){
        this.mContext = context;
    }
    @Override
    public void setCallback(EZConfigWifiCallback callback) {
        super.setCallback(callback);
        // Kept here as well, because start passes it on to EZWiFiConfigImp.
        mCallback = callback;
    }

    @Override
    public void start() throws Exception {
        super.start();
        // Invalid parameters report WRONG_CONFIG_PARAM and clear isExecuting without touching
        // EZWiFiConfigImp.
        if(!checkParam(this.mParam)) {
            reportError(EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM);
            isExecuting = false;
            return;
        }
        // Parameters and callback are set on the shared EZWiFiConfigImp before its start call
        // runs.
        EZWiFiConfigImp.getInstance(mContext).setParams(this.mParam.deviceSerial, this.mParam.routerWifiSsid, this.mParam.routerWifiPwd);
        EZWiFiConfigImp.getInstance(mContext).setAPLinkConfigWifiCallback(mCallback);
        EZWiFiConfigImp.getInstance(mContext).startAPLinkConfigWifi(this.mParam.deviceVerifyCode, this.mParam.deviceHotspotSsid,
                this.mParam.deviceHotspotPwd, this.mParam.autoConnect);
    }

    @Override
    public void stop() {
        super.stop();
        // Without init there is no context, and the stop is skipped.
        if(mContext!=null) {
            EZWiFiConfigImp.getInstance(mContext).stopAPLinkConfigWifi();
        }
    }

    public void setParam(ApConfigParam param) {
        super.setCommonParam(param);
        this.mParam = param;

    }
}
