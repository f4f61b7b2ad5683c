package com.gardenor.cocosclass;

import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants and no state or behaviour. Each field is a constant
 * expression, so it can appear where Java demands one, such as annotation element values and
 * switch case labels.
 */
public final class R2 {

    /**
     * The values run without gaps from 11615 to 11858, one per field, rising in the same order as
     * the field names sort. Two fields here never share a value. That matters wherever several of
     * them serve as case labels in one switch, because duplicate labels will not compile.
     */
    public static final class styleable {


        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11615;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11616;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11617;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11618;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11619;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11620;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11621;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11622;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11623;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11624;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11625;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11626;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11627;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11628;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11629;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11630;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11631;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11632;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11633;
        @StyleableRes
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 11634;
        /**
         * Names keep their exact spelling and case, with no expansion. Sorting goes by the full
         * name, which is why layoutDescription sits before the layout_ entries.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layoutDescription = 11635;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11636;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11637;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11638;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11639;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 11640;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 11641;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11642;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11643;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11644;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11645;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11646;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11647;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11648;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11649;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11650;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11651;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11652;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11653;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 11654;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11655;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11656;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11657;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11658;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11659;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11660;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11661;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11662;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11663;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11664;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11665;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11666;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11667;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11668;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11669;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11670;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11671;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11672;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11673;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11674;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11675;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11676;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 11677;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11678;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11679;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11680;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11681;
        /**
         * The editor_absoluteX and editor_absoluteY entries get their own values like any other
         * attribute, even though no constraint code in this class refers to them.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11682;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11683;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 11684;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11685;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11686;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11687;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11688;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11689;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11690;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 11691;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11692;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 11693;
        /**
         * The ConstraintLayout_Layout group ends at 11693, giving 79 entries from 11615 (11693 -
         * 11615 + 1). The ReactiveGuide group follows directly and covers only 11694 to 11697.
         */
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 11694;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 11695;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 11696;
        @StyleableRes
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 11697;
        /**
         * The placeholder group holds two values, 11698 and 11699. Together with the groups above,
         * it brings the ConstraintLayout prefix to its end just before 11700.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 11698;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11699;
        /**
         * The ConstraintOverride group runs from 11700 to 11807, which is 108 entries (11807 -
         * 11700 + 1). Inserting a name anywhere inside it would shift every later value here, and
         * all of ConstraintSet, by one.
         */
        @StyleableRes
        public static final int ConstraintOverride_android_alpha = 11700;
        @StyleableRes
        public static final int ConstraintOverride_android_elevation = 11701;
        @StyleableRes
        public static final int ConstraintOverride_android_id = 11702;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_height = 11703;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginBottom = 11704;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginEnd = 11705;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginLeft = 11706;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginRight = 11707;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginStart = 11708;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_marginTop = 11709;
        @StyleableRes
        public static final int ConstraintOverride_android_layout_width = 11710;
        @StyleableRes
        public static final int ConstraintOverride_android_maxHeight = 11711;
        @StyleableRes
        public static final int ConstraintOverride_android_maxWidth = 11712;
        @StyleableRes
        public static final int ConstraintOverride_android_minHeight = 11713;
        @StyleableRes
        public static final int ConstraintOverride_android_minWidth = 11714;
        @StyleableRes
        public static final int ConstraintOverride_android_orientation = 11715;
        @StyleableRes
        public static final int ConstraintOverride_android_rotation = 11716;
        @StyleableRes
        public static final int ConstraintOverride_android_rotationX = 11717;
        @StyleableRes
        public static final int ConstraintOverride_android_rotationY = 11718;
        @StyleableRes
        public static final int ConstraintOverride_android_scaleX = 11719;
        @StyleableRes
        public static final int ConstraintOverride_android_scaleY = 11720;
        @StyleableRes
        public static final int ConstraintOverride_android_transformPivotX = 11721;
        @StyleableRes
        public static final int ConstraintOverride_android_transformPivotY = 11722;
        @StyleableRes
        public static final int ConstraintOverride_android_translationX = 11723;
        @StyleableRes
        public static final int ConstraintOverride_android_translationY = 11724;
        @StyleableRes
        public static final int ConstraintOverride_android_translationZ = 11725;
        @StyleableRes
        public static final int ConstraintOverride_android_visibility = 11726;
        /**
         * Unlike ConstraintLayout_Layout, this group has no layout_constraintX_toYOf or
         * constraintCircle entries. It does keep the per-side _creator entries and the goneMargin
         * entries.
         */
        @StyleableRes
        public static final int ConstraintOverride_animateCircleAngleTo = 11727;
        @StyleableRes
        public static final int ConstraintOverride_animateRelativeTo = 11728;
        @StyleableRes
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 11729;
        @StyleableRes
        public static final int ConstraintOverride_barrierDirection = 11730;
        @StyleableRes
        public static final int ConstraintOverride_barrierMargin = 11731;
        @StyleableRes
        public static final int ConstraintOverride_chainUseRtl = 11732;
        /**
         * ConstraintOverride has constraint_referenced_ids but no constraint_referenced_tags
         * entry. ConstraintSet and ConstraintLayout_Layout both define a tags entry.
         */
        @StyleableRes
        public static final int ConstraintOverride_constraint_referenced_ids = 11733;
        @StyleableRes
        public static final int ConstraintOverride_drawPath = 11734;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstHorizontalBias = 11735;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 11736;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstVerticalBias = 11737;
        @StyleableRes
        public static final int ConstraintOverride_flow_firstVerticalStyle = 11738;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalAlign = 11739;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalBias = 11740;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalGap = 11741;
        @StyleableRes
        public static final int ConstraintOverride_flow_horizontalStyle = 11742;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastHorizontalBias = 11743;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 11744;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastVerticalBias = 11745;
        @StyleableRes
        public static final int ConstraintOverride_flow_lastVerticalStyle = 11746;
        @StyleableRes
        public static final int ConstraintOverride_flow_maxElementsWrap = 11747;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalAlign = 11748;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalBias = 11749;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalGap = 11750;
        @StyleableRes
        public static final int ConstraintOverride_flow_verticalStyle = 11751;
        @StyleableRes
        public static final int ConstraintOverride_flow_wrapMode = 11752;
        @StyleableRes
        public static final int ConstraintOverride_guidelineUseRtl = 11753;
        /**
         * Across the layout_ entries, the suffixes match those in ConstraintLayout_Layout, but the
         * numbers differ. Code must pick the constant from the matching group, because a
         * same-named suffix from another group yields another value.
         */
        @StyleableRes
        public static final int ConstraintOverride_layout_constrainedHeight = 11754;
        @StyleableRes
        public static final int ConstraintOverride_layout_constrainedWidth = 11755;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 11756;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintBottom_creator = 11757;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintCircleAngle = 11758;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintCircleRadius = 11759;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 11760;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_begin = 11761;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_end = 11762;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintGuide_percent = 11763;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight = 11764;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_default = 11765;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_max = 11766;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_min = 11767;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHeight_percent = 11768;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 11769;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 11770;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 11771;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintLeft_creator = 11772;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintRight_creator = 11773;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintTag = 11774;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintTop_creator = 11775;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_bias = 11776;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 11777;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintVertical_weight = 11778;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth = 11779;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_default = 11780;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_max = 11781;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_min = 11782;
        @StyleableRes
        public static final int ConstraintOverride_layout_constraintWidth_percent = 11783;
        @StyleableRes
        public static final int ConstraintOverride_layout_editor_absoluteX = 11784;
        @StyleableRes
        public static final int ConstraintOverride_layout_editor_absoluteY = 11785;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginBaseline = 11786;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginBottom = 11787;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginEnd = 11788;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginLeft = 11789;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginRight = 11790;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginStart = 11791;
        @StyleableRes
        public static final int ConstraintOverride_layout_goneMarginTop = 11792;
        @StyleableRes
        public static final int ConstraintOverride_layout_marginBaseline = 11793;
        @StyleableRes
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 11794;
        /**
         * These motion and quantize entries appear in the ConstraintOverride group, while the
         * entries shown for ConstraintSet stop at flow_lastHorizontalStyle.
         */
        @StyleableRes
        public static final int ConstraintOverride_motionProgress = 11795;
        @StyleableRes
        public static final int ConstraintOverride_motionStagger = 11796;
        @StyleableRes
        public static final int ConstraintOverride_motionTarget = 11797;
        @StyleableRes
        public static final int ConstraintOverride_pathMotionArc = 11798;
        @StyleableRes
        public static final int ConstraintOverride_pivotAnchor = 11799;
        @StyleableRes
        public static final int ConstraintOverride_polarRelativeTo = 11800;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionInterpolator = 11801;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionPhase = 11802;
        @StyleableRes
        public static final int ConstraintOverride_quantizeMotionSteps = 11803;
        @StyleableRes
        public static final int ConstraintOverride_transformPivotTarget = 11804;
        @StyleableRes
        public static final int ConstraintOverride_transitionEasing = 11805;
        @StyleableRes
        public static final int ConstraintOverride_transitionPathRotate = 11806;
        @StyleableRes
        public static final int ConstraintOverride_visibilityMode = 11807;
        /**
         * The ConstraintSet group starts at 11808, right after ConstraintOverride ends. The
         * entries shown run to 11858, which is 51 values.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 11808;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 11809;
        @StyleableRes
        public static final int ConstraintSet_android_id = 11810;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 11811;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 11812;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 11813;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 11814;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 11815;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 11816;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 11817;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 11818;
        @StyleableRes
        public static final int ConstraintSet_android_maxHeight = 11819;
        @StyleableRes
        public static final int ConstraintSet_android_maxWidth = 11820;
        @StyleableRes
        public static final int ConstraintSet_android_minHeight = 11821;
        @StyleableRes
        public static final int ConstraintSet_android_minWidth = 11822;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 11823;
        /**
         * ConstraintSet defines both pivotX/pivotY and transformPivotX/transformPivotY as separate
         * entries. ConstraintOverride defines only the transformPivot pair.
         */
        @StyleableRes
        public static final int ConstraintSet_android_pivotX = 11824;
        @StyleableRes
        public static final int ConstraintSet_android_pivotY = 11825;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 11826;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 11827;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 11828;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 11829;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 11830;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 11831;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 11832;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 11833;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 11834;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 11835;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 11836;
        @StyleableRes
        public static final int ConstraintSet_animateCircleAngleTo = 11837;
        /**
         * animateRelativeTo and animate_relativeTo are two distinct fields with different values
         * (11838 and 11839). The underscore is what separates the names, and each constant must be
         * used under its own spelling.
         */
        @StyleableRes
        public static final int ConstraintSet_animateRelativeTo = 11838;
        @StyleableRes
        public static final int ConstraintSet_animate_relativeTo = 11839;
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11840;
        @StyleableRes
        public static final int ConstraintSet_barrierDirection = 11841;
        @StyleableRes
        public static final int ConstraintSet_barrierMargin = 11842;
        @StyleableRes
        public static final int ConstraintSet_chainUseRtl = 11843;
        /**
         * constraintRotate and deriveConstraintsFrom appear only in the ConstraintSet group among
         * the groups here.
         */
        @StyleableRes
        public static final int ConstraintSet_constraintRotate = 11844;
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_ids = 11845;
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_tags = 11846;
        @StyleableRes
        public static final int ConstraintSet_deriveConstraintsFrom = 11847;
        @StyleableRes
        public static final int ConstraintSet_drawPath = 11848;
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalBias = 11849;
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalStyle = 11850;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalBias = 11851;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalStyle = 11852;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalAlign = 11853;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalBias = 11854;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalGap = 11855;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalStyle = 11856;
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalBias = 11857;
        /**
         * ConstraintSet_flow_lastHorizontalStyle holds the highest value in the class, 11858. The
         * next ConstraintSet name in sort order would take 11859 if the sequence stays unbroken.
         */
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalStyle = 11858;
    }
}
