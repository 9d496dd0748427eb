/*
 * Holds a search tag's text and a selected flag; getText returns empty text for null.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

public class SearchTag {

    public String text;
    public boolean selected;

    public SearchTag(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
