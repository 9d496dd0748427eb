/*
 * Holds the integer id of the permission description popup background drawable.
 */
package com.braveren.base;

public final class R$drawable {
    public static final int permission_description_popup_bg = 2131232156;
}
