/*
 * Pairs a meal name with a selected flag, both set in the constructor.
 */
package com.dalderen.family.bean;

/**
 * 饮食 选项标签
 */
public class MealsBeans {

    /**是否选中*/
    private boolean isSelect;
    /**餐别*/
    private String mealsName;

    /**
     * The constructor keeps a null mealsName as given. getMealsName still returns "" for it, and
     * setMealsName turns null into "" on its own.
     */
    public MealsBeans(boolean isSelect, String mealsName) {
        this.isSelect = isSelect;
        this.mealsName = mealsName;
    }

    public String getMealsName() {
        if(mealsName==null)
            return "";
        return mealsName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMealsName(String mealsName) {
        if(mealsName==null)
            mealsName="";
        this.mealsName = mealsName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
