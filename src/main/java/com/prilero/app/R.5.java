package com.prilero.app;

public final class R {

    public static final class string {

        public static int register_list=2131953052;

        public static int register_new_person=2131953053;

        public static int register_note_for_forced_product=2131953054;

        public static int register_online_agreement=2131953055;

        public static int register_score=2131953056;

        public static int registrar_user=2131953057;

        public static int registration=2131953058;

        public static int registration_confirmation=2131953059;

        public static int registration_period_has_not_passed_warning=2131953060;

        public static int rejected=2131953061;

        public static int rejected_ocument=2131953062;

        public static int rejection_reason=2131953063;

        public static int rejection_reason_alert_text=2131953064;

        public static int rejection_reason_alert_title=2131953065;

        public static int remained=2131953066;

        public static int remained_days=2131953067;

        public static int remove_from_list=2131953068;

        public static int remove_pin_message=2131953069;

        public static int repeat_cless_register=2131953070;

        public static int repeat_level_pre_register=2131953071;

        public static int repetitive_operation=2131953072;

        public static int reply=2131953073;

        public static int reply_to=2131953074;

        public static int report=2131953075;

        public static int request_online_get_levels=2131953076;

        public static int required=2131953077;

        public static int required_field=2131953078;

        public static int required_fields_must_be_filled=2131953079;

        public static int resend_exam_answer=2131953080;

        public static int resid_number=2131953081;

        public static int restart_app_message=2131953082;

        public static int result_warning=2131953083;

        public static int retry_loading=2131953084;

        public static int review_homework=2131953085;

        public static int rial=2131953086;

        public static int rial_n=2131953087;

        public static int room=2131953088;

        public static int room_service=2131953089;

        public static int row=2131953090;

        public static int runtime_error=2131953091;

        public static int salary_bill=2131953092;

        public static int salary_type=2131953093;

        public static int sale_factor_list=2131953094;

        public static int sale_factor_number=2131953095;

        public static int save=2131953096;

        public static int saveUserNamePasswordForLoginAgain=2131953097;

        public static int save_and_pay=2131953098;

        public static int save_changes=2131953099;

        public static int save_correction=2131953100;

        public static int save_data=2131953101;

        public static int save_error_for_sms_product_p1=2131953102;

        public static int save_error_for_sms_product_p2=2131953103;

        public static int save_file=2131953104;

        public static int save_file_to_downloads=2131953105;

        public static int save_get_level_resul_question=2131953106;

        public static int save_get_level_result=2131953107;

        public static int save_get_level_result_sms_note=2131953108;

        public static int save_get_level_result_top_message=2131953109;

        public static int save_grades=2131953110;

        public static int save_homework_answer=2131953111;

        public static int save_information=2131953112;

        public static int save_pay_invoice=2131953113;

        public static int save_result=2131953114;

        public static int save_result_in_field=2131953115;

        public static int save_result_successful=2131953116;

        public static int save_session_description=2131953117;

        public static int save_session_description_and_supervisor=2131953118;

        public static int save_to_gallery=2131953119;

        public static int saved_poll=2131953120;

        public static int score=2131953121;

        public static int scoreless=2131953122;

        public static int search=2131953124;

        public static int search_hint=2131953125;

        public static int search_in_all_chats=2131953126;

        public static int search_in_chat_item=2131953127;

        public static int search_text_hint=2131953129;

        public static int securityLockScreenIsNotActivated=2131953133;

        public static int security_code=2131953134;

        public static int security_issues=2131953135;

        public static int security_question=2131953136;

        public static int security_title_part1=2131953137;

        public static int security_title_part2=2131953138;

        public static int select=2131953139;

        public static int select_all=2131953140;

        public static int select_all_member=2131953141;

        public static int select_at_least_one_date=2131953142;

        public static int select_branch=2131953143;

        public static int select_current_service=2131953144;

        public static int select_current_term_error=2131953145;

        public static int select_domain=2131953146;

        public static int select_file=2131953147;

        public static int select_file_for_settle=2131953148;

        public static int select_grader_list=2131953149;

        public static int select_person=2131953150;

        public static int select_template=2131953151;

        public static int select_time_interview=2131953152;

        public static int select_time_period=2131953153;

        public static int select_user=2131953154;

        public static int selected_class_list=2131953156;

        public static int selected_classes_for_you=2131953157;

        public static int selected_file_format_not_allowed=2131953158;

        public static int selected_level_is_duplicated=2131953159;

        public static int selected_levels_for_you=2131953160;

        public static int selected_no_class_warnning=2131953161;

        public static int selected_person_list=2131953162;

        public static int selected_preregister=2131953163;

        public static int selective=2131953164;

        public static int sendExamFilePart1=2131953165;

        public static int sendExamFilePart2=2131953166;

        public static int send_data_manual_settle=2131953167;

        public static int send_date=2131953168;

        public static int send_error=2131953169;

        public static int send_file=2131953170;

        public static int send_file_error=2131953171;

        public static int send_time=2131953172;

        public static int send_voice_record=2131953173;

        public static int sender=2131953174;

        public static int sending=2131953175;

        public static int sending_comment_in_bazar=2131953176;

        public static int sending_comment_in_myket=2131953177;

        public static int sending_documents=2131953178;

        public static int sending_error=2131953179;

        public static int sending_file=2131953180;

        public static int sending_file_please_wait=2131953181;

        public static int sent=2131953182;

        public static int sent_document=2131953183;

        public static int sequrity_password=2131953184;

        public static int server_connection_error=2131953185;

        public static int service_count=2131953186;

        public static int services=2131953187;

        public static int services_usage=2131953188;

        public static int session=2131953189;

        public static int session_cancel_error=2131953190;

        public static int session_content=2131953191;

        public static int session_count=2131953192;

        public static int session_desc=2131953193;

        public static int session_edu_content_count=2131953194;

        public static int session_homework_error=2131953195;

        public static int session_number=2131953196;

        public static int session_state=2131953197;

        public static int session_type=2131953198;

        public static int sessions=2131953199;

        public static int sessions_type=2131953200;

        public static int settings=2131953201;

        public static int settle=2131953202;

        public static int settle_save=2131953203;

        public static int settle_type=2131953204;

        public static int settled=2131953205;

        public static int settles=2131953206;

        public static int shady=2131953207;

        public static int share_out=2131953208;

        public static int sheba_number=2131953209;

        public static int shopping_cart=2131953210;

        public static int shopping_discount_length_error=2131953211;

        public static int show=2131953212;

        public static int show_avg_items=2131953213;

        public static int show_balance=2131953214;

        public static int show_certificate=2131953215;

        public static int show_discount_details=2131953216;

        public static int show_exam=2131953217;

        public static int show_files=2131953218;

        public static int show_homework=2131953219;

        public static int show_homework_answer=2131953220;

        public static int show_homework_desc=2131953221;

        public static int show_my_answer=2131953222;

        public static int show_selected_time=2131953223;

        public static int show_sessions=2131953224;

        public static int show_template=2131953225;

        public static int show_video_number=2131953226;

        public static int show_videos=2131953227;

        public static int showing=2131953228;

        public static int sindh_semester=2131953231;

        public static int single=2131953232;

        public static int site_address=2131953233;

        public static int site_expiration=2131953234;

        public static int site_not_selected=2131953235;

        public static int size=2131953236;

        public static int size_selected_file=2131953237;

        public static int sky_room=2131953238;

        public static int slide_to_cancel=2131953239;

        public static int sms=2131953240;

        public static int sms_setting=2131953241;

        public static int solvency=2131953243;

        public static int start_class=2131953244;

        public static int start_compressing=2131953245;

        public static int start_date=2131953246;

        public static int start_exam=2131953247;

        public static int start_fa=2131953248;

        public static int start_record_error=2131953249;

        public static int start_term=2131953250;

        public static int start_time=2131953251;

        public static int statistics_ins_operations=2131953255;

        public static int statistics_received=2131953256;

        public static int status=2131953257;

        public static int step=2131953259;

        public static int step_select_branch=2131953260;

        public static int store=2131953261;

        public static int store_manage=2131953262;
        public static int store_orders=2131953263;

        public static int store_search_text_hint=2131953264;

        public static int ststus=2131953265;

        public static int student_class_activity_grade_message_p1=2131953266;

        public static int student_class_activity_grade_message_p2=2131953267;

        public static int student_classes=2131953268;

        public static int student_detail=2131953269;

        public static int students=2131953270;

        public static int students_who_have_not_submitted=2131953271;

        public static int subject=2131953272;

        public static int submission_deadline=2131953273;

        public static int success_add_to_invoice=2131953274;

        public static int success_delete_file=2131953275;

        public static int success_error_sent=2131953276;

        public static int success_operation=2131953277;

        public static int success_save_and_pay_invoice=2131953278;

        public static int success_update_invoice=2131953279;

        public static int success_update_operation=2131953280;

        public static int successful_register_info=2131953281;

        public static int successful_sending_file=2131953282;

        public static int sum=2131953283;

        public static int sum_deferred_installments_message_1=2131953284;

        public static int sum_deferred_installments_message_2=2131953285;

        public static int sum_grade=2131953286;

        public static int sum_grade_in_class=2131953287;

        public static int sum_price=2131953288;

        public static int supervisor_description=2131953289;

        public static int sure_to_exit_account=2131953290;

        public static int suspected_of_fraud=2131953291;

        public static int suspected_of_fraud_message=2131953292;

        public static int tab_title_chat_item=2131953295;

        public static int tab_title_messages=2131953296;

        public static int tafsil=2131953297;

        public static int takhte_jamshid=2131953298;

        public static int tax=2131953299;

        public static int teacher=2131953300;

        public static int teacher_absent_error=2131953301;

        public static int teacher_absent_status=2131953302;

        public static int teacher_answer=2131953303;

        public static int teacher_census_status_is_send_sms_class_activity_text=2131953304;

        public static int teacher_census_status_is_send_sms_red_text=2131953305;

        public static int teacher_census_status_is_send_sms_text=2131953306;

        public static int teacher_course=2131953307;

        public static int teacher_delay=2131953308;

        public static int teacher_feedback=2131953309;

        public static int teacher_grade=2131953310;

        public static int teacher_interview=2131953311;

        public static int teacher_polling=2131953312;

        public static int teacher_status=2131953313;

        public static int teachers=2131953314;

        public static int template=2131953315;

        public static int template_homework=2131953316;

        public static int term=2131953318;

        public static int test_result_statistics=2131953319;

        public static int text=2131953320;

        public static int text_info_1=2131953321;

        public static int text_info_2=2131953322;

        public static int text_info_3=2131953323;

        public static int theme=2131953324;

        public static int theme_blue=2131953325;

        public static int theme_cyan=2131953326;

        public static int theme_light_blue=2131953327;

        public static int theme_mode_dark=2131953328;

        public static int theme_mode_light=2131953329;

        public static int theme_mode_system=2131953330;

        public static int theme_title=2131953331;

        public static int this_product_has_not_discount=2131953332;

        public static int ticket_refrences_text=2131953333;

        public static int ticket_urgency_levels_text=2131953334;

        public static int tickets=2131953335;

        public static int time=2131953336;

        public static int time_filter=2131953337;

        public static int time_limit=2131953338;

        public static int time_limit_use=2131953339;

        public static int time_minutes=2131953340;

        public static int time_period_for_discount_code_not_passed_or_expired=2131953341;

        public static int time_print_filter=2131953342;

        public static int title=2131953343;

        public static int title_description_error=2131953344;

        public static int title_homework_error=2131953345;

        public static int to=2131953346;

        public static int to_date=2131953347;

        public static int today=2131953348;

        public static int today_exam=2131953349;

        public static int today_session=2131953350;

        public static int today_session_status=2131953351;

        public static int too_many_requests=2131953352;

        public static int total=2131953355;

        public static int total_debt=2131953356;

        public static int total_discount=2131953357;

        public static int total_installment=2131953358;

        public static int total_number_question=2131953359;

        public static int total_payable_with_creditor=2131953360;

        public static int total_payment=2131953361;

        public static int total_price=2131953362;

        public static int total_price_classes=2131953363;

        public static int total_tax=2131953364;

        public static int total_usage_price=2131953365;

        public static int tracking_code=2131953366;

        public static int tracking_number=2131953367;

        public static int training=2131953368;

        public static int transaction=2131953369;

        public static int true_count=2131953370;

        public static int turnover=2131953371;

        public static int two_character_enter=2131953372;

        public static int type=2131953373;

        public static int type_definition=2131953374;

        public static int type_user=2131953375;

        public static int unanswer_count=2131953376;

        public static int uncertain=2131953377;

        public static int under_review=2131953378;

        public static int understand=2131953379;

        public static int understand_dont_show_again=2131953380;

        public static int unfortunately_there_is_a_problem_with_the_server=2131953381;

        public static int unit_price=2131953382;

        public static int unknown=2131953383;

        public static int unknown_error=2131953384;

        public static int unknown_source=2131953385;

        public static int unsuccess_sending_file=2131953386;

        public static int unverified_comments=2131953387;

        public static int update_app=2131953388;

        public static int update_available_error_message=2131953389;

        public static int update_homework=2131953390;

        public static int updating=2131953391;

        public static int upload_image_profile_message=2131953392;

        public static int usable_for=2131953393;

        public static int usable_in_holding=2131953394;

        public static int usable_in_level=2131953395;

        public static int user=2131953403;

        public static int userName=2131953404;

        public static int user_full_name=2131953405;

        public static int user_info=2131953406;

        public static int user_name_hint_new_register=2131953407;

        public static int value=2131953408;

        public static int video=2131953409;

        public static int video_file=2131953410;

        public static int video_list=2131953411;

        public static int videos=2131953412;

        public static int view_answer=2131953413;

        public static int volume=2131953414;

        public static int volume_course=2131953415;

        public static int vote_count=2131953416;

        public static int voucher_count=2131953417;

        public static int voucher_date=2131953418;

        public static int voucher_factor_number=2131953419;

        public static int voucher_installment_number=2131953420;

        public static int voucher_number=2131953421;

        public static int voucher_registered_number=2131953422;

        public static int vpn=2131953423;

        public static int vpn_fa=2131953424;

        public static int vpn_use=2131953425;

        public static int waiting_response=2131953426;

        public static int waiting_update=2131953427;

        public static int warning=2131953428;

        public static int warning_inactive_account=2131953429;

        public static int warning_ins_expired=2131953430;

        public static int warning_select_class_code=2131953431;

        public static int warning_select_term=2131953432;

        public static int warning_sending_document=2131953433;

        public static int warning_waiting_document=2131953434;

        public static int web_site=2131953435;

        public static int website_delivery_time_note=2131953436;

        public static int welcome_text=2131953437;

        public static int widget_order_balloon_text=2131953438;

        public static int widget_order_edit=2131953439;

        public static int wifi=2131953440;

        public static int wired=2131953441;

        public static int without_discount_code=2131953442;

        public static int workbook_download=2131953443;

        public static int year=2131953444;

        public static int yes=2131953445;

        private string() {}
    }

    public static final class style {

        public static int AppBottomSheetDialogTheme=2132017163;

        public static int AppThemeF=2132017164;

        public static int BorderlessIconButton=2132017459;

        public static int Circular=2132017463;

        public static int CircularStrokeBlue=2132017464;

        public static int CircularStrokeGreen=2132017465;

        public static int CircularStrokeOrange=2132017466;

        public static int CircularStrokePurple=2132017467;

        public static int CircularStrokeWhite=2132017468;

        public static int CornerRounded_10dp=2132017469;

        public static int CornerRounded_7dp=2132017470;

        public static int CustomAlertDialog=2132017471;

        public static int CustomBottomSheetStyle=2132017472;

        public static int DiamondCut=2132017474;

        public static int MyToolbarPopupDark=2132017552;

        public static int MyToolbarPopupItemText=2132017553;

        public static int MyToolbarPopupListView=2132017554;

        public static int SpecificCornerCut=2132017723;

        public static int SpecificCornerRounded=2132017724;

        public static int ThemeOverlay_Myinstituteandroid_FullscreenContainer=2132018231;

        public static int Theme_Base=2132018233;

        public static int Theme_Base_Launcher=2132018234;

        public static int Theme_Black=2132018235;

        public static int Theme_Blue=2132018236;

        public static int Theme_BlueGrey=2132018237;

        public static int Theme_Brown=2132018238;

        public static int Theme_Cyan=2132018239;

        public static int Theme_Dark=2132018240;

        public static int Theme_DeepOrange=2132018241;

        public static int Theme_DeepPurple=2132018242;

        public static int Theme_Green=2132018243;

        public static int Theme_Hormuz=2132018244;

        public static int Theme_LightBlue=2132018245;

        public static int Theme_Melody=2132018246;

        public static int Theme_Myinstituteandroid=2132018247;

        public static int Theme_Parasto=2132018248;

        public static int Theme_PersianGolf=2132018249;

        public static int Theme_Pink=2132018250;

        public static int Theme_Purple=2132018251;

        public static int Theme_Red=2132018252;

        public static int Theme_Shady=2132018253;

        public static int Theme_TakhteJamshid=2132018254;

        public static int TransparentTheme=2132018255;

        public static int Widget_Theme_Melody_ButtonBar_Fullscreen=2132018761;

        public static int myCustomMenuTextAppearance=2132018762;

        private style() {}
    }

    public static final class styleable {

        public static int BaseChart_egAnimationTime;

        public static int BaseChart_egEmptyDataText=1;

        public static int BaseChart_egLegendColor=2;

        public static int BaseChart_egLegendHeight=3;

        public static int BaseChart_egLegendTextSize=4;

        public static int BaseChart_egShowDecimal=5;

        public static int ButtonLm_button_background;

        public static int ButtonLm_button_text_color=1;

        public static int ButtonLm_button_themeAble=2;

        public static int CarouselCustom_carousel_title_icon;

        public static int CarouselCustom_carousel_title_text=1;

        public static int EditTextLabelCustom_edit_text_label_themeAble;

        public static int EditTextLm_edit_text_background;

        public static int EditTextLm_edit_text_color=1;

        public static int EditTextLm_edit_text_themeAble=2;

        public static int FontAwesomeAttrs_font_themeAble;

        public static int FontAwesomeAttrs_style=1;

        public static int FontAwesomeDuotone_text;

        public static int FontAwesomeDuotone_text_color=1;

        public static int FontAwesomeDuotone_text_size=2;

        public static int FontAwesomeDuotone_themeAble=3;

        public static int FullscreenAttrs_fullscreenBackgroundColor;

        public static int FullscreenAttrs_fullscreenTextColor=1;

        public static int PieChartCustom_egAutoCenter;

        public static int PieChartCustom_egDrawValueInPie=1;

        public static int PieChartCustom_egEndAngle=2;

        public static int PieChartCustom_egHighlightStrength=3;

        public static int PieChartCustom_egInnerPadding=4;

        public static int PieChartCustom_egInnerPaddingColor=5;

        public static int PieChartCustom_egInnerPaddingOutline=6;

        public static int PieChartCustom_egInnerValueUnit=7;

        public static int PieChartCustom_egOpenClockwise=8;

        public static int PieChartCustom_egUseCustomInnerValue=9;

        public static int PieChartCustom_egUseInnerPadding=10;

        public static int PieChartCustom_egUsePieRotation=11;

        public static int PieChartCustom_egValueTextColor=12;

        public static int PieChartCustom_egValueTextSize=13;

        public static int TextViewIcon_text_icon_background;

        public static int TextViewIcon_text_icon_color=1;

        public static int TextViewIcon_text_icon_padding=2;

        public static int TextViewIcon_text_icon_size=3;

        public static int TextViewIcon_text_icon_src=4;

        public static int TextViewIcon_text_icon_text=5;

        public static int TextViewIcon_text_icon_themeAble=6;

        public static int TextViewLm_text_view_bold;

        public static int TextViewLm_text_view_color=1;

        public static int TextViewLm_text_view_themeAble=2;

        public static int[] BaseChart=new int[]{
                2130969068, 
                2130969071, 
                2130969078, 
                2130969079, 
                2130969080, 
                2130969082

        };

        public static int[] ButtonLm=new int[]{
                2130968756, 
                2130968757, 
                2130968758

        };

        public static int[] CarouselCustom=new int[]{
                2130968775, 
                2130968776

        };

        public static int[] ClockCustom=new int[]{

        };

        public static int[] EditTextLabelCustom=new int[]{
                2130969066

        };

        public static int[] EditTextLm=new int[]{
                2130969064, 
                2130969065, 
                2130969067

        };

        public static int[] FontAwesomeAttrs=new int[]{
                2130969248, 
                2130970019

        };

        public static int[] FontAwesomeDuotone=new int[]{
                2130970079, 
                2130970157, 
                2130970165, 
                2130970174

        };

        public static int[] FullscreenAttrs=new int[]{
                2130969253, 
                2130969254

        };

        public static int[] PieChartCustom=new int[]{
                2130969069, 
                2130969070, 
                2130969072, 
                2130969073, 
                2130969074, 
                2130969075, 
                2130969076, 
                2130969077, 
                2130969081, 
                2130969083, 
                2130969084, 
                2130969085, 
                2130969086, 
                2130969087

        };

        public static int[] SummaryViewCustom=new int[]{

        };

        public static int[] SwiperLm=new int[]{

        };

        public static int[] TextViewIcon=new int[]{
                2130970158, 
                2130970159, 
                2130970160, 
                2130970161, 
                2130970162, 
                2130970163, 
                2130970164

        };

        public static int[] TextViewLm=new int[]{
                2130970166, 
                2130970167, 
                2130970168

        };

        private styleable() {}
    }

    public static final class xml {

        public static int backup_rules=2132148224;

        public static int data_extraction_rules=2132148225;

        public static int file_paths=2132148226;

        private xml() {}
    }

}
