/*
 * Holds a response with a code, a message, three untyped values and a list of student entries.
 * Each entry carries an id, a name, a sex, a view1 count and a clock-out time. No getter here
 * substitutes a default, so unset text, the list and the untyped values all read back as null.
 */
package com.dalderen.qltbus.bean.kjwStudent;

import java.util.List;

public class KjwStudentBean {

    /**
     * code : 0
     * msg : 暂未打卡
     * dataList : null
     * data : [{"sex":"女","clockOutTime":null,"view":null}]
     * page : null
     * map : null
     */

    private int code;
    private String msg;
    /**
     * dataList, page and map are typed Object so they can hold a value of any shape, including
     * null. Check the runtime type before casting.
     */
    private Object dataList;
    private Object page;
    private Object map;
    /**
     * getData returns this list as stored, so it is null until setData is called; check it before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getDataList() {
        return dataList;
    }

    public Object getPage() {
        return page;
    }

    public Object getMap() {
        return map;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sex : 女
         * clockOutTime : null
         * view : null
         */

        private int id;
        private String name;
        private String sex;
        /**
         * view1 is an int, so a missing value reads as 0, while clockOutTime is text and reads as
         * null when missing.
         */
        private int view1;
        private String clockOutTime;

        public int getView1() {
            return view1;
        }

        public void setView1(int view1) {
            this.view1 = view1;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }



        public void setClockOutTime(String clockOutTime) {
            this.clockOutTime = clockOutTime;
        }



        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
