package com.gardenor.community;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * R2 holds only int constants, split into two nested groups. Every field is static final with a
 * literal initializer, so Java treats each one as a compile-time constant. That lets it appear in
 * annotation arguments and switch case labels. It also means the value is copied into every class
 * that reads it. A class compiled against an old value keeps that old value until it is itself
 * recompiled, so changing a number here needs a rebuild of everything that uses it.
 */
public final class R2 {
   /**
    * Style ids. The shown values run without a gap from 9493 to 9666, which is 174 constants, and
    * each one is exactly one more than the constant above it. Inserting a name by hand in sorted
    * position while keeping that run would renumber every constant below it.
    */
   public static final class style {
      @StyleRes
      public static final int AlertDialog_AppCompat = 9493;
      @StyleRes
      public static final int AlertDialog_AppCompat_Light = 9494;
      @StyleRes
      public static final int AndroidThemeColorAccentYellow = 9495;
      @StyleRes
      public static final int Animation_AppCompat_Dialog = 9496;
      @StyleRes
      public static final int Animation_AppCompat_DropDownUp = 9497;
      @StyleRes
      public static final int Animation_AppCompat_Tooltip = 9498;
      @StyleRes
      public static final int Animation_Design_BottomSheetDialog = 9499;
      @StyleRes
      public static final int Animation_Material3_BottomSheetDialog = 9500;
      @StyleRes
      public static final int Animation_Material3_SideSheetDialog = 9501;
      @StyleRes
      public static final int Animation_Material3_SideSheetDialog_Left = 9502;
      @StyleRes
      public static final int Animation_Material3_SideSheetDialog_Right = 9503;
      @StyleRes
      public static final int Animation_MaterialComponents_BottomSheetDialog = 9504;
      @StyleRes
      public static final int Base_AlertDialog_AppCompat = 9505;
      @StyleRes
      public static final int Base_AlertDialog_AppCompat_Light = 9506;
      @StyleRes
      public static final int Base_Animation_AppCompat_Dialog = 9507;
      @StyleRes
      public static final int Base_Animation_AppCompat_DropDownUp = 9508;
      @StyleRes
      public static final int Base_Animation_AppCompat_Tooltip = 9509;
      @StyleRes
      public static final int Base_CardView = 9510;
      /**
       * Names are ordered by plain character code, not dictionary order.
       * "Base_DialogWindowTitleBackground_AppCompat" (9511) comes before
       * "Base_DialogWindowTitle_AppCompat" (9512) because 'B' (66) sorts before '_' (95). A new
       * constant has to follow the same rule to stay consistent with the +1 sequence.
       */
      @StyleRes
      public static final int Base_DialogWindowTitleBackground_AppCompat = 9511;
      @StyleRes
      public static final int Base_DialogWindowTitle_AppCompat = 9512;
      @StyleRes
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9513;
      @StyleRes
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9514;
      @StyleRes
      public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9515;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat = 9516;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Body1 = 9517;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Body2 = 9518;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Button = 9519;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Caption = 9520;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display1 = 9521;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display2 = 9522;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display3 = 9523;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display4 = 9524;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Headline = 9525;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Inverse = 9526;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Large = 9527;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9528;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9529;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9530;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Medium = 9531;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9532;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Menu = 9533;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult = 9534;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9535;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9536;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Small = 9537;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9538;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Subhead = 9539;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9540;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Title = 9541;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9542;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Tooltip = 9543;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9544;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9545;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9546;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9547;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9548;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9549;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9550;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button = 9551;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9552;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9553;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9554;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9555;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9556;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9557;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9558;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9559;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9560;
      @StyleRes
      public static final int Base_TextAppearance_Material3_Search = 9561;
      @StyleRes
      public static final int Base_TextAppearance_MaterialComponents_Badge = 9562;
      @StyleRes
      public static final int Base_TextAppearance_MaterialComponents_Button = 9563;
      @StyleRes
      public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9564;
      @StyleRes
      public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9565;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9566;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9567;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9568;
      /**
       * The same ordering puts "Base_ThemeOverlay_..." (9569 to 9585) ahead of "Base_Theme_..."
       * (9586 onward), since 'O' sorts before '_'. A search for the Theme block by eye will
       * therefore land after the overlays.
       */
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat = 9569;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9570;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dark = 9571;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9572;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dialog = 9573;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9574;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Light = 9575;
      @StyleRes
      public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 9576;
      @StyleRes
      public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 9577;
      @StyleRes
      public static final int Base_ThemeOverlay_Material3_Dialog = 9578;
      @StyleRes
      public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 9579;
      @StyleRes
      public static final int Base_ThemeOverlay_Material3_TextInputEditText = 9580;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9581;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9582;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9583;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9584;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9585;
      @StyleRes
      public static final int Base_Theme_AppCompat = 9586;
      @StyleRes
      public static final int Base_Theme_AppCompat_CompactMenu = 9587;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog = 9588;
      @StyleRes
      public static final int Base_Theme_AppCompat_DialogWhenLarge = 9589;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_Alert = 9590;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9591;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9592;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light = 9593;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9594;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog = 9595;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9596;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9597;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9598;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9599;
      @StyleRes
      public static final int Base_Theme_Material3_Dark = 9600;
      @StyleRes
      public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 9601;
      @StyleRes
      public static final int Base_Theme_Material3_Dark_Dialog = 9602;
      @StyleRes
      public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 9603;
      @StyleRes
      public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 9604;
      @StyleRes
      public static final int Base_Theme_Material3_Dark_SideSheetDialog = 9605;
      @StyleRes
      public static final int Base_Theme_Material3_Light = 9606;
      @StyleRes
      public static final int Base_Theme_Material3_Light_BottomSheetDialog = 9607;
      @StyleRes
      public static final int Base_Theme_Material3_Light_Dialog = 9608;
      @StyleRes
      public static final int Base_Theme_Material3_Light_DialogWhenLarge = 9609;
      @StyleRes
      public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 9610;
      @StyleRes
      public static final int Base_Theme_Material3_Light_SideSheetDialog = 9611;
      @StyleRes
      public static final int Base_Theme_MaterialComponents = 9612;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Bridge = 9613;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_CompactMenu = 9614;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog = 9615;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9616;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9617;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 9618;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9619;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9620;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light = 9621;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Bridge = 9622;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9623;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9624;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog = 9625;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9626;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9627;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 9628;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9629;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9630;
      @StyleRes
      public static final int Base_Translucent = 9631;
      /**
       * The V11, V12, V14 and V21 variants are separate constants with their own ids. Code that
       * names one of them gets exactly that style and never one of the others.
       */
      @StyleRes
      public static final int Base_V11_Theme_AppCompat_Dialog = 9632;
      @StyleRes
      public static final int Base_V11_Theme_AppCompat_Light_Dialog = 9633;
      @StyleRes
      public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 9634;
      @StyleRes
      public static final int Base_V12_Widget_AppCompat_EditText = 9635;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 9636;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 9637;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9638;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9639;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9640;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9641;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Dark = 9642;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 9643;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Dark_Dialog = 9644;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 9645;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Light = 9646;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 9647;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Light_Dialog = 9648;
      @StyleRes
      public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 9649;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents = 9650;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Bridge = 9651;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Dialog = 9652;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 9653;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light = 9654;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9655;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9656;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9657;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 9658;
      @StyleRes
      public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 9659;
      @StyleRes
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9660;
      @StyleRes
      public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 9661;
      @StyleRes
      public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 9662;
      @StyleRes
      public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9663;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat = 9664;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat_Dialog = 9665;
      /**
       * This is the highest style id shown, 9666. The styleable ids start at 13243, so the two
       * ranges do not overlap and no style id here equals a styleable id.
       */
      @StyleRes
      public static final int Base_V21_Theme_AppCompat_Light = 9666;
   }

   /**
    * Styleable ids run without a gap from 13243 to 13297, which is 55 constants, each one more
    * than the one above it. Each name joins a styleable group name and an attribute name with an
    * underscore, as in YouthClassVideoView_isPad. Because both halves may themselves contain
    * underscores, the split point cannot always be read from the name alone.
    */
   public static final class styleable {
      @StyleableRes
      public static final int YouthClassVideoView_isPad = 13243;
      @StyleableRes
      public static final int YouthClassVideoView_is_teacher = 13244;
      @StyleableRes
      public static final int YouthClassVideoView_loading_text_color = 13245;
      @StyleableRes
      public static final int YouthClassVideoView_need_close = 13246;
      @StyleableRes
      public static final int YouthClassVideoView_need_mic = 13247;
      @StyleableRes
      public static final int YouthClassVideoView_need_star = 13248;
      @StyleableRes
      public static final int YouthClassVideoView_new_mic = 13249;
      @StyleableRes
      public static final int YouthClassVideoView_open_camera = 13250;
      @StyleableRes
      public static final int YouthClassVideoView_rotate_camera = 13251;
      @StyleableRes
      public static final int YouthTitleBarView_show_progress_star = 13252;
      /**
       * Character-code order puts every name with a capital first letter ahead of every name with
       * a lowercase one. That is why "YouthTitleBarView_show_progress_star" (13252) comes directly
       * before "com_facebook_like_view_..." (13253).
       */
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 13253;
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_foreground_color = 13254;
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 13255;
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_object_id = 13256;
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_object_type = 13257;
      @StyleableRes
      public static final int com_facebook_like_view_com_facebook_style = 13258;
      @StyleableRes
      public static final int com_facebook_login_view_com_facebook_confirm_logout = 13259;
      @StyleableRes
      public static final int com_facebook_login_view_com_facebook_login_text = 13260;
      @StyleableRes
      public static final int com_facebook_login_view_com_facebook_logout_text = 13261;
      @StyleableRes
      public static final int com_facebook_login_view_com_facebook_tooltip_mode = 13262;
      @StyleableRes
      public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 13263;
      @StyleableRes
      public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 13264;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_background = 13265;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_cursor_color = 13266;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_cursor_height = 13267;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_cursor_width = 13268;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_foucs_background = 13269;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_height = 13270;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_inputType = 13271;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_number = 13272;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_spacing = 13273;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_text_color = 13274;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_text_size = 13275;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_underline_default_color = 13276;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_underline_focus_color = 13277;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_underline_height = 13278;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_underline_show = 13279;
      @StyleableRes
      public static final int common_VerificationCodeInputView_common_vciv_et_width = 13280;
      @StyleableRes
      public static final int include_constraintSet = 13281;
      @StyleableRes
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 13282;
      @StyleableRes
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 13283;
      @StyleableRes
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 13284;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 13285;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 13286;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 13287;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_dimmed_color = 13288;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_frame_color = 13289;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_frame_stroke_size = 13290;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_grid_color = 13291;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_grid_column_count = 13292;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_grid_row_count = 13293;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_grid_stroke_size = 13294;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_show_frame = 13295;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_show_grid = 13296;
      @StyleableRes
      public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 13297;
   }
}
