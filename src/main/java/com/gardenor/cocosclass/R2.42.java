package com.gardenor.cocosclass;

import androidx.annotation.AttrRes;

/**
 * Holds int constants grouped by nested class. Being final with only static members, it is used by
 * name and is never subclassed.
 */
public final class R2 {

    /**
     * Every field here is public static final int with a literal initializer, so each is a
     * compile-time constant. It can appear in annotation arguments and switch case labels. The
     * Java compiler also copies the value into every class that reads it, so a changed value only
     * reaches a caller after that caller is recompiled.
     */
    public static final class attr {

        @AttrRes
        public static final int mv_isRadiusHalfHeight = 1052;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 1053;
        @AttrRes
        public static final int mv_strokeColor = 1054;
        @AttrRes
        public static final int mv_strokeWidth = 1055;
        @AttrRes
        public static final int navigationContentDescription = 1056;
        @AttrRes
        public static final int navigationIcon = 1057;
        @AttrRes
        public static final int navigationIconTint = 1058;
        @AttrRes
        public static final int navigationMode = 1059;
        @AttrRes
        public static final int navigationRailStyle = 1060;
        @AttrRes
        public static final int navigationViewStyle = 1061;
        @AttrRes
        public static final int need_close = 1062;
        @AttrRes
        public static final int need_mic = 1063;
        @AttrRes
        public static final int need_star = 1064;
        @AttrRes
        public static final int nestedScrollFlags = 1065;
        @AttrRes
        public static final int nestedScrollViewStyle = 1066;
        @AttrRes
        public static final int nestedScrollable = 1067;
        @AttrRes
        public static final int new_mic = 1068;
        @AttrRes
        public static final int noLoadMoreHideView = 1069;
        @AttrRes
        public static final int numColumn = 1070;
        @AttrRes
        public static final int numStars = 1071;
        @AttrRes
        public static final int number = 1072;
        @AttrRes
        public static final int numericModifiers = 1073;
        @AttrRes
        public static final int offsetAlignmentMode = 1074;
        @AttrRes
        public static final int onCross = 1075;
        @AttrRes
        public static final int onHide = 1076;
        @AttrRes
        public static final int onNegativeCross = 1077;
        @AttrRes
        public static final int onPositiveCross = 1078;
        @AttrRes
        public static final int onShow = 1079;
        @AttrRes
        public static final int onStateTransition = 1080;
        @AttrRes
        public static final int onTouchUp = 1081;
        @AttrRes
        public static final int open_camera = 1082;
        @AttrRes
        public static final int overlapAnchor = 1083;
        @AttrRes
        public static final int overlay = 1084;
        @AttrRes
        public static final int paddingBottomNoButtons = 1085;
        @AttrRes
        public static final int paddingBottomSystemWindowInsets = 1086;
        @AttrRes
        public static final int paddingEnd = 1087;
        @AttrRes
        public static final int paddingLeftSystemWindowInsets = 1088;
        @AttrRes
        public static final int paddingRightSystemWindowInsets = 1089;
        @AttrRes
        public static final int paddingStart = 1090;
        @AttrRes
        public static final int paddingStartSystemWindowInsets = 1091;
        @AttrRes
        public static final int paddingTopNoTitle = 1092;
        @AttrRes
        public static final int paddingTopSystemWindowInsets = 1093;
        @AttrRes
        public static final int pagingEnabled = 1094;
        @AttrRes
        public static final int panEnabled = 1095;
        @AttrRes
        public static final int panelBackground = 1096;
        @AttrRes
        public static final int panelMenuListTheme = 1097;
        @AttrRes
        public static final int panelMenuListWidth = 1098;
        @AttrRes
        public static final int passwordToggleContentDescription = 1099;
        @AttrRes
        public static final int passwordToggleDrawable = 1100;
        @AttrRes
        public static final int passwordToggleEnabled = 1101;
        @AttrRes
        public static final int passwordToggleTint = 1102;
        @AttrRes
        public static final int passwordToggleTintMode = 1103;
        @AttrRes
        public static final int pathMotionArc = 1104;
        @AttrRes
        public static final int path_percent = 1105;
        @AttrRes
        public static final int percentHeight = 1106;
        @AttrRes
        public static final int percentWidth = 1107;
        @AttrRes
        public static final int percentX = 1108;
        @AttrRes
        public static final int percentY = 1109;
        @AttrRes
        public static final int perpendicularPath_percent = 1110;
        @AttrRes
        public static final int piv_animationDuration = 1111;
        @AttrRes
        public static final int piv_animationType = 1112;
        @AttrRes
        public static final int piv_autoVisibility = 1113;
        @AttrRes
        public static final int piv_count = 1114;
        @AttrRes
        public static final int piv_dynamicCount = 1115;
        @AttrRes
        public static final int piv_interactiveAnimation = 1116;
        @AttrRes
        public static final int piv_orientation = 1117;
        @AttrRes
        public static final int piv_padding = 1118;
        @AttrRes
        public static final int piv_radius = 1119;
        @AttrRes
        public static final int piv_rtl_mode = 1120;
        @AttrRes
        public static final int piv_scaleFactor = 1121;
        @AttrRes
        public static final int piv_select = 1122;
        @AttrRes
        public static final int piv_selectedColor = 1123;
        @AttrRes
        public static final int piv_strokeWidth = 1124;
        @AttrRes
        public static final int piv_unselectedColor = 1125;
        @AttrRes
        public static final int piv_viewPager = 1126;
        @AttrRes
        public static final int pivotAnchor = 1127;
        @AttrRes
        public static final int placeholderText = 1128;
        @AttrRes
        public static final int placeholderTextAppearance = 1129;
        @AttrRes
        public static final int placeholderTextColor = 1130;
        @AttrRes
        public static final int placeholder_emptyVisibility = 1131;
        @AttrRes
        public static final int played_ad_marker_color = 1132;
        @AttrRes
        public static final int played_color = 1133;
        @AttrRes
        public static final int player_layout_id = 1134;
        @AttrRes
        public static final int polarRelativeTo = 1135;
        @AttrRes
        public static final int popupMenuBackground = 1136;
        @AttrRes
        public static final int popupMenuStyle = 1137;
        @AttrRes
        public static final int popupPromptView = 1138;
        @AttrRes
        public static final int popupTheme = 1139;
        @AttrRes
        public static final int popupWindowStyle = 1140;
        @AttrRes
        public static final int prefixText = 1141;
        @AttrRes
        public static final int prefixTextAppearance = 1142;
        @AttrRes
        public static final int prefixTextColor = 1143;
        @AttrRes
        public static final int preserveIconSpacing = 1144;
        @AttrRes
        public static final int pressedTranslationZ = 1145;
        @AttrRes
        public static final int primaryColor = 1146;
        @AttrRes
        public static final int primaryColorDark = 1147;
        @AttrRes
        public static final int progress = 1148;
        @AttrRes
        public static final int progressBarPadding = 1149;
        @AttrRes
        public static final int progressBarStyle = 1150;
        @AttrRes
        public static final int progressColor = 1151;
        @AttrRes
        public static final int progress_background = 1152;
        @AttrRes
        public static final int progress_drawable = 1153;
        @AttrRes
        public static final int progress_height = 1154;
        @AttrRes
        public static final int progress_width = 1155;
        @AttrRes
        public static final int prompt = 1156;
        @AttrRes
        public static final int ptr_content = 1157;
        @AttrRes
        public static final int ptr_duration_to_close = 1158;
        @AttrRes
        public static final int ptr_duration_to_close_header = 1159;
        @AttrRes
        public static final int ptr_header = 1160;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 1161;
        @AttrRes
        public static final int ptr_pull_to_fresh = 1162;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 1163;
        @AttrRes
        public static final int ptr_resistance = 1164;
        @AttrRes
        public static final int ptr_rotate_ani_time = 1165;
        @AttrRes
        public static final int quantizeMotionInterpolator = 1166;
        @AttrRes
        public static final int quantizeMotionPhase = 1167;
        @AttrRes
        public static final int quantizeMotionSteps = 1168;
        @AttrRes
        public static final int queryBackground = 1169;
        @AttrRes
        public static final int queryHint = 1170;
        @AttrRes
        public static final int queryPatterns = 1171;
        @AttrRes
        public static final int quickScaleEnabled = 1172;
        @AttrRes
        public static final int radioButtonStyle = 1173;
        @AttrRes
        public static final int rangeFillColor = 1174;
        @AttrRes
        public static final int rating = 1175;
        @AttrRes
        public static final int ratingBarStyle = 1176;
        @AttrRes
        public static final int ratingBarStyleIndicator = 1177;
        @AttrRes
        public static final int ratingBarStyleSmall = 1178;
        @AttrRes
        public static final int reactiveGuide_animateChange = 1179;
        @AttrRes
        public static final int reactiveGuide_applyToAllConstraintSets = 1180;
        @AttrRes
        public static final int reactiveGuide_applyToConstraintSet = 1181;
        @AttrRes
        public static final int reactiveGuide_valueId = 1182;
        @AttrRes
        public static final int recyclerViewStyle = 1183;
        @AttrRes
        public static final int region_heightLessThan = 1184;
        @AttrRes
        public static final int region_heightMoreThan = 1185;
        @AttrRes
        public static final int region_widthLessThan = 1186;
        @AttrRes
        public static final int region_widthMoreThan = 1187;
        @AttrRes
        public static final int removeEmbeddedFabElevation = 1188;
        @AttrRes
        public static final int repeat_toggle_modes = 1189;
        @AttrRes
        public static final int resize_mode = 1190;
        @AttrRes
        public static final int reverseLayout = 1191;
        @AttrRes
        public static final int rightCornerPadding = 1192;
        @AttrRes
        public static final int right_res = 1193;
        @AttrRes
        public static final int rippleAlphaEndPro = 1194;
        @AttrRes
        public static final int rippleAlphaStartPro = 1195;
        @AttrRes
        public static final int rippleAmountPro = 1196;
        @AttrRes
        public static final int rippleColor = 1197;
        @AttrRes
        public static final int rippleColorPro = 1198;
        @AttrRes
        public static final int rippleDurationTimePro = 1199;
        @AttrRes
        public static final int rippleRadiusPro = 1200;
        @AttrRes
        public static final int rippleTypePro = 1201;
        @AttrRes
        public static final int rotate_camera = 1202;
        @AttrRes
        public static final int rotationCenterId = 1203;
        @AttrRes
        public static final int round = 1204;
        @AttrRes
        public static final int roundColor = 1205;
        @AttrRes
        public static final int roundPercent = 1206;
        @AttrRes
        public static final int roundProgressColor = 1207;
        @AttrRes
        public static final int roundWidth = 1208;
        @AttrRes
        public static final int roundradius = 1209;
        @AttrRes
        public static final int saturation = 1210;
        @AttrRes
        public static final int sb_handlerColor = 1211;
        @AttrRes
        public static final int sb_horizontal = 1212;
        @AttrRes
        public static final int sb_indicatorColor = 1213;
        @AttrRes
        public static final int sb_indicatorTextColor = 1214;
        @AttrRes
        public static final int scaleFromTextSize = 1215;
        @AttrRes
        public static final int scaleType = 1216;
        @AttrRes
        public static final int scopeUris = 1217;
        @AttrRes
        public static final int scrimAnimationDuration = 1218;
        @AttrRes
        public static final int scrimBackground = 1219;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 1220;
        @AttrRes
        public static final int scrubber_color = 1221;
        @AttrRes
        public static final int scrubber_disabled_size = 1222;
        @AttrRes
        public static final int scrubber_dragged_size = 1223;
        @AttrRes
        public static final int scrubber_drawable = 1224;
        @AttrRes
        public static final int scrubber_enabled_size = 1225;
        @AttrRes
        public static final int searchHintIcon = 1226;
        @AttrRes
        public static final int searchIcon = 1227;
        @AttrRes
        public static final int searchPrefixText = 1228;
        @AttrRes
        public static final int searchViewStyle = 1229;
        @AttrRes
        public static final int seekBarStyle = 1230;
        @AttrRes
        public static final int selectableItemBackground = 1231;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 1232;
        @AttrRes
        public static final int selectionRequired = 1233;
        @AttrRes
        public static final int selectorSize = 1234;
        @AttrRes
        public static final int setsTag = 1235;
        @AttrRes
        public static final int shapeAppearance = 1236;
        @AttrRes
        public static final int shapeAppearanceCornerExtraLarge = 1237;
        @AttrRes
        public static final int shapeAppearanceCornerExtraSmall = 1238;
        @AttrRes
        public static final int shapeAppearanceCornerLarge = 1239;
        @AttrRes
        public static final int shapeAppearanceCornerMedium = 1240;
        @AttrRes
        public static final int shapeAppearanceCornerSmall = 1241;
        @AttrRes
        public static final int shapeAppearanceLargeComponent = 1242;
        @AttrRes
        public static final int shapeAppearanceMediumComponent = 1243;
        @AttrRes
        public static final int shapeAppearanceOverlay = 1244;
        @AttrRes
        public static final int shapeAppearanceSmallComponent = 1245;
        @AttrRes
        public static final int shapeCornerFamily = 1246;
        @AttrRes
        public static final int shortcutMatchRequired = 1247;
        @AttrRes
        public static final int shouldRemoveExpandedCorners = 1248;
        @AttrRes
        public static final int showAnimationBehavior = 1249;
        @AttrRes
        public static final int showAsAction = 1250;
        @AttrRes
        public static final int showDelay = 1251;
        @AttrRes
        public static final int showDividers = 1252;
        @AttrRes
        public static final int showMarker = 1253;
        @AttrRes
        public static final int showMotionSpec = 1254;
        @AttrRes
        public static final int showPaths = 1255;
        @AttrRes
        public static final int showText = 1256;
        @AttrRes
        public static final int showTitle = 1257;
        @AttrRes
        public static final int show_buffering = 1258;
        @AttrRes
        public static final int show_close = 1259;
        @AttrRes
        public static final int show_fastforward_button = 1260;
        @AttrRes
        public static final int show_next_button = 1261;
        @AttrRes
        public static final int show_open_camera = 1262;
        @AttrRes
        public static final int show_previous_button = 1263;
        @AttrRes
        public static final int show_progress_star = 1264;
        @AttrRes
        public static final int show_rewind_button = 1265;
        @AttrRes
        public static final int show_shuffle_button = 1266;
        @AttrRes
        public static final int show_star = 1267;
        @AttrRes
        public static final int show_subtitle_button = 1268;
        @AttrRes
        public static final int show_timeout = 1269;
        @AttrRes
        public static final int show_vr_button = 1270;
        @AttrRes
        public static final int shrinkMotionSpec = 1271;
        @AttrRes
        public static final int shutter_background_color = 1272;
        @AttrRes
        public static final int sideSheetDialogTheme = 1273;
        @AttrRes
        public static final int sideSheetModalStyle = 1274;
        @AttrRes
        public static final int simpleItemLayout = 1275;
        @AttrRes
        public static final int simpleItemSelectedColor = 1276;
        @AttrRes
        public static final int simpleItemSelectedRippleColor = 1277;
        @AttrRes
        public static final int simpleItems = 1278;
        @AttrRes
        public static final int singleChoiceItemLayout = 1279;
        @AttrRes
        public static final int singleLine = 1280;
        @AttrRes
        public static final int singleSelection = 1281;
        @AttrRes
        public static final int sizePercent = 1282;
        @AttrRes
        public static final int sliderStyle = 1283;
        @AttrRes
        public static final int snackbarButtonStyle = 1284;
        @AttrRes
        public static final int snackbarStyle = 1285;
        @AttrRes
        public static final int snackbarTextViewStyle = 1286;
        @AttrRes
        public static final int spanCount = 1287;
        @AttrRes
        public static final int spinBars = 1288;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 1289;
        @AttrRes
        public static final int spinnerMode = 1290;
        @AttrRes
        public static final int spinnerStyle = 1291;
        @AttrRes
        public static final int splitTrack = 1292;
        @AttrRes
        public static final int springBoundary = 1293;
        @AttrRes
        public static final int springDamping = 1294;
        @AttrRes
        public static final int springMass = 1295;
        @AttrRes
        public static final int springStiffness = 1296;
        @AttrRes
        public static final int springStopThreshold = 1297;
        @AttrRes
        public static final int src = 1298;
        @AttrRes
        public static final int srcCompat = 1299;
        @AttrRes
        public static final int stackFromEnd = 1300;
        @AttrRes
        public static final int staggered = 1301;
        @AttrRes
        public static final int starDrawable = 1302;
        @AttrRes
        public static final int star_foreground = 1303;
        @AttrRes
        public static final int star_foreground_margin = 1304;
        @AttrRes
        public static final int star_max = 1305;
        @AttrRes
        public static final int star_progress = 1306;
        @AttrRes
        public static final int startAngle = 1307;
        @AttrRes
        public static final int startIconCheckable = 1308;
        @AttrRes
        public static final int startIconContentDescription = 1309;
        @AttrRes
        public static final int startIconDrawable = 1310;
        @AttrRes
        public static final int startIconMinSize = 1311;
        @AttrRes
        public static final int startIconScaleType = 1312;
        @AttrRes
        public static final int startIconTint = 1313;
        @AttrRes
        public static final int startIconTintMode = 1314;
        @AttrRes
        public static final int stateLabels = 1315;
        @AttrRes
        public static final int state_above_anchor = 1316;
        @AttrRes
        public static final int state_collapsed = 1317;
        @AttrRes
        public static final int state_collapsible = 1318;
        @AttrRes
        public static final int state_dragged = 1319;
        @AttrRes
        public static final int state_error = 1320;
        @AttrRes
        public static final int state_indeterminate = 1321;
        @AttrRes
        public static final int state_liftable = 1322;
        @AttrRes
        public static final int state_lifted = 1323;
        @AttrRes
        public static final int state_with_icon = 1324;
        @AttrRes
        public static final int statusBarBackground = 1325;
        @AttrRes
        public static final int statusBarForeground = 1326;
        @AttrRes
        public static final int statusBarScrim = 1327;
        @AttrRes
        public static final int strokeColor = 1328;
        @AttrRes
        public static final int strokeWidth = 1329;
        @AttrRes
        public static final int style = 1330;
        @AttrRes
        public static final int subMenuArrow = 1331;
        @AttrRes
        public static final int subheaderColor = 1332;
        @AttrRes
        public static final int subheaderInsetEnd = 1333;
        @AttrRes
        public static final int subheaderInsetStart = 1334;
        @AttrRes
        public static final int subheaderTextAppearance = 1335;
        @AttrRes
        public static final int submitBackground = 1336;
        @AttrRes
        public static final int subtitle = 1337;
        @AttrRes
        public static final int subtitleCentered = 1338;
        @AttrRes
        public static final int subtitleTextAppearance = 1339;
        @AttrRes
        public static final int subtitleTextColor = 1340;
        @AttrRes
        public static final int subtitleTextStyle = 1341;
        @AttrRes
        public static final int suffixText = 1342;
        @AttrRes
        public static final int suffixTextAppearance = 1343;
        @AttrRes
        public static final int suffixTextColor = 1344;
        @AttrRes
        public static final int suggestionRowLayout = 1345;
        @AttrRes
        public static final int surface_type = 1346;
        @AttrRes
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1347;
        @AttrRes
        public static final int switchMinWidth = 1348;
        @AttrRes
        public static final int switchPadding = 1349;
        @AttrRes
        public static final int switchStyle = 1350;
        @AttrRes
        public static final int switchTextAppearance = 1351;
        @AttrRes
        public static final int tabBackground = 1352;
        @AttrRes
        public static final int tabContentStart = 1353;
        @AttrRes
        public static final int tabGravity = 1354;
        @AttrRes
        public static final int tabIconTint = 1355;
        @AttrRes
        public static final int tabIconTintMode = 1356;
        @AttrRes
        public static final int tabIndicator = 1357;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1358;
        @AttrRes
        public static final int tabIndicatorAnimationMode = 1359;
        @AttrRes
        public static final int tabIndicatorColor = 1360;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1361;
        @AttrRes
        public static final int tabIndicatorGravity = 1362;
        @AttrRes
        public static final int tabIndicatorHeight = 1363;
        @AttrRes
        public static final int tabInlineLabel = 1364;
        @AttrRes
        public static final int tabMaxWidth = 1365;
        @AttrRes
        public static final int tabMinWidth = 1366;
        @AttrRes
        public static final int tabMode = 1367;
        @AttrRes
        public static final int tabPadding = 1368;
        @AttrRes
        public static final int tabPaddingBottom = 1369;
        @AttrRes
        public static final int tabPaddingEnd = 1370;
        @AttrRes
        public static final int tabPaddingStart = 1371;
        @AttrRes
        public static final int tabPaddingTop = 1372;
        @AttrRes
        public static final int tabRippleColor = 1373;
        @AttrRes
        public static final int tabSecondaryStyle = 1374;
        @AttrRes
        public static final int tabSelectedTextAppearance = 1375;
        @AttrRes
        public static final int tabSelectedTextColor = 1376;
        @AttrRes
        public static final int tabStyle = 1377;
        @AttrRes
        public static final int tabTextAppearance = 1378;
        @AttrRes
        public static final int tabTextColor = 1379;
        @AttrRes
        public static final int tabUnboundedRipple = 1380;
        @AttrRes
        public static final int targetId = 1381;
        @AttrRes
        public static final int telltales_tailColor = 1382;
        @AttrRes
        public static final int telltales_tailScale = 1383;
        @AttrRes
        public static final int telltales_velocityMode = 1384;
        @AttrRes
        public static final int textAllCaps = 1385;
        @AttrRes
        public static final int textAppearanceBody1 = 1386;
        @AttrRes
        public static final int textAppearanceBody2 = 1387;
        @AttrRes
        public static final int textAppearanceBodyLarge = 1388;
        @AttrRes
        public static final int textAppearanceBodyMedium = 1389;
        @AttrRes
        public static final int textAppearanceBodySmall = 1390;
        @AttrRes
        public static final int textAppearanceButton = 1391;
        @AttrRes
        public static final int textAppearanceCaption = 1392;
        @AttrRes
        public static final int textAppearanceDisplayLarge = 1393;
        @AttrRes
        public static final int textAppearanceDisplayMedium = 1394;
        @AttrRes
        public static final int textAppearanceDisplaySmall = 1395;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1396;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1397;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1398;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1399;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1400;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1401;
        @AttrRes
        public static final int textAppearanceHeadlineLarge = 1402;
        @AttrRes
        public static final int textAppearanceHeadlineMedium = 1403;
        @AttrRes
        public static final int textAppearanceHeadlineSmall = 1404;
        @AttrRes
        public static final int textAppearanceLabelLarge = 1405;
        @AttrRes
        public static final int textAppearanceLabelMedium = 1406;
        @AttrRes
        public static final int textAppearanceLabelSmall = 1407;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1408;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1409;
        @AttrRes
        public static final int textAppearanceListItem = 1410;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1411;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1412;
        @AttrRes
        public static final int textAppearanceOverline = 1413;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1414;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1415;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1416;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1417;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1418;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1419;
        @AttrRes
        public static final int textAppearanceTitleLarge = 1420;
        @AttrRes
        public static final int textAppearanceTitleMedium = 1421;
        @AttrRes
        public static final int textAppearanceTitleSmall = 1422;
        @AttrRes
        public static final int textBackground = 1423;
        @AttrRes
        public static final int textBackgroundPanX = 1424;

    }
}
