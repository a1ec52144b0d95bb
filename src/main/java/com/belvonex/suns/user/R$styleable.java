/*
 * Pairs arrays of attribute identifiers with index constants: an int[] array is the form that
 * Context.obtainStyledAttributes(AttributeSet, int[]) accepts, and an index with the same prefix
 * selects a position in that array or in the TypedArray it produces. For every prefix, the index
 * constants cover 0 up to the array length minus one, each exactly once. The int indices are
 * compile-time constants copied into callers, while the arrays are ordinary static fields read at
 * run time.
 */
package com.belvonex.suns.user;

public final class R$styleable {
    /**
     * As a worked example, CircleFlowIndicator_activeColor is 0 and CircleFlowIndicator_snap is
     * 10. They select 2130771983 and 2130771993, the first and last of the eleven entries in
     * CircleFlowIndicator.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 9;
    public static final int CircleFlowIndicator_activeType = 7;
    public static final int CircleFlowIndicator_centered = 4;
    public static final int CircleFlowIndicator_circleSeparation = 8;
    public static final int CircleFlowIndicator_fadeOut = 5;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 6;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleFlowIndicator_snap = 10;
    public static final int CircleFlowIndicator_spacing = 3;
    public static final int CircleImageView_civ_border_color = 1;
    public static final int CircleImageView_civ_border_overlay = 2;
    public static final int CircleImageView_civ_border_width = 0;
    public static final int CircleImageView_civ_fill_color = 3;
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_progressTextColor = 3;
    public static final int RoundProgressBar_progressTextSize = 4;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    /**
     * The fourteen SlidingMenu_ indices are the numbers 0 to 13, each used once. For example,
     * SlidingMenu_shadowWidth = 9 picks SlidingMenu[9], which is 2130771977.
     */
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    public static final int TitleFlowIndicator_clipPadding = 1;
    public static final int TitleFlowIndicator_customTypeface = 10;
    public static final int TitleFlowIndicator_footerColor = 8;
    public static final int TitleFlowIndicator_footerLineHeight = 7;
    public static final int TitleFlowIndicator_footerTriangleHeight = 9;
    public static final int TitleFlowIndicator_selectedBold = 3;
    public static final int TitleFlowIndicator_selectedColor = 2;
    public static final int TitleFlowIndicator_selectedSize = 4;
    public static final int TitleFlowIndicator_textColor = 5;
    public static final int TitleFlowIndicator_textSize = 6;
    public static final int TitleFlowIndicator_titlePadding = 0;
    /**
     * ToggleButton_animate = 5 is the last valid index of the six-entry ToggleButton array and
     * selects 2130772022; an index of 6 or more would fall outside that array.
     */
    public static final int ToggleButton_animate = 5;
    public static final int ToggleButton_borderWidth = 0;
    public static final int ToggleButton_offBorderColor = 1;
    public static final int ToggleButton_offColor = 2;
    public static final int ToggleButton_onColor = 3;
    public static final int ToggleButton_spotColor = 4;
    /**
     * ViewFlow_sidebuffer is 0, the only index into the one-entry ViewFlow array, which holds
     * 2130771982.
     */
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Within each array the entries rise by one from first to last. Together the arrays cover
     * 2130771968 to 2130772022 without overlap, in the order SlidingMenu, ViewFlow,
     * CircleFlowIndicator, TitleFlowIndicator, RoundProgressBar, CircleImageView, ToggleButton.
     * Inserting an entry into an array would shift every later index of that array.
     */
    public static final int[] CircleFlowIndicator = new int[]{2130771983, 2130771984, 2130771985,
            2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
            2130771991, 2130771992, 2130771993};
    public static final int[] CircleImageView = new int[]{2130772013, 2130772014,
            2130772015, 2130772016};
    /**
     * RoundProgressBar_max = 5 picks RoundProgressBar[5], which is 2130772010, and the indices 0
     * to 7 each occur once for the array's eight entries.
     */
    public static final int[] RoundProgressBar = new int[]{2130772005, 2130772006, 2130772007,
            2130772008, 2130772009, 2130772010, 2130772011, 2130772012};
    public static final int[] SlidingMenu = new int[]{2130771968, 2130771969, 2130771970, 2130771971,
            2130771972, 2130771973, 2130771974, 2130771975,
            2130771976, 2130771977, 2130771978, 2130771979, 2130771980,
            2130771981};
    public static final int[] TitleFlowIndicator = new int[]{2130771994, 2130771995, 2130771996,
            2130771997, 2130771998, 2130771999, 2130772000, 2130772001,
            2130772002, 2130772003, 2130772004};
    public static final int[] ToggleButton = new int[]{2130772017, 2130772018, 2130772019,
            2130772020, 2130772021, 2130772022};
    public static final int[] ViewFlow = new int[]{2130771982};
}
