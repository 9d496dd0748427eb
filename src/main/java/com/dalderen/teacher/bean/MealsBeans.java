/*
 * Pairs a meal name with a selection flag; the name always reads back as an empty string instead
 * of null, whether it came from the constructor or from setMealsName.
 */
package com.dalderen.teacher.bean;

public class MealsBeans {

    private String mealsName;
    private boolean isSelect;
    public MealsBeans(boolean isSelect, String mealsName) {
        this.isSelect = isSelect;
        this.mealsName = mealsName;
    }

    public String getMealsName() {
        return mealsName == null ? "" : mealsName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMealsName(String mealsName) {
        this.mealsName = mealsName == null ? "" : mealsName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
