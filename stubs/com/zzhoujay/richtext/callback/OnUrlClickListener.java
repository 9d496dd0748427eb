// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext:richtext), not served by the registry.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** True when the click was handled; otherwise the link is opened. */
    boolean urlClicked(String url);
}
