package com.gardenor.community;
import androidx.annotation.DimenRes;

/**
 * Holds resource ids as public static final int fields with constant initializers, so they are
 * compile-time constants. That lets them appear where Java requires constants, such as annotation
 * arguments and switch case labels. The class is final, so it cannot be subclassed.
 */
public final class R2 {

    /**
     * Nested static class, so a field is read as R2.dimen.name without an R2 instance. The class
     * declares no constructor and only holds constants.
     */
    public static final class dimen {
        /**
         * Every field here carries DimenRes, so lint treats it as a dimension resource reference.
         * Lint can then flag a caller that passes it where a string, color or other resource type
         * is expected. The annotation follows the field's type, not its name. Entries whose names
         * mention alpha or opacity are still marked as dimensions.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2909;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2910;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 2911;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2912;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2913;
        @DimenRes
        public static final int design_bottom_navigation_height = 2914;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 2915;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2916;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2917;
        @DimenRes
        public static final int design_bottom_navigation_label_padding = 2918;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2919;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2920;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2921;
        @DimenRes
        public static final int design_bottom_sheet_elevation = 2922;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2923;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2924;
        @DimenRes
        public static final int design_fab_border_width = 2925;
        @DimenRes
        public static final int design_fab_elevation = 2926;
        @DimenRes
        public static final int design_fab_image_size = 2927;
        @DimenRes
        public static final int design_fab_size_mini = 2928;
        @DimenRes
        public static final int design_fab_size_normal = 2929;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 2930;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2931;
        @DimenRes
        public static final int design_navigation_elevation = 2932;
        @DimenRes
        public static final int design_navigation_icon_padding = 2933;
        @DimenRes
        public static final int design_navigation_icon_size = 2934;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 2935;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 2936;
        @DimenRes
        public static final int design_navigation_item_vertical_padding = 2937;
        @DimenRes
        public static final int design_navigation_max_width = 2938;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2939;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2940;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2941;
        @DimenRes
        public static final int design_snackbar_action_text_color_alpha = 2942;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2943;
        @DimenRes
        public static final int design_snackbar_elevation = 2944;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2945;
        @DimenRes
        public static final int design_snackbar_max_width = 2946;
        @DimenRes
        public static final int design_snackbar_min_width = 2947;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2948;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2949;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2950;
        @DimenRes
        public static final int design_snackbar_text_size = 2951;
        @DimenRes
        public static final int design_tab_max_width = 2952;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2953;
        @DimenRes
        public static final int design_tab_text_size = 2954;
        @DimenRes
        public static final int design_tab_text_size_2line = 2955;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 2956;
        @DimenRes
        public static final int dialog_fixed_height_major = 2957;
        @DimenRes
        public static final int dialog_fixed_height_minor = 2958;
        @DimenRes
        public static final int dialog_fixed_width_major = 2959;
        @DimenRes
        public static final int dialog_fixed_width_minor = 2960;
        @DimenRes
        public static final int dialogself_default_center_margin = 2961;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2962;
        @DimenRes
        public static final int disabled_alpha_material_light = 2963;
        /**
         * The dp_ names sort as strings, so dp_1, dp_10, dp_12 and dp_128 come before dp_13. That
         * gives dp_10 2965 and dp_13 2968. Read the value from its field, never from its position
         * among similar names.
         */
        @DimenRes
        public static final int dp_1 = 2964;
        @DimenRes
        public static final int dp_10 = 2965;
        @DimenRes
        public static final int dp_12 = 2966;
        /**
         * This sits between dp_12 (2966) and dp_13 (2968) only because "dp_128" sorts between them
         * as text. Its value 2967 says nothing about how it relates to its neighbours.
         */
        @DimenRes
        public static final int dp_128 = 2967;
        @DimenRes
        public static final int dp_13 = 2968;
        @DimenRes
        public static final int dp_130 = 2969;
        @DimenRes
        public static final int dp_136 = 2970;
        @DimenRes
        public static final int dp_14 = 2971;
        @DimenRes
        public static final int dp_15 = 2972;
        @DimenRes
        public static final int dp_150 = 2973;
        @DimenRes
        public static final int dp_158 = 2974;
        @DimenRes
        public static final int dp_16 = 2975;
        @DimenRes
        public static final int dp_17 = 2976;
        @DimenRes
        public static final int dp_18 = 2977;
        @DimenRes
        public static final int dp_2 = 2978;
        @DimenRes
        public static final int dp_20 = 2979;
        @DimenRes
        public static final int dp_22 = 2980;
        @DimenRes
        public static final int dp_24 = 2981;
        @DimenRes
        public static final int dp_26 = 2982;
        @DimenRes
        public static final int dp_28 = 2983;
        @DimenRes
        public static final int dp_3 = 2984;
        @DimenRes
        public static final int dp_30 = 2985;
        @DimenRes
        public static final int dp_32 = 2986;
        @DimenRes
        public static final int dp_36 = 2987;
        @DimenRes
        public static final int dp_39 = 2988;
        @DimenRes
        public static final int dp_4 = 2989;
        @DimenRes
        public static final int dp_40 = 2990;
        @DimenRes
        public static final int dp_41 = 2991;
        @DimenRes
        public static final int dp_44 = 2992;
        @DimenRes
        public static final int dp_5 = 2993;
        @DimenRes
        public static final int dp_52 = 2994;
        @DimenRes
        public static final int dp_53 = 2995;
        @DimenRes
        public static final int dp_6 = 2996;
        @DimenRes
        public static final int dp_63 = 2997;
        @DimenRes
        public static final int dp_7 = 2998;
        @DimenRes
        public static final int dp_70 = 2999;
        @DimenRes
        public static final int dp_72 = 3000;
        @DimenRes
        public static final int dp_8 = 3001;
        @DimenRes
        public static final int dp_9 = 3002;
        @DimenRes
        public static final int emui_master_body_2 = 3003;
        @DimenRes
        public static final int emui_master_subtitle = 3004;
        @DimenRes
        public static final int evaluate_succ_margin_top = 3005;
        @DimenRes
        public static final int exo_error_message_height = 3006;
        @DimenRes
        public static final int exo_error_message_margin_bottom = 3007;
        @DimenRes
        public static final int exo_error_message_text_padding_horizontal = 3008;
        @DimenRes
        public static final int exo_error_message_text_padding_vertical = 3009;
        @DimenRes
        public static final int exo_error_message_text_size = 3010;
        @DimenRes
        public static final int exo_icon_horizontal_margin = 3011;
        @DimenRes
        public static final int exo_icon_padding = 3012;
        @DimenRes
        public static final int exo_icon_padding_bottom = 3013;
        @DimenRes
        public static final int exo_icon_size = 3014;
        @DimenRes
        public static final int exo_icon_text_size = 3015;
        @DimenRes
        public static final int exo_media_button_height = 3016;
        @DimenRes
        public static final int exo_media_button_width = 3017;
        @DimenRes
        public static final int exo_setting_width = 3018;
        @DimenRes
        public static final int exo_settings_height = 3019;
        @DimenRes
        public static final int exo_settings_icon_size = 3020;
        @DimenRes
        public static final int exo_settings_main_text_size = 3021;
        @DimenRes
        public static final int exo_settings_offset = 3022;
        @DimenRes
        public static final int exo_settings_sub_text_size = 3023;
        @DimenRes
        public static final int exo_settings_text_height = 3024;
        @DimenRes
        public static final int exo_small_icon_height = 3025;
        @DimenRes
        public static final int exo_small_icon_horizontal_margin = 3026;
        @DimenRes
        public static final int exo_small_icon_padding_horizontal = 3027;
        @DimenRes
        public static final int exo_small_icon_padding_vertical = 3028;
        @DimenRes
        public static final int exo_small_icon_width = 3029;
        @DimenRes
        public static final int exo_styled_bottom_bar_height = 3030;
        @DimenRes
        public static final int exo_styled_bottom_bar_margin_top = 3031;
        @DimenRes
        public static final int exo_styled_bottom_bar_time_padding = 3032;
        @DimenRes
        public static final int exo_styled_controls_padding = 3033;
        @DimenRes
        public static final int exo_styled_minimal_controls_margin_bottom = 3034;
        @DimenRes
        public static final int exo_styled_progress_bar_height = 3035;
        @DimenRes
        public static final int exo_styled_progress_dragged_thumb_size = 3036;
        @DimenRes
        public static final int exo_styled_progress_enabled_thumb_size = 3037;
        @DimenRes
        public static final int exo_styled_progress_layout_height = 3038;
        @DimenRes
        public static final int exo_styled_progress_margin_bottom = 3039;
        @DimenRes
        public static final int exo_styled_progress_touch_target_height = 3040;
        @DimenRes
        public static final int fastscroll_default_thickness = 3041;
        @DimenRes
        public static final int fastscroll_margin = 3042;
        @DimenRes
        public static final int fastscroll_minimum_range = 3043;
        @DimenRes
        public static final int fm_bottom_sheet_peek_height = 3044;
        @DimenRes
        public static final int fm_corner_radius_large = 3045;
        @DimenRes
        public static final int fm_corner_radius_medium = 3046;
        @DimenRes
        public static final int fm_corner_radius_round = 3047;
        @DimenRes
        public static final int fm_corner_radius_small = 3048;
        @DimenRes
        public static final int fm_elevation_card = 3049;
        @DimenRes
        public static final int fm_elevation_fab = 3050;
        @DimenRes
        public static final int fm_lesson_card_height = 3051;
        @DimenRes
        public static final int fm_lesson_cover_size = 3052;
        @DimenRes
        public static final int fm_lesson_play_button_size = 3053;
        @DimenRes
        public static final int fm_level_card_cover_height = 3054;
        @DimenRes
        public static final int fm_level_card_height = 3055;
        @DimenRes
        public static final int fm_lyric_item_height = 3056;
        @DimenRes
        public static final int fm_lyric_text_size_highlight = 3057;
        @DimenRes
        public static final int fm_lyric_text_size_normal = 3058;
        @DimenRes
        public static final int fm_mini_player_cover_size = 3059;
        @DimenRes
        public static final int fm_mini_player_height = 3060;
        @DimenRes
        public static final int fm_mini_player_short_height = 3061;
        @DimenRes
        public static final int fm_player_button_size = 3062;
        @DimenRes
        public static final int fm_player_progress_height = 3063;
        @DimenRes
        public static final int fm_player_thumb_size = 3064;
        @DimenRes
        public static final int fm_playlist_item_height = 3065;
        @DimenRes
        public static final int fm_spacing_large = 3066;
        @DimenRes
        public static final int fm_spacing_medium = 3067;
        @DimenRes
        public static final int fm_spacing_normal = 3068;
        @DimenRes
        public static final int fm_spacing_small = 3069;
        @DimenRes
        public static final int fm_spacing_tiny = 3070;
        @DimenRes
        public static final int fm_spacing_xlarge = 3071;
        @DimenRes
        public static final int fm_tag_height = 3072;
        @DimenRes
        public static final int fm_tag_padding_horizontal = 3073;
        @DimenRes
        public static final int fm_text_size_body = 3074;
        @DimenRes
        public static final int fm_text_size_caption = 3075;
        @DimenRes
        public static final int fm_text_size_subtitle = 3076;
        @DimenRes
        public static final int fm_text_size_title = 3077;
        @DimenRes
        public static final int fm_vinyl_disc_size = 3078;
        @DimenRes
        public static final int formhigh_high = 3079;
        @DimenRes
        public static final int formhigh_nomal = 3080;
        @DimenRes
        public static final int formhigh_small = 3081;
        @DimenRes
        public static final int fullscreen_native_back_top = 3082;
        @DimenRes
        public static final int highlight_alpha_material_colored = 3083;
        @DimenRes
        public static final int highlight_alpha_material_dark = 3084;
        @DimenRes
        public static final int highlight_alpha_material_light = 3085;
        @DimenRes
        public static final int hint_alpha_material_dark = 3086;
        @DimenRes
        public static final int hint_alpha_material_light = 3087;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 3088;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 3089;
        @DimenRes
        public static final int home_image_countdown_text_size = 3090;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 3091;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 3092;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 3093;
        @DimenRes
        public static final int m3_alert_dialog_action_bottom_padding = 3094;
        @DimenRes
        public static final int m3_alert_dialog_action_top_padding = 3095;
        @DimenRes
        public static final int m3_alert_dialog_corner_size = 3096;
        @DimenRes
        public static final int m3_alert_dialog_elevation = 3097;
        @DimenRes
        public static final int m3_alert_dialog_icon_margin = 3098;
        @DimenRes
        public static final int m3_alert_dialog_icon_size = 3099;
        @DimenRes
        public static final int m3_alert_dialog_title_bottom_margin = 3100;
        @DimenRes
        public static final int m3_appbar_expanded_title_margin_bottom = 3101;
        @DimenRes
        public static final int m3_appbar_expanded_title_margin_horizontal = 3102;
        @DimenRes
        public static final int m3_appbar_scrim_height_trigger = 3103;
        @DimenRes
        public static final int m3_appbar_scrim_height_trigger_large = 3104;
        @DimenRes
        public static final int m3_appbar_scrim_height_trigger_medium = 3105;
        @DimenRes
        public static final int m3_appbar_size_compact = 3106;
        @DimenRes
        public static final int m3_appbar_size_large = 3107;
        @DimenRes
        public static final int m3_appbar_size_medium = 3108;
        @DimenRes
        public static final int m3_back_progress_bottom_container_max_scale_x_distance = 3109;
        @DimenRes
        public static final int m3_back_progress_bottom_container_max_scale_y_distance = 3110;
        @DimenRes
        public static final int m3_back_progress_main_container_max_translation_y = 3111;
        @DimenRes
        public static final int m3_back_progress_main_container_min_edge_gap = 3112;
        @DimenRes
        public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 3113;
        @DimenRes
        public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 3114;
        @DimenRes
        public static final int m3_back_progress_side_container_max_scale_y_distance = 3115;
        @DimenRes
        public static final int m3_badge_horizontal_offset = 3116;
        @DimenRes
        public static final int m3_badge_offset = 3117;
        @DimenRes
        public static final int m3_badge_radius = 3118;
        @DimenRes
        public static final int m3_badge_size = 3119;
        @DimenRes
        public static final int m3_badge_vertical_offset = 3120;
        @DimenRes
        public static final int m3_badge_with_text_horizontal_offset = 3121;
        @DimenRes
        public static final int m3_badge_with_text_offset = 3122;
        @DimenRes
        public static final int m3_badge_with_text_radius = 3123;
        @DimenRes
        public static final int m3_badge_with_text_size = 3124;
        @DimenRes
        public static final int m3_badge_with_text_vertical_offset = 3125;
        @DimenRes
        public static final int m3_badge_with_text_vertical_padding = 3126;
        @DimenRes
        public static final int m3_bottom_nav_item_active_indicator_height = 3127;
        @DimenRes
        public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 3128;
        @DimenRes
        public static final int m3_bottom_nav_item_active_indicator_width = 3129;
        @DimenRes
        public static final int m3_bottom_nav_item_padding_bottom = 3130;
        @DimenRes
        public static final int m3_bottom_nav_item_padding_top = 3131;
        @DimenRes
        public static final int m3_bottom_nav_min_height = 3132;
        @DimenRes
        public static final int m3_bottom_sheet_drag_handle_bottom_padding = 3133;
        @DimenRes
        public static final int m3_bottom_sheet_elevation = 3134;
        @DimenRes
        public static final int m3_bottom_sheet_modal_elevation = 3135;
        @DimenRes
        public static final int m3_bottomappbar_fab_cradle_margin = 3136;
        @DimenRes
        public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 3137;
        @DimenRes
        public static final int m3_bottomappbar_fab_cradle_vertical_offset = 3138;
        @DimenRes
        public static final int m3_bottomappbar_fab_end_margin = 3139;
        @DimenRes
        public static final int m3_bottomappbar_height = 3140;
        @DimenRes
        public static final int m3_bottomappbar_horizontal_padding = 3141;
        @DimenRes
        public static final int m3_btn_dialog_btn_min_width = 3142;
        @DimenRes
        public static final int m3_btn_dialog_btn_spacing = 3143;
        @DimenRes
        public static final int m3_btn_disabled_elevation = 3144;
        @DimenRes
        public static final int m3_btn_disabled_translation_z = 3145;
        @DimenRes
        public static final int m3_btn_elevated_btn_elevation = 3146;
        @DimenRes
        public static final int m3_btn_elevation = 3147;
        @DimenRes
        public static final int m3_btn_icon_btn_padding_left = 3148;
        @DimenRes
        public static final int m3_btn_icon_btn_padding_right = 3149;
        @DimenRes
        public static final int m3_btn_icon_only_default_padding = 3150;
        @DimenRes
        public static final int m3_btn_icon_only_default_size = 3151;
        @DimenRes
        public static final int m3_btn_icon_only_icon_padding = 3152;
        @DimenRes
        public static final int m3_btn_icon_only_min_width = 3153;
        @DimenRes
        public static final int m3_btn_inset = 3154;
        @DimenRes
        public static final int m3_btn_max_width = 3155;
        @DimenRes
        public static final int m3_btn_padding_bottom = 3156;
        @DimenRes
        public static final int m3_btn_padding_left = 3157;
        @DimenRes
        public static final int m3_btn_padding_right = 3158;
        @DimenRes
        public static final int m3_btn_padding_top = 3159;
        @DimenRes
        public static final int m3_btn_stroke_size = 3160;
        @DimenRes
        public static final int m3_btn_text_btn_icon_padding_left = 3161;
        @DimenRes
        public static final int m3_btn_text_btn_icon_padding_right = 3162;
        @DimenRes
        public static final int m3_btn_text_btn_padding_left = 3163;
        @DimenRes
        public static final int m3_btn_text_btn_padding_right = 3164;
        @DimenRes
        public static final int m3_btn_translation_z_base = 3165;
        @DimenRes
        public static final int m3_btn_translation_z_hovered = 3166;
        @DimenRes
        public static final int m3_card_disabled_z = 3167;
        @DimenRes
        public static final int m3_card_dragged_z = 3168;
        @DimenRes
        public static final int m3_card_elevated_disabled_z = 3169;
        @DimenRes
        public static final int m3_card_elevated_dragged_z = 3170;
        @DimenRes
        public static final int m3_card_elevated_elevation = 3171;
        @DimenRes
        public static final int m3_card_elevated_hovered_z = 3172;
        @DimenRes
        public static final int m3_card_elevation = 3173;
        @DimenRes
        public static final int m3_card_hovered_z = 3174;
        @DimenRes
        public static final int m3_card_stroke_width = 3175;
        @DimenRes
        public static final int m3_carousel_debug_keyline_width = 3176;
        @DimenRes
        public static final int m3_carousel_extra_small_item_size = 3177;
        @DimenRes
        public static final int m3_carousel_gone_size = 3178;
        @DimenRes
        public static final int m3_carousel_small_item_default_corner_size = 3179;
        @DimenRes
        public static final int m3_carousel_small_item_size_max = 3180;
        @DimenRes
        public static final int m3_carousel_small_item_size_min = 3181;
        @DimenRes
        public static final int m3_chip_checked_hovered_translation_z = 3182;
        @DimenRes
        public static final int m3_chip_corner_size = 3183;
        @DimenRes
        public static final int m3_chip_disabled_translation_z = 3184;
        @DimenRes
        public static final int m3_chip_dragged_translation_z = 3185;
        @DimenRes
        public static final int m3_chip_elevated_elevation = 3186;
        @DimenRes
        public static final int m3_chip_hovered_translation_z = 3187;
        @DimenRes
        public static final int m3_chip_icon_size = 3188;
        @DimenRes
        public static final int m3_comp_assist_chip_container_height = 3189;
        @DimenRes
        public static final int m3_comp_assist_chip_elevated_container_elevation = 3190;
        @DimenRes
        public static final int m3_comp_assist_chip_flat_container_elevation = 3191;
        @DimenRes
        public static final int m3_comp_assist_chip_flat_outline_width = 3192;
        @DimenRes
        public static final int m3_comp_assist_chip_with_icon_icon_size = 3193;
        @DimenRes
        public static final int m3_comp_badge_large_size = 3194;
        @DimenRes
        public static final int m3_comp_badge_size = 3195;
        @DimenRes
        public static final int m3_comp_bottom_app_bar_container_elevation = 3196;
        @DimenRes
        public static final int m3_comp_bottom_app_bar_container_height = 3197;
        @DimenRes
        public static final int m3_comp_checkbox_selected_disabled_container_opacity = 3198;
        @DimenRes
        public static final int m3_comp_circular_progress_indicator_active_indicator_width = 3199;
        @DimenRes
        public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 3200;
        @DimenRes
        public static final int m3_comp_date_picker_modal_header_container_height = 3201;
        @DimenRes
        public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 3202;
        @DimenRes
        public static final int m3_comp_divider_thickness = 3203;
        @DimenRes
        public static final int m3_comp_elevated_button_container_elevation = 3204;
        @DimenRes
        public static final int m3_comp_elevated_button_disabled_container_elevation = 3205;
        @DimenRes
        public static final int m3_comp_elevated_card_container_elevation = 3206;
        @DimenRes
        public static final int m3_comp_elevated_card_icon_size = 3207;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_container_elevation = 3208;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_container_height = 3209;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_focus_container_elevation = 3210;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 3211;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_hover_container_elevation = 3212;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 3213;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_icon_size = 3214;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 3215;
        @DimenRes
        public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 3216;
        @DimenRes
        public static final int m3_comp_fab_primary_container_elevation = 3217;
        @DimenRes
        public static final int m3_comp_fab_primary_container_height = 3218;
        @DimenRes
        public static final int m3_comp_fab_primary_focus_state_layer_opacity = 3219;
        @DimenRes
        public static final int m3_comp_fab_primary_hover_container_elevation = 3220;
        /**
         * Last entry of the run, 3221. The first is design_appbar_elevation at 2909. Any check
         * that a given id belongs to this class's range would use these two bounds, inclusive at
         * both ends.
         */
        @DimenRes
        public static final int m3_comp_fab_primary_hover_state_layer_opacity = 3221;
    }
}
