/*
 * Holds a response of a message, an int status and a data object listing teachers by id, name and
 * picture. Strings come back as "" instead of null, and the list getter returns an empty list when
 * none was set.
 */
package com.demo.module_yyt_public.bean.small;

import java.util.ArrayList;
import java.util.List;

public class WebTeacherListBean {

    private DataBean data;
    /**
     * Primitive int, so a status never assigned reads as 0.
     */
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null list gives a fresh empty ArrayList on each call; it is not stored, so adding
            // a teacher to it does not change what the next getList returns.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            // Stores the reference as given, with no copy and no null defaulting.
            this.list = list;
        }

        public static class ListBean {

            /**
             * A primitive int, so a teacher with no id in the data reads as 0.
             */
            private int id;
            private String teacherName;
            private String teacherPicture;

            public int getId() {
                return id;
            }

            public String getTeacherName() {
                // teacherName and teacherPicture read as "" when never set or set to null, so an
                // empty name or picture shows as "" rather than null.
                return teacherName == null ? "" : teacherName;
            }

            public String getTeacherPicture() {
                return teacherPicture == null ? "" : teacherPicture;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName == null ? "" : teacherName;
            }

            public void setTeacherPicture(String teacherPicture) {
                this.teacherPicture = teacherPicture == null ? "" : teacherPicture;
            }
        }
    }
}
