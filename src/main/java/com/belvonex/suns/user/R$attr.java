/*
 * Integer IDs for custom view attributes that the app declares and its views read when parsing
 * layout XML. Each value follows the Android 0xPPTTEEEE form: package byte 0x7f, type byte 0x01
 * for attributes, and a 16-bit entry index. The fields are compile-time constants, so callers hold
 * copies of the numbers and must be recompiled if an ID changes.
 */
package com.belvonex.suns.user;

public final class R$attr {
    /**
     * Fields are sorted by name, not by ID: activeColor is entry 0x000f of type 0x01, while entry
     * 0x0000 belongs to mode further down.
     */
    public static final int activeColor=0x7f01000f;
    public static final int activeRadius=0x7f010018;
    public static final int activeType=0x7f010016;
    public static final int animate=0x7f010036;
    public static final int behindOffset=0x7f010003;
    public static final int behindScrollScale=0x7f010005;
    public static final int behindWidth=0x7f010004;
    public static final int borderWidth=0x7f010031;
    public static final int centered=0x7f010013;
    public static final int circleSeparation=0x7f010017;
    public static final int civ_border_color=0x7f01002e;
    public static final int civ_border_overlay=0x7f01002f;
    public static final int civ_border_width=0x7f01002d;
    public static final int civ_fill_color=0x7f010030;
    public static final int clipPadding=0x7f01001b;
    public static final int customTypeface=0x7f010024;
    public static final int fadeDegree=0x7f01000b;
    public static final int fadeEnabled=0x7f01000a;
    public static final int fadeOut=0x7f010014;
    public static final int footerColor=0x7f010022;
    public static final int footerLineHeight=0x7f010021;
    public static final int footerTriangleHeight=0x7f010023;
    public static final int inactiveColor=0x7f010010;
    public static final int inactiveType=0x7f010015;
    public static final int max=0x7f01002a;
    /**
     * mode holds the lowest attribute ID here, entry 0x0000; the highest is 0x0036 at animate.
     */
    public static final int mode=0x7f010000;
    public static final int offBorderColor=0x7f010032;
    public static final int offColor=0x7f010033;
    public static final int onColor=0x7f010034;
    public static final int progressTextColor=0x7f010028;
    public static final int progressTextSize=0x7f010029;
    public static final int radius=0x7f010011;
    public static final int roundColor=0x7f010025;
    public static final int roundProgressColor=0x7f010026;
    public static final int roundWidth=0x7f010027;
    public static final int selectedBold=0x7f01001d;
    public static final int selectedColor=0x7f01001c;
    public static final int selectedSize=0x7f01001e;
    public static final int selectorDrawable=0x7f01000d;
    public static final int selectorEnabled=0x7f01000c;
    public static final int shadowDrawable=0x7f010008;
    public static final int shadowWidth=0x7f010009;
    public static final int sidebuffer=0x7f01000e;
    public static final int snap=0x7f010019;
    public static final int spacing=0x7f010012;
    public static final int spotColor=0x7f010035;
    /**
     * Although style, max and textColor share names with common framework attributes, these are
     * app-package IDs with the 0x7f prefix, so they differ from the platform's own attribute IDs.
     */
    public static final int style=0x7f01002c;
    public static final int textColor=0x7f01001f;
    public static final int textIsDisplayable=0x7f01002b;
    public static final int textSize=0x7f010020;
    public static final int titlePadding=0x7f01001a;
    public static final int touchModeAbove=0x7f010006;
    public static final int touchModeBehind=0x7f010007;
    public static final int viewAbove=0x7f010001;
    public static final int viewBehind=0x7f010002;
}
