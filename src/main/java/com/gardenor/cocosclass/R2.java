package com.gardenor.cocosclass;
import androidx.annotation.StyleableRes;

/**
 * Holds the nested styleable class with its attribute id constants.
 */
public final class R2 {
    public static final class styleable {
        /**
         * Fields are declared in plain character order of their full names, not in value order.
         * That is why this first field holds 10990 while the lowest value, 10961, comes next. '_'
         * sorts after the capital letters, so "ActionBarLayout_" comes before "ActionBar_". Values
         * follow group name instead: ActionBar takes 10961–10989 and ActionBarLayout follows at
         * 10990.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 10990;
        /**
         * The ActionBar group runs from 10961 through 10989, 29 consecutive values in the order of
         * the attribute names after the prefix. A new value slipped into the middle would collide
         * with a neighbour unless everything after it moved up too.
         */
        @StyleableRes
        public static final int ActionBar_background = 10961;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 10962;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 10963;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 10964;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 10965;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 10966;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 10967;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 10968;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 10969;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 10970;
        @StyleableRes
        public static final int ActionBar_displayOptions = 10971;
        @StyleableRes
        public static final int ActionBar_divider = 10972;
        @StyleableRes
        public static final int ActionBar_elevation = 10973;
        @StyleableRes
        public static final int ActionBar_height = 10974;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 10975;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 10976;
        @StyleableRes
        public static final int ActionBar_homeLayout = 10977;
        @StyleableRes
        public static final int ActionBar_icon = 10978;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 10979;
        @StyleableRes
        public static final int ActionBar_itemPadding = 10980;
        @StyleableRes
        public static final int ActionBar_logo = 10981;
        @StyleableRes
        public static final int ActionBar_navigationMode = 10982;
        @StyleableRes
        public static final int ActionBar_popupTheme = 10983;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 10984;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 10985;
        @StyleableRes
        public static final int ActionBar_subtitle = 10986;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 10987;
        @StyleableRes
        public static final int ActionBar_title = 10988;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 10989;
        /**
         * A one-member group, 10991, between ActionBarLayout at 10990 and ActionMode starting at
         * 10992.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 10991;
        @StyleableRes
        public static final int ActionMode_background = 10992;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 10993;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 10994;
        @StyleableRes
        public static final int ActionMode_height = 10995;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 10996;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 10997;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10998;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 10999;
        @StyleableRes
        public static final int AlertDialog_android_layout = 11000;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 11001;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 11002;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 11003;
        @StyleableRes
        public static final int AlertDialog_listLayout = 11004;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 11005;
        @StyleableRes
        public static final int AlertDialog_showTitle = 11006;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 11007;
        /**
         * Three related groups follow in group-name order: Compat takes 11008–11013, Item takes
         * 11014–11015 and Transition takes 11016–11019. Each is a separate group with its own
         * values.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 11008;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 11009;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11010;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11011;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11012;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 11013;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 11014;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 11015;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 11016;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 11017;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 11018;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 11019;
        /**
         * Here declaration order and value order part again. AppBarLayoutStates_ (11029–11032) and
         * AppBarLayout_Layout_ (11033–11035) are declared before AppBarLayout_ (11020–11028). By
         * group name, "AppBarLayout" < "AppBarLayoutStates" < "AppBarLayout_Layout", since 'S' is
         * below '_'. By full field name, "AppBarLayoutStates_" < "AppBarLayout_Layout_" <
         * "AppBarLayout_android", since 'L' is below 'a'. Sorting the fields will not put the
         * values in order.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 11029;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 11030;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 11031;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 11032;
        /**
         * Splitting this name on its first or its last underscore gives the wrong group. The
         * values place it in group AppBarLayout_Layout with attribute layout_scrollEffect, after
         * AppBarLayoutStates ended at 11032. Attribute parts may hold underscores of their own, as
         * layout_ and android_ show.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollEffect = 11033;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 11034;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11035;
        /**
         * AppBarLayout's own nine attributes take 11020–11028. They sit between the
         * AnimatedStateListDrawableTransition group, which ends at 11019, and AppBarLayoutStates,
         * which starts at 11029, even though they are declared after both.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 11020;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 11021;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 11022;
        @StyleableRes
        public static final int AppBarLayout_elevation = 11023;
        @StyleableRes
        public static final int AppBarLayout_expanded = 11024;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 11025;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollColor = 11026;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 11027;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 11028;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 11036;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 11037;
        @StyleableRes
        public static final int AppCompatImageView_tint = 11038;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 11039;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 11040;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 11041;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 11042;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 11043;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 11044;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 11045;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 11046;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 11047;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 11048;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 11049;
        /**
         * The same attribute under two groups gets two distinct constants.
         * AppCompatTextHelper_android_textAppearance is 11050 and
         * AppCompatTextView_android_textAppearance is 11051. Likewise ActionBar_homeAsUpIndicator
         * is 10976 and AppCompatTheme_homeAsUpIndicator is 11144. A value names one
         * group-and-attribute pair, never an attribute alone.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 11050;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 11051;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 11052;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 11053;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 11054;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 11055;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 11056;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 11057;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 11058;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 11059;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 11060;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 11061;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 11062;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 11063;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 11064;
        @StyleableRes
        public static final int AppCompatTextView_emojiCompatEnabled = 11065;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 11066;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 11067;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 11068;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 11069;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 11070;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 11071;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 11072;
        /**
         * AppCompatTheme is the largest group, with 127 values from 11073 through 11199. That is
         * close to half of the 266 fields in this class.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 11073;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 11074;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 11075;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 11076;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 11077;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 11078;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 11079;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 11080;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 11081;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 11082;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 11083;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 11084;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 11085;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 11086;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 11087;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 11088;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 11089;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseContentDescription = 11090;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 11091;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 11092;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 11093;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 11094;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 11095;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 11096;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 11097;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 11098;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 11099;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 11100;
        @StyleableRes
        public static final int AppCompatTheme_actionModeTheme = 11101;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 11102;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 11103;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 11104;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 11105;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11106;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 11107;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 11108;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 11109;
        /**
         * android_ attributes are not kept in a block of their own. They sort among the others by
         * plain character order. "alertDialogTheme" (11109) comes before
         * "android_windowAnimationStyle" (11110) because 'l' is below 'n'.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 11110;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 11111;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 11112;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 11113;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 11114;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11115;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11116;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11117;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 11118;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 11119;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 11120;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 11121;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 11122;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 11123;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 11124;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 11125;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 11126;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 11127;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 11128;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 11129;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 11130;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 11131;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 11132;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 11133;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 11134;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 11135;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 11136;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 11137;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 11138;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 11139;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11140;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 11141;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 11142;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 11143;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 11144;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 11145;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11146;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 11147;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 11148;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 11149;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 11150;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 11151;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 11152;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 11153;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 11154;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 11155;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11156;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 11157;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 11158;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 11159;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 11160;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 11161;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 11162;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 11163;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 11164;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 11165;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 11166;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 11167;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 11168;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 11169;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 11170;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11171;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 11172;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 11173;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 11174;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11175;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 11176;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 11177;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 11178;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11179;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11180;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11181;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11182;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 11183;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 11184;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11185;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 11186;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 11187;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 11188;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 11189;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 11190;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 11191;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 11192;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 11193;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 11194;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 11195;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 11196;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 11197;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 11198;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 11199;
        /**
         * This group has a single attribute, yet it still takes its own value. 11200 sits between
         * AppCompatTheme's last value, 11199, and Badge's first, 11201. The underscore in
         * resize_mode belongs to the attribute name, not to the group.
         */
        @StyleableRes
        public static final int AspectRatioFrameLayout_resize_mode = 11200;
        /**
         * Badge holds 26 values, 11201 through 11226, and is the last group in the class.
         */
        @StyleableRes
        public static final int Badge_autoAdjustToWithinGrandparentBounds = 11201;
        @StyleableRes
        public static final int Badge_backgroundColor = 11202;
        @StyleableRes
        public static final int Badge_badgeGravity = 11203;
        @StyleableRes
        public static final int Badge_badgeHeight = 11204;
        @StyleableRes
        public static final int Badge_badgeRadius = 11205;
        @StyleableRes
        public static final int Badge_badgeShapeAppearance = 11206;
        @StyleableRes
        public static final int Badge_badgeShapeAppearanceOverlay = 11207;
        @StyleableRes
        public static final int Badge_badgeText = 11208;
        @StyleableRes
        public static final int Badge_badgeTextAppearance = 11209;
        @StyleableRes
        public static final int Badge_badgeTextColor = 11210;
        @StyleableRes
        public static final int Badge_badgeVerticalPadding = 11211;
        @StyleableRes
        public static final int Badge_badgeWidePadding = 11212;
        @StyleableRes
        public static final int Badge_badgeWidth = 11213;
        @StyleableRes
        public static final int Badge_badgeWithTextHeight = 11214;
        @StyleableRes
        public static final int Badge_badgeWithTextRadius = 11215;
        @StyleableRes
        public static final int Badge_badgeWithTextShapeAppearance = 11216;
        @StyleableRes
        public static final int Badge_badgeWithTextShapeAppearanceOverlay = 11217;
        @StyleableRes
        public static final int Badge_badgeWithTextWidth = 11218;
        @StyleableRes
        public static final int Badge_horizontalOffset = 11219;
        @StyleableRes
        public static final int Badge_horizontalOffsetWithText = 11220;
        @StyleableRes
        public static final int Badge_largeFontVerticalOffsetAdjustment = 11221;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 11222;
        @StyleableRes
        public static final int Badge_maxNumber = 11223;
        @StyleableRes
        public static final int Badge_number = 11224;
        @StyleableRes
        public static final int Badge_offsetAlignmentMode = 11225;
        /**
         * This is the last and highest value. With 10961 as the lowest, the class covers 11226 −
         * 10961 + 1 = 266 numbers, and exactly 266 fields are declared. So the range has no gaps
         * and no value is used twice. A new constant must take a number outside 10961–11226, or
         * the existing ones must be renumbered, to keep every value unique.
         */
        @StyleableRes
        public static final int Badge_verticalOffset = 11226;
    }
}
