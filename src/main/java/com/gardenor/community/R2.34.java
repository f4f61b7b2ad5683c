package com.gardenor.community;

import androidx.annotation.DimenRes;

/**
 * Each nested class holds the resource ID constants for one resource type. Every field is a public
 * static final int with a literal initializer, so it is a compile-time constant. That means it can
 * appear where Java requires a constant expression, such as annotation element values and switch
 * case labels.
 */
public final class R2 {

    /**
     * Constants for dimension resources. Javac copies each value straight into any class that
     * references it, rather than reading the field at run time. If a number here changes, every
     * referencing class must be recompiled, or it keeps the old value with no error.
     */
    public static final class dimen {

        @DimenRes
        public static final int m3_comp_fab_primary_icon_size = 3222;

        @DimenRes
        public static final int m3_comp_fab_primary_large_container_height = 3223;

        @DimenRes
        public static final int m3_comp_fab_primary_large_icon_size = 3224;

        @DimenRes
        public static final int m3_comp_fab_primary_pressed_container_elevation = 3225;

        @DimenRes
        public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 3226;

        @DimenRes
        public static final int m3_comp_fab_primary_small_container_height = 3227;

        @DimenRes
        public static final int m3_comp_fab_primary_small_icon_size = 3228;

        @DimenRes
        public static final int m3_comp_filled_autocomplete_menu_container_elevation = 3229;

        @DimenRes
        public static final int m3_comp_filled_button_container_elevation = 3230;

        @DimenRes
        public static final int m3_comp_filled_button_with_icon_icon_size = 3231;

        @DimenRes
        public static final int m3_comp_filled_card_container_elevation = 3232;

        @DimenRes
        public static final int m3_comp_filled_card_dragged_state_layer_opacity = 3233;

        @DimenRes
        public static final int m3_comp_filled_card_focus_state_layer_opacity = 3234;

        @DimenRes
        public static final int m3_comp_filled_card_hover_state_layer_opacity = 3235;

        @DimenRes
        public static final int m3_comp_filled_card_icon_size = 3236;

        @DimenRes
        public static final int m3_comp_filled_card_pressed_state_layer_opacity = 3237;

        @DimenRes
        public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 3238;

        @DimenRes
        public static final int m3_comp_filter_chip_container_height = 3239;

        @DimenRes
        public static final int m3_comp_filter_chip_elevated_container_elevation = 3240;

        @DimenRes
        public static final int m3_comp_filter_chip_flat_container_elevation = 3241;

        @DimenRes
        public static final int m3_comp_filter_chip_flat_unselected_outline_width = 3242;

        @DimenRes
        public static final int m3_comp_filter_chip_with_icon_icon_size = 3243;

        @DimenRes
        public static final int m3_comp_input_chip_container_elevation = 3244;

        @DimenRes
        public static final int m3_comp_input_chip_container_height = 3245;

        @DimenRes
        public static final int m3_comp_input_chip_unselected_outline_width = 3246;

        @DimenRes
        public static final int m3_comp_input_chip_with_avatar_avatar_size = 3247;

        @DimenRes
        public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 3248;

        @DimenRes
        public static final int m3_comp_linear_progress_indicator_active_indicator_height = 3249;

        @DimenRes
        public static final int m3_comp_menu_container_elevation = 3250;

        @DimenRes
        public static final int m3_comp_navigation_bar_active_indicator_height = 3251;

        @DimenRes
        public static final int m3_comp_navigation_bar_active_indicator_width = 3252;

        @DimenRes
        public static final int m3_comp_navigation_bar_container_elevation = 3253;

        @DimenRes
        public static final int m3_comp_navigation_bar_container_height = 3254;

        @DimenRes
        public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 3255;

        @DimenRes
        public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 3256;

        @DimenRes
        public static final int m3_comp_navigation_bar_icon_size = 3257;

        @DimenRes
        public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 3258;

        @DimenRes
        public static final int m3_comp_navigation_drawer_container_width = 3259;

        @DimenRes
        public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 3260;

        @DimenRes
        public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 3261;

        @DimenRes
        public static final int m3_comp_navigation_drawer_icon_size = 3262;

        @DimenRes
        public static final int m3_comp_navigation_drawer_modal_container_elevation = 3263;

        @DimenRes
        public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 3264;

        @DimenRes
        public static final int m3_comp_navigation_drawer_standard_container_elevation = 3265;

        @DimenRes
        public static final int m3_comp_navigation_rail_active_indicator_height = 3266;

        @DimenRes
        public static final int m3_comp_navigation_rail_active_indicator_width = 3267;

        @DimenRes
        public static final int m3_comp_navigation_rail_container_elevation = 3268;

        @DimenRes
        public static final int m3_comp_navigation_rail_container_width = 3269;

        @DimenRes
        public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 3270;

        @DimenRes
        public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 3271;

        @DimenRes
        public static final int m3_comp_navigation_rail_icon_size = 3272;

        @DimenRes
        public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 3273;

        @DimenRes
        public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 3274;

        @DimenRes
        public static final int m3_comp_outlined_button_disabled_outline_opacity = 3275;

        @DimenRes
        public static final int m3_comp_outlined_button_outline_width = 3276;

        @DimenRes
        public static final int m3_comp_outlined_card_container_elevation = 3277;

        @DimenRes
        public static final int m3_comp_outlined_card_disabled_outline_opacity = 3278;

        @DimenRes
        public static final int m3_comp_outlined_card_icon_size = 3279;

        @DimenRes
        public static final int m3_comp_outlined_card_outline_width = 3280;

        @DimenRes
        public static final int m3_comp_outlined_icon_button_unselected_outline_width = 3281;

        @DimenRes
        public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 3282;

        @DimenRes
        public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 3283;

        @DimenRes
        public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 3284;

        @DimenRes
        public static final int m3_comp_outlined_text_field_focus_outline_width = 3285;

        @DimenRes
        public static final int m3_comp_outlined_text_field_outline_width = 3286;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 3287;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 3288;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_active_indicator_height = 3289;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 3290;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_divider_height = 3291;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 3292;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 3293;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 3294;

        @DimenRes
        public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 3295;

        @DimenRes
        public static final int m3_comp_progress_indicator_active_indicator_track_space = 3296;

        @DimenRes
        public static final int m3_comp_progress_indicator_stop_indicator_size = 3297;

        @DimenRes
        public static final int m3_comp_progress_indicator_track_thickness = 3298;

        @DimenRes
        public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 3299;

        @DimenRes
        public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 3300;

        @DimenRes
        public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 3301;

        @DimenRes
        public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 3302;

        @DimenRes
        public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 3303;

        @DimenRes
        public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 3304;

        @DimenRes
        public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 3305;

        @DimenRes
        public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 3306;

        @DimenRes
        public static final int m3_comp_scrim_container_opacity = 3307;

        @DimenRes
        public static final int m3_comp_search_bar_avatar_size = 3308;

        @DimenRes
        public static final int m3_comp_search_bar_container_elevation = 3309;

        @DimenRes
        public static final int m3_comp_search_bar_container_height = 3310;

        @DimenRes
        public static final int m3_comp_search_bar_hover_state_layer_opacity = 3311;

        @DimenRes
        public static final int m3_comp_search_bar_pressed_state_layer_opacity = 3312;

        @DimenRes
        public static final int m3_comp_search_view_container_elevation = 3313;

        @DimenRes
        public static final int m3_comp_search_view_docked_header_container_height = 3314;

        @DimenRes
        public static final int m3_comp_search_view_full_screen_header_container_height = 3315;

        @DimenRes
        public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 3316;

        @DimenRes
        public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 3317;

        @DimenRes
        public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 3318;

        @DimenRes
        public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 3319;

        @DimenRes
        public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 3320;

        @DimenRes
        public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 3321;

        @DimenRes
        public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 3322;

        @DimenRes
        public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 3323;

        @DimenRes
        public static final int m3_comp_sheet_side_docked_container_width = 3324;

        @DimenRes
        public static final int m3_comp_sheet_side_docked_modal_container_elevation = 3325;

        @DimenRes
        public static final int m3_comp_sheet_side_docked_standard_container_elevation = 3326;

        @DimenRes
        public static final int m3_comp_slider_active_handle_height = 3327;

        @DimenRes
        public static final int m3_comp_slider_active_handle_leading_space = 3328;

        @DimenRes
        public static final int m3_comp_slider_active_handle_width = 3329;

        @DimenRes
        public static final int m3_comp_slider_disabled_active_track_opacity = 3330;

        @DimenRes
        public static final int m3_comp_slider_disabled_handle_opacity = 3331;

        @DimenRes
        public static final int m3_comp_slider_disabled_inactive_track_opacity = 3332;

        @DimenRes
        public static final int m3_comp_slider_inactive_track_height = 3333;

        @DimenRes
        public static final int m3_comp_slider_stop_indicator_size = 3334;

        @DimenRes
        public static final int m3_comp_snackbar_container_elevation = 3335;

        @DimenRes
        public static final int m3_comp_suggestion_chip_container_height = 3336;

        @DimenRes
        public static final int m3_comp_suggestion_chip_elevated_container_elevation = 3337;

        @DimenRes
        public static final int m3_comp_suggestion_chip_flat_container_elevation = 3338;

        @DimenRes
        public static final int m3_comp_suggestion_chip_flat_outline_width = 3339;

        @DimenRes
        public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 3340;

        @DimenRes
        public static final int m3_comp_switch_disabled_selected_handle_opacity = 3341;

        @DimenRes
        public static final int m3_comp_switch_disabled_selected_icon_opacity = 3342;

        @DimenRes
        public static final int m3_comp_switch_disabled_track_opacity = 3343;

        @DimenRes
        public static final int m3_comp_switch_disabled_unselected_handle_opacity = 3344;

        @DimenRes
        public static final int m3_comp_switch_disabled_unselected_icon_opacity = 3345;

        @DimenRes
        public static final int m3_comp_switch_selected_focus_state_layer_opacity = 3346;

        @DimenRes
        public static final int m3_comp_switch_selected_hover_state_layer_opacity = 3347;

        @DimenRes
        public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 3348;

        @DimenRes
        public static final int m3_comp_switch_track_height = 3349;

        @DimenRes
        public static final int m3_comp_switch_track_width = 3350;

        @DimenRes
        public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 3351;

        @DimenRes
        public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 3352;

        @DimenRes
        public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 3353;

        @DimenRes
        public static final int m3_comp_text_button_focus_state_layer_opacity = 3354;

        @DimenRes
        public static final int m3_comp_text_button_hover_state_layer_opacity = 3355;

        @DimenRes
        public static final int m3_comp_text_button_pressed_state_layer_opacity = 3356;

        @DimenRes
        public static final int m3_comp_time_input_time_input_field_focus_outline_width = 3357;

        @DimenRes
        public static final int m3_comp_time_picker_container_elevation = 3358;

        @DimenRes
        public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 3359;

        @DimenRes
        public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 3360;

        @DimenRes
        public static final int m3_comp_time_picker_period_selector_outline_width = 3361;

        @DimenRes
        public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 3362;

        @DimenRes
        public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 3363;

        @DimenRes
        public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 3364;

        @DimenRes
        public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 3365;

        @DimenRes
        public static final int m3_comp_top_app_bar_large_container_height = 3366;

        @DimenRes
        public static final int m3_comp_top_app_bar_medium_container_height = 3367;

        @DimenRes
        public static final int m3_comp_top_app_bar_small_container_elevation = 3368;

        @DimenRes
        public static final int m3_comp_top_app_bar_small_container_height = 3369;

        @DimenRes
        public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 3370;

        /**
         * The non-"comp" entries continue the same consecutive numbering. This entry is 3371, one
         * past the last "comp" entry at 3370.
         */
        @DimenRes
        public static final int m3_datepicker_elevation = 3371;

        @DimenRes
        public static final int m3_divider_heavy_thickness = 3372;

        @DimenRes
        public static final int m3_extended_fab_bottom_padding = 3373;

        @DimenRes
        public static final int m3_extended_fab_end_padding = 3374;

        @DimenRes
        public static final int m3_extended_fab_icon_padding = 3375;

        @DimenRes
        public static final int m3_extended_fab_min_height = 3376;

        @DimenRes
        public static final int m3_extended_fab_start_padding = 3377;

        @DimenRes
        public static final int m3_extended_fab_top_padding = 3378;

        @DimenRes
        public static final int m3_fab_border_width = 3379;

        @DimenRes
        public static final int m3_fab_corner_size = 3380;

        @DimenRes
        public static final int m3_fab_translation_z_hovered_focused = 3381;

        @DimenRes
        public static final int m3_fab_translation_z_pressed = 3382;

        @DimenRes
        public static final int m3_large_fab_max_image_size = 3383;

        @DimenRes
        public static final int m3_large_fab_size = 3384;

        @DimenRes
        public static final int m3_large_text_vertical_offset_adjustment = 3385;

        @DimenRes
        public static final int m3_menu_elevation = 3386;

        @DimenRes
        public static final int m3_nav_badge_with_text_vertical_offset = 3387;

        @DimenRes
        public static final int m3_navigation_drawer_layout_corner_size = 3388;

        @DimenRes
        public static final int m3_navigation_item_active_indicator_label_padding = 3389;

        @DimenRes
        public static final int m3_navigation_item_horizontal_padding = 3390;

        @DimenRes
        public static final int m3_navigation_item_icon_padding = 3391;

        @DimenRes
        public static final int m3_navigation_item_shape_inset_bottom = 3392;

        @DimenRes
        public static final int m3_navigation_item_shape_inset_end = 3393;

        @DimenRes
        public static final int m3_navigation_item_shape_inset_start = 3394;

        @DimenRes
        public static final int m3_navigation_item_shape_inset_top = 3395;

        @DimenRes
        public static final int m3_navigation_item_vertical_padding = 3396;

        @DimenRes
        public static final int m3_navigation_menu_divider_horizontal_padding = 3397;

        @DimenRes
        public static final int m3_navigation_menu_headline_horizontal_padding = 3398;

        @DimenRes
        public static final int m3_navigation_rail_default_width = 3399;

        @DimenRes
        public static final int m3_navigation_rail_elevation = 3400;

        @DimenRes
        public static final int m3_navigation_rail_icon_size = 3401;

        @DimenRes
        public static final int m3_navigation_rail_item_active_indicator_height = 3402;

        @DimenRes
        public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 3403;

        @DimenRes
        public static final int m3_navigation_rail_item_active_indicator_width = 3404;

        @DimenRes
        public static final int m3_navigation_rail_item_min_height = 3405;

        @DimenRes
        public static final int m3_navigation_rail_item_padding_bottom = 3406;

        @DimenRes
        public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 3407;

        @DimenRes
        public static final int m3_navigation_rail_item_padding_top = 3408;

        @DimenRes
        public static final int m3_navigation_rail_item_padding_top_with_large_font = 3409;

        @DimenRes
        public static final int m3_navigation_rail_label_padding_horizontal = 3410;

        @DimenRes
        public static final int m3_ripple_default_alpha = 3411;

        @DimenRes
        public static final int m3_ripple_focused_alpha = 3412;

        @DimenRes
        public static final int m3_ripple_hovered_alpha = 3413;

        @DimenRes
        public static final int m3_ripple_pressed_alpha = 3414;

        @DimenRes
        public static final int m3_ripple_selectable_pressed_alpha = 3415;

        @DimenRes
        public static final int m3_searchbar_elevation = 3416;

        @DimenRes
        public static final int m3_searchbar_height = 3417;

        @DimenRes
        public static final int m3_searchbar_margin_horizontal = 3418;

        @DimenRes
        public static final int m3_searchbar_margin_vertical = 3419;

        @DimenRes
        public static final int m3_searchbar_outlined_stroke_width = 3420;

        @DimenRes
        public static final int m3_searchbar_padding_start = 3421;

        @DimenRes
        public static final int m3_searchbar_text_margin_start_no_navigation_icon = 3422;

        @DimenRes
        public static final int m3_searchbar_text_size = 3423;

        @DimenRes
        public static final int m3_searchview_divider_size = 3424;

        @DimenRes
        public static final int m3_searchview_elevation = 3425;

        @DimenRes
        public static final int m3_searchview_height = 3426;

        @DimenRes
        public static final int m3_side_sheet_margin_detached = 3427;

        @DimenRes
        public static final int m3_side_sheet_modal_elevation = 3428;

        @DimenRes
        public static final int m3_side_sheet_standard_elevation = 3429;

        @DimenRes
        public static final int m3_side_sheet_width = 3430;

        @DimenRes
        public static final int m3_simple_item_color_hovered_alpha = 3431;

        @DimenRes
        public static final int m3_simple_item_color_selected_alpha = 3432;

        @DimenRes
        public static final int m3_slider_inactive_track_height = 3433;

        @DimenRes
        public static final int m3_slider_thumb_elevation = 3434;

        @DimenRes
        public static final int m3_small_fab_max_image_size = 3435;

        @DimenRes
        public static final int m3_small_fab_size = 3436;

        @DimenRes
        public static final int m3_snackbar_action_text_color_alpha = 3437;

        @DimenRes
        public static final int m3_snackbar_margin = 3438;

        /**
         * The six elevation levels take consecutive values 3439 to 3444. Code that steps through
         * them by adding to level0 relies on that contiguity and on the order staying level0
         * through level5.
         */
        @DimenRes
        public static final int m3_sys_elevation_level0 = 3439;

        @DimenRes
        public static final int m3_sys_elevation_level1 = 3440;

        @DimenRes
        public static final int m3_sys_elevation_level2 = 3441;

        @DimenRes
        public static final int m3_sys_elevation_level3 = 3442;

        @DimenRes
        public static final int m3_sys_elevation_level4 = 3443;

        @DimenRes
        public static final int m3_sys_elevation_level5 = 3444;

        /**
         * Each easing curve has four entries in the order x1, x2, y1, y2, which is alphabetical
         * rather than point-by-point. For example, emphasized_accelerate spans 3445 to 3448, with
         * y1 at 3447, not 3446.
         */
        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 3445;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 3446;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 3447;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 3448;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 3449;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 3450;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 3451;

        @DimenRes
        public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 3452;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 3453;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 3454;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 3455;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 3456;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_control_x1 = 3457;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_control_x2 = 3458;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_control_y1 = 3459;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_control_y2 = 3460;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 3461;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 3462;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 3463;

        @DimenRes
        public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 3464;

        @DimenRes
        public static final int m3_sys_motion_easing_linear_control_x1 = 3465;

        @DimenRes
        public static final int m3_sys_motion_easing_linear_control_x2 = 3466;

        @DimenRes
        public static final int m3_sys_motion_easing_linear_control_y1 = 3467;

        @DimenRes
        public static final int m3_sys_motion_easing_linear_control_y2 = 3468;

        @DimenRes
        public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 3469;

        @DimenRes
        public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 3470;

        @DimenRes
        public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 3471;

        @DimenRes
        public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 3472;

        @DimenRes
        public static final int m3_sys_motion_easing_standard_control_x1 = 3473;

        /**
         * This is the last entry and has the highest value, 3474. The class holds 253 constants in
         * all (3474 - 3222 + 1).
         */
        @DimenRes
        public static final int m3_sys_motion_easing_standard_control_x2 = 3474;
    }
}
