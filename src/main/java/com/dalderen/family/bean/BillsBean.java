/*
 * Pairs a name with a price, both kept as Strings and never read back as null.
 */
package com.dalderen.family.bean;

public class BillsBean {
    private String name;
    private String price;

    /**
     * The constructor stores its arguments without the null check the setters apply, so a null
     * passed here stays in the field until a getter maps it to "".
     */
    public BillsBean(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        if (name==null){
            return "";
        }
        return name;
    }

    public String getPrice() {
        if (price==null){
            return "";
        }
        return price;
    }

    public void setName(String name) {
        if (name==null){
            name="";
        }
        this.name = name;
    }

    public void setPrice(String price) {
        if (price==null){
            price="";
        }
        this.price = price;
    }
}
