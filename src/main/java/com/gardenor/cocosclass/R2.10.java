package com.gardenor.cocosclass;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource IDs as static final int fields. That makes each one a compile-time constant, so
 * it can appear where Java demands a constant: annotation arguments and switch case labels. The
 * compiler copies such constants into every class that reads them. If a value here changes, every
 * class using it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Style IDs run from 9664 to 9841 with no gaps, one per field in the order listed (178
     * entries). No two fields share a value. A duplicate would make two case labels in one switch
     * clash at compile time.
     */
    public static final class style {
        /**
         * The StyleRes annotation lets lint check that an int passed where a style is expected
         * comes from this nested class. Keep the annotation on every field, or lint stops checking
         * callers that use that field.
         */
        @StyleRes
        public static final int AlertDialog_AppCompat = 9664;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 9665;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 9666;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 9667;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 9668;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 9669;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 9670;
        @StyleRes
        public static final int Animation_Material3_BottomSheetDialog = 9671;
        @StyleRes
        public static final int Animation_Material3_SideSheetDialog = 9672;
        @StyleRes
        public static final int Animation_Material3_SideSheetDialog_Left = 9673;
        @StyleRes
        public static final int Animation_Material3_SideSheetDialog_Right = 9674;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 9675;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 9676;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 9677;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 9678;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 9679;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 9680;
        /**
         * A single-word name between two longer ones. It still takes the next value in sequence,
         * 9681, after 9680 and before 9682.
         */
        @StyleRes
        public static final int Base_CardView = 9681;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 9682;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 9683;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9684;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9685;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9686;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 9687;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 9688;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 9689;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 9690;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 9691;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 9692;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 9693;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 9694;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 9695;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 9696;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 9697;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 9698;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9699;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9700;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9701;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 9702;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9703;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 9704;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 9705;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9706;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9707;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 9708;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9709;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 9710;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9711;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 9712;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9713;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 9714;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9715;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9716;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9717;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9718;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9719;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9720;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9721;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 9722;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9723;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9724;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9725;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9726;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9727;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9728;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9729;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9730;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9731;
        @StyleRes
        public static final int Base_TextAppearance_Material3_Search = 9732;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 9733;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 9734;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9735;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9736;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9737;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9738;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9739;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 9740;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9741;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 9742;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9743;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 9744;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9745;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 9746;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 9747;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 9748;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_Dialog = 9749;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 9750;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 9751;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9752;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9753;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9754;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9755;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9756;
        @StyleRes
        public static final int Base_Theme_AppCompat = 9757;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 9758;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 9759;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 9760;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9761;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9762;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9763;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 9764;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9765;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 9766;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9767;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9768;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9769;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9770;
        @StyleRes
        public static final int Base_Theme_Material3_Dark = 9771;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 9772;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_Dialog = 9773;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 9774;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 9775;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_SideSheetDialog = 9776;
        @StyleRes
        public static final int Base_Theme_Material3_Light = 9777;
        @StyleRes
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 9778;
        @StyleRes
        public static final int Base_Theme_Material3_Light_Dialog = 9779;
        @StyleRes
        public static final int Base_Theme_Material3_Light_DialogWhenLarge = 9780;
        @StyleRes
        public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 9781;
        @StyleRes
        public static final int Base_Theme_Material3_Light_SideSheetDialog = 9782;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 9783;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 9784;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 9785;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 9786;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9787;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9788;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 9789;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9790;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9791;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 9792;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 9793;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9794;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9795;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 9796;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9797;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9798;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 9799;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9800;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9801;
        /**
         * Base_Translucent stands between the Base_Theme and Base_V11 groups in the ordering. Its
         * value 9802 follows the last Base_Theme entry, 9801.
         */
        @StyleRes
        public static final int Base_Translucent = 9802;
        /**
         * The V-numbered Base entries continue the same run without a break. Moving one out of
         * place would leave either a gap or two equal values unless every later value is
         * renumbered.
         */
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 9803;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 9804;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 9805;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 9806;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 9807;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 9808;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9809;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9810;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9811;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9812;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark = 9813;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 9814;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 9815;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 9816;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light = 9817;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 9818;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_Dialog = 9819;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 9820;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 9821;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 9822;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 9823;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 9824;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 9825;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9826;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9827;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9828;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 9829;
        @StyleRes
        public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 9830;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9831;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 9832;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 9833;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9834;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 9835;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 9836;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 9837;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9838;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 9839;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 9840;
        /**
         * The last and highest style value, 9841. Any field added after it would take 9842 if the
         * range is to stay contiguous.
         */
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 9841;
    }

    /**
     * Styleable IDs run from 13423 to 13473 with no gaps (51 entries). This range does not overlap
     * the style range, so no value here equals any value in the style class.
     */
    public static final class styleable {
        /**
         * The StyleableRes annotation marks these ints for lint in the same way StyleRes does for
         * styles. Passing one of them where a style is expected is flagged, and the reverse is
         * too.
         */
        @StyleableRes
        public static final int YouthClassVideoView_need_mic = 13423;
        @StyleableRes
        public static final int YouthClassVideoView_need_star = 13424;
        @StyleableRes
        public static final int YouthClassVideoView_new_mic = 13425;
        @StyleableRes
        public static final int YouthClassVideoView_open_camera = 13426;
        @StyleableRes
        public static final int YouthClassVideoView_rotate_camera = 13427;
        /**
         * A single-field group for YouthTitleBarView. It takes the next value, 13428, right after
         * the last YouthClassVideoView entry, 13427.
         */
        @StyleableRes
        public static final int YouthTitleBarView_show_progress_star = 13428;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 13429;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_foreground_color = 13430;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 13431;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_object_id = 13432;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_object_type = 13433;
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_style = 13434;
        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 13435;
        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_login_text = 13436;
        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_logout_text = 13437;
        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 13438;
        @StyleableRes
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 13439;
        @StyleableRes
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 13440;
        /**
         * The common_ group starts at 13441 and runs to 13456, giving 16 attributes. Names are
         * used exactly as spelled. Any code or layout referring to them must match the spelling,
         * including the letters in et_foucs_background.
         */
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_background = 13441;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_cursor_color = 13442;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_cursor_height = 13443;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_cursor_width = 13444;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_foucs_background = 13445;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_height = 13446;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_inputType = 13447;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_number = 13448;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_spacing = 13449;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_text_color = 13450;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_text_size = 13451;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_underline_default_color = 13452;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_underline_focus_color = 13453;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_underline_height = 13454;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_underline_show = 13455;
        @StyleableRes
        public static final int common_VerificationCodeInputView_common_vciv_et_width = 13456;
        /**
         * This name has no view prefix before the attribute, unlike its neighbours. It still holds
         * its place in the ascending run at 13457.
         */
        @StyleableRes
        public static final int include_constraintSet = 13457;
        /**
         * The AspectRatioTextView group has three fields, 13458 to 13460. The UCropView group
         * follows directly from 13461.
         */
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 13458;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 13459;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 13460;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 13461;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 13462;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 13463;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_dimmed_color = 13464;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_color = 13465;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 13466;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_color = 13467;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_column_count = 13468;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_row_count = 13469;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 13470;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_frame = 13471;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_grid = 13472;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 13473;
    }
}
