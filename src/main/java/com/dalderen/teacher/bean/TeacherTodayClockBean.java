/*
 * Holds a result whose DataBean carries two int totals, allTeacher and comeTeacher, and a list of
 * per-teacher TeacherListBean entries. The totals are stored apart from the list, so nothing here
 * keeps them equal to the list size or keeps comeTeacher at or below allTeacher. Within each entry
 * only off_time gets a null-to-empty fallback; the other Strings return null when unset.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class TeacherTodayClockBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * No check ties allTeacher, comeTeacher and the size of teacherList together. For example,
         * allTeacher 10 with a three-item list is accepted as is.
         */
        private int allTeacher;
        private int comeTeacher;
        /**
         * Stored and returned by reference; null until set.
         */
        private List<TeacherListBean> teacherList;

        public int getAllTeacher() {
            return allTeacher;
        }

        public int getComeTeacher() {
            return comeTeacher;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setAllTeacher(int allTeacher) {
            this.allTeacher = allTeacher;
        }

        public void setComeTeacher(int comeTeacher) {
            this.comeTeacher = comeTeacher;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public static class TeacherListBean {

            private int emplId;
            /**
             * Snake_case field names are kept as they stand and the accessors follow them, so the
             * getter is getHead_pic rather than getHeadPic.
             */
            private String head_pic;
            private String login_name;
            private String off_time;
            /**
             * sex is an int here, whereas TeacherDetil keeps sex as a String. Values cannot be
             * passed between the two without conversion.
             */
            private int sex;
            private int user_id;
            private String working_time;

            public int getEmplId() {
                return emplId;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getLogin_name() {
                return login_name;
            }

            /**
             * off_time turns null into "" on both set and get, so a fresh entry returns "".
             * working_time has no such fallback and returns null.
             */
            public String getOff_time() {
                return (off_time == null ? "" : off_time);
            }

            public int getSex() {
                return sex;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getWorking_time() {
                return working_time;
            }

            public void setEmplId(int emplId) {
                this.emplId = emplId;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public void setOff_time(String off_time) {
                this.off_time = (off_time == null ? "" : off_time);
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setWorking_time(String working_time) {
                this.working_time = working_time;
            }
        }
    }
}
