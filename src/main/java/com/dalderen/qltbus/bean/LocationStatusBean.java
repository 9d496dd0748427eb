/*
 * Holds a response with an int code, a message and a list of class records; each record carries
 * counters, a class name, a show flag and its own list of student records. Strings and both lists
 * never come back null from their getters: strings read as "" and a null list reads as a fresh
 * empty ArrayList. The counters are independent ints; nothing here computes or checks one from
 * another. Data is read one way: outer bean to DataBean through getData, then to StudentsBean
 * through getStudents.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 不同状态线路获取实体bean
 */

public class LocationStatusBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        // A null data yields a new empty list per call, so getData().size() is 0 and an add on the
        // result is not kept.
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts true, unlike a plain boolean field, so a record reads as shown until
         * setShow(false) is called.
         */
        private boolean isShow = true;
        private int class_id;
        private String class_name;
        /**
         * All counters default to 0 when never set; a record with people_expect_num 30 and
         * people_already_num 28 keeps both as given, and any difference such as 2 is left to the
         * caller to derive.
         */
        private int leave_num;
        private int people_already_down_num;
        private int people_already_num;
        private int people_expect_down_num;
        private int people_expect_num;
        /**
         * The three route totals sit beside the per-class counters but are set and read
         * separately; nothing checks that routeTotalStudentInCar plus routeTotalStudentOffCar
         * matches routeTotalStudent.
         */
        private int routeTotalStudent;
        private int routeTotalStudentInCar;
        private int routeTotalStudentOffCar;
        private List<StudentsBean> students;

        public int getRouteTotalStudent() {
            return routeTotalStudent;
        }

        public void setRouteTotalStudent(int routeTotalStudent) {
            this.routeTotalStudent = routeTotalStudent;
        }

        public int getRouteTotalStudentInCar() {
            return routeTotalStudentInCar;
        }

        public void setRouteTotalStudentInCar(int routeTotalStudentInCar) {
            this.routeTotalStudentInCar = routeTotalStudentInCar;
        }

        public int getRouteTotalStudentOffCar() {
            return routeTotalStudentOffCar;
        }

        public void setRouteTotalStudentOffCar(int routeTotalStudentOffCar) {
            this.routeTotalStudentOffCar = routeTotalStudentOffCar;
        }

        /**
         * The accessors are isShow and setShow, so a JavaBeans property view names this show.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name == null ? "" : class_name;
        }

        public int getLeave_num() {
            return leave_num;
        }

        public int getPeople_already_down_num() {
            return people_already_down_num;
        }

        public int getPeople_already_num() {
            return people_already_num;
        }

        public int getPeople_expect_down_num() {
            return people_expect_down_num;
        }

        public int getPeople_expect_num() {
            return people_expect_num;
        }

        public List<StudentsBean> getStudents() {
            // Same null rule as getData: returns a fresh empty list, so a for-each over it runs
            // zero times, but additions to it are dropped.
            return students == null ? new ArrayList<>() : students;
        }


        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name == null ? "" : class_name;
        }

        public void setLeave_num(int leave_num) {
            this.leave_num = leave_num;
        }

        public void setPeople_already_down_num(int people_already_down_num) {
            this.people_already_down_num = people_already_down_num;
        }

        public void setPeople_already_num(int people_already_num) {
            this.people_already_num = people_already_num;
        }

        public void setPeople_expect_down_num(int people_expect_down_num) {
            this.people_expect_down_num = people_expect_down_num;
        }

        public void setPeople_expect_num(int people_expect_num) {
            this.people_expect_num = people_expect_num;
        }


        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        /**
         * Per-student record nested inside a class record; its status ints carry no range check
         * and read 0 when never set.
         */
        public static class StudentsBean {

            private int card_status;
            private int leave_status;
            private int status;
            private int stu_history_id;
            private String student_card_num;
            private int student_id;
            private String student_name;

            public int getCard_status() {
                return card_status;
            }

            public int getLeave_status() {
                return leave_status;
            }

            public int getStatus() {
                return status;
            }

            public int getStu_history_id() {
                return stu_history_id;
            }

            public String getStudent_card_num() {
                // Card number and student name map null to "" on both read and write.
                return student_card_num == null ? "" : student_card_num;
            }

            public int getStudent_id() {
                return student_id;
            }

            public String getStudent_name() {
                return student_name == null ? "" : student_name;
            }

            public void setCard_status(int card_status) {
                this.card_status = card_status;
            }

            public void setLeave_status(int leave_status) {
                this.leave_status = leave_status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStu_history_id(int stu_history_id) {
                this.stu_history_id = stu_history_id;
            }

            public void setStudent_card_num(String student_card_num) {
                this.student_card_num = student_card_num == null ? "" : student_card_num;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name == null ? "" : student_name;
            }
        }
    }
}
