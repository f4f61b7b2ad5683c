package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * This class holds int constants only, in the nested styleable class. It declares no methods and
 * no instance state, so every use is a static field read such as R2.styleable.Badge_number.
 */
public final class R2 {
  /**
   * Every field below is static final with a literal initializer, so each one is a compile-time
   * constant. Java copies such a value into every class that reads it. Editing a number here
   * changes nothing for callers that are already compiled until they are rebuilt as well. This
   * same property lets these fields serve as switch case labels and annotation element values,
   * which a non-final field could not.
   */
  public static final class styleable {
    /**
     * Fields are listed in ASCII order of their names, not in order of value, so position says
     * nothing about the number. This first entry holds 10816, the value between
     * ActionBar_titleTextStyle (10815) and ActionMenuItemView_android_minWidth (10817), even
     * though it is declared above all the ActionBar_ fields. It sorts first because 'L' comes
     * before '_' in ASCII.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 10816;
    /**
     * The 265 values in this class cover 10787 through 11051 with no gaps and no repeats. An entry
     * added here needs a number outside that span, or it will share a value with an existing
     * field.
     */
    @StyleableRes
    public static final int ActionBar_background = 10787;
    @StyleableRes
    public static final int ActionBar_backgroundSplit = 10788;
    @StyleableRes
    public static final int ActionBar_backgroundStacked = 10789;
    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 10790;
    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 10791;
    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 10792;
    @StyleableRes
    public static final int ActionBar_contentInsetRight = 10793;
    @StyleableRes
    public static final int ActionBar_contentInsetStart = 10794;
    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 10795;
    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 10796;
    @StyleableRes
    public static final int ActionBar_displayOptions = 10797;
    @StyleableRes
    public static final int ActionBar_divider = 10798;
    @StyleableRes
    public static final int ActionBar_elevation = 10799;
    @StyleableRes
    public static final int ActionBar_height = 10800;
    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 10801;
    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 10802;
    @StyleableRes
    public static final int ActionBar_homeLayout = 10803;
    @StyleableRes
    public static final int ActionBar_icon = 10804;
    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 10805;
    @StyleableRes
    public static final int ActionBar_itemPadding = 10806;
    @StyleableRes
    public static final int ActionBar_logo = 10807;
    @StyleableRes
    public static final int ActionBar_navigationMode = 10808;
    @StyleableRes
    public static final int ActionBar_popupTheme = 10809;
    @StyleableRes
    public static final int ActionBar_progressBarPadding = 10810;
    @StyleableRes
    public static final int ActionBar_progressBarStyle = 10811;
    @StyleableRes
    public static final int ActionBar_subtitle = 10812;
    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 10813;
    @StyleableRes
    public static final int ActionBar_title = 10814;
    @StyleableRes
    public static final int ActionBar_titleTextStyle = 10815;
    /**
     * This field resumes the count at 10817, directly after the out-of-order 10816 above. From
     * here on, values rise one per line up to AnimatedStateListDrawableTransition_android_toId at
     * 10845.
     */
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 10817;
    @StyleableRes
    public static final int ActionMode_background = 10818;
    @StyleableRes
    public static final int ActionMode_backgroundSplit = 10819;
    @StyleableRes
    public static final int ActionMode_closeItemLayout = 10820;
    @StyleableRes
    public static final int ActionMode_height = 10821;
    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 10822;
    @StyleableRes
    public static final int ActionMode_titleTextStyle = 10823;
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10824;
    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 10825;
    @StyleableRes
    public static final int AlertDialog_android_layout = 10826;
    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 10827;
    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 10828;
    @StyleableRes
    public static final int AlertDialog_listItemLayout = 10829;
    @StyleableRes
    public static final int AlertDialog_listLayout = 10830;
    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 10831;
    @StyleableRes
    public static final int AlertDialog_showTitle = 10832;
    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 10833;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 10834;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 10835;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10836;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10837;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10838;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 10839;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 10840;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 10841;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 10842;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 10843;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 10844;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 10845;
    /**
     * AppBarLayoutStates_ and AppBarLayout_Layout_ sort ahead of AppBarLayout_android_background
     * by name, because 'S' and 'L' come before '_'. Their values are the reverse: these seven run
     * 10855 to 10861, while the nine plain AppBarLayout_ fields below hold the lower 10846 to
     * 10854.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 10855;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 10856;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 10857;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 10858;
    /**
     * The two-part prefix AppBarLayout_Layout_ is still a single group name. These three values,
     * 10859 to 10861, continue straight on from the AppBarLayoutStates_ block.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollEffect = 10859;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 10860;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10861;
    /**
     * The plain AppBarLayout_ group starts here at 10846, lower than the seven fields just above
     * it. It ends at AppBarLayout_statusBarForeground, 10854.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 10846;
    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 10847;
    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 10848;
    @StyleableRes
    public static final int AppBarLayout_elevation = 10849;
    @StyleableRes
    public static final int AppBarLayout_expanded = 10850;
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 10851;
    @StyleableRes
    public static final int AppBarLayout_liftOnScrollColor = 10852;
    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 10853;
    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 10854;
    /**
     * Numbering is back in step with declaration order from here. It rises by one per field from
     * 10862 until the AspectRatio pair further down.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 10862;
    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 10863;
    @StyleableRes
    public static final int AppCompatImageView_tint = 10864;
    @StyleableRes
    public static final int AppCompatImageView_tintMode = 10865;
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 10866;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 10867;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 10868;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 10869;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 10870;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 10871;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 10872;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 10873;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 10874;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 10875;
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 10876;
    /**
     * AppCompatTextHelper_android_textAppearance (10876) and
     * AppCompatTextView_android_textAppearance (10877) share an attribute name but are separate
     * constants. One cannot stand in for the other.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 10877;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 10878;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 10879;
    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 10880;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 10881;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 10882;
    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 10883;
    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 10884;
    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 10885;
    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 10886;
    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 10887;
    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 10888;
    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 10889;
    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 10890;
    @StyleableRes
    public static final int AppCompatTextView_emojiCompatEnabled = 10891;
    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 10892;
    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 10893;
    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 10894;
    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 10895;
    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 10896;
    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 10897;
    @StyleableRes
    public static final int AppCompatTextView_textLocale = 10898;
    /**
     * AppCompatTheme_ is the largest group in this class. It runs 10899 through 11025, which is
     * 127 entries (11025 - 10899 + 1).
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 10899;
    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 10900;
    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 10901;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 10902;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 10903;
    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 10904;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 10905;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 10906;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 10907;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 10908;
    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 10909;
    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 10910;
    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 10911;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 10912;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 10913;
    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 10914;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 10915;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 10916;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 10917;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 10918;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 10919;
    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 10920;
    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 10921;
    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 10922;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 10923;
    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 10924;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 10925;
    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 10926;
    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 10927;
    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 10928;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 10929;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 10930;
    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 10931;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 10932;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 10933;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 10934;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 10935;
    /**
     * The android_ part of a name does not open a separate range. These two fields sit in
     * AppCompatTheme_'s sequence at 10936 and 10937, between alertDialogTheme and
     * autoCompleteTextViewStyle.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 10936;
    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 10937;
    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 10938;
    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 10939;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 10940;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 10941;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 10942;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 10943;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 10944;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 10945;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 10946;
    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 10947;
    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 10948;
    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 10949;
    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 10950;
    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 10951;
    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 10952;
    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 10953;
    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 10954;
    @StyleableRes
    public static final int AppCompatTheme_colorError = 10955;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 10956;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 10957;
    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 10958;
    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 10959;
    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 10960;
    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 10961;
    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 10962;
    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 10963;
    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 10964;
    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 10965;
    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10966;
    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 10967;
    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 10968;
    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 10969;
    /**
     * ActionBar_homeAsUpIndicator (10802) and this field (10970) share an attribute name but
     * belong to different groups. The two values are not interchangeable.
     */
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 10970;
    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 10971;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10972;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10973;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10974;
    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 10975;
    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 10976;
    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 10977;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 10978;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 10979;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 10980;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10981;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10982;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 10983;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 10984;
    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 10985;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 10986;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 10987;
    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 10988;
    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 10989;
    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 10990;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 10991;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 10992;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 10993;
    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 10994;
    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 10995;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 10996;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10997;
    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 10998;
    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 10999;
    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 11000;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11001;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 11002;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 11003;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 11004;
    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11005;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11006;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11007;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11008;
    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 11009;
    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 11010;
    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11011;
    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 11012;
    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 11013;
    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 11014;
    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 11015;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 11016;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 11017;
    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 11018;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 11019;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 11020;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 11021;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 11022;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 11023;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 11024;
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 11025;
    /**
     * AspectRatioFrameLayout_ sorts ahead of AspectRatio_ because 'F' comes before '_'. It holds
     * the higher value, 11027 against 11026, which is the second place where name order and value
     * order disagree.
     */
    @StyleableRes
    public static final int AspectRatioFrameLayout_resize_mode = 11027;
    /**
     * This field is the single AspectRatio_ entry. Its value is one below the field declared just
     * above it.
     */
    @StyleableRes
    public static final int AspectRatio_aspect_ratio = 11026;
    /**
     * Badge_ holds the last block, 11028 through 11051, which is 24 entries. Within this class,
     * 11052 is the lowest number no field uses.
     */
    @StyleableRes
    public static final int Badge_autoAdjustToWithinGrandparentBounds = 11028;
    @StyleableRes
    public static final int Badge_backgroundColor = 11029;
    @StyleableRes
    public static final int Badge_badgeGravity = 11030;
    @StyleableRes
    public static final int Badge_badgeHeight = 11031;
    @StyleableRes
    public static final int Badge_badgeRadius = 11032;
    @StyleableRes
    public static final int Badge_badgeShapeAppearance = 11033;
    @StyleableRes
    public static final int Badge_badgeShapeAppearanceOverlay = 11034;
    /**
     * Badge_badgeText, Badge_maxCharacterCount and Badge_number are three distinct constants
     * (11035, 11049, 11051). Each has its own value even where the names sound related.
     */
    @StyleableRes
    public static final int Badge_badgeText = 11035;
    @StyleableRes
    public static final int Badge_badgeTextAppearance = 11036;
    @StyleableRes
    public static final int Badge_badgeTextColor = 11037;
    @StyleableRes
    public static final int Badge_badgeVerticalPadding = 11038;
    @StyleableRes
    public static final int Badge_badgeWidePadding = 11039;
    @StyleableRes
    public static final int Badge_badgeWidth = 11040;
    @StyleableRes
    public static final int Badge_badgeWithTextHeight = 11041;
    @StyleableRes
    public static final int Badge_badgeWithTextRadius = 11042;
    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearance = 11043;
    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearanceOverlay = 11044;
    @StyleableRes
    public static final int Badge_badgeWithTextWidth = 11045;
    @StyleableRes
    public static final int Badge_horizontalOffset = 11046;
    @StyleableRes
    public static final int Badge_horizontalOffsetWithText = 11047;
    @StyleableRes
    public static final int Badge_largeFontVerticalOffsetAdjustment = 11048;
    @StyleableRes
    public static final int Badge_maxCharacterCount = 11049;
    @StyleableRes
    public static final int Badge_maxNumber = 11050;
    /**
     * This is the highest value in the class. Combined with the lowest, 10787 on
     * ActionBar_background, it bounds the span in which no new value may be placed.
     */
    @StyleableRes
    public static final int Badge_number = 11051;
  }
}
