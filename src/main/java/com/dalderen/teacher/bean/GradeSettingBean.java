/*
 * Pairs an empId with a gradeId, both plain ints.
 */
package com.dalderen.teacher.bean;

public class GradeSettingBean {
    private int empId;
    private int gradeId;

    /**
     * The only constructor needs both ids; setters can still change either later.
     */
    public GradeSettingBean(int empId, int gradeId) {
        this.empId = empId;
        this.gradeId = gradeId;
    }

    public int getEmpId() {
        return empId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
