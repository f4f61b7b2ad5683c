package com.gardenor.cocosclass;
import androidx.annotation.StyleRes;

/**
 * Every field here is a static final int set from a literal, so each one is a constant variable in
 * Java terms. Callers get the number copied into their own bytecode at compile time. A changed
 * value therefore takes effect only in classes recompiled against it, and reading one of these
 * names never loads or initialises this class. That same property lets these names appear in
 * annotation arguments and in switch case labels, where a static int that is not final is
 * rejected. The class is final and has no instance members, so it serves only as a namespace for
 * the nested groups.
 */
public final class R2 {

    public static final class style {
        // aapt resource value: 0x00002850
        @StyleRes
        public static final int ThemeOverlay_Material3_Dark = 0x00002850;

        // aapt resource value: 0x00002851
        @StyleRes
        public static final int ThemeOverlay_Material3_Dark_ActionBar = 0x00002851;

        // aapt resource value: 0x00002852
        @StyleRes
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x00002852;

        // aapt resource value: 0x00002853
        @StyleRes
        public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x00002853;

        // aapt resource value: 0x00002854
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog = 0x00002854;

        // aapt resource value: 0x00002855
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog_Alert = 0x00002855;

        // aapt resource value: 0x00002856
        @StyleRes
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x00002856;

        // aapt resource value: 0x00002857
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_Dark = 0x00002857;

        // aapt resource value: 0x00002858
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 0x00002858;

        // aapt resource value: 0x00002859
        @StyleRes
        public static final int ThemeOverlay_Material3_DynamicColors_Light = 0x00002859;

        // aapt resource value: 0x0000285a
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x0000285a;

        // aapt resource value: 0x0000285b
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x0000285b;

        // aapt resource value: 0x0000285c
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x0000285c;

        // aapt resource value: 0x0000285d
        @StyleRes
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x0000285d;

        // aapt resource value: 0x0000285e
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x0000285e;

        // aapt resource value: 0x0000285f
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x0000285f;

        // aapt resource value: 0x00002860
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x00002860;

        // aapt resource value: 0x00002861
        @StyleRes
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x00002861;

        // aapt resource value: 0x00002862
        @StyleRes
        public static final int ThemeOverlay_Material3_HarmonizedColors = 0x00002862;

        // aapt resource value: 0x00002863
        @StyleRes
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x00002863;

        // aapt resource value: 0x00002864
        @StyleRes
        public static final int ThemeOverlay_Material3_Light = 0x00002864;

        // aapt resource value: 0x00002865
        @StyleRes
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x00002865;

        // aapt resource value: 0x00002866
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialAlertDialog = 0x00002866;

        // aapt resource value: 0x00002867
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x00002867;

        // aapt resource value: 0x00002868
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar = 0x00002868;

        // aapt resource value: 0x00002869
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x00002869;

        // aapt resource value: 0x0000286a
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x0000286a;

        // aapt resource value: 0x0000286b
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialTimePicker = 0x0000286b;

        // aapt resource value: 0x0000286c
        @StyleRes
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x0000286c;

        // aapt resource value: 0x0000286d
        @StyleRes
        public static final int ThemeOverlay_Material3_NavigationRailView = 0x0000286d;

        // aapt resource value: 0x0000286e
        @StyleRes
        public static final int ThemeOverlay_Material3_NavigationView = 0x0000286e;

        // aapt resource value: 0x0000286f
        @StyleRes
        public static final int ThemeOverlay_Material3_PersonalizedColors = 0x0000286f;

        // aapt resource value: 0x00002870
        @StyleRes
        public static final int ThemeOverlay_Material3_Search = 0x00002870;

        // aapt resource value: 0x00002871
        @StyleRes
        public static final int ThemeOverlay_Material3_SideSheetDialog = 0x00002871;

        // aapt resource value: 0x00002872
        @StyleRes
        public static final int ThemeOverlay_Material3_Snackbar = 0x00002872;

        // aapt resource value: 0x00002873
        @StyleRes
        public static final int ThemeOverlay_Material3_TabLayout = 0x00002873;

        // aapt resource value: 0x00002874
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText = 0x00002874;

        // aapt resource value: 0x00002875
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x00002875;

        // aapt resource value: 0x00002876
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x00002876;

        // aapt resource value: 0x00002877
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x00002877;

        // aapt resource value: 0x00002878
        @StyleRes
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x00002878;

        // aapt resource value: 0x00002879
        @StyleRes
        public static final int ThemeOverlay_Material3_Toolbar_Surface = 0x00002879;

        // aapt resource value: 0x0000287a
        @StyleRes
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x0000287a;

        // aapt resource value: 0x0000287b
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 0x0000287b;

        // aapt resource value: 0x0000287c
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x0000287c;

        // aapt resource value: 0x0000287d
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x0000287d;

        // aapt resource value: 0x0000287e
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x0000287e;

        // aapt resource value: 0x0000287f
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x0000287f;

        // aapt resource value: 0x00002880
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x00002880;

        // aapt resource value: 0x00002881
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x00002881;

        // aapt resource value: 0x00002882
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x00002882;

        // aapt resource value: 0x00002883
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x00002883;

        // aapt resource value: 0x00002884
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x00002884;

        // aapt resource value: 0x00002885
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x00002885;

        // aapt resource value: 0x00002886
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x00002886;

        // aapt resource value: 0x00002887
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x00002887;

        // aapt resource value: 0x00002888
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x00002888;

        // aapt resource value: 0x00002889
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x00002889;

        // aapt resource value: 0x0000288a
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x0000288a;

        // aapt resource value: 0x0000288b
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0000288b;

        // aapt resource value: 0x0000288c
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x0000288c;

        // aapt resource value: 0x0000288d
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 0x0000288d;

        // aapt resource value: 0x0000288e
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x0000288e;

        // aapt resource value: 0x0000288f
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x0000288f;

        // aapt resource value: 0x00002890
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x00002890;

        // aapt resource value: 0x00002891
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x00002891;

        // aapt resource value: 0x00002892
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x00002892;

        // aapt resource value: 0x00002893
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x00002893;

        // aapt resource value: 0x00002894
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x00002894;

        // aapt resource value: 0x00002895
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x00002895;

        // aapt resource value: 0x00002896
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x00002896;

        // aapt resource value: 0x00002897
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x00002897;

        // aapt resource value: 0x00002898
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x00002898;

        // aapt resource value: 0x00002899
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x00002899;

        // aapt resource value: 0x0000289a
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x0000289a;

        // aapt resource value: 0x0000289b
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x0000289b;

        // aapt resource value: 0x0000289c
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x0000289c;

        // aapt resource value: 0x0000289d
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x0000289d;

        // aapt resource value: 0x0000289e
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x0000289e;

        // aapt resource value: 0x0000289f
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x0000289f;

        // aapt resource value: 0x000028a0
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x000028a0;

        // aapt resource value: 0x000028a1
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x000028a1;

        // aapt resource value: 0x000028a2
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x000028a2;

        // aapt resource value: 0x000028a3
        @StyleRes
        public static final int Theme_AppCompat = 0x000028a3;

        // aapt resource value: 0x000028a4
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 0x000028a4;

        // aapt resource value: 0x000028a5
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 0x000028a5;

        // aapt resource value: 0x000028a6
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x000028a6;

        // aapt resource value: 0x000028a7
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 0x000028a7;

        // aapt resource value: 0x000028a8
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x000028a8;

        // aapt resource value: 0x000028a9
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x000028a9;

        // aapt resource value: 0x000028aa
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x000028aa;

        // aapt resource value: 0x000028ab
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x000028ab;

        // aapt resource value: 0x000028ac
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 0x000028ac;

        // aapt resource value: 0x000028ad
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 0x000028ad;

        // aapt resource value: 0x000028ae
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 0x000028ae;

        // aapt resource value: 0x000028af
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x000028af;

        // aapt resource value: 0x000028b0
        @StyleRes
        public static final int Theme_AppCompat_Empty = 0x000028b0;

        // aapt resource value: 0x000028b1
        @StyleRes
        public static final int Theme_AppCompat_Light = 0x000028b1;

        // aapt resource value: 0x000028b2
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x000028b2;

        // aapt resource value: 0x000028b3
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 0x000028b3;

        // aapt resource value: 0x000028b4
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x000028b4;

        // aapt resource value: 0x000028b5
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x000028b5;

        // aapt resource value: 0x000028b6
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x000028b6;

        // aapt resource value: 0x000028b7
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 0x000028b7;

        // aapt resource value: 0x000028b8
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 0x000028b8;

        // aapt resource value: 0x000028b9
        @StyleRes
        public static final int Theme_Design = 0x000028b9;

        // aapt resource value: 0x000028ba
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 0x000028ba;

        // aapt resource value: 0x000028bb
        @StyleRes
        public static final int Theme_Design_Light = 0x000028bb;

        // aapt resource value: 0x000028bc
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 0x000028bc;

        // aapt resource value: 0x000028bd
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 0x000028bd;

        // aapt resource value: 0x000028be
        @StyleRes
        public static final int Theme_Design_NoActionBar = 0x000028be;

        // aapt resource value: 0x000028bf
        @StyleRes
        public static final int Theme_FullScreenActivity = 0x000028bf;

        // aapt resource value: 0x000028c0
        @StyleRes
        public static final int Theme_Material3_Dark = 0x000028c0;

        // aapt resource value: 0x000028c1
        @StyleRes
        public static final int Theme_Material3_Dark_BottomSheetDialog = 0x000028c1;

        // aapt resource value: 0x000028c2
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog = 0x000028c2;

        // aapt resource value: 0x000028c3
        @StyleRes
        public static final int Theme_Material3_Dark_DialogWhenLarge = 0x000028c3;

        // aapt resource value: 0x000028c4
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog_Alert = 0x000028c4;

        // aapt resource value: 0x000028c5
        @StyleRes
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 0x000028c5;

        // aapt resource value: 0x000028c6
        @StyleRes
        public static final int Theme_Material3_Dark_NoActionBar = 0x000028c6;

        // aapt resource value: 0x000028c7
        @StyleRes
        public static final int Theme_Material3_Dark_SideSheetDialog = 0x000028c7;

        // aapt resource value: 0x000028c8
        @StyleRes
        public static final int Theme_Material3_DayNight = 0x000028c8;

        // aapt resource value: 0x000028c9
        @StyleRes
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 0x000028c9;

        // aapt resource value: 0x000028ca
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog = 0x000028ca;

        // aapt resource value: 0x000028cb
        @StyleRes
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 0x000028cb;

        // aapt resource value: 0x000028cc
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog_Alert = 0x000028cc;

        // aapt resource value: 0x000028cd
        @StyleRes
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 0x000028cd;

        // aapt resource value: 0x000028ce
        @StyleRes
        public static final int Theme_Material3_DayNight_NoActionBar = 0x000028ce;

        // aapt resource value: 0x000028cf
        @StyleRes
        public static final int Theme_Material3_DayNight_SideSheetDialog = 0x000028cf;

        // aapt resource value: 0x000028d0
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Dark = 0x000028d0;

        // aapt resource value: 0x000028d1
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Dark_NoActionBar = 0x000028d1;

        // aapt resource value: 0x000028d2
        @StyleRes
        public static final int Theme_Material3_DynamicColors_DayNight = 0x000028d2;

        // aapt resource value: 0x000028d3
        @StyleRes
        public static final int Theme_Material3_DynamicColors_DayNight_NoActionBar = 0x000028d3;

        // aapt resource value: 0x000028d4
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Light = 0x000028d4;

        // aapt resource value: 0x000028d5
        @StyleRes
        public static final int Theme_Material3_DynamicColors_Light_NoActionBar = 0x000028d5;

        // aapt resource value: 0x000028d6
        @StyleRes
        public static final int Theme_Material3_Light = 0x000028d6;

        // aapt resource value: 0x000028d7
        @StyleRes
        public static final int Theme_Material3_Light_BottomSheetDialog = 0x000028d7;

        // aapt resource value: 0x000028d8
        @StyleRes
        public static final int Theme_Material3_Light_Dialog = 0x000028d8;

        // aapt resource value: 0x000028d9
        @StyleRes
        public static final int Theme_Material3_Light_DialogWhenLarge = 0x000028d9;

        // aapt resource value: 0x000028da
        @StyleRes
        public static final int Theme_Material3_Light_Dialog_Alert = 0x000028da;

        // aapt resource value: 0x000028db
        @StyleRes
        public static final int Theme_Material3_Light_Dialog_MinWidth = 0x000028db;

        // aapt resource value: 0x000028dc
        @StyleRes
        public static final int Theme_Material3_Light_NoActionBar = 0x000028dc;

        // aapt resource value: 0x000028dd
        @StyleRes
        public static final int Theme_Material3_Light_SideSheetDialog = 0x000028dd;

        // aapt resource value: 0x000028de
        @StyleRes
        public static final int Theme_MaterialComponents = 0x000028de;

        // aapt resource value: 0x000028df
        @StyleRes
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x000028df;

        // aapt resource value: 0x000028e0
        @StyleRes
        public static final int Theme_MaterialComponents_Bridge = 0x000028e0;

        // aapt resource value: 0x000028e1
        @StyleRes
        public static final int Theme_MaterialComponents_CompactMenu = 0x000028e1;

        // aapt resource value: 0x000028e2
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight = 0x000028e2;

        // aapt resource value: 0x000028e3
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x000028e3;

        // aapt resource value: 0x000028e4
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x000028e4;

        // aapt resource value: 0x000028e5
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x000028e5;

        // aapt resource value: 0x000028e6
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x000028e6;

        // aapt resource value: 0x000028e7
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x000028e7;

        // aapt resource value: 0x000028e8
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x000028e8;

        // aapt resource value: 0x000028e9
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x000028e9;

        // aapt resource value: 0x000028ea
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x000028ea;

        // aapt resource value: 0x000028eb
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x000028eb;

        // aapt resource value: 0x000028ec
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x000028ec;

        // aapt resource value: 0x000028ed
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x000028ed;

        // aapt resource value: 0x000028ee
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x000028ee;

        // aapt resource value: 0x000028ef
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x000028ef;

        // aapt resource value: 0x000028f0
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x000028f0;

        // aapt resource value: 0x000028f1
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x000028f1;

        // aapt resource value: 0x000028f2
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog = 0x000028f2;

        // aapt resource value: 0x000028f3
        @StyleRes
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x000028f3;

        // aapt resource value: 0x000028f4
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x000028f4;

        // aapt resource value: 0x000028f5
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x000028f5;

        // aapt resource value: 0x000028f6
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x000028f6;

        // aapt resource value: 0x000028f7
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x000028f7;

        // aapt resource value: 0x000028f8
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x000028f8;

        // aapt resource value: 0x000028f9
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x000028f9;

        // aapt resource value: 0x000028fa
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x000028fa;

        // aapt resource value: 0x000028fb
        @StyleRes
        public static final int Theme_MaterialComponents_Light = 0x000028fb;

        // aapt resource value: 0x000028fc
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BarSize = 0x000028fc;

        // aapt resource value: 0x000028fd
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x000028fd;

        // aapt resource value: 0x000028fe
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Bridge = 0x000028fe;

        // aapt resource value: 0x000028ff
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x000028ff;

        // aapt resource value: 0x00002900
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00002900;

        // aapt resource value: 0x00002901
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog = 0x00002901;

        // aapt resource value: 0x00002902
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x00002902;

        // aapt resource value: 0x00002903
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x00002903;

        // aapt resource value: 0x00002904
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x00002904;

        // aapt resource value: 0x00002905
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x00002905;

        // aapt resource value: 0x00002906
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00002906;

        // aapt resource value: 0x00002907
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x00002907;

        // aapt resource value: 0x00002908
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00002908;

        // aapt resource value: 0x00002909
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x00002909;

        // aapt resource value: 0x0000290a
        @StyleRes
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x0000290a;

        // aapt resource value: 0x0000290b
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x0000290b;

        // aapt resource value: 0x0000290c
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x0000290c;

        // aapt resource value: 0x0000290d
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar = 0x0000290d;

        // aapt resource value: 0x0000290e
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x0000290e;

        // aapt resource value: 0x0000290f
        @StyleRes
        public static final int Theme_PlayCore_Transparent = 0x0000290f;

        // aapt resource value: 0x00002910
        @StyleRes
        public static final int Theme_UMDefault = 0x00002910;

        // aapt resource value: 0x00002911
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 0x00002911;

        // aapt resource value: 0x00002912
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 0x00002912;

        // aapt resource value: 0x00002913
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x00002913;

        // aapt resource value: 0x00002914
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 0x00002914;

        // aapt resource value: 0x00002915
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 0x00002915;

        // aapt resource value: 0x00002916
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 0x00002916;

        // aapt resource value: 0x00002917
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x00002917;

        // aapt resource value: 0x00002918
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x00002918;

        // aapt resource value: 0x00002919
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 0x00002919;

        // aapt resource value: 0x0000291a
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 0x0000291a;

        // aapt resource value: 0x0000291b
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x0000291b;

        // aapt resource value: 0x0000291c
        @StyleRes
        public static final int Widget_AppCompat_Button = 0x0000291c;

        // aapt resource value: 0x0000291d
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 0x0000291d;

        // aapt resource value: 0x0000291e
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x0000291e;

        // aapt resource value: 0x0000291f
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 0x0000291f;

        // aapt resource value: 0x00002920
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x00002920;

        // aapt resource value: 0x00002921
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x00002921;

        // aapt resource value: 0x00002922
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 0x00002922;

        // aapt resource value: 0x00002923
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 0x00002923;

        // aapt resource value: 0x00002924
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x00002924;

        // aapt resource value: 0x00002925
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x00002925;

        // aapt resource value: 0x00002926
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x00002926;

        // aapt resource value: 0x00002927
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x00002927;

        // aapt resource value: 0x00002928
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x00002928;

        // aapt resource value: 0x00002929
        @StyleRes
        public static final int Widget_AppCompat_EditText = 0x00002929;

        // aapt resource value: 0x0000292a
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 0x0000292a;

        // aapt resource value: 0x0000292b
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 0x0000292b;

        // aapt resource value: 0x0000292c
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x0000292c;

        // aapt resource value: 0x0000292d
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x0000292d;

        // aapt resource value: 0x0000292e
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x0000292e;

        // aapt resource value: 0x0000292f
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x0000292f;

        // aapt resource value: 0x00002930
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x00002930;

        // aapt resource value: 0x00002931
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x00002931;

        // aapt resource value: 0x00002932
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x00002932;

        // aapt resource value: 0x00002933
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x00002933;

        // aapt resource value: 0x00002934
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 0x00002934;

        // aapt resource value: 0x00002935
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x00002935;
    }
}
