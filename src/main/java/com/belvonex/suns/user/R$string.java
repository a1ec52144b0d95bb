/*
 * Maps 271 names to int identifiers of string entries. The text is obtained by resolving one of
 * these numbers, for example through Resources.getString(int), so each number is only a lookup key
 * and never the text it names. The class has no methods and no mutable state, so no call order
 * applies. Every field is a static final int set from a literal, which makes it a compile-time
 * constant that javac copies into each class that reads it. A changed value therefore reaches a
 * caller only after that caller is recompiled.
 */
package com.belvonex.suns.user;

/**
 * Being final, the class cannot be subclassed, and it holds only static fields, so reading them
 * needs no instance. Fields are sorted by name with capitalised names ahead of lowercase ones, so
 * listing order says nothing about value order: Connection_failure (2131230977) comes first, while
 * app_name (2131230825) is far lower.
 */
public final class R$string {
    /**
     * Connection_failure lies inside one gap-free block of values that runs from call_duration at
     * 2131230964 up to The_other_party_did_not_answer_new at 2131230981. The alphabetical listing
     * scatters those entries, so find a value neighbour by its number, not by its position here.
     */
    public static final int Connection_failure = 2131230977;
    public static final int Hands_free = 2131230973;
    public static final int Has_been_cancelled = 2131230971;
    public static final int Refused = 2131230965;
    public static final int The_other_is_hang_up = 2131230980;
    /**
     * The_other_is_not_online (2131230967) and The_other_party_is_not_online further down
     * (2131230978) are separate identifiers despite the similar names, so passing one instead of
     * the other resolves a different entry. The same holds for the two on_the_phone constants,
     * 2131230968 and 2131230979.
     */
    public static final int The_other_is_not_online = 2131230967;
    public static final int The_other_is_on_the_phone = 2131230968;
    public static final int The_other_is_on_the_phone_please = 2131230979;
    /**
     * Three constants carry a did_not_answer name: this one at 2131230969,
     * The_other_party_did_not_answer_new at 2131230981 and did_not_answer at 2131230970. They are
     * distinct keys, so swapping one for another changes which entry is retrieved, even though the
     * names look interchangeable.
     */
    public static final int The_other_party_did_not_answer = 2131230969;
    public static final int The_other_party_did_not_answer_new = 2131230981;
    public static final int The_other_party_has_refused_to = 2131230966;
    public static final int The_other_party_is_not_online = 2131230978;
    public static final int The_other_party_refused_to_accept = 2131230976;
    public static final int action_settings = 2131230826;
    public static final int add_door_reply_base_address = 2131230794;
    public static final int add_forum_base_address = 2131230747;
    public static final int album = 2131230935;
    public static final int answer = 2131230975;
    /**
     * app_name (2131230825) and action_settings (2131230826) are adjacent values, although
     * action_settings is listed five lines earlier because of the sort by name.
     */
    public static final int app_name = 2131230825;
    public static final int article_base_address = 2131230740;
    public static final int ask_waring_content_str = 2131230911;
    public static final int call_duration = 2131230964;
    public static final int camera_cancel = 2131230938;
    public static final int cancel_select_str = 2131230956;
    public static final int change_pwd_base_address = 2131230775;
    public static final int check_phone_is_exist_base_address = 2131230733;
    public static final int choice_server_days = 2131230918;
    public static final int choice_server_time = 2131230917;
    public static final int city_get_base_address = 2131230734;
    public static final int city_str = 2131230861;
    public static final int commit_str = 2131230827;
    public static final int complete_plan_base_address = 2131230806;
    public static final int complete_plan_detail_base_address = 2131230809;
    /**
     * Whatever db_version_code names is reached by resolving 2131230721, and enter_version_code
     * works the same way with 2131230722. Comparing or doing arithmetic on these ints works on the
     * keys themselves, not on the content stored under them.
     */
    public static final int db_version_code = 2131230721;
    public static final int del_charge_record_base_address = 2131230785;
    public static final int del_forum_reply_base_address = 2131230750;
    public static final int del_my_message_base_address = 2131230767;
    public static final int del_system_message_base_address = 2131230784;
    public static final int delete_plan_base_address = 2131230807;
    public static final int did_not_answer = 2131230970;
    public static final int doctor_detail_base_address = 2131230758;
    public static final int door_consultation_base_address = 2131230802;
    public static final int door_consultation_page_title_str = 2131230916;
    public static final int enter_version_code = 2131230722;
    public static final int evaluate_str = 2131230828;
    public static final int fast_call_page_title = 2131230913;
    public static final int find_pwd_page_next_str = 2131230839;
    public static final int find_pwd_page_phone_number_str = 2131230838;
    public static final int find_pwd_page_pressed_str = 2131230836;
    public static final int find_pwd_page_title_str = 2131230921;
    public static final int find_pwd_page_validate_str = 2131230837;
    public static final int finish = 2131230932;
    public static final int free_send_search_doctor = 2131230788;
    public static final int get_advert_base_address = 2131230752;
    public static final int get_apply_record_base_address = 2131230770;
    public static final int get_apply_record_detail_base_address = 2131230725;
    public static final int get_authorization_base_address = 2131230816;
    public static final int get_balance_base_address = 2131230800;
    public static final int get_base_illtype_address = 2131230818;
    public static final int get_charge_record_base_address = 2131230768;
    public static final int get_detail_forum_base_address = 2131230742;
    public static final int get_doctor_info_by_tel_base_address = 2131230778;
    public static final int get_forum_collect_by_userid = 2131230782;
    public static final int get_forum_is_keep_base_address = 2131230749;
    public static final int get_forum_list_base_address = 2131230741;
    public static final int get_forum_reply_base_address = 2131230743;
    public static final int get_forum_reply_by_userid = 2131230783;
    public static final int get_forumlist_by_userid = 2131230781;
    public static final int get_free_status_base_address = 2131230789;
    public static final int get_group_info_base_address = 2131230790;
    public static final int get_hobby_base_address = 2131230759;
    public static final int get_hospitalinfo_base_address = 2131230814;
    public static final int get_illness_card_base_address = 2131230797;
    public static final int get_illness_info_base_address = 2131230796;
    public static final int get_is_have_team_base_address = 2131230755;
    public static final int get_main_activity_base_address = 2131230754;
    public static final int get_main_page_team_base_address = 2131230753;
    public static final int get_med_guide_address = 2131230820;
    public static final int get_my_message_base_address = 2131230766;
    public static final int get_my_message_count_base_address = 2131230765;
    public static final int get_navigation_item = 2131230772;
    public static final int get_out_medical_address = 2131230821;
    public static final int get_plan_base_address = 2131230805;
    public static final int get_plan_detail_base_address = 2131230808;
    public static final int get_plan_replay_base_address = 2131230810;
    public static final int get_prepare_pay_base_address = 2131230787;
    public static final int get_recom_hospital_address = 2131230822;
    public static final int get_red_packets_list_base_address = 2131230813;
    public static final int get_rest_time_base_address = 2131230791;
    public static final int get_settle_doctor_base_address = 2131230798;
    public static final int get_settled_team_base_address = 2131230799;
    public static final int get_sign_team_address = 2131230824;
    public static final int get_statement_base_address = 2131230774;
    public static final int get_sun_team_info_base_address = 2131230761;
    public static final int get_sys_msg_base_address = 2131230769;
    public static final int get_team_apply_resign_base_address = 2131230764;
    public static final int get_team_apply_sign_base_address = 2131230763;
    public static final int get_team_detail_by_id_base_address = 2131230762;
    public static final int get_team_item_base_address = 2131230771;
    public static final int get_today_recom_address = 2131230823;
    public static final int get_version = 2131230779;
    public static final int get_wx_pay_order_base_address = 2131230803;
    public static final int goto_recharge = 2131230983;
    public static final int hang_up = 2131230974;
    public static final int hello_world = 2131230829;
    public static final int ill_type_get_base_address = 2131230735;
    public static final int input_message_hint_str = 2131230910;
    public static final int invalidSD = 2131230933;
    public static final int invite_contact_base_address = 2131230817;
    public static final int is_first_sign_address = 2131230815;
    public static final int keep_forum_base_address = 2131230745;
    public static final int key_get_base_address = 2131230724;
    public static final int laohu_service_base_address = 2131230777;
    /**
     * The left_menu_ constants fill the gap-free values 2131230887 to 2131230907. They start at
     * left_menu_recharge_title and end at left_menu_my_reply_detail_title, although the
     * alphabetical listing puts them in a different order.
     */
    public static final int left_menu_account_balance_extra_money = 2131230892;
    public static final int left_menu_account_balance_extra_money_number = 2131230893;
    public static final int left_menu_account_balance_extra_money_what = 2131230894;
    public static final int left_menu_account_balance_finish = 2131230895;
    public static final int left_menu_account_balance_title = 2131230891;
    public static final int left_menu_input_recharge_extra_money = 2131230889;
    public static final int left_menu_input_recharge_sure_pay = 2131230890;
    public static final int left_menu_my_community_tab_my_collection = 2131230897;
    public static final int left_menu_my_community_tab_my_reply = 2131230898;
    public static final int left_menu_my_community_tab_post = 2131230896;
    public static final int left_menu_my_post_date = 2131230900;
    public static final int left_menu_my_post_name = 2131230899;
    public static final int left_menu_my_post_question_title = 2131230901;
    public static final int left_menu_my_reply_date = 2131230903;
    public static final int left_menu_my_reply_detail_title = 2131230907;
    public static final int left_menu_my_reply_name = 2131230902;
    public static final int left_menu_my_reply_question_title = 2131230904;
    public static final int left_menu_my_user_date = 2131230906;
    public static final int left_menu_my_user_name = 2131230905;
    public static final int left_menu_recharge_extra_money = 2131230888;
    public static final int left_menu_recharge_title = 2131230887;
    public static final int login_base_address = 2131230726;
    public static final int login_bind_platform_base_address = 2131230727;
    public static final int login_page_btn_login_text = 2131230830;
    public static final int login_page_copyright_str = 2131230831;
    public static final int login_page_forget_str = 2131230832;
    public static final int login_page_phone_hint_str = 2131230835;
    public static final int login_page_pwd_hint_str = 2131230834;
    public static final int login_page_regist_str = 2131230833;
    public static final int mute = 2131230972;
    public static final int my_recovery_team_list_title_str = 2131230930;
    public static final int my_sended_red_packets_list = 2131230982;
    public static final int myrecovery_team_item_base_address = 2131230756;
    public static final int news_base_address = 2131230739;
    public static final int news_content_str = 2131230919;
    public static final int no_photo = 2131230939;
    public static final int only_choose_num = 2131230931;
    /**
     * The nine p2refresh_ constants take 2131230943 through 2131230951 with no gaps, beginning
     * with p2refresh_head_load_more and ending with p2refresh_refresh_lasttime.
     */
    public static final int p2refresh_doing_end_refresh = 2131230950;
    public static final int p2refresh_doing_head_refresh = 2131230949;
    public static final int p2refresh_end_click_load_more = 2131230946;
    public static final int p2refresh_end_load_more = 2131230944;
    public static final int p2refresh_end_load_no_more = 2131230945;
    public static final int p2refresh_head_load_more = 2131230943;
    public static final int p2refresh_pull_to_refresh = 2131230948;
    public static final int p2refresh_refresh_lasttime = 2131230951;
    public static final int p2refresh_release_refresh = 2131230947;
    public static final int pay_callback_base_address = 2131230804;
    public static final int pay_way_base_address = 2131230776;
    public static final int perfect_ill_info_base_address = 2131230760;
    public static final int photo = 2131230934;
    public static final int ping_score = 2131230859;
    public static final int pingjia_str = 2131230909;
    public static final int press_zan_base_address = 2131230744;
    public static final int preview = 2131230936;
    public static final int recommand_team_base_address = 2131230748;
    public static final int refresh_str = 2131230961;
    public static final int regist_base_address = 2131230728;
    public static final int regist_bind_base_address = 2131230729;
    public static final int regist_confirmpass_str = 2131230847;
    public static final int regist_get_validate_str = 2131230920;
    public static final int regist_name_str = 2131230844;
    public static final int regist_next_str = 2131230843;
    public static final int regist_nickname_str = 2131230845;
    public static final int regist_page1_btn_regist_str = 2131230850;
    public static final int regist_page2_tv_regist = 2131230851;
    public static final int regist_perfect_info_finish_str = 2131230848;
    public static final int regist_phone_number = 2131230840;
    public static final int regist_pressed_str = 2131230842;
    public static final int regist_setpass_str = 2131230846;
    public static final int regist_validate_str = 2131230841;
    public static final int reply_item_base_address = 2131230751;
    public static final int reset_pwd_base_address = 2131230738;
    public static final int save_base_illtype_address = 2131230819;
    public static final int save_illness_info_base_address = 2131230795;
    public static final int save_sunlife_item = 2131230773;
    /**
     * score_class_0 to score_class_4 run consecutively from 2131230862 to 2131230866, and
     * star_class_0 continues at 2131230867. For example, score_class_0 plus 3 gives 2131230865,
     * which equals score_class_3. The class offers no array of these constants, so code that picks
     * one by a number has to map that number to a name itself.
     */
    public static final int score_class_0 = 2131230862;
    public static final int score_class_1 = 2131230863;
    public static final int score_class_2 = 2131230864;
    public static final int score_class_3 = 2131230865;
    public static final int score_class_4 = 2131230866;
    public static final int send_forum_base_address = 2131230746;
    public static final int send_message_btn_str = 2131230912;
    public static final int send_red_packets_base_address = 2131230812;
    /**
     * server_base_address has the lowest value in this class, 2131230720, followed directly by
     * db_version_code at 2131230721 and enter_version_code at 2131230722.
     */
    public static final int server_base_address = 2131230720;
    public static final int server_city_local_str = 2131230860;
    public static final int server_score_str = 2131230858;
    public static final int server_star_class_str = 2131230856;
    /**
     * The four set_and_help_change_pass_ constants take 2131230879 to 2131230882 in the order
     * input_pass, input_new_pass, sure_pass, sure_change_next. That order differs from their
     * alphabetical listing here.
     */
    public static final int set_and_help_change_pass_input_new_pass = 2131230880;
    public static final int set_and_help_change_pass_input_pass = 2131230879;
    public static final int set_and_help_change_pass_sure_change_next = 2131230882;
    public static final int set_and_help_change_pass_sure_pass = 2131230881;
    public static final int set_and_help_change_password = 2131230874;
    public static final int set_and_help_exit_login = 2131230878;
    public static final int set_and_help_message_notification_item1 = 2131230885;
    public static final int set_and_help_message_notification_item2 = 2131230886;
    public static final int set_and_help_message_notification_title = 2131230884;
    public static final int set_and_help_news = 2131230873;
    public static final int set_and_help_statement = 2131230877;
    public static final int set_and_help_statement_title = 2131230883;
    public static final int set_and_help_tiger_customer_service = 2131230875;
    public static final int set_and_help_tiger_score = 2131230876;
    /**
     * By value, sex_str_male (2131230852) comes one below sex_str_female (2131230853), even though
     * female is listed first.
     */
    public static final int sex_str_female = 2131230853;
    public static final int sex_str_male = 2131230852;
    public static final int sign_team_base_address = 2131230801;
    /**
     * star_class_0 to star_class_5 are six consecutive values, 2131230867 to 2131230872, which is
     * one more than the five score_class constants. So a number from 0 to 5 matches a star_class
     * name, while only 0 to 4 matches a score_class name.
     */
    public static final int star_class_0 = 2131230867;
    public static final int star_class_1 = 2131230868;
    public static final int star_class_2 = 2131230869;
    public static final int star_class_3 = 2131230870;
    public static final int star_class_4 = 2131230871;
    public static final int star_class_5 = 2131230872;
    public static final int start_class_text_str = 2131230857;
    public static final int start_fast_call_str = 2131230915;
    public static final int sun_team_activity_ill_type_str = 2131230940;
    public static final int suns_team_page_title_str = 2131230854;
    public static final int sure_str = 2131230855;
    public static final int team_introduce_title_str = 2131230922;
    public static final int team_leader_name_str = 2131230924;
    public static final int team_leader_str = 2131230923;
    /**
     * The three team_member names end in _name_my_person_str and hold 2131230927, 2131230928 and
     * 2131230929. They come directly after team_number_my_person_str at 2131230926.
     */
    public static final int team_member1_name_my_person_str = 2131230927;
    public static final int team_member2_name_my_person_str = 2131230928;
    public static final int team_member3_name_my_person_str = 2131230929;
    public static final int team_member_my_person_str = 2131230925;
    public static final int team_number_my_person_str = 2131230926;
    public static final int team_sign_finish_base_address = 2131230757;
    public static final int team_sign_finish_str = 2131230849;
    public static final int title_activity_docor_list = 2131230960;
    /**
     * The title_activity_ constants do not form one block. Seven of them sit at the top of the
     * range, 2131230984 to 2131230990, and title_activity_med_guide at 2131230990 is the highest
     * value in the class. Others lie much lower, such as title_activity_update (2131230941) and
     * title_activity_team_plan (2131230952).
     */
    public static final int title_activity_guide = 2131230984;
    public static final int title_activity_guide_web = 2131230985;
    public static final int title_activity_ill_info = 2131230987;
    public static final int title_activity_illness_record = 2131230957;
    public static final int title_activity_med_guide = 2131230990;
    public static final int title_activity_my_illness_info = 2131230958;
    public static final int title_activity_out_medical = 2131230988;
    public static final int title_activity_plan_ask = 2131230954;
    public static final int title_activity_recommend_hospital = 2131230989;
    public static final int title_activity_set_base_ill_type = 2131230986;
    public static final int title_activity_team_plan = 2131230952;
    public static final int title_activity_team_plan_detail = 2131230953;
    public static final int title_activity_update = 2131230941;
    public static final int title_activity_user_base_info = 2131230955;
    public static final int to_scan_str = 2131230962;
    public static final int to_send_talk_str = 2131230963;
    public static final int tv_team_all_str = 2131230959;
    public static final int unfinished = 2131230937;
    public static final int update_head_image_base_address = 2131230786;
    public static final int update_reg_user_info_base_address = 2131230737;
    public static final int update_rest_time_base_address = 2131230792;
    public static final int update_user_info_base_address = 2131230736;
    public static final int updload_crash_base_address = 2131230793;
    public static final int upload_plan_replay_base_address = 2131230811;
    public static final int user_pingjia = 2131230780;
    public static final int validate_send_base_address = 2131230730;
    public static final int validate_send_phone_base_address = 2131230731;
    public static final int validate_validate_code_base_address = 2131230732;
    public static final int viewpager_indicator = 2131230942;
    public static final int want_ask_str = 2131230908;
    public static final int your_phone_code_str = 2131230914;
    /**
     * zfb_pay_notify_bass_address is the last field by name but holds 2131230723, one of the
     * lowest values, so the end of the list is not where the largest identifier sits.
     */
    public static final int zfb_pay_notify_bass_address = 2131230723;
}
