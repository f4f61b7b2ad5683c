package com.gardenor.community;

import androidx.annotation.DimenRes;

/**
 * Holds only compile-time int constants with no methods or state. Because every field is static
 * final with a literal value, Java inlines it into each class that reads it, so a changed number
 * only takes effect in callers after they are recompiled.
 */
public final class R2 {
    public static final class dimen {
        @DimenRes
        public static final int m3_sys_motion_easing_standard_control_y1 = 3475;
        @DimenRes
        public static final int m3_sys_motion_easing_standard_control_y2 = 3476;
        @DimenRes
        public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 3477;
        @DimenRes
        public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 3478;
        @DimenRes
        public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 3479;
        @DimenRes
        public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 3480;
        @DimenRes
        public static final int m3_sys_state_dragged_state_layer_opacity = 3481;
        @DimenRes
        public static final int m3_sys_state_focus_state_layer_opacity = 3482;
        @DimenRes
        public static final int m3_sys_state_hover_state_layer_opacity = 3483;
        @DimenRes
        public static final int m3_sys_state_pressed_state_layer_opacity = 3484;
        @DimenRes
        public static final int m3_timepicker_display_stroke_width = 3485;
        @DimenRes
        public static final int m3_timepicker_window_elevation = 3486;
        @DimenRes
        public static final int m3_toolbar_text_size_title = 3487;
        /**
         * Fields are in plain name order, which is why m3_* sorts before margin_* ('3' comes
         * before 'a'). The numbers follow the same order, so a field added by hand in the middle
         * could not fit the sequence without renumbering everything after it.
         */
        @DimenRes
        public static final int margin_l = 3488;
        @DimenRes
        public static final int margin_m = 3489;
        @DimenRes
        public static final int margin_xs = 3490;
        @DimenRes
        public static final int material_bottom_sheet_max_width = 3491;
        @DimenRes
        public static final int material_clock_display_height = 3492;
        @DimenRes
        public static final int material_clock_display_padding = 3493;
        @DimenRes
        public static final int material_clock_display_width = 3494;
        @DimenRes
        public static final int material_clock_face_margin_bottom = 3495;
        @DimenRes
        public static final int material_clock_face_margin_top = 3496;
        @DimenRes
        public static final int material_clock_hand_center_dot_radius = 3497;
        @DimenRes
        public static final int material_clock_hand_padding = 3498;
        @DimenRes
        public static final int material_clock_hand_stroke_width = 3499;
        @DimenRes
        public static final int material_clock_number_text_size = 3500;
        @DimenRes
        public static final int material_clock_period_toggle_height = 3501;
        @DimenRes
        public static final int material_clock_period_toggle_horizontal_gap = 3502;
        @DimenRes
        public static final int material_clock_period_toggle_margin_left = 3503;
        @DimenRes
        public static final int material_clock_period_toggle_vertical_gap = 3504;
        @DimenRes
        public static final int material_clock_period_toggle_width = 3505;
        @DimenRes
        public static final int material_clock_size = 3506;
        @DimenRes
        public static final int material_cursor_inset = 3507;
        @DimenRes
        public static final int material_cursor_inset_bottom = 3508;
        @DimenRes
        public static final int material_cursor_inset_top = 3509;
        @DimenRes
        public static final int material_cursor_width = 3510;
        @DimenRes
        public static final int material_divider_thickness = 3511;
        /**
         * Names ending in emphasis, alpha or opacity sit under dimen like the sizes around them.
         * The annotation and the int type are all this class says about them, so read them the
         * same way as the other entries.
         */
        @DimenRes
        public static final int material_emphasis_disabled = 3512;
        @DimenRes
        public static final int material_emphasis_disabled_background = 3513;
        @DimenRes
        public static final int material_emphasis_high_type = 3514;
        @DimenRes
        public static final int material_emphasis_medium = 3515;
        @DimenRes
        public static final int material_filled_edittext_font_1_3_padding_bottom = 3516;
        @DimenRes
        public static final int material_filled_edittext_font_1_3_padding_top = 3517;
        @DimenRes
        public static final int material_filled_edittext_font_2_0_padding_bottom = 3518;
        @DimenRes
        public static final int material_filled_edittext_font_2_0_padding_top = 3519;
        @DimenRes
        public static final int material_font_1_3_box_collapsed_padding_top = 3520;
        @DimenRes
        public static final int material_font_2_0_box_collapsed_padding_top = 3521;
        @DimenRes
        public static final int material_helper_text_default_padding_top = 3522;
        @DimenRes
        public static final int material_helper_text_font_1_3_padding_horizontal = 3523;
        @DimenRes
        public static final int material_helper_text_font_1_3_padding_top = 3524;
        @DimenRes
        public static final int material_input_text_to_prefix_suffix_padding = 3525;
        @DimenRes
        public static final int material_text_view_test_line_height = 3526;
        @DimenRes
        public static final int material_text_view_test_line_height_override = 3527;
        @DimenRes
        public static final int material_textinput_default_width = 3528;
        @DimenRes
        public static final int material_textinput_max_width = 3529;
        @DimenRes
        public static final int material_textinput_min_width = 3530;
        @DimenRes
        public static final int material_time_picker_minimum_screen_height = 3531;
        @DimenRes
        public static final int material_time_picker_minimum_screen_width = 3532;
        @DimenRes
        public static final int material_timepicker_dialog_buttons_margin_top = 3533;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_bottom = 3534;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_end = 3535;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_start = 3536;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_top = 3537;
        @DimenRes
        public static final int mtrl_alert_dialog_picker_background_inset = 3538;
        @DimenRes
        public static final int mtrl_badge_horizontal_edge_offset = 3539;
        @DimenRes
        public static final int mtrl_badge_long_text_horizontal_padding = 3540;
        @DimenRes
        public static final int mtrl_badge_radius = 3541;
        @DimenRes
        public static final int mtrl_badge_size = 3542;
        @DimenRes
        public static final int mtrl_badge_text_horizontal_edge_offset = 3543;
        @DimenRes
        public static final int mtrl_badge_text_size = 3544;
        @DimenRes
        public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 3545;
        @DimenRes
        public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 3546;
        @DimenRes
        public static final int mtrl_badge_with_text_radius = 3547;
        @DimenRes
        public static final int mtrl_badge_with_text_size = 3548;
        /**
         * Some names mix camelCase into snake_case, such as fabOffsetEndMode and, further down,
         * tooltip_arrowSize. They are Java identifiers as given, and any code that refers to them
         * must match that spelling exactly.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 3549;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_bottom_margin = 3550;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 3551;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 3552;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 3553;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 3554;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 3555;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 3556;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 3557;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 3558;
        @DimenRes
        public static final int mtrl_btn_elevation = 3559;
        @DimenRes
        public static final int mtrl_btn_focused_z = 3560;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 3561;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 3562;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 3563;
        @DimenRes
        public static final int mtrl_btn_inset = 3564;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 3565;
        @DimenRes
        public static final int mtrl_btn_max_width = 3566;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 3567;
        @DimenRes
        public static final int mtrl_btn_padding_left = 3568;
        @DimenRes
        public static final int mtrl_btn_padding_right = 3569;
        @DimenRes
        public static final int mtrl_btn_padding_top = 3570;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 3571;
        @DimenRes
        public static final int mtrl_btn_snackbar_margin_horizontal = 3572;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 3573;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 3574;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 3575;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 3576;
        @DimenRes
        public static final int mtrl_btn_text_size = 3577;
        @DimenRes
        public static final int mtrl_btn_z = 3578;
        @DimenRes
        public static final int mtrl_calendar_action_confirm_button_min_width = 3579;
        @DimenRes
        public static final int mtrl_calendar_action_height = 3580;
        @DimenRes
        public static final int mtrl_calendar_action_padding = 3581;
        @DimenRes
        public static final int mtrl_calendar_bottom_padding = 3582;
        @DimenRes
        public static final int mtrl_calendar_content_padding = 3583;
        @DimenRes
        public static final int mtrl_calendar_day_corner = 3584;
        @DimenRes
        public static final int mtrl_calendar_day_height = 3585;
        @DimenRes
        public static final int mtrl_calendar_day_horizontal_padding = 3586;
        @DimenRes
        public static final int mtrl_calendar_day_today_stroke = 3587;
        @DimenRes
        public static final int mtrl_calendar_day_vertical_padding = 3588;
        @DimenRes
        public static final int mtrl_calendar_day_width = 3589;
        @DimenRes
        public static final int mtrl_calendar_days_of_week_height = 3590;
        @DimenRes
        public static final int mtrl_calendar_dialog_background_inset = 3591;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding = 3592;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen = 3593;
        @DimenRes
        public static final int mtrl_calendar_header_divider_thickness = 3594;
        @DimenRes
        public static final int mtrl_calendar_header_height = 3595;
        @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen = 3596;
        @DimenRes
        public static final int mtrl_calendar_header_selection_line_height = 3597;
        @DimenRes
        public static final int mtrl_calendar_header_text_padding = 3598;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom = 3599;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top = 3600;
        @DimenRes
        public static final int mtrl_calendar_landscape_header_width = 3601;
        @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 3602;
        @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding = 3603;
        @DimenRes
        public static final int mtrl_calendar_month_vertical_padding = 3604;
        @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding = 3605;
        @DimenRes
        public static final int mtrl_calendar_navigation_height = 3606;
        @DimenRes
        public static final int mtrl_calendar_navigation_top_padding = 3607;
        @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding = 3608;
        @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 3609;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 3610;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 3611;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top = 3612;
        @DimenRes
        public static final int mtrl_calendar_text_input_padding_top = 3613;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top = 3614;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 3615;
        @DimenRes
        public static final int mtrl_calendar_year_corner = 3616;
        @DimenRes
        public static final int mtrl_calendar_year_height = 3617;
        @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding = 3618;
        @DimenRes
        public static final int mtrl_calendar_year_vertical_padding = 3619;
        @DimenRes
        public static final int mtrl_calendar_year_width = 3620;
        @DimenRes
        public static final int mtrl_card_checked_icon_margin = 3621;
        @DimenRes
        public static final int mtrl_card_checked_icon_size = 3622;
        @DimenRes
        public static final int mtrl_card_corner_radius = 3623;
        @DimenRes
        public static final int mtrl_card_dragged_z = 3624;
        @DimenRes
        public static final int mtrl_card_elevation = 3625;
        @DimenRes
        public static final int mtrl_card_spacing = 3626;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 3627;
        @DimenRes
        public static final int mtrl_chip_text_size = 3628;
        @DimenRes
        public static final int mtrl_edittext_rectangle_top_offset = 3629;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 3630;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 3631;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 3632;
        @DimenRes
        public static final int mtrl_extended_fab_bottom_padding = 3633;
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 3634;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 3635;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 3636;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 3637;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 3638;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 3639;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 3640;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 3641;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 3642;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 3643;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 3644;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 3645;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 3646;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 3647;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 3648;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 3649;
        @DimenRes
        public static final int mtrl_fab_elevation = 3650;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 3651;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 3652;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 3653;
        /**
         * High and low ripple values come in default, focused, hovered and pressed sets. They take
         * consecutive numbers, 3654 to 3657 and 3659 to 3662, with mtrl_large_touch_target at 3658
         * between them because of name order.
         */
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 3654;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 3655;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 3656;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 3657;
        @DimenRes
        public static final int mtrl_large_touch_target = 3658;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 3659;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 3660;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 3661;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 3662;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 3663;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_icon_size = 3664;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_margin = 3665;
        @DimenRes
        public static final int mtrl_navigation_elevation = 3666;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 3667;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 3668;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 3669;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 3670;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 3671;
        @DimenRes
        public static final int mtrl_navigation_rail_active_text_size = 3672;
        @DimenRes
        public static final int mtrl_navigation_rail_compact_width = 3673;
        @DimenRes
        public static final int mtrl_navigation_rail_default_width = 3674;
        @DimenRes
        public static final int mtrl_navigation_rail_elevation = 3675;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_margin = 3676;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_size = 3677;
        @DimenRes
        public static final int mtrl_navigation_rail_margin = 3678;
        @DimenRes
        public static final int mtrl_navigation_rail_text_bottom_margin = 3679;
        @DimenRes
        public static final int mtrl_navigation_rail_text_size = 3680;
        @DimenRes
        public static final int mtrl_progress_circular_inset = 3681;
        @DimenRes
        public static final int mtrl_progress_circular_inset_extra_small = 3682;
        @DimenRes
        public static final int mtrl_progress_circular_inset_medium = 3683;
        @DimenRes
        public static final int mtrl_progress_circular_inset_small = 3684;
        @DimenRes
        public static final int mtrl_progress_circular_radius = 3685;
        @DimenRes
        public static final int mtrl_progress_circular_size = 3686;
        @DimenRes
        public static final int mtrl_progress_circular_size_extra_small = 3687;
        @DimenRes
        public static final int mtrl_progress_circular_size_medium = 3688;
        @DimenRes
        public static final int mtrl_progress_circular_size_small = 3689;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_extra_small = 3690;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_medium = 3691;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_small = 3692;
        @DimenRes
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 3693;
        @DimenRes
        public static final int mtrl_progress_track_thickness = 3694;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 3695;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 3696;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 3697;
        @DimenRes
        public static final int mtrl_slider_halo_radius = 3698;
        @DimenRes
        public static final int mtrl_slider_label_padding = 3699;
        @DimenRes
        public static final int mtrl_slider_label_radius = 3700;
        @DimenRes
        public static final int mtrl_slider_label_square_side = 3701;
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 3702;
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 3703;
        @DimenRes
        public static final int mtrl_slider_tick_min_spacing = 3704;
        @DimenRes
        public static final int mtrl_slider_tick_radius = 3705;
        @DimenRes
        public static final int mtrl_slider_track_height = 3706;
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 3707;
        @DimenRes
        public static final int mtrl_slider_track_top = 3708;
        @DimenRes
        public static final int mtrl_slider_widget_height = 3709;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 3710;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 3711;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 3712;
        @DimenRes
        public static final int mtrl_snackbar_margin = 3713;
        @DimenRes
        public static final int mtrl_snackbar_message_margin_horizontal = 3714;
        @DimenRes
        public static final int mtrl_snackbar_padding_horizontal = 3715;
        @DimenRes
        public static final int mtrl_switch_text_padding = 3716;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 3717;
        @DimenRes
        public static final int mtrl_switch_thumb_icon_size = 3718;
        @DimenRes
        public static final int mtrl_switch_thumb_size = 3719;
        @DimenRes
        public static final int mtrl_switch_track_height = 3720;
        @DimenRes
        public static final int mtrl_switch_track_width = 3721;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 3722;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 3723;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 3724;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 3725;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 3726;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 3727;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 3728;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 3729;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 3730;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 3731;
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 3732;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 3733;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 3734;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 3735;
        @DimenRes
        public static final int mtrl_tooltip_padding = 3736;
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 3737;
        /**
         * The notification_* entries take 3738 to 3752. Nothing here ties them to other constants
         * by number, so code that uses them must go by name, not by their position or a value
         * range.
         */
        @DimenRes
        public static final int notification_action_icon_size = 3738;
        @DimenRes
        public static final int notification_action_text_size = 3739;
        @DimenRes
        public static final int notification_big_circle_margin = 3740;
        @DimenRes
        public static final int notification_content_margin_start = 3741;
        @DimenRes
        public static final int notification_large_icon_height = 3742;
        @DimenRes
        public static final int notification_large_icon_width = 3743;
        @DimenRes
        public static final int notification_main_column_padding_top = 3744;
        @DimenRes
        public static final int notification_media_narrow_margin = 3745;
        @DimenRes
        public static final int notification_right_icon_size = 3746;
        @DimenRes
        public static final int notification_right_side_padding_top = 3747;
        @DimenRes
        public static final int notification_small_icon_background_padding = 3748;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 3749;
        @DimenRes
        public static final int notification_subtext_size = 3750;
        @DimenRes
        public static final int notification_top_pad = 3751;
        @DimenRes
        public static final int notification_top_pad_large_text = 3752;
        /**
         * Entries from here down sort after the mtrl_ and notification_ groups but follow the same
         * step of one. For example, open_class_img_corner is 3753, exactly one more than
         * notification_top_pad_large_text at 3752.
         */
        @DimenRes
        public static final int open_class_img_corner = 3753;
        @DimenRes
        public static final int radius_submitButton = 3754;
        /**
         * The 12 in the name has no relation to the constant: sp_12 is 3755, sp_14 is 3756 and
         * sp_16 is 3757. Do not do arithmetic on these values to get a size, because only the name
         * says anything about one.
         */
        @DimenRes
        public static final int sp_12 = 3755;
        @DimenRes
        public static final int sp_14 = 3756;
        @DimenRes
        public static final int sp_16 = 3757;
        @DimenRes
        public static final int subtitle_corner_radius = 3758;
        @DimenRes
        public static final int subtitle_outline_width = 3759;
        @DimenRes
        public static final int subtitle_shadow_offset = 3760;
        @DimenRes
        public static final int subtitle_shadow_radius = 3761;
        @DimenRes
        public static final int teacher_icon_size = 3762;
        /**
         * This is the last and highest value in the class, 3763. A new field placed after it in
         * name order would take 3764 to keep the step of one.
         */
        @DimenRes
        public static final int test_appoint_suc_bell_size = 3763;
    }
}
