package com.gardenor.cocosclass;

import androidx.annotation.ColorRes;

/**
 * Generated resource class. It declares the colour identifiers for the Material 3
 * reference palette and the system colour roles, in both light and dark variants.
 */
public final class R2 {
    /**
     * Holds only compile-time int constants, one per colour resource name. Values start at 2120
     * and rise by exactly one per field with no gaps, up to 2391. Every value is distinct, so any
     * two of these can sit side by side as case labels in one switch. A repeated value would stop
     * that switch from compiling.
     */
    public static final class color {
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral70 = 2120;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral80 = 2121;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral87 = 2122;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral90 = 2123;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral92 = 2124;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral94 = 2125;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral95 = 2126;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral96 = 2127;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral98 = 2128;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral99 = 2129;
        /**
         * Fields are ordered by name as plain strings, not by the tone number in the name, and ids
         * are handed out in that order. So "4" and "40" sort after "30", and "6" sorts after "50":
         * neutral_variant30 is 2138, neutral_variant4 is 2139, neutral_variant40 is 2140. Never
         * derive a tone from an id, or an id from a tone, by arithmetic.
         */
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant0 = 2130;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131;
        /**
         * Because "100" sorts between "10" and "12", neutral_variant10 is 2131, neutral_variant100
         * is 2132 and neutral_variant12 is 2133. The lightest named tone is not the last id of its
         * group.
         */
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant100 = 2132;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant12 = 2133;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant17 = 2134;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant20 = 2135;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant22 = 2136;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant24 = 2137;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant30 = 2138;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant4 = 2139;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant40 = 2140;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant50 = 2141;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant6 = 2142;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant60 = 2143;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant70 = 2144;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant80 = 2145;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant87 = 2146;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant90 = 2147;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant92 = 2148;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant94 = 2149;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant95 = 2150;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant96 = 2151;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant98 = 2152;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant99 = 2153;
        /**
         * This palette has 13 tones (0, 10, 100, 20 through 90, 95, 99), ids 2154 to 2166. The
         * dynamic neutral_variant group above has 24 tones, ids 2130 to 2153. Code that walks
         * tones must use the names each palette actually declares; it cannot assume every palette
         * shares one tone list.
         */
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary0 = 2154;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary10 = 2155;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary100 = 2156;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary20 = 2157;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary30 = 2158;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary40 = 2159;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary50 = 2160;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary60 = 2161;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary70 = 2162;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary80 = 2163;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary90 = 2164;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary95 = 2165;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary99 = 2166;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary0 = 2167;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary10 = 2168;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary100 = 2169;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary20 = 2170;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary30 = 2171;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary40 = 2172;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary50 = 2173;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary60 = 2174;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary70 = 2175;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary80 = 2176;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary90 = 2177;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary95 = 2178;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary99 = 2179;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary0 = 2180;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary10 = 2181;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary100 = 2182;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary20 = 2183;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary30 = 2184;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary40 = 2185;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary50 = 2186;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary60 = 2187;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary70 = 2188;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary80 = 2189;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary90 = 2190;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary95 = 2191;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary99 = 2192;
        /**
         * Error tones appear only under m3_ref_palette_, with no dynamic counterpart in this
         * class. Code that swaps a ref palette name for its dynamic twin has no target here.
         */
        @ColorRes
        public static final int m3_ref_palette_error0 = 2193;
        @ColorRes
        public static final int m3_ref_palette_error10 = 2194;
        @ColorRes
        public static final int m3_ref_palette_error100 = 2195;
        @ColorRes
        public static final int m3_ref_palette_error20 = 2196;
        @ColorRes
        public static final int m3_ref_palette_error30 = 2197;
        @ColorRes
        public static final int m3_ref_palette_error40 = 2198;
        @ColorRes
        public static final int m3_ref_palette_error50 = 2199;
        @ColorRes
        public static final int m3_ref_palette_error60 = 2200;
        @ColorRes
        public static final int m3_ref_palette_error70 = 2201;
        @ColorRes
        public static final int m3_ref_palette_error80 = 2202;
        @ColorRes
        public static final int m3_ref_palette_error90 = 2203;
        @ColorRes
        public static final int m3_ref_palette_error95 = 2204;
        @ColorRes
        public static final int m3_ref_palette_error99 = 2205;
        /**
         * The same tone under the ref and dynamic prefixes gets a different id. For example,
         * dynamic neutral70 is 2120 and ref neutral70 is 2220. The gap of 100 comes only from
         * alphabetical position; it is not a rule.
         */
        @ColorRes
        public static final int m3_ref_palette_neutral0 = 2206;
        @ColorRes
        public static final int m3_ref_palette_neutral10 = 2207;
        @ColorRes
        public static final int m3_ref_palette_neutral100 = 2208;
        @ColorRes
        public static final int m3_ref_palette_neutral12 = 2209;
        @ColorRes
        public static final int m3_ref_palette_neutral17 = 2210;
        @ColorRes
        public static final int m3_ref_palette_neutral20 = 2211;
        @ColorRes
        public static final int m3_ref_palette_neutral22 = 2212;
        @ColorRes
        public static final int m3_ref_palette_neutral24 = 2213;
        @ColorRes
        public static final int m3_ref_palette_neutral30 = 2214;
        @ColorRes
        public static final int m3_ref_palette_neutral4 = 2215;
        @ColorRes
        public static final int m3_ref_palette_neutral40 = 2216;
        @ColorRes
        public static final int m3_ref_palette_neutral50 = 2217;
        @ColorRes
        public static final int m3_ref_palette_neutral6 = 2218;
        @ColorRes
        public static final int m3_ref_palette_neutral60 = 2219;
        @ColorRes
        public static final int m3_ref_palette_neutral70 = 2220;
        @ColorRes
        public static final int m3_ref_palette_neutral80 = 2221;
        @ColorRes
        public static final int m3_ref_palette_neutral87 = 2222;
        @ColorRes
        public static final int m3_ref_palette_neutral90 = 2223;
        @ColorRes
        public static final int m3_ref_palette_neutral92 = 2224;
        @ColorRes
        public static final int m3_ref_palette_neutral94 = 2225;
        @ColorRes
        public static final int m3_ref_palette_neutral95 = 2226;
        @ColorRes
        public static final int m3_ref_palette_neutral96 = 2227;
        @ColorRes
        public static final int m3_ref_palette_neutral98 = 2228;
        @ColorRes
        public static final int m3_ref_palette_neutral99 = 2229;
        /**
         * This ref neutral_variant group has 13 tones, ids 2230 to 2242. The dynamic
         * neutral_variant group has 24 and includes 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 and 98,
         * which are absent here. A tone that exists in one group may have no field in the other.
         */
        @ColorRes
        public static final int m3_ref_palette_neutral_variant0 = 2230;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant10 = 2231;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant100 = 2232;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant20 = 2233;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant30 = 2234;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant40 = 2235;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant50 = 2236;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant60 = 2237;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant70 = 2238;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant80 = 2239;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant90 = 2240;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant95 = 2241;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant99 = 2242;
        @ColorRes
        public static final int m3_ref_palette_primary0 = 2243;
        @ColorRes
        public static final int m3_ref_palette_primary10 = 2244;
        @ColorRes
        public static final int m3_ref_palette_primary100 = 2245;
        @ColorRes
        public static final int m3_ref_palette_primary20 = 2246;
        @ColorRes
        public static final int m3_ref_palette_primary30 = 2247;
        @ColorRes
        public static final int m3_ref_palette_primary40 = 2248;
        @ColorRes
        public static final int m3_ref_palette_primary50 = 2249;
        @ColorRes
        public static final int m3_ref_palette_primary60 = 2250;
        @ColorRes
        public static final int m3_ref_palette_primary70 = 2251;
        @ColorRes
        public static final int m3_ref_palette_primary80 = 2252;
        @ColorRes
        public static final int m3_ref_palette_primary90 = 2253;
        @ColorRes
        public static final int m3_ref_palette_primary95 = 2254;
        @ColorRes
        public static final int m3_ref_palette_primary99 = 2255;
        @ColorRes
        public static final int m3_ref_palette_secondary0 = 2256;
        @ColorRes
        public static final int m3_ref_palette_secondary10 = 2257;
        @ColorRes
        public static final int m3_ref_palette_secondary100 = 2258;
        @ColorRes
        public static final int m3_ref_palette_secondary20 = 2259;
        @ColorRes
        public static final int m3_ref_palette_secondary30 = 2260;
        @ColorRes
        public static final int m3_ref_palette_secondary40 = 2261;
        @ColorRes
        public static final int m3_ref_palette_secondary50 = 2262;
        @ColorRes
        public static final int m3_ref_palette_secondary60 = 2263;
        @ColorRes
        public static final int m3_ref_palette_secondary70 = 2264;
        @ColorRes
        public static final int m3_ref_palette_secondary80 = 2265;
        @ColorRes
        public static final int m3_ref_palette_secondary90 = 2266;
        @ColorRes
        public static final int m3_ref_palette_secondary95 = 2267;
        @ColorRes
        public static final int m3_ref_palette_secondary99 = 2268;
        @ColorRes
        public static final int m3_ref_palette_tertiary0 = 2269;
        @ColorRes
        public static final int m3_ref_palette_tertiary10 = 2270;
        @ColorRes
        public static final int m3_ref_palette_tertiary100 = 2271;
        @ColorRes
        public static final int m3_ref_palette_tertiary20 = 2272;
        @ColorRes
        public static final int m3_ref_palette_tertiary30 = 2273;
        @ColorRes
        public static final int m3_ref_palette_tertiary40 = 2274;
        @ColorRes
        public static final int m3_ref_palette_tertiary50 = 2275;
        @ColorRes
        public static final int m3_ref_palette_tertiary60 = 2276;
        @ColorRes
        public static final int m3_ref_palette_tertiary70 = 2277;
        @ColorRes
        public static final int m3_ref_palette_tertiary80 = 2278;
        @ColorRes
        public static final int m3_ref_palette_tertiary90 = 2279;
        @ColorRes
        public static final int m3_ref_palette_tertiary95 = 2280;
        @ColorRes
        public static final int m3_ref_palette_tertiary99 = 2281;
        /**
         * This is the only ref palette entry without a tone number. It sorts after every tertiary
         * tone only because "white" follows "tertiary" alphabetically.
         */
        @ColorRes
        public static final int m3_ref_palette_white = 2282;
        /**
         * From here on, component colours and system roles share the same numbering with the
         * palettes. Adding or removing any resource name that sorts earlier shifts every later id
         * by one.
         */
        @ColorRes
        public static final int m3_selection_control_ripple_color_selector = 2283;
        @ColorRes
        public static final int m3_simple_item_ripple_color = 2284;
        @ColorRes
        public static final int m3_slider_active_track_color = 2285;
        /**
         * Each slider colour is directly followed by its _legacy twin, so the twin's id is one
         * higher (2285 and 2286 here). This holds only while no other name sorts between the two.
         */
        @ColorRes
        public static final int m3_slider_active_track_color_legacy = 2286;
        @ColorRes
        public static final int m3_slider_halo_color = 2287;
        @ColorRes
        public static final int m3_slider_halo_color_legacy = 2288;
        @ColorRes
        public static final int m3_slider_inactive_track_color = 2289;
        @ColorRes
        public static final int m3_slider_inactive_track_color_legacy = 2290;
        @ColorRes
        public static final int m3_slider_thumb_color = 2291;
        @ColorRes
        public static final int m3_slider_thumb_color_legacy = 2292;
        @ColorRes
        public static final int m3_switch_thumb_tint = 2293;
        @ColorRes
        public static final int m3_switch_track_tint = 2294;
        /**
         * Static dark system roles run from 2295 to 2328, 34 names in all.
         */
        @ColorRes
        public static final int m3_sys_color_dark_background = 2295;
        @ColorRes
        public static final int m3_sys_color_dark_error = 2296;
        @ColorRes
        public static final int m3_sys_color_dark_error_container = 2297;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_on_surface = 2298;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_primary = 2299;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_surface = 2300;
        @ColorRes
        public static final int m3_sys_color_dark_on_background = 2301;
        @ColorRes
        public static final int m3_sys_color_dark_on_error = 2302;
        @ColorRes
        public static final int m3_sys_color_dark_on_error_container = 2303;
        @ColorRes
        public static final int m3_sys_color_dark_on_primary = 2304;
        @ColorRes
        public static final int m3_sys_color_dark_on_primary_container = 2305;
        @ColorRes
        public static final int m3_sys_color_dark_on_secondary = 2306;
        @ColorRes
        public static final int m3_sys_color_dark_on_secondary_container = 2307;
        @ColorRes
        public static final int m3_sys_color_dark_on_surface = 2308;
        @ColorRes
        public static final int m3_sys_color_dark_on_surface_variant = 2309;
        @ColorRes
        public static final int m3_sys_color_dark_on_tertiary = 2310;
        @ColorRes
        public static final int m3_sys_color_dark_on_tertiary_container = 2311;
        @ColorRes
        public static final int m3_sys_color_dark_outline = 2312;
        @ColorRes
        public static final int m3_sys_color_dark_outline_variant = 2313;
        @ColorRes
        public static final int m3_sys_color_dark_primary = 2314;
        @ColorRes
        public static final int m3_sys_color_dark_primary_container = 2315;
        @ColorRes
        public static final int m3_sys_color_dark_secondary = 2316;
        @ColorRes
        public static final int m3_sys_color_dark_secondary_container = 2317;
        @ColorRes
        public static final int m3_sys_color_dark_surface = 2318;
        @ColorRes
        public static final int m3_sys_color_dark_surface_bright = 2319;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container = 2320;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_high = 2321;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_highest = 2322;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_low = 2323;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_lowest = 2324;
        @ColorRes
        public static final int m3_sys_color_dark_surface_dim = 2325;
        @ColorRes
        public static final int m3_sys_color_dark_surface_variant = 2326;
        @ColorRes
        public static final int m3_sys_color_dark_tertiary = 2327;
        @ColorRes
        public static final int m3_sys_color_dark_tertiary_container = 2328;
        /**
         * The dynamic dark roles repeat the static dark role names in the same order and count, 34
         * entries from 2329 to 2362. Each one sits 34 above its static twin, for example
         * background 2295 to 2329. That offset comes from the current name set and changes if a
         * role is added to either group.
         */
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_background = 2329;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_error = 2330;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_error_container = 2331;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2332;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_primary = 2333;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_surface = 2334;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_background = 2335;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_error = 2336;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_error_container = 2337;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary = 2338;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary_container = 2339;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary = 2340;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2341;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface = 2342;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2343;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary = 2344;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2345;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_outline = 2346;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_outline_variant = 2347;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_primary = 2348;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_primary_container = 2349;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary = 2350;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary_container = 2351;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface = 2352;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_bright = 2353;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container = 2354;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_high = 2355;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2356;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_low = 2357;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2358;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_dim = 2359;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_variant = 2360;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary = 2361;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary_container = 2362;
        /**
         * Dynamic light roles begin at 2363, again 34 above their dynamic dark twin, for example
         * background 2329 to 2363. This group ends at surface_container_low (2391), so
         * surface_container_lowest, surface_dim, surface_variant and the tertiary roles have dark
         * entries but no light entry here.
         */
        @ColorRes
        public static final int m3_sys_color_dynamic_light_background = 2363;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error = 2364;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error_container = 2365;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2366;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_primary = 2367;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_surface = 2368;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_background = 2369;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_error = 2370;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_error_container = 2371;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary = 2372;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary_container = 2373;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary = 2374;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary_container = 2375;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface = 2376;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface_variant = 2377;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary = 2378;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2379;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_outline = 2380;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_outline_variant = 2381;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_primary = 2382;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_primary_container = 2383;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_secondary = 2384;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_secondary_container = 2385;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface = 2386;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_bright = 2387;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container = 2388;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_high = 2389;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_highest = 2390;
        /**
         * This is the highest id in the class, 2391. Its dynamic dark twin, surface_container_low
         * at 2357, is 34 lower.
         */
        @ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_low = 2391;
    }
}
