/*
 * Ten integer attribute ids: five prefixed civ_ and five for radii, one named image_view_radius
 * and four named per corner. R$styleable repeats these exact values, in this order, inside its two
 * arrays.
 */
package com.braveren.base;

public final class R$attr {
    public static final int civ_border_color = 2130968910;
    public static final int civ_border_overlay = 2130968911;
    public static final int civ_border_width = 2130968912;
    public static final int civ_circle_background_color = 2130968913;
    public static final int civ_fill_color = 2130968914;
    public static final int image_view_radius = 2130969375;
    public static final int left_bottom_radius = 2130969558;
    public static final int left_top_radius = 2130969559;
    public static final int right_bottom_radius = 2130969943;
    public static final int right_top_radius = 2130969944;
}
