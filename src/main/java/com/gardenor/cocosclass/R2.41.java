package com.gardenor.cocosclass;

import androidx.annotation.AttrRes;

/*
 * The nested attr class holds attribute resource ids.
 */
public final class R2 {

    /**
     * Entries are kept in plain character-code order of their names, so uppercase letters sort
     * before the underscore and the underscore before lowercase letters. Ids rise by exactly one
     * from each entry to the next, so a name added mid-list while keeping this pattern moves every
     * later id up by one.
     */
    public static final class attr {
        /**
         * The sequence starts at 690 and ends at 1051 with no gaps, so the class holds 1051 - 690
         * + 1 = 362 ids. Every value is distinct, so any switch that uses them as case labels
         * compiles without duplicate-label errors.
         */
        @AttrRes
        public static final int hideMotionSpec = 690;

        /**
         * Each field is a static final int set from a literal, so it is a compile-time constant.
         * Code compiled against this class gets the number copied into it. After any id changes
         * here, every dependent class must be recompiled, or it keeps the old number.
         */
        @AttrRes
        public static final int hideNavigationIcon = 691;

        @AttrRes
        public static final int hideOnContentScroll = 692;

        @AttrRes
        public static final int hideOnScroll = 693;

        /**
         * hide_during_ads (694) comes after hideOnScroll (693) because 'O' sorts before '_'.
         */
        @AttrRes
        public static final int hide_during_ads = 694;

        @AttrRes
        public static final int hide_on_touch = 695;

        @AttrRes
        public static final int hintAnimationEnabled = 696;

        @AttrRes
        public static final int hintEnabled = 697;

        @AttrRes
        public static final int hintTextAppearance = 698;

        @AttrRes
        public static final int hintTextColor = 699;

        @AttrRes
        public static final int homeAsUpIndicator = 700;

        @AttrRes
        public static final int homeLayout = 701;

        @AttrRes
        public static final int horizontalOffset = 702;

        @AttrRes
        public static final int horizontalOffsetWithText = 703;

        @AttrRes
        public static final int hoveredFocusedTranslationZ = 704;

        /**
         * Being a constant expression, each id can appear in annotation attributes and switch
         * labels, which a non-final field could not.
         */
        @AttrRes
        public static final int icon = 705;

        @AttrRes
        public static final int iconEndPadding = 706;

        @AttrRes
        public static final int iconGravity = 707;

        @AttrRes
        public static final int iconPadding = 708;

        @AttrRes
        public static final int iconSize = 709;

        @AttrRes
        public static final int iconStartPadding = 710;

        @AttrRes
        public static final int iconTint = 711;

        @AttrRes
        public static final int iconTintMode = 712;

        /**
         * icon_tea (713) sits between iconTintMode (712) and iconifiedByDefault (714) because '_'
         * sorts after 'T' and before 'i'.
         */
        @AttrRes
        public static final int icon_tea = 713;

        @AttrRes
        public static final int iconifiedByDefault = 714;

        @AttrRes
        public static final int ifTagNotSet = 715;

        @AttrRes
        public static final int ifTagSet = 716;

        @AttrRes
        public static final int imageAspectRatio = 717;

        @AttrRes
        public static final int imageAspectRatioAdjust = 718;

        @AttrRes
        public static final int imageButtonStyle = 719;

        @AttrRes
        public static final int imagePanX = 720;

        @AttrRes
        public static final int imagePanY = 721;

        @AttrRes
        public static final int imageRotate = 722;

        @AttrRes
        public static final int imageZoom = 723;

        @AttrRes
        public static final int image_border_color = 724;

        @AttrRes
        public static final int image_border_width = 725;

        @AttrRes
        public static final int image_radius = 726;

        @AttrRes
        public static final int image_shape_type = 727;

        @AttrRes
        public static final int immersion_bar = 728;

        @AttrRes
        public static final int implementationMode = 729;

        @AttrRes
        public static final int indeterminateAnimationType = 730;

        @AttrRes
        public static final int indeterminateProgressStyle = 731;

        @AttrRes
        public static final int indicatorColor = 732;

        @AttrRes
        public static final int indicatorDirectionCircular = 733;

        @AttrRes
        public static final int indicatorDirectionLinear = 734;

        @AttrRes
        public static final int indicatorInset = 735;

        @AttrRes
        public static final int indicatorSize = 736;

        @AttrRes
        public static final int indicatorTrackGapSize = 737;

        @AttrRes
        public static final int initialActivityCount = 738;

        @AttrRes
        public static final int insetForeground = 739;

        @AttrRes
        public static final int isLightTheme = 740;

        @AttrRes
        public static final int isMaterial3DynamicColorApplied = 741;

        @AttrRes
        public static final int isMaterial3Theme = 742;

        @AttrRes
        public static final int isMaterialTheme = 743;

        @AttrRes
        public static final int isOpened = 744;

        @AttrRes
        public static final int isPad = 745;

        @AttrRes
        public static final int is_teacher = 746;

        @AttrRes
        public static final int itemActiveIndicatorStyle = 747;

        @AttrRes
        public static final int itemBackground = 748;

        @AttrRes
        public static final int itemFillColor = 749;

        @AttrRes
        public static final int itemHorizontalPadding = 750;

        @AttrRes
        public static final int itemHorizontalTranslationEnabled = 751;

        @AttrRes
        public static final int itemIconPadding = 752;

        @AttrRes
        public static final int itemIconSize = 753;

        @AttrRes
        public static final int itemIconTint = 754;

        @AttrRes
        public static final int itemMaxLines = 755;

        @AttrRes
        public static final int itemMinHeight = 756;

        @AttrRes
        public static final int itemPadding = 757;

        @AttrRes
        public static final int itemPaddingBottom = 758;

        @AttrRes
        public static final int itemPaddingTop = 759;

        @AttrRes
        public static final int itemRippleColor = 760;

        @AttrRes
        public static final int itemShapeAppearance = 761;

        @AttrRes
        public static final int itemShapeAppearanceOverlay = 762;

        @AttrRes
        public static final int itemShapeFillColor = 763;

        @AttrRes
        public static final int itemShapeInsetBottom = 764;

        @AttrRes
        public static final int itemShapeInsetEnd = 765;

        @AttrRes
        public static final int itemShapeInsetStart = 766;

        @AttrRes
        public static final int itemShapeInsetTop = 767;

        @AttrRes
        public static final int itemSpacing = 768;

        @AttrRes
        public static final int itemStrokeColor = 769;

        @AttrRes
        public static final int itemStrokeWidth = 770;

        @AttrRes
        public static final int itemTextAppearance = 771;

        @AttrRes
        public static final int itemTextAppearanceActive = 772;

        @AttrRes
        public static final int itemTextAppearanceActiveBoldEnabled = 773;

        @AttrRes
        public static final int itemTextAppearanceInactive = 774;

        @AttrRes
        public static final int itemTextColor = 775;

        @AttrRes
        public static final int itemVerticalPadding = 776;

        /**
         * item_icon (777) follows itemVerticalPadding (776): every item_ name sorts after all
         * itemX names with an uppercase next letter.
         */
        @AttrRes
        public static final int item_icon = 777;

        @AttrRes
        public static final int item_textColor = 778;

        @AttrRes
        public static final int item_title = 779;

        @AttrRes
        public static final int item_title_en = 780;

        @AttrRes
        public static final int keep_content_on_player_reset = 781;

        @AttrRes
        public static final int keyPositionType = 782;

        @AttrRes
        public static final int keyboardIcon = 783;

        @AttrRes
        public static final int keylines = 784;

        /**
         * lStar (785) precedes labelBehavior (786) because uppercase 'S' sorts before lowercase
         * 'a'.
         */
        @AttrRes
        public static final int lStar = 785;

        @AttrRes
        public static final int labelBehavior = 786;

        @AttrRes
        public static final int labelStyle = 787;

        @AttrRes
        public static final int labelVisibilityMode = 788;

        @AttrRes
        public static final int largeFontVerticalOffsetAdjustment = 789;

        @AttrRes
        public static final int lastBaselineToBottomHeight = 790;

        @AttrRes
        public static final int lastItemDecorated = 791;

        /**
         * A name that is a prefix of others sorts first, so layout (792) comes before
         * layoutDescription (793).
         */
        @AttrRes
        public static final int layout = 792;

        @AttrRes
        public static final int layoutDescription = 793;

        @AttrRes
        public static final int layoutDuringTransition = 794;

        @AttrRes
        public static final int layoutManager = 795;

        /**
         * The layout_ block starts here at 796, after layoutManager (795), since '_' sorts after
         * 'M'. It runs without gaps through layout_wrapBehaviorInParent (864).
         */
        @AttrRes
        public static final int layout_anchor = 796;

        @AttrRes
        public static final int layout_anchorGravity = 797;

        @AttrRes
        public static final int layout_behavior = 798;

        @AttrRes
        public static final int layout_collapseMode = 799;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 800;

        @AttrRes
        public static final int layout_constrainedHeight = 801;

        @AttrRes
        public static final int layout_constrainedWidth = 802;

        @AttrRes
        public static final int layout_constraintBaseline_creator = 803;

        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 804;

        @AttrRes
        public static final int layout_constraintBaseline_toBottomOf = 805;

        @AttrRes
        public static final int layout_constraintBaseline_toTopOf = 806;

        @AttrRes
        public static final int layout_constraintBottom_creator = 807;

        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 808;

        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 809;

        @AttrRes
        public static final int layout_constraintCircle = 810;

        @AttrRes
        public static final int layout_constraintCircleAngle = 811;

        @AttrRes
        public static final int layout_constraintCircleRadius = 812;

        @AttrRes
        public static final int layout_constraintDimensionRatio = 813;

        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 814;

        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 815;

        @AttrRes
        public static final int layout_constraintGuide_begin = 816;

        @AttrRes
        public static final int layout_constraintGuide_end = 817;

        @AttrRes
        public static final int layout_constraintGuide_percent = 818;

        @AttrRes
        public static final int layout_constraintHeight = 819;

        @AttrRes
        public static final int layout_constraintHeight_default = 820;

        @AttrRes
        public static final int layout_constraintHeight_max = 821;

        @AttrRes
        public static final int layout_constraintHeight_min = 822;

        @AttrRes
        public static final int layout_constraintHeight_percent = 823;

        @AttrRes
        public static final int layout_constraintHorizontal_bias = 824;

        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 825;

        @AttrRes
        public static final int layout_constraintHorizontal_weight = 826;

        @AttrRes
        public static final int layout_constraintLeft_creator = 827;

        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 828;

        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 829;

        @AttrRes
        public static final int layout_constraintRight_creator = 830;

        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 831;

        @AttrRes
        public static final int layout_constraintRight_toRightOf = 832;

        @AttrRes
        public static final int layout_constraintStart_toEndOf = 833;

        @AttrRes
        public static final int layout_constraintStart_toStartOf = 834;

        @AttrRes
        public static final int layout_constraintTag = 835;

        @AttrRes
        public static final int layout_constraintTop_creator = 836;

        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 837;

        @AttrRes
        public static final int layout_constraintTop_toTopOf = 838;

        @AttrRes
        public static final int layout_constraintVertical_bias = 839;

        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 840;

        @AttrRes
        public static final int layout_constraintVertical_weight = 841;

        @AttrRes
        public static final int layout_constraintWidth = 842;

        @AttrRes
        public static final int layout_constraintWidth_default = 843;

        @AttrRes
        public static final int layout_constraintWidth_max = 844;

        @AttrRes
        public static final int layout_constraintWidth_min = 845;

        @AttrRes
        public static final int layout_constraintWidth_percent = 846;

        @AttrRes
        public static final int layout_dodgeInsetEdges = 847;

        @AttrRes
        public static final int layout_editor_absoluteX = 848;

        @AttrRes
        public static final int layout_editor_absoluteY = 849;

        @AttrRes
        public static final int layout_goneMarginBaseline = 850;

        @AttrRes
        public static final int layout_goneMarginBottom = 851;

        @AttrRes
        public static final int layout_goneMarginEnd = 852;

        @AttrRes
        public static final int layout_goneMarginLeft = 853;

        @AttrRes
        public static final int layout_goneMarginRight = 854;

        @AttrRes
        public static final int layout_goneMarginStart = 855;

        @AttrRes
        public static final int layout_goneMarginTop = 856;

        @AttrRes
        public static final int layout_insetEdge = 857;

        @AttrRes
        public static final int layout_keyline = 858;

        @AttrRes
        public static final int layout_marginBaseline = 859;

        @AttrRes
        public static final int layout_optimizationLevel = 860;

        @AttrRes
        public static final int layout_scrollEffect = 861;

        @AttrRes
        public static final int layout_scrollFlags = 862;

        @AttrRes
        public static final int layout_scrollInterpolator = 863;

        @AttrRes
        public static final int layout_wrapBehaviorInParent = 864;

        @AttrRes
        public static final int leftCornerPadding = 865;

        @AttrRes
        public static final int left_res = 866;

        @AttrRes
        public static final int liftOnScroll = 867;

        @AttrRes
        public static final int liftOnScrollColor = 868;

        @AttrRes
        public static final int liftOnScrollTargetViewId = 869;

        @AttrRes
        public static final int limitBoundsTo = 870;

        @AttrRes
        public static final int lineHeight = 871;

        @AttrRes
        public static final int lineSpacing = 872;

        @AttrRes
        public static final int linearProgressIndicatorStyle = 873;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = 874;

        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated = 875;

        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated = 876;

        @AttrRes
        public static final int listDividerAlertDialog = 877;

        @AttrRes
        public static final int listItemLayout = 878;

        @AttrRes
        public static final int listLayout = 879;

        @AttrRes
        public static final int listMenuViewStyle = 880;

        @AttrRes
        public static final int listPopupWindowStyle = 881;

        @AttrRes
        public static final int listPreferredItemHeight = 882;

        @AttrRes
        public static final int listPreferredItemHeightLarge = 883;

        @AttrRes
        public static final int listPreferredItemHeightSmall = 884;

        @AttrRes
        public static final int listPreferredItemPaddingEnd = 885;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = 886;

        @AttrRes
        public static final int listPreferredItemPaddingRight = 887;

        @AttrRes
        public static final int listPreferredItemPaddingStart = 888;

        @AttrRes
        public static final int loadMoreMode = 889;

        @AttrRes
        public static final int loadMoreView = 890;

        @AttrRes
        public static final int loading_text_color = 891;

        @AttrRes
        public static final int logo = 892;

        @AttrRes
        public static final int logoAdjustViewBounds = 893;

        @AttrRes
        public static final int logoDescription = 894;

        @AttrRes
        public static final int logoScaleType = 895;

        @AttrRes
        public static final int lottieAnimationViewStyle = 896;

        /**
         * The lottie_ names form one unbroken run from 897 to 917, with lottieAnimationViewStyle
         * at 896 ahead of them because 'A' sorts before '_'.
         */
        @AttrRes
        public static final int lottie_asyncUpdates = 897;

        @AttrRes
        public static final int lottie_autoPlay = 898;

        @AttrRes
        public static final int lottie_cacheComposition = 899;

        @AttrRes
        public static final int lottie_clipTextToBoundingBox = 900;

        @AttrRes
        public static final int lottie_clipToCompositionBounds = 901;

        @AttrRes
        public static final int lottie_colorFilter = 902;

        @AttrRes
        public static final int lottie_defaultFontFileExtension = 903;

        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 904;

        @AttrRes
        public static final int lottie_fallbackRes = 905;

        @AttrRes
        public static final int lottie_fileName = 906;

        @AttrRes
        public static final int lottie_ignoreDisabledSystemAnimations = 907;

        @AttrRes
        public static final int lottie_imageAssetsFolder = 908;

        @AttrRes
        public static final int lottie_loop = 909;

        @AttrRes
        public static final int lottie_progress = 910;

        @AttrRes
        public static final int lottie_rawRes = 911;

        @AttrRes
        public static final int lottie_renderMode = 912;

        @AttrRes
        public static final int lottie_repeatCount = 913;

        @AttrRes
        public static final int lottie_repeatMode = 914;

        @AttrRes
        public static final int lottie_speed = 915;

        @AttrRes
        public static final int lottie_url = 916;

        @AttrRes
        public static final int lottie_useCompositionFrameRate = 917;

        @AttrRes
        public static final int marginHorizontal = 918;

        @AttrRes
        public static final int marginLeftSystemWindowInsets = 919;

        @AttrRes
        public static final int marginRightSystemWindowInsets = 920;

        @AttrRes
        public static final int marginTopSystemWindowInsets = 921;

        @AttrRes
        public static final int materialAlertDialogBodyTextStyle = 922;

        @AttrRes
        public static final int materialAlertDialogButtonSpacerVisibility = 923;

        @AttrRes
        public static final int materialAlertDialogTheme = 924;

        @AttrRes
        public static final int materialAlertDialogTitleIconStyle = 925;

        @AttrRes
        public static final int materialAlertDialogTitlePanelStyle = 926;

        @AttrRes
        public static final int materialAlertDialogTitleTextStyle = 927;

        @AttrRes
        public static final int materialButtonOutlinedStyle = 928;

        @AttrRes
        public static final int materialButtonStyle = 929;

        @AttrRes
        public static final int materialButtonToggleGroupStyle = 930;

        @AttrRes
        public static final int materialCalendarDay = 931;

        @AttrRes
        public static final int materialCalendarDayOfWeekLabel = 932;

        @AttrRes
        public static final int materialCalendarFullscreenTheme = 933;

        @AttrRes
        public static final int materialCalendarHeaderCancelButton = 934;

        @AttrRes
        public static final int materialCalendarHeaderConfirmButton = 935;

        @AttrRes
        public static final int materialCalendarHeaderDivider = 936;

        @AttrRes
        public static final int materialCalendarHeaderLayout = 937;

        @AttrRes
        public static final int materialCalendarHeaderSelection = 938;

        @AttrRes
        public static final int materialCalendarHeaderTitle = 939;

        @AttrRes
        public static final int materialCalendarHeaderToggleButton = 940;

        @AttrRes
        public static final int materialCalendarMonth = 941;

        @AttrRes
        public static final int materialCalendarMonthNavigationButton = 942;

        @AttrRes
        public static final int materialCalendarStyle = 943;

        @AttrRes
        public static final int materialCalendarTheme = 944;

        @AttrRes
        public static final int materialCalendarYearNavigationButton = 945;

        @AttrRes
        public static final int materialCardViewElevatedStyle = 946;

        @AttrRes
        public static final int materialCardViewFilledStyle = 947;

        @AttrRes
        public static final int materialCardViewOutlinedStyle = 948;

        @AttrRes
        public static final int materialCardViewStyle = 949;

        @AttrRes
        public static final int materialCircleRadius = 950;

        @AttrRes
        public static final int materialClockStyle = 951;

        @AttrRes
        public static final int materialDisplayDividerStyle = 952;

        @AttrRes
        public static final int materialDividerHeavyStyle = 953;

        @AttrRes
        public static final int materialDividerStyle = 954;

        @AttrRes
        public static final int materialIconButtonFilledStyle = 955;

        @AttrRes
        public static final int materialIconButtonFilledTonalStyle = 956;

        @AttrRes
        public static final int materialIconButtonOutlinedStyle = 957;

        @AttrRes
        public static final int materialIconButtonStyle = 958;

        @AttrRes
        public static final int materialSearchBarStyle = 959;

        @AttrRes
        public static final int materialSearchViewPrefixStyle = 960;

        @AttrRes
        public static final int materialSearchViewStyle = 961;

        @AttrRes
        public static final int materialSearchViewToolbarHeight = 962;

        @AttrRes
        public static final int materialSearchViewToolbarStyle = 963;

        @AttrRes
        public static final int materialSwitchStyle = 964;

        @AttrRes
        public static final int materialThemeOverlay = 965;

        @AttrRes
        public static final int materialTimePickerStyle = 966;

        @AttrRes
        public static final int materialTimePickerTheme = 967;

        @AttrRes
        public static final int materialTimePickerTitleStyle = 968;

        /**
         * max (969) heads the max names because it is a prefix of all of them.
         */
        @AttrRes
        public static final int max = 969;

        @AttrRes
        public static final int maxAcceleration = 970;

        @AttrRes
        public static final int maxActionInlineWidth = 971;

        @AttrRes
        public static final int maxButtonHeight = 972;

        @AttrRes
        public static final int maxCharacterCount = 973;

        @AttrRes
        public static final int maxHeight = 974;

        @AttrRes
        public static final int maxHeightRatio = 975;

        @AttrRes
        public static final int maxImageSize = 976;

        @AttrRes
        public static final int maxLines = 977;

        @AttrRes
        public static final int maxNumber = 978;

        @AttrRes
        public static final int maxProgress = 979;

        @AttrRes
        public static final int maxVelocity = 980;

        @AttrRes
        public static final int maxWidth = 981;

        /**
         * max_h (982) follows maxWidth (981) because underscore names come after the
         * uppercase-letter names sharing the same prefix.
         */
        @AttrRes
        public static final int max_h = 982;

        @AttrRes
        public static final int max_select = 983;

        /**
         * measureWithLargestChild (985) follows max_text_size (984) since 'e' sorts after 'a' at
         * the second letter.
         */
        @AttrRes
        public static final int max_text_size = 984;

        @AttrRes
        public static final int measureWithLargestChild = 985;

        @AttrRes
        public static final int menu = 986;

        @AttrRes
        public static final int menuAlignmentMode = 987;

        @AttrRes
        public static final int menuGravity = 988;

        @AttrRes
        public static final int methodName = 989;

        @AttrRes
        public static final int middleBarArrowSize = 990;

        @AttrRes
        public static final int minHeight = 991;

        @AttrRes
        public static final int minHideDelay = 992;

        @AttrRes
        public static final int minSeparation = 993;

        @AttrRes
        public static final int minTouchTargetSize = 994;

        @AttrRes
        public static final int minWidth = 995;

        @AttrRes
        public static final int min_text_size = 996;

        @AttrRes
        public static final int mock_diagonalsColor = 997;

        @AttrRes
        public static final int mock_label = 998;

        @AttrRes
        public static final int mock_labelBackgroundColor = 999;

        @AttrRes
        public static final int mock_labelColor = 1000;

        @AttrRes
        public static final int mock_showDiagonals = 1001;

        @AttrRes
        public static final int mock_showLabel = 1002;

        @AttrRes
        public static final int motionDebug = 1003;

        /**
         * The motionDuration entries sort by group name and then by digit, so ExtraLong1 to
         * ExtraLong4 (1004 to 1007) come before Long1 to Long4 (1008 to 1011).
         */
        @AttrRes
        public static final int motionDurationExtraLong1 = 1004;

        @AttrRes
        public static final int motionDurationExtraLong2 = 1005;

        @AttrRes
        public static final int motionDurationExtraLong3 = 1006;

        @AttrRes
        public static final int motionDurationExtraLong4 = 1007;

        @AttrRes
        public static final int motionDurationLong1 = 1008;

        @AttrRes
        public static final int motionDurationLong2 = 1009;

        @AttrRes
        public static final int motionDurationLong3 = 1010;

        @AttrRes
        public static final int motionDurationLong4 = 1011;

        @AttrRes
        public static final int motionDurationMedium1 = 1012;

        @AttrRes
        public static final int motionDurationMedium2 = 1013;

        @AttrRes
        public static final int motionDurationMedium3 = 1014;

        @AttrRes
        public static final int motionDurationMedium4 = 1015;

        @AttrRes
        public static final int motionDurationShort1 = 1016;

        @AttrRes
        public static final int motionDurationShort2 = 1017;

        @AttrRes
        public static final int motionDurationShort3 = 1018;

        @AttrRes
        public static final int motionDurationShort4 = 1019;

        @AttrRes
        public static final int motionEasingAccelerated = 1020;

        @AttrRes
        public static final int motionEasingDecelerated = 1021;

        @AttrRes
        public static final int motionEasingEmphasized = 1022;

        @AttrRes
        public static final int motionEasingEmphasizedAccelerateInterpolator = 1023;

        @AttrRes
        public static final int motionEasingEmphasizedDecelerateInterpolator = 1024;

        @AttrRes
        public static final int motionEasingEmphasizedInterpolator = 1025;

        @AttrRes
        public static final int motionEasingLinear = 1026;

        @AttrRes
        public static final int motionEasingLinearInterpolator = 1027;

        @AttrRes
        public static final int motionEasingStandard = 1028;

        @AttrRes
        public static final int motionEasingStandardAccelerateInterpolator = 1029;

        @AttrRes
        public static final int motionEasingStandardDecelerateInterpolator = 1030;

        @AttrRes
        public static final int motionEasingStandardInterpolator = 1031;

        /**
         * motionEffect_alpha (1032) follows the motionEasing names because 'a' sorts before 'f' at
         * the seventh letter.
         */
        @AttrRes
        public static final int motionEffect_alpha = 1032;

        @AttrRes
        public static final int motionEffect_end = 1033;

        @AttrRes
        public static final int motionEffect_move = 1034;

        @AttrRes
        public static final int motionEffect_start = 1035;

        @AttrRes
        public static final int motionEffect_strict = 1036;

        @AttrRes
        public static final int motionEffect_translationX = 1037;

        @AttrRes
        public static final int motionEffect_translationY = 1038;

        @AttrRes
        public static final int motionEffect_viewTransition = 1039;

        @AttrRes
        public static final int motionInterpolator = 1040;

        @AttrRes
        public static final int motionPath = 1041;

        @AttrRes
        public static final int motionPathRotate = 1042;

        @AttrRes
        public static final int motionProgress = 1043;

        @AttrRes
        public static final int motionStagger = 1044;

        @AttrRes
        public static final int motionTarget = 1045;

        /**
         * motion_postLayoutCollision (1046) follows motionTarget (1045) because '_' sorts after
         * 'T'.
         */
        @AttrRes
        public static final int motion_postLayoutCollision = 1046;

        @AttrRes
        public static final int motion_triggerOnCollision = 1047;

        @AttrRes
        public static final int moveWhenScrollAtTop = 1048;

        @AttrRes
        public static final int multiChoiceItemLayout = 1049;

        @AttrRes
        public static final int mv_backgroundColor = 1050;

        /**
         * mv_cornerRadius at 1051 is the highest id in this class. Adding a name that sorts after
         * it only needs the next value, 1052, and shifts no existing id.
         */
        @AttrRes
        public static final int mv_cornerRadius = 1051;

    }
}
