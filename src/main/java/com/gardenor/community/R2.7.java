package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a constant initializer, so each is a compile-time
 * constant. That lets it appear in annotation arguments and switch case labels. It also means
 * javac copies the value into every class that reads it, so changing a number has no effect on a
 * caller until that caller is recompiled.
 */
public final class R2 {

    /**
     * Each name is the group name, an underscore, then the attribute name, kept exactly as
     * spelled, including prefixes such as piv_, tl_, sb_ and ptr_. The 280 values run from 12385
     * to 12664 with no gaps and no repeats. Keep them unique: two equal values used as case labels
     * in one switch will not compile, and anywhere else the two names could not be told apart.
     */
    public static final class styleable {
        /**
         * The NavigationRailView_ entries shown take 12385 to 12390, the lowest values in this
         * class.
         */
        @StyleableRes
        public static final int NavigationRailView_menuGravity = 12385;
        @StyleableRes
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 12386;
        @StyleableRes
        public static final int NavigationRailView_paddingStartSystemWindowInsets = 12387;
        @StyleableRes
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 12388;
        @StyleableRes
        public static final int NavigationRailView_shapeAppearance = 12389;
        @StyleableRes
        public static final int NavigationRailView_shapeAppearanceOverlay = 12390;
        /**
         * NavigationView_ holds 36 values, 12391 to 12426. Its shapeAppearance (12420) and
         * shapeAppearanceOverlay (12421) differ from the NavigationRailView_ constants of the same
         * suffix (12389 and 12390). Its elevation (12399) differs from SearchBar_elevation
         * (12590).
         */
        @StyleableRes
        public static final int NavigationView_android_background = 12391;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 12392;
        @StyleableRes
        public static final int NavigationView_android_layout_gravity = 12393;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 12394;
        @StyleableRes
        public static final int NavigationView_bottomInsetScrimEnabled = 12395;
        @StyleableRes
        public static final int NavigationView_dividerInsetEnd = 12396;
        @StyleableRes
        public static final int NavigationView_dividerInsetStart = 12397;
        @StyleableRes
        public static final int NavigationView_drawerLayoutCornerSize = 12398;
        @StyleableRes
        public static final int NavigationView_elevation = 12399;
        @StyleableRes
        public static final int NavigationView_headerLayout = 12400;
        @StyleableRes
        public static final int NavigationView_itemBackground = 12401;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 12402;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 12403;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 12404;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 12405;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 12406;
        @StyleableRes
        public static final int NavigationView_itemRippleColor = 12407;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 12408;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 12409;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 12410;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 12411;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 12412;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 12413;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 12414;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 12415;
        @StyleableRes
        public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 12416;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 12417;
        @StyleableRes
        public static final int NavigationView_itemVerticalPadding = 12418;
        @StyleableRes
        public static final int NavigationView_menu = 12419;
        @StyleableRes
        public static final int NavigationView_shapeAppearance = 12420;
        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 12421;
        @StyleableRes
        public static final int NavigationView_subheaderColor = 12422;
        @StyleableRes
        public static final int NavigationView_subheaderInsetEnd = 12423;
        @StyleableRes
        public static final int NavigationView_subheaderInsetStart = 12424;
        @StyleableRes
        public static final int NavigationView_subheaderTextAppearance = 12425;
        @StyleableRes
        public static final int NavigationView_topInsetScrimEnabled = 12426;
        /**
         * OnClick_ has just two entries, clickAction at 12427 and targetId at 12428.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 12427;
        @StyleableRes
        public static final int OnClick_targetId = 12428;
        /**
         * OnSwipe_ holds 19 values, 12429 to 12447.
         */
        @StyleableRes
        public static final int OnSwipe_autoCompleteMode = 12429;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 12430;
        @StyleableRes
        public static final int OnSwipe_dragScale = 12431;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 12432;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 12433;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 12434;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 12435;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 12436;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 12437;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 12438;
        @StyleableRes
        public static final int OnSwipe_rotationCenterId = 12439;
        @StyleableRes
        public static final int OnSwipe_springBoundary = 12440;
        @StyleableRes
        public static final int OnSwipe_springDamping = 12441;
        @StyleableRes
        public static final int OnSwipe_springMass = 12442;
        @StyleableRes
        public static final int OnSwipe_springStiffness = 12443;
        @StyleableRes
        public static final int OnSwipe_springStopThreshold = 12444;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 12445;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 12446;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 12447;
        /**
         * PageIndicatorView_ holds 16 values, 12448 to 12463. Every attribute keeps its piv_
         * prefix.
         */
        @StyleableRes
        public static final int PageIndicatorView_piv_animationDuration = 12448;
        @StyleableRes
        public static final int PageIndicatorView_piv_animationType = 12449;
        @StyleableRes
        public static final int PageIndicatorView_piv_autoVisibility = 12450;
        @StyleableRes
        public static final int PageIndicatorView_piv_count = 12451;
        @StyleableRes
        public static final int PageIndicatorView_piv_dynamicCount = 12452;
        @StyleableRes
        public static final int PageIndicatorView_piv_interactiveAnimation = 12453;
        @StyleableRes
        public static final int PageIndicatorView_piv_orientation = 12454;
        @StyleableRes
        public static final int PageIndicatorView_piv_padding = 12455;
        @StyleableRes
        public static final int PageIndicatorView_piv_radius = 12456;
        @StyleableRes
        public static final int PageIndicatorView_piv_rtl_mode = 12457;
        @StyleableRes
        public static final int PageIndicatorView_piv_scaleFactor = 12458;
        @StyleableRes
        public static final int PageIndicatorView_piv_select = 12459;
        @StyleableRes
        public static final int PageIndicatorView_piv_selectedColor = 12460;
        @StyleableRes
        public static final int PageIndicatorView_piv_strokeWidth = 12461;
        @StyleableRes
        public static final int PageIndicatorView_piv_unselectedColor = 12462;
        @StyleableRes
        public static final int PageIndicatorView_piv_viewPager = 12463;
        /**
         * PdfViewSlider_ has a single entry, 12464, which fills the slot between
         * PageIndicatorView_ and PlayerControlView_.
         */
        @StyleableRes
        public static final int PdfViewSlider_thumb_src = 12464;
        /**
         * PlayerControlView_ and PlayerView_ share many attribute names with different values. For
         * example, ad_marker_color is 12465 here and 12488 under PlayerView_. Always use the
         * constant whose group matches the one being read, because swapping them silently picks a
         * different entry. This group holds 23 values, 12465 to 12487.
         */
        @StyleableRes
        public static final int PlayerControlView_ad_marker_color = 12465;
        @StyleableRes
        public static final int PlayerControlView_ad_marker_width = 12466;
        @StyleableRes
        public static final int PlayerControlView_bar_gravity = 12467;
        @StyleableRes
        public static final int PlayerControlView_bar_height = 12468;
        @StyleableRes
        public static final int PlayerControlView_buffered_color = 12469;
        @StyleableRes
        public static final int PlayerControlView_controller_layout_id = 12470;
        @StyleableRes
        public static final int PlayerControlView_played_ad_marker_color = 12471;
        @StyleableRes
        public static final int PlayerControlView_played_color = 12472;
        @StyleableRes
        public static final int PlayerControlView_repeat_toggle_modes = 12473;
        @StyleableRes
        public static final int PlayerControlView_scrubber_color = 12474;
        @StyleableRes
        public static final int PlayerControlView_scrubber_disabled_size = 12475;
        @StyleableRes
        public static final int PlayerControlView_scrubber_dragged_size = 12476;
        @StyleableRes
        public static final int PlayerControlView_scrubber_drawable = 12477;
        @StyleableRes
        public static final int PlayerControlView_scrubber_enabled_size = 12478;
        @StyleableRes
        public static final int PlayerControlView_show_fastforward_button = 12479;
        @StyleableRes
        public static final int PlayerControlView_show_next_button = 12480;
        @StyleableRes
        public static final int PlayerControlView_show_previous_button = 12481;
        @StyleableRes
        public static final int PlayerControlView_show_rewind_button = 12482;
        @StyleableRes
        public static final int PlayerControlView_show_shuffle_button = 12483;
        @StyleableRes
        public static final int PlayerControlView_show_timeout = 12484;
        @StyleableRes
        public static final int PlayerControlView_time_bar_min_update_interval = 12485;
        @StyleableRes
        public static final int PlayerControlView_touch_target_height = 12486;
        @StyleableRes
        public static final int PlayerControlView_unplayed_color = 12487;
        /**
         * This group holds 30 values, 12488 to 12517. It repeats several PlayerControlView_ names,
         * such as scrubber_color (12503 against 12474) and show_timeout (12510 against 12484). It
         * also adds its own names, such as surface_type and resize_mode.
         */
        @StyleableRes
        public static final int PlayerView_ad_marker_color = 12488;
        @StyleableRes
        public static final int PlayerView_ad_marker_width = 12489;
        @StyleableRes
        public static final int PlayerView_auto_show = 12490;
        @StyleableRes
        public static final int PlayerView_bar_height = 12491;
        @StyleableRes
        public static final int PlayerView_buffered_color = 12492;
        @StyleableRes
        public static final int PlayerView_controller_layout_id = 12493;
        @StyleableRes
        public static final int PlayerView_default_artwork = 12494;
        @StyleableRes
        public static final int PlayerView_hide_during_ads = 12495;
        @StyleableRes
        public static final int PlayerView_hide_on_touch = 12496;
        @StyleableRes
        public static final int PlayerView_keep_content_on_player_reset = 12497;
        @StyleableRes
        public static final int PlayerView_played_ad_marker_color = 12498;
        @StyleableRes
        public static final int PlayerView_played_color = 12499;
        @StyleableRes
        public static final int PlayerView_player_layout_id = 12500;
        @StyleableRes
        public static final int PlayerView_repeat_toggle_modes = 12501;
        @StyleableRes
        public static final int PlayerView_resize_mode = 12502;
        @StyleableRes
        public static final int PlayerView_scrubber_color = 12503;
        @StyleableRes
        public static final int PlayerView_scrubber_disabled_size = 12504;
        @StyleableRes
        public static final int PlayerView_scrubber_dragged_size = 12505;
        @StyleableRes
        public static final int PlayerView_scrubber_drawable = 12506;
        @StyleableRes
        public static final int PlayerView_scrubber_enabled_size = 12507;
        @StyleableRes
        public static final int PlayerView_show_buffering = 12508;
        @StyleableRes
        public static final int PlayerView_show_shuffle_button = 12509;
        @StyleableRes
        public static final int PlayerView_show_timeout = 12510;
        @StyleableRes
        public static final int PlayerView_shutter_background_color = 12511;
        @StyleableRes
        public static final int PlayerView_surface_type = 12512;
        @StyleableRes
        public static final int PlayerView_time_bar_min_update_interval = 12513;
        @StyleableRes
        public static final int PlayerView_touch_target_height = 12514;
        @StyleableRes
        public static final int PlayerView_unplayed_color = 12515;
        @StyleableRes
        public static final int PlayerView_use_artwork = 12516;
        @StyleableRes
        public static final int PlayerView_use_controller = 12517;
        /**
         * This line comes before the PopupWindow_ lines but holds the higher value, 12521, after
         * their 12518 to 12520. The values follow the group name, where PopupWindow sorts before
         * PopupWindowBackgroundState. The lines follow the full field name, where 'B' sorts before
         * '_'. So do not assume neighbouring lines hold consecutive values.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 12521;
        /**
         * The three PopupWindow_ values are 12518, 12519 and 12520. They sit just below
         * PopupWindowBackgroundState_state_above_anchor at 12521, even though they are declared
         * after it.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 12518;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 12519;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 12520;
        @StyleableRes
        public static final int PreviewView_implementationMode = 12522;
        @StyleableRes
        public static final int PreviewView_scaleType = 12523;
        /**
         * PropertySet_ holds 5 values, 12524 to 12528. Its android_alpha and android_visibility
         * keep the android_ part in the field name.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 12524;
        @StyleableRes
        public static final int PropertySet_android_visibility = 12525;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 12526;
        @StyleableRes
        public static final int PropertySet_motionProgress = 12527;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 12528;
        /**
         * PtrClassicHeader_ and PtrFrameLayout_ are separate groups. The first has one entry at
         * 12529, and the second follows with 8 entries, 12530 to 12537.
         */
        @StyleableRes
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 12529;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_content = 12530;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_duration_to_close = 12531;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 12532;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_header = 12533;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12534;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 12535;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12536;
        @StyleableRes
        public static final int PtrFrameLayout_ptr_resistance = 12537;
        /**
         * RadarViewPro_ holds 8 values, 12538 to 12545. The field names keep the style_ part and
         * the Pro suffix exactly as declared.
         */
        @StyleableRes
        public static final int RadarViewPro_style_ScaleMultiple = 12538;
        @StyleableRes
        public static final int RadarViewPro_style_rippleAlphaEndPro = 12539;
        @StyleableRes
        public static final int RadarViewPro_style_rippleAlphaStartPro = 12540;
        @StyleableRes
        public static final int RadarViewPro_style_rippleAmountPro = 12541;
        @StyleableRes
        public static final int RadarViewPro_style_rippleColorPro = 12542;
        @StyleableRes
        public static final int RadarViewPro_style_rippleDurationTimePro = 12543;
        @StyleableRes
        public static final int RadarViewPro_style_rippleRadiusPro = 12544;
        @StyleableRes
        public static final int RadarViewPro_style_rippleTypePro = 12545;
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 12546;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 12547;
        @StyleableRes
        public static final int RangeSlider_values = 12548;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 12549;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 12550;
        /**
         * RecyclerView_ holds 12 values, 12551 to 12562. The three android_ entries sort ahead of
         * the plain names.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 12551;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 12552;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 12553;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 12554;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12555;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12556;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12557;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12558;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 12559;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 12560;
        @StyleableRes
        public static final int RecyclerView_spanCount = 12561;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 12562;
        /**
         * RoundCoverView_ and RoundLayout_ are separate groups. The first has one entry at 12563,
         * and the second has five, 12564 to 12568.
         */
        @StyleableRes
        public static final int RoundCoverView_coverview_radius_color = 12563;
        @StyleableRes
        public static final int RoundLayout_bottomLeftRadius = 12564;
        @StyleableRes
        public static final int RoundLayout_bottomRightRadius = 12565;
        @StyleableRes
        public static final int RoundLayout_roundradius = 12566;
        @StyleableRes
        public static final int RoundLayout_topLeftRadius = 12567;
        @StyleableRes
        public static final int RoundLayout_topRightRadius = 12568;
        /**
         * RoundProgressBar_ holds 8 values, 12569 to 12576. Its max and style entries are distinct
         * fields only because of the group prefix.
         */
        @StyleableRes
        public static final int RoundProgressBar_max = 12569;
        @StyleableRes
        public static final int RoundProgressBar_roundColor = 12570;
        @StyleableRes
        public static final int RoundProgressBar_roundProgressColor = 12571;
        @StyleableRes
        public static final int RoundProgressBar_roundWidth = 12572;
        @StyleableRes
        public static final int RoundProgressBar_style = 12573;
        @StyleableRes
        public static final int RoundProgressBar_textColor = 12574;
        @StyleableRes
        public static final int RoundProgressBar_textIsDisplayable = 12575;
        @StyleableRes
        public static final int RoundProgressBar_textSize = 12576;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 12577;
        /**
         * ScrollBar_ holds 4 values, 12578 to 12581, each keeping its sb_ prefix.
         */
        @StyleableRes
        public static final int ScrollBar_sb_handlerColor = 12578;
        @StyleableRes
        public static final int ScrollBar_sb_horizontal = 12579;
        @StyleableRes
        public static final int ScrollBar_sb_indicatorColor = 12580;
        @StyleableRes
        public static final int ScrollBar_sb_indicatorTextColor = 12581;
        @StyleableRes
        public static final int ScrollViewWithMaxH_max_h = 12582;
        /**
         * The group name here is ScrollingViewBehavior_Layout, so the attribute is
         * behavior_overlapTop at 12583.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12583;
        /**
         * SearchBar_ and SearchView_ both declare android_hint, android_text,
         * android_textAppearance, backgroundTint and hideNavigationIcon under different values.
         * For example, android_hint is 12584 here and 12598 under SearchView_. SearchBar_ holds 13
         * values, 12584 to 12596.
         */
        @StyleableRes
        public static final int SearchBar_android_hint = 12584;
        @StyleableRes
        public static final int SearchBar_android_text = 12585;
        @StyleableRes
        public static final int SearchBar_android_textAppearance = 12586;
        @StyleableRes
        public static final int SearchBar_backgroundTint = 12587;
        @StyleableRes
        public static final int SearchBar_defaultMarginsEnabled = 12588;
        @StyleableRes
        public static final int SearchBar_defaultScrollFlagsEnabled = 12589;
        @StyleableRes
        public static final int SearchBar_elevation = 12590;
        @StyleableRes
        public static final int SearchBar_forceDefaultNavigationOnClickListener = 12591;
        @StyleableRes
        public static final int SearchBar_hideNavigationIcon = 12592;
        @StyleableRes
        public static final int SearchBar_navigationIconTint = 12593;
        @StyleableRes
        public static final int SearchBar_strokeColor = 12594;
        @StyleableRes
        public static final int SearchBar_strokeWidth = 12595;
        @StyleableRes
        public static final int SearchBar_tintNavigationIcon = 12596;
        /**
         * SearchView_ is the largest run of this size shown, with 29 values from 12597 to 12625.
         * Its headerLayout (12613) is a different constant from NavigationView_headerLayout
         * (12400), even though the suffix matches.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 12597;
        @StyleableRes
        public static final int SearchView_android_hint = 12598;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 12599;
        @StyleableRes
        public static final int SearchView_android_inputType = 12600;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 12601;
        @StyleableRes
        public static final int SearchView_android_text = 12602;
        @StyleableRes
        public static final int SearchView_android_textAppearance = 12603;
        @StyleableRes
        public static final int SearchView_animateMenuItems = 12604;
        @StyleableRes
        public static final int SearchView_animateNavigationIcon = 12605;
        @StyleableRes
        public static final int SearchView_autoShowKeyboard = 12606;
        @StyleableRes
        public static final int SearchView_backHandlingEnabled = 12607;
        @StyleableRes
        public static final int SearchView_backgroundTint = 12608;
        @StyleableRes
        public static final int SearchView_closeIcon = 12609;
        @StyleableRes
        public static final int SearchView_commitIcon = 12610;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 12611;
        @StyleableRes
        public static final int SearchView_goIcon = 12612;
        @StyleableRes
        public static final int SearchView_headerLayout = 12613;
        @StyleableRes
        public static final int SearchView_hideNavigationIcon = 12614;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 12615;
        @StyleableRes
        public static final int SearchView_layout = 12616;
        @StyleableRes
        public static final int SearchView_queryBackground = 12617;
        @StyleableRes
        public static final int SearchView_queryHint = 12618;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 12619;
        @StyleableRes
        public static final int SearchView_searchIcon = 12620;
        @StyleableRes
        public static final int SearchView_searchPrefixText = 12621;
        @StyleableRes
        public static final int SearchView_submitBackground = 12622;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 12623;
        @StyleableRes
        public static final int SearchView_useDrawerArrowDrawable = 12624;
        @StyleableRes
        public static final int SearchView_voiceIcon = 12625;
        /**
         * SegmentTabLayout_ holds 24 values, 12626 to 12649. Every attribute keeps its tl_ prefix,
         * and the spelling tl_textsize stays lowercase as declared.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 12626;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 12627;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 12628;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 12629;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 12630;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 12631;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 12632;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 12633;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 12634;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 12635;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 12636;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 12637;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12638;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 12639;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 12640;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 12641;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 12642;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 12643;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 12644;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 12645;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 12646;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 12647;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnselectColor = 12648;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textsize = 12649;
        /**
         * ShapeAppearance_ holds 10 values, 12650 to 12659. Each of cornerFamily and cornerSize
         * has one plain entry plus four per-corner entries: BottomLeft, BottomRight, TopLeft and
         * TopRight.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 12650;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12651;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12652;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12653;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 12654;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 12655;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12656;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 12657;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 12658;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 12659;
        /**
         * ShapeableImageView_ starts at 12660. Its contentPadding entries carry the highest values
         * in this class, ending at 12664.
         */
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 12660;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 12661;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 12662;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 12663;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 12664;
    }
}
