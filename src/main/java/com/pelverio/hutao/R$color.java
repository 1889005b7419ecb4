/*
 * Maps each named color resource of this app package to a 32-bit Android resource ID, not to a
 * color value. An ID only yields a color when passed to an Android resource lookup, which returns
 * the color or color state list defined for the current configuration. The class has no methods
 * and no mutable state, so call order does not matter. Each ID follows the layout 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x0c shared by every color here, and a 16-bit entry index that
 * tells the constants apart. Constants are listed in name order, which is not always ID order.
 */
package com.pelverio.hutao;

/**
 * The class is final and holds only static constants, so it is read through its fields and never
 * subclassed. Each field is a static final int set from a literal, so Java treats it as a constant
 * variable. Any class that reads one copies the number into its own code when built. A changed ID
 * here therefore only reaches callers after they are rebuilt with this class.
 */
public final class R$color {
    /**
     * This entry and the next take indices 0x0135 and 0x0136, far above their alphabetical
     * neighbours. Eleven names sit outside the gap-free run that the other names share: the nine
     * abc_ entries here and below, plus the two switch_thumb_material entries. Together they hold
     * 0x0135 to 0x013f. Sorting by name therefore does not sort by ID, and code must not assume
     * the two orders agree.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0135;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0136;
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0137;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0138;
    public static final int abc_primary_text_material_dark = 0x7f0c0139;
    public static final int abc_primary_text_material_light = 0x7f0c013a;
    /**
     * abc_search_url_text (0x013b) and abc_search_url_text_normal (0x0001) share a prefix but have
     * unrelated indices. A name that extends another name says nothing about how their IDs
     * compare, so IDs cannot be used to find related colors.
     */
    public static final int abc_search_url_text = 0x7f0c013b;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c013c;
    public static final int abc_secondary_text_material_light = 0x7f0c013d;
    public static final int accdetlist_info_bg = 0x7f0c0004;
    public static final int accdetlist_info_fg = 0x7f0c0005;
    public static final int accent_material_dark = 0x7f0c0006;
    public static final int accent_material_light = 0x7f0c0007;
    public static final int actionsheet_blue = 0x7f0c0008;
    public static final int actionsheet_gray = 0x7f0c0009;
    public static final int actionsheet_red = 0x7f0c000a;
    public static final int alertdialog_line = 0x7f0c000b;
    /**
     * asset_bg_e through asset_fgl form a block of five consecutive indices, 0x000c to 0x0010,
     * with the suffixes bg_e, bg_s, fg, fgd and fgl. The same five suffixes recur for expense,
     * income, liability, other and unknow. Each block is also consecutive, because within any one
     * prefix the suffixes sort the same way and nothing else sorts between them.
     */
    public static final int asset_bg_e = 0x7f0c000c;
    public static final int asset_bg_s = 0x7f0c000d;
    public static final int asset_fg = 0x7f0c000e;
    public static final int asset_fgd = 0x7f0c000f;
    public static final int asset_fgl = 0x7f0c0010;
    public static final int autoCurrentTextColor = 0x7f0c0011;
    public static final int autoDefaultBg = 0x7f0c0012;
    public static final int background_floating_material_dark = 0x7f0c0013;
    public static final int background_floating_material_light = 0x7f0c0014;
    public static final int background_material_dark = 0x7f0c0015;
    public static final int background_material_light = 0x7f0c0016;
    /**
     * A name such as black or white describes the resource, not the int. 0x7f0c0017 is a lookup
     * key. Passing it directly where an ARGB color int is expected would treat those bits as a
     * color instead of the value the resource defines.
     */
    public static final int black = 0x7f0c0017;
    public static final int black_deep = 0x7f0c0018;
    public static final int blue = 0x7f0c0019;
    public static final int bottom_bar_normal_bg = 0x7f0c001a;
    public static final int bottom_text_color_normal = 0x7f0c001b;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c001c;
    public static final int bright_foreground_disabled_material_light = 0x7f0c001d;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c001e;
    public static final int bright_foreground_inverse_material_light = 0x7f0c001f;
    public static final int bright_foreground_material_dark = 0x7f0c0020;
    public static final int bright_foreground_material_light = 0x7f0c0021;
    public static final int btn_answer_normal = 0x7f0c0022;
    public static final int btn_answer_pressed = 0x7f0c0023;
    public static final int btn_blue_normal = 0x7f0c0024;
    public static final int btn_blue_pressed = 0x7f0c0025;
    public static final int btn_gray_normal = 0x7f0c0026;
    public static final int btn_gray_pressed = 0x7f0c0027;
    public static final int btn_gray_pressed_status = 0x7f0c0028;
    public static final int btn_green_noraml = 0x7f0c0029;
    public static final int btn_green_pressed = 0x7f0c002a;
    public static final int btn_login_normal = 0x7f0c002b;
    public static final int btn_login_pressed = 0x7f0c002c;
    public static final int btn_logout_normal = 0x7f0c002d;
    public static final int btn_logout_pressed = 0x7f0c002e;
    public static final int btn_pressed_green_solid = 0x7f0c002f;
    public static final int btn_register_normal = 0x7f0c0030;
    public static final int btn_register_pressed = 0x7f0c0031;
    public static final int btn_white_normal = 0x7f0c0032;
    public static final int btn_white_pressed = 0x7f0c0033;
    public static final int button_material_dark = 0x7f0c0034;
    public static final int button_material_light = 0x7f0c0035;
    public static final int calendar_background = 0x7f0c0036;
    public static final int calendar_top_bg = 0x7f0c0037;
    public static final int calendar_zhe_day = 0x7f0c0038;
    public static final int category_color = 0x7f0c0039;
    public static final int check_sel = 0x7f0c003a;
    public static final int check_unsel = 0x7f0c003b;
    public static final int checkbox_checked_color = 0x7f0c003c;
    public static final int checkbox_color = 0x7f0c003d;
    public static final int checkbox_mark_color = 0x7f0c003e;
    public static final int circle_button_color = 0x7f0c003f;
    public static final int circle_button_shadow_color = 0x7f0c0040;
    public static final int circular_progress_color = 0x7f0c0041;
    public static final int common_bg = 0x7f0c0042;
    public static final int common_bottom_bar_normal_bg = 0x7f0c0043;
    public static final int common_bottom_bar_selected_bg = 0x7f0c0044;
    public static final int common_botton_bar_blue = 0x7f0c0045;
    public static final int common_top_bar_blue = 0x7f0c0046;
    public static final int community_color = 0x7f0c0047;
    public static final int consumer_ranking_color = 0x7f0c0048;
    public static final int coupon_desc_color = 0x7f0c0049;
    public static final int coupon_price_color = 0x7f0c004a;
    public static final int coupon_total_color = 0x7f0c004b;
    /**
     * The run sorts by character code, not case-insensitively. danblue (0x004c) comes before
     * deepGray (0x004d) because 'a' precedes 'e'. In the same way, uppercase letters sort before
     * underscore further down.
     */
    public static final int danblue = 0x7f0c004c;
    public static final int deepGray = 0x7f0c004d;
    public static final int default_tab_indicator_selected_color = 0x7f0c004e;
    public static final int default_tab_indicator_unselected_color = 0x7f0c004f;
    public static final int detlist_info_bg = 0x7f0c0050;
    public static final int detlist_info_fg = 0x7f0c0051;
    public static final int detlist_summary_bg = 0x7f0c0052;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0053;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0054;
    public static final int dim_foreground_material_dark = 0x7f0c0055;
    public static final int dim_foreground_material_light = 0x7f0c0056;
    public static final int divider_list = 0x7f0c0057;
    public static final int dt_bg = 0x7f0c0058;
    public static final int dt_info_bg = 0x7f0c0059;
    public static final int dt_item_bg_e = 0x7f0c005a;
    public static final int dt_item_bg_s = 0x7f0c005b;
    public static final int dt_item_fg = 0x7f0c005c;
    public static final int edFramBlue = 0x7f0c005d;
    public static final int emojicon_tab_nomal = 0x7f0c005e;
    public static final int emojicon_tab_selected = 0x7f0c005f;
    public static final int error_color = 0x7f0c0060;
    public static final int error_item_color = 0x7f0c0061;
    public static final int event_center = 0x7f0c0062;
    /**
     * Second of the six five-entry blocks, at 0x0063 to 0x0067. Each name owns its own entry, so
     * editing one color in a block leaves the other IDs in that block untouched.
     */
    public static final int expense_bg_e = 0x7f0c0063;
    public static final int expense_bg_s = 0x7f0c0064;
    public static final int expense_fg = 0x7f0c0065;
    public static final int expense_fgd = 0x7f0c0066;
    public static final int expense_fgl = 0x7f0c0067;
    public static final int fab_stroke_end_inner_color = 0x7f0c0068;
    public static final int fab_stroke_end_outer_color = 0x7f0c0069;
    public static final int fab_stroke_top_inner_color = 0x7f0c006a;
    public static final int fab_stroke_top_outer_color = 0x7f0c006b;
    public static final int floating_edit_text_color = 0x7f0c006c;
    public static final int floating_edit_text_error_color = 0x7f0c006d;
    public static final int floating_edit_text_highlighted_color = 0x7f0c006e;
    public static final int follow_ranking_color = 0x7f0c006f;
    public static final int forward_check_text_color = 0x7f0c0070;
    public static final int gray = 0x7f0c0071;
    public static final int gray_normal = 0x7f0c0072;
    public static final int gray_pressed = 0x7f0c0073;
    public static final int green = 0x7f0c0074;
    public static final int grey = 0x7f0c0075;
    public static final int grid_state_focused = 0x7f0c0076;
    public static final int grid_state_pressed = 0x7f0c0077;
    public static final int highlighted_text_material_dark = 0x7f0c0078;
    public static final int highlighted_text_material_light = 0x7f0c0079;
    public static final int hint_foreground_material_dark = 0x7f0c007a;
    public static final int hint_foreground_material_light = 0x7f0c007b;
    public static final int holo_blue_bright = 0x7f0c007c;
    public static final int holo_green_light = 0x7f0c007d;
    public static final int holo_orange_light = 0x7f0c007e;
    public static final int holo_red_light = 0x7f0c007f;
    public static final int homepage_update_prompt = 0x7f0c0080;
    /**
     * The ht_ names occupy one stretch, 0x0081 to 0x0098. Their IDs are consecutive only because
     * the names sort together, not because the resources are grouped by ID. A new ht_ name sorting
     * between two of them would shift every later index in the run.
     */
    public static final int ht_app_defalut_text = 0x7f0c0081;
    public static final int ht_backGroundColor = 0x7f0c0082;
    public static final int ht_community_fenxiangdaren = 0x7f0c0083;
    public static final int ht_community_sharePersonTextColor = 0x7f0c0084;
    public static final int ht_community_titleColor = 0x7f0c0085;
    public static final int ht_community_titleUnSelectedColor = 0x7f0c0086;
    public static final int ht_diverLine = 0x7f0c0087;
    public static final int ht_diverLine_listView = 0x7f0c0088;
    public static final int ht_expertPerson_bar_bgColor = 0x7f0c0089;
    public static final int ht_expertPerson_bar_lineColor = 0x7f0c008a;
    public static final int ht_hasAttention = 0x7f0c008b;
    public static final int ht_homePage_barColor = 0x7f0c008c;
    public static final int ht_homePage_content = 0x7f0c008d;
    public static final int ht_homePage_pageCount_color = 0x7f0c008e;
    public static final int ht_homePage_timeColor = 0x7f0c008f;
    public static final int ht_lineColor = 0x7f0c0090;
    public static final int ht_lookupMoreColor = 0x7f0c0091;
    public static final int ht_myorder_tab_text_nomal = 0x7f0c0092;
    public static final int ht_myorder_tab_text_on = 0x7f0c0093;
    public static final int ht_navigationBar_backGroundColor = 0x7f0c0094;
    public static final int ht_navigationBar_textColor = 0x7f0c0095;
    public static final int ht_navigationBar_titleSelectedColor = 0x7f0c0096;
    public static final int ht_navigationBar_titleUnSelectedColor = 0x7f0c0097;
    public static final int ht_overSeaTabText = 0x7f0c0098;
    /**
     * Third five-entry block, 0x0099 to 0x009d. It ends just before the integral_ pair at 0x009e
     * and 0x009f, which are not part of it.
     */
    public static final int income_bg_e = 0x7f0c0099;
    public static final int income_bg_s = 0x7f0c009a;
    public static final int income_fg = 0x7f0c009b;
    public static final int income_fgd = 0x7f0c009c;
    public static final int income_fgl = 0x7f0c009d;
    public static final int integral_left_color = 0x7f0c009e;
    public static final int integral_right_color = 0x7f0c009f;
    /**
     * Fourth five-entry block, 0x00a0 to 0x00a4, directly after the integral_ pair. This shows the
     * blocks are separated only by whatever names sort between their prefixes.
     */
    public static final int liability_bg_e = 0x7f0c00a0;
    public static final int liability_bg_s = 0x7f0c00a1;
    public static final int liability_fg = 0x7f0c00a2;
    public static final int liability_fgd = 0x7f0c00a3;
    public static final int liability_fgl = 0x7f0c00a4;
    public static final int light_black = 0x7f0c00a5;
    public static final int light_blue = 0x7f0c00a6;
    public static final int light_gray = 0x7f0c00a7;
    public static final int linear_progress_color = 0x7f0c00a8;
    public static final int link_text_material_dark = 0x7f0c00a9;
    public static final int link_text_material_light = 0x7f0c00aa;
    public static final int list_itease_primary_color = 0x7f0c00ab;
    public static final int list_itease_secondary_color = 0x7f0c00ac;
    public static final int list_selected_e = 0x7f0c00ad;
    public static final int list_selected_s = 0x7f0c00ae;
    public static final int localcontact_text = 0x7f0c00af;
    /**
     * Example of uppercase sorting before underscore: mainBottomText (0x00b0) precedes
     * main_bottom_bg (0x00b4), since 'B' is below '_' in character code. mainPager, mainTitleBg
     * and mainWindows fall between them for the same reason.
     */
    public static final int mainBottomText = 0x7f0c00b0;
    public static final int mainPager = 0x7f0c00b1;
    public static final int mainTitleBg = 0x7f0c00b2;
    public static final int mainWindows = 0x7f0c00b3;
    public static final int main_bottom_bg = 0x7f0c00b4;
    public static final int material_blue_grey_800 = 0x7f0c00b5;
    public static final int material_blue_grey_900 = 0x7f0c00b6;
    public static final int material_blue_grey_950 = 0x7f0c00b7;
    public static final int material_deep_teal_200 = 0x7f0c00b8;
    public static final int material_deep_teal_500 = 0x7f0c00b9;
    public static final int messageText = 0x7f0c00ba;
    public static final int messagecc = 0x7f0c00bb;
    public static final int noMonth = 0x7f0c00bc;
    public static final int no_color = 0x7f0c00bd;
    public static final int orange = 0x7f0c00be;
    public static final int orderDriver = 0x7f0c00bf;
    public static final int orderListDriver = 0x7f0c00c0;
    public static final int order_color = 0x7f0c00c1;
    /**
     * Fifth five-entry block, 0x00c2 to 0x00c6, matching the asset, expense, income and liability
     * blocks suffix for suffix.
     */
    public static final int other_bg_e = 0x7f0c00c2;
    public static final int other_bg_s = 0x7f0c00c3;
    public static final int other_fg = 0x7f0c00c4;
    public static final int other_fgd = 0x7f0c00c5;
    public static final int other_fgl = 0x7f0c00c6;
    public static final int panel_back_ground_grey = 0x7f0c00c7;
    public static final int panel_back_ground_white = 0x7f0c00c8;
    public static final int paper_button_color = 0x7f0c00c9;
    public static final int paper_button_shadow_color = 0x7f0c00ca;
    public static final int paper_text_color = 0x7f0c00cb;
    public static final int perpor = 0x7f0c00cc;
    public static final int pls_talk_normal = 0x7f0c00cd;
    public static final int pop_title_bg = 0x7f0c00ce;
    public static final int primary_dark_material_dark = 0x7f0c00cf;
    public static final int primary_dark_material_light = 0x7f0c00d0;
    public static final int primary_material_dark = 0x7f0c00d1;
    public static final int primary_material_light = 0x7f0c00d2;
    public static final int primary_text_default_material_dark = 0x7f0c00d3;
    public static final int primary_text_default_material_light = 0x7f0c00d4;
    public static final int primary_text_disabled_material_dark = 0x7f0c00d5;
    public static final int primary_text_disabled_material_light = 0x7f0c00d6;
    public static final int radio_check = 0x7f0c00d7;
    public static final int radio_checked_color = 0x7f0c00d8;
    public static final int radio_color = 0x7f0c00d9;
    public static final int radio_uncheck = 0x7f0c00da;
    public static final int red = 0x7f0c00db;
    public static final int redqian = 0x7f0c00dc;
    public static final int report_balance_indent0_bg = 0x7f0c00dd;
    public static final int report_balance_indent0_bgs = 0x7f0c00de;
    public static final int report_balance_info_bg = 0x7f0c00df;
    public static final int report_balance_info_fg = 0x7f0c00e0;
    public static final int report_balance_list_bg = 0x7f0c00e1;
    public static final int report_balance_list_bgs = 0x7f0c00e2;
    public static final int report_balance_summary_bg = 0x7f0c00e3;
    public static final int ripple_material_dark = 0x7f0c00e4;
    public static final int ripple_material_light = 0x7f0c00e5;
    public static final int rosefen = 0x7f0c00e6;
    public static final int search_hint = 0x7f0c00e7;
    public static final int secondary_text_default_material_dark = 0x7f0c00e8;
    public static final int secondary_text_default_material_light = 0x7f0c00e9;
    public static final int secondary_text_disabled_material_dark = 0x7f0c00ea;
    public static final int secondary_text_disabled_material_light = 0x7f0c00eb;
    public static final int selection = 0x7f0c00ec;
    public static final int shadow_end_color = 0x7f0c00ed;
    public static final int shadow_mid_color = 0x7f0c00ee;
    public static final int shadow_start_color = 0x7f0c00ef;
    public static final int share_ranking_color = 0x7f0c00f0;
    public static final int simple_spdd = 0x7f0c00f1;
    public static final int simple_spitem = 0x7f0c00f2;
    public static final int slider_color = 0x7f0c00f3;
    public static final int slider_ripple_color = 0x7f0c00f4;
    public static final int slider_tint_color = 0x7f0c00f5;
    public static final int snackbar_background_color = 0x7f0c00f6;
    public static final int status_at = 0x7f0c00f7;
    public static final int status_background = 0x7f0c00f8;
    public static final int status_background_trans = 0x7f0c00f9;
    public static final int status_item_select = 0x7f0c00fa;
    public static final int status_text_hightlight = 0x7f0c00fb;
    public static final int status_text_large = 0x7f0c00fc;
    public static final int status_text_middle = 0x7f0c00fd;
    public static final int status_text_small = 0x7f0c00fe;
    public static final int status_text_trans = 0x7f0c00ff;
    public static final int switch_thumb_checked_color = 0x7f0c0100;
    public static final int switch_thumb_color = 0x7f0c0101;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0102;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0103;
    /**
     * switch_thumb_material_dark and switch_thumb_material_light take 0x013e and 0x013f, the two
     * highest indices in the class. Their alphabetical neighbours,
     * switch_thumb_disabled_material_light (0x0103) and switch_thumb_normal_material_dark
     * (0x0104), are adjacent. The run resumes on the next line as if these two were absent.
     */
    public static final int switch_thumb_material_dark = 0x7f0c013e;
    public static final int switch_thumb_material_light = 0x7f0c013f;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0104;
    public static final int switch_thumb_normal_material_light = 0x7f0c0105;
    public static final int switch_track_checked_color = 0x7f0c0106;
    public static final int switch_track_color = 0x7f0c0107;
    public static final int tab_ripple_color = 0x7f0c0108;
    public static final int tab_text_color = 0x7f0c0109;
    public static final int tab_text_disabled_color = 0x7f0c010a;
    public static final int tab_text_selected_color = 0x7f0c010b;
    public static final int tab_underline_color = 0x7f0c010c;
    /**
     * textColorA (0x010d) through textColorReduce (0x0111) come before text_6 (0x0113), because
     * 'C' sorts below '_'. textIdenty (0x0112) lands between them since 'I' also sorts below '_'.
     */
    public static final int textColorA = 0x7f0c010d;
    public static final int textColorAdd = 0x7f0c010e;
    public static final int textColorAddMore = 0x7f0c010f;
    public static final int textColorAddReduce = 0x7f0c0110;
    public static final int textColorReduce = 0x7f0c0111;
    public static final int textIdenty = 0x7f0c0112;
    public static final int text_6 = 0x7f0c0113;
    public static final int text_7 = 0x7f0c0114;
    public static final int text_content = 0x7f0c0115;
    public static final int text_title = 0x7f0c0116;
    public static final int textpro = 0x7f0c0117;
    public static final int thumbColor = 0x7f0c0118;
    public static final int title_text_6 = 0x7f0c0119;
    public static final int title_text_7 = 0x7f0c011a;
    public static final int top_bar_normal_bg = 0x7f0c011b;
    public static final int track_slider_color = 0x7f0c011c;
    public static final int track_slider_tint_color = 0x7f0c011d;
    /**
     * transparence, transparent, transparentAlpha and transparent_background are four separate
     * resources at 0x011e to 0x0121. transparentAlpha precedes transparent_background because 'A'
     * sorts below '_'. Distinct names always get distinct IDs here, so the IDs give no sign of
     * whether the colors behind them match.
     */
    public static final int transparence = 0x7f0c011e;
    public static final int transparent = 0x7f0c011f;
    public static final int transparentAlpha = 0x7f0c0120;
    public static final int transparent_background = 0x7f0c0121;
    /**
     * Sixth and last five-entry block, 0x0122 to 0x0126, with the same bg_e, bg_s, fg, fgd and fgl
     * order as the other five.
     */
    public static final int unknow_bg_e = 0x7f0c0122;
    public static final int unknow_bg_s = 0x7f0c0123;
    public static final int unknow_fg = 0x7f0c0124;
    public static final int unknow_fgd = 0x7f0c0125;
    public static final int unknow_fgl = 0x7f0c0126;
    public static final int urlblue = 0x7f0c0127;
    /**
     * The names sharing this prefix form a consecutive stretch, 0x0128 to 0x012f, of eight
     * entries. The two link_color entries sit next to each other because link_color sorts directly
     * before link_color_up.
     */
    public static final int venvy_video_buffer_text_color = 0x7f0c0128;
    public static final int venvy_video_dg_divider_color = 0x7f0c0129;
    public static final int venvy_video_dg_item_text_color = 0x7f0c012a;
    public static final int venvy_video_line_color = 0x7f0c012b;
    public static final int venvy_video_link_color = 0x7f0c012c;
    public static final int venvy_video_link_color_up = 0x7f0c012d;
    public static final int venvy_video_load_bg_color = 0x7f0c012e;
    public static final int venvy_video_load_text_color = 0x7f0c012f;
    public static final int voip_interface_text_color = 0x7f0c0130;
    public static final int wheel_timebtn_nor = 0x7f0c0131;
    public static final int wheel_timebtn_pre = 0x7f0c0132;
    public static final int white = 0x7f0c0133;
    /**
     * yellow ends the alphabetical run at 0x0134. The 309 in-run names cover 0x0000 to 0x0134 and
     * the eleven out-of-run names cover 0x0135 to 0x013f. So the 320 constants use every index
     * from 0x0000 to 0x013f exactly once, and the first unused index is 0x0140.
     */
    public static final int yellow = 0x7f0c0134;
}
