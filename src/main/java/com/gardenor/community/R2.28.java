package com.gardenor.community;

import androidx.annotation.IdRes;

/**
 * Each field below is a static final int set from a literal, so it is a compile-time constant.
 * That lets callers use these ids as annotation arguments and as case labels in a switch. The
 * compiler copies the value into each class that refers to it, so a changed number only takes
 * effect in classes that are recompiled.
 */
public final class R2 {
    /**
     * The ids form one unbroken run from 5523 to 5900, one per field, which gives 378 entries and
     * 378 distinct values. No two fields may share a value, because a switch with two of these
     * constants as case labels would then fail to compile.
     */
    public static final class id {
        @IdRes public static final int mtrl_calendar_text_input_frame = 5523;
        @IdRes public static final int mtrl_calendar_year_selector_frame = 5524;
        @IdRes public static final int mtrl_card_checked_layer_id = 5525;
        @IdRes public static final int mtrl_child_content_container = 5526;
        @IdRes public static final int mtrl_internal_children_alpha_tag = 5527;
        @IdRes public static final int mtrl_motion_snapshot_view = 5528;
        @IdRes public static final int mtrl_picker_fullscreen = 5529;
        @IdRes public static final int mtrl_picker_header = 5530;
        @IdRes public static final int mtrl_picker_header_selection_text = 5531;
        @IdRes public static final int mtrl_picker_header_title_and_selection = 5532;
        @IdRes public static final int mtrl_picker_header_toggle = 5533;
        @IdRes public static final int mtrl_picker_text_input_date = 5534;
        @IdRes public static final int mtrl_picker_text_input_range_end = 5535;
        @IdRes public static final int mtrl_picker_text_input_range_start = 5536;
        @IdRes public static final int mtrl_picker_title_text = 5537;
        @IdRes public static final int mtrl_view_tag_bottom_padding = 5538;
        @IdRes public static final int mtvOverlayTime = 5539;
        @IdRes public static final int multiply = 5540;
        @IdRes public static final int my_head_arrowImageView = 5541;
        @IdRes public static final int my_head_contentLayout = 5542;
        @IdRes public static final int my_head_lastUpdatedTextView = 5543;
        @IdRes public static final int my_head_progressBar = 5544;
        @IdRes public static final int my_head_tipsTextView = 5545;
        @IdRes public static final int my_progressBar = 5546;
        @IdRes public static final int my_prompt_textView = 5547;
        @IdRes public static final int name_layout = 5548;
        @IdRes public static final int name_textview = 5549;
        @IdRes public static final int navigation_bar_item_active_indicator_view = 5550;
        @IdRes public static final int navigation_bar_item_icon_container = 5551;
        @IdRes public static final int navigation_bar_item_icon_view = 5552;
        @IdRes public static final int navigation_bar_item_labels_group = 5553;
        @IdRes public static final int navigation_bar_item_large_label_view = 5554;
        @IdRes public static final int navigation_bar_item_small_label_view = 5555;
        @IdRes public static final int navigation_header_container = 5556;
        /**
         * The names are sorted by character code, and a name that is a prefix of another comes
         * first. That is why never (5557) sits just before neverCompleteToEnd (5558).
         */
        @IdRes public static final int never = 5557;
        @IdRes public static final int neverCompleteToEnd = 5558;
        @IdRes public static final int neverCompleteToStart = 5559;
        @IdRes public static final int never_display = 5560;
        /**
         * Uppercase letters sort before lowercase ones. So noState (5561) precedes none (5562) and
         * normal (5563), even though "S" would follow "n" in a case-blind order.
         */
        @IdRes public static final int noState = 5561;
        @IdRes public static final int none = 5562;
        @IdRes public static final int normal = 5563;
        @IdRes public static final int north = 5564;
        @IdRes public static final int noti_setting_entrance = 5565;
        @IdRes public static final int notification_background = 5566;
        @IdRes public static final int notification_btn_next = 5567;
        @IdRes public static final int notification_btn_play_pause = 5568;
        @IdRes public static final int notification_btn_previous = 5569;
        @IdRes public static final int notification_cover = 5570;
        @IdRes public static final int notification_main_column = 5571;
        @IdRes public static final int notification_main_column_container = 5572;
        @IdRes public static final int notification_progress = 5573;
        @IdRes public static final int notification_subtitle = 5574;
        @IdRes public static final int notification_time_end = 5575;
        @IdRes public static final int notification_time_start = 5576;
        @IdRes public static final int notification_title = 5577;
        @IdRes public static final int number = 5578;
        @IdRes public static final int numberPassword = 5579;
        @IdRes public static final int off = 5580;
        @IdRes public static final int on = 5581;
        @IdRes public static final int openNotiSetting = 5582;
        @IdRes public static final int open_graph = 5583;
        @IdRes public static final int open_search_bar_text_view = 5584;
        @IdRes public static final int open_search_view_background = 5585;
        @IdRes public static final int open_search_view_clear_button = 5586;
        @IdRes public static final int open_search_view_content_container = 5587;
        @IdRes public static final int open_search_view_divider = 5588;
        @IdRes public static final int open_search_view_dummy_toolbar = 5589;
        @IdRes public static final int open_search_view_edit_text = 5590;
        @IdRes public static final int open_search_view_header_container = 5591;
        @IdRes public static final int open_search_view_root = 5592;
        @IdRes public static final int open_search_view_scrim = 5593;
        @IdRes public static final int open_search_view_search_prefix = 5594;
        @IdRes public static final int open_search_view_status_bar_spacer = 5595;
        @IdRes public static final int open_search_view_toolbar = 5596;
        @IdRes public static final int open_search_view_toolbar_container = 5597;
        @IdRes public static final int outline = 5598;
        @IdRes public static final int outward = 5599;
        @IdRes public static final int overshoot = 5600;
        @IdRes public static final int packed = 5601;
        @IdRes public static final int page = 5602;
        @IdRes public static final int pageNumber = 5603;
        @IdRes public static final int parallax = 5604;
        /**
         * In the parent group the underscore sorts after uppercase letters. The order is parent
         * 5605, parentPanel 5606, parentRelative 5607 and then parent_matrix 5608.
         */
        @IdRes public static final int parent = 5605;
        @IdRes public static final int parentPanel = 5606;
        @IdRes public static final int parentRelative = 5607;
        @IdRes public static final int parent_matrix = 5608;
        @IdRes public static final int password_toggle = 5609;
        @IdRes public static final int path = 5610;
        @IdRes public static final int pathRelative = 5611;
        @IdRes public static final int pb_loading = 5612;
        @IdRes public static final int pb_star = 5613;
        @IdRes public static final int pdfPager = 5614;
        @IdRes public static final int pdf_root = 5615;
        @IdRes public static final int pdf_slider = 5616;
        @IdRes public static final int percent = 5617;
        @IdRes public static final int performance = 5618;
        @IdRes public static final int pin = 5619;
        @IdRes public static final int play = 5620;
        @IdRes public static final int playPause = 5621;
        @IdRes public static final int position = 5622;
        @IdRes public static final int postContentView = 5623;
        @IdRes public static final int postLayout = 5624;
        @IdRes public static final int postTime = 5625;
        @IdRes public static final int postTitle = 5626;
        @IdRes public static final int post_right_rl = 5627;
        @IdRes public static final int post_share = 5628;
        @IdRes public static final int post_title = 5629;
        @IdRes public static final int pressed = 5630;
        @IdRes public static final int progress = 5631;
        /**
         * This shows the same ordering rule with three spellings. progressBar is 5632,
         * progress_bar is 5633 and progressbar is 5638, since "B" < "_" < "b" by character code.
         */
        @IdRes public static final int progressBar = 5632;
        @IdRes public static final int progress_bar = 5633;
        @IdRes public static final int progress_bar_parent = 5634;
        @IdRes public static final int progress_circle = 5635;
        @IdRes public static final int progress_circular = 5636;
        @IdRes public static final int progress_horizontal = 5637;
        @IdRes public static final int progressbar = 5638;
        @IdRes public static final int progressbar_pdf = 5639;
        @IdRes public static final int ptr_classic_header_rotate_view = 5640;
        @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 5641;
        @IdRes public static final int ptr_classic_header_rotate_view_header_text = 5642;
        @IdRes public static final int ptr_classic_header_rotate_view_header_title = 5643;
        @IdRes public static final int ptr_classic_header_rotate_view_progressbar = 5644;
        @IdRes public static final int ptr_rv_layout = 5645;
        @IdRes public static final int syvotix_h5_area = 5646;
        @IdRes public static final int syvotix_h5_full_area = 5647;
        @IdRes public static final int radio = 5648;
        @IdRes public static final int record_layout = 5649;
        @IdRes public static final int rectangle = 5650;
        @IdRes public static final int rectangle_progressbar = 5651;
        @IdRes public static final int rectangles = 5652;
        @IdRes public static final int recycler_lyrics = 5653;
        @IdRes public static final int recycler_playlist = 5654;
        @IdRes public static final int recycler_view = 5655;
        @IdRes public static final int red_point = 5656;
        @IdRes public static final int report_drawn = 5657;
        @IdRes public static final int restart = 5658;
        @IdRes public static final int reverse = 5659;
        @IdRes public static final int reverseSawtooth = 5660;
        @IdRes public static final int right = 5661;
        @IdRes public static final int rightAnngle = 5662;
        @IdRes public static final int rightToLeft = 5663;
        @IdRes public static final int right_btn = 5664;
        @IdRes public static final int right_icon = 5665;
        @IdRes public static final int right_side = 5666;
        @IdRes public static final int right_tv = 5667;
        @IdRes public static final int rl_ac_guide = 5668;
        @IdRes public static final int rl_bottom = 5669;
        @IdRes public static final int rl_classing_cover = 5670;
        @IdRes public static final int rl_cnpre = 5671;
        @IdRes public static final int rl_content = 5672;
        @IdRes public static final int rl_left = 5673;
        @IdRes public static final int rl_loading = 5674;
        @IdRes public static final int rl_main = 5675;
        @IdRes public static final int rl_msg_root = 5676;
        @IdRes public static final int rl_open_mic = 5677;
        @IdRes public static final int rl_person_camera = 5678;
        @IdRes public static final int rl_pop_root = 5679;
        @IdRes public static final int rl_pserson_album = 5680;
        @IdRes public static final int rl_select = 5681;
        @IdRes public static final int rl_title = 5682;
        @IdRes public static final int rl_webview_root = 5683;
        @IdRes public static final int rl_whole = 5684;
        @IdRes public static final int rlytBottom = 5685;
        @IdRes public static final int root = 5686;
        @IdRes public static final int root_content = 5687;
        @IdRes public static final int rotate_scroll_wheel = 5688;
        @IdRes public static final int rounded = 5689;
        @IdRes public static final int row_index_key = 5690;
        @IdRes public static final int rtv_msg_tip = 5691;
        @IdRes public static final int rv_event_list = 5692;
        @IdRes public static final int save_non_transition_alpha = 5693;
        @IdRes public static final int save_overlay_view = 5694;
        @IdRes public static final int sawtooth = 5695;
        @IdRes public static final int sb_call = 5696;
        @IdRes public static final int sb_downacpdf_custom = 5697;
        @IdRes public static final int sb_item = 5698;
        @IdRes public static final int sb_music = 5699;
        @IdRes public static final int scale = 5700;
        @IdRes public static final int scale_down = 5701;
        @IdRes public static final int scale_scroll_wheel = 5702;
        @IdRes public static final int screen = 5703;
        @IdRes public static final int scroll = 5704;
        @IdRes public static final int scrollIndicatorDown = 5705;
        @IdRes public static final int scrollIndicatorUp = 5706;
        @IdRes public static final int scrollView = 5707;
        @IdRes public static final int scroll_content = 5708;
        @IdRes public static final int scroll_layout = 5709;
        @IdRes public static final int scrollable = 5710;
        @IdRes public static final int search_badge = 5711;
        @IdRes public static final int search_bar = 5712;
        @IdRes public static final int search_bar_text_view = 5713;
        @IdRes public static final int search_button = 5714;
        @IdRes public static final int search_close_btn = 5715;
        @IdRes public static final int search_edit_frame = 5716;
        @IdRes public static final int search_go_btn = 5717;
        @IdRes public static final int search_mag_icon = 5718;
        @IdRes public static final int search_plate = 5719;
        @IdRes public static final int search_src_text = 5720;
        @IdRes public static final int search_view_background = 5721;
        @IdRes public static final int search_view_clear_button = 5722;
        @IdRes public static final int search_view_content_container = 5723;
        @IdRes public static final int search_view_divider = 5724;
        @IdRes public static final int search_view_dummy_toolbar = 5725;
        @IdRes public static final int search_view_edit_text = 5726;
        @IdRes public static final int search_view_header_container = 5727;
        @IdRes public static final int search_view_root = 5728;
        @IdRes public static final int search_view_scrim = 5729;
        @IdRes public static final int search_view_search_prefix = 5730;
        @IdRes public static final int search_view_status_bar_spacer = 5731;
        @IdRes public static final int search_view_toolbar = 5732;
        @IdRes public static final int search_view_toolbar_container = 5733;
        @IdRes public static final int search_voice_btn = 5734;
        @IdRes public static final int seekBar = 5735;
        @IdRes public static final int seek_bar = 5736;
        @IdRes public static final int select_dialog_listview = 5737;
        @IdRes public static final int selected = 5738;
        @IdRes public static final int selection_type = 5739;
        @IdRes public static final int selfdialog_footer_container = 5740;
        @IdRes public static final int selfdialog_header_container = 5741;
        @IdRes public static final int selfdialog_list = 5742;
        @IdRes public static final int selfdialog_outmost_container = 5743;
        @IdRes public static final int server_layout = 5744;
        /**
         * The share_* names for each target come in threes, as a bare name, then _img, then
         * _layout. Each three takes consecutive values, for example 5776, 5777 and 5778 for the
         * wechat group.
         */
        @IdRes public static final int share = 5745;
        @IdRes public static final int share_bottom_panel = 5746;
        @IdRes public static final int share_dialog_title = 5747;
        @IdRes public static final int share_download = 5748;
        @IdRes public static final int share_download_img = 5749;
        @IdRes public static final int share_download_layout = 5750;
        @IdRes public static final int share_facebook = 5751;
        @IdRes public static final int share_facebook_img = 5752;
        @IdRes public static final int share_facebook_layout = 5753;
        @IdRes public static final int share_instagram = 5754;
        @IdRes public static final int share_instagram_img = 5755;
        @IdRes public static final int share_instagram_layout = 5756;
        @IdRes public static final int share_layout = 5757;
        @IdRes public static final int share_line = 5758;
        @IdRes public static final int share_line_img = 5759;
        @IdRes public static final int share_line_layout = 5760;
        @IdRes public static final int share_snapchat = 5761;
        @IdRes public static final int share_snapchat_img = 5762;
        @IdRes public static final int share_snapchat_layout = 5763;
        @IdRes public static final int share_tiktok = 5764;
        @IdRes public static final int share_tiktok_img = 5765;
        @IdRes public static final int share_tiktok_layout = 5766;
        @IdRes public static final int share_timeline = 5767;
        @IdRes public static final int share_timeline_img = 5768;
        @IdRes public static final int share_timeline_layout = 5769;
        @IdRes public static final int share_top_image = 5770;
        @IdRes public static final int share_top_image_container = 5771;
        @IdRes public static final int share_top_preview_area = 5772;
        @IdRes public static final int share_twitter = 5773;
        @IdRes public static final int share_twitter_img = 5774;
        @IdRes public static final int share_twitter_layout = 5775;
        @IdRes public static final int share_wechat = 5776;
        @IdRes public static final int share_wechat_img = 5777;
        @IdRes public static final int share_wechat_layout = 5778;
        @IdRes public static final int share_whatapp = 5779;
        @IdRes public static final int share_whatapp_img = 5780;
        @IdRes public static final int share_whatapp_layout = 5781;
        @IdRes public static final int share_zalo = 5782;
        @IdRes public static final int share_zalo_img = 5783;
        @IdRes public static final int share_zalo_layout = 5784;
        @IdRes public static final int sharedValueSet = 5785;
        @IdRes public static final int sharedValueUnset = 5786;
        @IdRes public static final int shortcut = 5787;
        @IdRes public static final int showCustom = 5788;
        @IdRes public static final int showHome = 5789;
        @IdRes public static final int showTitle = 5790;
        @IdRes public static final int sin = 5791;
        @IdRes public static final int size_layout = 5792;
        @IdRes public static final int skipped = 5793;
        @IdRes public static final int slide = 5794;
        @IdRes public static final int small = 5795;
        @IdRes public static final int small_video_container = 5796;
        @IdRes public static final int snackbar_action = 5797;
        @IdRes public static final int snackbar_text = 5798;
        @IdRes public static final int socialize_image_view = 5799;
        @IdRes public static final int socialize_text_view = 5800;
        @IdRes public static final int software = 5801;
        @IdRes public static final int south = 5802;
        @IdRes public static final int spacer = 5803;
        @IdRes public static final int special_effects_controller_view_tag = 5804;
        @IdRes public static final int spherical_gl_surface_view = 5805;
        @IdRes public static final int spline = 5806;
        @IdRes public static final int split_action_bar = 5807;
        @IdRes public static final int spread = 5808;
        @IdRes public static final int spread_inside = 5809;
        @IdRes public static final int spring = 5810;
        @IdRes public static final int square = 5811;
        @IdRes public static final int src_atop = 5812;
        @IdRes public static final int src_in = 5813;
        @IdRes public static final int src_over = 5814;
        @IdRes public static final int standard = 5815;
        @IdRes public static final int star_progress_view = 5816;
        @IdRes public static final int star_view = 5817;
        @IdRes public static final int start = 5818;
        @IdRes public static final int startHorizontal = 5819;
        @IdRes public static final int startToEnd = 5820;
        @IdRes public static final int startVertical = 5821;
        @IdRes public static final int state_aspect_ratio = 5822;
        @IdRes public static final int state_rotate = 5823;
        @IdRes public static final int state_scale = 5824;
        @IdRes public static final int staticLayout = 5825;
        @IdRes public static final int staticPostLayout = 5826;
        @IdRes public static final int status_bar_latest_event_content = 5827;
        @IdRes public static final int statusbar_view = 5828;
        @IdRes public static final int stop = 5829;
        @IdRes public static final int stretch = 5830;
        @IdRes public static final int submenuarrow = 5831;
        @IdRes public static final int submit_area = 5832;
        @IdRes public static final int subtitle = 5833;
        @IdRes public static final int surface_fl = 5834;
        @IdRes public static final int surface_view = 5835;
        @IdRes public static final int sv_content = 5836;
        @IdRes public static final int svc_layout = 5837;
        @IdRes public static final int swap = 5838;
        @IdRes public static final int tabMode = 5839;
        @IdRes public static final int tagLL = 5840;
        @IdRes public static final int tag_accessibility_actions = 5841;
        @IdRes public static final int tag_accessibility_clickable_spans = 5842;
        @IdRes public static final int tag_accessibility_heading = 5843;
        @IdRes public static final int tag_accessibility_pane_title = 5844;
        @IdRes public static final int tag_compat_insets_dispatch = 5845;
        @IdRes public static final int tag_fifth = 5846;
        @IdRes public static final int tag_first = 5847;
        @IdRes public static final int tag_fourth = 5848;
        @IdRes public static final int tag_on_apply_window_listener = 5849;
        @IdRes public static final int tag_on_receive_content_listener = 5850;
        @IdRes public static final int tag_on_receive_content_mime_types = 5851;
        @IdRes public static final int tag_screen_reader_focusable = 5852;
        /**
         * This entry is placed by its name exactly as written. That is why it lands between
         * tag_screen_reader_focusable (5852) and tag_seventh (5854) and takes 5853.
         */
        @IdRes public static final int tag_secend = 5853;
        @IdRes public static final int tag_seventh = 5854;
        @IdRes public static final int tag_sixth = 5855;
        @IdRes public static final int tag_state_description = 5856;
        @IdRes public static final int tag_system_bar_state_monitor = 5857;
        @IdRes public static final int tag_third = 5858;
        @IdRes public static final int tag_transition_group = 5859;
        @IdRes public static final int tag_unhandled_key_event_manager = 5860;
        @IdRes public static final int tag_unhandled_key_listeners = 5861;
        @IdRes public static final int tag_window_insets_animation_callback = 5862;
        @IdRes public static final int tb_items = 5863;
        @IdRes public static final int test_checkbox_android_button_tint = 5864;
        @IdRes public static final int test_checkbox_app_button_tint = 5865;
        @IdRes public static final int test_radiobutton_android_button_tint = 5866;
        @IdRes public static final int test_radiobutton_app_button_tint = 5867;
        @IdRes public static final int text = 5868;
        @IdRes public static final int text2 = 5869;
        @IdRes public static final int textPassword = 5870;
        @IdRes public static final int textSpacerNoButtons = 5871;
        @IdRes public static final int textSpacerNoTitle = 5872;
        @IdRes public static final int textView = 5873;
        @IdRes public static final int text_input_end_icon = 5874;
        @IdRes public static final int text_input_error_icon = 5875;
        @IdRes public static final int text_input_start_icon = 5876;
        @IdRes public static final int text_view_crop = 5877;
        @IdRes public static final int text_view_rotate = 5878;
        @IdRes public static final int text_view_scale = 5879;
        @IdRes public static final int textinput_counter = 5880;
        @IdRes public static final int textinput_error = 5881;
        @IdRes public static final int textinput_helper_text = 5882;
        @IdRes public static final int textinput_placeholder = 5883;
        @IdRes public static final int textinput_prefix_text = 5884;
        @IdRes public static final int textinput_suffix_text = 5885;
        @IdRes public static final int texture_view = 5886;
        @IdRes public static final int tfl_day = 5887;
        @IdRes public static final int tfl_time = 5888;
        @IdRes public static final int thinWorm = 5889;
        @IdRes public static final int third_app_dl_progress_text = 5890;
        @IdRes public static final int third_app_dl_progressbar = 5891;
        @IdRes public static final int third_app_warn_text = 5892;
        @IdRes public static final int time = 5893;
        @IdRes public static final int title = 5894;
        @IdRes public static final int titleDivider = 5895;
        @IdRes public static final int titleDividerNoCustom = 5896;
        @IdRes public static final int title_container = 5897;
        @IdRes public static final int title_template = 5898;
        @IdRes public static final int title_tv = 5899;
        /**
         * This is the last and highest value in the class.
         */
        @IdRes public static final int toolbar = 5900;
    }
}
