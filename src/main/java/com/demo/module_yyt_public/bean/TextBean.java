/*
 * Pairs display text with an int value and prints as the text.
 */
package com.demo.module_yyt_public.bean;

public class TextBean {
    private String text;
    private int value;

    public TextBean(String text, int value) {
        this.text = text;
        this.value = value;
    }

    /**
     * value stays 0 with this constructor.
     */
    public TextBean(String text) {
        this.text = text;
    }


    public String getText() {
        return text == null ? "" : text;
    }

    public int getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the raw field, which is null if a constructor received null; getText would give
        // an empty string instead.
        return text;
    }
}
