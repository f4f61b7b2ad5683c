package com.gardenor.community;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

// Resource identifier constants for string, plurals, menu and layout resources.
public final class R2 {

    /**
     * Each field in these nested classes is a static final int with a literal initializer, so it
     * is a compile-time constant. javac copies the number into every class that reads it, so
     * changing a value here does not reach callers that are already compiled until they are
     * rebuilt too. Being constants, the values are also legal as annotation attribute values and
     * as switch case labels.
     */
    public static final class string {
        /**
         * The string block runs from 9465 to 9492 with no gaps, which makes 28 entries (9492 −
         * 9465 + 1). It sits well above the other three groups, which stop at 6467, so the string
         * ids never overlap the menu, plurals or layout numbers.
         */
        @StringRes
        public static final int xml_tags_can_selected = 9465;
        @StringRes
        public static final int xml_thank_teaching = 9466;
        @StringRes
        public static final int xml_very_dissatisfied_tips = 9467;
        @StringRes
        public static final int xml_view_certificate = 9468;
        @StringRes
        public static final int xml_want_ask_teacher = 9469;
        @StringRes
        public static final int xml_write_comments_below = 9470;
        @StringRes
        public static final int xml_your_foreign_teacher = 9471;
        @StringRes
        public static final int xml_your_score_foreign_teachers = 9472;
        /**
         * Within each group the numbers rise in the same order as the names sort, so
         * youthclass_allow is exactly one above xml_your_score_foreign_teachers. Inserting a new
         * name in sorted position while keeping that order means renumbering every entry after it.
         */
        @StringRes
        public static final int youthclass_allow = 9473;
        @StringRes
        public static final int youthclass_cannot_come_class = 9474;
        @StringRes
        public static final int youthclass_close_window = 9475;
        @StringRes
        public static final int youthclass_consumed_tips = 9476;
        @StringRes
        public static final int youthclass_continue_class = 9477;
        @StringRes
        public static final int youthclass_delay_tips1 = 9478;
        @StringRes
        public static final int youthclass_delay_tips2 = 9479;
        @StringRes
        public static final int youthclass_delay_tips3 = 9480;
        @StringRes
        public static final int youthclass_delay_tips4 = 9481;
        @StringRes
        public static final int youthclass_extended_num_day = 9482;
        @StringRes
        public static final int youthclass_looking_for_teachers = 9483;
        @StringRes
        public static final int youthclass_not_allowed_tips = 9484;
        @StringRes
        public static final int youthclass_processing = 9485;
        @StringRes
        public static final int youthclass_skip = 9486;
        @StringRes
        public static final int youthclass_tea_talking_page_tips = 9487;
        @StringRes
        public static final int youthclass_teacher_no_video = 9488;
        @StringRes
        public static final int youthclass_unable_attend_class = 9489;
        @StringRes
        public static final int youthclass_xml_prepare_for_class = 9490;
        @StringRes
        public static final int youthclass_xml_regret_tips = 9491;
        /**
         * At 9492, this is the highest value in the file. A new string id placed after it meets no
         * other number shown here.
         */
        @StringRes
        public static final int youthclass_xml_restart = 9492;
    }

    public static final class plurals {
        /**
         * Values 6465–6467 continue directly from the menu block's 6464. Together, layout, menu
         * and plurals fill 6168–6467 with no gap and no repeated number.
         */
        @PluralsRes
        public static final int exo_controls_fastforward_by_amount_description = 6465;
        @PluralsRes
        public static final int exo_controls_rewind_by_amount_description = 6466;
        @PluralsRes
        public static final int mtrl_badge_content_description = 6467;
    }

    /**
     * Menu ids 6462–6464 sit directly between the last layout (6461) and the first plural (6465),
     * so there is no free number on either side. A new menu id either shifts a neighbouring block
     * or goes outside this range. Every number must also stay unique across all four groups,
     * because two equal constants used as labels in one switch fail compilation with a duplicate
     * case label.
     */
    public static final class menu {
        @MenuRes
        public static final int example_menu = 6462;
        @MenuRes
        public static final int example_menu2 = 6463;
        /**
         * At 6464, this is the last menu value. 6465 is already taken by
         * plurals.exo_controls_fastforward_by_amount_description.
         */
        @MenuRes
        public static final int ucrop_menu_activity = 6464;
    }

    public static final class layout {
        /**
         * At 6168, this is the lowest value in the file and the start of the run that continues
         * through menu and plurals without a break.
         */
        @LayoutRes
        public static final int abc_action_bar_title_item = 6168;
        @LayoutRes
        public static final int abc_action_bar_up_container = 6169;
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 6170;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 6171;
        @LayoutRes
        public static final int abc_action_menu_layout = 6172;
        @LayoutRes
        public static final int abc_action_mode_bar = 6173;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 6174;
        @LayoutRes
        public static final int abc_activity_chooser_view = 6175;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 6176;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 6177;
        @LayoutRes
        public static final int abc_alert_dialog_material = 6178;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 6179;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 6180;
        @LayoutRes
        public static final int abc_dialog_title_material = 6181;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 6182;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 6183;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 6184;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 6185;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 6186;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 6187;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 6188;
        @LayoutRes
        public static final int abc_screen_content_include = 6189;
        @LayoutRes
        public static final int abc_screen_simple = 6190;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 6191;
        @LayoutRes
        public static final int abc_screen_toolbar = 6192;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 6193;
        @LayoutRes
        public static final int abc_search_view = 6194;
        @LayoutRes
        public static final int abc_select_dialog_material = 6195;
        @LayoutRes
        public static final int abc_simple_dropdown_hint = 6196;
        @LayoutRes
        public static final int abc_tooltip = 6197;
        @LayoutRes
        public static final int activity_ac_guide = 6198;
        @LayoutRes
        public static final int activity_base = 6199;
        @LayoutRes
        public static final int activity_base_no_title = 6200;
        @LayoutRes
        public static final int activity_class_big_syvotix = 6201;
        @LayoutRes
        public static final int activity_class_full_syvotix = 6202;
        @LayoutRes
        public static final int activity_debug_config = 6203;
        @LayoutRes
        public static final int activity_endisable_service = 6204;
        @LayoutRes
        public static final int activity_inner_message = 6205;
        @LayoutRes
        public static final int activity_junit_test = 6206;
        @LayoutRes
        public static final int activity_message_new = 6207;
        @LayoutRes
        public static final int activity_mupdf = 6208;
        @LayoutRes
        public static final int activity_pdf_layout = 6209;
        @LayoutRes
        public static final int activity_pdf_show = 6210;
        @LayoutRes
        public static final int activity_post_detail = 6211;
        @LayoutRes
        public static final int activity_webview = 6212;
        @LayoutRes
        public static final int adapter_event_list = 6213;
        @LayoutRes
        public static final int audio_play_view = 6214;
        @LayoutRes
        public static final int baddevice_hint = 6215;
        @LayoutRes
        public static final int baddevice_hint_v2 = 6216;
        @LayoutRes
        public static final int banner_text_img_layout = 6217;
        @LayoutRes
        public static final int browser_actions_context_menu_page = 6218;
        @LayoutRes
        public static final int browser_actions_context_menu_row = 6219;
        @LayoutRes
        public static final int brvah_leading_load_more = 6220;
        @LayoutRes
        public static final int brvah_trailing_load_more = 6221;
        @LayoutRes
        public static final int btn_play_audio = 6222;
        @LayoutRes
        public static final int call_back_item = 6223;
        @LayoutRes
        public static final int call_back_item_rtl = 6224;
        @LayoutRes
        public static final int cnpre_appoint_entry = 6225;
        @LayoutRes
        public static final int com_facebook_activity_layout = 6226;
        @LayoutRes
        public static final int com_facebook_device_auth_dialog_fragment = 6227;
        @LayoutRes
        public static final int com_facebook_login_fragment = 6228;
        @LayoutRes
        public static final int com_facebook_smart_device_dialog_fragment = 6229;
        @LayoutRes
        public static final int com_facebook_tooltip_bubble = 6230;
        @LayoutRes
        public static final int cube_ptr_classic_default_header = 6231;
        @LayoutRes
        public static final int custom_dialog = 6232;
        @LayoutRes
        public static final int design_bottom_navigation_item = 6233;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 6234;
        @LayoutRes
        public static final int design_layout_snackbar = 6235;
        @LayoutRes
        public static final int design_layout_snackbar_include = 6236;
        @LayoutRes
        public static final int design_layout_tab_icon = 6237;
        @LayoutRes
        public static final int design_layout_tab_text = 6238;
        @LayoutRes
        public static final int design_menu_item_action_area = 6239;
        @LayoutRes
        public static final int design_navigation_item = 6240;
        @LayoutRes
        public static final int design_navigation_item_header = 6241;
        @LayoutRes
        public static final int design_navigation_item_separator = 6242;
        @LayoutRes
        public static final int design_navigation_item_subheader = 6243;
        @LayoutRes
        public static final int design_navigation_menu = 6244;
        @LayoutRes
        public static final int design_navigation_menu_item = 6245;
        @LayoutRes
        public static final int design_text_input_end_icon = 6246;
        @LayoutRes
        public static final int design_text_input_start_icon = 6247;
        @LayoutRes
        public static final int dialog_ad_popup = 6248;
        @LayoutRes
        public static final int dialog_call_back_view = 6249;
        @LayoutRes
        public static final int dialog_class_input = 6250;
        @LayoutRes
        public static final int dialog_close_camera_tips = 6251;
        @LayoutRes
        public static final int dialog_double_btn_layout_new = 6252;
        @LayoutRes
        public static final int dialog_hongbao = 6253;
        @LayoutRes
        public static final int dialog_layout = 6254;
        @LayoutRes
        public static final int dialog_notification_enable = 6255;
        @LayoutRes
        public static final int dialog_scroll_layout = 6256;
        @LayoutRes
        public static final int dialog_tmk_wechat_guide = 6257;
        @LayoutRes
        public static final int dialog_upload_issue = 6258;
        @LayoutRes
        public static final int dialog_upload_issue_h5 = 6259;
        @LayoutRes
        public static final int dialog_upload_pro_result = 6260;
        @LayoutRes
        public static final int dialog_upload_success = 6261;
        @LayoutRes
        public static final int dialog_volume_setting = 6262;
        @LayoutRes
        public static final int dialog_yellow_btn = 6263;
        @LayoutRes
        public static final int dialog_youth_input = 6264;
        @LayoutRes
        public static final int dlg_notification_enable_item = 6265;
        @LayoutRes
        public static final int download_pdf_progress = 6266;
        @LayoutRes
        public static final int exo_list_divider = 6267;
        @LayoutRes
        public static final int exo_player_control_view = 6268;
        @LayoutRes
        public static final int exo_player_view = 6269;
        @LayoutRes
        public static final int exo_styled_player_control_ffwd_button = 6270;
        @LayoutRes
        public static final int exo_styled_player_control_rewind_button = 6271;
        @LayoutRes
        public static final int exo_styled_player_control_view = 6272;
        @LayoutRes
        public static final int exo_styled_player_view = 6273;
        @LayoutRes
        public static final int exo_styled_settings_list = 6274;
        @LayoutRes
        public static final int exo_styled_settings_list_item = 6275;
        @LayoutRes
        public static final int exo_styled_sub_settings_list_item = 6276;
        @LayoutRes
        public static final int exo_track_selection_dialog = 6277;
        @LayoutRes
        public static final int fm_activity_player = 6278;
        @LayoutRes
        public static final int fm_bottom_sheet_playlist = 6279;
        @LayoutRes
        public static final int fm_item_lyric = 6280;
        @LayoutRes
        public static final int fm_item_playlist = 6281;
        @LayoutRes
        public static final int fm_mini_player_long = 6282;
        @LayoutRes
        public static final int fm_mini_player_short = 6283;
        @LayoutRes
        public static final int fragment_h5_layout = 6284;
        @LayoutRes
        public static final int fragment_h5_question_machine = 6285;
        @LayoutRes
        public static final int fragment_list_event = 6286;
        @LayoutRes
        public static final int fragment_webview = 6287;
        @LayoutRes
        public static final int hms_download_progress = 6288;
        @LayoutRes
        public static final int hwpush_layout2 = 6289;
        @LayoutRes
        public static final int hwpush_trans_activity = 6290;
        @LayoutRes
        public static final int ime_base_split_test_activity = 6291;
        @LayoutRes
        public static final int ime_secondary_split_test_activity = 6292;
        @LayoutRes
        public static final int item_email_suggestion = 6293;
        @LayoutRes
        public static final int item_inner_message = 6294;
        @LayoutRes
        public static final int item_language = 6295;
        @LayoutRes
        public static final int item_open_class_talk_left = 6296;
        @LayoutRes
        public static final int item_open_class_talk_right = 6297;
        @LayoutRes
        public static final int junior_dialog_layout = 6298;
        @LayoutRes
        public static final int language_pop = 6299;
        @LayoutRes
        public static final int layout_ai_detail_cover = 6300;
        @LayoutRes
        public static final int layout_appoint_guide = 6301;
        @LayoutRes
        public static final int layout_call_overlay = 6302;
        @LayoutRes
        public static final int layout_class_layer = 6303;
        @LayoutRes
        public static final int layout_class_layer_bottom = 6304;
        @LayoutRes
        public static final int layout_error = 6305;
        @LayoutRes
        public static final int layout_loading = 6306;
        @LayoutRes
        public static final int layout_multi_class_member_group = 6307;
        @LayoutRes
        public static final int layout_question_word_ui = 6308;
        @LayoutRes
        public static final int layout_questions = 6309;
        @LayoutRes
        public static final int layout_star_progress = 6310;
        @LayoutRes
        public static final int layout_star_progress_new = 6311;
        @LayoutRes
        public static final int layout_tab = 6312;
        @LayoutRes
        public static final int layout_tab_bottom = 6313;
        @LayoutRes
        public static final int layout_tab_left = 6314;
        @LayoutRes
        public static final int layout_tab_right = 6315;
        @LayoutRes
        public static final int layout_tab_segment = 6316;
        @LayoutRes
        public static final int layout_tab_top = 6317;
        @LayoutRes
        public static final int loading_blackdialog_round = 6318;
        @LayoutRes
        public static final int loading_dialog = 6319;
        @LayoutRes
        public static final int loading_view_final_footer_default = 6320;
        @LayoutRes
        public static final int m3_alert_dialog = 6321;
        @LayoutRes
        public static final int m3_alert_dialog_actions = 6322;
        @LayoutRes
        public static final int m3_alert_dialog_title = 6323;
        @LayoutRes
        public static final int m3_auto_complete_simple_item = 6324;
        @LayoutRes
        public static final int m3_side_sheet_dialog = 6325;
        @LayoutRes
        public static final int material_chip_input_combo = 6326;
        @LayoutRes
        public static final int material_clock_display = 6327;
        @LayoutRes
        public static final int material_clock_display_divider = 6328;
        @LayoutRes
        public static final int material_clock_period_toggle = 6329;
        @LayoutRes
        public static final int material_clock_period_toggle_land = 6330;
        @LayoutRes
        public static final int material_clockface_textview = 6331;
        @LayoutRes
        public static final int material_clockface_view = 6332;
        @LayoutRes
        public static final int material_radial_view_group = 6333;
        @LayoutRes
        public static final int material_textinput_timepicker = 6334;
        @LayoutRes
        public static final int material_time_chip = 6335;
        @LayoutRes
        public static final int material_time_input = 6336;
        @LayoutRes
        public static final int material_timepicker = 6337;
        @LayoutRes
        public static final int material_timepicker_dialog = 6338;
        @LayoutRes
        public static final int material_timepicker_textinput_display = 6339;
        @LayoutRes
        public static final int messenger_button_send_blue_large = 6340;
        @LayoutRes
        public static final int messenger_button_send_blue_round = 6341;
        @LayoutRes
        public static final int messenger_button_send_blue_small = 6342;
        @LayoutRes
        public static final int messenger_button_send_white_large = 6343;
        @LayoutRes
        public static final int messenger_button_send_white_round = 6344;
        @LayoutRes
        public static final int messenger_button_send_white_small = 6345;
        @LayoutRes
        public static final int mtrl_alert_dialog = 6346;
        @LayoutRes
        public static final int mtrl_alert_dialog_actions = 6347;
        @LayoutRes
        public static final int mtrl_alert_dialog_title = 6348;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_item = 6349;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_multichoice = 6350;
        @LayoutRes
        public static final int mtrl_alert_select_dialog_singlechoice = 6351;
        @LayoutRes
        public static final int mtrl_auto_complete_simple_item = 6352;
        @LayoutRes
        public static final int mtrl_calendar_day = 6353;
        @LayoutRes
        public static final int mtrl_calendar_day_of_week = 6354;
        @LayoutRes
        public static final int mtrl_calendar_days_of_week = 6355;
        @LayoutRes
        public static final int mtrl_calendar_horizontal = 6356;
        @LayoutRes
        public static final int mtrl_calendar_month = 6357;
        @LayoutRes
        public static final int mtrl_calendar_month_labeled = 6358;
        @LayoutRes
        public static final int mtrl_calendar_month_navigation = 6359;
        @LayoutRes
        public static final int mtrl_calendar_months = 6360;
        @LayoutRes
        public static final int mtrl_calendar_vertical = 6361;
        @LayoutRes
        public static final int mtrl_calendar_year = 6362;
        @LayoutRes
        public static final int mtrl_layout_snackbar = 6363;
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 6364;
        @LayoutRes
        public static final int mtrl_navigation_rail_item = 6365;
        @LayoutRes
        public static final int mtrl_picker_actions = 6366;
        @LayoutRes
        public static final int mtrl_picker_dialog = 6367;
        @LayoutRes
        public static final int mtrl_picker_fullscreen = 6368;
        @LayoutRes
        public static final int mtrl_picker_header_dialog = 6369;
        @LayoutRes
        public static final int mtrl_picker_header_fullscreen = 6370;
        @LayoutRes
        public static final int mtrl_picker_header_selection_text = 6371;
        @LayoutRes
        public static final int mtrl_picker_header_title_text = 6372;
        @LayoutRes
        public static final int mtrl_picker_header_toggle = 6373;
        @LayoutRes
        public static final int mtrl_picker_text_input_date = 6374;
        @LayoutRes
        public static final int mtrl_picker_text_input_date_range = 6375;
        @LayoutRes
        public static final int mtrl_search_bar = 6376;
        @LayoutRes
        public static final int mtrl_search_view = 6377;
        @LayoutRes
        public static final int my_pull_refresh_head = 6378;
        @LayoutRes
        public static final int my_pull_refresh_load_more = 6379;
        @LayoutRes
        public static final int my_toast = 6380;
        @LayoutRes
        public static final int new_classroom_video_avatar = 6381;
        @LayoutRes
        public static final int new_classroom_video_avatar_pad = 6382;
        @LayoutRes
        public static final int notification_action = 6383;
        @LayoutRes
        public static final int notification_action_tombstone = 6384;
        @LayoutRes
        public static final int notification_media_action = 6385;
        @LayoutRes
        public static final int notification_media_cancel_action = 6386;
        @LayoutRes
        public static final int notification_player = 6387;
        @LayoutRes
        public static final int notification_template_big_media = 6388;
        @LayoutRes
        public static final int notification_template_big_media_custom = 6389;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 6390;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 6391;
        @LayoutRes
        public static final int notification_template_custom_big = 6392;
        @LayoutRes
        public static final int notification_template_icon_group = 6393;
        @LayoutRes
        public static final int notification_template_lines = 6394;
        @LayoutRes
        public static final int notification_template_lines_media = 6395;
        @LayoutRes
        public static final int notification_template_media = 6396;
        @LayoutRes
        public static final int notification_template_media_custom = 6397;
        @LayoutRes
        public static final int notification_template_part_chronometer = 6398;
        @LayoutRes
        public static final int notification_template_part_time = 6399;
        @LayoutRes
        public static final int open_class_msg_layout = 6400;
        @LayoutRes
        public static final int pdf_pager_layout = 6401;
        @LayoutRes
        public static final int person_popup_menu = 6402;
        @LayoutRes
        public static final int popup_push = 6403;
        @LayoutRes
        public static final int popup_push_bottom = 6404;
        @LayoutRes
        public static final int popup_push_down_bottom = 6405;
        @LayoutRes
        public static final int popup_push_middel = 6406;
        @LayoutRes
        public static final int popup_push_top = 6407;
        @LayoutRes
        public static final int popup_push_webview_bottom = 6408;
        @LayoutRes
        public static final int post_content_text_layout = 6409;
        @LayoutRes
        public static final int post_detail_header_view = 6410;
        @LayoutRes
        public static final int question_dlg_layout = 6411;
        @LayoutRes
        public static final int quick_view_load_more = 6412;
        @LayoutRes
        public static final int record_layout = 6413;
        @LayoutRes
        public static final int select_dialog_item_material = 6414;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 6415;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 6416;
        @LayoutRes
        public static final int selfdialog_base_container = 6417;
        @LayoutRes
        public static final int selfdialog_default_list = 6418;
        @LayoutRes
        public static final int selfdialog_evaluation_content = 6419;
        @LayoutRes
        public static final int selfdialog_evaluation_footer = 6420;
        @LayoutRes
        public static final int selfdialog_evaluation_header = 6421;
        @LayoutRes
        public static final int share_dialog = 6422;
        @LayoutRes
        public static final int socialize_share_menu_item = 6423;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 6424;
        @LayoutRes
        public static final int surface_media_layout = 6425;
        @LayoutRes
        public static final int test_action_chip = 6426;
        @LayoutRes
        public static final int test_chip_zero_corner_radius = 6427;
        @LayoutRes
        public static final int test_design_checkbox = 6428;
        @LayoutRes
        public static final int test_design_radiobutton = 6429;
        @LayoutRes
        public static final int test_navigation_bar_item_layout = 6430;
        @LayoutRes
        public static final int test_reflow_chipgroup = 6431;
        @LayoutRes
        public static final int test_toolbar = 6432;
        @LayoutRes
        public static final int test_toolbar_custom_background = 6433;
        @LayoutRes
        public static final int test_toolbar_elevation = 6434;
        @LayoutRes
        public static final int test_toolbar_surface = 6435;
        @LayoutRes
        public static final int text_view_with_line_height_from_appearance = 6436;
        @LayoutRes
        public static final int text_view_with_line_height_from_layout = 6437;
        @LayoutRes
        public static final int text_view_with_line_height_from_style = 6438;
        @LayoutRes
        public static final int text_view_with_theme_line_height = 6439;
        @LayoutRes
        public static final int text_view_without_line_height = 6440;
        @LayoutRes
        public static final int title_base = 6441;
        @LayoutRes
        public static final int ucrop_activity_photobox = 6442;
        @LayoutRes
                                                                public static final int ucrop_aspect_ratio = 6443;
        @LayoutRes
        public static final int ucrop_controls = 6444;
        @LayoutRes
        public static final int ucrop_fragment_photobox = 6445;
        @LayoutRes
        public static final int ucrop_layout_rotate_wheel = 6446;
        @LayoutRes
        public static final int ucrop_layout_scale_wheel = 6447;
        @LayoutRes
        public static final int ucrop_view = 6448;
        @LayoutRes
                                                                public static final int umeng_socialize_oauth_dialog = 6449;
        @LayoutRes
                                                                public static final int umeng_socialize_share = 6450;
        @LayoutRes
        public static final int upsdk_app_dl_progress_dialog = 6451;
        @LayoutRes
        public static final int upsdk_ota_update_view = 6452;
        @LayoutRes
        public static final int view_beans_animation = 6453;
        @LayoutRes
        public static final int view_expandable = 6454;
        @LayoutRes
        public static final int view_image_countdown_card = 6455;
        @LayoutRes
        public static final int view_my_toast = 6456;
        @LayoutRes
        public static final int view_page_indicator = 6457;
        @LayoutRes
        public static final int view_prepare_pop_loop = 6458;
        @LayoutRes
        public static final int view_video_multi_class = 6459;
        @LayoutRes
        public static final int view_youth_msg_toast = 6460;
        /**
         * At 6461, this is the last layout value. The next number, 6462, already belongs to
         * menu.example_menu, so a new layout appended with 6462 would duplicate it.
         */
        @LayoutRes
        public static final int youth_class_msg_layout = 6461;
    }

}
