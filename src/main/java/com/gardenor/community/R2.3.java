package com.gardenor.community;

import androidx.annotation.StyleableRes;

/**
 * All fields below are static final int compile-time constants, so javac copies their values into
 * every class that reads them. Changing a number here does not reach callers that were already
 * compiled until they are rebuilt. Being constants, they can also be used as switch case labels
 * and as annotation arguments.
 */
public final class R2 {

    public static final class styleable {
        /**
         * The ConstraintLayout_Layout prefix covers 11440 to 11520, which is 81 entries (11520 -
         * 11440 + 1). The prefix is only part of the name. Nothing in the value marks where one
         * prefix ends and the next begins.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 11440;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11441;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11442;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11443;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11444;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11445;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11446;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11447;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11448;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11449;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11450;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11451;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11452;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11453;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11454;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11455;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11456;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11457;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11458;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11459;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11460;
        @StyleableRes
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 11461;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layoutDescription = 11462;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11463;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11464;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11465;
        /**
         * The constraintBaseline_to* entries stay in name order (toBaselineOf, toBottomOf, toTopOf
         * = 11466, 11467, 11468). A new sibling would take the slot its name sorts into, not the
         * end of the group.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11466;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 11467;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 11468;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11469;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11470;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11471;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11472;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11473;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11474;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11475;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11476;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11477;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11478;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11479;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11480;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 11481;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11482;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11483;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11484;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11485;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11486;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11487;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11488;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11489;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11490;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11491;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11492;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11493;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11494;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11495;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11496;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11497;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11498;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11499;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11500;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11501;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11502;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11503;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 11504;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11505;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11506;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11507;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11508;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11509;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11510;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 11511;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11512;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11513;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11514;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11515;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11516;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11517;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 11518;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11519;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 11520;
        /**
         * ReactiveGuide follows straight on from the last Layout entry (11520), with four values
         * from 11521 to 11524. These four sit between the two ConstraintLayout_Layout and
         * ConstraintLayout_placeholder groups only because of where the names sort.
         */
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 11521;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 11522;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 11523;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 11524;
        /**
         * placeholder comes after ReactiveGuide because lowercase p sorts after uppercase R. It
         * takes the two values 11525 and 11526.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 11525;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11526;
        /**
         * ConstraintOverride covers 11527 to 11634, which is 108 entries. Many attribute names
         * repeat across prefixes with a different index each time. For example,
         * flow_firstHorizontalBias is 11443 under ConstraintLayout_Layout, 11562 here and 11676
         * under ConstraintSet. An index taken from one prefix gives a different attribute when
         * used with another prefix's array.
         */
        @StyleableRes
        public static final int ConstraintOverride_android_alpha = 11527;
        @StyleableRes
        public static final int ConstraintOverride_android_elevation = 11528;
        /**
         * android_id is 11529 here and 11637 under ConstraintSet, so the two cannot stand in for
         * each other.
         */
        @StyleableRes
        public static final int ConstraintOverride_android_id = 11529;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_height = 11530;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginBottom = 11531;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginEnd = 11532;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginLeft = 11533;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginRight = 11534;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginStart = 11535;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginTop = 11536;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_width = 11537;
        @StyleableRes
        public static final int ConstraintOverride_android_maxHeight = 11538;
        @StyleableRes
        public static final int ConstraintOverride_android_maxWidth = 11539;
        @StyleableRes
        public static final int ConstraintOverride_android_minHeight = 11540;
        @StyleableRes
        public static final int ConstraintOverride_android_minWidth = 11541;
        @StyleableRes
        public static final int ConstraintOverride_android_orientation = 11542;
        @StyleableRes
        public static final int ConstraintOverride_android_rotation = 11543;
        @StyleableRes
        public static final int ConstraintOverride_android_rotationX = 11544;
        @StyleableRes
        public static final int ConstraintOverride_android_rotationY = 11545;
        @StyleableRes
        public static final int ConstraintOverride_android_scaleX = 11546;
        @StyleableRes
        public static final int ConstraintOverride_android_scaleY = 11547;
        @StyleableRes
        public static final int ConstraintOverride_android_transformPivotX = 11548;
        @StyleableRes
        public static final int ConstraintOverride_android_transformPivotY = 11549;
        @StyleableRes
        public static final int ConstraintOverride_android_translationX = 11550;
        @StyleableRes
        public static final int ConstraintOverride_android_translationY = 11551;
        @StyleableRes
        public static final int ConstraintOverride_android_translationZ = 11552;
        @StyleableRes
        public static final int ConstraintOverride_android_visibility = 11553;
        /**
         * After the android_* block the order moves to names starting with lowercase a. android
         * sorts before animate because 'd' comes before 'i'.
         */
        @StyleableRes
        public static final int ConstraintOverride_animateCircleAngleTo = 11554;
        @StyleableRes
        public static final int ConstraintOverride_animateRelativeTo = 11555;
        @StyleableRes
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 11556;
        @StyleableRes
        public static final int ConstraintOverride_barrierDirection = 11557;
        @StyleableRes
        public static final int ConstraintOverride_barrierMargin = 11558;
        @StyleableRes
        public static final int ConstraintOverride_chainUseRtl = 11559;
        @StyleableRes
        public static final int ConstraintOverride_constraint_referenced_ids = 11560;
        @StyleableRes
        public static final int ConstraintOverride_drawPath = 11561;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstHorizontalBias = 11562;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 11563;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstVerticalBias = 11564;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstVerticalStyle = 11565;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalAlign = 11566;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalBias = 11567;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalGap = 11568;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalStyle = 11569;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastHorizontalBias = 11570;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 11571;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastVerticalBias = 11572;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastVerticalStyle = 11573;
        @StyleableRes
        public static final int ConstraintOverride_flow_maxElementsWrap = 11574;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalAlign = 11575;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalBias = 11576;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalGap = 11577;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalStyle = 11578;
        @StyleableRes
        public static final int ConstraintOverride_flow_wrapMode = 11579;
        @StyleableRes
        public static final int ConstraintOverride_guidelineUseRtl = 11580;
        /**
         * layout_constraintBaseline_creator follows layout_constrainedWidth directly. This prefix
         * has no constraintBaseline_to* entries, so its numbering does not line up with
         * ConstraintLayout_Layout's.
         */
        @StyleableRes
        public static final int ConstraintOverride_layout_constrainedHeight = 11581;
        @StyleableRes
        public static final int ConstraintOverride_layout_constrainedWidth = 11582;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 11583;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintBottom_creator = 11584;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintCircleAngle = 11585;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintCircleRadius = 11586;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 11587;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_begin = 11588;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_end = 11589;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_percent = 11590;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight = 11591;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_default = 11592;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_max = 11593;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_min = 11594;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_percent = 11595;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 11596;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 11597;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 11598;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintLeft_creator = 11599;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintRight_creator = 11600;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintTag = 11601;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintTop_creator = 11602;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_bias = 11603;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 11604;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_weight = 11605;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth = 11606;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_default = 11607;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_max = 11608;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_min = 11609;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_percent = 11610;
        @StyleableRes
        public static final int ConstraintOverride_layout_editor_absoluteX = 11611;
        @StyleableRes
        public static final int ConstraintOverride_layout_editor_absoluteY = 11612;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginBaseline = 11613;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginBottom = 11614;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginEnd = 11615;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginLeft = 11616;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginRight = 11617;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginStart = 11618;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginTop = 11619;
        @StyleableRes
        public static final int ConstraintOverride_layout_marginBaseline = 11620;
        @StyleableRes
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 11621;
        /**
         * motion*, path*, pivot*, polar*, quantize*, transform*, transition* and visibilityMode
         * close the ConstraintOverride range, with the last value at 11634. The next value, 11635,
         * belongs to ConstraintSet.
         */
        @StyleableRes
        public static final int ConstraintOverride_motionProgress = 11622;
        @StyleableRes
        public static final int ConstraintOverride_motionStagger = 11623;
        @StyleableRes
        public static final int ConstraintOverride_motionTarget = 11624;
        @StyleableRes
        public static final int ConstraintOverride_pathMotionArc = 11625;
        @StyleableRes
        public static final int ConstraintOverride_pivotAnchor = 11626;
        @StyleableRes
        public static final int ConstraintOverride_polarRelativeTo = 11627;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionInterpolator = 11628;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionPhase = 11629;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionSteps = 11630;
        @StyleableRes
        public static final int ConstraintOverride_transformPivotTarget = 11631;
        @StyleableRes
        public static final int ConstraintOverride_transitionEasing = 11632;
        @StyleableRes
        public static final int ConstraintOverride_transitionPathRotate = 11633;
        @StyleableRes
        public static final int ConstraintOverride_visibilityMode = 11634;
        /**
         * ConstraintSet starts at 11635, one past the last ConstraintOverride value, and in this
         * class it reaches 11683 at flow_horizontalStyle.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 11635;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 11636;
        @StyleableRes
        public static final int ConstraintSet_android_id = 11637;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 11638;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 11639;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 11640;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 11641;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 11642;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 11643;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 11644;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 11645;
        @StyleableRes
        public static final int ConstraintSet_android_maxHeight = 11646;
        @StyleableRes
        public static final int ConstraintSet_android_maxWidth = 11647;
        @StyleableRes
        public static final int ConstraintSet_android_minHeight = 11648;
        @StyleableRes
        public static final int ConstraintSet_android_minWidth = 11649;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 11650;
        /**
         * ConstraintSet has android_pivotX and android_pivotY (11651, 11652) as entries of their
         * own, beside transformPivotX and transformPivotY (11658, 11659). Each name reads its own
         * slot.
         */
        @StyleableRes
        public static final int ConstraintSet_android_pivotX = 11651;
        @StyleableRes
        public static final int ConstraintSet_android_pivotY = 11652;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 11653;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 11654;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 11655;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 11656;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 11657;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 11658;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 11659;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 11660;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 11661;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 11662;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 11663;
        /**
         * animateRelativeTo (11665) and animate_relativeTo (11666) differ only by the underscore
         * and are separate entries. The capitalized name comes first because 'R' sorts before '_'.
         */
        @StyleableRes
        public static final int ConstraintSet_animateCircleAngleTo = 11664;
        @StyleableRes
        public static final int ConstraintSet_animateRelativeTo = 11665;
        @StyleableRes
        public static final int ConstraintSet_animate_relativeTo = 11666;
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11667;
        @StyleableRes
        public static final int ConstraintSet_barrierDirection = 11668;
        @StyleableRes
        public static final int ConstraintSet_barrierMargin = 11669;
        @StyleableRes
        public static final int ConstraintSet_chainUseRtl = 11670;
        @StyleableRes
        public static final int ConstraintSet_constraintRotate = 11671;
        /**
         * constraint_referenced_ids and constraint_referenced_tags sit next to each other here
         * (11672, 11673), as they do under ConstraintLayout_Layout (11441, 11442).
         * ConstraintOverride has only the ids entry (11560).
         */
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_ids = 11672;
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_tags = 11673;
        @StyleableRes
        public static final int ConstraintSet_deriveConstraintsFrom = 11674;
        @StyleableRes
        public static final int ConstraintSet_drawPath = 11675;
        /**
         * The flow_* run repeats the same names in the same order as in the other two prefixes.
         * Only the starting value differs: 11443, 11562 and 11676, so each name keeps a fixed
         * offset inside its own run.
         */
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalBias = 11676;
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalStyle = 11677;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalBias = 11678;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalStyle = 11679;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalAlign = 11680;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalBias = 11681;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalGap = 11682;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalStyle = 11683;
    }
}
