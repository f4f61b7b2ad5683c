package com.gardenor.cocosclass;

import androidx.annotation.IdRes;

/**
 * Holds only compile-time int constants and no methods. Every field is static final and set from a
 * literal, so the compiler copies each value into the classes that read it. A class compiled
 * against an older copy keeps the old number until it is rebuilt too.
 */
public final class R2 {
    /**
     * These IDs are constant expressions, so unlike values computed at runtime they can be used as
     * switch case labels and as annotation arguments. Reading one never runs class initialization,
     * because constant variables are resolved at compile time.
     */
    public static final class id {
        /**
         * Values start at 5622 and rise by exactly one per field, through 5997 at the last entry.
         * That makes 376 distinct IDs, and no two fields share a value. IdRes lets lint flag a
         * plain int, or a constant of another resource type, passed where a view ID is expected.
         */
        @IdRes
        public static final int match_parent = 5622;
        @IdRes
        public static final int material_clock_display = 5623;
        @IdRes
        public static final int material_clock_display_and_toggle = 5624;
        @IdRes
        public static final int material_clock_face = 5625;
        @IdRes
        public static final int material_clock_hand = 5626;
        @IdRes
        public static final int material_clock_level = 5627;
        @IdRes
        public static final int material_clock_period_am_button = 5628;
        @IdRes
        public static final int material_clock_period_pm_button = 5629;
        @IdRes
        public static final int material_clock_period_toggle = 5630;
        @IdRes
        public static final int material_hour_text_input = 5631;
        @IdRes
        public static final int material_hour_tv = 5632;
        @IdRes
        public static final int material_label = 5633;
        @IdRes
        public static final int material_minute_text_input = 5634;
        @IdRes
        public static final int material_minute_tv = 5635;
        @IdRes
        public static final int material_textinput_timepicker = 5636;
        @IdRes
        public static final int material_timepicker_cancel_button = 5637;
        @IdRes
        public static final int material_timepicker_container = 5638;
        @IdRes
        public static final int material_timepicker_edit_text = 5639;
        @IdRes
        public static final int material_timepicker_mode_button = 5640;
        @IdRes
        public static final int material_timepicker_ok_button = 5641;
        @IdRes
        public static final int material_timepicker_view = 5642;
        @IdRes
        public static final int material_value_index = 5643;
        @IdRes
        public static final int matrix = 5644;
        @IdRes
        public static final int media_actions = 5645;
        @IdRes
        public static final int media_controller_compat_view_tag = 5646;
        @IdRes
        public static final int menu_crop = 5647;
        @IdRes
        public static final int menu_loader = 5648;
        @IdRes
        public static final int message = 5649;
        @IdRes
        public static final int messenger_send_button = 5650;
        @IdRes
        public static final int middle = 5651;
        @IdRes
        public static final int mini = 5652;
        @IdRes
        public static final int month_grid = 5653;
        @IdRes
        public static final int month_navigation_bar = 5654;
        @IdRes
        public static final int month_navigation_fragment_toggle = 5655;
        @IdRes
        public static final int month_navigation_next = 5656;
        @IdRes
        public static final int month_navigation_previous = 5657;
        @IdRes
        public static final int month_title = 5658;
        @IdRes
        public static final int motion_base = 5659;
        @IdRes
        public static final int mtrl_anchor_parent = 5660;
        @IdRes
        public static final int mtrl_calendar_day_selector_frame = 5661;
        @IdRes
        public static final int mtrl_calendar_days_of_week = 5662;
        @IdRes
        public static final int mtrl_calendar_frame = 5663;
        @IdRes
        public static final int mtrl_calendar_main_pane = 5664;
        @IdRes
        public static final int mtrl_calendar_months = 5665;
        @IdRes
        public static final int mtrl_calendar_selection_frame = 5666;
        @IdRes
        public static final int mtrl_calendar_text_input_frame = 5667;
        @IdRes
        public static final int mtrl_calendar_year_selector_frame = 5668;
        @IdRes
        public static final int mtrl_card_checked_layer_id = 5669;
        @IdRes
        public static final int mtrl_child_content_container = 5670;
        @IdRes
        public static final int mtrl_internal_children_alpha_tag = 5671;
        @IdRes
        public static final int mtrl_motion_snapshot_view = 5672;
        @IdRes
        public static final int mtrl_picker_fullscreen = 5673;
        @IdRes
        public static final int mtrl_picker_header = 5674;
        @IdRes
        public static final int mtrl_picker_header_selection_text = 5675;
        @IdRes
        public static final int mtrl_picker_header_title_and_selection = 5676;
        @IdRes
        public static final int mtrl_picker_header_toggle = 5677;
        @IdRes
        public static final int mtrl_picker_text_input_date = 5678;
        @IdRes
        public static final int mtrl_picker_text_input_range_end = 5679;
        @IdRes
        public static final int mtrl_picker_text_input_range_start = 5680;
        @IdRes
        public static final int mtrl_picker_title_text = 5681;
        @IdRes
        public static final int mtrl_view_tag_bottom_padding = 5682;
        @IdRes
        public static final int mtvOverlayTime = 5683;
        @IdRes
        public static final int multiply = 5684;
        @IdRes
        public static final int my_head_arrowImageView = 5685;
        @IdRes
        public static final int my_head_contentLayout = 5686;
        @IdRes
        public static final int my_head_lastUpdatedTextView = 5687;
        @IdRes
        public static final int my_head_progressBar = 5688;
        @IdRes
        public static final int my_head_tipsTextView = 5689;
        @IdRes
        public static final int my_progressBar = 5690;
        @IdRes
        public static final int my_prompt_textView = 5691;
        @IdRes
        public static final int name_layout = 5692;
        @IdRes
        public static final int name_textview = 5693;
        @IdRes
        public static final int navigation_bar_item_active_indicator_view = 5694;
        @IdRes
        public static final int navigation_bar_item_icon_container = 5695;
        @IdRes
        public static final int navigation_bar_item_icon_view = 5696;
        @IdRes
        public static final int navigation_bar_item_labels_group = 5697;
        @IdRes
        public static final int navigation_bar_item_large_label_view = 5698;
        @IdRes
        public static final int navigation_bar_item_small_label_view = 5699;
        @IdRes
        public static final int navigation_header_container = 5700;
        @IdRes
        public static final int never = 5701;
        /**
         * Uppercase letters sort before the underscore in ASCII, so neverCompleteToEnd (5702)
         * comes before never_display (5704). The numbers therefore follow byte order, not
         * dictionary order that ignores case.
         */
        @IdRes
        public static final int neverCompleteToEnd = 5702;
        @IdRes
        public static final int neverCompleteToStart = 5703;
        @IdRes
        public static final int never_display = 5704;
        @IdRes
        public static final int noState = 5705;
        @IdRes
        public static final int none = 5706;
        @IdRes
        public static final int normal = 5707;
        @IdRes
        public static final int north = 5708;
        @IdRes
        public static final int notification_background = 5709;
        @IdRes
        public static final int notification_btn_next = 5710;
        @IdRes
        public static final int notification_btn_play_pause = 5711;
        @IdRes
        public static final int notification_btn_previous = 5712;
        @IdRes
        public static final int notification_cover = 5713;
        @IdRes
        public static final int notification_main_column = 5714;
        @IdRes
        public static final int notification_main_column_container = 5715;
        @IdRes
        public static final int notification_progress = 5716;
        @IdRes
        public static final int notification_subtitle = 5717;
        @IdRes
        public static final int notification_time_end = 5718;
        @IdRes
        public static final int notification_time_start = 5719;
        @IdRes
        public static final int notification_title = 5720;
        @IdRes
        public static final int number = 5721;
        @IdRes
        public static final int numberPassword = 5722;
        @IdRes
        public static final int off = 5723;
        @IdRes
        public static final int on = 5724;
        @IdRes
        public static final int open_graph = 5725;
        /**
         * The open_search_view_ entries here and the search_view_ entries further down use the
         * same suffixes but are separate IDs. For example, open_search_view_root is 5734 and
         * search_view_root is 5867, so one cannot stand in for the other.
         */
        @IdRes
        public static final int open_search_bar_text_view = 5726;
        @IdRes
        public static final int open_search_view_background = 5727;
        @IdRes
        public static final int open_search_view_clear_button = 5728;
        @IdRes
        public static final int open_search_view_content_container = 5729;
        @IdRes
        public static final int open_search_view_divider = 5730;
        @IdRes
        public static final int open_search_view_dummy_toolbar = 5731;
        @IdRes
        public static final int open_search_view_edit_text = 5732;
        @IdRes
        public static final int open_search_view_header_container = 5733;
        @IdRes
        public static final int open_search_view_root = 5734;
        @IdRes
        public static final int open_search_view_scrim = 5735;
        @IdRes
        public static final int open_search_view_search_prefix = 5736;
        @IdRes
        public static final int open_search_view_status_bar_spacer = 5737;
        @IdRes
        public static final int open_search_view_toolbar = 5738;
        @IdRes
        public static final int open_search_view_toolbar_container = 5739;
        @IdRes
        public static final int outline = 5740;
        @IdRes
        public static final int outward = 5741;
        @IdRes
        public static final int overshoot = 5742;
        @IdRes
        public static final int packed = 5743;
        @IdRes
        public static final int page = 5744;
        @IdRes
        public static final int pageNumber = 5745;
        @IdRes
        public static final int parallax = 5746;
        /**
         * parent, parentPanel, parentRelative and parent_matrix run 5747 to 5750. Capital P and R
         * sort before the underscore, which is why parent_matrix comes last.
         */
        @IdRes
        public static final int parent = 5747;
        @IdRes
        public static final int parentPanel = 5748;
        @IdRes
        public static final int parentRelative = 5749;
        @IdRes
        public static final int parent_matrix = 5750;
        @IdRes
        public static final int password_toggle = 5751;
        @IdRes
        public static final int path = 5752;
        @IdRes
        public static final int pathRelative = 5753;
        @IdRes
        public static final int pb_loading = 5754;
        @IdRes
        public static final int pb_star = 5755;
        @IdRes
        public static final int pdfPager = 5756;
        @IdRes
        public static final int pdf_root = 5757;
        @IdRes
        public static final int pdf_slider = 5758;
        @IdRes
        public static final int percent = 5759;
        @IdRes
        public static final int performance = 5760;
        @IdRes
        public static final int pin = 5761;
        @IdRes
        public static final int play = 5762;
        @IdRes
        public static final int position = 5763;
        @IdRes
        public static final int postLayout = 5764;
        @IdRes
        public static final int pressed = 5765;
        @IdRes
        public static final int progress = 5766;
        /**
         * progressBar (5767), progress_bar (5768) and progressbar (5776) differ only in case and
         * underscore, yet they are three separate IDs. Using the wrong spelling compiles but
         * refers to a different view ID.
         */
        @IdRes
        public static final int progressBar = 5767;
        @IdRes
        public static final int progress_bar = 5768;
        @IdRes
        public static final int progress_bar_ar = 5769;
        @IdRes
        public static final int progress_bar_parent = 5770;
        @IdRes
        public static final int progress_circle = 5771;
        @IdRes
        public static final int progress_circular = 5772;
        @IdRes
        public static final int progress_horizontal = 5773;
        @IdRes
        public static final int progress_text = 5774;
        @IdRes
        public static final int progress_text_ar = 5775;
        /**
         * progressbar lands after progress_text_ar because lowercase b sorts after the underscore,
         * which puts 5776 eight places past progress_bar.
         */
        @IdRes
        public static final int progressbar = 5776;
        @IdRes
        public static final int progressbar_pdf = 5777;
        @IdRes
        public static final int ptr_classic_header_rotate_view = 5778;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 5779;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 5780;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 5781;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 5782;
        @IdRes
        public static final int syvotix_h5_area = 5783;
        @IdRes
        public static final int syvotix_h5_full_area = 5784;
        @IdRes
        public static final int radio = 5785;
        @IdRes
        public static final int record_layout = 5786;
        @IdRes
        public static final int rectangle = 5787;
        @IdRes
        public static final int rectangle_progressbar = 5788;
        @IdRes
        public static final int rectangles = 5789;
        @IdRes
        public static final int recycler_lyrics = 5790;
        @IdRes
        public static final int recycler_playlist = 5791;
        @IdRes
        public static final int red_point = 5792;
        @IdRes
        public static final int report_drawn = 5793;
        @IdRes
        public static final int restart = 5794;
        @IdRes
        public static final int reverse = 5795;
        @IdRes
        public static final int reverseSawtooth = 5796;
        @IdRes
        public static final int right = 5797;
        @IdRes
        public static final int rightAnngle = 5798;
        @IdRes
        public static final int rightToLeft = 5799;
        @IdRes
        public static final int right_btn = 5800;
        @IdRes
        public static final int right_icon = 5801;
        @IdRes
        public static final int right_side = 5802;
        @IdRes
        public static final int right_tv = 5803;
        /**
         * The rl_ names use the spellings shown, including rl_pserson_album. References must match
         * them exactly, since any other spelling is a different or undefined field.
         */
        @IdRes
        public static final int rl_ac_guide = 5804;
        @IdRes
        public static final int rl_bottom = 5805;
        @IdRes
        public static final int rl_classing_cover = 5806;
        @IdRes
        public static final int rl_cnpre = 5807;
        @IdRes
        public static final int rl_content = 5808;
        @IdRes
        public static final int rl_eraser = 5809;
        @IdRes
        public static final int rl_left = 5810;
        @IdRes
        public static final int rl_loading = 5811;
        @IdRes
        public static final int rl_main = 5812;
        @IdRes
        public static final int rl_msg_root = 5813;
        @IdRes
        public static final int rl_open_mic = 5814;
        @IdRes
        public static final int rl_pencil = 5815;
        @IdRes
        public static final int rl_person_camera = 5816;
        @IdRes
        public static final int rl_pop_root = 5817;
        @IdRes
        public static final int rl_pserson_album = 5818;
        @IdRes
        public static final int rl_select = 5819;
        @IdRes
        public static final int rl_stu_video_view = 5820;
        @IdRes
        public static final int rl_tea_video_view = 5821;
        @IdRes
        public static final int rl_title = 5822;
        @IdRes
        public static final int rl_tools_root = 5823;
        @IdRes
        public static final int rl_webview_root = 5824;
        @IdRes
        public static final int rl_whole = 5825;
        /**
         * rlytBottom comes after every rl_ entry because the underscore sorts before lowercase
         * letters, so it gets 5826 rather than a value inside the rl_ range.
         */
        @IdRes
        public static final int rlytBottom = 5826;
        @IdRes
        public static final int root = 5827;
        @IdRes
        public static final int rotate_scroll_wheel = 5828;
        @IdRes
        public static final int rounded = 5829;
        @IdRes
        public static final int row_index_key = 5830;
        @IdRes
        public static final int rtv_msg_tip = 5831;
        @IdRes
        public static final int save_non_transition_alpha = 5832;
        @IdRes
        public static final int save_overlay_view = 5833;
        @IdRes
        public static final int sawtooth = 5834;
        @IdRes
        public static final int sb_call = 5835;
        @IdRes
        public static final int sb_downacpdf_custom = 5836;
        @IdRes
        public static final int sb_item = 5837;
        @IdRes
        public static final int sb_music = 5838;
        @IdRes
        public static final int scale = 5839;
        @IdRes
        public static final int scale_down = 5840;
        @IdRes
        public static final int scale_scroll_wheel = 5841;
        @IdRes
        public static final int screen = 5842;
        /**
         * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_content,
         * scroll_layout and scrollable run 5843 to 5849. The order is bare name, then capitals,
         * then the underscore, then lowercase.
         */
        @IdRes
        public static final int scroll = 5843;
        @IdRes
        public static final int scrollIndicatorDown = 5844;
        @IdRes
        public static final int scrollIndicatorUp = 5845;
        @IdRes
        public static final int scrollView = 5846;
        @IdRes
        public static final int scroll_content = 5847;
        @IdRes
        public static final int scroll_layout = 5848;
        @IdRes
        public static final int scrollable = 5849;
        @IdRes
        public static final int search_badge = 5850;
        @IdRes
        public static final int search_bar = 5851;
        @IdRes
        public static final int search_bar_text_view = 5852;
        @IdRes
        public static final int search_button = 5853;
        @IdRes
        public static final int search_close_btn = 5854;
        @IdRes
        public static final int search_edit_frame = 5855;
        @IdRes
        public static final int search_go_btn = 5856;
        @IdRes
        public static final int search_mag_icon = 5857;
        @IdRes
        public static final int search_plate = 5858;
        @IdRes
        public static final int search_src_text = 5859;
        @IdRes
        public static final int search_view_background = 5860;
        @IdRes
        public static final int search_view_clear_button = 5861;
        @IdRes
        public static final int search_view_content_container = 5862;
        @IdRes
        public static final int search_view_divider = 5863;
        @IdRes
        public static final int search_view_dummy_toolbar = 5864;
        @IdRes
        public static final int search_view_edit_text = 5865;
        @IdRes
        public static final int search_view_header_container = 5866;
        @IdRes
        public static final int search_view_root = 5867;
        @IdRes
        public static final int search_view_scrim = 5868;
        @IdRes
        public static final int search_view_search_prefix = 5869;
        @IdRes
        public static final int search_view_status_bar_spacer = 5870;
        @IdRes
        public static final int search_view_toolbar = 5871;
        @IdRes
        public static final int search_view_toolbar_container = 5872;
        @IdRes
        public static final int search_voice_btn = 5873;
        @IdRes
        public static final int seek_bar = 5874;
        @IdRes
        public static final int select_dialog_listview = 5875;
        @IdRes
        public static final int selected = 5876;
        @IdRes
        public static final int selection_type = 5877;
        @IdRes
        public static final int selfdialog_footer_container = 5878;
        @IdRes
        public static final int selfdialog_header_container = 5879;
        @IdRes
        public static final int selfdialog_list = 5880;
        @IdRes
        public static final int selfdialog_outmost_container = 5881;
        @IdRes
        public static final int server_layout = 5882;
        @IdRes
        public static final int share = 5883;
        @IdRes
        public static final int share_bottom_panel = 5884;
        @IdRes
        public static final int share_dialog_title = 5885;
        @IdRes
        public static final int share_download = 5886;
        @IdRes
        public static final int share_download_img = 5887;
        @IdRes
        public static final int share_download_layout = 5888;
        @IdRes
        public static final int share_facebook = 5889;
        @IdRes
        public static final int share_facebook_img = 5890;
        @IdRes
        public static final int share_facebook_layout = 5891;
        @IdRes
        public static final int share_instagram = 5892;
        @IdRes
        public static final int share_instagram_img = 5893;
        @IdRes
        public static final int share_instagram_layout = 5894;
        /**
         * The share_ group mostly comes in triples of a base name, _img and _layout, with
         * consecutive values. For example, share_facebook is 5889, share_facebook_img is 5890 and
         * share_facebook_layout is 5891. The three IDs in a triple are distinct and not
         * interchangeable.
         */
        @IdRes
        public static final int share_layout = 5895;
        @IdRes
        public static final int share_line = 5896;
        @IdRes
        public static final int share_line_img = 5897;
        @IdRes
        public static final int share_line_layout = 5898;
        @IdRes
        public static final int share_snapchat = 5899;
        @IdRes
        public static final int share_snapchat_img = 5900;
        @IdRes
        public static final int share_snapchat_layout = 5901;
        @IdRes
        public static final int share_tiktok = 5902;
        @IdRes
        public static final int share_tiktok_img = 5903;
        @IdRes
        public static final int share_tiktok_layout = 5904;
        @IdRes
        public static final int share_timeline = 5905;
        @IdRes
        public static final int share_timeline_img = 5906;
        @IdRes
        public static final int share_timeline_layout = 5907;
        @IdRes
        public static final int share_top_image = 5908;
        @IdRes
        public static final int share_top_image_container = 5909;
        @IdRes
        public static final int share_top_preview_area = 5910;
        @IdRes
        public static final int share_twitter = 5911;
        @IdRes
        public static final int share_twitter_img = 5912;
        @IdRes
        public static final int share_twitter_layout = 5913;
        @IdRes
        public static final int share_wechat = 5914;
        @IdRes
        public static final int share_wechat_img = 5915;
        @IdRes
        public static final int share_wechat_layout = 5916;
        /**
         * share_whatapp and its _img and _layout variants (5917 to 5919) are spelled as shown.
         * Code looking them up must use this exact spelling.
         */
        @IdRes
        public static final int share_whatapp = 5917;
        @IdRes
        public static final int share_whatapp_img = 5918;
        @IdRes
        public static final int share_whatapp_layout = 5919;
        @IdRes
        public static final int share_zalo = 5920;
        @IdRes
        public static final int share_zalo_img = 5921;
        @IdRes
        public static final int share_zalo_layout = 5922;
        /**
         * sharedValueSet follows share_zalo_layout because the underscore in share_ sorts before
         * the d in shared, which gives 5923 after 5922.
         */
        @IdRes
        public static final int sharedValueSet = 5923;
        @IdRes
        public static final int sharedValueUnset = 5924;
        @IdRes
        public static final int shortcut = 5925;
        @IdRes
        public static final int showCustom = 5926;
        @IdRes
        public static final int showHome = 5927;
        @IdRes
        public static final int showTitle = 5928;
        @IdRes
        public static final int sin = 5929;
        @IdRes
        public static final int size_layout = 5930;
        @IdRes
        public static final int skipped = 5931;
        @IdRes
        public static final int slide = 5932;
        @IdRes
        public static final int small = 5933;
        @IdRes
        public static final int small_video_container = 5934;
        @IdRes
        public static final int snackbar_action = 5935;
        @IdRes
        public static final int snackbar_text = 5936;
        @IdRes
        public static final int socialize_image_view = 5937;
        @IdRes
        public static final int socialize_text_view = 5938;
        @IdRes
        public static final int software = 5939;
        @IdRes
        public static final int south = 5940;
        @IdRes
        public static final int spacer = 5941;
        @IdRes
        public static final int special_effects_controller_view_tag = 5942;
        @IdRes
        public static final int spherical_gl_surface_view = 5943;
        @IdRes
        public static final int spirit_tip_view = 5944;
        @IdRes
        public static final int spline = 5945;
        @IdRes
        public static final int split_action_bar = 5946;
        @IdRes
        public static final int spread = 5947;
        @IdRes
        public static final int spread_inside = 5948;
        @IdRes
        public static final int spring = 5949;
        @IdRes
        public static final int square = 5950;
        @IdRes
        public static final int src_atop = 5951;
        @IdRes
        public static final int src_in = 5952;
        @IdRes
        public static final int src_over = 5953;
        @IdRes
        public static final int standard = 5954;
        @IdRes
        public static final int star_progress_view = 5955;
        @IdRes
        public static final int star_view = 5956;
        @IdRes
        public static final int start = 5957;
        @IdRes
        public static final int startHorizontal = 5958;
        @IdRes
        public static final int startToEnd = 5959;
        @IdRes
        public static final int startVertical = 5960;
        @IdRes
        public static final int state_aspect_ratio = 5961;
        @IdRes
        public static final int state_rotate = 5962;
        @IdRes
        public static final int state_scale = 5963;
        /**
         * staticLayout (5964) sorts before status_bar_latest_event_content (5966) on the fifth
         * letter, and statusbar_view (5967) follows because the underscore sorts before b.
         */
        @IdRes
        public static final int staticLayout = 5964;
        @IdRes
        public static final int staticPostLayout = 5965;
        @IdRes
        public static final int status_bar_latest_event_content = 5966;
        @IdRes
        public static final int statusbar_view = 5967;
        @IdRes
        public static final int stop = 5968;
        @IdRes
        public static final int stretch = 5969;
        @IdRes
        public static final int stu_video_view = 5970;
        @IdRes
        public static final int stu_video_view_card = 5971;
        @IdRes
        public static final int submenuarrow = 5972;
        @IdRes
        public static final int submit_area = 5973;
        @IdRes
        public static final int subtitle = 5974;
        @IdRes
        public static final int surface_fl = 5975;
        @IdRes
        public static final int surface_view = 5976;
        @IdRes
        public static final int sv_content = 5977;
        @IdRes
        public static final int svc_layout = 5978;
        @IdRes
        public static final int swap = 5979;
        @IdRes
        public static final int tabMode = 5980;
        @IdRes
        public static final int tag_accessibility_actions = 5981;
        @IdRes
        public static final int tag_accessibility_clickable_spans = 5982;
        @IdRes
        public static final int tag_accessibility_heading = 5983;
        @IdRes
        public static final int tag_accessibility_pane_title = 5984;
        @IdRes
        public static final int tag_compat_insets_dispatch = 5985;
        /**
         * The tag_ ordinal names are numbered by spelling, not by ordinal meaning. tag_fifth is
         * 5986, tag_first 5987, tag_fourth 5988, tag_secend 5993, tag_seventh 5994 and tag_sixth
         * 5995. Comparing these values says nothing about first, second or later.
         */
        @IdRes
        public static final int tag_fifth = 5986;
        @IdRes
        public static final int tag_first = 5987;
        @IdRes
        public static final int tag_fourth = 5988;
        @IdRes
        public static final int tag_on_apply_window_listener = 5989;
        @IdRes
        public static final int tag_on_receive_content_listener = 5990;
        @IdRes
        public static final int tag_on_receive_content_mime_types = 5991;
        @IdRes
        public static final int tag_screen_reader_focusable = 5992;
        /**
         * tag_secend is spelled as shown, and lookups must use that exact name.
         */
        @IdRes
        public static final int tag_secend = 5993;
        @IdRes
        public static final int tag_seventh = 5994;
        @IdRes
        public static final int tag_sixth = 5995;
        @IdRes
        public static final int tag_state_description = 5996;
        /**
         * 5997 is the highest value here. A field added after this one in the same scheme would
         * take 5998 only if its name sorts after tag_system_bar_state_monitor.
         */
        @IdRes
        public static final int tag_system_bar_state_monitor = 5997;
    }
}
