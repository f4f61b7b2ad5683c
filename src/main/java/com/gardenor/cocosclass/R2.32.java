package com.gardenor.cocosclass;

import androidx.annotation.DimenRes;

// This file shows part of the R2 class: the nested dimen resource constants, which hold
// dimension resource IDs from abc_action_bar_subtitle_bottom_margin_material through
// m3_alert_dialog_corner_size. The rest of the class is in other files.
public final class R2 {

    /**
     * Each entry maps one dimension resource name to an int. The values run from 2802 to 3124 with
     * no gaps, so the block holds 3124 - 2802 + 1 = 323 entries. Names are in plain character
     * order, and each value is one above the value before it. A name inserted in the middle can
     * only keep that run if every later value moves up by one.
     */
    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2802;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2803;

        @DimenRes
        public static final int abc_action_button_min_height_material = 2804;

        @DimenRes
        public static final int abc_action_button_min_width_material = 2805;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2806;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2807;

        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2808;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2809;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 2810;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2811;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 2812;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2813;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 2814;

        @DimenRes
        public static final int abc_control_corner_material = 2815;

        @DimenRes
        public static final int abc_control_inset_material = 2816;

        @DimenRes
        public static final int abc_control_padding_material = 2817;

        @DimenRes
        public static final int abc_dialog_corner_radius_material = 2818;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2819;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2820;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2821;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2822;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2823;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2824;

        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2825;

        @DimenRes
        public static final int abc_dialog_min_width_major = 2826;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 2827;

        @DimenRes
        public static final int abc_dialog_padding_material = 2828;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 2829;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 2830;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2831;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2832;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2833;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2834;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2835;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2836;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2837;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2838;

        @DimenRes
        public static final int abc_floating_window_z = 2839;

        @DimenRes
        public static final int abc_list_item_height_large_material = 2840;

        @DimenRes
        public static final int abc_list_item_height_material = 2841;

        @DimenRes
        public static final int abc_list_item_height_small_material = 2842;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2843;

        @DimenRes
        public static final int abc_panel_menu_list_width = 2844;

        @DimenRes
        public static final int abc_progress_bar_height_material = 2845;

        @DimenRes
        public static final int abc_search_view_preferred_height = 2846;

        @DimenRes
        public static final int abc_search_view_preferred_width = 2847;

        @DimenRes
        public static final int abc_search_view_text_min_width = 2848;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2849;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2850;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2851;

        @DimenRes
        public static final int abc_star_big = 2852;

        @DimenRes
        public static final int abc_star_medium = 2853;

        @DimenRes
        public static final int abc_star_small = 2854;

        @DimenRes
        public static final int abc_switch_padding = 2855;

        @DimenRes
        public static final int abc_text_size_body_1_material = 2856;

        @DimenRes
        public static final int abc_text_size_body_2_material = 2857;

        @DimenRes
        public static final int abc_text_size_button_material = 2858;

        @DimenRes
        public static final int abc_text_size_caption_material = 2859;

        @DimenRes
        public static final int abc_text_size_display_1_material = 2860;

        @DimenRes
        public static final int abc_text_size_display_2_material = 2861;

        @DimenRes
        public static final int abc_text_size_display_3_material = 2862;

        @DimenRes
        public static final int abc_text_size_display_4_material = 2863;

        @DimenRes
        public static final int abc_text_size_headline_material = 2864;

        @DimenRes
        public static final int abc_text_size_large_material = 2865;

        @DimenRes
        public static final int abc_text_size_medium_material = 2866;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 2867;

        @DimenRes
        public static final int abc_text_size_menu_material = 2868;

        @DimenRes
        public static final int abc_text_size_small_material = 2869;

        @DimenRes
        public static final int abc_text_size_subhead_material = 2870;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2871;

        @DimenRes
        public static final int abc_text_size_title_material = 2872;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2873;

        /**
         * action_bar_size = 2874 follows the last abc_ entry at 2873 because "abc_" sorts before
         * "action_", since 'b' comes before 'c'.
         */
        @DimenRes
        public static final int action_bar_size = 2874;

        @DimenRes
        public static final int activity_cocos_download_ll_progress_layout_height = 2875;

        @DimenRes
        public static final int activity_cocos_download_ll_progress_layout_width = 2876;

        @DimenRes
        public static final int activity_cocos_download_mIvTitle_layout_height = 2877;

        @DimenRes
        public static final int activity_cocos_download_mIvTitle_layout_marginTop = 2878;

        @DimenRes
        public static final int activity_cocos_download_mIvTitle_layout_width = 2879;

        @DimenRes
        public static final int activity_cocos_download_mLottieView_layout_height = 2880;

        @DimenRes
        public static final int activity_cocos_download_mLottieView_layout_width = 2881;

        @DimenRes
        public static final int activity_cocos_download_progress_bar_layout_height = 2882;

        /**
         * Each _ar entry sits one above its plain counterpart: height 2882 and 2883, paddingEnd
         * 2884 and 2885, paddingStart 2886 and 2887. They are distinct IDs, and the choice between
         * the two in a pair rests with the code that reads them.
         */
        @DimenRes
        public static final int activity_cocos_download_progress_bar_layout_height_ar = 2883;

        @DimenRes
        public static final int activity_cocos_download_progress_bar_paddingEnd = 2884;

        @DimenRes
        public static final int activity_cocos_download_progress_bar_paddingEnd_ar = 2885;

        @DimenRes
        public static final int activity_cocos_download_progress_bar_paddingStart = 2886;

        @DimenRes
        public static final int activity_cocos_download_progress_bar_paddingStart_ar = 2887;

        @DimenRes
        public static final int activity_cocos_download_progress_text_textSize = 2888;

        @DimenRes
        public static final int activity_horizontal_margin = 2889;

        @DimenRes
        public static final int activity_margin_big = 2890;

        @DimenRes
        public static final int activity_margin_middle = 2891;

        @DimenRes
        public static final int activity_margin_small = 2892;

        @DimenRes
        public static final int activity_vertical_margin = 2893;

        @DimenRes
        public static final int appcompat_dialog_background_inset = 2894;

        @DimenRes
        public static final int appoint_history_tab_txt_width = 2895;

        @DimenRes
        public static final int appoint_history_tab_width = 2896;

        @DimenRes
        public static final int bg_cocos_preview_countdown_layout_height = 2897;

        @DimenRes
        public static final int bg_cocos_preview_countdown_layout_width = 2898;

        @DimenRes
        public static final int bg_cocos_preview_countdown_num_layout_height = 2899;

        @DimenRes
        public static final int bg_cocos_preview_countdown_num_layout_width = 2900;

        @DimenRes
        public static final int browser_actions_context_menu_max_width = 2901;

        @DimenRes
        public static final int browser_actions_context_menu_min_padding = 2902;

        @DimenRes
        public static final int cardview_compat_inset_shadow = 2903;

        @DimenRes
        public static final int cardview_default_elevation = 2904;

        @DimenRes
        public static final int cardview_default_radius = 2905;

        @DimenRes
        public static final int clock_face_margin_start = 2906;

        @DimenRes
        public static final int cocos_mTvCountdownDesc_textSize = 2907;

        @DimenRes
        public static final int cocos_preview_back = 2908;

        @DimenRes
        public static final int cocos_preview_back_layout_marginStart = 2909;

        @DimenRes
        public static final int cocos_preview_back_layout_marginTop = 2910;

        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius = 2911;

        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 2912;

        @DimenRes
        public static final int com_facebook_button_corner_radius = 2913;

        @DimenRes
        public static final int com_facebook_button_login_corner_radius = 2914;

        @DimenRes
        public static final int com_facebook_likeboxcountview_border_radius = 2915;

        @DimenRes
        public static final int com_facebook_likeboxcountview_border_width = 2916;

        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_height = 2917;

        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_width = 2918;

        @DimenRes
        public static final int com_facebook_likeboxcountview_text_padding = 2919;

        @DimenRes
        public static final int com_facebook_likeboxcountview_text_size = 2920;

        @DimenRes
        public static final int com_facebook_likeview_edge_padding = 2921;

        @DimenRes
        public static final int com_facebook_likeview_internal_padding = 2922;

        @DimenRes
        public static final int com_facebook_likeview_text_size = 2923;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_large = 2924;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_normal = 2925;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_small = 2926;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2927;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 2928;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2929;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 2930;

        @DimenRes
        public static final int compat_control_corner_material = 2931;

        @DimenRes
        public static final int compat_notification_large_icon_max_height = 2932;

        @DimenRes
        public static final int compat_notification_large_icon_max_width = 2933;

        @DimenRes
        public static final int def_drawer_elevation = 2934;

        @DimenRes
        public static final int def_height = 2935;

        @DimenRes
        public static final int default_dimension = 2936;

        @DimenRes
        public static final int design_appbar_elevation = 2937;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2938;

        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 2939;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2940;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 2941;

        @DimenRes
        public static final int design_bottom_navigation_height = 2942;

        @DimenRes
        public static final int design_bottom_navigation_icon_size = 2943;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2944;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2945;

        @DimenRes
        public static final int design_bottom_navigation_label_padding = 2946;

        @DimenRes
        public static final int design_bottom_navigation_margin = 2947;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2948;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 2949;

        @DimenRes
        public static final int design_bottom_sheet_elevation = 2950;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2951;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2952;

        @DimenRes
        public static final int design_fab_border_width = 2953;

        @DimenRes
        public static final int design_fab_elevation = 2954;

        @DimenRes
        public static final int design_fab_image_size = 2955;

        @DimenRes
        public static final int design_fab_size_mini = 2956;

        @DimenRes
        public static final int design_fab_size_normal = 2957;

        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 2958;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 2959;

        @DimenRes
        public static final int design_navigation_elevation = 2960;

        @DimenRes
        public static final int design_navigation_icon_padding = 2961;

        @DimenRes
        public static final int design_navigation_icon_size = 2962;

        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 2963;

        @DimenRes
        public static final int design_navigation_item_icon_padding = 2964;

        @DimenRes
        public static final int design_navigation_item_vertical_padding = 2965;

        @DimenRes
        public static final int design_navigation_max_width = 2966;

        @DimenRes
        public static final int design_navigation_padding_bottom = 2967;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2968;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2969;

        @DimenRes
        public static final int design_snackbar_action_text_color_alpha = 2970;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2971;

        @DimenRes
        public static final int design_snackbar_elevation = 2972;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2973;

        @DimenRes
        public static final int design_snackbar_max_width = 2974;

        @DimenRes
        public static final int design_snackbar_min_width = 2975;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2976;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 2977;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2978;

        @DimenRes
        public static final int design_snackbar_text_size = 2979;

        @DimenRes
        public static final int design_tab_max_width = 2980;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 2981;

        @DimenRes
        public static final int design_tab_text_size = 2982;

        @DimenRes
        public static final int design_tab_text_size_2line = 2983;

        @DimenRes
        public static final int design_textinput_caption_translate_y = 2984;

        /**
         * This name matches the end of abc_dialog_fixed_height_major, but the two have different
         * values, 2985 and 2819. Each name has its own ID, and nothing here links the pair, so
         * using one in place of the other still compiles.
         */
        @DimenRes
        public static final int dialog_fixed_height_major = 2985;

        @DimenRes
        public static final int dialog_fixed_height_minor = 2986;

        @DimenRes
        public static final int dialog_fixed_width_major = 2987;

        @DimenRes
        public static final int dialog_fixed_width_minor = 2988;

        @DimenRes
        public static final int dialogself_default_center_margin = 2989;

        /**
         * disabled_alpha_material_dark = 2990 and abc_disabled_alpha_material_dark = 2831 are
         * likewise separate entries. The same holds for the light pair, 2991 and 2832.
         */
        @DimenRes
        public static final int disabled_alpha_material_dark = 2990;

        @DimenRes
        public static final int disabled_alpha_material_light = 2991;

        /**
         * The number in a dp_ name is not its value. The order also follows characters, not size:
         * dp_12 = 2994, dp_128 = 2995, dp_13 = 2996, and dp_2 = 3006 comes after dp_18 = 3005.
         * Sorting these by value gives the name order, never the order of the numbers in the
         * names.
         */
        @DimenRes
        public static final int dp_1 = 2992;

        @DimenRes
        public static final int dp_10 = 2993;

        @DimenRes
        public static final int dp_12 = 2994;

        @DimenRes
        public static final int dp_128 = 2995;

        @DimenRes
        public static final int dp_13 = 2996;

        @DimenRes
        public static final int dp_130 = 2997;

        @DimenRes
        public static final int dp_136 = 2998;

        @DimenRes
        public static final int dp_14 = 2999;

        @DimenRes
        public static final int dp_15 = 3000;

        @DimenRes
        public static final int dp_150 = 3001;

        @DimenRes
        public static final int dp_158 = 3002;

        @DimenRes
        public static final int dp_16 = 3003;

        @DimenRes
        public static final int dp_17 = 3004;

        @DimenRes
        public static final int dp_18 = 3005;

        @DimenRes
        public static final int dp_2 = 3006;

        @DimenRes
        public static final int dp_20 = 3007;

        @DimenRes
        public static final int dp_22 = 3008;

        @DimenRes
        public static final int dp_24 = 3009;

        @DimenRes
        public static final int dp_26 = 3010;

        @DimenRes
        public static final int dp_28 = 3011;

        @DimenRes
        public static final int dp_3 = 3012;

        @DimenRes
        public static final int dp_30 = 3013;

        @DimenRes
        public static final int dp_32 = 3014;

        @DimenRes
        public static final int dp_36 = 3015;

        @DimenRes
        public static final int dp_39 = 3016;

        @DimenRes
        public static final int dp_4 = 3017;

        @DimenRes
        public static final int dp_40 = 3018;

        @DimenRes
        public static final int dp_41 = 3019;

        @DimenRes
        public static final int dp_44 = 3020;

        @DimenRes
        public static final int dp_5 = 3021;

        @DimenRes
        public static final int dp_52 = 3022;

        @DimenRes
        public static final int dp_53 = 3023;

        @DimenRes
        public static final int dp_6 = 3024;

        @DimenRes
        public static final int dp_63 = 3025;

        @DimenRes
        public static final int dp_7 = 3026;

        @DimenRes
        public static final int dp_70 = 3027;

        @DimenRes
        public static final int dp_72 = 3028;

        @DimenRes
        public static final int dp_8 = 3029;

        @DimenRes
        public static final int dp_9 = 3030;

        @DimenRes
        public static final int emui_master_body_2 = 3031;

        @DimenRes
        public static final int emui_master_subtitle = 3032;

        @DimenRes
        public static final int evaluate_succ_margin_top = 3033;

        @DimenRes
        public static final int exo_error_message_height = 3034;

        @DimenRes
        public static final int exo_error_message_margin_bottom = 3035;

        @DimenRes
        public static final int exo_error_message_text_padding_horizontal = 3036;

        @DimenRes
        public static final int exo_error_message_text_padding_vertical = 3037;

        @DimenRes
        public static final int exo_error_message_text_size = 3038;

        @DimenRes
        public static final int exo_icon_horizontal_margin = 3039;

        @DimenRes
        public static final int exo_icon_padding = 3040;

        @DimenRes
        public static final int exo_icon_padding_bottom = 3041;

        @DimenRes
        public static final int exo_icon_size = 3042;

        @DimenRes
        public static final int exo_icon_text_size = 3043;

        @DimenRes
        public static final int exo_media_button_height = 3044;

        @DimenRes
        public static final int exo_media_button_width = 3045;

        @DimenRes
        public static final int exo_setting_width = 3046;

        @DimenRes
        public static final int exo_settings_height = 3047;

        @DimenRes
        public static final int exo_settings_icon_size = 3048;

        @DimenRes
        public static final int exo_settings_main_text_size = 3049;

        @DimenRes
        public static final int exo_settings_offset = 3050;

        @DimenRes
        public static final int exo_settings_sub_text_size = 3051;

        @DimenRes
        public static final int exo_settings_text_height = 3052;

        @DimenRes
        public static final int exo_small_icon_height = 3053;

        @DimenRes
        public static final int exo_small_icon_horizontal_margin = 3054;

        @DimenRes
        public static final int exo_small_icon_padding_horizontal = 3055;

        @DimenRes
        public static final int exo_small_icon_padding_vertical = 3056;

        @DimenRes
        public static final int exo_small_icon_width = 3057;

        @DimenRes
        public static final int exo_styled_bottom_bar_height = 3058;

        @DimenRes
        public static final int exo_styled_bottom_bar_margin_top = 3059;

        @DimenRes
        public static final int exo_styled_bottom_bar_time_padding = 3060;

        @DimenRes
        public static final int exo_styled_controls_padding = 3061;

        @DimenRes
        public static final int exo_styled_minimal_controls_margin_bottom = 3062;

        @DimenRes
        public static final int exo_styled_progress_bar_height = 3063;

        @DimenRes
        public static final int exo_styled_progress_dragged_thumb_size = 3064;

        @DimenRes
        public static final int exo_styled_progress_enabled_thumb_size = 3065;

        @DimenRes
        public static final int exo_styled_progress_layout_height = 3066;

        @DimenRes
        public static final int exo_styled_progress_margin_bottom = 3067;

        @DimenRes
        public static final int exo_styled_progress_touch_target_height = 3068;

        @DimenRes
        public static final int fastscroll_default_thickness = 3069;

        @DimenRes
        public static final int fastscroll_margin = 3070;

        @DimenRes
        public static final int fastscroll_minimum_range = 3071;

        @DimenRes
        public static final int fm_bottom_sheet_peek_height = 3072;

        @DimenRes
        public static final int fm_corner_radius_large = 3073;

        @DimenRes
        public static final int fm_corner_radius_medium = 3074;

        @DimenRes
        public static final int fm_corner_radius_round = 3075;

        @DimenRes
        public static final int fm_corner_radius_small = 3076;

        @DimenRes
        public static final int fm_elevation_card = 3077;

        @DimenRes
        public static final int fm_elevation_fab = 3078;

        @DimenRes
        public static final int fm_lesson_card_height = 3079;

        @DimenRes
        public static final int fm_lesson_cover_size = 3080;

        @DimenRes
        public static final int fm_lesson_play_button_size = 3081;

        @DimenRes
        public static final int fm_level_card_cover_height = 3082;

        @DimenRes
        public static final int fm_level_card_height = 3083;

        @DimenRes
        public static final int fm_lyric_item_height = 3084;

        @DimenRes
        public static final int fm_lyric_text_size_highlight = 3085;

        @DimenRes
        public static final int fm_lyric_text_size_normal = 3086;

        @DimenRes
        public static final int fm_mini_player_cover_size = 3087;

        @DimenRes
        public static final int fm_mini_player_height = 3088;

        @DimenRes
        public static final int fm_mini_player_short_height = 3089;

        @DimenRes
        public static final int fm_player_button_size = 3090;

        @DimenRes
        public static final int fm_player_progress_height = 3091;

        @DimenRes
        public static final int fm_player_thumb_size = 3092;

        @DimenRes
        public static final int fm_playlist_item_height = 3093;

        /**
         * The fm_spacing_ run is also in name order, not size order: large 3094, medium 3095,
         * normal 3096, small 3097, tiny 3098, xlarge 3099. A higher value here says nothing about
         * a larger size.
         */
        @DimenRes
        public static final int fm_spacing_large = 3094;

        @DimenRes
        public static final int fm_spacing_medium = 3095;

        @DimenRes
        public static final int fm_spacing_normal = 3096;

        @DimenRes
        public static final int fm_spacing_small = 3097;

        @DimenRes
        public static final int fm_spacing_tiny = 3098;

        @DimenRes
        public static final int fm_spacing_xlarge = 3099;

        @DimenRes
        public static final int fm_tag_height = 3100;

        @DimenRes
        public static final int fm_tag_padding_horizontal = 3101;

        @DimenRes
        public static final int fm_text_size_body = 3102;

        @DimenRes
        public static final int fm_text_size_caption = 3103;

        @DimenRes
        public static final int fm_text_size_subtitle = 3104;

        @DimenRes
        public static final int fm_text_size_title = 3105;

        @DimenRes
        public static final int fm_vinyl_disc_size = 3106;

        @DimenRes
        public static final int formhigh_high = 3107;

        @DimenRes
        public static final int formhigh_nomal = 3108;

        @DimenRes
        public static final int formhigh_small = 3109;

        @DimenRes
        public static final int fullscreen_native_back_top = 3110;

        @DimenRes
        public static final int highlight_alpha_material_colored = 3111;

        @DimenRes
        public static final int highlight_alpha_material_dark = 3112;

        @DimenRes
        public static final int highlight_alpha_material_light = 3113;

        @DimenRes
        public static final int hint_alpha_material_dark = 3114;

        @DimenRes
        public static final int hint_alpha_material_light = 3115;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 3116;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 3117;

        @DimenRes
        public static final int home_image_countdown_text_size = 3118;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 3119;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 3120;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 3121;

        @DimenRes
        public static final int m3_alert_dialog_action_bottom_padding = 3122;

        @DimenRes
        public static final int m3_alert_dialog_action_top_padding = 3123;

        /**
         * 3124 is the highest value in this block, and 2802 is the lowest. Any number in that
         * range matches exactly one name here.
         */
        @DimenRes
        public static final int m3_alert_dialog_corner_size = 3124;
    }

}
