/*
 * Pairs display text with an optional string value and prints as the text.
 */
package com.demo.module_yyt_public.bean;

public class Text1Bean {
    private String text;
    private String value;

    public Text1Bean(String text, String value) {
        this.text = text;
        this.value = value;
    }

    /**
     * value stays null with this constructor, and getValue does not replace it.
     */
    public Text1Bean(String text) {
        this.text = text;
    }


    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns text as stored, so a null passed to a constructor prints as null here, while
        // getText returns an empty string.
        return text;
    }
}
