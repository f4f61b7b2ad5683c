package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * Holds styleable index constants as compile-time constants. Every field is static final and set
 * from an int literal, so javac copies the number into each class that reads it. After any value
 * here changes, every dependent class must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Each constant is named Group_attribute, and its value belongs to that group alone. Two
     * constants with the same attribute suffix in different groups are unrelated numbers and
     * cannot stand in for each other.
     */
    public static final class styleable {
        /**
         * The androidx StyleableRes annotation lets lint flag a plain int, or an index of another
         * resource kind, passed where a styleable index is expected. Keep it on every field,
         * including new ones.
         */
        @StyleableRes
        public final static int FloatingActionButton_fabCustomSize = 11824;

        @StyleableRes
        public final static int FloatingActionButton_fabSize = 11825;

        @StyleableRes
        public final static int FloatingActionButton_hideMotionSpec = 11826;

        @StyleableRes
        public final static int FloatingActionButton_hoveredFocusedTranslationZ = 11827;

        @StyleableRes
        public final static int FloatingActionButton_maxImageSize = 11828;

        @StyleableRes
        public final static int FloatingActionButton_pressedTranslationZ = 11829;

        @StyleableRes
        public final static int FloatingActionButton_rippleColor = 11830;

        @StyleableRes
        public final static int FloatingActionButton_shapeAppearance = 11831;

        @StyleableRes
        public final static int FloatingActionButton_shapeAppearanceOverlay = 11832;

        @StyleableRes
        public final static int FloatingActionButton_showMotionSpec = 11833;

        @StyleableRes
        public final static int FloatingActionButton_useCompatPadding = 11834;

        /**
         * The numbering jumps from 11834 to 11836 here, so the values are not one unbroken run.
         * Never derive a constant by adding an offset to a neighbour; refer to each field by name.
         */
        @StyleableRes
        public final static int FlowLayout_itemSpacing = 11836;

        @StyleableRes
        public final static int FlowLayout_lineSpacing = 11837;

        /**
         * The FontFamilyFont constants, 11846 to 11855, are declared before the FontFamily
         * constants, 11838 to 11845, although their numbers are higher. Source order is not
         * numeric order, so no code may assume that a later field has a larger value.
         */
        @StyleableRes
        public final static int FontFamilyFont_android_font = 11846;

        @StyleableRes
        public final static int FontFamilyFont_android_fontStyle = 11847;

        @StyleableRes
        public final static int FontFamilyFont_android_fontVariationSettings = 11848;

        @StyleableRes
        public final static int FontFamilyFont_android_fontWeight = 11849;

        @StyleableRes
        public final static int FontFamilyFont_android_ttcIndex = 11850;

        @StyleableRes
        public final static int FontFamilyFont_font = 11851;

        @StyleableRes
        public final static int FontFamilyFont_fontStyle = 11852;

        @StyleableRes
        public final static int FontFamilyFont_fontVariationSettings = 11853;

        @StyleableRes
        public final static int FontFamilyFont_fontWeight = 11854;

        @StyleableRes
        public final static int FontFamilyFont_ttcIndex = 11855;

        /**
         * This group holds the lower numbers, 11838 to 11845, even though it comes after
         * FontFamilyFont in the file. Its eight values sit between FlowLayout_lineSpacing at 11837
         * and FontFamilyFont_android_font at 11846.
         */
        @StyleableRes
        public final static int FontFamily_fontProviderAuthority = 11838;

        @StyleableRes
        public final static int FontFamily_fontProviderCerts = 11839;

        @StyleableRes
        public final static int FontFamily_fontProviderFallbackQuery = 11840;

        @StyleableRes
        public final static int FontFamily_fontProviderFetchStrategy = 11841;

        @StyleableRes
        public final static int FontFamily_fontProviderFetchTimeout = 11842;

        @StyleableRes
        public final static int FontFamily_fontProviderPackage = 11843;

        @StyleableRes
        public final static int FontFamily_fontProviderQuery = 11844;

        @StyleableRes
        public final static int FontFamily_fontProviderSystemFontFamily = 11845;

        @StyleableRes
        public final static int ForegroundLinearLayout_android_foreground = 11856;

        @StyleableRes
        public final static int ForegroundLinearLayout_android_foregroundGravity = 11857;

        @StyleableRes
        public final static int ForegroundLinearLayout_foregroundInsidePadding = 11858;

        /**
         * The Fragment and FragmentContainerView groups both have android_name and android_tag
         * entries with different values. For example, Fragment_android_name is 11860 and
         * FragmentContainerView_android_name is 11862. Use the constant whose group matches the
         * attribute set that was read.
         */
        @StyleableRes
        public final static int Fragment_android_id = 11859;

        @StyleableRes
        public final static int Fragment_android_name = 11860;

        @StyleableRes
        public final static int Fragment_android_tag = 11861;

        /**
         * Starts right after Fragment_android_tag at 11861 and runs from 11862 to 11863.
         */
        @StyleableRes
        public final static int FragmentContainerView_android_name = 11862;

        @StyleableRes
        public final static int FragmentContainerView_android_tag = 11863;

        @StyleableRes
        public final static int GradientColor_android_centerColor = 11864;

        @StyleableRes
        public final static int GradientColor_android_centerX = 11865;

        @StyleableRes
        public final static int GradientColor_android_centerY = 11866;

        @StyleableRes
        public final static int GradientColor_android_endColor = 11867;

        @StyleableRes
        public final static int GradientColor_android_endX = 11868;

        @StyleableRes
        public final static int GradientColor_android_endY = 11869;

        @StyleableRes
        public final static int GradientColor_android_gradientRadius = 11870;

        @StyleableRes
        public final static int GradientColor_android_startColor = 11871;

        @StyleableRes
        public final static int GradientColor_android_startX = 11872;

        @StyleableRes
        public final static int GradientColor_android_startY = 11873;

        @StyleableRes
        public final static int GradientColor_android_tileMode = 11874;

        @StyleableRes
        public final static int GradientColor_android_type = 11875;

        @StyleableRes
        public final static int GradientColorItem_android_color = 11876;

        @StyleableRes
        public final static int GradientColorItem_android_offset = 11877;

        /**
         * Each Grid constant carries a grid_ prefix after the group name, as in Grid_grid_columns.
         * Use these names exactly as they stand.
         */
        @StyleableRes
        public final static int Grid_grid_columnWeights = 11878;

        @StyleableRes
        public final static int Grid_grid_columns = 11879;

        @StyleableRes
        public final static int Grid_grid_horizontalGaps = 11880;

        @StyleableRes
        public final static int Grid_grid_orientation = 11881;

        @StyleableRes
        public final static int Grid_grid_rowWeights = 11882;

        @StyleableRes
        public final static int Grid_grid_rows = 11883;

        @StyleableRes
        public final static int Grid_grid_skips = 11884;

        @StyleableRes
        public final static int Grid_grid_spans = 11885;

        @StyleableRes
        public final static int Grid_grid_useRtl = 11886;

        @StyleableRes
        public final static int Grid_grid_validateInputs = 11887;

        @StyleableRes
        public final static int Grid_grid_verticalGaps = 11888;

        @StyleableRes
        public final static int ImageFilterView_altSrc = 11889;

        @StyleableRes
        public final static int ImageFilterView_blendSrc = 11890;

        @StyleableRes
        public final static int ImageFilterView_brightness = 11891;

        @StyleableRes
        public final static int ImageFilterView_contrast = 11892;

        @StyleableRes
        public final static int ImageFilterView_crossfade = 11893;

        @StyleableRes
        public final static int ImageFilterView_imagePanX = 11894;

        @StyleableRes
        public final static int ImageFilterView_imagePanY = 11895;

        @StyleableRes
        public final static int ImageFilterView_imageRotate = 11896;

        @StyleableRes
        public final static int ImageFilterView_imageZoom = 11897;

        @StyleableRes
        public final static int ImageFilterView_overlay = 11898;

        @StyleableRes
        public final static int ImageFilterView_round = 11899;

        @StyleableRes
        public final static int ImageFilterView_roundPercent = 11900;

        @StyleableRes
        public final static int ImageFilterView_saturation = 11901;

        @StyleableRes
        public final static int ImageFilterView_warmth = 11902;

        @StyleableRes
        public final static int Insets_marginLeftSystemWindowInsets = 11903;

        @StyleableRes
        public final static int Insets_marginRightSystemWindowInsets = 11904;

        @StyleableRes
        public final static int Insets_marginTopSystemWindowInsets = 11905;

        @StyleableRes
        public final static int Insets_paddingBottomSystemWindowInsets = 11906;

        @StyleableRes
        public final static int Insets_paddingLeftSystemWindowInsets = 11907;

        @StyleableRes
        public final static int Insets_paddingRightSystemWindowInsets = 11908;

        @StyleableRes
        public final static int Insets_paddingStartSystemWindowInsets = 11909;

        @StyleableRes
        public final static int Insets_paddingTopSystemWindowInsets = 11910;

        /**
         * KeyAttribute, KeyCycle and KeyTimeCycle share many suffixes, such as android_alpha,
         * curveFit and motionTarget, yet no two of those share a value. KeyAttribute_android_alpha
         * is 11911, KeyCycle_android_alpha is 11930 and KeyTimeCycle_android_alpha is 11963.
         * Mixing them up reads the wrong slot without any error at compile time.
         */
        @StyleableRes
        public final static int KeyAttribute_android_alpha = 11911;

        @StyleableRes
        public final static int KeyAttribute_android_elevation = 11912;

        @StyleableRes
        public final static int KeyAttribute_android_rotation = 11913;

        @StyleableRes
        public final static int KeyAttribute_android_rotationX = 11914;

        @StyleableRes
        public final static int KeyAttribute_android_rotationY = 11915;

        @StyleableRes
        public final static int KeyAttribute_android_scaleX = 11916;

        @StyleableRes
        public final static int KeyAttribute_android_scaleY = 11917;

        @StyleableRes
        public final static int KeyAttribute_android_transformPivotX = 11918;

        @StyleableRes
        public final static int KeyAttribute_android_transformPivotY = 11919;

        @StyleableRes
        public final static int KeyAttribute_android_translationX = 11920;

        @StyleableRes
        public final static int KeyAttribute_android_translationY = 11921;

        @StyleableRes
        public final static int KeyAttribute_android_translationZ = 11922;

        @StyleableRes
        public final static int KeyAttribute_curveFit = 11923;

        @StyleableRes
        public final static int KeyAttribute_framePosition = 11924;

        @StyleableRes
        public final static int KeyAttribute_motionProgress = 11925;

        @StyleableRes
        public final static int KeyAttribute_motionTarget = 11926;

        @StyleableRes
        public final static int KeyAttribute_transformPivotTarget = 11927;

        @StyleableRes
        public final static int KeyAttribute_transitionEasing = 11928;

        @StyleableRes
        public final static int KeyAttribute_transitionPathRotate = 11929;

        @StyleableRes
        public final static int KeyCycle_android_alpha = 11930;

        @StyleableRes
        public final static int KeyCycle_android_elevation = 11931;

        @StyleableRes
        public final static int KeyCycle_android_rotation = 11932;

        @StyleableRes
        public final static int KeyCycle_android_rotationX = 11933;

        @StyleableRes
        public final static int KeyCycle_android_rotationY = 11934;

        @StyleableRes
        public final static int KeyCycle_android_scaleX = 11935;

        @StyleableRes
        public final static int KeyCycle_android_scaleY = 11936;

        @StyleableRes
        public final static int KeyCycle_android_translationX = 11937;

        @StyleableRes
        public final static int KeyCycle_android_translationY = 11938;

        @StyleableRes
        public final static int KeyCycle_android_translationZ = 11939;

        @StyleableRes
        public final static int KeyCycle_curveFit = 11940;

        @StyleableRes
        public final static int KeyCycle_framePosition = 11941;

        @StyleableRes
        public final static int KeyCycle_motionProgress = 11942;

        @StyleableRes
        public final static int KeyCycle_motionTarget = 11943;

        @StyleableRes
        public final static int KeyCycle_transitionEasing = 11944;

        @StyleableRes
        public final static int KeyCycle_transitionPathRotate = 11945;

        @StyleableRes
        public final static int KeyCycle_waveOffset = 11946;

        @StyleableRes
        public final static int KeyCycle_wavePeriod = 11947;

        @StyleableRes
        public final static int KeyCycle_wavePhase = 11948;

        @StyleableRes
        public final static int KeyCycle_waveShape = 11949;

        @StyleableRes
        public final static int KeyCycle_waveVariesBy = 11950;

        /**
         * KeyPosition has its own curveFit, framePosition and motionTarget, at 11951, 11953 and
         * 11955. These differ from the identically named KeyAttribute, KeyCycle, KeyTimeCycle and
         * KeyTrigger entries.
         */
        @StyleableRes
        public final static int KeyPosition_curveFit = 11951;

        @StyleableRes
        public final static int KeyPosition_drawPath = 11952;

        @StyleableRes
        public final static int KeyPosition_framePosition = 11953;

        @StyleableRes
        public final static int KeyPosition_keyPositionType = 11954;

        @StyleableRes
        public final static int KeyPosition_motionTarget = 11955;

        @StyleableRes
        public final static int KeyPosition_pathMotionArc = 11956;

        @StyleableRes
        public final static int KeyPosition_percentHeight = 11957;

        @StyleableRes
        public final static int KeyPosition_percentWidth = 11958;

        @StyleableRes
        public final static int KeyPosition_percentX = 11959;

        @StyleableRes
        public final static int KeyPosition_percentY = 11960;

        @StyleableRes
        public final static int KeyPosition_sizePercent = 11961;

        @StyleableRes
        public final static int KeyPosition_transitionEasing = 11962;

        @StyleableRes
        public final static int KeyTimeCycle_android_alpha = 11963;

        @StyleableRes
        public final static int KeyTimeCycle_android_elevation = 11964;

        @StyleableRes
        public final static int KeyTimeCycle_android_rotation = 11965;

        @StyleableRes
        public final static int KeyTimeCycle_android_rotationX = 11966;

        @StyleableRes
        public final static int KeyTimeCycle_android_rotationY = 11967;

        @StyleableRes
        public final static int KeyTimeCycle_android_scaleX = 11968;

        @StyleableRes
        public final static int KeyTimeCycle_android_scaleY = 11969;

        @StyleableRes
        public final static int KeyTimeCycle_android_translationX = 11970;

        @StyleableRes
        public final static int KeyTimeCycle_android_translationY = 11971;

        @StyleableRes
        public final static int KeyTimeCycle_android_translationZ = 11972;

        @StyleableRes
        public final static int KeyTimeCycle_curveFit = 11973;

        @StyleableRes
        public final static int KeyTimeCycle_framePosition = 11974;

        @StyleableRes
        public final static int KeyTimeCycle_motionProgress = 11975;

        @StyleableRes
        public final static int KeyTimeCycle_motionTarget = 11976;

        @StyleableRes
        public final static int KeyTimeCycle_transitionEasing = 11977;

        @StyleableRes
        public final static int KeyTimeCycle_transitionPathRotate = 11978;

        @StyleableRes
        public final static int KeyTimeCycle_waveDecay = 11979;

        @StyleableRes
        public final static int KeyTimeCycle_waveOffset = 11980;

        @StyleableRes
        public final static int KeyTimeCycle_wavePeriod = 11981;

        @StyleableRes
        public final static int KeyTimeCycle_wavePhase = 11982;

        @StyleableRes
        public final static int KeyTimeCycle_waveShape = 11983;

        /**
         * KeyTrigger_framePosition is 11984, which is distinct from every other framePosition
         * constant in this class.
         */
        @StyleableRes
        public final static int KeyTrigger_framePosition = 11984;

        @StyleableRes
        public final static int KeyTrigger_motionTarget = 11985;

        @StyleableRes
        public final static int KeyTrigger_motion_postLayoutCollision = 11986;

        @StyleableRes
        public final static int KeyTrigger_motion_triggerOnCollision = 11987;

        @StyleableRes
        public final static int KeyTrigger_onCross = 11988;

        @StyleableRes
        public final static int KeyTrigger_onNegativeCross = 11989;

        @StyleableRes
        public final static int KeyTrigger_onPositiveCross = 11990;

        @StyleableRes
        public final static int KeyTrigger_triggerId = 11991;

        @StyleableRes
        public final static int KeyTrigger_triggerReceiver = 11992;

        @StyleableRes
        public final static int KeyTrigger_triggerSlack = 11993;

        @StyleableRes
        public final static int KeyTrigger_viewTransitionOnCross = 11994;

        @StyleableRes
        public final static int KeyTrigger_viewTransitionOnNegativeCross = 11995;

        @StyleableRes
        public final static int KeyTrigger_viewTransitionOnPositiveCross = 11996;

        /**
         * The Layout group runs from 11997 through 12072 without a break in the shown values. Even
         * so, each constant must still be looked up by name rather than by position.
         */
        @StyleableRes
        public final static int Layout_android_layout_height = 11997;

        @StyleableRes
        public final static int Layout_android_layout_marginBottom = 11998;

        @StyleableRes
        public final static int Layout_android_layout_marginEnd = 11999;

        @StyleableRes
        public final static int Layout_android_layout_marginLeft = 12000;

        @StyleableRes
        public final static int Layout_android_layout_marginRight = 12001;

        @StyleableRes
        public final static int Layout_android_layout_marginStart = 12002;

        @StyleableRes
        public final static int Layout_android_layout_marginTop = 12003;

        @StyleableRes
        public final static int Layout_android_layout_width = 12004;

        /**
         * Layout_android_orientation is 12005, while LinearLayoutCompat_android_orientation is
         * 12076. The two are not interchangeable even though they share a suffix.
         */
        @StyleableRes
        public final static int Layout_android_orientation = 12005;

        @StyleableRes
        public final static int Layout_barrierAllowsGoneWidgets = 12006;

        @StyleableRes
        public final static int Layout_barrierDirection = 12007;

        @StyleableRes
        public final static int Layout_barrierMargin = 12008;

        @StyleableRes
        public final static int Layout_chainUseRtl = 12009;

        @StyleableRes
        public final static int Layout_constraint_referenced_ids = 12010;

        @StyleableRes
        public final static int Layout_constraint_referenced_tags = 12011;

        @StyleableRes
        public final static int Layout_guidelineUseRtl = 12012;

        /**
         * Both a constrainedHeight constant and a constraintHeight family exist, and their names
         * differ by only a few letters. Check the full name when picking one, since their values
         * differ, for example 12013 against 12031.
         */
        @StyleableRes
        public final static int Layout_layout_constrainedHeight = 12013;

        @StyleableRes
        public final static int Layout_layout_constrainedWidth = 12014;

        @StyleableRes
        public final static int Layout_layout_constraintBaseline_creator = 12015;

        @StyleableRes
        public final static int Layout_layout_constraintBaseline_toBaselineOf = 12016;

        @StyleableRes
        public final static int Layout_layout_constraintBaseline_toBottomOf = 12017;

        @StyleableRes
        public final static int Layout_layout_constraintBaseline_toTopOf = 12018;

        @StyleableRes
        public final static int Layout_layout_constraintBottom_creator = 12019;

        @StyleableRes
        public final static int Layout_layout_constraintBottom_toBottomOf = 12020;

        @StyleableRes
        public final static int Layout_layout_constraintBottom_toTopOf = 12021;

        @StyleableRes
        public final static int Layout_layout_constraintCircle = 12022;

        @StyleableRes
        public final static int Layout_layout_constraintCircleAngle = 12023;

        @StyleableRes
        public final static int Layout_layout_constraintCircleRadius = 12024;

        @StyleableRes
        public final static int Layout_layout_constraintDimensionRatio = 12025;

        @StyleableRes
        public final static int Layout_layout_constraintEnd_toEndOf = 12026;

        @StyleableRes
        public final static int Layout_layout_constraintEnd_toStartOf = 12027;

        /**
         * The three guide constants, for begin, end and percent, take consecutive values from
         * 12028 to 12030.
         */
        @StyleableRes
        public final static int Layout_layout_constraintGuide_begin = 12028;

        @StyleableRes
        public final static int Layout_layout_constraintGuide_end = 12029;

        @StyleableRes
        public final static int Layout_layout_constraintGuide_percent = 12030;

        @StyleableRes
        public final static int Layout_layout_constraintHeight = 12031;

        @StyleableRes
        public final static int Layout_layout_constraintHeight_default = 12032;

        @StyleableRes
        public final static int Layout_layout_constraintHeight_max = 12033;

        @StyleableRes
        public final static int Layout_layout_constraintHeight_min = 12034;

        @StyleableRes
        public final static int Layout_layout_constraintHeight_percent = 12035;

        @StyleableRes
        public final static int Layout_layout_constraintHorizontal_bias = 12036;

        @StyleableRes
        public final static int Layout_layout_constraintHorizontal_chainStyle = 12037;

        @StyleableRes
        public final static int Layout_layout_constraintHorizontal_weight = 12038;

        @StyleableRes
        public final static int Layout_layout_constraintLeft_creator = 12039;

        @StyleableRes
        public final static int Layout_layout_constraintLeft_toLeftOf = 12040;

        @StyleableRes
        public final static int Layout_layout_constraintLeft_toRightOf = 12041;

        @StyleableRes
        public final static int Layout_layout_constraintRight_creator = 12042;

        @StyleableRes
        public final static int Layout_layout_constraintRight_toLeftOf = 12043;

        @StyleableRes
        public final static int Layout_layout_constraintRight_toRightOf = 12044;

        @StyleableRes
        public final static int Layout_layout_constraintStart_toEndOf = 12045;

        @StyleableRes
        public final static int Layout_layout_constraintStart_toStartOf = 12046;

        @StyleableRes
        public final static int Layout_layout_constraintTop_creator = 12047;

        @StyleableRes
        public final static int Layout_layout_constraintTop_toBottomOf = 12048;

        @StyleableRes
        public final static int Layout_layout_constraintTop_toTopOf = 12049;

        @StyleableRes
        public final static int Layout_layout_constraintVertical_bias = 12050;

        @StyleableRes
        public final static int Layout_layout_constraintVertical_chainStyle = 12051;

        @StyleableRes
        public final static int Layout_layout_constraintVertical_weight = 12052;

        @StyleableRes
        public final static int Layout_layout_constraintWidth = 12053;

        @StyleableRes
        public final static int Layout_layout_constraintWidth_default = 12054;

        @StyleableRes
        public final static int Layout_layout_constraintWidth_max = 12055;

        @StyleableRes
        public final static int Layout_layout_constraintWidth_min = 12056;

        @StyleableRes
        public final static int Layout_layout_constraintWidth_percent = 12057;

        @StyleableRes
        public final static int Layout_layout_editor_absoluteX = 12058;

        @StyleableRes
        public final static int Layout_layout_editor_absoluteY = 12059;

        @StyleableRes
        public final static int Layout_layout_goneMarginBaseline = 12060;

        @StyleableRes
        public final static int Layout_layout_goneMarginBottom = 12061;

        @StyleableRes
        public final static int Layout_layout_goneMarginEnd = 12062;

        @StyleableRes
        public final static int Layout_layout_goneMarginLeft = 12063;

        @StyleableRes
        public final static int Layout_layout_goneMarginRight = 12064;

        @StyleableRes
        public final static int Layout_layout_goneMarginStart = 12065;

        @StyleableRes
        public final static int Layout_layout_goneMarginTop = 12066;

        @StyleableRes
        public final static int Layout_layout_marginBaseline = 12067;

        @StyleableRes
        public final static int Layout_layout_wrapBehaviorInParent = 12068;

        @StyleableRes
        public final static int Layout_maxHeight = 12069;

        @StyleableRes
        public final static int Layout_maxWidth = 12070;

        @StyleableRes
        public final static int Layout_minHeight = 12071;

        @StyleableRes
        public final static int Layout_minWidth = 12072;

        /**
         * Values 12073 to 12081 belong to the LinearLayoutCompat group itself. The
         * LinearLayoutCompat_Layout constants that follow form a separate group starting at 12082.
         */
        @StyleableRes
        public final static int LinearLayoutCompat_android_baselineAligned = 12073;

        @StyleableRes
        public final static int LinearLayoutCompat_android_baselineAlignedChildIndex = 12074;

        @StyleableRes
        public final static int LinearLayoutCompat_android_gravity = 12075;

        @StyleableRes
        public final static int LinearLayoutCompat_android_orientation = 12076;

        @StyleableRes
        public final static int LinearLayoutCompat_android_weightSum = 12077;

        @StyleableRes
        public final static int LinearLayoutCompat_divider = 12078;

        @StyleableRes
        public final static int LinearLayoutCompat_dividerPadding = 12079;

        @StyleableRes
        public final static int LinearLayoutCompat_measureWithLargestChild = 12080;

        @StyleableRes
        public final static int LinearLayoutCompat_showDividers = 12081;

        /**
         * LinearLayoutCompat_Layout is a group of its own, despite the shared prefix. Its
         * android_layout_height is 12083, while Layout_android_layout_height is 12000 lower at
         * 11997.
         */
        @StyleableRes
        public final static int LinearLayoutCompat_Layout_android_layout_gravity = 12082;

        /**
         * This value differs from both Layout_android_layout_height at 11997 and any
         * LinearLayoutCompat constant. Only pair it with the attribute set of its own group.
         */
        @StyleableRes
        public final static int LinearLayoutCompat_Layout_android_layout_height = 12083;

        @StyleableRes
        public final static int LinearLayoutCompat_Layout_android_layout_weight = 12084;

        @StyleableRes
        public final static int LinearLayoutCompat_Layout_android_layout_width = 12085;

        @StyleableRes
        public final static int LinearProgressIndicator_indeterminateAnimationType = 12086;

        @StyleableRes
        public final static int LinearProgressIndicator_indicatorDirectionLinear = 12087;

        @StyleableRes
        public final static int LinearProgressIndicator_trackStopIndicatorSize = 12088;

        @StyleableRes
        public final static int ListPopupWindow_android_dropDownHorizontalOffset = 12089;

        @StyleableRes
        public final static int ListPopupWindow_android_dropDownVerticalOffset = 12090;

        /**
         * LoadingImageView and LoadingViewFinal sit next to each other in numbering, at 12091 to
         * 12093 and 12094 to 12096. They are still separate groups, so no index from one is valid
         * for the other.
         */
        @StyleableRes
        public final static int LoadingImageView_circleCrop = 12091;

        @StyleableRes
        public final static int LoadingImageView_imageAspectRatio = 12092;

        @StyleableRes
        public final static int LoadingImageView_imageAspectRatioAdjust = 12093;

        @StyleableRes
        public final static int LoadingViewFinal_loadMoreMode = 12094;

        @StyleableRes
        public final static int LoadingViewFinal_loadMoreView = 12095;

        @StyleableRes
        public final static int LoadingViewFinal_noLoadMoreHideView = 12096;

        /**
         * Every LottieAnimationView constant has a lottie_ prefix after the group name. Values
         * climb by one per field from 12097 to 12106 in the order declared here.
         */
        @StyleableRes
        public final static int LottieAnimationView_lottie_asyncUpdates = 12097;

        @StyleableRes
        public final static int LottieAnimationView_lottie_autoPlay = 12098;

        @StyleableRes
        public final static int LottieAnimationView_lottie_cacheComposition = 12099;

        @StyleableRes
        public final static int LottieAnimationView_lottie_clipTextToBoundingBox = 12100;

        @StyleableRes
        public final static int LottieAnimationView_lottie_clipToCompositionBounds = 12101;

        @StyleableRes
        public final static int LottieAnimationView_lottie_colorFilter = 12102;

        @StyleableRes
        public final static int LottieAnimationView_lottie_defaultFontFileExtension = 12103;

        @StyleableRes
        public final static int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 12104;

        @StyleableRes
        public final static int LottieAnimationView_lottie_fallbackRes = 12105;

        /**
         * At 12106, this is the highest value in the class.
         */
        @StyleableRes
        public final static int LottieAnimationView_lottie_fileName = 12106;

    }
}
