/*
 * Lists the integer ids of the custom view attributes this library declares. The same values
 * reappear as elements of the arrays in R$styleable, where code reads an attribute by its position
 * in the array, not by its value. Every field is a static final int with a constant initializer,
 * so Java copies the values into referencing classes at compile time. Changing a value here
 * therefore has no effect on classes already compiled against the old one.
 */
package cn.albeza.lib_core;

/**
 * The private constructor leaves the class as a holder of constants with no instances.
 */
public final class R$attr {
    private R$attr() {}

    /**
     * This and the next three ids make up R$styleable.DynamicSoreView in the same order, so within
     * that array they sit at positions 0 to 3.
     */
    public static final int SoreDistance = 0x7f030002;

    public static final int SoreNumber = 0x7f030003;

    public static final int SoreRadioSelect = 0x7f030004;

    public static final int SoreRadioUnselected = 0x7f030005;

    public static final int containerBackgroundColor = 0x7f030159;

    public static final int digits = 0x7f03019a;

    public static final int editTextColor = 0x7f0301b6;

    public static final int hintText = 0x7f030221;

    public static final int hintTextColor = 0x7f030223;

    /**
     * Element 0 of R$styleable.HorizontalItemView, which takes ids from across this class in
     * ascending value order rather than in the order they are declared here.
     */
    public static final int hiv_backgroundColor = 0x7f030224;

    public static final int iconLeft = 0x7f03024d;

    public static final int iconRight = 0x7f03024f;

    /**
     * Belongs to R$styleable.lib_core_LabelEditText at position 4, not to HorizontalItemView, even
     * though iconLeft and iconRight are both in HorizontalItemView.
     */
    public static final int iconRightTag = 0x7f030250;

    public static final int inputType = 0x7f030268;

    public static final int isEdit = 0x7f03026a;

    public static final int isNumber = 0x7f03026d;

    public static final int isShowDefaultBg = 0x7f03026f;

    public static final int isSingleLine = 0x7f030270;

    public static final int labelText = 0x7f030291;

    public static final int labelTextColor = 0x7f030292;

    public static final int leftText = 0x7f0302f0;

    public static final int leftTextColor = 0x7f0302f1;

    public static final int leftTextSize = 0x7f0302f2;

    public static final int left_bottom_radius = 0x7f0302f3;

    public static final int left_top_radius = 0x7f0302f4;

    public static final int letRightTextColor = 0x7f0302f6;

    public static final int lib_core_crvShowDivider = 0x7f0302f7;

    public static final int lines = 0x7f0302ff;

    public static final int maxLength = 0x7f030333;

    public static final int mv_backgroundColor = 0x7f030365;

    public static final int mv_cornerRadius = 0x7f030366;

    public static final int mv_isRadiusHalfHeight = 0x7f030367;

    public static final int mv_isWidthHeightEqual = 0x7f030368;

    public static final int mv_strokeColor = 0x7f030369;

    public static final int mv_strokeWidth = 0x7f03036a;

    public static final int overlayColor = 0x7f03037f;

    public static final int radius_custom = 0x7f0303b5;

    public static final int redTipsVisibility = 0x7f0303bf;

    public static final int rightBtnText = 0x7f0303c8;

    public static final int rightHintText = 0x7f0303c9;

    public static final int rightHintTextColor = 0x7f0303ca;

    public static final int rightText = 0x7f0303cb;

    public static final int rightTextColor = 0x7f0303cc;

    public static final int rightTextPadding = 0x7f0303cd;

    public static final int rightTextSize = 0x7f0303ce;

    public static final int right_bottom_radius = 0x7f0303cf;

    public static final int right_top_radius = 0x7f0303d0;

    public static final int showLeftDraw = 0x7f03050d;

    public static final int showLeftText = 0x7f03050e;

    public static final int showRightBtn = 0x7f030511;

    public static final int showRightDraw = 0x7f030512;

    public static final int showRightText = 0x7f030513;

    /**
     * The three tl_bar_ ids occur in R$styleable.SegmentTabLayout at positions 0 to 2, and in
     * neither CommonTabLayout nor SlidingTabLayout.
     */
    public static final int tl_bar_color = 0x7f030608;

    public static final int tl_bar_stroke_color = 0x7f030609;

    public static final int tl_bar_stroke_width = 0x7f03060a;

    /**
     * Shared by three tab styleables at different positions: 0 in CommonTabLayout, 3 in
     * SegmentTabLayout and 0 in SlidingTabLayout, so each layout must read it with its own index
     * constant.
     */
    public static final int tl_divider_color = 0x7f03060b;

    public static final int tl_divider_padding = 0x7f03060c;

    public static final int tl_divider_width = 0x7f03060d;

    public static final int tl_iconGravity = 0x7f03060e;

    public static final int tl_iconHeight = 0x7f03060f;

    public static final int tl_iconMargin = 0x7f030610;

    public static final int tl_iconVisible = 0x7f030611;

    public static final int tl_iconWidth = 0x7f030612;

    public static final int tl_indicator_anim_duration = 0x7f030613;

    public static final int tl_indicator_anim_enable = 0x7f030614;

    public static final int tl_indicator_bounce_enable = 0x7f030615;

    public static final int tl_indicator_color = 0x7f030616;

    public static final int tl_indicator_corner_radius = 0x7f030617;

    public static final int tl_indicator_gravity = 0x7f030618;

    public static final int tl_indicator_height = 0x7f030619;

    public static final int tl_indicator_margin_bottom = 0x7f03061a;

    public static final int tl_indicator_margin_left = 0x7f03061b;

    public static final int tl_indicator_margin_right = 0x7f03061c;

    public static final int tl_indicator_margin_top = 0x7f03061d;

    public static final int tl_indicator_style = 0x7f03061e;

    public static final int tl_indicator_width = 0x7f03061f;

    /**
     * Present in SlidingTabLayout but absent from CommonTabLayout, which is why CommonTabLayout's
     * tl_indicator_width index 0x14 is followed directly by tl_tab_padding at 0x15.
     */
    public static final int tl_indicator_width_equal_title = 0x7f030620;

    public static final int tl_tab_padding = 0x7f030621;

    public static final int tl_tab_space_equal = 0x7f030622;

    public static final int tl_tab_width = 0x7f030623;

    public static final int tl_textAllCaps = 0x7f030624;

    public static final int tl_textBold = 0x7f030625;

    public static final int tl_textSelectColor = 0x7f030626;

    public static final int tl_textUnselectColor = 0x7f030627;

    /**
     * Of the three tab styleables, appears in SlidingTabLayout alone, at index 0x15 there;
     * CommonTabLayout goes from tl_textUnselectColor at 0x1b straight to tl_textsize at 0x1c.
     */
    public static final int tl_textselectsize = 0x7f030628;

    public static final int tl_textsize = 0x7f030629;

    public static final int tl_underline_color = 0x7f03062a;

    public static final int tl_underline_gravity = 0x7f03062b;

    public static final int tl_underline_height = 0x7f03062c;

    public static final int toLeftGravity = 0x7f03062d;
}
