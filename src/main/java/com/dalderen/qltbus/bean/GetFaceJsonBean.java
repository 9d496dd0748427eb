/*
 * Carries five plain values (currentPage, pageSize, departmentId, schoolId and keywords), with no
 * defaults beyond Java's 0 for the ints and null for keywords, and no checks on any of them.
 */
package com.dalderen.qltbus.bean;

public class GetFaceJsonBean {

    private int currentPage;
    private int departmentId;
    private String keywords;
    private int pageSize;
    private int schoolId;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getKeywords() {
        // Unlike most string getters in these beans this one has no empty-string fallback, so it
        // returns null until setKeywords is called with a value.
        return keywords;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
