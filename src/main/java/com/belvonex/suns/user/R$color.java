/*
 * Integer IDs for the app's color resources. Each ID packs package byte 0x7f, type byte 0x07 and
 * an entry index, so the int only names the color; the color value itself is resolved from the
 * resource table at runtime. Being compile-time constants, these numbers are inlined into the
 * classes that use them.
 */
package com.belvonex.suns.user;

public final class R$color {
    /**
     * Entries are listed alphabetically, so IDs jump around: address_hospital_grey_color is entry
     * 0x000e, while app_color_grey below is entry 0x0000.
     */
    public static final int address_hospital_grey_color=0x7f07000e;
    public static final int albumback=0x7f07001e;
    public static final int app_base_color=0x7f070009;
    public static final int app_base_gray_color=0x7f070015;
    public static final int app_base_grey_color=0x7f070008;
    public static final int app_base_light_color=0x7f07000a;
    public static final int app_btn_default=0x7f070010;
    public static final int app_btn_pressed=0x7f070011;
    public static final int app_btn_unable=0x7f070012;
    public static final int app_color_grey=0x7f070000;
    public static final int app_first_page=0x7f070013;
    public static final int app_line=0x7f07000f;
    public static final int app_main_color=0x7f070002;
    public static final int app_second_page=0x7f070014;
    public static final int black=0x7f070018;
    public static final int choice_start_iv_text_color=0x7f070007;
    /**
     * Names ending in _selector have entries between 0x0029 and 0x0032; the name alone does not
     * show the resource's kind, which is set in the resource table.
     */
    public static final int community_navigation_tv_text_color_selector=0x7f070029;
    public static final int gray=0x7f070017;
    public static final int item_bg_dark_gray_dedede=0x7f070022;
    public static final int item_bottom_line_dark_gray_cdcdcd=0x7f070021;
    public static final int item_light_red_color=0x7f070003;
    public static final int item_pressed=0x7f07000c;
    public static final int login_page_btn_login_text_color_selector=0x7f07002a;
    public static final int money_red=0x7f070023;
    public static final int none_color=0x7f07001c;
    public static final int orange_price=0x7f070028;
    public static final int page_bottom_text_color_selector=0x7f07002b;
    public static final int page_title_bg=0x7f070006;
    public static final int plugin_camera_black=0x7f07001d;
    public static final int reply_time_color=0x7f07000b;
    public static final int second_level_grey_color=0x7f070001;
    public static final int second_page_color=0x7f070005;
    public static final int selector_color_app_grey=0x7f07002c;
    public static final int silver=0x7f070019;
    public static final int style_divider_color=0x7f070020;
    public static final int style_red=0x7f07001f;
    public static final int sun_diagnosis_base=0x7f070026;
    public static final int sun_diagnosis_pressed=0x7f070027;
    public static final int tab_selector_tv_color=0x7f07002d;
    public static final int tab_selector_tv_color_2=0x7f07002e;
    public static final int team_base=0x7f070024;
    public static final int team_pressed=0x7f070025;
    public static final int text_app_color_selector=0x7f07002f;
    /**
     * transparent and transparent2 are separate entries, 0x001a and 0x001b, so using one in place
     * of the other references a different resource.
     */
    public static final int transparent=0x7f07001a;
    public static final int transparent2=0x7f07001b;
    public static final int tv_grey_color_selector=0x7f070030;
    public static final int tv_text_grey_color_selector=0x7f070031;
    public static final int tv_text_third_grey_color_selector=0x7f070032;
    public static final int user_name_grey_color=0x7f07000d;
    /**
     * white sits at entry 0x0016; the highest color entry here is 0x0032, at
     * tv_text_third_grey_color_selector.
     */
    public static final int white=0x7f070016;
    public static final int white_solid_stroke_color=0x7f070004;
}
