/*
 * Holds a fixed table of named int constants with no behaviour of its own: each public static
 * final field maps one name to one int identifier. Callers only read these fields. Because every
 * initializer is a compile-time constant, the compiler copies the value into each caller, so any
 * change to a value here takes effect only after those callers are recompiled. Through the main
 * run of fields the values rise in the same order as the names sort. A short tail of later fields
 * breaks that order.
 */
package com.github.jalvitra.klinechart;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. Every field is reached statically, for example R$dimen.chart_main. Since the
 * fields are constant ints, they can also appear as case labels in a switch statement, which plain
 * static fields could not.
 */
public final class R$dimen {
    /**
     * In this block the values rise with the names in plain character order, where capitals sort
     * before lowercase letters. That is why XFrame_adapter_icon_size comes first and holds the
     * lowest value in the class, 2131165184. The XFrame_ fields run in steps of one up to
     * XFrame_text_size_small at 2131165191, and the abc_ fields continue directly from 2131165192.
     */
    public static final int XFrame_adapter_icon_size = 2131165184;
    public static final int XFrame_progressbar_size = 2131165185;
    public static final int XFrame_radius = 2131165186;
    public static final int XFrame_spacing = 2131165187;
    public static final int XFrame_spacing_large = 2131165188;
    public static final int XFrame_spacing_small = 2131165189;
    public static final int XFrame_text_size = 2131165190;
    public static final int XFrame_text_size_small = 2131165191;
    public static final int abc_action_bar_content_inset_material = 2131165192;
    public static final int abc_action_bar_content_inset_with_nav = 2131165193;
    public static final int abc_action_bar_default_height_material = 2131165194;
    public static final int abc_action_bar_default_padding_end_material = 2131165195;
    public static final int abc_action_bar_default_padding_start_material = 2131165196;
    public static final int abc_action_bar_elevation_material = 2131165197;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165199;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165200;
    public static final int abc_action_bar_stacked_max_height = 2131165201;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165202;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165203;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165204;
    public static final int abc_action_button_min_height_material = 2131165205;
    public static final int abc_action_button_min_width_material = 2131165206;
    public static final int abc_action_button_min_width_overflow_material = 2131165207;
    public static final int abc_alert_dialog_button_bar_height = 2131165208;
    public static final int abc_alert_dialog_button_dimen = 2131165209;
    public static final int abc_button_inset_horizontal_material = 2131165210;
    public static final int abc_button_inset_vertical_material = 2131165211;
    public static final int abc_button_padding_horizontal_material = 2131165212;
    public static final int abc_button_padding_vertical_material = 2131165213;
    public static final int abc_cascading_menus_min_smallest_width = 2131165214;
    public static final int abc_config_prefDialogWidth = 2131165215;
    public static final int abc_control_corner_material = 2131165216;
    public static final int abc_control_inset_material = 2131165217;
    public static final int abc_control_padding_material = 2131165218;
    public static final int abc_dialog_corner_radius_material = 2131165219;
    public static final int abc_dialog_fixed_height_major = 2131165220;
    public static final int abc_dialog_fixed_height_minor = 2131165221;
    public static final int abc_dialog_fixed_width_major = 2131165222;
    public static final int abc_dialog_fixed_width_minor = 2131165223;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165224;
    public static final int abc_dialog_list_padding_top_no_title = 2131165225;
    public static final int abc_dialog_min_width_major = 2131165226;
    public static final int abc_dialog_min_width_minor = 2131165227;
    public static final int abc_dialog_padding_material = 2131165228;
    public static final int abc_dialog_padding_top_material = 2131165229;
    public static final int abc_dialog_title_divider_material = 2131165230;
    public static final int abc_disabled_alpha_material_dark = 2131165231;
    public static final int abc_disabled_alpha_material_light = 2131165232;
    public static final int abc_dropdownitem_icon_width = 2131165233;
    public static final int abc_dropdownitem_text_padding_left = 2131165234;
    public static final int abc_dropdownitem_text_padding_right = 2131165235;
    public static final int abc_edit_text_inset_bottom_material = 2131165236;
    public static final int abc_edit_text_inset_horizontal_material = 2131165237;
    public static final int abc_edit_text_inset_top_material = 2131165238;
    public static final int abc_floating_window_z = 2131165239;
    public static final int abc_list_item_padding_horizontal_material = 2131165240;
    public static final int abc_panel_menu_list_width = 2131165241;
    public static final int abc_progress_bar_height_material = 2131165242;
    public static final int abc_search_view_preferred_height = 2131165243;
    public static final int abc_search_view_preferred_width = 2131165244;
    public static final int abc_seekbar_track_background_height_material = 2131165245;
    public static final int abc_seekbar_track_progress_height_material = 2131165246;
    public static final int abc_select_dialog_padding_start_material = 2131165247;
    public static final int abc_switch_padding = 2131165248;
    public static final int abc_text_size_body_1_material = 2131165249;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165251;
    public static final int abc_text_size_caption_material = 2131165252;
    public static final int abc_text_size_display_1_material = 2131165253;
    public static final int abc_text_size_display_2_material = 2131165254;
    public static final int abc_text_size_display_3_material = 2131165255;
    public static final int abc_text_size_display_4_material = 2131165256;
    public static final int abc_text_size_headline_material = 2131165257;
    public static final int abc_text_size_large_material = 2131165258;
    public static final int abc_text_size_medium_material = 2131165259;
    public static final int abc_text_size_menu_header_material = 2131165260;
    public static final int abc_text_size_menu_material = 2131165261;
    public static final int abc_text_size_small_material = 2131165262;
    public static final int abc_text_size_subhead_material = 2131165263;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165264;
    public static final int abc_text_size_title_material = 2131165265;
    public static final int abc_text_size_title_material_toolbar = 2131165266;
    /**
     * The values are not contiguous. abc_text_size_title_material_toolbar just above is
     * 2131165266, but cardview_compat_inset_shadow here is 2131165275, which skips nine numbers.
     * Code must never compute one identifier by adding an offset to another; it must always name
     * the field it needs.
     */
    public static final int cardview_compat_inset_shadow = 2131165275;
    public static final int cardview_default_elevation = 2131165276;
    public static final int cardview_default_radius = 2131165277;
    /**
     * chart_bottom (2131165279) and chart_candle_line_width (2131165281) are not adjacent. The
     * values in between belong to chart_ fields declared in the tail at the end of the class, such
     * as chart_bottom_padding at 2131165280.
     */
    public static final int chart_bottom = 2131165279;
    public static final int chart_candle_line_width = 2131165281;
    /**
     * The chart_main_ fields rise by one from 2131165290 to 2131165298, in the order their
     * suffixes sort as text. chart_main with no suffix sits just before them at 2131165289 but is
     * declared near the end of the class, so these values are ordered by name and not by where a
     * field is declared.
     */
    public static final int chart_main_250 = 2131165290;
    public static final int chart_main_300 = 2131165291;
    public static final int chart_main_325 = 2131165292;
    public static final int chart_main_350 = 2131165293;
    public static final int chart_main_375 = 2131165294;
    public static final int chart_main_400 = 2131165295;
    public static final int chart_main_450 = 2131165296;
    public static final int chart_main_500 = 2131165297;
    public static final int chart_main_550 = 2131165298;
    /**
     * chart_vol at 2131165303 follows chart_main_550 at 2131165298, and four values in that gap
     * belong to tail fields. chart_point_width is 2131165299, chart_selector_text_size 2131165300,
     * chart_text_size 2131165301 and chart_top_padding 2131165302.
     */
    public static final int chart_vol = 2131165303;
    /**
     * The child_child_ suffixes sort as text, not as numbers. child_child_100 (2131165305) comes
     * before child_child_50 (2131165310), so a value's size says nothing about the number in its
     * name. child_child itself is 2131165304 and is declared in the tail.
     */
    public static final int child_child_100 = 2131165305;
    public static final int child_child_125 = 2131165306;
    public static final int child_child_150 = 2131165307;
    public static final int child_child_175 = 2131165308;
    public static final int child_child_200 = 2131165309;
    public static final int child_child_50 = 2131165310;
    /**
     * After child_child_50 at 2131165310, the values 2131165311 and 2131165312 belong to
     * child_padding and child_top_padding in the tail. The compat_ fields then start at
     * 2131165315.
     */
    public static final int compat_button_inset_horizontal_material = 2131165315;
    public static final int compat_button_inset_vertical_material = 2131165316;
    public static final int compat_button_padding_horizontal_material = 2131165317;
    public static final int compat_button_padding_vertical_material = 2131165318;
    public static final int compat_control_corner_material = 2131165319;
    public static final int compat_notification_large_icon_max_height = 2131165320;
    public static final int compat_notification_large_icon_max_width = 2131165321;
    public static final int design_appbar_elevation = 2131165323;
    public static final int design_bottom_navigation_active_item_max_width = 2131165324;
    public static final int design_bottom_navigation_active_item_min_width = 2131165325;
    public static final int design_bottom_navigation_active_text_size = 2131165326;
    public static final int design_bottom_navigation_elevation = 2131165327;
    public static final int design_bottom_navigation_height = 2131165328;
    public static final int design_bottom_navigation_icon_size = 2131165329;
    public static final int design_bottom_navigation_item_max_width = 2131165330;
    public static final int design_bottom_navigation_item_min_width = 2131165331;
    public static final int design_bottom_navigation_margin = 2131165332;
    public static final int design_bottom_navigation_shadow_height = 2131165333;
    public static final int design_bottom_navigation_text_size = 2131165334;
    public static final int design_bottom_sheet_modal_elevation = 2131165335;
    public static final int design_bottom_sheet_peek_height_min = 2131165336;
    public static final int design_fab_border_width = 2131165337;
    public static final int design_fab_elevation = 2131165338;
    public static final int design_fab_image_size = 2131165339;
    public static final int design_fab_size_mini = 2131165340;
    public static final int design_fab_size_normal = 2131165341;
    public static final int design_fab_translation_z_hovered_focused = 2131165342;
    public static final int design_fab_translation_z_pressed = 2131165343;
    public static final int design_navigation_elevation = 2131165344;
    public static final int design_navigation_icon_padding = 2131165345;
    public static final int design_navigation_icon_size = 2131165346;
    public static final int design_navigation_item_horizontal_padding = 2131165347;
    public static final int design_navigation_item_icon_padding = 2131165348;
    public static final int design_navigation_max_width = 2131165349;
    public static final int design_navigation_padding_bottom = 2131165350;
    public static final int design_navigation_separator_vertical_padding = 2131165351;
    public static final int design_snackbar_action_inline_max_width = 2131165352;
    public static final int design_snackbar_background_corner_radius = 2131165353;
    public static final int design_snackbar_elevation = 2131165354;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165355;
    public static final int design_snackbar_max_width = 2131165356;
    public static final int design_snackbar_min_width = 2131165357;
    public static final int design_snackbar_padding_horizontal = 2131165358;
    public static final int design_snackbar_padding_vertical = 2131165359;
    public static final int design_snackbar_padding_vertical_2lines = 2131165360;
    public static final int design_snackbar_text_size = 2131165361;
    public static final int design_tab_max_width = 2131165362;
    public static final int design_tab_scrollable_min_width = 2131165363;
    public static final int design_tab_text_size = 2131165364;
    public static final int design_tab_text_size_2line = 2131165365;
    public static final int design_textinput_caption_translate_y = 2131165366;
    public static final int disabled_alpha_material_dark = 2131165378;
    public static final int disabled_alpha_material_light = 2131165379;
    /**
     * The dp fields also follow text order, not numeric order. dp10 is 2131165382, dp100 is
     * 2131165383 and dp11 only comes at 2131165393. A maintainer must therefore never derive a
     * field's value from the digits in its name or from a neighbouring field. dp0_5 sorts first
     * here because '0' is the smallest digit character.
     */
    public static final int dp0_5 = 2131165380;
    public static final int dp1 = 2131165381;
    public static final int dp10 = 2131165382;
    public static final int dp100 = 2131165383;
    public static final int dp101 = 2131165384;
    public static final int dp102 = 2131165385;
    public static final int dp103 = 2131165386;
    public static final int dp104 = 2131165387;
    public static final int dp105 = 2131165388;
    public static final int dp106 = 2131165389;
    public static final int dp107 = 2131165390;
    public static final int dp108 = 2131165391;
    public static final int dp109 = 2131165392;
    public static final int dp11 = 2131165393;
    public static final int dp110 = 2131165394;
    public static final int dp111 = 2131165395;
    public static final int dp112 = 2131165396;
    public static final int dp113 = 2131165397;
    public static final int dp114 = 2131165398;
    public static final int dp115 = 2131165399;
    public static final int dp1150 = 2131165400;
    public static final int dp116 = 2131165401;
    public static final int dp117 = 2131165402;
    public static final int dp118 = 2131165403;
    public static final int dp119 = 2131165404;
    public static final int dp12 = 2131165405;
    public static final int dp120 = 2131165406;
    public static final int dp121 = 2131165407;
    public static final int dp122 = 2131165408;
    public static final int dp1220 = 2131165409;
    public static final int dp123 = 2131165410;
    public static final int dp124 = 2131165411;
    public static final int dp125 = 2131165412;
    public static final int dp126 = 2131165413;
    public static final int dp127 = 2131165414;
    public static final int dp128 = 2131165415;
    public static final int dp129 = 2131165416;
    /**
     * dp12_5 (2131165417) sorts after dp129 (2131165416) and before dp13 (2131165418) because '_'
     * ranks above every digit in character order. The same rule places dp17_5 after dp179 and
     * dp1_5 after dp199.
     */
    public static final int dp12_5 = 2131165417;
    public static final int dp13 = 2131165418;
    public static final int dp130 = 2131165419;
    public static final int dp131 = 2131165420;
    public static final int dp132 = 2131165421;
    public static final int dp133 = 2131165422;
    public static final int dp134 = 2131165423;
    public static final int dp135 = 2131165424;
    public static final int dp136 = 2131165425;
    public static final int dp137 = 2131165426;
    public static final int dp138 = 2131165427;
    public static final int dp139 = 2131165428;
    public static final int dp14 = 2131165429;
    public static final int dp140 = 2131165430;
    public static final int dp141 = 2131165431;
    public static final int dp142 = 2131165432;
    public static final int dp143 = 2131165433;
    public static final int dp144 = 2131165434;
    public static final int dp145 = 2131165435;
    public static final int dp146 = 2131165436;
    public static final int dp147 = 2131165437;
    public static final int dp148 = 2131165438;
    public static final int dp149 = 2131165439;
    public static final int dp15 = 2131165440;
    public static final int dp150 = 2131165441;
    public static final int dp151 = 2131165442;
    public static final int dp152 = 2131165443;
    public static final int dp153 = 2131165444;
    public static final int dp154 = 2131165445;
    public static final int dp155 = 2131165446;
    public static final int dp156 = 2131165447;
    public static final int dp157 = 2131165448;
    public static final int dp158 = 2131165449;
    public static final int dp159 = 2131165450;
    public static final int dp16 = 2131165451;
    public static final int dp160 = 2131165452;
    public static final int dp161 = 2131165453;
    public static final int dp162 = 2131165454;
    public static final int dp163 = 2131165455;
    public static final int dp164 = 2131165456;
    public static final int dp165 = 2131165457;
    public static final int dp166 = 2131165458;
    public static final int dp167 = 2131165459;
    public static final int dp168 = 2131165460;
    public static final int dp169 = 2131165461;
    public static final int dp17 = 2131165462;
    public static final int dp170 = 2131165463;
    public static final int dp171 = 2131165464;
    public static final int dp172 = 2131165465;
    public static final int dp173 = 2131165466;
    public static final int dp174 = 2131165467;
    public static final int dp175 = 2131165468;
    public static final int dp176 = 2131165469;
    public static final int dp177 = 2131165470;
    public static final int dp178 = 2131165471;
    public static final int dp179 = 2131165472;
    public static final int dp17_5 = 2131165473;
    public static final int dp18 = 2131165474;
    public static final int dp180 = 2131165475;
    public static final int dp181 = 2131165476;
    public static final int dp182 = 2131165477;
    public static final int dp183 = 2131165478;
    public static final int dp184 = 2131165479;
    public static final int dp185 = 2131165480;
    public static final int dp186 = 2131165481;
    public static final int dp187 = 2131165482;
    public static final int dp188 = 2131165483;
    public static final int dp189 = 2131165484;
    public static final int dp19 = 2131165485;
    public static final int dp190 = 2131165486;
    public static final int dp191 = 2131165487;
    public static final int dp192 = 2131165488;
    public static final int dp193 = 2131165489;
    public static final int dp194 = 2131165490;
    public static final int dp195 = 2131165491;
    public static final int dp196 = 2131165492;
    public static final int dp197 = 2131165493;
    public static final int dp198 = 2131165494;
    public static final int dp199 = 2131165495;
    public static final int dp1_5 = 2131165496;
    public static final int dp2 = 2131165497;
    public static final int dp20 = 2131165498;
    public static final int dp200 = 2131165499;
    /**
     * From here on the dp names no longer form a dense run. dp200 is followed directly by dp203
     * and then dp204, yet their values are consecutive (2131165499, 2131165500, 2131165501). So
     * consecutive values do not imply consecutive numbers in the names.
     */
    public static final int dp203 = 2131165500;
    public static final int dp204 = 2131165501;
    public static final int dp21 = 2131165502;
    public static final int dp210 = 2131165503;
    public static final int dp211 = 2131165504;
    public static final int dp212 = 2131165505;
    public static final int dp214 = 2131165506;
    public static final int dp215 = 2131165507;
    public static final int dp219 = 2131165508;
    public static final int dp22 = 2131165509;
    public static final int dp220 = 2131165510;
    public static final int dp225 = 2131165511;
    public static final int dp22_5 = 2131165512;
    public static final int dp23 = 2131165513;
    public static final int dp230 = 2131165514;
    public static final int dp232 = 2131165515;
    public static final int dp234 = 2131165516;
    public static final int dp235 = 2131165517;
    public static final int dp24 = 2131165518;
    public static final int dp240 = 2131165519;
    public static final int dp241 = 2131165520;
    public static final int dp245 = 2131165521;
    public static final int dp25 = 2131165522;
    public static final int dp250 = 2131165523;
    public static final int dp253 = 2131165524;
    public static final int dp256 = 2131165525;
    public static final int dp26 = 2131165526;
    public static final int dp261 = 2131165527;
    public static final int dp27 = 2131165528;
    public static final int dp270 = 2131165529;
    public static final int dp272 = 2131165530;
    public static final int dp27_5 = 2131165531;
    public static final int dp28 = 2131165532;
    public static final int dp280 = 2131165533;
    public static final int dp29 = 2131165534;
    public static final int dp290 = 2131165535;
    public static final int dp2_5 = 2131165536;
    public static final int dp3 = 2131165537;
    public static final int dp30 = 2131165538;
    public static final int dp300 = 2131165539;
    public static final int dp31 = 2131165540;
    public static final int dp32 = 2131165541;
    public static final int dp320 = 2131165542;
    public static final int dp32_5 = 2131165543;
    public static final int dp33 = 2131165544;
    public static final int dp34 = 2131165545;
    public static final int dp35 = 2131165546;
    public static final int dp350 = 2131165547;
    public static final int dp36 = 2131165548;
    public static final int dp37 = 2131165549;
    public static final int dp38 = 2131165550;
    public static final int dp38_5 = 2131165551;
    public static final int dp39 = 2131165552;
    public static final int dp3_5 = 2131165553;
    public static final int dp4 = 2131165554;
    public static final int dp40 = 2131165555;
    public static final int dp400 = 2131165556;
    public static final int dp41 = 2131165557;
    public static final int dp42 = 2131165558;
    public static final int dp420 = 2131165559;
    public static final int dp43 = 2131165560;
    public static final int dp44 = 2131165561;
    public static final int dp45 = 2131165562;
    public static final int dp46 = 2131165563;
    public static final int dp47 = 2131165564;
    public static final int dp48 = 2131165565;
    public static final int dp49 = 2131165566;
    public static final int dp490 = 2131165567;
    public static final int dp5 = 2131165568;
    public static final int dp50 = 2131165569;
    public static final int dp51 = 2131165570;
    public static final int dp52 = 2131165571;
    public static final int dp53 = 2131165572;
    public static final int dp54 = 2131165573;
    public static final int dp55 = 2131165574;
    public static final int dp56 = 2131165575;
    public static final int dp57 = 2131165576;
    public static final int dp58 = 2131165577;
    public static final int dp59 = 2131165578;
    public static final int dp6 = 2131165579;
    public static final int dp60 = 2131165580;
    public static final int dp61 = 2131165581;
    public static final int dp62 = 2131165582;
    public static final int dp63 = 2131165583;
    public static final int dp64 = 2131165584;
    public static final int dp65 = 2131165585;
    public static final int dp66 = 2131165586;
    public static final int dp67 = 2131165587;
    public static final int dp68 = 2131165588;
    public static final int dp69 = 2131165589;
    public static final int dp7 = 2131165590;
    public static final int dp70 = 2131165591;
    public static final int dp700 = 2131165592;
    public static final int dp71 = 2131165593;
    public static final int dp72 = 2131165594;
    public static final int dp73 = 2131165595;
    public static final int dp74 = 2131165596;
    public static final int dp75 = 2131165597;
    public static final int dp76 = 2131165598;
    public static final int dp77 = 2131165599;
    public static final int dp78 = 2131165600;
    public static final int dp79 = 2131165601;
    public static final int dp7_5 = 2131165602;
    public static final int dp8 = 2131165603;
    public static final int dp80 = 2131165604;
    public static final int dp800 = 2131165605;
    public static final int dp81 = 2131165606;
    public static final int dp82 = 2131165607;
    public static final int dp83 = 2131165608;
    public static final int dp84 = 2131165609;
    public static final int dp85 = 2131165610;
    public static final int dp86 = 2131165611;
    public static final int dp87 = 2131165612;
    public static final int dp88 = 2131165613;
    public static final int dp89 = 2131165614;
    public static final int dp9 = 2131165615;
    public static final int dp90 = 2131165616;
    public static final int dp91 = 2131165617;
    public static final int dp92 = 2131165618;
    public static final int dp93 = 2131165619;
    public static final int dp94 = 2131165620;
    public static final int dp95 = 2131165621;
    public static final int dp96 = 2131165622;
    public static final int dp97 = 2131165623;
    public static final int dp98 = 2131165624;
    public static final int dp99 = 2131165625;
    /**
     * dp_1000 comes after every dpN field because '_' sorts above the digits. Its value,
     * 2131165632, also skips six numbers past dp99 at 2131165625, which is one more place where
     * the numbering has gaps.
     */
    public static final int dp_1000 = 2131165632;
    /**
     * There is a large jump here: dp_1000 is 2131165632 and fastscroll_default_thickness is
     * 2131166013. Nothing in the class fills that range, so code that scans values by range would
     * meet numbers that belong to no field declared here.
     */
    public static final int fastscroll_default_thickness = 2131166013;
    public static final int fastscroll_margin = 2131166014;
    public static final int fastscroll_minimum_range = 2131166015;
    public static final int height_actionsheet_title = 2131166016;
    public static final int height_alert_button = 2131166017;
    public static final int height_alert_title = 2131166018;
    public static final int highlight_alpha_material_colored = 2131166019;
    public static final int highlight_alpha_material_dark = 2131166020;
    public static final int highlight_alpha_material_light = 2131166021;
    public static final int hint_alpha_material_dark = 2131166022;
    public static final int hint_alpha_material_light = 2131166023;
    public static final int hint_pressed_alpha_material_dark = 2131166024;
    public static final int hint_pressed_alpha_material_light = 2131166025;
    public static final int item_height = 2131166027;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166028;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166029;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166030;
    public static final int marginBottom_actionsheet_msg = 2131166033;
    public static final int marginBottom_alert_msg = 2131166034;
    public static final int margin_actionsheet_left_right = 2131166035;
    public static final int margin_alert_left_right = 2131166036;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166037;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166038;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166039;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166040;
    public static final int mtrl_bottomappbar_height = 2131166041;
    public static final int mtrl_btn_corner_radius = 2131166042;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166043;
    public static final int mtrl_btn_disabled_elevation = 2131166044;
    public static final int mtrl_btn_disabled_z = 2131166045;
    public static final int mtrl_btn_elevation = 2131166046;
    public static final int mtrl_btn_focused_z = 2131166047;
    public static final int mtrl_btn_hovered_z = 2131166048;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166049;
    public static final int mtrl_btn_icon_padding = 2131166050;
    public static final int mtrl_btn_inset = 2131166051;
    public static final int mtrl_btn_letter_spacing = 2131166052;
    public static final int mtrl_btn_padding_bottom = 2131166053;
    public static final int mtrl_btn_padding_left = 2131166054;
    public static final int mtrl_btn_padding_right = 2131166055;
    public static final int mtrl_btn_padding_top = 2131166056;
    public static final int mtrl_btn_pressed_z = 2131166057;
    public static final int mtrl_btn_stroke_size = 2131166058;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166059;
    public static final int mtrl_btn_text_btn_padding_left = 2131166060;
    public static final int mtrl_btn_text_btn_padding_right = 2131166061;
    public static final int mtrl_btn_text_size = 2131166062;
    public static final int mtrl_btn_z = 2131166063;
    public static final int mtrl_card_elevation = 2131166064;
    public static final int mtrl_card_spacing = 2131166065;
    public static final int mtrl_chip_pressed_translation_z = 2131166066;
    public static final int mtrl_chip_text_size = 2131166067;
    public static final int mtrl_fab_elevation = 2131166068;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166069;
    public static final int mtrl_fab_translation_z_pressed = 2131166070;
    public static final int mtrl_navigation_elevation = 2131166071;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166072;
    public static final int mtrl_navigation_item_icon_padding = 2131166073;
    public static final int mtrl_snackbar_background_corner_radius = 2131166074;
    public static final int mtrl_snackbar_margin = 2131166075;
    public static final int mtrl_textinput_box_bottom_offset = 2131166076;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166077;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166078;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166079;
    public static final int mtrl_textinput_box_padding_end = 2131166080;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166081;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166082;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166083;
    public static final int mtrl_toolbar_default_height = 2131166084;
    public static final int notification_action_icon_size = 2131166085;
    public static final int notification_action_text_size = 2131166086;
    public static final int notification_big_circle_margin = 2131166087;
    public static final int notification_content_margin_start = 2131166088;
    public static final int notification_large_icon_height = 2131166089;
    public static final int notification_large_icon_width = 2131166090;
    public static final int notification_main_column_padding_top = 2131166091;
    public static final int notification_media_narrow_margin = 2131166092;
    public static final int notification_right_icon_size = 2131166093;
    public static final int notification_right_side_padding_top = 2131166094;
    public static final int notification_small_icon_background_padding = 2131166095;
    public static final int notification_small_icon_size_as_large = 2131166096;
    public static final int notification_subtext_size = 2131166097;
    public static final int notification_top_pad = 2131166098;
    public static final int notification_top_pad_large_text = 2131166099;
    /**
     * notification_top_pad_large_text at 2131166099 is followed by radius_alertview at 2131166105,
     * and size_divier at 2131166106 leads to textSize_actionsheet_msg at 2131166142. Names such as
     * size_divier and ui_magin are used exactly as spelled, and any reference must match that
     * spelling.
     */
    public static final int radius_alertview = 2131166105;
    public static final int size_divier = 2131166106;
    public static final int textSize_actionsheet_msg = 2131166142;
    public static final int textSize_actionsheet_title = 2131166143;
    public static final int textSize_alert_button = 2131166144;
    public static final int textSize_alert_msg = 2131166145;
    public static final int textSize_alert_title = 2131166146;
    public static final int title_height = 2131166147;
    public static final int tooltip_corner_radius = 2131166148;
    public static final int tooltip_horizontal_padding = 2131166149;
    public static final int tooltip_margin = 2131166150;
    public static final int tooltip_precise_anchor_extra_offset = 2131166151;
    public static final int tooltip_precise_anchor_threshold = 2131166152;
    public static final int tooltip_vertical_padding = 2131166153;
    public static final int tooltip_y_offset_non_touch = 2131166154;
    public static final int tooltip_y_offset_touch = 2131166155;
    /**
     * ui_magin_right at 2131166255 is the highest value in the class. The fields declared after it
     * go back to lower values, so the last declared field does not hold the largest value.
     */
    public static final int ui_magin = 2131166253;
    public static final int ui_magin_left = 2131166254;
    public static final int ui_magin_right = 2131166255;
    /**
     * The tail breaks the ascending order of the main block. Each value here fills a hole left
     * above; for example, chart_line_width at 2131165285 lies between chart_grid_line_width
     * (2131165283, via chart_half 2131165284) and chart_line_width_1 (2131165286). Declaration
     * order has no effect on any value, because each field carries its own literal.
     */
    public static final int chart_line_width = 2131165285;
    public static final int chart_line_width_3 = 2131165288;
    /**
     * chart_SelectedXLine, at 2131165278, is the lowest value in the tail. A capital letter inside
     * a name does not change where its value falls, since the sort position comes from the prefix
     * chart_ and the character 'S', which ranks below every lowercase letter.
     */
    public static final int chart_SelectedXLine = 2131165278;
    public static final int chart_text_size = 2131165301;

    public static final int chart_line_width_2 = 2131165287;

    public static final int chart_selector_text_size = 2131165300;

    public static final int chart_line_width_1 = 2131165286;

    /**
     * child_child at 2131165304 sits one below child_child_100 at 2131165305, since a name that is
     * a prefix of another sorts before it. The same holds for chart_main (2131165289) just below
     * chart_main_250.
     */
    public static final int child_child = 2131165304;

    /**
     * chart_bottom_padding at 2131165280 fills the hole between chart_bottom (2131165279) and
     * chart_candle_line_width (2131165281). Likewise, chart_candle_width at 2131165282 lies
     * directly after chart_candle_line_width.
     */
    public static final int chart_bottom_padding = 2131165280;


    public static final int chart_candle_width = 2131165282;

    public static final int chart_point_width = 2131165299;

    public static final int chart_grid_line_width = 2131165283;

    public static final int chart_half = 2131165284;

    public static final int chart_top_padding = 2131165302;


    public static final int child_padding = 2131165311;

    public static final int chart_main = 2131165289;

    public static final int child_top_padding = 2131165312;

    /**
     * The private constructor is empty and is never called inside the class. It exists only to
     * stop other code from creating instances, which would serve no purpose since every member is
     * static.
     */
    private R$dimen() {
    }
}
