package com.gardenor.community;
import androidx.annotation.StyleRes;

/**
 * Holds only int constants and no behaviour. Each field is a compile-time constant, so Java copies
 * its value into every class that reads it instead of looking it up at run time. If a number here
 * changes, any class compiled against the old number keeps using it until that class is recompiled
 * too.
 */
public final class R2 {
    public static final class style {
        /**
         * The values rise by exactly one per field, from 10373 here to 10613 on the last field,
         * which makes 241 distinct numbers. No two fields share a value. The fields follow the
         * order of their names sorted by character code, not by word. Inserting a new name in the
         * middle while keeping this pattern means renumbering every field after it.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10373;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 10374;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10375;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10376;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10377;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10378;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10379;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10380;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10381;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10382;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 10383;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10384;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 10385;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10386;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 10387;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 10388;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 10389;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 10390;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 10391;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 10392;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10393;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 10394;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 10395;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10396;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 10397;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 10398;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 10399;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 10400;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 10401;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 10402;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 10403;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 10404;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 10405;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10406;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 10407;
        @StyleRes
        public static final int Widget_AppCompat_TextView = 10408;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10409;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 10410;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10411;
        /**
         * Compat entries take only 10412 and 10413. They sort after every Widget_AppCompat name
         * because 'p' sorts after 'o' at the eighth character.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 10412;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 10413;
        /**
         * The Design block runs from 10414 to 10424, which is 11 entries. It sits between Compat
         * and Material3 because 'D' sorts before 'M'.
         */
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 10414;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 10415;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 10416;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 10417;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 10418;
        @StyleRes
        public static final int Widget_Design_NavigationView = 10419;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 10420;
        @StyleRes
        public static final int Widget_Design_Snackbar = 10421;
        @StyleRes
        public static final int Widget_Design_TabLayout = 10422;
        @StyleRes
        public static final int Widget_Design_TextInputEditText = 10423;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 10424;
        /**
         * The Material3 block runs from 10425 to 10595, which is 171 entries and most of this
         * class. A new Material3 style placed inside it would shift every value from that point
         * through the MaterialComponents block.
         */
        @StyleRes
        public static final int Widget_Material3_ActionBar_Solid = 10425;
        @StyleRes
        public static final int Widget_Material3_ActionMode = 10426;
        @StyleRes
        public static final int Widget_Material3_AppBarLayout = 10427;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 10428;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 10429;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 10430;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 10431;
        @StyleRes
        public static final int Widget_Material3_Badge = 10432;
        @StyleRes
        public static final int Widget_Material3_Badge_AdjustToBounds = 10433;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar = 10434;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar_Button_Navigation = 10435;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar_Legacy = 10436;
        @StyleRes
        public static final int Widget_Material3_BottomNavigationView = 10437;
        /**
         * ActiveIndicator gets 10438 and the following BottomNavigation_Badge gets 10439.
         * BottomNavigationView sorts first because 'V' has a lower character code than '_'. For
         * the same reason, here and elsewhere, a longer name sorts ahead of a shorter one whenever
         * the underscore falls at an upper-case letter's position.
         */
        @StyleRes
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 10438;
        @StyleRes
        public static final int Widget_Material3_BottomNavigation_Badge = 10439;
        @StyleRes
        public static final int Widget_Material3_BottomSheet = 10440;
        @StyleRes
        public static final int Widget_Material3_BottomSheet_DragHandle = 10441;
        @StyleRes
        public static final int Widget_Material3_BottomSheet_Modal = 10442;
        @StyleRes
        public static final int Widget_Material3_Button = 10443;
        @StyleRes
        public static final int Widget_Material3_Button_ElevatedButton = 10444;
        @StyleRes
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 10445;
        @StyleRes
        public static final int Widget_Material3_Button_Icon = 10446;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton = 10447;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Filled = 10448;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 10449;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Outlined = 10450;
        @StyleRes
        public static final int Widget_Material3_Button_OutlinedButton = 10451;
        @StyleRes
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 10452;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton = 10453;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog = 10454;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 10455;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 10456;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Icon = 10457;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Snackbar = 10458;
        @StyleRes
        public static final int Widget_Material3_Button_TonalButton = 10459;
        @StyleRes
        public static final int Widget_Material3_Button_TonalButton_Icon = 10460;
        @StyleRes
        public static final int Widget_Material3_Button_UnelevatedButton = 10461;
        @StyleRes
        public static final int Widget_Material3_CardView_Elevated = 10462;
        @StyleRes
        public static final int Widget_Material3_CardView_Filled = 10463;
        @StyleRes
        public static final int Widget_Material3_CardView_Outlined = 10464;
        @StyleRes
        public static final int Widget_Material3_CheckedTextView = 10465;
        @StyleRes
        public static final int Widget_Material3_ChipGroup = 10466;
        @StyleRes
        public static final int Widget_Material3_Chip_Assist = 10467;
        @StyleRes
        public static final int Widget_Material3_Chip_Assist_Elevated = 10468;
        @StyleRes
        public static final int Widget_Material3_Chip_Filter = 10469;
        @StyleRes
        public static final int Widget_Material3_Chip_Filter_Elevated = 10470;
        @StyleRes
        public static final int Widget_Material3_Chip_Input = 10471;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Elevated = 10472;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Icon = 10473;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 10474;
        @StyleRes
        public static final int Widget_Material3_Chip_Suggestion = 10475;
        @StyleRes
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 10476;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator = 10477;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 10478;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy = 10479;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 10480;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 10481;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_Small = 10482;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 10483;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Small = 10484;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar = 10485;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar_Large = 10486;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar_Medium = 10487;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_CheckBox = 10488;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_MaterialSwitch = 10489;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_RadioButton = 10490;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_Switch = 10491;
        @StyleRes
        public static final int Widget_Material3_DrawerLayout = 10492;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 10493;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 10494;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 10495;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 10496;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 10497;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 10498;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 10499;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 10500;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 10501;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 10502;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 10503;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 10504;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Primary = 10505;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Secondary = 10506;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Primary = 10507;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 10508;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Surface = 10509;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 10510;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Surface = 10511;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Tertiary = 10512;
        @StyleRes
        public static final int Widget_Material3_Light_ActionBar_Solid = 10513;
        @StyleRes
        public static final int Widget_Material3_LinearProgressIndicator = 10514;
        @StyleRes
        public static final int Widget_Material3_LinearProgressIndicator_Legacy = 10515;
        @StyleRes
        public static final int Widget_Material3_MaterialButtonToggleGroup = 10516;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar = 10517;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day = 10518;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 10519;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_DayTextView = 10520;
        /**
         * Day_Invalid gets 10521, after DayOfWeekLabel and DayTextView. Both of those have an
         * upper-case letter where this name has '_', and upper-case letters sort before the
         * underscore.
         */
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 10521;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Selected = 10522;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Today = 10523;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Fullscreen = 10524;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 10525;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 10526;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 10527;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 10528;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 10529;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 10530;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 10531;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 10532;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Item = 10533;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 10534;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_MonthTextView = 10535;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year = 10536;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 10537;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year_Selected = 10538;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year_Today = 10539;
        @StyleRes
        public static final int Widget_Material3_MaterialDivider = 10540;
        @StyleRes
        public static final int Widget_Material3_MaterialDivider_Heavy = 10541;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker = 10542;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Button = 10543;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Clock = 10544;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display = 10545;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 10546;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 10547;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 10548;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 10549;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_ImageButton = 10550;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView = 10551;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 10552;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView_Badge = 10553;
        @StyleRes
        public static final int Widget_Material3_NavigationView = 10554;
        @StyleRes
        public static final int Widget_Material3_PopupMenu = 10555;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_ContextMenu = 10556;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_ListPopupWindow = 10557;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_Overflow = 10558;
        @StyleRes
        public static final int Widget_Material3_SearchBar = 10559;
        @StyleRes
        public static final int Widget_Material3_SearchBar_Outlined = 10560;
        @StyleRes
        public static final int Widget_Material3_SearchView = 10561;
        @StyleRes
        public static final int Widget_Material3_SearchView_Prefix = 10562;
        @StyleRes
        public static final int Widget_Material3_SearchView_Toolbar = 10563;
        /**
         * Search_ActionButton_Overflow (10564) follows the SearchView entries (10561 to 10563)
         * rather than coming before them. This is the same ordering rule: 'V' precedes '_'.
         */
        @StyleRes
        public static final int Widget_Material3_Search_ActionButton_Overflow = 10564;
        @StyleRes
        public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 10565;
        @StyleRes
        public static final int Widget_Material3_SideSheet = 10566;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Detached = 10567;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Modal = 10568;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Modal_Detached = 10569;
        @StyleRes
        public static final int Widget_Material3_Slider = 10570;
        @StyleRes
        public static final int Widget_Material3_Slider_Label = 10571;
        @StyleRes
        public static final int Widget_Material3_Slider_Legacy = 10572;
        @StyleRes
        public static final int Widget_Material3_Slider_Legacy_Label = 10573;
        @StyleRes
        public static final int Widget_Material3_Snackbar = 10574;
        @StyleRes
        public static final int Widget_Material3_Snackbar_FullWidth = 10575;
        @StyleRes
        public static final int Widget_Material3_Snackbar_TextView = 10576;
        @StyleRes
        public static final int Widget_Material3_TabLayout = 10577;
        @StyleRes
        public static final int Widget_Material3_TabLayout_OnSurface = 10578;
        @StyleRes
        public static final int Widget_Material3_TabLayout_Secondary = 10579;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_FilledBox = 10580;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 10581;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_OutlinedBox = 10582;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 10583;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox = 10584;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 10585;
        /**
         * Dense_ExposedDropdownMenu (10586) comes before the plain FilledBox_ExposedDropdownMenu
         * (10587). At the character after FilledBox_, 'D' sorts before 'E', so the longer name
         * wins here.
         */
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10586;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 10587;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox = 10588;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 10589;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10590;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10591;
        @StyleRes
        public static final int Widget_Material3_Toolbar = 10592;
        @StyleRes
        public static final int Widget_Material3_Toolbar_OnSurface = 10593;
        @StyleRes
        public static final int Widget_Material3_Toolbar_Surface = 10594;
        @StyleRes
        public static final int Widget_Material3_Tooltip = 10595;
        /**
         * The MaterialComponents block runs from 10596 through the last field at 10613, which is
         * 18 entries. It sorts after Material3 because at the ninth character 'C' follows '3' by
         * character code.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary = 10596;
        /**
         * PrimarySurface (10597) comes between Primary (10596) and Solid (10598). A name that is a
         * prefix of another always sorts first.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 10597;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid = 10598;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface = 10599;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionMode = 10600;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 10601;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 10602;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 10603;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 10604;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10605;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10606;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10607;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge = 10608;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar = 10609;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10610;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 10611;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView = 10612;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10613;
    }
}
