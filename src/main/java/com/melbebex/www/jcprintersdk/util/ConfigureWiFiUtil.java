/*
 * Drives Wi-Fi provisioning of a nearby device through the Realtek SimpleConfig native library,
 * then confirms the device joined by finding its name in a UDP search. configDevice checks the
 * phone's own Wi-Fi state and builds a profile from the SSID, BSSID, password and IP. It
 * broadcasts the profile in a fast phase and then a slower phase, and every 500 ms it asks the
 * library for devices that answered. When a device answers, VerifyingDistributionNetwork runs a
 * UDP search of up to 15 s. State lives in static fields shared by all callers, and
 * destroyLibScanNet ends a run by setting sTimeFlagConfig and releasing the library.
 */
package com.melbebex.www.jcprintersdk.util;

import android.app.Application;
import android.os.Looper;

import com.melbebex.www.jcprintersdk.bean.PrinterDevice;
import com.melbebex.www.jcprintersdk.handler.MsgHandler;
import com.melbebex.www.jcprintersdk.search.SendUdpRunnable;
import com.realtek.simpleconfiglib.SCLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配网工具类
 */
public class ConfigureWiFiUtil {
    /**
     * The connected SSID is compared against this text to detect that the phone has no usable
     * SSID.
     */
    private static final String NONE = "<unknown ssid>";
    static {
        // Loads the native part of SCLibrary when the class is first used, before any SCLibrary is
        // created.
        System.loadLibrary("simpleconfiglib");
    }

    // 配网成功
    public static final int CONFIGURATION_SUCCESS = 0;
    // 配网超时
    public static final int CONFIGURATION_TIMEOUT = 1;
    // 连接名称为空
    public static final int CONFIGURATION_NAME_IS_NULL = 2;
    // 连接Ip 为空
    public static final int CONNECTED_IP_IS_NULL = 3;
    // 连接wifi名称和配网wifi名称不对应
    public static final int CONFIGURATION_DIFFERENT_NAME = 4;
    // 设备名称为空
    public static final int CONFIGURATION_DEVICE_NAME_NULL = 5;
    // 配网失败
    public static final int CONFIGURATION_FAIL = -1;

    private static final String TAG = "ConfigureWiFiUtil";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ConfigureWiFiUtil instance;
    /**
     * Replaced by a new library on every configDevice call, so getSclib is null until the first
     * call.
     */
    private static volatile SCLibrary SCLib;
    /**
     * Total budget of 30000 ms, split into a 10000 ms fast phase and a 20000 ms slow phase.
     */
    private static int configTimeout = 30 * 1000;
    private static String sDeviceName;

    public static boolean isConfigurationSuccess = false;

    /**
     * Both polling loops in configDevice stop once this is true, and destroyLibScanNet sets it.
     */
    public static boolean sTimeFlagConfig = false;
    /**
     * Non-null only while a verification search is running; configDevice starts a new verification
     * only when it is null.
     */
    private static SendUdpRunnable sendUdpRunnable;

    private ConfigureWiFiUtil() {}

    /**
     * 启动线程循环验证设备是否配网成功
     */
    public static boolean VerifyingDistributionNetwork() {
        // Refuses a second search that overlaps a running one.
        if (isSearch) {
            return false;
        }
        ArrayList<PrinterDevice> printerList = new ArrayList<>();
        sendUdpRunnable = new SendUdpRunnable(15 * 1000, printerList);
        ThreadUtil.getSingleThreadPool().execute(sendUdpRunnable);
        isSearch = true;
        // Polls the shared result list once per second for up to 15 s, matching the 15000 ms given
        // to the runnable, and matches on trimmed device names.
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            int size = printerList.size();
            for (int a = 0; a < size; a++) {
                if (printerList.get(a).getDeviceName().trim().equals(sDeviceName.trim())) {
                    if (sendUdpRunnable != null)
                        sendUdpRunnable.setStop();
                    sendUdpRunnable = null;

                    isConfigurationSuccess = true;
                    isSearch = false;
                    return true;
                }
            }
        }
        // No name matched within the 15 rounds, so the search is stopped and cleared.
        isSearch = false;
        sendUdpRunnable.setStop();
        sendUdpRunnable = null;
        return false;
    }

    /**
     * 单例
     */
    public static ConfigureWiFiUtil getInstance() {
        if (instance == null) {
            synchronized (ConfigureWiFiUtil.class) {
                if (instance == null) {
                    instance = new ConfigureWiFiUtil();
                }
            }
        }
        return instance;
    }

    /**
     * buildProfile runs last so that it uses the SSID, BSSID, password and IP set before it;
     * SCCtlOps keeps copies of the same values.
     */
    private void initConfigData(String passWord, int encrypt, String ssid) {
        SCCtlOps.ConnectedSSID = null;
        SCCtlOps.ConnectedPasswd = null;

        SCLib.clearProfile();
        SCLib.setConfigMode(SCLib.getDefaultConfigMode());

        SCLib.setPin("");

        SCLib.setSsid(ssid);
        SCCtlOps.ConnectedSSID = ssid;
        String bssId = SCLib.getConnectedBssid().replace("\"", "").trim();
        SCCtlOps.ConnectedBSSID = bssId;
        SCLib.setBssid(bssId);


        SCLib.setPassword(passWord);
        SCCtlOps.ConnectedPasswd = passWord;

        SCLib.setIp(encrypt);
        SCLib.buildProfile();
    }

    /**
     * 初始化配网库
     */
    private void initConfigLibrary(Application application) {
        // A fresh library is created on each run, and its handler is bound to the main looper so
        // library messages arrive on the main thread.
        SCLib = new SCLibrary();
        SCLib.msgHandler = new MsgHandler(Looper.getMainLooper());
        SCLib.reset();
        SCLib.init();
        SCLib.initWifi(application);
    }

    /**
     * 验证数据
     */
    public boolean checkUdpData(List<HashMap<String, Object>> ap) {
        // The library fills the given list with devices, and any entry counts as a reply.
        getInstance().getSclib().getConnectedDevices(ap);
        return ap.size() > 0;
    }

    public int configDevice(Application application, String passWord, String sVerifyingWifiName, String deviceName) {
        sDeviceName = deviceName;
        initConfigLibrary(application);
        // The value named encrypt is the phone's Wi-Fi IP; 0 means no address and ends the run
        // early.
        int encrypt = SCLib.getWifiIp();
        if (encrypt == 0) {
            SCLib.stop();
            return CONNECTED_IP_IS_NULL;
        }
        String ssid = SCLib.getConnectedSsid().replace("\"", "").trim();
        if (ssid.equals(NONE)) {
            SCLib.stop();
            return CONFIGURATION_NAME_IS_NULL;
        }
        // The phone must already be on the Wi-Fi network the caller expects, compared after quotes
        // and spaces are removed.
        if (!ssid.equals(sVerifyingWifiName.trim())) {
            SCLib.stop();
            return CONFIGURATION_DIFFERENT_NAME;
        }
        ArrayList<HashMap<String, Object>> ap = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        long curTime;
        initConfigData(passWord, encrypt, ssid);


        SCLibrary.totalConfigTimeMs = configTimeout;
        SCLibrary.profileSendTimeMs = configTimeout;
        // 30000 / 3 = 10000 ms for the fast phase.
        int smartConfigTime = configTimeout / 3;  // 30*1000/3

        SCLibrary.profileSendRounds = 1;
        SCLibrary.profileSendIntervalMs = 50;
        SCLibrary.packetSendIntervalMs = 5;

        SCLibrary.packetSendCount = 1;
        SCLibrary.packetSendDelayMs = 0;
        SCCtlOps.exceptionAction();

        sTimeFlagConfig = false;
        isConfigurationSuccess = false;

        SCLib.start();

        int timer = 0;

        // Each pass sleeps 500 ms, so 20 passes fill 10000 ms; an interrupt or sTimeFlagConfig
        // ends the loop sooner. Time spent inside the blocking verification is not added to timer.
        while (true) {
            try {
                Thread.sleep(500);

                if (checkUdpData(ap)) {  // 校验wifi
                    if (sendUdpRunnable == null) {
                        if (VerifyingDistributionNetwork()) {   // 验证配网是否成功
                            destroyLibScanNet();
                            return CONFIGURATION_SUCCESS;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }

            timer += 500;
            if (sTimeFlagConfig) break;
            if (timer >= smartConfigTime) {
                break;
            }
        }


        if (!sTimeFlagConfig) {

            // The slow phase sends profiles and packets at longer intervals.
            SCLibrary.profileSendIntervalMs = 200;
            SCLibrary.packetSendIntervalMs = 10;
            SCLibrary.packetSendCount = 1;

            int remainTime = configTimeout - smartConfigTime;
            int index = 0;
            try {
                while (true) {
                    Thread.sleep(500);
                    if (checkUdpData(ap)) {
                        if (sendUdpRunnable == null) { // 线程是否结束
                            if (VerifyingDistributionNetwork()) {
                                destroyLibScanNet();
                                return CONFIGURATION_SUCCESS;
                            }
                        }
                    }
                    index += 1;
                    // With remainTime 20000, this is 40 minus index, so the loop ends when index
                    // reaches 41, after about 20.5 s of sleeping.
                    if ((((remainTime / 500) - index) < 0)) break;
                    if (sTimeFlagConfig) break;

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Marks the run as finished before the library is released.
            sTimeFlagConfig = true;

            destroyLibScanNet();
        }

        curTime = System.currentTimeMillis();
        long diffTime = curTime - startTime;
        destroyLibScanNet();
        // isConfigurationSuccess is set only by VerifyingDistributionNetwork.
        return isConfigurationSuccess ? CONFIGURATION_SUCCESS : CONFIGURATION_TIMEOUT;
    }

    /**
     * The flag is set first so that polling loops stop. Then the library is reset, stopped and
     * released, and the stored credentials are cleared.
     */
    public void destroyLibScanNet() {
        sTimeFlagConfig = true;
        SCLib.reset();
        SCLib.stop();
        SCLib.release();

        SCCtlOps.ConnectedSSID = null;
        SCCtlOps.ConnectedBSSID = null;
        SCCtlOps.ConnectedPasswd = null;
    }

    public SCLibrary getSclib() {
        return SCLib;
    }


    static boolean isSearch = false;

}
