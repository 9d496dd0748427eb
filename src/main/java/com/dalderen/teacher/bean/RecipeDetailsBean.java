/*
 * Holds a status code, a message and a list of DataBean entries, each naming a cuisine with its
 * meal type, version, recipe id and day number as ints. No getter here replaces null: getMsg,
 * getData and getCuisineName return whatever was stored, including null, so callers must check
 * before use.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class RecipeDetailsBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cuisineName;
        /**
         * All four numbers are primitives, so a value never set reads as 0 rather than as missing.
         */
        private int mealsType;
        private int version;
        private int recipeId;
        private int dayNum;

        public String getCuisineName() {
            return cuisineName;
        }

        public void setCuisineName(String cuisineName) {
            this.cuisineName = cuisineName;
        }

        public int getMealsType() {
            return mealsType;
        }

        public void setMealsType(int mealsType) {
            this.mealsType = mealsType;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(int recipeId) {
            this.recipeId = recipeId;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }
    }
}
