package com.gardenor.community;

import androidx.annotation.AttrRes;

/**
 * Every field here is a static final int with a literal initializer, so each one is a compile-time
 * constant. javac copies the number into every class that reads it instead of loading it from here
 * at run time. A changed value only reaches those classes once they are recompiled as well. Being
 * constants, the fields can also serve as switch case labels and annotation arguments, where
 * non-constant fields are rejected.
 */
public final class R2 {
  /**
   * Values run without gaps from 843 to 1207, one per name, so this block holds 1207 - 843 + 1 =
   * 365 attributes and no two names share a number. Putting a new name in the middle without
   * shifting every later value would give two attributes the same ID.
   */
  public static final class attr {
    @AttrRes
    public static final int layout_editor_absoluteY=843;

    @AttrRes
    public static final int layout_goneMarginBaseline=844;

    @AttrRes
    public static final int layout_goneMarginBottom=845;

    @AttrRes
    public static final int layout_goneMarginEnd=846;

    @AttrRes
    public static final int layout_goneMarginLeft=847;

    @AttrRes
    public static final int layout_goneMarginRight=848;

    @AttrRes
    public static final int layout_goneMarginStart=849;

    @AttrRes
    public static final int layout_goneMarginTop=850;

    @AttrRes
    public static final int layout_insetEdge=851;

    @AttrRes
    public static final int layout_keyline=852;

    @AttrRes
    public static final int layout_marginBaseline=853;

    @AttrRes
    public static final int layout_optimizationLevel=854;

    @AttrRes
    public static final int layout_scrollEffect=855;

    @AttrRes
    public static final int layout_scrollFlags=856;

    @AttrRes
    public static final int layout_scrollInterpolator=857;

    @AttrRes
    public static final int layout_wrapBehaviorInParent=858;

    @AttrRes
    public static final int leftCornerPadding=859;

    @AttrRes
    public static final int left_res=860;

    @AttrRes
    public static final int liftOnScroll=861;

    @AttrRes
    public static final int liftOnScrollColor=862;

    @AttrRes
    public static final int liftOnScrollTargetViewId=863;

    @AttrRes
    public static final int limitBoundsTo=864;

    @AttrRes
    public static final int lineHeight=865;

    @AttrRes
    public static final int lineSpacing=866;

    @AttrRes
    public static final int linearProgressIndicatorStyle=867;

    @AttrRes
    public static final int listChoiceBackgroundIndicator=868;

    @AttrRes
    public static final int listChoiceIndicatorMultipleAnimated=869;

    @AttrRes
    public static final int listChoiceIndicatorSingleAnimated=870;

    @AttrRes
    public static final int listDividerAlertDialog=871;

    @AttrRes
    public static final int listItemLayout=872;

    @AttrRes
    public static final int listLayout=873;

    @AttrRes
    public static final int listMenuViewStyle=874;

    @AttrRes
    public static final int listPopupWindowStyle=875;

    @AttrRes
    public static final int listPreferredItemHeight=876;

    @AttrRes
    public static final int listPreferredItemHeightLarge=877;

    @AttrRes
    public static final int listPreferredItemHeightSmall=878;

    @AttrRes
    public static final int listPreferredItemPaddingEnd=879;

    @AttrRes
    public static final int listPreferredItemPaddingLeft=880;

    @AttrRes
    public static final int listPreferredItemPaddingRight=881;

    @AttrRes
    public static final int listPreferredItemPaddingStart=882;

    @AttrRes
    public static final int loadMoreMode=883;

    @AttrRes
    public static final int loadMoreView=884;

    @AttrRes
    public static final int loading_text_color=885;

    @AttrRes
    public static final int logo=886;

    @AttrRes
    public static final int logoAdjustViewBounds=887;

    @AttrRes
    public static final int logoDescription=888;

    @AttrRes
    public static final int logoScaleType=889;

    @AttrRes
    public static final int lottieAnimationViewStyle=890;

    @AttrRes
    public static final int lottie_asyncUpdates=891;

    @AttrRes
    public static final int lottie_autoPlay=892;

    @AttrRes
    public static final int lottie_cacheComposition=893;

    @AttrRes
    public static final int lottie_clipTextToBoundingBox=894;

    @AttrRes
    public static final int lottie_clipToCompositionBounds=895;

    @AttrRes
    public static final int lottie_colorFilter=896;

    @AttrRes
    public static final int lottie_defaultFontFileExtension=897;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove=898;

    @AttrRes
    public static final int lottie_fallbackRes=899;

    @AttrRes
    public static final int lottie_fileName=900;

    @AttrRes
    public static final int lottie_ignoreDisabledSystemAnimations=901;

    @AttrRes
    public static final int lottie_imageAssetsFolder=902;

    @AttrRes
    public static final int lottie_loop=903;

    @AttrRes
    public static final int lottie_progress=904;

    @AttrRes
    public static final int lottie_rawRes=905;

    @AttrRes
    public static final int lottie_renderMode=906;

    @AttrRes
    public static final int lottie_repeatCount=907;

    @AttrRes
    public static final int lottie_repeatMode=908;

    @AttrRes
    public static final int lottie_speed=909;

    @AttrRes
    public static final int lottie_url=910;

    @AttrRes
    public static final int lottie_useCompositionFrameRate=911;

    @AttrRes
    public static final int marginHorizontal=912;

    @AttrRes
    public static final int marginLeftSystemWindowInsets=913;

    @AttrRes
    public static final int marginRightSystemWindowInsets=914;

    @AttrRes
    public static final int marginTopSystemWindowInsets=915;

    @AttrRes
    public static final int materialAlertDialogBodyTextStyle=916;

    @AttrRes
    public static final int materialAlertDialogButtonSpacerVisibility=917;

    @AttrRes
    public static final int materialAlertDialogTheme=918;

    @AttrRes
    public static final int materialAlertDialogTitleIconStyle=919;

    @AttrRes
    public static final int materialAlertDialogTitlePanelStyle=920;

    @AttrRes
    public static final int materialAlertDialogTitleTextStyle=921;

    @AttrRes
    public static final int materialButtonOutlinedStyle=922;

    @AttrRes
    public static final int materialButtonStyle=923;

    @AttrRes
    public static final int materialButtonToggleGroupStyle=924;

    @AttrRes
    public static final int materialCalendarDay=925;

    @AttrRes
    public static final int materialCalendarDayOfWeekLabel=926;

    @AttrRes
    public static final int materialCalendarFullscreenTheme=927;

    @AttrRes
    public static final int materialCalendarHeaderCancelButton=928;

    @AttrRes
    public static final int materialCalendarHeaderConfirmButton=929;

    @AttrRes
    public static final int materialCalendarHeaderDivider=930;

    @AttrRes
    public static final int materialCalendarHeaderLayout=931;

    @AttrRes
    public static final int materialCalendarHeaderSelection=932;

    @AttrRes
    public static final int materialCalendarHeaderTitle=933;

    @AttrRes
    public static final int materialCalendarHeaderToggleButton=934;

    @AttrRes
    public static final int materialCalendarMonth=935;

    @AttrRes
    public static final int materialCalendarMonthNavigationButton=936;

    @AttrRes
    public static final int materialCalendarStyle=937;

    @AttrRes
    public static final int materialCalendarTheme=938;

    @AttrRes
    public static final int materialCalendarYearNavigationButton=939;

    @AttrRes
    public static final int materialCardViewElevatedStyle=940;

    @AttrRes
    public static final int materialCardViewFilledStyle=941;

    @AttrRes
    public static final int materialCardViewOutlinedStyle=942;

    @AttrRes
    public static final int materialCardViewStyle=943;

    @AttrRes
    public static final int materialCircleRadius=944;

    @AttrRes
    public static final int materialClockStyle=945;

    @AttrRes
    public static final int materialDisplayDividerStyle=946;

    @AttrRes
    public static final int materialDividerHeavyStyle=947;

    @AttrRes
    public static final int materialDividerStyle=948;

    @AttrRes
    public static final int materialIconButtonFilledStyle=949;

    @AttrRes
    public static final int materialIconButtonFilledTonalStyle=950;

    @AttrRes
    public static final int materialIconButtonOutlinedStyle=951;

    @AttrRes
    public static final int materialIconButtonStyle=952;

    @AttrRes
    public static final int materialSearchBarStyle=953;

    @AttrRes
    public static final int materialSearchViewPrefixStyle=954;

    @AttrRes
    public static final int materialSearchViewStyle=955;

    @AttrRes
    public static final int materialSearchViewToolbarHeight=956;

    @AttrRes
    public static final int materialSearchViewToolbarStyle=957;

    @AttrRes
    public static final int materialSwitchStyle=958;

    @AttrRes
    public static final int materialThemeOverlay=959;

    @AttrRes
    public static final int materialTimePickerStyle=960;

    @AttrRes
    public static final int materialTimePickerTheme=961;

    @AttrRes
    public static final int materialTimePickerTitleStyle=962;

    /**
     * Names are ordered by character code, and a name that is a prefix of another comes first. So
     * max (963) precedes maxAcceleration (964), and numbering follows that order.
     */
    @AttrRes
    public static final int max=963;

    @AttrRes
    public static final int maxAcceleration=964;

    @AttrRes
    public static final int maxActionInlineWidth=965;

    @AttrRes
    public static final int maxButtonHeight=966;

    @AttrRes
    public static final int maxCharacterCount=967;

    @AttrRes
    public static final int maxHeight=968;

    @AttrRes
    public static final int maxHeightRatio=969;

    @AttrRes
    public static final int maxImageSize=970;

    @AttrRes
    public static final int maxLines=971;

    @AttrRes
    public static final int maxNumber=972;

    @AttrRes
    public static final int maxProgress=973;

    @AttrRes
    public static final int maxVelocity=974;

    @AttrRes
    public static final int maxWidth=975;

    /**
     * '_' has code 95, above the uppercase letters and below the lowercase ones. So max_h (976)
     * sorts after maxWidth (975), and motion_postLayoutCollision (1040) sorts after motionTarget
     * (1039).
     */
    @AttrRes
    public static final int max_h=976;

    @AttrRes
    public static final int max_select=977;

    @AttrRes
    public static final int max_text_size=978;

    @AttrRes
    public static final int measureWithLargestChild=979;

    @AttrRes
    public static final int menu=980;

    @AttrRes
    public static final int menuAlignmentMode=981;

    @AttrRes
    public static final int menuGravity=982;

    @AttrRes
    public static final int methodName=983;

    @AttrRes
    public static final int middleBarArrowSize=984;

    @AttrRes
    public static final int minHeight=985;

    @AttrRes
    public static final int minHideDelay=986;

    @AttrRes
    public static final int minSeparation=987;

    @AttrRes
    public static final int minTouchTargetSize=988;

    @AttrRes
    public static final int minWidth=989;

    @AttrRes
    public static final int min_text_size=990;

    @AttrRes
    public static final int mock_diagonalsColor=991;

    @AttrRes
    public static final int mock_label=992;

    @AttrRes
    public static final int mock_labelBackgroundColor=993;

    @AttrRes
    public static final int mock_labelColor=994;

    @AttrRes
    public static final int mock_showDiagonals=995;

    @AttrRes
    public static final int mock_showLabel=996;

    @AttrRes
    public static final int motionDebug=997;

    @AttrRes
    public static final int motionDurationExtraLong1=998;

    @AttrRes
    public static final int motionDurationExtraLong2=999;

    @AttrRes
    public static final int motionDurationExtraLong3=1000;

    @AttrRes
    public static final int motionDurationExtraLong4=1001;

    @AttrRes
    public static final int motionDurationLong1=1002;

    @AttrRes
    public static final int motionDurationLong2=1003;

    @AttrRes
    public static final int motionDurationLong3=1004;

    @AttrRes
    public static final int motionDurationLong4=1005;

    @AttrRes
    public static final int motionDurationMedium1=1006;

    @AttrRes
    public static final int motionDurationMedium2=1007;

    @AttrRes
    public static final int motionDurationMedium3=1008;

    @AttrRes
    public static final int motionDurationMedium4=1009;

    @AttrRes
    public static final int motionDurationShort1=1010;

    @AttrRes
    public static final int motionDurationShort2=1011;

    @AttrRes
    public static final int motionDurationShort3=1012;

    @AttrRes
    public static final int motionDurationShort4=1013;

    @AttrRes
    public static final int motionEasingAccelerated=1014;

    @AttrRes
    public static final int motionEasingDecelerated=1015;

    @AttrRes
    public static final int motionEasingEmphasized=1016;

    @AttrRes
    public static final int motionEasingEmphasizedAccelerateInterpolator=1017;

    @AttrRes
    public static final int motionEasingEmphasizedDecelerateInterpolator=1018;

    @AttrRes
    public static final int motionEasingEmphasizedInterpolator=1019;

    @AttrRes
    public static final int motionEasingLinear=1020;

    @AttrRes
    public static final int motionEasingLinearInterpolator=1021;

    @AttrRes
    public static final int motionEasingStandard=1022;

    @AttrRes
    public static final int motionEasingStandardAccelerateInterpolator=1023;

    @AttrRes
    public static final int motionEasingStandardDecelerateInterpolator=1024;

    @AttrRes
    public static final int motionEasingStandardInterpolator=1025;

    @AttrRes
    public static final int motionEffect_alpha=1026;

    @AttrRes
    public static final int motionEffect_end=1027;

    @AttrRes
    public static final int motionEffect_move=1028;

    @AttrRes
    public static final int motionEffect_start=1029;

    @AttrRes
    public static final int motionEffect_strict=1030;

    @AttrRes
    public static final int motionEffect_translationX=1031;

    @AttrRes
    public static final int motionEffect_translationY=1032;

    @AttrRes
    public static final int motionEffect_viewTransition=1033;

    @AttrRes
    public static final int motionInterpolator=1034;

    @AttrRes
    public static final int motionPath=1035;

    @AttrRes
    public static final int motionPathRotate=1036;

    @AttrRes
    public static final int motionProgress=1037;

    @AttrRes
    public static final int motionStagger=1038;

    @AttrRes
    public static final int motionTarget=1039;

    @AttrRes
    public static final int motion_postLayoutCollision=1040;

    @AttrRes
    public static final int motion_triggerOnCollision=1041;

    @AttrRes
    public static final int moveWhenScrollAtTop=1042;

    @AttrRes
    public static final int multiChoiceItemLayout=1043;

    @AttrRes
    public static final int mv_backgroundColor=1044;

    @AttrRes
    public static final int mv_cornerRadius=1045;

    @AttrRes
    public static final int mv_isRadiusHalfHeight=1046;

    @AttrRes
    public static final int mv_isWidthHeightEqual=1047;

    @AttrRes
    public static final int mv_strokeColor=1048;

    @AttrRes
    public static final int mv_strokeWidth=1049;

    @AttrRes
    public static final int navigationContentDescription=1050;

    @AttrRes
    public static final int navigationIcon=1051;

    @AttrRes
    public static final int navigationIconTint=1052;

    @AttrRes
    public static final int navigationMode=1053;

    @AttrRes
    public static final int navigationRailStyle=1054;

    @AttrRes
    public static final int navigationViewStyle=1055;

    @AttrRes
    public static final int need_close=1056;

    @AttrRes
    public static final int need_mic=1057;

    @AttrRes
    public static final int need_star=1058;

    @AttrRes
    public static final int nestedScrollFlags=1059;

    @AttrRes
    public static final int nestedScrollViewStyle=1060;

    @AttrRes
    public static final int nestedScrollable=1061;

    @AttrRes
    public static final int new_mic=1062;

    @AttrRes
    public static final int noLoadMoreHideView=1063;

    @AttrRes
    public static final int numColumn=1064;

    @AttrRes
    public static final int numStars=1065;

    @AttrRes
    public static final int number=1066;

    @AttrRes
    public static final int numericModifiers=1067;

    @AttrRes
    public static final int offsetAlignmentMode=1068;

    @AttrRes
    public static final int onCross=1069;

    @AttrRes
    public static final int onHide=1070;

    @AttrRes
    public static final int onNegativeCross=1071;

    @AttrRes
    public static final int onPositiveCross=1072;

    @AttrRes
    public static final int onShow=1073;

    @AttrRes
    public static final int onStateTransition=1074;

    @AttrRes
    public static final int onTouchUp=1075;

    @AttrRes
    public static final int open_camera=1076;

    @AttrRes
    public static final int overlapAnchor=1077;

    @AttrRes
    public static final int overlay=1078;

    @AttrRes
    public static final int paddingBottomNoButtons=1079;

    @AttrRes
    public static final int paddingBottomSystemWindowInsets=1080;

    @AttrRes
    public static final int paddingEnd=1081;

    @AttrRes
    public static final int paddingLeftSystemWindowInsets=1082;

    @AttrRes
    public static final int paddingRightSystemWindowInsets=1083;

    @AttrRes
    public static final int paddingStart=1084;

    @AttrRes
    public static final int paddingStartSystemWindowInsets=1085;

    @AttrRes
    public static final int paddingTopNoTitle=1086;

    @AttrRes
    public static final int paddingTopSystemWindowInsets=1087;

    @AttrRes
    public static final int pagingEnabled=1088;

    @AttrRes
    public static final int panEnabled=1089;

    @AttrRes
    public static final int panelBackground=1090;

    @AttrRes
    public static final int panelMenuListTheme=1091;

    @AttrRes
    public static final int panelMenuListWidth=1092;

    @AttrRes
    public static final int passwordToggleContentDescription=1093;

    @AttrRes
    public static final int passwordToggleDrawable=1094;

    @AttrRes
    public static final int passwordToggleEnabled=1095;

    @AttrRes
    public static final int passwordToggleTint=1096;

    @AttrRes
    public static final int passwordToggleTintMode=1097;

    @AttrRes
    public static final int pathMotionArc=1098;

    @AttrRes
    public static final int path_percent=1099;

    @AttrRes
    public static final int percentHeight=1100;

    @AttrRes
    public static final int percentWidth=1101;

    @AttrRes
    public static final int percentX=1102;

    @AttrRes
    public static final int percentY=1103;

    @AttrRes
    public static final int perpendicularPath_percent=1104;

    @AttrRes
    public static final int piv_animationDuration=1105;

    @AttrRes
    public static final int piv_animationType=1106;

    @AttrRes
    public static final int piv_autoVisibility=1107;

    @AttrRes
    public static final int piv_count=1108;

    @AttrRes
    public static final int piv_dynamicCount=1109;

    @AttrRes
    public static final int piv_interactiveAnimation=1110;

    @AttrRes
    public static final int piv_orientation=1111;

    @AttrRes
    public static final int piv_padding=1112;

    @AttrRes
    public static final int piv_radius=1113;

    @AttrRes
    public static final int piv_rtl_mode=1114;

    @AttrRes
    public static final int piv_scaleFactor=1115;

    @AttrRes
    public static final int piv_select=1116;

    @AttrRes
    public static final int piv_selectedColor=1117;

    @AttrRes
    public static final int piv_strokeWidth=1118;

    @AttrRes
    public static final int piv_unselectedColor=1119;

    @AttrRes
    public static final int piv_viewPager=1120;

    @AttrRes
    public static final int pivotAnchor=1121;

    @AttrRes
    public static final int placeholderText=1122;

    @AttrRes
    public static final int placeholderTextAppearance=1123;

    @AttrRes
    public static final int placeholderTextColor=1124;

    @AttrRes
    public static final int placeholder_emptyVisibility=1125;

    @AttrRes
    public static final int played_ad_marker_color=1126;

    @AttrRes
    public static final int played_color=1127;

    @AttrRes
    public static final int player_layout_id=1128;

    @AttrRes
    public static final int polarRelativeTo=1129;

    @AttrRes
    public static final int popupMenuBackground=1130;

    @AttrRes
    public static final int popupMenuStyle=1131;

    @AttrRes
    public static final int popupPromptView=1132;

    @AttrRes
    public static final int popupTheme=1133;

    @AttrRes
    public static final int popupWindowStyle=1134;

    @AttrRes
    public static final int prefixText=1135;

    @AttrRes
    public static final int prefixTextAppearance=1136;

    @AttrRes
    public static final int prefixTextColor=1137;

    @AttrRes
    public static final int preserveIconSpacing=1138;

    @AttrRes
    public static final int pressedTranslationZ=1139;

    @AttrRes
    public static final int primaryColor=1140;

    @AttrRes
    public static final int primaryColorDark=1141;

    @AttrRes
    public static final int progress=1142;

    @AttrRes
    public static final int progressBarPadding=1143;

    @AttrRes
    public static final int progressBarStyle=1144;

    @AttrRes
    public static final int progressColor=1145;

    @AttrRes
    public static final int progress_background=1146;

    @AttrRes
    public static final int progress_drawable=1147;

    @AttrRes
    public static final int progress_height=1148;

    @AttrRes
    public static final int progress_width=1149;

    @AttrRes
    public static final int prompt=1150;

    @AttrRes
    public static final int ptr_content=1151;

    @AttrRes
    public static final int ptr_duration_to_close=1152;

    @AttrRes
    public static final int ptr_duration_to_close_header=1153;

    @AttrRes
    public static final int ptr_header=1154;

    @AttrRes
    public static final int ptr_keep_header_when_refresh=1155;

    @AttrRes
    public static final int ptr_pull_to_fresh=1156;

    @AttrRes
    public static final int ptr_ratio_of_header_height_to_refresh=1157;

    @AttrRes
    public static final int ptr_resistance=1158;

    @AttrRes
    public static final int ptr_rotate_ani_time=1159;

    @AttrRes
    public static final int quantizeMotionInterpolator=1160;

    @AttrRes
    public static final int quantizeMotionPhase=1161;

    @AttrRes
    public static final int quantizeMotionSteps=1162;

    @AttrRes
    public static final int queryBackground=1163;

    @AttrRes
    public static final int queryHint=1164;

    @AttrRes
    public static final int queryPatterns=1165;

    @AttrRes
    public static final int quickScaleEnabled=1166;

    @AttrRes
    public static final int radioButtonStyle=1167;

    @AttrRes
    public static final int rangeFillColor=1168;

    @AttrRes
    public static final int rating=1169;

    @AttrRes
    public static final int ratingBarStyle=1170;

    @AttrRes
    public static final int ratingBarStyleIndicator=1171;

    @AttrRes
    public static final int ratingBarStyleSmall=1172;

    @AttrRes
    public static final int reactiveGuide_animateChange=1173;

    @AttrRes
    public static final int reactiveGuide_applyToAllConstraintSets=1174;

    @AttrRes
    public static final int reactiveGuide_applyToConstraintSet=1175;

    @AttrRes
    public static final int reactiveGuide_valueId=1176;

    @AttrRes
    public static final int recyclerViewStyle=1177;

    @AttrRes
    public static final int region_heightLessThan=1178;

    @AttrRes
    public static final int region_heightMoreThan=1179;

    @AttrRes
    public static final int region_widthLessThan=1180;

    @AttrRes
    public static final int region_widthMoreThan=1181;

    @AttrRes
    public static final int removeEmbeddedFabElevation=1182;

    @AttrRes
    public static final int repeat_toggle_modes=1183;

    @AttrRes
    public static final int resize_mode=1184;

    @AttrRes
    public static final int reverseLayout=1185;

    @AttrRes
    public static final int rightCornerPadding=1186;

    @AttrRes
    public static final int right_res=1187;

    @AttrRes
    public static final int rippleAlphaEndPro=1188;

    @AttrRes
    public static final int rippleAlphaStartPro=1189;

    @AttrRes
    public static final int rippleAmountPro=1190;

    @AttrRes
    public static final int rippleColor=1191;

    @AttrRes
    public static final int rippleColorPro=1192;

    @AttrRes
    public static final int rippleDurationTimePro=1193;

    @AttrRes
    public static final int rippleRadiusPro=1194;

    @AttrRes
    public static final int rippleTypePro=1195;

    @AttrRes
    public static final int rotate_camera=1196;

    @AttrRes
    public static final int rotationCenterId=1197;

    @AttrRes
    public static final int round=1198;

    @AttrRes
    public static final int roundColor=1199;

    @AttrRes
    public static final int roundPercent=1200;

    @AttrRes
    public static final int roundProgressColor=1201;

    @AttrRes
    public static final int roundWidth=1202;

    /**
     * roundradius is all lowercase, and 'r' (114) sorts above 'W' (87). So it follows roundWidth
     * with the next number, 1203, rather than sitting before roundWidth (1202).
     */
    @AttrRes
    public static final int roundradius=1203;

    @AttrRes
    public static final int saturation=1204;

    @AttrRes
    public static final int sb_handlerColor=1205;

    @AttrRes
    public static final int sb_horizontal=1206;

    @AttrRes
    public static final int sb_indicatorColor=1207;
  }

}
