package com.gardenor.cocosclass;

import androidx.annotation.AttrRes;

/**
 * Holds only int constants grouped by resource kind, with no methods or instance state. Every
 * field is static final with a literal initializer, so each is a compile-time constant. That lets
 * it appear in annotation arguments and switch case labels, where a non-final field could not.
 */
public final class R2 {
  /**
   * Values are consecutive integers in name order. Each is exactly one more than the previous,
   * starting at 320 with closeIconEnabled. Adding a name in the middle renumbers every constant
   * after it, so any copy already inlined elsewhere would then point at a different attribute.
   */
  public static final class attr {
    /**
     * AttrRes is a static-analysis marker: lint can flag these values when they are passed where a
     * different resource type is expected. It does not change the value or add any runtime check.
     */
    @AttrRes
    public static final int closeIconEnabled = 320;
    @AttrRes
    public static final int closeIconEndPadding = 321;
    @AttrRes
    public static final int closeIconSize = 322;
    @AttrRes
    public static final int closeIconStartPadding = 323;
    @AttrRes
    public static final int closeIconTint = 324;
    @AttrRes
    public static final int closeIconVisible = 325;
    @AttrRes
    public static final int closeItemLayout = 326;
    @AttrRes
    public static final int collapseContentDescription = 327;
    @AttrRes
    public static final int collapseIcon = 328;
    @AttrRes
    public static final int collapsedSize = 329;
    @AttrRes
    public static final int collapsedTitleGravity = 330;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 331;
    @AttrRes
    public static final int collapsedTitleTextColor = 332;
    @AttrRes
    public static final int collapsingToolbarLayoutLargeSize = 333;
    @AttrRes
    public static final int collapsingToolbarLayoutLargeStyle = 334;
    @AttrRes
    public static final int collapsingToolbarLayoutMediumSize = 335;
    @AttrRes
    public static final int collapsingToolbarLayoutMediumStyle = 336;
    @AttrRes
    public static final int collapsingToolbarLayoutStyle = 337;
    /**
     * A name that is a prefix of longer names sorts before all of them. So color takes 338, just
     * ahead of colorAccent at 339 and the rest of the color* run.
     */
    @AttrRes
    public static final int color = 338;
    @AttrRes
    public static final int colorAccent = 339;
    @AttrRes
    public static final int colorBackgroundFloating = 340;
    @AttrRes
    public static final int colorButtonNormal = 341;
    @AttrRes
    public static final int colorContainer = 342;
    @AttrRes
    public static final int colorControlActivated = 343;
    @AttrRes
    public static final int colorControlHighlight = 344;
    @AttrRes
    public static final int colorControlNormal = 345;
    @AttrRes
    public static final int colorError = 346;
    @AttrRes
    public static final int colorErrorContainer = 347;
    @AttrRes
    public static final int colorOnBackground = 348;
    @AttrRes
    public static final int colorOnContainer = 349;
    @AttrRes
    public static final int colorOnContainerUnchecked = 350;
    @AttrRes
    public static final int colorOnError = 351;
    @AttrRes
    public static final int colorOnErrorContainer = 352;
    @AttrRes
    public static final int colorOnPrimary = 353;
    @AttrRes
    public static final int colorOnPrimaryContainer = 354;
    @AttrRes
    public static final int colorOnPrimaryFixed = 355;
    @AttrRes
    public static final int colorOnPrimaryFixedVariant = 356;
    @AttrRes
    public static final int colorOnPrimarySurface = 357;
    @AttrRes
    public static final int colorOnSecondary = 358;
    @AttrRes
    public static final int colorOnSecondaryContainer = 359;
    @AttrRes
    public static final int colorOnSecondaryFixed = 360;
    @AttrRes
    public static final int colorOnSecondaryFixedVariant = 361;
    @AttrRes
    public static final int colorOnSurface = 362;
    @AttrRes
    public static final int colorOnSurfaceInverse = 363;
    @AttrRes
    public static final int colorOnSurfaceVariant = 364;
    @AttrRes
    public static final int colorOnTertiary = 365;
    @AttrRes
    public static final int colorOnTertiaryContainer = 366;
    @AttrRes
    public static final int colorOnTertiaryFixed = 367;
    @AttrRes
    public static final int colorOnTertiaryFixedVariant = 368;
    @AttrRes
    public static final int colorOutline = 369;
    @AttrRes
    public static final int colorOutlineVariant = 370;
    @AttrRes
    public static final int colorPrimary = 371;
    @AttrRes
    public static final int colorPrimaryContainer = 372;
    @AttrRes
    public static final int colorPrimaryDark = 373;
    @AttrRes
    public static final int colorPrimaryFixed = 374;
    @AttrRes
    public static final int colorPrimaryFixedDim = 375;
    @AttrRes
    public static final int colorPrimaryInverse = 376;
    @AttrRes
    public static final int colorPrimarySurface = 377;
    @AttrRes
    public static final int colorPrimaryVariant = 378;
    @AttrRes
    public static final int colorScheme = 379;
    @AttrRes
    public static final int colorSecondary = 380;
    @AttrRes
    public static final int colorSecondaryContainer = 381;
    @AttrRes
    public static final int colorSecondaryFixed = 382;
    @AttrRes
    public static final int colorSecondaryFixedDim = 383;
    @AttrRes
    public static final int colorSecondaryVariant = 384;
    @AttrRes
    public static final int colorSurface = 385;
    @AttrRes
    public static final int colorSurfaceBright = 386;
    @AttrRes
    public static final int colorSurfaceContainer = 387;
    @AttrRes
    public static final int colorSurfaceContainerHigh = 388;
    @AttrRes
    public static final int colorSurfaceContainerHighest = 389;
    @AttrRes
    public static final int colorSurfaceContainerLow = 390;
    @AttrRes
    public static final int colorSurfaceContainerLowest = 391;
    @AttrRes
    public static final int colorSurfaceDim = 392;
    @AttrRes
    public static final int colorSurfaceInverse = 393;
    @AttrRes
    public static final int colorSurfaceVariant = 394;
    @AttrRes
    public static final int colorSwitchThumbNormal = 395;
    @AttrRes
    public static final int colorTertiary = 396;
    @AttrRes
    public static final int colorTertiaryContainer = 397;
    @AttrRes
    public static final int colorTertiaryFixed = 398;
    @AttrRes
    public static final int colorTertiaryFixedDim = 399;
    /**
     * Order follows character codes, not dictionary order. Uppercase letters (65 to 90) come
     * before the underscore (95), which comes before lowercase letters (97 to 122).
     */
    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 400;
    @AttrRes
    public static final int com_facebook_confirm_logout = 401;
    @AttrRes
    public static final int com_facebook_foreground_color = 402;
    @AttrRes
    public static final int com_facebook_horizontal_alignment = 403;
    @AttrRes
    public static final int com_facebook_is_cropped = 404;
    @AttrRes
    public static final int com_facebook_login_text = 405;
    @AttrRes
    public static final int com_facebook_logout_text = 406;
    @AttrRes
    public static final int com_facebook_object_id = 407;
    @AttrRes
    public static final int com_facebook_object_type = 408;
    @AttrRes
    public static final int com_facebook_preset_size = 409;
    @AttrRes
    public static final int com_facebook_style = 410;
    @AttrRes
    public static final int com_facebook_tooltip_mode = 411;
    @AttrRes
    public static final int commitIcon = 412;
    /**
     * The common_vciv_et_ names form an unbroken run from 413 to 428, 16 entries. They keep the
     * same character-code order within the run: "height" comes before "inputType", and
     * "underline_default_color" before "underline_focus_color".
     */
    @AttrRes
    public static final int common_vciv_et_background = 413;
    @AttrRes
    public static final int common_vciv_et_cursor_color = 414;
    @AttrRes
    public static final int common_vciv_et_cursor_height = 415;
    @AttrRes
    public static final int common_vciv_et_cursor_width = 416;
    @AttrRes
    public static final int common_vciv_et_foucs_background = 417;
    @AttrRes
    public static final int common_vciv_et_height = 418;
    @AttrRes
    public static final int common_vciv_et_inputType = 419;
    @AttrRes
    public static final int common_vciv_et_number = 420;
    @AttrRes
    public static final int common_vciv_et_spacing = 421;
    @AttrRes
    public static final int common_vciv_et_text_color = 422;
    @AttrRes
    public static final int common_vciv_et_text_size = 423;
    @AttrRes
    public static final int common_vciv_et_underline_default_color = 424;
    @AttrRes
    public static final int common_vciv_et_underline_focus_color = 425;
    @AttrRes
    public static final int common_vciv_et_underline_height = 426;
    @AttrRes
    public static final int common_vciv_et_underline_show = 427;
    @AttrRes
    public static final int common_vciv_et_width = 428;
    @AttrRes
    public static final int compatShadowEnabled = 429;
    @AttrRes
    public static final int constraintRotate = 430;
    @AttrRes
    public static final int constraintSet = 431;
    @AttrRes
    public static final int constraintSetEnd = 432;
    @AttrRes
    public static final int constraintSetStart = 433;
    /**
     * constraintSetStart (433) comes before constraint_referenced_ids (434) because uppercase 'S'
     * (83) is below '_' (95). constraint_referenced_tags (435) then comes before constraints (436)
     * because '_' is below lowercase 's' (115). A case-insensitive sort would put these four in a
     * different order and shift their numbers.
     */
    @AttrRes
    public static final int constraint_referenced_ids = 434;
    @AttrRes
    public static final int constraint_referenced_tags = 435;
    @AttrRes
    public static final int constraints = 436;
    @AttrRes
    public static final int content = 437;
    @AttrRes
    public static final int contentDescription = 438;
    @AttrRes
    public static final int contentInsetEnd = 439;
    @AttrRes
    public static final int contentInsetEndWithActions = 440;
    @AttrRes
    public static final int contentInsetLeft = 441;
    @AttrRes
    public static final int contentInsetRight = 442;
    @AttrRes
    public static final int contentInsetStart = 443;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 444;
    @AttrRes
    public static final int contentPadding = 445;
    @AttrRes
    public static final int contentPaddingBottom = 446;
    @AttrRes
    public static final int contentPaddingEnd = 447;
    @AttrRes
    public static final int contentPaddingLeft = 448;
    @AttrRes
    public static final int contentPaddingRight = 449;
    @AttrRes
    public static final int contentPaddingStart = 450;
    @AttrRes
    public static final int contentPaddingTop = 451;
    @AttrRes
    public static final int contentScrim = 452;
    @AttrRes
    public static final int contrast = 453;
    @AttrRes
    public static final int controlBackground = 454;
    @AttrRes
    public static final int controller_layout_id = 455;
    @AttrRes
    public static final int coordinatorLayoutStyle = 456;
    @AttrRes
    public static final int coplanarSiblingViewId = 457;
    @AttrRes
    public static final int cornerFamily = 458;
    @AttrRes
    public static final int cornerFamilyBottomLeft = 459;
    @AttrRes
    public static final int cornerFamilyBottomRight = 460;
    @AttrRes
    public static final int cornerFamilyTopLeft = 461;
    @AttrRes
    public static final int cornerFamilyTopRight = 462;
    @AttrRes
    public static final int cornerHeight = 463;
    @AttrRes
    public static final int cornerRadius = 464;
    @AttrRes
    public static final int cornerSize = 465;
    @AttrRes
    public static final int cornerSizeBottomLeft = 466;
    @AttrRes
    public static final int cornerSizeBottomRight = 467;
    @AttrRes
    public static final int cornerSizeTopLeft = 468;
    @AttrRes
    public static final int cornerSizeTopRight = 469;
    @AttrRes
    public static final int cornerWidth = 470;
    @AttrRes
    public static final int counterEnabled = 471;
    @AttrRes
    public static final int counterMaxLength = 472;
    @AttrRes
    public static final int counterOverflowTextAppearance = 473;
    @AttrRes
    public static final int counterOverflowTextColor = 474;
    @AttrRes
    public static final int counterTextAppearance = 475;
    @AttrRes
    public static final int counterTextColor = 476;
    @AttrRes
    public static final int crossfade = 477;
    @AttrRes
    public static final int currentState = 478;
    @AttrRes
    public static final int cursorColor = 479;
    @AttrRes
    public static final int cursorErrorColor = 480;
    @AttrRes
    public static final int curveFit = 481;
    @AttrRes
    public static final int customBoolean = 482;
    @AttrRes
    public static final int customColorDrawableValue = 483;
    @AttrRes
    public static final int customColorValue = 484;
    @AttrRes
    public static final int customDimension = 485;
    @AttrRes
    public static final int customFloatValue = 486;
    @AttrRes
    public static final int customIntegerValue = 487;
    @AttrRes
    public static final int customNavigationLayout = 488;
    @AttrRes
    public static final int customPixelDimension = 489;
    @AttrRes
    public static final int customReference = 490;
    @AttrRes
    public static final int customStringValue = 491;
    @AttrRes
    public static final int dayInvalidStyle = 492;
    @AttrRes
    public static final int daySelectedStyle = 493;
    @AttrRes
    public static final int dayStyle = 494;
    @AttrRes
    public static final int dayTodayStyle = 495;
    @AttrRes
    public static final int defaultDuration = 496;
    @AttrRes
    public static final int defaultMarginsEnabled = 497;
    @AttrRes
    public static final int defaultQueryHint = 498;
    @AttrRes
    public static final int defaultScrollFlagsEnabled = 499;
    @AttrRes
    public static final int defaultState = 500;
    /**
     * default_artwork (501) follows defaultState (500) for the same reason: at the eighth
     * character, 'S' (83) is below '_' (95).
     */
    @AttrRes
    public static final int default_artwork = 501;
    @AttrRes
    public static final int deltaPolarAngle = 502;
    @AttrRes
    public static final int deltaPolarRadius = 503;
    @AttrRes
    public static final int deriveConstraintsFrom = 504;
    @AttrRes
    public static final int dialogCornerRadius = 505;
    @AttrRes
    public static final int dialogPreferredPadding = 506;
    @AttrRes
    public static final int dialogTheme = 507;
    @AttrRes
    public static final int direction = 508;
    @AttrRes
    public static final int disableChildrenWhenDisabled = 509;
    @AttrRes
    public static final int displayOptions = 510;
    @AttrRes
    public static final int divider = 511;
    @AttrRes
    public static final int dividerColor = 512;
    @AttrRes
    public static final int dividerHorizontal = 513;
    @AttrRes
    public static final int dividerInsetEnd = 514;
    @AttrRes
    public static final int dividerInsetStart = 515;
    @AttrRes
    public static final int dividerPadding = 516;
    @AttrRes
    public static final int dividerThickness = 517;
    @AttrRes
    public static final int dividerVertical = 518;
    @AttrRes
    public static final int dragDirection = 519;
    @AttrRes
    public static final int dragScale = 520;
    @AttrRes
    public static final int dragThreshold = 521;
    @AttrRes
    public static final int drawPath = 522;
    @AttrRes
    public static final int drawableBottomCompat = 523;
    @AttrRes
    public static final int drawableEndCompat = 524;
    @AttrRes
    public static final int drawableLeftCompat = 525;
    @AttrRes
    public static final int drawableRightCompat = 526;
    @AttrRes
    public static final int drawableSize = 527;
    @AttrRes
    public static final int drawableSpace = 528;
    @AttrRes
    public static final int drawableStartCompat = 529;
    @AttrRes
    public static final int drawableTint = 530;
    @AttrRes
    public static final int drawableTintMode = 531;
    @AttrRes
    public static final int drawableTopCompat = 532;
    /**
     * drawableTopCompat (532) comes before drawable_start (533) because 'T' (84) is below '_'
     * (95). Within the drawable_start run, the bare name sorts first and the _anim, _height and
     * _width variants follow alphabetically.
     */
    @AttrRes
    public static final int drawable_start = 533;
    @AttrRes
    public static final int drawable_start_anim = 534;
    @AttrRes
    public static final int drawable_start_height = 535;
    @AttrRes
    public static final int drawable_start_width = 536;
    @AttrRes
    public static final int drawerArrowStyle = 537;
    @AttrRes
    public static final int drawerLayoutCornerSize = 538;
    @AttrRes
    public static final int drawerLayoutStyle = 539;
    @AttrRes
    public static final int dropDownBackgroundTint = 540;
    @AttrRes
    public static final int dropDownListViewStyle = 541;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 542;
    @AttrRes
    public static final int duration = 543;
    @AttrRes
    public static final int dynamicColorThemeOverlay = 544;
    @AttrRes
    public static final int editTextBackground = 545;
    @AttrRes
    public static final int editTextColor = 546;
    @AttrRes
    public static final int editTextStyle = 547;
    /**
     * The el_ names (548 to 550) sort after editTextStyle (547) because 'l' is above 'd'. They
     * sort before elevation (551) because '_' is below 'e'.
     */
    @AttrRes
    public static final int el_contentLayout = 548;
    @AttrRes
    public static final int el_duration = 549;
    @AttrRes
    public static final int el_headerLayout = 550;
    @AttrRes
    public static final int elevation = 551;
    @AttrRes
    public static final int elevationOverlayAccentColor = 552;
    @AttrRes
    public static final int elevationOverlayColor = 553;
    @AttrRes
    public static final int elevationOverlayEnabled = 554;
    @AttrRes
    public static final int emojiCompatEnabled = 555;
    @AttrRes
    public static final int enableEdgeToEdge = 556;
    @AttrRes
    public static final int endIconCheckable = 557;
    @AttrRes
    public static final int endIconContentDescription = 558;
    @AttrRes
    public static final int endIconDrawable = 559;
    @AttrRes
    public static final int endIconMinSize = 560;
    @AttrRes
    public static final int endIconMode = 561;
    @AttrRes
    public static final int endIconScaleType = 562;
    @AttrRes
    public static final int endIconTint = 563;
    @AttrRes
    public static final int endIconTintMode = 564;
    @AttrRes
    public static final int enforceMaterialTheme = 565;
    @AttrRes
    public static final int enforceTextAppearance = 566;
    @AttrRes
    public static final int ensureMinTouchTargetSize = 567;
    @AttrRes
    public static final int errorAccessibilityLabel = 568;
    @AttrRes
    public static final int errorAccessibilityLiveRegion = 569;
    @AttrRes
    public static final int errorContentDescription = 570;
    @AttrRes
    public static final int errorEnabled = 571;
    @AttrRes
    public static final int errorIconDrawable = 572;
    @AttrRes
    public static final int errorIconTint = 573;
    @AttrRes
    public static final int errorIconTintMode = 574;
    @AttrRes
    public static final int errorShown = 575;
    @AttrRes
    public static final int errorTextAppearance = 576;
    @AttrRes
    public static final int errorTextColor = 577;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 578;
    @AttrRes
    public static final int expanded = 579;
    @AttrRes
    public static final int expandedHintEnabled = 580;
    @AttrRes
    public static final int expandedTitleGravity = 581;
    @AttrRes
    public static final int expandedTitleMargin = 582;
    @AttrRes
    public static final int expandedTitleMarginBottom = 583;
    @AttrRes
    public static final int expandedTitleMarginEnd = 584;
    @AttrRes
    public static final int expandedTitleMarginStart = 585;
    @AttrRes
    public static final int expandedTitleMarginTop = 586;
    @AttrRes
    public static final int expandedTitleTextAppearance = 587;
    @AttrRes
    public static final int expandedTitleTextColor = 588;
    @AttrRes
    public static final int extendMotionSpec = 589;
    @AttrRes
    public static final int extendStrategy = 590;
    @AttrRes
    public static final int extendedFloatingActionButtonPrimaryStyle = 591;
    @AttrRes
    public static final int extendedFloatingActionButtonSecondaryStyle = 592;
    @AttrRes
    public static final int extendedFloatingActionButtonStyle = 593;
    @AttrRes
    public static final int extendedFloatingActionButtonSurfaceStyle = 594;
    @AttrRes
    public static final int extendedFloatingActionButtonTertiaryStyle = 595;
    @AttrRes
    public static final int extraMultilineHeightEnabled = 596;
    @AttrRes
    public static final int fabAlignmentMode = 597;
    @AttrRes
    public static final int fabAlignmentModeEndMargin = 598;
    @AttrRes
    public static final int fabAnchorMode = 599;
    @AttrRes
    public static final int fabAnimationMode = 600;
    @AttrRes
    public static final int fabCradleMargin = 601;
    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 602;
    @AttrRes
    public static final int fabCradleVerticalOffset = 603;
    @AttrRes
    public static final int fabCustomSize = 604;
    @AttrRes
    public static final int fabSize = 605;
    @AttrRes
    public static final int fastScrollEnabled = 606;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 607;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 608;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 609;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 610;
    @AttrRes
    public static final int firstBaselineToTopHeight = 611;
    @AttrRes
    public static final int floatingActionButtonLargePrimaryStyle = 612;
    @AttrRes
    public static final int floatingActionButtonLargeSecondaryStyle = 613;
    @AttrRes
    public static final int floatingActionButtonLargeStyle = 614;
    @AttrRes
    public static final int floatingActionButtonLargeSurfaceStyle = 615;
    @AttrRes
    public static final int floatingActionButtonLargeTertiaryStyle = 616;
    @AttrRes
    public static final int floatingActionButtonPrimaryStyle = 617;
    @AttrRes
    public static final int floatingActionButtonSecondaryStyle = 618;
    @AttrRes
    public static final int floatingActionButtonSmallPrimaryStyle = 619;
    @AttrRes
    public static final int floatingActionButtonSmallSecondaryStyle = 620;
    @AttrRes
    public static final int floatingActionButtonSmallStyle = 621;
    @AttrRes
    public static final int floatingActionButtonSmallSurfaceStyle = 622;
    @AttrRes
    public static final int floatingActionButtonSmallTertiaryStyle = 623;
    @AttrRes
    public static final int floatingActionButtonStyle = 624;
    @AttrRes
    public static final int floatingActionButtonSurfaceStyle = 625;
    @AttrRes
    public static final int floatingActionButtonTertiaryStyle = 626;
    /**
     * The flow_ run (627 to 645) comes after floatingActionButtonTertiaryStyle (626) because 'w'
     * is above 'a' at the fourth character. Inside the run, the bias and style pairs alternate
     * because "Bias" sorts before "Style".
     */
    @AttrRes
    public static final int flow_firstHorizontalBias = 627;
    @AttrRes
    public static final int flow_firstHorizontalStyle = 628;
    @AttrRes
    public static final int flow_firstVerticalBias = 629;
    @AttrRes
    public static final int flow_firstVerticalStyle = 630;
    @AttrRes
    public static final int flow_horizontalAlign = 631;
    @AttrRes
    public static final int flow_horizontalBias = 632;
    @AttrRes
    public static final int flow_horizontalGap = 633;
    @AttrRes
    public static final int flow_horizontalStyle = 634;
    @AttrRes
    public static final int flow_lastHorizontalBias = 635;
    @AttrRes
    public static final int flow_lastHorizontalStyle = 636;
    @AttrRes
    public static final int flow_lastVerticalBias = 637;
    @AttrRes
    public static final int flow_lastVerticalStyle = 638;
    @AttrRes
    public static final int flow_maxElementsWrap = 639;
    @AttrRes
    public static final int flow_padding = 640;
    @AttrRes
    public static final int flow_verticalAlign = 641;
    @AttrRes
    public static final int flow_verticalBias = 642;
    @AttrRes
    public static final int flow_verticalGap = 643;
    @AttrRes
    public static final int flow_verticalStyle = 644;
    @AttrRes
    public static final int flow_wrapMode = 645;
    @AttrRes
    public static final int font = 646;
    @AttrRes
    public static final int fontFamily = 647;
    @AttrRes
    public static final int fontProviderAuthority = 648;
    @AttrRes
    public static final int fontProviderCerts = 649;
    @AttrRes
    public static final int fontProviderFallbackQuery = 650;
    @AttrRes
    public static final int fontProviderFetchStrategy = 651;
    @AttrRes
    public static final int fontProviderFetchTimeout = 652;
    @AttrRes
    public static final int fontProviderPackage = 653;
    @AttrRes
    public static final int fontProviderQuery = 654;
    @AttrRes
    public static final int fontProviderSystemFontFamily = 655;
    @AttrRes
    public static final int fontStyle = 656;
    @AttrRes
    public static final int fontVariationSettings = 657;
    @AttrRes
    public static final int fontWeight = 658;
    @AttrRes
    public static final int forceApplySystemWindowInsetTop = 659;
    @AttrRes
    public static final int forceDefaultNavigationOnClickListener = 660;
    @AttrRes
    public static final int foregroundInsidePadding = 661;
    @AttrRes
    public static final int framePosition = 662;
    @AttrRes
    public static final int gapBetweenBars = 663;
    @AttrRes
    public static final int gestureInsetBottomIgnored = 664;
    @AttrRes
    public static final int goIcon = 665;
    @AttrRes
    public static final int gravity = 666;
    /**
     * The grid_ names (667 to 677) come after gravity (666) because 'i' is above 'a' at the third
     * character. They come before guidelineUseRtl (678) because 'r' is below 'u' at the second.
     */
    @AttrRes
    public static final int grid_columnWeights = 667;
    @AttrRes
    public static final int grid_columns = 668;
    @AttrRes
    public static final int grid_horizontalGaps = 669;
    @AttrRes
    public static final int grid_orientation = 670;
    @AttrRes
    public static final int grid_rowWeights = 671;
    @AttrRes
    public static final int grid_rows = 672;
    @AttrRes
    public static final int grid_skips = 673;
    @AttrRes
    public static final int grid_spans = 674;
    @AttrRes
    public static final int grid_useRtl = 675;
    @AttrRes
    public static final int grid_validateInputs = 676;
    @AttrRes
    public static final int grid_verticalGaps = 677;
    @AttrRes
    public static final int guidelineUseRtl = 678;
    @AttrRes
    public static final int haloColor = 679;
    @AttrRes
    public static final int haloRadius = 680;
    @AttrRes
    public static final int hasBottomLine = 681;
    @AttrRes
    public static final int hasShadow = 682;
    @AttrRes
    public static final int headerLayout = 683;
    @AttrRes
    public static final int height = 684;
    @AttrRes
    public static final int helperText = 685;
    @AttrRes
    public static final int helperTextEnabled = 686;
    @AttrRes
    public static final int helperTextTextAppearance = 687;
    @AttrRes
    public static final int helperTextTextColor = 688;
    /**
     * This is the highest value in the class. There are 689 − 320 + 1 = 370 constants in all, one
     * per annotated field, and the next name in order would take 690.
     */
    @AttrRes
    public static final int hideAnimationBehavior = 689;
  }
}
