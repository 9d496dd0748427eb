// Stand-in for the Wi-Fi chip maker's SimpleConfig library (com.realtek.simpleconfiglib, a vendor jar
// with a native part, not served). A plain device stand-in: it reads the phone's own Wi-Fi
// connection through WifiManager and keeps the profile the SDK builds; no printer ever answers the
// broadcast, so the list of configured devices stays empty and configuration ends in its timeout.
package com.realtek.simpleconfiglib;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.List;

public class SCLibrary {

    public static int totalConfigTimeMs;
    public static int profileSendTimeMs;
    public static int profileSendRounds;
    public static int profileSendIntervalMs;
    public static int packetSendIntervalMs;
    public static int packetSendCount;
    public static int packetSendDelayMs;

    /** Receives the library's messages (discover acks, end of configuration). */
    public Handler msgHandler;

    private WifiManager wifiManager;
    private int configMode;
    private String pin = "";
    private String ssid;
    private String bssid;
    private String password;
    private int ip;
    private boolean profileBuilt;
    private boolean started;

    public void init() {
        started = false;
    }

    public void reset() {
        started = false;
        profileBuilt = false;
    }

    public void initWifi(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public int getWifiIp() {
        WifiInfo info = connectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    public String getConnectedSsid() {
        WifiInfo info = connectionInfo();
        return info == null || info.getSSID() == null ? "<unknown ssid>" : info.getSSID();
    }

    public String getConnectedBssid() {
        WifiInfo info = connectionInfo();
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public void clearProfile() {
        ssid = null;
        bssid = null;
        password = null;
        pin = "";
        profileBuilt = false;
    }

    public int getDefaultConfigMode() {
        return 1;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public void buildProfile() {
        profileBuilt = ssid != null;
    }

    public void start() {
        started = profileBuilt;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        wifiManager = null;
    }

    /**
     * Fills the list with the devices that acknowledged the profile; none do here.
     */
    public void getConnectedDevices(List<HashMap<String, Object>> devices) {
    }

    private WifiInfo connectionInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
