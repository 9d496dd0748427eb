// Stand-in for RichText's LinkHolder (com.zzhoujay.richtext:richtext), not served by the registry.
package com.zzhoujay.richtext;

import android.graphics.Color;

/** A link's address and how it is drawn. */
public class LinkHolder {
    private final String url;
    private int color = Color.parseColor("#4e6294");
    private boolean underLine = true;

    public LinkHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }
}
