// Stand-in for the Wi-Fi chip maker's SimpleConfig library (com.realtek.simpleconfiglib, a vendor jar
// with a native part, not served). A plain device stand-in: it reads the phone's own Wi-Fi
// connection through WifiManager and keeps the profile the SDK builds. Devices waiting in
// SimpleConfig mode are the ones in devicesInRange (a test puts a printer there): start() hands each
// the profile, lists it as connected and posts CfgSuccessACK (0) to msgHandler; with none, the
// config timeout (~CfgSuccessACK, -1) follows after totalConfigTimeMs unless stop() comes first.
package com.realtek.simpleconfiglib;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** Devices in SimpleConfig mode near the phone; each takes the profile start() sends. */
    public static final List<HashMap<String, Object>> devicesInRange = new ArrayList<>();

    private final List<HashMap<String, Object>> connected = new CopyOnWriteArrayList<>();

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
        connected.clear();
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
        if (!started) {
            return;
        }
        for (HashMap<String, Object> device : devicesInRange) {
            device.put("SSID", ssid);
            device.put("Password", password);
            connected.add(device);
            msgHandler.sendEmptyMessage(0);
        }
        msgHandler.sendEmptyMessageDelayed(-1, totalConfigTimeMs);
    }

    public void stop() {
        started = false;
        if (msgHandler != null) {
            msgHandler.removeMessages(-1);
        }
    }

    public void release() {
        started = false;
        wifiManager = null;
    }

    /**
     * Adds the devices that took the profile (MAC, IP and the profile they got) to the list.
     */
    public void getConnectedDevices(List<HashMap<String, Object>> devices) {
        devices.addAll(connected);
    }

    private WifiInfo connectionInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
