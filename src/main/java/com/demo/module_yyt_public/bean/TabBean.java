/*
 * Holds a tab's label, an int value and a selected flag.
 */
package com.demo.module_yyt_public.bean;

public class TabBean {

    private String name;
    /**
     * Starts false under both constructors; only setClick changes it.
     */
    private boolean isClick;
    private int value;

    /**
     * Leaves value at 0 and stores name as given, without the null check the setter applies.
     */
    public TabBean( String name) {
        this.name = name;
    }

    public TabBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns an empty string when name is null, for example after new TabBean(null).
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public int getValue() {
        return value;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
