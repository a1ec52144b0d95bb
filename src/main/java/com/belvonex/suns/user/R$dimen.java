/*
 * Integer IDs for the app's dimension resources, packed as package byte 0x7f, type byte 0x09 and
 * an entry index. Sizes in names such as text_size_14sp are not stored here; the int only locates
 * the dimension, whose value comes from the resource table at runtime.
 */
package com.belvonex.suns.user;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f09000e;
    public static final int activity_vertical_margin=0x7f09000f;
    public static final int call_button_padding_left=0x7f090009;
    public static final int call_button_padding_right=0x7f09000a;
    public static final int call_button_padding_vertical=0x7f090008;
    /**
     * The listed order puts component_size_40dp and 48dp before 4dp, yet 4dp has the lower ID,
     * entry 0x001a, right after 3dp at 0x0019.
     */
    public static final int component_size_1dp=0x7f090017;
    public static final int component_size_2dp=0x7f090018;
    public static final int component_size_3dp=0x7f090019;
    public static final int component_size_40dp=0x7f09001b;
    public static final int component_size_48dp=0x7f09001c;
    public static final int component_size_4dp=0x7f09001a;
    public static final int component_size_56dp=0x7f09001d;
    public static final int component_size_64dp=0x7f09001e;
    public static final int field_margin_right=0x7f090007;
    public static final int field_textsize=0x7f090006;
    public static final int height_row_weixin=0x7f090003;
    public static final int height_top_bar=0x7f090001;
    public static final int image_thumbnail_size=0x7f09000c;
    public static final int image_thumbnail_spacing=0x7f09000d;
    public static final int margin_chat_activity=0x7f090005;
    public static final int padding_search_bar=0x7f090002;
    public static final int sidebar_text_size=0x7f09000b;
    public static final int size_avatar=0x7f090004;
    public static final int size_big_head_img=0x7f090020;
    public static final int size_head_img=0x7f09001f;
    public static final int text_size_10sp=0x7f090016;
    public static final int text_size_12sp=0x7f090015;
    public static final int text_size_14sp=0x7f090014;
    public static final int text_size_16sp=0x7f090013;
    public static final int text_size_18sp=0x7f090012;
    public static final int text_size_24sp=0x7f090011;
    public static final int text_size_80sp=0x7f090010;
    /**
     * ui_10_dip holds entry 0x0000, the lowest dimension ID.
     */
    public static final int ui_10_dip=0x7f090000;
}
