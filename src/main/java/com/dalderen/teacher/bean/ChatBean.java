/*
 * Describes one chat entry by head, name and the IsMyMsg flag, which is read through isMyMsg and
 * written through setMyMsg; Strings read back as "" when null and the flag defaults to false.
 */
package com.dalderen.teacher.bean;

public class ChatBean {
    private String head;
    private String name;
    private boolean IsMyMsg;

    public String getHead() {
        return head==null ? "":head;
    }

    public String getName() {
        return name==null ? "":name;
    }

    public boolean isMyMsg() {
        return IsMyMsg;
    }

    public void setHead(String head) {
        this.head = head==null ? "":head;
    }

    public void setMyMsg(boolean myMsg) {
        IsMyMsg = myMsg;
    }

    public void setName(String name) {
        this.name = name==null ? "":name;
    }
}
