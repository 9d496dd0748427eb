/*
 * Outgoing JSON frame the service serializes with Gson: either an init frame carrying id, userId
 * and token, or a ping heartbeat carrying only action and id. Gson drops null fields by default,
 * so unset object fields are left out. schoolId is a primitive and is always sent, as 0 unless
 * set.
 */
package com.comm.rely.comm.websokcet;

public class WebSocketSendBean {

    /**发送数据
     action :  init 初始化  ping 心跳
     **/


    private String action;
    private String id;

    private String versionName;

    private String token;

    /**
     * Boxed Integer, so a ping, which never sets it, stays null and omits the key.
     */
    private Integer userId;

    private String macid;

    private int schoolId;

    public String getAction() {
        return action;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMacid() {
        return macid;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        // The setters for id, token and versionName store an empty string for null, so those keys
        // serialize as empty strings instead of being dropped.
        this.id = id == null ? "" : id;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? "" : versionName;
    }
}
