/*
 * Maps each layout resource name to a fixed int ID, so code can name a layout through a Java
 * constant instead of a string. All 199 constants share the upper half 0x7f03. Their lower half
 * numbers them from 0x0000 to 0x00c6 with no gaps, in the same order as their names sort character
 * by character. The IDs are only keys: the class holds no state, no methods and no layout content,
 * and nothing in it depends on call order.
 */
package com.belvonex.suns.user;

/**
 * Holds only static final int fields set from literals, so Java treats each one as a compile-time
 * constant and copies its value into any class that reads it. A changed ID here reaches such a
 * class only after that class is compiled again.
 */
public final class R$layout {
    /**
     * The lowest 16 bits count entries from zero, so this first name gets 0x0000. In Android's
     * resource ID format the top byte 0x7f marks the app's own package, and the next byte, 0x03
     * here, marks the resource type that every field below shares.
     */
    public static final int activity_docor_list=0x7f030000;
    public static final int activity_guide=0x7f030001;
    public static final int activity_guide_web=0x7f030002;
    public static final int activity_illness_card_detail=0x7f030003;
    public static final int activity_illness_record=0x7f030004;
    public static final int activity_invite=0x7f030005;
    public static final int activity_invite_friends=0x7f030006;
    /**
     * Worked example: 0x7f030007 minus the base 0x7f030000 gives 7, so activity_main is the eighth
     * entry, matching the seven names that sort before it.
     */
    public static final int activity_main=0x7f030007;
    public static final int activity_med_guide=0x7f030008;
    public static final int activity_med_info_list=0x7f030009;
    /**
     * Hex 0x0a is decimal 10, the eleventh entry. Indices run past 9 straight into a through f
     * before 0x10, so neighbouring names always differ by exactly one.
     */
    public static final int activity_my_illness_info=0x7f03000a;
    public static final int activity_out_medical=0x7f03000b;
    public static final int activity_paint_treatment=0x7f03000c;
    public static final int activity_plan_ask=0x7f03000d;
    public static final int activity_recommend_hospital=0x7f03000e;
    public static final int activity_red_packets=0x7f03000f;
    /**
     * A name that extends another, as this one extends activity_red_packets, sorts right after it
     * and so takes the next index, 0x10 or 16.
     */
    public static final int activity_red_packets_list=0x7f030010;
    public static final int activity_regist_edit_info=0x7f030011;
    public static final int activity_set_base_ill_type=0x7f030012;
    public static final int activity_sun_team_detail=0x7f030013;
    public static final int activity_team_plan=0x7f030014;
    public static final int activity_team_plan_detail=0x7f030015;
    public static final int activity_third_platform_unbind=0x7f030016;
    public static final int activity_user_base_info=0x7f030017;
    public static final int activity_welcome=0x7f030018;
    /**
     * The list moves from the activity_ prefix to apply_ with no break in numbering, 0x18 then
     * 0x19, because the order follows the whole name, not a prefix group.
     */
    public static final int apply_record_activity=0x7f030019;
    public static final int apply_record_detail_activity=0x7f03001a;
    public static final int apply_record_list_item_view=0x7f03001b;
    public static final int buy_time_activity=0x7f03001c;
    public static final int change_head_img_view=0x7f03001d;
    public static final int charge_record_item_view=0x7f03001e;
    public static final int chat_bottom_layout=0x7f03001f;
    public static final int commit_result_diolog=0x7f030020;
    public static final int contacts_list_item=0x7f030021;
    public static final int date_picker_dialog=0x7f030022;
    public static final int dialog_invite_contact=0x7f030023;
    public static final int dialog_progress_view=0x7f030024;
    public static final int doctor_detail_activity=0x7f030025;
    public static final int doctor_info_head_view=0x7f030026;
    public static final int doctor_list_item=0x7f030027;
    /**
     * The trailing digits 1, 2 and 3 are part of the names, so these three get the consecutive IDs
     * 0x28, 0x29 and 0x2a like any other distinct names.
     */
    public static final int door_consultation_activity1=0x7f030028;
    public static final int door_consultation_activity2=0x7f030029;
    public static final int door_consultation_activity3=0x7f03002a;
    public static final int door_grid_item=0x7f03002b;
    public static final int evaluate_activity=0x7f03002c;
    public static final int fast_call_activity=0x7f03002d;
    public static final int find_pwd_activity=0x7f03002e;
    public static final int forum_detail_head_view=0x7f03002f;
    public static final int fragment_view_settle_doctor=0x7f030030;
    public static final int fragment_view_sun_team=0x7f030031;
    public static final int free_ask_list_head_view=0x7f030032;
    public static final int gallery_img_scan_activity=0x7f030033;
    /**
     * home_fragment (0x34) precedes home_free_consultation (0x35) because "fra" sorts before "fre"
     * at the first differing character.
     */
    public static final int home_fragment=0x7f030034;
    public static final int home_free_consultation=0x7f030035;
    public static final int ill_type_list_item=0x7f030036;
    public static final int image_detail_fragment=0x7f030037;
    public static final int image_detail_pager=0x7f030038;
    public static final int image_view=0x7f030039;
    public static final int insure_type_view=0x7f03003a;
    public static final int item_area=0x7f03003b;
    public static final int item_base_illtype=0x7f03003c;
    public static final int item_gridview_imageview=0x7f03003d;
    public static final int item_guide_pager_1=0x7f03003e;
    public static final int item_guide_pager_2=0x7f03003f;
    public static final int item_history_illness_foot_layout=0x7f030040;
    public static final int item_illness_record_pic=0x7f030041;
    public static final int item_left_menu_choice=0x7f030042;
    public static final int item_long_click_tip=0x7f030043;
    public static final int item_med_guide=0x7f030044;
    public static final int item_med_info=0x7f030045;
    public static final int item_my_illness_record=0x7f030046;
    public static final int item_out_medical=0x7f030047;
    public static final int item_plan_detail_replay=0x7f030048;
    public static final int item_province=0x7f030049;
    public static final int item_published_grida=0x7f03004a;
    public static final int item_recom_hospital=0x7f03004b;
    public static final int item_red_packets=0x7f03004c;
    public static final int item_team_plan=0x7f03004d;
    public static final int item_team_plan_item=0x7f03004e;
    public static final int layout_doctor_base_info=0x7f03004f;
    public static final int layout_slideshow=0x7f030050;
    public static final int left_menu_account_balance=0x7f030051;
    public static final int left_menu_height_choice=0x7f030052;
    public static final int left_menu_ill_info_item_is_oprate=0x7f030053;
    /**
     * Every value in the class is distinct, because each entry takes the previous index plus one.
     * Here 0x54 is decimal 84, the 85th entry.
     */
    public static final int left_menu_layout=0x7f030054;
    public static final int left_menu_my_collection_fragment=0x7f030055;
    public static final int left_menu_my_community=0x7f030056;
    public static final int left_menu_my_post_fragment=0x7f030057;
    public static final int left_menu_my_reply_detail=0x7f030058;
    public static final int left_menu_my_reply_fragment=0x7f030059;
    public static final int left_menu_my_reply_list_item=0x7f03005a;
    public static final int left_menu_mynews_type=0x7f03005b;
    public static final int left_menu_mynews_type_item=0x7f03005c;
    public static final int left_menu_mynews_type_questions=0x7f03005d;
    public static final int left_menu_mynews_type_questions_delete=0x7f03005e;
    public static final int left_menu_mynews_type_recharge=0x7f03005f;
    public static final int left_menu_mynews_type_recharge_delete=0x7f030060;
    public static final int left_menu_mynews_type_recharge_delete_item=0x7f030061;
    public static final int left_menu_mynews_type_recharge_item=0x7f030062;
    public static final int left_menu_mynews_type_suns_and_me=0x7f030063;
    public static final int left_menu_mynews_type_suns_and_me_delete=0x7f030064;
    public static final int left_menu_mynews_type_suns_and_me_delete_item=0x7f030065;
    public static final int left_menu_mynews_type_suns_and_me_item=0x7f030066;
    public static final int left_menu_mynews_type_sys_msg=0x7f030067;
    public static final int left_menu_news_type_questions_delete_item=0x7f030068;
    public static final int left_menu_news_type_questions_item=0x7f030069;
    public static final int left_menu_recharge=0x7f03006a;
    public static final int left_menu_set_and_help=0x7f03006b;
    public static final int left_menu_set_and_help_change_pass=0x7f03006c;
    public static final int left_menu_set_and_help_customservice=0x7f03006d;
    public static final int left_menu_set_and_help_message_notification=0x7f03006e;
    public static final int left_menu_set_and_help_score=0x7f03006f;
    /**
     * loading sorts before loading_dialog because a name that is a prefix of a longer one comes
     * first, giving 0x70 and 0x71.
     */
    public static final int loading=0x7f030070;
    public static final int loading_dialog=0x7f030071;
    public static final int local_city_list_item=0x7f030072;
    public static final int login_activity=0x7f030073;
    public static final int main_fragment_team_list_item=0x7f030074;
    public static final int my_dialog=0x7f030075;
    public static final int my_recovery_team_list=0x7f030076;
    public static final int navigation_edit_item=0x7f030077;
    public static final int normal_plan_list_item=0x7f030078;
    public static final int pay_result=0x7f030079;
    public static final int perfect_info_local_city_activity=0x7f03007a;
    public static final int perfectinfo_alertdialog_degree=0x7f03007b;
    public static final int perfectinfo_alertdialog_sex=0x7f03007c;
    public static final int perfectinfo_illtype_activity=0x7f03007d;
    public static final int pic_choice_popup_view=0x7f03007e;
    /**
     * The plugin_camera_ names occupy 0x7f to 0x85, seven entries in a row, since names that share
     * a prefix sit together in sorted order.
     */
    public static final int plugin_camera_album=0x7f03007f;
    public static final int plugin_camera_gallery=0x7f030080;
    public static final int plugin_camera_image_file=0x7f030081;
    public static final int plugin_camera_no_image_file=0x7f030082;
    public static final int plugin_camera_select_folder=0x7f030083;
    public static final int plugin_camera_select_imageview=0x7f030084;
    public static final int plugin_camera_show_all_photo=0x7f030085;
    public static final int pop_base_selector=0x7f030086;
    public static final int pop_press_photo_view=0x7f030087;
    public static final int regist_name_activity=0x7f030088;
    public static final int regist_name_statement_terms_activity=0x7f030089;
    public static final int regist_perfect_info_activity=0x7f03008a;
    public static final int regist_perfect_photo_item=0x7f03008b;
    public static final int reply_item_reply_view=0x7f03008c;
    public static final int reply_talk_item=0x7f03008d;
    public static final int reset_pwd_activity=0x7f03008e;
    /**
     * Sent and received rows are not interleaved: every row_received_ name (0x8f to 0x91) sorts
     * before every row_sent_ name (0x92 to 0x94), since "re" precedes "se".
     */
    public static final int row_received_message=0x7f03008f;
    public static final int row_received_picture=0x7f030090;
    public static final int row_received_voice=0x7f030091;
    public static final int row_sent_message=0x7f030092;
    public static final int row_sent_picture=0x7f030093;
    public static final int row_sent_voice=0x7f030094;
    public static final int score_for_laohu_dialog=0x7f030095;
    public static final int sign_team_stet_month_dialog=0x7f030096;
    public static final int slidingmenumain=0x7f030097;
    public static final int sun_life_activity=0x7f030098;
    public static final int sun_life_activity_item_content=0x7f030099;
    public static final int sun_life_activity_list_item=0x7f03009a;
    public static final int sun_life_else=0x7f03009b;
    public static final int sun_life_fragment=0x7f03009c;
    public static final int sun_life_news=0x7f03009d;
    public static final int sun_life_news_item_content=0x7f03009e;
    public static final int sun_life_news_list_item=0x7f03009f;
    public static final int sun_life_talk=0x7f0300a0;
    public static final int sun_life_talk_content=0x7f0300a1;
    public static final int sun_life_talk_item_img_view=0x7f0300a2;
    public static final int sun_life_talk_list_item=0x7f0300a3;
    public static final int sun_life_talk_send=0x7f0300a4;
    public static final int sun_team_score_dialog=0x7f0300a5;
    public static final int sun_team_star_dialog=0x7f0300a6;
    /**
     * An underscore sorts before lowercase letters, so sun_team_star_dialog (0xa6) comes before
     * sunlife_selected_item (0xa7), which comes before suns_team_activity (0xa8).
     */
    public static final int sunlife_selected_item=0x7f0300a7;
    public static final int suns_team_activity=0x7f0300a8;
    public static final int suns_team_list_item=0x7f0300a9;
    public static final int sure_info_dialog_view=0x7f0300aa;
    public static final int sys_msg_list_item_view=0x7f0300ab;
    public static final int talk_content_comment_pic_choice_dialog=0x7f0300ac;
    public static final int talk_content_comment_popup_window=0x7f0300ad;
    public static final int talk_reply_item=0x7f0300ae;
    public static final int team_image_word_ask_activity=0x7f0300af;
    public static final int team_sign_activity=0x7f0300b0;
    public static final int team_sign_finish_activity=0x7f0300b1;
    public static final int team_sign_finish_list_item=0x7f0300b2;
    public static final int time_plan_list_item=0x7f0300b3;
    public static final int tip_dialog_view=0x7f0300b4;
    /**
     * The three titlelayout_ variants take 0xb5 to 0xb7. with_right_btn precedes with_right_img,
     * and without_right_btn comes last because "o" sorts after "_".
     */
    public static final int titlelayout_with_right_btn=0x7f0300b5;
    public static final int titlelayout_with_right_img=0x7f0300b6;
    public static final int titlelayout_without_right_btn=0x7f0300b7;
    public static final int toast=0x7f0300b8;
    public static final int view_create_account=0x7f0300b9;
    public static final int view_drug_list_item=0x7f0300ba;
    public static final int view_login_account=0x7f0300bb;
    public static final int view_pic_scan_item=0x7f0300bc;
    public static final int view_settled_doctor=0x7f0300bd;
    public static final int view_settled_team=0x7f0300be;
    public static final int view_treatment_list_item=0x7f0300bf;
    public static final int web_activity=0x7f0300c0;
    /**
     * welcome1 to welcome4 take 0xc1 to 0xc4, ordered by their final digit.
     */
    public static final int welcome1=0x7f0300c1;
    public static final int welcome2=0x7f0300c2;
    public static final int welcome3=0x7f0300c3;
    public static final int welcome4=0x7f0300c4;
    public static final int widget_list_foot=0x7f0300c5;
    /**
     * This last entry, 0xc6 or 198 decimal, confirms the count: indices 0 through 198 cover 199
     * layout names with none skipped.
     */
    public static final int widget_list_head=0x7f0300c6;
}
