package com.gardenor.cocosclass;
import androidx.annotation.StyleRes;

/**
 * Holder for style constants. The class is final, so no subclass can add or shadow members here.
 * Every member is a compile-time constant, so the class needs no instance to use.
 */
public final class R2 {
    /**
     * Each field here is static final with a literal initializer, which makes it a compile-time
     * constant. javac copies the number into every class that reads it. If a value here is edited,
     * all readers must be recompiled, or they keep the old number. Because they are constants,
     * these names can also be used as switch case labels and as annotation element values.
     */
    public static final class style {
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10550;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10551;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10552;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10553;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10554;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10555;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10556;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 10557;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10558;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 10559;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10560;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 10561;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 10562;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 10563;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 10564;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 10565;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 10566;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10567;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 10568;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 10569;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10570;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 10571;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 10572;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 10573;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 10574;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 10575;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 10576;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 10577;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 10578;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 10579;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10580;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 10581;
        @StyleRes
        public static final int Widget_AppCompat_TextView = 10582;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10583;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 10584;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10585;
        /**
         * The prefix changes from Widget_AppCompat to Widget_Compat here, but the numbering still
         * continues directly: 10585 is followed by 10586. The ids are a single run across all
         * widget families, not separate ranges per family.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 10586;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 10587;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 10588;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 10589;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 10590;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 10591;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 10592;
        @StyleRes
        public static final int Widget_Design_NavigationView = 10593;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 10594;
        @StyleRes
        public static final int Widget_Design_Snackbar = 10595;
        @StyleRes
        public static final int Widget_Design_TabLayout = 10596;
        @StyleRes
        public static final int Widget_Design_TextInputEditText = 10597;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 10598;
        @StyleRes
        public static final int Widget_Material3_ActionBar_Solid = 10599;
        @StyleRes
        public static final int Widget_Material3_ActionMode = 10600;
        @StyleRes
        public static final int Widget_Material3_AppBarLayout = 10601;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 10602;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 10603;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 10604;
        @StyleRes
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 10605;
        @StyleRes
        public static final int Widget_Material3_Badge = 10606;
        @StyleRes
        public static final int Widget_Material3_Badge_AdjustToBounds = 10607;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar = 10608;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar_Button_Navigation = 10609;
        @StyleRes
        public static final int Widget_Material3_BottomAppBar_Legacy = 10610;
        @StyleRes
        public static final int Widget_Material3_BottomNavigationView = 10611;
        @StyleRes
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 10612;
        /**
         * This follows BottomNavigationView_ActiveIndicator (10612) because names are ordered by
         * character code, and in that order an uppercase letter comes before '_'.
         * "BottomNavigationView..." therefore sorts ahead of "BottomNavigation_Badge". Values rise
         * in that same order.
         */
        @StyleRes
        public static final int Widget_Material3_BottomNavigation_Badge = 10613;
        @StyleRes
        public static final int Widget_Material3_BottomSheet = 10614;
        @StyleRes
        public static final int Widget_Material3_BottomSheet_DragHandle = 10615;
        @StyleRes
        public static final int Widget_Material3_BottomSheet_Modal = 10616;
        @StyleRes
        public static final int Widget_Material3_Button = 10617;
        @StyleRes
        public static final int Widget_Material3_Button_ElevatedButton = 10618;
        @StyleRes
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 10619;
        @StyleRes
        public static final int Widget_Material3_Button_Icon = 10620;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton = 10621;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Filled = 10622;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 10623;
        @StyleRes
        public static final int Widget_Material3_Button_IconButton_Outlined = 10624;
        @StyleRes
        public static final int Widget_Material3_Button_OutlinedButton = 10625;
        @StyleRes
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 10626;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton = 10627;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog = 10628;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 10629;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 10630;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Icon = 10631;
        @StyleRes
        public static final int Widget_Material3_Button_TextButton_Snackbar = 10632;
        @StyleRes
        public static final int Widget_Material3_Button_TonalButton = 10633;
        @StyleRes
        public static final int Widget_Material3_Button_TonalButton_Icon = 10634;
        @StyleRes
        public static final int Widget_Material3_Button_UnelevatedButton = 10635;
        @StyleRes
        public static final int Widget_Material3_CardView_Elevated = 10636;
        @StyleRes
        public static final int Widget_Material3_CardView_Filled = 10637;
        @StyleRes
        public static final int Widget_Material3_CardView_Outlined = 10638;
        @StyleRes
        public static final int Widget_Material3_CheckedTextView = 10639;
        @StyleRes
        public static final int Widget_Material3_ChipGroup = 10640;
        @StyleRes
        public static final int Widget_Material3_Chip_Assist = 10641;
        @StyleRes
        public static final int Widget_Material3_Chip_Assist_Elevated = 10642;
        @StyleRes
        public static final int Widget_Material3_Chip_Filter = 10643;
        @StyleRes
        public static final int Widget_Material3_Chip_Filter_Elevated = 10644;
        /**
         * Input comes after Filter_Elevated and before Input_Elevated, Input_Icon and
         * Input_Icon_Elevated. A bare name always sorts just before its own longer variants, so
         * each family stays together in one contiguous run of values (10645 to 10648 here).
         */
        @StyleRes
        public static final int Widget_Material3_Chip_Input = 10645;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Elevated = 10646;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Icon = 10647;
        @StyleRes
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 10648;
        @StyleRes
        public static final int Widget_Material3_Chip_Suggestion = 10649;
        @StyleRes
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 10650;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator = 10651;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 10652;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy = 10653;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 10654;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 10655;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Legacy_Small = 10656;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 10657;
        @StyleRes
        public static final int Widget_Material3_CircularProgressIndicator_Small = 10658;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar = 10659;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar_Large = 10660;
        @StyleRes
        public static final int Widget_Material3_CollapsingToolbar_Medium = 10661;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_CheckBox = 10662;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_MaterialSwitch = 10663;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_RadioButton = 10664;
        @StyleRes
        public static final int Widget_Material3_CompoundButton_Switch = 10665;
        @StyleRes
        public static final int Widget_Material3_DrawerLayout = 10666;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 10667;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 10668;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 10669;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 10670;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 10671;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 10672;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 10673;
        @StyleRes
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 10674;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 10675;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 10676;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 10677;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 10678;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Primary = 10679;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Secondary = 10680;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Primary = 10681;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 10682;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Surface = 10683;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 10684;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Surface = 10685;
        @StyleRes
        public static final int Widget_Material3_FloatingActionButton_Tertiary = 10686;
        @StyleRes
        public static final int Widget_Material3_Light_ActionBar_Solid = 10687;
        @StyleRes
        public static final int Widget_Material3_LinearProgressIndicator = 10688;
        @StyleRes
        public static final int Widget_Material3_LinearProgressIndicator_Legacy = 10689;
        @StyleRes
        public static final int Widget_Material3_MaterialButtonToggleGroup = 10690;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar = 10691;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day = 10692;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 10693;
        /**
         * DayTextView (10694) comes before Day_Invalid (10695) for the same character-code reason:
         * 'T' sorts before '_'. Anyone scanning for a Day_ variant should look after the plain
         * Day... names, not next to Day at 10692.
         */
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_DayTextView = 10694;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 10695;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Selected = 10696;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Day_Today = 10697;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Fullscreen = 10698;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 10699;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 10700;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 10701;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 10702;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 10703;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 10704;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 10705;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 10706;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Item = 10707;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 10708;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_MonthTextView = 10709;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year = 10710;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 10711;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year_Selected = 10712;
        @StyleRes
        public static final int Widget_Material3_MaterialCalendar_Year_Today = 10713;
        @StyleRes
        public static final int Widget_Material3_MaterialDivider = 10714;
        @StyleRes
        public static final int Widget_Material3_MaterialDivider_Heavy = 10715;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker = 10716;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Button = 10717;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Clock = 10718;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display = 10719;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 10720;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 10721;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 10722;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 10723;
        @StyleRes
        public static final int Widget_Material3_MaterialTimePicker_ImageButton = 10724;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView = 10725;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 10726;
        @StyleRes
        public static final int Widget_Material3_NavigationRailView_Badge = 10727;
        @StyleRes
        public static final int Widget_Material3_NavigationView = 10728;
        @StyleRes
        public static final int Widget_Material3_PopupMenu = 10729;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_ContextMenu = 10730;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_ListPopupWindow = 10731;
        @StyleRes
        public static final int Widget_Material3_PopupMenu_Overflow = 10732;
        @StyleRes
        public static final int Widget_Material3_SearchBar = 10733;
        @StyleRes
        public static final int Widget_Material3_SearchBar_Outlined = 10734;
        @StyleRes
        public static final int Widget_Material3_SearchView = 10735;
        @StyleRes
        public static final int Widget_Material3_SearchView_Prefix = 10736;
        @StyleRes
        public static final int Widget_Material3_SearchView_Toolbar = 10737;
        /**
         * Search_ActionButton_Overflow comes after every SearchBar and SearchView entry, since '_'
         * sorts after both 'B' and 'V'. So 10738 follows SearchView_Toolbar at 10737, not
         * SearchBar.
         */
        @StyleRes
        public static final int Widget_Material3_Search_ActionButton_Overflow = 10738;
        @StyleRes
        public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 10739;
        @StyleRes
        public static final int Widget_Material3_SideSheet = 10740;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Detached = 10741;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Modal = 10742;
        @StyleRes
        public static final int Widget_Material3_SideSheet_Modal_Detached = 10743;
        @StyleRes
        public static final int Widget_Material3_Slider = 10744;
        @StyleRes
        public static final int Widget_Material3_Slider_Label = 10745;
        @StyleRes
        public static final int Widget_Material3_Slider_Legacy = 10746;
        @StyleRes
        public static final int Widget_Material3_Slider_Legacy_Label = 10747;
        @StyleRes
        public static final int Widget_Material3_Snackbar = 10748;
        @StyleRes
        public static final int Widget_Material3_Snackbar_FullWidth = 10749;
        @StyleRes
        public static final int Widget_Material3_Snackbar_TextView = 10750;
        @StyleRes
        public static final int Widget_Material3_TabLayout = 10751;
        @StyleRes
        public static final int Widget_Material3_TabLayout_OnSurface = 10752;
        @StyleRes
        public static final int Widget_Material3_TabLayout_Secondary = 10753;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_FilledBox = 10754;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 10755;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_OutlinedBox = 10756;
        @StyleRes
        public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 10757;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox = 10758;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 10759;
        /**
         * The Dense ExposedDropdownMenu variant (10760) sorts before the plain FilledBox
         * ExposedDropdownMenu (10761). This is because "Dense" compares before
         * "ExposedDropdownMenu" at the first differing character. Outlined boxes repeat the same
         * pattern at 10764 and 10765.
         */
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10760;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 10761;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox = 10762;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 10763;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10764;
        @StyleRes
        public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10765;
        @StyleRes
        public static final int Widget_Material3_Toolbar = 10766;
        @StyleRes
        public static final int Widget_Material3_Toolbar_OnSurface = 10767;
        @StyleRes
        public static final int Widget_Material3_Toolbar_Surface = 10768;
        @StyleRes
        public static final int Widget_Material3_Tooltip = 10769;
        /**
         * The MaterialComponents family begins here and carries on from the last Material3 value,
         * 10769. Material3 sorts before MaterialComponents because the digit '3' has a lower
         * character code than the letter 'C'.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary = 10770;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 10771;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid = 10772;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface = 10773;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionMode = 10774;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 10775;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 10776;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 10777;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 10778;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10779;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10780;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10781;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge = 10782;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar = 10783;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10784;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 10785;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView = 10786;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10787;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 10788;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet = 10789;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10790;
        /**
         * This is the highest value in the block. Every value from 10550 to 10791 appears once, so
         * there are no duplicates. A switch that uses several of these names as case labels
         * compiles without a clash. If two fields were ever given the same number, such a switch
         * would fail to compile, and lint could no longer tell those two styles apart.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_Button = 10791;
    }
}
