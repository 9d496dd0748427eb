/*
 * Holds one child entry's display name and its selected flag; the activity flips the flag on
 * clicks and the adapter reads it to pick a background.
 */
package com.demo.module_yyt_public.resource;

public class Item {
    private String standName;
    private boolean isClick;

    public Item(String standName, boolean isClick) {
        this.standName = standName;
        this.isClick = isClick;
    }

    public String getStandName() {
        return standName;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }
}
