/*
 * The records sit two levels down: data holds list, and each ListBean is one incident. It gives
 * the child, the class, the time and the type labels of the hurt and of the thing involved.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * One page of child-harm records.
 */
public class BabyHarmBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Has no setters, so callers can only read it. age and happenTime are kept as strings, so
         * no parsing happens here.
         */
        public static class ListBean {
            private int id;
            private String stuName;
            private String className;
            private String happenTime;
            private String hurtTypeChinese;
            private String thingTypeChinese;
            private String age;

            public int getId() {
                return id;
            }

            public String getStuName() {
                return stuName;
            }

            public String getClassName() {
                return className;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public String getHurtTypeChinese() {
                return hurtTypeChinese;
            }

            public String getThingTypeChinese() {
                return thingTypeChinese;
            }

            public String getAge() {
                return age;
            }
        }

        /**
         * Returns null until a list is set, so callers reading an empty page should check for it.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * status and msg describe the request itself; the page contents are reached through getData.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
