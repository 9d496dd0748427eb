/*
 * Holds an outgoing message made of an action, an id, a macid and a numeric schoolId.
 */
package com.dalderen.qltbus.bean;

public class WebSocketSendBean {

    /**
     * action : car
     * id
     * macid
     * schoolId
     */
    private String action;
    private String id;
    private String macid;
    private int schoolId;

    public String getAction() {
        return action;
    }

    public String getId() {
        return id == null?"":id;
    }

    public String getMacid() {
        return macid;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Only id is guarded here: setId stores "" for null and getId returns "" for null, while
     * action and macid keep null as given.
     */
    public void setId(String id) {
        this.id = id == null?"":id;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
