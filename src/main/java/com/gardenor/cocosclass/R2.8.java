package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Holds nothing but constants: the class is final and declares no instance members, so it is only
 * read through its static fields.
 */
public final class R2 {

  /**
   * Every field below is static final with a literal initializer, which makes it a compile-time
   * constant. Java copies the number into each class that uses it, so changing a value here
   * reaches other classes only when they are recompiled. Because they are constants, these fields
   * can also be used as switch case labels and annotation arguments.
   */
  public static final class styleable {
    /**
     * Values rise by exactly one in declaration order, from 12843 here to 13128 on the last field,
     * and no two are equal. Two names with the same number could not both be case labels in one
     * switch. Any added entry needs a number not already taken.
     */
    @StyleableRes public static final int SideSheetBehavior_Layout_android_elevation=12843;

    @StyleableRes public static final int SideSheetBehavior_Layout_android_maxHeight=12844;

    @StyleableRes public static final int SideSheetBehavior_Layout_android_maxWidth=12845;

    /**
     * SideSheetBehavior_Layout_backgroundTint (12846) and SnackbarLayout_backgroundTint (12916)
     * share a suffix but not a number. Always take the constant whose prefix names the owner being
     * read.
     */
    @StyleableRes public static final int SideSheetBehavior_Layout_backgroundTint=12846;

    @StyleableRes public static final int SideSheetBehavior_Layout_behavior_draggable=12847;

    @StyleableRes public static final int SideSheetBehavior_Layout_coplanarSiblingViewId=12848;

    @StyleableRes public static final int SideSheetBehavior_Layout_shapeAppearance=12849;

    @StyleableRes public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay=12850;

    /**
     * The three SignInButton entries run 12851 to 12853. Each group keeps its own unbroken run.
     */
    @StyleableRes public static final int SignInButton_buttonSize=12851;

    @StyleableRes public static final int SignInButton_colorScheme=12852;

    @StyleableRes public static final int SignInButton_scopeUris=12853;

    /**
     * Slider covers 30 consecutive values, 12854 to 12883. An entry's offset from the group's
     * first value matches its position in the group. For example, Slider_thumbColor is 12864 -
     * 12854 = 10, the eleventh Slider entry.
     */
    @StyleableRes public static final int Slider_android_enabled=12854;

    @StyleableRes public static final int Slider_android_stepSize=12855;

    @StyleableRes public static final int Slider_android_value=12856;

    @StyleableRes public static final int Slider_android_valueFrom=12857;

    @StyleableRes public static final int Slider_android_valueTo=12858;

    @StyleableRes public static final int Slider_haloColor=12859;

    @StyleableRes public static final int Slider_haloRadius=12860;

    @StyleableRes public static final int Slider_labelBehavior=12861;

    @StyleableRes public static final int Slider_labelStyle=12862;

    @StyleableRes public static final int Slider_minTouchTargetSize=12863;

    @StyleableRes public static final int Slider_thumbColor=12864;

    @StyleableRes public static final int Slider_thumbElevation=12865;

    @StyleableRes public static final int Slider_thumbHeight=12866;

    @StyleableRes public static final int Slider_thumbRadius=12867;

    @StyleableRes public static final int Slider_thumbStrokeColor=12868;

    @StyleableRes public static final int Slider_thumbStrokeWidth=12869;

    @StyleableRes public static final int Slider_thumbTrackGapSize=12870;

    @StyleableRes public static final int Slider_thumbWidth=12871;

    @StyleableRes public static final int Slider_tickColor=12872;

    @StyleableRes public static final int Slider_tickColorActive=12873;

    @StyleableRes public static final int Slider_tickColorInactive=12874;

    @StyleableRes public static final int Slider_tickRadiusActive=12875;

    @StyleableRes public static final int Slider_tickRadiusInactive=12876;

    @StyleableRes public static final int Slider_tickVisible=12877;

    @StyleableRes public static final int Slider_trackColor=12878;

    @StyleableRes public static final int Slider_trackColorActive=12879;

    @StyleableRes public static final int Slider_trackColorInactive=12880;

    @StyleableRes public static final int Slider_trackHeight=12881;

    @StyleableRes public static final int Slider_trackInsideCornerSize=12882;

    @StyleableRes public static final int Slider_trackStopIndicatorSize=12883;

    /**
     * SlidingTabLayout spans 25 values, 12884 to 12908. All of its names carry the tl_ part as
     * written.
     */
    @StyleableRes public static final int SlidingTabLayout_tl_divider_color=12884;

    @StyleableRes public static final int SlidingTabLayout_tl_divider_padding=12885;

    @StyleableRes public static final int SlidingTabLayout_tl_divider_width=12886;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_color=12887;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_corner_radius=12888;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_gravity=12889;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_height=12890;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_margin_bottom=12891;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_margin_left=12892;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_margin_right=12893;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_margin_top=12894;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_style=12895;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_width=12896;

    @StyleableRes public static final int SlidingTabLayout_tl_indicator_width_equal_title=12897;

    @StyleableRes public static final int SlidingTabLayout_tl_tab_padding=12898;

    @StyleableRes public static final int SlidingTabLayout_tl_tab_space_equal=12899;

    @StyleableRes public static final int SlidingTabLayout_tl_tab_width=12900;

    @StyleableRes public static final int SlidingTabLayout_tl_textAllCaps=12901;

    @StyleableRes public static final int SlidingTabLayout_tl_textBold=12902;

    @StyleableRes public static final int SlidingTabLayout_tl_textSelectColor=12903;

    @StyleableRes public static final int SlidingTabLayout_tl_textUnselectColor=12904;

    @StyleableRes public static final int SlidingTabLayout_tl_textsize=12905;

    @StyleableRes public static final int SlidingTabLayout_tl_underline_color=12906;

    @StyleableRes public static final int SlidingTabLayout_tl_underline_gravity=12907;

    @StyleableRes public static final int SlidingTabLayout_tl_underline_height=12908;

    /**
     * Snackbar (12909 to 12911) and SnackbarLayout (12912 to 12921) are separate groups with
     * separate numbers, even though their names overlap.
     */
    @StyleableRes public static final int Snackbar_snackbarButtonStyle=12909;

    @StyleableRes public static final int Snackbar_snackbarStyle=12910;

    @StyleableRes public static final int Snackbar_snackbarTextViewStyle=12911;

    @StyleableRes public static final int SnackbarLayout_actionTextColorAlpha=12912;

    @StyleableRes public static final int SnackbarLayout_android_maxWidth=12913;

    @StyleableRes public static final int SnackbarLayout_animationMode=12914;

    @StyleableRes public static final int SnackbarLayout_backgroundOverlayColorAlpha=12915;

    @StyleableRes public static final int SnackbarLayout_backgroundTint=12916;

    @StyleableRes public static final int SnackbarLayout_backgroundTintMode=12917;

    @StyleableRes public static final int SnackbarLayout_elevation=12918;

    @StyleableRes public static final int SnackbarLayout_maxActionInlineWidth=12919;

    @StyleableRes public static final int SnackbarLayout_shapeAppearance=12920;

    @StyleableRes public static final int SnackbarLayout_shapeAppearanceOverlay=12921;

    /**
     * Spinner_android_prompt (12930) and Spinner_prompt (12934) are distinct entries. Reading one
     * in place of the other reads a different value.
     */
    @StyleableRes public static final int Spinner_android_background=12922;

    @StyleableRes public static final int Spinner_android_dropDownHorizontalOffset=12923;

    @StyleableRes public static final int Spinner_android_dropDownSelector=12924;

    @StyleableRes public static final int Spinner_android_dropDownVerticalOffset=12925;

    @StyleableRes public static final int Spinner_android_dropDownWidth=12926;

    @StyleableRes public static final int Spinner_android_entries=12927;

    @StyleableRes public static final int Spinner_android_gravity=12928;

    @StyleableRes public static final int Spinner_android_popupBackground=12929;

    @StyleableRes public static final int Spinner_android_prompt=12930;

    @StyleableRes public static final int Spinner_disableChildrenWhenDisabled=12931;

    @StyleableRes public static final int Spinner_popupPromptView=12932;

    @StyleableRes public static final int Spinner_popupTheme=12933;

    @StyleableRes public static final int Spinner_prompt=12934;

    @StyleableRes public static final int Spinner_spinnerMode=12935;

    /**
     * StarProgressView runs 16 values, 12936 to 12951. StarView follows directly at 12952.
     */
    @StyleableRes public static final int StarProgressView_drawable_start=12936;

    @StyleableRes public static final int StarProgressView_drawable_start_anim=12937;

    @StyleableRes public static final int StarProgressView_drawable_start_height=12938;

    @StyleableRes public static final int StarProgressView_drawable_start_width=12939;

    @StyleableRes public static final int StarProgressView_max_text_size=12940;

    @StyleableRes public static final int StarProgressView_min_text_size=12941;

    @StyleableRes public static final int StarProgressView_progress_background=12942;

    @StyleableRes public static final int StarProgressView_progress_drawable=12943;

    @StyleableRes public static final int StarProgressView_progress_height=12944;

    @StyleableRes public static final int StarProgressView_progress_width=12945;

    @StyleableRes public static final int StarProgressView_star_foreground=12946;

    @StyleableRes public static final int StarProgressView_star_foreground_margin=12947;

    @StyleableRes public static final int StarProgressView_star_max=12948;

    @StyleableRes public static final int StarProgressView_star_progress=12949;

    @StyleableRes public static final int StarProgressView_text_end_color=12950;

    @StyleableRes public static final int StarProgressView_text_over_color=12951;

    @StyleableRes public static final int StarView_drawableSpace=12952;

    @StyleableRes public static final int StarView_numStars=12953;

    @StyleableRes public static final int StarView_rating=12954;

    @StyleableRes public static final int StarView_starDrawable=12955;

    @StyleableRes public static final int StarView_unStarDrawable=12956;

    @StyleableRes public static final int StarView_unStarDrawableRtl=12957;

    /**
     * State, StateListDrawable, StateListDrawableItem and StateSet are four separate groups, even
     * though their names begin alike. StateListDrawableItem has a single entry, 12966.
     */
    @StyleableRes public static final int State_android_id=12958;

    @StyleableRes public static final int State_constraints=12959;

    @StyleableRes public static final int StateListDrawable_android_constantSize=12960;

    @StyleableRes public static final int StateListDrawable_android_dither=12961;

    @StyleableRes public static final int StateListDrawable_android_enterFadeDuration=12962;

    @StyleableRes public static final int StateListDrawable_android_exitFadeDuration=12963;

    @StyleableRes public static final int StateListDrawable_android_variablePadding=12964;

    @StyleableRes public static final int StateListDrawable_android_visible=12965;

    @StyleableRes public static final int StateListDrawableItem_android_drawable=12966;

    @StyleableRes public static final int StateSet_defaultState=12967;

    /**
     * StyledPlayerControlView (26 values, 12968 to 12993) and StyledPlayerView (34 values, 12994
     * to 13027) repeat many suffixes, such as ad_marker_color, with different numbers. Always use
     * the constant of the owner being read. For example, StyledPlayerControlView_ad_marker_color
     * is 12968 and StyledPlayerView_ad_marker_color is 12994.
     */
    @StyleableRes public static final int StyledPlayerControlView_ad_marker_color=12968;

    @StyleableRes public static final int StyledPlayerControlView_ad_marker_width=12969;

    @StyleableRes public static final int StyledPlayerControlView_animation_enabled=12970;

    @StyleableRes public static final int StyledPlayerControlView_bar_gravity=12971;

    @StyleableRes public static final int StyledPlayerControlView_bar_height=12972;

    @StyleableRes public static final int StyledPlayerControlView_buffered_color=12973;

    @StyleableRes public static final int StyledPlayerControlView_controller_layout_id=12974;

    @StyleableRes public static final int StyledPlayerControlView_played_ad_marker_color=12975;

    @StyleableRes public static final int StyledPlayerControlView_played_color=12976;

    @StyleableRes public static final int StyledPlayerControlView_repeat_toggle_modes=12977;

    @StyleableRes public static final int StyledPlayerControlView_scrubber_color=12978;

    @StyleableRes public static final int StyledPlayerControlView_scrubber_disabled_size=12979;

    @StyleableRes public static final int StyledPlayerControlView_scrubber_dragged_size=12980;

    @StyleableRes public static final int StyledPlayerControlView_scrubber_drawable=12981;

    @StyleableRes public static final int StyledPlayerControlView_scrubber_enabled_size=12982;

    @StyleableRes public static final int StyledPlayerControlView_show_fastforward_button=12983;

    @StyleableRes public static final int StyledPlayerControlView_show_next_button=12984;

    @StyleableRes public static final int StyledPlayerControlView_show_previous_button=12985;

    @StyleableRes public static final int StyledPlayerControlView_show_rewind_button=12986;

    @StyleableRes public static final int StyledPlayerControlView_show_shuffle_button=12987;

    @StyleableRes public static final int StyledPlayerControlView_show_subtitle_button=12988;

    @StyleableRes public static final int StyledPlayerControlView_show_timeout=12989;

    @StyleableRes public static final int StyledPlayerControlView_show_vr_button=12990;

    @StyleableRes public static final int StyledPlayerControlView_time_bar_min_update_interval=12991;

    @StyleableRes public static final int StyledPlayerControlView_touch_target_height=12992;

    @StyleableRes public static final int StyledPlayerControlView_unplayed_color=12993;

    /**
     * This group holds entries that StyledPlayerControlView lacks, such as auto_show and
     * surface_type. The two groups therefore cannot be matched up by offset.
     */
    @StyleableRes public static final int StyledPlayerView_ad_marker_color=12994;

    @StyleableRes public static final int StyledPlayerView_ad_marker_width=12995;

    @StyleableRes public static final int StyledPlayerView_animation_enabled=12996;

    @StyleableRes public static final int StyledPlayerView_auto_show=12997;

    @StyleableRes public static final int StyledPlayerView_bar_gravity=12998;

    @StyleableRes public static final int StyledPlayerView_bar_height=12999;

    @StyleableRes public static final int StyledPlayerView_buffered_color=13000;

    @StyleableRes public static final int StyledPlayerView_controller_layout_id=13001;

    @StyleableRes public static final int StyledPlayerView_default_artwork=13002;

    @StyleableRes public static final int StyledPlayerView_hide_during_ads=13003;

    @StyleableRes public static final int StyledPlayerView_hide_on_touch=13004;

    @StyleableRes public static final int StyledPlayerView_keep_content_on_player_reset=13005;

    @StyleableRes public static final int StyledPlayerView_played_ad_marker_color=13006;

    @StyleableRes public static final int StyledPlayerView_played_color=13007;

    @StyleableRes public static final int StyledPlayerView_player_layout_id=13008;

    @StyleableRes public static final int StyledPlayerView_repeat_toggle_modes=13009;

    @StyleableRes public static final int StyledPlayerView_resize_mode=13010;

    @StyleableRes public static final int StyledPlayerView_scrubber_color=13011;

    @StyleableRes public static final int StyledPlayerView_scrubber_disabled_size=13012;

    @StyleableRes public static final int StyledPlayerView_scrubber_dragged_size=13013;

    @StyleableRes public static final int StyledPlayerView_scrubber_drawable=13014;

    @StyleableRes public static final int StyledPlayerView_scrubber_enabled_size=13015;

    @StyleableRes public static final int StyledPlayerView_show_buffering=13016;

    @StyleableRes public static final int StyledPlayerView_show_shuffle_button=13017;

    @StyleableRes public static final int StyledPlayerView_show_subtitle_button=13018;

    @StyleableRes public static final int StyledPlayerView_show_timeout=13019;

    @StyleableRes public static final int StyledPlayerView_show_vr_button=13020;

    @StyleableRes public static final int StyledPlayerView_shutter_background_color=13021;

    @StyleableRes public static final int StyledPlayerView_surface_type=13022;

    @StyleableRes public static final int StyledPlayerView_time_bar_min_update_interval=13023;

    @StyleableRes public static final int StyledPlayerView_touch_target_height=13024;

    @StyleableRes public static final int StyledPlayerView_unplayed_color=13025;

    @StyleableRes public static final int StyledPlayerView_use_artwork=13026;

    @StyleableRes public static final int StyledPlayerView_use_controller=13027;

    /**
     * StyledTextView has one entry, 13028. SubsamplingScaleImageView follows at 13029 to 13034.
     */
    @StyleableRes public static final int StyledTextView_useCustomArFont=13028;

    @StyleableRes public static final int SubsamplingScaleImageView_assetName=13029;

    @StyleableRes public static final int SubsamplingScaleImageView_panEnabled=13030;

    @StyleableRes public static final int SubsamplingScaleImageView_quickScaleEnabled=13031;

    @StyleableRes public static final int SubsamplingScaleImageView_src=13032;

    @StyleableRes public static final int SubsamplingScaleImageView_tileBackgroundColor=13033;

    @StyleableRes public static final int SubsamplingScaleImageView_zoomEnabled=13034;

    /**
     * SwipeRefreshLayout has only one entry here, 13035.
     */
    @StyleableRes public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor=13035;

    @StyleableRes public static final int SwitchButton_bmHeight=13036;

    @StyleableRes public static final int SwitchButton_bmWidth=13037;

    /**
     * SwitchCompat runs 13038 to 13051. It is distinct from SwitchMaterial (13052) and SwitchView
     * (13053 to 13056), and entries from the three are not interchangeable.
     */
    @StyleableRes public static final int SwitchCompat_android_textOff=13038;

    @StyleableRes public static final int SwitchCompat_android_textOn=13039;

    @StyleableRes public static final int SwitchCompat_android_thumb=13040;

    @StyleableRes public static final int SwitchCompat_showText=13041;

    @StyleableRes public static final int SwitchCompat_splitTrack=13042;

    @StyleableRes public static final int SwitchCompat_switchMinWidth=13043;

    @StyleableRes public static final int SwitchCompat_switchPadding=13044;

    @StyleableRes public static final int SwitchCompat_switchTextAppearance=13045;

    @StyleableRes public static final int SwitchCompat_thumbTextPadding=13046;

    @StyleableRes public static final int SwitchCompat_thumbTint=13047;

    @StyleableRes public static final int SwitchCompat_thumbTintMode=13048;

    @StyleableRes public static final int SwitchCompat_track=13049;

    @StyleableRes public static final int SwitchCompat_trackTint=13050;

    @StyleableRes public static final int SwitchCompat_trackTintMode=13051;

    @StyleableRes public static final int SwitchMaterial_useMaterialThemeColors=13052;

    @StyleableRes public static final int SwitchView_hasShadow=13053;

    @StyleableRes public static final int SwitchView_isOpened=13054;

    @StyleableRes public static final int SwitchView_primaryColor=13055;

    @StyleableRes public static final int SwitchView_primaryColorDark=13056;

    /**
     * TabItem (13057 to 13059) is its own group, separate from TabLayout, which follows.
     */
    @StyleableRes public static final int TabItem_android_icon=13057;

    @StyleableRes public static final int TabItem_android_layout=13058;

    @StyleableRes public static final int TabItem_android_text=13059;

    /**
     * TabLayout spans 27 values, 13060 to 13086. Its padding entries (tabPadding and the four
     * sides) are five distinct constants.
     */
    @StyleableRes public static final int TabLayout_tabBackground=13060;

    @StyleableRes public static final int TabLayout_tabContentStart=13061;

    @StyleableRes public static final int TabLayout_tabGravity=13062;

    @StyleableRes public static final int TabLayout_tabIconTint=13063;

    @StyleableRes public static final int TabLayout_tabIconTintMode=13064;

    @StyleableRes public static final int TabLayout_tabIndicator=13065;

    @StyleableRes public static final int TabLayout_tabIndicatorAnimationDuration=13066;

    @StyleableRes public static final int TabLayout_tabIndicatorAnimationMode=13067;

    @StyleableRes public static final int TabLayout_tabIndicatorColor=13068;

    @StyleableRes public static final int TabLayout_tabIndicatorFullWidth=13069;

    @StyleableRes public static final int TabLayout_tabIndicatorGravity=13070;

    @StyleableRes public static final int TabLayout_tabIndicatorHeight=13071;

    @StyleableRes public static final int TabLayout_tabInlineLabel=13072;

    @StyleableRes public static final int TabLayout_tabMaxWidth=13073;

    @StyleableRes public static final int TabLayout_tabMinWidth=13074;

    @StyleableRes public static final int TabLayout_tabMode=13075;

    @StyleableRes public static final int TabLayout_tabPadding=13076;

    @StyleableRes public static final int TabLayout_tabPaddingBottom=13077;

    @StyleableRes public static final int TabLayout_tabPaddingEnd=13078;

    @StyleableRes public static final int TabLayout_tabPaddingStart=13079;

    @StyleableRes public static final int TabLayout_tabPaddingTop=13080;

    @StyleableRes public static final int TabLayout_tabRippleColor=13081;

    @StyleableRes public static final int TabLayout_tabSelectedTextAppearance=13082;

    @StyleableRes public static final int TabLayout_tabSelectedTextColor=13083;

    @StyleableRes public static final int TabLayout_tabTextAppearance=13084;

    @StyleableRes public static final int TabLayout_tabTextColor=13085;

    @StyleableRes public static final int TabLayout_tabUnboundedRipple=13086;

    /**
     * TagFlowLayout_gravity (13088) is not the same constant as Spinner_android_gravity (12928).
     */
    @StyleableRes public static final int TagFlowLayout_auto_select_effect=13087;

    @StyleableRes public static final int TagFlowLayout_gravity=13088;

    @StyleableRes public static final int TagFlowLayout_max_select=13089;

    /**
     * TextAppearance_android_fontFamily (13090) and TextAppearance_fontFamily (13102) are
     * different constants, 12 apart. Mixing them up reads the wrong entry without any error.
     */
    @StyleableRes public static final int TextAppearance_android_fontFamily=13090;

    @StyleableRes public static final int TextAppearance_android_shadowColor=13091;

    @StyleableRes public static final int TextAppearance_android_shadowDx=13092;

    @StyleableRes public static final int TextAppearance_android_shadowDy=13093;

    @StyleableRes public static final int TextAppearance_android_shadowRadius=13094;

    @StyleableRes public static final int TextAppearance_android_textColor=13095;

    @StyleableRes public static final int TextAppearance_android_textColorHint=13096;

    @StyleableRes public static final int TextAppearance_android_textColorLink=13097;

    @StyleableRes public static final int TextAppearance_android_textFontWeight=13098;

    @StyleableRes public static final int TextAppearance_android_textSize=13099;

    @StyleableRes public static final int TextAppearance_android_textStyle=13100;

    @StyleableRes public static final int TextAppearance_android_typeface=13101;

    @StyleableRes public static final int TextAppearance_fontFamily=13102;

    @StyleableRes public static final int TextAppearance_fontVariationSettings=13103;

    @StyleableRes public static final int TextAppearance_textAllCaps=13104;

    @StyleableRes public static final int TextAppearance_textLocale=13105;

    /**
     * TextEffects repeats several TextAppearance suffixes, such as android_shadowColor (13107 here
     * versus 13091), under its own numbers.
     */
    @StyleableRes public static final int TextEffects_android_fontFamily=13106;

    @StyleableRes public static final int TextEffects_android_shadowColor=13107;

    @StyleableRes public static final int TextEffects_android_shadowDx=13108;

    @StyleableRes public static final int TextEffects_android_shadowDy=13109;

    @StyleableRes public static final int TextEffects_android_shadowRadius=13110;

    @StyleableRes public static final int TextEffects_android_text=13111;

    @StyleableRes public static final int TextEffects_android_textSize=13112;

    @StyleableRes public static final int TextEffects_android_textStyle=13113;

    @StyleableRes public static final int TextEffects_android_typeface=13114;

    @StyleableRes public static final int TextEffects_borderRound=13115;

    @StyleableRes public static final int TextEffects_borderRoundPercent=13116;

    @StyleableRes public static final int TextEffects_textFillColor=13117;

    @StyleableRes public static final int TextEffects_textOutlineColor=13118;

    @StyleableRes public static final int TextEffects_textOutlineThickness=13119;

    /**
     * TextInputEditText has a single entry, 13120. TextInputLayout starts directly after it at
     * 13121.
     */
    @StyleableRes public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=13120;

    /**
     * TextInputLayout_android_textColorHint (13127) differs from
     * TextAppearance_android_textColorHint (13096).
     */
    @StyleableRes public static final int TextInputLayout_android_enabled=13121;

    @StyleableRes public static final int TextInputLayout_android_hint=13122;

    @StyleableRes public static final int TextInputLayout_android_maxEms=13123;

    @StyleableRes public static final int TextInputLayout_android_maxWidth=13124;

    @StyleableRes public static final int TextInputLayout_android_minEms=13125;

    @StyleableRes public static final int TextInputLayout_android_minWidth=13126;

    @StyleableRes public static final int TextInputLayout_android_textColorHint=13127;

    @StyleableRes public static final int TextInputLayout_boxBackgroundColor=13128;
  }
}
