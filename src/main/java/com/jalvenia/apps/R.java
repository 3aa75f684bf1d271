package com.jalvenia.apps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int baseColor       = 0x7F04004E;
    public static final int glowColor       = 0x7F04010B;
    public static final int glowRadius      = 0x7F04010C;
    public static final int glowX           = 0x7F04010D;
    public static final int glowY           = 0x7F04010E;
    public static final int outlineColor    = 0x7F0401CA;
    public static final int outlineWidth    = 0x7F0401CB;
    public static final int strokeWidth     = 0x7F040239;
    public static final int top_color       = 0x7F04027F;

    private attr() {}
  }

  public static final class color {
    public static final int black               = 0x7F060021;
    public static final int black_overlay       = 0x7F060022;
    public static final int candy               = 0x7F06002F;
    public static final int candy_outline       = 0x7F060030;
    public static final int notification_accent = 0x7F06005E;
    public static final int reg_btn_outline     = 0x7F06006A;
    public static final int reg_btn_text        = 0x7F06006B;
    public static final int splash              = 0x7F060072;
    public static final int transparent         = 0x7F06007B;
    public static final int white               = 0x7F06007E;
    public static final int you_win             = 0x7F06007F;

    private color() {}
  }

  public static final class dimen {
    public static final int bet_button_width    = 0x7F070051;
    public static final int button_height       = 0x7F070054;
    public static final int button_text         = 0x7F070055;
    public static final int close_width         = 0x7F070059;
    public static final int extra_small_dp      = 0x7F070086;
    public static final int extra_small_text    = 0x7F070087;
    public static final int form_height         = 0x7F07008B;
    public static final int form_width          = 0x7F07008C;
    public static final int glow_Y              = 0x7F07008D;
    public static final int glow_radius         = 0x7F07008E;
    public static final int glow_stroke_width   = 0x7F07008F;
    public static final int grand_dp            = 0x7F070090;
    public static final int jackpot_margin      = 0x7F07009B;
    public static final int jackpot_width       = 0x7F07009C;
    public static final int large_dp            = 0x7F07009D;
    public static final int large_text          = 0x7F07009E;
    public static final int little_dp           = 0x7F07009F;
    public static final int little_text         = 0x7F0700A0;
    public static final int margin_bottom_pics  = 0x7F0700A1;
    public static final int medium_dp           = 0x7F0700A2;
    public static final int medium_text         = 0x7F0700A3;
    public static final int phone_number_height = 0x7F0700B3;
    public static final int settings_switch_width = 0x7F0700B4;
    public static final int small_button_size   = 0x7F0700B5;
    public static final int small_dp            = 0x7F0700B6;
    public static final int small_text          = 0x7F0700B7;
    public static final int spin_button_width   = 0x7F0700B8;
    public static final int spinner             = 0x7F0700B9;
    public static final int spinner_bounds_height = 0x7F0700BA;
    public static final int spinner_bounds_width = 0x7F0700BB;
    public static final int spinner_form_width   = 0x7F0700BC;
    public static final int spinner_margin       = 0x7F0700BD;
    public static final int tiny_dp             = 0x7F0700BE;
    public static final int title_text          = 0x7F0700BF;
    public static final int title_welcome       = 0x7F0700C0;
    public static final int x_large_dp          = 0x7F0700C9;
    public static final int x_large_text        = 0x7F0700CA;
    public static final int x_medium_dp         = 0x7F0700CB;
    public static final int xx_large_dp         = 0x7F0700CC;
    public static final int xx_large_text       = 0x7F0700CD;
    public static final int xxx_large_dp        = 0x7F0700CE;

    private dimen() {}
  }

  public static final class drawable {
    public static final int after_reg                   = 0x7F08008C;
    public static final int back_btn_candy              = 0x7F08009B;
    public static final int back_candy                  = 0x7F08009C;
    public static final int back_lobby_frame            = 0x7F08009D;
    public static final int back_lobby_frame_vertical  = 0x7F08009E;
    public static final int bar_game                   = 0x7F08009F;
    public static final int bet_down_selector_demo     = 0x7F0800A3;
    public static final int bet_up_selector_demo       = 0x7F0800A4;
    public static final int btn_back_demo              = 0x7F0800B2;
    public static final int btn_candy_settings         = 0x7F0800B3;
    public static final int btn_close                  = 0x7F0800B8;
    public static final int btn_settings_demo          = 0x7F0800BD;
    public static final int candy1                     = 0x7F0800C3;
    public static final int candy2                     = 0x7F0800C4;
    public static final int candy3                     = 0x7F0800C5;
    public static final int candy4                     = 0x7F0800C6;
    public static final int candy5                     = 0x7F0800C7;
    public static final int candy6                     = 0x7F0800C8;
    public static final int candy7                     = 0x7F0800C9;
    public static final int candy8                     = 0x7F0800CA;
    public static final int candy9                     = 0x7F0800CB;
    public static final int candy_lobby_placeholder   = 0x7F0800CC;
    public static final int candy_unlock              = 0x7F0800CD;
    public static final int cherry_game               = 0x7F0800D3;
    public static final int coin_game                 = 0x7F0800DA;
    public static final int coming_soon               = 0x7F0800DB;
    public static final int continu_btn_candy         = 0x7F0800EF;
    public static final int crown_game                = 0x7F0800F2;
    public static final int demo_btn                  = 0x7F0800FA;
    public static final int demo_btn_new              = 0x7F0800FB;
    public static final int dice_1                    = 0x7F0800FD;
    public static final int dice_2                    = 0x7F0800FE;
    public static final int exit_btn_candy            = 0x7F08010E;
    public static final int frame_balance_demo        = 0x7F080172;
    public static final int frame_bet                 = 0x7F080173;
    public static final int frame_candy_balance       = 0x7F080174;
    public static final int frame_candy_settings      = 0x7F080175;
    public static final int frame_candy_win           = 0x7F080176;
    public static final int frame_candy_win_amount    = 0x7F080177;
    public static final int frame_jackpot_candy       = 0x7F080178;
    public static final int frame_jackpot_demo        = 0x7F080179;
    public static final int frame_settings            = 0x7F08017A;
    public static final int frame_win                 = 0x7F08017B;
    public static final int frame_win_amount          = 0x7F08017C;
    public static final int game_background           = 0x7F08017E;
    public static final int ic_home_lobby              = 0x7F08019F;
    public static final int ic_launcher_background     = 0x7F0801A0;
    public static final int ic_launcher_foreground     = 0x7F0801A1;
    public static final int jackpot_777_game           = 0x7F0801AD;
    public static final int lemon_game                 = 0x7F0801C0;
    public static final int lobby_candy                = 0x7F0801C3;
    public static final int lobby_demo                 = 0x7F0801C4;
    public static final int lobby_placeholder          = 0x7F0801C5;
    public static final int lobby_slot                 = 0x7F0801C6;
    public static final int logo                       = 0x7F0801C7;
    public static final int main_btn                   = 0x7F0801CF;
    public static final int minus_btn_candy            = 0x7F0801D6;
    public static final int minus_off_demo             = 0x7F0801D7;
    public static final int minus_on_demo             = 0x7F0801D8;
    public static final int off_candy                  = 0x7F080201;
    public static final int on_candy                   = 0x7F080203;
    public static final int pic_lucky                  = 0x7F080209;
    public static final int pic_win                   = 0x7F08020A;
    public static final int plus_btn_candy            = 0x7F08020D;
    public static final int plus_off_demo            = 0x7F08020E;
    public static final int plus_on_demo            = 0x7F08020F;
    public static final int refresh_btn_frame       = 0x7F080219;
    public static final int reg_background          = 0x7F08021A;
    public static final int reg_lock                = 0x7F08021B;
    public static final int resend_btn              = 0x7F08021C;
    public static final int sep_long                = 0x7F080226;
    public static final int sep_short               = 0x7F080227;
    public static final int settings_selector_candy = 0x7F080228;
    public static final int settings_selector_demo  = 0x7F080229;
    public static final int slot_frame_candy        = 0x7F080230;
    public static final int slots                   = 0x7F080231;
    public static final int slots_frame             = 0x7F080232;
    public static final int spin_btn_candy          = 0x7F080236;
    public static final int spin_off_demo          = 0x7F080237;
    public static final int spin_on_demo          = 0x7F080238;
    public static final int spin_selector_demo    = 0x7F080239;
    public static final int symbol_game         = 0x7F080240;
    public static final int text_after_reg       = 0x7F080246;
    public static final int text_field_back      = 0x7F080247;
    public static final int title                = 0x7F08024B;
    public static final int toggle_off           = 0x7F080252;
    public static final int toggle_on           = 0x7F080253;
    public static final int transparent_image  = 0x7F080257;
    public static final int watermelon_game    = 0x7F08026A;
    public static final int wild_game         = 0x7F08026C;

    private drawable() {}
  }

  public static final class font {
    public static final int alumni          = 0x7F090000;
    public static final int alumni_sans_extra_bold = 0x7F090001;
    public static final int bebas_neue_bold      = 0x7F090002;
    public static final int boom                = 0x7F090003;
    public static final int gogono_cocoa_mochi_cyrillic = 0x7F090004;
    public static final int lilita_one         = 0x7F090005;
    public static final int raleway_bold      = 0x7F090006;
    public static final int yeseva_one_regular = 0x7F090008;

    private font() {}
  }

  public static final class id {
    public static final int back_button      = 0x7F0A0057;
    public static final int balance_layout   = 0x7F0A0058;
    public static final int balance_sep      = 0x7F0A0059;
    public static final int balance_textview = 0x7F0A005A;
    public static final int bet_layout       = 0x7F0A0060;
    public static final int bet_textview     = 0x7F0A0061;
    public static final int blnc            = 0x7F0A0062;
    public static final int btn_bet_down    = 0x7F0A006E;
    public static final int btn_bet_up      = 0x7F0A006F;
    public static final int close_button    = 0x7F0A0081;
    public static final int combinations_textview = 0x7F0A0084;
    public static final int frameLayout       = 0x7F0A00E8;
    public static final int frame_candy_bet   = 0x7F0A00E9;
    public static final int frame_win         = 0x7F0A00EA;
    public static final int frame_win_amount  = 0x7F0A00EB;
    public static final int guideline         = 0x7F0A00F4;
    public static final int guideline2        = 0x7F0A00F5;
    public static final int horizontal        = 0x7F0A00FB;
    public static final int jackpot_textview  = 0x7F0A010C;
    public static final int layout_no_internet = 0x7F0A0110;
    public static final int music_textview   = 0x7F0A0122;
    public static final int music_toggle     = 0x7F0A0123;
    public static final int pic_lucky        = 0x7F0A0140;
    public static final int refresh          = 0x7F0A0149;
    public static final int rel             = 0x7F0A014A;
    public static final int set_combo_shadow = 0x7F0A0161;
    public static final int set_jackpot_shadow = 0x7F0A0162;
    public static final int set_music_shadow = 0x7F0A0163;
    public static final int set_sound_shadow = 0x7F0A0164;
    public static final int settings_button  = 0x7F0A0165;
    public static final int settings_frame   = 0x7F0A0166;
    public static final int sound_textview   = 0x7F0A0170;
    public static final int sound_toggle     = 0x7F0A0171;
    public static final int spin_button      = 0x7F0A0176;
    public static final int spin_layout      = 0x7F0A0177;
    public static final int spinner1         = 0x7F0A0178;
    public static final int spinner2         = 0x7F0A0179;
    public static final int spinner3         = 0x7F0A017A;
    public static final int spinner_item     = 0x7F0A017B;
    public static final int spinner_layout   = 0x7F0A017C;
    public static final int top_bar          = 0x7F0A01AC;
    public static final int vertical         = 0x7F0A01B4;
    public static final int webview_about    = 0x7F0A01BE;
    public static final int win_coins        = 0x7F0A01C2;
    public static final int win_splash       = 0x7F0A01C3;

    private id() {}
  }

  public static final class layout {
    public static final int activity_candy_game   = 0x7F0D001C;
    public static final int activity_demo_game    = 0x7F0D001D;
    public static final int activity_page         = 0x7F0D001E;
    public static final int ad_native_layout      = 0x7F0D001F;
    public static final int settings            = 0x7F0D0044;
    public static final int settings_candy      = 0x7F0D0045;
    public static final int spinner            = 0x7F0D0046;
    public static final int spinner_item       = 0x7F0D0047;
    public static final int top_bar            = 0x7F0D0049;
    public static final int top_bar_candy      = 0x7F0D004A;
    public static final int win_splash         = 0x7F0D004B;
    public static final int win_splash_candy   = 0x7F0D004C;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher              = 0x7F0E0000;
    public static final int ic_launcher_background    = 0x7F0E0001;
    public static final int ic_launcher_foreground    = 0x7F0E0002;
    public static final int ic_launcher_round         = 0x7F0E0003;

    private mipmap() {}
  }

  public static final class raw {
    public static final int push_sound          = 0x7F100002;
    public static final int reg_frame           = 0x7F100003;
    public static final int sound_bet           = 0x7F100004;
    public static final int sound_candy_fon    = 0x7F100005;
    public static final int sound_candy_slot   = 0x7F100006;
    public static final int sound_candy_win    = 0x7F100007;
    public static final int sound_demo_fon     = 0x7F100008;
    public static final int sound_demo_slot    = 0x7F100009;
    public static final int sound_demo_win     = 0x7F10000A;
    public static final int sound_lobby_fon    = 0x7F10000B;
    public static final int sound_spin_click   = 0x7F10000C;
    public static final int sound_tutorial_sound = 0x7F10000D;
    public static final int splash_screen       = 0x7F10000E;
    public static final int t_1                 = 0x7F10000F;
    public static final int t_2                 = 0x7F100010;
    public static final int t_3                 = 0x7F100011;
    public static final int t_4                 = 0x7F100012;

    private raw() {}
  }

  public static final class string {
    public static final int accept_policy              = 0x7F11001B;
    public static final int app_name                   = 0x7F110032;
    public static final int back_to_lobby              = 0x7F11003F;
    public static final int balance                    = 0x7F110044;
    public static final int bet                        = 0x7F110053;
    public static final int candy_lobby_access         = 0x7F11006D;
    public static final int candy_slot                 = 0x7F11006E;
    public static final int channel_description        = 0x7F110077;
    public static final int check_internet_connection  = 0x7F110078;
    public static final int code_channel_name         = 0x7F110083;
    public static final int code_title               = 0x7F110084;
    public static final int default_web_client_id     = 0x7F1100B3;
    public static final int demo                      = 0x7F1100B4;
    public static final int empty_string              = 0x7F1100C5;
    public static final int gcm_defaultSenderId        = 0x7F11011A;
    public static final int google_api_key             = 0x7F110122;
    public static final int google_app_id              = 0x7F110123;
    public static final int google_crash_reporting_api_key = 0x7F110124;
    public static final int google_storage_bucket      = 0x7F110125;
    public static final int jackpot                   = 0x7F110156;
    public static final int no                       = 0x7F1101BF;
    public static final int no_internet               = 0x7F1101C0;
    public static final int open_tg_dialog          = 0x7F1101D2;
    public static final int policy                  = 0x7F1101E7;
    public static final int policyUrl               = 0x7F1101E8;
    public static final int project_id              = 0x7F1101EB;
    public static final int refresh                = 0x7F1101F2;
    public static final int renew                  = 0x7F1101F3;
    public static final int resend_code           = 0x7F1101F4;
    public static final int resend_code_timer    = 0x7F1101F5;
    public static final int settings_combinations = 0x7F11021C;
    public static final int settings_jackpot      = 0x7F11021D;
    public static final int settings_music        = 0x7F11021E;
    public static final int settings_sounds       = 0x7F11021F;
    public static final int soon                 = 0x7F110232;
    public static final int spin                 = 0x7F11023B;
    public static final int start               = 0x7F11023C;
    public static final int title_1             = 0x7F110259;
    public static final int title_2             = 0x7F11025A;
    public static final int title_3             = 0x7F11025B;
    public static final int title_4             = 0x7F11025C;
    public static final int title_sms          = 0x7F11025D;
    public static final int title_sms_c1      = 0x7F11025E;
    public static final int title_sms_c2      = 0x7F11025F;
    public static final int un_error         = 0x7F110276;
    public static final int yes             = 0x7F110292;
    public static final int you_win         = 0x7F110293;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AnimatedSplashScreen = 0x7F120120;
    public static final int Theme_SlotsNewSpin          = 0x7F120137;
    public static final int WinDialog                   = 0x7F12018D;

    private style() {}
  }

  public static final class styleable {
    public static final int[] GradientTextView = {0x7F04027F};
    public static final int GradientTextView_top_color      = 0;
    public static final int[] NeonTextView = {
        0x7F04004E, 0x7F04010B, 0x7F04010C, 0x7F04010D,
        0x7F04010E, 0x7F040239
    };
    public static final int[] OutlineTextButton = {
        0x7F0401CA, 0x7F0401CB
    };
    public static final int NeonTextView_baseColor   = 0;
    public static final int NeonTextView_glowColor   = 1;
    public static final int NeonTextView_glowRadius  = 2;
    public static final int NeonTextView_glowX       = 3;
    public static final int NeonTextView_glowY       = 4;
    public static final int NeonTextView_strokeWidth = 5;
    public static final int OutlineTextButton_outlineColor = 0;
    public static final int OutlineTextButton_outlineWidth = 1;
    public static final int SettingsScreenTextView_outlineColor = 0;
    public static final int SettingsScreenTextView_outlineWidth = 1;
    public static final int SettingsScreenTextView_top_color  = 2;
    public static final int[] SettingsScreenTextView = {
        0x7F0401CA, 0x7F0401CB, 0x7F04027F
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules            = 0x7F140001;
    public static final int data_extraction_rules    = 0x7F140002;
    public static final int network_security_config  = 0x7F140004;

    private xml() {}
  }
}
