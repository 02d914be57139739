package com.example.test;

public final class R {
	public static final class anim {
		public static int mintegral_reward_activity_open = 2130968576;
		public static int mintegral_reward_activity_stay = 2130968577;
	}

	public static final class attr {
	}

	public static final class color {
		public static int mintegral_interstitial_black = 2131099648;

		public static int mintegral_interstitial_white = 2131099649;

		public static int mintegral_reward_black = 2131099659;

		public static int mintegral_reward_cta_bg = 2131099658;

		public static int mintegral_reward_desc_textcolor = 2131099655;

		public static int mintegral_reward_endcard_hor_bg = 2131099652;

		public static int mintegral_reward_endcard_land_bg = 2131099651;

		public static int mintegral_reward_endcard_line_bg = 2131099653;

		public static int mintegral_reward_endcard_vast_bg = 2131099656;

		public static int mintegral_reward_kiloo_background = 2131099650;

		public static int mintegral_reward_minicard_bg = 2131099657;

		public static int mintegral_reward_six_black_transparent = 2131099661;

		public static int mintegral_reward_title_textcolor = 2131099654;

		public static int mintegral_reward_white = 2131099660;

		public static int mintegral_video_common_alertview_bg = 2131099662;

		public static int mintegral_video_common_alertview_cancel_button_bg_default = 2131099667;

		public static int mintegral_video_common_alertview_cancel_button_bg_pressed = 2131099668;

		public static int mintegral_video_common_alertview_cancel_button_textcolor = 2131099670;

		public static int mintegral_video_common_alertview_confirm_button_bg_default = 2131099665;

		public static int mintegral_video_common_alertview_confirm_button_bg_pressed = 2131099666;

		public static int mintegral_video_common_alertview_confirm_button_textcolor = 2131099669;

		public static int mintegral_video_common_alertview_content_textcolor = 2131099664;

		public static int mintegral_video_common_alertview_title_textcolor = 2131099663;
	}

	public static final class dimen {
		public static int mintegral_video_common_alertview_bg_padding = 2131296256;

		public static int mintegral_video_common_alertview_button_height = 2131296261;

		public static int mintegral_video_common_alertview_button_margintop = 2131296264;

		public static int mintegral_video_common_alertview_button_radius = 2131296262;

		public static int mintegral_video_common_alertview_button_textsize = 2131296263;

		public static int mintegral_video_common_alertview_button_width = 2131296260;

		public static int mintegral_video_common_alertview_content_margintop = 2131296259;

		public static int mintegral_video_common_alertview_content_size = 2131296258;

		public static int mintegral_video_common_alertview_contentview_maxwidth = 2131296266;

		public static int mintegral_video_common_alertview_contentview_minwidth = 2131296265;

		public static int mintegral_video_common_alertview_title_size = 2131296257;
	}

	public static final class drawable {
		public static int mintegral_cm_backward = 2130837504;

		public static int mintegral_cm_backward_disabled = 2130837505;

		public static int mintegral_cm_backward_nor = 2130837506;

		public static int mintegral_cm_backward_selected = 2130837507;

		public static int mintegral_cm_end_animation = 2130837508;

		public static int mintegral_cm_exits = 2130837509;

		public static int mintegral_cm_exits_nor = 2130837510;

		public static int mintegral_cm_exits_selected = 2130837511;

		public static int mintegral_cm_forward = 2130837512;

		public static int mintegral_cm_forward_disabled = 2130837513;

		public static int mintegral_cm_forward_nor = 2130837514;

		public static int mintegral_cm_forward_selected = 2130837515;

		public static int mintegral_cm_head = 2130837516;

		public static int mintegral_cm_highlight = 2130837517;

		public static int mintegral_cm_progress = 2130837518;

		public static int mintegral_cm_refresh = 2130837519;

		public static int mintegral_cm_refresh_nor = 2130837520;

		public static int mintegral_cm_refresh_selected = 2130837521;

		public static int mintegral_cm_tail = 2130837522;

		public static int mintegral_interstitial_close = 2130837523;

		public static int mintegral_interstitial_over = 2130837524;

		public static int mintegral_reward_activity_ad_end_land_des_rl_hot = 2130837525;

		public static int mintegral_reward_close = 2130837526;

		public static int mintegral_reward_end_close_shape_oval = 2130837527;

		public static int mintegral_reward_end_land_shape = 2130837528;

		public static int mintegral_reward_end_pager_logo = 2130837529;

		public static int mintegral_reward_end_shape_oval = 2130837530;

		public static int mintegral_reward_shape_end_pager = 2130837531;

		public static int mintegral_reward_shape_progress = 2130837532;

		public static int mintegral_reward_sound_close = 2130837533;

		public static int mintegral_reward_sound_open = 2130837534;

		public static int mintegral_reward_vast_end_close = 2130837535;

		public static int mintegral_reward_vast_end_ok = 2130837536;

		public static int mintegral_video_common_alertview_bg = 2130837537;

		public static int mintegral_video_common_alertview_cancel_bg = 2130837538;

		public static int mintegral_video_common_alertview_cancel_bg_nor = 2130837539;

		public static int mintegral_video_common_alertview_cancel_bg_pressed = 2130837540;

		public static int mintegral_video_common_alertview_confirm_bg = 2130837541;

		public static int mintegral_video_common_alertview_confirm_bg_nor = 2130837542;

		public static int mintegral_video_common_alertview_confirm_bg_pressed = 2130837543;

		public static int mintegral_video_common_full_star = 2130837544;

		public static int mintegral_video_common_full_while_star = 2130837545;

		public static int mintegral_video_common_half_star = 2130837546;
	}

	public static final class id {
		public static int banner_container = 2131361794;

		public static int btn_banner_download = 2131361792;

		public static int btn_banner_landingpage = 2131361793;

		public static int linescroll = 2131361802;

		public static int lv_dislike_custom = 2131361795;

		public static int mintegral_interstitial_iv_close = 2131361801;

		public static int mintegral_interstitial_pb = 2131361799;

		public static int mintegral_interstitial_rl_close = 2131361800;

		public static int mintegral_interstitial_wv = 2131361798;

		public static int mintegral_iv_adbanner = 2131361821;

		public static int mintegral_iv_appicon = 2131361815;

		public static int mintegral_iv_close = 2131361823;

		public static int mintegral_iv_hottag = 2131361828;

		public static int mintegral_iv_icon = 2131361830;

		public static int mintegral_iv_iconbg = 2131361829;

		public static int mintegral_iv_vastclose = 2131361839;

		public static int mintegral_iv_vastok = 2131361840;

		public static int mintegral_jscommon_checkBox = 2131361805;

		public static int mintegral_jscommon_okbutton = 2131361803;

		public static int mintegral_jscommon_webcontent = 2131361804;

		public static int mintegral_ll_bottomlayout = 2131361835;

		public static int mintegral_playercommon_ll_loading = 2131361808;

		public static int mintegral_playercommon_ll_sur_container = 2131361807;

		public static int mintegral_playercommon_rl_root = 2131361806;

		public static int mintegral_rl_bodycontainer = 2131361827;

		public static int mintegral_rl_bottomcontainer = 2131361824;

		public static int mintegral_rl_content = 2131361836;

		public static int mintegral_rl_playing_close = 2131361844;

		public static int mintegral_rl_topcontainer = 2131361820;

		public static int mintegral_sound_switch = 2131361843;

		public static int mintegral_sv_starlevel = 2131361832;

		public static int mintegral_tv_adtag = 2131361822;

		public static int mintegral_tv_appdesc = 2131361833;

		public static int mintegral_tv_apptitle = 2131361831;

		public static int mintegral_tv_cta = 2131361826;

		public static int mintegral_tv_desc = 2131361816;

		public static int mintegral_tv_install = 2131361817;

		public static int mintegral_tv_sound = 2131361842;

		public static int mintegral_tv_vasttag = 2131361838;

		public static int mintegral_tv_vasttitle = 2131361837;

		public static int mintegral_vfpv = 2131361841;

		public static int mintegral_video_common_alertview_cancel_button = 2131361848;

		public static int mintegral_video_common_alertview_confirm_button = 2131361847;

		public static int mintegral_video_common_alertview_contentview = 2131361846;

		public static int mintegral_video_common_alertview_titleview = 2131361845;

		public static int mintegral_video_templete_container = 2131361812;

		public static int mintegral_video_templete_progressbar = 2131361813;

		public static int mintegral_video_templete_videoview = 2131361811;

		public static int mintegral_video_templete_webview_parent = 2131361810;

		public static int mintegral_view_bottomline = 2131361825;

		public static int mintegral_view_shadow = 2131361834;

		public static int mintegral_viewgroup_ctaroot = 2131361814;

		public static int mintegral_windwv_close = 2131361819;

		public static int mintegral_windwv_content = 2131361818;

		public static int progressBar = 2131361809;

		public static int progressBar1 = 2131361796;

		public static int textView = 2131361797;
	}

	public static final class layout {
		public static int activity_banner = 2130903040;

		public static int dlg_dislike_custom = 2130903041;

		public static int loading_alert = 2130903042;

		public static int mintegral_interstitial_activity = 2130903043;

		public static int mintegral_jscommon_authoritylayout = 2130903044;

		public static int mintegral_playercommon_player_view = 2130903045;

		public static int mintegral_reward_activity_video_templete = 2130903046;

		public static int mintegral_reward_activity_video_templete_transparent = 2130903047;

		public static int mintegral_reward_clickable_cta = 2130903048;

		public static int mintegral_reward_endcard_h5 = 2130903049;

		public static int mintegral_reward_endcard_native_hor = 2130903050;

		public static int mintegral_reward_endcard_native_land = 2130903051;

		public static int mintegral_reward_endcard_vast = 2130903052;

		public static int mintegral_reward_videoview_item = 2130903053;

		public static int mintegral_video_common_alertview = 2130903054;
	}

	public static final class string {
		public static int mintegral_reward_appdesc = 2131165186;

		public static int mintegral_reward_apptitle = 2131165185;

		public static int mintegral_reward_clickable_cta_btntext = 2131165189;

		public static int mintegral_reward_endcard_ad = 2131165184;

		public static int mintegral_reward_endcard_vast_notice = 2131165188;

		public static int mintegral_reward_install = 2131165187;
	}

	public static final class style {
		public static int mintegral_reward_theme = 2131230720;

		public static int mintegral_transparent_theme = 2131230721;
	}

	public static final class xml {
		public static int file_paths = 2131034112;
	}
}
