/*
 * Pairs a count num with a set of Integer types. getTypes returns the stored set, or null if none
 * is set.
 */
package com.demo.module_yyt_public.bean;

import java.util.Set;

public class SelectPopBean {

    private int num;
    private Set<Integer> types;

    public int getNum() {
        return num;
    }

    public Set<Integer> getTypes() {
        return types;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTypes(Set<Integer> types) {
        this.types = types;
    }
}
