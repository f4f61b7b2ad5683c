package com.gardenor.community;

import androidx.annotation.AttrRes;

/**
 * Holds only compile-time int constants and is final, so nothing can subclass it. Code that reads
 * these fields gets the values copied into its own class files when it is compiled. If a number
 * here changes, callers that are not recompiled keep using the old value.
 */
public final class R2 {

    /**
     * One constant per attribute name. Within this class the values run 1208 to 1578 with no gaps
     * and no repeats: 371 names for 371 numbers. A repeated value would make two attributes
     * identical wherever they are compared, for example as two case labels in one switch, which
     * would not compile.
     */
    public static final class attr {
        /**
         * The annotation is only for static checks, which can flag a value passed where a
         * different kind of resource is expected. It does not change the stored number.
         */
        @AttrRes
        public static final int sb_indicatorTextColor = 1208;
        @AttrRes
        public static final int scaleFromTextSize = 1209;
        @AttrRes
        public static final int scaleType = 1210;
        @AttrRes
        public static final int scopeUris = 1211;
        @AttrRes
        public static final int scrimAnimationDuration = 1212;
        @AttrRes
        public static final int scrimBackground = 1213;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 1214;
        @AttrRes
        public static final int scrubber_color = 1215;
        @AttrRes
        public static final int scrubber_disabled_size = 1216;
        @AttrRes
        public static final int scrubber_dragged_size = 1217;
        @AttrRes
        public static final int scrubber_drawable = 1218;
        @AttrRes
        public static final int scrubber_enabled_size = 1219;
        @AttrRes
        public static final int searchHintIcon = 1220;
        @AttrRes
        public static final int searchIcon = 1221;
        @AttrRes
        public static final int searchPrefixText = 1222;
        @AttrRes
        public static final int searchViewStyle = 1223;
        @AttrRes
        public static final int seekBarStyle = 1224;
        @AttrRes
        public static final int selectableItemBackground = 1225;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 1226;
        @AttrRes
        public static final int selectionRequired = 1227;
        @AttrRes
        public static final int selectorSize = 1228;
        @AttrRes
        public static final int setsTag = 1229;
        @AttrRes
        public static final int shapeAppearance = 1230;
        @AttrRes
        public static final int shapeAppearanceCornerExtraLarge = 1231;
        @AttrRes
        public static final int shapeAppearanceCornerExtraSmall = 1232;
        @AttrRes
        public static final int shapeAppearanceCornerLarge = 1233;
        @AttrRes
        public static final int shapeAppearanceCornerMedium = 1234;
        @AttrRes
        public static final int shapeAppearanceCornerSmall = 1235;
        @AttrRes
        public static final int shapeAppearanceLargeComponent = 1236;
        @AttrRes
        public static final int shapeAppearanceMediumComponent = 1237;
        @AttrRes
        public static final int shapeAppearanceOverlay = 1238;
        @AttrRes
        public static final int shapeAppearanceSmallComponent = 1239;
        @AttrRes
        public static final int shapeCornerFamily = 1240;
        @AttrRes
        public static final int shortcutMatchRequired = 1241;
        @AttrRes
        public static final int shouldRemoveExpandedCorners = 1242;
        @AttrRes
        public static final int showAnimationBehavior = 1243;
        @AttrRes
        public static final int showAsAction = 1244;
        @AttrRes
        public static final int showDelay = 1245;
        @AttrRes
        public static final int showDividers = 1246;
        @AttrRes
        public static final int showMarker = 1247;
        @AttrRes
        public static final int showMotionSpec = 1248;
        @AttrRes
        public static final int showPaths = 1249;
        @AttrRes
        public static final int showText = 1250;
        @AttrRes
        public static final int showTitle = 1251;
        /**
         * Underscore names follow the camelCase ones with the same prefix, because 'T' sorts
         * before '_'. So showTitle is 1251 and show_buffering is 1252.
         */
        @AttrRes
        public static final int show_buffering = 1252;
        @AttrRes
        public static final int show_close = 1253;
        @AttrRes
        public static final int show_fastforward_button = 1254;
        @AttrRes
        public static final int show_next_button = 1255;
        @AttrRes
        public static final int show_open_camera = 1256;
        @AttrRes
        public static final int show_previous_button = 1257;
        @AttrRes
        public static final int show_progress_star = 1258;
        @AttrRes
        public static final int show_rewind_button = 1259;
        @AttrRes
        public static final int show_shuffle_button = 1260;
        @AttrRes
        public static final int show_star = 1261;
        @AttrRes
        public static final int show_subtitle_button = 1262;
        @AttrRes
        public static final int show_timeout = 1263;
        @AttrRes
        public static final int show_vr_button = 1264;
        /**
         * "shrink" follows every "show" name because 'r' sorts after 'o'. The whole show_ group
         * therefore ends at 1264, just before this entry.
         */
        @AttrRes
        public static final int shrinkMotionSpec = 1265;
        @AttrRes
        public static final int shutter_background_color = 1266;
        @AttrRes
        public static final int sideSheetDialogTheme = 1267;
        @AttrRes
        public static final int sideSheetModalStyle = 1268;
        @AttrRes
        public static final int simpleItemLayout = 1269;
        @AttrRes
        public static final int simpleItemSelectedColor = 1270;
        @AttrRes
        public static final int simpleItemSelectedRippleColor = 1271;
        @AttrRes
        public static final int simpleItems = 1272;
        @AttrRes
        public static final int singleChoiceItemLayout = 1273;
        @AttrRes
        public static final int singleLine = 1274;
        @AttrRes
        public static final int singleSelection = 1275;
        @AttrRes
        public static final int sizePercent = 1276;
        @AttrRes
        public static final int sliderStyle = 1277;
        @AttrRes
        public static final int snackbarButtonStyle = 1278;
        @AttrRes
        public static final int snackbarStyle = 1279;
        @AttrRes
        public static final int snackbarTextViewStyle = 1280;
        @AttrRes
        public static final int spanCount = 1281;
        @AttrRes
        public static final int spinBars = 1282;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 1283;
        @AttrRes
        public static final int spinnerMode = 1284;
        @AttrRes
        public static final int spinnerStyle = 1285;
        @AttrRes
        public static final int splitTrack = 1286;
        @AttrRes
        public static final int springBoundary = 1287;
        @AttrRes
        public static final int springDamping = 1288;
        @AttrRes
        public static final int springMass = 1289;
        @AttrRes
        public static final int springStiffness = 1290;
        @AttrRes
        public static final int springStopThreshold = 1291;
        @AttrRes
        public static final int src = 1292;
        @AttrRes
        public static final int srcCompat = 1293;
        @AttrRes
        public static final int stackFromEnd = 1294;
        @AttrRes
        public static final int staggered = 1295;
        @AttrRes
        public static final int starDrawable = 1296;
        /**
         * Same rule again: 'D' sorts before '_', so starDrawable is 1296 and star_foreground is
         * 1297.
         */
        @AttrRes
        public static final int star_foreground = 1297;
        @AttrRes
        public static final int star_foreground_margin = 1298;
        @AttrRes
        public static final int star_max = 1299;
        @AttrRes
        public static final int star_progress = 1300;
        /**
         * "star_" sorts before "start" because '_' comes before 't'. That puts the star_ group
         * (1297 to 1300) ahead of startAngle at 1301.
         */
        @AttrRes
        public static final int startAngle = 1301;
        @AttrRes
        public static final int startIconCheckable = 1302;
        @AttrRes
        public static final int startIconContentDescription = 1303;
        @AttrRes
        public static final int startIconDrawable = 1304;
        @AttrRes
        public static final int startIconMinSize = 1305;
        @AttrRes
        public static final int startIconScaleType = 1306;
        @AttrRes
        public static final int startIconTint = 1307;
        @AttrRes
        public static final int startIconTintMode = 1308;
        @AttrRes
        public static final int stateLabels = 1309;
        @AttrRes
        public static final int state_above_anchor = 1310;
        @AttrRes
        public static final int state_collapsed = 1311;
        @AttrRes
        public static final int state_collapsible = 1312;
        @AttrRes
        public static final int state_dragged = 1313;
        @AttrRes
        public static final int state_error = 1314;
        @AttrRes
        public static final int state_indeterminate = 1315;
        @AttrRes
        public static final int state_liftable = 1316;
        @AttrRes
        public static final int state_lifted = 1317;
        @AttrRes
        public static final int state_with_icon = 1318;
        @AttrRes
        public static final int statusBarBackground = 1319;
        @AttrRes
        public static final int statusBarForeground = 1320;
        @AttrRes
        public static final int statusBarScrim = 1321;
        @AttrRes
        public static final int strokeColor = 1322;
        @AttrRes
        public static final int strokeWidth = 1323;
        /**
         * A short name like this sorts purely by its letters. It lands after strokeWidth at 1323
         * because "styl" follows "stro".
         */
        @AttrRes
        public static final int style = 1324;
        @AttrRes
        public static final int subMenuArrow = 1325;
        @AttrRes
        public static final int subheaderColor = 1326;
        @AttrRes
        public static final int subheaderInsetEnd = 1327;
        @AttrRes
        public static final int subheaderInsetStart = 1328;
        @AttrRes
        public static final int subheaderTextAppearance = 1329;
        @AttrRes
        public static final int submitBackground = 1330;
        @AttrRes
        public static final int subtitle = 1331;
        @AttrRes
        public static final int subtitleCentered = 1332;
        @AttrRes
        public static final int subtitleTextAppearance = 1333;
        @AttrRes
        public static final int subtitleTextColor = 1334;
        @AttrRes
        public static final int subtitleTextStyle = 1335;
        @AttrRes
        public static final int suffixText = 1336;
        @AttrRes
        public static final int suffixTextAppearance = 1337;
        @AttrRes
        public static final int suffixTextColor = 1338;
        @AttrRes
        public static final int suggestionRowLayout = 1339;
        @AttrRes
        public static final int surface_type = 1340;
        @AttrRes
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1341;
        @AttrRes
        public static final int switchMinWidth = 1342;
        @AttrRes
        public static final int switchPadding = 1343;
        @AttrRes
        public static final int switchStyle = 1344;
        @AttrRes
        public static final int switchTextAppearance = 1345;
        @AttrRes
        public static final int tabBackground = 1346;
        @AttrRes
        public static final int tabContentStart = 1347;
        @AttrRes
        public static final int tabGravity = 1348;
        @AttrRes
        public static final int tabIconTint = 1349;
        @AttrRes
        public static final int tabIconTintMode = 1350;
        @AttrRes
        public static final int tabIndicator = 1351;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1352;
        @AttrRes
        public static final int tabIndicatorAnimationMode = 1353;
        @AttrRes
        public static final int tabIndicatorColor = 1354;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1355;
        @AttrRes
        public static final int tabIndicatorGravity = 1356;
        @AttrRes
        public static final int tabIndicatorHeight = 1357;
        @AttrRes
        public static final int tabInlineLabel = 1358;
        @AttrRes
        public static final int tabMaxWidth = 1359;
        @AttrRes
        public static final int tabMinWidth = 1360;
        @AttrRes
        public static final int tabMode = 1361;
        @AttrRes
        public static final int tabPadding = 1362;
        @AttrRes
        public static final int tabPaddingBottom = 1363;
        @AttrRes
        public static final int tabPaddingEnd = 1364;
        @AttrRes
        public static final int tabPaddingStart = 1365;
        @AttrRes
        public static final int tabPaddingTop = 1366;
        @AttrRes
        public static final int tabRippleColor = 1367;
        @AttrRes
        public static final int tabSecondaryStyle = 1368;
        @AttrRes
        public static final int tabSelectedTextAppearance = 1369;
        @AttrRes
        public static final int tabSelectedTextColor = 1370;
        @AttrRes
        public static final int tabStyle = 1371;
        @AttrRes
        public static final int tabTextAppearance = 1372;
        @AttrRes
        public static final int tabTextColor = 1373;
        @AttrRes
        public static final int tabUnboundedRipple = 1374;
        @AttrRes
        public static final int targetId = 1375;
        @AttrRes
        public static final int telltales_tailColor = 1376;
        @AttrRes
        public static final int telltales_tailScale = 1377;
        @AttrRes
        public static final int telltales_velocityMode = 1378;
        @AttrRes
        public static final int textAllCaps = 1379;
        @AttrRes
        public static final int textAppearanceBody1 = 1380;
        @AttrRes
        public static final int textAppearanceBody2 = 1381;
        @AttrRes
        public static final int textAppearanceBodyLarge = 1382;
        @AttrRes
        public static final int textAppearanceBodyMedium = 1383;
        @AttrRes
        public static final int textAppearanceBodySmall = 1384;
        @AttrRes
        public static final int textAppearanceButton = 1385;
        @AttrRes
        public static final int textAppearanceCaption = 1386;
        @AttrRes
        public static final int textAppearanceDisplayLarge = 1387;
        @AttrRes
        public static final int textAppearanceDisplayMedium = 1388;
        @AttrRes
        public static final int textAppearanceDisplaySmall = 1389;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1390;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1391;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1392;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1393;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1394;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1395;
        @AttrRes
        public static final int textAppearanceHeadlineLarge = 1396;
        @AttrRes
        public static final int textAppearanceHeadlineMedium = 1397;
        @AttrRes
        public static final int textAppearanceHeadlineSmall = 1398;
        @AttrRes
        public static final int textAppearanceLabelLarge = 1399;
        @AttrRes
        public static final int textAppearanceLabelMedium = 1400;
        @AttrRes
        public static final int textAppearanceLabelSmall = 1401;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1402;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1403;
        @AttrRes
        public static final int textAppearanceListItem = 1404;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1405;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1406;
        @AttrRes
        public static final int textAppearanceOverline = 1407;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1408;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1409;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1410;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1411;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1412;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1413;
        @AttrRes
        public static final int textAppearanceTitleLarge = 1414;
        @AttrRes
        public static final int textAppearanceTitleMedium = 1415;
        @AttrRes
        public static final int textAppearanceTitleSmall = 1416;
        @AttrRes
        public static final int textBackground = 1417;
        @AttrRes
        public static final int textBackgroundPanX = 1418;
        @AttrRes
        public static final int textBackgroundPanY = 1419;
        @AttrRes
        public static final int textBackgroundRotate = 1420;
        @AttrRes
        public static final int textBackgroundZoom = 1421;
        @AttrRes
        public static final int textColor = 1422;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1423;
        @AttrRes
        public static final int textColorSearchUrl = 1424;
        @AttrRes
        public static final int textEndPadding = 1425;
        @AttrRes
        public static final int textFillColor = 1426;
        @AttrRes
        public static final int textInputFilledDenseStyle = 1427;
        @AttrRes
        public static final int textInputFilledExposedDropdownMenuStyle = 1428;
        @AttrRes
        public static final int textInputFilledStyle = 1429;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1430;
        @AttrRes
        public static final int textInputOutlinedDenseStyle = 1431;
        @AttrRes
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1432;
        @AttrRes
        public static final int textInputOutlinedStyle = 1433;
        @AttrRes
        public static final int textInputStyle = 1434;
        @AttrRes
        public static final int textIsDisplayable = 1435;
        @AttrRes
        public static final int textLocale = 1436;
        @AttrRes
        public static final int textOutlineColor = 1437;
        @AttrRes
        public static final int textOutlineThickness = 1438;
        @AttrRes
        public static final int textPanX = 1439;
        @AttrRes
        public static final int textPanY = 1440;
        @AttrRes
        public static final int textSize = 1441;
        @AttrRes
        public static final int textStartPadding = 1442;
        /**
         * text_end_color and text_over_color sit between textStartPadding at 1442 and
         * textureBlurFactor at 1445. After "text", '_' sorts after 'S' and before 'u'.
         */
        @AttrRes
        public static final int text_end_color = 1443;
        @AttrRes
        public static final int text_over_color = 1444;
        @AttrRes
        public static final int textureBlurFactor = 1445;
        @AttrRes
        public static final int textureEffect = 1446;
        @AttrRes
        public static final int textureHeight = 1447;
        @AttrRes
        public static final int textureWidth = 1448;
        @AttrRes
        public static final int theme = 1449;
        @AttrRes
        public static final int themeLineHeight = 1450;
        @AttrRes
        public static final int thickness = 1451;
        @AttrRes
        public static final int thumbColor = 1452;
        @AttrRes
        public static final int thumbElevation = 1453;
        @AttrRes
        public static final int thumbHeight = 1454;
        @AttrRes
        public static final int thumbIcon = 1455;
        @AttrRes
        public static final int thumbIconSize = 1456;
        @AttrRes
        public static final int thumbIconTint = 1457;
        @AttrRes
        public static final int thumbIconTintMode = 1458;
        @AttrRes
        public static final int thumbRadius = 1459;
        @AttrRes
        public static final int thumbStrokeColor = 1460;
        @AttrRes
        public static final int thumbStrokeWidth = 1461;
        @AttrRes
        public static final int thumbTextPadding = 1462;
        @AttrRes
        public static final int thumbTint = 1463;
        @AttrRes
        public static final int thumbTintMode = 1464;
        @AttrRes
        public static final int thumbTrackGapSize = 1465;
        @AttrRes
        public static final int thumbWidth = 1466;
        @AttrRes
        public static final int thumb_src = 1467;
        @AttrRes
        public static final int tickColor = 1468;
        @AttrRes
        public static final int tickColorActive = 1469;
        @AttrRes
        public static final int tickColorInactive = 1470;
        @AttrRes
        public static final int tickMark = 1471;
        @AttrRes
        public static final int tickMarkTint = 1472;
        @AttrRes
        public static final int tickMarkTintMode = 1473;
        @AttrRes
        public static final int tickRadiusActive = 1474;
        @AttrRes
        public static final int tickRadiusInactive = 1475;
        @AttrRes
        public static final int tickVisible = 1476;
        @AttrRes
        public static final int tileBackgroundColor = 1477;
        @AttrRes
        public static final int time_bar_min_update_interval = 1478;
        @AttrRes
        public static final int tint = 1479;
        @AttrRes
        public static final int tintMode = 1480;
        @AttrRes
        public static final int tintNavigationIcon = 1481;
        @AttrRes
        public static final int title = 1482;
        @AttrRes
        public static final int titleCentered = 1483;
        @AttrRes
        public static final int titleCollapseMode = 1484;
        @AttrRes
        public static final int titleEnabled = 1485;
        @AttrRes
        public static final int titleMargin = 1486;
        @AttrRes
        public static final int titleMarginBottom = 1487;
        @AttrRes
        public static final int titleMarginEnd = 1488;
        @AttrRes
        public static final int titleMarginStart = 1489;
        @AttrRes
        public static final int titleMarginTop = 1490;
        @AttrRes
        public static final int titleMargins = 1491;
        @AttrRes
        public static final int titlePositionInterpolator = 1492;
        @AttrRes
        public static final int titleTextAppearance = 1493;
        @AttrRes
        public static final int titleTextColor = 1494;
        @AttrRes
        public static final int titleTextEllipsize = 1495;
        @AttrRes
        public static final int titleTextStyle = 1496;
        @AttrRes
        public static final int title_text = 1497;
        /**
         * The tl_ group follows title_text at 1497 because "ti" sorts before "tl". It runs without
         * gaps from 1498 to 1533.
         */
        @AttrRes
        public static final int tl_bar_color = 1498;
        @AttrRes
        public static final int tl_bar_stroke_color = 1499;
        @AttrRes
        public static final int tl_bar_stroke_width = 1500;
        @AttrRes
        public static final int tl_divider_color = 1501;
        @AttrRes
        public static final int tl_divider_padding = 1502;
        @AttrRes
        public static final int tl_divider_width = 1503;
        /**
         * tl_icon names come after tl_divider names only because 'i' follows 'd'. Nothing else
         * groups them; their values just continue the count.
         */
        @AttrRes
        public static final int tl_iconGravity = 1504;
        @AttrRes
        public static final int tl_iconHeight = 1505;
        @AttrRes
        public static final int tl_iconMargin = 1506;
        @AttrRes
        public static final int tl_iconVisible = 1507;
        @AttrRes
        public static final int tl_iconWidth = 1508;
        @AttrRes
        public static final int tl_indicator_anim_duration = 1509;
        @AttrRes
        public static final int tl_indicator_anim_enable = 1510;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 1511;
        @AttrRes
        public static final int tl_indicator_color = 1512;
        @AttrRes
        public static final int tl_indicator_corner_radius = 1513;
        @AttrRes
        public static final int tl_indicator_gravity = 1514;
        @AttrRes
        public static final int tl_indicator_height = 1515;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 1516;
        @AttrRes
        public static final int tl_indicator_margin_left = 1517;
        @AttrRes
        public static final int tl_indicator_margin_right = 1518;
        @AttrRes
        public static final int tl_indicator_margin_top = 1519;
        @AttrRes
        public static final int tl_indicator_style = 1520;
        @AttrRes
        public static final int tl_indicator_width = 1521;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 1522;
        @AttrRes
        public static final int tl_tab_padding = 1523;
        @AttrRes
        public static final int tl_tab_space_equal = 1524;
        @AttrRes
        public static final int tl_tab_width = 1525;
        @AttrRes
        public static final int tl_textAllCaps = 1526;
        @AttrRes
        public static final int tl_textBold = 1527;
        @AttrRes
        public static final int tl_textSelectColor = 1528;
        @AttrRes
        public static final int tl_textUnselectColor = 1529;
        /**
         * Lowercase 's' sorts after uppercase 'U', so tl_textUnselectColor is 1529 and tl_textsize
         * is 1530. Renaming either one to a different case could swap their positions and their
         * numbers.
         */
        @AttrRes
        public static final int tl_textsize = 1530;
        @AttrRes
        public static final int tl_underline_color = 1531;
        @AttrRes
        public static final int tl_underline_gravity = 1532;
        @AttrRes
        public static final int tl_underline_height = 1533;
        /**
         * Numbering continues across the end of the tl_ group. 1533 is followed directly by 1534,
         * so this set of names has no reserved gaps to insert into.
         */
        @AttrRes
        public static final int toggleCheckedStateOnClick = 1534;
        @AttrRes
        public static final int toolbarId = 1535;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1536;
        @AttrRes
        public static final int toolbarStyle = 1537;
        @AttrRes
        public static final int toolbarSurfaceStyle = 1538;
        @AttrRes
        public static final int tooltipForegroundColor = 1539;
        @AttrRes
        public static final int tooltipFrameBackground = 1540;
        @AttrRes
        public static final int tooltipStyle = 1541;
        @AttrRes
        public static final int tooltipText = 1542;
        @AttrRes
        public static final int topBottomBarArrowSize = 1543;
        @AttrRes
        public static final int topCornerPadding = 1544;
        @AttrRes
        public static final int topInsetScrimEnabled = 1545;
        @AttrRes
        public static final int topLeftCornerDrawable = 1546;
        @AttrRes
        public static final int topLeftRadius = 1547;
        @AttrRes
        public static final int topRightCornerDrawable = 1548;
        @AttrRes
        public static final int topRightRadius = 1549;
        @AttrRes
        public static final int touchAnchorId = 1550;
        @AttrRes
        public static final int touchAnchorSide = 1551;
        @AttrRes
        public static final int touchRegionId = 1552;
        @AttrRes
        public static final int touch_target_height = 1553;
        @AttrRes
        public static final int track = 1554;
        @AttrRes
        public static final int trackColor = 1555;
        @AttrRes
        public static final int trackColorActive = 1556;
        @AttrRes
        public static final int trackColorInactive = 1557;
        @AttrRes
        public static final int trackCornerRadius = 1558;
        @AttrRes
        public static final int trackDecoration = 1559;
        @AttrRes
        public static final int trackDecorationTint = 1560;
        @AttrRes
        public static final int trackDecorationTintMode = 1561;
        @AttrRes
        public static final int trackHeight = 1562;
        @AttrRes
        public static final int trackInsideCornerSize = 1563;
        @AttrRes
        public static final int trackStopIndicatorSize = 1564;
        @AttrRes
        public static final int trackThickness = 1565;
        @AttrRes
        public static final int trackTint = 1566;
        @AttrRes
        public static final int trackTintMode = 1567;
        @AttrRes
        public static final int transformPivotTarget = 1568;
        @AttrRes
        public static final int transitionDisable = 1569;
        @AttrRes
        public static final int transitionEasing = 1570;
        @AttrRes
        public static final int transitionFlags = 1571;
        @AttrRes
        public static final int transitionPathRotate = 1572;
        @AttrRes
        public static final int transitionShapeAppearance = 1573;
        @AttrRes
        public static final int triggerId = 1574;
        @AttrRes
        public static final int triggerReceiver = 1575;
        @AttrRes
        public static final int triggerSlack = 1576;
        @AttrRes
        public static final int ttcIndex = 1577;
        /**
         * Last entry, and the highest value in this class. Appending a name that sorts after it
         * takes 1579 without shifting any earlier value. Inserting anywhere before it shifts this
         * one as well.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 1578;
    }
}
