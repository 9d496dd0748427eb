/*
 * Holds one class record: two int ids plus four text fields whose getters and setters both turn
 * null into an empty string, so callers reading text never get null back.
 */
package com.dalderen.teacher.bean;

public class ClassWatchBean {
    private int classId;   //班级id
    private int kindergartenId; //班级所属的幼儿园 id
    private String name;  //班级名称
    private String Teachername; //班主任
    private String classTime;
    private String afterTime;

    public String getAfterTime() {
        // A new instance keeps null in each text field until its setter runs, so this check, not
        // the setter, is what guarantees a non-null result; getAfterTime on a fresh bean returns
        // "".
        return afterTime == null ? "" : afterTime;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassTime() {
        return classTime == null ? "" : classTime;
    }

    public int getKindergartenId() {
        return kindergartenId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTeachername() {
        return Teachername == null ? "" : Teachername;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime == null ? "" : afterTime;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime == null ? "" : classTime;
    }

    public void setKindergartenId(int kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setTeachername(String teachername) {
        Teachername = teachername == null ? "" : teachername;
    }
}
