package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants and no behaviour. Every field is static final and set from a literal,
 * so each is a compile-time constant: javac copies the number into every class that reads it
 * rather than loading it from here at run time. A class compiled against an older copy of this
 * file keeps the old numbers until it is rebuilt, so changing any value here needs every caller
 * rebuilt, not just this file.
 */
public final class R2 {
  /**
   * Each name pairs an owner, usually a view, with one of its attributes, joined by an underscore,
   * as in PlayerView_resize_mode. The values rise by exactly one in the order the fields are
   * listed, from 12562 on the first to 12842 on the last. That is 12842 - 12562 + 1 = 281
   * constants with no gaps and no repeats. Because no two values are equal, any of these names can
   * sit together as case labels of one switch, or as elements of one annotation array, without a
   * duplicate-label error. Inserting a field in the middle while keeping the run unbroken would
   * shift every later value by one. Giving a new field a number past 12842 leaves the existing
   * values where they are.
   */
  public static final class styleable {
    @StyleableRes
    public static final int NavigationRailView_shapeAppearance = 12562;

    @StyleableRes
    public static final int NavigationRailView_shapeAppearanceOverlay = 12563;

    /**
     * The android_ part of a name follows the usual convention for an attribute from the
     * platform's android namespace. NavigationView keeps android_* entries such as this one next
     * to its own attributes, such as NavigationView_elevation at 12572. Each has its own value, so
     * the prefix cannot be dropped when looking one up.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 12564;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 12565;

    @StyleableRes
    public static final int NavigationView_android_layout_gravity = 12566;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 12567;

    @StyleableRes
    public static final int NavigationView_bottomInsetScrimEnabled = 12568;

    @StyleableRes
    public static final int NavigationView_dividerInsetEnd = 12569;

    @StyleableRes
    public static final int NavigationView_dividerInsetStart = 12570;

    @StyleableRes
    public static final int NavigationView_drawerLayoutCornerSize = 12571;

    @StyleableRes
    public static final int NavigationView_elevation = 12572;

    @StyleableRes
    public static final int NavigationView_headerLayout = 12573;

    @StyleableRes
    public static final int NavigationView_itemBackground = 12574;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 12575;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 12576;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 12577;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 12578;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 12579;

    @StyleableRes
    public static final int NavigationView_itemRippleColor = 12580;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 12581;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 12582;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 12583;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 12584;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 12585;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 12586;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 12587;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 12588;

    @StyleableRes
    public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 12589;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 12590;

    @StyleableRes
    public static final int NavigationView_itemVerticalPadding = 12591;

    @StyleableRes
    public static final int NavigationView_menu = 12592;

    /**
     * Many attribute names repeat under different owners. shapeAppearance is 12562 for
     * NavigationRailView, 12593 here and 12839 for ShapeableImageView. Code must pick the constant
     * by its full name, because the attribute part alone does not identify a value. Both are plain
     * ints, so using the wrong owner's constant still compiles.
     */
    @StyleableRes
    public static final int NavigationView_shapeAppearance = 12593;

    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 12594;

    @StyleableRes
    public static final int NavigationView_subheaderColor = 12595;

    @StyleableRes
    public static final int NavigationView_subheaderInsetEnd = 12596;

    @StyleableRes
    public static final int NavigationView_subheaderInsetStart = 12597;

    @StyleableRes
    public static final int NavigationView_subheaderTextAppearance = 12598;

    @StyleableRes
    public static final int NavigationView_topInsetScrimEnabled = 12599;

    @StyleableRes
    public static final int OnClick_clickAction = 12600;

    @StyleableRes
    public static final int OnClick_targetId = 12601;

    @StyleableRes
    public static final int OnSwipe_autoCompleteMode = 12602;

    @StyleableRes
    public static final int OnSwipe_dragDirection = 12603;

    @StyleableRes
    public static final int OnSwipe_dragScale = 12604;

    @StyleableRes
    public static final int OnSwipe_dragThreshold = 12605;

    @StyleableRes
    public static final int OnSwipe_limitBoundsTo = 12606;

    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 12607;

    @StyleableRes
    public static final int OnSwipe_maxVelocity = 12608;

    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 12609;

    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 12610;

    @StyleableRes
    public static final int OnSwipe_onTouchUp = 12611;

    @StyleableRes
    public static final int OnSwipe_rotationCenterId = 12612;

    @StyleableRes
    public static final int OnSwipe_springBoundary = 12613;

    @StyleableRes
    public static final int OnSwipe_springDamping = 12614;

    @StyleableRes
    public static final int OnSwipe_springMass = 12615;

    @StyleableRes
    public static final int OnSwipe_springStiffness = 12616;

    @StyleableRes
    public static final int OnSwipe_springStopThreshold = 12617;

    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 12618;

    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 12619;

    @StyleableRes
    public static final int OnSwipe_touchRegionId = 12620;

    @StyleableRes
    public static final int PageIndicatorView_piv_animationDuration = 12621;

    @StyleableRes
    public static final int PageIndicatorView_piv_animationType = 12622;

    @StyleableRes
    public static final int PageIndicatorView_piv_autoVisibility = 12623;

    @StyleableRes
    public static final int PageIndicatorView_piv_count = 12624;

    @StyleableRes
    public static final int PageIndicatorView_piv_dynamicCount = 12625;

    @StyleableRes
    public static final int PageIndicatorView_piv_interactiveAnimation = 12626;

    @StyleableRes
    public static final int PageIndicatorView_piv_orientation = 12627;

    @StyleableRes
    public static final int PageIndicatorView_piv_padding = 12628;

    @StyleableRes
    public static final int PageIndicatorView_piv_radius = 12629;

    @StyleableRes
    public static final int PageIndicatorView_piv_rtl_mode = 12630;

    @StyleableRes
    public static final int PageIndicatorView_piv_scaleFactor = 12631;

    @StyleableRes
    public static final int PageIndicatorView_piv_select = 12632;

    @StyleableRes
    public static final int PageIndicatorView_piv_selectedColor = 12633;

    @StyleableRes
    public static final int PageIndicatorView_piv_strokeWidth = 12634;

    @StyleableRes
    public static final int PageIndicatorView_piv_unselectedColor = 12635;

    @StyleableRes
    public static final int PageIndicatorView_piv_viewPager = 12636;

    @StyleableRes
    public static final int PdfViewSlider_thumb_src = 12637;

    @StyleableRes
    public static final int PlayerControlView_ad_marker_color = 12638;

    @StyleableRes
    public static final int PlayerControlView_ad_marker_width = 12639;

    @StyleableRes
    public static final int PlayerControlView_bar_gravity = 12640;

    @StyleableRes
    public static final int PlayerControlView_bar_height = 12641;

    @StyleableRes
    public static final int PlayerControlView_buffered_color = 12642;

    @StyleableRes
    public static final int PlayerControlView_controller_layout_id = 12643;

    @StyleableRes
    public static final int PlayerControlView_played_ad_marker_color = 12644;

    @StyleableRes
    public static final int PlayerControlView_played_color = 12645;

    @StyleableRes
    public static final int PlayerControlView_repeat_toggle_modes = 12646;

    @StyleableRes
    public static final int PlayerControlView_scrubber_color = 12647;

    @StyleableRes
    public static final int PlayerControlView_scrubber_disabled_size = 12648;

    @StyleableRes
    public static final int PlayerControlView_scrubber_dragged_size = 12649;

    @StyleableRes
    public static final int PlayerControlView_scrubber_drawable = 12650;

    @StyleableRes
    public static final int PlayerControlView_scrubber_enabled_size = 12651;

    @StyleableRes
    public static final int PlayerControlView_show_fastforward_button = 12652;

    @StyleableRes
    public static final int PlayerControlView_show_next_button = 12653;

    @StyleableRes
    public static final int PlayerControlView_show_previous_button = 12654;

    @StyleableRes
    public static final int PlayerControlView_show_rewind_button = 12655;

    @StyleableRes
    public static final int PlayerControlView_show_shuffle_button = 12656;

    @StyleableRes
    public static final int PlayerControlView_show_timeout = 12657;

    @StyleableRes
    public static final int PlayerControlView_time_bar_min_update_interval = 12658;

    @StyleableRes
    public static final int PlayerControlView_touch_target_height = 12659;

    @StyleableRes
    public static final int PlayerControlView_unplayed_color = 12660;

    /**
     * The PlayerView group reuses many names from the PlayerControlView group above it. For
     * example, ad_marker_color is 12638 there and 12661 here. Mixing the two compiles without
     * complaint but gives a different number.
     */
    @StyleableRes
    public static final int PlayerView_ad_marker_color = 12661;

    @StyleableRes
    public static final int PlayerView_ad_marker_width = 12662;

    @StyleableRes
    public static final int PlayerView_auto_show = 12663;

    @StyleableRes
    public static final int PlayerView_bar_height = 12664;

    @StyleableRes
    public static final int PlayerView_buffered_color = 12665;

    @StyleableRes
    public static final int PlayerView_controller_layout_id = 12666;

    @StyleableRes
    public static final int PlayerView_default_artwork = 12667;

    @StyleableRes
    public static final int PlayerView_hide_during_ads = 12668;

    @StyleableRes
    public static final int PlayerView_hide_on_touch = 12669;

    @StyleableRes
    public static final int PlayerView_keep_content_on_player_reset = 12670;

    @StyleableRes
    public static final int PlayerView_played_ad_marker_color = 12671;

    @StyleableRes
    public static final int PlayerView_played_color = 12672;

    @StyleableRes
    public static final int PlayerView_player_layout_id = 12673;

    @StyleableRes
    public static final int PlayerView_repeat_toggle_modes = 12674;

    @StyleableRes
    public static final int PlayerView_resize_mode = 12675;

    @StyleableRes
    public static final int PlayerView_scrubber_color = 12676;

    @StyleableRes
    public static final int PlayerView_scrubber_disabled_size = 12677;

    @StyleableRes
    public static final int PlayerView_scrubber_dragged_size = 12678;

    @StyleableRes
    public static final int PlayerView_scrubber_drawable = 12679;

    @StyleableRes
    public static final int PlayerView_scrubber_enabled_size = 12680;

    @StyleableRes
    public static final int PlayerView_show_buffering = 12681;

    @StyleableRes
    public static final int PlayerView_show_shuffle_button = 12682;

    @StyleableRes
    public static final int PlayerView_show_timeout = 12683;

    @StyleableRes
    public static final int PlayerView_shutter_background_color = 12684;

    @StyleableRes
    public static final int PlayerView_surface_type = 12685;

    @StyleableRes
    public static final int PlayerView_time_bar_min_update_interval = 12686;

    @StyleableRes
    public static final int PlayerView_touch_target_height = 12687;

    @StyleableRes
    public static final int PlayerView_unplayed_color = 12688;

    @StyleableRes
    public static final int PlayerView_use_artwork = 12689;

    @StyleableRes
    public static final int PlayerView_use_controller = 12690;

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 12691;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 12692;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 12693;

    /**
     * Fields are grouped by owner name, with every PopupWindow_ entry before this group. A plain
     * character sort of the full names would instead put PopupWindowBackgroundState first, since
     * '_' sorts after 'B'. A new field belongs at the end of its owner's group, not wherever a raw
     * string sort would place it.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 12694;

    @StyleableRes
    public static final int PreviewView_implementationMode = 12695;

    @StyleableRes
    public static final int PreviewView_scaleType = 12696;

    @StyleableRes
    public static final int PropertySet_android_alpha = 12697;

    @StyleableRes
    public static final int PropertySet_android_visibility = 12698;

    @StyleableRes
    public static final int PropertySet_layout_constraintTag = 12699;

    @StyleableRes
    public static final int PropertySet_motionProgress = 12700;

    @StyleableRes
    public static final int PropertySet_visibilityMode = 12701;

    @StyleableRes
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 12702;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_content = 12703;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close = 12704;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 12705;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_header = 12706;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12707;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 12708;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12709;

    @StyleableRes
    public static final int PtrFrameLayout_ptr_resistance = 12710;

    @StyleableRes
    public static final int RadarViewPro_style_ScaleMultiple = 12711;

    @StyleableRes
    public static final int RadarViewPro_style_rippleAlphaEndPro = 12712;

    @StyleableRes
    public static final int RadarViewPro_style_rippleAlphaStartPro = 12713;

    @StyleableRes
    public static final int RadarViewPro_style_rippleAmountPro = 12714;

    @StyleableRes
    public static final int RadarViewPro_style_rippleColorPro = 12715;

    @StyleableRes
    public static final int RadarViewPro_style_rippleDurationTimePro = 12716;

    @StyleableRes
    public static final int RadarViewPro_style_rippleRadiusPro = 12717;

    @StyleableRes
    public static final int RadarViewPro_style_rippleTypePro = 12718;

    @StyleableRes
    public static final int RadialViewGroup_materialCircleRadius = 12719;

    @StyleableRes
    public static final int RangeSlider_minSeparation = 12720;

    @StyleableRes
    public static final int RangeSlider_values = 12721;

    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 12722;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 12723;

    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 12724;

    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 12725;

    @StyleableRes
    public static final int RecyclerView_android_orientation = 12726;

    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 12727;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12728;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12729;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12730;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12731;

    @StyleableRes
    public static final int RecyclerView_layoutManager = 12732;

    @StyleableRes
    public static final int RecyclerView_reverseLayout = 12733;

    @StyleableRes
    public static final int RecyclerView_spanCount = 12734;

    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 12735;

    @StyleableRes
    public static final int RoundLayout_bottomLeftRadius = 12736;

    @StyleableRes
    public static final int RoundLayout_bottomRightRadius = 12737;

    @StyleableRes
    public static final int RoundLayout_roundradius = 12738;

    @StyleableRes
    public static final int RoundLayout_topLeftRadius = 12739;

    @StyleableRes
    public static final int RoundLayout_topRightRadius = 12740;

    @StyleableRes
    public static final int RoundProgressBar_max = 12741;

    @StyleableRes
    public static final int RoundProgressBar_roundColor = 12742;

    @StyleableRes
    public static final int RoundProgressBar_roundProgressColor = 12743;

    @StyleableRes
    public static final int RoundProgressBar_roundWidth = 12744;

    @StyleableRes
    public static final int RoundProgressBar_style = 12745;

    @StyleableRes
    public static final int RoundProgressBar_textColor = 12746;

    @StyleableRes
    public static final int RoundProgressBar_textIsDisplayable = 12747;

    @StyleableRes
    public static final int RoundProgressBar_textSize = 12748;

    @StyleableRes
    public static final int ScrimInsetsFrameLayout_insetForeground = 12749;

    @StyleableRes
    public static final int ScrollBar_sb_handlerColor = 12750;

    @StyleableRes
    public static final int ScrollBar_sb_horizontal = 12751;

    @StyleableRes
    public static final int ScrollBar_sb_indicatorColor = 12752;

    @StyleableRes
    public static final int ScrollBar_sb_indicatorTextColor = 12753;

    @StyleableRes
    public static final int ScrollViewWithMaxH_max_h = 12754;

    /**
     * The owner part of this name, ScrollingViewBehavior_Layout, itself contains an underscore.
     * Splitting a field name at its first underscore therefore does not always separate owner from
     * attribute.
     */
    @StyleableRes
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12755;

    @StyleableRes
    public static final int SearchBar_android_hint = 12756;

    @StyleableRes
    public static final int SearchBar_android_text = 12757;

    @StyleableRes
    public static final int SearchBar_android_textAppearance = 12758;

    @StyleableRes
    public static final int SearchBar_backgroundTint = 12759;

    @StyleableRes
    public static final int SearchBar_defaultMarginsEnabled = 12760;

    @StyleableRes
    public static final int SearchBar_defaultScrollFlagsEnabled = 12761;

    @StyleableRes
    public static final int SearchBar_elevation = 12762;

    @StyleableRes
    public static final int SearchBar_forceDefaultNavigationOnClickListener = 12763;

    @StyleableRes
    public static final int SearchBar_hideNavigationIcon = 12764;

    @StyleableRes
    public static final int SearchBar_navigationIconTint = 12765;

    @StyleableRes
    public static final int SearchBar_strokeColor = 12766;

    @StyleableRes
    public static final int SearchBar_strokeWidth = 12767;

    @StyleableRes
    public static final int SearchBar_tintNavigationIcon = 12768;

    @StyleableRes
    public static final int SearchView_android_focusable = 12769;

    @StyleableRes
    public static final int SearchView_android_hint = 12770;

    @StyleableRes
    public static final int SearchView_android_imeOptions = 12771;

    @StyleableRes
    public static final int SearchView_android_inputType = 12772;

    @StyleableRes
    public static final int SearchView_android_maxWidth = 12773;

    @StyleableRes
    public static final int SearchView_android_text = 12774;

    @StyleableRes
    public static final int SearchView_android_textAppearance = 12775;

    @StyleableRes
    public static final int SearchView_animateMenuItems = 12776;

    @StyleableRes
    public static final int SearchView_animateNavigationIcon = 12777;

    @StyleableRes
    public static final int SearchView_autoShowKeyboard = 12778;

    @StyleableRes
    public static final int SearchView_backHandlingEnabled = 12779;

    @StyleableRes
    public static final int SearchView_backgroundTint = 12780;

    @StyleableRes
    public static final int SearchView_closeIcon = 12781;

    @StyleableRes
    public static final int SearchView_commitIcon = 12782;

    @StyleableRes
    public static final int SearchView_defaultQueryHint = 12783;

    @StyleableRes
    public static final int SearchView_goIcon = 12784;

    @StyleableRes
    public static final int SearchView_headerLayout = 12785;

    @StyleableRes
    public static final int SearchView_hideNavigationIcon = 12786;

    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 12787;

    @StyleableRes
    public static final int SearchView_layout = 12788;

    @StyleableRes
    public static final int SearchView_queryBackground = 12789;

    @StyleableRes
    public static final int SearchView_queryHint = 12790;

    @StyleableRes
    public static final int SearchView_searchHintIcon = 12791;

    @StyleableRes
    public static final int SearchView_searchIcon = 12792;

    @StyleableRes
    public static final int SearchView_searchPrefixText = 12793;

    @StyleableRes
    public static final int SearchView_submitBackground = 12794;

    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 12795;

    @StyleableRes
    public static final int SearchView_useDrawerArrowDrawable = 12796;

    @StyleableRes
    public static final int SearchView_voiceIcon = 12797;

    @StyleableRes
    public static final int SegmentTabLayout_tl_bar_color = 12798;

    @StyleableRes
    public static final int SegmentTabLayout_tl_bar_stroke_color = 12799;

    @StyleableRes
    public static final int SegmentTabLayout_tl_bar_stroke_width = 12800;

    @StyleableRes
    public static final int SegmentTabLayout_tl_divider_color = 12801;

    @StyleableRes
    public static final int SegmentTabLayout_tl_divider_padding = 12802;

    @StyleableRes
    public static final int SegmentTabLayout_tl_divider_width = 12803;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 12804;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 12805;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 12806;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_color = 12807;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 12808;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_height = 12809;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12810;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_margin_left = 12811;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_margin_right = 12812;

    @StyleableRes
    public static final int SegmentTabLayout_tl_indicator_margin_top = 12813;

    @StyleableRes
    public static final int SegmentTabLayout_tl_tab_padding = 12814;

    @StyleableRes
    public static final int SegmentTabLayout_tl_tab_space_equal = 12815;

    @StyleableRes
    public static final int SegmentTabLayout_tl_tab_width = 12816;

    @StyleableRes
    public static final int SegmentTabLayout_tl_textAllCaps = 12817;

    @StyleableRes
    public static final int SegmentTabLayout_tl_textBold = 12818;

    @StyleableRes
    public static final int SegmentTabLayout_tl_textSelectColor = 12819;

    @StyleableRes
    public static final int SegmentTabLayout_tl_textUnselectColor = 12820;

    @StyleableRes
    public static final int SegmentTabLayout_tl_textsize = 12821;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamily = 12822;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 12823;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomRight = 12824;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopLeft = 12825;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopRight = 12826;

    @StyleableRes
    public static final int ShapeAppearance_cornerSize = 12827;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomLeft = 12828;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomRight = 12829;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopLeft = 12830;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopRight = 12831;

    @StyleableRes
    public static final int ShapeableImageView_contentPadding = 12832;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingBottom = 12833;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingEnd = 12834;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingLeft = 12835;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingRight = 12836;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingStart = 12837;

    @StyleableRes
    public static final int ShapeableImageView_contentPaddingTop = 12838;

    @StyleableRes
    public static final int ShapeableImageView_shapeAppearance = 12839;

    @StyleableRes
    public static final int ShapeableImageView_shapeAppearanceOverlay = 12840;

    /**
     * This is the last field, at 12842. A constant appended after it would take 12843 to keep the
     * run unbroken.
     */
    @StyleableRes
    public static final int ShapeableImageView_strokeColor = 12841;

    @StyleableRes
    public static final int ShapeableImageView_strokeWidth = 12842;
  }
}
