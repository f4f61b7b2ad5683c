package com.gardenor.community;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds resource ids as plain int constants, grouped by resource type in nested classes. Each
 * field is static final with a literal value, so the Java compiler copies the number into every
 * class that reads it. After a value here changes, every class that uses it must be recompiled, or
 * it keeps the old number. Because they are constant expressions, these fields can also appear in
 * annotation arguments and switch case labels, where ordinary static fields cannot.
 */
public final class R2 {

    /**
     * Style ids. The values form one unbroken run from 10614 to 10786: 173 ids for 173 fields, so
     * no two style fields share a number. The run is not declared in numeric order. The entries
     * from 10722 upward come first and the 10614 to 10721 block follows. Declaration order has no
     * effect on the values, since each one is written out. A style whose name contains dots
     * appears here with underscores in their place, so Widget_MaterialComponents_Button_Icon
     * stands for Widget.MaterialComponents.Button.Icon.
     */
    public static final class style {
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 10722;
        @StyleRes
        public static final int ai_detail_dialog = 10723;
        @StyleRes
        public static final int btnCommon = 10724;
        @StyleRes
        public static final int btnNewBottom = 10725;
        @StyleRes
        public static final int com_facebook_activity_theme = 10726;
        @StyleRes
        public static final int com_facebook_auth_dialog = 10727;
        @StyleRes
        public static final int com_facebook_auth_dialog_instructions_textview = 10728;
        @StyleRes
        public static final int com_facebook_button = 10729;
        @StyleRes
        public static final int com_facebook_button_like = 10730;
        @StyleRes
        public static final int com_facebook_button_send = 10731;
        @StyleRes
        public static final int com_facebook_button_share = 10732;
        @StyleRes
        public static final int com_facebook_loginview_default_style = 10733;
        @StyleRes
        public static final int common_CustomSeekbarStyle = 10734;
        @StyleRes
        public static final int dialogWindowAnim = 10735;
        @StyleRes
        public static final int dialog_style = 10736;
        @StyleRes
        public static final int dialog_tran = 10737;
        @StyleRes
        public static final int dialog_untran = 10738;
        @StyleRes
        public static final int divided_line = 10739;
        @StyleRes
        public static final int form_line_long = 10740;
        @StyleRes
        public static final int form_line_short = 10741;
        @StyleRes
        public static final int hint_dialog = 10742;
        @StyleRes
        public static final int primary_text = 10743;
        @StyleRes
        public static final int push_view_background = 10744;
        @StyleRes
        public static final int secondary_text = 10745;
        @StyleRes
        public static final int share_dialog = 10746;
        @StyleRes
        public static final int testListCheckBox = 10747;
        @StyleRes
        public static final int title_middle_word = 10748;
        @StyleRes
        public static final int title_right_word = 10749;
        @StyleRes
        public static final int tooltip_bubble_text = 10750;
        @StyleRes
        public static final int ucrop_ImageViewWidgetIcon = 10751;
        @StyleRes
        public static final int ucrop_TextViewCropAspectRatio = 10752;
        @StyleRes
        public static final int ucrop_TextViewWidget = 10753;
        @StyleRes
        public static final int ucrop_TextViewWidgetText = 10754;
        @StyleRes
        public static final int ucrop_WrapperIconState = 10755;
        @StyleRes
        public static final int ucrop_WrapperRotateButton = 10756;
        @StyleRes
        public static final int ui_divider_line = 10757;
        @StyleRes
        public static final int ui_divider_view = 10758;
        @StyleRes
        public static final int ui_divider_view_12dp = 10759;
        @StyleRes
        public static final int ui_text_black = 10760;
        @StyleRes
        public static final int ui_text_black_10sp = 10761;
        @StyleRes
        public static final int ui_text_black_12sp = 10762;
        @StyleRes
        public static final int ui_text_black_13sp = 10763;
        @StyleRes
        public static final int ui_text_black_14sp = 10764;
        @StyleRes
        public static final int ui_text_black_15sp = 10765;
        @StyleRes
        public static final int ui_text_black_16sp = 10766;
        @StyleRes
        public static final int ui_text_black_17sp = 10767;
        @StyleRes
        public static final int ui_text_gray = 10768;
        @StyleRes
        public static final int ui_text_gray_10sp = 10769;
        @StyleRes
        public static final int ui_text_gray_12sp = 10770;
        @StyleRes
        public static final int ui_text_gray_13sp = 10771;
        @StyleRes
        public static final int ui_text_gray_14sp = 10772;
        @StyleRes
        public static final int ui_text_gray_15sp = 10773;
        @StyleRes
        public static final int ui_text_gray_16sp = 10774;
        @StyleRes
        public static final int ui_text_gray_17sp = 10775;
        @StyleRes
        public static final int ui_text_light_gray = 10776;
        @StyleRes
        public static final int ui_text_light_gray_10sp = 10777;
        @StyleRes
        public static final int ui_text_light_gray_12sp = 10778;
        @StyleRes
        public static final int ui_text_light_gray_13sp = 10779;
        @StyleRes
        public static final int ui_text_light_gray_14sp = 10780;
        @StyleRes
        public static final int ui_text_light_gray_15sp = 10781;
        @StyleRes
        public static final int ui_text_light_gray_16sp = 10782;
        @StyleRes
        public static final int ui_text_light_gray_17sp = 10783;
        @StyleRes
        public static final int ui_text_red_12sp = 10784;
        @StyleRes
        public static final int umeng_socialize_popup_dialog = 10785;
        @StyleRes
        public static final int upsdkDlDialog = 10786;
        /**
         * This starts the second run: 108 ids from 10614 through 10721. Its last value, 10721 on
         * Widget_MaterialComponents_Tooltip, sits directly below 10722 on
         * Widget_Support_CoordinatorLayout at the top of the class. The two runs therefore meet
         * with neither a gap nor an overlap: 108 plus 65 gives the 173 ids of the whole range.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 10614;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet = 10615;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10616;
        @StyleRes
        public static final int Widget_MaterialComponents_Button = 10617;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_Icon = 10618;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 10619;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10620;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton = 10621;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10622;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 10623;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10624;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10625;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 10626;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10627;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10628;
        @StyleRes
        public static final int Widget_MaterialComponents_CardView = 10629;
        @StyleRes
        public static final int Widget_MaterialComponents_CheckedTextView = 10630;
        @StyleRes
        public static final int Widget_MaterialComponents_ChipGroup = 10631;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Action = 10632;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Choice = 10633;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Entry = 10634;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Filter = 10635;
        @StyleRes
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 10636;
        @StyleRes
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 10637;
        @StyleRes
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 10638;
        @StyleRes
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 10639;
        @StyleRes
        public static final int Widget_MaterialComponents_CollapsingToolbar = 10640;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 10641;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 10642;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 10643;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 10644;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 10645;
        @StyleRes
        public static final int Widget_MaterialComponents_FloatingActionButton = 10646;
        @StyleRes
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10647;
        @StyleRes
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 10648;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10649;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar = 10650;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10651;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 10652;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10653;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10654;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10655;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10656;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10657;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 10658;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10659;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10660;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10661;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 10662;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10663;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10664;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10665;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10666;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10667;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 10668;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 10669;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10670;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 10671;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10672;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10673;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialDivider = 10674;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationRailView = 10675;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 10676;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 10677;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 10678;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 10679;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationView = 10680;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu = 10681;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10682;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10683;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10684;
        @StyleRes
        public static final int Widget_MaterialComponents_ProgressIndicator = 10685;
        @StyleRes
        public static final int Widget_MaterialComponents_ShapeableImageView = 10686;
        @StyleRes
        public static final int Widget_MaterialComponents_Slider = 10687;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar = 10688;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10689;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_TextView = 10690;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout = 10691;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10692;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 10693;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10694;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10695;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10696;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10697;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10698;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10699;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10700;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 10701;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10702;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10703;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10704;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10705;
        @StyleRes
        public static final int Widget_MaterialComponents_TextView = 10706;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker = 10707;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Button = 10708;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Clock = 10709;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display = 10710;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 10711;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 10712;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 10713;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 10714;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 10715;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 10716;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar = 10717;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Primary = 10718;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 10719;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Surface = 10720;
        /**
         * This is the highest value of the second run. The next number, 10722, already belongs to
         * the first field of this class, so a new style cannot take it without duplicating an id.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_Tooltip = 10721;
    }

    /**
     * String ids. The values rise by one per field in declaration order, from 6468 to 6570: 103
     * ids for 103 fields. The whole range lies below the style range starting at 10614, so no
     * string id in this file equals a style id. A single switch can therefore carry case labels
     * from both classes without a duplicate-label compile error. Reading one of these constants
     * does not trigger initialization of this nested class, because the compiler has already
     * replaced the read with the number.
     */
    public static final class string {
        @StringRes
        public static final int CenterLaunchImage = 6468;
        @StringRes
        public static final int Europe_tips = 6469;
        @StringRes
        public static final int NEW = 6470;
        @StringRes
        public static final int abbr_friday = 6471;
        @StringRes
        public static final int abbr_monday = 6472;
        @StringRes
        public static final int abbr_saturday = 6473;
        @StringRes
        public static final int abbr_sunday = 6474;
        @StringRes
        public static final int abbr_thursday = 6475;
        @StringRes
        public static final int abbr_tuesday = 6476;
        @StringRes
        public static final int abbr_wednesday = 6477;
        @StringRes
        public static final int abc_action_bar_home_description = 6478;
        @StringRes
        public static final int abc_action_bar_home_description_format = 6479;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 6480;
        @StringRes
        public static final int abc_action_bar_up_description = 6481;
        @StringRes
        public static final int abc_action_menu_overflow_description = 6482;
        @StringRes
        public static final int abc_action_mode_done = 6483;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 6484;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 6485;
        @StringRes
        public static final int abc_capital_off = 6486;
        @StringRes
        public static final int abc_capital_on = 6487;
        @StringRes
        public static final int abc_font_family_body_1_material = 6488;
        @StringRes
        public static final int abc_font_family_body_2_material = 6489;
        @StringRes
        public static final int abc_font_family_button_material = 6490;
        @StringRes
        public static final int abc_font_family_caption_material = 6491;
        @StringRes
        public static final int abc_font_family_display_1_material = 6492;
        @StringRes
        public static final int abc_font_family_display_2_material = 6493;
        @StringRes
        public static final int abc_font_family_display_3_material = 6494;
        @StringRes
        public static final int abc_font_family_display_4_material = 6495;
        @StringRes
        public static final int abc_font_family_headline_material = 6496;
        @StringRes
        public static final int abc_font_family_menu_material = 6497;
        @StringRes
        public static final int abc_font_family_subhead_material = 6498;
        @StringRes
        public static final int abc_font_family_title_material = 6499;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 6500;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 6501;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 6502;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 6503;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 6504;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 6505;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 6506;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 6507;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 6508;
        @StringRes
        public static final int abc_prepend_shortcut_label = 6509;
        @StringRes
        public static final int abc_search_hint = 6510;
        @StringRes
        public static final int abc_searchview_description_clear = 6511;
        @StringRes
        public static final int abc_searchview_description_query = 6512;
        @StringRes
        public static final int abc_searchview_description_search = 6513;
        @StringRes
        public static final int abc_searchview_description_submit = 6514;
        @StringRes
        public static final int abc_searchview_description_voice = 6515;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 6516;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 6517;
        @StringRes
        public static final int abc_toolbar_collapse_description = 6518;
        @StringRes
        public static final int about_company_description = 6519;
        @StringRes
        public static final int about_shangshi = 6520;
        @StringRes
        public static final int account_address_tips = 6521;
        @StringRes
        public static final int account_binding_copy_success = 6522;
        @StringRes
        public static final int account_binding_wechat_official_name = 6523;
        @StringRes
        public static final int account_check_fail = 6524;
        @StringRes
        public static final int account_classroom_kickout = 6525;
        @StringRes
        public static final int account_classroom_login_other_device = 6526;
        @StringRes
        public static final int account_collect_teacher_tip = 6527;
        @StringRes
        public static final int account_dao_receive_red_envelope = 6528;
        @StringRes
        public static final int account_dao_share_tips1 = 6529;
        @StringRes
        public static final int account_dao_share_tips2 = 6530;
        @StringRes
        public static final int account_day = 6531;
        @StringRes
        public static final int account_dialog_btn_delete = 6532;
        @StringRes
        public static final int account_dialog_title_delete = 6533;
        @StringRes
        public static final int account_download_downing = 6534;
        @StringRes
        public static final int account_download_downloaded = 6535;
        @StringRes
        public static final int account_download_pause = 6536;
        @StringRes
        public static final int account_download_wait = 6537;
        @StringRes
        public static final int account_edit = 6538;
        @StringRes
        public static final int account_edit_qq = 6539;
        @StringRes
        public static final int account_edit_skype = 6540;
        @StringRes
        public static final int account_family_click_avatar = 6541;
        @StringRes
        public static final int account_family_switch_success = 6542;
        @StringRes
        public static final int account_family_title = 6543;
        @StringRes
        public static final int account_gitf_bag_my_down = 6544;
        @StringRes
        public static final int account_gitf_bag_res_tips = 6545;
        @StringRes
        public static final int account_improve_address = 6546;
        @StringRes
        public static final int account_invite_friend_title = 6547;
        @StringRes
        public static final int account_leave = 6548;
        @StringRes
        public static final int account_lesson_setting_study_close_tips = 6549;
        @StringRes
        public static final int account_login_other_device = 6550;
        @StringRes
        public static final int account_month = 6551;
        @StringRes
        public static final int account_my_assets_adult_times = 6552;
        @StringRes
        public static final int account_my_assets_teenager_times = 6553;
        @StringRes
        public static final int account_next_time = 6554;
        @StringRes
        public static final int account_no_secondary_card = 6555;
        @StringRes
        public static final int account_opinion_please_select_classification = 6556;
        @StringRes
        public static final int account_opinion_select_classification = 6557;
        @StringRes
        public static final int account_order_user_data = 6558;
        @StringRes
        public static final int account_phone_memory = 6559;
        @StringRes
        public static final int account_qrcode_create_fail = 6560;
        @StringRes
        public static final int account_qrcode_save = 6561;
        @StringRes
        public static final int account_qrcode_save_fail = 6562;
        @StringRes
        public static final int account_qrcode_save_success = 6563;
        @StringRes
        public static final int account_receive_red_tips = 6564;
        @StringRes
        public static final int account_service_center_record = 6565;
        @StringRes
        public static final int account_setting_sex = 6566;
        @StringRes
        public static final int account_task_detail_beans_punishment = 6567;
        @StringRes
        public static final int account_task_detail_punishment_rule = 6568;
        @StringRes
        public static final int account_task_detail_task_complete = 6569;
        /**
         * This is the highest string id here, 6570. A new string field would take 6571 to keep the
         * run unbroken and its values distinct.
         */
        @StringRes
        public static final int account_unit_knowledge_test_title = 6570;
    }
}
