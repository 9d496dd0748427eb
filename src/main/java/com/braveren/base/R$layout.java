/*
 * Holds the integer id of the permission description popup layout.
 */
package com.braveren.base;

public final class R$layout {
    public static final int permission_description_popup = 2131558668;
}
