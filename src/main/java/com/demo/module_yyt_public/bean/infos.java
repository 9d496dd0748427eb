/*
 * Holds a message with a meal type and a minute count, and prints as the message.
 */
package com.demo.module_yyt_public.bean;

public class infos {
    private int mealType;
    private int minute;
    private String msg;

    /**
     * Stores msg as given, so a null passed here stays null until setMsg replaces it.
     */
    public infos(String msg, int mealType, int minute) {
        this.msg = msg;
        this.mealType = mealType;
        this.minute = minute;
    }

    public int getMealType() {
        return mealType;
    }

    public int getMinute() {
        return minute;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    @Override
    public String toString() {
        // Returns the raw msg, which is null if the constructor received null, while getMsg
        // returns an empty string.
        return msg;
    }
}
