/*
 * Holds the values for one evaluation record, with getters and setters and no other logic. The
 * accessors use two different conventions for missing text. Setters and getters for appraiser, id
 * and stuName turn null into an empty string. getDescription does the opposite and turns an empty
 * string into null. grades is returned exactly as stored.
 */
package com.demo.module_yyt_public.bean;

public class SaveEvaluatePost {

    private int compId;

    private String description;
    private String grades;
    private int parentId;
    private int rating;
    /**
     * state starts at 1, not the int default of 0, so an instance whose setState is never called
     * still reports 1.
     */
    private int state = 1;
    private int stuId;
    private int titleId;
    private int typeId;
    private int classId;
    private String id;
    private String appraiser;
    private int schoolId;
    private String stuName;

    public String getAppraiser() {
        return appraiser == null ? "" : appraiser;
    }

    public int getClassId() {
        return classId;
    }

    public int getCompId() {
        return compId;
    }

    // an empty description is reported as null
    public String getDescription() {
        return "".equals(description) ? null : description;
    }

    public String getGrades() {
        // Unlike appraiser, id and stuName, grades has no null fallback, so this returns null
        // until setGrades is given a value.
        return grades;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRating() {
        return rating;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getState() {
        return state;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName == null ? "" : stuName;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setAppraiser(String appraiser) {
        // The same null check runs here and in getAppraiser, so appraiser never reads back as
        // null, whether it was never set or was set to null.
        this.appraiser = appraiser == null ? "" : appraiser;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setDescription(String description) {
        // The value is stored as given, including "". Only getDescription maps "" to null, so the
        // field and the getter can differ.
        this.description = description;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName == null ? "" : stuName;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
