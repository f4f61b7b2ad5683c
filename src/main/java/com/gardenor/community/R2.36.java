package com.gardenor.community;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds compile-time int constants for resource ids, grouped by resource type in nested classes.
 * Because every field is static final with a literal value, javac copies the number into each
 * class that reads it. A changed value only reaches code that is recompiled against this file.
 */
public final class R2 {
  /**
   * Color ids run from 1656 to 1933 with no gaps and no repeats, in the same order as the names.
   * Any added entry needs a value no other entry in this class already uses. Otherwise two names
   * would point at one resource, and a switch over these ids would not compile.
   */
  public static final class color {
    /**
     * The ColorRes annotation lets lint reject a color id passed where another kind of resource id
     * is expected. An id from the dimen class below, such as 3764, would be flagged here even
     * though both are plain ints.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1656;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1657;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1658;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1659;

    @ColorRes
    public static final int abc_color_highlight_material = 1660;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1661;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1662;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1663;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1664;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 1665;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1666;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1667;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1668;

    @ColorRes
    public static final int abc_primary_text_material_light = 1669;

    @ColorRes
    public static final int abc_search_url_text = 1670;

    @ColorRes
    public static final int abc_search_url_text_normal = 1671;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1672;

    @ColorRes
    public static final int abc_search_url_text_selected = 1673;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1674;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1675;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1676;

    @ColorRes
    public static final int abc_tint_default = 1677;

    @ColorRes
    public static final int abc_tint_edittext = 1678;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1679;

    @ColorRes
    public static final int abc_tint_spinner = 1680;

    @ColorRes
    public static final int abc_tint_switch_track = 1681;

    @ColorRes
    public static final int accent_material_dark = 1682;

    @ColorRes
    public static final int accent_material_light = 1683;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1684;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1685;

    @ColorRes
    public static final int background_floating_material_dark = 1686;

    @ColorRes
    public static final int background_floating_material_light = 1687;

    @ColorRes
    public static final int background_material_dark = 1688;

    @ColorRes
    public static final int background_material_light = 1689;

    @ColorRes
    public static final int bar = 1690;

    @ColorRes
    public static final int black = 1691;

    @ColorRes
    public static final int black_333333 = 1692;

    @ColorRes
    public static final int black_344758 = 1693;

    @ColorRes
    public static final int black_80000000 = 1694;

    @ColorRes
    public static final int black_CC000000 = 1695;

    @ColorRes
    public static final int black_E5000000 = 1696;

    @ColorRes
    public static final int blue_07a2ee = 1697;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1698;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1699;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1700;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1701;

    @ColorRes
    public static final int bright_foreground_material_dark = 1702;

    @ColorRes
    public static final int bright_foreground_material_light = 1703;

    @ColorRes
    public static final int browser_actions_bg_grey = 1704;

    @ColorRes
    public static final int browser_actions_divider_color = 1705;

    @ColorRes
    public static final int browser_actions_text_color = 1706;

    @ColorRes
    public static final int browser_actions_title_color = 1707;

    @ColorRes
    public static final int btn_yellow_down = 1708;

    @ColorRes
    public static final int btn_yellow_up = 1709;

    @ColorRes
    public static final int button_material_dark = 1710;

    @ColorRes
    public static final int button_material_light = 1711;

    @ColorRes
    public static final int call_notification_answer_color = 1712;

    @ColorRes
    public static final int call_notification_decline_color = 1713;

    @ColorRes
    public static final int cardview_dark_background = 1714;

    @ColorRes
    public static final int cardview_light_background = 1715;

    @ColorRes
    public static final int cardview_shadow_end_color = 1716;

    @ColorRes
    public static final int cardview_shadow_start_color = 1717;

    @ColorRes
    public static final int checkbox_themeable_attribute_color = 1718;

    /**
     * colorAccent, colorPrimary and colorPrimaryDark use camel case while the rest use
     * underscores. Their names sort before color_001B00 in character order, so they take the lower
     * ids 1719 to 1721.
     */
    @ColorRes
    public static final int colorAccent = 1719;

    @ColorRes
    public static final int colorPrimary = 1720;

    @ColorRes
    public static final int colorPrimaryDark = 1721;

    @ColorRes
    public static final int color_001B00 = 1722;

    @ColorRes
    public static final int color_0090C8 = 1723;

    @ColorRes
    public static final int color_0097FF = 1724;

    @ColorRes
    public static final int color_00B4EE = 1725;

    @ColorRes
    public static final int color_02A0E8 = 1726;

    @ColorRes
    public static final int color_02CA8A = 1727;

    @ColorRes
    public static final int color_04BB86 = 1728;

    @ColorRes
    public static final int color_07CD1B = 1729;

    @ColorRes
    public static final int color_1E1E1E = 1730;

    @ColorRes
    public static final int color_242424 = 1731;

    @ColorRes
    public static final int color_26B7FF = 1732;

    /**
     * This name differs from color_26B7FF only in letter case, yet it has its own id (1733 versus
     * 1732). Java field names are case-sensitive, so changing the case of a reference silently
     * switches to the other resource.
     */
    @ColorRes
    public static final int color_26b7ff = 1733;

    @ColorRes
    public static final int color_28E09A = 1734;

    @ColorRes
    public static final int color_2B2B2B = 1735;

    @ColorRes
    public static final int color_2DBBFF = 1736;

    @ColorRes
    public static final int color_2F759C = 1737;

    @ColorRes
    public static final int color_32302B = 1738;

    @ColorRes
    public static final int color_333333 = 1739;

    @ColorRes
    public static final int color_3344DB5E = 1740;

    @ColorRes
    public static final int color_36BCFF = 1741;

    @ColorRes
    public static final int color_3E4041 = 1742;

    @ColorRes
    public static final int color_3ECEE6 = 1743;

    @ColorRes
    public static final int color_412C02 = 1744;

    @ColorRes
    public static final int color_424242 = 1745;

    @ColorRes
    public static final int color_44320d = 1746;

    @ColorRes
    public static final int color_44D46A = 1747;

    @ColorRes
    public static final int color_44DB5E = 1748;

    /**
     * This is a separate entry from color_44DB5E, which has id 1748 where this one has 1749. Code
     * must keep the exact case it was written with.
     */
    @ColorRes
    public static final int color_44db5e = 1749;

    @ColorRes
    public static final int color_45ffffff = 1750;

    @ColorRes
    public static final int color_469aff = 1751;

    @ColorRes
    public static final int color_4B545B = 1752;

    @ColorRes
    public static final int color_4CB9FD = 1753;

    @ColorRes
    public static final int color_4CCE47 = 1754;

    @ColorRes
    public static final int color_4FC6FF = 1755;

    @ColorRes
    public static final int color_4fcf37 = 1756;

    @ColorRes
    public static final int color_533700 = 1757;

    @ColorRes
    public static final int color_534440 = 1758;

    @ColorRes
    public static final int color_57585A = 1759;

    @ColorRes
    public static final int color_5ADAF0 = 1760;

    @ColorRes
    public static final int color_5BDB56 = 1761;

    @ColorRes
    public static final int color_5CD2FF = 1762;

    @ColorRes
    public static final int color_5c5c5c = 1763;

    @ColorRes
    public static final int color_636363 = 1764;

    @ColorRes
    public static final int color_666666 = 1765;

    @ColorRes
    public static final int color_6AD5FF = 1766;

    @ColorRes
    public static final int color_717171 = 1767;

    @ColorRes
    public static final int color_733A07 = 1768;

    @ColorRes
    public static final int color_787878 = 1769;

    @ColorRes
    public static final int color_78ff00 = 1770;

    @ColorRes
    public static final int color_7DB8FF = 1771;

    @ColorRes
    public static final int color_7ED321 = 1772;

    @ColorRes
    public static final int color_80000000 = 1773;

    @ColorRes
    public static final int color_803F19 = 1774;

    @ColorRes
    public static final int color_808080 = 1775;

    @ColorRes
    public static final int color_82640D = 1776;

    @ColorRes
    public static final int color_828282 = 1777;

    @ColorRes
    public static final int color_888888 = 1778;

    @ColorRes
    public static final int color_8DDC00 = 1779;

    @ColorRes
    public static final int color_8DE3FF = 1780;

    @ColorRes
    public static final int color_8EDA2C = 1781;

    @ColorRes
    public static final int color_929292 = 1782;

    @ColorRes
    public static final int color_939393 = 1783;

    @ColorRes
    public static final int color_96E4FF = 1784;

    @ColorRes
    public static final int color_979797 = 1785;

    @ColorRes
    public static final int color_99424242 = 1786;

    @ColorRes
    public static final int color_999999 = 1787;

    @ColorRes
    public static final int color_9B9B9B = 1788;

    @ColorRes
    public static final int color_9FD808 = 1789;

    @ColorRes
    public static final int color_9FD809 = 1790;

    @ColorRes
    public static final int color_A6A6A6 = 1791;

    @ColorRes
    public static final int color_A8A8A8 = 1792;

    @ColorRes
    public static final int color_AA6519 = 1793;

    @ColorRes
    public static final int color_AE532A = 1794;

    @ColorRes
    public static final int color_AFAFAF = 1795;

    @ColorRes
    public static final int color_BBBBBB = 1796;

    @ColorRes
    public static final int color_BDBDBD = 1797;

    @ColorRes
    public static final int color_BEBEBE = 1798;

    @ColorRes
    public static final int color_C18600 = 1799;

    @ColorRes
    public static final int color_C1C1C1 = 1800;

    @ColorRes
    public static final int color_C3C3C3 = 1801;

    @ColorRes
    public static final int color_C5C5C5 = 1802;

    @ColorRes
    public static final int color_C6C6C6 = 1803;

    @ColorRes
    public static final int color_C77224 = 1804;

    @ColorRes
    public static final int color_C8ECFF = 1805;

    @ColorRes
    public static final int color_CCCCCC = 1806;

    @ColorRes
    public static final int color_D2D2D2 = 1807;

    @ColorRes
    public static final int color_D5D5D5 = 1808;

    @ColorRes
    public static final int color_D8D8D8 = 1809;

    @ColorRes
    public static final int color_DDDDDD = 1810;

    @ColorRes
    public static final int color_DEDEDE = 1811;

    @ColorRes
    public static final int color_E08F44 = 1812;

    @ColorRes
    public static final int color_E0E0E0 = 1813;

    @ColorRes
    public static final int color_E2E2E2 = 1814;

    @ColorRes
    public static final int color_E3E3E3 = 1815;

    @ColorRes
    public static final int color_E7E7E7 = 1816;

    @ColorRes
    public static final int color_E8E8E8 = 1817;

    @ColorRes
    public static final int color_EAF0FF = 1818;

    @ColorRes
    public static final int color_EBEBEB = 1819;

    @ColorRes
    public static final int color_EC5731 = 1820;

    @ColorRes
    public static final int color_EDEDED = 1821;

    @ColorRes
    public static final int color_EDFCF3 = 1822;

    @ColorRes
    public static final int color_EE1E1E1E = 1823;

    @ColorRes
    public static final int color_EE6051 = 1824;

    @ColorRes
    public static final int color_F09636 = 1825;

    @ColorRes
    public static final int color_F0F0F0 = 1826;

    @ColorRes
    public static final int color_F2F2F2 = 1827;

    @ColorRes
    public static final int color_F4F4F4 = 1828;

    @ColorRes
    public static final int color_F57864 = 1829;

    @ColorRes
    public static final int color_F5A623 = 1830;

    @ColorRes
    public static final int color_F5F5F5 = 1831;

    @ColorRes
    public static final int color_F64E4E = 1832;

    @ColorRes
    public static final int color_F7F0CB = 1833;

    @ColorRes
    public static final int color_F9D55E = 1834;

    @ColorRes
    public static final int color_FCC800 = 1835;

    @ColorRes
    public static final int color_FD3C1D = 1836;

    @ColorRes
    public static final int color_FD4100 = 1837;

    @ColorRes
    public static final int color_FD5956 = 1838;

    @ColorRes
    public static final int color_FD9209 = 1839;

    @ColorRes
    public static final int color_FDE700 = 1840;

    @ColorRes
    public static final int color_FDF9E9 = 1841;

    @ColorRes
    public static final int color_FEE230 = 1842;

    @ColorRes
    public static final int color_FF3900 = 1843;

    @ColorRes
    public static final int color_FF3D05 = 1844;

    @ColorRes
    public static final int color_FF4545 = 1845;

    @ColorRes
    public static final int color_FF4743 = 1846;

    @ColorRes
    public static final int color_FF4758 = 1847;

    @ColorRes
    public static final int color_FF4E18 = 1848;

    @ColorRes
    public static final int color_FF5D5D = 1849;

    @ColorRes
    public static final int color_FF6000 = 1850;

    @ColorRes
    public static final int color_FF6400 = 1851;

    @ColorRes
    public static final int color_FF7171 = 1852;

    @ColorRes
    public static final int color_FF7E00 = 1853;

    @ColorRes
    public static final int color_FF827A = 1854;

    @ColorRes
    public static final int color_FF8300 = 1855;

    @ColorRes
    public static final int color_FF8B26 = 1856;

    @ColorRes
    public static final int color_FF9903 = 1857;

    @ColorRes
    public static final int color_FF9C29 = 1858;

    @ColorRes
    public static final int color_FF9E17 = 1859;

    @ColorRes
    public static final int color_FFA300 = 1860;

    @ColorRes
    public static final int color_FFA800 = 1861;

    @ColorRes
    public static final int color_FFAA16 = 1862;

    @ColorRes
    public static final int color_FFB503 = 1863;

    @ColorRes
    public static final int color_FFC800 = 1864;

    @ColorRes
    public static final int color_FFD665 = 1865;

    @ColorRes
    public static final int color_FFD9D3 = 1866;

    @ColorRes
    public static final int color_FFDA3E = 1867;

    @ColorRes
    public static final int color_FFDD23 = 1868;

    @ColorRes
    public static final int color_FFE4DC = 1869;

    @ColorRes
    public static final int color_FFE800 = 1870;

    @ColorRes
    public static final int color_FFE83C = 1871;

    @ColorRes
    public static final int color_FFE8E8 = 1872;

    @ColorRes
    public static final int color_FFEE33 = 1873;

    @ColorRes
    public static final int color_FFEE9E = 1874;

    @ColorRes
    public static final int color_FFF0F0 = 1875;

    @ColorRes
    public static final int color_FFF2ED = 1876;

    @ColorRes
    public static final int color_FFF3E = 1877;

    @ColorRes
    public static final int color_FFF4F4F4 = 1878;

    @ColorRes
    public static final int color_FFF5D7 = 1879;

    @ColorRes
    public static final int color_FFF6D6 = 1880;

    @ColorRes
    public static final int color_FFF6DF = 1881;

    @ColorRes
    public static final int color_FFF7DE = 1882;

    @ColorRes
    public static final int color_FFF7EB = 1883;

    @ColorRes
    public static final int color_FFF8CC = 1884;

    @ColorRes
    public static final int color_FFF8D2 = 1885;

    @ColorRes
    public static final int color_FFF8EC = 1886;

    @ColorRes
    public static final int color_FFFBDE = 1887;

    @ColorRes
    public static final int color_FFFCC200 = 1888;

    @ColorRes
    public static final int color_FFFEFF = 1889;

    /**
     * Lower-case names come after all upper-case ones in this ordering. That is why color_b3000000
     * (1890) follows color_FFFEFF (1889) instead of sitting among the other entries starting with
     * b.
     */
    @ColorRes
    public static final int color_b3000000 = 1890;

    @ColorRes
    public static final int color_baddevice_recommend = 1891;

    /**
     * This is distinct from color_BBBBBB. The ids are 1892 and 1796, so the two are not
     * interchangeable.
     */
    @ColorRes
    public static final int color_bbbbbb = 1892;

    @ColorRes
    public static final int color_btn_normal = 1893;

    @ColorRes
    public static final int color_btn_pressed = 1894;

    @ColorRes
    public static final int color_btn_select = 1895;

    @ColorRes
    public static final int color_btn_text_normal = 1896;

    @ColorRes
    public static final int color_btn_text_pressed = 1897;

    @ColorRes
    public static final int color_btn_text_unable = 1898;

    @ColorRes
    public static final int color_btn_un_enabled = 1899;

    @ColorRes
    public static final int color_btn_unable = 1900;

    @ColorRes
    public static final int color_ececec = 1901;

    @ColorRes
    public static final int color_eeeeee = 1902;

    /**
     * This is distinct from color_F0F0F0. The ids are 1903 and 1826.
     */
    @ColorRes
    public static final int color_f0f0f0 = 1903;

    @ColorRes
    public static final int color_f6f6f6 = 1904;

    /**
     * This is distinct from color_FF3900. The ids are 1905 and 1843.
     */
    @ColorRes
    public static final int color_ff3900 = 1905;

    @ColorRes
    public static final int color_ffeb3c = 1906;

    @ColorRes
    public static final int color_grading_test = 1907;

    @ColorRes
    public static final int color_grading_test_status = 1908;

    @ColorRes
    public static final int color_pre_video = 1909;

    @ColorRes
    public static final int color_pre_video_status = 1910;

    @ColorRes
    public static final int color_unsel_btn_text = 1911;

    /**
     * The entries carrying this com_facebook_ prefix, and the common_google_ entries further down,
     * fill the same id range as the rest. They must stay unique against every other color entry.
     */
    @ColorRes
    public static final int com_facebook_blue = 1912;

    @ColorRes
    public static final int com_facebook_button_background_color = 1913;

    @ColorRes
    public static final int com_facebook_button_background_color_disabled = 1914;

    @ColorRes
    public static final int com_facebook_button_background_color_pressed = 1915;

    @ColorRes
    public static final int com_facebook_button_send_background_color = 1916;

    @ColorRes
    public static final int com_facebook_button_send_background_color_pressed = 1917;

    @ColorRes
    public static final int com_facebook_button_text_color = 1918;

    @ColorRes
    public static final int com_facebook_device_auth_text = 1919;

    @ColorRes
    public static final int com_facebook_likeboxcountview_border_color = 1920;

    @ColorRes
    public static final int com_facebook_likeboxcountview_text_color = 1921;

    @ColorRes
    public static final int com_facebook_likeview_text_color = 1922;

    @ColorRes
    public static final int com_facebook_messenger_blue = 1923;

    @ColorRes
    public static final int com_facebook_primary_button_disabled_text_color = 1924;

    @ColorRes
    public static final int com_facebook_primary_button_pressed_text_color = 1925;

    @ColorRes
    public static final int com_facebook_primary_button_text_color = 1926;

    @ColorRes
    public static final int com_facebook_send_button_text_color = 1927;

    @ColorRes
    public static final int com_smart_login_code = 1928;

    @ColorRes
    public static final int common_google_signin_btn_text_dark = 1929;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_default = 1930;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_disabled = 1931;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_focused = 1932;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_pressed = 1933;
  }

  /**
   * Dimension ids run from 3764 to 3838 with no gaps and no repeats, again in name order. They are
   * checked for uniqueness only within this class. The color values and these values do not
   * overlap, but nothing in the code enforces that.
   */
  public static final class dimen {
    /**
     * The DimenRes annotation marks these as dimension ids for lint. Passing one where a color id
     * is expected gets flagged.
     */
    @DimenRes
    public static final int test_course_choose_type_margin_left = 3764;

    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 3765;

    @DimenRes
    public static final int test_navigation_bar_active_item_max_width = 3766;

    @DimenRes
    public static final int test_navigation_bar_active_item_min_width = 3767;

    @DimenRes
    public static final int test_navigation_bar_active_text_size = 3768;

    @DimenRes
    public static final int test_navigation_bar_elevation = 3769;

    @DimenRes
    public static final int test_navigation_bar_height = 3770;

    @DimenRes
    public static final int test_navigation_bar_icon_size = 3771;

    @DimenRes
    public static final int test_navigation_bar_item_max_width = 3772;

    @DimenRes
    public static final int test_navigation_bar_item_min_width = 3773;

    @DimenRes
    public static final int test_navigation_bar_label_padding = 3774;

    @DimenRes
    public static final int test_navigation_bar_shadow_height = 3775;

    @DimenRes
    public static final int test_navigation_bar_text_size = 3776;

    @DimenRes
    public static final int tooltip_corner_radius = 3777;

    @DimenRes
    public static final int tooltip_horizontal_padding = 3778;

    @DimenRes
    public static final int tooltip_margin = 3779;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 3780;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 3781;

    @DimenRes
    public static final int tooltip_vertical_padding = 3782;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 3783;

    @DimenRes
    public static final int tooltip_y_offset_touch = 3784;

    @DimenRes
    public static final int ucrop_default_crop_frame_stoke_width = 3785;

    @DimenRes
    public static final int ucrop_default_crop_grid_stoke_width = 3786;

    @DimenRes
    public static final int ucrop_default_crop_logo_size = 3787;

    @DimenRes
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3788;

    @DimenRes
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 3789;

    @DimenRes
    public static final int ucrop_default_crop_rect_min_size = 3790;

    @DimenRes
    public static final int ucrop_height_crop_aspect_ratio_text = 3791;

    @DimenRes
    public static final int ucrop_height_divider_shadow = 3792;

    @DimenRes
    public static final int ucrop_height_horizontal_wheel_progress_line = 3793;

    @DimenRes
    public static final int ucrop_height_wrapper_controls = 3794;

    @DimenRes
    public static final int ucrop_height_wrapper_states = 3795;

    @DimenRes
    public static final int ucrop_margin_horizontal_wheel_progress_line = 3796;

    @DimenRes
    public static final int ucrop_margin_top_controls_text = 3797;

    @DimenRes
    public static final int ucrop_margin_top_widget_text = 3798;

    @DimenRes
    public static final int ucrop_padding_crop_frame = 3799;

    @DimenRes
    public static final int ucrop_progress_size = 3800;

    @DimenRes
    public static final int ucrop_size_dot_scale_text_view = 3801;

    @DimenRes
    public static final int ucrop_size_wrapper_rotate_button = 3802;

    @DimenRes
    public static final int ucrop_text_size_controls_text = 3803;

    @DimenRes
    public static final int ucrop_text_size_widget_text = 3804;

    @DimenRes
    public static final int ucrop_width_horizontal_wheel_progress_line = 3805;

    @DimenRes
    public static final int ucrop_width_middle_wheel_progress_line = 3806;

    @DimenRes
    public static final int upsdk_margin_l = 3807;

    @DimenRes
    public static final int upsdk_margin_m = 3808;

    @DimenRes
    public static final int upsdk_margin_xs = 3809;

    @DimenRes
    public static final int upsdk_master_body_2 = 3810;

    @DimenRes
    public static final int upsdk_master_subtitle = 3811;

    @DimenRes
    public static final int video_double_height_size = 3812;

    @DimenRes
    public static final int video_height_size = 3813;

    @DimenRes
    public static final int video_width_size = 3814;

    @DimenRes
    public static final int webview_title_padding_horizontal = 3815;

    /**
     * The numeric suffixes on the wordSize entries sort as text, not as numbers. So wordSize_12
     * through wordSize_60 happen to be in numeric order only because every suffix has two digits.
     * A three-digit suffix would sort between them by character.
     */
    @DimenRes
    public static final int wordSize_12 = 3816;

    @DimenRes
    public static final int wordSize_13 = 3817;

    @DimenRes
    public static final int wordSize_14 = 3818;

    @DimenRes
    public static final int wordSize_15 = 3819;

    @DimenRes
    public static final int wordSize_16 = 3820;

    @DimenRes
    public static final int wordSize_17 = 3821;

    @DimenRes
    public static final int wordSize_18 = 3822;

    @DimenRes
    public static final int wordSize_20 = 3823;

    @DimenRes
    public static final int wordSize_22 = 3824;

    @DimenRes
    public static final int wordSize_25 = 3825;

    @DimenRes
    public static final int wordSize_30 = 3826;

    @DimenRes
    public static final int wordSize_39 = 3827;

    @DimenRes
    public static final int wordSize_60 = 3828;

    /**
     * The named sizes follow the numbered ones because letters sort after digits. That gives
     * wordSize_big 3829, wordSize_big2 3830 and wordSize_big3 3831.
     */
    @DimenRes
    public static final int wordSize_big = 3829;

    @DimenRes
    public static final int wordSize_big2 = 3830;

    @DimenRes
    public static final int wordSize_big3 = 3831;

    @DimenRes
    public static final int wordSize_btn = 3832;

    @DimenRes
    public static final int wordSize_middle = 3833;

    /**
     * This entry and wordSize_normal are two separate constants, 3834 and 3835. Code that uses
     * either name refers to a different resource than the other.
     */
    @DimenRes
    public static final int wordSize_nomal = 3834;

    @DimenRes
    public static final int wordSize_normal = 3835;

    @DimenRes
    public static final int wordSize_prepare_grammer_section = 3836;

    /**
     * This is the last dimen entry, 3838. A new entry sorting after it would take the next unused
     * value in this class.
     */
    @DimenRes
    public static final int wordSize_small = 3837;

    @DimenRes
    public static final int wordSize_small3 = 3838;
  }
}
