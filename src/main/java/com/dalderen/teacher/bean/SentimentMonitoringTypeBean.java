/*
 * Describes one keyword entry with its word, numeric ids and a deletion flag. The string getters
 * and setters turn null into an empty string, while the int and boolean fields read 0 and false
 * when never set.
 */
package com.dalderen.teacher.bean;

public class SentimentMonitoringTypeBean {
    private int compId;
    private int id;
    private boolean isDel;
    private String schoolId;
    private int typeId;
    private String word;

    public int getCompId() {
        return compId;
    }

    public int getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId == null ? "" : schoolId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getWord() {
        return word == null ? "" : word;
    }

    /**
     * The boolean pair is named isDel and setDel rather than getIsDel and setIsDel, so
     * JavaBeans-style introspection sees a property called del.
     */
    public boolean isDel() {
        return isDel;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId == null ? "" : schoolId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setWord(String word) {
        this.word = word == null ? "" : word;
    }
}
