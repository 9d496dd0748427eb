/*
 * Holds a status/msg response whose data is a list of dish entries. Each entry has a cuisine name
 * and four ints: day number, meal type, recipe id and version. Nothing is computed; the getters
 * only replace a null string or list with "" or an empty list.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailsBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // A null data field yields a new, unstored empty list on each call, so additions to it are
        // lost.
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
        // Stores null as given. getMsg still returns "" for it, so the guard lives only on the
        // read side.
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String cuisineName;
        private int dayNum;
        private int mealsType;
        private int recipeId;
        private int version;

        public String getCuisineName() {
            return cuisineName == null ? "" : cuisineName;
        }

        public int getDayNum() {
            return dayNum;
        }

        public int getMealsType() {
            return mealsType;
        }

        public int getRecipeId() {
            return recipeId;
        }

        public int getVersion() {
            return version;
        }

        public void setCuisineName(String cuisineName) {
            this.cuisineName = cuisineName;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setMealsType(int mealsType) {
            this.mealsType = mealsType;
        }

        public void setRecipeId(int recipeId) {
            this.recipeId = recipeId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
