package com.gardenor.community;

import androidx.annotation.StyleRes;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. The compiler copies the value into each class that reads it, which means it can appear
 * in annotation arguments and switch case labels. The cost is that changing a value has no effect
 * on already-compiled callers until they are rebuilt.
 */
public final class R2 {
  public static final class style {
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 9913;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 9914;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 9915;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 9916;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 9917;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 9918;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9919;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9920;
    /**
     * The declaration wraps onto a second line only because the name is long. The value still
     * follows the same one-apart sequence, 9920 before and 9922 after.
     */
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton =
        9921;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton =
        9922;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =
        9923;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen =
        9924;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year =
        9925;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox =
        9926;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopLeftCut = 9927;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9928;
    /**
     * This name comes after every ShapeAppearanceOverlay entry because in ASCII the underscore
     * (95) sorts after the letter O (79). That is why the ShapeAppearance_ block begins at 9929
     * rather than before the overlays.
     */
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 9929;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 9930;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 9931;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape =
        9932;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 9933;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape =
        9934;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 9935;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape =
        9936;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape =
        9937;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape =
        9938;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 9939;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 9940;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape =
        9941;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape =
        9942;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 9943;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 9944;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 9945;
    @StyleRes
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 9946;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 9947;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 9948;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 9949;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 9950;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 9951;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 9952;
    @StyleRes
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 9953;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 9954;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 9955;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_Full = 9956;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_Large = 9957;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_Medium = 9958;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_None = 9959;
    @StyleRes
    public static final int ShapeAppearance_Material3_Corner_Small = 9960;
    @StyleRes
    public static final int ShapeAppearance_Material3_LargeComponent = 9961;
    @StyleRes
    public static final int ShapeAppearance_Material3_MediumComponent = 9962;
    @StyleRes
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator =
        9963;
    @StyleRes
    public static final int ShapeAppearance_Material3_SmallComponent = 9964;
    @StyleRes
    public static final int ShapeAppearance_Material3_Tooltip = 9965;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents = 9966;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Badge = 9967;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9968;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9969;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9970;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Test = 9971;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 9972;
    /**
     * The sequence carries on unbroken across name groups, so the first Tab entry is simply the
     * last ShapeAppearance value, 9972, plus one.
     */
    @StyleRes
    public static final int TabLayoutTextAppearance = 9973;
    /**
     * Names beginning "TestStyle" and "TestTheme" come before "Test_" because uppercase letters
     * sort before the underscore. That is why these six entries (9974 to 9979) come ahead of the
     * Test_ block that starts at 9980.
     */
    @StyleRes
    public static final int TestStyleWithLineHeight = 9974;
    @StyleRes
    public static final int TestStyleWithLineHeightAppearance = 9975;
    @StyleRes
    public static final int TestStyleWithThemeLineHeightAttribute = 9976;
    @StyleRes
    public static final int TestStyleWithoutLineHeight = 9977;
    @StyleRes
    public static final int TestThemeWithLineHeight = 9978;
    @StyleRes
    public static final int TestThemeWithLineHeightDisabled = 9979;
    /**
     * The Test_ entries end at 9984. The next name starts with "Text", which sorts after "Test_"
     * because 'x' comes after 's'.
     */
    @StyleRes
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =
        9980;
    @StyleRes
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 9981;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 9982;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 9983;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected =
        9984;
    /**
     * The TextAppearance entries take 9985 through 10114, the longest run in this class.
     * AppCompat, Compat, Design, M3, Material3, MaterialComponents, StatusBar and Widget follow
     * one another in ASCII order.
     */
    @StyleRes
    public static final int TextAppearance_AppCompat = 9985;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body1 = 9986;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body2 = 9987;
    @StyleRes
    public static final int TextAppearance_AppCompat_Button = 9988;
    @StyleRes
    public static final int TextAppearance_AppCompat_Caption = 9989;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display1 = 9990;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display2 = 9991;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display3 = 9992;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display4 = 9993;
    @StyleRes
    public static final int TextAppearance_AppCompat_Headline = 9994;
    @StyleRes
    public static final int TextAppearance_AppCompat_Inverse = 9995;
    @StyleRes
    public static final int TextAppearance_AppCompat_Large = 9996;
    @StyleRes
    public static final int TextAppearance_AppCompat_Large_Inverse = 9997;
    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 9998;
    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 9999;
    /**
     * This is where the values pass 10000. Nothing changes at that point: the type is still int
     * and the step between entries is still one.
     */
    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10000;
    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10001;
    @StyleRes
    public static final int TextAppearance_AppCompat_Medium = 10002;
    @StyleRes
    public static final int TextAppearance_AppCompat_Medium_Inverse = 10003;
    @StyleRes
    public static final int TextAppearance_AppCompat_Menu = 10004;
    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10005;
    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Title = 10006;
    @StyleRes
    public static final int TextAppearance_AppCompat_Small = 10007;
    @StyleRes
    public static final int TextAppearance_AppCompat_Small_Inverse = 10008;
    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead = 10009;
    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 10010;
    @StyleRes
    public static final int TextAppearance_AppCompat_Title = 10011;
    @StyleRes
    public static final int TextAppearance_AppCompat_Title_Inverse = 10012;
    @StyleRes
    public static final int TextAppearance_AppCompat_Tooltip = 10013;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10014;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10015;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse =
        10016;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10017;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse =
        10018;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10019;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse =
        10020;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10021;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse =
        10022;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button = 10023;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored =
        10024;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10025;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10026;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10027;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10028;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10029;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10030;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Switch = 10031;
    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10032;
    @StyleRes
    public static final int TextAppearance_Compat_Notification = 10033;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Info = 10034;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Info_Media = 10035;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Line2 = 10036;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Line2_Media = 10037;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Media = 10038;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Time = 10039;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Time_Media = 10040;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Title = 10041;
    @StyleRes
    public static final int TextAppearance_Compat_Notification_Title_Media = 10042;
    @StyleRes
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10043;
    @StyleRes
    public static final int TextAppearance_Design_Counter = 10044;
    @StyleRes
    public static final int TextAppearance_Design_Counter_Overflow = 10045;
    @StyleRes
    public static final int TextAppearance_Design_Error = 10046;
    @StyleRes
    public static final int TextAppearance_Design_HelperText = 10047;
    @StyleRes
    public static final int TextAppearance_Design_Hint = 10048;
    @StyleRes
    public static final int TextAppearance_Design_Placeholder = 10049;
    @StyleRes
    public static final int TextAppearance_Design_Prefix = 10050;
    @StyleRes
    public static final int TextAppearance_Design_Snackbar_Message = 10051;
    @StyleRes
    public static final int TextAppearance_Design_Suffix = 10052;
    @StyleRes
    public static final int TextAppearance_Design_Tab = 10053;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 10054;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 10055;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 10056;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 10057;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 10058;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 10059;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 10060;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 10061;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 10062;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 10063;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 10064;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 10065;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 10066;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 10067;
    @StyleRes
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 10068;
    @StyleRes
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 10069;
    @StyleRes
    public static final int TextAppearance_Material3_ActionBar_Title = 10070;
    @StyleRes
    public static final int TextAppearance_Material3_BodyLarge = 10071;
    @StyleRes
    public static final int TextAppearance_Material3_BodyMedium = 10072;
    @StyleRes
    public static final int TextAppearance_Material3_BodySmall = 10073;
    @StyleRes
    public static final int TextAppearance_Material3_DisplayLarge = 10074;
    @StyleRes
    public static final int TextAppearance_Material3_DisplayMedium = 10075;
    @StyleRes
    public static final int TextAppearance_Material3_DisplaySmall = 10076;
    @StyleRes
    public static final int TextAppearance_Material3_HeadlineLarge = 10077;
    @StyleRes
    public static final int TextAppearance_Material3_HeadlineMedium = 10078;
    @StyleRes
    public static final int TextAppearance_Material3_HeadlineSmall = 10079;
    @StyleRes
    public static final int TextAppearance_Material3_LabelLarge = 10080;
    @StyleRes
    public static final int TextAppearance_Material3_LabelMedium = 10081;
    @StyleRes
    public static final int TextAppearance_Material3_LabelSmall = 10082;
    @StyleRes
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 10083;
    @StyleRes
    public static final int TextAppearance_Material3_SearchBar = 10084;
    @StyleRes
    public static final int TextAppearance_Material3_SearchView = 10085;
    @StyleRes
    public static final int TextAppearance_Material3_SearchView_Prefix = 10086;
    @StyleRes
    public static final int TextAppearance_Material3_TitleLarge = 10087;
    @StyleRes
    public static final int TextAppearance_Material3_TitleMedium = 10088;
    @StyleRes
    public static final int TextAppearance_Material3_TitleSmall = 10089;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Badge = 10090;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Body1 = 10091;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Body2 = 10092;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Button = 10093;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Caption = 10094;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Chip = 10095;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline1 = 10096;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline2 = 10097;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline3 = 10098;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline4 = 10099;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline5 = 10100;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline6 = 10101;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Overline = 10102;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 10103;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 10104;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 10105;
    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tooltip = 10106;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent = 10107;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Info = 10108;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 10109;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Time = 10110;
    @StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Title = 10111;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10112;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10113;
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10114;
    /**
     * This name sorts before the ThemeOverlay_ entries because 'C' (67) comes before the
     * underscore (95). That gives it 10115, just ahead of ThemeOverlay_AppCompat at 10116.
     */
    @StyleRes
    public static final int ThemeOverlayColorAccentRed = 10115;
    @StyleRes
    public static final int ThemeOverlay_AppCompat = 10116;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_ActionBar = 10117;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark = 10118;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10119;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight = 10120;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 10121;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog = 10122;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10123;
    @StyleRes
    public static final int ThemeOverlay_AppCompat_Light = 10124;
    @StyleRes
    public static final int ThemeOverlay_Design_TextInputEditText = 10125;
    /**
     * The Material3 overlays start here at 10126 and run through 10143. Nested variants such as
     * FilledBox and then FilledBox_Dense sit next to each other because a shorter name that is a
     * prefix of a longer one sorts first.
     */
    @StyleRes
    public static final int ThemeOverlay_Material3 = 10126;
    @StyleRes
    public static final int ThemeOverlay_Material3_ActionBar = 10127;
    @StyleRes
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 10128;
    @StyleRes
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 10129;
    @StyleRes
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense =
        10130;
    @StyleRes
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 10131;
    @StyleRes
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense =
        10132;
    @StyleRes
    public static final int ThemeOverlay_Material3_BottomAppBar = 10133;
    @StyleRes
    public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 10134;
    @StyleRes
    public static final int ThemeOverlay_Material3_BottomNavigationView = 10135;
    @StyleRes
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 10136;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button = 10137;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 10138;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_IconButton = 10139;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 10140;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 10141;
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_TextButton = 10142;
    /**
     * This is the highest value in the class, 10143. A new entry added after it without a rebuild
     * of the readers would leave those readers holding their old inlined values.
     */
    @StyleRes
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 10143;
  }
}
