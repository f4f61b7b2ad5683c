package com.gardenor.community;
import androidx.annotation.ColorRes;

/**
 * Holds color resource identifiers as public static final int fields set from literals. That makes
 * each one a compile-time constant, so it can serve as a switch case label or an annotation
 * argument. Java inlines such constants into every class that reads them. A class compiled against
 * an older value keeps that old number until it is recompiled, so changing a number here means
 * rebuilding everything that uses it.
 */
public final class R2 {

	public static final class color {
		@ColorRes
		public static final int common_google_signin_btn_text_light = 1934;
		@ColorRes
		public static final int common_google_signin_btn_text_light_default = 1935;
		@ColorRes
		public static final int common_google_signin_btn_text_light_disabled = 1936;
		@ColorRes
		public static final int common_google_signin_btn_text_light_focused = 1937;
		@ColorRes
		public static final int common_google_signin_btn_text_light_pressed = 1938;
		@ColorRes
		public static final int common_google_signin_btn_tint = 1939;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 1940;
		@ColorRes
		public static final int design_box_stroke_color = 1941;
		@ColorRes
		public static final int design_dark_default_color_background = 1942;
		@ColorRes
		public static final int design_dark_default_color_error = 1943;
		@ColorRes
		public static final int design_dark_default_color_on_background = 1944;
		@ColorRes
		public static final int design_dark_default_color_on_error = 1945;
		@ColorRes
		public static final int design_dark_default_color_on_primary = 1946;
		@ColorRes
		public static final int design_dark_default_color_on_secondary = 1947;
		@ColorRes
		public static final int design_dark_default_color_on_surface = 1948;
		@ColorRes
		public static final int design_dark_default_color_primary = 1949;
		@ColorRes
		public static final int design_dark_default_color_primary_dark = 1950;
		@ColorRes
		public static final int design_dark_default_color_primary_variant = 1951;
		@ColorRes
		public static final int design_dark_default_color_secondary = 1952;
		@ColorRes
		public static final int design_dark_default_color_secondary_variant = 1953;
		@ColorRes
		public static final int design_dark_default_color_surface = 1954;
		@ColorRes
		public static final int design_default_color_background = 1955;
		@ColorRes
		public static final int design_default_color_error = 1956;
		@ColorRes
		public static final int design_default_color_on_background = 1957;
		@ColorRes
		public static final int design_default_color_on_error = 1958;
		@ColorRes
		public static final int design_default_color_on_primary = 1959;
		@ColorRes
		public static final int design_default_color_on_secondary = 1960;
		@ColorRes
		public static final int design_default_color_on_surface = 1961;
		@ColorRes
		public static final int design_default_color_primary = 1962;
		@ColorRes
		public static final int design_default_color_primary_dark = 1963;
		@ColorRes
		public static final int design_default_color_primary_variant = 1964;
		@ColorRes
		public static final int design_default_color_secondary = 1965;
		@ColorRes
		public static final int design_default_color_secondary_variant = 1966;
		@ColorRes
		public static final int design_default_color_surface = 1967;
		@ColorRes
		public static final int design_error = 1968;
		@ColorRes
		public static final int design_fab_shadow_end_color = 1969;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 1970;
		@ColorRes
		public static final int design_fab_shadow_start_color = 1971;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 1972;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 1973;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 1974;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 1975;
		@ColorRes
		public static final int design_icon_tint = 1976;
		@ColorRes
		public static final int design_snackbar_background_color = 1977;
		@ColorRes
		public static final int dialog_background = 1978;
		@ColorRes
		public static final int dialogself_black_overlay = 1979;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 1980;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 1981;
		@ColorRes
		public static final int dim_foreground_material_dark = 1982;
		@ColorRes
		public static final int dim_foreground_material_light = 1983;
		@ColorRes
		public static final int emui_color_gray_1 = 1984;
		@ColorRes
		public static final int emui_color_gray_10 = 1985;
		@ColorRes
		public static final int emui_color_gray_7 = 1986;
		@ColorRes
		public static final int error_color_material_dark = 1987;
		@ColorRes
		public static final int error_color_material_light = 1988;
		@ColorRes
		public static final int exo_black_opacity_60 = 1989;
		@ColorRes
		public static final int exo_black_opacity_70 = 1990;
		@ColorRes
		public static final int exo_bottom_bar_background = 1991;
		@ColorRes
		public static final int exo_edit_mode_background_color = 1992;
		@ColorRes
		public static final int exo_error_message_background_color = 1993;
		@ColorRes
		public static final int exo_styled_error_message_background = 1994;
		@ColorRes
		public static final int exo_white = 1995;
		@ColorRes
		public static final int exo_white_opacity_70 = 1996;
		@ColorRes
		public static final int fm_accent = 1997;
		@ColorRes
		public static final int fm_background = 1998;
		@ColorRes
		public static final int fm_card_background = 1999;
		@ColorRes
		public static final int fm_divider = 2000;
		@ColorRes
		public static final int fm_mini_bg = 2001;
		@ColorRes
		public static final int fm_notification_bg = 2002;
		@ColorRes
		public static final int fm_primary = 2003;
		@ColorRes
		public static final int fm_primary_dark = 2004;
		@ColorRes
		public static final int fm_progress_bar_bg = 2005;
		@ColorRes
		public static final int fm_progress_bg = 2006;
		@ColorRes
		public static final int fm_progress_buffered = 2007;
		@ColorRes
		public static final int fm_ripple = 2008;
		@ColorRes
		public static final int fm_seekbar_thumb = 2009;
		@ColorRes
		public static final int fm_shadow = 2010;
		@ColorRes
		public static final int fm_text_highlight = 2011;
		@ColorRes
		public static final int fm_text_hint = 2012;
		@ColorRes
		public static final int fm_text_primary = 2013;
		@ColorRes
		public static final int fm_text_secondary = 2014;
		@ColorRes
		public static final int fm_vinyl_shadow = 2015;
		@ColorRes
		public static final int foreground_material_dark = 2016;
		@ColorRes
		public static final int foreground_material_light = 2017;
		@ColorRes
		public static final int gray_1e1e1e = 2018;
		@ColorRes
		public static final int gray_666666 = 2019;
		@ColorRes
		public static final int gray_777777 = 2020;
		@ColorRes
		public static final int gray_888888 = 2021;
		@ColorRes
		public static final int gray_999999 = 2022;
		/**
		 * Names are sorted by character code, not ignoring case. Uppercase letters come before
		 * lowercase, so gray_F2F2F2 (2023) sits between gray_999999 (2022) and gray_b9a779 (2024).
		 * A new name should go where that same ordering puts it if the numbering is to keep
		 * following the names.
		 */
		@ColorRes
		public static final int gray_F2F2F2 = 2023;
		@ColorRes
		public static final int gray_b9a779 = 2024;
		@ColorRes
		public static final int gray_c5c5c5 = 2025;
		@ColorRes
		public static final int gray_c9c9c9 = 2026;
		@ColorRes
		public static final int gray_e3e3e3 = 2027;
		/**
		 * Mixed-case names like halfTransparent are kept exactly as written. The sort still places
		 * them by character code after all the names that start with gray_.
		 */
		@ColorRes
		public static final int halfTransparent = 2028;
		@ColorRes
		public static final int handle_bg = 2029;
		@ColorRes
		public static final int handle_stroke = 2030;
		@ColorRes
		public static final int highlighted_text_material_dark = 2031;
		@ColorRes
		public static final int highlighted_text_material_light = 2032;
		@ColorRes
		public static final int hint_foreground_material_dark = 2033;
		@ColorRes
		public static final int hint_foreground_material_light = 2034;
		@ColorRes
		public static final int link_text_material_dark = 2035;
		@ColorRes
		public static final int link_text_material_light = 2036;
		@ColorRes
		public static final int login_btn_unable = 2037;
		@ColorRes
		public static final int m3_appbar_overlay_color = 2038;
		@ColorRes
		public static final int m3_assist_chip_icon_tint_color = 2039;
		@ColorRes
		public static final int m3_assist_chip_stroke_color = 2040;
		@ColorRes
		public static final int m3_bottom_sheet_drag_handle_color = 2041;
		@ColorRes
		public static final int m3_button_background_color_selector = 2042;
		@ColorRes
		public static final int m3_button_foreground_color_selector = 2043;
		@ColorRes
		public static final int m3_button_outline_color_selector = 2044;
		@ColorRes
		public static final int m3_button_ripple_color = 2045;
		@ColorRes
		public static final int m3_button_ripple_color_selector = 2046;
		@ColorRes
		public static final int m3_calendar_item_disabled_text = 2047;
		@ColorRes
		public static final int m3_calendar_item_stroke_color = 2048;
		@ColorRes
		public static final int m3_card_foreground_color = 2049;
		@ColorRes
		public static final int m3_card_ripple_color = 2050;
		@ColorRes
		public static final int m3_card_stroke_color = 2051;
		@ColorRes
		public static final int m3_checkbox_button_icon_tint = 2052;
		@ColorRes
		public static final int m3_checkbox_button_tint = 2053;
		@ColorRes
		public static final int m3_chip_assist_text_color = 2054;
		@ColorRes
		public static final int m3_chip_background_color = 2055;
		@ColorRes
		public static final int m3_chip_ripple_color = 2056;
		@ColorRes
		public static final int m3_chip_stroke_color = 2057;
		@ColorRes
		public static final int m3_chip_text_color = 2058;
		@ColorRes
		public static final int m3_dark_default_color_primary_text = 2059;
		@ColorRes
		public static final int m3_dark_default_color_secondary_text = 2060;
		@ColorRes
		public static final int m3_dark_highlighted_text = 2061;
		@ColorRes
		public static final int m3_dark_hint_foreground = 2062;
		@ColorRes
		public static final int m3_dark_primary_text_disable_only = 2063;
		@ColorRes
		public static final int m3_default_color_primary_text = 2064;
		@ColorRes
		public static final int m3_default_color_secondary_text = 2065;
		@ColorRes
		public static final int m3_dynamic_dark_default_color_primary_text = 2066;
		@ColorRes
		public static final int m3_dynamic_dark_default_color_secondary_text = 2067;
		@ColorRes
		public static final int m3_dynamic_dark_highlighted_text = 2068;
		@ColorRes
		public static final int m3_dynamic_dark_hint_foreground = 2069;
		@ColorRes
		public static final int m3_dynamic_dark_primary_text_disable_only = 2070;
		@ColorRes
		public static final int m3_dynamic_default_color_primary_text = 2071;
		@ColorRes
		public static final int m3_dynamic_default_color_secondary_text = 2072;
		@ColorRes
		public static final int m3_dynamic_highlighted_text = 2073;
		@ColorRes
		public static final int m3_dynamic_hint_foreground = 2074;
		@ColorRes
		public static final int m3_dynamic_primary_text_disable_only = 2075;
		@ColorRes
		public static final int m3_efab_ripple_color_selector = 2076;
		@ColorRes
		public static final int m3_elevated_chip_background_color = 2077;
		@ColorRes
		public static final int m3_fab_efab_background_color_selector = 2078;
		@ColorRes
		public static final int m3_fab_efab_foreground_color_selector = 2079;
		@ColorRes
		public static final int m3_fab_ripple_color_selector = 2080;
		@ColorRes
		public static final int m3_filled_icon_button_container_color_selector = 2081;
		@ColorRes
		public static final int m3_highlighted_text = 2082;
		@ColorRes
		public static final int m3_hint_foreground = 2083;
		@ColorRes
		public static final int m3_icon_button_icon_color_selector = 2084;
		@ColorRes
		public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2085;
		@ColorRes
		public static final int m3_navigation_bar_item_with_indicator_label_tint = 2086;
		@ColorRes
		public static final int m3_navigation_bar_ripple_color_selector = 2087;
		@ColorRes
		public static final int m3_navigation_item_background_color = 2088;
		@ColorRes
		public static final int m3_navigation_item_icon_tint = 2089;
		@ColorRes
		public static final int m3_navigation_item_ripple_color = 2090;
		@ColorRes
		public static final int m3_navigation_item_text_color = 2091;
		@ColorRes
		public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2092;
		@ColorRes
		public static final int m3_navigation_rail_item_with_indicator_label_tint = 2093;
		@ColorRes
		public static final int m3_navigation_rail_ripple_color_selector = 2094;
		@ColorRes
		public static final int m3_popupmenu_overlay_color = 2095;
		@ColorRes
		public static final int m3_primary_text_disable_only = 2096;
		@ColorRes
		public static final int m3_radiobutton_button_tint = 2097;
		@ColorRes
		public static final int m3_radiobutton_ripple_tint = 2098;
		@ColorRes
		public static final int m3_ref_palette_black = 2099;
		/**
		 * The numeric suffixes also sort as text, not as numbers. That is why neutral0 (2100)
		 * comes before neutral10 (2101), then neutral100 (2102), then neutral12 (2103). A value's
		 * position tells you nothing about the size of its suffix.
		 */
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral0 = 2100;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral10 = 2101;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral100 = 2102;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral12 = 2103;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral17 = 2104;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral20 = 2105;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral22 = 2106;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral24 = 2107;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral30 = 2108;
		/**
		 * neutral4 (2109) sits after neutral30 and before neutral40 because "4" sorts as text
		 * after "30" and before "40". neutral6 follows the same rule after neutral50.
		 */
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral4 = 2109;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral40 = 2110;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral50 = 2111;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral6 = 2112;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral60 = 2113;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral70 = 2114;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral80 = 2115;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral87 = 2116;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral90 = 2117;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral92 = 2118;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral94 = 2119;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral95 = 2120;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral96 = 2121;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral98 = 2122;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral99 = 2123;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant0 = 2124;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant10 = 2125;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant100 = 2126;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant12 = 2127;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant17 = 2128;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant20 = 2129;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant22 = 2130;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant30 = 2132;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant4 = 2133;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant40 = 2134;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant50 = 2135;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant6 = 2136;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant60 = 2137;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant70 = 2138;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant80 = 2139;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant87 = 2140;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant90 = 2141;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant92 = 2142;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant94 = 2143;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant95 = 2144;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant96 = 2145;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant98 = 2146;
		@ColorRes
		public static final int m3_ref_palette_dynamic_neutral_variant99 = 2147;
		/**
		 * The primary, secondary and tertiary groups each have 13 entries with the same suffix
		 * sequence, from 0 through 99 in text order. For example, primary runs from 2148 to 2160,
		 * which is 2160 − 2148 + 1 = 13 values.
		 */
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary0 = 2148;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary10 = 2149;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary100 = 2150;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary20 = 2151;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary30 = 2152;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary40 = 2153;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary50 = 2154;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary60 = 2155;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary70 = 2156;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary80 = 2157;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary90 = 2158;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary95 = 2159;
		@ColorRes
		public static final int m3_ref_palette_dynamic_primary99 = 2160;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary0 = 2161;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary10 = 2162;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary100 = 2163;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary20 = 2164;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary30 = 2165;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary40 = 2166;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary50 = 2167;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary60 = 2168;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary70 = 2169;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary80 = 2170;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary90 = 2171;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary95 = 2172;
		@ColorRes
		public static final int m3_ref_palette_dynamic_secondary99 = 2173;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary0 = 2174;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary10 = 2175;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary100 = 2176;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary20 = 2177;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary30 = 2178;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary40 = 2179;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary50 = 2180;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary60 = 2181;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary70 = 2182;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary80 = 2183;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary90 = 2184;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary95 = 2185;
		@ColorRes
		public static final int m3_ref_palette_dynamic_tertiary99 = 2186;
		/**
		 * The error group also has 13 entries, 2187 through 2199. It uses the same suffix sequence
		 * as the primary, secondary and tertiary groups.
		 */
		@ColorRes
		public static final int m3_ref_palette_error0 = 2187;
		@ColorRes
		public static final int m3_ref_palette_error10 = 2188;
		@ColorRes
		public static final int m3_ref_palette_error100 = 2189;
		@ColorRes
		public static final int m3_ref_palette_error20 = 2190;
		@ColorRes
		public static final int m3_ref_palette_error30 = 2191;
		@ColorRes
		public static final int m3_ref_palette_error40 = 2192;
		@ColorRes
		public static final int m3_ref_palette_error50 = 2193;
		@ColorRes
		public static final int m3_ref_palette_error60 = 2194;
		@ColorRes
		public static final int m3_ref_palette_error70 = 2195;
		@ColorRes
		public static final int m3_ref_palette_error80 = 2196;
		@ColorRes
		public static final int m3_ref_palette_error90 = 2197;
		@ColorRes
		public static final int m3_ref_palette_error95 = 2198;
		@ColorRes
		public static final int m3_ref_palette_error99 = 2199;
		/**
		 * The neutral group has 24 entries, 2200 through 2223. It has extra suffixes such as 4, 6,
		 * 12, 17, 22, 24, 87, 92, 94, 96 and 98 that the primary, secondary, tertiary and error
		 * groups do not have.
		 */
		@ColorRes
		public static final int m3_ref_palette_neutral0 = 2200;
		@ColorRes
		public static final int m3_ref_palette_neutral10 = 2201;
		@ColorRes
		public static final int m3_ref_palette_neutral100 = 2202;
		@ColorRes
		public static final int m3_ref_palette_neutral12 = 2203;
		@ColorRes
		public static final int m3_ref_palette_neutral17 = 2204;
		@ColorRes
		public static final int m3_ref_palette_neutral20 = 2205;
		@ColorRes
		public static final int m3_ref_palette_neutral22 = 2206;
		@ColorRes
		public static final int m3_ref_palette_neutral24 = 2207;
		@ColorRes
		public static final int m3_ref_palette_neutral30 = 2208;
		@ColorRes
		public static final int m3_ref_palette_neutral4 = 2209;
		@ColorRes
		public static final int m3_ref_palette_neutral40 = 2210;
		@ColorRes
		public static final int m3_ref_palette_neutral50 = 2211;
		@ColorRes
		public static final int m3_ref_palette_neutral6 = 2212;
		@ColorRes
		public static final int m3_ref_palette_neutral60 = 2213;
		@ColorRes
		public static final int m3_ref_palette_neutral70 = 2214;
		@ColorRes
		public static final int m3_ref_palette_neutral80 = 2215;
		@ColorRes
		public static final int m3_ref_palette_neutral87 = 2216;
		@ColorRes
		public static final int m3_ref_palette_neutral90 = 2217;
		@ColorRes
		public static final int m3_ref_palette_neutral92 = 2218;
		@ColorRes
		public static final int m3_ref_palette_neutral94 = 2219;
		@ColorRes
		public static final int m3_ref_palette_neutral95 = 2220;
		@ColorRes
		public static final int m3_ref_palette_neutral96 = 2221;
		@ColorRes
		public static final int m3_ref_palette_neutral98 = 2222;
		@ColorRes
		public static final int m3_ref_palette_neutral99 = 2223;
		/**
		 * This group has only 7 entries, 2224 through 2230. That is fewer than the dynamic
		 * neutral_variant group, which runs 2124 through 2147 (24 entries), so the two groups do
		 * not line up one to one.
		 */
		@ColorRes
		public static final int m3_ref_palette_neutral_variant0 = 2224;
		@ColorRes
		public static final int m3_ref_palette_neutral_variant10 = 2225;
		@ColorRes
		public static final int m3_ref_palette_neutral_variant100 = 2226;
		@ColorRes
		public static final int m3_ref_palette_neutral_variant20 = 2227;
		@ColorRes
		public static final int m3_ref_palette_neutral_variant30 = 2228;
		@ColorRes
		public static final int m3_ref_palette_neutral_variant40 = 2229;
		/**
		 * This is the last and highest value, 2230. No two fields share a number, so comparing two
		 * of these constants with == tells the names apart. If a field is added, removed or
		 * renamed and the gapless sequence is to be kept, every later value shifts. Code compiled
		 * earlier would then still hold the old numbers.
		 */
		@ColorRes
		public static final int m3_ref_palette_neutral_variant50 = 2230;
	}
}
