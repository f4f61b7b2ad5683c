package com.gardenor.cocosclass;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds resource numbers as static final int fields set from literals, so each is a compile-time
 * constant. That lets callers use them where Java requires constants, such as annotation arguments
 * and switch case labels. Because of this the compiler copies each value into the calling class. A
 * changed number only reaches a caller after that caller is recompiled.
 */
public final class R2 {
  public static final class drawable {
    /**
     * First drawable entry, 0x0f1b. Nothing below this value belongs to this class, so a new entry
     * placed before it needs a number outside the range the other fields use.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x0f1b;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x0f1c;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x0f1d;

    @DrawableRes
    public static final int abc_btn_check_material = 0x0f1e;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 0x0f1f;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x0f20;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x0f21;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x0f22;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x0f23;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x0f24;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 0x0f25;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x0f26;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x0f27;

    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x0f28;

    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x0f29;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x0f2a;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x0f2b;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x0f2c;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x0f2d;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x0f2e;

    @DrawableRes
    public static final int abc_control_background_material = 0x0f2f;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x0f30;

    @DrawableRes
    public static final int abc_dialog_material_background_dark = 0x0f31;

    @DrawableRes
    public static final int abc_dialog_material_background_light = 0x0f32;

    @DrawableRes
    public static final int abc_edit_text_material = 0x0f33;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x0f34;

    @DrawableRes
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x0f35;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x0f36;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x0f37;

    @DrawableRes
    public static final int abc_ic_clear_mtrl_alpha = 0x0f38;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x0f39;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x0f3a;

    @DrawableRes
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x0f3b;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x0f3c;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x0f3d;

    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x0f3e;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x0f3f;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x0f40;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x0f41;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x0f42;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x0f43;

    @DrawableRes
    public static final int abc_ic_search_api_mtrl_alpha = 0x0f44;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x0f45;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x0f46;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x0f47;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x0f48;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x0f49;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x0f4a;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x0f4b;

    @DrawableRes
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x0f4c;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x0f4d;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x0f4e;

    @DrawableRes
    public static final int abc_list_divider_material = 0x0f4f;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x0f50;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x0f51;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x0f52;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x0f53;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x0f54;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x0f55;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x0f56;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x0f57;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x0f58;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x0f59;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x0f5a;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x0f5b;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x0f5c;

    @DrawableRes
    public static final int abc_ratingbar_full_material = 0x0f5d;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x0f5e;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x0f5f;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x0f60;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x0f61;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x0f62;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x0f63;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x0f64;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x0f65;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x0f66;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x0f67;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x0f68;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x0f69;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x0f6a;

    @DrawableRes
    public static final int abc_star_black_48dp = 0x0f6b;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 0x0f6c;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x0f6d;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x0f6e;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x0f6f;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x0f70;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x0f71;

    @DrawableRes
    public static final int abc_text_cursor_mtrl_alpha = 0x0f72;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 0x0f73;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x0f74;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x0f75;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 0x0f76;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x0f77;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x0f78;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 0x0f79;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x0f7a;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x0f7b;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x0f7c;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x0f7d;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x0f7e;

    /**
     * Last drawable entry, 0x0f7f. The drawable block holds 0x0f7f - 0x0f1b + 1 = 101 fields, and
     * the id block starts much higher at 0x176e. The two kinds never share a number within this
     * file.
     */
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x0f7f;
  }

  /**
   * View id numbers, from 0x176e through 0x185d with no gaps, each one above the last in name
   * order. Every value must stay distinct within the class. Two ids with the same number used as
   * case labels in one switch fail to compile as duplicate labels. In a lookup by number they
   * would stand for the same view.
   */
  public static final class id {
    /**
     * First id entry, 0x176e. Names sort by character code here, so uppercase letters and digits
     * come before the underscore. For example, textPassword and textSpacerNoButtons sit ahead of
     * text_input_end_icon.
     */
    @IdRes
    public static final int tag_third = 0x176e;

    @IdRes
    public static final int tag_transition_group = 0x176f;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 0x1770;

    @IdRes
    public static final int tag_unhandled_key_listeners = 0x1771;

    @IdRes
    public static final int tag_window_insets_animation_callback = 0x1772;

    @IdRes
    public static final int tb_items = 0x1773;

    @IdRes
    public static final int tea_video_view = 0x1774;

    @IdRes
    public static final int tea_video_view_card = 0x1775;

    @IdRes
    public static final int test_checkbox_android_button_tint = 0x1776;

    @IdRes
    public static final int test_checkbox_app_button_tint = 0x1777;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 0x1778;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 0x1779;

    /**
     * text and text2 are separate ids, 0x177a and 0x177b. They are not one resource with a suffix,
     * so each must be referenced by its own field.
     */
    @IdRes
    public static final int text = 0x177a;

    @IdRes
    public static final int text2 = 0x177b;

    @IdRes
    public static final int textPassword = 0x177c;

    @IdRes
    public static final int textSpacerNoButtons = 0x177d;

    @IdRes
    public static final int textSpacerNoTitle = 0x177e;

    @IdRes
    public static final int text_input_end_icon = 0x177f;

    @IdRes
    public static final int text_input_error_icon = 0x1780;

    @IdRes
    public static final int text_input_start_icon = 0x1781;

    @IdRes
    public static final int text_view_crop = 0x1782;

    @IdRes
    public static final int text_view_rotate = 0x1783;

    @IdRes
    public static final int text_view_scale = 0x1784;

    @IdRes
    public static final int textinput_counter = 0x1785;

    @IdRes
    public static final int textinput_error = 0x1786;

    @IdRes
    public static final int textinput_helper_text = 0x1787;

    @IdRes
    public static final int textinput_placeholder = 0x1788;

    @IdRes
    public static final int textinput_prefix_text = 0x1789;

    @IdRes
    public static final int textinput_suffix_text = 0x178a;

    /**
     * texture_view is 0x178b. It falls inside the same consecutive run as the tv_ and txt fields,
     * so it is only an id like them, with no tie to any drawable.
     */
    @IdRes
    public static final int texture_view = 0x178b;

    @IdRes
    public static final int tfl_day = 0x178c;

    @IdRes
    public static final int tfl_time = 0x178d;

    @IdRes
    public static final int thinWorm = 0x178e;

    @IdRes
    public static final int third_app_dl_progress_text = 0x178f;

    @IdRes
    public static final int third_app_dl_progressbar = 0x1790;

    @IdRes
    public static final int third_app_warn_text = 0x1791;

    @IdRes
    public static final int time = 0x1792;

    @IdRes
    public static final int title = 0x1793;

    @IdRes
    public static final int titleDivider = 0x1794;

    @IdRes
    public static final int titleDividerNoCustom = 0x1795;

    @IdRes
    public static final int title_container = 0x1796;

    @IdRes
    public static final int title_template = 0x1797;

    @IdRes
    public static final int title_tv = 0x1798;

    @IdRes
    public static final int toolbar = 0x1799;

    @IdRes
    public static final int toolbar_title = 0x179a;

    @IdRes
    public static final int top = 0x179b;

    @IdRes
    public static final int topPanel = 0x179c;

    @IdRes
    public static final int tot_time = 0x179d;

    @IdRes
    public static final int touch_outside = 0x179e;

    @IdRes
    public static final int transition_clip = 0x179f;

    @IdRes
    public static final int transition_current_scene = 0x17a0;

    @IdRes
    public static final int transition_image_transform = 0x17a1;

    @IdRes
    public static final int transition_layout_save = 0x17a2;

    @IdRes
    public static final int transition_pause_alpha = 0x17a3;

    @IdRes
    public static final int transition_position = 0x17a4;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x17a5;

    @IdRes
    public static final int transition_transform = 0x17a6;

    @IdRes
    public static final int translucent_view = 0x17a7;

    @IdRes
    public static final int triangle = 0x17a8;

    @IdRes
    public static final int tv_appointment_date = 0x17a9;

    @IdRes
    public static final int tv_appointment_time = 0x17aa;

    @IdRes
    public static final int tv_baddevice_tips = 0x17ab;

    @IdRes
    public static final int tv_bean_num = 0x17ac;

    @IdRes
    public static final int tv_call_customer_servic = 0x17ad;

    @IdRes
    public static final int tv_call_pdf_back = 0x17ae;

    @IdRes
    public static final int tv_call_pdfname = 0x17af;

    @IdRes
    public static final int tv_camera_status = 0x17b0;

    @IdRes
    public static final int tv_content = 0x17b1;

    @IdRes
    public static final int tv_content_how = 0x17b2;

    @IdRes
    public static final int tv_content_meaning = 0x17b3;

    @IdRes
    public static final int tv_content_purpose = 0x17b4;

    @IdRes
    public static final int tv_content_support = 0x17b5;

    @IdRes
    public static final int tv_current_time = 0x17b6;

    @IdRes
    public static final int tv_dialog_msg = 0x17b7;

    @IdRes
    public static final int tv_dialog_title = 0x17b8;

    @IdRes
    public static final int tv_downacpdf_Pop = 0x17b9;

    @IdRes
    public static final int tv_duration = 0x17ba;

    @IdRes
    public static final int tv_email_suggestion = 0x17bb;

    @IdRes
    public static final int tv_group_name = 0x17bc;

    @IdRes
    public static final int tv_group_star = 0x17bd;

    @IdRes
    public static final int tv_help = 0x17be;

    @IdRes
    public static final int tv_hint = 0x17bf;

    @IdRes
    public static final int tv_hongbao_no = 0x17c0;

    @IdRes
    public static final int tv_hongbao_ok = 0x17c1;

    @IdRes
    public static final int tv_information = 0x17c2;

    @IdRes
    public static final int tv_left = 0x17c3;

    @IdRes
    public static final int tv_lesson_title = 0x17c4;

    @IdRes
    public static final int tv_level = 0x17c5;

    @IdRes
    public static final int tv_level_teacher = 0x17c6;

    @IdRes
    public static final int tv_loading = 0x17c7;

    @IdRes
    public static final int tv_loading_msg = 0x17c8;

    @IdRes
    public static final int tv_loading_txt = 0x17c9;

    /**
     * tv_loding (0x17ca) is a separate field from tv_loading (0x17c7). Code that refers to one
     * does not reach the view behind the other.
     */
    @IdRes
    public static final int tv_loding = 0x17ca;

    @IdRes
    public static final int tv_lyric = 0x17cb;

    @IdRes
    public static final int tv_mic_status = 0x17cc;

    @IdRes
    public static final int tv_msg_content = 0x17cd;

    @IdRes
    public static final int tv_msg_tea_flag = 0x17ce;

    @IdRes
    public static final int tv_msg_title = 0x17cf;

    @IdRes
    public static final int tv_my_number = 0x17d0;

    @IdRes
    public static final int tv_network_status = 0x17d1;

    @IdRes
    public static final int tv_no = 0x17d2;

    @IdRes
    public static final int tv_no_remind = 0x17d3;

    @IdRes
    public static final int tv_noti_tips = 0x17d4;

    @IdRes
    public static final int tv_now_call_back = 0x17d5;

    @IdRes
    public static final int tv_ok = 0x17d6;

    @IdRes
    public static final int tv_pageNumber = 0x17d7;

    @IdRes
    public static final int tv_play_mode = 0x17d8;

    @IdRes
    public static final int tv_prompt = 0x17d9;

    @IdRes
    public static final int tv_right = 0x17da;

    @IdRes
    public static final int tv_sender = 0x17db;

    @IdRes
    public static final int tv_song_title = 0x17dc;

    @IdRes
    public static final int tv_spirit_text_first = 0x17dd;

    @IdRes
    public static final int tv_spirit_text_sec = 0x17de;

    @IdRes
    public static final int tv_star = 0x17df;

    @IdRes
    public static final int tv_stu_name = 0x17e0;

    @IdRes
    public static final int tv_stu_on_wall_tip = 0x17e1;

    @IdRes
    public static final int tv_stu_wall_on = 0x17e2;

    @IdRes
    public static final int tv_subtitle = 0x17e3;

    @IdRes
    public static final int tv_success_text = 0x17e4;

    @IdRes
    public static final int tv_tab_title = 0x17e5;

    @IdRes
    public static final int tv_tea_name = 0x17e6;

    @IdRes
    public static final int tv_tea_on_wall_tip = 0x17e7;

    @IdRes
    public static final int tv_tea_video_status = 0x17e8;

    @IdRes
    public static final int tv_tea_wall_on = 0x17e9;

    @IdRes
    public static final int tv_text = 0x17ea;

    @IdRes
    public static final int tv_time = 0x17eb;

    @IdRes
    public static final int tv_tip = 0x17ec;

    @IdRes
    public static final int tv_tip_text = 0x17ed;

    @IdRes
    public static final int tv_tips_auto_substitule = 0x17ee;

    @IdRes
    public static final int tv_tips_bottom = 0x17ef;

    @IdRes
    public static final int tv_title = 0x17f0;

    @IdRes
    public static final int tv_title_call = 0x17f1;

    @IdRes
    public static final int tv_title_en = 0x17f2;

    @IdRes
    public static final int tv_title_how = 0x17f3;

    @IdRes
    public static final int tv_title_meaning = 0x17f4;

    @IdRes
    public static final int tv_title_media = 0x17f5;

    @IdRes
    public static final int tv_title_purpose = 0x17f6;

    @IdRes
    public static final int tv_title_support = 0x17f7;

    @IdRes
    public static final int tv_toast = 0x17f8;

    @IdRes
    public static final int tv_total_time = 0x17f9;

    @IdRes
    public static final int tv_unit = 0x17fa;

    @IdRes
    public static final int tv_unit_title = 0x17fb;

    @IdRes
    public static final int tv_upload_action_tip = 0x17fc;

    @IdRes
    public static final int tv_upload_result_tip = 0x17fd;

    @IdRes
    public static final int tv_video_title = 0x17fe;

    @IdRes
    public static final int tv_voice_title = 0x17ff;

    @IdRes
    public static final int tv_will_call_back = 0x1800;

    @IdRes
    public static final int tv_yes = 0x1801;

    @IdRes
    public static final int tv_yiyue_cancelCourse = 0x1802;

    @IdRes
    public static final int tv_yiyue_changeLesType = 0x1803;

    @IdRes
    public static final int txt = 0x1804;

    @IdRes
    public static final int txtCloseTip = 0x1805;

    @IdRes
    public static final int txtCloseTipCenter = 0x1806;

    @IdRes
    public static final int txtName = 0x1807;

    @IdRes
    public static final int txtStar = 0x1808;

    @IdRes
    public static final int txtTitle = 0x1809;

    @IdRes
    public static final int ucrop = 0x180a;

    @IdRes
    public static final int ucrop_frame = 0x180b;

    @IdRes
    public static final int ucrop_photobox = 0x180c;

    @IdRes
    public static final int umeng_back = 0x180d;

    @IdRes
    public static final int umeng_del = 0x180e;

    @IdRes
    public static final int umeng_image_edge = 0x180f;

    @IdRes
    public static final int umeng_share_btn = 0x1810;

    @IdRes
    public static final int umeng_share_icon = 0x1811;

    @IdRes
    public static final int umeng_socialize_follow = 0x1812;

    @IdRes
    public static final int umeng_socialize_follow_check = 0x1813;

    @IdRes
    public static final int umeng_socialize_share_bottom_area = 0x1814;

    @IdRes
    public static final int umeng_socialize_share_edittext = 0x1815;

    @IdRes
    public static final int umeng_socialize_share_titlebar = 0x1816;

    @IdRes
    public static final int umeng_socialize_share_word_num = 0x1817;

    @IdRes
    public static final int umeng_socialize_titlebar = 0x1818;

    @IdRes
    public static final int umeng_title = 0x1819;

    @IdRes
    public static final int umeng_web_title = 0x181a;

    @IdRes
    public static final int unchecked = 0x181b;

    @IdRes
    public static final int uniform = 0x181c;

    @IdRes
    public static final int unknown = 0x181d;

    @IdRes
    public static final int unlabeled = 0x181e;

    @IdRes
    public static final int up = 0x181f;

    @IdRes
    public static final int useLogo = 0x1820;

    @IdRes
    public static final int v_audio_play = 0x1821;

    @IdRes
    public static final int v_bg = 0x1822;

    @IdRes
    public static final int v_call_back = 0x1823;

    @IdRes
    public static final int v_upload_result = 0x1824;

    @IdRes
    public static final int version_layout = 0x1825;

    @IdRes
    public static final int version_textview = 0x1826;

    @IdRes
    public static final int vertical = 0x1827;

    @IdRes
    public static final int vertical_bar = 0x1828;

    @IdRes
    public static final int vertical_only = 0x1829;

    @IdRes
    public static final int video_area = 0x182a;

    @IdRes
    public static final int video_decoder_gl_surface_view = 0x182b;

    @IdRes
    public static final int video_stu_container = 0x182c;

    @IdRes
    public static final int video_tea_container = 0x182d;

    @IdRes
    public static final int view_center = 0x182e;

    @IdRes
    public static final int view_click_area = 0x182f;

    @IdRes
    public static final int view_close_rank = 0x1830;

    @IdRes
    public static final int view_divide = 0x1831;

    @IdRes
    public static final int view_expandable_contentLayout = 0x1832;

    @IdRes
    public static final int view_expandable_headerlayout = 0x1833;

    @IdRes
    public static final int view_icon = 0x1834;

    @IdRes
    public static final int view_msg_snack = 0x1835;

    @IdRes
    public static final int view_nav_bar_divide = 0x1836;

    @IdRes
    public static final int view_offset_helper = 0x1837;

    @IdRes
    public static final int view_overlay = 0x1838;

    @IdRes
    public static final int view_transition = 0x1839;

    @IdRes
    public static final int view_tree_disjoint_parent = 0x183a;

    /**
     * The view_tree_ fields run in order from 0x183a through 0x183e, and each number is a distinct
     * id. Keeping every one of them different is what lets tag lookups by number tell them apart.
     */
    @IdRes
    public static final int view_tree_lifecycle_owner = 0x183b;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x183c;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 0x183d;

    @IdRes
    public static final int view_tree_view_model_store_owner = 0x183e;

    @IdRes
    public static final int view_youth_msg_line = 0x183f;

    @IdRes
    public static final int vinyl_disc_container = 0x1840;

    @IdRes
    public static final int visible = 0x1841;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 0x1842;

    @IdRes
    public static final int vs_upload_success = 0x1843;

    @IdRes
    public static final int webView = 0x1844;

    @IdRes
    public static final int web_ac_guide = 0x1845;

    @IdRes
    public static final int web_container = 0x1846;

    @IdRes
    public static final int web_progressbar = 0x1847;

    @IdRes
    public static final int web_view_container = 0x1848;

    @IdRes
    public static final int west = 0x1849;

    @IdRes
    public static final int when_playing = 0x184a;

    @IdRes
    public static final int wide = 0x184b;

    @IdRes
    public static final int withText = 0x184c;

    @IdRes
    public static final int with_icon = 0x184d;

    @IdRes
    public static final int withinBounds = 0x184e;

    @IdRes
    public static final int worm = 0x184f;

    @IdRes
    public static final int wrap = 0x1850;

    @IdRes
    public static final int wrap_content = 0x1851;

    @IdRes
    public static final int wrap_content_constrained = 0x1852;

    @IdRes
    public static final int wrapper_controls = 0x1853;

    @IdRes
    public static final int wrapper_reset_rotate = 0x1854;

    @IdRes
    public static final int wrapper_rotate_by_angle = 0x1855;

    @IdRes
    public static final int wrapper_states = 0x1856;

    @IdRes
    public static final int wv_content = 0x1857;

    @IdRes
    public static final int x_left = 0x1858;

    @IdRes
    public static final int x_right = 0x1859;

    @IdRes
    public static final int youth_class_title_bar = 0x185a;

    @IdRes
    public static final int yy_tea_video = 0x185b;

    @IdRes
    public static final int zero_corner_chip = 0x185c;

    /**
     * Last id entry, 0x185d. The id block holds 0x185d - 0x176e + 1 = 240 fields. Adding a field
     * at the end with the next number, 0x185e, keeps the run without gaps and leaves every
     * existing value unchanged.
     */
    @IdRes
    public static final int zoom = 0x185d;
  }
}
