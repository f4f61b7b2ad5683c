package com.gardenor.cocosclass;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds only int constants, grouped by resource kind in nested classes, so a reference reads like
 * R2.layout.title_base. Every field is static final with a literal initializer, which makes it a
 * compile-time constant. Callers copy the number into their own class files when they are
 * compiled, so a changed value reaches a calling class only after that class is recompiled as
 * well. Being constants, these ids can also serve as switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * Twenty-one string ids, from 9643 to 9663 with no gaps (9663 - 9643 + 1 = 21). This block
   * stands apart from the other three groups, which share one unbroken run from 6325 to 6629. No
   * value appears twice across the whole class. A switch that mixes ids from different groups
   * relies on that, because duplicate case labels do not compile.
   */
  public static final class string {
    @StringRes public static final int xml_your_score_foreign_teachers = 9643;
    @StringRes public static final int youthclass_allow = 9644;
    @StringRes public static final int youthclass_cannot_come_class = 9645;
    @StringRes public static final int youthclass_close_window = 9646;
    @StringRes public static final int youthclass_consumed_tips = 9647;
    @StringRes public static final int youthclass_continue_class = 9648;
    @StringRes public static final int youthclass_delay_tips1 = 9649;
    @StringRes public static final int youthclass_delay_tips2 = 9650;
    @StringRes public static final int youthclass_delay_tips3 = 9651;
    @StringRes public static final int youthclass_delay_tips4 = 9652;
    @StringRes public static final int youthclass_extended_num_day = 9653;
    @StringRes public static final int youthclass_looking_for_teachers = 9654;
    @StringRes public static final int youthclass_not_allowed_tips = 9655;
    @StringRes public static final int youthclass_processing = 9656;
    @StringRes public static final int youthclass_skip = 9657;
    @StringRes public static final int youthclass_tea_talking_page_tips = 9658;
    @StringRes public static final int youthclass_teacher_no_video = 9659;
    @StringRes public static final int youthclass_unable_attend_class = 9660;
    @StringRes public static final int youthclass_xml_prepare_for_class = 9661;
    @StringRes public static final int youthclass_xml_regret_tips = 9662;
    /**
     * This is the highest id in the class. 9664 is the next value above it, and no constant here
     * uses it.
     */
    @StringRes public static final int youthclass_xml_restart = 9663;
  }

  /**
   * Menu ids follow straight on from the layout ids. Layout ends at 6623, menu takes 6624 to 6626,
   * and plurals continue from 6627.
   */
  public static final class menu {
    @MenuRes public static final int example_menu = 6624;
    @MenuRes public static final int example_menu2 = 6625;
    @MenuRes public static final int ucrop_menu_activity = 6626;
  }

  /**
   * Plurals take 6627 to 6629, right after the last menu id 6626, and close the shared lower run.
   * Because they sit at its end, a new layout or menu id numbered in sequence would land on 6627
   * unless these three move up as well.
   */
  public static final class plurals {
    @PluralsRes public static final int exo_controls_fastforward_by_amount_description = 6627;
    @PluralsRes public static final int exo_controls_rewind_by_amount_description = 6628;
    /**
     * 6629 is the highest value in the lower run. Nothing in this class lies between it and the
     * string block at 9643.
     */
    @PluralsRes public static final int mtrl_badge_content_description = 6629;
  }

  /**
   * 299 layout ids, from 6325 to 6623 (6623 - 6325 + 1 = 299). Names are in alphabetical order,
   * and values rise by exactly one per line, so a name's position fixes its number. Adding a name
   * in the middle while keeping both orders means renumbering every later layout entry, and then
   * menu and plurals too, since they continue the same run. For example, a new name placed between
   * abc_tooltip (6354) and activity_ac_guide (6355) would take 6355. Every entry from
   * activity_ac_guide onward would then move up by one, down to the last plural, which would go
   * from 6629 to 6630.
   */
  public static final class layout {
    /**
     * 6325 is the lowest value in the class and the start of the run that layout, menu and plurals
     * share.
     */
    @LayoutRes public static final int abc_action_bar_title_item = 6325;
    @LayoutRes public static final int abc_action_bar_up_container = 6326;
    @LayoutRes public static final int abc_action_bar_view_list_nav_layout = 6327;
    @LayoutRes public static final int abc_action_menu_item_layout = 6328;
    @LayoutRes public static final int abc_action_menu_layout = 6329;
    @LayoutRes public static final int abc_action_mode_bar = 6330;
    @LayoutRes public static final int abc_action_mode_close_item_material = 6331;
    @LayoutRes public static final int abc_activity_chooser_view = 6332;
    @LayoutRes public static final int abc_activity_chooser_view_list_item = 6333;
    @LayoutRes public static final int abc_alert_dialog_button_bar_material = 6334;
    @LayoutRes public static final int abc_alert_dialog_material = 6335;
    @LayoutRes public static final int abc_alert_dialog_title_material = 6336;
    @LayoutRes public static final int abc_cascading_menu_item_layout = 6337;
    @LayoutRes public static final int abc_dialog_title_material = 6338;
    @LayoutRes public static final int abc_expanded_menu_layout = 6339;
    @LayoutRes public static final int abc_list_menu_item_checkbox = 6340;
    @LayoutRes public static final int abc_list_menu_item_icon = 6341;
    @LayoutRes public static final int abc_list_menu_item_layout = 6342;
    @LayoutRes public static final int abc_list_menu_item_radio = 6343;
    @LayoutRes public static final int abc_popup_menu_header_item_layout = 6344;
    @LayoutRes public static final int abc_popup_menu_item_layout = 6345;
    @LayoutRes public static final int abc_screen_content_include = 6346;
    @LayoutRes public static final int abc_screen_simple = 6347;
    @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 6348;
    @LayoutRes public static final int abc_screen_toolbar = 6349;
    @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 6350;
    @LayoutRes public static final int abc_search_view = 6351;
    @LayoutRes public static final int abc_select_dialog_material = 6352;
    @LayoutRes public static final int abc_simple_dropdown_hint = 6353;
    @LayoutRes public static final int abc_tooltip = 6354;
    @LayoutRes public static final int activity_ac_guide = 6355;
    @LayoutRes public static final int activity_base = 6356;
    @LayoutRes public static final int activity_base_no_title = 6357;
    @LayoutRes public static final int activity_class_big_syvotix = 6358;
    @LayoutRes public static final int activity_class_full_syvotix = 6359;
    @LayoutRes public static final int activity_cocos_download = 6360;
    @LayoutRes public static final int activity_cocos_home_work = 6361;
    @LayoutRes public static final int activity_cocos_preview = 6362;
    @LayoutRes public static final int activity_debug_config = 6363;
    @LayoutRes public static final int activity_endisable_service = 6364;
    @LayoutRes public static final int activity_junit_test = 6365;
    @LayoutRes public static final int activity_mupdf = 6366;
    @LayoutRes public static final int activity_pdf_layout = 6367;
    @LayoutRes public static final int activity_pdf_show = 6368;
    @LayoutRes public static final int activity_webview = 6369;
    @LayoutRes public static final int activity_youth_class_v2_cocos = 6370;
    @LayoutRes public static final int baddevice_hint = 6371;
    @LayoutRes public static final int baddevice_hint_v2 = 6372;
    @LayoutRes public static final int banner_text_img_layout = 6373;
    @LayoutRes public static final int browser_actions_context_menu_page = 6374;
    @LayoutRes public static final int browser_actions_context_menu_row = 6375;
    @LayoutRes public static final int brvah_leading_load_more = 6376;
    @LayoutRes public static final int brvah_trailing_load_more = 6377;
    @LayoutRes public static final int btn_play_audio = 6378;
    @LayoutRes public static final int call_back_item = 6379;
    @LayoutRes public static final int call_back_item_rtl = 6380;
    @LayoutRes public static final int cnpre_appoint_entry = 6381;
    @LayoutRes public static final int cocos_class_activity = 6382;
    @LayoutRes public static final int com_facebook_activity_layout = 6383;
    @LayoutRes public static final int com_facebook_device_auth_dialog_fragment = 6384;
    @LayoutRes public static final int com_facebook_login_fragment = 6385;
    @LayoutRes public static final int com_facebook_smart_device_dialog_fragment = 6386;
    @LayoutRes public static final int com_facebook_tooltip_bubble = 6387;
    @LayoutRes public static final int cube_ptr_classic_default_header = 6388;
    @LayoutRes public static final int custom_dialog = 6389;
    @LayoutRes public static final int design_bottom_navigation_item = 6390;
    @LayoutRes public static final int design_bottom_sheet_dialog = 6391;
    @LayoutRes public static final int design_layout_snackbar = 6392;
    @LayoutRes public static final int design_layout_snackbar_include = 6393;
    @LayoutRes public static final int design_layout_tab_icon = 6394;
    @LayoutRes public static final int design_layout_tab_text = 6395;
    @LayoutRes public static final int design_menu_item_action_area = 6396;
    @LayoutRes public static final int design_navigation_item = 6397;
    @LayoutRes public static final int design_navigation_item_header = 6398;
    @LayoutRes public static final int design_navigation_item_separator = 6399;
    @LayoutRes public static final int design_navigation_item_subheader = 6400;
    @LayoutRes public static final int design_navigation_menu = 6401;
    @LayoutRes public static final int design_navigation_menu_item = 6402;
    @LayoutRes public static final int design_text_input_end_icon = 6403;
    @LayoutRes public static final int design_text_input_start_icon = 6404;
    @LayoutRes public static final int dialog_ad_popup = 6405;
    @LayoutRes public static final int dialog_assignment = 6406;
    @LayoutRes public static final int dialog_call_back_view = 6407;
    @LayoutRes public static final int dialog_class_input = 6408;
    @LayoutRes public static final int dialog_close_camera_tips = 6409;
    @LayoutRes public static final int dialog_double_btn_layout_new = 6410;
    @LayoutRes public static final int dialog_hongbao = 6411;
    @LayoutRes public static final int dialog_layout = 6412;
    @LayoutRes public static final int dialog_notification_enable = 6413;
    @LayoutRes public static final int dialog_scroll_layout = 6414;
    @LayoutRes public static final int dialog_tmk_wechat_guide = 6415;
    @LayoutRes public static final int dialog_upload_issue = 6416;
    @LayoutRes public static final int dialog_upload_issue_h5 = 6417;
    @LayoutRes public static final int dialog_upload_pro_result = 6418;
    @LayoutRes public static final int dialog_upload_success = 6419;
    @LayoutRes public static final int dialog_volume_setting = 6420;
    @LayoutRes public static final int dialog_yellow_btn = 6421;
    @LayoutRes public static final int dialog_youth_input = 6422;
    @LayoutRes public static final int dlg_notification_enable_item = 6423;
    @LayoutRes public static final int download_pdf_progress = 6424;
    @LayoutRes public static final int exo_list_divider = 6425;
    @LayoutRes public static final int exo_player_control_view = 6426;
    @LayoutRes public static final int exo_player_view = 6427;
    @LayoutRes public static final int exo_styled_player_control_ffwd_button = 6428;
    @LayoutRes public static final int exo_styled_player_control_rewind_button = 6429;
    @LayoutRes public static final int exo_styled_player_control_view = 6430;
    @LayoutRes public static final int exo_styled_player_view = 6431;
    @LayoutRes public static final int exo_styled_settings_list = 6432;
    @LayoutRes public static final int exo_styled_settings_list_item = 6433;
    @LayoutRes public static final int exo_styled_sub_settings_list_item = 6434;
    @LayoutRes public static final int exo_track_selection_dialog = 6435;
    @LayoutRes public static final int fm_activity_player = 6436;
    @LayoutRes public static final int fm_bottom_sheet_playlist = 6437;
    @LayoutRes public static final int fm_item_lyric = 6438;
    @LayoutRes public static final int fm_item_playlist = 6439;
    @LayoutRes public static final int fm_mini_player_long = 6440;
    @LayoutRes public static final int fm_mini_player_short = 6441;
    @LayoutRes public static final int fragment_h5_layout = 6442;
    @LayoutRes public static final int fragment_h5_question_machine = 6443;
    @LayoutRes public static final int fragment_layout_substitute_dialog = 6444;
    @LayoutRes public static final int fragment_layout_substitute_loading = 6445;
    @LayoutRes public static final int fragment_webview = 6446;
    @LayoutRes public static final int hms_download_progress = 6447;
    @LayoutRes public static final int hwpush_layout2 = 6448;
    @LayoutRes public static final int hwpush_trans_activity = 6449;
    @LayoutRes public static final int ime_base_split_test_activity = 6450;
    @LayoutRes public static final int ime_secondary_split_test_activity = 6451;
    @LayoutRes public static final int item_email_suggestion = 6452;
    @LayoutRes public static final int item_language = 6453;
    @LayoutRes public static final int item_open_class_talk_left = 6454;
    @LayoutRes public static final int item_open_class_talk_right = 6455;
    @LayoutRes public static final int itemview_youth_tools = 6456;
    @LayoutRes public static final int junior_dialog_layout = 6457;
    @LayoutRes public static final int language_pop = 6458;
    @LayoutRes public static final int layout_ai_detail_cover = 6459;
    @LayoutRes public static final int layout_appoint_guide = 6460;
    @LayoutRes public static final int layout_call_overlay = 6461;
    @LayoutRes public static final int layout_class_layer = 6462;
    @LayoutRes public static final int layout_class_layer_bottom = 6463;
    @LayoutRes public static final int layout_cocos_classroom_video_avatar = 6464;
    @LayoutRes public static final int layout_cocos_classroom_video_avatar_pad = 6465;
    @LayoutRes public static final int layout_error = 6466;
    @LayoutRes public static final int layout_loading = 6467;
    @LayoutRes public static final int layout_multi_class_member_group = 6468;
    @LayoutRes public static final int layout_question_word_ui = 6469;
    @LayoutRes public static final int layout_questions = 6470;
    @LayoutRes public static final int layout_star_progress = 6471;
    @LayoutRes public static final int layout_star_progress_new = 6472;
    @LayoutRes public static final int layout_tab = 6473;
    @LayoutRes public static final int layout_tab_bottom = 6474;
    @LayoutRes public static final int layout_tab_left = 6475;
    @LayoutRes public static final int layout_tab_right = 6476;
    @LayoutRes public static final int layout_tab_segment = 6477;
    @LayoutRes public static final int layout_tab_top = 6478;
    @LayoutRes public static final int loading_blackdialog_round = 6479;
    @LayoutRes public static final int loading_dialog = 6480;
    @LayoutRes public static final int loading_view_final_footer_default = 6481;
    @LayoutRes public static final int m3_alert_dialog = 6482;
    @LayoutRes public static final int m3_alert_dialog_actions = 6483;
    @LayoutRes public static final int m3_alert_dialog_title = 6484;
    @LayoutRes public static final int m3_auto_complete_simple_item = 6485;
    @LayoutRes public static final int m3_side_sheet_dialog = 6486;
    @LayoutRes public static final int material_chip_input_combo = 6487;
    @LayoutRes public static final int material_clock_display = 6488;
    @LayoutRes public static final int material_clock_display_divider = 6489;
    @LayoutRes public static final int material_clock_period_toggle = 6490;
    @LayoutRes public static final int material_clock_period_toggle_land = 6491;
    @LayoutRes public static final int material_clockface_textview = 6492;
    @LayoutRes public static final int material_clockface_view = 6493;
    @LayoutRes public static final int material_radial_view_group = 6494;
    @LayoutRes public static final int material_textinput_timepicker = 6495;
    @LayoutRes public static final int material_time_chip = 6496;
    @LayoutRes public static final int material_time_input = 6497;
    @LayoutRes public static final int material_timepicker = 6498;
    @LayoutRes public static final int material_timepicker_dialog = 6499;
    @LayoutRes public static final int material_timepicker_textinput_display = 6500;
    @LayoutRes public static final int messenger_button_send_blue_large = 6501;
    @LayoutRes public static final int messenger_button_send_blue_round = 6502;
    @LayoutRes public static final int messenger_button_send_blue_small = 6503;
    @LayoutRes public static final int messenger_button_send_white_large = 6504;
    @LayoutRes public static final int messenger_button_send_white_round = 6505;
    @LayoutRes public static final int messenger_button_send_white_small = 6506;
    @LayoutRes public static final int mtrl_alert_dialog = 6507;
    @LayoutRes public static final int mtrl_alert_dialog_actions = 6508;
    @LayoutRes public static final int mtrl_alert_dialog_title = 6509;
    @LayoutRes public static final int mtrl_alert_select_dialog_item = 6510;
    @LayoutRes public static final int mtrl_alert_select_dialog_multichoice = 6511;
    @LayoutRes public static final int mtrl_alert_select_dialog_singlechoice = 6512;
    @LayoutRes public static final int mtrl_auto_complete_simple_item = 6513;
    @LayoutRes public static final int mtrl_calendar_day = 6514;
    @LayoutRes public static final int mtrl_calendar_day_of_week = 6515;
    @LayoutRes public static final int mtrl_calendar_days_of_week = 6516;
    @LayoutRes public static final int mtrl_calendar_horizontal = 6517;
    @LayoutRes public static final int mtrl_calendar_month = 6518;
    @LayoutRes public static final int mtrl_calendar_month_labeled = 6519;
    @LayoutRes public static final int mtrl_calendar_month_navigation = 6520;
    @LayoutRes public static final int mtrl_calendar_months = 6521;
    @LayoutRes public static final int mtrl_calendar_vertical = 6522;
    @LayoutRes public static final int mtrl_calendar_year = 6523;
    @LayoutRes public static final int mtrl_layout_snackbar = 6524;
    @LayoutRes public static final int mtrl_layout_snackbar_include = 6525;
    @LayoutRes public static final int mtrl_navigation_rail_item = 6526;
    @LayoutRes public static final int mtrl_picker_actions = 6527;
    @LayoutRes public static final int mtrl_picker_dialog = 6528;
    @LayoutRes public static final int mtrl_picker_fullscreen = 6529;
    @LayoutRes public static final int mtrl_picker_header_dialog = 6530;
    @LayoutRes public static final int mtrl_picker_header_fullscreen = 6531;
    @LayoutRes public static final int mtrl_picker_header_selection_text = 6532;
    @LayoutRes public static final int mtrl_picker_header_title_text = 6533;
    @LayoutRes public static final int mtrl_picker_header_toggle = 6534;
    @LayoutRes public static final int mtrl_picker_text_input_date = 6535;
    @LayoutRes public static final int mtrl_picker_text_input_date_range = 6536;
    @LayoutRes public static final int mtrl_search_bar = 6537;
    @LayoutRes public static final int mtrl_search_view = 6538;
    @LayoutRes public static final int my_pull_refresh_head = 6539;
    @LayoutRes public static final int my_pull_refresh_load_more = 6540;
    @LayoutRes public static final int my_toast = 6541;
    @LayoutRes public static final int new_classroom_video_avatar = 6542;
    @LayoutRes public static final int new_classroom_video_avatar_pad = 6543;
    @LayoutRes public static final int notification_action = 6544;
    @LayoutRes public static final int notification_action_tombstone = 6545;
    @LayoutRes public static final int notification_media_action = 6546;
    @LayoutRes public static final int notification_media_cancel_action = 6547;
    @LayoutRes public static final int notification_player = 6548;
    @LayoutRes public static final int notification_template_big_media = 6549;
    @LayoutRes public static final int notification_template_big_media_custom = 6550;
    @LayoutRes public static final int notification_template_big_media_narrow = 6551;
    @LayoutRes public static final int notification_template_big_media_narrow_custom = 6552;
    @LayoutRes public static final int notification_template_custom_big = 6553;
    @LayoutRes public static final int notification_template_icon_group = 6554;
    @LayoutRes public static final int notification_template_lines = 6555;
    @LayoutRes public static final int notification_template_lines_media = 6556;
    @LayoutRes public static final int notification_template_media = 6557;
    @LayoutRes public static final int notification_template_media_custom = 6558;
    @LayoutRes public static final int notification_template_part_chronometer = 6559;
    @LayoutRes public static final int notification_template_part_time = 6560;
    @LayoutRes public static final int open_class_msg_layout = 6561;
    @LayoutRes public static final int pdf_pager_layout = 6562;
    @LayoutRes public static final int person_popup_menu = 6563;
    @LayoutRes public static final int popup_push = 6564;
    @LayoutRes public static final int popup_push_bottom = 6565;
    @LayoutRes public static final int popup_push_down_bottom = 6566;
    @LayoutRes public static final int popup_push_middel = 6567;
    @LayoutRes public static final int popup_push_top = 6568;
    @LayoutRes public static final int popup_push_webview_bottom = 6569;
    @LayoutRes public static final int question_dlg_layout = 6570;
    @LayoutRes public static final int quick_view_load_more = 6571;
    @LayoutRes public static final int record_layout = 6572;
    @LayoutRes public static final int select_dialog_item_material = 6573;
    @LayoutRes public static final int select_dialog_multichoice_material = 6574;
    @LayoutRes public static final int select_dialog_singlechoice_material = 6575;
    @LayoutRes public static final int selfdialog_base_container = 6576;
    @LayoutRes public static final int selfdialog_default_list = 6577;
    @LayoutRes public static final int selfdialog_evaluation_content = 6578;
    @LayoutRes public static final int selfdialog_evaluation_footer = 6579;
    @LayoutRes public static final int selfdialog_evaluation_header = 6580;
    @LayoutRes public static final int share_dialog = 6581;
    @LayoutRes public static final int socialize_share_menu_item = 6582;
    @LayoutRes public static final int support_simple_spinner_dropdown_item = 6583;
    @LayoutRes public static final int surface_media_layout = 6584;
    @LayoutRes public static final int test_action_chip = 6585;
    @LayoutRes public static final int test_chip_zero_corner_radius = 6586;
    @LayoutRes public static final int test_design_checkbox = 6587;
    @LayoutRes public static final int test_design_radiobutton = 6588;
    @LayoutRes public static final int test_navigation_bar_item_layout = 6589;
    @LayoutRes public static final int test_reflow_chipgroup = 6590;
    @LayoutRes public static final int test_toolbar = 6591;
    @LayoutRes public static final int test_toolbar_custom_background = 6592;
    @LayoutRes public static final int test_toolbar_elevation = 6593;
    @LayoutRes public static final int test_toolbar_surface = 6594;
    @LayoutRes public static final int text_view_with_line_height_from_appearance = 6595;
    @LayoutRes public static final int text_view_with_line_height_from_layout = 6596;
    @LayoutRes public static final int text_view_with_line_height_from_style = 6597;
    @LayoutRes public static final int text_view_with_theme_line_height = 6598;
    @LayoutRes public static final int text_view_without_line_height = 6599;
    @LayoutRes public static final int title_base = 6600;
    @LayoutRes public static final int ucrop_activity_photobox = 6601;
    @LayoutRes public static final int ucrop_aspect_ratio = 6602;
    @LayoutRes public static final int ucrop_controls = 6603;
    @LayoutRes public static final int ucrop_fragment_photobox = 6604;
    @LayoutRes public static final int ucrop_layout_rotate_wheel = 6605;
    @LayoutRes public static final int ucrop_layout_scale_wheel = 6606;
    @LayoutRes public static final int ucrop_view = 6607;
    @LayoutRes public static final int umeng_socialize_oauth_dialog = 6608;
    @LayoutRes public static final int umeng_socialize_share = 6609;
    @LayoutRes public static final int upsdk_app_dl_progress_dialog = 6610;
    @LayoutRes public static final int upsdk_ota_update_view = 6611;
    @LayoutRes public static final int v_enterclass_toast = 6612;
    @LayoutRes public static final int view_beans_animation = 6613;
    @LayoutRes public static final int view_expandable = 6614;
    @LayoutRes public static final int view_image_countdown_card = 6615;
    @LayoutRes public static final int view_layout_spirit = 6616;
    @LayoutRes public static final int view_my_toast = 6617;
    @LayoutRes public static final int view_page_indicator = 6618;
    @LayoutRes public static final int view_prepare_pop_loop = 6619;
    @LayoutRes public static final int view_video_multi_class = 6620;
    @LayoutRes public static final int view_youth_msg_toast = 6621;
    @LayoutRes public static final int view_youthclass_right = 6622;
    /**
     * Last layout id. The menu block starting at 6624 depends on this one ending at 6623.
     */
    @LayoutRes public static final int youth_class_msg_layout = 6623;
  }
}
