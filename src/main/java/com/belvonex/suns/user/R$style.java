/*
 * Maps 23 style names to int identifiers, which serve as keys wherever a style or theme is
 * resolved, for example by Context.setTheme(int). The class has no methods or state. Each value is
 * a compile-time constant that javac copies into callers, so a caller sees a changed value only
 * after it is recompiled.
 */
package com.belvonex.suns.user;

public final class R$style {
    public static final int AppBaseTheme = 2131427328;
    public static final int AppTheme = 2131427329;
    public static final int NavPage = 2131427331;
    /**
     * By value, NoTitle (2131427330) lies between AppTheme (2131427329) and NavPage (2131427331),
     * yet it is listed after NavPage because fields are sorted by name. The values here span
     * 2131427328 to 2131427350.
     */
    public static final int NoTitle = 2131427330;
    public static final int app_line_style = 2131427339;
    public static final int base_item_no_click_style = 2131427341;
    public static final int base_item_style = 2131427340;
    public static final int change_head_img_view_text_style = 2131427336;
    public static final int chat_content_date_style = 2131427334;
    public static final int chat_text_date_style = 2131427333;
    public static final int chat_text_name_style = 2131427335;
    public static final int illness_item_layout_padding_horizontal = 2131427347;
    public static final int illness_item_padding = 2131427349;
    public static final int illness_item_tv_layout = 2131427348;
    public static final int item_normal_textview_style = 2131427346;
    public static final int item_textview_style = 2131427345;
    public static final int layout_item_no_click_style = 2131427342;
    public static final int layout_item_style = 2131427343;
    public static final int layout_padding_style = 2131427344;
    public static final int loading_dialog = 2131427332;
    public static final int normal_page_button = 2131427350;
    public static final int regist_perfect_left_style = 2131427337;
    public static final int regist_perfect_right_style = 2131427338;
}
