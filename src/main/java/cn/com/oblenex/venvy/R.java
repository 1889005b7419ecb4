package cn.com.oblenex.venvy;

public final class R {
    public static final class anim {
        public static final int venvy_slide_in_bottom = 2130968624;
        public static final int venvy_slide_in_top = 2130968625;
        public static final int venvy_slide_out_bottom = 2130968626;
        public static final int venvy_slide_out_top = 2130968627;
    }

    public static final class attr {
        public static final int VideoJjAppKay = 2130772317;
        public static final int VideoJjPageName = 2130772318;
        public static final int end_Y_offset = 2130772055;
        public static final int max_row = 2130772050;
        public static final int max_running_per_row = 2130772052;
        public static final int pick_interval = 2130772051;
        public static final int show_debug = 2130772053;
        public static final int start_Y_offset = 2130772054;
    }

    public static final class bool {
        public static final int circular_progress_indeterminate = 2131296263;
    }

    public static final class color {
        public static final int checkbox_checked_color = 2131492924;
        public static final int checkbox_color = 2131492925;
        public static final int checkbox_mark_color = 2131492926;
        public static final int circle_button_color = 2131492927;
        public static final int circle_button_shadow_color = 2131492928;
        public static final int circular_progress_color = 2131492929;
        public static final int floating_edit_text_color = 2131492972;
        public static final int floating_edit_text_error_color = 2131492973;
        public static final int floating_edit_text_highlighted_color = 2131492974;
        public static final int linear_progress_color = 2131493032;
        public static final int paper_button_color = 2131493065;
        public static final int paper_button_shadow_color = 2131493066;
        public static final int paper_text_color = 2131493067;
        public static final int radio_checked_color = 2131493080;
        public static final int radio_color = 2131493081;
        public static final int slider_color = 2131493107;
        public static final int slider_ripple_color = 2131493108;
        public static final int slider_tint_color = 2131493109;
        public static final int switch_thumb_checked_color = 2131493120;
        public static final int switch_thumb_color = 2131493121;
        public static final int switch_track_checked_color = 2131493126;
        public static final int switch_track_color = 2131493127;
        public static final int tab_ripple_color = 2131493128;
        public static final int tab_text_color = 2131493129;
        public static final int tab_text_disabled_color = 2131493130;
        public static final int tab_text_selected_color = 2131493131;
        public static final int tab_underline_color = 2131493132;
        public static final int track_slider_color = 2131493148;
        public static final int track_slider_tint_color = 2131493149;
        public static final int venvy_video_buffer_text_color = 2131493160;
        public static final int venvy_video_dg_divider_color = 2131493161;
        public static final int venvy_video_dg_item_text_color = 2131493162;
        public static final int venvy_video_line_color = 2131493163;
        public static final int venvy_video_link_color = 2131493164;
        public static final int venvy_video_link_color_up = 2131493165;
        public static final int venvy_video_load_bg_color = 2131493166;
        public static final int venvy_video_load_text_color = 2131493167;
    }

    public static final class dimen {
        public static final int checkbox_border_width = 2131165273;
        public static final int checkbox_corner_radius = 2131165274;
        public static final int checkbox_height = 2131165275;
        public static final int checkbox_mark_bottom_padding = 2131165276;
        public static final int checkbox_mark_left_right_padding = 2131165277;
        public static final int checkbox_mark_top_padding = 2131165278;
        public static final int checkbox_mark_width = 2131165279;
        public static final int checkbox_ripple_radius = 2131165280;
        public static final int checkbox_thumb_size = 2131165281;
        public static final int checkbox_width = 2131165282;
        public static final int circle_button_height = 2131165283;
        public static final int circle_button_width = 2131165284;
        public static final int circular_progress_border_width = 2131165285;
        public static final int circular_progress_large_size = 2131165286;
        public static final int circular_progress_normal_size = 2131165287;
        public static final int circular_progress_small_size = 2131165288;
        public static final int floating_edit_text_underline_height = 2131165311;
        public static final int floating_edit_text_underline_highlighted_height = 2131165312;
        public static final int linear_progress_line_width = 2131165362;
        public static final int paper_button_corner_radius = 2131165404;
        public static final int paper_padding = 2131165405;
        public static final int paper_text_size = 2131165406;
        public static final int radio_border_radius = 2131165416;
        public static final int radio_height = 2131165417;
        public static final int radio_ripple_radius = 2131165418;
        public static final int radio_stroke_width = 2131165419;
        public static final int radio_thumb_radius = 2131165420;
        public static final int radio_width = 2131165421;
        public static final int slider_bar_height = 2131165431;
        public static final int slider_thumb_border_width = 2131165432;
        public static final int slider_thumb_radius = 2131165433;
        public static final int slider_thumb_ripple_radius = 2131165434;
        public static final int switch_height = 2131165443;
        public static final int switch_ripple_max_radius = 2131165444;
        public static final int switch_stroke_width = 2131165445;
        public static final int switch_thumb_radius = 2131165446;
        public static final int switch_track_width = 2131165447;
        public static final int switch_width = 2131165448;
        public static final int tab_nav_button_width = 2131165450;
        public static final int tab_text_size = 2131165451;
        public static final int tab_underline_height = 2131165452;
        public static final int track_slider_bar_height = 2131165455;
        public static final int track_slider_ripple_radius = 2131165456;
        public static final int track_slider_thumb_radius = 2131165457;
        public static final int venvy_video_des_item_text_size = 2131165459;
        public static final int venvy_video_des_size = 2131165460;
        public static final int venvy_video_dg_padding = 2131165208;
        public static final int venvy_video_info_text_size = 2131165461;
        public static final int venvy_video_load_text_size = 2131165462;
        public static final int venvy_video_quality_text_size = 2131165463;
        public static final int venvy_video_sdk_panel_height = 2131165209;
        public static final int venvy_video_title_size = 2131165464;
        public static final int venvy_video_title_text_size = 2131165465;
    }

    public static final class drawable {
        public static final int danmu_off = 2130837695;
        public static final int danmu_on = 2130837696;
        public static final int ic_launcher = 2130837931;
        public static final int topic_watch = 2130838424;
        public static final int venvy_iva_sdk_animation_breath = 2130838443;
        public static final int venvy_iva_sdk_animation_knifelight_left = 2130838444;
        public static final int venvy_iva_sdk_animation_knifelight_right = 2130838445;
        public static final int venvy_iva_sdk_avatar_1 = 2130838446;
        public static final int venvy_iva_sdk_avatar_10 = 2130838447;
        public static final int venvy_iva_sdk_avatar_11 = 2130838448;
        public static final int venvy_iva_sdk_avatar_12 = 2130838449;
        public static final int venvy_iva_sdk_avatar_2 = 2130838450;
        public static final int venvy_iva_sdk_avatar_3 = 2130838451;
        public static final int venvy_iva_sdk_avatar_4 = 2130838452;
        public static final int venvy_iva_sdk_avatar_5 = 2130838453;
        public static final int venvy_iva_sdk_avatar_6 = 2130838454;
        public static final int venvy_iva_sdk_avatar_7 = 2130838455;
        public static final int venvy_iva_sdk_avatar_8 = 2130838456;
        public static final int venvy_iva_sdk_avatar_9 = 2130838457;
        public static final int venvy_iva_sdk_card_default = 2130838458;
        public static final int venvy_iva_sdk_card_default_bg = 2130838459;
        public static final int venvy_iva_sdk_card_not_press = 2130838460;
        public static final int venvy_iva_sdk_chat_bg = 2130838461;
        public static final int venvy_iva_sdk_chat_logo = 2130838462;
        public static final int venvy_iva_sdk_close_keyboard = 2130838463;
        public static final int venvy_iva_sdk_default_dg_bg = 2130838464;
        public static final int venvy_iva_sdk_default_tag = 2130838465;
        public static final int venvy_iva_sdk_dg_close_bg = 2130838466;
        public static final int venvy_iva_sdk_dg_shop_tag = 2130838467;
        public static final int venvy_iva_sdk_dg_wiki_tag = 2130838468;
        public static final int venvy_iva_sdk_icon_ad = 2130838469;
        public static final int venvy_iva_sdk_icon_baike = 2130838470;
        public static final int venvy_iva_sdk_icon_baike_focus = 2130838471;
        public static final int venvy_iva_sdk_icon_baike_good = 2130838472;
        public static final int venvy_iva_sdk_icon_baike_unfocus = 2130838473;
        public static final int venvy_iva_sdk_icon_baike_ungood = 2130838474;
        public static final int venvy_iva_sdk_icon_card = 2130838475;
        public static final int venvy_iva_sdk_icon_coupon_ad = 2130838476;
        public static final int venvy_iva_sdk_icon_coupon_tip = 2130838477;
        public static final int venvy_iva_sdk_icon_dim = 2130838478;
        public static final int venvy_iva_sdk_icon_figure = 2130838479;
        public static final int venvy_iva_sdk_icon_good = 2130838480;
        public static final int venvy_iva_sdk_icon_googs = 2130838481;
        public static final int venvy_iva_sdk_icon_like = 2130838482;
        public static final int venvy_iva_sdk_icon_like_bg = 2130838483;
        public static final int venvy_iva_sdk_icon_loading = 2130838484;
        public static final int venvy_iva_sdk_icon_redpackets_ad = 2130838485;
        public static final int venvy_iva_sdk_icon_redpackets_btn = 2130838486;
        public static final int venvy_iva_sdk_icon_redpackets_contant = 2130838487;
        public static final int venvy_iva_sdk_icon_redpackets_icon = 2130838488;
        public static final int venvy_iva_sdk_icon_site = 2130838489;
        public static final int venvy_iva_sdk_icon_ungood = 2130838490;
        public static final int venvy_iva_sdk_icon_vote = 2130838491;
        public static final int venvy_iva_sdk_icon_vote_ad = 2130838492;
        public static final int venvy_iva_sdk_icon_vote_off = 2130838493;
        public static final int venvy_iva_sdk_icon_vote_on = 2130838494;
        public static final int venvy_iva_sdk_loading = 2130838495;
        public static final int venvy_iva_sdk_loading1 = 2130838496;
        public static final int venvy_iva_sdk_loading_rotate_anim_img = 2130838497;
        public static final int venvy_iva_sdk_mixed_circle = 2130838498;
        public static final int venvy_iva_sdk_point_shop_bg = 2130838499;
        public static final int venvy_iva_sdk_point_tag_bg = 2130838500;
        public static final int venvy_iva_sdk_point_wiki_bg = 2130838501;
        public static final int venvy_iva_sdk_rotation = 2130838502;
        public static final int venvy_iva_sdk_shadow_link_bg = 2130838503;
        public static final int venvy_iva_sdk_shadow_shop_tag_bg = 2130838504;
        public static final int venvy_iva_sdk_shadow_wiki_tag_bg = 2130838505;
        public static final int venvy_iva_sdk_shape_circle_shadow = 2130838506;
        public static final int venvy_iva_sdk_shape_vote_shadow = 2130838507;
        public static final int venvy_iva_sdk_small_loading = 2130838508;
        public static final int venvy_iva_sdk_vote_btn_normal = 2130838509;
        public static final int venvy_iva_sdk_vote_btn_pressed = 2130838510;
        public static final int venvy_iva_sdk_vote_btn_selector = 2130838511;
        public static final int venvy_iva_sdk_vote_logo = 2130838512;
        public static final int venvy_iva_sdk_wave = 2130838513;
        public static final int venvy_iva_sdk_wave_normal = 2130838514;
        public static final int venvy_iva_sdk_wave_second = 2130838515;
        public static final int venvy_iva_sdk_waveline = 2130838516;
        public static final int venvy_iva_sdk_webview_load_bg = 2130838517;
        public static final int venvy_sdk_arrow_left_bg = 2130838518;
        public static final int venvy_sdk_ijk_loading_bg = 2130838519;
        public static final int venvy_sdk_media_controller_backward_bg = 2130838520;
        public static final int venvy_sdk_media_controller_bright_big = 2130838521;
        public static final int venvy_sdk_media_controller_direction_bg = 2130838522;
        public static final int venvy_sdk_media_controller_forward_bg = 2130838523;
        public static final int venvy_sdk_media_controller_lock_bg = 2130838524;
        public static final int venvy_sdk_media_controller_pause_bg = 2130838525;
        public static final int venvy_sdk_media_controller_play_bg = 2130838526;
        public static final int venvy_sdk_media_controller_set_more_bg = 2130838527;
        public static final int venvy_sdk_media_controller_silence = 2130838528;
        public static final int venvy_sdk_media_controller_unlock_bg = 2130838529;
        public static final int venvy_sdk_media_controller_volume = 2130838530;
        public static final int venvy_sdk_outside_link_back = 2130838531;
        public static final int venvy_sdk_progress_bar_anim_bg = 2130838532;
        public static final int venvy_sdk_progress_bar_bg = 2130838533;
        public static final int venvy_video_sdk_ijk_progress_bar_bg = 2130838534;
        public static final int venvy_video_sdk_ijk_progress_bar_load_bg = 2130838535;
        public static final int venvy_video_sdk_media_controller_bg = 2130838536;
        public static final int venvy_video_sdk_media_controller_drag_bg = 2130838537;
        public static final int venvy_video_sdk_seek_progress_bar_bg = 2130838538;
        public static final int venvy_video_sdk_seek_progress_bar_one_bg = 2130838539;
        public static final int venvy_video_sdk_seek_progress_bar_secon_bg = 2130838540;
        public static final int venvy_video_sdk_seek_progress_bar_threw_bg = 2130838541;
        public static final int venvy_video_sdk_sign_state_bg = 2130838542;
    }

    public static final class id {
        public static final int danmakuView = 2131559751;
        public static final int line = 2131559580;
        public static final int quality_text = 2131559729;
        public static final int sdk_curview_root = 2131559725;
        public static final int sdk_ijk_progress_bar = 2131559721;
        public static final int sdk_ijk_progress_bar_logo = 2131559722;
        public static final int sdk_ijk_progress_bar_text = 2131559723;
        public static final int sdk_ijk_show_popup_view = 2131559750;
        public static final int sdk_ijk_show_tag_layout = 2131559726;
        public static final int sdk_media_controller = 2131559734;
        public static final int sdk_media_controller_back = 2131559736;
        public static final int sdk_media_controller_control = 2131559742;
        public static final int sdk_media_controller_danmu = 2131559753;
        public static final int sdk_media_controller_direction = 2131559747;
        public static final int sdk_media_controller_operation_bg = 2131559730;
        public static final int sdk_media_controller_operation_volume_brightness = 2131559748;
        public static final int sdk_media_controller_panel = 2131559735;
        public static final int sdk_media_controller_plan_layout = 2131559749;
        public static final int sdk_media_controller_play_pause = 2131559743;
        public static final int sdk_media_controller_root = 2131559724;
        public static final int sdk_media_controller_scale = 2131559739;
        public static final int sdk_media_controller_seek = 2131559745;
        public static final int sdk_media_controller_time_current = 2131559744;
        public static final int sdk_media_controller_time_total = 2131559746;
        public static final int sdk_media_controller_tv_volume_percentage = 2131559731;
        public static final int sdk_media_controller_video_count = 2131559752;
        public static final int sdk_media_controller_video_lock = 2131559740;
        public static final int sdk_media_controller_video_mass = 2131559738;
        public static final int sdk_media_controller_video_name = 2131559737;
        public static final int sdk_media_controller_video_set_more = 2131559741;
        public static final int sdk_sdk_ijk_load_buffer_load = 2131559727;
        public static final int sdk_sdk_ijk_load_buffer_text = 2131559728;
        public static final int sdk_sdk_media_controller_plan = 2131559732;
        public static final int sdk_sdk_media_controller_plan_time = 2131559733;
    }

    public static final class integer {
        public static final int circular_progress_max = 2131361797;
        public static final int linear_progress_max = 2131361798;
        public static final int tab_max_column = 2131361800;
    }

    public static final class layout {
        public static final int venvy_fragment_video_progress_bar_sdk = 2130903457;
        public static final int venvy_video_custom_mediacontroller_sdk = 2130903458;
        public static final int venvy_video_ijk_load_sdk = 2130903459;
        public static final int venvy_video_item_quality_sdk = 2130903460;
        public static final int venvy_video_media_controller_brightness_volumn_sdk = 2130903461;
        public static final int venvy_video_media_controller_guide_sdk = 2130903462;
        public static final int venvy_video_media_controller_plan_sdk = 2130903463;
        public static final int venvy_video_media_controller_sdk = 2130903464;
        public static final int venvy_video_mediacontroller_sdk = 2130903465;
        public static final int venvy_video_progress_bar_sdk = 2130903466;
        public static final int venvy_video_user_media_controller_sdk = 2130903467;
    }

    public static final class string {
        public static final int app_name = 2131100066;
        public static final int sdk_video_close_gesture_string = 2131099960;
        public static final int sdk_video_connect_loading_text = 2131099961;
        public static final int sdk_video_connect_server_text = 2131099962;
        public static final int sdk_video_invalid_address_string = 2131099963;
        public static final int sdk_video_more_gestures_ban_string = 2131099964;
        public static final int sdk_video_more_gestures_open_string = 2131099965;
        public static final int sdk_video_more_state_string = 2131099966;
        public static final int sdk_video_open_gesture_string = 2131099967;
        public static final int sdk_video_quality_1080_string = 2131099968;
        public static final int sdk_video_quality_720_string = 2131099969;
        public static final int sdk_video_quality_hd_string = 2131099970;
        public static final int sdk_video_quality_sd_string = 2131099971;
        public static final int sdk_video_quality_smooth_string = 2131099972;
        public static final int sdk_video_quality_speed_string = 2131099973;
        public static final int sdk_video_quality_super_hd_string = 2131099974;
        public static final int sdk_video_scale_16_9_string = 2131099975;
        public static final int sdk_video_scale_4_3_string = 2131099976;
        public static final int sdk_video_scale_default_string = 2131099977;
        public static final int sdk_video_screen_locked_string = 2131099978;
        public static final int sdk_video_screen_unlocked_string = 2131099979;
    }

    public static final class style {
        public static final int venvy_iva_sdk_dialog_dg = 2131231135;
        public static final int venvy_iva_sdk_dialog_dg_style = 2131231136;
        public static final int venvy_media_controller_SeekBar_Style = 2131231137;
        public static final int venvy_media_controller_back_style = 2131231138;
        public static final int venvy_media_controller_lock_style = 2131231139;
        public static final int venvy_media_controller_mass_style = 2131231140;
        public static final int venvy_media_controller_panel_formal_style = 2131231141;
        public static final int venvy_media_controller_popup_text_style = 2131231142;
        public static final int venvy_media_controller_set_more_style = 2131231143;
        public static final int venvy_media_controller_time_text_Style = 2131231144;
        public static final int venvy_media_controller_title_style = 2131231145;
        public static final int venvy_video_load_text_style = 2131231146;
        public static final int venvy_video_quality_line_style = 2131231147;
        public static final int venvy_video_quality_text_style = 2131231148;
        public static final int venvy_videojj_style = 2131231149;
    }

    public static final class styleable {
        public static final int DanmakuView_end_Y_offset = 5;
        public static final int DanmakuView_max_row = 0;
        public static final int DanmakuView_max_running_per_row = 2;
        public static final int DanmakuView_pick_interval = 1;
        public static final int DanmakuView_show_debug = 3;
        public static final int DanmakuView_start_Y_offset = 4;
        public static final int VideoJjCofInfo_VideoJjAppKay = 0;
        public static final int VideoJjCofInfo_VideoJjPageName = 1;
        public static final int[] DanmakuView = {2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055};
        public static final int[] VideoJjCofInfo = {2130772317, 2130772318};
    }
}
