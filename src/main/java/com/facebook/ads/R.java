package com.facebook.ads;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int adSize = 2130903074;

    public static final int adSizes = 2130903075;

    public static final int adUnitId = 2130903076;

    public static final int fastScrollEnabled = 2130903191;

    public static final int fastScrollHorizontalThumbDrawable = 2130903192;

    public static final int fastScrollHorizontalTrackDrawable = 2130903193;

    public static final int fastScrollVerticalThumbDrawable = 2130903194;

    public static final int fastScrollVerticalTrackDrawable = 2130903195;

    public static final int font = 2130903196;

    public static final int fontProviderAuthority = 2130903198;

    public static final int fontProviderCerts = 2130903199;

    public static final int fontProviderFetchStrategy = 2130903200;

    public static final int fontProviderFetchTimeout = 2130903201;

    public static final int fontProviderPackage = 2130903202;

    public static final int fontProviderQuery = 2130903203;

    public static final int fontStyle = 2130903204;

    public static final int fontWeight = 2130903205;

    public static final int layoutManager = 2130903233;

    public static final int reverseLayout = 2130903343;

    public static final int spanCount = 2130903358;

    public static final int stackFromEnd = 2130903364;
  }

  public static final class bool {
    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color {
    private color() {
    }

    public static final int notification_action_color_filter = 2131034186;

    public static final int notification_icon_bg_color = 2131034187;

    public static final int notification_material_background_media_default_color = 2131034188;

    public static final int primary_text_default_material_dark = 2131034193;

    public static final int ripple_material_light = 2131034198;

    public static final int secondary_text_default_material_dark = 2131034199;

    public static final int secondary_text_default_material_light = 2131034200;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 2131099725;

    public static final int compat_button_inset_vertical_material = 2131099726;

    public static final int compat_button_padding_horizontal_material = 2131099727;

    public static final int compat_button_padding_vertical_material = 2131099728;

    public static final int compat_control_corner_material = 2131099729;

    public static final int fastscroll_default_thickness = 2131099770;

    public static final int fastscroll_margin = 2131099771;

    public static final int fastscroll_minimum_range = 2131099772;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099780;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099781;

    public static final int item_touch_helper_swipe_escape_velocity = 2131099782;

    public static final int notification_action_icon_size = 2131099783;

    public static final int notification_action_text_size = 2131099784;

    public static final int notification_big_circle_margin = 2131099785;

    public static final int notification_content_margin_start = 2131099786;

    public static final int notification_large_icon_height = 2131099787;

    public static final int notification_large_icon_width = 2131099788;

    public static final int notification_main_column_padding_top = 2131099789;

    public static final int notification_media_narrow_margin = 2131099790;

    public static final int notification_right_icon_size = 2131099791;

    public static final int notification_right_side_padding_top = 2131099792;

    public static final int notification_small_icon_background_padding = 2131099793;

    public static final int notification_small_icon_size_as_large = 2131099794;

    public static final int notification_subtext_size = 2131099795;

    public static final int notification_top_pad = 2131099796;

    public static final int notification_top_pad_large_text = 2131099797;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_action_background = 2131165314;

    public static final int notification_bg = 2131165315;

    public static final int notification_bg_low = 2131165316;

    public static final int notification_bg_low_normal = 2131165317;

    public static final int notification_bg_low_pressed = 2131165318;

    public static final int notification_bg_normal = 2131165319;

    public static final int notification_bg_normal_pressed = 2131165320;

    public static final int notification_icon_background = 2131165321;

    public static final int notification_template_icon_bg = 2131165322;

    public static final int notification_template_icon_low_bg = 2131165323;

    public static final int notification_tile_bg = 2131165324;

    public static final int notify_panel_notification_icon_bg = 2131165325;
  }

  public static final class id {
    private id() {
    }

    public static final int action0 = 2131230727;

    public static final int action_container = 2131230735;

    public static final int action_divider = 2131230737;

    public static final int action_image = 2131230738;

    public static final int action_text = 2131230744;

    public static final int actions = 2131230745;

    public static final int async = 2131230753;

    public static final int auto = 2131230754;

    public static final int blocking = 2131230758;

    public static final int button = 2131230762;

    public static final int cancel_action = 2131230766;

    public static final int center = 2131230767;

    public static final int chronometer = 2131230772;

    public static final int end_padder = 2131230800;

    public static final int forever = 2131230811;

    public static final int icon = 2131230821;

    public static final int icon_group = 2131230822;

    public static final int info = 2131230827;

    public static final int italic = 2131230830;

    public static final int item_touch_helper_previous_elevation = 2131230835;

    public static final int line1 = 2131230839;

    public static final int line3 = 2131230840;

    public static final int media_actions = 2131230849;

    public static final int none = 2131230858;

    public static final int normal = 2131230859;

    public static final int notification_background = 2131230860;

    public static final int notification_main_column = 2131230861;

    public static final int notification_main_column_container = 2131230862;

    public static final int radio = 2131230877;

    public static final int right_icon = 2131230883;

    public static final int right_side = 2131230884;

    public static final int standard = 2131230921;

    public static final int status_bar_latest_event_content = 2131230923;

    public static final int text = 2131230928;

    public static final int text2 = 2131230929;

    public static final int time = 2131230935;

    public static final int title = 2131230937;

    public static final int wrap_content = 2131230960;
  }

  public static final class integer {
    private integer() {
    }

    public static final int cancel_button_image_alpha = 2131296260;

    public static final int google_play_services_version = 2131296263;

    public static final int status_bar_notification_info_maxnum = 2131296266;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_action = 2131361855;

    public static final int notification_action_tombstone = 2131361856;

    public static final int notification_media_action = 2131361857;

    public static final int notification_media_cancel_action = 2131361858;

    public static final int notification_template_big_media = 2131361859;

    public static final int notification_template_big_media_custom = 2131361860;

    public static final int notification_template_big_media_narrow = 2131361861;

    public static final int notification_template_big_media_narrow_custom = 2131361862;

    public static final int notification_template_custom_big = 2131361863;

    public static final int notification_template_icon_group = 2131361864;

    public static final int notification_template_lines_media = 2131361865;

    public static final int notification_template_media = 2131361866;

    public static final int notification_template_media_custom = 2131361867;

    public static final int notification_template_part_chronometer = 2131361868;

    public static final int notification_template_part_time = 2131361869;
  }

  public static final class string {
    private string() {
    }

    public static final int common_google_play_services_unknown_issue = 2131492909;

    public static final int s1 = 2131492927;

    public static final int s2 = 2131492928;

    public static final int s3 = 2131492929;

    public static final int s4 = 2131492930;

    public static final int s5 = 2131492931;

    public static final int s6 = 2131492932;

    public static final int status_bar_notification_info_overflow = 2131492936;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 2131558637;

    public static final int TextAppearance_Compat_Notification_Info = 2131558638;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131558639;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131558640;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558641;

    public static final int TextAppearance_Compat_Notification_Media = 2131558642;

    public static final int TextAppearance_Compat_Notification_Time = 2131558643;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131558644;

    public static final int TextAppearance_Compat_Notification_Title = 2131558645;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131558646;

    public static final int Theme_IAPTheme = 2131558684;

    public static final int Widget_Compat_NotificationActionContainer = 2131558764;

    public static final int Widget_Compat_NotificationActionText = 2131558765;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] AdsAttrs = {
        2130903074, 2130903075, 2130903076
    };

    public static final int AdsAttrs_adSize = 0;

    public static final int AdsAttrs_adSizes = 1;

    public static final int AdsAttrs_adUnitId = 2;

    public static final int[] FontFamily = {
        2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;

    public static final int[] FontFamilyFont = {
        android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, 2130903196, 2130903204, 2130903205
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] RecyclerView = {
        android.R.attr.orientation, android.R.attr.descendantFocusability, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903233, 2130903343, 2130903358, 2130903364
    };

    public static final int RecyclerView_android_descendantFocusability = 1;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 2;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;

    public static final int RecyclerView_layoutManager = 7;

    public static final int RecyclerView_reverseLayout = 8;

    public static final int RecyclerView_spanCount = 9;

    public static final int RecyclerView_stackFromEnd = 10;
  }
}
