package com.gardenor.cocosclass;

// Style and string resource ID constants.
public final class R2 {
  /**
   * Every field here is static final with a literal int, so Java treats it as a compile-time
   * constant. The value is copied into each class that reads it, and such classes keep the old
   * number until they are recompiled. The same rule is what lets these fields appear as switch
   * case labels and annotation arguments, so turning one into a non-final or computed field would
   * break those uses.
   */
  public static final class style {
    /**
     * Style IDs run without gaps from 10792 to 10960, one per field, and increase in the ASCII
     * order of the field names. A name added in the middle while keeping that rule would push
     * every later value up by one.
     */
    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_Icon=10792;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton=10793;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=10794;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton=10795;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=10796;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=10797;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=10798;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=10799;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=10800;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=10801;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=10802;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CardView=10803;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CheckedTextView=10804;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_ChipGroup=10805;

    /**
     * Chip_Action (10806) comes after ChipGroup (10805) because 'G' sorts before '_' in ASCII, not
     * because of any grouping by widget.
     */
    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Chip_Action=10806;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice=10807;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry=10808;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter=10809;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator=10810;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=10811;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=10812;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=10813;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CollapsingToolbar=10814;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=10815;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=10816;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_Switch=10817;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=10818;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=10819;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton=10820;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=10821;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_LinearProgressIndicator=10822;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=10823;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar=10824;

    /**
     * Day, DayOfWeekLabel, DayTextView and Day_Invalid are ordered by the character after "Day":
     * end of name first, then 'O', then 'T', then '_'. They are not grouped by prefix, so
     * Day_Invalid sits at 10828, apart from Day at 10825.
     */
    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=10825;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=10826;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=10827;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=10828;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=10829;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=10830;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=10831;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=10832;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=10833;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=10834;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=10835;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen=10836;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=10837;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=10838;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=10839;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=10840;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=10841;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=10842;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=10843;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=10844;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=10845;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=10846;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=10847;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_MaterialDivider=10848;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView=10849;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=10850;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=10851;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=10852;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=10853;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_NavigationView=10854;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_PopupMenu=10855;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=10856;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=10857;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=10858;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_ProgressIndicator=10859;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_ShapeableImageView=10860;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Slider=10861;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Snackbar=10862;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=10863;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Snackbar_TextView=10864;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TabLayout=10865;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored=10866;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=10867;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=10868;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=10869;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=10870;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=10871;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=10872;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=10873;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=10874;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=10875;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=10876;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=10877;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=10878;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=10879;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TextView=10880;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker=10881;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Button=10882;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Clock=10883;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display=10884;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=10885;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=10886;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=10887;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=10888;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=10889;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=10890;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Toolbar=10891;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Primary=10892;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=10893;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Surface=10894;

    @androidx.annotation.StyleRes
    public static final int Widget_MaterialComponents_Tooltip=10895;

    /**
     * The only Widget_Support entry follows every Widget_MaterialComponents one because 'S' sorts
     * after 'M'.
     */
    @androidx.annotation.StyleRes
    public static final int Widget_Support_CoordinatorLayout=10896;

    /**
     * All names starting with an uppercase letter sort before those starting with a lowercase one,
     * so the first lowercase name takes the value right after the last uppercase one: 10896 + 1 =
     * 10897.
     */
    @androidx.annotation.StyleRes
    public static final int ai_detail_dialog=10897;

    @androidx.annotation.StyleRes
    public static final int btnCommon=10898;

    @androidx.annotation.StyleRes
    public static final int btnNewBottom=10899;

    @androidx.annotation.StyleRes
    public static final int com_facebook_activity_theme=10900;

    @androidx.annotation.StyleRes
    public static final int com_facebook_auth_dialog=10901;

    @androidx.annotation.StyleRes
    public static final int com_facebook_auth_dialog_instructions_textview=10902;

    @androidx.annotation.StyleRes
    public static final int com_facebook_button=10903;

    @androidx.annotation.StyleRes
    public static final int com_facebook_button_like=10904;

    @androidx.annotation.StyleRes
    public static final int com_facebook_button_send=10905;

    @androidx.annotation.StyleRes
    public static final int com_facebook_button_share=10906;

    @androidx.annotation.StyleRes
    public static final int com_facebook_loginview_default_style=10907;

    @androidx.annotation.StyleRes
    public static final int common_CustomSeekbarStyle=10908;

    @androidx.annotation.StyleRes
    public static final int dialogWindowAnim=10909;

    @androidx.annotation.StyleRes
    public static final int dialog_style=10910;

    @androidx.annotation.StyleRes
    public static final int dialog_tran=10911;

    @androidx.annotation.StyleRes
    public static final int dialog_untran=10912;

    @androidx.annotation.StyleRes
    public static final int divided_line=10913;

    @androidx.annotation.StyleRes
    public static final int form_line_long=10914;

    @androidx.annotation.StyleRes
    public static final int form_line_short=10915;

    @androidx.annotation.StyleRes
    public static final int hint_dialog=10916;

    @androidx.annotation.StyleRes
    public static final int primary_text=10917;

    @androidx.annotation.StyleRes
    public static final int push_view_background=10918;

    @androidx.annotation.StyleRes
    public static final int secondary_text=10919;

    @androidx.annotation.StyleRes
    public static final int share_dialog=10920;

    @androidx.annotation.StyleRes
    public static final int testListCheckBox=10921;

    @androidx.annotation.StyleRes
    public static final int title_middle_word=10922;

    @androidx.annotation.StyleRes
    public static final int title_right_word=10923;

    @androidx.annotation.StyleRes
    public static final int tooltip_bubble_text=10924;

    @androidx.annotation.StyleRes
    public static final int ucrop_ImageViewWidgetIcon=10925;

    @androidx.annotation.StyleRes
    public static final int ucrop_TextViewCropAspectRatio=10926;

    @androidx.annotation.StyleRes
    public static final int ucrop_TextViewWidget=10927;

    @androidx.annotation.StyleRes
    public static final int ucrop_TextViewWidgetText=10928;

    @androidx.annotation.StyleRes
    public static final int ucrop_WrapperIconState=10929;

    @androidx.annotation.StyleRes
    public static final int ucrop_WrapperRotateButton=10930;

    @androidx.annotation.StyleRes
    public static final int ui_divider_line=10931;

    @androidx.annotation.StyleRes
    public static final int ui_divider_view=10932;

    @androidx.annotation.StyleRes
    public static final int ui_divider_view_12dp=10933;

    @androidx.annotation.StyleRes
    public static final int ui_text_black=10934;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_10sp=10935;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_12sp=10936;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_13sp=10937;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_14sp=10938;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_15sp=10939;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_16sp=10940;

    @androidx.annotation.StyleRes
    public static final int ui_text_black_17sp=10941;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray=10942;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_10sp=10943;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_12sp=10944;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_13sp=10945;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_14sp=10946;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_15sp=10947;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_16sp=10948;

    @androidx.annotation.StyleRes
    public static final int ui_text_gray_17sp=10949;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray=10950;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_10sp=10951;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_12sp=10952;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_13sp=10953;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_14sp=10954;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_15sp=10955;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_16sp=10956;

    @androidx.annotation.StyleRes
    public static final int ui_text_light_gray_17sp=10957;

    @androidx.annotation.StyleRes
    public static final int ui_text_red_12sp=10958;

    @androidx.annotation.StyleRes
    public static final int umeng_socialize_popup_dialog=10959;

    /**
     * This is the last style entry: 10792 + 168 = 10960, giving 169 style IDs in all.
     */
    @androidx.annotation.StyleRes
    public static final int upsdkDlDialog=10960;

  }

  /**
   * String IDs follow the same rule as the style IDs: there are no gaps, from 6630 to 6738 (109
   * entries), in ASCII order of the names. The string range and the style range do not overlap, so
   * no int in this file names both a style and a string.
   */
  public static final class string {
    @androidx.annotation.StringRes
    public static final int CenterLaunchImage=6630;

    @androidx.annotation.StringRes
    public static final int Europe_tips=6631;

    /**
     * CenterLaunchImage, Europe_tips and NEW hold the lowest values, 6630 to 6632, because their
     * uppercase first letters sort before every lowercase name.
     */
    @androidx.annotation.StringRes
    public static final int NEW=6632;

    @androidx.annotation.StringRes
    public static final int abbr_friday=6633;

    @androidx.annotation.StringRes
    public static final int abbr_monday=6634;

    @androidx.annotation.StringRes
    public static final int abbr_saturday=6635;

    @androidx.annotation.StringRes
    public static final int abbr_sunday=6636;

    @androidx.annotation.StringRes
    public static final int abbr_thursday=6637;

    @androidx.annotation.StringRes
    public static final int abbr_tuesday=6638;

    @androidx.annotation.StringRes
    public static final int abbr_wednesday=6639;

    /**
     * The abc_ names follow the abbr_ names because the third characters compare 'b' < 'c'.
     */
    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_description=6640;

    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_description_format=6641;

    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_subtitle_description_format=6642;

    @androidx.annotation.StringRes
    public static final int abc_action_bar_up_description=6643;

    @androidx.annotation.StringRes
    public static final int abc_action_menu_overflow_description=6644;

    @androidx.annotation.StringRes
    public static final int abc_action_mode_done=6645;

    @androidx.annotation.StringRes
    public static final int abc_activity_chooser_view_see_all=6646;

    @androidx.annotation.StringRes
    public static final int abc_activitychooserview_choose_application=6647;

    @androidx.annotation.StringRes
    public static final int abc_capital_off=6648;

    @androidx.annotation.StringRes
    public static final int abc_capital_on=6649;

    @androidx.annotation.StringRes
    public static final int abc_font_family_body_1_material=6650;

    @androidx.annotation.StringRes
    public static final int abc_font_family_body_2_material=6651;

    @androidx.annotation.StringRes
    public static final int abc_font_family_button_material=6652;

    @androidx.annotation.StringRes
    public static final int abc_font_family_caption_material=6653;

    @androidx.annotation.StringRes
    public static final int abc_font_family_display_1_material=6654;

    @androidx.annotation.StringRes
    public static final int abc_font_family_display_2_material=6655;

    @androidx.annotation.StringRes
    public static final int abc_font_family_display_3_material=6656;

    @androidx.annotation.StringRes
    public static final int abc_font_family_display_4_material=6657;

    @androidx.annotation.StringRes
    public static final int abc_font_family_headline_material=6658;

    @androidx.annotation.StringRes
    public static final int abc_font_family_menu_material=6659;

    @androidx.annotation.StringRes
    public static final int abc_font_family_subhead_material=6660;

    @androidx.annotation.StringRes
    public static final int abc_font_family_title_material=6661;

    @androidx.annotation.StringRes
    public static final int abc_menu_alt_shortcut_label=6662;

    @androidx.annotation.StringRes
    public static final int abc_menu_ctrl_shortcut_label=6663;

    @androidx.annotation.StringRes
    public static final int abc_menu_delete_shortcut_label=6664;

    @androidx.annotation.StringRes
    public static final int abc_menu_enter_shortcut_label=6665;

    @androidx.annotation.StringRes
    public static final int abc_menu_function_shortcut_label=6666;

    @androidx.annotation.StringRes
    public static final int abc_menu_meta_shortcut_label=6667;

    @androidx.annotation.StringRes
    public static final int abc_menu_shift_shortcut_label=6668;

    @androidx.annotation.StringRes
    public static final int abc_menu_space_shortcut_label=6669;

    @androidx.annotation.StringRes
    public static final int abc_menu_sym_shortcut_label=6670;

    @androidx.annotation.StringRes
    public static final int abc_prepend_shortcut_label=6671;

    @androidx.annotation.StringRes
    public static final int abc_search_hint=6672;

    @androidx.annotation.StringRes
    public static final int abc_searchview_description_clear=6673;

    @androidx.annotation.StringRes
    public static final int abc_searchview_description_query=6674;

    @androidx.annotation.StringRes
    public static final int abc_searchview_description_search=6675;

    @androidx.annotation.StringRes
    public static final int abc_searchview_description_submit=6676;

    @androidx.annotation.StringRes
    public static final int abc_searchview_description_voice=6677;

    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with=6678;

    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with_application=6679;

    @androidx.annotation.StringRes
    public static final int abc_toolbar_collapse_description=6680;

    @androidx.annotation.StringRes
    public static final int about_company_description=6681;

    @androidx.annotation.StringRes
    public static final int about_shangshi=6682;

    @androidx.annotation.StringRes
    public static final int account_address_tips=6683;

    @androidx.annotation.StringRes
    public static final int account_binding_copy_success=6684;

    @androidx.annotation.StringRes
    public static final int account_binding_wechat_official_name=6685;

    @androidx.annotation.StringRes
    public static final int account_check_fail=6686;

    @androidx.annotation.StringRes
    public static final int account_classroom_kickout=6687;

    @androidx.annotation.StringRes
    public static final int account_classroom_login_other_device=6688;

    @androidx.annotation.StringRes
    public static final int account_collect_teacher_tip=6689;

    @androidx.annotation.StringRes
    public static final int account_dao_receive_red_envelope=6690;

    @androidx.annotation.StringRes
    public static final int account_dao_share_tips1=6691;

    @androidx.annotation.StringRes
    public static final int account_dao_share_tips2=6692;

    @androidx.annotation.StringRes
    public static final int account_day=6693;

    @androidx.annotation.StringRes
    public static final int account_dialog_btn_delete=6694;

    @androidx.annotation.StringRes
    public static final int account_dialog_title_delete=6695;

    @androidx.annotation.StringRes
    public static final int account_download_downing=6696;

    @androidx.annotation.StringRes
    public static final int account_download_downloaded=6697;

    @androidx.annotation.StringRes
    public static final int account_download_pause=6698;

    @androidx.annotation.StringRes
    public static final int account_download_wait=6699;

    @androidx.annotation.StringRes
    public static final int account_edit=6700;

    @androidx.annotation.StringRes
    public static final int account_edit_qq=6701;

    @androidx.annotation.StringRes
    public static final int account_edit_skype=6702;

    @androidx.annotation.StringRes
    public static final int account_family_click_avatar=6703;

    @androidx.annotation.StringRes
    public static final int account_family_switch_success=6704;

    @androidx.annotation.StringRes
    public static final int account_family_title=6705;

    @androidx.annotation.StringRes
    public static final int account_gitf_bag_my_down=6706;

    @androidx.annotation.StringRes
    public static final int account_gitf_bag_res_tips=6707;

    @androidx.annotation.StringRes
    public static final int account_improve_address=6708;

    @androidx.annotation.StringRes
    public static final int account_invite_friend_title=6709;

    @androidx.annotation.StringRes
    public static final int account_leave=6710;

    @androidx.annotation.StringRes
    public static final int account_lesson_setting_study_close_tips=6711;

    @androidx.annotation.StringRes
    public static final int account_login_other_device=6712;

    @androidx.annotation.StringRes
    public static final int account_month=6713;

    @androidx.annotation.StringRes
    public static final int account_my_assets_adult_times=6714;

    @androidx.annotation.StringRes
    public static final int account_my_assets_teenager_times=6715;

    @androidx.annotation.StringRes
    public static final int account_next_time=6716;

    @androidx.annotation.StringRes
    public static final int account_no_secondary_card=6717;

    @androidx.annotation.StringRes
    public static final int account_opinion_please_select_classification=6718;

    @androidx.annotation.StringRes
    public static final int account_opinion_select_classification=6719;

    @androidx.annotation.StringRes
    public static final int account_order_user_data=6720;

    @androidx.annotation.StringRes
    public static final int account_phone_memory=6721;

    @androidx.annotation.StringRes
    public static final int account_qrcode_create_fail=6722;

    @androidx.annotation.StringRes
    public static final int account_qrcode_save=6723;

    @androidx.annotation.StringRes
    public static final int account_qrcode_save_fail=6724;

    @androidx.annotation.StringRes
    public static final int account_qrcode_save_success=6725;

    @androidx.annotation.StringRes
    public static final int account_receive_red_tips=6726;

    @androidx.annotation.StringRes
    public static final int account_service_center_record=6727;

    @androidx.annotation.StringRes
    public static final int account_setting_sex=6728;

    @androidx.annotation.StringRes
    public static final int account_task_detail_beans_punishment=6729;

    @androidx.annotation.StringRes
    public static final int account_task_detail_punishment_rule=6730;

    @androidx.annotation.StringRes
    public static final int account_task_detail_task_complete=6731;

    @androidx.annotation.StringRes
    public static final int account_unit_knowledge_test_title=6732;

    @androidx.annotation.StringRes
    public static final int account_update_birthday=6733;

    /**
     * This name differs from the one above only by the trailing underscore. The shorter name sorts
     * first, so it gets 6733 and this one 6734. Both identifiers are distinct and both must stay.
     */
    @androidx.annotation.StringRes
    public static final int account_update_birthday_=6734;

    @androidx.annotation.StringRes
    public static final int account_user_ask_leaver=6735;

    @androidx.annotation.StringRes
    public static final int account_verification_code_send_fail=6736;

    @androidx.annotation.StringRes
    public static final int account_verification_code_send_success=6737;

    /**
     * This is the last string entry: 6630 + 108 = 6738. The uppercase 'I' inside the name does not
     * change its place, since the names already differ at "x".
     */
    @androidx.annotation.StringRes
    public static final int account_xml_I_want_leave=6738;

  }
}
