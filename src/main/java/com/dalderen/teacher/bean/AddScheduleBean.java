/*
 * Collects the fields of one schedule entry through setters. Only id can be read back through a
 * getter, and toString prints most of the other fields.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class AddScheduleBean {
    private int id;
    private String date ;
    private String start ;
    private String end ;
    private String scheduleContent ;
    private String scheduleType ;
    private int scope ;
    private String site ;
    private String title ;
    /**
     * Ids of the users the entry applies to; the list is stored as given, null included.
     */
    private List<Integer> userList;
    /**
     * Set through setIsRemind but, like id, left out of toString.
     */
    private int isRemind;

    public AddScheduleBean(){}

    public int getId() {
        return id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(List<Integer> userList) {
        this.userList = userList;
    }

    /**
     * Prints the fields raw, so unset Strings show as null and unset ints as 0. The id and
     * isRemind fields are not included.
     */
    @Override
    public String toString() {
        return "AddScheduleBean{" +
                "date='" + date + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", scheduleContent='" + scheduleContent + '\'' +
                ", scheduleType='" + scheduleType + '\'' +
                ", scope=" + scope +
                ", site='" + site + '\'' +
                ", title='" + title + '\'' +
                ", userList=" + userList +
                '}';
    }
}
