package com.gardenor.cocosclass;
import androidx.annotation.DimenRes;

/**
 * Generated R2 class: nested dimen resource constants with ids 3385 to 3661.
 */
public final class R2 {
  /**
   * Each field is static final with a literal initializer, so it is a compile-time constant. The
   * Java compiler copies the value into every class that reads it. Changing or renumbering a value
   * here has no effect on already-compiled callers until they are rebuilt. Because they are
   * constants, these fields can also be used as annotation arguments and as switch case labels.
   * The class holds 277 ids, from 3385 through 3661 (3661 - 3385 + 1), with no gaps and no
   * repeats. Two names sharing a value would make them indistinguishable to any caller that
   * switches on the id.
   */
  public static final class dimen {
    @DimenRes
    public static final int m3_comp_time_input_time_input_field_focus_outline_width = 3385;

    @DimenRes
    public static final int m3_comp_time_picker_container_elevation = 3386;

    @DimenRes
    public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 3387;

    @DimenRes
    public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 3388;

    @DimenRes
    public static final int m3_comp_time_picker_period_selector_outline_width = 3389;

    @DimenRes
    public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 3390;

    @DimenRes
    public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 3391;

    @DimenRes
    public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 3392;

    @DimenRes
    public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 3393;

    @DimenRes
    public static final int m3_comp_top_app_bar_large_container_height = 3394;

    @DimenRes
    public static final int m3_comp_top_app_bar_medium_container_height = 3395;

    @DimenRes
    public static final int m3_comp_top_app_bar_small_container_elevation = 3396;

    @DimenRes
    public static final int m3_comp_top_app_bar_small_container_height = 3397;

    @DimenRes
    public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 3398;

    @DimenRes
    public static final int m3_datepicker_elevation = 3399;

    @DimenRes
    public static final int m3_divider_heavy_thickness = 3400;

    @DimenRes
    public static final int m3_extended_fab_bottom_padding = 3401;

    @DimenRes
    public static final int m3_extended_fab_end_padding = 3402;

    @DimenRes
    public static final int m3_extended_fab_icon_padding = 3403;

    @DimenRes
    public static final int m3_extended_fab_min_height = 3404;

    @DimenRes
    public static final int m3_extended_fab_start_padding = 3405;

    @DimenRes
    public static final int m3_extended_fab_top_padding = 3406;

    @DimenRes
    public static final int m3_fab_border_width = 3407;

    @DimenRes
    public static final int m3_fab_corner_size = 3408;

    @DimenRes
    public static final int m3_fab_translation_z_hovered_focused = 3409;

    @DimenRes
    public static final int m3_fab_translation_z_pressed = 3410;

    @DimenRes
    public static final int m3_large_fab_max_image_size = 3411;

    @DimenRes
    public static final int m3_large_fab_size = 3412;

    @DimenRes
    public static final int m3_large_text_vertical_offset_adjustment = 3413;

    @DimenRes
    public static final int m3_menu_elevation = 3414;

    /**
     * The ids follow the names sorted by character code, not by dictionary order.
     * m3_nav_badge_with_text_vertical_offset (3415) comes before every m3_navigation_* name
     * because underscore (0x5F) sorts below lowercase i (0x69).
     */
    @DimenRes
    public static final int m3_nav_badge_with_text_vertical_offset = 3415;

    @DimenRes
    public static final int m3_navigation_drawer_layout_corner_size = 3416;

    @DimenRes
    public static final int m3_navigation_item_active_indicator_label_padding = 3417;

    @DimenRes
    public static final int m3_navigation_item_horizontal_padding = 3418;

    @DimenRes
    public static final int m3_navigation_item_icon_padding = 3419;

    @DimenRes
    public static final int m3_navigation_item_shape_inset_bottom = 3420;

    @DimenRes
    public static final int m3_navigation_item_shape_inset_end = 3421;

    @DimenRes
    public static final int m3_navigation_item_shape_inset_start = 3422;

    @DimenRes
    public static final int m3_navigation_item_shape_inset_top = 3423;

    @DimenRes
    public static final int m3_navigation_item_vertical_padding = 3424;

    @DimenRes
    public static final int m3_navigation_menu_divider_horizontal_padding = 3425;

    @DimenRes
    public static final int m3_navigation_menu_headline_horizontal_padding = 3426;

    @DimenRes
    public static final int m3_navigation_rail_default_width = 3427;

    @DimenRes
    public static final int m3_navigation_rail_elevation = 3428;

    @DimenRes
    public static final int m3_navigation_rail_icon_size = 3429;

    @DimenRes
    public static final int m3_navigation_rail_item_active_indicator_height = 3430;

    @DimenRes
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 3431;

    @DimenRes
    public static final int m3_navigation_rail_item_active_indicator_width = 3432;

    @DimenRes
    public static final int m3_navigation_rail_item_min_height = 3433;

    /**
     * A name that is a prefix of another sorts first. That is why padding_bottom is 3434 and
     * padding_bottom_with_large_font is 3435. Adding a name between them would push every later id
     * up by one.
     */
    @DimenRes
    public static final int m3_navigation_rail_item_padding_bottom = 3434;

    @DimenRes
    public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 3435;

    @DimenRes
    public static final int m3_navigation_rail_item_padding_top = 3436;

    @DimenRes
    public static final int m3_navigation_rail_item_padding_top_with_large_font = 3437;

    @DimenRes
    public static final int m3_navigation_rail_label_padding_horizontal = 3438;

    @DimenRes
    public static final int m3_ripple_default_alpha = 3439;

    @DimenRes
    public static final int m3_ripple_focused_alpha = 3440;

    @DimenRes
    public static final int m3_ripple_hovered_alpha = 3441;

    @DimenRes
    public static final int m3_ripple_pressed_alpha = 3442;

    @DimenRes
    public static final int m3_ripple_selectable_pressed_alpha = 3443;

    @DimenRes
    public static final int m3_searchbar_elevation = 3444;

    @DimenRes
    public static final int m3_searchbar_height = 3445;

    @DimenRes
    public static final int m3_searchbar_margin_horizontal = 3446;

    @DimenRes
    public static final int m3_searchbar_margin_vertical = 3447;

    @DimenRes
    public static final int m3_searchbar_outlined_stroke_width = 3448;

    @DimenRes
    public static final int m3_searchbar_padding_start = 3449;

    @DimenRes
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 3450;

    @DimenRes
    public static final int m3_searchbar_text_size = 3451;

    @DimenRes
    public static final int m3_searchview_divider_size = 3452;

    @DimenRes
    public static final int m3_searchview_elevation = 3453;

    @DimenRes
    public static final int m3_searchview_height = 3454;

    @DimenRes
    public static final int m3_side_sheet_margin_detached = 3455;

    @DimenRes
    public static final int m3_side_sheet_modal_elevation = 3456;

    @DimenRes
    public static final int m3_side_sheet_standard_elevation = 3457;

    @DimenRes
    public static final int m3_side_sheet_width = 3458;

    @DimenRes
    public static final int m3_simple_item_color_hovered_alpha = 3459;

    @DimenRes
    public static final int m3_simple_item_color_selected_alpha = 3460;

    @DimenRes
    public static final int m3_slider_inactive_track_height = 3461;

    @DimenRes
    public static final int m3_slider_thumb_elevation = 3462;

    @DimenRes
    public static final int m3_small_fab_max_image_size = 3463;

    @DimenRes
    public static final int m3_small_fab_size = 3464;

    @DimenRes
    public static final int m3_snackbar_action_text_color_alpha = 3465;

    @DimenRes
    public static final int m3_snackbar_margin = 3466;

    /**
     * The trailing digit decides the order here, so level0 is 3467 and levelN is 3467 + N. For
     * example, level5 is 3472.
     */
    @DimenRes
    public static final int m3_sys_elevation_level0 = 3467;

    @DimenRes
    public static final int m3_sys_elevation_level1 = 3468;

    @DimenRes
    public static final int m3_sys_elevation_level2 = 3469;

    @DimenRes
    public static final int m3_sys_elevation_level3 = 3470;

    @DimenRes
    public static final int m3_sys_elevation_level4 = 3471;

    @DimenRes
    public static final int m3_sys_elevation_level5 = 3472;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 3473;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 3474;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 3475;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 3476;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 3477;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 3478;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 3479;

    @DimenRes
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 3480;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 3481;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 3482;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 3483;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 3484;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_control_x1 = 3485;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_control_x2 = 3486;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_control_y1 = 3487;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_control_y2 = 3488;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 3489;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 3490;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 3491;

    @DimenRes
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 3492;

    @DimenRes
    public static final int m3_sys_motion_easing_linear_control_x1 = 3493;

    @DimenRes
    public static final int m3_sys_motion_easing_linear_control_x2 = 3494;

    @DimenRes
    public static final int m3_sys_motion_easing_linear_control_y1 = 3495;

    @DimenRes
    public static final int m3_sys_motion_easing_linear_control_y2 = 3496;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 3497;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 3498;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 3499;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 3500;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_control_x1 = 3501;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_control_x2 = 3502;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_control_y1 = 3503;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_control_y2 = 3504;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 3505;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 3506;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 3507;

    @DimenRes
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 3508;

    @DimenRes
    public static final int m3_sys_state_dragged_state_layer_opacity = 3509;

    @DimenRes
    public static final int m3_sys_state_focus_state_layer_opacity = 3510;

    @DimenRes
    public static final int m3_sys_state_hover_state_layer_opacity = 3511;

    @DimenRes
    public static final int m3_sys_state_pressed_state_layer_opacity = 3512;

    @DimenRes
    public static final int m3_timepicker_display_stroke_width = 3513;

    @DimenRes
    public static final int m3_timepicker_window_elevation = 3514;

    @DimenRes
    public static final int m3_toolbar_text_size_title = 3515;

    /**
     * The m3_ block ends at 3515 and margin_l starts at 3516. The digit 3 (0x33) sorts below a
     * (0x61), so every m3_ name comes before every name starting with ma.
     */
    @DimenRes
    public static final int margin_l = 3516;

    @DimenRes
    public static final int margin_m = 3517;

    @DimenRes
    public static final int margin_xs = 3518;

    /**
     * material_ names follow margin_ names because, after the shared mar, g (0x67) sorts below t
     * (0x74).
     */
    @DimenRes
    public static final int material_bottom_sheet_max_width = 3519;

    @DimenRes
    public static final int material_clock_display_height = 3520;

    @DimenRes
    public static final int material_clock_display_padding = 3521;

    @DimenRes
    public static final int material_clock_display_width = 3522;

    @DimenRes
    public static final int material_clock_face_margin_bottom = 3523;

    @DimenRes
    public static final int material_clock_face_margin_top = 3524;

    @DimenRes
    public static final int material_clock_hand_center_dot_radius = 3525;

    @DimenRes
    public static final int material_clock_hand_padding = 3526;

    @DimenRes
    public static final int material_clock_hand_stroke_width = 3527;

    @DimenRes
    public static final int material_clock_number_text_size = 3528;

    @DimenRes
    public static final int material_clock_period_toggle_height = 3529;

    @DimenRes
    public static final int material_clock_period_toggle_horizontal_gap = 3530;

    @DimenRes
    public static final int material_clock_period_toggle_margin_left = 3531;

    @DimenRes
    public static final int material_clock_period_toggle_vertical_gap = 3532;

    @DimenRes
    public static final int material_clock_period_toggle_width = 3533;

    @DimenRes
    public static final int material_clock_size = 3534;

    @DimenRes
    public static final int material_cursor_inset = 3535;

    @DimenRes
    public static final int material_cursor_inset_bottom = 3536;

    @DimenRes
    public static final int material_cursor_inset_top = 3537;

    @DimenRes
    public static final int material_cursor_width = 3538;

    @DimenRes
    public static final int material_divider_thickness = 3539;

    @DimenRes
    public static final int material_emphasis_disabled = 3540;

    @DimenRes
    public static final int material_emphasis_disabled_background = 3541;

    @DimenRes
    public static final int material_emphasis_high_type = 3542;

    @DimenRes
    public static final int material_emphasis_medium = 3543;

    /**
     * Digits sort below underscore and letters. So font_1_3 (3544, 3545) comes before font_2_0
     * (3546, 3547), and the padding_bottom entry of each pair comes before its padding_top.
     */
    @DimenRes
    public static final int material_filled_edittext_font_1_3_padding_bottom = 3544;

    @DimenRes
    public static final int material_filled_edittext_font_1_3_padding_top = 3545;

    @DimenRes
    public static final int material_filled_edittext_font_2_0_padding_bottom = 3546;

    @DimenRes
    public static final int material_filled_edittext_font_2_0_padding_top = 3547;

    @DimenRes
    public static final int material_font_1_3_box_collapsed_padding_top = 3548;

    @DimenRes
    public static final int material_font_2_0_box_collapsed_padding_top = 3549;

    @DimenRes
    public static final int material_helper_text_default_padding_top = 3550;

    @DimenRes
    public static final int material_helper_text_font_1_3_padding_horizontal = 3551;

    @DimenRes
    public static final int material_helper_text_font_1_3_padding_top = 3552;

    @DimenRes
    public static final int material_input_text_to_prefix_suffix_padding = 3553;

    @DimenRes
    public static final int material_text_view_test_line_height = 3554;

    @DimenRes
    public static final int material_text_view_test_line_height_override = 3555;

    @DimenRes
    public static final int material_textinput_default_width = 3556;

    @DimenRes
    public static final int material_textinput_max_width = 3557;

    @DimenRes
    public static final int material_textinput_min_width = 3558;

    @DimenRes
    public static final int material_time_picker_minimum_screen_height = 3559;

    @DimenRes
    public static final int material_time_picker_minimum_screen_width = 3560;

    @DimenRes
    public static final int material_timepicker_dialog_buttons_margin_top = 3561;

    /**
     * The mtrl_ block starts here at 3562, after all material_ names, because a (0x61) sorts below
     * t (0x74) at the second character.
     */
    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_bottom = 3562;

    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_end = 3563;

    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_start = 3564;

    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_top = 3565;

    @DimenRes
    public static final int mtrl_alert_dialog_picker_background_inset = 3566;

    @DimenRes
    public static final int mtrl_badge_horizontal_edge_offset = 3567;

    @DimenRes
    public static final int mtrl_badge_long_text_horizontal_padding = 3568;

    @DimenRes
    public static final int mtrl_badge_radius = 3569;

    @DimenRes
    public static final int mtrl_badge_size = 3570;

    @DimenRes
    public static final int mtrl_badge_text_horizontal_edge_offset = 3571;

    @DimenRes
    public static final int mtrl_badge_text_size = 3572;

    @DimenRes
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 3573;

    @DimenRes
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 3574;

    @DimenRes
    public static final int mtrl_badge_with_text_radius = 3575;

    @DimenRes
    public static final int mtrl_badge_with_text_size = 3576;

    /**
     * fabOffsetEndMode is 3577, one below fab_bottom_margin at 3578. Uppercase O (0x4F) sorts
     * below underscore (0x5F), so this mixed-case name lands ahead of its lowercase neighbours.
     * Renaming it to lowercase would move it and shift the ids around it.
     */
    @DimenRes
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 3577;

    @DimenRes
    public static final int mtrl_bottomappbar_fab_bottom_margin = 3578;

    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_margin = 3579;

    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 3580;

    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 3581;

    @DimenRes
    public static final int mtrl_bottomappbar_height = 3582;

    @DimenRes
    public static final int mtrl_btn_corner_radius = 3583;

    @DimenRes
    public static final int mtrl_btn_dialog_btn_min_width = 3584;

    @DimenRes
    public static final int mtrl_btn_disabled_elevation = 3585;

    @DimenRes
    public static final int mtrl_btn_disabled_z = 3586;

    @DimenRes
    public static final int mtrl_btn_elevation = 3587;

    @DimenRes
    public static final int mtrl_btn_focused_z = 3588;

    @DimenRes
    public static final int mtrl_btn_hovered_z = 3589;

    @DimenRes
    public static final int mtrl_btn_icon_btn_padding_left = 3590;

    @DimenRes
    public static final int mtrl_btn_icon_padding = 3591;

    @DimenRes
    public static final int mtrl_btn_inset = 3592;

    @DimenRes
    public static final int mtrl_btn_letter_spacing = 3593;

    @DimenRes
    public static final int mtrl_btn_max_width = 3594;

    @DimenRes
    public static final int mtrl_btn_padding_bottom = 3595;

    @DimenRes
    public static final int mtrl_btn_padding_left = 3596;

    @DimenRes
    public static final int mtrl_btn_padding_right = 3597;

    @DimenRes
    public static final int mtrl_btn_padding_top = 3598;

    @DimenRes
    public static final int mtrl_btn_pressed_z = 3599;

    @DimenRes
    public static final int mtrl_btn_snackbar_margin_horizontal = 3600;

    @DimenRes
    public static final int mtrl_btn_stroke_size = 3601;

    @DimenRes
    public static final int mtrl_btn_text_btn_icon_padding = 3602;

    @DimenRes
    public static final int mtrl_btn_text_btn_padding_left = 3603;

    @DimenRes
    public static final int mtrl_btn_text_btn_padding_right = 3604;

    @DimenRes
    public static final int mtrl_btn_text_size = 3605;

    /**
     * mtrl_btn_z is 3606, after every mtrl_btn_text_* entry, because z sorts after t. It is the
     * last of the mtrl_btn_ group, and mtrl_calendar_ names start at 3607.
     */
    @DimenRes
    public static final int mtrl_btn_z = 3606;

    @DimenRes
    public static final int mtrl_calendar_action_confirm_button_min_width = 3607;

    @DimenRes
    public static final int mtrl_calendar_action_height = 3608;

    @DimenRes
    public static final int mtrl_calendar_action_padding = 3609;

    @DimenRes
    public static final int mtrl_calendar_bottom_padding = 3610;

    @DimenRes
    public static final int mtrl_calendar_content_padding = 3611;

    @DimenRes
    public static final int mtrl_calendar_day_corner = 3612;

    @DimenRes
    public static final int mtrl_calendar_day_height = 3613;

    @DimenRes
    public static final int mtrl_calendar_day_horizontal_padding = 3614;

    @DimenRes
    public static final int mtrl_calendar_day_today_stroke = 3615;

    @DimenRes
    public static final int mtrl_calendar_day_vertical_padding = 3616;

    /**
     * mtrl_calendar_day_width (3617) sits just before mtrl_calendar_days_of_week_height (3618).
     * After the shared day, underscore sorts below s, so every day_ name comes before days_.
     */
    @DimenRes
    public static final int mtrl_calendar_day_width = 3617;

    @DimenRes
    public static final int mtrl_calendar_days_of_week_height = 3618;

    @DimenRes
    public static final int mtrl_calendar_dialog_background_inset = 3619;

    @DimenRes
    public static final int mtrl_calendar_header_content_padding = 3620;

    @DimenRes
    public static final int mtrl_calendar_header_content_padding_fullscreen = 3621;

    @DimenRes
    public static final int mtrl_calendar_header_divider_thickness = 3622;

    @DimenRes
    public static final int mtrl_calendar_header_height = 3623;

    @DimenRes
    public static final int mtrl_calendar_header_height_fullscreen = 3624;

    @DimenRes
    public static final int mtrl_calendar_header_selection_line_height = 3625;

    @DimenRes
    public static final int mtrl_calendar_header_text_padding = 3626;

    @DimenRes
    public static final int mtrl_calendar_header_toggle_margin_bottom = 3627;

    @DimenRes
    public static final int mtrl_calendar_header_toggle_margin_top = 3628;

    @DimenRes
    public static final int mtrl_calendar_landscape_header_width = 3629;

    @DimenRes
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 3630;

    @DimenRes
    public static final int mtrl_calendar_month_horizontal_padding = 3631;

    @DimenRes
    public static final int mtrl_calendar_month_vertical_padding = 3632;

    @DimenRes
    public static final int mtrl_calendar_navigation_bottom_padding = 3633;

    @DimenRes
    public static final int mtrl_calendar_navigation_height = 3634;

    @DimenRes
    public static final int mtrl_calendar_navigation_top_padding = 3635;

    @DimenRes
    public static final int mtrl_calendar_pre_l_text_clip_padding = 3636;

    @DimenRes
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 3637;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 3638;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 3639;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_top = 3640;

    @DimenRes
    public static final int mtrl_calendar_text_input_padding_top = 3641;

    @DimenRes
    public static final int mtrl_calendar_title_baseline_to_top = 3642;

    @DimenRes
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 3643;

    @DimenRes
    public static final int mtrl_calendar_year_corner = 3644;

    @DimenRes
    public static final int mtrl_calendar_year_height = 3645;

    @DimenRes
    public static final int mtrl_calendar_year_horizontal_padding = 3646;

    @DimenRes
    public static final int mtrl_calendar_year_vertical_padding = 3647;

    @DimenRes
    public static final int mtrl_calendar_year_width = 3648;

    @DimenRes
    public static final int mtrl_card_checked_icon_margin = 3649;

    @DimenRes
    public static final int mtrl_card_checked_icon_size = 3650;

    @DimenRes
    public static final int mtrl_card_corner_radius = 3651;

    @DimenRes
    public static final int mtrl_card_dragged_z = 3652;

    @DimenRes
    public static final int mtrl_card_elevation = 3653;

    @DimenRes
    public static final int mtrl_card_spacing = 3654;

    @DimenRes
    public static final int mtrl_chip_pressed_translation_z = 3655;

    @DimenRes
    public static final int mtrl_chip_text_size = 3656;

    @DimenRes
    public static final int mtrl_edittext_rectangle_top_offset = 3657;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 3658;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 3659;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 3660;

    /**
     * 3661 is the highest id in this class. A caller that checks whether an id falls inside this
     * dimen range must treat both 3385 and 3661 as included.
     */
    @DimenRes
    public static final int mtrl_extended_fab_bottom_padding = 3661;

  }
}
