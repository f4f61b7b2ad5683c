package com.gardenor.community;

import androidx.annotation.StyleRes;

/**
 * Holds style constants, each named after the style it refers to. Every field is public static
 * final with a constant initializer, so Java treats it as a compile-time constant. It can be used
 * as an annotation argument or a switch case label. Its value is also copied into each class that
 * reads it when that class is compiled, so changing a number here reaches already-compiled callers
 * only after they are rebuilt as well.
 */
public final class R2 {
    /**
     * Constants are grouped by resource type, so callers write R2.style.Name, mirroring the
     * lowercase type names used by Android's R classes.
     */
    public static final class style {

        @StyleRes
        public static final int ThemeOverlay_Material3_Button_TonalButton = 10144;
        @StyleRes
        public static final int ThemeOverlay_Material3_Chip = 10145;
        @StyleRes
        public static final int ThemeOverlay_Material3_Chip_Assist = 10146;
        @StyleRes
        public static final int ThemeOverlay_Material3_Dark = 10147;
        @StyleRes
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 10148;
        @StyleRes
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 10149;
        @StyleRes
        public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 10150;
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog = 10151;
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog_Alert = 10152;
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 10153;
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 10154;
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 10155;
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 10156;
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 10157;
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 10158;
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 10159;
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 10160;
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 10161;
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 10162;
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 10163;
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 10164;
        @StyleRes
        public static final int ThemeOverlay_Material3_HarmonizedColors = 10165;
        @StyleRes
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 10166;
        @StyleRes
        public static final int ThemeOverlay_Material3_Light = 10167;
        @StyleRes
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 10168;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialAlertDialog = 10169;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 10170;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar = 10171;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 10172;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 10173;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialTimePicker = 10174;
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 10175;
        @StyleRes
        public static final int ThemeOverlay_Material3_NavigationRailView = 10176;
        @StyleRes
        public static final int ThemeOverlay_Material3_NavigationView = 10177;
        @StyleRes
        public static final int ThemeOverlay_Material3_PersonalizedColors = 10178;
        @StyleRes
        public static final int ThemeOverlay_Material3_Search = 10179;
        @StyleRes
        public static final int ThemeOverlay_Material3_SideSheetDialog = 10180;
        @StyleRes
        public static final int ThemeOverlay_Material3_Snackbar = 10181;
        @StyleRes
        public static final int ThemeOverlay_Material3_TabLayout = 10182;
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText = 10183;
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 10184;
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 10185;
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 10186;
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 10187;
        @StyleRes
        public static final int ThemeOverlay_Material3_Toolbar_Surface = 10188;
        @StyleRes
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 10189;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 10190;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 10191;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 10192;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 10193;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 10194;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 10195;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10196;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10197;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10198;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 10199;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 10200;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 10201;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 10202;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 10203;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 10204;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 10205;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 10206;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 10207;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 10208;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 10209;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10210;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 10211;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 10212;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 10213;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 10214;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 10215;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 10216;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 10217;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 10218;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 10219;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 10220;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 10221;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 10222;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10223;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 10224;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 10225;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 10226;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 10227;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 10228;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 10229;
        /**
         * Names are sorted by character code, not by word. "ThemeOverlay_" comes before "Theme_"
         * because 'O' (79) sorts below '_' (95), which is why every overlay precedes this first
         * plain theme. Keeping both the sort and the consecutive numbering means an insertion
         * renumbers every later field. For example, a name placed between Theme_AppCompat (10230)
         * and Theme_AppCompat_CompactMenu (10231) would push the latter to 10232, and so on
         * through 10373 for the last field.
         */
        @StyleRes
        public static final int Theme_AppCompat = 10230;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 10231;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 10232;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 10233;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 10234;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10235;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10236;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10237;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 10238;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 10239;
        /**
         * DialogWhenLarge sorts before Dialog_Alert because 'W' (87) is below '_' (95). Variants
         * named Dialog_ are therefore split from this one and follow it, not precede it.
         */
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 10240;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 10241;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 10242;
        @StyleRes
        public static final int Theme_AppCompat_Empty = 10243;
        @StyleRes
        public static final int Theme_AppCompat_Light = 10244;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 10245;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 10246;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10247;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 10248;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 10249;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 10250;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 10251;
        @StyleRes
        public static final int Theme_Design = 10252;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 10253;
        @StyleRes
        public static final int Theme_Design_Light = 10254;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 10255;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 10256;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 10257;
        @StyleRes
        public static final int Theme_Material3_Dark = 10258;
        @StyleRes
        public static final int Theme_Material3_Dark_BottomSheetDialog = 10259;
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog = 10260;
        @StyleRes
        public static final int Theme_Material3_Dark_DialogWhenLarge = 10261;
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog_Alert = 10262;
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 10263;
        @StyleRes
        public static final int Theme_Material3_Dark_NoActionBar = 10264;
        @StyleRes
        public static final int Theme_Material3_Dark_SideSheetDialog = 10265;
        @StyleRes
        public static final int Theme_Material3_DayNight = 10266;
        @StyleRes
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 10267;
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog = 10268;
        @StyleRes
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 10269;
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog_Alert = 10270;
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 10271;
        @StyleRes
        public static final int Theme_Material3_DayNight_NoActionBar = 10272;
        @StyleRes
        public static final int Theme_Material3_DayNight_SideSheetDialog = 10273;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Dark = 10274;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Dark_NoActionBar = 10275;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_DayNight = 10276;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_DayNight_NoActionBar = 10277;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Light = 10278;
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Light_NoActionBar = 10279;
        @StyleRes
        public static final int Theme_Material3_Light = 10280;
        @StyleRes
        public static final int Theme_Material3_Light_BottomSheetDialog = 10281;
        @StyleRes
        public static final int Theme_Material3_Light_Dialog = 10282;
        @StyleRes
        public static final int Theme_Material3_Light_DialogWhenLarge = 10283;
        @StyleRes
        public static final int Theme_Material3_Light_Dialog_Alert = 10284;
        @StyleRes
        public static final int Theme_Material3_Light_Dialog_MinWidth = 10285;
        @StyleRes
        public static final int Theme_Material3_Light_NoActionBar = 10286;
        @StyleRes
        public static final int Theme_Material3_Light_SideSheetDialog = 10287;
        /**
         * MaterialComponents themes follow Material3 themes because '3' (51) sorts below 'C' (67).
         * Numbering carries on without a break from 10287.
         */
        @StyleRes
        public static final int Theme_MaterialComponents = 10288;
        @StyleRes
        public static final int Theme_MaterialComponents_BottomSheetDialog = 10289;
        @StyleRes
        public static final int Theme_MaterialComponents_Bridge = 10290;
        @StyleRes
        public static final int Theme_MaterialComponents_CompactMenu = 10291;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight = 10292;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 10293;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Bridge = 10294;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 10295;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 10296;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog = 10297;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 10298;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 10299;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 10300;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 10301;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 10302;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 10303;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 10304;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 10305;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 10306;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 10307;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog = 10308;
        @StyleRes
        public static final int Theme_MaterialComponents_DialogWhenLarge = 10309;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert = 10310;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 10311;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Bridge = 10312;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 10313;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 10314;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 10315;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 10316;
        @StyleRes
        public static final int Theme_MaterialComponents_Light = 10317;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BarSize = 10318;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 10319;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Bridge = 10320;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 10321;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10322;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog = 10323;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 10324;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 10325;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 10326;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 10327;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 10328;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 10329;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 10330;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 10331;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_LargeTouch = 10332;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar = 10333;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 10334;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar = 10335;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 10336;
        /**
         * This entry and the next follow the MaterialComponents group by the same character-code
         * order ('M' < 'P' < 'U'). They still take the next consecutive numbers, 10337 and 10338.
         */
        @StyleRes
        public static final int Theme_PlayCore_Transparent = 10337;
        @StyleRes
        public static final int Theme_UMDefault = 10338;
        /**
         * The Widget_ group begins here because 'W' sorts after 'T'. Its numbers continue directly
         * from the last Theme_ entry (10338), so the style constants form one unbroken range.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 10339;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 10340;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 10341;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 10342;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 10343;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 10344;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 10345;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 10346;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 10347;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 10348;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 10349;
        @StyleRes
        public static final int Widget_AppCompat_Button = 10350;
        /**
         * ButtonBar entries come before Button_ entries because 'B' (66) is below '_' (95).
         * Widget_AppCompat_Button (10350) and Widget_AppCompat_Button_Borderless (10353) therefore
         * sit apart, with the two ButtonBar names between them.
         */
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 10351;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10352;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 10353;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 10354;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10355;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 10356;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 10357;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 10358;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 10359;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 10360;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 10361;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10362;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 10363;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 10364;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 10365;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10366;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10367;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10368;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10369;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10370;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10371;
        /**
         * This is the highest value, 10372. A style whose name sorts after this one takes 10373
         * without shifting any existing field, so only insertions earlier in the order force
         * renumbering.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10372;
    }
}
