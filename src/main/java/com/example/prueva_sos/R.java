package com.example.prueva_sos;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131034145;

    public static final int blue_light = 2131034146;

    public static final int blue_main = 2131034147;

    public static final int ic_launcher_background = 2131034221;

    public static final int purple_200 = 2131034855;

    public static final int purple_500 = 2131034856;

    public static final int purple_700 = 2131034857;

    public static final int teal_200 = 2131034870;

    public static final int teal_700 = 2131034871;

    public static final int white = 2131034874;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;

    private dimen() {}
  }

  public static final class drawable {
    public static final int alert_card = 2131165304;

    public static final int background = 2131165307;

    public static final int background1 = 2131165308;

    public static final int baseline_account_circle_24 = 2131165309;

    public static final int baseline_arrow_back_ios_24 = 2131165310;

    public static final int baseline_arrow_back_ios_new_24 = 2131165311;

    public static final int baseline_clear_24 = 2131165312;

    public static final int baseline_delete_24 = 2131165313;

    public static final int baseline_logout_24 = 2131165314;

    public static final int baseline_menu_24 = 2131165315;

    public static final int baseline_navigate_before_24 = 2131165316;

    public static final int baseline_navigate_next_24 = 2131165317;

    public static final int baseline_photo_camera_24 = 2131165318;

    public static final int baseline_place_24 = 2131165319;

    public static final int baseline_settings_24 = 2131165320;

    public static final int baseline_share_24 = 2131165321;

    public static final int btn_border_botton = 2131165322;

    public static final int btn_service_style_green = 2131165331;

    public static final int btn_service_style_red = 2131165332;

    public static final int bto_add_people_header = 2131165333;

    public static final int button_background_with_rounded_boders = 2131165334;

    public static final int button_nav_background = 2131165335;

    public static final int circle_btn = 2131165336;

    public static final int circle_button = 2131165337;

    public static final int edit_text_design = 2131165362;

    public static final int ic_launcher_background = 2131165375;

    public static final int ic_launcher_foreground = 2131165376;

    public static final int icon_binance = 2131165385;

    public static final int icon_colombia = 2131165386;

    public static final int icon_ecuador = 2131165387;

    public static final int icon_paypal = 2131165388;

    public static final int icon_venezuela = 2131165389;

    public static final int image_pay = 2131165390;

    public static final int logo = 2131165391;

    public static final int logo_marcky_sos_white = 2131165392;

    public static final int paypal = 2131165465;

    public static final int photo_2023_07_05_05_21_49 = 2131165466;

    public static final int rounded_corner = 2131165467;

    public static final int section1 = 2131165468;

    public static final int section2 = 2131165469;

    public static final int section3 = 2131165470;

    public static final int section4 = 2131165471;

    public static final int section5 = 2131165472;

    public static final int user_data_container_backgroud = 2131165476;

    public static final int users_circle_24 = 2131165477;

    public static final int venezuela_1 = 2131165478;

    public static final int venezuela_2 = 2131165479;

    public static final int venezuela_3 = 2131165480;

    private drawable() {}
  }

  public static final class id {
    public static final int Password1 = 2131230727;

    public static final int Password2 = 2131230728;

    public static final int SCROLLER_ID = 2131230729;

    public static final int aceptar = 2131230771;

    public static final int alert_list_view = 2131230798;

    public static final int alert_msg = 2131230799;

    public static final int another_reference = 2131230806;

    public static final int application = 2131230809;

    public static final int bienvenida_text = 2131230822;

    public static final int btn_accept = 2131230829;

    public static final int btn_aceptar = 2131230830;

    public static final int btn_change_data = 2131230831;

    public static final int btn_change_pass = 2131230832;

    public static final int btn_config = 2131230833;

    public static final int btn_contactos = 2131230834;

    public static final int btn_del = 2131230835;

    public static final int btn_exit = 2131230836;

    public static final int btn_instructions = 2131230837;

    public static final int btn_logout = 2131230838;

    public static final int btn_menu = 2131230839;

    public static final int btn_perfil = 2131230840;

    public static final int btn_post = 2131230841;

    public static final int btn_rechazar = 2131230842;

    public static final int btn_reference = 2131230843;

    public static final int btn_sensor_calibrate = 2131230844;

    public static final int btn_service = 2131230845;

    public static final int btn_to_pay = 2131230846;

    public static final int btn_users = 2131230847;

    public static final int button = 2131230848;

    public static final int button1 = 2131230849;

    public static final int button2 = 2131230850;

    public static final int calibrate_value = 2131230853;

    public static final int code = 2131230874;

    public static final int constraintLayout = 2131230879;

    public static final int container = 2131230880;

    public static final int description = 2131230902;

    public static final int email = 2131230933;

    public static final int end = 2131230935;

    public static final int exit = 2131230939;

    public static final int forgot_pass = 2131230957;

    public static final int fragmentContainerView = 2131230958;

    public static final int fragment_pay = 2131230960;

    public static final int frameLayout = 2131230961;

    public static final int frameLayout2 = 2131230962;

    public static final int frameLayout3 = 2131230963;

    public static final int guideline = 2131230974;

    public static final int guideline10 = 2131230975;

    public static final int guideline11 = 2131230976;

    public static final int guideline12 = 2131230977;

    public static final int guideline13 = 2131230978;

    public static final int guideline14 = 2131230979;

    public static final int guideline15 = 2131230980;

    public static final int guideline16 = 2131230981;

    public static final int guideline2 = 2131230982;

    public static final int guideline3 = 2131230983;

    public static final int guideline4 = 2131230984;

    public static final int guideline5 = 2131230985;

    public static final int guideline6 = 2131230986;

    public static final int guideline7 = 2131230987;

    public static final int guideline8 = 2131230988;

    public static final int guideline9 = 2131230989;

    public static final int header_layout = 2131230990;

    public static final int icon_country = 2131231000;

    public static final int imageView = 2131231007;

    public static final int imageView2 = 2131231008;

    public static final int imageView3 = 2131231009;

    public static final int imageView4 = 2131231010;

    public static final int imageView5 = 2131231011;

    public static final int imageView6 = 2131231012;

    public static final int image_reference = 2131231013;

    public static final int linearLayout = 2131231033;

    public static final int linearLayout2 = 2131231034;

    public static final int linearLayout3 = 2131231035;

    public static final int linearLayout4 = 2131231036;

    public static final int linearLayout5 = 2131231037;

    public static final int loading = 2131231040;

    public static final int loading2 = 2131231041;

    public static final int login = 2131231042;

    public static final int menu_end = 2131231069;

    public static final int menu_start = 2131231070;

    public static final int message = 2131231071;

    public static final int my_menu = 2131231105;

    public static final int my_toolbar = 2131231106;

    public static final int name = 2131231107;

    public static final int nav = 2131231108;

    public static final int next = 2131231119;

    public static final int o_pass = 2131231128;

    public static final int pass = 2131231143;

    public static final int password = 2131231144;

    public static final int pay_container = 2131231148;

    public static final int pay_data = 2131231149;

    public static final int pay_methods_list = 2131231150;

    public static final int phone_number = 2131231153;

    public static final int principal = 2131231158;

    public static final int recicler_contacts = 2131231163;

    public static final int refresh_view = 2131231165;

    public static final int register_btn = 2131231166;

    public static final int scrollView2 = 2131231185;

    public static final int scrollView3 = 2131231186;

    public static final int select = 2131231212;

    public static final int start = 2131231243;

    public static final int telefono = 2131231268;

    public static final int textView = 2131231277;

    public static final int textView10 = 2131231278;

    public static final int textView12 = 2131231279;

    public static final int textView2 = 2131231280;

    public static final int textView3 = 2131231281;

    public static final int textView4 = 2131231282;

    public static final int textView5 = 2131231283;

    public static final int textView6 = 2131231284;

    public static final int textView7 = 2131231285;

    public static final int textView8 = 2131231286;

    public static final int textView9 = 2131231287;

    public static final int token_code = 2131231303;

    public static final int user_list = 2131231320;

    public static final int user_name = 2131231321;

    public static final int user_name_input = 2131231322;

    public static final int username = 2131231323;

    public static final int users_bot_recicler = 2131231324;

    public static final int users_cont = 2131231325;

    public static final int vacio = 2131231326;

    public static final int value = 2131231327;

    public static final int welcome_fragment = 2131231337;

    private id() {}
  }

  public static final class layout {
    public static final int activity_contacts_smsdialog = 2131427356;

    public static final int activity_dash_board = 2131427357;

    public static final int activity_login = 2131427358;

    public static final int activity_main = 2131427359;

    public static final int activity_pay = 2131427360;

    public static final int activity_politicas_de_uso = 2131427361;

    public static final int activity_principal = 2131427362;

    public static final int activity_profile = 2131427363;

    public static final int activity_register = 2131427364;

    public static final int activity_welcome_view = 2131427365;

    public static final int alert_row_item = 2131427366;

    public static final int contact_row_item = 2131427367;

    public static final int dialog_change_password = 2131427384;

    public static final int fragment_instructions_to_use_dialog = 2131427385;

    public static final int fragment_main = 2131427386;

    public static final int fragment_maps = 2131427387;

    public static final int fragment_pay = 2131427388;

    public static final int fragment_pay_methods = 2131427389;

    public static final int fragment_politics = 2131427390;

    public static final int fragment_principal = 2131427391;

    public static final int fragment_wait_validation = 2131427392;

    public static final int fragment_welcome = 2131427393;

    public static final int pay_method_row_item = 2131427453;

    public static final int sended_reference_dialog = 2131427457;

    public static final int sensor_calibrate_dialog = 2131427458;

    public static final int sos_notification = 2131427459;

    public static final int user_row_item = 2131427461;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_main = 2131558400;

    public static final int tool_bar = 2131558401;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static final int aceptar = 2131755035;

    public static final int action_sign_in = 2131755036;

    public static final int action_sign_in_short = 2131755037;

    public static final int another_reference = 2131755039;

    public static final int api_url = 2131755040;

    public static final int app_name = 2131755041;

    public static final int cambiar_contrase_a = 2131755056;

    public static final int channel_name = 2131755057;

    public static final int codigo = 2131755062;

    public static final int description = 2131755081;

    public static final int forgot_pass = 2131755087;

    public static final int formulario_de_cambio_de_contrase_a = 2131755088;

    public static final int formulario_de_cambio_de_pass = 2131755089;

    public static final int hello_blank_fragment = 2131755090;

    public static final int instrucciones_paso_1 = 2131755093;

    public static final int instrucciones_paso_2 = 2131755094;

    public static final int instrucciones_paso_3 = 2131755095;

    public static final int instrucciones_paso_4 = 2131755096;

    public static final int instrucciones_paso_5 = 2131755097;

    public static final int invalid_password = 2131755098;

    public static final int invalid_username = 2131755099;

    public static final int login_failed = 2131755101;

    public static final int passwr = 2131755202;

    public static final int politicas = 2131755207;

    public static final int prompt_email = 2131755208;

    public static final int prompt_password = 2131755209;

    public static final int pulsa_aqui_para_agregar_contactos_de_emergencia = 2131755210;

    public static final int rechazar = 2131755211;

    public static final int title_activity_login = 2131755219;

    public static final int to_pay = 2131755220;

    public static final int validate_pay_text = 2131755221;

    public static final int vuelve_a_escribir_la_contrase_a = 2131755222;

    public static final int wait_validation = 2131755223;

    public static final int welcome = 2131755224;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Prueva_sos = 2131821160;

    private style() {}
  }

  public static final class xml {
    public static final int activity_principal_scene = 2131951616;

    public static final int backup_rules = 2131951617;

    public static final int data_extraction_rules = 2131951618;

    public static final int fragment_principal_scene = 2131951619;

    public static final int policies = 2131951620;

    private xml() {}
  }
}
