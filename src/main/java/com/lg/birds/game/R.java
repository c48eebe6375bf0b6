package com.lg.birds.game;

public final class R {

    public static final class attr {
        public static final int child_arrange = 2130771971;
        public static final int child_base = 2130771970;
        public static final int extra = 2130771974;
        public static final int frame = 2130771972;
        public static final int space = 2130771973;
        public static final int src_disable = 2130771977;
        public static final int src_normal = 2130771975;
        public static final int src_press = 2130771976;
        public static final int stretch_hspot = 2130771968;
        public static final int stretch_vspot = 2130771969;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131034112;
        public static final int ga_debug = 2131034114;
        public static final int ga_reportUncaughtExceptions = 2131034113;
    }

    public static final class color {
        public static final int about_us_logo_text = 2131099653;
        public static final int about_us_title_text = 2131099652;
        public static final int bird_card_name = 2131099649;
        public static final int bird_card_score = 2131099650;
        public static final int bottom_button_text = 2131099657;
        public static final int gameClear_bird_text = 2131099654;
        public static final int game_bird_name_text = 2131099655;
        public static final int game_bird_score_text = 2131099656;
        public static final int popup_background = 2131099648;
        public static final int game_start_button_text = 2131099651;
        public static final int text_combo_sel = 2131099658;
    }

    public static final class dimen {
        public static final int padding_large = 2131165186;
        public static final int padding_medium = 2131165185;
        public static final int padding_small = 2131165184;
    }

    public static final class drawable {
        public static final int about_lg_logo = 2130837504;
        public static final int about_lg_logo_en = 2130837505;
        public static final int blank = 2130837506;
        public static final int btn_bg_n = 2130837507;
        public static final int btn_bg_p = 2130837508;
        public static final int btn_top_end_n = 2130837509;
        public static final int btn_top_end_p = 2130837510;
        public static final int btn_top_start_n = 2130837511;
        public static final int btn_top_start_p = 2130837512;
        public static final int game_bg_middle = 2130837513;
        public static final int game_bg_top = 2130837514;
        public static final int icon_en1_lite_n = 2130837516;
        public static final int icon_en1_lite_p = 2130837517;
        public static final int icon_en2_pro_n = 2130837518;
        public static final int icon_en2_pro_p = 2130837519;
        public static final int icon_en_p = 2130837520;
        public static final int icon_kr1_lite_n = 2130837521;
        public static final int icon_kr1_lite_p = 2130837522;
        public static final int icon_kr2_pro_n = 2130837523;
        public static final int icon_kr2_pro_p = 2130837524;
        public static final int icon_kr_p = 2130837525;
        public static final int main_bg = 2130837526;
        public static final int main_btn_about_n = 2130837527;
        public static final int main_btn_about_p = 2130837528;
        public static final int main_btn_start_n = 2130837529;
        public static final int main_btn_start_p = 2130837530;
        public static final int main_pic_bg_frame = 2130837531;
        public static final int main_pic_bg_frame_p = 2130837532;
        public static final int main_title_en = 2130837533;
        public static final int main_title_kr = 2130837534;
        public static final int menu_en2_pause_n = 2130837535;
        public static final int menu_en2_pause_p = 2130837536;
        public static final int menu_en2_vioce_n = 2130837537;
        public static final int menu_en2_vioce_p = 2130837538;
        public static final int menu_en3_hint_n = 2130837539;
        public static final int menu_en3_hint_p = 2130837540;
        public static final int menu_en_bg = 2130837541;
        public static final int menu_en_p = 2130837542;
        public static final int menu_kr1_story_n = 2130837543;
        public static final int menu_kr1_story_p = 2130837544;
        public static final int menu_kr2_pause_n = 2130837545;
        public static final int menu_kr2_pause_p = 2130837546;
        public static final int menu_kr2_vioce_n = 2130837547;
        public static final int menu_kr2_vioce_p = 2130837548;
        public static final int menu_kr3_hint_n = 2130837549;
        public static final int menu_kr3_hint_p = 2130837550;
        public static final int menu_kr_bg = 2130837551;
        public static final int menu_kr_p = 2130837552;
        public static final int pop_bg_bottom = 2130837553;
        public static final int pop_bg_common = 2130837554;
        public static final int pop_bg_m_about = 2130837555;
        public static final int pop_bg_m_end = 2130837556;
        public static final int pop_bg_m_story = 2130837557;
        public static final int pop_bg_top = 2130837558;
        public static final int pop_list_bg_n = 2130837559;
        public static final int pop_list_bg_p = 2130837560;
        public static final int sample_image = 2130837561;
        public static final int sync_progreaabar = 2130837562;
        public static final int visual_bottom = 2130837563;
        public static final int visual_bottom2 = 2130837564;
        public static final int visual_top = 2130837565;
    }

    public static final class id {
        public static final int ProgressBar_OUTLINE = 2131361847;
        public static final int about_lg_logo_imageview = 2131361820;
        public static final int about_us_button = 2131361814;
        public static final int bg_BDSmartLayout = 2131361817;
        public static final int bg_layout = 2131361792;
        public static final int birdName_BDTextView = 2131361797;
        public static final int bird_BDImageView = 2131361823;
        public static final int bottom_BDSmartLayout = 2131361822;
        public static final int by3_BDButton = 2131361832;
        public static final int by3_BDTextView = 2131361833;
        public static final int by4_BDButton = 2131361834;
        public static final int by4_BDTextView = 2131361835;
        public static final int by5_BDButton = 2131361836;
        public static final int by5_BDTextView = 2131361837;
        public static final int by6_BDButton = 2131361838;
        public static final int by6_BDTextView = 2131361839;
        public static final int cancel_BDButton = 2131361840;
        public static final int close_BDButton = 2131361793;
        public static final int close_BDTextView = 2131361794;
        public static final int content_BDSmartLayout = 2131361819;
        public static final int content_BDTextView = 2131361842;
        public static final int en_bottom_menu_layout = 2131361806;
        public static final int frame_view = 2131361844;
        public static final int gameScore_BDTextView = 2131361798;
        public static final int gameStart_BDButton = 2131361795;
        public static final int gameStart_BDTextView = 2131361796;
        public static final int google_BDButton = 2131361830;
        public static final int google_BDTextView = 2131361831;
        public static final int home_BDButton = 2131361826;
        public static final int home_BDTextView = 2131361827;
        public static final int ko_bottom_menu_layout = 2131361800;
        public static final int logo_BDTextView = 2131361821;
        public static final int menu_hint_en_button = 2131361808;
        public static final int menu_hint_ko_button = 2131361803;
        public static final int menu_lite_en_button = 2131361809;
        public static final int menu_lite_ko_button = 2131361804;
        public static final int menu_pro_en_button = 2131361810;
        public static final int menu_pro_ko_button = 2131361805;
        public static final int menu_sound_en_button = 2131361807;
        public static final int menu_sound_ko_button = 2131361802;
        public static final int menu_story_ko_button = 2131361801;
        public static final int name_textview = 2131361845;
        public static final int pager_container = 2131361815;
        public static final int photo_imageview = 2131361843;
        public static final int progressbar = 2131361848;
        public static final int puzzleLayout = 2131361799;
        public static final int retry_BDButton = 2131361824;
        public static final int retry_BDTextView = 2131361825;
        public static final int score_textview = 2131361846;
        public static final int smartworld_BDButton = 2131361828;
        public static final int smartworld_BDTextView = 2131361829;
        public static final int start_button = 2131361812;
        public static final int start_textview = 2131361813;
        public static final int story_BDTextView = 2131361841;
        public static final int title_BDTextView = 2131361818;
        public static final int title_view = 2131361811;
        public static final int viewpager = 2131361816;
    }

    public static final class integer {
        public static final int fade_in_out_speed = 2131230723;
        public static final int header_footer_ani_speed = 2131230722;
        public static final int list_ani_speed = 2131230724;
        public static final int menu_ani_speed = 2131230720;
        public static final int scroll_ani_speed = 2131230721;
    }

    public static final class layout {
        public static final int activity_bird_game = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_popup_aboutus = 2130903042;
        public static final int activity_popup_game_clear = 2130903043;
        public static final int activity_popup_market = 2130903044;
        public static final int activity_popup_puzzle_number_select = 2130903045;
        public static final int activity_popup_story = 2130903046;
        public static final int activity_popup_timeover = 2130903047;
        public static final int game_page_layout = 2130903048;
        public static final int lib_wait_layout = 2130903049;
    }

    public static final class string {
        public static final int aboutUs_close = 2130968586;
        public static final int aboutUs_content = 2130968585;
        public static final int aboutUs_title = 2130968584;
        public static final int am = 2130968618;
        public static final int app_name = 2130968577;
        public static final int del_popup_title = 2130968615;
        public static final int ga_trackingId = 2130968576;
        public static final int gameClear_home = 2130968597;
        public static final int gameClear_retry = 2130968596;
        public static final int gameClear_title = 2130968595;
        public static final int game_close = 2130968594;
        public static final int game_hint = 2130968601;
        public static final int game_lite_version = 2130968602;
        public static final int game_pro_version = 2130968603;
        public static final int game_restart = 2130968583;
        public static final int game_sound = 2130968600;
        public static final int game_start = 2130968581;
        public static final int game_stop = 2130968582;
        public static final int game_story = 2130968598;
        public static final int game_story_w_space = 2130968599;
        public static final int highest_score = 2130968580;
        public static final int market_close = 2130968608;
        public static final int market_google_play = 2130968607;
        public static final int market_lg_smartworld = 2130968606;
        public static final int market_lg_uplus_store = 2130968605;
        public static final int market_select = 2130968604;
        public static final int month = 2130968617;
        public static final int msg_back_pressed = 2130968578;
        public static final int msg_initializing = 2130968579;
        public static final int network_error = 2130968620;
        public static final int pm = 2130968619;
        public static final int popup_cancel = 2130968614;
        public static final int popup_no = 2130968613;
        public static final int popup_ok = 2130968612;
        public static final int puzzleNumber_3By3 = 2130968588;
        public static final int puzzleNumber_4By4 = 2130968589;
        public static final int puzzleNumber_5By5 = 2130968590;
        public static final int puzzleNumber_6By6 = 2130968591;
        public static final int puzzleNumber_cancel = 2130968593;
        public static final int puzzleNumber_select = 2130968592;
        public static final int puzzleNumber_title = 2130968587;
        public static final int timeOver_close = 2130968611;
        public static final int timeOver_content = 2130968610;
        public static final int timeOver_title = 2130968609;
        public static final int year = 2130968616;
    }

    public static final class style {
        public static final int AppTheme = 2131296256;
        public static final int BirdDialog = 2131296257;
        public static final int Theme_BirdPopupTranslucent = 2131296258;
    }

    public static final class styleable {
        public static final int[] BDImageView = {R.attr.stretch_hspot, R.attr.stretch_vspot};
        public static final int BDImageView_stretch_hspot = 0;
        public static final int BDImageView_stretch_vspot = 1;
        public static final int[] BDButton = {R.attr.stretch_hspot, R.attr.stretch_vspot, R.attr.src_normal, R.attr.src_press, R.attr.src_disable};
        public static final int BDButton_stretch_hspot = 0;
        public static final int BDButton_stretch_vspot = 1;
        public static final int BDButton_src_normal = 2;
        public static final int BDButton_src_press = 3;
        public static final int BDButton_src_disable = 4;
        public static final int[] BDSmartLayout = {R.attr.child_base, R.attr.child_arrange, R.attr.frame, R.attr.space, R.attr.extra};
        public static final int BDSmartLayout_child_base = 0;
        public static final int BDSmartLayout_child_arrange = 1;
        public static final int BDSmartLayout_frame = 2;
        public static final int BDSmartLayout_space = 3;
        public static final int BDSmartLayout_extra = 4;
    }
}
