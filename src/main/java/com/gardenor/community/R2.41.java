package com.gardenor.community;

import androidx.annotation.AttrRes;

/**
 * Every field in this class is a public static final int with a constant initializer, which makes
 * it a compile-time constant. Java copies such values into each class that reads them, so a class
 * compiled against an old value keeps that value until it is recompiled. Compile-time constants
 * can also appear where the language requires one, such as annotation arguments and switch case
 * labels. A field that is not final cannot be used there.
 */
public final class R2 {

    /**
     * This nested class groups the attribute ids. Inside it, each value is exactly one more than
     * the value before it, in name order. The range runs from 473 (counterTextColor) to 842
     * (layout_editor_absoluteX), which is 842 - 473 + 1 = 370 names with no gaps and no repeats.
     * If a name is inserted or removed in the middle, every later value shifts by one. For
     * example, a new name between crossfade (475) and currentState would give it 476 and move
     * currentState to 477.
     */
    public static final class attr {
        /**
         * AttrRes comes from androidx.annotation. It tells lint that the int below is an attribute
         * resource reference. Lint can then flag places where the int is passed to a parameter
         * expecting a different resource type. It does not change the value or how the value
         * behaves at run time.
         */
        @AttrRes
        public static final int counterTextColor = 473;
        @AttrRes
        public static final int coverview_radius_color = 474;
        @AttrRes
        public static final int crossfade = 475;
        @AttrRes
        public static final int currentState = 476;
        @AttrRes
        public static final int cursorColor = 477;
        @AttrRes
        public static final int cursorErrorColor = 478;
        @AttrRes
        public static final int curveFit = 479;
        @AttrRes
        public static final int customBoolean = 480;
        @AttrRes
        public static final int customColorDrawableValue = 481;
        @AttrRes
        public static final int customColorValue = 482;
        @AttrRes
        public static final int customDimension = 483;
        @AttrRes
        public static final int customFloatValue = 484;
        @AttrRes
        public static final int customIntegerValue = 485;
        @AttrRes
        public static final int customNavigationLayout = 486;
        @AttrRes
        public static final int customPixelDimension = 487;
        @AttrRes
        public static final int customReference = 488;
        @AttrRes
        public static final int customStringValue = 489;
        @AttrRes
        public static final int dayInvalidStyle = 490;
        @AttrRes
        public static final int daySelectedStyle = 491;
        @AttrRes
        public static final int dayStyle = 492;
        @AttrRes
        public static final int dayTodayStyle = 493;
        @AttrRes
        public static final int defaultDuration = 494;
        @AttrRes
        public static final int defaultMarginsEnabled = 495;
        @AttrRes
        public static final int defaultQueryHint = 496;
        @AttrRes
        public static final int defaultScrollFlagsEnabled = 497;
        @AttrRes
        public static final int defaultState = 498;
        @AttrRes
        public static final int default_artwork = 499;
        @AttrRes
        public static final int deltaPolarAngle = 500;
        @AttrRes
        public static final int deltaPolarRadius = 501;
        @AttrRes
        public static final int deriveConstraintsFrom = 502;
        @AttrRes
        public static final int dialogCornerRadius = 503;
        @AttrRes
        public static final int dialogPreferredPadding = 504;
        @AttrRes
        public static final int dialogTheme = 505;
        @AttrRes
        public static final int direction = 506;
        @AttrRes
        public static final int disableChildrenWhenDisabled = 507;
        @AttrRes
        public static final int displayOptions = 508;
        @AttrRes
        public static final int divider = 509;
        @AttrRes
        public static final int dividerColor = 510;
        @AttrRes
        public static final int dividerHorizontal = 511;
        @AttrRes
        public static final int dividerInsetEnd = 512;
        @AttrRes
        public static final int dividerInsetStart = 513;
        @AttrRes
        public static final int dividerPadding = 514;
        @AttrRes
        public static final int dividerThickness = 515;
        @AttrRes
        public static final int dividerVertical = 516;
        @AttrRes
        public static final int dragDirection = 517;
        @AttrRes
        public static final int dragScale = 518;
        @AttrRes
        public static final int dragThreshold = 519;
        @AttrRes
        public static final int drawPath = 520;
        @AttrRes
        public static final int drawableBottomCompat = 521;
        @AttrRes
        public static final int drawableEndCompat = 522;
        @AttrRes
        public static final int drawableLeftCompat = 523;
        @AttrRes
        public static final int drawableRightCompat = 524;
        @AttrRes
        public static final int drawableSize = 525;
        @AttrRes
        public static final int drawableSpace = 526;
        @AttrRes
        public static final int drawableStartCompat = 527;
        @AttrRes
        public static final int drawableTint = 528;
        @AttrRes
        public static final int drawableTintMode = 529;
        @AttrRes
        public static final int drawableTopCompat = 530;
        /**
         * An underscore (0x5F) sorts after every uppercase letter and before every lowercase one.
         * So drawableTopCompat (530) comes before drawable_start (531), and drawable_start comes
         * before drawerArrowStyle (535). Only the character codes decide this; word boundaries
         * play no part.
         */
        @AttrRes
        public static final int drawable_start = 531;
        @AttrRes
        public static final int drawable_start_anim = 532;
        @AttrRes
        public static final int drawable_start_height = 533;
        @AttrRes
        public static final int drawable_start_width = 534;
        @AttrRes
        public static final int drawerArrowStyle = 535;
        @AttrRes
        public static final int drawerLayoutCornerSize = 536;
        @AttrRes
        public static final int drawerLayoutStyle = 537;
        @AttrRes
        public static final int dropDownBackgroundTint = 538;
        @AttrRes
        public static final int dropDownListViewStyle = 539;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 540;
        /**
         * duration (541) and el_duration (547) are separate names and get separate values. The
         * sort compares whole names, so there is no grouping by the part of the name after a
         * prefix.
         */
        @AttrRes
        public static final int duration = 541;
        @AttrRes
        public static final int dynamicColorThemeOverlay = 542;
        @AttrRes
        public static final int editTextBackground = 543;
        @AttrRes
        public static final int editTextColor = 544;
        @AttrRes
        public static final int editTextStyle = 545;
        @AttrRes
        public static final int el_contentLayout = 546;
        @AttrRes
        public static final int el_duration = 547;
        @AttrRes
        public static final int el_headerLayout = 548;
        @AttrRes
        public static final int elevation = 549;
        @AttrRes
        public static final int elevationOverlayAccentColor = 550;
        @AttrRes
        public static final int elevationOverlayColor = 551;
        @AttrRes
        public static final int elevationOverlayEnabled = 552;
        @AttrRes
        public static final int emojiCompatEnabled = 553;
        @AttrRes
        public static final int enableEdgeToEdge = 554;
        @AttrRes
        public static final int endIconCheckable = 555;
        @AttrRes
        public static final int endIconContentDescription = 556;
        @AttrRes
        public static final int endIconDrawable = 557;
        @AttrRes
        public static final int endIconMinSize = 558;
        @AttrRes
        public static final int endIconMode = 559;
        @AttrRes
        public static final int endIconScaleType = 560;
        @AttrRes
        public static final int endIconTint = 561;
        @AttrRes
        public static final int endIconTintMode = 562;
        @AttrRes
        public static final int enforceMaterialTheme = 563;
        @AttrRes
        public static final int enforceTextAppearance = 564;
        @AttrRes
        public static final int ensureMinTouchTargetSize = 565;
        @AttrRes
        public static final int errorAccessibilityLabel = 566;
        @AttrRes
        public static final int errorAccessibilityLiveRegion = 567;
        @AttrRes
        public static final int errorContentDescription = 568;
        @AttrRes
        public static final int errorEnabled = 569;
        @AttrRes
        public static final int errorIconDrawable = 570;
        @AttrRes
        public static final int errorIconTint = 571;
        @AttrRes
        public static final int errorIconTintMode = 572;
        @AttrRes
        public static final int errorShown = 573;
        @AttrRes
        public static final int errorTextAppearance = 574;
        @AttrRes
        public static final int errorTextColor = 575;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 576;
        @AttrRes
        public static final int expanded = 577;
        @AttrRes
        public static final int expandedHintEnabled = 578;
        @AttrRes
        public static final int expandedTitleGravity = 579;
        @AttrRes
        public static final int expandedTitleMargin = 580;
        @AttrRes
        public static final int expandedTitleMarginBottom = 581;
        @AttrRes
        public static final int expandedTitleMarginEnd = 582;
        @AttrRes
        public static final int expandedTitleMarginStart = 583;
        @AttrRes
        public static final int expandedTitleMarginTop = 584;
        @AttrRes
        public static final int expandedTitleTextAppearance = 585;
        @AttrRes
        public static final int expandedTitleTextColor = 586;
        @AttrRes
        public static final int extendMotionSpec = 587;
        @AttrRes
        public static final int extendStrategy = 588;
        @AttrRes
        public static final int extendedFloatingActionButtonPrimaryStyle = 589;
        @AttrRes
        public static final int extendedFloatingActionButtonSecondaryStyle = 590;
        @AttrRes
        public static final int extendedFloatingActionButtonStyle = 591;
        @AttrRes
        public static final int extendedFloatingActionButtonSurfaceStyle = 592;
        @AttrRes
        public static final int extendedFloatingActionButtonTertiaryStyle = 593;
        @AttrRes
        public static final int extraMultilineHeightEnabled = 594;
        @AttrRes
        public static final int fabAlignmentMode = 595;
        @AttrRes
        public static final int fabAlignmentModeEndMargin = 596;
        @AttrRes
        public static final int fabAnchorMode = 597;
        @AttrRes
        public static final int fabAnimationMode = 598;
        @AttrRes
        public static final int fabCradleMargin = 599;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 600;
        @AttrRes
        public static final int fabCradleVerticalOffset = 601;
        @AttrRes
        public static final int fabCustomSize = 602;
        @AttrRes
        public static final int fabSize = 603;
        @AttrRes
        public static final int fastScrollEnabled = 604;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 605;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 606;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 607;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 608;
        @AttrRes
        public static final int firstBaselineToTopHeight = 609;
        @AttrRes
        public static final int floatingActionButtonLargePrimaryStyle = 610;
        @AttrRes
        public static final int floatingActionButtonLargeSecondaryStyle = 611;
        @AttrRes
        public static final int floatingActionButtonLargeStyle = 612;
        @AttrRes
        public static final int floatingActionButtonLargeSurfaceStyle = 613;
        @AttrRes
        public static final int floatingActionButtonLargeTertiaryStyle = 614;
        @AttrRes
        public static final int floatingActionButtonPrimaryStyle = 615;
        @AttrRes
        public static final int floatingActionButtonSecondaryStyle = 616;
        @AttrRes
        public static final int floatingActionButtonSmallPrimaryStyle = 617;
        @AttrRes
        public static final int floatingActionButtonSmallSecondaryStyle = 618;
        @AttrRes
        public static final int floatingActionButtonSmallStyle = 619;
        @AttrRes
        public static final int floatingActionButtonSmallSurfaceStyle = 620;
        @AttrRes
        public static final int floatingActionButtonSmallTertiaryStyle = 621;
        @AttrRes
        public static final int floatingActionButtonStyle = 622;
        @AttrRes
        public static final int floatingActionButtonSurfaceStyle = 623;
        @AttrRes
        public static final int floatingActionButtonTertiaryStyle = 624;
        @AttrRes
        public static final int flow_firstHorizontalBias = 625;
        @AttrRes
        public static final int flow_firstHorizontalStyle = 626;
        @AttrRes
        public static final int flow_firstVerticalBias = 627;
        @AttrRes
        public static final int flow_firstVerticalStyle = 628;
        @AttrRes
        public static final int flow_horizontalAlign = 629;
        @AttrRes
        public static final int flow_horizontalBias = 630;
        @AttrRes
        public static final int flow_horizontalGap = 631;
        @AttrRes
        public static final int flow_horizontalStyle = 632;
        @AttrRes
        public static final int flow_lastHorizontalBias = 633;
        @AttrRes
        public static final int flow_lastHorizontalStyle = 634;
        @AttrRes
        public static final int flow_lastVerticalBias = 635;
        @AttrRes
        public static final int flow_lastVerticalStyle = 636;
        @AttrRes
        public static final int flow_maxElementsWrap = 637;
        @AttrRes
        public static final int flow_padding = 638;
        @AttrRes
        public static final int flow_verticalAlign = 639;
        @AttrRes
        public static final int flow_verticalBias = 640;
        @AttrRes
        public static final int flow_verticalGap = 641;
        @AttrRes
        public static final int flow_verticalStyle = 642;
        @AttrRes
        public static final int flow_wrapMode = 643;
        /**
         * font (644) comes before fontFamily (645) and the other fontProvider names by the same
         * prefix rule as layout. A new name beginning with font that also sorts before fontFamily
         * would push every later value, from fontFamily onward, up by one.
         */
        @AttrRes
        public static final int font = 644;
        @AttrRes
        public static final int fontFamily = 645;
        @AttrRes
        public static final int fontProviderAuthority = 646;
        @AttrRes
        public static final int fontProviderCerts = 647;
        @AttrRes
        public static final int fontProviderFallbackQuery = 648;
        @AttrRes
        public static final int fontProviderFetchStrategy = 649;
        @AttrRes
        public static final int fontProviderFetchTimeout = 650;
        @AttrRes
        public static final int fontProviderPackage = 651;
        @AttrRes
        public static final int fontProviderQuery = 652;
        @AttrRes
        public static final int fontProviderSystemFontFamily = 653;
        @AttrRes
        public static final int fontStyle = 654;
        @AttrRes
        public static final int fontVariationSettings = 655;
        @AttrRes
        public static final int fontWeight = 656;
        @AttrRes
        public static final int forceApplySystemWindowInsetTop = 657;
        @AttrRes
        public static final int forceDefaultNavigationOnClickListener = 658;
        @AttrRes
        public static final int foregroundInsidePadding = 659;
        @AttrRes
        public static final int framePosition = 660;
        @AttrRes
        public static final int gapBetweenBars = 661;
        @AttrRes
        public static final int gestureInsetBottomIgnored = 662;
        @AttrRes
        public static final int goIcon = 663;
        @AttrRes
        public static final int gravity = 664;
        @AttrRes
        public static final int grid_columnWeights = 665;
        @AttrRes
        public static final int grid_columns = 666;
        @AttrRes
        public static final int grid_horizontalGaps = 667;
        @AttrRes
        public static final int grid_orientation = 668;
        @AttrRes
        public static final int grid_rowWeights = 669;
        @AttrRes
        public static final int grid_rows = 670;
        @AttrRes
        public static final int grid_skips = 671;
        @AttrRes
        public static final int grid_spans = 672;
        @AttrRes
        public static final int grid_useRtl = 673;
        @AttrRes
        public static final int grid_validateInputs = 674;
        @AttrRes
        public static final int grid_verticalGaps = 675;
        @AttrRes
        public static final int guidelineUseRtl = 676;
        @AttrRes
        public static final int haloColor = 677;
        @AttrRes
        public static final int haloRadius = 678;
        @AttrRes
        public static final int hasBottomLine = 679;
        @AttrRes
        public static final int hasShadow = 680;
        @AttrRes
        public static final int headerLayout = 681;
        @AttrRes
        public static final int height = 682;
        @AttrRes
        public static final int helperText = 683;
        @AttrRes
        public static final int helperTextEnabled = 684;
        @AttrRes
        public static final int helperTextTextAppearance = 685;
        @AttrRes
        public static final int helperTextTextColor = 686;
        @AttrRes
        public static final int hideAnimationBehavior = 687;
        @AttrRes
        public static final int hideMotionSpec = 688;
        @AttrRes
        public static final int hideNavigationIcon = 689;
        @AttrRes
        public static final int hideOnContentScroll = 690;
        @AttrRes
        public static final int hideOnScroll = 691;
        @AttrRes
        public static final int hide_during_ads = 692;
        @AttrRes
        public static final int hide_on_touch = 693;
        @AttrRes
        public static final int hintAnimationEnabled = 694;
        @AttrRes
        public static final int hintEnabled = 695;
        @AttrRes
        public static final int hintTextAppearance = 696;
        @AttrRes
        public static final int hintTextColor = 697;
        @AttrRes
        public static final int homeAsUpIndicator = 698;
        @AttrRes
        public static final int homeLayout = 699;
        @AttrRes
        public static final int horizontalOffset = 700;
        @AttrRes
        public static final int horizontalOffsetWithText = 701;
        @AttrRes
        public static final int hoveredFocusedTranslationZ = 702;
        @AttrRes
        public static final int icon = 703;
        @AttrRes
        public static final int iconEndPadding = 704;
        @AttrRes
        public static final int iconGravity = 705;
        @AttrRes
        public static final int iconPadding = 706;
        @AttrRes
        public static final int iconSize = 707;
        @AttrRes
        public static final int iconStartPadding = 708;
        @AttrRes
        public static final int iconTint = 709;
        @AttrRes
        public static final int iconTintMode = 710;
        /**
         * The same underscore rule applies here. iconTintMode (710) comes before icon_tea (711)
         * because T (0x54) is below _ (0x5F), and icon_tea comes before iconifiedByDefault (712)
         * because _ is below i (0x69).
         */
        @AttrRes
        public static final int icon_tea = 711;
        @AttrRes
        public static final int iconifiedByDefault = 712;
        @AttrRes
        public static final int ifTagNotSet = 713;
        @AttrRes
        public static final int ifTagSet = 714;
        @AttrRes
        public static final int imageAspectRatio = 715;
        @AttrRes
        public static final int imageAspectRatioAdjust = 716;
        @AttrRes
        public static final int imageButtonStyle = 717;
        @AttrRes
        public static final int imagePanX = 718;
        @AttrRes
        public static final int imagePanY = 719;
        @AttrRes
        public static final int imageRotate = 720;
        @AttrRes
        public static final int imageZoom = 721;
        @AttrRes
        public static final int image_border_color = 722;
        @AttrRes
        public static final int image_border_width = 723;
        @AttrRes
        public static final int image_radius = 724;
        /**
         * image_radius (724) comes before image_shape_type (725) because r (0x72) is below s
         * (0x73). The underscores inside these names are compared like any other character once
         * the shorter common prefix is used up.
         */
        @AttrRes
        public static final int image_shape_type = 725;
        @AttrRes
        public static final int immersion_bar = 726;
        @AttrRes
        public static final int implementationMode = 727;
        @AttrRes
        public static final int indeterminateAnimationType = 728;
        @AttrRes
        public static final int indeterminateProgressStyle = 729;
        @AttrRes
        public static final int indicatorColor = 730;
        @AttrRes
        public static final int indicatorDirectionCircular = 731;
        @AttrRes
        public static final int indicatorDirectionLinear = 732;
        @AttrRes
        public static final int indicatorInset = 733;
        @AttrRes
        public static final int indicatorSize = 734;
        @AttrRes
        public static final int indicatorTrackGapSize = 735;
        @AttrRes
        public static final int initialActivityCount = 736;
        @AttrRes
        public static final int insetForeground = 737;
        @AttrRes
        public static final int isLightTheme = 738;
        @AttrRes
        public static final int isMaterial3DynamicColorApplied = 739;
        @AttrRes
        public static final int isMaterial3Theme = 740;
        @AttrRes
        public static final int isMaterialTheme = 741;
        @AttrRes
        public static final int isOpened = 742;
        @AttrRes
        public static final int isPad = 743;
        /**
         * isPad (743) comes before is_teacher (744) because uppercase P (0x50) is below the
         * underscore (0x5F). This follows the same rule that places drawableTopCompat before
         * drawable_start.
         */
        @AttrRes
        public static final int is_teacher = 744;
        @AttrRes
        public static final int itemActiveIndicatorStyle = 745;
        @AttrRes
        public static final int itemBackground = 746;
        @AttrRes
        public static final int itemFillColor = 747;
        @AttrRes
        public static final int itemHorizontalPadding = 748;
        @AttrRes
        public static final int itemHorizontalTranslationEnabled = 749;
        @AttrRes
        public static final int itemIconPadding = 750;
        @AttrRes
        public static final int itemIconSize = 751;
        @AttrRes
        public static final int itemIconTint = 752;
        @AttrRes
        public static final int itemMaxLines = 753;
        @AttrRes
        public static final int itemMinHeight = 754;
        @AttrRes
        public static final int itemPadding = 755;
        @AttrRes
        public static final int itemPaddingBottom = 756;
        @AttrRes
        public static final int itemPaddingTop = 757;
        @AttrRes
        public static final int itemRippleColor = 758;
        @AttrRes
        public static final int itemShapeAppearance = 759;
        @AttrRes
        public static final int itemShapeAppearanceOverlay = 760;
        @AttrRes
        public static final int itemShapeFillColor = 761;
        @AttrRes
        public static final int itemShapeInsetBottom = 762;
        @AttrRes
        public static final int itemShapeInsetEnd = 763;
        @AttrRes
        public static final int itemShapeInsetStart = 764;
        @AttrRes
        public static final int itemShapeInsetTop = 765;
        @AttrRes
        public static final int itemSpacing = 766;
        @AttrRes
        public static final int itemStrokeColor = 767;
        @AttrRes
        public static final int itemStrokeWidth = 768;
        @AttrRes
        public static final int itemTextAppearance = 769;
        @AttrRes
        public static final int itemTextAppearanceActive = 770;
        @AttrRes
        public static final int itemTextAppearanceActiveBoldEnabled = 771;
        @AttrRes
        public static final int itemTextAppearanceInactive = 772;
        @AttrRes
        public static final int itemTextColor = 773;
        @AttrRes
        public static final int itemVerticalPadding = 774;
        @AttrRes
        public static final int keep_content_on_player_reset = 775;
        @AttrRes
        public static final int keyPositionType = 776;
        @AttrRes
        public static final int keyboardIcon = 777;
        @AttrRes
        public static final int keylines = 778;
        /**
         * Names are ordered by raw character code, not by dictionary order. The uppercase S in
         * lStar (0x53) sorts before the lowercase a in labelBehavior (0x61), so lStar comes first
         * and takes 779. A new name has to be placed by the same rule, or the numbering after it
         * will not match the name order.
         */
        @AttrRes
        public static final int lStar = 779;
        @AttrRes
        public static final int labelBehavior = 780;
        @AttrRes
        public static final int labelStyle = 781;
        @AttrRes
        public static final int labelVisibilityMode = 782;
        @AttrRes
        public static final int largeFontVerticalOffsetAdjustment = 783;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 784;
        @AttrRes
        public static final int lastItemDecorated = 785;
        /**
         * When one name is a prefix of another, the shorter name comes first. So layout takes 786
         * and layoutDescription, layoutDuringTransition and layoutManager follow it in order.
         */
        @AttrRes
        public static final int layout = 786;
        @AttrRes
        public static final int layoutDescription = 787;
        @AttrRes
        public static final int layoutDuringTransition = 788;
        @AttrRes
        public static final int layoutManager = 789;
        @AttrRes
        public static final int layout_anchor = 790;
        @AttrRes
        public static final int layout_anchorGravity = 791;
        @AttrRes
        public static final int layout_behavior = 792;
        @AttrRes
        public static final int layout_collapseMode = 793;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 794;
        @AttrRes
        public static final int layout_constrainedHeight = 795;
        @AttrRes
        public static final int layout_constrainedWidth = 796;
        /**
         * The layout_constraint names follow the plain character-code order. For example, Baseline
         * comes before Bottom because a (0x61) is below o (0x6F), and Bottom comes before Circle
         * because B (0x42) is below C (0x43). Within each edge, _creator comes before _to because
         * c (0x63) is below t (0x74).
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 797;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 798;
        @AttrRes
        public static final int layout_constraintBaseline_toBottomOf = 799;
        @AttrRes
        public static final int layout_constraintBaseline_toTopOf = 800;
        @AttrRes
        public static final int layout_constraintBottom_creator = 801;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 802;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 803;
        @AttrRes
        public static final int layout_constraintCircle = 804;
        @AttrRes
        public static final int layout_constraintCircleAngle = 805;
        @AttrRes
        public static final int layout_constraintCircleRadius = 806;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 807;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 808;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 809;
        @AttrRes
        public static final int layout_constraintGuide_begin = 810;
        @AttrRes
        public static final int layout_constraintGuide_end = 811;
        @AttrRes
        public static final int layout_constraintGuide_percent = 812;
        @AttrRes
        public static final int layout_constraintHeight = 813;
        @AttrRes
        public static final int layout_constraintHeight_default = 814;
        @AttrRes
        public static final int layout_constraintHeight_max = 815;
        @AttrRes
        public static final int layout_constraintHeight_min = 816;
        @AttrRes
        public static final int layout_constraintHeight_percent = 817;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 818;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 819;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 820;
        @AttrRes
        public static final int layout_constraintLeft_creator = 821;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 822;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 823;
        @AttrRes
        public static final int layout_constraintRight_creator = 824;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 825;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 826;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 827;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 828;
        @AttrRes
        public static final int layout_constraintTag = 829;
        @AttrRes
        public static final int layout_constraintTop_creator = 830;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 831;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 832;
        @AttrRes
        public static final int layout_constraintVertical_bias = 833;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 834;
        @AttrRes
        public static final int layout_constraintVertical_weight = 835;
        @AttrRes
        public static final int layout_constraintWidth = 836;
        @AttrRes
        public static final int layout_constraintWidth_default = 837;
        @AttrRes
        public static final int layout_constraintWidth_max = 838;
        @AttrRes
        public static final int layout_constraintWidth_min = 839;
        @AttrRes
        public static final int layout_constraintWidth_percent = 840;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 841;
        /**
         * This is the highest value in the class. A name that sorts after layout_editor_absoluteX
         * would take 843, and no earlier value would change.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = 842;
    }
}
