// Stand-in for RichText's OnUrlLongClickListener (com.zzhoujay.richtext:richtext), not served by the registry.
package com.zzhoujay.richtext.callback;

public interface OnUrlLongClickListener {
    /** True when the long press was handled. */
    boolean urlLongClick(String url);
}
