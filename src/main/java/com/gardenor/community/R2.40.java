package com.gardenor.community;

/**
 * Every field below is a static final int with a literal initializer, so it is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and its value is copied
 * into each class that reads it. Changing a value therefore takes effect only in classes compiled
 * again against the new one. Stale copies elsewhere keep the old number and silently stop
 * matching.
 */
public final class R2 {

    /**
     * Attribute declarations.
     */
    public static final class attr {

        @androidx.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 99;

        @androidx.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 100;

        @androidx.annotation.AttrRes
        public static final int actionProviderClass = 101;

        @androidx.annotation.AttrRes
        public static final int actionTextColorAlpha = 102;

        @androidx.annotation.AttrRes
        public static final int actionViewClass = 103;

        @androidx.annotation.AttrRes
        public static final int activeIndicatorLabelPadding = 104;

        @androidx.annotation.AttrRes
        public static final int activityChooserViewStyle = 105;

        @androidx.annotation.AttrRes
        public static final int ad_marker_color = 106;

        @androidx.annotation.AttrRes
        public static final int ad_marker_width = 107;

        @androidx.annotation.AttrRes
        public static final int addElevationShadow = 108;

        @androidx.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 109;

        @androidx.annotation.AttrRes
        public static final int alertDialogCenterButtons = 110;

        @androidx.annotation.AttrRes
        public static final int alertDialogStyle = 111;

        @androidx.annotation.AttrRes
        public static final int alertDialogTheme = 112;

        @androidx.annotation.AttrRes
        public static final int allowStacking = 113;

        @androidx.annotation.AttrRes
        public static final int alpha = 114;

        @androidx.annotation.AttrRes
        public static final int alphabeticModifiers = 115;

        @androidx.annotation.AttrRes
        public static final int altSrc = 116;

        @androidx.annotation.AttrRes
        public static final int animateCircleAngleTo = 117;

        @androidx.annotation.AttrRes
        public static final int animateMenuItems = 118;

        @androidx.annotation.AttrRes
        public static final int animateNavigationIcon = 119;

        @androidx.annotation.AttrRes
        public static final int animateRelativeTo = 120;

        /**
         * This name and animateRelativeTo, one entry above, are separate constants (121 versus
         * 120). Code keyed on one does not see the other. The underscore sorts after the capital
         * R, which puts this entry second.
         */
        @androidx.annotation.AttrRes
        public static final int animate_relativeTo = 121;

        @androidx.annotation.AttrRes
        public static final int animationMode = 122;

        @androidx.annotation.AttrRes
        public static final int animation_enabled = 123;

        @androidx.annotation.AttrRes
        public static final int appBarLayoutStyle = 124;

        @androidx.annotation.AttrRes
        public static final int applyMotionScene = 125;

        @androidx.annotation.AttrRes
        public static final int arcMode = 126;

        @androidx.annotation.AttrRes
        public static final int arrowHeadLength = 127;

        @androidx.annotation.AttrRes
        public static final int arrowShaftLength = 128;

        @androidx.annotation.AttrRes
        public static final int aspect_ratio = 129;

        @androidx.annotation.AttrRes
        public static final int assetName = 130;

        @androidx.annotation.AttrRes
        public static final int attributeName = 131;

        @androidx.annotation.AttrRes
        public static final int autoAdjustToWithinGrandparentBounds = 132;

        @androidx.annotation.AttrRes
        public static final int autoCompleteMode = 133;

        @androidx.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 134;

        @androidx.annotation.AttrRes
        public static final int autoShowKeyboard = 135;

        @androidx.annotation.AttrRes
        public static final int autoSizeMaxTextSize = 136;

        @androidx.annotation.AttrRes
        public static final int autoSizeMinTextSize = 137;

        @androidx.annotation.AttrRes
        public static final int autoSizePresetSizes = 138;

        @androidx.annotation.AttrRes
        public static final int autoSizeStepGranularity = 139;

        @androidx.annotation.AttrRes
        public static final int autoSizeTextType = 140;

        @androidx.annotation.AttrRes
        public static final int autoTransition = 141;

        @androidx.annotation.AttrRes
        public static final int auto_select_effect = 142;

        @androidx.annotation.AttrRes
        public static final int auto_show = 143;

        @androidx.annotation.AttrRes
        public static final int backHandlingEnabled = 144;

        /**
         * The names background, backgroundColor (146) and backgroundcolor (156) differ only in
         * spelling or case and hold three different values. Java names are case-sensitive, so a
         * lookup by the wrong spelling lands on a different int rather than failing.
         */
        @androidx.annotation.AttrRes
        public static final int background = 145;

        @androidx.annotation.AttrRes
        public static final int backgroundColor = 146;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetBottom = 147;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetEnd = 148;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetStart = 149;

        @androidx.annotation.AttrRes
        public static final int backgroundInsetTop = 150;

        @androidx.annotation.AttrRes
        public static final int backgroundOverlayColorAlpha = 151;

        @androidx.annotation.AttrRes
        public static final int backgroundSplit = 152;

        @androidx.annotation.AttrRes
        public static final int backgroundStacked = 153;

        @androidx.annotation.AttrRes
        public static final int backgroundTint = 154;

        @androidx.annotation.AttrRes
        public static final int backgroundTintMode = 155;

        /**
         * This entry comes ten places after backgroundColor because lower-case c sorts after every
         * capitalised continuation of "background". Those continuations run from backgroundColor
         * at 146 to backgroundTintMode at 155.
         */
        @androidx.annotation.AttrRes
        public static final int backgroundcolor = 156;

        @androidx.annotation.AttrRes
        public static final int badgeGravity = 157;

        @androidx.annotation.AttrRes
        public static final int badgeHeight = 158;

        @androidx.annotation.AttrRes
        public static final int badgeRadius = 159;

        @androidx.annotation.AttrRes
        public static final int badgeShapeAppearance = 160;

        @androidx.annotation.AttrRes
        public static final int badgeShapeAppearanceOverlay = 161;

        @androidx.annotation.AttrRes
        public static final int badgeStyle = 162;

        @androidx.annotation.AttrRes
        public static final int badgeText = 163;

        @androidx.annotation.AttrRes
        public static final int badgeTextAppearance = 164;

        @androidx.annotation.AttrRes
        public static final int badgeTextColor = 165;

        @androidx.annotation.AttrRes
        public static final int badgeVerticalPadding = 166;

        @androidx.annotation.AttrRes
        public static final int badgeWidePadding = 167;

        @androidx.annotation.AttrRes
        public static final int badgeWidth = 168;

        @androidx.annotation.AttrRes
        public static final int badgeWithTextHeight = 169;

        @androidx.annotation.AttrRes
        public static final int badgeWithTextRadius = 170;

        @androidx.annotation.AttrRes
        public static final int badgeWithTextShapeAppearance = 171;

        @androidx.annotation.AttrRes
        public static final int badgeWithTextShapeAppearanceOverlay = 172;

        @androidx.annotation.AttrRes
        public static final int badgeWithTextWidth = 173;

        @androidx.annotation.AttrRes
        public static final int barLength = 174;

        @androidx.annotation.AttrRes
        public static final int barSize = 175;

        @androidx.annotation.AttrRes
        public static final int bar_gravity = 176;

        @androidx.annotation.AttrRes
        public static final int bar_height = 177;

        @androidx.annotation.AttrRes
        public static final int barrierAllowsGoneWidgets = 178;

        @androidx.annotation.AttrRes
        public static final int barrierDirection = 179;

        @androidx.annotation.AttrRes
        public static final int barrierMargin = 180;

        @androidx.annotation.AttrRes
        public static final int behavior_autoHide = 181;

        @androidx.annotation.AttrRes
        public static final int behavior_autoShrink = 182;

        @androidx.annotation.AttrRes
        public static final int behavior_draggable = 183;

        @androidx.annotation.AttrRes
        public static final int behavior_expandedOffset = 184;

        @androidx.annotation.AttrRes
        public static final int behavior_fitToContents = 185;

        @androidx.annotation.AttrRes
        public static final int behavior_halfExpandedRatio = 186;

        @androidx.annotation.AttrRes
        public static final int behavior_hideable = 187;

        @androidx.annotation.AttrRes
        public static final int behavior_overlapTop = 188;

        @androidx.annotation.AttrRes
        public static final int behavior_peekHeight = 189;

        @androidx.annotation.AttrRes
        public static final int behavior_saveFlags = 190;

        @androidx.annotation.AttrRes
        public static final int behavior_significantVelocityThreshold = 191;

        @androidx.annotation.AttrRes
        public static final int behavior_skipCollapsed = 192;

        @androidx.annotation.AttrRes
        public static final int blendSrc = 193;

        @androidx.annotation.AttrRes
        public static final int bmHeight = 194;

        @androidx.annotation.AttrRes
        public static final int bmWidth = 195;

        @androidx.annotation.AttrRes
        public static final int borderRound = 196;

        @androidx.annotation.AttrRes
        public static final int borderRoundPercent = 197;

        @androidx.annotation.AttrRes
        public static final int borderWidth = 198;

        @androidx.annotation.AttrRes
        public static final int borderlessButtonStyle = 199;

        @androidx.annotation.AttrRes
        public static final int bottomAppBarStyle = 200;

        @androidx.annotation.AttrRes
        public static final int bottomCornerPadding = 201;

        @androidx.annotation.AttrRes
        public static final int bottomInsetScrimEnabled = 202;

        @androidx.annotation.AttrRes
        public static final int bottomLeftCornerDrawable = 203;

        @androidx.annotation.AttrRes
        public static final int bottomLeftRadius = 204;

        @androidx.annotation.AttrRes
        public static final int bottomNavigationStyle = 205;

        @androidx.annotation.AttrRes
        public static final int bottomRightCornerDrawable = 206;

        @androidx.annotation.AttrRes
        public static final int bottomRightRadius = 207;

        @androidx.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 208;

        @androidx.annotation.AttrRes
        public static final int bottomSheetDragHandleStyle = 209;

        @androidx.annotation.AttrRes
        public static final int bottomSheetStyle = 210;

        /**
         * Placing bottom_line after bottomSheetStyle follows the same rule: underscore sorts after
         * the capital S. Entries that look alphabetically close can sit far apart in value. Keys
         * should not be inferred from a neighbour's number.
         */
        @androidx.annotation.AttrRes
        public static final int bottom_line = 211;

        @androidx.annotation.AttrRes
        public static final int bottom_line_alpha = 212;

        @androidx.annotation.AttrRes
        public static final int boxBackgroundColor = 213;

        @androidx.annotation.AttrRes
        public static final int boxBackgroundMode = 214;

        @androidx.annotation.AttrRes
        public static final int boxCollapsedPaddingTop = 215;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusBottomEnd = 216;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusBottomStart = 217;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusTopEnd = 218;

        @androidx.annotation.AttrRes
        public static final int boxCornerRadiusTopStart = 219;

        @androidx.annotation.AttrRes
        public static final int boxStrokeColor = 220;

        @androidx.annotation.AttrRes
        public static final int boxStrokeErrorColor = 221;

        @androidx.annotation.AttrRes
        public static final int boxStrokeWidth = 222;

        @androidx.annotation.AttrRes
        public static final int boxStrokeWidthFocused = 223;

        @androidx.annotation.AttrRes
        public static final int brightness = 224;

        @androidx.annotation.AttrRes
        public static final int buffered_color = 225;

        @androidx.annotation.AttrRes
        public static final int buttonBarButtonStyle = 226;

        @androidx.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 227;

        @androidx.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 228;

        @androidx.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 229;

        @androidx.annotation.AttrRes
        public static final int buttonBarStyle = 230;

        @androidx.annotation.AttrRes
        public static final int buttonCompat = 231;

        @androidx.annotation.AttrRes
        public static final int buttonGravity = 232;

        @androidx.annotation.AttrRes
        public static final int buttonIcon = 233;

        @androidx.annotation.AttrRes
        public static final int buttonIconDimen = 234;

        @androidx.annotation.AttrRes
        public static final int buttonIconTint = 235;

        @androidx.annotation.AttrRes
        public static final int buttonIconTintMode = 236;

        @androidx.annotation.AttrRes
        public static final int buttonPanelSideLayout = 237;

        @androidx.annotation.AttrRes
        public static final int buttonSize = 238;

        @androidx.annotation.AttrRes
        public static final int buttonStyle = 239;

        @androidx.annotation.AttrRes
        public static final int buttonStyleSmall = 240;

        @androidx.annotation.AttrRes
        public static final int buttonTint = 241;

        @androidx.annotation.AttrRes
        public static final int buttonTintMode = 242;

        @androidx.annotation.AttrRes
        public static final int cardBackgroundColor = 243;

        @androidx.annotation.AttrRes
        public static final int cardCornerRadius = 244;

        @androidx.annotation.AttrRes
        public static final int cardElevation = 245;

        @androidx.annotation.AttrRes
        public static final int cardForegroundColor = 246;

        @androidx.annotation.AttrRes
        public static final int cardMaxElevation = 247;

        @androidx.annotation.AttrRes
        public static final int cardPreventCornerOverlap = 248;

        @androidx.annotation.AttrRes
        public static final int cardUseCompatPadding = 249;

        @androidx.annotation.AttrRes
        public static final int cardViewStyle = 250;

        @androidx.annotation.AttrRes
        public static final int carousel_alignment = 251;

        @androidx.annotation.AttrRes
        public static final int carousel_backwardTransition = 252;

        @androidx.annotation.AttrRes
        public static final int carousel_emptyViewsBehavior = 253;

        @androidx.annotation.AttrRes
        public static final int carousel_firstView = 254;

        @androidx.annotation.AttrRes
        public static final int carousel_forwardTransition = 255;

        @androidx.annotation.AttrRes
        public static final int carousel_infinite = 256;

        @androidx.annotation.AttrRes
        public static final int carousel_nextState = 257;

        @androidx.annotation.AttrRes
        public static final int carousel_previousState = 258;

        @androidx.annotation.AttrRes
        public static final int carousel_touchUpMode = 259;

        @androidx.annotation.AttrRes
        public static final int carousel_touchUp_dampeningFactor = 260;

        @androidx.annotation.AttrRes
        public static final int carousel_touchUp_velocityThreshold = 261;

        @androidx.annotation.AttrRes
        public static final int centerIfNoTextEnabled = 262;

        @androidx.annotation.AttrRes
        public static final int chainUseRtl = 263;

        @androidx.annotation.AttrRes
        public static final int checkMarkCompat = 264;

        @androidx.annotation.AttrRes
        public static final int checkMarkTint = 265;

        @androidx.annotation.AttrRes
        public static final int checkMarkTintMode = 266;

        @androidx.annotation.AttrRes
        public static final int checkboxStyle = 267;

        @androidx.annotation.AttrRes
        public static final int checkedButton = 268;

        @androidx.annotation.AttrRes
        public static final int checkedChip = 269;

        @androidx.annotation.AttrRes
        public static final int checkedIcon = 270;

        @androidx.annotation.AttrRes
        public static final int checkedIconEnabled = 271;

        @androidx.annotation.AttrRes
        public static final int checkedIconGravity = 272;

        @androidx.annotation.AttrRes
        public static final int checkedIconMargin = 273;

        @androidx.annotation.AttrRes
        public static final int checkedIconSize = 274;

        @androidx.annotation.AttrRes
        public static final int checkedIconTint = 275;

        @androidx.annotation.AttrRes
        public static final int checkedIconVisible = 276;

        @androidx.annotation.AttrRes
        public static final int checkedState = 277;

        @androidx.annotation.AttrRes
        public static final int checkedTextViewStyle = 278;

        @androidx.annotation.AttrRes
        public static final int chipBackgroundColor = 279;

        @androidx.annotation.AttrRes
        public static final int chipCornerRadius = 280;

        @androidx.annotation.AttrRes
        public static final int chipEndPadding = 281;

        @androidx.annotation.AttrRes
        public static final int chipGroupStyle = 282;

        @androidx.annotation.AttrRes
        public static final int chipIcon = 283;

        @androidx.annotation.AttrRes
        public static final int chipIconEnabled = 284;

        @androidx.annotation.AttrRes
        public static final int chipIconSize = 285;

        @androidx.annotation.AttrRes
        public static final int chipIconTint = 286;

        @androidx.annotation.AttrRes
        public static final int chipIconVisible = 287;

        @androidx.annotation.AttrRes
        public static final int chipMinHeight = 288;

        @androidx.annotation.AttrRes
        public static final int chipMinTouchTargetSize = 289;

        @androidx.annotation.AttrRes
        public static final int chipSpacing = 290;

        @androidx.annotation.AttrRes
        public static final int chipSpacingHorizontal = 291;

        @androidx.annotation.AttrRes
        public static final int chipSpacingVertical = 292;

        @androidx.annotation.AttrRes
        public static final int chipStandaloneStyle = 293;

        @androidx.annotation.AttrRes
        public static final int chipStartPadding = 294;

        @androidx.annotation.AttrRes
        public static final int chipStrokeColor = 295;

        @androidx.annotation.AttrRes
        public static final int chipStrokeWidth = 296;

        @androidx.annotation.AttrRes
        public static final int chipStyle = 297;

        @androidx.annotation.AttrRes
        public static final int chipSurfaceColor = 298;

        @androidx.annotation.AttrRes
        public static final int circleBackgroundColor = 299;

        @androidx.annotation.AttrRes
        public static final int circleCenterColor = 300;

        @androidx.annotation.AttrRes
        public static final int circleCrop = 301;

        @androidx.annotation.AttrRes
        public static final int circleRadius = 302;

        @androidx.annotation.AttrRes
        public static final int circleWidth = 303;

        @androidx.annotation.AttrRes
        public static final int circularProgressIndicatorStyle = 304;

        @androidx.annotation.AttrRes
        public static final int circularflow_angles = 305;

        @androidx.annotation.AttrRes
        public static final int circularflow_defaultAngle = 306;

        @androidx.annotation.AttrRes
        public static final int circularflow_defaultRadius = 307;

        @androidx.annotation.AttrRes
        public static final int circularflow_radiusInDP = 308;

        @androidx.annotation.AttrRes
        public static final int circularflow_viewCenter = 309;

        @androidx.annotation.AttrRes
        public static final int clearsTag = 310;

        @androidx.annotation.AttrRes
        public static final int clickAction = 311;

        @androidx.annotation.AttrRes
        public static final int clockFaceBackgroundColor = 312;

        @androidx.annotation.AttrRes
        public static final int clockHandColor = 313;

        @androidx.annotation.AttrRes
        public static final int clockIcon = 314;

        @androidx.annotation.AttrRes
        public static final int clockNumberTextColor = 315;

        @androidx.annotation.AttrRes
        public static final int closeIcon = 316;

        @androidx.annotation.AttrRes
        public static final int closeIconEnabled = 317;

        @androidx.annotation.AttrRes
        public static final int closeIconEndPadding = 318;

        @androidx.annotation.AttrRes
        public static final int closeIconSize = 319;

        @androidx.annotation.AttrRes
        public static final int closeIconStartPadding = 320;

        @androidx.annotation.AttrRes
        public static final int closeIconTint = 321;

        @androidx.annotation.AttrRes
        public static final int closeIconVisible = 322;

        @androidx.annotation.AttrRes
        public static final int closeItemLayout = 323;

        @androidx.annotation.AttrRes
        public static final int collapseContentDescription = 324;

        @androidx.annotation.AttrRes
        public static final int collapseIcon = 325;

        @androidx.annotation.AttrRes
        public static final int collapsedSize = 326;

        @androidx.annotation.AttrRes
        public static final int collapsedTitleGravity = 327;

        @androidx.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 328;

        @androidx.annotation.AttrRes
        public static final int collapsedTitleTextColor = 329;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutLargeSize = 330;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutLargeStyle = 331;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutMediumSize = 332;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutMediumStyle = 333;

        @androidx.annotation.AttrRes
        public static final int collapsingToolbarLayoutStyle = 334;

        @androidx.annotation.AttrRes
        public static final int color = 335;

        @androidx.annotation.AttrRes
        public static final int colorAccent = 336;

        @androidx.annotation.AttrRes
        public static final int colorBackgroundFloating = 337;

        @androidx.annotation.AttrRes
        public static final int colorButtonNormal = 338;

        @androidx.annotation.AttrRes
        public static final int colorContainer = 339;

        @androidx.annotation.AttrRes
        public static final int colorControlActivated = 340;

        @androidx.annotation.AttrRes
        public static final int colorControlHighlight = 341;

        @androidx.annotation.AttrRes
        public static final int colorControlNormal = 342;

        @androidx.annotation.AttrRes
        public static final int colorError = 343;

        @androidx.annotation.AttrRes
        public static final int colorErrorContainer = 344;

        @androidx.annotation.AttrRes
        public static final int colorOnBackground = 345;

        @androidx.annotation.AttrRes
        public static final int colorOnContainer = 346;

        @androidx.annotation.AttrRes
        public static final int colorOnContainerUnchecked = 347;

        @androidx.annotation.AttrRes
        public static final int colorOnError = 348;

        @androidx.annotation.AttrRes
        public static final int colorOnErrorContainer = 349;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimary = 350;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimaryContainer = 351;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimaryFixed = 352;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimaryFixedVariant = 353;

        @androidx.annotation.AttrRes
        public static final int colorOnPrimarySurface = 354;

        @androidx.annotation.AttrRes
        public static final int colorOnSecondary = 355;

        @androidx.annotation.AttrRes
        public static final int colorOnSecondaryContainer = 356;

        @androidx.annotation.AttrRes
        public static final int colorOnSecondaryFixed = 357;

        @androidx.annotation.AttrRes
        public static final int colorOnSecondaryFixedVariant = 358;

        @androidx.annotation.AttrRes
        public static final int colorOnSurface = 359;

        @androidx.annotation.AttrRes
        public static final int colorOnSurfaceInverse = 360;

        @androidx.annotation.AttrRes
        public static final int colorOnSurfaceVariant = 361;

        @androidx.annotation.AttrRes
        public static final int colorOnTertiary = 362;

        @androidx.annotation.AttrRes
        public static final int colorOnTertiaryContainer = 363;

        @androidx.annotation.AttrRes
        public static final int colorOnTertiaryFixed = 364;

        @androidx.annotation.AttrRes
        public static final int colorOnTertiaryFixedVariant = 365;

        @androidx.annotation.AttrRes
        public static final int colorOutline = 366;

        @androidx.annotation.AttrRes
        public static final int colorOutlineVariant = 367;

        @androidx.annotation.AttrRes
        public static final int colorPrimary = 368;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryContainer = 369;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryDark = 370;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryFixed = 371;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryFixedDim = 372;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryInverse = 373;

        @androidx.annotation.AttrRes
        public static final int colorPrimarySurface = 374;

        @androidx.annotation.AttrRes
        public static final int colorPrimaryVariant = 375;

        @androidx.annotation.AttrRes
        public static final int colorScheme = 376;

        @androidx.annotation.AttrRes
        public static final int colorSecondary = 377;

        @androidx.annotation.AttrRes
        public static final int colorSecondaryContainer = 378;

        @androidx.annotation.AttrRes
        public static final int colorSecondaryFixed = 379;

        @androidx.annotation.AttrRes
        public static final int colorSecondaryFixedDim = 380;

        @androidx.annotation.AttrRes
        public static final int colorSecondaryVariant = 381;

        @androidx.annotation.AttrRes
        public static final int colorSurface = 382;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceBright = 383;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceContainer = 384;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceContainerHigh = 385;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceContainerHighest = 386;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceContainerLow = 387;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceContainerLowest = 388;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceDim = 389;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceInverse = 390;

        @androidx.annotation.AttrRes
        public static final int colorSurfaceVariant = 391;

        @androidx.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 392;

        @androidx.annotation.AttrRes
        public static final int colorTertiary = 393;

        @androidx.annotation.AttrRes
        public static final int colorTertiaryContainer = 394;

        @androidx.annotation.AttrRes
        public static final int colorTertiaryFixed = 395;

        @androidx.annotation.AttrRes
        public static final int colorTertiaryFixedDim = 396;

        /**
         * The com_facebook entries follow colorTertiaryFixedDim (396) because "col" sorts before
         * "com". They precede commitIcon (409) because the underscore sorts before lower-case m.
         * They occupy 397 to 408, twelve consecutive values.
         */
        @androidx.annotation.AttrRes
        public static final int com_facebook_auxiliary_view_position = 397;

        @androidx.annotation.AttrRes
        public static final int com_facebook_confirm_logout = 398;

        @androidx.annotation.AttrRes
        public static final int com_facebook_foreground_color = 399;

        @androidx.annotation.AttrRes
        public static final int com_facebook_horizontal_alignment = 400;

        @androidx.annotation.AttrRes
        public static final int com_facebook_is_cropped = 401;

        @androidx.annotation.AttrRes
        public static final int com_facebook_login_text = 402;

        @androidx.annotation.AttrRes
        public static final int com_facebook_logout_text = 403;

        @androidx.annotation.AttrRes
        public static final int com_facebook_object_id = 404;

        @androidx.annotation.AttrRes
        public static final int com_facebook_object_type = 405;

        @androidx.annotation.AttrRes
        public static final int com_facebook_preset_size = 406;

        @androidx.annotation.AttrRes
        public static final int com_facebook_style = 407;

        @androidx.annotation.AttrRes
        public static final int com_facebook_tooltip_mode = 408;

        @androidx.annotation.AttrRes
        public static final int commitIcon = 409;

        /**
         * The common_vciv_et entries span 410 to 425, sixteen consecutive values. Their names keep
         * the spellings shown, including "foucs" at 414. Any code naming these fields must use the
         * same spelling to compile.
         */
        @androidx.annotation.AttrRes
        public static final int common_vciv_et_background = 410;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_cursor_color = 411;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_cursor_height = 412;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_cursor_width = 413;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_foucs_background = 414;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_height = 415;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_inputType = 416;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_number = 417;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_spacing = 418;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_text_color = 419;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_text_size = 420;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_underline_default_color = 421;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_underline_focus_color = 422;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_underline_height = 423;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_underline_show = 424;

        @androidx.annotation.AttrRes
        public static final int common_vciv_et_width = 425;

        @androidx.annotation.AttrRes
        public static final int compatShadowEnabled = 426;

        /**
         * Both constraint_referenced_ids (431) and constraint_referenced_tags (432) sort after
         * constraintSetStart (430) because the underscore follows capital letters. The plain name
         * constraints (433) still sorts after both, because lower-case s follows the underscore.
         */
        @androidx.annotation.AttrRes
        public static final int constraintRotate = 427;

        @androidx.annotation.AttrRes
        public static final int constraintSet = 428;

        @androidx.annotation.AttrRes
        public static final int constraintSetEnd = 429;

        @androidx.annotation.AttrRes
        public static final int constraintSetStart = 430;

        @androidx.annotation.AttrRes
        public static final int constraint_referenced_ids = 431;

        @androidx.annotation.AttrRes
        public static final int constraint_referenced_tags = 432;

        @androidx.annotation.AttrRes
        public static final int constraints = 433;

        /**
         * The names content (434) and contentDescription (435) are adjacent because a name that is
         * a prefix of another sorts first. The same holds for color (335) before colorAccent (336)
         * and for alpha (114) before alphabeticModifiers (115).
         */
        @androidx.annotation.AttrRes
        public static final int content = 434;

        @androidx.annotation.AttrRes
        public static final int contentDescription = 435;

        @androidx.annotation.AttrRes
        public static final int contentInsetEnd = 436;

        @androidx.annotation.AttrRes
        public static final int contentInsetEndWithActions = 437;

        @androidx.annotation.AttrRes
        public static final int contentInsetLeft = 438;

        @androidx.annotation.AttrRes
        public static final int contentInsetRight = 439;

        @androidx.annotation.AttrRes
        public static final int contentInsetStart = 440;

        @androidx.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 441;

        @androidx.annotation.AttrRes
        public static final int contentPadding = 442;

        @androidx.annotation.AttrRes
        public static final int contentPaddingBottom = 443;

        @androidx.annotation.AttrRes
        public static final int contentPaddingEnd = 444;

        @androidx.annotation.AttrRes
        public static final int contentPaddingLeft = 445;

        @androidx.annotation.AttrRes
        public static final int contentPaddingRight = 446;

        @androidx.annotation.AttrRes
        public static final int contentPaddingStart = 447;

        @androidx.annotation.AttrRes
        public static final int contentPaddingTop = 448;

        @androidx.annotation.AttrRes
        public static final int contentScrim = 449;

        @androidx.annotation.AttrRes
        public static final int contrast = 450;

        @androidx.annotation.AttrRes
        public static final int controlBackground = 451;

        @androidx.annotation.AttrRes
        public static final int controller_layout_id = 452;

        @androidx.annotation.AttrRes
        public static final int coordinatorLayoutStyle = 453;

        @androidx.annotation.AttrRes
        public static final int coplanarSiblingViewId = 454;

        @androidx.annotation.AttrRes
        public static final int cornerFamily = 455;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyBottomLeft = 456;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyBottomRight = 457;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyTopLeft = 458;

        @androidx.annotation.AttrRes
        public static final int cornerFamilyTopRight = 459;

        @androidx.annotation.AttrRes
        public static final int cornerHeight = 460;

        @androidx.annotation.AttrRes
        public static final int cornerRadius = 461;

        @androidx.annotation.AttrRes
        public static final int cornerSize = 462;

        @androidx.annotation.AttrRes
        public static final int cornerSizeBottomLeft = 463;

        @androidx.annotation.AttrRes
        public static final int cornerSizeBottomRight = 464;

        @androidx.annotation.AttrRes
        public static final int cornerSizeTopLeft = 465;

        @androidx.annotation.AttrRes
        public static final int cornerSizeTopRight = 466;

        @androidx.annotation.AttrRes
        public static final int cornerWidth = 467;

        @androidx.annotation.AttrRes
        public static final int counterEnabled = 468;

        @androidx.annotation.AttrRes
        public static final int counterMaxLength = 469;

        @androidx.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 470;

        @androidx.annotation.AttrRes
        public static final int counterOverflowTextColor = 471;

        /**
         * This is the highest value in the class, at 472. A new attribute added after it would
         * take 473 without shifting earlier entries, but only if its name also sorts last.
         * Otherwise the ordering rule above moves it inward and renumbers everything past it.
         */
        @androidx.annotation.AttrRes
        public static final int counterTextAppearance = 472;
    }
}
