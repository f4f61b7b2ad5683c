package com.gardenor.cocosclass;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a constant initializer, so each is a compile-time
 * constant. The compiler copies its value into every class that reads it. After changing a value,
 * recompile every user of it, or those users keep the old number.
 */
public final class R2 {
    /**
     * Fields are read as R2.styleable.Name. Because they are constants, they can serve as switch
     * case labels and annotation arguments. No two fields may share a value: a switch that used
     * both as case labels would fail to compile with a duplicate label.
     */
    public static final class styleable {
        /**
         * The annotation lets lint flag a field passed where a styleable reference is not
         * expected, or a plain int passed where one is. It does not change the value.
         */
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 12000;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 12001;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 12002;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 12003;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearance = 12004;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearanceOverlay = 12005;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 12006;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 12007;
        /**
         * Values are not one continuous run. FloatingActionButton_useCompatPadding is 12007, but
         * this field is 12009. Never compute a constant by adding an offset to a neighbouring
         * field; name the field directly.
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 12009;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 12010;
        /**
         * Both an android_ and an unprefixed form exist for the same attribute, with different
         * values. For example, android_fontStyle is 12020 and fontStyle is 12025. They are not
         * interchangeable.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 12019;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 12020;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 12021;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 12022;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 12023;
        @StyleableRes
        public static final int FontFamilyFont_font = 12024;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 12025;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 12026;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 12027;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 12028;
        /**
         * Field order is a plain character sort of the names, not value order. "FontFamilyFont_"
         * sorts before "FontFamily_" because 'F' comes before '_'. Yet this group holds 12011 to
         * 12018, below FontFamilyFont's 12019 to 12028. Don't assume a field declared lower has a
         * larger value.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 12011;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 12012;
        @StyleableRes
        public static final int FontFamily_fontProviderFallbackQuery = 12013;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 12014;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 12015;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 12016;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 12017;
        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 12018;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 12029;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 12030;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 12031;
        /**
         * Same sort effect as FontFamily. FragmentContainerView sits above Fragment_ in the
         * source, but its values (12035, 12036) come after Fragment's 12032 to 12034.
         */
        @StyleableRes
        public static final int FragmentContainerView_android_name = 12035;
        @StyleableRes
        public static final int FragmentContainerView_android_tag = 12036;
        @StyleableRes
        public static final int Fragment_android_id = 12032;
        @StyleableRes
        public static final int Fragment_android_name = 12033;
        @StyleableRes
        public static final int Fragment_android_tag = 12034;
        /**
         * GradientColorItem is declared before GradientColor_, yet its two values (12049, 12050)
         * follow GradientColor's run of 12037 to 12048.
         */
        @StyleableRes
        public static final int GradientColorItem_android_color = 12049;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 12050;
        @StyleableRes
        public static final int GradientColor_android_centerColor = 12037;
        @StyleableRes
        public static final int GradientColor_android_centerX = 12038;
        @StyleableRes
        public static final int GradientColor_android_centerY = 12039;
        @StyleableRes
        public static final int GradientColor_android_endColor = 12040;
        @StyleableRes
        public static final int GradientColor_android_endX = 12041;
        @StyleableRes
        public static final int GradientColor_android_endY = 12042;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 12043;
        @StyleableRes
        public static final int GradientColor_android_startColor = 12044;
        @StyleableRes
        public static final int GradientColor_android_startX = 12045;
        @StyleableRes
        public static final int GradientColor_android_startY = 12046;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 12047;
        @StyleableRes
        public static final int GradientColor_android_type = 12048;
        /**
         * Grid spans 12051 to 12061, 11 fields. All attribute parts carry their own "grid_" prefix
         * after the group name.
         */
        @StyleableRes
        public static final int Grid_grid_columnWeights = 12051;
        @StyleableRes
        public static final int Grid_grid_columns = 12052;
        @StyleableRes
        public static final int Grid_grid_horizontalGaps = 12053;
        @StyleableRes
        public static final int Grid_grid_orientation = 12054;
        @StyleableRes
        public static final int Grid_grid_rowWeights = 12055;
        @StyleableRes
        public static final int Grid_grid_rows = 12056;
        @StyleableRes
        public static final int Grid_grid_skips = 12057;
        @StyleableRes
        public static final int Grid_grid_spans = 12058;
        @StyleableRes
        public static final int Grid_grid_useRtl = 12059;
        @StyleableRes
        public static final int Grid_grid_validateInputs = 12060;
        @StyleableRes
        public static final int Grid_grid_verticalGaps = 12061;
        /**
         * ImageFilterView spans 12062 to 12075, 14 fields. roundPercent (12073) and round (12072)
         * are separate entries.
         */
        @StyleableRes
        public static final int ImageFilterView_altSrc = 12062;
        @StyleableRes
        public static final int ImageFilterView_blendSrc = 12063;
        @StyleableRes
        public static final int ImageFilterView_brightness = 12064;
        @StyleableRes
        public static final int ImageFilterView_contrast = 12065;
        @StyleableRes
        public static final int ImageFilterView_crossfade = 12066;
        @StyleableRes
        public static final int ImageFilterView_imagePanX = 12067;
        @StyleableRes
        public static final int ImageFilterView_imagePanY = 12068;
        @StyleableRes
        public static final int ImageFilterView_imageRotate = 12069;
        @StyleableRes
        public static final int ImageFilterView_imageZoom = 12070;
        @StyleableRes
        public static final int ImageFilterView_overlay = 12071;
        @StyleableRes
        public static final int ImageFilterView_round = 12072;
        @StyleableRes
        public static final int ImageFilterView_roundPercent = 12073;
        @StyleableRes
        public static final int ImageFilterView_saturation = 12074;
        @StyleableRes
        public static final int ImageFilterView_warmth = 12075;
        /**
         * Insets spans 12076 to 12083. Margin entries cover left, right and top only, while
         * padding entries also include start.
         */
        @StyleableRes
        public static final int Insets_marginLeftSystemWindowInsets = 12076;
        @StyleableRes
        public static final int Insets_marginRightSystemWindowInsets = 12077;
        @StyleableRes
        public static final int Insets_marginTopSystemWindowInsets = 12078;
        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 12079;
        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 12080;
        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 12081;
        @StyleableRes
        public static final int Insets_paddingStartSystemWindowInsets = 12082;
        @StyleableRes
        public static final int Insets_paddingTopSystemWindowInsets = 12083;
        /**
         * KeyAttribute runs from 12084 to 12102, 19 fields. Most mirror KeyCycle (12103 to 12123)
         * and KeyTimeCycle (12136 to 12156). The wave fields exist only in those two, and
         * waveDecay only in KeyTimeCycle.
         */
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 12084;
        @StyleableRes
        public static final int KeyAttribute_android_elevation = 12085;
        @StyleableRes
        public static final int KeyAttribute_android_rotation = 12086;
        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 12087;
        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 12088;
        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 12089;
        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 12090;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 12091;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 12092;
        @StyleableRes
        public static final int KeyAttribute_android_translationX = 12093;
        @StyleableRes
        public static final int KeyAttribute_android_translationY = 12094;
        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 12095;
        @StyleableRes
        public static final int KeyAttribute_curveFit = 12096;
        @StyleableRes
        public static final int KeyAttribute_framePosition = 12097;
        @StyleableRes
        public static final int KeyAttribute_motionProgress = 12098;
        @StyleableRes
        public static final int KeyAttribute_motionTarget = 12099;
        @StyleableRes
        public static final int KeyAttribute_transformPivotTarget = 12100;
        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 12101;
        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 12102;
        /**
         * A constant belongs to its group, not to the attribute name. android_alpha is 12084 under
         * KeyAttribute, 12103 under KeyCycle and 12136 under KeyTimeCycle. Using one group's
         * constant with another group's attributes names a different entry.
         */
        @StyleableRes
        public static final int KeyCycle_android_alpha = 12103;
        @StyleableRes
        public static final int KeyCycle_android_elevation = 12104;
        @StyleableRes
        public static final int KeyCycle_android_rotation = 12105;
        @StyleableRes
        public static final int KeyCycle_android_rotationX = 12106;
        @StyleableRes
        public static final int KeyCycle_android_rotationY = 12107;
        @StyleableRes
        public static final int KeyCycle_android_scaleX = 12108;
        @StyleableRes
        public static final int KeyCycle_android_scaleY = 12109;
        @StyleableRes
        public static final int KeyCycle_android_translationX = 12110;
        @StyleableRes
        public static final int KeyCycle_android_translationY = 12111;
        @StyleableRes
        public static final int KeyCycle_android_translationZ = 12112;
        @StyleableRes
        public static final int KeyCycle_curveFit = 12113;
        @StyleableRes
        public static final int KeyCycle_framePosition = 12114;
        @StyleableRes
        public static final int KeyCycle_motionProgress = 12115;
        @StyleableRes
        public static final int KeyCycle_motionTarget = 12116;
        @StyleableRes
        public static final int KeyCycle_transitionEasing = 12117;
        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 12118;
        @StyleableRes
        public static final int KeyCycle_waveOffset = 12119;
        @StyleableRes
        public static final int KeyCycle_wavePeriod = 12120;
        @StyleableRes
        public static final int KeyCycle_wavePhase = 12121;
        @StyleableRes
        public static final int KeyCycle_waveShape = 12122;
        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 12123;
        /**
         * KeyPosition takes the values between KeyCycle and KeyTimeCycle, 12124 to 12135.
         * Inserting a field here by hand must not reuse any value already taken in the class.
         */
        @StyleableRes
        public static final int KeyPosition_curveFit = 12124;
        @StyleableRes
        public static final int KeyPosition_drawPath = 12125;
        @StyleableRes
        public static final int KeyPosition_framePosition = 12126;
        @StyleableRes
        public static final int KeyPosition_keyPositionType = 12127;
        @StyleableRes
        public static final int KeyPosition_motionTarget = 12128;
        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 12129;
        @StyleableRes
        public static final int KeyPosition_percentHeight = 12130;
        @StyleableRes
        public static final int KeyPosition_percentWidth = 12131;
        @StyleableRes
        public static final int KeyPosition_percentX = 12132;
        @StyleableRes
        public static final int KeyPosition_percentY = 12133;
        @StyleableRes
        public static final int KeyPosition_sizePercent = 12134;
        @StyleableRes
        public static final int KeyPosition_transitionEasing = 12135;
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 12136;
        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 12137;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 12138;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 12139;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 12140;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 12141;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 12142;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 12143;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 12144;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 12145;
        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 12146;
        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 12147;
        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 12148;
        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 12149;
        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 12150;
        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 12151;
        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 12152;
        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 12153;
        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 12154;
        @StyleableRes
        public static final int KeyTimeCycle_wavePhase = 12155;
        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 12156;
        @StyleableRes
        public static final int KeyTrigger_framePosition = 12157;
        @StyleableRes
        public static final int KeyTrigger_motionTarget = 12158;
        /**
         * The group prefix is KeyTrigger alone. "motion_postLayoutCollision" is the attribute
         * part, so the underscore after "motion" does not start a new group.
         */
        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 12159;
        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 12160;
        @StyleableRes
        public static final int KeyTrigger_onCross = 12161;
        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 12162;
        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 12163;
        @StyleableRes
        public static final int KeyTrigger_triggerId = 12164;
        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 12165;
        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 12166;
        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnCross = 12167;
        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 12168;
        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 12169;
        /**
         * The Layout group is one unbroken run from 12170 to 12245, 76 fields. Its margin,
         * constraint and size attributes interleave alphabetically, not by meaning.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 12170;
        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 12171;
        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 12172;
        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 12173;
        @StyleableRes
        public static final int Layout_android_layout_marginRight = 12174;
        @StyleableRes
        public static final int Layout_android_layout_marginStart = 12175;
        @StyleableRes
        public static final int Layout_android_layout_marginTop = 12176;
        @StyleableRes
        public static final int Layout_android_layout_width = 12177;
        @StyleableRes
        public static final int Layout_android_orientation = 12178;
        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 12179;
        @StyleableRes
        public static final int Layout_barrierDirection = 12180;
        @StyleableRes
        public static final int Layout_barrierMargin = 12181;
        @StyleableRes
        public static final int Layout_chainUseRtl = 12182;
        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 12183;
        @StyleableRes
        public static final int Layout_constraint_referenced_tags = 12184;
        @StyleableRes
        public static final int Layout_guidelineUseRtl = 12185;
        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 12186;
        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 12187;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 12188;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 12189;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBottomOf = 12190;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toTopOf = 12191;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 12192;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 12193;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 12194;
        @StyleableRes
        public static final int Layout_layout_constraintCircle = 12195;
        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 12196;
        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 12197;
        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 12198;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 12199;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 12200;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 12201;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 12202;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 12203;
        @StyleableRes
        public static final int Layout_layout_constraintHeight = 12204;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 12205;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 12206;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 12207;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 12208;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 12209;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 12210;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 12211;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 12212;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 12213;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 12214;
        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 12215;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 12216;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 12217;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 12218;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 12219;
        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 12220;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 12221;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 12222;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 12223;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 12224;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 12225;
        @StyleableRes
        public static final int Layout_layout_constraintWidth = 12226;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 12227;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 12228;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 12229;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 12230;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 12231;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 12232;
        @StyleableRes
        public static final int Layout_layout_goneMarginBaseline = 12233;
        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 12234;
        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 12235;
        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 12236;
        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 12237;
        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 12238;
        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 12239;
        @StyleableRes
        public static final int Layout_layout_marginBaseline = 12240;
        @StyleableRes
        public static final int Layout_layout_wrapBehaviorInParent = 12241;
        @StyleableRes
        public static final int Layout_maxHeight = 12242;
        @StyleableRes
        public static final int Layout_maxWidth = 12243;
        @StyleableRes
        public static final int Layout_minHeight = 12244;
        @StyleableRes
        public static final int Layout_minWidth = 12245;
        /**
         * The nested LinearLayoutCompat_Layout_ group (12255 to 12258) is declared above the plain
         * LinearLayoutCompat_ group (12246 to 12254) but numbered after it. Keep the two groups
         * apart: LinearLayoutCompat_Layout_android_layout_height (12256) and
         * Layout_android_layout_height (12170) are different constants.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12255;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 12256;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 12257;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 12258;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 12246;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 12247;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 12248;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 12249;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 12250;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 12251;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 12252;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 12253;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 12254;
        /**
         * LinearProgressIndicator starts at 12259, directly after
         * LinearLayoutCompat_Layout_android_layout_width at 12258.
         */
        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 12259;
        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 12260;
        @StyleableRes
        public static final int LinearProgressIndicator_trackStopIndicatorSize = 12261;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12262;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 12263;
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 12264;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 12265;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 12266;
        @StyleableRes
        public static final int LoadingViewFinal_loadMoreMode = 12267;
        @StyleableRes
        public static final int LoadingViewFinal_loadMoreView = 12268;
        @StyleableRes
        public static final int LoadingViewFinal_noLoadMoreHideView = 12269;
        /**
         * LottieAnimationView spans 12270 to 12283, 14 fields. Every attribute part starts with
         * "lottie_" after the group name.
         */
        @StyleableRes
        public static final int LottieAnimationView_lottie_asyncUpdates = 12270;
        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 12271;
        @StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 12272;
        @StyleableRes
        public static final int LottieAnimationView_lottie_clipTextToBoundingBox = 12273;
        @StyleableRes
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 12274;
        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 12275;
        @StyleableRes
        public static final int LottieAnimationView_lottie_defaultFontFileExtension = 12276;
        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 12277;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 12278;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 12279;
        @StyleableRes
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 12280;
        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 12281;
        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 12282;
        /**
         * 12283 is the highest value here. Any field added to this class needs a value none of the
         * shown fields already uses.
         */
        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 12283;
    }
}
