package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Holds nothing but nested constant holders, and no member here reads or keeps instance state.
 * Every field below is a static final int set from a literal. That makes it a constant expression,
 * so javac copies the number into each class that uses it. A changed value reaches those classes
 * only when they are recompiled too. Because the fields are constant expressions, they can also
 * serve as switch case labels and annotation arguments, which a plain static field could not.
 */
public final class R2 {
    /**
     * Each name is a group prefix, an underscore, then an attribute name. The values run from
     * 12665 at the first field to 12949 at the last, each one higher than the one before. That
     * gives 12949 - 12665 + 1 = 285 distinct values with no gaps and no repeats. With no spare
     * numbers, a new name placed between two others would force every later value to shift.
     */
    public static final class styleable {
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 12665;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 12666;

        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 12667;

        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12668;

        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 12669;

        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 12670;

        /**
         * The same attribute name gets a different number under each group prefix, so these are
         * not interchangeable across groups. For example, shapeAppearance is 12667 under
         * ShapeableImageView, 12677 under SideSheetBehavior_Layout and 12748 under SnackbarLayout.
         */
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_elevation = 12671;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxHeight = 12672;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxWidth = 12673;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_backgroundTint = 12674;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_behavior_draggable = 12675;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 12676;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearance = 12677;

        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 12678;

        @StyleableRes
        public static final int SignInButton_buttonSize = 12679;

        @StyleableRes
        public static final int SignInButton_colorScheme = 12680;

        @StyleableRes
        public static final int SignInButton_scopeUris = 12681;

        /**
         * The Slider group spans 12682 to 12711, which is 30 values. Its android_ entries come
         * first because names sort in character order inside a group.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 12682;

        @StyleableRes
        public static final int Slider_android_stepSize = 12683;

        @StyleableRes
        public static final int Slider_android_value = 12684;

        @StyleableRes
        public static final int Slider_android_valueFrom = 12685;

        @StyleableRes
        public static final int Slider_android_valueTo = 12686;

        @StyleableRes
        public static final int Slider_haloColor = 12687;

        @StyleableRes
        public static final int Slider_haloRadius = 12688;

        @StyleableRes
        public static final int Slider_labelBehavior = 12689;

        @StyleableRes
        public static final int Slider_labelStyle = 12690;

        @StyleableRes
        public static final int Slider_minTouchTargetSize = 12691;

        @StyleableRes
        public static final int Slider_thumbColor = 12692;

        @StyleableRes
        public static final int Slider_thumbElevation = 12693;

        @StyleableRes
        public static final int Slider_thumbHeight = 12694;

        @StyleableRes
        public static final int Slider_thumbRadius = 12695;

        @StyleableRes
        public static final int Slider_thumbStrokeColor = 12696;

        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 12697;

        @StyleableRes
        public static final int Slider_thumbTrackGapSize = 12698;

        @StyleableRes
        public static final int Slider_thumbWidth = 12699;

        @StyleableRes
        public static final int Slider_tickColor = 12700;

        @StyleableRes
        public static final int Slider_tickColorActive = 12701;

        @StyleableRes
        public static final int Slider_tickColorInactive = 12702;

        @StyleableRes
        public static final int Slider_tickRadiusActive = 12703;

        @StyleableRes
        public static final int Slider_tickRadiusInactive = 12704;

        @StyleableRes
        public static final int Slider_tickVisible = 12705;

        @StyleableRes
        public static final int Slider_trackColor = 12706;

        @StyleableRes
        public static final int Slider_trackColorActive = 12707;

        @StyleableRes
        public static final int Slider_trackColorInactive = 12708;

        @StyleableRes
        public static final int Slider_trackHeight = 12709;

        @StyleableRes
        public static final int Slider_trackInsideCornerSize = 12710;

        @StyleableRes
        public static final int Slider_trackStopIndicatorSize = 12711;

        /**
         * The SlidingTabLayout group spans 12712 to 12736, which is 25 values. Uppercase sorts
         * before lowercase here, so tl_textUnselectColor (12732) comes before tl_textsize (12733).
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_color = 12712;

        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_padding = 12713;

        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_width = 12714;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_color = 12715;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 12716;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_gravity = 12717;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_height = 12718;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 12719;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_left = 12720;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_right = 12721;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_top = 12722;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_style = 12723;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width = 12724;

        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 12725;

        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_padding = 12726;

        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_space_equal = 12727;

        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_width = 12728;

        @StyleableRes
        public static final int SlidingTabLayout_tl_textAllCaps = 12729;

        @StyleableRes
        public static final int SlidingTabLayout_tl_textBold = 12730;

        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectColor = 12731;

        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 12732;

        @StyleableRes
        public static final int SlidingTabLayout_tl_textsize = 12733;

        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_color = 12734;

        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_gravity = 12735;

        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_height = 12736;

        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 12737;

        @StyleableRes
        public static final int Snackbar_snackbarStyle = 12738;

        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 12739;

        /**
         * Groups are ordered by group name first, so all of Snackbar (12737 to 12739) comes before
         * SnackbarLayout (12740 to 12749). A plain character sort of the full names would not give
         * that order, since 'L' sorts before '_'.
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 12740;

        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 12741;

        @StyleableRes
        public static final int SnackbarLayout_animationMode = 12742;

        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12743;

        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 12744;

        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 12745;

        @StyleableRes
        public static final int SnackbarLayout_elevation = 12746;

        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 12747;

        @StyleableRes
        public static final int SnackbarLayout_shapeAppearance = 12748;

        @StyleableRes
        public static final int SnackbarLayout_shapeAppearanceOverlay = 12749;

        @StyleableRes
        public static final int Spinner_android_background = 12750;

        @StyleableRes
        public static final int Spinner_android_dropDownHorizontalOffset = 12751;

        @StyleableRes
        public static final int Spinner_android_dropDownSelector = 12752;

        @StyleableRes
        public static final int Spinner_android_dropDownVerticalOffset = 12753;

        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 12754;

        @StyleableRes
        public static final int Spinner_android_entries = 12755;

        @StyleableRes
        public static final int Spinner_android_gravity = 12756;

        @StyleableRes
        public static final int Spinner_android_popupBackground = 12757;

        @StyleableRes
        public static final int Spinner_android_prompt = 12758;

        @StyleableRes
        public static final int Spinner_disableChildrenWhenDisabled = 12759;

        @StyleableRes
        public static final int Spinner_popupPromptView = 12760;

        @StyleableRes
        public static final int Spinner_popupTheme = 12761;

        @StyleableRes
        public static final int Spinner_prompt = 12762;

        @StyleableRes
        public static final int Spinner_spinnerMode = 12763;

        @StyleableRes
        public static final int StarProgressView_drawable_start = 12764;

        @StyleableRes
        public static final int StarProgressView_drawable_start_anim = 12765;

        @StyleableRes
        public static final int StarProgressView_drawable_start_height = 12766;

        @StyleableRes
        public static final int StarProgressView_drawable_start_width = 12767;

        @StyleableRes
        public static final int StarProgressView_max_text_size = 12768;

        @StyleableRes
        public static final int StarProgressView_min_text_size = 12769;

        @StyleableRes
        public static final int StarProgressView_progress_background = 12770;

        @StyleableRes
        public static final int StarProgressView_progress_drawable = 12771;

        @StyleableRes
        public static final int StarProgressView_progress_height = 12772;

        @StyleableRes
        public static final int StarProgressView_progress_width = 12773;

        @StyleableRes
        public static final int StarProgressView_star_foreground = 12774;

        @StyleableRes
        public static final int StarProgressView_star_foreground_margin = 12775;

        @StyleableRes
        public static final int StarProgressView_star_max = 12776;

        @StyleableRes
        public static final int StarProgressView_star_progress = 12777;

        @StyleableRes
        public static final int StarProgressView_text_end_color = 12778;

        @StyleableRes
        public static final int StarProgressView_text_over_color = 12779;

        @StyleableRes
        public static final int StarView_drawableSpace = 12780;

        @StyleableRes
        public static final int StarView_numStars = 12781;

        @StyleableRes
        public static final int StarView_rating = 12782;

        @StyleableRes
        public static final int StarView_starDrawable = 12783;

        @StyleableRes
        public static final int StarView_unStarDrawable = 12784;

        @StyleableRes
        public static final int StarView_unStarDrawableRtl = 12785;

        /**
         * State (12786 to 12787) is a shorter group name than StateListDrawable and StateSet, so
         * it sorts ahead of them.
         */
        @StyleableRes
        public static final int State_android_id = 12786;

        @StyleableRes
        public static final int State_constraints = 12787;

        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 12788;

        @StyleableRes
        public static final int StateListDrawable_android_dither = 12789;

        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 12790;

        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 12791;

        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 12792;

        @StyleableRes
        public static final int StateListDrawable_android_visible = 12793;

        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 12794;

        @StyleableRes
        public static final int StateSet_defaultState = 12795;

        /**
         * StyledPlayerControlView spans 12796 to 12821, which is 26 values. Many of its attribute
         * names also appear under StyledPlayerView, but with other numbers. For example,
         * ad_marker_color is 12796 here and 12822 there.
         */
        @StyleableRes
        public static final int StyledPlayerControlView_ad_marker_color = 12796;

        @StyleableRes
        public static final int StyledPlayerControlView_ad_marker_width = 12797;

        @StyleableRes
        public static final int StyledPlayerControlView_animation_enabled = 12798;

        @StyleableRes
        public static final int StyledPlayerControlView_bar_gravity = 12799;

        @StyleableRes
        public static final int StyledPlayerControlView_bar_height = 12800;

        @StyleableRes
        public static final int StyledPlayerControlView_buffered_color = 12801;

        @StyleableRes
        public static final int StyledPlayerControlView_controller_layout_id = 12802;

        @StyleableRes
        public static final int StyledPlayerControlView_played_ad_marker_color = 12803;

        @StyleableRes
        public static final int StyledPlayerControlView_played_color = 12804;

        @StyleableRes
        public static final int StyledPlayerControlView_repeat_toggle_modes = 12805;

        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_color = 12806;

        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_disabled_size = 12807;

        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_dragged_size = 12808;

        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_drawable = 12809;

        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_enabled_size = 12810;

        @StyleableRes
        public static final int StyledPlayerControlView_show_fastforward_button = 12811;

        @StyleableRes
        public static final int StyledPlayerControlView_show_next_button = 12812;

        @StyleableRes
        public static final int StyledPlayerControlView_show_previous_button = 12813;

        @StyleableRes
        public static final int StyledPlayerControlView_show_rewind_button = 12814;

        @StyleableRes
        public static final int StyledPlayerControlView_show_shuffle_button = 12815;

        @StyleableRes
        public static final int StyledPlayerControlView_show_subtitle_button = 12816;

        @StyleableRes
        public static final int StyledPlayerControlView_show_timeout = 12817;

        @StyleableRes
        public static final int StyledPlayerControlView_show_vr_button = 12818;

        @StyleableRes
        public static final int StyledPlayerControlView_time_bar_min_update_interval = 12819;

        @StyleableRes
        public static final int StyledPlayerControlView_touch_target_height = 12820;

        @StyleableRes
        public static final int StyledPlayerControlView_unplayed_color = 12821;

        /**
         * StyledPlayerView spans 12822 to 12855, which is 34 values. It adds entries with no
         * counterpart in the control view group, such as resize_mode and surface_type.
         */
        @StyleableRes
        public static final int StyledPlayerView_ad_marker_color = 12822;

        @StyleableRes
        public static final int StyledPlayerView_ad_marker_width = 12823;

        @StyleableRes
        public static final int StyledPlayerView_animation_enabled = 12824;

        @StyleableRes
        public static final int StyledPlayerView_auto_show = 12825;

        @StyleableRes
        public static final int StyledPlayerView_bar_gravity = 12826;

        @StyleableRes
        public static final int StyledPlayerView_bar_height = 12827;

        @StyleableRes
        public static final int StyledPlayerView_buffered_color = 12828;

        @StyleableRes
        public static final int StyledPlayerView_controller_layout_id = 12829;

        @StyleableRes
        public static final int StyledPlayerView_default_artwork = 12830;

        @StyleableRes
        public static final int StyledPlayerView_hide_during_ads = 12831;

        @StyleableRes
        public static final int StyledPlayerView_hide_on_touch = 12832;

        @StyleableRes
        public static final int StyledPlayerView_keep_content_on_player_reset = 12833;

        @StyleableRes
        public static final int StyledPlayerView_played_ad_marker_color = 12834;

        @StyleableRes
        public static final int StyledPlayerView_played_color = 12835;

        @StyleableRes
        public static final int StyledPlayerView_player_layout_id = 12836;

        @StyleableRes
        public static final int StyledPlayerView_repeat_toggle_modes = 12837;

        @StyleableRes
        public static final int StyledPlayerView_resize_mode = 12838;

        @StyleableRes
        public static final int StyledPlayerView_scrubber_color = 12839;

        @StyleableRes
        public static final int StyledPlayerView_scrubber_disabled_size = 12840;

        @StyleableRes
        public static final int StyledPlayerView_scrubber_dragged_size = 12841;

        @StyleableRes
        public static final int StyledPlayerView_scrubber_drawable = 12842;

        @StyleableRes
        public static final int StyledPlayerView_scrubber_enabled_size = 12843;

        @StyleableRes
        public static final int StyledPlayerView_show_buffering = 12844;

        @StyleableRes
        public static final int StyledPlayerView_show_shuffle_button = 12845;

        @StyleableRes
        public static final int StyledPlayerView_show_subtitle_button = 12846;

        @StyleableRes
        public static final int StyledPlayerView_show_timeout = 12847;

        @StyleableRes
        public static final int StyledPlayerView_show_vr_button = 12848;

        @StyleableRes
        public static final int StyledPlayerView_shutter_background_color = 12849;

        @StyleableRes
        public static final int StyledPlayerView_surface_type = 12850;

        @StyleableRes
        public static final int StyledPlayerView_time_bar_min_update_interval = 12851;

        @StyleableRes
        public static final int StyledPlayerView_touch_target_height = 12852;

        @StyleableRes
        public static final int StyledPlayerView_unplayed_color = 12853;

        @StyleableRes
        public static final int StyledPlayerView_use_artwork = 12854;

        @StyleableRes
        public static final int StyledPlayerView_use_controller = 12855;

        @StyleableRes
        public static final int StyledTextView_useCustomArFont = 12856;

        @StyleableRes
        public static final int SubsamplingScaleImageView_assetName = 12857;

        @StyleableRes
        public static final int SubsamplingScaleImageView_panEnabled = 12858;

        @StyleableRes
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 12859;

        @StyleableRes
        public static final int SubsamplingScaleImageView_src = 12860;

        @StyleableRes
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 12861;

        @StyleableRes
        public static final int SubsamplingScaleImageView_zoomEnabled = 12862;

        @StyleableRes
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12863;

        @StyleableRes
        public static final int SwitchButton_bmHeight = 12864;

        @StyleableRes
        public static final int SwitchButton_bmWidth = 12865;

        @StyleableRes
        public static final int SwitchCompat_android_textOff = 12866;

        @StyleableRes
        public static final int SwitchCompat_android_textOn = 12867;

        @StyleableRes
        public static final int SwitchCompat_android_thumb = 12868;

        @StyleableRes
        public static final int SwitchCompat_showText = 12869;

        @StyleableRes
        public static final int SwitchCompat_splitTrack = 12870;

        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 12871;

        @StyleableRes
        public static final int SwitchCompat_switchPadding = 12872;

        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 12873;

        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 12874;

        @StyleableRes
        public static final int SwitchCompat_thumbTint = 12875;

        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 12876;

        @StyleableRes
        public static final int SwitchCompat_track = 12877;

        @StyleableRes
        public static final int SwitchCompat_trackTint = 12878;

        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 12879;

        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 12880;

        @StyleableRes
        public static final int SwitchView_hasShadow = 12881;

        @StyleableRes
        public static final int SwitchView_isOpened = 12882;

        @StyleableRes
        public static final int SwitchView_primaryColor = 12883;

        @StyleableRes
        public static final int SwitchView_primaryColorDark = 12884;

        @StyleableRes
        public static final int TabItem_android_icon = 12885;

        @StyleableRes
        public static final int TabItem_android_layout = 12886;

        @StyleableRes
        public static final int TabItem_android_text = 12887;

        /**
         * TabLayout spans 12888 to 12914, which is 27 values. TabItem, a shorter group name, sorts
         * just before it at 12885 to 12887.
         */
        @StyleableRes
        public static final int TabLayout_tabBackground = 12888;

        @StyleableRes
        public static final int TabLayout_tabContentStart = 12889;

        @StyleableRes
        public static final int TabLayout_tabGravity = 12890;

        @StyleableRes
        public static final int TabLayout_tabIconTint = 12891;

        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 12892;

        @StyleableRes
        public static final int TabLayout_tabIndicator = 12893;

        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 12894;

        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 12895;

        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 12896;

        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 12897;

        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 12898;

        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 12899;

        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 12900;

        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 12901;

        @StyleableRes
        public static final int TabLayout_tabMinWidth = 12902;

        @StyleableRes
        public static final int TabLayout_tabMode = 12903;

        @StyleableRes
        public static final int TabLayout_tabPadding = 12904;

        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 12905;

        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 12906;

        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 12907;

        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 12908;

        @StyleableRes
        public static final int TabLayout_tabRippleColor = 12909;

        @StyleableRes
        public static final int TabLayout_tabSelectedTextAppearance = 12910;

        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 12911;

        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 12912;

        @StyleableRes
        public static final int TabLayout_tabTextColor = 12913;

        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 12914;

        @StyleableRes
        public static final int TagFlowLayout_auto_select_effect = 12915;

        @StyleableRes
        public static final int TagFlowLayout_gravity = 12916;

        @StyleableRes
        public static final int TagFlowLayout_max_select = 12917;

        /**
         * TextAppearance spans 12918 to 12933, which is 16 values. TextEffects follows at 12934 to
         * 12947. Both have android_fontFamily, at 12918 and 12934 respectively.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 12918;

        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 12919;

        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 12920;

        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 12921;

        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 12922;

        @StyleableRes
        public static final int TextAppearance_android_textColor = 12923;

        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 12924;

        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 12925;

        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 12926;

        @StyleableRes
        public static final int TextAppearance_android_textSize = 12927;

        @StyleableRes
        public static final int TextAppearance_android_textStyle = 12928;

        @StyleableRes
        public static final int TextAppearance_android_typeface = 12929;

        @StyleableRes
        public static final int TextAppearance_fontFamily = 12930;

        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 12931;

        @StyleableRes
        public static final int TextAppearance_textAllCaps = 12932;

        @StyleableRes
        public static final int TextAppearance_textLocale = 12933;

        @StyleableRes
        public static final int TextEffects_android_fontFamily = 12934;

        @StyleableRes
        public static final int TextEffects_android_shadowColor = 12935;

        @StyleableRes
        public static final int TextEffects_android_shadowDx = 12936;

        @StyleableRes
        public static final int TextEffects_android_shadowDy = 12937;

        @StyleableRes
        public static final int TextEffects_android_shadowRadius = 12938;

        @StyleableRes
        public static final int TextEffects_android_text = 12939;

        @StyleableRes
        public static final int TextEffects_android_textSize = 12940;

        @StyleableRes
        public static final int TextEffects_android_textStyle = 12941;

        @StyleableRes
        public static final int TextEffects_android_typeface = 12942;

        @StyleableRes
        public static final int TextEffects_borderRound = 12943;

        @StyleableRes
        public static final int TextEffects_borderRoundPercent = 12944;

        @StyleableRes
        public static final int TextEffects_textFillColor = 12945;

        @StyleableRes
        public static final int TextEffects_textOutlineColor = 12946;

        @StyleableRes
        public static final int TextEffects_textOutlineThickness = 12947;

        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12948;

        /**
         * This is the highest value in the run. A name sorting after it would take 12950 to keep
         * the run unbroken.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 12949;
    }
}
