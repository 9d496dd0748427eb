/*
 * Holds a status code, a message and a payload with two teacher counts and a list of per-teacher
 * entries, each with an int id, a login name, a head picture string and working and off times. The
 * String getters and the list getter give an empty string or a new empty list for null. getData
 * can still return null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherTodayClockBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null?"":msg;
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
         * allTeacher and comeTeacher are stored as given; nothing ties them to each other or to
         * the size of teacherList, so counts of 10 and 7 could sit beside a list of any length.
         */
        private int allTeacher;
        private int comeTeacher;
        private List<TeacherListBean> teacherList;

        public int getAllTeacher() {
            return allTeacher;
        }

        public int getComeTeacher() {
            return comeTeacher;
        }

        public List<TeacherListBean> getTeacherList() {
            // A null list gives a new empty ArrayList on every call that is not stored; only a
            // list passed to setTeacherList persists.
            return teacherList==null?new ArrayList<>():teacherList;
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

            /**
             * user_id is an int and reads 0 when unset; the four String fields read "" when null.
             * The getters and setters keep the underscored field names.
             */
            private int user_id;
            private String login_name;
            private String head_pic;
            private String working_time;
            private String off_time;

            public String getHead_pic() {
                return head_pic==null?"":head_pic;
            }

            public String getLogin_name() {
                return login_name==null?"":login_name;
            }

            public String getOff_time() {
                return off_time==null?"":off_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getWorking_time() {
                return working_time==null?"":working_time;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public void setOff_time(String off_time) {
                this.off_time = off_time;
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
