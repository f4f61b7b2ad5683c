package com.gardenor.community;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. That lets the fields appear in annotation arguments and switch case labels, where a
 * non-constant int field would not compile. Java copies such constants into every class that reads
 * them. If a value here changes, all referencing classes must be recompiled, or they keep the old
 * number.
 */
public final class R2 {

    /**
     * Attribute identifiers are numbered consecutively from 65 (ScaleMultiple) to 98
     * (actionModeWebSearchDrawable), which makes 34 entries. Entries follow alphabetical order
     * with uppercase names before lowercase ones, and each value is one more than the one above
     * it. Inserting a name in the middle means renumbering every later entry to keep that order.
     */
    public static final class attr {
        /**
         * The AttrRes annotation on each field lets lint warn when one of these ints is passed
         * where a different resource type is expected. It has no effect at run time.
         */
        @AttrRes
        public static final int ScaleMultiple = 65;
        @AttrRes
        public static final int SharedValue = 66;
        @AttrRes
        public static final int SharedValueId = 67;
        @AttrRes
        public static final int actionBarDivider = 68;
        @AttrRes
        public static final int actionBarItemBackground = 69;
        @AttrRes
        public static final int actionBarPopupTheme = 70;
        @AttrRes
        public static final int actionBarSize = 71;
        @AttrRes
        public static final int actionBarSplitStyle = 72;
        @AttrRes
        public static final int actionBarStyle = 73;
        @AttrRes
        public static final int actionBarTabBarStyle = 74;
        @AttrRes
        public static final int actionBarTabStyle = 75;
        @AttrRes
        public static final int actionBarTabTextStyle = 76;
        @AttrRes
        public static final int actionBarTheme = 77;
        @AttrRes
        public static final int actionBarWidgetTheme = 78;
        @AttrRes
        public static final int actionButtonStyle = 79;
        @AttrRes
        public static final int actionDropDownStyle = 80;
        @AttrRes
        public static final int actionLayout = 81;
        @AttrRes
        public static final int actionMenuTextAppearance = 82;
        @AttrRes
        public static final int actionMenuTextColor = 83;
        @AttrRes
        public static final int actionModeBackground = 84;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 85;
        @AttrRes
        public static final int actionModeCloseContentDescription = 86;
        @AttrRes
        public static final int actionModeCloseDrawable = 87;
        @AttrRes
        public static final int actionModeCopyDrawable = 88;
        @AttrRes
        public static final int actionModeCutDrawable = 89;
        @AttrRes
        public static final int actionModeFindDrawable = 90;
        @AttrRes
        public static final int actionModePasteDrawable = 91;
        @AttrRes
        public static final int actionModePopupWindowStyle = 92;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 93;
        @AttrRes
        public static final int actionModeShareDrawable = 94;
        @AttrRes
        public static final int actionModeSplitBackground = 95;
        @AttrRes
        public static final int actionModeStyle = 96;
        @AttrRes
        public static final int actionModeTheme = 97;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 98;
    }

    /**
     * Boolean resource identifiers run consecutively from 1643 to 1655, which makes 13 entries.
     * The same one-step, alphabetical numbering applies here as in attr.
     */
    public static final class bool {
        /**
         * BoolRes marks these ints for lint checks only. The field holds an identifier, not the
         * boolean value itself, so reading it never yields true or false.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1643;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 1644;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 1645;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1646;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1647;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1648;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1649;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1650;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1651;
        @BoolRes
        public static final int rc_extension_history = 1652;
        @BoolRes
        public static final int rc_q_storage_mode_enable = 1653;
        @BoolRes
        public static final int rc_secure_shared_preferences = 1654;
        @BoolRes
        public static final int rc_typing_status = 1655;
    }

    /**
     * Color resource identifiers run consecutively from 2514 (material_dynamic_neutral_variant10)
     * to 2781 (yellow_fff000), which makes 268 entries.
     */
    public static final class color {
        /**
         * ColorRes marks an identifier, not a packed color value. Passing one of these ints
         * straight to an API that expects an ARGB color compiles, but the number is read as a
         * color rather than resolved, which is exactly the mix-up lint flags through this
         * annotation.
         */
        @ColorRes
        public static final int material_dynamic_neutral_variant10 = 2514;
        @ColorRes
        public static final int material_dynamic_neutral_variant100 = 2515;
        @ColorRes
        public static final int material_dynamic_neutral_variant20 = 2516;
        @ColorRes
        public static final int material_dynamic_neutral_variant30 = 2517;
        @ColorRes
        public static final int material_dynamic_neutral_variant40 = 2518;
        @ColorRes
        public static final int material_dynamic_neutral_variant50 = 2519;
        @ColorRes
        public static final int material_dynamic_neutral_variant60 = 2520;
        @ColorRes
        public static final int material_dynamic_neutral_variant70 = 2521;
        @ColorRes
        public static final int material_dynamic_neutral_variant80 = 2522;
        @ColorRes
        public static final int material_dynamic_neutral_variant90 = 2523;
        @ColorRes
        public static final int material_dynamic_neutral_variant95 = 2524;
        @ColorRes
        public static final int material_dynamic_neutral_variant99 = 2525;
        /**
         * The primary, secondary and tertiary series include a 0 entry, while the neutral_variant
         * series above starts at 10. A loop that builds names for every group from the same list
         * of suffixes would find no neutral_variant0 field here.
         */
        @ColorRes
        public static final int material_dynamic_primary0 = 2526;
        @ColorRes
        public static final int material_dynamic_primary10 = 2527;
        @ColorRes
        public static final int material_dynamic_primary100 = 2528;
        @ColorRes
        public static final int material_dynamic_primary20 = 2529;
        @ColorRes
        public static final int material_dynamic_primary30 = 2530;
        @ColorRes
        public static final int material_dynamic_primary40 = 2531;
        @ColorRes
        public static final int material_dynamic_primary50 = 2532;
        @ColorRes
        public static final int material_dynamic_primary60 = 2533;
        @ColorRes
        public static final int material_dynamic_primary70 = 2534;
        @ColorRes
        public static final int material_dynamic_primary80 = 2535;
        @ColorRes
        public static final int material_dynamic_primary90 = 2536;
        @ColorRes
        public static final int material_dynamic_primary95 = 2537;
        @ColorRes
        public static final int material_dynamic_primary99 = 2538;
        @ColorRes
        public static final int material_dynamic_secondary0 = 2539;
        @ColorRes
        public static final int material_dynamic_secondary10 = 2540;
        @ColorRes
        public static final int material_dynamic_secondary100 = 2541;
        @ColorRes
        public static final int material_dynamic_secondary20 = 2542;
        @ColorRes
        public static final int material_dynamic_secondary30 = 2543;
        @ColorRes
        public static final int material_dynamic_secondary40 = 2544;
        @ColorRes
        public static final int material_dynamic_secondary50 = 2545;
        @ColorRes
        public static final int material_dynamic_secondary60 = 2546;
        @ColorRes
        public static final int material_dynamic_secondary70 = 2547;
        @ColorRes
        public static final int material_dynamic_secondary80 = 2548;
        @ColorRes
        public static final int material_dynamic_secondary90 = 2549;
        @ColorRes
        public static final int material_dynamic_secondary95 = 2550;
        @ColorRes
        public static final int material_dynamic_secondary99 = 2551;
        @ColorRes
        public static final int material_dynamic_tertiary0 = 2552;
        @ColorRes
        public static final int material_dynamic_tertiary10 = 2553;
        @ColorRes
        public static final int material_dynamic_tertiary100 = 2554;
        @ColorRes
        public static final int material_dynamic_tertiary20 = 2555;
        @ColorRes
        public static final int material_dynamic_tertiary30 = 2556;
        @ColorRes
        public static final int material_dynamic_tertiary40 = 2557;
        @ColorRes
        public static final int material_dynamic_tertiary50 = 2558;
        @ColorRes
        public static final int material_dynamic_tertiary60 = 2559;
        @ColorRes
        public static final int material_dynamic_tertiary70 = 2560;
        @ColorRes
        public static final int material_dynamic_tertiary80 = 2561;
        @ColorRes
        public static final int material_dynamic_tertiary90 = 2562;
        @ColorRes
        public static final int material_dynamic_tertiary95 = 2563;
        @ColorRes
        public static final int material_dynamic_tertiary99 = 2564;
        /**
         * The grey entries are also in string order, not by shade: 100, 300, 50, 600, 800, 850,
         * 900. For example, material_grey_50 (2567) comes after material_grey_300 (2566).
         */
        @ColorRes
        public static final int material_grey_100 = 2565;
        @ColorRes
        public static final int material_grey_300 = 2566;
        @ColorRes
        public static final int material_grey_50 = 2567;
        @ColorRes
        public static final int material_grey_600 = 2568;
        @ColorRes
        public static final int material_grey_800 = 2569;
        @ColorRes
        public static final int material_grey_850 = 2570;
        @ColorRes
        public static final int material_grey_900 = 2571;
        @ColorRes
        public static final int material_harmonized_color_error = 2572;
        @ColorRes
        public static final int material_harmonized_color_error_container = 2573;
        @ColorRes
        public static final int material_harmonized_color_on_error = 2574;
        @ColorRes
        public static final int material_harmonized_color_on_error_container = 2575;
        @ColorRes
        public static final int material_on_background_disabled = 2576;
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 2577;
        @ColorRes
        public static final int material_on_background_emphasis_medium = 2578;
        @ColorRes
        public static final int material_on_primary_disabled = 2579;
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 2580;
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 2581;
        @ColorRes
        public static final int material_on_surface_disabled = 2582;
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 2583;
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 2584;
        @ColorRes
        public static final int material_on_surface_stroke = 2585;
        /**
         * This name contains a double underscore and is used exactly as written. Writing it with a
         * single underscore refers to a field that does not exist here and fails to compile.
         */
        @ColorRes
        public static final int material_personalized__highlighted_text = 2586;
        @ColorRes
        public static final int material_personalized__highlighted_text_inverse = 2587;
        @ColorRes
        public static final int material_personalized_color_background = 2588;
        @ColorRes
        public static final int material_personalized_color_control_activated = 2589;
        @ColorRes
        public static final int material_personalized_color_control_highlight = 2590;
        @ColorRes
        public static final int material_personalized_color_control_normal = 2591;
        @ColorRes
        public static final int material_personalized_color_error = 2592;
        @ColorRes
        public static final int material_personalized_color_error_container = 2593;
        @ColorRes
        public static final int material_personalized_color_on_background = 2594;
        @ColorRes
        public static final int material_personalized_color_on_error = 2595;
        @ColorRes
        public static final int material_personalized_color_on_error_container = 2596;
        @ColorRes
        public static final int material_personalized_color_on_primary = 2597;
        @ColorRes
        public static final int material_personalized_color_on_primary_container = 2598;
        @ColorRes
        public static final int material_personalized_color_on_secondary = 2599;
        @ColorRes
        public static final int material_personalized_color_on_secondary_container = 2600;
        @ColorRes
        public static final int material_personalized_color_on_surface = 2601;
        @ColorRes
        public static final int material_personalized_color_on_surface_inverse = 2602;
        @ColorRes
        public static final int material_personalized_color_on_surface_variant = 2603;
        @ColorRes
        public static final int material_personalized_color_on_tertiary = 2604;
        @ColorRes
        public static final int material_personalized_color_on_tertiary_container = 2605;
        @ColorRes
        public static final int material_personalized_color_outline = 2606;
        @ColorRes
        public static final int material_personalized_color_outline_variant = 2607;
        @ColorRes
        public static final int material_personalized_color_primary = 2608;
        @ColorRes
        public static final int material_personalized_color_primary_container = 2609;
        @ColorRes
        public static final int material_personalized_color_primary_inverse = 2610;
        @ColorRes
        public static final int material_personalized_color_primary_text = 2611;
        @ColorRes
        public static final int material_personalized_color_primary_text_inverse = 2612;
        @ColorRes
        public static final int material_personalized_color_secondary = 2613;
        @ColorRes
        public static final int material_personalized_color_secondary_container = 2614;
        @ColorRes
        public static final int material_personalized_color_secondary_text = 2615;
        @ColorRes
        public static final int material_personalized_color_secondary_text_inverse = 2616;
        @ColorRes
        public static final int material_personalized_color_surface = 2617;
        @ColorRes
        public static final int material_personalized_color_surface_bright = 2618;
        @ColorRes
        public static final int material_personalized_color_surface_container = 2619;
        @ColorRes
        public static final int material_personalized_color_surface_container_high = 2620;
        @ColorRes
        public static final int material_personalized_color_surface_container_highest = 2621;
        @ColorRes
        public static final int material_personalized_color_surface_container_low = 2622;
        @ColorRes
        public static final int material_personalized_color_surface_container_lowest = 2623;
        @ColorRes
        public static final int material_personalized_color_surface_dim = 2624;
        @ColorRes
        public static final int material_personalized_color_surface_inverse = 2625;
        @ColorRes
        public static final int material_personalized_color_surface_outline = 2626;
        @ColorRes
        public static final int material_personalized_color_surface_variant = 2627;
        @ColorRes
        public static final int material_personalized_color_tertiary = 2628;
        @ColorRes
        public static final int material_personalized_color_tertiary_container = 2629;
        @ColorRes
        public static final int material_personalized_color_text_hint_foreground_inverse = 2630;
        @ColorRes
        public static final int material_personalized_color_text_primary_inverse = 2631;
        /**
         * Several names here differ only by a suffix, such as _inverse, _disabled, _disable_only
         * or _variant. Each is a separate constant with its own value, and picking the
         * neighbouring one still compiles without any warning.
         */
        @ColorRes
        public static final int material_personalized_color_text_primary_inverse_disable_only = 2632;
        @ColorRes
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2633;
        @ColorRes
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2634;
        @ColorRes
        public static final int material_personalized_hint_foreground = 2635;
        @ColorRes
        public static final int material_personalized_hint_foreground_inverse = 2636;
        @ColorRes
        public static final int material_personalized_primary_inverse_text_disable_only = 2637;
        @ColorRes
        public static final int material_personalized_primary_text_disable_only = 2638;
        @ColorRes
        public static final int material_slider_active_tick_marks_color = 2639;
        @ColorRes
        public static final int material_slider_active_track_color = 2640;
        @ColorRes
        public static final int material_slider_halo_color = 2641;
        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 2642;
        @ColorRes
        public static final int material_slider_inactive_track_color = 2643;
        @ColorRes
        public static final int material_slider_thumb_color = 2644;
        @ColorRes
        public static final int material_timepicker_button_background = 2645;
        @ColorRes
        public static final int material_timepicker_button_stroke = 2646;
        @ColorRes
        public static final int material_timepicker_clock_text_color = 2647;
        @ColorRes
        public static final int material_timepicker_clockface = 2648;
        @ColorRes
        public static final int material_timepicker_modebutton_tint = 2649;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 2650;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 2651;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 2652;
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 2653;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 2654;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 2655;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 2656;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 2657;
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 2658;
        @ColorRes
        public static final int mtrl_calendar_selected_range = 2659;
        @ColorRes
        public static final int mtrl_card_view_foreground = 2660;
        @ColorRes
        public static final int mtrl_card_view_ripple = 2661;
        @ColorRes
        public static final int mtrl_chip_background_color = 2662;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 2663;
        @ColorRes
        public static final int mtrl_chip_surface_color = 2664;
        @ColorRes
        public static final int mtrl_chip_text_color = 2665;
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 2666;
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 2667;
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 2668;
        @ColorRes
        public static final int mtrl_error = 2669;
        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 2670;
        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 2671;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 2672;
        @ColorRes
        public static final int mtrl_filled_background_color = 2673;
        @ColorRes
        public static final int mtrl_filled_icon_tint = 2674;
        @ColorRes
        public static final int mtrl_filled_stroke_color = 2675;
        @ColorRes
        public static final int mtrl_indicator_text_color = 2676;
        @ColorRes
        public static final int mtrl_navigation_bar_colored_item_tint = 2677;
        @ColorRes
        public static final int mtrl_navigation_bar_colored_ripple_color = 2678;
        @ColorRes
        public static final int mtrl_navigation_bar_item_tint = 2679;
        @ColorRes
        public static final int mtrl_navigation_bar_ripple_color = 2680;
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 2681;
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 2682;
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 2683;
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2684;
        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 2685;
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 2686;
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 2687;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 2688;
        @ColorRes
        public static final int mtrl_scrim_color = 2689;
        @ColorRes
        public static final int mtrl_switch_thumb_icon_tint = 2690;
        @ColorRes
        public static final int mtrl_switch_thumb_tint = 2691;
        @ColorRes
        public static final int mtrl_switch_track_decoration_tint = 2692;
        @ColorRes
        public static final int mtrl_switch_track_tint = 2693;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 2694;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 2695;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 2696;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 2697;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 2698;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 2699;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 2700;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 2701;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 2702;
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 2703;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 2704;
        @ColorRes
        public static final int notification_action_color_filter = 2705;
        @ColorRes
        public static final int notification_icon_bg_color = 2706;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2707;
        @ColorRes
        public static final int primary_dark_material_dark = 2708;
        @ColorRes
        public static final int primary_dark_material_light = 2709;
        @ColorRes
        public static final int primary_material_dark = 2710;
        @ColorRes
        public static final int primary_material_light = 2711;
        @ColorRes
        public static final int primary_text_default_material_dark = 2712;
        @ColorRes
        public static final int primary_text_default_material_light = 2713;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2714;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2715;
        @ColorRes
        public static final int question_answer_press = 2716;
        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 2717;
        @ColorRes
        public static final int red_ff3900 = 2718;
        @ColorRes
        public static final int ripple_material_dark = 2719;
        @ColorRes
        public static final int ripple_material_light = 2720;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2721;
        @ColorRes
        public static final int secondary_text_default_material_light = 2722;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2723;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2724;
        @ColorRes
        public static final int selector_btn_new_text_color = 2725;
        @ColorRes
        public static final int selector_color_999_666 = 2726;
        @ColorRes
        public static final int selector_text_color_534440_b2acee = 2727;
        @ColorRes
        public static final int selector_yellow_text_color = 2728;
        @ColorRes
        public static final int selector_yellow_text_color_new_plan = 2729;
        @ColorRes
        public static final int share_platform_text = 2730;
        @ColorRes
        public static final int skin_main_color = 2731;
        @ColorRes
        public static final int skin_main_text_color = 2732;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2733;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2734;
        @ColorRes
        public static final int switch_thumb_material_dark = 2735;
        @ColorRes
        public static final int switch_thumb_material_light = 2736;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2737;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2738;
        /**
         * Names with a test_ prefix are ordinary constants like the rest. Nothing in this class
         * keeps them out of other code, and their numbers sit in the same consecutive run, so
         * removing them shifts every later value.
         */
        @ColorRes
        public static final int test_mtrl_calendar_day = 2739;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 2740;
        @ColorRes
        public static final int textcolor_allbtn = 2741;
        @ColorRes
        public static final int titleWordColor = 2742;
        @ColorRes
        public static final int tooltip_background_dark = 2743;
        @ColorRes
        public static final int tooltip_background_light = 2744;
        /**
         * This is an identifier numbered 2745, not the color value zero. Code that treats a zero
         * int as meaning "transparent" does not match this field.
         */
        @ColorRes
        public static final int transparent = 2745;
        @ColorRes
        public static final int ucrop_color_active_aspect_ratio = 2746;
        @ColorRes
        public static final int ucrop_color_active_controls_color = 2747;
        @ColorRes
        public static final int ucrop_color_black = 2748;
        @ColorRes
        public static final int ucrop_color_blaze_orange = 2749;
        @ColorRes
        public static final int ucrop_color_crop_background = 2750;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2751;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2752;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2753;
        @ColorRes
        public static final int ucrop_color_default_logo = 2754;
        @ColorRes
        public static final int ucrop_color_ebony_clay = 2755;
        @ColorRes
        public static final int ucrop_color_heather = 2756;
        @ColorRes
        public static final int ucrop_color_inactive_aspect_ratio = 2757;
        @ColorRes
        public static final int ucrop_color_inactive_controls_color = 2758;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2759;
        @ColorRes
        public static final int ucrop_color_toolbar = 2760;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2761;
        @ColorRes
        public static final int ucrop_color_white = 2762;
        @ColorRes
        public static final int ucrop_color_widget = 2763;
        @ColorRes
        public static final int ucrop_color_widget_active = 2764;
        @ColorRes
        public static final int ucrop_color_widget_background = 2765;
        @ColorRes
        public static final int ucrop_color_widget_rotate_angle = 2766;
        @ColorRes
        public static final int ucrop_color_widget_rotate_mid_line = 2767;
        @ColorRes
        public static final int ucrop_color_widget_text = 2768;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2769;
        @ColorRes
        public static final int upsdk_blue_text_007dff = 2770;
        @ColorRes
        public static final int upsdk_category_button_select_pressed = 2771;
        @ColorRes
        public static final int upsdk_color_gray_1 = 2772;
        @ColorRes
        public static final int upsdk_color_gray_10 = 2773;
        @ColorRes
        public static final int upsdk_color_gray_7 = 2774;
        @ColorRes
        public static final int upsdk_white = 2775;
        /**
         * white (2776) and white_A5ffffff (2777) are distinct constants with adjacent values, and
         * one cannot stand in for the other. The same holds for the two yellow entries at 2780 and
         * 2781.
         */
        @ColorRes
        public static final int white = 2776;
        @ColorRes
        public static final int white_A5ffffff = 2777;
        @ColorRes
        public static final int word_text = 2778;
        @ColorRes
        public static final int word_text_hide_delete = 2779;
        @ColorRes
        public static final int yellow_f6ff00 = 2780;
        /**
         * This is the largest value in the class. A new color name that sorts after it would take
         * 2782, while one sorting earlier would push every following entry up by one.
         */
        @ColorRes
        public static final int yellow_fff000 = 2781;
    }
}
