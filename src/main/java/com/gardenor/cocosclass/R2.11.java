package com.gardenor.cocosclass;

import androidx.annotation.StyleRes;

/**
 * Holds style ids as static final int fields set from literals. That makes each one a constant
 * expression, so it can be used in annotation attributes and switch case labels. It also means
 * javac copies the number into every class that reads it, so changing a value here has no effect
 * on classes compiled earlier until they are rebuilt too.
 */
public final class R2 {
	/**
	 * The lowercase nested class name lets references read R2.style.Name, like the R.style naming
	 * of Android resource classes. Dots in a style name become underscores here:
	 * Base_V7_Theme_AppCompat stands for Base.V7.Theme.AppCompat. Entries are sorted by name in
	 * plain character-code order, and each value is one more than the one before, from 9842 up to
	 * 10087. Adding a name in the middle means renumbering every entry after it to keep both
	 * orders.
	 */
	public static final class style {
		@StyleRes
		public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 9842;
		@StyleRes
		public static final int Base_V22_Theme_AppCompat = 9843;
		@StyleRes
		public static final int Base_V22_Theme_AppCompat_Light = 9844;
		@StyleRes
		public static final int Base_V23_Theme_AppCompat = 9845;
		@StyleRes
		public static final int Base_V23_Theme_AppCompat_Light = 9846;
		@StyleRes
		public static final int Base_V24_Theme_Material3_Dark = 9847;
		@StyleRes
		public static final int Base_V24_Theme_Material3_Dark_Dialog = 9848;
		@StyleRes
		public static final int Base_V24_Theme_Material3_Light = 9849;
		@StyleRes
		public static final int Base_V24_Theme_Material3_Light_Dialog = 9850;
		@StyleRes
		public static final int Base_V26_Theme_AppCompat = 9851;
		@StyleRes
		public static final int Base_V26_Theme_AppCompat_Light = 9852;
		@StyleRes
		public static final int Base_V26_Widget_AppCompat_Toolbar = 9853;
		@StyleRes
		public static final int Base_V28_Theme_AppCompat = 9854;
		@StyleRes
		public static final int Base_V28_Theme_AppCompat_Light = 9855;
		/**
		 * V7 entries come after V28 because the character '7' sorts above '2', even though 7 is
		 * less than 28. So 9855 is Base_V28_Theme_AppCompat_Light and 9856 is this one.
		 */
		@StyleRes
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 9856;
		@StyleRes
		public static final int Base_V7_Theme_AppCompat = 9857;
		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Dialog = 9858;
		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Light = 9859;
		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 9860;
		@StyleRes
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 9861;
		@StyleRes
		public static final int Base_V7_Widget_AppCompat_EditText = 9862;
		@StyleRes
		public static final int Base_V7_Widget_AppCompat_Toolbar = 9863;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar = 9864;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 9865;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 9866;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 9867;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 9868;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionButton = 9869;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 9870;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 9871;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionMode = 9872;
		@StyleRes
		public static final int Base_Widget_AppCompat_ActivityChooserView = 9873;
		@StyleRes
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 9874;
		@StyleRes
		public static final int Base_Widget_AppCompat_Button = 9875;
		@StyleRes
		public static final int Base_Widget_AppCompat_ButtonBar = 9876;
		@StyleRes
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 9877;
		/**
		 * Base_Widget_AppCompat_ButtonBar_AlertDialog (9877) comes before this entry (9878)
		 * because 'B' (66) sorts below '_' (95). In the same way, the longer Button_ButtonBar name
		 * follows the Button_Borderless names.
		 */
		@StyleRes
		public static final int Base_Widget_AppCompat_Button_Borderless = 9878;
		@StyleRes
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 9879;
		@StyleRes
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 9880;
		@StyleRes
		public static final int Base_Widget_AppCompat_Button_Colored = 9881;
		@StyleRes
		public static final int Base_Widget_AppCompat_Button_Small = 9882;
		@StyleRes
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 9883;
		@StyleRes
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 9884;
		@StyleRes
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 9885;
		@StyleRes
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 9886;
		@StyleRes
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 9887;
		@StyleRes
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 9888;
		@StyleRes
		public static final int Base_Widget_AppCompat_EditText = 9889;
		@StyleRes
		public static final int Base_Widget_AppCompat_ImageButton = 9890;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar = 9891;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 9892;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 9893;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 9894;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9895;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 9896;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 9897;
		@StyleRes
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 9898;
		@StyleRes
		public static final int Base_Widget_AppCompat_ListMenuView = 9899;
		@StyleRes
		public static final int Base_Widget_AppCompat_ListPopupWindow = 9900;
		@StyleRes
		public static final int Base_Widget_AppCompat_ListView = 9901;
		@StyleRes
		public static final int Base_Widget_AppCompat_ListView_DropDown = 9902;
		@StyleRes
		public static final int Base_Widget_AppCompat_ListView_Menu = 9903;
		@StyleRes
		public static final int Base_Widget_AppCompat_PopupMenu = 9904;
		@StyleRes
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 9905;
		@StyleRes
		public static final int Base_Widget_AppCompat_PopupWindow = 9906;
		@StyleRes
		public static final int Base_Widget_AppCompat_ProgressBar = 9907;
		@StyleRes
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 9908;
		@StyleRes
		public static final int Base_Widget_AppCompat_RatingBar = 9909;
		@StyleRes
		public static final int Base_Widget_AppCompat_RatingBar_Indicator = 9910;
		@StyleRes
		public static final int Base_Widget_AppCompat_RatingBar_Small = 9911;
		@StyleRes
		public static final int Base_Widget_AppCompat_SearchView = 9912;
		@StyleRes
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 9913;
		@StyleRes
		public static final int Base_Widget_AppCompat_SeekBar = 9914;
		@StyleRes
		public static final int Base_Widget_AppCompat_SeekBar_Discrete = 9915;
		@StyleRes
		public static final int Base_Widget_AppCompat_Spinner = 9916;
		@StyleRes
		public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 9917;
		@StyleRes
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 9918;
		@StyleRes
		public static final int Base_Widget_AppCompat_TextView = 9919;
		@StyleRes
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 9920;
		@StyleRes
		public static final int Base_Widget_AppCompat_Toolbar = 9921;
		@StyleRes
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 9922;
		@StyleRes
		public static final int Base_Widget_Design_TabLayout = 9923;
		@StyleRes
		public static final int Base_Widget_Material3_ActionBar_Solid = 9924;
		@StyleRes
		public static final int Base_Widget_Material3_ActionMode = 9925;
		@StyleRes
		public static final int Base_Widget_Material3_BottomNavigationView = 9926;
		@StyleRes
		public static final int Base_Widget_Material3_CardView = 9927;
		@StyleRes
		public static final int Base_Widget_Material3_Chip = 9928;
		@StyleRes
		public static final int Base_Widget_Material3_CollapsingToolbar = 9929;
		@StyleRes
		public static final int Base_Widget_Material3_CompoundButton_CheckBox = 9930;
		@StyleRes
		public static final int Base_Widget_Material3_CompoundButton_RadioButton = 9931;
		@StyleRes
		public static final int Base_Widget_Material3_CompoundButton_Switch = 9932;
		@StyleRes
		public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 9933;
		@StyleRes
		public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 9934;
		@StyleRes
		public static final int Base_Widget_Material3_FloatingActionButton = 9935;
		@StyleRes
		public static final int Base_Widget_Material3_FloatingActionButton_Large = 9936;
		@StyleRes
		public static final int Base_Widget_Material3_FloatingActionButton_Small = 9937;
		@StyleRes
		public static final int Base_Widget_Material3_Light_ActionBar_Solid = 9938;
		@StyleRes
		public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 9939;
		@StyleRes
		public static final int Base_Widget_Material3_Snackbar = 9940;
		@StyleRes
		public static final int Base_Widget_Material3_TabLayout = 9941;
		@StyleRes
		public static final int Base_Widget_Material3_TabLayout_OnSurface = 9942;
		@StyleRes
		public static final int Base_Widget_Material3_TabLayout_Secondary = 9943;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 9944;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_CheckedTextView = 9945;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_Chip = 9946;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 9947;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 9948;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_PopupMenu = 9949;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 9950;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9951;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 9952;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_Slider = 9953;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_Snackbar = 9954;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_TextInputEditText = 9955;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_TextInputLayout = 9956;
		@StyleRes
		public static final int Base_Widget_MaterialComponents_TextView = 9957;
		/**
		 * The Base_ entries end at 9957. Names starting with "Bo" come next because 'o' (111)
		 * sorts above 'a' (97), regardless of what the rest of the name says.
		 */
		@StyleRes
		public static final int BottomSubmitBtnStyle = 9958;
		@StyleRes
		public static final int CardView = 9959;
		@StyleRes
		public static final int CardView_Dark = 9960;
		@StyleRes
		public static final int CardView_Light = 9961;
		@StyleRes
		public static final int Cocos_AppTheme_FullScreen = 9962;
		@StyleRes
		public static final int CountryCodeDialogTheme = 9963;
		@StyleRes
		public static final int DialogAnimation = 9964;
		@StyleRes
		public static final int EmptyTheme = 9965;
		@StyleRes
		public static final int ExoMediaButton = 9966;
		@StyleRes
		public static final int ExoMediaButton_FastForward = 9967;
		@StyleRes
		public static final int ExoMediaButton_Next = 9968;
		@StyleRes
		public static final int ExoMediaButton_Pause = 9969;
		@StyleRes
		public static final int ExoMediaButton_Play = 9970;
		@StyleRes
		public static final int ExoMediaButton_Previous = 9971;
		@StyleRes
		public static final int ExoMediaButton_Rewind = 9972;
		@StyleRes
		public static final int ExoMediaButton_VR = 9973;
		@StyleRes
		public static final int ExoStyledControls = 9974;
		@StyleRes
		public static final int ExoStyledControls_Button = 9975;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom = 9976;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_AudioTrack = 9977;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_CC = 9978;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_FullScreen = 9979;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_OverflowHide = 9980;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_OverflowShow = 9981;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 9982;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 9983;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_Settings = 9984;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_Shuffle = 9985;
		@StyleRes
		public static final int ExoStyledControls_Button_Bottom_VR = 9986;
		@StyleRes
		public static final int ExoStyledControls_Button_Center = 9987;
		@StyleRes
		public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 9988;
		@StyleRes
		public static final int ExoStyledControls_Button_Center_Next = 9989;
		@StyleRes
		public static final int ExoStyledControls_Button_Center_PlayPause = 9990;
		@StyleRes
		public static final int ExoStyledControls_Button_Center_Previous = 9991;
		@StyleRes
		public static final int ExoStyledControls_Button_Center_RewWithAmount = 9992;
		@StyleRes
		public static final int ExoStyledControls_TimeBar = 9993;
		@StyleRes
		public static final int ExoStyledControls_TimeText = 9994;
		@StyleRes
		public static final int ExoStyledControls_TimeText_Duration = 9995;
		@StyleRes
		public static final int ExoStyledControls_TimeText_Position = 9996;
		@StyleRes
		public static final int ExoStyledControls_TimeText_Separator = 9997;
		@StyleRes
		public static final int FMCircleImageStyle = 9998;
		@StyleRes
		public static final int HomeImageCountdownDigit = 9999;
		@StyleRes
		public static final int HomeImageCountdownSeparator = 10000;
		@StyleRes
		public static final int MaterialAlertDialog_Material3 = 10001;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Animation = 10002;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Body_Text = 10003;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 10004;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Icon = 10005;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 10006;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Panel = 10007;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 10008;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Text = 10009;
		@StyleRes
		public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 10010;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents = 10011;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 10012;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 10013;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 10014;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 10015;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 10016;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 10017;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 10018;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 10019;
		@StyleRes
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 10020;
		/**
		 * MessengerButtonText entries (10022 to 10028) come before MessengerButton_Blue (10029)
		 * because 'T' (84) sorts below '_' (95). So the underscore variants of one base name are
		 * not always next to it.
		 */
		@StyleRes
		public static final int MessengerButton = 10021;
		@StyleRes
		public static final int MessengerButtonText = 10022;
		@StyleRes
		public static final int MessengerButtonText_Blue = 10023;
		@StyleRes
		public static final int MessengerButtonText_Blue_Large = 10024;
		@StyleRes
		public static final int MessengerButtonText_Blue_Small = 10025;
		@StyleRes
		public static final int MessengerButtonText_White = 10026;
		@StyleRes
		public static final int MessengerButtonText_White_Large = 10027;
		@StyleRes
		public static final int MessengerButtonText_White_Small = 10028;
		@StyleRes
		public static final int MessengerButton_Blue = 10029;
		@StyleRes
		public static final int MessengerButton_Blue_Large = 10030;
		@StyleRes
		public static final int MessengerButton_Blue_Small = 10031;
		@StyleRes
		public static final int MessengerButton_White = 10032;
		@StyleRes
		public static final int MessengerButton_White_Large = 10033;
		@StyleRes
		public static final int MessengerButton_White_Small = 10034;
		@StyleRes
		public static final int MyBlackBgLoadingDialog = 10035;
		@StyleRes
		public static final int MyDialog = 10036;
		@StyleRes
		public static final int NormalDialog = 10037;
		@StyleRes
		public static final int Platform_AppCompat = 10038;
		@StyleRes
		public static final int Platform_AppCompat_Light = 10039;
		@StyleRes
		public static final int Platform_MaterialComponents = 10040;
		@StyleRes
		public static final int Platform_MaterialComponents_Dialog = 10041;
		@StyleRes
		public static final int Platform_MaterialComponents_Light = 10042;
		@StyleRes
		public static final int Platform_MaterialComponents_Light_Dialog = 10043;
		@StyleRes
		public static final int Platform_ThemeOverlay_AppCompat = 10044;
		@StyleRes
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 10045;
		@StyleRes
		public static final int Platform_ThemeOverlay_AppCompat_Light = 10046;
		@StyleRes
		public static final int Platform_V11_AppCompat = 10047;
		@StyleRes
		public static final int Platform_V11_AppCompat_Light = 10048;
		@StyleRes
		public static final int Platform_V14_AppCompat = 10049;
		@StyleRes
		public static final int Platform_V14_AppCompat_Light = 10050;
		@StyleRes
		public static final int Platform_V21_AppCompat = 10051;
		@StyleRes
		public static final int Platform_V21_AppCompat_Light = 10052;
		@StyleRes
		public static final int Platform_V25_AppCompat = 10053;
		@StyleRes
		public static final int Platform_V25_AppCompat_Light = 10054;
		@StyleRes
		public static final int Platform_Widget_AppCompat_Spinner = 10055;
		/**
		 * RtlOverlay sorts before RtlUnderlay ('O' below 'U'), which is why the two RtlUnderlay
		 * entries take 10073 and 10074 after the overlay block ends at 10072.
		 */
		@StyleRes
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10056;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10057;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 10058;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10059;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10060;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10061;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 10062;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 10063;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10064;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 10065;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10066;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10067;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10068;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10069;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10070;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10071;
		@StyleRes
		public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 10072;
		@StyleRes
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10073;
		@StyleRes
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10074;
		/**
		 * The bare ShapeAppearanceOverlay (10075) comes ahead of all its underscore variants,
		 * since a name that is a prefix of another sorts first.
		 */
		@StyleRes
		public static final int ShapeAppearanceOverlay = 10075;
		@StyleRes
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 10076;
		@StyleRes
		public static final int ShapeAppearanceOverlay_BottomRightCut = 10077;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Cut = 10078;
		@StyleRes
		public static final int ShapeAppearanceOverlay_DifferentCornerSize = 10079;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Button = 10080;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Chip = 10081;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 10082;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 10083;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 10084;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 10085;
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 10086;
		/**
		 * This is the highest value in the class. A name sorting after this one would take 10088
		 * without shifting any other entry.
		 */
		@StyleRes
		public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 10087;

	}
}
