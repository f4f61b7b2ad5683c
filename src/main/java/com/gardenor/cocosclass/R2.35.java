package com.gardenor.cocosclass;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Resource identifier constants.
 */
public final class R2 {

    /**
     * Color resource constants. Each value is one more than the one before, in ASCII order of the
     * names: 1662 for the first entry up to 1780 for the last, so 119 entries with no gaps.
     * Uppercase letters sort before lowercase and before '_', which is why colorAccent comes ahead
     * of color_001B00. If a name is inserted in the middle and the pattern is kept, every later
     * value moves up by one.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1662;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1663;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1664;
        @ColorRes
        public static final int abc_btn_colored_text_material = 1665;
        @ColorRes
        public static final int abc_color_highlight_material = 1666;
        @ColorRes
        public static final int abc_decor_view_status_guard = 1667;
        @ColorRes
        public static final int abc_decor_view_status_guard_light = 1668;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1669;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1670;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 1671;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1672;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1673;
        @ColorRes
        public static final int abc_primary_text_material_dark = 1674;
        @ColorRes
        public static final int abc_primary_text_material_light = 1675;
        @ColorRes
        public static final int abc_search_url_text = 1676;
        @ColorRes
        public static final int abc_search_url_text_normal = 1677;
        @ColorRes
        public static final int abc_search_url_text_pressed = 1678;
        @ColorRes
        public static final int abc_search_url_text_selected = 1679;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 1680;
        @ColorRes
        public static final int abc_secondary_text_material_light = 1681;
        @ColorRes
        public static final int abc_tint_btn_checkable = 1682;
        @ColorRes
        public static final int abc_tint_default = 1683;
        @ColorRes
        public static final int abc_tint_edittext = 1684;
        @ColorRes
        public static final int abc_tint_seek_thumb = 1685;
        @ColorRes
        public static final int abc_tint_spinner = 1686;
        @ColorRes
        public static final int abc_tint_switch_track = 1687;
        @ColorRes
        public static final int accent_material_dark = 1688;
        @ColorRes
        public static final int accent_material_light = 1689;
        @ColorRes
        public static final int androidx_core_ripple_material_light = 1690;
        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 1691;
        @ColorRes
        public static final int background_floating_material_dark = 1692;
        @ColorRes
        public static final int background_floating_material_light = 1693;
        @ColorRes
        public static final int background_material_dark = 1694;
        @ColorRes
        public static final int background_material_light = 1695;
        /**
         * Each field is static final with a constant initializer, so Java copies the number into
         * every class that reads it. Those classes keep the old number until they are recompiled.
         * The same property is what allows these fields as annotation element values and switch
         * case labels.
         */
        @ColorRes
        public static final int bar = 1696;
        @ColorRes
        public static final int black = 1697;
        @ColorRes
        public static final int black_333333 = 1698;
        @ColorRes
        public static final int black_344758 = 1699;
        /**
         * Don't infer the resolved color from the hex-like digits in a name. Nothing here ties a
         * name to a color value. The field holds only the integer shown.
         */
        @ColorRes
        public static final int black_80000000 = 1700;
        @ColorRes
        public static final int black_CC000000 = 1701;
        @ColorRes
        public static final int black_E5000000 = 1702;
        @ColorRes
        public static final int blue_07a2ee = 1703;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 1704;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 1705;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 1706;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 1707;
        @ColorRes
        public static final int bright_foreground_material_dark = 1708;
        @ColorRes
        public static final int bright_foreground_material_light = 1709;
        @ColorRes
        public static final int browser_actions_bg_grey = 1710;
        @ColorRes
        public static final int browser_actions_divider_color = 1711;
        @ColorRes
        public static final int browser_actions_text_color = 1712;
        @ColorRes
        public static final int browser_actions_title_color = 1713;
        @ColorRes
        public static final int btn_yellow_down = 1714;
        @ColorRes
        public static final int btn_yellow_up = 1715;
        @ColorRes
        public static final int button_material_dark = 1716;
        @ColorRes
        public static final int button_material_light = 1717;
        @ColorRes
        public static final int call_notification_answer_color = 1718;
        @ColorRes
        public static final int call_notification_decline_color = 1719;
        @ColorRes
        public static final int cardview_dark_background = 1720;
        @ColorRes
        public static final int cardview_light_background = 1721;
        @ColorRes
        public static final int cardview_shadow_end_color = 1722;
        @ColorRes
        public static final int cardview_shadow_start_color = 1723;
        @ColorRes
        public static final int checkbox_themeable_attribute_color = 1724;
        @ColorRes
        public static final int colorAccent = 1725;
        @ColorRes
        public static final int colorPrimary = 1726;
        @ColorRes
        public static final int colorPrimaryDark = 1727;
        @ColorRes
        public static final int color_001B00 = 1728;
        @ColorRes
        public static final int color_0090C8 = 1729;
        @ColorRes
        public static final int color_0097FF = 1730;
        @ColorRes
        public static final int color_00B4EE = 1731;
        @ColorRes
        public static final int color_02A0E8 = 1732;
        @ColorRes
        public static final int color_02CA8A = 1733;
        @ColorRes
        public static final int color_04BB86 = 1734;
        @ColorRes
        public static final int color_07CD1B = 1735;
        @ColorRes
        public static final int color_1E1E1E = 1736;
        @ColorRes
        public static final int color_242424 = 1737;
        @ColorRes
        public static final int color_26B7FF = 1738;
        /**
         * This field and color_26B7FF above are separate constants with different values (1739 and
         * 1738), because Java identifiers are case-sensitive. Referencing one does not refer to
         * the other.
         */
        @ColorRes
        public static final int color_26b7ff = 1739;
        @ColorRes
        public static final int color_28E09A = 1740;
        @ColorRes
        public static final int color_2B2B2B = 1741;
        @ColorRes
        public static final int color_2DBBFF = 1742;
        @ColorRes
        public static final int color_2F759C = 1743;
        @ColorRes
        public static final int color_32302B = 1744;
        @ColorRes
        public static final int color_333333 = 1745;
        @ColorRes
        public static final int color_3344DB5E = 1746;
        @ColorRes
        public static final int color_36BCFF = 1747;
        @ColorRes
        public static final int color_3E4041 = 1748;
        @ColorRes
        public static final int color_3ECEE6 = 1749;
        @ColorRes
        public static final int color_412C02 = 1750;
        @ColorRes
        public static final int color_424242 = 1751;
        @ColorRes
        public static final int color_44320d = 1752;
        @ColorRes
        public static final int color_44D46A = 1753;
        @ColorRes
        public static final int color_44DB5E = 1754;
        /**
         * This is distinct from color_44DB5E (1754). The two names differ only in letter case, and
         * the ASCII ordering puts the uppercase form first.
         */
        @ColorRes
        public static final int color_44db5e = 1755;
        @ColorRes
        public static final int color_45ffffff = 1756;
        @ColorRes
        public static final int color_469aff = 1757;
        @ColorRes
        public static final int color_4B545B = 1758;
        @ColorRes
        public static final int color_4CB9FD = 1759;
        @ColorRes
        public static final int color_4CCE47 = 1760;
        @ColorRes
        public static final int color_4FC6FF = 1761;
        @ColorRes
        public static final int color_4fcf37 = 1762;
        @ColorRes
        public static final int color_533700 = 1763;
        @ColorRes
        public static final int color_534440 = 1764;
        @ColorRes
        public static final int color_57585A = 1765;
        @ColorRes
        public static final int color_5ADAF0 = 1766;
        @ColorRes
        public static final int color_5BDB56 = 1767;
        @ColorRes
        public static final int color_5CD2FF = 1768;
        @ColorRes
        public static final int color_5c5c5c = 1769;
        @ColorRes
        public static final int color_636363 = 1770;
        @ColorRes
        public static final int color_666666 = 1771;
        @ColorRes
        public static final int color_6AD5FF = 1772;
        @ColorRes
        public static final int color_717171 = 1773;
        @ColorRes
        public static final int color_733A07 = 1774;
        @ColorRes
        public static final int color_787878 = 1775;
        @ColorRes
        public static final int color_78ff00 = 1776;
        @ColorRes
        public static final int color_7DB8FF = 1777;
        @ColorRes
        public static final int color_7ED321 = 1778;
        @ColorRes
        public static final int color_80000000 = 1779;
        /**
         * This is the last color value, 1780. Appending a new color here under the same pattern
         * would give it 1781, which is still far below the dimen range that starts at 3662.
         */
        @ColorRes
        public static final int color_803F19 = 1780;
    }

    /**
     * Dimension resource constants, numbered like the color class: they rise by one in ASCII name
     * order, from 3662 to 3866, which is 205 entries. This range does not overlap the color range
     * of 1662 to 1780. Within these two classes, a value therefore identifies which class it
     * belongs to.
     */
    public static final class dimen {
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 3662;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 3663;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 3664;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 3665;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 3666;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 3667;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 3668;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 3669;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 3670;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 3671;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 3672;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 3673;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 3674;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 3675;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 3676;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 3677;
        @DimenRes
        public static final int mtrl_fab_elevation = 3678;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 3679;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 3680;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 3681;
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 3682;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 3683;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 3684;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 3685;
        @DimenRes
        public static final int mtrl_large_touch_target = 3686;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 3687;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 3688;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 3689;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 3690;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 3691;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_icon_size = 3692;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_margin = 3693;
        @DimenRes
        public static final int mtrl_navigation_elevation = 3694;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 3695;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 3696;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 3697;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 3698;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 3699;
        @DimenRes
        public static final int mtrl_navigation_rail_active_text_size = 3700;
        @DimenRes
        public static final int mtrl_navigation_rail_compact_width = 3701;
        @DimenRes
        public static final int mtrl_navigation_rail_default_width = 3702;
        @DimenRes
        public static final int mtrl_navigation_rail_elevation = 3703;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_margin = 3704;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_size = 3705;
        @DimenRes
        public static final int mtrl_navigation_rail_margin = 3706;
        @DimenRes
        public static final int mtrl_navigation_rail_text_bottom_margin = 3707;
        @DimenRes
        public static final int mtrl_navigation_rail_text_size = 3708;
        @DimenRes
        public static final int mtrl_progress_circular_inset = 3709;
        @DimenRes
        public static final int mtrl_progress_circular_inset_extra_small = 3710;
        @DimenRes
        public static final int mtrl_progress_circular_inset_medium = 3711;
        @DimenRes
        public static final int mtrl_progress_circular_inset_small = 3712;
        @DimenRes
        public static final int mtrl_progress_circular_radius = 3713;
        @DimenRes
        public static final int mtrl_progress_circular_size = 3714;
        @DimenRes
        public static final int mtrl_progress_circular_size_extra_small = 3715;
        @DimenRes
        public static final int mtrl_progress_circular_size_medium = 3716;
        @DimenRes
        public static final int mtrl_progress_circular_size_small = 3717;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_extra_small = 3718;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_medium = 3719;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_small = 3720;
        @DimenRes
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 3721;
        @DimenRes
        public static final int mtrl_progress_track_thickness = 3722;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 3723;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 3724;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 3725;
        @DimenRes
        public static final int mtrl_slider_halo_radius = 3726;
        @DimenRes
        public static final int mtrl_slider_label_padding = 3727;
        @DimenRes
        public static final int mtrl_slider_label_radius = 3728;
        @DimenRes
        public static final int mtrl_slider_label_square_side = 3729;
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 3730;
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 3731;
        @DimenRes
        public static final int mtrl_slider_tick_min_spacing = 3732;
        @DimenRes
        public static final int mtrl_slider_tick_radius = 3733;
        @DimenRes
        public static final int mtrl_slider_track_height = 3734;
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 3735;
        @DimenRes
        public static final int mtrl_slider_track_top = 3736;
        @DimenRes
        public static final int mtrl_slider_widget_height = 3737;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 3738;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 3739;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 3740;
        @DimenRes
        public static final int mtrl_snackbar_margin = 3741;
        @DimenRes
        public static final int mtrl_snackbar_message_margin_horizontal = 3742;
        @DimenRes
        public static final int mtrl_snackbar_padding_horizontal = 3743;
        /**
         * Values keep rising by one across the mtrl_ groups. For example, mtrl_switch_text_padding
         * is 3744, which is 82 places after 3662.
         */
        @DimenRes
        public static final int mtrl_switch_text_padding = 3744;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 3745;
        @DimenRes
        public static final int mtrl_switch_thumb_icon_size = 3746;
        @DimenRes
        public static final int mtrl_switch_thumb_size = 3747;
        @DimenRes
        public static final int mtrl_switch_track_height = 3748;
        @DimenRes
        public static final int mtrl_switch_track_width = 3749;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 3750;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 3751;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 3752;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 3753;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 3754;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 3755;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 3756;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 3757;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 3758;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 3759;
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 3760;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 3761;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 3762;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 3763;
        @DimenRes
        public static final int mtrl_tooltip_padding = 3764;
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 3765;
        @DimenRes
        public static final int notification_action_icon_size = 3766;
        @DimenRes
        public static final int notification_action_text_size = 3767;
        @DimenRes
        public static final int notification_big_circle_margin = 3768;
        @DimenRes
        public static final int notification_content_margin_start = 3769;
        @DimenRes
        public static final int notification_large_icon_height = 3770;
        @DimenRes
        public static final int notification_large_icon_width = 3771;
        @DimenRes
        public static final int notification_main_column_padding_top = 3772;
        @DimenRes
        public static final int notification_media_narrow_margin = 3773;
        @DimenRes
        public static final int notification_right_icon_size = 3774;
        @DimenRes
        public static final int notification_right_side_padding_top = 3775;
        @DimenRes
        public static final int notification_small_icon_background_padding = 3776;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 3777;
        @DimenRes
        public static final int notification_subtext_size = 3778;
        @DimenRes
        public static final int notification_top_pad = 3779;
        @DimenRes
        public static final int notification_top_pad_large_text = 3780;
        @DimenRes
        public static final int open_class_img_corner = 3781;
        @DimenRes
        public static final int radius_submitButton = 3782;
        /**
         * sp_12, sp_14 and sp_16 are plain integer identifiers. The numbers in their names have no
         * relation to their values (3783 to 3785), and the names alone do not show what size they
         * resolve to.
         */
        @DimenRes
        public static final int sp_12 = 3783;
        @DimenRes
        public static final int sp_14 = 3784;
        @DimenRes
        public static final int sp_16 = 3785;
        @DimenRes
        public static final int subtitle_corner_radius = 3786;
        @DimenRes
        public static final int subtitle_outline_width = 3787;
        @DimenRes
        public static final int subtitle_shadow_offset = 3788;
        @DimenRes
        public static final int subtitle_shadow_radius = 3789;
        @DimenRes
        public static final int teacher_icon_size = 3790;
        @DimenRes
        public static final int test_appoint_suc_bell_size = 3791;
        @DimenRes
        public static final int test_course_choose_type_margin_left = 3792;
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 3793;
        @DimenRes
        public static final int test_navigation_bar_active_item_max_width = 3794;
        @DimenRes
        public static final int test_navigation_bar_active_item_min_width = 3795;
        @DimenRes
        public static final int test_navigation_bar_active_text_size = 3796;
        @DimenRes
        public static final int test_navigation_bar_elevation = 3797;
        @DimenRes
        public static final int test_navigation_bar_height = 3798;
        @DimenRes
        public static final int test_navigation_bar_icon_size = 3799;
        @DimenRes
        public static final int test_navigation_bar_item_max_width = 3800;
        @DimenRes
        public static final int test_navigation_bar_item_min_width = 3801;
        @DimenRes
        public static final int test_navigation_bar_label_padding = 3802;
        @DimenRes
        public static final int test_navigation_bar_shadow_height = 3803;
        @DimenRes
        public static final int test_navigation_bar_text_size = 3804;
        @DimenRes
        public static final int tooltip_corner_radius = 3805;
        @DimenRes
        public static final int tooltip_horizontal_padding = 3806;
        @DimenRes
        public static final int tooltip_margin = 3807;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 3808;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 3809;
        @DimenRes
        public static final int tooltip_vertical_padding = 3810;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 3811;
        @DimenRes
        public static final int tooltip_y_offset_touch = 3812;
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 3813;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 3814;
        @DimenRes
        public static final int ucrop_default_crop_logo_size = 3815;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3816;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 3817;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 3818;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 3819;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 3820;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 3821;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 3822;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 3823;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 3824;
        @DimenRes
        public static final int ucrop_margin_top_controls_text = 3825;
        @DimenRes
        public static final int ucrop_margin_top_widget_text = 3826;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 3827;
        @DimenRes
        public static final int ucrop_progress_size = 3828;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 3829;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 3830;
        @DimenRes
        public static final int ucrop_text_size_controls_text = 3831;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 3832;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 3833;
        @DimenRes
        public static final int ucrop_width_middle_wheel_progress_line = 3834;
        /**
         * Entries with different prefixes, such as ucrop_, upsdk_ and video_, share one sequence.
         * Here 3834 is followed by 3835, so the prefix does not reserve a block of numbers.
         */
        @DimenRes
        public static final int upsdk_margin_l = 3835;
        @DimenRes
        public static final int upsdk_margin_m = 3836;
        @DimenRes
        public static final int upsdk_margin_xs = 3837;
        @DimenRes
        public static final int upsdk_master_body_2 = 3838;
        @DimenRes
        public static final int upsdk_master_subtitle = 3839;
        @DimenRes
        public static final int video_double_height_size = 3840;
        @DimenRes
        public static final int video_height_size = 3841;
        @DimenRes
        public static final int video_width_size = 3842;
        @DimenRes
        public static final int webview_title_padding_horizontal = 3843;
        @DimenRes
        public static final int wordSize_12 = 3844;
        @DimenRes
        public static final int wordSize_13 = 3845;
        @DimenRes
        public static final int wordSize_14 = 3846;
        @DimenRes
        public static final int wordSize_15 = 3847;
        @DimenRes
        public static final int wordSize_16 = 3848;
        @DimenRes
        public static final int wordSize_17 = 3849;
        @DimenRes
        public static final int wordSize_18 = 3850;
        @DimenRes
        public static final int wordSize_20 = 3851;
        @DimenRes
        public static final int wordSize_22 = 3852;
        @DimenRes
        public static final int wordSize_25 = 3853;
        @DimenRes
        public static final int wordSize_30 = 3854;
        @DimenRes
        public static final int wordSize_39 = 3855;
        @DimenRes
        public static final int wordSize_60 = 3856;
        @DimenRes
        public static final int wordSize_big = 3857;
        @DimenRes
        public static final int wordSize_big2 = 3858;
        @DimenRes
        public static final int wordSize_big3 = 3859;
        @DimenRes
        public static final int wordSize_btn = 3860;
        @DimenRes
        public static final int wordSize_middle = 3861;
        /**
         * wordSize_nomal (3862) and wordSize_normal (3863) are two independent constants. Each can
         * be referenced on its own, and they sort next to each other because 'm' comes before 'r'.
         */
        @DimenRes
        public static final int wordSize_nomal = 3862;
        /**
         * The value is one higher than wordSize_nomal. Removing either entry under the same
         * numbering would shift every later constant in this class down by one.
         */
        @DimenRes
        public static final int wordSize_normal = 3863;
        @DimenRes
        public static final int wordSize_prepare_grammer_section = 3864;
        @DimenRes
        public static final int wordSize_small = 3865;
        /**
         * This is the last dimen value. As a check: 3662 + 204 = 3866, which matches 205
         * consecutive entries starting at mtrl_extended_fab_corner_radius.
         */
        @DimenRes
        public static final int wordSize_small3 = 3866;
    }
}
