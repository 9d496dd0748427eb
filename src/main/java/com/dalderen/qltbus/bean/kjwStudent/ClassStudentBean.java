/*
 * Groups a list of student entries under one class, with a garden label, a class label, a class
 * name and an expanded flag. The constructor stores the three labels as given, even null. The
 * setters store "" for null, and each text getter returns "" for null.
 */
package com.dalderen.qltbus.bean.kjwStudent;

import java.util.ArrayList;
import java.util.List;

public class ClassStudentBean {
    private String gardenStr;  // 园名
    private String classStr;   // 班级
    private String className;    //班级名称
    private List<KjwStudentBean.DataBean> studentBeanList;
    /**
     * Starts false, so a new group stays collapsed until setUnfold(true) is called.
     */
    private boolean isUnfold;   //是否展开

    public ClassStudentBean(String className, String gardenStr, String classStr) {
        this.className = className;
        this.gardenStr = gardenStr;
        this.classStr = classStr;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public void setClassName(String className) {
        this.className = className == null ? "" : className;
    }

    public String getClassStr() {
        return classStr == null ? "" : classStr;
    }

    public void setClassStr(String classStr) {
        this.classStr = classStr == null ? "" : classStr;
    }

    public String getGardenStr() {
        return gardenStr == null ? "" : gardenStr;
    }

    public void setGardenStr(String gardenStr) {
        this.gardenStr = gardenStr == null ? "" : gardenStr;
    }

    public List<KjwStudentBean.DataBean> getStudentBeanList() {
        // When no list was set, each call returns a new empty list, so entries added to it are
        // lost. Store a list through setStudentBeanList instead.
        return studentBeanList == null ? new ArrayList<>() : studentBeanList;
    }

    public void setStudentBeanList(List<KjwStudentBean.DataBean> studentBeanList) {
        this.studentBeanList = studentBeanList;
    }
}
