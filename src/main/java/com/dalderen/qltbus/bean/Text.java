package com.dalderen.qltbus.bean;

/**
 * One label of the bus service rating (a quality of the teacher or the driver) and whether the user
 * has picked it.
 */
public class Text {

    private String name;
    private boolean select;

    public Text(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
