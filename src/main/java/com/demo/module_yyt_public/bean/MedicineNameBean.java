package com.demo.module_yyt_public.bean;

/**
 * One medicine name of the bundled list the dropdown offers.
 */
public class MedicineNameBean {
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }
}
