package com.gardenor.community;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Compile-time constants for each resource type, one nested class per type, so they can be used
 * where Java requires a constant, such as annotation arguments and switch labels. Java inlines
 * static final int values into the code that uses them, so after any value here changes, every
 * module that reads it must be recompiled or it keeps the old number.
 */
public final class R2 {
    /**
     * Values are consecutive small integers assigned in case-sensitive name order: abc_fade_in is
     * 1, abc_fade_out is 2, and so on to ucrop_loader_circle_scale at 62. Adding or removing a
     * name shifts every later value in the sequence.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int audio_download_anim = 13;
        @AnimRes
        public static final int bg_star_big_class = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 27;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 28;
        @AnimRes
        public static final int design_snackbar_in = 29;
        @AnimRes
        public static final int design_snackbar_out = 30;
        @AnimRes
        public static final int dialog_bottom_in = 31;
        @AnimRes
        public static final int dialog_bottom_out = 32;
        @AnimRes
        public static final int down_to_bottom = 33;
        @AnimRes
        public static final int fade_in_yiyue = 34;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 35;
        @AnimRes
        public static final int linear_indeterminate_line1_head_interpolator = 36;
        @AnimRes
        public static final int linear_indeterminate_line1_tail_interpolator = 37;
        @AnimRes
        public static final int linear_indeterminate_line2_head_interpolator = 38;
        @AnimRes
        public static final int linear_indeterminate_line2_tail_interpolator = 39;
        @AnimRes
        public static final int m3_bottom_sheet_slide_in = 40;
        @AnimRes
        public static final int m3_bottom_sheet_slide_out = 41;
        @AnimRes
        public static final int m3_motion_fade_enter = 42;
        @AnimRes
        public static final int m3_motion_fade_exit = 43;
        @AnimRes
        public static final int m3_side_sheet_enter_from_left = 44;
        @AnimRes
        public static final int m3_side_sheet_enter_from_right = 45;
        @AnimRes
        public static final int m3_side_sheet_exit_to_left = 46;
        @AnimRes
        public static final int m3_side_sheet_exit_to_right = 47;
        @AnimRes
        public static final int m3_side_sheet_slide_in = 48;
        @AnimRes
        public static final int m3_side_sheet_slide_out = 49;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 50;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 51;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 52;
        @AnimRes
        public static final int open_class_buttons_alpha = 53;
        @AnimRes
        public static final int open_class_tea_fade_out_inner = 54;
        @AnimRes
        public static final int open_class_tea_fade_outter = 55;
        @AnimRes
        public static final int push_bottom_in_yiyue = 56;
        @AnimRes
        public static final int rise_from_bottom = 57;
        @AnimRes
        public static final int slide_in_from_bottom = 58;
        @AnimRes
        public static final int slide_out_to_bottom = 59;
        @AnimRes
        public static final int slide_out_to_top = 60;
        @AnimRes
        public static final int ucrop_loader_circle_path = 61;
        @AnimRes
        public static final int ucrop_loader_circle_scale = 62;
    }

    /**
     * Numbering carries on from anim instead of restarting at 1, so no two constants shown here
     * share a value, even across types.
     */
    public static final class array {
        @ArrayRes
        public static final int exo_controls_playback_speeds = 63;
        @ArrayRes
        public static final int huawei_module_network_services = 64;
    }
    /**
     * Numbering jumps here, from 64 in array to 1579 at the first attr entry, so a constant's
     * value cannot be worked out from another class's range. Within this class the values are
     * still consecutive and sorted by name in the same way.
     */
    public static final class attr {
        @AttrRes
        public static final int ucrop_artv_ratio_x = 1579;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 1580;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 1581;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 1582;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 1583;
        @AttrRes
        public static final int ucrop_dimmed_color = 1584;
        @AttrRes
        public static final int ucrop_frame_color = 1585;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 1586;
        @AttrRes
        public static final int ucrop_grid_color = 1587;
        @AttrRes
        public static final int ucrop_grid_column_count = 1588;
        @AttrRes
        public static final int ucrop_grid_row_count = 1589;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 1590;
        @AttrRes
        public static final int ucrop_show_frame = 1591;
        @AttrRes
        public static final int ucrop_show_grid = 1592;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 1593;
        /**
         * Uppercase letters sort before lowercase in this order, so unStarDrawable (1594) comes
         * before unplayed_color (1596), and useMaterialThemeColors (1602) comes before use_artwork
         * (1603).
         */
        @AttrRes
        public static final int unStarDrawable = 1594;
        @AttrRes
        public static final int unStarDrawableRtl = 1595;
        @AttrRes
        public static final int unplayed_color = 1596;
        @AttrRes
        public static final int upDuration = 1597;
        @AttrRes
        public static final int useCompatPadding = 1598;
        @AttrRes
        public static final int useCustomArFont = 1599;
        @AttrRes
        public static final int useDrawableSize = 1600;
        @AttrRes
        public static final int useDrawerArrowDrawable = 1601;
        @AttrRes
        public static final int useMaterialThemeColors = 1602;
        @AttrRes
        public static final int use_artwork = 1603;
        @AttrRes
        public static final int use_controller = 1604;
        @AttrRes
        public static final int values = 1605;
        @AttrRes
        public static final int verticalOffset = 1606;
        @AttrRes
        public static final int verticalOffsetWithText = 1607;
        @AttrRes
        public static final int viewInflaterClass = 1608;
        @AttrRes
        public static final int viewTransitionMode = 1609;
        @AttrRes
        public static final int viewTransitionOnCross = 1610;
        @AttrRes
        public static final int viewTransitionOnNegativeCross = 1611;
        @AttrRes
        public static final int viewTransitionOnPositiveCross = 1612;
        @AttrRes
        public static final int visibilityMode = 1613;
        @AttrRes
        public static final int voiceIcon = 1614;
        @AttrRes
        public static final int warmth = 1615;
        @AttrRes
        public static final int waveDecay = 1616;
        @AttrRes
        public static final int waveOffset = 1617;
        @AttrRes
        public static final int wavePeriod = 1618;
        @AttrRes
        public static final int wavePhase = 1619;
        @AttrRes
        public static final int waveShape = 1620;
        @AttrRes
        public static final int waveVariesBy = 1621;
        @AttrRes
        public static final int windowActionBar = 1622;
        @AttrRes
        public static final int windowActionBarOverlay = 1623;
        @AttrRes
        public static final int windowActionModeOverlay = 1624;
        @AttrRes
        public static final int windowFixedHeightMajor = 1625;
        @AttrRes
        public static final int windowFixedHeightMinor = 1626;
        @AttrRes
        public static final int windowFixedWidthMajor = 1627;
        @AttrRes
        public static final int windowFixedWidthMinor = 1628;
        @AttrRes
        public static final int windowMinWidthMajor = 1629;
        @AttrRes
        public static final int windowMinWidthMinor = 1630;
        @AttrRes
        public static final int windowNoTitle = 1631;
        @AttrRes
        public static final int wlvBackgroundColor = 1632;
        @AttrRes
        public static final int wlvFineLineWidth = 1633;
        @AttrRes
        public static final int wlvLineColor = 1634;
        @AttrRes
        public static final int wlvMoveSpeed = 1635;
        @AttrRes
        public static final int wlvSamplingSize = 1636;
        @AttrRes
        public static final int wlvSensibility = 1637;
        @AttrRes
        public static final int wlvThickLineWidth = 1638;
        @AttrRes
        public static final int yearSelectedStyle = 1639;
        @AttrRes
        public static final int yearStyle = 1640;
        @AttrRes
        public static final int yearTodayStyle = 1641;
        @AttrRes
        public static final int zoomEnabled = 1642;
    }
}
