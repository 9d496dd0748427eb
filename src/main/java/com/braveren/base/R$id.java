/*
 * Holds the integer id of the permission description message view.
 */
package com.braveren.base;

public final class R$id {
    public static final int tv_permission_description_message = 2131364610;
}
