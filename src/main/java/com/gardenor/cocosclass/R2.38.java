package com.gardenor.cocosclass;
import androidx.annotation.ColorRes;

/**
 * Holds resource constants only and is never subclassed. Every field is a static final int set
 * from a literal, which makes it a compile-time constant. That lets it appear where Java demands
 * constants, such as annotation arguments and switch case labels. Javac copies these values into
 * each class that reads them, so changing a number here has no effect on those classes until they
 * are recompiled.
 */
public final class R2 {
    public static final class color {
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2392;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_dim = 2393;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_variant = 2394;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary = 2395;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary_container = 2396;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed = 2397;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2398;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed = 2399;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2400;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2401;
        @ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2402;
        @ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed = 2403;
        @ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed_dim = 2404;
        @ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed = 2405;
        @ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2406;
        @ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed = 2407;
        @ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2408;
        @ColorRes
        public static final int m3_sys_color_light_background = 2409;
        @ColorRes
        public static final int m3_sys_color_light_error = 2410;
        @ColorRes
        public static final int m3_sys_color_light_error_container = 2411;
        @ColorRes
        public static final int m3_sys_color_light_inverse_on_surface = 2412;
        @ColorRes
        public static final int m3_sys_color_light_inverse_primary = 2413;
        @ColorRes
        public static final int m3_sys_color_light_inverse_surface = 2414;
        @ColorRes
        public static final int m3_sys_color_light_on_background = 2415;
        @ColorRes
        public static final int m3_sys_color_light_on_error = 2416;
        @ColorRes
        public static final int m3_sys_color_light_on_error_container = 2417;
        @ColorRes
        public static final int m3_sys_color_light_on_primary = 2418;
        @ColorRes
        public static final int m3_sys_color_light_on_primary_container = 2419;
        @ColorRes
        public static final int m3_sys_color_light_on_secondary = 2420;
        @ColorRes
        public static final int m3_sys_color_light_on_secondary_container = 2421;
        @ColorRes
        public static final int m3_sys_color_light_on_surface = 2422;
        @ColorRes
        public static final int m3_sys_color_light_on_surface_variant = 2423;
        @ColorRes
        public static final int m3_sys_color_light_on_tertiary = 2424;
        @ColorRes
        public static final int m3_sys_color_light_on_tertiary_container = 2425;
        @ColorRes
        public static final int m3_sys_color_light_outline = 2426;
        @ColorRes
        public static final int m3_sys_color_light_outline_variant = 2427;
        @ColorRes
        public static final int m3_sys_color_light_primary = 2428;
        @ColorRes
        public static final int m3_sys_color_light_primary_container = 2429;
        @ColorRes
        public static final int m3_sys_color_light_secondary = 2430;
        @ColorRes
        public static final int m3_sys_color_light_secondary_container = 2431;
        @ColorRes
        public static final int m3_sys_color_light_surface = 2432;
        @ColorRes
        public static final int m3_sys_color_light_surface_bright = 2433;
        @ColorRes
        public static final int m3_sys_color_light_surface_container = 2434;
        @ColorRes
        public static final int m3_sys_color_light_surface_container_high = 2435;
        @ColorRes
        public static final int m3_sys_color_light_surface_container_highest = 2436;
        @ColorRes
        public static final int m3_sys_color_light_surface_container_low = 2437;
        @ColorRes
        public static final int m3_sys_color_light_surface_container_lowest = 2438;
        @ColorRes
        public static final int m3_sys_color_light_surface_dim = 2439;
        @ColorRes
        public static final int m3_sys_color_light_surface_variant = 2440;
        @ColorRes
        public static final int m3_sys_color_light_tertiary = 2441;
        @ColorRes
        public static final int m3_sys_color_light_tertiary_container = 2442;
        /**
         * The prefix drops from m3_sys_color_light_ to m3_sys_color_ here, matching the dynamic_
         * entries above. Names differing only by that prefix are separate constants with separate
         * values. For example, m3_sys_color_on_primary_fixed is 2443, while
         * m3_sys_color_dynamic_on_primary_fixed is 2397.
         */
        @ColorRes
        public static final int m3_sys_color_on_primary_fixed = 2443;
        @ColorRes
        public static final int m3_sys_color_on_primary_fixed_variant = 2444;
        @ColorRes
        public static final int m3_sys_color_on_secondary_fixed = 2445;
        @ColorRes
        public static final int m3_sys_color_on_secondary_fixed_variant = 2446;
        @ColorRes
        public static final int m3_sys_color_on_tertiary_fixed = 2447;
        @ColorRes
        public static final int m3_sys_color_on_tertiary_fixed_variant = 2448;
        @ColorRes
        public static final int m3_sys_color_primary_fixed = 2449;
        @ColorRes
        public static final int m3_sys_color_primary_fixed_dim = 2450;
        @ColorRes
        public static final int m3_sys_color_secondary_fixed = 2451;
        @ColorRes
        public static final int m3_sys_color_secondary_fixed_dim = 2452;
        @ColorRes
        public static final int m3_sys_color_tertiary_fixed = 2453;
        @ColorRes
        public static final int m3_sys_color_tertiary_fixed_dim = 2454;
        @ColorRes
        public static final int m3_tabs_icon_color = 2455;
        @ColorRes
        public static final int m3_tabs_icon_color_secondary = 2456;
        @ColorRes
        public static final int m3_tabs_ripple_color = 2457;
        @ColorRes
        public static final int m3_tabs_ripple_color_secondary = 2458;
        @ColorRes
        public static final int m3_tabs_text_color = 2459;
        @ColorRes
        public static final int m3_tabs_text_color_secondary = 2460;
        @ColorRes
        public static final int m3_text_button_background_color_selector = 2461;
        @ColorRes
        public static final int m3_text_button_foreground_color_selector = 2462;
        @ColorRes
        public static final int m3_text_button_ripple_color_selector = 2463;
        @ColorRes
        public static final int m3_textfield_filled_background_color = 2464;
        @ColorRes
        public static final int m3_textfield_indicator_text_color = 2465;
        @ColorRes
        public static final int m3_textfield_input_text_color = 2466;
        @ColorRes
        public static final int m3_textfield_label_color = 2467;
        @ColorRes
        public static final int m3_textfield_stroke_color = 2468;
        @ColorRes
        public static final int m3_timepicker_button_background_color = 2469;
        @ColorRes
        public static final int m3_timepicker_button_ripple_color = 2470;
        @ColorRes
        public static final int m3_timepicker_button_text_color = 2471;
        @ColorRes
        public static final int m3_timepicker_clock_text_color = 2472;
        @ColorRes
        public static final int m3_timepicker_display_background_color = 2473;
        @ColorRes
        public static final int m3_timepicker_display_ripple_color = 2474;
        @ColorRes
        public static final int m3_timepicker_display_stroke_color = 2475;
        @ColorRes
        public static final int m3_timepicker_display_text_color = 2476;
        @ColorRes
        public static final int m3_timepicker_secondary_text_button_ripple_color = 2477;
        @ColorRes
        public static final int m3_timepicker_secondary_text_button_text_color = 2478;
        @ColorRes
        public static final int m3_timepicker_time_input_stroke_color = 2479;
        @ColorRes
        public static final int m3_tonal_button_ripple_color_selector = 2480;
        /**
         * The main_ entries sit between the m3_ and material_ entries only because of name order,
         * and the numbering simply continues through them (2481 to 2490). Inserting a name
         * anywhere in the list shifts nothing already written. A new entry still needs a number
         * not used elsewhere in this class.
         */
        @ColorRes
        public static final int main_brown_color = 2481;
        @ColorRes
        public static final int main_graybg_color = 2482;
        @ColorRes
        public static final int main_line_color = 2483;
        @ColorRes
        public static final int main_word_color = 2484;
        /**
         * Names keep their mixed case as written, so main_word_lightGray and main_word_lightRed
         * must be referenced with exactly this spelling.
         */
        @ColorRes
        public static final int main_word_lightGray = 2485;
        @ColorRes
        public static final int main_word_lightRed = 2486;
        @ColorRes
        public static final int main_word_red = 2487;
        @ColorRes
        public static final int main_wordgray_color = 2488;
        @ColorRes
        public static final int main_wordyellow_color = 2489;
        @ColorRes
        public static final int main_yellow_color = 2490;
        @ColorRes
        public static final int material_blue_grey_800 = 2491;
        @ColorRes
        public static final int material_blue_grey_900 = 2492;
        @ColorRes
        public static final int material_blue_grey_950 = 2493;
        @ColorRes
        public static final int material_cursor_color = 2494;
        @ColorRes
        public static final int material_deep_teal_200 = 2495;
        @ColorRes
        public static final int material_deep_teal_500 = 2496;
        @ColorRes
        public static final int material_divider_color = 2497;
        @ColorRes
        public static final int material_dynamic_color_dark_error = 2498;
        @ColorRes
        public static final int material_dynamic_color_dark_error_container = 2499;
        @ColorRes
        public static final int material_dynamic_color_dark_on_error = 2500;
        @ColorRes
        public static final int material_dynamic_color_dark_on_error_container = 2501;
        @ColorRes
        public static final int material_dynamic_color_light_error = 2502;
        @ColorRes
        public static final int material_dynamic_color_light_error_container = 2503;
        @ColorRes
        public static final int material_dynamic_color_light_on_error = 2504;
        @ColorRes
        public static final int material_dynamic_color_light_on_error_container = 2505;
        /**
         * The trailing number is part of the name, and the entries are sorted as text, not by that
         * number. That is why neutral100 (2508) comes before neutral20 (2509). The same pattern
         * repeats for the neutral_variant, primary, secondary and tertiary series below.
         */
        @ColorRes
        public static final int material_dynamic_neutral0 = 2506;
        @ColorRes
        public static final int material_dynamic_neutral10 = 2507;
        @ColorRes
        public static final int material_dynamic_neutral100 = 2508;
        @ColorRes
        public static final int material_dynamic_neutral20 = 2509;
        @ColorRes
        public static final int material_dynamic_neutral30 = 2510;
        @ColorRes
        public static final int material_dynamic_neutral40 = 2511;
        @ColorRes
        public static final int material_dynamic_neutral50 = 2512;
        @ColorRes
        public static final int material_dynamic_neutral60 = 2513;
        @ColorRes
        public static final int material_dynamic_neutral70 = 2514;
        @ColorRes
        public static final int material_dynamic_neutral80 = 2515;
        @ColorRes
        public static final int material_dynamic_neutral90 = 2516;
        @ColorRes
        public static final int material_dynamic_neutral95 = 2517;
        @ColorRes
        public static final int material_dynamic_neutral99 = 2518;
        @ColorRes
        public static final int material_dynamic_neutral_variant0 = 2519;
        @ColorRes
        public static final int material_dynamic_neutral_variant10 = 2520;
        @ColorRes
        public static final int material_dynamic_neutral_variant100 = 2521;
        @ColorRes
        public static final int material_dynamic_neutral_variant20 = 2522;
        @ColorRes
        public static final int material_dynamic_neutral_variant30 = 2523;
        @ColorRes
        public static final int material_dynamic_neutral_variant40 = 2524;
        @ColorRes
        public static final int material_dynamic_neutral_variant50 = 2525;
        @ColorRes
        public static final int material_dynamic_neutral_variant60 = 2526;
        @ColorRes
        public static final int material_dynamic_neutral_variant70 = 2527;
        @ColorRes
        public static final int material_dynamic_neutral_variant80 = 2528;
        @ColorRes
        public static final int material_dynamic_neutral_variant90 = 2529;
        @ColorRes
        public static final int material_dynamic_neutral_variant95 = 2530;
        @ColorRes
        public static final int material_dynamic_neutral_variant99 = 2531;
        @ColorRes
        public static final int material_dynamic_primary0 = 2532;
        @ColorRes
        public static final int material_dynamic_primary10 = 2533;
        @ColorRes
        public static final int material_dynamic_primary100 = 2534;
        @ColorRes
        public static final int material_dynamic_primary20 = 2535;
        @ColorRes
        public static final int material_dynamic_primary30 = 2536;
        @ColorRes
        public static final int material_dynamic_primary40 = 2537;
        @ColorRes
        public static final int material_dynamic_primary50 = 2538;
        @ColorRes
        public static final int material_dynamic_primary60 = 2539;
        @ColorRes
        public static final int material_dynamic_primary70 = 2540;
        @ColorRes
        public static final int material_dynamic_primary80 = 2541;
        @ColorRes
        public static final int material_dynamic_primary90 = 2542;
        @ColorRes
        public static final int material_dynamic_primary95 = 2543;
        @ColorRes
        public static final int material_dynamic_primary99 = 2544;
        @ColorRes
        public static final int material_dynamic_secondary0 = 2545;
        @ColorRes
        public static final int material_dynamic_secondary10 = 2546;
        @ColorRes
        public static final int material_dynamic_secondary100 = 2547;
        @ColorRes
        public static final int material_dynamic_secondary20 = 2548;
        @ColorRes
        public static final int material_dynamic_secondary30 = 2549;
        @ColorRes
        public static final int material_dynamic_secondary40 = 2550;
        @ColorRes
        public static final int material_dynamic_secondary50 = 2551;
        @ColorRes
        public static final int material_dynamic_secondary60 = 2552;
        @ColorRes
        public static final int material_dynamic_secondary70 = 2553;
        @ColorRes
        public static final int material_dynamic_secondary80 = 2554;
        @ColorRes
        public static final int material_dynamic_secondary90 = 2555;
        @ColorRes
        public static final int material_dynamic_secondary95 = 2556;
        @ColorRes
        public static final int material_dynamic_secondary99 = 2557;
        @ColorRes
        public static final int material_dynamic_tertiary0 = 2558;
        @ColorRes
        public static final int material_dynamic_tertiary10 = 2559;
        @ColorRes
        public static final int material_dynamic_tertiary100 = 2560;
        @ColorRes
        public static final int material_dynamic_tertiary20 = 2561;
        @ColorRes
        public static final int material_dynamic_tertiary30 = 2562;
        @ColorRes
        public static final int material_dynamic_tertiary40 = 2563;
        @ColorRes
        public static final int material_dynamic_tertiary50 = 2564;
        @ColorRes
        public static final int material_dynamic_tertiary60 = 2565;
        @ColorRes
        public static final int material_dynamic_tertiary70 = 2566;
        @ColorRes
        public static final int material_dynamic_tertiary80 = 2567;
        @ColorRes
        public static final int material_dynamic_tertiary90 = 2568;
        @ColorRes
        public static final int material_dynamic_tertiary95 = 2569;
        @ColorRes
        public static final int material_dynamic_tertiary99 = 2570;
        /**
         * Sorting as text also places material_grey_50 (2573) after material_grey_300 (2572), so a
         * value here cannot be used to rank these colors by their numeric suffix.
         */
        @ColorRes
        public static final int material_grey_100 = 2571;
        @ColorRes
        public static final int material_grey_300 = 2572;
        @ColorRes
        public static final int material_grey_50 = 2573;
        @ColorRes
        public static final int material_grey_600 = 2574;
        @ColorRes
        public static final int material_grey_800 = 2575;
        @ColorRes
        public static final int material_grey_850 = 2576;
        @ColorRes
        public static final int material_grey_900 = 2577;
        @ColorRes
        public static final int material_harmonized_color_error = 2578;
        @ColorRes
        public static final int material_harmonized_color_error_container = 2579;
        @ColorRes
        public static final int material_harmonized_color_on_error = 2580;
        @ColorRes
        public static final int material_harmonized_color_on_error_container = 2581;
        @ColorRes
        public static final int material_on_background_disabled = 2582;
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 2583;
        @ColorRes
        public static final int material_on_background_emphasis_medium = 2584;
        @ColorRes
        public static final int material_on_primary_disabled = 2585;
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 2586;
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 2587;
        @ColorRes
        public static final int material_on_surface_disabled = 2588;
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 2589;
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 2590;
        @ColorRes
        public static final int material_on_surface_stroke = 2591;
        /**
         * The double underscore is part of the name and must be kept when these two constants are
         * referenced.
         */
        @ColorRes
        public static final int material_personalized__highlighted_text = 2592;
        @ColorRes
        public static final int material_personalized__highlighted_text_inverse = 2593;
        @ColorRes
        public static final int material_personalized_color_background = 2594;
        @ColorRes
        public static final int material_personalized_color_control_activated = 2595;
        @ColorRes
        public static final int material_personalized_color_control_highlight = 2596;
        @ColorRes
        public static final int material_personalized_color_control_normal = 2597;
        @ColorRes
        public static final int material_personalized_color_error = 2598;
        @ColorRes
        public static final int material_personalized_color_error_container = 2599;
        @ColorRes
        public static final int material_personalized_color_on_background = 2600;
        @ColorRes
        public static final int material_personalized_color_on_error = 2601;
        @ColorRes
        public static final int material_personalized_color_on_error_container = 2602;
        @ColorRes
        public static final int material_personalized_color_on_primary = 2603;
        @ColorRes
        public static final int material_personalized_color_on_primary_container = 2604;
        @ColorRes
        public static final int material_personalized_color_on_secondary = 2605;
        @ColorRes
        public static final int material_personalized_color_on_secondary_container = 2606;
        @ColorRes
        public static final int material_personalized_color_on_surface = 2607;
        @ColorRes
        public static final int material_personalized_color_on_surface_inverse = 2608;
        @ColorRes
        public static final int material_personalized_color_on_surface_variant = 2609;
        @ColorRes
        public static final int material_personalized_color_on_tertiary = 2610;
        @ColorRes
        public static final int material_personalized_color_on_tertiary_container = 2611;
        @ColorRes
        public static final int material_personalized_color_outline = 2612;
        @ColorRes
        public static final int material_personalized_color_outline_variant = 2613;
        @ColorRes
        public static final int material_personalized_color_primary = 2614;
        @ColorRes
        public static final int material_personalized_color_primary_container = 2615;
        @ColorRes
        public static final int material_personalized_color_primary_inverse = 2616;
        @ColorRes
        public static final int material_personalized_color_primary_text = 2617;
        @ColorRes
        public static final int material_personalized_color_primary_text_inverse = 2618;
        @ColorRes
        public static final int material_personalized_color_secondary = 2619;
        @ColorRes
        public static final int material_personalized_color_secondary_container = 2620;
        @ColorRes
        public static final int material_personalized_color_secondary_text = 2621;
        @ColorRes
        public static final int material_personalized_color_secondary_text_inverse = 2622;
        @ColorRes
        public static final int material_personalized_color_surface = 2623;
        @ColorRes
        public static final int material_personalized_color_surface_bright = 2624;
        @ColorRes
        public static final int material_personalized_color_surface_container = 2625;
        @ColorRes
        public static final int material_personalized_color_surface_container_high = 2626;
        @ColorRes
        public static final int material_personalized_color_surface_container_highest = 2627;
        @ColorRes
        public static final int material_personalized_color_surface_container_low = 2628;
        @ColorRes
        public static final int material_personalized_color_surface_container_lowest = 2629;
        @ColorRes
        public static final int material_personalized_color_surface_dim = 2630;
        @ColorRes
        public static final int material_personalized_color_surface_inverse = 2631;
        @ColorRes
        public static final int material_personalized_color_surface_outline = 2632;
        @ColorRes
        public static final int material_personalized_color_surface_variant = 2633;
        @ColorRes
        public static final int material_personalized_color_tertiary = 2634;
        @ColorRes
        public static final int material_personalized_color_tertiary_container = 2635;
        @ColorRes
        public static final int material_personalized_color_text_hint_foreground_inverse = 2636;
        @ColorRes
        public static final int material_personalized_color_text_primary_inverse = 2637;
        @ColorRes
        public static final int material_personalized_color_text_primary_inverse_disable_only = 2638;
        @ColorRes
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2639;
        @ColorRes
        public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2640;
        @ColorRes
        public static final int material_personalized_hint_foreground = 2641;
        @ColorRes
        public static final int material_personalized_hint_foreground_inverse = 2642;
        @ColorRes
        public static final int material_personalized_primary_inverse_text_disable_only = 2643;
        @ColorRes
        public static final int material_personalized_primary_text_disable_only = 2644;
        @ColorRes
        public static final int material_slider_active_tick_marks_color = 2645;
        @ColorRes
        public static final int material_slider_active_track_color = 2646;
        @ColorRes
        public static final int material_slider_halo_color = 2647;
        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 2648;
        @ColorRes
        public static final int material_slider_inactive_track_color = 2649;
        @ColorRes
        public static final int material_slider_thumb_color = 2650;
        @ColorRes
        public static final int material_timepicker_button_background = 2651;
        @ColorRes
        public static final int material_timepicker_button_stroke = 2652;
        @ColorRes
        public static final int material_timepicker_clock_text_color = 2653;
        @ColorRes
        public static final int material_timepicker_clockface = 2654;
        @ColorRes
        public static final int material_timepicker_modebutton_tint = 2655;
        /**
         * The mtrl_ entries continue the same single sequence of numbers. The final entry in the
         * class is 2694, which gives 303 constants from 2392.
         */
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 2656;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 2657;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 2658;
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 2659;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 2660;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 2661;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 2662;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 2663;
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 2664;
        @ColorRes
        public static final int mtrl_calendar_selected_range = 2665;
        @ColorRes
        public static final int mtrl_card_view_foreground = 2666;
        @ColorRes
        public static final int mtrl_card_view_ripple = 2667;
        @ColorRes
        public static final int mtrl_chip_background_color = 2668;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 2669;
        @ColorRes
        public static final int mtrl_chip_surface_color = 2670;
        @ColorRes
        public static final int mtrl_chip_text_color = 2671;
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 2672;
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 2673;
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 2674;
        @ColorRes
        public static final int mtrl_error = 2675;
        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 2676;
        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 2677;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 2678;
        @ColorRes
        public static final int mtrl_filled_background_color = 2679;
        @ColorRes
        public static final int mtrl_filled_icon_tint = 2680;
        @ColorRes
        public static final int mtrl_filled_stroke_color = 2681;
        @ColorRes
        public static final int mtrl_indicator_text_color = 2682;
        @ColorRes
        public static final int mtrl_navigation_bar_colored_item_tint = 2683;
        @ColorRes
        public static final int mtrl_navigation_bar_colored_ripple_color = 2684;
        @ColorRes
        public static final int mtrl_navigation_bar_item_tint = 2685;
        @ColorRes
        public static final int mtrl_navigation_bar_ripple_color = 2686;
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 2687;
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 2688;
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 2689;
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2690;
        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 2691;
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 2692;
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 2693;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 2694;
    }
}
