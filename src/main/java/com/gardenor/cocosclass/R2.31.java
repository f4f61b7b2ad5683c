package com.gardenor.cocosclass;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds int constants grouped by resource type in nested classes. Every field is static final with
 * a literal initializer, so each is a compile-time constant. javac copies the value into every
 * class that reads it, which lets these names appear in annotation arguments and switch case
 * labels. In turn, editing a number here has no effect on already-compiled callers until they are
 * rebuilt too.
 */
public final class R2 {
	/**
	 * Dimension constants, numbered without gaps from 2788 to 2801, which makes 14 entries (2801 -
	 * 2788 + 1). Names are in ascending order with each value one above the last, so inserting an
	 * entry in the middle means renumbering every later field.
	 */
	public static final class dimen {
		@DimenRes
		public static final int abc_action_bar_content_inset_material=2788;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav=2789;
		@DimenRes
		public static final int abc_action_bar_default_height_material=2790;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material=2791;
		@DimenRes
		public static final int abc_action_bar_default_padding_material=2792;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material=2793;
		@DimenRes
		public static final int abc_action_bar_elevation_material=2794;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material=2795;
		@DimenRes
		public static final int abc_action_bar_navigation_padding_start_material=2796;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material=2797;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material=2798;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size=2799;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height=2800;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width=2801;
	}
	/**
	 * Drawable constants, numbered without gaps from 4644 to 4969, which makes 326 entries (4969 -
	 * 4644 + 1). This range lies wholly above the dimension range, so no number in this file is
	 * used twice. Names run in ascending character order, with an underscore sorting before
	 * letters and digits, and each value is one above the previous. Inserting a name in the middle
	 * therefore shifts every later value by one.
	 */
	public static final class drawable{
		/**
		 * Here the annotation sits after the modifiers rather than on its own line as in dimen.
		 * Java attaches it to the same field declaration either way, so the two styles mean the
		 * same thing.
		 */
		public static final @DrawableRes
		int material_ic_keyboard_arrow_previous_black_24dp=4644;
		public static final @DrawableRes
		int material_ic_keyboard_arrow_right_black_24dp=4645;
		public static final @DrawableRes
		int material_ic_menu_arrow_down_black_24dp=4646;
		public static final @DrawableRes
		int material_ic_menu_arrow_up_black_24dp=4647;
		public static final @DrawableRes
		int messenger_bubble_large_blue=4648;
		public static final @DrawableRes
		int messenger_bubble_large_white=4649;
		public static final @DrawableRes
		int messenger_bubble_small_blue=4650;
		public static final @DrawableRes
		int messenger_bubble_small_white=4651;
		public static final @DrawableRes
		int messenger_button_blue_bg_round=4652;
		public static final @DrawableRes
		int messenger_button_blue_bg_selector=4653;
		public static final @DrawableRes
		int messenger_button_send_round_shadow=4654;
		public static final @DrawableRes
		int messenger_button_white_bg_round=4655;
		public static final @DrawableRes
		int messenger_button_white_bg_selector=4656;
		public static final @DrawableRes
		int msg_image_failure=4657;
		public static final @DrawableRes
		int mtrl_bottomsheet_drag_handle=4658;
		public static final @DrawableRes
		int mtrl_checkbox_button=4659;
		public static final @DrawableRes
		int mtrl_checkbox_button_checked_unchecked=4660;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon=4661;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_checked_indeterminate=4662;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_checked_unchecked=4663;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_indeterminate_checked=4664;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_indeterminate_unchecked=4665;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_unchecked_checked=4666;
		public static final @DrawableRes
		int mtrl_checkbox_button_icon_unchecked_indeterminate=4667;
		public static final @DrawableRes
		int mtrl_checkbox_button_unchecked_checked=4668;
		public static final @DrawableRes
		int mtrl_dialog_background=4669;
		public static final @DrawableRes
		int mtrl_dropdown_arrow=4670;
		public static final @DrawableRes
		int mtrl_ic_arrow_drop_down=4671;
		public static final @DrawableRes
		int mtrl_ic_arrow_drop_up=4672;
		public static final @DrawableRes
		int mtrl_ic_cancel=4673;
		public static final @DrawableRes
		int mtrl_ic_check_mark=4674;
		public static final @DrawableRes
		int mtrl_ic_checkbox_checked=4675;
		public static final @DrawableRes
		int mtrl_ic_checkbox_unchecked=4676;
		public static final @DrawableRes
		int mtrl_ic_error=4677;
		public static final @DrawableRes
		int mtrl_ic_indeterminate=4678;
		public static final @DrawableRes
		int mtrl_navigation_bar_item_background=4679;
		public static final @DrawableRes
		int mtrl_popupmenu_background=4680;
		public static final @DrawableRes
		int mtrl_popupmenu_background_dark=4681;
		public static final @DrawableRes
		int mtrl_popupmenu_background_overlay=4682;
		public static final @DrawableRes
		int mtrl_switch_thumb=4683;
		public static final @DrawableRes
		int mtrl_switch_thumb_checked=4684;
		public static final @DrawableRes
		int mtrl_switch_thumb_checked_pressed=4685;
		public static final @DrawableRes
		int mtrl_switch_thumb_checked_unchecked=4686;
		public static final @DrawableRes
		int mtrl_switch_thumb_pressed=4687;
		public static final @DrawableRes
		int mtrl_switch_thumb_pressed_checked=4688;
		public static final @DrawableRes
		int mtrl_switch_thumb_pressed_unchecked=4689;
		public static final @DrawableRes
		int mtrl_switch_thumb_unchecked=4690;
		public static final @DrawableRes
		int mtrl_switch_thumb_unchecked_checked=4691;
		public static final @DrawableRes
		int mtrl_switch_thumb_unchecked_pressed=4692;
		public static final @DrawableRes
		int mtrl_switch_track=4693;
		public static final @DrawableRes
		int mtrl_switch_track_decoration=4694;
		public static final @DrawableRes
		int mtrl_tabs_default_indicator=4695;
		public static final @DrawableRes
		int my_default_avatar=4696;
		public static final @DrawableRes
		int my_progress_horizontal=4697;
		public static final @DrawableRes
		int navigation_empty_icon=4698;
		public static final @DrawableRes
		int new_camera_close_bg=4699;
		public static final @DrawableRes
		int new_camera_close_bg_icon=4700;
		public static final @DrawableRes
		int new_camera_close_icon=4701;
		public static final @DrawableRes
		int new_camera_open_icon=4702;
		public static final @DrawableRes
		int new_class_rooms_msg_top=4703;
		public static final @DrawableRes
		int new_classroom_chat_item_bg_left=4704;
		public static final @DrawableRes
		int new_classroom_chat_item_bg_right=4705;
		/**
		 * The ten voice levels take the consecutive values 4706 to 4715 in digit order, so
		 * new_classroom_mic_voice0 + n equals new_classroom_mic_voiceN for n from 0 to 9; for
		 * example, 4706 + 3 = 4709. That relation lasts only while the run stays unbroken and in
		 * this order.
		 */
		public static final @DrawableRes
		int new_classroom_mic_voice0=4706;
		public static final @DrawableRes
		int new_classroom_mic_voice1=4707;
		public static final @DrawableRes
		int new_classroom_mic_voice2=4708;
		public static final @DrawableRes
		int new_classroom_mic_voice3=4709;
		public static final @DrawableRes
		int new_classroom_mic_voice4=4710;
		public static final @DrawableRes
		int new_classroom_mic_voice5=4711;
		public static final @DrawableRes
		int new_classroom_mic_voice6=4712;
		public static final @DrawableRes
		int new_classroom_mic_voice7=4713;
		public static final @DrawableRes
		int new_classroom_mic_voice8=4714;
		public static final @DrawableRes
		int new_classroom_mic_voice9=4715;
		public static final @DrawableRes
		int new_classroom_rotate_icon=4716;
		public static final @DrawableRes
		int new_classroom_star_bg=4717;
		public static final @DrawableRes
		int new_classroom_star_bg_ar=4718;
		public static final @DrawableRes
		int new_classroom_star_icon=4719;
		public static final @DrawableRes
		int new_classroom_video_bottom_bg=4720;
		public static final @DrawableRes
		int new_classroom_video_large_bg=4721;
		public static final @DrawableRes
		int new_eraser_bg=4722;
		public static final @DrawableRes
		int new_eraser_normal_icon=4723;
		public static final @DrawableRes
		int new_eraser_selected_icon=4724;
		public static final @DrawableRes
		int new_icon_big_class_video=4725;
		public static final @DrawableRes
		int new_message=4726;
		public static final @DrawableRes
		int new_micphone_icon=4727;
		public static final @DrawableRes
		int new_paint_bg=4728;
		public static final @DrawableRes
		int new_paint_normal_icon=4729;
		public static final @DrawableRes
		int new_paint_selected_icon=4730;
		public static final @DrawableRes
		int new_pdf_left_icon=4731;
		public static final @DrawableRes
		int new_pdf_paint_icon=4732;
		public static final @DrawableRes
		int new_pdf_right_icon=4733;
		public static final @DrawableRes
		int nologin_person_bg=4734;
		public static final @DrawableRes
		int notification_action_background=4735;
		public static final @DrawableRes
		int notification_bg=4736;
		public static final @DrawableRes
		int notification_bg_low=4737;
		public static final @DrawableRes
		int notification_bg_low_normal=4738;
		public static final @DrawableRes
		int notification_bg_low_pressed=4739;
		public static final @DrawableRes
		int notification_bg_normal=4740;
		public static final @DrawableRes
		int notification_bg_normal_pressed=4741;
		public static final @DrawableRes
		int notification_icon_background=4742;
		public static final @DrawableRes
		int notification_oversize_large_icon_bg=4743;
		public static final @DrawableRes
		int notification_template_icon_bg=4744;
		public static final @DrawableRes
		int notification_template_icon_low_bg=4745;
		public static final @DrawableRes
		int notification_tile_bg=4746;
		public static final @DrawableRes
		int notify_panel_notification_icon_bg=4747;
		public static final @DrawableRes
		int oc_banner_default=4748;
		public static final @DrawableRes
		int open_class_back=4749;
		public static final @DrawableRes
		int openclass_camera_close_default=4750;
		public static final @DrawableRes
		int openclass_camera_default=4751;
		public static final @DrawableRes
		int openclass_hand_default_white=4752;
		public static final @DrawableRes
		int openclass_left_arrow_white=4753;
		public static final @DrawableRes
		int openclass_loadfail=4754;
		public static final @DrawableRes
		int openclass_location_default=4755;
		public static final @DrawableRes
		int openclass_news_default_white=4756;
		public static final @DrawableRes
		int openclass_right_arrow_white=4757;
		public static final @DrawableRes
		int paint_scale_bg=4758;
		public static final @DrawableRes
		int pay_home_customer_service_entrance=4759;
		public static final @DrawableRes
		int pdf_bg_darkdenim=4760;
		public static final @DrawableRes
		int pdf_busy=4761;
		public static final @DrawableRes
		int pdf_page_num=4762;
		public static final @DrawableRes
		int pdf_tiled_background=4763;
		public static final @DrawableRes
		int plan_book_close=4764;
		public static final @DrawableRes
		int ppx_dish=4765;
		public static final @DrawableRes
		int ppx_fish=4766;
		public static final @DrawableRes
		int ppx_in_my_dish=4767;
		public static final @DrawableRes
		int ppx_word_bg=4768;
		public static final @DrawableRes
		int ppx_yummy_fish=4769;
		public static final @DrawableRes
		int preview_video_default=4770;
		public static final @DrawableRes
		int progress_cocos_download=4771;
		public static final @DrawableRes
		int progress_cocos_download_ar=4772;
		public static final @DrawableRes
		int ptr_rotate_arrow=4773;
		/**
		 * public_class_anim1 to public_class_anim5 take 4774 to 4778, each one above the previous;
		 * for example, anim1 + 4 = 4778 = anim5. public_class_ongoing_anim follows at 4779 but is
		 * outside the numbered run, so a loop over the five frames must stop at 4778.
		 */
		public static final @DrawableRes
		int public_class_anim1=4774;
		public static final @DrawableRes
		int public_class_anim2=4775;
		public static final @DrawableRes
		int public_class_anim3=4776;
		public static final @DrawableRes
		int public_class_anim4=4777;
		public static final @DrawableRes
		int public_class_anim5=4778;
		public static final @DrawableRes
		int public_class_ongoing_anim=4779;
		public static final @DrawableRes
		int purchase_close=4780;
		public static final @DrawableRes
		int push_collect_teacher=4781;
		public static final @DrawableRes
		int push_gift=4782;
		public static final @DrawableRes
		int push_good_class=4783;
		public static final @DrawableRes
		int push_round=4784;
		public static final @DrawableRes
		int question_close=4785;
		public static final @DrawableRes
		int question_item_bg=4786;
		public static final @DrawableRes
		int question_item_selected=4787;
		public static final @DrawableRes
		int rec_border=4788;
		public static final @DrawableRes
		int rectangle_blue_26b7ff_200=4789;
		public static final @DrawableRes
		int rectangle_gray_c6c6c6_12=4790;
		public static final @DrawableRes
		int rectangle_yellow_fffbde_12=4791;
		public static final @DrawableRes
		int rectangle_yellow_indicator_tablayou=4792;
		public static final @DrawableRes
		int red_cb_selector=4793;
		public static final @DrawableRes
		int red_point=4794;
		public static final @DrawableRes
		int refresh_arrow_up=4795;
		public static final @DrawableRes
		int rightbtn_dialog_selector=4796;
		public static final @DrawableRes
		int round_white_bg=4797;
		public static final @DrawableRes
		int sample_footer_loading=4798;
		public static final @DrawableRes
		int sample_footer_loading_progress=4799;
		public static final @DrawableRes
		int school_banner=4800;
		public static final @DrawableRes
		int seek_bar=4801;
		public static final @DrawableRes
		int seek_bar_bg=4802;
		public static final @DrawableRes
		int seek_control_bg=4803;
		public static final @DrawableRes
		int seekbar_progress_drawable=4804;
		public static final @DrawableRes
		int seekbar_style=4805;
		public static final @DrawableRes
		int sel_checkbox_small=4806;
		public static final @DrawableRes
		int selector_allbutton=4807;
		public static final @DrawableRes
		int selector_btn_fff49e_ffe557=4808;
		public static final @DrawableRes
		int selector_btn_logoff=4809;
		public static final @DrawableRes
		int selector_btn_yellow=4810;
		public static final @DrawableRes
		int selector_chat_send=4811;
		public static final @DrawableRes
		int selector_chat_useful=4812;
		public static final @DrawableRes
		int selector_common_btn_fff49e_ffe557=4813;
		public static final @DrawableRes
		int selector_new_btn_bg=4814;
		public static final @DrawableRes
		int selector_rectange_allbtn=4815;
		public static final @DrawableRes
		int selector_white_btn_12dp_stroke=4816;
		public static final @DrawableRes
		int selector_yellow_btn=4817;
		public static final @DrawableRes
		int selector_yellow_btn_12dp=4818;
		public static final @DrawableRes
		int selector_yellow_btn_new_plan=4819;
		public static final @DrawableRes
		int shape_baddevice_hint=4820;
		public static final @DrawableRes
		int shape_circle_ai=4821;
		public static final @DrawableRes
		int shape_hotline_bg=4822;
		public static final @DrawableRes
		int shape_pop_line=4823;
		public static final @DrawableRes
		int shape_rectange_ai=4824;
		public static final @DrawableRes
		int shape_red_point=4825;
		public static final @DrawableRes
		int shape_red_point_white=4826;
		public static final @DrawableRes
		int share_class=4827;
		public static final @DrawableRes
		int share_download=4828;
		public static final @DrawableRes
		int share_great_comment_share=4829;
		public static final @DrawableRes
		int share_grouth_tea_avatar=4830;
		public static final @DrawableRes
		int share_line=4831;
		public static final @DrawableRes
		int share_platform_text=4832;
		public static final @DrawableRes
		int share_qq_img=4833;
		public static final @DrawableRes
		int share_timeline_img=4834;
		public static final @DrawableRes
		int share_wechat_img=4835;
		public static final @DrawableRes
		int share_weibo_img=4836;
		public static final @DrawableRes
		int share_zalo=4837;
		public static final @DrawableRes
		int shield=4838;
		public static final @DrawableRes
		int show_achieve_share_bg=4839;
		/**
		 * The 23 frames run from 4840 for showbyfull_001 to 4862 for showbyfull_023, so frame k (1
		 * to 23) has the value 4839 + k; for k = 10 that is 4849. The zero-padded suffix keeps the
		 * sorted names in the same order as their numbers, where unpadded names would place 10
		 * before 2.
		 */
		public static final @DrawableRes
		int showbyfull_001=4840;
		public static final @DrawableRes
		int showbyfull_002=4841;
		public static final @DrawableRes
		int showbyfull_003=4842;
		public static final @DrawableRes
		int showbyfull_004=4843;
		public static final @DrawableRes
		int showbyfull_005=4844;
		public static final @DrawableRes
		int showbyfull_006=4845;
		public static final @DrawableRes
		int showbyfull_007=4846;
		public static final @DrawableRes
		int showbyfull_008=4847;
		public static final @DrawableRes
		int showbyfull_009=4848;
		public static final @DrawableRes
		int showbyfull_010=4849;
		public static final @DrawableRes
		int showbyfull_011=4850;
		public static final @DrawableRes
		int showbyfull_012=4851;
		public static final @DrawableRes
		int showbyfull_013=4852;
		public static final @DrawableRes
		int showbyfull_014=4853;
		public static final @DrawableRes
		int showbyfull_015=4854;
		public static final @DrawableRes
		int showbyfull_016=4855;
		public static final @DrawableRes
		int showbyfull_017=4856;
		public static final @DrawableRes
		int showbyfull_018=4857;
		public static final @DrawableRes
		int showbyfull_019=4858;
		public static final @DrawableRes
		int showbyfull_020=4859;
		public static final @DrawableRes
		int showbyfull_021=4860;
		public static final @DrawableRes
		int showbyfull_022=4861;
		public static final @DrawableRes
		int showbyfull_023=4862;
		public static final @DrawableRes
		int speak=4863;
		public static final @DrawableRes
		int spirit_text_bg=4864;
		public static final @DrawableRes
		int spirit_text_bg_ar=4865;
		public static final @DrawableRes
		int splash_center=4866;
		public static final @DrawableRes
		int splash_preview_base=4867;
		public static final @DrawableRes
		int switch_btn_bg_green=4868;
		public static final @DrawableRes
		int switch_btn_bg_white=4869;
		public static final @DrawableRes
		int switch_btn_normal=4870;
		public static final @DrawableRes
		int switch_btn_pressed=4871;
		public static final @DrawableRes
		int tab_account_arrow=4872;
		public static final @DrawableRes
		int tea=4873;
		public static final @DrawableRes
		int tea_filter_bg_new=4874;
		public static final @DrawableRes
		int tea_filter_bg_normal_new=4875;
		public static final @DrawableRes
		int tea_filter_bg_select_new=4876;
		public static final @DrawableRes
		int test_checkbox_style=4877;
		public static final @DrawableRes
		int test_custom_background=4878;
		public static final @DrawableRes
		int test_level_drawable=4879;
		public static final @DrawableRes
		int textview_round_shape=4880;
		public static final @DrawableRes
		int time_item_selector=4881;
		public static final @DrawableRes
		int time_item_selector_rtl=4882;
		public static final @DrawableRes
		int time_item_text_color=4883;
		public static final @DrawableRes
		int toast_cika=4884;
		public static final @DrawableRes
		int toast_hongbao=4885;
		public static final @DrawableRes
		int toast_xuedou=4886;
		public static final @DrawableRes
		int tooltip_frame_dark=4887;
		public static final @DrawableRes
		int tooltip_frame_light=4888;
		public static final @DrawableRes
		int topic_no_checked=4889;
		public static final @DrawableRes
		int transparent_round_shape=4890;
		public static final @DrawableRes
		int ucrop_crop=4891;
		public static final @DrawableRes
		int ucrop_ic_angle=4892;
		public static final @DrawableRes
		int ucrop_ic_crop=4893;
		public static final @DrawableRes
		int ucrop_ic_crop_unselected=4894;
		public static final @DrawableRes
		int ucrop_ic_cross=4895;
		public static final @DrawableRes
		int ucrop_ic_done=4896;
		public static final @DrawableRes
		int ucrop_ic_next=4897;
		public static final @DrawableRes
		int ucrop_ic_reset=4898;
		public static final @DrawableRes
		int ucrop_ic_rotate=4899;
		public static final @DrawableRes
		int ucrop_ic_rotate_unselected=4900;
		public static final @DrawableRes
		int ucrop_ic_scale=4901;
		public static final @DrawableRes
		int ucrop_ic_scale_unselected=4902;
		public static final @DrawableRes
		int ucrop_rotate=4903;
		public static final @DrawableRes
		int ucrop_scale=4904;
		public static final @DrawableRes
		int ucrop_shadow_upside=4905;
		public static final @DrawableRes
		int ucrop_vector_ic_crop=4906;
		public static final @DrawableRes
		int ucrop_vector_loader=4907;
		public static final @DrawableRes
		int ucrop_vector_loader_animated=4908;
		public static final @DrawableRes
		int ucrop_wrapper_controls_shape=4909;
		public static final @DrawableRes
		int umeng_socialize_back_icon=4910;
		public static final @DrawableRes
		int umeng_socialize_btn_bg=4911;
		public static final @DrawableRes
		int umeng_socialize_copy=4912;
		public static final @DrawableRes
		int umeng_socialize_copyurl=4913;
		public static final @DrawableRes
		int umeng_socialize_delete=4914;
		public static final @DrawableRes
		int umeng_socialize_edit_bg=4915;
		public static final @DrawableRes
		int umeng_socialize_facebook=4916;
		public static final @DrawableRes
		int umeng_socialize_fav=4917;
		public static final @DrawableRes
		int umeng_socialize_fbmessage=4918;
		public static final @DrawableRes
		int umeng_socialize_line=4919;
		public static final @DrawableRes
		int umeng_socialize_menu_default=4920;
		public static final @DrawableRes
		int umeng_socialize_more=4921;
		public static final @DrawableRes
		int umeng_socialize_share_music=4922;
		public static final @DrawableRes
		int umeng_socialize_share_video=4923;
		public static final @DrawableRes
		int umeng_socialize_share_web=4924;
		public static final @DrawableRes
		int umeng_socialize_wechat=4925;
		public static final @DrawableRes
		int umeng_socialize_whatsapp=4926;
		public static final @DrawableRes
		int umeng_socialize_wxcircle=4927;
		public static final @DrawableRes
		int unregister_selector_gray=4928;
		public static final @DrawableRes
		int unregister_selector_yellow=4929;
		public static final @DrawableRes
		int upload_homework=4930;
		public static final @DrawableRes
		int upsdk_btn_emphasis_normal_layer=4931;
		public static final @DrawableRes
		int upsdk_cancel_bg=4932;
		public static final @DrawableRes
		int upsdk_cancel_normal=4933;
		public static final @DrawableRes
		int upsdk_cancel_pressed_bg=4934;
		public static final @DrawableRes
		int upsdk_third_download_bg=4935;
		public static final @DrawableRes
		int upsdk_update_all_button=4936;
		public static final @DrawableRes
		int vciv_et_bg=4937;
		public static final @DrawableRes
		int vciv_et_focus_bg=4938;
		public static final @DrawableRes
		int video_bg_bar=4939;
		public static final @DrawableRes
		int video_close=4940;
		public static final @DrawableRes
		int video_guide_close=4941;
		public static final @DrawableRes
		int video_guide_close_text=4942;
		public static final @DrawableRes
		int video_guide_zoom=4943;
		public static final @DrawableRes
		int video_guide_zoom_text=4944;
		public static final @DrawableRes
		int video_icon=4945;
		public static final @DrawableRes
		int video_loading_bg=4946;
		public static final @DrawableRes
		int video_view_stu=4947;
		public static final @DrawableRes
		int video_view_tea=4948;
		public static final @DrawableRes
		int view_mytoast_rectangle_bg=4949;
		public static final @DrawableRes
		int view_point_57585a=4950;
		public static final @DrawableRes
		int wheel_bg=4951;
		public static final @DrawableRes
		int wheel_center_drawable=4952;
		public static final @DrawableRes
		int wheel_val=4953;
		public static final @DrawableRes
		int while_bottom_round_shape=4954;
		public static final @DrawableRes
		int while_round_shape=4955;
		public static final @DrawableRes
		int while_top_round_shape=4956;
		public static final @DrawableRes
		int white_round_shadow=4957;
		public static final @DrawableRes
		int white_round_shape=4958;
		public static final @DrawableRes
		int white_round_shape_corner_8=4959;
		public static final @DrawableRes
		int yellow_bottom_round_shape=4960;
		public static final @DrawableRes
		int yellow_round_indicator_tablayout=4961;
		public static final @DrawableRes
		int yellow_round_shape=4962;
		public static final @DrawableRes
		int youth_inner_star=4963;
		public static final @DrawableRes
		int youth_light=4964;
		public static final @DrawableRes
		int youth_msg_enit_bg=4965;
		public static final @DrawableRes
		int youth_outer_star=4966;
		public static final @DrawableRes
		int youth_star=4967;
		public static final @DrawableRes
		int youth_star1=4968;
		public static final @DrawableRes
		int youth_un_star=4969;

	}
}
