/*
 * Integer IDs for the app's animation resources; as compile-time constants, they are copied into
 * any class that references them when that class compiles.
 */
package com.belvonex.suns.user;

public final class R$anim {
    public static final int activity_translate_in=0x7f040000;
    public static final int activity_translate_out=0x7f040001;
    public static final int loading_animation=0x7f040002;
    public static final int photo_view_bottom_in=0x7f040003;
    public static final int photo_view_bottom_out=0x7f040004;
    public static final int slide_in_top=0x7f040005;
    public static final int slide_out_top=0x7f040006;
}
