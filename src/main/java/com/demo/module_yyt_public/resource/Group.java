package com.demo.module_yyt_public.resource;

/**
 * One group (a top-level classification) of the resource list.
 */
public class Group {
    private String name;

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
