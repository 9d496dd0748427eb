/*
 * Handles numbered messages on the given Looper during WiFi configuration. Discovery acks go to
 * SCCtlOps, and connected-device lists are fetched from the scan library. Either path may call
 * ConfigureWiFiUtil.VerifyingDistributionNetwork(). Messages 0 and 6 try to finish configuration,
 * and any code not listed is ignored.
 */
package com.melbebex.www.jcprintersdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melbebex.www.jcprintersdk.util.ConfigureWiFiUtil;
import com.melbebex.www.jcprintersdk.util.SCCtlOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgHandler extends Handler {

    /**
     * Reused for every -1 or -2 message; it is private and touched only inside handleMessage.
     */
    private List<HashMap<String,Object>> infoList = new ArrayList<>();
    private static final String TAG = "MsgHandler";

    public MsgHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                closeConfiguration();
                break;
            case 1://handle_discover_ack
                // For message 1, msg.obj must be a byte[]; any other type throws
                // ClassCastException here.
                byte[] packet = (byte[]) msg.obj;
                SCCtlOps.handle_discover_ack(packet);
                //有新的设备被发现时才执行校验方法
                if (SCCtlOps.DiscoveredNew){
                    ConfigureWiFiUtil.VerifyingDistributionNetwork();
                }
                break;
            case 6:
                closeConfiguration();
                break;
            case -2:
            case -1:
                // The list is reused across messages, so it is emptied before it is filled; stale
                // entries would otherwise pass the size check.
                infoList.clear();
                ConfigureWiFiUtil.getInstance().getSclib().getConnectedDevices(infoList);
                // 当列表中有值时，执行网络配置校验
                if (infoList.size() > 0) {
                    ConfigureWiFiUtil.VerifyingDistributionNetwork();
                }
                // The scan library is torn down whether or not any device was found.
                ConfigureWiFiUtil.getInstance().destroyLibScanNet();
                break;
        }
    }

    /**
     * Does nothing unless the verification returns true. Only then is the library stopped, both
     * static flags set to true and the scan library destroyed.
     */
    private void closeConfiguration() {
        // 判断网络配置状态
        boolean flag = ConfigureWiFiUtil.VerifyingDistributionNetwork();
        if (flag) {
            ConfigureWiFiUtil.getInstance().getSclib().stop();
            ConfigureWiFiUtil.sTimeFlagConfig = true;
            ConfigureWiFiUtil.isConfigurationSuccess = true;
            ConfigureWiFiUtil.getInstance().destroyLibScanNet();
        }
    }
}
