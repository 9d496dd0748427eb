package com.dalderen.lib_yyt_commonRes.bean;

/**
 * An EventBus message between screens: type says what happened ("update", "OK", ...), the other
 * fields carry what the receiver needs.
 */
public class EventStatusBean {

    private String type;
    private String msg;
    private int id;
    private int num;
    private int itemId;
    private boolean start;
    private boolean reSchool;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * true: the teacher changed school, so contact lists load again.
     */
    public boolean isReSchool() {
        return reSchool;
    }

    public void setReSchool(boolean reSchool) {
        this.reSchool = reSchool;
    }
}
