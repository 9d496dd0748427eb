/*
 * Holds a named entry with a list of cities, each with a name and a list of area strings, and
 * gives the entry's name to the PickerItem interface.
 */
package com.demo.module_yyt_public.bean;

import app.picker.PickerItem;

import java.util.List;

public class JsonBean implements PickerItem {

    private String name;
    private List<CityBean> city;

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor names say CityList although the field is city. There is no null guard, so this
     * returns null until a list is set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns the same value as getName, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
