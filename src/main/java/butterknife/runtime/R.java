package butterknife.runtime;

public final class R {
  private R() { }

  public static final class attr {
    private attr() { }

    public static int alpha = 2130968630;
    public static int font = 2130969481;
    public static int fontProviderAuthority = 2130969483;
    public static int fontProviderCerts = 2130969484;
    public static int fontProviderFetchStrategy = 2130969486;
    public static int fontProviderFetchTimeout = 2130969487;
    public static int fontProviderPackage = 2130969488;
    public static int fontProviderQuery = 2130969489;
    public static int fontStyle = 2130969491;
    public static int fontVariationSettings = 2130969492;
    public static int fontWeight = 2130969493;
    public static int ttcIndex = 2130970652;
  }

  public static final class color {
    private color() { }

    public static int notification_action_color_filter = 2131101202;
    public static int notification_icon_bg_color = 2131101203;
    public static int ripple_material_light = 2131101280;
    public static int secondary_text_default_material_light = 2131101285;
  }

  public static final class dimen {
    private dimen() { }

    public static int compat_button_inset_horizontal_material = 2131165382;
    public static int compat_button_inset_vertical_material = 2131165383;
    public static int compat_button_padding_horizontal_material = 2131165384;
    public static int compat_button_padding_vertical_material = 2131165385;
    public static int compat_control_corner_material = 2131165386;
    public static int compat_notification_large_icon_max_height = 2131165387;
    public static int compat_notification_large_icon_max_width = 2131165388;
    public static int notification_action_icon_size = 2131166378;
    public static int notification_action_text_size = 2131166379;
    public static int notification_big_circle_margin = 2131166380;
    public static int notification_content_margin_start = 2131166381;
    public static int notification_large_icon_height = 2131166382;
    public static int notification_large_icon_width = 2131166383;
    public static int notification_main_column_padding_top = 2131166384;
    public static int notification_media_narrow_margin = 2131166385;
    public static int notification_right_icon_size = 2131166386;
    public static int notification_right_side_padding_top = 2131166387;
    public static int notification_small_icon_background_padding = 2131166388;
    public static int notification_small_icon_size_as_large = 2131166389;
    public static int notification_subtext_size = 2131166390;
    public static int notification_top_pad = 2131166391;
    public static int notification_top_pad_large_text = 2131166392;
  }

  public static final class drawable {
    private drawable() { }

    public static int notification_action_background = 2131233880;
    public static int notification_bg = 2131233881;
    public static int notification_bg_low = 2131233882;
    public static int notification_bg_low_normal = 2131233883;
    public static int notification_bg_low_pressed = 2131233884;
    public static int notification_bg_normal = 2131233885;
    public static int notification_bg_normal_pressed = 2131233886;
    public static int notification_icon_background = 2131233887;
    public static int notification_template_icon_bg = 2131233889;
    public static int notification_template_icon_low_bg = 2131233890;
    public static int notification_tile_bg = 2131233891;
    public static int notify_panel_notification_icon_bg = 2131233892;
  }

  public static final class id {
    private id() { }

    public static int action_container = 2131427442;
    public static int action_divider = 2131427444;
    public static int action_image = 2131427446;
    public static int action_text = 2131427453;
    public static int actions = 2131427454;
    public static int async = 2131427537;
    public static int blocking = 2131427615;
    public static int chronometer = 2131428025;
    public static int forever = 2131428704;
    public static int icon = 2131428956;
    public static int icon_group = 2131428958;
    public static int info = 2131429077;
    public static int italic = 2131429102;
    public static int line1 = 2131429762;
    public static int line3 = 2131429765;
    public static int normal = 2131430705;
    public static int notification_background = 2131430716;
    public static int notification_main_column = 2131430721;
    public static int notification_main_column_container = 2131430722;
    public static int right_icon = 2131431172;
    public static int right_side = 2131431175;
    public static int tag_transition_group = 2131431863;
    public static int tag_unhandled_key_event_manager = 2131431864;
    public static int tag_unhandled_key_listeners = 2131431865;
    public static int text = 2131431929;
    public static int text2 = 2131431931;
    public static int time = 2131431983;
    public static int title = 2131431998;
  }

  public static final class integer {
    private integer() { }

    public static int status_bar_notification_info_maxnum = 2131492948;
  }

  public static final class layout {
    private layout() { }

    public static int notification_action = 2131625082;
    public static int notification_action_tombstone = 2131625083;
    public static int notification_template_custom_big = 2131625092;
    public static int notification_template_icon_group = 2131625093;
    public static int notification_template_part_chronometer = 2131625097;
    public static int notification_template_part_time = 2131625098;
  }

  public static final class string {
    private string() { }

    public static int status_bar_notification_info_overflow = 2132020805;
  }

  public static final class style {
    private style() { }

    public static int TextAppearance_Compat_Notification = 2132083275;
    public static int TextAppearance_Compat_Notification_Info = 2132083276;
    public static int TextAppearance_Compat_Notification_Line2 = 2132083278;
    public static int TextAppearance_Compat_Notification_Time = 2132083281;
    public static int TextAppearance_Compat_Notification_Title = 2132083283;
    public static int Widget_Compat_NotificationActionContainer = 2132083656;
    public static int Widget_Compat_NotificationActionText = 2132083657;
  }

  public static final class styleable {
    private styleable() { }

    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968630, 2130969653 };
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily = { 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490 };
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969481, 2130969491, 2130969492, 2130969493, 2130970652 };
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_type = 2;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int[] GradientColorItem = { 16843173, 16844052 };
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
  }
}
