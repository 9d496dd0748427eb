/*
 * Pairs an employee id String with a list of class id Strings, both set through the constructor
 * and replaceable later through setters. The list is stored by reference as given.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class UpdateClassBean {

    private String emplId;
    private List<String> classIds;

    public UpdateClassBean(String emplId, List<String> classIds) {
        this.emplId = emplId;
        this.classIds = classIds;
    }

    public List<String> getClassIds() {
        return classIds;
    }

    public String getEmplId() {
        return emplId;
    }

    public void setClassIds(List<String> classIds) {
        this.classIds = classIds;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }
}
