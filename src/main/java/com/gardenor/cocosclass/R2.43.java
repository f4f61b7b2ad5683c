package com.gardenor.cocosclass;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

// Resource id constants, grouped by resource type.
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so Java treats it as a compile-time
   * constant. That lets it appear in annotation arguments and switch case labels. It also means
   * the value is copied into each class that reads it when that class is compiled, so changing a
   * number here only reaches code that is recompiled.
   */
  public static final class anim {
    /**
     * Numbering starts at 1, not 0. Android uses 0 to mean "no resource", so no constant in this
     * file can be mistaken for that. Within this group the values rise by exactly one per entry,
     * from abc_fade_in = 1 to youth_star_fade = 66, which is 66 entries.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    /**
     * Names are kept in ASCII order and values rise with them. A name added between two existing
     * entries can only keep the values ascending if every later value, including those in the
     * array and attr groups, is moved up by one.
     */
    @AnimRes
    public static final int audio_download_anim = 13;

    @AnimRes
    public static final int bg_star_big_class = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 27;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 28;

    @AnimRes
    public static final int design_snackbar_in = 29;

    @AnimRes
    public static final int design_snackbar_out = 30;

    @AnimRes
    public static final int dialog_bottom_in = 31;

    @AnimRes
    public static final int dialog_bottom_out = 32;

    @AnimRes
    public static final int down_to_bottom = 33;

    @AnimRes
    public static final int fade_in_yiyue = 34;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 35;

    @AnimRes
    public static final int linear_indeterminate_line1_head_interpolator = 36;

    @AnimRes
    public static final int linear_indeterminate_line1_tail_interpolator = 37;

    @AnimRes
    public static final int linear_indeterminate_line2_head_interpolator = 38;

    @AnimRes
    public static final int linear_indeterminate_line2_tail_interpolator = 39;

    @AnimRes
    public static final int m3_bottom_sheet_slide_in = 40;

    @AnimRes
    public static final int m3_bottom_sheet_slide_out = 41;

    @AnimRes
    public static final int m3_motion_fade_enter = 42;

    @AnimRes
    public static final int m3_motion_fade_exit = 43;

    @AnimRes
    public static final int m3_side_sheet_enter_from_left = 44;

    @AnimRes
    public static final int m3_side_sheet_enter_from_right = 45;

    @AnimRes
    public static final int m3_side_sheet_exit_to_left = 46;

    @AnimRes
    public static final int m3_side_sheet_exit_to_right = 47;

    @AnimRes
    public static final int m3_side_sheet_slide_in = 48;

    @AnimRes
    public static final int m3_side_sheet_slide_out = 49;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 50;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 51;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 52;

    @AnimRes
    public static final int open_class_buttons_alpha = 53;

    @AnimRes
    public static final int open_class_tea_fade_out_inner = 54;

    @AnimRes
    public static final int open_class_tea_fade_outter = 55;

    @AnimRes
    public static final int push_bottom_in_yiyue = 56;

    @AnimRes
    public static final int rise_from_bottom = 57;

    @AnimRes
    public static final int slide_in_from_bottom = 58;

    @AnimRes
    public static final int slide_out_to_bottom = 59;

    @AnimRes
    public static final int slide_out_to_top = 60;

    @AnimRes
    public static final int ucrop_loader_circle_path = 61;

    @AnimRes
    public static final int ucrop_loader_circle_scale = 62;

    @AnimRes
    public static final int youth_inner_circle = 63;

    @AnimRes
    public static final int youth_line_light = 64;

    @AnimRes
    public static final int youth_outer_circle = 65;

    @AnimRes
    public static final int youth_star_fade = 66;
  }

  /**
   * The array ids go on from the anim count: 67 and 68 follow anim's last value, 66. So no array
   * id equals an anim id, and a 67th anim entry would collide with exo_controls_playback_speeds
   * unless this group moves up too.
   */
  public static final class array {
    @ArrayRes
    public static final int exo_controls_playback_speeds = 67;

    @ArrayRes
    public static final int huawei_module_network_services = 68;
  }

  /**
   * Attr ids start at 1425 instead of continuing from 68. No value from 69 to 1424 appears in this
   * file. From 1425 they rise by one up to zoomEnabled = 1648, which is 1648 - 1425 + 1 = 224
   * entries.
   */
  public static final class attr {
    /**
     * The first attr value is 1425, so the values in every group shown stay distinct. An int alone
     * therefore still identifies one entry across all three groups.
     */
    @AttrRes
    public static final int textBackgroundPanY = 1425;

    @AttrRes
    public static final int textBackgroundRotate = 1426;

    @AttrRes
    public static final int textBackgroundZoom = 1427;

    @AttrRes
    public static final int textColor = 1428;

    @AttrRes
    public static final int textColorAlertDialogListItem = 1429;

    @AttrRes
    public static final int textColorSearchUrl = 1430;

    @AttrRes
    public static final int textEndPadding = 1431;

    @AttrRes
    public static final int textFillColor = 1432;

    @AttrRes
    public static final int textInputFilledDenseStyle = 1433;

    @AttrRes
    public static final int textInputFilledExposedDropdownMenuStyle = 1434;

    @AttrRes
    public static final int textInputFilledStyle = 1435;

    @AttrRes
    public static final int textInputLayoutFocusedRectEnabled = 1436;

    @AttrRes
    public static final int textInputOutlinedDenseStyle = 1437;

    @AttrRes
    public static final int textInputOutlinedExposedDropdownMenuStyle = 1438;

    @AttrRes
    public static final int textInputOutlinedStyle = 1439;

    @AttrRes
    public static final int textInputStyle = 1440;

    @AttrRes
    public static final int textIsDisplayable = 1441;

    @AttrRes
    public static final int textLocale = 1442;

    @AttrRes
    public static final int textOutlineColor = 1443;

    @AttrRes
    public static final int textOutlineThickness = 1444;

    @AttrRes
    public static final int textPanX = 1445;

    @AttrRes
    public static final int textPanY = 1446;

    @AttrRes
    public static final int textSize = 1447;

    @AttrRes
    public static final int textStartPadding = 1448;

    /**
     * Names containing underscores sort after camel-case ones that share a prefix, because in
     * ASCII the capital letters (65 to 90) come before '_' (95) and '_' comes before the lowercase
     * letters (97 to 122). That is why textStartPadding = 1448 comes before text_end_color = 1449,
     * which comes before textureBlurFactor = 1451.
     */
    @AttrRes
    public static final int text_end_color = 1449;

    @AttrRes
    public static final int text_over_color = 1450;

    @AttrRes
    public static final int textureBlurFactor = 1451;

    @AttrRes
    public static final int textureEffect = 1452;

    @AttrRes
    public static final int textureHeight = 1453;

    @AttrRes
    public static final int textureWidth = 1454;

    @AttrRes
    public static final int theme = 1455;

    @AttrRes
    public static final int themeLineHeight = 1456;

    @AttrRes
    public static final int thickness = 1457;

    @AttrRes
    public static final int thumbColor = 1458;

    @AttrRes
    public static final int thumbElevation = 1459;

    @AttrRes
    public static final int thumbHeight = 1460;

    @AttrRes
    public static final int thumbIcon = 1461;

    @AttrRes
    public static final int thumbIconSize = 1462;

    @AttrRes
    public static final int thumbIconTint = 1463;

    @AttrRes
    public static final int thumbIconTintMode = 1464;

    @AttrRes
    public static final int thumbRadius = 1465;

    @AttrRes
    public static final int thumbStrokeColor = 1466;

    @AttrRes
    public static final int thumbStrokeWidth = 1467;

    @AttrRes
    public static final int thumbTextPadding = 1468;

    @AttrRes
    public static final int thumbTint = 1469;

    @AttrRes
    public static final int thumbTintMode = 1470;

    @AttrRes
    public static final int thumbTrackGapSize = 1471;

    @AttrRes
    public static final int thumbWidth = 1472;

    /**
     * thumb_src follows thumbWidth by the same rule: 'W' (87) sorts before '_' (95). So the value
     * 1473 sits right after 1472.
     */
    @AttrRes
    public static final int thumb_src = 1473;

    @AttrRes
    public static final int tickColor = 1474;

    @AttrRes
    public static final int tickColorActive = 1475;

    @AttrRes
    public static final int tickColorInactive = 1476;

    @AttrRes
    public static final int tickMark = 1477;

    @AttrRes
    public static final int tickMarkTint = 1478;

    @AttrRes
    public static final int tickMarkTintMode = 1479;

    @AttrRes
    public static final int tickRadiusActive = 1480;

    @AttrRes
    public static final int tickRadiusInactive = 1481;

    @AttrRes
    public static final int tickVisible = 1482;

    @AttrRes
    public static final int tileBackgroundColor = 1483;

    @AttrRes
    public static final int time_bar_min_update_interval = 1484;

    @AttrRes
    public static final int tint = 1485;

    @AttrRes
    public static final int tintMode = 1486;

    @AttrRes
    public static final int tintNavigationIcon = 1487;

    @AttrRes
    public static final int title = 1488;

    @AttrRes
    public static final int titleCentered = 1489;

    @AttrRes
    public static final int titleCollapseMode = 1490;

    @AttrRes
    public static final int titleEnabled = 1491;

    @AttrRes
    public static final int titleMargin = 1492;

    @AttrRes
    public static final int titleMarginBottom = 1493;

    @AttrRes
    public static final int titleMarginEnd = 1494;

    @AttrRes
    public static final int titleMarginStart = 1495;

    @AttrRes
    public static final int titleMarginTop = 1496;

    @AttrRes
    public static final int titleMargins = 1497;

    @AttrRes
    public static final int titlePositionInterpolator = 1498;

    @AttrRes
    public static final int titleTextAppearance = 1499;

    @AttrRes
    public static final int titleTextColor = 1500;

    @AttrRes
    public static final int titleTextEllipsize = 1501;

    @AttrRes
    public static final int titleTextStyle = 1502;

    /**
     * title_text comes after every camel-case title name and before the tl_ block, which starts at
     * 1504. Moving it would break the ascending run that the rest of the group keeps.
     */
    @AttrRes
    public static final int title_text = 1503;

    @AttrRes
    public static final int tl_bar_color = 1504;

    @AttrRes
    public static final int tl_bar_stroke_color = 1505;

    @AttrRes
    public static final int tl_bar_stroke_width = 1506;

    @AttrRes
    public static final int tl_divider_color = 1507;

    @AttrRes
    public static final int tl_divider_padding = 1508;

    @AttrRes
    public static final int tl_divider_width = 1509;

    @AttrRes
    public static final int tl_iconGravity = 1510;

    @AttrRes
    public static final int tl_iconHeight = 1511;

    @AttrRes
    public static final int tl_iconMargin = 1512;

    @AttrRes
    public static final int tl_iconVisible = 1513;

    @AttrRes
    public static final int tl_iconWidth = 1514;

    @AttrRes
    public static final int tl_indicator_anim_duration = 1515;

    @AttrRes
    public static final int tl_indicator_anim_enable = 1516;

    @AttrRes
    public static final int tl_indicator_bounce_enable = 1517;

    @AttrRes
    public static final int tl_indicator_color = 1518;

    @AttrRes
    public static final int tl_indicator_corner_radius = 1519;

    @AttrRes
    public static final int tl_indicator_gravity = 1520;

    @AttrRes
    public static final int tl_indicator_height = 1521;

    @AttrRes
    public static final int tl_indicator_margin_bottom = 1522;

    @AttrRes
    public static final int tl_indicator_margin_left = 1523;

    @AttrRes
    public static final int tl_indicator_margin_right = 1524;

    @AttrRes
    public static final int tl_indicator_margin_top = 1525;

    @AttrRes
    public static final int tl_indicator_style = 1526;

    @AttrRes
    public static final int tl_indicator_width = 1527;

    @AttrRes
    public static final int tl_indicator_width_equal_title = 1528;

    @AttrRes
    public static final int tl_tab_padding = 1529;

    @AttrRes
    public static final int tl_tab_space_equal = 1530;

    @AttrRes
    public static final int tl_tab_width = 1531;

    @AttrRes
    public static final int tl_textAllCaps = 1532;

    @AttrRes
    public static final int tl_textBold = 1533;

    @AttrRes
    public static final int tl_textSelectColor = 1534;

    @AttrRes
    public static final int tl_textUnselectColor = 1535;

    @AttrRes
    public static final int tl_textsize = 1536;

    @AttrRes
    public static final int tl_underline_color = 1537;

    @AttrRes
    public static final int tl_underline_gravity = 1538;

    @AttrRes
    public static final int tl_underline_height = 1539;

    /**
     * toggleCheckedStateOnClick = 1540 follows tl_underline_height = 1539. This is because 'l'
     * (108) sorts before 'o' (111) in the second letter, not because the entries are grouped by
     * widget.
     */
    @AttrRes
    public static final int toggleCheckedStateOnClick = 1540;

    @AttrRes
    public static final int toolbarId = 1541;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 1542;

    @AttrRes
    public static final int toolbarStyle = 1543;

    @AttrRes
    public static final int toolbarSurfaceStyle = 1544;

    @AttrRes
    public static final int tooltipForegroundColor = 1545;

    @AttrRes
    public static final int tooltipFrameBackground = 1546;

    @AttrRes
    public static final int tooltipStyle = 1547;

    @AttrRes
    public static final int tooltipText = 1548;

    @AttrRes
    public static final int topBottomBarArrowSize = 1549;

    @AttrRes
    public static final int topCornerPadding = 1550;

    @AttrRes
    public static final int topInsetScrimEnabled = 1551;

    @AttrRes
    public static final int topLeftCornerDrawable = 1552;

    @AttrRes
    public static final int topLeftRadius = 1553;

    @AttrRes
    public static final int topRightCornerDrawable = 1554;

    @AttrRes
    public static final int topRightRadius = 1555;

    @AttrRes
    public static final int touchAnchorId = 1556;

    @AttrRes
    public static final int touchAnchorSide = 1557;

    @AttrRes
    public static final int touchRegionId = 1558;

    @AttrRes
    public static final int touch_target_height = 1559;

    @AttrRes
    public static final int track = 1560;

    @AttrRes
    public static final int trackColor = 1561;

    @AttrRes
    public static final int trackColorActive = 1562;

    @AttrRes
    public static final int trackColorInactive = 1563;

    @AttrRes
    public static final int trackCornerRadius = 1564;

    @AttrRes
    public static final int trackDecoration = 1565;

    @AttrRes
    public static final int trackDecorationTint = 1566;

    @AttrRes
    public static final int trackDecorationTintMode = 1567;

    @AttrRes
    public static final int trackHeight = 1568;

    @AttrRes
    public static final int trackInsideCornerSize = 1569;

    @AttrRes
    public static final int trackStopIndicatorSize = 1570;

    @AttrRes
    public static final int trackThickness = 1571;

    @AttrRes
    public static final int trackTint = 1572;

    @AttrRes
    public static final int trackTintMode = 1573;

    @AttrRes
    public static final int transformPivotTarget = 1574;

    @AttrRes
    public static final int transitionDisable = 1575;

    @AttrRes
    public static final int transitionEasing = 1576;

    @AttrRes
    public static final int transitionFlags = 1577;

    @AttrRes
    public static final int transitionPathRotate = 1578;

    @AttrRes
    public static final int transitionShapeAppearance = 1579;

    @AttrRes
    public static final int triggerId = 1580;

    @AttrRes
    public static final int triggerReceiver = 1581;

    @AttrRes
    public static final int triggerSlack = 1582;

    @AttrRes
    public static final int ttcIndex = 1583;

    /**
     * The ucrop_ names run from 1584 to 1599, 16 entries. They come after ttcIndex because 'u'
     * sorts after 't' in the first letter.
     */
    @AttrRes
    public static final int ucrop_artv_ratio_title = 1584;

    @AttrRes
    public static final int ucrop_artv_ratio_x = 1585;

    @AttrRes
    public static final int ucrop_artv_ratio_y = 1586;

    @AttrRes
    public static final int ucrop_aspect_ratio_x = 1587;

    @AttrRes
    public static final int ucrop_aspect_ratio_y = 1588;

    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 1589;

    @AttrRes
    public static final int ucrop_dimmed_color = 1590;

    @AttrRes
    public static final int ucrop_frame_color = 1591;

    @AttrRes
    public static final int ucrop_frame_stroke_size = 1592;

    @AttrRes
    public static final int ucrop_grid_color = 1593;

    @AttrRes
    public static final int ucrop_grid_column_count = 1594;

    @AttrRes
    public static final int ucrop_grid_row_count = 1595;

    @AttrRes
    public static final int ucrop_grid_stroke_size = 1596;

    @AttrRes
    public static final int ucrop_show_frame = 1597;

    @AttrRes
    public static final int ucrop_show_grid = 1598;

    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 1599;

    @AttrRes
    public static final int unStarDrawable = 1600;

    @AttrRes
    public static final int unStarDrawableRtl = 1601;

    @AttrRes
    public static final int unplayed_color = 1602;

    @AttrRes
    public static final int upDuration = 1603;

    @AttrRes
    public static final int useCompatPadding = 1604;

    @AttrRes
    public static final int useCustomArFont = 1605;

    @AttrRes
    public static final int useDrawableSize = 1606;

    @AttrRes
    public static final int useDrawerArrowDrawable = 1607;

    @AttrRes
    public static final int useMaterialThemeColors = 1608;

    @AttrRes
    public static final int use_artwork = 1609;

    @AttrRes
    public static final int use_controller = 1610;

    @AttrRes
    public static final int values = 1611;

    @AttrRes
    public static final int verticalOffset = 1612;

    @AttrRes
    public static final int verticalOffsetWithText = 1613;

    @AttrRes
    public static final int viewInflaterClass = 1614;

    @AttrRes
    public static final int viewTransitionMode = 1615;

    @AttrRes
    public static final int viewTransitionOnCross = 1616;

    @AttrRes
    public static final int viewTransitionOnNegativeCross = 1617;

    @AttrRes
    public static final int viewTransitionOnPositiveCross = 1618;

    @AttrRes
    public static final int visibilityMode = 1619;

    @AttrRes
    public static final int voiceIcon = 1620;

    @AttrRes
    public static final int warmth = 1621;

    @AttrRes
    public static final int waveDecay = 1622;

    @AttrRes
    public static final int waveOffset = 1623;

    @AttrRes
    public static final int wavePeriod = 1624;

    @AttrRes
    public static final int wavePhase = 1625;

    @AttrRes
    public static final int waveShape = 1626;

    @AttrRes
    public static final int waveVariesBy = 1627;

    @AttrRes
    public static final int windowActionBar = 1628;

    @AttrRes
    public static final int windowActionBarOverlay = 1629;

    @AttrRes
    public static final int windowActionModeOverlay = 1630;

    @AttrRes
    public static final int windowFixedHeightMajor = 1631;

    @AttrRes
    public static final int windowFixedHeightMinor = 1632;

    @AttrRes
    public static final int windowFixedWidthMajor = 1633;

    @AttrRes
    public static final int windowFixedWidthMinor = 1634;

    @AttrRes
    public static final int windowMinWidthMajor = 1635;

    @AttrRes
    public static final int windowMinWidthMinor = 1636;

    @AttrRes
    public static final int windowNoTitle = 1637;

    @AttrRes
    public static final int wlvBackgroundColor = 1638;

    @AttrRes
    public static final int wlvFineLineWidth = 1639;

    @AttrRes
    public static final int wlvLineColor = 1640;

    @AttrRes
    public static final int wlvMoveSpeed = 1641;

    @AttrRes
    public static final int wlvSamplingSize = 1642;

    @AttrRes
    public static final int wlvSensibility = 1643;

    @AttrRes
    public static final int wlvThickLineWidth = 1644;

    @AttrRes
    public static final int yearSelectedStyle = 1645;

    @AttrRes
    public static final int yearStyle = 1646;

    @AttrRes
    public static final int yearTodayStyle = 1647;

    /**
     * zoomEnabled holds the highest value in the file. A new name that sorts after it can take
     * 1649 without renumbering anything else shown here.
     */
    @AttrRes
    public static final int zoomEnabled = 1648;
  }
}
