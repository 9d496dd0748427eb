/*
 * Declares an interface that supplies an integer count and a float ratio.
 */
package com.dalderen.lib_yyt_commonRes.ui.common;

public interface NumberProvider {
    /**
     * 图片个数
     */
    int getCount();

    /**
     * 图片缩放的倍数
     */
    float getRatio();
}
