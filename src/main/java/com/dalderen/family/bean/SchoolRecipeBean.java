/*
 * Holds a status/msg response whose data is a list of food entries. Each entry carries a class id,
 * kindergarten id, food id and food name, create and eat time strings, and a type held as a
 * String. Times and type are kept as text and never parsed here. The setters store values
 * unchanged, while the getters turn a null string or list into "" or an empty list.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolRecipeBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // A null data field yields a fresh, unstored empty list on each call.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int classId;
        private String createTime;
        private String eatTime;
        private int foodId;
        private String foodName;
        private int kindergartenId;
        /**
         * Held as a String, so it must be compared as text. An unset type reads as "" through
         * getType.
         */
        private String type;

        public int getClassId() {
            return classId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEatTime() {
            return eatTime == null ? "" : eatTime;
        }

        public int getFoodId() {
            return foodId;
        }

        public String getFoodName() {
            return foodName == null ? "" : foodName;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        /**
         * Stores null unchanged; getCreateTime supplies "" when it is read.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEatTime(String eatTime) {
            this.eatTime = eatTime;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
