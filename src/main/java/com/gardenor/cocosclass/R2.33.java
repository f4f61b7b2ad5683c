package com.gardenor.cocosclass;

import androidx.annotation.DimenRes;

/**
 * This class only holds the nested constant holder below, and it is declared final, so it is
 * neither extended nor subclassed to add more fields. Each field below is a static final int set
 * from a literal, which makes it a compile-time constant. The Java compiler copies such values
 * straight into every class that reads them. If a value here changes, every reader must be
 * recompiled, or it keeps the old number. Because they are constants, these fields can also be
 * used as annotation arguments and as case labels in a switch, which a plain static field could
 * not.
 */
public final class R2 {
  public static final class dimen {
    /**
     * The annotation lets lint flag one of these ints passed where a different resource type is
     * expected. It adds no check and changes nothing when the code runs. The run starts here at
     * 3125. A field's position in the list is its value minus 3125; for example, m3_badge_radius
     * at 3146 is position 21, the twenty-second field.
     */
    @DimenRes
    public static final int m3_alert_dialog_elevation=3125;

    @DimenRes
    public static final int m3_alert_dialog_icon_margin=3126;

    @DimenRes
    public static final int m3_alert_dialog_icon_size=3127;

    @DimenRes
    public static final int m3_alert_dialog_title_bottom_margin=3128;

    @DimenRes
    public static final int m3_appbar_expanded_title_margin_bottom=3129;

    @DimenRes
    public static final int m3_appbar_expanded_title_margin_horizontal=3130;

    @DimenRes
    public static final int m3_appbar_scrim_height_trigger=3131;

    @DimenRes
    public static final int m3_appbar_scrim_height_trigger_large=3132;

    @DimenRes
    public static final int m3_appbar_scrim_height_trigger_medium=3133;

    @DimenRes
    public static final int m3_appbar_size_compact=3134;

    @DimenRes
    public static final int m3_appbar_size_large=3135;

    @DimenRes
    public static final int m3_appbar_size_medium=3136;

    @DimenRes
    public static final int m3_back_progress_bottom_container_max_scale_x_distance=3137;

    @DimenRes
    public static final int m3_back_progress_bottom_container_max_scale_y_distance=3138;

    @DimenRes
    public static final int m3_back_progress_main_container_max_translation_y=3139;

    @DimenRes
    public static final int m3_back_progress_main_container_min_edge_gap=3140;

    @DimenRes
    public static final int m3_back_progress_side_container_max_scale_x_distance_grow=3141;

    @DimenRes
    public static final int m3_back_progress_side_container_max_scale_x_distance_shrink=3142;

    @DimenRes
    public static final int m3_back_progress_side_container_max_scale_y_distance=3143;

    @DimenRes
    public static final int m3_badge_horizontal_offset=3144;

    @DimenRes
    public static final int m3_badge_offset=3145;

    @DimenRes
    public static final int m3_badge_radius=3146;

    @DimenRes
    public static final int m3_badge_size=3147;

    @DimenRes
    public static final int m3_badge_vertical_offset=3148;

    @DimenRes
    public static final int m3_badge_with_text_horizontal_offset=3149;

    @DimenRes
    public static final int m3_badge_with_text_offset=3150;

    @DimenRes
    public static final int m3_badge_with_text_radius=3151;

    @DimenRes
    public static final int m3_badge_with_text_size=3152;

    @DimenRes
    public static final int m3_badge_with_text_vertical_offset=3153;

    @DimenRes
    public static final int m3_badge_with_text_vertical_padding=3154;

    @DimenRes
    public static final int m3_bottom_nav_item_active_indicator_height=3155;

    @DimenRes
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal=3156;

    @DimenRes
    public static final int m3_bottom_nav_item_active_indicator_width=3157;

    @DimenRes
    public static final int m3_bottom_nav_item_padding_bottom=3158;

    @DimenRes
    public static final int m3_bottom_nav_item_padding_top=3159;

    @DimenRes
    public static final int m3_bottom_nav_min_height=3160;

    @DimenRes
    public static final int m3_bottom_sheet_drag_handle_bottom_padding=3161;

    @DimenRes
    public static final int m3_bottom_sheet_elevation=3162;

    @DimenRes
    public static final int m3_bottom_sheet_modal_elevation=3163;

    @DimenRes
    public static final int m3_bottomappbar_fab_cradle_margin=3164;

    @DimenRes
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius=3165;

    @DimenRes
    public static final int m3_bottomappbar_fab_cradle_vertical_offset=3166;

    @DimenRes
    public static final int m3_bottomappbar_fab_end_margin=3167;

    @DimenRes
    public static final int m3_bottomappbar_height=3168;

    @DimenRes
    public static final int m3_bottomappbar_horizontal_padding=3169;

    @DimenRes
    public static final int m3_btn_dialog_btn_min_width=3170;

    @DimenRes
    public static final int m3_btn_dialog_btn_spacing=3171;

    @DimenRes
    public static final int m3_btn_disabled_elevation=3172;

    @DimenRes
    public static final int m3_btn_disabled_translation_z=3173;

    @DimenRes
    public static final int m3_btn_elevated_btn_elevation=3174;

    @DimenRes
    public static final int m3_btn_elevation=3175;

    @DimenRes
    public static final int m3_btn_icon_btn_padding_left=3176;

    @DimenRes
    public static final int m3_btn_icon_btn_padding_right=3177;

    @DimenRes
    public static final int m3_btn_icon_only_default_padding=3178;

    @DimenRes
    public static final int m3_btn_icon_only_default_size=3179;

    @DimenRes
    public static final int m3_btn_icon_only_icon_padding=3180;

    @DimenRes
    public static final int m3_btn_icon_only_min_width=3181;

    @DimenRes
    public static final int m3_btn_inset=3182;

    @DimenRes
    public static final int m3_btn_max_width=3183;

    @DimenRes
    public static final int m3_btn_padding_bottom=3184;

    @DimenRes
    public static final int m3_btn_padding_left=3185;

    @DimenRes
    public static final int m3_btn_padding_right=3186;

    @DimenRes
    public static final int m3_btn_padding_top=3187;

    @DimenRes
    public static final int m3_btn_stroke_size=3188;

    @DimenRes
    public static final int m3_btn_text_btn_icon_padding_left=3189;

    @DimenRes
    public static final int m3_btn_text_btn_icon_padding_right=3190;

    @DimenRes
    public static final int m3_btn_text_btn_padding_left=3191;

    @DimenRes
    public static final int m3_btn_text_btn_padding_right=3192;

    @DimenRes
    public static final int m3_btn_translation_z_base=3193;

    @DimenRes
    public static final int m3_btn_translation_z_hovered=3194;

    @DimenRes
    public static final int m3_card_disabled_z=3195;

    @DimenRes
    public static final int m3_card_dragged_z=3196;

    @DimenRes
    public static final int m3_card_elevated_disabled_z=3197;

    @DimenRes
    public static final int m3_card_elevated_dragged_z=3198;

    @DimenRes
    public static final int m3_card_elevated_elevation=3199;

    @DimenRes
    public static final int m3_card_elevated_hovered_z=3200;

    @DimenRes
    public static final int m3_card_elevation=3201;

    @DimenRes
    public static final int m3_card_hovered_z=3202;

    @DimenRes
    public static final int m3_card_stroke_width=3203;

    @DimenRes
    public static final int m3_carousel_debug_keyline_width=3204;

    @DimenRes
    public static final int m3_carousel_extra_small_item_size=3205;

    @DimenRes
    public static final int m3_carousel_gone_size=3206;

    @DimenRes
    public static final int m3_carousel_small_item_default_corner_size=3207;

    @DimenRes
    public static final int m3_carousel_small_item_size_max=3208;

    @DimenRes
    public static final int m3_carousel_small_item_size_min=3209;

    @DimenRes
    public static final int m3_chip_checked_hovered_translation_z=3210;

    @DimenRes
    public static final int m3_chip_corner_size=3211;

    @DimenRes
    public static final int m3_chip_disabled_translation_z=3212;

    @DimenRes
    public static final int m3_chip_dragged_translation_z=3213;

    @DimenRes
    public static final int m3_chip_elevated_elevation=3214;

    @DimenRes
    public static final int m3_chip_hovered_translation_z=3215;

    @DimenRes
    public static final int m3_chip_icon_size=3216;

    @DimenRes
    public static final int m3_comp_assist_chip_container_height=3217;

    @DimenRes
    public static final int m3_comp_assist_chip_elevated_container_elevation=3218;

    @DimenRes
    public static final int m3_comp_assist_chip_flat_container_elevation=3219;

    @DimenRes
    public static final int m3_comp_assist_chip_flat_outline_width=3220;

    @DimenRes
    public static final int m3_comp_assist_chip_with_icon_icon_size=3221;

    @DimenRes
    public static final int m3_comp_badge_large_size=3222;

    @DimenRes
    public static final int m3_comp_badge_size=3223;

    @DimenRes
    public static final int m3_comp_bottom_app_bar_container_elevation=3224;

    @DimenRes
    public static final int m3_comp_bottom_app_bar_container_height=3225;

    @DimenRes
    public static final int m3_comp_checkbox_selected_disabled_container_opacity=3226;

    @DimenRes
    public static final int m3_comp_circular_progress_indicator_active_indicator_width=3227;

    @DimenRes
    public static final int m3_comp_date_picker_modal_date_today_container_outline_width=3228;

    @DimenRes
    public static final int m3_comp_date_picker_modal_header_container_height=3229;

    @DimenRes
    public static final int m3_comp_date_picker_modal_range_selection_header_container_height=3230;

    @DimenRes
    public static final int m3_comp_divider_thickness=3231;

    @DimenRes
    public static final int m3_comp_elevated_button_container_elevation=3232;

    @DimenRes
    public static final int m3_comp_elevated_button_disabled_container_elevation=3233;

    @DimenRes
    public static final int m3_comp_elevated_card_container_elevation=3234;

    @DimenRes
    public static final int m3_comp_elevated_card_icon_size=3235;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_container_elevation=3236;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_container_height=3237;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_focus_container_elevation=3238;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity=3239;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_hover_container_elevation=3240;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity=3241;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_icon_size=3242;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation=3243;

    @DimenRes
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity=3244;

    @DimenRes
    public static final int m3_comp_fab_primary_container_elevation=3245;

    @DimenRes
    public static final int m3_comp_fab_primary_container_height=3246;

    @DimenRes
    public static final int m3_comp_fab_primary_focus_state_layer_opacity=3247;

    @DimenRes
    public static final int m3_comp_fab_primary_hover_container_elevation=3248;

    @DimenRes
    public static final int m3_comp_fab_primary_hover_state_layer_opacity=3249;

    @DimenRes
    public static final int m3_comp_fab_primary_icon_size=3250;

    @DimenRes
    public static final int m3_comp_fab_primary_large_container_height=3251;

    @DimenRes
    public static final int m3_comp_fab_primary_large_icon_size=3252;

    @DimenRes
    public static final int m3_comp_fab_primary_pressed_container_elevation=3253;

    @DimenRes
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity=3254;

    @DimenRes
    public static final int m3_comp_fab_primary_small_container_height=3255;

    @DimenRes
    public static final int m3_comp_fab_primary_small_icon_size=3256;

    @DimenRes
    public static final int m3_comp_filled_autocomplete_menu_container_elevation=3257;

    @DimenRes
    public static final int m3_comp_filled_button_container_elevation=3258;

    @DimenRes
    public static final int m3_comp_filled_button_with_icon_icon_size=3259;

    @DimenRes
    public static final int m3_comp_filled_card_container_elevation=3260;

    @DimenRes
    public static final int m3_comp_filled_card_dragged_state_layer_opacity=3261;

    @DimenRes
    public static final int m3_comp_filled_card_focus_state_layer_opacity=3262;

    @DimenRes
    public static final int m3_comp_filled_card_hover_state_layer_opacity=3263;

    @DimenRes
    public static final int m3_comp_filled_card_icon_size=3264;

    @DimenRes
    public static final int m3_comp_filled_card_pressed_state_layer_opacity=3265;

    @DimenRes
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity=3266;

    @DimenRes
    public static final int m3_comp_filter_chip_container_height=3267;

    @DimenRes
    public static final int m3_comp_filter_chip_elevated_container_elevation=3268;

    @DimenRes
    public static final int m3_comp_filter_chip_flat_container_elevation=3269;

    @DimenRes
    public static final int m3_comp_filter_chip_flat_unselected_outline_width=3270;

    @DimenRes
    public static final int m3_comp_filter_chip_with_icon_icon_size=3271;

    @DimenRes
    public static final int m3_comp_input_chip_container_elevation=3272;

    @DimenRes
    public static final int m3_comp_input_chip_container_height=3273;

    @DimenRes
    public static final int m3_comp_input_chip_unselected_outline_width=3274;

    @DimenRes
    public static final int m3_comp_input_chip_with_avatar_avatar_size=3275;

    @DimenRes
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size=3276;

    @DimenRes
    public static final int m3_comp_linear_progress_indicator_active_indicator_height=3277;

    @DimenRes
    public static final int m3_comp_menu_container_elevation=3278;

    @DimenRes
    public static final int m3_comp_navigation_bar_active_indicator_height=3279;

    @DimenRes
    public static final int m3_comp_navigation_bar_active_indicator_width=3280;

    @DimenRes
    public static final int m3_comp_navigation_bar_container_elevation=3281;

    @DimenRes
    public static final int m3_comp_navigation_bar_container_height=3282;

    @DimenRes
    public static final int m3_comp_navigation_bar_focus_state_layer_opacity=3283;

    @DimenRes
    public static final int m3_comp_navigation_bar_hover_state_layer_opacity=3284;

    @DimenRes
    public static final int m3_comp_navigation_bar_icon_size=3285;

    @DimenRes
    public static final int m3_comp_navigation_bar_pressed_state_layer_opacity=3286;

    @DimenRes
    public static final int m3_comp_navigation_drawer_container_width=3287;

    @DimenRes
    public static final int m3_comp_navigation_drawer_focus_state_layer_opacity=3288;

    @DimenRes
    public static final int m3_comp_navigation_drawer_hover_state_layer_opacity=3289;

    @DimenRes
    public static final int m3_comp_navigation_drawer_icon_size=3290;

    @DimenRes
    public static final int m3_comp_navigation_drawer_modal_container_elevation=3291;

    @DimenRes
    public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity=3292;

    @DimenRes
    public static final int m3_comp_navigation_drawer_standard_container_elevation=3293;

    @DimenRes
    public static final int m3_comp_navigation_rail_active_indicator_height=3294;

    @DimenRes
    public static final int m3_comp_navigation_rail_active_indicator_width=3295;

    @DimenRes
    public static final int m3_comp_navigation_rail_container_elevation=3296;

    @DimenRes
    public static final int m3_comp_navigation_rail_container_width=3297;

    @DimenRes
    public static final int m3_comp_navigation_rail_focus_state_layer_opacity=3298;

    @DimenRes
    public static final int m3_comp_navigation_rail_hover_state_layer_opacity=3299;

    @DimenRes
    public static final int m3_comp_navigation_rail_icon_size=3300;

    @DimenRes
    public static final int m3_comp_navigation_rail_pressed_state_layer_opacity=3301;

    @DimenRes
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation=3302;

    @DimenRes
    public static final int m3_comp_outlined_button_disabled_outline_opacity=3303;

    @DimenRes
    public static final int m3_comp_outlined_button_outline_width=3304;

    @DimenRes
    public static final int m3_comp_outlined_card_container_elevation=3305;

    @DimenRes
    public static final int m3_comp_outlined_card_disabled_outline_opacity=3306;

    @DimenRes
    public static final int m3_comp_outlined_card_icon_size=3307;

    @DimenRes
    public static final int m3_comp_outlined_card_outline_width=3308;

    @DimenRes
    public static final int m3_comp_outlined_icon_button_unselected_outline_width=3309;

    @DimenRes
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity=3310;

    @DimenRes
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity=3311;

    @DimenRes
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity=3312;

    @DimenRes
    public static final int m3_comp_outlined_text_field_focus_outline_width=3313;

    @DimenRes
    public static final int m3_comp_outlined_text_field_outline_width=3314;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity=3315;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity=3316;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_active_indicator_height=3317;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity=3318;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_divider_height=3319;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity=3320;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity=3321;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity=3322;

    @DimenRes
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size=3323;

    @DimenRes
    public static final int m3_comp_progress_indicator_active_indicator_track_space=3324;

    @DimenRes
    public static final int m3_comp_progress_indicator_stop_indicator_size=3325;

    @DimenRes
    public static final int m3_comp_progress_indicator_track_thickness=3326;

    @DimenRes
    public static final int m3_comp_radio_button_disabled_selected_icon_opacity=3327;

    @DimenRes
    public static final int m3_comp_radio_button_disabled_unselected_icon_opacity=3328;

    @DimenRes
    public static final int m3_comp_radio_button_selected_focus_state_layer_opacity=3329;

    @DimenRes
    public static final int m3_comp_radio_button_selected_hover_state_layer_opacity=3330;

    @DimenRes
    public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity=3331;

    @DimenRes
    public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity=3332;

    @DimenRes
    public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity=3333;

    @DimenRes
    public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity=3334;

    @DimenRes
    public static final int m3_comp_scrim_container_opacity=3335;

    @DimenRes
    public static final int m3_comp_search_bar_avatar_size=3336;

    @DimenRes
    public static final int m3_comp_search_bar_container_elevation=3337;

    @DimenRes
    public static final int m3_comp_search_bar_container_height=3338;

    @DimenRes
    public static final int m3_comp_search_bar_hover_state_layer_opacity=3339;

    @DimenRes
    public static final int m3_comp_search_bar_pressed_state_layer_opacity=3340;

    @DimenRes
    public static final int m3_comp_search_view_container_elevation=3341;

    @DimenRes
    public static final int m3_comp_search_view_docked_header_container_height=3342;

    @DimenRes
    public static final int m3_comp_search_view_full_screen_header_container_height=3343;

    @DimenRes
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height=3344;

    @DimenRes
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity=3345;

    @DimenRes
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity=3346;

    @DimenRes
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity=3347;

    @DimenRes
    public static final int m3_comp_sheet_bottom_docked_drag_handle_height=3348;

    @DimenRes
    public static final int m3_comp_sheet_bottom_docked_drag_handle_width=3349;

    @DimenRes
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation=3350;

    @DimenRes
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation=3351;

    @DimenRes
    public static final int m3_comp_sheet_side_docked_container_width=3352;

    @DimenRes
    public static final int m3_comp_sheet_side_docked_modal_container_elevation=3353;

    @DimenRes
    public static final int m3_comp_sheet_side_docked_standard_container_elevation=3354;

    @DimenRes
    public static final int m3_comp_slider_active_handle_height=3355;

    @DimenRes
    public static final int m3_comp_slider_active_handle_leading_space=3356;

    @DimenRes
    public static final int m3_comp_slider_active_handle_width=3357;

    @DimenRes
    public static final int m3_comp_slider_disabled_active_track_opacity=3358;

    @DimenRes
    public static final int m3_comp_slider_disabled_handle_opacity=3359;

    @DimenRes
    public static final int m3_comp_slider_disabled_inactive_track_opacity=3360;

    @DimenRes
    public static final int m3_comp_slider_inactive_track_height=3361;

    @DimenRes
    public static final int m3_comp_slider_stop_indicator_size=3362;

    @DimenRes
    public static final int m3_comp_snackbar_container_elevation=3363;

    @DimenRes
    public static final int m3_comp_suggestion_chip_container_height=3364;

    @DimenRes
    public static final int m3_comp_suggestion_chip_elevated_container_elevation=3365;

    @DimenRes
    public static final int m3_comp_suggestion_chip_flat_container_elevation=3366;

    @DimenRes
    public static final int m3_comp_suggestion_chip_flat_outline_width=3367;

    @DimenRes
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size=3368;

    @DimenRes
    public static final int m3_comp_switch_disabled_selected_handle_opacity=3369;

    @DimenRes
    public static final int m3_comp_switch_disabled_selected_icon_opacity=3370;

    @DimenRes
    public static final int m3_comp_switch_disabled_track_opacity=3371;

    @DimenRes
    public static final int m3_comp_switch_disabled_unselected_handle_opacity=3372;

    @DimenRes
    public static final int m3_comp_switch_disabled_unselected_icon_opacity=3373;

    @DimenRes
    public static final int m3_comp_switch_selected_focus_state_layer_opacity=3374;

    @DimenRes
    public static final int m3_comp_switch_selected_hover_state_layer_opacity=3375;

    @DimenRes
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity=3376;

    @DimenRes
    public static final int m3_comp_switch_track_height=3377;

    @DimenRes
    public static final int m3_comp_switch_track_width=3378;

    @DimenRes
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity=3379;

    @DimenRes
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity=3380;

    @DimenRes
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity=3381;

    @DimenRes
    public static final int m3_comp_text_button_focus_state_layer_opacity=3382;

    @DimenRes
    public static final int m3_comp_text_button_hover_state_layer_opacity=3383;

    /**
     * This is the last and highest value in the run. 3384 - 3125 + 1 = 260, so the holder has 260
     * fields. A new field appended after this one keeps the run unbroken only if it takes 3385.
     */
    @DimenRes
    public static final int m3_comp_text_button_pressed_state_layer_opacity=3384;
  }
}
