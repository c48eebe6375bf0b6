package com.lg.birds.game.en;

public final class R {
    public static final class attr {
        /** Flag indicating which side of the layout to align children.
             There can be more than one side flag. For example, you can use
             top and left to align the layout towards the top-left corner.
             
          <p>Must be one or more (separated by '|') of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>top</code></td><td>0x00000001</td><td></td></tr>
<tr><td><code>bottom</code></td><td>0x00000002</td><td></td></tr>
<tr><td><code>left</code></td><td>0x00000004</td><td></td></tr>
<tr><td><code>right</code></td><td>0x00000008</td><td></td></tr>
</table>
         */
        public static final int child_arrange=0x7f010003;
        /** Flag indicating which base of the layout to align children.
             Having the alignment to top means the top coordinate of all children
             is based on the top margin, left margin on a horizontal layout.
             Having the alignment to center means the center of all children
             is based on the center of the layout.
             
          <p>Must be one or more (separated by '|') of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>top</code></td><td>0x00000001</td><td></td></tr>
<tr><td><code>bottom</code></td><td>0x00000002</td><td></td></tr>
<tr><td><code>left</code></td><td>0x00000004</td><td></td></tr>
<tr><td><code>right</code></td><td>0x00000008</td><td></td></tr>
<tr><td><code>center</code></td><td>0x00000010</td><td></td></tr>
<tr><td><code>center_vertical</code></td><td>0x00000020</td><td></td></tr>
</table>
         */
        public static final int child_base=0x7f010002;
        /** This is the total extra space for a child to fill entire width 
         */
        public static final int extra=0x7f010006;
        /** Which frame id is used to apply the aligned rect
             It will position itself inside this frame
             
          <p>This is a reference to a resource.</p>
         */
        public static final int frame=0x7f010004;
        /** This is the spacing between child elements 
         */
        public static final int space=0x7f010005;
        /** Disable state 
             
          <p>This is a reference to a resource.</p>
         */
        public static final int src_disable=0x7f010009;
        /** The default state 
             
          <p>This is a reference to a resource.</p>
         */
        public static final int src_normal=0x7f010007;
        /** Pressed state 
             
          <p>This is a reference to a resource.</p>
         */
        public static final int src_press=0x7f010008;
        public static final int stretch_hspot=0x7f010000;
        /** Stretch vspot and hspot 
         */
        public static final int stretch_vspot=0x7f010001;
    }
    public static final class bool {

        /** Set to true to enable automatic activity tracking 
         */
        public static final int ga_autoActivityTracking=0x7f050000;

        /** Set to true to enable uncaught exception reporting 
         */
        public static final int ga_reportUncaughtExceptions=0x7f050001;

        /** Set to true to enable debug logging 
         */
        public static final int ga_debug=0x7f050002;
    }
    public static final class color {
        public static final int about_us_logo_text=0x7f060005;
        public static final int about_us_title_text=0x7f060004;
        public static final int bird_card_name=0x7f060001;
        public static final int bird_card_score=0x7f060002;
        public static final int bottom_button_text=0x7f060009;
        public static final int gameClear_bird_text=0x7f060006;
        public static final int game_bird_name_text=0x7f060007;
        public static final int game_bird_score_text=0x7f060008;
        public static final int game_start_button_text=0x7f060003;
        public static final int popup_background=0x7f060000;
        public static final int text_combo_sel=0x7f06000a;
    }
    /** 
 A small size for margins, paddings, horizontal/vertical spacings between views.
 
 
 A medium size for margins, paddings, horizontal/vertical spacings between views.
 
 
 A large size for margins, paddings, horizontal/vertical spacings between views.
 
         */
    public static final class dimen {
        /** 
 A large size for margins, paddings, horizontal/vertical spacings between views.
         */
        public static final int padding_large=0x7f070002;
        /** 
 A medium size for margins, paddings, horizontal/vertical spacings between views.
         */
        public static final int padding_medium=0x7f070001;
        /** 
 A small size for margins, paddings, horizontal/vertical spacings between views.
         */
        public static final int padding_small=0x7f070000;
    }
    public static final class drawable {
        public static final int about_lg_logo=0x7f020000;
        public static final int about_lg_logo_en=0x7f020001;
        /** 빈 공간 
         */
        public static final int blank=0x7f020002;
        /** 메인 시작 버튼 
         */
        public static final int btn_bg_n=0x7f020003;
        public static final int btn_bg_p=0x7f020004;
        /** 퍼즐 내 버튼 
         */
        public static final int btn_top_end_n=0x7f020005;
        public static final int btn_top_end_p=0x7f020006;
        /** 퍼즐 이름 버튼 
         */
        public static final int btn_top_start_n=0x7f020007;
        public static final int btn_top_start_p=0x7f020008;
        public static final int game_bg_middle=0x7f020009;
        public static final int game_bg_top=0x7f02000a;
        /** 런처 아이콘 
         */
        public static final int icon=0x7f02000b;
        public static final int icon_en1_lite_n=0x7f02000c;
        public static final int icon_en1_lite_p=0x7f02000d;
        public static final int icon_en2_pro_n=0x7f02000e;
        public static final int icon_en2_pro_p=0x7f02000f;
        public static final int icon_en_p=0x7f020010;
        public static final int icon_kr1_lite_n=0x7f020011;
        public static final int icon_kr1_lite_p=0x7f020012;
        public static final int icon_kr2_pro_n=0x7f020013;
        public static final int icon_kr2_pro_p=0x7f020014;
        public static final int icon_kr_p=0x7f020015;
        public static final int main_bg=0x7f020016;
        /** 메인 소개 버튼 
         */
        public static final int main_btn_about_n=0x7f020017;
        public static final int main_btn_about_p=0x7f020018;
        /** 메인 시작 버튼 
         */
        public static final int main_btn_start_n=0x7f020019;
        public static final int main_btn_start_p=0x7f02001a;
        public static final int main_pic_bg_frame=0x7f02001b;
        public static final int main_pic_bg_frame_p=0x7f02001c;
        /** 메인 타이틀 
         */
        public static final int main_title_en=0x7f02001d;
        public static final int main_title_kr=0x7f02001e;
        /** 메뉴 버튼 
         */
        public static final int menu_en2_pause_n=0x7f02001f;
        public static final int menu_en2_pause_p=0x7f020020;
        public static final int menu_en2_vioce_n=0x7f020021;
        public static final int menu_en2_vioce_p=0x7f020022;
        public static final int menu_en3_hint_n=0x7f020023;
        public static final int menu_en3_hint_p=0x7f020024;
        public static final int menu_en_bg=0x7f020025;
        public static final int menu_en_p=0x7f020026;
        public static final int menu_kr1_story_n=0x7f020027;
        public static final int menu_kr1_story_p=0x7f020028;
        public static final int menu_kr2_pause_n=0x7f020029;
        public static final int menu_kr2_pause_p=0x7f02002a;
        public static final int menu_kr2_vioce_n=0x7f02002b;
        public static final int menu_kr2_vioce_p=0x7f02002c;
        public static final int menu_kr3_hint_n=0x7f02002d;
        public static final int menu_kr3_hint_p=0x7f02002e;
        public static final int menu_kr_bg=0x7f02002f;
        public static final int menu_kr_p=0x7f020030;
        public static final int pop_bg_bottom=0x7f020031;
        public static final int pop_bg_common=0x7f020032;
        public static final int pop_bg_m_about=0x7f020033;
        public static final int pop_bg_m_end=0x7f020034;
        public static final int pop_bg_m_story=0x7f020035;
        public static final int pop_bg_top=0x7f020036;
        /** Information list 
         */
        public static final int pop_list_bg_n=0x7f020037;
        public static final int pop_list_bg_p=0x7f020038;
        public static final int sample_image=0x7f020039;
        /** Loading begin 
         */
        public static final int sync_progreaabar=0x7f02003a;
        public static final int visual_bottom=0x7f02003b;
        public static final int visual_bottom2=0x7f02003c;
        public static final int visual_top=0x7f02003d;
    }
    public static final class id {
        public static final int ProgressBar_OUTLINE=0x7f0a0037;
        public static final int about_lg_logo_imageview=0x7f0a001c;
        public static final int about_us_button=0x7f0a0016;
        public static final int bg_BDSmartLayout=0x7f0a0019;
        public static final int bg_layout=0x7f0a0000;
        public static final int birdName_BDTextView=0x7f0a0005;
        public static final int bird_BDImageView=0x7f0a001f;
        public static final int bottom_BDSmartLayout=0x7f0a001e;
        public static final int by3_BDButton=0x7f0a0028;
        public static final int by3_BDTextView=0x7f0a0029;
        public static final int by4_BDButton=0x7f0a002a;
        public static final int by4_BDTextView=0x7f0a002b;
        public static final int by5_BDButton=0x7f0a002c;
        public static final int by5_BDTextView=0x7f0a002d;
        public static final int by6_BDButton=0x7f0a002e;
        public static final int by6_BDTextView=0x7f0a002f;
        public static final int cancel_BDButton=0x7f0a0030;
        public static final int close_BDButton=0x7f0a0001;
        public static final int close_BDTextView=0x7f0a0002;
        public static final int content_BDSmartLayout=0x7f0a001b;
        public static final int content_BDTextView=0x7f0a0032;
        public static final int en_bottom_menu_layout=0x7f0a000e;
        public static final int frame_view=0x7f0a0034;
        public static final int gameScore_BDTextView=0x7f0a0006;
        public static final int gameStart_BDButton=0x7f0a0003;
        public static final int gameStart_BDTextView=0x7f0a0004;
        public static final int google_BDButton=0x7f0a0026;
        public static final int google_BDTextView=0x7f0a0027;
        public static final int home_BDButton=0x7f0a0022;
        public static final int home_BDTextView=0x7f0a0023;
        public static final int ko_bottom_menu_layout=0x7f0a0008;
        public static final int logo_BDTextView=0x7f0a001d;
        public static final int menu_hint_en_button=0x7f0a0010;
        public static final int menu_hint_ko_button=0x7f0a000b;
        public static final int menu_lite_en_button=0x7f0a0011;
        public static final int menu_lite_ko_button=0x7f0a000c;
        public static final int menu_pro_en_button=0x7f0a0012;
        public static final int menu_pro_ko_button=0x7f0a000d;
        public static final int menu_sound_en_button=0x7f0a000f;
        public static final int menu_sound_ko_button=0x7f0a000a;
        public static final int menu_story_ko_button=0x7f0a0009;
        public static final int name_textview=0x7f0a0035;
        public static final int pager_container=0x7f0a0017;
        public static final int photo_imageview=0x7f0a0033;
        public static final int progressbar=0x7f0a0038;
        public static final int puzzleLayout=0x7f0a0007;
        public static final int retry_BDButton=0x7f0a0020;
        public static final int retry_BDTextView=0x7f0a0021;
        public static final int score_textview=0x7f0a0036;
        public static final int smartworld_BDButton=0x7f0a0024;
        public static final int smartworld_BDTextView=0x7f0a0025;
        public static final int start_button=0x7f0a0014;
        public static final int start_textview=0x7f0a0015;
        public static final int story_BDTextView=0x7f0a0031;
        public static final int title_BDTextView=0x7f0a001a;
        public static final int title_view=0x7f0a0013;
        public static final int viewpager=0x7f0a0018;
    }
    public static final class integer {
        public static final int fade_in_out_speed=0x7f080003;
        public static final int header_footer_ani_speed=0x7f080002;
        public static final int list_ani_speed=0x7f080004;
        /** 애니매이션 속도 
         */
        public static final int menu_ani_speed=0x7f080000;
        public static final int scroll_ani_speed=0x7f080001;
    }
    public static final class layout {
        public static final int activity_bird_game=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_popup_aboutus=0x7f030002;
        public static final int activity_popup_game_clear=0x7f030003;
        public static final int activity_popup_market=0x7f030004;
        public static final int activity_popup_puzzle_number_select=0x7f030005;
        public static final int activity_popup_story=0x7f030006;
        public static final int activity_popup_timeover=0x7f030007;
        public static final int game_page_layout=0x7f030008;
        public static final int lib_wait_layout=0x7f030009;
    }
    public static final class string {
        /** AboutUs 
         */
        public static final int aboutUs_close=0x7f04000a;
        public static final int aboutUs_content=0x7f040009;
        public static final int aboutUs_title=0x7f040008;
        public static final int am=0x7f04002a;
        /** Application name 
         */
        public static final int app_name=0x7f040001;
        public static final int del_popup_title=0x7f040027;
        public static final int ga_trackingId=0x7f040000;
        public static final int gameClear_home=0x7f040015;
        public static final int gameClear_retry=0x7f040014;
        public static final int gameClear_title=0x7f040013;
        public static final int game_close=0x7f040012;
        public static final int game_hint=0x7f040019;
        public static final int game_lite_version=0x7f04001a;
        public static final int game_pro_version=0x7f04001b;
        public static final int game_restart=0x7f040007;
        public static final int game_sound=0x7f040018;
        public static final int game_story=0x7f040016;
        public static final int game_story_w_space=0x7f040017;
        public static final int game_start=0x7f040005;
        public static final int game_stop=0x7f040006;
        public static final int highest_score=0x7f040004;
        public static final int market_close=0x7f040020;
        public static final int market_google_play=0x7f04001f;
        public static final int market_lg_smartworld=0x7f04001e;
        public static final int market_lg_uplus_store=0x7f04001d;
        public static final int market_select=0x7f04001c;
        public static final int msg_back_pressed=0x7f040002;
        public static final int msg_initializing=0x7f040003;
        public static final int month=0x7f040029;
        public static final int network_error=0x7f04002c;
        public static final int pm=0x7f04002b;
        public static final int popup_cancel=0x7f040026;
        public static final int popup_ok=0x7f040024;
        public static final int popup_no=0x7f040025;
        public static final int puzzleNumber_3By3=0x7f04000c;
        public static final int puzzleNumber_4By4=0x7f04000d;
        public static final int puzzleNumber_5By5=0x7f04000e;
        public static final int puzzleNumber_6By6=0x7f04000f;
        public static final int puzzleNumber_cancel=0x7f040011;
        public static final int puzzleNumber_select=0x7f040010;
        public static final int puzzleNumber_title=0x7f04000b;
        public static final int timeOver_close=0x7f040023;
        public static final int timeOver_content=0x7f040022;
        public static final int timeOver_title=0x7f040021;
        public static final int year=0x7f040028;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
        
         */
        public static final int AppBaseTheme=0x7f090003;
        /** 
        Application theme.
         All customizations that are NOT specific to a particular API-level can go here.
    
         */
        public static final int AppTheme=0x7f090000;
        public static final int BirdDialog=0x7f090001;
        public static final int Theme_BirdPopupTranslucent=0x7f090002;
    }
    public static final class styleable {
        /** Attributes that can be used with a BDButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BDButton_src_disable com.lg.birds.game.en:src_disable}</code></td><td> Disable state </td></tr>
           <tr><td><code>{@link #BDButton_src_normal com.lg.birds.game.en:src_normal}</code></td><td> The default state </td></tr>
           <tr><td><code>{@link #BDButton_src_press com.lg.birds.game.en:src_press}</code></td><td> Pressed state </td></tr>
           <tr><td><code>{@link #BDButton_stretch_hspot com.lg.birds.game.en:stretch_hspot}</code></td><td></td></tr>
           <tr><td><code>{@link #BDButton_stretch_vspot com.lg.birds.game.en:stretch_vspot}</code></td><td> Stretch vspot and hspot </td></tr>
           </table>
           @see #BDButton_src_disable
           @see #BDButton_src_normal
           @see #BDButton_src_press
           @see #BDButton_stretch_hspot
           @see #BDButton_stretch_vspot
         */
        public static final int[] BDButton={
            0x7f010000, 0x7f010001, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#src_disable}
          attribute's value can be found in the {@link #BDButton} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:src_disable
        */
        public static final int BDButton_src_disable=4;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#src_normal}
          attribute's value can be found in the {@link #BDButton} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:src_normal
        */
        public static final int BDButton_src_normal=2;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#src_press}
          attribute's value can be found in the {@link #BDButton} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:src_press
        */
        public static final int BDButton_src_press=3;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#stretch_hspot}
          attribute's value can be found in the {@link #BDButton} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:stretch_hspot
        */
        public static final int BDButton_stretch_hspot=0;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#stretch_vspot}
          attribute's value can be found in the {@link #BDButton} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:stretch_vspot
        */
        public static final int BDButton_stretch_vspot=1;
        /** Attributes that can be used with a BDImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BDImageView_stretch_hspot com.lg.birds.game.en:stretch_hspot}</code></td><td></td></tr>
           <tr><td><code>{@link #BDImageView_stretch_vspot com.lg.birds.game.en:stretch_vspot}</code></td><td> Stretch vspot and hspot </td></tr>
           </table>
           @see #BDImageView_stretch_hspot
           @see #BDImageView_stretch_vspot
         */
        public static final int[] BDImageView={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#stretch_hspot}
          attribute's value can be found in the {@link #BDImageView} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:stretch_hspot
        */
        public static final int BDImageView_stretch_hspot=0;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#stretch_vspot}
          attribute's value can be found in the {@link #BDImageView} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:stretch_vspot
        */
        public static final int BDImageView_stretch_vspot=1;
        /** Attributes that can be used with a BDSmartLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BDSmartLayout_child_arrange com.lg.birds.game.en:child_arrange}</code></td><td> Flag indicating which side of the layout to align children. </td></tr>
           <tr><td><code>{@link #BDSmartLayout_child_base com.lg.birds.game.en:child_base}</code></td><td> Flag indicating which base of the layout to align children. </td></tr>
           <tr><td><code>{@link #BDSmartLayout_extra com.lg.birds.game.en:extra}</code></td><td> This is the total extra space for a child to fill entire width </td></tr>
           <tr><td><code>{@link #BDSmartLayout_frame com.lg.birds.game.en:frame}</code></td><td> Which frame id is used to apply the aligned rect
             It will position itself inside this frame </td></tr>
           <tr><td><code>{@link #BDSmartLayout_space com.lg.birds.game.en:space}</code></td><td> This is the spacing between child elements </td></tr>
           </table>
           @see #BDSmartLayout_child_arrange
           @see #BDSmartLayout_child_base
           @see #BDSmartLayout_extra
           @see #BDSmartLayout_frame
           @see #BDSmartLayout_space
         */
        public static final int[] BDSmartLayout={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#child_arrange}
          attribute's value can be found in the {@link #BDSmartLayout} array.

          <p>Flag indicating which side of the layout to align children.
             There can be more than one side flag. For example, you can use
             top and left to align the layout towards the top-left corner.
             
          <p>Must be one or more (separated by '|') of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>top</code></td><td>0x00000001</td><td></td></tr>
<tr><td><code>bottom</code></td><td>0x00000002</td><td></td></tr>
<tr><td><code>left</code></td><td>0x00000004</td><td></td></tr>
<tr><td><code>right</code></td><td>0x00000008</td><td></td></tr>
</table>
          @attr name com.lg.birds.game.en:child_arrange
        */
        public static final int BDSmartLayout_child_arrange=1;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#child_base}
          attribute's value can be found in the {@link #BDSmartLayout} array.

          <p>Flag indicating which base of the layout to align children.
             Having the alignment to top means the top coordinate of all children
             is based on the top margin, left margin on a horizontal layout.
             Having the alignment to center means the center of all children
             is based on the center of the layout.
             
          <p>Must be one or more (separated by '|') of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>top</code></td><td>0x00000001</td><td></td></tr>
<tr><td><code>bottom</code></td><td>0x00000002</td><td></td></tr>
<tr><td><code>left</code></td><td>0x00000004</td><td></td></tr>
<tr><td><code>right</code></td><td>0x00000008</td><td></td></tr>
<tr><td><code>center</code></td><td>0x00000010</td><td></td></tr>
<tr><td><code>center_vertical</code></td><td>0x00000020</td><td></td></tr>
</table>
          @attr name com.lg.birds.game.en:child_base
        */
        public static final int BDSmartLayout_child_base=0;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#extra}
          attribute's value can be found in the {@link #BDSmartLayout} array.


          <p>This is a private symbol.
          @attr name com.lg.birds.game.en:extra
        */
        public static final int BDSmartLayout_extra=4;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#frame}
          attribute's value can be found in the {@link #BDSmartLayout} array.

          <p>Which frame id is used to apply the aligned rect
             It will position itself inside this frame
             
          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.lg.birds.game.en:frame
        */
        public static final int BDSmartLayout_frame=2;
        /**
          <p>This symbol is the offset where the {@link com.lg.birds.game.en.R.attr#space}
          attribute's value can be found in the {@link #BDSmartLayout} array.


          <p>This is a private symbol.
          @attr name com.lg.birds.game.en:space
        */
        public static final int BDSmartLayout_space=3;
    }
}
