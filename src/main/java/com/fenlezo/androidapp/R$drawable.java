/*
 * Holds a table of named int constants, one per drawable name, in a class that cannot be
 * instantiated and has no methods or state. The values start at 0x7f080007 on the first field and
 * rise by exactly one per field, ending at 0x7f080286 on zwt_n, so every value is distinct and
 * fits as a positive Java int. Each field is a constant variable, so Java copies its number into
 * any class that reads it at compile time, and any field can serve as a switch case label. Callers
 * only read fields; no call order or shared mutable data is involved.
 */
package com.fenlezo.androidapp;

/**
 * The class is final and has only a private constructor, so it acts purely as a namespace for the
 * constants below. Code outside cannot subclass or instantiate it, and every member is reached
 * statically, as in R$drawable.fenlezo_icon.
 */
public final class R$drawable {
  /**
   * Private and empty, and nothing in this class calls it, so no instance of the class ever
   * exists. Its only job is to stop code elsewhere from calling new on a type that holds nothing
   * but static fields.
   */
  private R$drawable() {}

  /**
   * First value of the sequence, 0x7f080007. Each later field equals this value plus its position
   * counted from zero. So abc_action_bar_item_background_material on the next line is 0x7f080008,
   * and the last field, zwt_n, is 0x7f080007 + 639 = 0x7f080286.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * These are compile-time constants, so a class compiled against this file holds the number
   * itself rather than a link to the field. If a value here is edited, such a class keeps the old
   * number until it is recompiled as well.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  /**
   * The abc_ prefixed entries run without a break from 0x7f080007 (abc_ab_share_pack_mtrl_alpha)
   * to 0x7f08005a (abc_vector_test), with no other name between them. A range check on those two
   * bounds therefore picks out exactly this group.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The top byte of every value in this table is 0x7f, below the sign bit of an int, so each
   * constant is positive. Comparisons, sorting and use as map keys behave as plain positive
   * numbers, with no sign surprises.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The _000 and _015 suffixes belong to the names and are not offsets. The two entries are
   * adjacent, 0x7f08000b and 0x7f08000c, and no fields exist for the numbers between. The radio
   * set repeats the same shape five higher: abc_btn_check_material is 0x7f08000a and
   * abc_btn_radio_material is 0x7f08000f.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  /**
   * Because all values are distinct constant expressions, any mix of these fields can be used as
   * case labels in one switch without a duplicate-label compile error.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  /**
   * The name suffixes 00001 and 00012 differ by eleven, but the IDs 0x7f080012 and 0x7f080013
   * differ by one. Code must name each field and never derive one from the other by the suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  /**
   * The full-star set holds 16dp, 36dp and 48dp at 0x7f080026, 0x7f080027 and 0x7f080028. The
   * half-star set repeats the same three sizes at 0x7f080029 to 0x7f08002b, so each half variant
   * sits exactly three above its full variant of the same size; for example, 48dp goes from
   * 0x7f080028 to 0x7f08002b.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  /**
   * In each dark/light pair with the holo suffix, light is dark plus one: item_background
   * 0x7f08002d and 0x7f08002e, list_pressed 0x7f080033 and 0x7f080034, and likewise for the
   * transition, disabled and selector pairs. The focused and longpressed entries have a single
   * form each.
   */
  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  /**
   * The three rating bar entries are consecutive, from indicator at 0x7f08003d, then material,
   * then small at 0x7f08003f. Their order follows the names as written, not any notion of size.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  /**
   * The scrubber entries with _000 and _005 are adjacent at 0x7f080041 and 0x7f080042. As with the
   * button sets above, the suffix numbers do not give an offset.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  /**
   * Thumb, tick mark and track for the seekbar sit at 0x7f080045, 0x7f080046 and 0x7f080047, one
   * apart in that order.
   */
  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  /**
   * The six select-handle entries go left, middle, right, each as dark then light, from 0x7f08004f
   * to 0x7f080054. Dark and light of the same side differ by one, and the same shade on
   * neighbouring sides differs by two; left dark 0x7f08004f and middle dark 0x7f080051 show this.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  /**
   * The search forms of the text field sit two above their plain forms: activated is 0x7f080055
   * and search_activated is 0x7f080057, default is 0x7f080056 and search_default is 0x7f080058.
   * abc_textfield_search_material follows at 0x7f080059.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  /**
   * Last abc_ entry and the upper bound of that group. The next field, adapter_loading_error,
   * starts the app's own names at 0x7f08005b.
   */
  public static final int abc_vector_test = 0x7f08005a;

  /**
   * The error and no_data entries are adjacent, 0x7f08005b and 0x7f08005c.
   */
  public static final int adapter_loading_error = 0x7f08005b;

  public static final int adapter_loading_no_data = 0x7f08005c;

  public static final int admob_close_button_black_circle_white_cross = 0x7f08005d;

  public static final int admob_close_button_white_circle_black_cross = 0x7f08005e;

  public static final int arbitrage_bg = 0x7f08005f;

  public static final int arrow_left = 0x7f080060;

  public static final int arrow_right = 0x7f080061;

  public static final int arrow_single = 0x7f080062;

  public static final int arrow_single_n = 0x7f080063;

  public static final int avd_hide_password = 0x7f080064;

  public static final int avd_show_password = 0x7f080065;

  public static final int bar_etf_bg = 0x7f080066;

  /**
   * bar_ls_bg_n and bar_ls_bg_w are adjacent, 0x7f080067 and 0x7f080068, as are the base_ pairs
   * below. Sharing a stem with the _n and _w suffixes does not in itself make two IDs adjacent,
   * though, as shape_et_n and shape_et_w further down show.
   */
  public static final int bar_ls_bg_n = 0x7f080067;

  public static final int bar_ls_bg_w = 0x7f080068;

  public static final int base_news_bg_n = 0x7f080069;

  public static final int base_news_bg_w = 0x7f08006a;

  public static final int base_rb_select_n = 0x7f08006b;

  public static final int base_rb_select_w = 0x7f08006c;

  public static final int base_share_bg_n = 0x7f08006d;

  public static final int base_share_bg_w = 0x7f08006e;

  public static final int bg_actionsheet_cancel = 0x7f08006f;

  public static final int bg_actionsheet_header = 0x7f080070;

  public static final int bg_alertbutton_bottom = 0x7f080071;

  public static final int bg_alertbutton_left = 0x7f080072;

  public static final int bg_alertbutton_none = 0x7f080073;

  public static final int bg_alertbutton_right = 0x7f080074;

  public static final int bg_alertview_alert = 0x7f080075;

  public static final int bg_site_item_shape_black = 0x7f080076;

  /**
   * The _dark and _light pairs use separate fields. Anything choosing between them must name both
   * fields, since the constants hold no link between the two.
   */
  public static final int bianji_dark = 0x7f080077;

  public static final int bianji_light = 0x7f080078;

  public static final int biyanjing = 0x7f080079;

  public static final int biyanjing_n = 0x7f08007a;

  public static final int cb_collection_kline = 0x7f08007b;

  public static final int cb_collection_kline_n = 0x7f08007c;

  /**
   * chart_dark at 0x7f08007d and chart_light at 0x7f080081 are four apart, because chart_gif_n,
   * chart_gif_w and chart_gradual_change_color sit between them. home_ and news_ pairs are three
   * apart and market_ and me_ pairs are one apart, so no single offset turns a dark ID into its
   * light one.
   */
  public static final int chart_dark = 0x7f08007d;

  public static final int chart_gif_n = 0x7f08007e;

  public static final int chart_gif_w = 0x7f08007f;

  public static final int chart_gradual_change_color = 0x7f080080;

  public static final int chart_light = 0x7f080081;

  public static final int circle_left = 0x7f080082;

  public static final int circle_right = 0x7f080083;

  public static final int ck_select_cry_bg_n = 0x7f080084;

  public static final int ck_select_cry_bg_w = 0x7f080085;

  public static final int ck_select_cry_text = 0x7f080086;

  public static final int ck_select_text = 0x7f080087;

  public static final int ck_select_web_bg_n = 0x7f080088;

  public static final int ck_select_web_bg_w = 0x7f080089;

  /**
   * The fenlezo_ entries, 0x7f08008a to 0x7f08008d, sit between ck_select_web_bg_w at 0x7f080089
   * and common_full_open_on_phone at 0x7f08008e. The field names are therefore not in overall text
   * order. A lookup that assumes sorted names across the whole class would miss entries, although
   * within most groups the names do follow text order.
   */
  public static final int fenlezo_code = 0x7f08008a;

  public static final int fenlezo_day = 0x7f08008b;

  public static final int fenlezo_icon = 0x7f08008c;

  public static final int fenlezo_icons = 0x7f08008d;

  public static final int common_full_open_on_phone = 0x7f08008e;

  /**
   * The signin_btn_icon family runs from 0x7f08008f to 0x7f080097 and the signin_btn_text family
   * from 0x7f080098 to 0x7f0800a0, with variants in the same order. Each text variant is its icon
   * counterpart plus nine; for example, icon_disabled at 0x7f080093 pairs with text_disabled at
   * 0x7f08009c.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08008f;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080090;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080091;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080092;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080093;

  public static final int common_google_signin_btn_icon_light = 0x7f080094;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080095;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080096;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080097;

  public static final int common_google_signin_btn_text_dark = 0x7f080098;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080099;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08009a;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08009b;

  public static final int common_google_signin_btn_text_disabled = 0x7f08009c;

  public static final int common_google_signin_btn_text_light = 0x7f08009d;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08009e;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08009f;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800a0;

  public static final int copylink = 0x7f0800a1;

  public static final int copylink_dark = 0x7f0800a2;

  public static final int cry_pop_bg_n = 0x7f0800a3;

  public static final int currency_selected_bg = 0x7f0800a4;

  public static final int design_bottom_navigation_item_background = 0x7f0800a5;

  public static final int design_fab_background = 0x7f0800a6;

  public static final int design_ic_visibility = 0x7f0800a7;

  public static final int design_ic_visibility_off = 0x7f0800a8;

  public static final int design_password_eye = 0x7f0800a9;

  public static final int design_snackbar_background = 0x7f0800aa;

  /**
   * The ten dgts__ entries fill 0x7f0800ab to 0x7f0800b4 with nothing else between, and
   * dialog_loading follows directly at 0x7f0800b5.
   */
  public static final int dgts__addressbook_header = 0x7f0800ab;

  public static final int dgts__digits_btn = 0x7f0800ac;

  public static final int dgts__digits_btn_default = 0x7f0800ad;

  public static final int dgts__digits_btn_pressed = 0x7f0800ae;

  public static final int dgts__ic_success = 0x7f0800af;

  public static final int dgts__login_header = 0x7f0800b0;

  public static final int dgts__logo = 0x7f0800b1;

  public static final int dgts__logo_name = 0x7f0800b2;

  public static final int dgts__spinner_dark = 0x7f0800b3;

  public static final int dgts__spinner_light = 0x7f0800b4;

  public static final int dialog_loading = 0x7f0800b5;

  public static final int dialog_loading_img = 0x7f0800b6;

  public static final int down_sig = 0x7f0800b7;

  public static final int edit_delete = 0x7f0800b8;

  public static final int emoji_selector = 0x7f0800b9;

  public static final int eth = 0x7f0800ba;

  public static final int expand = 0x7f0800bb;

  public static final int fragment_time_bg_n = 0x7f0800bc;

  public static final int fragment_time_bg_w = 0x7f0800bd;

  public static final int ga_bg = 0x7f0800be;

  public static final int go_back_icon = 0x7f0800bf;

  public static final int googleg_disabled_color_18 = 0x7f0800c0;

  public static final int googleg_standard_color_18 = 0x7f0800c1;

  public static final int gray_dot = 0x7f0800c2;

  /**
   * The five greed_fear entries are consecutive, 0x7f0800c3 to 0x7f0800c7, so greed_fear_1 + (k -
   * 1) gives entry k for k from 1 to 5. For k = 6 the same sum gives 0x7f0800c8, which is
   * home_dark and not a greed_fear entry, so any computed index must stay within 1 to 5.
   */
  public static final int greed_fear_1 = 0x7f0800c3;

  public static final int greed_fear_2 = 0x7f0800c4;

  public static final int greed_fear_3 = 0x7f0800c5;

  public static final int greed_fear_4 = 0x7f0800c6;

  public static final int greed_fear_5 = 0x7f0800c7;

  /**
   * home_dark is 0x7f0800c8 and home_light is 0x7f0800cb; the two home_gif entries sit between
   * them.
   */
  public static final int home_dark = 0x7f0800c8;

  public static final int home_gif_n = 0x7f0800c9;

  public static final int home_gif_w = 0x7f0800ca;

  public static final int home_light = 0x7f0800cb;

  /**
   * The eight hy_ entries go max_green, max_red, min_green, min_red, each followed directly by its
   * _n form. Each min entry is its max counterpart plus four; for example, hy_max_red at
   * 0x7f0800ce pairs with hy_min_red at 0x7f0800d2.
   */
  public static final int hy_max_green = 0x7f0800cc;

  public static final int hy_max_green_n = 0x7f0800cd;

  public static final int hy_max_red = 0x7f0800ce;

  public static final int hy_max_red_n = 0x7f0800cf;

  public static final int hy_min_green = 0x7f0800d0;

  public static final int hy_min_green_n = 0x7f0800d1;

  public static final int hy_min_red = 0x7f0800d2;

  public static final int hy_min_red_n = 0x7f0800d3;

  /**
   * The four ic_launcher entries are consecutive from 0x7f0800d4. The background and foreground
   * entries are not adjacent, because both day entries sit between them.
   */
  public static final int ic_launcher_background = 0x7f0800d4;

  public static final int ic_launcher_day = 0x7f0800d5;

  public static final int ic_launcher_day2 = 0x7f0800d6;

  public static final int ic_launcher_foreground = 0x7f0800d7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800da;

  public static final int icon_google = 0x7f0800db;

  public static final int icon_nav_arrow = 0x7f0800dc;

  public static final int identity = 0x7f0800dd;

  public static final int ios_longding_img = 0x7f0800de;

  public static final int item_amplitude = 0x7f0800df;

  public static final int item_amplitude_s = 0x7f0800e0;

  public static final int item_news_btn_shape = 0x7f0800e1;

  public static final int item_selector_amplitudes = 0x7f0800e2;

  public static final int item_set_ringtone_bg = 0x7f0800e3;

  public static final int item_set_ringtone_bg_n = 0x7f0800e4;

  public static final int jiazai_san = 0x7f0800e5;

  public static final int jiazai_youqiu = 0x7f0800e6;

  public static final int jiazai_youqiu_n = 0x7f0800e7;

  public static final int jpush_notification_icon = 0x7f0800e8;

  /**
   * kline_add and kline_setting each come as _n then _w, filling 0x7f0800e9 to 0x7f0800ec.
   */
  public static final int kline_add_n = 0x7f0800e9;

  public static final int kline_add_w = 0x7f0800ea;

  public static final int kline_setting_n = 0x7f0800eb;

  public static final int kline_setting_w = 0x7f0800ec;

  /**
   * Three language_pop entries, close, _n and _w, are consecutive from 0x7f0800ed.
   */
  public static final int language_pop_bg_close = 0x7f0800ed;

  public static final int language_pop_bg_n = 0x7f0800ee;

  public static final int language_pop_bg_w = 0x7f0800ef;

  public static final int liq_item_bg_n = 0x7f0800f0;

  public static final int liq_item_bg_w = 0x7f0800f1;

  public static final int list_arrow = 0x7f0800f2;

  public static final int list_item_selector = 0x7f0800f3;

  public static final int loading_1 = 0x7f0800f4;

  public static final int loding = 0x7f0800f5;

  public static final int logout_pop_bg_w = 0x7f0800f6;

  public static final int main_tab_text_selector = 0x7f0800f7;

  public static final int marker2 = 0x7f0800f8;

  public static final int market_dark = 0x7f0800f9;

  public static final int market_light = 0x7f0800fa;

  public static final int markets_gif_n = 0x7f0800fb;

  public static final int markets_gif_w = 0x7f0800fc;

  public static final int me_dark = 0x7f0800fd;

  public static final int me_light = 0x7f0800fe;

  public static final int more_bg = 0x7f0800ff;

  public static final int mtrl_snackbar_background = 0x7f080100;

  public static final int mtrl_tabs_default_indicator = 0x7f080101;

  public static final int nav_ico_back = 0x7f080102;

  public static final int navigation_empty_icon = 0x7f080103;

  public static final int news_dark = 0x7f080104;

  public static final int news_gif_n = 0x7f080105;

  public static final int news_gif_w = 0x7f080106;

  public static final int news_light = 0x7f080107;

  public static final int next = 0x7f080108;

  /**
   * The eleven notification_ entries fill 0x7f080109 to 0x7f080113 without a break.
   * notify_panel_notification_icon_bg at 0x7f080114 starts with a different stem, so a prefix test
   * on notification_ excludes it.
   */
  public static final int notification_action_background = 0x7f080109;

  public static final int notification_bg = 0x7f08010a;

  public static final int notification_bg_low = 0x7f08010b;

  public static final int notification_bg_low_normal = 0x7f08010c;

  public static final int notification_bg_low_pressed = 0x7f08010d;

  public static final int notification_bg_normal = 0x7f08010e;

  public static final int notification_bg_normal_pressed = 0x7f08010f;

  public static final int notification_icon_background = 0x7f080110;

  public static final int notification_template_icon_bg = 0x7f080111;

  public static final int notification_template_icon_low_bg = 0x7f080112;

  public static final int notification_tile_bg = 0x7f080113;

  public static final int notify_panel_notification_icon_bg = 0x7f080114;

  public static final int null_bg = 0x7f080115;

  public static final int office_waitingbar_indicator = 0x7f080116;

  public static final int office_waitingbar_indicator_sel = 0x7f080117;

  public static final int okex = 0x7f080118;

  public static final int optional_title_bg = 0x7f080119;

  public static final int optional_title_bg_white = 0x7f08011a;

  /**
   * poster and poster_dark are adjacent, 0x7f08011b and 0x7f08011c, and progress_dark and
   * progress_light follow at 0x7f08011d and 0x7f08011e.
   */
  public static final int poster = 0x7f08011b;

  public static final int poster_dark = 0x7f08011c;

  public static final int progress_dark = 0x7f08011d;

  public static final int progress_light = 0x7f08011e;

  /**
   * Every progressbar_ entry lies in 0x7f08011f to 0x7f080133 with no other stem interleaved,
   * twenty-one values in all.
   */
  public static final int progressbar_etf_greed = 0x7f08011f;

  public static final int progressbar_etf_low = 0x7f080120;

  public static final int progressbar_etf_red = 0x7f080121;

  public static final int progressbar_horizontal = 0x7f080122;

  public static final int progressbar_horizontal_fragment_liq = 0x7f080123;

  public static final int progressbar_horizontal_fragment_liqn = 0x7f080124;

  public static final int progressbar_horizontal_fragment_n = 0x7f080125;

  public static final int progressbar_horizontal_left = 0x7f080126;

  public static final int progressbar_horizontal_left_kline = 0x7f080127;

  public static final int progressbar_horizontal_right = 0x7f080128;

  public static final int progressbar_horizontal_right_kline = 0x7f080129;

  /**
   * Left and right progressbar entries line up six apart. progressbar_left_green is 0x7f08012a and
   * progressbar_right_green is 0x7f080130, and the same +6 holds for left_green_n, left_red and
   * left_red_n against their right forms. progressbar_oi and progressbar_oi_n fill the two slots
   * between the groups.
   */
  public static final int progressbar_left_green = 0x7f08012a;

  public static final int progressbar_left_green_n = 0x7f08012b;

  public static final int progressbar_left_red = 0x7f08012c;

  public static final int progressbar_left_red_n = 0x7f08012d;

  public static final int progressbar_oi = 0x7f08012e;

  public static final int progressbar_oi_n = 0x7f08012f;

  public static final int progressbar_right_green = 0x7f080130;

  public static final int progressbar_right_green_n = 0x7f080131;

  public static final int progressbar_right_red = 0x7f080132;

  public static final int progressbar_right_red_n = 0x7f080133;

  public static final int retract = 0x7f080134;

  public static final int return_icon = 0x7f080135;

  public static final int return_icon_n = 0x7f080136;

  public static final int see_triangle = 0x7f080137;

  public static final int seekbar_bg = 0x7f080138;

  public static final int select_time_shape_bg = 0x7f080139;

  public static final int selector_pickerview_btn = 0x7f08013a;

  public static final int selector_thumb_check = 0x7f08013b;

  public static final int selector_track_check = 0x7f08013c;

  public static final int setting_logout_item = 0x7f08013d;

  public static final int setting_logout_item_n = 0x7f08013e;

  /**
   * Two separate stems exist, shap_ and shape_. The shap_ entries fill 0x7f08013f to 0x7f080153,
   * and shape_ begins at 0x7f080154. Names are used as written; a search for one stem as a
   * whole-word prefix will not find the other.
   */
  public static final int shap_alerts = 0x7f08013f;

  public static final int shap_alerts_n = 0x7f080140;

  public static final int shap_alerts_w = 0x7f080141;

  public static final int shap_confirm = 0x7f080142;

  public static final int shap_confirm_n = 0x7f080143;

  public static final int shap_etf_closed = 0x7f080144;

  public static final int shap_ios_dialog = 0x7f080145;

  public static final int shap_kline_tips_bg = 0x7f080146;

  /**
   * The shap_liq entries go long then short, each as _n, _n_1, _w, _w_1. Each short entry is its
   * long counterpart plus four; for example, shap_liq_long_w_1 at 0x7f08014a pairs with
   * shap_liq_short_w_1 at 0x7f08014e.
   */
  public static final int shap_liq_long_n = 0x7f080147;

  public static final int shap_liq_long_n_1 = 0x7f080148;

  public static final int shap_liq_long_w = 0x7f080149;

  public static final int shap_liq_long_w_1 = 0x7f08014a;

  public static final int shap_liq_short_n = 0x7f08014b;

  public static final int shap_liq_short_n_1 = 0x7f08014c;

  public static final int shap_liq_short_w = 0x7f08014d;

  public static final int shap_liq_short_w_1 = 0x7f08014e;

  public static final int shap_reset = 0x7f08014f;

  public static final int shap_see_tips_bg = 0x7f080150;

  public static final int shap_token_edit_bg = 0x7f080151;

  public static final int shap_trade_now = 0x7f080152;

  public static final int shap_user_msg_btn_w = 0x7f080153;

  public static final int shape_add_more_n = 0x7f080154;

  public static final int shape_add_more_w = 0x7f080155;

  public static final int shape_alerts_item = 0x7f080156;

  public static final int shape_base_time_bg = 0x7f080157;

  public static final int shape_bg_token_n = 0x7f080158;

  public static final int shape_bg_token_w = 0x7f080159;

  public static final int shape_btn_alert = 0x7f08015a;

  public static final int shape_burst_statistics_line = 0x7f08015b;

  public static final int shape_change_market = 0x7f08015c;

  public static final int shape_change_market_three = 0x7f08015d;

  public static final int shape_change_market_two = 0x7f08015e;

  public static final int shape_coin_bg_item_n = 0x7f08015f;

  public static final int shape_coin_bg_item_w = 0x7f080160;

  public static final int shape_coin_item = 0x7f080161;

  public static final int shape_coin_item_n = 0x7f080162;

  public static final int shape_create_notification_item = 0x7f080163;

  public static final int shape_cry_item = 0x7f080164;

  public static final int shape_cry_item_n = 0x7f080165;

  public static final int shape_custom_bg_item = 0x7f080166;

  public static final int shape_custom_item = 0x7f080167;

  public static final int shape_custom_item_n = 0x7f080168;

  public static final int shape_data_item_n = 0x7f080169;

  public static final int shape_data_item_w = 0x7f08016a;

  /**
   * shape_et_n at 0x7f08016b and shape_et_w at 0x7f080170 are five apart. The three shape_et_token
   * entries and shape_et_user come between them, because the names sort that way.
   */
  public static final int shape_et_n = 0x7f08016b;

  public static final int shape_et_token = 0x7f08016c;

  public static final int shape_et_token_n = 0x7f08016d;

  public static final int shape_et_token_w = 0x7f08016e;

  public static final int shape_et_user = 0x7f08016f;

  public static final int shape_et_w = 0x7f080170;

  public static final int shape_floating_window_bg = 0x7f080171;

  public static final int shape_fr_item_bg = 0x7f080172;

  public static final int shape_fr_item_bg_n = 0x7f080173;

  public static final int shape_fr_rv_bg = 0x7f080174;

  public static final int shape_fr_rv_bg_n = 0x7f080175;

  public static final int shape_get_code_item = 0x7f080176;

  /**
   * shape_history_buy at 0x7f080177 and shape_history_sell at 0x7f08017d are six apart, with the
   * item background and item type entries placed between them.
   */
  public static final int shape_history_buy = 0x7f080177;

  public static final int shape_history_item_bg_n = 0x7f080178;

  public static final int shape_history_item_bg_w = 0x7f080179;

  public static final int shape_history_item_large_oder = 0x7f08017a;

  public static final int shape_history_item_whale_alerts = 0x7f08017b;

  public static final int shape_history_item_whale_announcement = 0x7f08017c;

  public static final int shape_history_sell = 0x7f08017d;

  public static final int shape_history_type_item_no = 0x7f08017e;

  public static final int shape_history_type_item_no_w = 0x7f08017f;

  public static final int shape_history_type_item_select = 0x7f080180;

  public static final int shape_history_type_item_select_w = 0x7f080181;

  public static final int shape_home_head_tab_item = 0x7f080182;

  public static final int shape_home_head_tab_s_item = 0x7f080183;

  public static final int shape_home_item = 0x7f080184;

  public static final int shape_home_top_tab_item = 0x7f080185;

  public static final int shape_home_top_tab_s_item = 0x7f080186;

  public static final int shape_hy_edit_item_n = 0x7f080187;

  public static final int shape_hy_edit_item_w = 0x7f080188;

  public static final int shape_item = 0x7f080189;

  public static final int shape_item_currency_text_bg = 0x7f08018a;

  public static final int shape_item_currency_text_bg_fall = 0x7f08018b;

  public static final int shape_item_currency_text_bg_zero = 0x7f08018c;

  public static final int shape_item_currency_text_bg_zero_n = 0x7f08018d;

  public static final int shape_item_time_bg_bf = 0x7f08018e;

  public static final int shape_item_time_bg_w = 0x7f08018f;

  public static final int shape_kline_coin_item = 0x7f080190;

  public static final int shape_kline_coin_item_n = 0x7f080191;

  /**
   * The shape_liq word-numbered entries run four, one, select, three, two, from 0x7f080192 to
   * 0x7f080196. This is text order, not numeric order, so the number in a name gives no offset.
   */
  public static final int shape_liq_four = 0x7f080192;

  public static final int shape_liq_one = 0x7f080193;

  public static final int shape_liq_select = 0x7f080194;

  public static final int shape_liq_three = 0x7f080195;

  public static final int shape_liq_two = 0x7f080196;

  public static final int shape_login_item = 0x7f080197;

  public static final int shape_logout_item = 0x7f080198;

  public static final int shape_logout_item_n = 0x7f080199;

  public static final int shape_longs_vs_shorts_title_item = 0x7f08019a;

  public static final int shape_macd_item = 0x7f08019b;

  public static final int shape_market = 0x7f08019c;

  public static final int shape_new_home_item_n = 0x7f08019d;

  public static final int shape_new_home_item_w = 0x7f08019e;

  public static final int shape_new_tab_n = 0x7f08019f;

  public static final int shape_new_tab_w = 0x7f0801a0;

  public static final int shape_null = 0x7f0801a1;

  public static final int shape_optional_bg = 0x7f0801a2;

  public static final int shape_optional_bg_n = 0x7f0801a3;

  public static final int shape_order_item = 0x7f0801a4;

  public static final int shape_order_item_n = 0x7f0801a5;

  public static final int shape_pop_bg = 0x7f0801a6;

  public static final int shape_pop_bg_n = 0x7f0801a7;

  public static final int shape_pop_bg_w = 0x7f0801a8;

  public static final int shape_pop_kline_bg = 0x7f0801a9;

  public static final int shape_pop_rv_bg = 0x7f0801aa;

  public static final int shape_refresh_item = 0x7f0801ab;

  public static final int shape_refresh_item_n = 0x7f0801ac;

  public static final int shape_reload_item = 0x7f0801ad;

  public static final int shape_search_item = 0x7f0801ae;

  public static final int shape_select_fr = 0x7f0801af;

  public static final int shape_select_fr_n = 0x7f0801b0;

  public static final int shape_setting_item_n = 0x7f0801b1;

  public static final int shape_setting_item_w = 0x7f0801b2;

  /**
   * The shape_signal entries run in text order, so _10 at 0x7f0801b4 sits between _1 at 0x7f0801b3
   * and _2 at 0x7f0801b5. For n from 2 to 9 the ID is 0x7f0801b3 + n; for n = 9 that gives
   * 0x7f0801bc. For n = 1 it is 0x7f0801b3 itself, and for n = 10 it is 0x7f0801b4, so neither
   * fits that formula.
   */
  public static final int shape_signal_1 = 0x7f0801b3;

  public static final int shape_signal_10 = 0x7f0801b4;

  public static final int shape_signal_2 = 0x7f0801b5;

  public static final int shape_signal_3 = 0x7f0801b6;

  public static final int shape_signal_4 = 0x7f0801b7;

  public static final int shape_signal_5 = 0x7f0801b8;

  public static final int shape_signal_6 = 0x7f0801b9;

  public static final int shape_signal_7 = 0x7f0801ba;

  public static final int shape_signal_8 = 0x7f0801bb;

  public static final int shape_signal_9 = 0x7f0801bc;

  public static final int shape_sort_item = 0x7f0801bd;

  public static final int shape_sort_item_n = 0x7f0801be;

  public static final int shape_spot_57 = 0x7f0801bf;

  /**
   * The shape_spot_char entries are also ordered by text: five, four, one, other, red, three, two,
   * from 0x7f0801c0 to 0x7f0801c6. A word's number has no link to its position.
   */
  public static final int shape_spot_char_five = 0x7f0801c0;

  public static final int shape_spot_char_four = 0x7f0801c1;

  public static final int shape_spot_char_one = 0x7f0801c2;

  public static final int shape_spot_char_other = 0x7f0801c3;

  public static final int shape_spot_char_red = 0x7f0801c4;

  public static final int shape_spot_char_three = 0x7f0801c5;

  public static final int shape_spot_char_two = 0x7f0801c6;

  public static final int shape_spot_fr_kline = 0x7f0801c7;

  public static final int shape_spot_heatmap = 0x7f0801c8;

  public static final int shape_spot_n = 0x7f0801c9;

  public static final int shape_spot_w = 0x7f0801ca;

  public static final int shape_spot_white = 0x7f0801cb;

  public static final int shape_step_bg = 0x7f0801cc;

  public static final int shape_time_select = 0x7f0801cd;

  public static final int shape_time_select_un = 0x7f0801ce;

  public static final int shape_treemap_bg = 0x7f0801cf;

  public static final int shape_un_market = 0x7f0801d0;

  public static final int shape_web_select_off_n = 0x7f0801d1;

  public static final int shape_web_select_off_w = 0x7f0801d2;

  public static final int shape_web_select_on = 0x7f0801d3;

  public static final int share_other = 0x7f0801d4;

  public static final int share_other_dark = 0x7f0801d5;

  /**
   * Thumb and track each go off, on, selector. Each track entry is its thumb counterpart plus
   * three; for example, switch_custom_thumb_selector at 0x7f0801d8 pairs with
   * switch_custom_track_selector at 0x7f0801db.
   */
  public static final int switch_custom_thumb_off = 0x7f0801d6;

  public static final int switch_custom_thumb_on = 0x7f0801d7;

  public static final int switch_custom_thumb_selector = 0x7f0801d8;

  public static final int switch_custom_track_off = 0x7f0801d9;

  public static final int switch_custom_track_on = 0x7f0801da;

  public static final int switch_custom_track_selector = 0x7f0801db;

  /**
   * Some tab_ entries have a _w form with no _n form beside them, such as tab_assets_selector and
   * tab_assets_selector_w. Pair handling here cannot count on both suffixes existing.
   */
  public static final int tab_assets_selector = 0x7f0801dc;

  public static final int tab_assets_selector_textcolor = 0x7f0801dd;

  public static final int tab_assets_selector_w = 0x7f0801de;

  public static final int tab_collection_selector = 0x7f0801df;

  public static final int tab_collection_selector_w = 0x7f0801e0;

  public static final int tab_data_textcolor = 0x7f0801e1;

  public static final int tab_home_head_tab_selector = 0x7f0801e2;

  public static final int tab_home_selector = 0x7f0801e3;

  public static final int tab_home_selector_w = 0x7f0801e4;

  public static final int tab_home_textcolor = 0x7f0801e5;

  public static final int tab_kline_main_textcolor_n = 0x7f0801e6;

  public static final int tab_kline_main_textcolor_select = 0x7f0801e7;

  public static final int tab_kline_textcolor = 0x7f0801e8;

  public static final int tab_market_selector = 0x7f0801e9;

  public static final int tab_market_selector_textcolor = 0x7f0801ea;

  public static final int tab_market_selector_w = 0x7f0801eb;

  public static final int tab_market_textcolor = 0x7f0801ec;

  public static final int tab_sort_selector = 0x7f0801ed;

  public static final int tab_sort_selector_w = 0x7f0801ee;

  public static final int tab_token_selector = 0x7f0801ef;

  public static final int tab_token_selector_w = 0x7f0801f0;

  public static final int tab_trade_selector_textcolor = 0x7f0801f1;

  public static final int tab_user_selector = 0x7f0801f2;

  public static final int tab_user_selector_textcolor = 0x7f0801f3;

  public static final int tab_user_selector_w = 0x7f0801f4;

  public static final int tablayout_background = 0x7f0801f5;

  public static final int time_selector_bg_n = 0x7f0801f6;

  public static final int time_selector_bg_w = 0x7f0801f7;

  public static final int titleview_button_selector = 0x7f0801f8;

  public static final int token_collect = 0x7f0801f9;

  public static final int token_collect_no = 0x7f0801fa;

  public static final int token_edit_selector = 0x7f0801fb;

  public static final int token_rv = 0x7f0801fc;

  public static final int token_rv_n = 0x7f0801fd;

  public static final int token_search_select = 0x7f0801fe;

  public static final int token_search_select_n = 0x7f0801ff;

  /**
   * The two tooltip_frame entries are adjacent, dark at 0x7f080200 and light at 0x7f080201.
   */
  public static final int tooltip_frame_dark = 0x7f080200;

  public static final int tooltip_frame_light = 0x7f080201;

  public static final int top_sig = 0x7f080202;

  public static final int top_tab = 0x7f080203;

  public static final int treemap_triangle = 0x7f080204;

  public static final int triangle = 0x7f080205;

  public static final int triangle_edit = 0x7f080206;

  public static final int trigonometry = 0x7f080207;

  /**
   * The tw__ entries fill 0x7f080208 to 0x7f080274 with no other stem mixed in, 109 values in all.
   * user_gif_n at 0x7f080275 follows directly after the last of them.
   */
  public static final int tw__action_heart_off_default = 0x7f080208;

  public static final int tw__action_heart_on_default = 0x7f080209;

  public static final int tw__app_info_layout_border = 0x7f08020a;

  public static final int tw__bg_media_badge = 0x7f08020b;

  public static final int tw__btn_composer_tweet = 0x7f08020c;

  public static final int tw__composer_close = 0x7f08020d;

  public static final int tw__composer_logo_blue = 0x7f08020e;

  public static final int tw__composer_logo_white = 0x7f08020f;

  public static final int tw__gif_badge = 0x7f080210;

  /**
   * The sixty entries numbered 00000 to 00059 are consecutive, so entry k equals 0x7f080211 + k
   * for k from 0 to 59. For k = 30 that is 0x7f080211 + 0x1e = 0x7f08022f. Here the number suffix
   * and the offset agree because every suffix has the same five-digit width; k = 60 would give
   * 0x7f08024d, which is tw__ic_gif_badge.
   */
  public static final int tw__heart_animation_detail_60fps_00000 = 0x7f080211;

  public static final int tw__heart_animation_detail_60fps_00001 = 0x7f080212;

  public static final int tw__heart_animation_detail_60fps_00002 = 0x7f080213;

  public static final int tw__heart_animation_detail_60fps_00003 = 0x7f080214;

  public static final int tw__heart_animation_detail_60fps_00004 = 0x7f080215;

  public static final int tw__heart_animation_detail_60fps_00005 = 0x7f080216;

  public static final int tw__heart_animation_detail_60fps_00006 = 0x7f080217;

  public static final int tw__heart_animation_detail_60fps_00007 = 0x7f080218;

  public static final int tw__heart_animation_detail_60fps_00008 = 0x7f080219;

  public static final int tw__heart_animation_detail_60fps_00009 = 0x7f08021a;

  public static final int tw__heart_animation_detail_60fps_00010 = 0x7f08021b;

  public static final int tw__heart_animation_detail_60fps_00011 = 0x7f08021c;

  public static final int tw__heart_animation_detail_60fps_00012 = 0x7f08021d;

  public static final int tw__heart_animation_detail_60fps_00013 = 0x7f08021e;

  public static final int tw__heart_animation_detail_60fps_00014 = 0x7f08021f;

  public static final int tw__heart_animation_detail_60fps_00015 = 0x7f080220;

  public static final int tw__heart_animation_detail_60fps_00016 = 0x7f080221;

  public static final int tw__heart_animation_detail_60fps_00017 = 0x7f080222;

  public static final int tw__heart_animation_detail_60fps_00018 = 0x7f080223;

  public static final int tw__heart_animation_detail_60fps_00019 = 0x7f080224;

  public static final int tw__heart_animation_detail_60fps_00020 = 0x7f080225;

  public static final int tw__heart_animation_detail_60fps_00021 = 0x7f080226;

  public static final int tw__heart_animation_detail_60fps_00022 = 0x7f080227;

  public static final int tw__heart_animation_detail_60fps_00023 = 0x7f080228;

  public static final int tw__heart_animation_detail_60fps_00024 = 0x7f080229;

  public static final int tw__heart_animation_detail_60fps_00025 = 0x7f08022a;

  public static final int tw__heart_animation_detail_60fps_00026 = 0x7f08022b;

  public static final int tw__heart_animation_detail_60fps_00027 = 0x7f08022c;

  public static final int tw__heart_animation_detail_60fps_00028 = 0x7f08022d;

  public static final int tw__heart_animation_detail_60fps_00029 = 0x7f08022e;

  public static final int tw__heart_animation_detail_60fps_00030 = 0x7f08022f;

  public static final int tw__heart_animation_detail_60fps_00031 = 0x7f080230;

  public static final int tw__heart_animation_detail_60fps_00032 = 0x7f080231;

  public static final int tw__heart_animation_detail_60fps_00033 = 0x7f080232;

  public static final int tw__heart_animation_detail_60fps_00034 = 0x7f080233;

  public static final int tw__heart_animation_detail_60fps_00035 = 0x7f080234;

  public static final int tw__heart_animation_detail_60fps_00036 = 0x7f080235;

  public static final int tw__heart_animation_detail_60fps_00037 = 0x7f080236;

  public static final int tw__heart_animation_detail_60fps_00038 = 0x7f080237;

  public static final int tw__heart_animation_detail_60fps_00039 = 0x7f080238;

  public static final int tw__heart_animation_detail_60fps_00040 = 0x7f080239;

  public static final int tw__heart_animation_detail_60fps_00041 = 0x7f08023a;

  public static final int tw__heart_animation_detail_60fps_00042 = 0x7f08023b;

  public static final int tw__heart_animation_detail_60fps_00043 = 0x7f08023c;

  public static final int tw__heart_animation_detail_60fps_00044 = 0x7f08023d;

  public static final int tw__heart_animation_detail_60fps_00045 = 0x7f08023e;

  public static final int tw__heart_animation_detail_60fps_00046 = 0x7f08023f;

  public static final int tw__heart_animation_detail_60fps_00047 = 0x7f080240;

  public static final int tw__heart_animation_detail_60fps_00048 = 0x7f080241;

  public static final int tw__heart_animation_detail_60fps_00049 = 0x7f080242;

  public static final int tw__heart_animation_detail_60fps_00050 = 0x7f080243;

  public static final int tw__heart_animation_detail_60fps_00051 = 0x7f080244;

  public static final int tw__heart_animation_detail_60fps_00052 = 0x7f080245;

  public static final int tw__heart_animation_detail_60fps_00053 = 0x7f080246;

  public static final int tw__heart_animation_detail_60fps_00054 = 0x7f080247;

  public static final int tw__heart_animation_detail_60fps_00055 = 0x7f080248;

  public static final int tw__heart_animation_detail_60fps_00056 = 0x7f080249;

  public static final int tw__heart_animation_detail_60fps_00057 = 0x7f08024a;

  public static final int tw__heart_animation_detail_60fps_00058 = 0x7f08024b;

  public static final int tw__heart_animation_detail_60fps_00059 = 0x7f08024c;

  public static final int tw__ic_gif_badge = 0x7f08024d;

  public static final int tw__ic_inline_share = 0x7f08024e;

  public static final int tw__ic_logo_blue = 0x7f08024f;

  public static final int tw__ic_logo_default = 0x7f080250;

  public static final int tw__ic_logo_white = 0x7f080251;

  /**
   * The play entry and its pressed form are adjacent, 0x7f080252 and 0x7f080253.
   */
  public static final int tw__ic_play_default = 0x7f080252;

  public static final int tw__ic_play_pressed = 0x7f080253;

  public static final int tw__ic_retweet_dark = 0x7f080254;

  public static final int tw__ic_retweet_light = 0x7f080255;

  public static final int tw__ic_seekbar_bg = 0x7f080256;

  public static final int tw__ic_seekbar_progress_bg = 0x7f080257;

  public static final int tw__ic_seekbar_secondary_bg = 0x7f080258;

  public static final int tw__ic_tweet_photo_error_dark = 0x7f080259;

  public static final int tw__ic_tweet_photo_error_light = 0x7f08025a;

  public static final int tw__ic_tweet_verified = 0x7f08025b;

  /**
   * Video pause, play and replay each come as a plain entry followed directly by its pressed form,
   * covering 0x7f08025c to 0x7f080261.
   */
  public static final int tw__ic_video_pause = 0x7f08025c;

  public static final int tw__ic_video_pause_pressed = 0x7f08025d;

  public static final int tw__ic_video_play = 0x7f08025e;

  public static final int tw__ic_video_play_pressed = 0x7f08025f;

  public static final int tw__ic_video_replay = 0x7f080260;

  public static final int tw__ic_video_replay_pressed = 0x7f080261;

  public static final int tw__install_button_border = 0x7f080262;

  public static final int tw__like_action = 0x7f080263;

  /**
   * The eight tw__login_btn entries are consecutive from 0x7f080264 to 0x7f08026b. Their order is
   * by text, so the light forms are not all grouped together.
   */
  public static final int tw__login_btn = 0x7f080264;

  public static final int tw__login_btn_default = 0x7f080265;

  public static final int tw__login_btn_default_light = 0x7f080266;

  public static final int tw__login_btn_disabled = 0x7f080267;

  public static final int tw__login_btn_light = 0x7f080268;

  public static final int tw__login_btn_pressed = 0x7f080269;

  public static final int tw__login_btn_pressed_light = 0x7f08026a;

  public static final int tw__login_btn_text_color_light = 0x7f08026b;

  public static final int tw__player_overlay = 0x7f08026c;

  public static final int tw__seekbar_thumb = 0x7f08026d;

  public static final int tw__share_action = 0x7f08026e;

  public static final int tw__share_email_header = 0x7f08026f;

  public static final int tw__transparent = 0x7f080270;

  /**
   * The pause, play and replay button entries sit together at 0x7f080271 to 0x7f080273, apart from
   * the icon entries of the same words above.
   */
  public static final int tw__video_pause_btn = 0x7f080271;

  public static final int tw__video_play_btn = 0x7f080272;

  public static final int tw__video_replay_btn = 0x7f080273;

  public static final int tw__video_seekbar = 0x7f080274;

  public static final int user_gif_n = 0x7f080275;

  public static final int user_gif_w = 0x7f080276;

  public static final int view_color_grayscal = 0x7f080277;

  public static final int view_color_grayscal_n = 0x7f080278;

  public static final int xiazai = 0x7f080279;

  public static final int xiazai_dark = 0x7f08027a;

  /**
   * The four xloading_ entries fill 0x7f08027b to 0x7f08027e, and the five xtoast_ entries follow
   * at once, 0x7f08027f to 0x7f080283.
   */
  public static final int xloading_btn_selector = 0x7f08027b;

  public static final int xloading_empty = 0x7f08027c;

  public static final int xloading_error = 0x7f08027d;

  public static final int xloading_no_network = 0x7f08027e;

  public static final int xtoast_error = 0x7f08027f;

  public static final int xtoast_frame = 0x7f080280;

  public static final int xtoast_info = 0x7f080281;

  public static final int xtoast_success = 0x7f080282;

  public static final int xtoast_warning = 0x7f080283;

  /**
   * yanjing and yanjing_n are adjacent, 0x7f080284 and 0x7f080285. The biyanjing pair uses its own
   * two fields at 0x7f080079 and 0x7f08007a.
   */
  public static final int yanjing = 0x7f080284;

  public static final int yanjing_n = 0x7f080285;

  /**
   * Last and highest value in the table. No field here holds anything above 0x7f080286 or below
   * 0x7f080007, so an int outside that range matches no constant in this class.
   */
  public static final int zwt_n = 0x7f080286;
}
