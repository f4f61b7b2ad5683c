package com.gardenor.cocosclass;

import androidx.annotation.ColorRes;

// Color resource identifiers.
public final class R2 {
  /**
   * Nested class named after the resource type, so callers write R2.color.name. Every field is
   * static final with a constant initializer, which makes each one a compile-time constant. That
   * lets them appear in annotation arguments and switch case labels, where a non-final field is
   * rejected. The compiler also copies these values into every class that reads them, so a changed
   * number reaches already-compiled callers only after they are rebuilt.
   */
  public static final class color {
    @ColorRes public static final int color_808080=1781;
    @ColorRes public static final int color_82640D=1782;
    @ColorRes public static final int color_828282=1783;
    @ColorRes public static final int color_888888=1784;
    @ColorRes public static final int color_8DDC00=1785;
    @ColorRes public static final int color_8DE3FF=1786;
    @ColorRes public static final int color_8EDA2C=1787;
    @ColorRes public static final int color_929292=1788;
    @ColorRes public static final int color_939393=1789;
    @ColorRes public static final int color_96E4FF=1790;
    @ColorRes public static final int color_979797=1791;
    @ColorRes public static final int color_99424242=1792;
    @ColorRes public static final int color_999999=1793;
    @ColorRes public static final int color_9B9B9B=1794;
    @ColorRes public static final int color_9FD808=1795;
    @ColorRes public static final int color_9FD809=1796;
    @ColorRes public static final int color_A6A6A6=1797;
    @ColorRes public static final int color_A8A8A8=1798;
    @ColorRes public static final int color_AA6519=1799;
    @ColorRes public static final int color_AE532A=1800;
    @ColorRes public static final int color_AFAFAF=1801;
    @ColorRes public static final int color_BBBBBB=1802;
    @ColorRes public static final int color_BDBDBD=1803;
    @ColorRes public static final int color_BEBEBE=1804;
    @ColorRes public static final int color_C18600=1805;
    @ColorRes public static final int color_C1C1C1=1806;
    @ColorRes public static final int color_C3C3C3=1807;
    @ColorRes public static final int color_C5C5C5=1808;
    @ColorRes public static final int color_C6C6C6=1809;
    @ColorRes public static final int color_C77224=1810;
    @ColorRes public static final int color_C8ECFF=1811;
    @ColorRes public static final int color_CCCCCC=1812;
    @ColorRes public static final int color_D2D2D2=1813;
    @ColorRes public static final int color_D5D5D5=1814;
    @ColorRes public static final int color_D8D8D8=1815;
    @ColorRes public static final int color_DDDDDD=1816;
    @ColorRes public static final int color_DEDEDE=1817;
    @ColorRes public static final int color_E08F44=1818;
    @ColorRes public static final int color_E0E0E0=1819;
    @ColorRes public static final int color_E2E2E2=1820;
    @ColorRes public static final int color_E3E3E3=1821;
    @ColorRes public static final int color_E7E7E7=1822;
    @ColorRes public static final int color_E8E8E8=1823;
    @ColorRes public static final int color_EAF0FF=1824;
    @ColorRes public static final int color_EBEBEB=1825;
    @ColorRes public static final int color_EC5731=1826;
    @ColorRes public static final int color_EDEDED=1827;
    @ColorRes public static final int color_EDFCF3=1828;
    @ColorRes public static final int color_EE1E1E1E=1829;
    @ColorRes public static final int color_EE6051=1830;
    @ColorRes public static final int color_F09636=1831;
    @ColorRes public static final int color_F0F0F0=1832;
    @ColorRes public static final int color_F2F2F2=1833;
    @ColorRes public static final int color_F4F4F4=1834;
    @ColorRes public static final int color_F57864=1835;
    @ColorRes public static final int color_F5A623=1836;
    @ColorRes public static final int color_F5F5F5=1837;
    @ColorRes public static final int color_F64E4E=1838;
    @ColorRes public static final int color_F7F0CB=1839;
    @ColorRes public static final int color_F9D55E=1840;
    @ColorRes public static final int color_FCC800=1841;
    @ColorRes public static final int color_FD3C1D=1842;
    @ColorRes public static final int color_FD4100=1843;
    @ColorRes public static final int color_FD5956=1844;
    @ColorRes public static final int color_FD9209=1845;
    @ColorRes public static final int color_FDE700=1846;
    @ColorRes public static final int color_FDF9E9=1847;
    @ColorRes public static final int color_FEE230=1848;
    @ColorRes public static final int color_FF3900=1849;
    @ColorRes public static final int color_FF3D05=1850;
    @ColorRes public static final int color_FF4545=1851;
    @ColorRes public static final int color_FF4743=1852;
    @ColorRes public static final int color_FF4758=1853;
    @ColorRes public static final int color_FF4E18=1854;
    @ColorRes public static final int color_FF5D5D=1855;
    @ColorRes public static final int color_FF6000=1856;
    @ColorRes public static final int color_FF6400=1857;
    @ColorRes public static final int color_FF7171=1858;
    @ColorRes public static final int color_FF7E00=1859;
    @ColorRes public static final int color_FF827A=1860;
    @ColorRes public static final int color_FF8300=1861;
    @ColorRes public static final int color_FF8B26=1862;
    @ColorRes public static final int color_FF9903=1863;
    @ColorRes public static final int color_FF9C29=1864;
    @ColorRes public static final int color_FF9E17=1865;
    @ColorRes public static final int color_FFA300=1866;
    @ColorRes public static final int color_FFA800=1867;
    @ColorRes public static final int color_FFAA16=1868;
    @ColorRes public static final int color_FFB503=1869;
    @ColorRes public static final int color_FFC800=1870;
    @ColorRes public static final int color_FFD665=1871;
    @ColorRes public static final int color_FFD9D3=1872;
    @ColorRes public static final int color_FFDA3E=1873;
    @ColorRes public static final int color_FFDD23=1874;
    @ColorRes public static final int color_FFE4DC=1875;
    @ColorRes public static final int color_FFE800=1876;
    @ColorRes public static final int color_FFE83C=1877;
    @ColorRes public static final int color_FFE8E8=1878;
    @ColorRes public static final int color_FFEE33=1879;
    @ColorRes public static final int color_FFEE9E=1880;
    @ColorRes public static final int color_FFF0F0=1881;
    @ColorRes public static final int color_FFF2ED=1882;
    @ColorRes public static final int color_FFF3E=1883;
    @ColorRes public static final int color_FFF4F4F4=1884;
    @ColorRes public static final int color_FFF5D7=1885;
    @ColorRes public static final int color_FFF6D6=1886;
    @ColorRes public static final int color_FFF6DF=1887;
    @ColorRes public static final int color_FFF7DE=1888;
    @ColorRes public static final int color_FFF7EB=1889;
    @ColorRes public static final int color_FFF8CC=1890;
    @ColorRes public static final int color_FFF8D2=1891;
    @ColorRes public static final int color_FFF8EC=1892;
    @ColorRes public static final int color_FFFBDE=1893;
    @ColorRes public static final int color_FFFCC200=1894;
    @ColorRes public static final int color_FFFEFF=1895;
    /**
     * Lowercase suffixes start here, after every uppercase one, because the list follows
     * character-code order, in which digits and capitals all sort before lowercase letters.
     */
    @ColorRes public static final int color_b3000000=1896;
    @ColorRes public static final int color_baddevice_recommend=1897;
    /**
     * Java names are case-sensitive, so this field and color_BBBBBB are two fields with two ids,
     * 1898 and 1802. Writing one in place of the other still compiles and quietly selects the
     * other resource.
     */
    @ColorRes public static final int color_bbbbbb=1898;
    @ColorRes public static final int color_btn_normal=1899;
    @ColorRes public static final int color_btn_pressed=1900;
    @ColorRes public static final int color_btn_select=1901;
    @ColorRes public static final int color_btn_text_normal=1902;
    @ColorRes public static final int color_btn_text_pressed=1903;
    @ColorRes public static final int color_btn_text_unable=1904;
    @ColorRes public static final int color_btn_un_enabled=1905;
    @ColorRes public static final int color_btn_unable=1906;
    @ColorRes public static final int color_ececec=1907;
    @ColorRes public static final int color_eeeeee=1908;
    /**
     * Distinct from color_F0F0F0: 1909 here against 1832 there.
     */
    @ColorRes public static final int color_f0f0f0=1909;
    @ColorRes public static final int color_f6f6f6=1910;
    /**
     * Distinct from color_FF3900: 1911 here against 1849 there. Only the case of the suffix tells
     * them apart.
     */
    @ColorRes public static final int color_ff3900=1911;
    @ColorRes public static final int color_ffeb3c=1912;
    @ColorRes public static final int color_grading_test=1913;
    @ColorRes public static final int color_grading_test_status=1914;
    @ColorRes public static final int color_pre_video=1915;
    @ColorRes public static final int color_pre_video_status=1916;
    @ColorRes public static final int color_unsel_btn_text=1917;
    /**
     * The com_ names follow every color_ name because the third characters differ and 'm' sorts
     * after 'l'.
     */
    @ColorRes public static final int com_facebook_blue=1918;
    @ColorRes public static final int com_facebook_button_background_color=1919;
    @ColorRes public static final int com_facebook_button_background_color_disabled=1920;
    @ColorRes public static final int com_facebook_button_background_color_pressed=1921;
    @ColorRes public static final int com_facebook_button_send_background_color=1922;
    @ColorRes public static final int com_facebook_button_send_background_color_pressed=1923;
    @ColorRes public static final int com_facebook_button_text_color=1924;
    @ColorRes public static final int com_facebook_device_auth_text=1925;
    @ColorRes public static final int com_facebook_likeboxcountview_border_color=1926;
    @ColorRes public static final int com_facebook_likeboxcountview_text_color=1927;
    @ColorRes public static final int com_facebook_likeview_text_color=1928;
    @ColorRes public static final int com_facebook_messenger_blue=1929;
    @ColorRes public static final int com_facebook_primary_button_disabled_text_color=1930;
    @ColorRes public static final int com_facebook_primary_button_pressed_text_color=1931;
    @ColorRes public static final int com_facebook_primary_button_text_color=1932;
    @ColorRes public static final int com_facebook_send_button_text_color=1933;
    @ColorRes public static final int com_smart_login_code=1934;
    /**
     * The _dark and _light variants are separate ids with nothing here tying one to its pair, so
     * choosing the variant for the current theme is left to the caller.
     */
    @ColorRes public static final int common_google_signin_btn_text_dark=1935;
    @ColorRes public static final int common_google_signin_btn_text_dark_default=1936;
    @ColorRes public static final int common_google_signin_btn_text_dark_disabled=1937;
    @ColorRes public static final int common_google_signin_btn_text_dark_focused=1938;
    @ColorRes public static final int common_google_signin_btn_text_dark_pressed=1939;
    @ColorRes public static final int common_google_signin_btn_text_light=1940;
    @ColorRes public static final int common_google_signin_btn_text_light_default=1941;
    @ColorRes public static final int common_google_signin_btn_text_light_disabled=1942;
    @ColorRes public static final int common_google_signin_btn_text_light_focused=1943;
    @ColorRes public static final int common_google_signin_btn_text_light_pressed=1944;
    @ColorRes public static final int common_google_signin_btn_tint=1945;
    @ColorRes public static final int design_bottom_navigation_shadow_color=1946;
    @ColorRes public static final int design_box_stroke_color=1947;
    @ColorRes public static final int design_dark_default_color_background=1948;
    @ColorRes public static final int design_dark_default_color_error=1949;
    @ColorRes public static final int design_dark_default_color_on_background=1950;
    @ColorRes public static final int design_dark_default_color_on_error=1951;
    @ColorRes public static final int design_dark_default_color_on_primary=1952;
    @ColorRes public static final int design_dark_default_color_on_secondary=1953;
    @ColorRes public static final int design_dark_default_color_on_surface=1954;
    @ColorRes public static final int design_dark_default_color_primary=1955;
    @ColorRes public static final int design_dark_default_color_primary_dark=1956;
    @ColorRes public static final int design_dark_default_color_primary_variant=1957;
    @ColorRes public static final int design_dark_default_color_secondary=1958;
    @ColorRes public static final int design_dark_default_color_secondary_variant=1959;
    @ColorRes public static final int design_dark_default_color_surface=1960;
    @ColorRes public static final int design_default_color_background=1961;
    @ColorRes public static final int design_default_color_error=1962;
    @ColorRes public static final int design_default_color_on_background=1963;
    @ColorRes public static final int design_default_color_on_error=1964;
    @ColorRes public static final int design_default_color_on_primary=1965;
    @ColorRes public static final int design_default_color_on_secondary=1966;
    @ColorRes public static final int design_default_color_on_surface=1967;
    @ColorRes public static final int design_default_color_primary=1968;
    @ColorRes public static final int design_default_color_primary_dark=1969;
    @ColorRes public static final int design_default_color_primary_variant=1970;
    @ColorRes public static final int design_default_color_secondary=1971;
    @ColorRes public static final int design_default_color_secondary_variant=1972;
    @ColorRes public static final int design_default_color_surface=1973;
    @ColorRes public static final int design_error=1974;
    @ColorRes public static final int design_fab_shadow_end_color=1975;
    @ColorRes public static final int design_fab_shadow_mid_color=1976;
    @ColorRes public static final int design_fab_shadow_start_color=1977;
    @ColorRes public static final int design_fab_stroke_end_inner_color=1978;
    @ColorRes public static final int design_fab_stroke_end_outer_color=1979;
    @ColorRes public static final int design_fab_stroke_top_inner_color=1980;
    @ColorRes public static final int design_fab_stroke_top_outer_color=1981;
    @ColorRes public static final int design_icon_tint=1982;
    @ColorRes public static final int design_snackbar_background_color=1983;
    @ColorRes public static final int dialog_background=1984;
    @ColorRes public static final int dialogself_black_overlay=1985;
    @ColorRes public static final int dim_foreground_disabled_material_dark=1986;
    @ColorRes public static final int dim_foreground_disabled_material_light=1987;
    @ColorRes public static final int dim_foreground_material_dark=1988;
    @ColorRes public static final int dim_foreground_material_light=1989;
    @ColorRes public static final int emui_color_gray_1=1990;
    @ColorRes public static final int emui_color_gray_10=1991;
    @ColorRes public static final int emui_color_gray_7=1992;
    @ColorRes public static final int error_color_material_dark=1993;
    @ColorRes public static final int error_color_material_light=1994;
    @ColorRes public static final int exo_black_opacity_60=1995;
    @ColorRes public static final int exo_black_opacity_70=1996;
    @ColorRes public static final int exo_bottom_bar_background=1997;
    @ColorRes public static final int exo_edit_mode_background_color=1998;
    @ColorRes public static final int exo_error_message_background_color=1999;
    @ColorRes public static final int exo_styled_error_message_background=2000;
    @ColorRes public static final int exo_white=2001;
    @ColorRes public static final int exo_white_opacity_70=2002;
    @ColorRes public static final int fm_accent=2003;
    @ColorRes public static final int fm_background=2004;
    @ColorRes public static final int fm_card_background=2005;
    @ColorRes public static final int fm_divider=2006;
    @ColorRes public static final int fm_mini_bg=2007;
    @ColorRes public static final int fm_notification_bg=2008;
    @ColorRes public static final int fm_primary=2009;
    @ColorRes public static final int fm_primary_dark=2010;
    @ColorRes public static final int fm_progress_bar_bg=2011;
    @ColorRes public static final int fm_progress_bg=2012;
    @ColorRes public static final int fm_progress_buffered=2013;
    @ColorRes public static final int fm_ripple=2014;
    @ColorRes public static final int fm_seekbar_thumb=2015;
    @ColorRes public static final int fm_shadow=2016;
    @ColorRes public static final int fm_text_highlight=2017;
    @ColorRes public static final int fm_text_hint=2018;
    @ColorRes public static final int fm_text_primary=2019;
    @ColorRes public static final int fm_text_secondary=2020;
    @ColorRes public static final int fm_vinyl_shadow=2021;
    @ColorRes public static final int foreground_material_dark=2022;
    @ColorRes public static final int foreground_material_light=2023;
    @ColorRes public static final int gray_1e1e1e=2024;
    @ColorRes public static final int gray_666666=2025;
    @ColorRes public static final int gray_777777=2026;
    @ColorRes public static final int gray_888888=2027;
    @ColorRes public static final int gray_999999=2028;
    /**
     * An uppercase suffix sits among lowercase ones within the gray_ group for the same
     * character-code reason: 'F' sorts after '9' and before 'b'.
     */
    @ColorRes public static final int gray_F2F2F2=2029;
    @ColorRes public static final int gray_b9a779=2030;
    @ColorRes public static final int gray_c5c5c5=2031;
    @ColorRes public static final int gray_c9c9c9=2032;
    @ColorRes public static final int gray_e3e3e3=2033;
    @ColorRes public static final int halfTransparent=2034;
    @ColorRes public static final int handle_bg=2035;
    @ColorRes public static final int handle_stroke=2036;
    @ColorRes public static final int highlighted_text_material_dark=2037;
    @ColorRes public static final int highlighted_text_material_light=2038;
    @ColorRes public static final int hint_foreground_material_dark=2039;
    @ColorRes public static final int hint_foreground_material_light=2040;
    @ColorRes public static final int link_text_material_dark=2041;
    @ColorRes public static final int link_text_material_light=2042;
    @ColorRes public static final int login_btn_unable=2043;
    @ColorRes public static final int m3_appbar_overlay_color=2044;
    @ColorRes public static final int m3_assist_chip_icon_tint_color=2045;
    @ColorRes public static final int m3_assist_chip_stroke_color=2046;
    @ColorRes public static final int m3_bottom_sheet_drag_handle_color=2047;
    @ColorRes public static final int m3_button_background_color_selector=2048;
    @ColorRes public static final int m3_button_foreground_color_selector=2049;
    @ColorRes public static final int m3_button_outline_color_selector=2050;
    @ColorRes public static final int m3_button_ripple_color=2051;
    @ColorRes public static final int m3_button_ripple_color_selector=2052;
    @ColorRes public static final int m3_calendar_item_disabled_text=2053;
    @ColorRes public static final int m3_calendar_item_stroke_color=2054;
    @ColorRes public static final int m3_card_foreground_color=2055;
    @ColorRes public static final int m3_card_ripple_color=2056;
    @ColorRes public static final int m3_card_stroke_color=2057;
    @ColorRes public static final int m3_checkbox_button_icon_tint=2058;
    @ColorRes public static final int m3_checkbox_button_tint=2059;
    @ColorRes public static final int m3_chip_assist_text_color=2060;
    @ColorRes public static final int m3_chip_background_color=2061;
    @ColorRes public static final int m3_chip_ripple_color=2062;
    @ColorRes public static final int m3_chip_stroke_color=2063;
    @ColorRes public static final int m3_chip_text_color=2064;
    @ColorRes public static final int m3_dark_default_color_primary_text=2065;
    @ColorRes public static final int m3_dark_default_color_secondary_text=2066;
    @ColorRes public static final int m3_dark_highlighted_text=2067;
    @ColorRes public static final int m3_dark_hint_foreground=2068;
    @ColorRes public static final int m3_dark_primary_text_disable_only=2069;
    @ColorRes public static final int m3_default_color_primary_text=2070;
    @ColorRes public static final int m3_default_color_secondary_text=2071;
    @ColorRes public static final int m3_dynamic_dark_default_color_primary_text=2072;
    @ColorRes public static final int m3_dynamic_dark_default_color_secondary_text=2073;
    @ColorRes public static final int m3_dynamic_dark_highlighted_text=2074;
    @ColorRes public static final int m3_dynamic_dark_hint_foreground=2075;
    @ColorRes public static final int m3_dynamic_dark_primary_text_disable_only=2076;
    @ColorRes public static final int m3_dynamic_default_color_primary_text=2077;
    @ColorRes public static final int m3_dynamic_default_color_secondary_text=2078;
    @ColorRes public static final int m3_dynamic_highlighted_text=2079;
    @ColorRes public static final int m3_dynamic_hint_foreground=2080;
    @ColorRes public static final int m3_dynamic_primary_text_disable_only=2081;
    @ColorRes public static final int m3_efab_ripple_color_selector=2082;
    @ColorRes public static final int m3_elevated_chip_background_color=2083;
    @ColorRes public static final int m3_fab_efab_background_color_selector=2084;
    @ColorRes public static final int m3_fab_efab_foreground_color_selector=2085;
    @ColorRes public static final int m3_fab_ripple_color_selector=2086;
    @ColorRes public static final int m3_filled_icon_button_container_color_selector=2087;
    @ColorRes public static final int m3_highlighted_text=2088;
    @ColorRes public static final int m3_hint_foreground=2089;
    @ColorRes public static final int m3_icon_button_icon_color_selector=2090;
    @ColorRes public static final int m3_navigation_bar_item_with_indicator_icon_tint=2091;
    @ColorRes public static final int m3_navigation_bar_item_with_indicator_label_tint=2092;
    @ColorRes public static final int m3_navigation_bar_ripple_color_selector=2093;
    @ColorRes public static final int m3_navigation_item_background_color=2094;
    @ColorRes public static final int m3_navigation_item_icon_tint=2095;
    @ColorRes public static final int m3_navigation_item_ripple_color=2096;
    @ColorRes public static final int m3_navigation_item_text_color=2097;
    @ColorRes public static final int m3_navigation_rail_item_with_indicator_icon_tint=2098;
    @ColorRes public static final int m3_navigation_rail_item_with_indicator_label_tint=2099;
    @ColorRes public static final int m3_navigation_rail_ripple_color_selector=2100;
    @ColorRes public static final int m3_popupmenu_overlay_color=2101;
    @ColorRes public static final int m3_primary_text_disable_only=2102;
    @ColorRes public static final int m3_radiobutton_button_tint=2103;
    @ColorRes public static final int m3_radiobutton_ripple_tint=2104;
    @ColorRes public static final int m3_ref_palette_black=2105;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral0=2106;
    /**
     * Numeric suffixes sort as text, not as numbers. So neutral100 (2108) comes before neutral12
     * (2109), and neutral4 (2115) lands after neutral30 (2114) rather than after neutral0.
     */
    @ColorRes public static final int m3_ref_palette_dynamic_neutral10=2107;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral100=2108;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral12=2109;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral17=2110;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral20=2111;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral22=2112;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral24=2113;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral30=2114;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral4=2115;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral40=2116;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral50=2117;
    @ColorRes public static final int m3_ref_palette_dynamic_neutral6=2118;
    /**
     * Last entry. The run holds 2119 − 1781 + 1 = 339 ids. Adding after this line leaves every
     * earlier value unchanged, while a mid-list insert renumbers everything below it.
     */
    @ColorRes public static final int m3_ref_palette_dynamic_neutral60=2119;
  }
}
