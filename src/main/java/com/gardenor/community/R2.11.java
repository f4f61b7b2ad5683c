package com.gardenor.community;

import androidx.annotation.StyleRes;

/**
 * Every field here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into every class that reads them at compile time. A changed
 * value therefore reaches a caller only once that caller is recompiled, and mixing old and new
 * builds can silently pair a name with the wrong number.
 */
public final class R2 {
  /**
   * The names are case-sensitive and use underscores where the style names they mirror use dots.
   * Code that refers to a style by its dotted name must use the underscore form here.
   */
  public static final class style {
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x25c3;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents=0x25c4;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Dialog=0x25c5;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light=0x25c6;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x25c7;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat=0x25c8;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light=0x25c9;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat=0x25ca;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light=0x25cb;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Dark=0x25cc;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Dark_Dialog=0x25cd;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Light=0x25ce;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Light_Dialog=0x25cf;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat=0x25d0;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light=0x25d1;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar=0x25d2;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat=0x25d3;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light=0x25d4;

    /**
     * The entries are sorted by plain character code, not by dictionary order. That is why
     * Base_V7_ThemeOverlay comes before Base_V7_Theme_: 'O' sorts below '_'. For the same reason,
     * every name with an upper-case letter at a given position comes before one with an underscore
     * there. A new entry inserted in sorted position would shift every value after it by one, if
     * the run is to stay unbroken.
     */
    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x25d5;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat=0x25d6;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog=0x25d7;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light=0x25d8;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x25d9;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x25da;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText=0x25db;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar=0x25dc;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar=0x25dd;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x25de;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x25df;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x25e0;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x25e1;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton=0x25e2;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x25e3;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x25e4;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode=0x25e5;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x25e6;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x25e7;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button=0x25e8;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar=0x25e9;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x25ea;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless=0x25eb;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x25ec;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x25ed;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored=0x25ee;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small=0x25ef;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x25f0;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x25f1;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x25f2;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x25f3;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x25f4;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x25f5;

    @StyleRes
    public static final int Base_Widget_AppCompat_EditText=0x25f6;

    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton=0x25f7;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x25f8;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x25f9;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x25fa;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x25fb;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x25fc;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x25fd;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x25fe;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x25ff;

    /**
     * This is where the run crosses from 0x25ff to 0x2600. The step is still exactly one, so the
     * sequence has no gap at this boundary.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView=0x2600;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x2601;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView=0x2602;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x2603;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu=0x2604;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu=0x2605;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x2606;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow=0x2607;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar=0x2608;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x2609;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar=0x260a;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x260b;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x260c;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView=0x260d;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x260e;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar=0x260f;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x2610;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner=0x2611;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar=0x2612;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x2613;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView=0x2614;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x2615;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar=0x2616;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x2617;

    @StyleRes
    public static final int Base_Widget_Design_TabLayout=0x2618;

    @StyleRes
    public static final int Base_Widget_Material3_ActionBar_Solid=0x2619;

    @StyleRes
    public static final int Base_Widget_Material3_ActionMode=0x261a;

    @StyleRes
    public static final int Base_Widget_Material3_BottomNavigationView=0x261b;

    @StyleRes
    public static final int Base_Widget_Material3_CardView=0x261c;

    @StyleRes
    public static final int Base_Widget_Material3_Chip=0x261d;

    @StyleRes
    public static final int Base_Widget_Material3_CollapsingToolbar=0x261e;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=0x261f;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=0x2620;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_Switch=0x2621;

    @StyleRes
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=0x2622;

    @StyleRes
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=0x2623;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton=0x2624;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton_Large=0x2625;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton_Small=0x2626;

    @StyleRes
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=0x2627;

    @StyleRes
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=0x2628;

    @StyleRes
    public static final int Base_Widget_Material3_Snackbar=0x2629;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout=0x262a;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout_OnSurface=0x262b;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout_Secondary=0x262c;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x262d;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x262e;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip=0x262f;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x2630;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x2631;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu=0x2632;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x2633;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x2634;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x2635;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider=0x2636;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar=0x2637;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x2638;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x2639;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextView=0x263a;

    /**
     * From here the names no longer begin with Base_. The run continues unbroken, so the prefix
     * has no effect on the numbering.
     */
    @StyleRes
    public static final int BottomSubmitBtnStyle=0x263b;

    @StyleRes
    public static final int CardView=0x263c;

    @StyleRes
    public static final int CardView_Dark=0x263d;

    @StyleRes
    public static final int CardView_Light=0x263e;

    @StyleRes
    public static final int CountryCodeDialogTheme=0x263f;

    @StyleRes
    public static final int DialogAnimation=0x2640;

    @StyleRes
    public static final int EmptyTheme=0x2641;

    @StyleRes
    public static final int ExoMediaButton=0x2642;

    @StyleRes
    public static final int ExoMediaButton_FastForward=0x2643;

    @StyleRes
    public static final int ExoMediaButton_Next=0x2644;

    @StyleRes
    public static final int ExoMediaButton_Pause=0x2645;

    @StyleRes
    public static final int ExoMediaButton_Play=0x2646;

    @StyleRes
    public static final int ExoMediaButton_Previous=0x2647;

    @StyleRes
    public static final int ExoMediaButton_Rewind=0x2648;

    @StyleRes
    public static final int ExoMediaButton_VR=0x2649;

    @StyleRes
    public static final int ExoStyledControls=0x264a;

    @StyleRes
    public static final int ExoStyledControls_Button=0x264b;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom=0x264c;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_AudioTrack=0x264d;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_CC=0x264e;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_FullScreen=0x264f;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_OverflowHide=0x2650;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_OverflowShow=0x2651;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed=0x2652;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle=0x2653;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_Settings=0x2654;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_Shuffle=0x2655;

    @StyleRes
    public static final int ExoStyledControls_Button_Bottom_VR=0x2656;

    @StyleRes
    public static final int ExoStyledControls_Button_Center=0x2657;

    @StyleRes
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount=0x2658;

    @StyleRes
    public static final int ExoStyledControls_Button_Center_Next=0x2659;

    @StyleRes
    public static final int ExoStyledControls_Button_Center_PlayPause=0x265a;

    @StyleRes
    public static final int ExoStyledControls_Button_Center_Previous=0x265b;

    @StyleRes
    public static final int ExoStyledControls_Button_Center_RewWithAmount=0x265c;

    @StyleRes
    public static final int ExoStyledControls_TimeBar=0x265d;

    @StyleRes
    public static final int ExoStyledControls_TimeText=0x265e;

    @StyleRes
    public static final int ExoStyledControls_TimeText_Duration=0x265f;

    @StyleRes
    public static final int ExoStyledControls_TimeText_Position=0x2660;

    @StyleRes
    public static final int ExoStyledControls_TimeText_Separator=0x2661;

    @StyleRes
    public static final int FMCircleImageStyle=0x2662;

    @StyleRes
    public static final int HomeImageCountdownDigit=0x2663;

    @StyleRes
    public static final int HomeImageCountdownSeparator=0x2664;

    @StyleRes
    public static final int MaterialAlertDialog_Material3=0x2665;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Animation=0x2666;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Body_Text=0x2667;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=0x2668;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Icon=0x2669;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=0x266a;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Panel=0x266b;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=0x266c;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Text=0x266d;

    @StyleRes
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=0x266e;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents=0x266f;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x2670;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x2671;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x2672;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x2673;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x2674;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x2675;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x2676;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x2677;

    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x2678;

    @StyleRes
    public static final int MessengerButton=0x2679;

    @StyleRes
    public static final int MessengerButtonText=0x267a;

    @StyleRes
    public static final int MessengerButtonText_Blue=0x267b;

    @StyleRes
    public static final int MessengerButtonText_Blue_Large=0x267c;

    @StyleRes
    public static final int MessengerButtonText_Blue_Small=0x267d;

    @StyleRes
    public static final int MessengerButtonText_White=0x267e;

    @StyleRes
    public static final int MessengerButtonText_White_Large=0x267f;

    @StyleRes
    public static final int MessengerButtonText_White_Small=0x2680;

    @StyleRes
    public static final int MessengerButton_Blue=0x2681;

    @StyleRes
    public static final int MessengerButton_Blue_Large=0x2682;

    @StyleRes
    public static final int MessengerButton_Blue_Small=0x2683;

    @StyleRes
    public static final int MessengerButton_White=0x2684;

    @StyleRes
    public static final int MessengerButton_White_Large=0x2685;

    @StyleRes
    public static final int MessengerButton_White_Small=0x2686;

    @StyleRes
    public static final int MyBlackBgLoadingDialog=0x2687;

    @StyleRes
    public static final int MyDialog=0x2688;

    @StyleRes
    public static final int NormalDialog=0x2689;

    @StyleRes
    public static final int Platform_AppCompat=0x268a;

    @StyleRes
    public static final int Platform_AppCompat_Light=0x268b;

    @StyleRes
    public static final int Platform_MaterialComponents=0x268c;

    @StyleRes
    public static final int Platform_MaterialComponents_Dialog=0x268d;

    @StyleRes
    public static final int Platform_MaterialComponents_Light=0x268e;

    @StyleRes
    public static final int Platform_MaterialComponents_Light_Dialog=0x268f;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat=0x2690;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x2691;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x2692;

    @StyleRes
    public static final int Platform_V11_AppCompat=0x2693;

    @StyleRes
    public static final int Platform_V11_AppCompat_Light=0x2694;

    @StyleRes
    public static final int Platform_V14_AppCompat=0x2695;

    @StyleRes
    public static final int Platform_V14_AppCompat_Light=0x2696;

    @StyleRes
    public static final int Platform_V21_AppCompat=0x2697;

    @StyleRes
    public static final int Platform_V21_AppCompat_Light=0x2698;

    @StyleRes
    public static final int Platform_V25_AppCompat=0x2699;

    @StyleRes
    public static final int Platform_V25_AppCompat_Light=0x269a;

    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner=0x269b;

    @StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x269c;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x269d;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=0x269e;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x269f;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x26a0;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x26a1;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x26a2;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x26a3;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x26a4;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x26a5;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x26a6;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x26a7;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x26a8;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x26a9;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x26aa;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x26ab;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation=0x26ac;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x26ad;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x26ae;

    @StyleRes
    public static final int ShapeAppearanceOverlay=0x26af;

    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x26b0;

    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x26b1;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Cut=0x26b2;

    @StyleRes
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x26b3;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Button=0x26b4;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Chip=0x26b5;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom=0x26b6;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left=0x26b7;

    /**
     * This is the highest value in the run, 0x26b8. The lowest, 0x25c3 on the first entry, differs
     * from it by 0xF5, which is 245. That gives 246 distinct values for 246 names.
     */
    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right=0x26b8;
  }
}
