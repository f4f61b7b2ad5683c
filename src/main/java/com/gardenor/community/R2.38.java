package com.gardenor.community;

import androidx.annotation.ColorRes;

/**
 * Holds integer constants marked as Android color resource ids, grouped in nested classes named
 * after the resource type. Every field is static final with a literal initializer, so each is a
 * compile-time constant. javac copies the number into every class that reads it, so changing a
 * value here does not reach already compiled callers until they are recompiled too.
 */
public final class R2 {
  /**
   * The lowercase name matches the resource type, so references read as R2.color.name. Values run
   * as one unbroken sequence from 2231 to 2513, one per field, in character order of the field
   * names.
   */
  public static final class color {
    @ColorRes
    public static final int m3_ref_palette_neutral_variant60 = 2231;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant70 = 2232;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant80 = 2233;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant90 = 2234;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant95 = 2235;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant99 = 2236;

    /**
     * Ordering follows characters, not the numeric suffix: primary10 is 2238, primary100 is 2239
     * and primary20 is 2240, because "100" sorts before "20". Renaming or inserting a field
     * therefore shifts every value after it in the sequence.
     */
    @ColorRes
    public static final int m3_ref_palette_primary0 = 2237;

    @ColorRes
    public static final int m3_ref_palette_primary10 = 2238;

    @ColorRes
    public static final int m3_ref_palette_primary100 = 2239;

    @ColorRes
    public static final int m3_ref_palette_primary20 = 2240;

    @ColorRes
    public static final int m3_ref_palette_primary30 = 2241;

    @ColorRes
    public static final int m3_ref_palette_primary40 = 2242;

    @ColorRes
    public static final int m3_ref_palette_primary50 = 2243;

    @ColorRes
    public static final int m3_ref_palette_primary60 = 2244;

    @ColorRes
    public static final int m3_ref_palette_primary70 = 2245;

    @ColorRes
    public static final int m3_ref_palette_primary80 = 2246;

    @ColorRes
    public static final int m3_ref_palette_primary90 = 2247;

    @ColorRes
    public static final int m3_ref_palette_primary95 = 2248;

    @ColorRes
    public static final int m3_ref_palette_primary99 = 2249;

    @ColorRes
    public static final int m3_ref_palette_secondary0 = 2250;

    @ColorRes
    public static final int m3_ref_palette_secondary10 = 2251;

    @ColorRes
    public static final int m3_ref_palette_secondary100 = 2252;

    @ColorRes
    public static final int m3_ref_palette_secondary20 = 2253;

    @ColorRes
    public static final int m3_ref_palette_secondary30 = 2254;

    @ColorRes
    public static final int m3_ref_palette_secondary40 = 2255;

    @ColorRes
    public static final int m3_ref_palette_secondary50 = 2256;

    @ColorRes
    public static final int m3_ref_palette_secondary60 = 2257;

    @ColorRes
    public static final int m3_ref_palette_secondary70 = 2258;

    @ColorRes
    public static final int m3_ref_palette_secondary80 = 2259;

    @ColorRes
    public static final int m3_ref_palette_secondary90 = 2260;

    @ColorRes
    public static final int m3_ref_palette_secondary95 = 2261;

    @ColorRes
    public static final int m3_ref_palette_secondary99 = 2262;

    @ColorRes
    public static final int m3_ref_palette_tertiary0 = 2263;

    @ColorRes
    public static final int m3_ref_palette_tertiary10 = 2264;

    @ColorRes
    public static final int m3_ref_palette_tertiary100 = 2265;

    @ColorRes
    public static final int m3_ref_palette_tertiary20 = 2266;

    @ColorRes
    public static final int m3_ref_palette_tertiary30 = 2267;

    @ColorRes
    public static final int m3_ref_palette_tertiary40 = 2268;

    @ColorRes
    public static final int m3_ref_palette_tertiary50 = 2269;

    @ColorRes
    public static final int m3_ref_palette_tertiary60 = 2270;

    @ColorRes
    public static final int m3_ref_palette_tertiary70 = 2271;

    @ColorRes
    public static final int m3_ref_palette_tertiary80 = 2272;

    @ColorRes
    public static final int m3_ref_palette_tertiary90 = 2273;

    @ColorRes
    public static final int m3_ref_palette_tertiary95 = 2274;

    @ColorRes
    public static final int m3_ref_palette_tertiary99 = 2275;

    /**
     * white has no tone number and still takes the next slot, 2276, right after tertiary99 at
     * 2275.
     */
    @ColorRes
    public static final int m3_ref_palette_white = 2276;

    @ColorRes
    public static final int m3_selection_control_ripple_color_selector = 2277;

    @ColorRes
    public static final int m3_simple_item_ripple_color = 2278;

    @ColorRes
    public static final int m3_slider_active_track_color = 2279;

    /**
     * Each legacy variant has its own id, distinct from its non-legacy counterpart, and nothing in
     * this class links the two. Code must choose the field itself.
     */
    @ColorRes
    public static final int m3_slider_active_track_color_legacy = 2280;

    @ColorRes
    public static final int m3_slider_halo_color = 2281;

    @ColorRes
    public static final int m3_slider_halo_color_legacy = 2282;

    @ColorRes
    public static final int m3_slider_inactive_track_color = 2283;

    @ColorRes
    public static final int m3_slider_inactive_track_color_legacy = 2284;

    @ColorRes
    public static final int m3_slider_thumb_color = 2285;

    @ColorRes
    public static final int m3_slider_thumb_color_legacy = 2286;

    @ColorRes
    public static final int m3_switch_thumb_tint = 2287;

    @ColorRes
    public static final int m3_switch_track_tint = 2288;

    /**
     * Constants like these are legal in switch case labels and annotation arguments. If two fields
     * shared a value, such a switch would fail to compile with a duplicate label, so each number
     * must stay unique within this class.
     */
    @ColorRes
    public static final int m3_sys_color_dark_background = 2289;

    @ColorRes
    public static final int m3_sys_color_dark_error = 2290;

    @ColorRes
    public static final int m3_sys_color_dark_error_container = 2291;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_on_surface = 2292;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_primary = 2293;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_surface = 2294;

    @ColorRes
    public static final int m3_sys_color_dark_on_background = 2295;

    @ColorRes
    public static final int m3_sys_color_dark_on_error = 2296;

    @ColorRes
    public static final int m3_sys_color_dark_on_error_container = 2297;

    @ColorRes
    public static final int m3_sys_color_dark_on_primary = 2298;

    @ColorRes
    public static final int m3_sys_color_dark_on_primary_container = 2299;

    @ColorRes
    public static final int m3_sys_color_dark_on_secondary = 2300;

    @ColorRes
    public static final int m3_sys_color_dark_on_secondary_container = 2301;

    @ColorRes
    public static final int m3_sys_color_dark_on_surface = 2302;

    @ColorRes
    public static final int m3_sys_color_dark_on_surface_variant = 2303;

    @ColorRes
    public static final int m3_sys_color_dark_on_tertiary = 2304;

    @ColorRes
    public static final int m3_sys_color_dark_on_tertiary_container = 2305;

    @ColorRes
    public static final int m3_sys_color_dark_outline = 2306;

    @ColorRes
    public static final int m3_sys_color_dark_outline_variant = 2307;

    @ColorRes
    public static final int m3_sys_color_dark_primary = 2308;

    @ColorRes
    public static final int m3_sys_color_dark_primary_container = 2309;

    @ColorRes
    public static final int m3_sys_color_dark_secondary = 2310;

    @ColorRes
    public static final int m3_sys_color_dark_secondary_container = 2311;

    @ColorRes
    public static final int m3_sys_color_dark_surface = 2312;

    @ColorRes
    public static final int m3_sys_color_dark_surface_bright = 2313;

    @ColorRes
    public static final int m3_sys_color_dark_surface_container = 2314;

    @ColorRes
    public static final int m3_sys_color_dark_surface_container_high = 2315;

    @ColorRes
    public static final int m3_sys_color_dark_surface_container_highest = 2316;

    @ColorRes
    public static final int m3_sys_color_dark_surface_container_low = 2317;

    @ColorRes
    public static final int m3_sys_color_dark_surface_container_lowest = 2318;

    @ColorRes
    public static final int m3_sys_color_dark_surface_dim = 2319;

    @ColorRes
    public static final int m3_sys_color_dark_surface_variant = 2320;

    @ColorRes
    public static final int m3_sys_color_dark_tertiary = 2321;

    @ColorRes
    public static final int m3_sys_color_dark_tertiary_container = 2322;

    /**
     * The dynamic_dark and dynamic_light groups repeat the plain dark and light names but carry
     * separate ids. For example, m3_sys_color_dark_primary is 2308 and
     * m3_sys_color_dynamic_dark_primary is 2342. Nothing here maps one to the other.
     */
    @ColorRes
    public static final int m3_sys_color_dynamic_dark_background = 2323;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_error = 2324;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_error_container = 2325;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2326;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2327;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2328;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_background = 2329;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_error = 2330;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_error_container = 2331;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary = 2332;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2333;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2334;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2335;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface = 2336;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2337;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2338;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2339;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_outline = 2340;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2341;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_primary = 2342;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_primary_container = 2343;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary = 2344;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2345;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface = 2346;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_bright = 2347;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_container = 2348;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 2349;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2350;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 2351;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2352;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_dim = 2353;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2354;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary = 2355;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2356;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_background = 2357;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_error = 2358;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_error_container = 2359;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2360;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2361;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2362;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_background = 2363;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_error = 2364;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_error_container = 2365;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary = 2366;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2367;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary = 2368;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2369;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface = 2370;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2371;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2372;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2373;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_outline = 2374;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_outline_variant = 2375;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_primary = 2376;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_primary_container = 2377;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_secondary = 2378;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_secondary_container = 2379;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface = 2380;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_bright = 2381;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_container = 2382;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_container_high = 2383;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 2384;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_container_low = 2385;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2386;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_dim = 2387;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_variant = 2388;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary = 2389;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2390;

    /**
     * The fixed names without light or dark in them sort here because "on" follows "light". They
     * repeat below, without "dynamic", as 2437 to 2448, again as separate ids.
     */
    @ColorRes
    public static final int m3_sys_color_dynamic_on_primary_fixed = 2391;

    @ColorRes
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2392;

    @ColorRes
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 2393;

    @ColorRes
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2394;

    @ColorRes
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2395;

    @ColorRes
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2396;

    @ColorRes
    public static final int m3_sys_color_dynamic_primary_fixed = 2397;

    @ColorRes
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 2398;

    @ColorRes
    public static final int m3_sys_color_dynamic_secondary_fixed = 2399;

    @ColorRes
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2400;

    @ColorRes
    public static final int m3_sys_color_dynamic_tertiary_fixed = 2401;

    @ColorRes
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2402;

    @ColorRes
    public static final int m3_sys_color_light_background = 2403;

    @ColorRes
    public static final int m3_sys_color_light_error = 2404;

    @ColorRes
    public static final int m3_sys_color_light_error_container = 2405;

    @ColorRes
    public static final int m3_sys_color_light_inverse_on_surface = 2406;

    @ColorRes
    public static final int m3_sys_color_light_inverse_primary = 2407;

    @ColorRes
    public static final int m3_sys_color_light_inverse_surface = 2408;

    @ColorRes
    public static final int m3_sys_color_light_on_background = 2409;

    @ColorRes
    public static final int m3_sys_color_light_on_error = 2410;

    @ColorRes
    public static final int m3_sys_color_light_on_error_container = 2411;

    @ColorRes
    public static final int m3_sys_color_light_on_primary = 2412;

    @ColorRes
    public static final int m3_sys_color_light_on_primary_container = 2413;

    @ColorRes
    public static final int m3_sys_color_light_on_secondary = 2414;

    @ColorRes
    public static final int m3_sys_color_light_on_secondary_container = 2415;

    @ColorRes
    public static final int m3_sys_color_light_on_surface = 2416;

    @ColorRes
    public static final int m3_sys_color_light_on_surface_variant = 2417;

    @ColorRes
    public static final int m3_sys_color_light_on_tertiary = 2418;

    @ColorRes
    public static final int m3_sys_color_light_on_tertiary_container = 2419;

    @ColorRes
    public static final int m3_sys_color_light_outline = 2420;

    @ColorRes
    public static final int m3_sys_color_light_outline_variant = 2421;

    @ColorRes
    public static final int m3_sys_color_light_primary = 2422;

    @ColorRes
    public static final int m3_sys_color_light_primary_container = 2423;

    @ColorRes
    public static final int m3_sys_color_light_secondary = 2424;

    @ColorRes
    public static final int m3_sys_color_light_secondary_container = 2425;

    @ColorRes
    public static final int m3_sys_color_light_surface = 2426;

    @ColorRes
    public static final int m3_sys_color_light_surface_bright = 2427;

    @ColorRes
    public static final int m3_sys_color_light_surface_container = 2428;

    @ColorRes
    public static final int m3_sys_color_light_surface_container_high = 2429;

    @ColorRes
    public static final int m3_sys_color_light_surface_container_highest = 2430;

    @ColorRes
    public static final int m3_sys_color_light_surface_container_low = 2431;

    @ColorRes
    public static final int m3_sys_color_light_surface_container_lowest = 2432;

    @ColorRes
    public static final int m3_sys_color_light_surface_dim = 2433;

    @ColorRes
    public static final int m3_sys_color_light_surface_variant = 2434;

    @ColorRes
    public static final int m3_sys_color_light_tertiary = 2435;

    @ColorRes
    public static final int m3_sys_color_light_tertiary_container = 2436;

    @ColorRes
    public static final int m3_sys_color_on_primary_fixed = 2437;

    @ColorRes
    public static final int m3_sys_color_on_primary_fixed_variant = 2438;

    @ColorRes
    public static final int m3_sys_color_on_secondary_fixed = 2439;

    @ColorRes
    public static final int m3_sys_color_on_secondary_fixed_variant = 2440;

    @ColorRes
    public static final int m3_sys_color_on_tertiary_fixed = 2441;

    @ColorRes
    public static final int m3_sys_color_on_tertiary_fixed_variant = 2442;

    @ColorRes
    public static final int m3_sys_color_primary_fixed = 2443;

    @ColorRes
    public static final int m3_sys_color_primary_fixed_dim = 2444;

    @ColorRes
    public static final int m3_sys_color_secondary_fixed = 2445;

    @ColorRes
    public static final int m3_sys_color_secondary_fixed_dim = 2446;

    @ColorRes
    public static final int m3_sys_color_tertiary_fixed = 2447;

    @ColorRes
    public static final int m3_sys_color_tertiary_fixed_dim = 2448;

    @ColorRes
    public static final int m3_tabs_icon_color = 2449;

    @ColorRes
    public static final int m3_tabs_icon_color_secondary = 2450;

    @ColorRes
    public static final int m3_tabs_ripple_color = 2451;

    @ColorRes
    public static final int m3_tabs_ripple_color_secondary = 2452;

    @ColorRes
    public static final int m3_tabs_text_color = 2453;

    @ColorRes
    public static final int m3_tabs_text_color_secondary = 2454;

    @ColorRes
    public static final int m3_text_button_background_color_selector = 2455;

    @ColorRes
    public static final int m3_text_button_foreground_color_selector = 2456;

    @ColorRes
    public static final int m3_text_button_ripple_color_selector = 2457;

    @ColorRes
    public static final int m3_textfield_filled_background_color = 2458;

    @ColorRes
    public static final int m3_textfield_indicator_text_color = 2459;

    @ColorRes
    public static final int m3_textfield_input_text_color = 2460;

    @ColorRes
    public static final int m3_textfield_label_color = 2461;

    @ColorRes
    public static final int m3_textfield_stroke_color = 2462;

    @ColorRes
    public static final int m3_timepicker_button_background_color = 2463;

    @ColorRes
    public static final int m3_timepicker_button_ripple_color = 2464;

    @ColorRes
    public static final int m3_timepicker_button_text_color = 2465;

    @ColorRes
    public static final int m3_timepicker_clock_text_color = 2466;

    @ColorRes
    public static final int m3_timepicker_display_background_color = 2467;

    @ColorRes
    public static final int m3_timepicker_display_ripple_color = 2468;

    @ColorRes
    public static final int m3_timepicker_display_stroke_color = 2469;

    @ColorRes
    public static final int m3_timepicker_display_text_color = 2470;

    @ColorRes
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2471;

    @ColorRes
    public static final int m3_timepicker_secondary_text_button_text_color = 2472;

    @ColorRes
    public static final int m3_timepicker_time_input_stroke_color = 2473;

    @ColorRes
    public static final int m3_tonal_button_ripple_color_selector = 2474;

    /**
     * The main_ names are placed in the same sequence purely by character order. "m3_" sorts
     * before "main" because '3' precedes 'a', and "main" sorts before "material" because 'i'
     * precedes 't'.
     */
    @ColorRes
    public static final int main_brown_color = 2475;

    @ColorRes
    public static final int main_graybg_color = 2476;

    @ColorRes
    public static final int main_line_color = 2477;

    @ColorRes
    public static final int main_word_color = 2478;

    /**
     * The mixed case in main_word_lightGray is kept as written, and field names are
     * case-sensitive, so callers must match it exactly. Within this group, main_word_ names come
     * before main_wordgray_color because '_' sorts before 'g'.
     */
    @ColorRes
    public static final int main_word_lightGray = 2479;

    @ColorRes
    public static final int main_word_lightRed = 2480;

    @ColorRes
    public static final int main_word_red = 2481;

    @ColorRes
    public static final int main_wordgray_color = 2482;

    @ColorRes
    public static final int main_wordyellow_color = 2483;

    @ColorRes
    public static final int main_yellow_color = 2484;

    @ColorRes
    public static final int material_blue_grey_800 = 2485;

    @ColorRes
    public static final int material_blue_grey_900 = 2486;

    @ColorRes
    public static final int material_blue_grey_950 = 2487;

    @ColorRes
    public static final int material_cursor_color = 2488;

    @ColorRes
    public static final int material_deep_teal_200 = 2489;

    @ColorRes
    public static final int material_deep_teal_500 = 2490;

    @ColorRes
    public static final int material_divider_color = 2491;

    @ColorRes
    public static final int material_dynamic_color_dark_error = 2492;

    @ColorRes
    public static final int material_dynamic_color_dark_error_container = 2493;

    @ColorRes
    public static final int material_dynamic_color_dark_on_error = 2494;

    @ColorRes
    public static final int material_dynamic_color_dark_on_error_container = 2495;

    @ColorRes
    public static final int material_dynamic_color_light_error = 2496;

    @ColorRes
    public static final int material_dynamic_color_light_error_container = 2497;

    @ColorRes
    public static final int material_dynamic_color_light_on_error = 2498;

    @ColorRes
    public static final int material_dynamic_color_light_on_error_container = 2499;

    /**
     * The neutral tones repeat the primary pattern: 0 is 2500, 10 is 2501, 100 is 2502 and 20 is
     * 2503, with 99 ending at 2512.
     */
    @ColorRes
    public static final int material_dynamic_neutral0 = 2500;

    @ColorRes
    public static final int material_dynamic_neutral10 = 2501;

    @ColorRes
    public static final int material_dynamic_neutral100 = 2502;

    @ColorRes
    public static final int material_dynamic_neutral20 = 2503;

    @ColorRes
    public static final int material_dynamic_neutral30 = 2504;

    @ColorRes
    public static final int material_dynamic_neutral40 = 2505;

    @ColorRes
    public static final int material_dynamic_neutral50 = 2506;

    @ColorRes
    public static final int material_dynamic_neutral60 = 2507;

    @ColorRes
    public static final int material_dynamic_neutral70 = 2508;

    @ColorRes
    public static final int material_dynamic_neutral80 = 2509;

    @ColorRes
    public static final int material_dynamic_neutral90 = 2510;

    @ColorRes
    public static final int material_dynamic_neutral95 = 2511;

    @ColorRes
    public static final int material_dynamic_neutral99 = 2512;

    /**
     * material_dynamic_neutral_variant0 follows neutral99 because '_' sorts after every digit. It
     * closes the sequence at 2513.
     */
    @ColorRes
    public static final int material_dynamic_neutral_variant0 = 2513;
  }
}
