package com.gardenor.community;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Every resource number here is a static final int, so each one is a compile-time constant. That
 * is what lets these values appear as annotation arguments and as switch case labels, where a
 * field read at run time would not compile. The cost is that javac copies each value into every
 * class that uses it. A changed number reaches a caller only after that caller is recompiled, and
 * a stale class silently keeps the old value. Every member is static, so nothing here needs an
 * instance.
 */
public final class R2 {

    /**
     * The nested class names are lower case and mirror resource type names, so callers write
     * R2.id.tv_title. Field names are matched exactly and case-sensitively. Mixed forms such as
     * tv_pageNumber, tv_downacpdf_Pop and view_expandable_contentLayout must be kept as spelled.
     * The values in this class run without a gap, rising by one per field from 0x170d, in the same
     * order as the names sorted alphabetically.
     */
    public static final class id {
        @IdRes
        public static final int toolbar_title = 0x170d;
        @IdRes
        public static final int top = 0x170e;
        @IdRes
        public static final int topPanel = 0x170f;
        @IdRes
        public static final int tot_time = 0x1710;
        @IdRes
        public static final int touch_outside = 0x1711;
        @IdRes
        public static final int transition_clip = 0x1712;
        @IdRes
        public static final int transition_current_scene = 0x1713;
        @IdRes
        public static final int transition_image_transform = 0x1714;
        @IdRes
        public static final int transition_layout_save = 0x1715;
        @IdRes
        public static final int transition_pause_alpha = 0x1716;
        @IdRes
        public static final int transition_position = 0x1717;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x1718;
        @IdRes
        public static final int transition_transform = 0x1719;
        @IdRes
        public static final int translucent_view = 0x171a;
        @IdRes
        public static final int triangle = 0x171b;
        @IdRes
        public static final int tv_appointment_date = 0x171c;
        @IdRes
        public static final int tv_appointment_time = 0x171d;
        @IdRes
        public static final int tv_baddevice_tips = 0x171e;
        @IdRes
        public static final int tv_bean_num = 0x171f;
        @IdRes
        public static final int tv_call_customer_servic = 0x1720;
        @IdRes
        public static final int tv_call_pdf_back = 0x1721;
        @IdRes
        public static final int tv_call_pdfname = 0x1722;
        @IdRes
        public static final int tv_camera_status = 0x1723;
        @IdRes
        public static final int tv_content = 0x1724;
        @IdRes
        public static final int tv_content_how = 0x1725;
        @IdRes
        public static final int tv_content_meaning = 0x1726;
        @IdRes
        public static final int tv_content_purpose = 0x1727;
        @IdRes
        public static final int tv_content_support = 0x1728;
        @IdRes
        public static final int tv_current_time = 0x1729;
        @IdRes
        public static final int tv_detail = 0x172a;
        @IdRes
        public static final int tv_dialog_msg = 0x172b;
        @IdRes
        public static final int tv_dialog_title = 0x172c;
        @IdRes
        public static final int tv_downacpdf_Pop = 0x172d;
        @IdRes
        public static final int tv_duration = 0x172e;
        @IdRes
        public static final int tv_email_suggestion = 0x172f;
        @IdRes
        public static final int tv_group_name = 0x1730;
        @IdRes
        public static final int tv_group_star = 0x1731;
        @IdRes
        public static final int tv_hint = 0x1732;
        @IdRes
        public static final int tv_hongbao_no = 0x1733;
        @IdRes
        public static final int tv_hongbao_ok = 0x1734;
        @IdRes
        public static final int tv_left = 0x1735;
        @IdRes
        public static final int tv_lesson_title = 0x1736;
        @IdRes
        public static final int tv_level = 0x1737;
        @IdRes
        public static final int tv_level_teacher = 0x1738;
        @IdRes
        public static final int tv_loading_msg = 0x1739;
        @IdRes
        public static final int tv_loading_txt = 0x173a;
        @IdRes
        public static final int tv_loding = 0x173b;
        @IdRes
        public static final int tv_lyric = 0x173c;
        @IdRes
        public static final int tv_mic_status = 0x173d;
        @IdRes
        public static final int tv_msg_content = 0x173e;
        @IdRes
        public static final int tv_msg_tea_flag = 0x173f;
        @IdRes
        public static final int tv_msg_title = 0x1740;
        @IdRes
        public static final int tv_my_number = 0x1741;
        @IdRes
        public static final int tv_network_status = 0x1742;
        @IdRes
        public static final int tv_new_activity = 0x1743;
        @IdRes
        public static final int tv_no = 0x1744;
        @IdRes
        public static final int tv_no_remind = 0x1745;
        @IdRes
        public static final int tv_noti_tips = 0x1746;
        @IdRes
        public static final int tv_now_call_back = 0x1747;
        @IdRes
        public static final int tv_ok = 0x1748;
        @IdRes
        public static final int tv_pageNumber = 0x1749;
        @IdRes
        public static final int tv_play_mode = 0x174a;
        @IdRes
        public static final int tv_post_back = 0x174b;
        @IdRes
        public static final int tv_prompt = 0x174c;
        @IdRes
        public static final int tv_right = 0x174d;
        @IdRes
        public static final int tv_sender = 0x174e;
        @IdRes
        public static final int tv_song_title = 0x174f;
        @IdRes
        public static final int tv_star = 0x1750;
        @IdRes
        public static final int tv_status = 0x1751;
        @IdRes
        public static final int tv_subtitle = 0x1752;
        @IdRes
        public static final int tv_success_text = 0x1753;
        @IdRes
        public static final int tv_tab_title = 0x1754;
        @IdRes
        public static final int tv_text = 0x1755;
        @IdRes
        public static final int tv_time = 0x1756;
        @IdRes
        public static final int tv_tip = 0x1757;
        @IdRes
        public static final int tv_tip_text = 0x1758;
        @IdRes
        public static final int tv_title = 0x1759;
        @IdRes
        public static final int tv_title_call = 0x175a;
        @IdRes
        public static final int tv_title_how = 0x175b;
        @IdRes
        public static final int tv_title_meaning = 0x175c;
        @IdRes
        public static final int tv_title_media = 0x175d;
        @IdRes
        public static final int tv_title_purpose = 0x175e;
        @IdRes
        public static final int tv_title_support = 0x175f;
        @IdRes
        public static final int tv_toast = 0x1760;
        @IdRes
        public static final int tv_total_time = 0x1761;
        @IdRes
        public static final int tv_unit = 0x1762;
        @IdRes
        public static final int tv_unit_title = 0x1763;
        @IdRes
        public static final int tv_upload_action_tip = 0x1764;
        @IdRes
        public static final int tv_upload_result_tip = 0x1765;
        @IdRes
        public static final int tv_video_title = 0x1766;
        @IdRes
        public static final int tv_voice_title = 0x1767;
        @IdRes
        public static final int tv_will_call_back = 0x1768;
        @IdRes
        public static final int tv_yes = 0x1769;
        @IdRes
        public static final int tv_yiyue_cancelCourse = 0x176a;
        @IdRes
        public static final int tv_yiyue_changeLesType = 0x176b;
        @IdRes
        public static final int txt = 0x176c;
        @IdRes
        public static final int txtCloseTip = 0x176d;
        @IdRes
        public static final int txtCloseTipCenter = 0x176e;
        @IdRes
        public static final int txtName = 0x176f;
        @IdRes
        public static final int txtStar = 0x1770;
        @IdRes
        public static final int ucrop = 0x1771;
        @IdRes
        public static final int ucrop_frame = 0x1772;
        @IdRes
        public static final int ucrop_photobox = 0x1773;
        @IdRes
        public static final int umeng_back = 0x1774;
        @IdRes
        public static final int umeng_del = 0x1775;
        @IdRes
        public static final int umeng_image_edge = 0x1776;
        @IdRes
        public static final int umeng_share_btn = 0x1777;
        @IdRes
        public static final int umeng_share_icon = 0x1778;
        @IdRes
        public static final int umeng_socialize_follow = 0x1779;
        @IdRes
        public static final int umeng_socialize_follow_check = 0x177a;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 0x177b;
        @IdRes
        public static final int umeng_socialize_share_edittext = 0x177c;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 0x177d;
        @IdRes
        public static final int umeng_socialize_share_word_num = 0x177e;
        @IdRes
        public static final int umeng_socialize_titlebar = 0x177f;
        @IdRes
        public static final int umeng_title = 0x1780;
        @IdRes
        public static final int umeng_web_title = 0x1781;
        @IdRes
        public static final int unchecked = 0x1782;
        @IdRes
        public static final int uniform = 0x1783;
        @IdRes
        public static final int unknown = 0x1784;
        @IdRes
        public static final int unlabeled = 0x1785;
        @IdRes
        public static final int up = 0x1786;
        @IdRes
        public static final int useLogo = 0x1787;
        @IdRes
        public static final int v_audio_play = 0x1788;
        @IdRes
        public static final int v_bg = 0x1789;
        @IdRes
        public static final int v_call_back = 0x178a;
        @IdRes
        public static final int v_upload_result = 0x178b;
        @IdRes
        public static final int version_layout = 0x178c;
        @IdRes
        public static final int version_textview = 0x178d;
        @IdRes
        public static final int vertical = 0x178e;
        @IdRes
        public static final int vertical_bar = 0x178f;
        @IdRes
        public static final int vertical_only = 0x1790;
        @IdRes
        public static final int video_decoder_gl_surface_view = 0x1791;
        @IdRes
        public static final int view_center = 0x1792;
        @IdRes
        public static final int view_click_area = 0x1793;
        @IdRes
        public static final int view_close_rank = 0x1794;
        @IdRes
        public static final int view_divide = 0x1795;
        @IdRes
        public static final int view_expandable_contentLayout = 0x1796;
        @IdRes
        public static final int view_expandable_headerlayout = 0x1797;
        @IdRes
        public static final int view_icon = 0x1798;
        @IdRes
        public static final int view_nav_bar_divide = 0x1799;
        @IdRes
        public static final int view_offset_helper = 0x179a;
        @IdRes
        public static final int view_overlay = 0x179b;
        @IdRes
        public static final int view_transition = 0x179c;
        @IdRes
        public static final int view_tree_disjoint_parent = 0x179d;
        @IdRes
        public static final int view_tree_lifecycle_owner = 0x179e;
        @IdRes
        public static final int view_tree_on_back_pressed_dispatcher_owner = 0x179f;
        @IdRes
        public static final int view_tree_saved_state_registry_owner = 0x17a0;
        @IdRes
        public static final int view_tree_view_model_store_owner = 0x17a1;
        @IdRes
        public static final int view_youth_msg_line = 0x17a2;
        @IdRes
        public static final int vinyl_disc_container = 0x17a3;
        @IdRes
        public static final int visible = 0x17a4;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 0x17a5;
        @IdRes
        public static final int vp_message_new = 0x17a6;
        @IdRes
        public static final int vs_upload_success = 0x17a7;
        @IdRes
        public static final int webView = 0x17a8;
        @IdRes
        public static final int web_ac_guide = 0x17a9;
        @IdRes
        public static final int web_container = 0x17aa;
        @IdRes
        public static final int web_progressbar = 0x17ab;
        @IdRes
        public static final int web_view_container = 0x17ac;
        @IdRes
        public static final int west = 0x17ad;
        @IdRes
        public static final int when_playing = 0x17ae;
        @IdRes
        public static final int wide = 0x17af;
        @IdRes
        public static final int withText = 0x17b0;
        @IdRes
        public static final int with_icon = 0x17b1;
        @IdRes
        public static final int withinBounds = 0x17b2;
        @IdRes
        public static final int worm = 0x17b3;
        @IdRes
        public static final int wrap = 0x17b4;
        @IdRes
        public static final int wrap_content = 0x17b5;
        @IdRes
        public static final int wrap_content_constrained = 0x17b6;
        @IdRes
        public static final int wrapper_controls = 0x17b7;
        @IdRes
        public static final int wrapper_reset_rotate = 0x17b8;
        @IdRes
        public static final int wrapper_rotate_by_angle = 0x17b9;
        @IdRes
        public static final int wrapper_states = 0x17ba;
        @IdRes
        public static final int wv_content = 0x17bb;
        @IdRes
        public static final int x_left = 0x17bc;
        @IdRes
        public static final int x_right = 0x17bd;
        @IdRes
        public static final int yy_tea_video = 0x17be;
        @IdRes
        public static final int zero_corner_chip = 0x17bf;
        /**
         * This is the last id. 0x17c0 - 0x170d = 0xb3 = 179, so the class holds 180 ids. Because
         * the range has no gaps, an extra id placed in name order would take its successor's value
         * unless every later value moves up by one. Two equal values used in one switch would be
         * rejected as duplicate case labels.
         */
        @IdRes
        public static final int zoom = 0x17c0;
    }

    /**
     * The layout matches id: the constants rise by one from 0x0eff in name order. This whole range
     * ends below the first id value (0x0f9d = 3997 against 0x170d = 5901). So no drawable constant
     * here equals an id constant, and a switch that tests values from both lists cannot hit a
     * duplicate label through them.
     */
    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x0eff;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x0f00;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x0f01;
        @DrawableRes
        public static final int abc_btn_check_material = 0x0f02;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 0x0f03;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x0f04;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x0f05;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x0f06;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x0f07;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x0f08;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 0x0f09;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x0f0a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x0f0b;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x0f0c;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x0f0d;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x0f0e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x0f0f;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x0f10;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x0f11;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x0f12;
        @DrawableRes
        public static final int abc_control_background_material = 0x0f13;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x0f14;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x0f15;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x0f16;
        @DrawableRes
        public static final int abc_edit_text_material = 0x0f17;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x0f18;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x0f19;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x0f1a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x0f1b;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0x0f1c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x0f1d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x0f1e;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x0f1f;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x0f20;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x0f21;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x0f22;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x0f23;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x0f24;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x0f25;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x0f26;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x0f27;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x0f28;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x0f29;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x0f2a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x0f2b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x0f2c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x0f2d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x0f2e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x0f2f;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x0f30;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x0f31;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x0f32;
        @DrawableRes
        public static final int abc_list_divider_material = 0x0f33;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x0f34;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x0f35;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x0f36;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x0f37;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x0f38;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x0f39;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x0f3a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x0f3b;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x0f3c;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x0f3d;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x0f3e;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x0f3f;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x0f40;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0x0f41;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x0f42;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x0f43;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x0f44;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x0f45;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x0f46;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x0f47;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x0f48;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x0f49;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x0f4a;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x0f4b;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x0f4c;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x0f4d;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x0f4e;
        @DrawableRes
        public static final int abc_star_black_48dp = 0x0f4f;
        @DrawableRes
        public static final int abc_star_half_black_48dp = 0x0f50;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x0f51;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x0f52;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x0f53;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x0f54;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x0f55;
        @DrawableRes
        public static final int abc_text_cursor_mtrl_alpha = 0x0f56;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl = 0x0f57;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x0f58;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x0f59;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl = 0x0f5a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x0f5b;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x0f5c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl = 0x0f5d;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x0f5e;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x0f5f;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x0f60;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x0f61;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x0f62;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x0f63;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x0f64;
        @DrawableRes
        public static final int abc_vector_test = 0x0f65;
        @DrawableRes
        public static final int ac_btn_white_corner = 0x0f66;
        @DrawableRes
        public static final int acp_close = 0x0f67;
        @DrawableRes
        public static final int acp_pause = 0x0f68;
        @DrawableRes
        public static final int acp_play = 0x0f69;
        @DrawableRes
        public static final int ai_entrance_show = 0x0f6a;
        @DrawableRes
        public static final int all_btn_selector = 0x0f6b;
        @DrawableRes
        public static final int allbtn_rectangle_disable = 0x0f6c;
        @DrawableRes
        public static final int allbtn_rectangle_yellow = 0x0f6d;
        @DrawableRes
        public static final int allbtn_rectangle_yellow_deep = 0x0f6e;
        @DrawableRes
        public static final int anim_youthclass_new_voice = 0x0f6f;
        @DrawableRes
        public static final int anim_youthclass_voice = 0x0f70;
        @DrawableRes
        public static final int answer_right = 0x0f71;
        @DrawableRes
        public static final int appoint_guide = 0x0f72;
        @DrawableRes
        public static final int appoint_text_bg = 0x0f73;
        @DrawableRes
        public static final int arrow_down = 0x0f74;
        @DrawableRes
        public static final int arrow_left = 0x0f75;
        @DrawableRes
        public static final int arrow_right = 0x0f76;
        @DrawableRes
        public static final int audio_download_circle = 0x0f77;
        @DrawableRes
        public static final int audio_recorded_edit_bg = 0x0f78;
        @DrawableRes
        public static final int audio_recorded_send_bg2 = 0x0f79;
        @DrawableRes
        public static final int avd_hide_password = 0x0f7a;
        @DrawableRes
        public static final int avd_show_password = 0x0f7b;
        @DrawableRes
        public static final int baddevice_button_normal_rectangle = 0x0f7c;
        @DrawableRes
        public static final int baddevice_button_selected_rectangle = 0x0f7d;
        @DrawableRes
        public static final int baddevice_question_mask = 0x0f7e;
        @DrawableRes
        public static final int banner_default = 0x0f7f;
        @DrawableRes
        public static final int banner_right_arrow = 0x0f80;
        @DrawableRes
        public static final int bg_account_edittext = 0x0f81;
        @DrawableRes
        public static final int bg_bar = 0x0f82;
        @DrawableRes
        public static final int bg_black_loading_dialog = 0x0f83;
        @DrawableRes
        public static final int bg_btn_cancel = 0x0f84;
        @DrawableRes
        public static final int bg_btn_download = 0x0f85;
        @DrawableRes
        public static final int bg_btn_ffffe83c = 0x0f86;
        @DrawableRes
        public static final int bg_btn_teacher_detail_appoint = 0x0f87;
        @DrawableRes
        public static final int bg_callback_select = 0x0f88;
        @DrawableRes
        public static final int bg_callback_select_rtl = 0x0f89;
        @DrawableRes
        public static final int bg_callback_unselect = 0x0f8a;
        @DrawableRes
        public static final int bg_cb_unselect = 0x0f8b;
        @DrawableRes
        public static final int bg_circle_greed = 0x0f8c;
        @DrawableRes
        public static final int bg_circle_greed2 = 0x0f8d;
        @DrawableRes
        public static final int bg_class_btn = 0x0f8e;
        @DrawableRes
        public static final int bg_class_type = 0x0f8f;
        @DrawableRes
        public static final int bg_class_type_26b7ff = 0x0f90;
        @DrawableRes
        public static final int bg_class_type_979797 = 0x0f91;
        @DrawableRes
        public static final int bg_class_type_name = 0x0f92;
        @DrawableRes
        public static final int bg_corner_white = 0x0f93;
        @DrawableRes
        public static final int bg_course_detail_device_detect_status = 0x0f94;
        @DrawableRes
        public static final int bg_course_detail_enterclass_state = 0x0f95;
        @DrawableRes
        public static final int bg_course_detail_grading_test_status = 0x0f96;
        @DrawableRes
        public static final int bg_course_detail_hll_state = 0x0f97;
        @DrawableRes
        public static final int bg_course_detail_homework_state = 0x0f98;
        @DrawableRes
        public static final int bg_course_detail_pre_state = 0x0f99;
        @DrawableRes
        public static final int bg_course_detail_pre_video_state = 0x0f9a;
        @DrawableRes
        public static final int bg_course_detail_writing_state = 0x0f9b;
        @DrawableRes
        public static final int bg_explain_header = 0x0f9c;
        /**
         * This is the last drawable. 0x0f9d - 0x0eff = 0x9e = 158, so the class holds 159 entries.
         * A new entry added in name order would have to shift the values after it, as with the
         * ids.
         */
        @DrawableRes
        public static final int bg_filter_tea = 0x0f9d;

    }

}
