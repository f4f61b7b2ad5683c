package com.gardenor.community;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds only int constants grouped by resource kind in nested classes. Every field is static final
 * with a literal value, so each is a compile-time constant: the compiler copies the number into
 * each class that reads it, which is also what lets these names appear in switch case labels and
 * annotation arguments. Changing a value here has no effect on already compiled callers until they
 * are recompiled too.
 */
public final class R2 {
  /**
   * Drawable IDs. The values run without gaps from 0x1236 to 0x1307, one per field, in
   * alphabetical order of the field names: 0x1307 - 0x1236 = 0xD1 = 209 steps, so 210 fields.
   * Adding a field in the middle while keeping that order means shifting every later value by one.
   * No value in this class falls inside the dimen range 0xade to 0xb5c, so the two classes never
   * share an ID.
   */
  public static final class drawable {
    @DrawableRes public static final int notification_oversize_large_icon_bg = 0x1236;

    @DrawableRes public static final int notification_template_icon_bg = 0x1237;

    @DrawableRes public static final int notification_template_icon_low_bg = 0x1238;

    @DrawableRes public static final int notification_tile_bg = 0x1239;

    @DrawableRes public static final int notify_panel_notification_icon_bg = 0x123a;

    @DrawableRes public static final int oc_banner_default = 0x123b;

    @DrawableRes public static final int open_class_back = 0x123c;

    @DrawableRes public static final int openclass_camera_close_default = 0x123d;

    @DrawableRes public static final int openclass_camera_default = 0x123e;

    @DrawableRes public static final int openclass_hand_default_white = 0x123f;

    @DrawableRes public static final int openclass_left_arrow_white = 0x1240;

    @DrawableRes public static final int openclass_loadfail = 0x1241;

    @DrawableRes public static final int openclass_location_default = 0x1242;

    @DrawableRes public static final int openclass_news_default_white = 0x1243;

    @DrawableRes public static final int openclass_right_arrow_white = 0x1244;

    @DrawableRes public static final int paint_scale_bg = 0x1245;

    @DrawableRes public static final int pay_home_customer_service_entrance = 0x1246;

    @DrawableRes public static final int pdf_bg_darkdenim = 0x1247;

    @DrawableRes public static final int pdf_busy = 0x1248;

    @DrawableRes public static final int pdf_page_num = 0x1249;

    @DrawableRes public static final int pdf_tiled_background = 0x124a;

    @DrawableRes public static final int plan_book_close = 0x124b;

    @DrawableRes public static final int preview_video_default = 0x124c;

    @DrawableRes public static final int ptr_rotate_arrow = 0x124d;

    /**
     * Five frames numbered 1 to 5 on consecutive values 0x124e to 0x1252, so frame n is 0x124e + n
     * - 1; for n = 3 that gives 0x1250, which matches public_class_anim3. Code that computes a
     * frame this way depends on the order and the lack of gaps.
     */
    @DrawableRes public static final int public_class_anim1 = 0x124e;

    @DrawableRes public static final int public_class_anim2 = 0x124f;

    @DrawableRes public static final int public_class_anim3 = 0x1250;

    @DrawableRes public static final int public_class_anim4 = 0x1251;

    @DrawableRes public static final int public_class_anim5 = 0x1252;

    @DrawableRes public static final int public_class_ongoing_anim = 0x1253;

    @DrawableRes public static final int purchase_close = 0x1254;

    @DrawableRes public static final int push_collect_teacher = 0x1255;

    @DrawableRes public static final int push_gift = 0x1256;

    @DrawableRes public static final int push_good_class = 0x1257;

    @DrawableRes public static final int push_round = 0x1258;

    @DrawableRes public static final int question_close = 0x1259;

    @DrawableRes public static final int question_item_bg = 0x125a;

    @DrawableRes public static final int question_item_selected = 0x125b;

    @DrawableRes public static final int rec_border = 0x125c;

    @DrawableRes public static final int rectangle_blue_26b7ff_200 = 0x125d;

    @DrawableRes public static final int rectangle_gray_c6c6c6_12 = 0x125e;

    @DrawableRes public static final int rectangle_yellow_fffbde_12 = 0x125f;

    @DrawableRes public static final int rectangle_yellow_indicator_tablayou = 0x1260;

    @DrawableRes public static final int red_cb_selector = 0x1261;

    @DrawableRes public static final int red_point = 0x1262;

    @DrawableRes public static final int refresh_arrow_up = 0x1263;

    @DrawableRes public static final int rightbtn_dialog_selector = 0x1264;

    @DrawableRes public static final int round_white_bg = 0x1265;

    @DrawableRes public static final int sample_footer_loading = 0x1266;

    @DrawableRes public static final int sample_footer_loading_progress = 0x1267;

    @DrawableRes public static final int school_banner = 0x1268;

    @DrawableRes public static final int seek_bar = 0x1269;

    @DrawableRes public static final int seek_bar_bg = 0x126a;

    @DrawableRes public static final int seek_control_bg = 0x126b;

    @DrawableRes public static final int seekbar_progress_drawable = 0x126c;

    @DrawableRes public static final int seekbar_style = 0x126d;

    @DrawableRes public static final int sel_checkbox_small = 0x126e;

    @DrawableRes public static final int selector_allbutton = 0x126f;

    @DrawableRes public static final int selector_btn_fff49e_ffe557 = 0x1270;

    @DrawableRes public static final int selector_btn_logoff = 0x1271;

    @DrawableRes public static final int selector_btn_yellow = 0x1272;

    @DrawableRes public static final int selector_chat_send = 0x1273;

    @DrawableRes public static final int selector_chat_useful = 0x1274;

    @DrawableRes public static final int selector_common_btn_fff49e_ffe557 = 0x1275;

    @DrawableRes public static final int selector_new_btn_bg = 0x1276;

    @DrawableRes public static final int selector_rectange_allbtn = 0x1277;

    @DrawableRes public static final int selector_white_btn_12dp_stroke = 0x1278;

    @DrawableRes public static final int selector_yellow_btn = 0x1279;

    @DrawableRes public static final int selector_yellow_btn_12dp = 0x127a;

    @DrawableRes public static final int selector_yellow_btn_new_plan = 0x127b;

    @DrawableRes public static final int shape_baddevice_hint = 0x127c;

    @DrawableRes public static final int shape_circle_ai = 0x127d;

    @DrawableRes public static final int shape_hotline_bg = 0x127e;

    @DrawableRes public static final int shape_pop_line = 0x127f;

    @DrawableRes public static final int shape_rectange_ai = 0x1280;

    @DrawableRes public static final int shape_red_point = 0x1281;

    @DrawableRes public static final int shape_red_point_white = 0x1282;

    @DrawableRes public static final int share_class = 0x1283;

    @DrawableRes public static final int share_download = 0x1284;

    @DrawableRes public static final int share_great_comment_share = 0x1285;

    @DrawableRes public static final int share_grouth_tea_avatar = 0x1286;

    @DrawableRes public static final int share_line = 0x1287;

    @DrawableRes public static final int share_platform_text = 0x1288;

    @DrawableRes public static final int share_qq_img = 0x1289;

    @DrawableRes public static final int share_timeline_img = 0x128a;

    @DrawableRes public static final int share_wechat_img = 0x128b;

    @DrawableRes public static final int share_weibo_img = 0x128c;

    @DrawableRes public static final int share_zalo = 0x128d;

    @DrawableRes public static final int shield = 0x128e;

    @DrawableRes public static final int show_achieve_share_bg = 0x128f;

    /**
     * Twenty-three frames numbered 001 to 023 on consecutive values: 0x12a6 - 0x1290 = 0x16 = 22
     * steps, so 23 entries. Frame n is 0x1290 + n - 1; for n = 10 that gives 0x1299, which matches
     * showbyfull_010. A frame added or removed in between breaks that arithmetic for every later
     * frame.
     */
    @DrawableRes public static final int showbyfull_001 = 0x1290;

    @DrawableRes public static final int showbyfull_002 = 0x1291;

    @DrawableRes public static final int showbyfull_003 = 0x1292;

    @DrawableRes public static final int showbyfull_004 = 0x1293;

    @DrawableRes public static final int showbyfull_005 = 0x1294;

    @DrawableRes public static final int showbyfull_006 = 0x1295;

    @DrawableRes public static final int showbyfull_007 = 0x1296;

    @DrawableRes public static final int showbyfull_008 = 0x1297;

    @DrawableRes public static final int showbyfull_009 = 0x1298;

    @DrawableRes public static final int showbyfull_010 = 0x1299;

    @DrawableRes public static final int showbyfull_011 = 0x129a;

    @DrawableRes public static final int showbyfull_012 = 0x129b;

    @DrawableRes public static final int showbyfull_013 = 0x129c;

    @DrawableRes public static final int showbyfull_014 = 0x129d;

    @DrawableRes public static final int showbyfull_015 = 0x129e;

    @DrawableRes public static final int showbyfull_016 = 0x129f;

    @DrawableRes public static final int showbyfull_017 = 0x12a0;

    @DrawableRes public static final int showbyfull_018 = 0x12a1;

    @DrawableRes public static final int showbyfull_019 = 0x12a2;

    @DrawableRes public static final int showbyfull_020 = 0x12a3;

    @DrawableRes public static final int showbyfull_021 = 0x12a4;

    @DrawableRes public static final int showbyfull_022 = 0x12a5;

    @DrawableRes public static final int showbyfull_023 = 0x12a6;

    @DrawableRes public static final int speak = 0x12a7;

    @DrawableRes public static final int splash_center = 0x12a8;

    @DrawableRes public static final int splash_preview_base = 0x12a9;

    @DrawableRes public static final int switch_btn_bg_green = 0x12aa;

    @DrawableRes public static final int switch_btn_bg_white = 0x12ab;

    @DrawableRes public static final int switch_btn_normal = 0x12ac;

    @DrawableRes public static final int switch_btn_pressed = 0x12ad;

    @DrawableRes public static final int tab_account_arrow = 0x12ae;

    @DrawableRes public static final int tag_shape = 0x12af;

    @DrawableRes public static final int tea = 0x12b0;

    @DrawableRes public static final int tea_filter_bg_new = 0x12b1;

    @DrawableRes public static final int tea_filter_bg_normal_new = 0x12b2;

    @DrawableRes public static final int tea_filter_bg_select_new = 0x12b3;

    @DrawableRes public static final int test_checkbox_style = 0x12b4;

    @DrawableRes public static final int test_custom_background = 0x12b5;

    @DrawableRes public static final int test_level_drawable = 0x12b6;

    @DrawableRes public static final int textview_round_shape = 0x12b7;

    /**
     * The plain and _rtl selectors sit on adjacent values 0x12b8 and 0x12b9 only because of
     * alphabetical order. Nothing here ties the two together, so each must be referenced by its
     * own name.
     */
    @DrawableRes public static final int time_item_selector = 0x12b8;

    @DrawableRes public static final int time_item_selector_rtl = 0x12b9;

    @DrawableRes public static final int time_item_text_color = 0x12ba;

    @DrawableRes public static final int toast_cika = 0x12bb;

    @DrawableRes public static final int toast_hongbao = 0x12bc;

    @DrawableRes public static final int toast_xuedou = 0x12bd;

    @DrawableRes public static final int tooltip_frame_dark = 0x12be;

    @DrawableRes public static final int tooltip_frame_light = 0x12bf;

    @DrawableRes public static final int topic_no_checked = 0x12c0;

    @DrawableRes public static final int transparent_round_shape = 0x12c1;

    @DrawableRes public static final int ucrop_crop = 0x12c2;

    @DrawableRes public static final int ucrop_ic_angle = 0x12c3;

    @DrawableRes public static final int ucrop_ic_crop = 0x12c4;

    @DrawableRes public static final int ucrop_ic_crop_unselected = 0x12c5;

    @DrawableRes public static final int ucrop_ic_cross = 0x12c6;

    @DrawableRes public static final int ucrop_ic_done = 0x12c7;

    @DrawableRes public static final int ucrop_ic_next = 0x12c8;

    @DrawableRes public static final int ucrop_ic_reset = 0x12c9;

    @DrawableRes public static final int ucrop_ic_rotate = 0x12ca;

    @DrawableRes public static final int ucrop_ic_rotate_unselected = 0x12cb;

    @DrawableRes public static final int ucrop_ic_scale = 0x12cc;

    @DrawableRes public static final int ucrop_ic_scale_unselected = 0x12cd;

    @DrawableRes public static final int ucrop_rotate = 0x12ce;

    @DrawableRes public static final int ucrop_scale = 0x12cf;

    @DrawableRes public static final int ucrop_shadow_upside = 0x12d0;

    @DrawableRes public static final int ucrop_vector_ic_crop = 0x12d1;

    @DrawableRes public static final int ucrop_vector_loader = 0x12d2;

    @DrawableRes public static final int ucrop_vector_loader_animated = 0x12d3;

    @DrawableRes public static final int ucrop_wrapper_controls_shape = 0x12d4;

    @DrawableRes public static final int umeng_socialize_back_icon = 0x12d5;

    @DrawableRes public static final int umeng_socialize_btn_bg = 0x12d6;

    @DrawableRes public static final int umeng_socialize_copy = 0x12d7;

    @DrawableRes public static final int umeng_socialize_copyurl = 0x12d8;

    @DrawableRes public static final int umeng_socialize_delete = 0x12d9;

    @DrawableRes public static final int umeng_socialize_edit_bg = 0x12da;

    @DrawableRes public static final int umeng_socialize_facebook = 0x12db;

    @DrawableRes public static final int umeng_socialize_fav = 0x12dc;

    @DrawableRes public static final int umeng_socialize_fbmessage = 0x12dd;

    @DrawableRes public static final int umeng_socialize_line = 0x12de;

    @DrawableRes public static final int umeng_socialize_menu_default = 0x12df;

    @DrawableRes public static final int umeng_socialize_more = 0x12e0;

    @DrawableRes public static final int umeng_socialize_share_music = 0x12e1;

    @DrawableRes public static final int umeng_socialize_share_video = 0x12e2;

    @DrawableRes public static final int umeng_socialize_share_web = 0x12e3;

    @DrawableRes public static final int umeng_socialize_wechat = 0x12e4;

    @DrawableRes public static final int umeng_socialize_whatsapp = 0x12e5;

    @DrawableRes public static final int umeng_socialize_wxcircle = 0x12e6;

    @DrawableRes public static final int unregister_selector_gray = 0x12e7;

    @DrawableRes public static final int unregister_selector_yellow = 0x12e8;

    @DrawableRes public static final int upload_homework = 0x12e9;

    @DrawableRes public static final int upsdk_btn_emphasis_normal_layer = 0x12ea;

    @DrawableRes public static final int upsdk_cancel_bg = 0x12eb;

    @DrawableRes public static final int upsdk_cancel_normal = 0x12ec;

    @DrawableRes public static final int upsdk_cancel_pressed_bg = 0x12ed;

    @DrawableRes public static final int upsdk_third_download_bg = 0x12ee;

    @DrawableRes public static final int upsdk_update_all_button = 0x12ef;

    @DrawableRes public static final int vciv_et_bg = 0x12f0;

    @DrawableRes public static final int vciv_et_focus_bg = 0x12f1;

    @DrawableRes public static final int video_bg_bar = 0x12f2;

    @DrawableRes public static final int video_close = 0x12f3;

    @DrawableRes public static final int video_icon = 0x12f4;

    @DrawableRes public static final int video_loading_bg = 0x12f5;

    @DrawableRes public static final int view_mytoast_rectangle_bg = 0x12f6;

    @DrawableRes public static final int view_point_57585a = 0x12f7;

    @DrawableRes public static final int wheel_bg = 0x12f8;

    @DrawableRes public static final int wheel_center_drawable = 0x12f9;

    @DrawableRes public static final int wheel_val = 0x12fa;

    @DrawableRes public static final int while_bottom_round_shape = 0x12fb;

    @DrawableRes public static final int while_round_shape = 0x12fc;

    @DrawableRes public static final int while_top_round_shape = 0x12fd;

    @DrawableRes public static final int white_round_shadow = 0x12fe;

    @DrawableRes public static final int white_round_shape = 0x12ff;

    @DrawableRes public static final int white_round_shape_corner_8 = 0x1300;

    @DrawableRes public static final int yellow_bottom_round_shape = 0x1301;

    @DrawableRes public static final int yellow_round_indicator_tablayout = 0x1302;

    @DrawableRes public static final int yellow_round_shape = 0x1303;

    @DrawableRes public static final int youth_msg_enit_bg = 0x1304;

    @DrawableRes public static final int youth_star = 0x1305;

    @DrawableRes public static final int youth_star1 = 0x1306;

    /**
     * Highest drawable value. Any field sorted after this name would take 0x1308 to keep the run
     * unbroken.
     */
    @DrawableRes public static final int youth_un_star = 0x1307;
  }

  public static final class dimen {
    /**
     * Lowest dimen value. The abc_ prefixed names fill 0xade to 0xb33 before the other names begin
     * at 0xb34, purely because of the alphabetical sort.
     */
    @DimenRes public static final int abc_action_bar_content_inset_material = 0xade;

    @DimenRes public static final int abc_action_bar_content_inset_with_nav = 0xadf;

    @DimenRes public static final int abc_action_bar_default_height_material = 0xae0;

    @DimenRes public static final int abc_action_bar_default_padding_end_material = 0xae1;

    @DimenRes public static final int abc_action_bar_default_padding_material = 0xae2;

    @DimenRes public static final int abc_action_bar_default_padding_start_material = 0xae3;

    @DimenRes public static final int abc_action_bar_elevation_material = 0xae4;

    @DimenRes public static final int abc_action_bar_icon_vertical_padding_material = 0xae5;

    @DimenRes public static final int abc_action_bar_navigation_padding_start_material = 0xae6;

    @DimenRes public static final int abc_action_bar_overflow_padding_end_material = 0xae7;

    @DimenRes public static final int abc_action_bar_overflow_padding_start_material = 0xae8;

    @DimenRes public static final int abc_action_bar_progress_bar_size = 0xae9;

    @DimenRes public static final int abc_action_bar_stacked_max_height = 0xaea;

    @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 0xaeb;

    @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 0xaec;

    @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 0xaed;

    @DimenRes public static final int abc_action_button_min_height_material = 0xaee;

    @DimenRes public static final int abc_action_button_min_width_material = 0xaef;

    @DimenRes public static final int abc_action_button_min_width_overflow_material = 0xaf0;

    @DimenRes public static final int abc_alert_dialog_button_bar_height = 0xaf1;

    @DimenRes public static final int abc_alert_dialog_button_dimen = 0xaf2;

    @DimenRes public static final int abc_button_inset_horizontal_material = 0xaf3;

    @DimenRes public static final int abc_button_inset_vertical_material = 0xaf4;

    @DimenRes public static final int abc_button_padding_horizontal_material = 0xaf5;

    @DimenRes public static final int abc_button_padding_vertical_material = 0xaf6;

    @DimenRes public static final int abc_cascading_menus_min_smallest_width = 0xaf7;

    @DimenRes public static final int abc_config_prefDialogWidth = 0xaf8;

    @DimenRes public static final int abc_control_corner_material = 0xaf9;

    @DimenRes public static final int abc_control_inset_material = 0xafa;

    @DimenRes public static final int abc_control_padding_material = 0xafb;

    @DimenRes public static final int abc_dialog_corner_radius_material = 0xafc;

    @DimenRes public static final int abc_dialog_fixed_height_major = 0xafd;

    @DimenRes public static final int abc_dialog_fixed_height_minor = 0xafe;

    @DimenRes public static final int abc_dialog_fixed_width_major = 0xaff;

    @DimenRes public static final int abc_dialog_fixed_width_minor = 0xb00;

    @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons = 0xb01;

    @DimenRes public static final int abc_dialog_list_padding_top_no_title = 0xb02;

    @DimenRes public static final int abc_dialog_list_padding_vertical_material = 0xb03;

    @DimenRes public static final int abc_dialog_min_width_major = 0xb04;

    @DimenRes public static final int abc_dialog_min_width_minor = 0xb05;

    @DimenRes public static final int abc_dialog_padding_material = 0xb06;

    @DimenRes public static final int abc_dialog_padding_top_material = 0xb07;

    @DimenRes public static final int abc_dialog_title_divider_material = 0xb08;

    @DimenRes public static final int abc_disabled_alpha_material_dark = 0xb09;

    @DimenRes public static final int abc_disabled_alpha_material_light = 0xb0a;

    @DimenRes public static final int abc_dropdownitem_icon_width = 0xb0b;

    @DimenRes public static final int abc_dropdownitem_text_padding_left = 0xb0c;

    @DimenRes public static final int abc_dropdownitem_text_padding_right = 0xb0d;

    @DimenRes public static final int abc_edit_text_inset_bottom_material = 0xb0e;

    @DimenRes public static final int abc_edit_text_inset_horizontal_material = 0xb0f;

    @DimenRes public static final int abc_edit_text_inset_top_material = 0xb10;

    @DimenRes public static final int abc_floating_window_z = 0xb11;

    @DimenRes public static final int abc_list_item_height_large_material = 0xb12;

    @DimenRes public static final int abc_list_item_height_material = 0xb13;

    @DimenRes public static final int abc_list_item_height_small_material = 0xb14;

    @DimenRes public static final int abc_list_item_padding_horizontal_material = 0xb15;

    @DimenRes public static final int abc_panel_menu_list_width = 0xb16;

    @DimenRes public static final int abc_progress_bar_height_material = 0xb17;

    @DimenRes public static final int abc_search_view_preferred_height = 0xb18;

    @DimenRes public static final int abc_search_view_preferred_width = 0xb19;

    @DimenRes public static final int abc_search_view_text_min_width = 0xb1a;

    @DimenRes public static final int abc_seekbar_track_background_height_material = 0xb1b;

    @DimenRes public static final int abc_seekbar_track_progress_height_material = 0xb1c;

    @DimenRes public static final int abc_select_dialog_padding_start_material = 0xb1d;

    @DimenRes public static final int abc_star_big = 0xb1e;

    @DimenRes public static final int abc_star_medium = 0xb1f;

    @DimenRes public static final int abc_star_small = 0xb20;

    @DimenRes public static final int abc_switch_padding = 0xb21;

    @DimenRes public static final int abc_text_size_body_1_material = 0xb22;

    @DimenRes public static final int abc_text_size_body_2_material = 0xb23;

    @DimenRes public static final int abc_text_size_button_material = 0xb24;

    @DimenRes public static final int abc_text_size_caption_material = 0xb25;

    @DimenRes public static final int abc_text_size_display_1_material = 0xb26;

    @DimenRes public static final int abc_text_size_display_2_material = 0xb27;

    @DimenRes public static final int abc_text_size_display_3_material = 0xb28;

    @DimenRes public static final int abc_text_size_display_4_material = 0xb29;

    @DimenRes public static final int abc_text_size_headline_material = 0xb2a;

    @DimenRes public static final int abc_text_size_large_material = 0xb2b;

    @DimenRes public static final int abc_text_size_medium_material = 0xb2c;

    @DimenRes public static final int abc_text_size_menu_header_material = 0xb2d;

    @DimenRes public static final int abc_text_size_menu_material = 0xb2e;

    @DimenRes public static final int abc_text_size_small_material = 0xb2f;

    @DimenRes public static final int abc_text_size_subhead_material = 0xb30;

    @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 0xb31;

    @DimenRes public static final int abc_text_size_title_material = 0xb32;

    @DimenRes public static final int abc_text_size_title_material_toolbar = 0xb33;

    @DimenRes public static final int action_bar_size = 0xb34;

    @DimenRes public static final int activity_horizontal_margin = 0xb35;

    @DimenRes public static final int activity_margin_big = 0xb36;

    @DimenRes public static final int activity_margin_middle = 0xb37;

    @DimenRes public static final int activity_margin_small = 0xb38;

    @DimenRes public static final int activity_vertical_margin = 0xb39;

    @DimenRes public static final int appcompat_dialog_background_inset = 0xb3a;

    @DimenRes public static final int appoint_history_tab_txt_width = 0xb3b;

    @DimenRes public static final int appoint_history_tab_width = 0xb3c;

    @DimenRes public static final int browser_actions_context_menu_max_width = 0xb3d;

    @DimenRes public static final int browser_actions_context_menu_min_padding = 0xb3e;

    @DimenRes public static final int cardview_compat_inset_shadow = 0xb3f;

    @DimenRes public static final int cardview_default_elevation = 0xb40;

    @DimenRes public static final int cardview_default_radius = 0xb41;

    @DimenRes public static final int clock_face_margin_start = 0xb42;

    @DimenRes public static final int com_facebook_auth_dialog_corner_radius = 0xb43;

    @DimenRes public static final int com_facebook_auth_dialog_corner_radius_oversized = 0xb44;

    @DimenRes public static final int com_facebook_button_corner_radius = 0xb45;

    @DimenRes public static final int com_facebook_button_login_corner_radius = 0xb46;

    @DimenRes public static final int com_facebook_likeboxcountview_border_radius = 0xb47;

    @DimenRes public static final int com_facebook_likeboxcountview_border_width = 0xb48;

    @DimenRes public static final int com_facebook_likeboxcountview_caret_height = 0xb49;

    @DimenRes public static final int com_facebook_likeboxcountview_caret_width = 0xb4a;

    @DimenRes public static final int com_facebook_likeboxcountview_text_padding = 0xb4b;

    @DimenRes public static final int com_facebook_likeboxcountview_text_size = 0xb4c;

    @DimenRes public static final int com_facebook_likeview_edge_padding = 0xb4d;

    @DimenRes public static final int com_facebook_likeview_internal_padding = 0xb4e;

    @DimenRes public static final int com_facebook_likeview_text_size = 0xb4f;

    @DimenRes public static final int com_facebook_profilepictureview_preset_size_large = 0xb50;

    @DimenRes public static final int com_facebook_profilepictureview_preset_size_normal = 0xb51;

    @DimenRes public static final int com_facebook_profilepictureview_preset_size_small = 0xb52;

    @DimenRes public static final int compat_button_inset_horizontal_material = 0xb53;

    @DimenRes public static final int compat_button_inset_vertical_material = 0xb54;

    @DimenRes public static final int compat_button_padding_horizontal_material = 0xb55;

    @DimenRes public static final int compat_button_padding_vertical_material = 0xb56;

    @DimenRes public static final int compat_control_corner_material = 0xb57;

    @DimenRes public static final int compat_notification_large_icon_max_height = 0xb58;

    @DimenRes public static final int compat_notification_large_icon_max_width = 0xb59;

    @DimenRes public static final int def_drawer_elevation = 0xb5a;

    @DimenRes public static final int def_height = 0xb5b;

    /**
     * Highest dimen value. Any field sorted after this name would take 0xb5d to keep the run
     * unbroken.
     */
    @DimenRes public static final int default_dimension = 0xb5c;
  }
}
