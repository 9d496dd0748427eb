package com.dalderen.lib_yyt_commonRes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One titled section of the home-screen menu and its entries, filled by Gson.
 */
public class AppMenuBean implements Serializable {

    private String title;
    private List<MenuBean> data;

    public String getTitle() {
        return title;
    }

    /**
     * A section without entries reads as an empty list.
     */
    public List<MenuBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
