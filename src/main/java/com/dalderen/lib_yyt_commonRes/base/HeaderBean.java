/*
 * Gathers values about the app, the device and the signed-in user into one object when it is
 * constructed. The constructor reads the user id from the application instance, the version name,
 * the device id, the stored token and user name, the OS release, the manufacturer and model, and
 * the current time. Channel, device token and sign are left unset and must be filled through
 * setters. Most string getters turn null into an empty string, and toString lists every field.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.os.Build;

import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.IteratorUtil;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import app.core.MainApplication;

public class HeaderBean {

    /**
     * Set by the field initializer before the constructor body runs; setApp can replace it.
     */
    private String app = "axl";
    private String version;
    private String deviceid;
    private String os;
    private String osversion;
    /**
     * Captured once in the constructor, so an instance that is kept and reused carries its
     * creation time; build a new HeaderBean to get a fresh value.
     */
    private long timestamp;
    private String uid;
    private String token;
    private String sign;
    private String channel;
    private String devicetype;
    private String deviceToken;
    private String userName;

    public HeaderBean() {
        // The user id is read as an int and converted with Integer.toString, so uid holds digits,
        // for example "42" for 42, and is not null straight after construction.
        uid = Integer.toString(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        os = "Android";
        version = IteratorUtil.getVersionName(MainApplication.Companion.requireInstance());
        deviceid = CommonUtils.INSTANCE.getAndroidId();
        token = SpUtils.getToken();
        osversion = Build.VERSION.RELEASE;
        devicetype = Build.MANUFACTURER + " - " + Build.MODEL;
        timestamp = DateUtils.currentTimeMillis();
        userName = SpUtils.getUserName();
    }

    @Override
    public String toString() {
        return "HeaderBean{" +
                "app='" + app + '\'' +
                ", version='" + version + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", os='" + os + '\'' +
                ", osversion='" + osversion + '\'' +
                ", timestamp=" + timestamp +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", sign='" + sign + '\'' +
                ", channel='" + channel + '\'' +
                ", devicetype='" + devicetype + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

    public String getApp() {
        return (app == null) ? "" : app;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public String getDeviceToken() {
        return deviceToken == null ? "" : deviceToken;
    }

    public String getDeviceid() {
        return (deviceid == null) ? "" : deviceid;
    }

    public String getDevicetype() {
        return (devicetype == null) ? "" : devicetype;
    }

    public String getOs() {
        return (os == null) ? "" : os;
    }

    public String getOsversion() {
        return (osversion == null) ? "" : osversion;
    }

    public String getSign() {
        return (sign == null) ? "" : sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return (token == null) ? "" : token;
    }

    /**
     * Unlike the other string getters, this returns uid unchanged, so it is null only if
     * setUid(null) was called.
     */
    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getVersion() {
        return (version == null) ? "" : version;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Null is stored as an empty string; the getter still guards null because the constructor
     * assigns from SpUtils.getUserName directly.
     */
    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
