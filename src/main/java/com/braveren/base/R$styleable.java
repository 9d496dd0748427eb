/*
 * Groups attribute ids from R$attr into two arrays, CircleImageView and RoundAngleImageView, each
 * followed by index constants that give every attribute's position within its array.
 */
package com.braveren.base;

public final class R$styleable {
    public static final int[] CircleImageView = {
            2130968910, 2130968911, 2130968912, 2130968913,
            2130968914
    };
    /**
     * Each index points at the matching R$attr value: index 2 selects CircleImageView[2],
     * 2130968912, which equals civ_border_width.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;
    public static final int[] RoundAngleImageView = {
            2130969375, 2130969558, 2130969559, 2130969943,
            2130969944
    };
    public static final int RoundAngleImageView_image_view_radius = 0;
    public static final int RoundAngleImageView_left_bottom_radius = 1;
    public static final int RoundAngleImageView_left_top_radius = 2;
    public static final int RoundAngleImageView_right_bottom_radius = 3;
    public static final int RoundAngleImageView_right_top_radius = 4;
}
