/*
 * Holds a status, a message and a list in which each entry is one timetable. An entry names the
 * class by id and name, with the teacher, the kindergarten id and two time strings, classTime and
 * afterTime.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * The class timetables of a day.
 */
public class CampusScheduleInfoBean {
    private String msg;
    private int status;
    private List<DataBean> data;
    public static class DataBean {
        /**
         * Every id is an int that stays 0 when absent; the name and time strings stay null.
         */
        private int id;
        private int classId;
        private String name;
        private String teacherName;
        private int kindergartenId;
        private String afterTime;
        /**
         * Unlike afterTime, classTime has a getter but no setter, so code here can only read it.
         */
        private String classTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        /**
         * Returns the raw time string as held, with no parsing.
         */
        public String getClassTime() {
            return classTime;
        }

        public String getAfterTime() {
            return afterTime;
        }

        public void setAfterTime(String afterTime) {
            this.afterTime = afterTime;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference; the caller's list is kept, not copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
