/*
 * Describes, for each custom view, which attributes it reads from XML: every int[] lists attribute
 * ids from R$attr in ascending order, and each Name_attr int is that attribute's position in the
 * matching array. A view passes the array to Context.obtainStyledAttributes and reads the returned
 * TypedArray with the index constants, so an index is meaningful only against its own array. The
 * index ints are compile-time constants copied into callers, while the arrays are referenced at
 * run time.
 */
package cn.albeza.lib_core;

/**
 * The private constructor keeps the class as a holder of arrays and indices with no instances.
 */
public final class R$styleable {
    private R$styleable() {}

    /**
     * CommonTabLayout indices run from 0x00 to 0x1f, one for each element of the 32-entry array
     * below; this one picks element 0, 0x7f03060b, which is R$attr.tl_divider_color.
     */
    public static final int CommonTabLayout_tl_divider_color = 0x00000000;

    public static final int CommonTabLayout_tl_divider_padding = 0x00000001;

    public static final int CommonTabLayout_tl_divider_width = 0x00000002;

    public static final int CommonTabLayout_tl_iconGravity = 0x00000003;

    public static final int CommonTabLayout_tl_iconHeight = 0x00000004;

    public static final int CommonTabLayout_tl_iconMargin = 0x00000005;

    public static final int CommonTabLayout_tl_iconVisible = 0x00000006;

    public static final int CommonTabLayout_tl_iconWidth = 0x00000007;

    public static final int CommonTabLayout_tl_indicator_anim_duration = 0x00000008;

    public static final int CommonTabLayout_tl_indicator_anim_enable = 0x00000009;

    public static final int CommonTabLayout_tl_indicator_bounce_enable = 0x0000000a;

    public static final int CommonTabLayout_tl_indicator_color = 0x0000000b;

    public static final int CommonTabLayout_tl_indicator_corner_radius = 0x0000000c;

    public static final int CommonTabLayout_tl_indicator_gravity = 0x0000000d;

    public static final int CommonTabLayout_tl_indicator_height = 0x0000000e;

    public static final int CommonTabLayout_tl_indicator_margin_bottom = 0x0000000f;

    public static final int CommonTabLayout_tl_indicator_margin_left = 0x00000010;

    public static final int CommonTabLayout_tl_indicator_margin_right = 0x00000011;

    public static final int CommonTabLayout_tl_indicator_margin_top = 0x00000012;

    public static final int CommonTabLayout_tl_indicator_style = 0x00000013;

    /**
     * Index 0x14 is followed by 0x15 for tl_tab_padding because this styleable leaves out
     * tl_indicator_width_equal_title; the array likewise jumps from 0x7f03061f to 0x7f030621.
     */
    public static final int CommonTabLayout_tl_indicator_width = 0x00000014;

    public static final int CommonTabLayout_tl_tab_padding = 0x00000015;

    public static final int CommonTabLayout_tl_tab_space_equal = 0x00000016;

    public static final int CommonTabLayout_tl_tab_width = 0x00000017;

    public static final int CommonTabLayout_tl_textAllCaps = 0x00000018;

    public static final int CommonTabLayout_tl_textBold = 0x00000019;

    public static final int CommonTabLayout_tl_textSelectColor = 0x0000001a;

    public static final int CommonTabLayout_tl_textUnselectColor = 0x0000001b;

    /**
     * Index 0x1c maps to 0x7f030629; the array skips 0x7f030628, R$attr.tl_textselectsize, which
     * CommonTabLayout does not include.
     */
    public static final int CommonTabLayout_tl_textsize = 0x0000001c;

    public static final int CommonTabLayout_tl_underline_color = 0x0000001d;

    public static final int CommonTabLayout_tl_underline_gravity = 0x0000001e;

    public static final int CommonTabLayout_tl_underline_height = 0x0000001f;

    /**
     * Attribute ids in ascending order; removing or inserting an entry shifts every later
     * position, and the index constants above would then have to shift with it.
     */
    public static final int[] CommonTabLayout = {
            0x7f03060b, 0x7f03060c, 0x7f03060d, 0x7f03060e,
            0x7f03060f, 0x7f030610, 0x7f030611, 0x7f030612,
            0x7f030613, 0x7f030614, 0x7f030615, 0x7f030616,
            0x7f030617, 0x7f030618, 0x7f030619, 0x7f03061a,
            0x7f03061b, 0x7f03061c, 0x7f03061d, 0x7f03061e,
            0x7f03061f, 0x7f030621, 0x7f030622, 0x7f030623,
            0x7f030624, 0x7f030625, 0x7f030626, 0x7f030627,
            0x7f030629, 0x7f03062a, 0x7f03062b, 0x7f03062c
    };

    /**
     * Five indices into Custom_Round_Image_View; for example, radius_custom is 2, and element 2 of
     * the array is 0x7f0303b5, R$attr.radius_custom.
     */
    public static final int Custom_Round_Image_View_left_bottom_radius = 0x00000000;

    public static final int Custom_Round_Image_View_left_top_radius = 0x00000001;

    public static final int Custom_Round_Image_View_radius_custom = 0x00000002;

    public static final int Custom_Round_Image_View_right_bottom_radius = 0x00000003;

    public static final int Custom_Round_Image_View_right_top_radius = 0x00000004;

    public static final int[] Custom_Round_Image_View = {
            0x7f0302f3, 0x7f0302f4, 0x7f0303b5, 0x7f0303cf,
            0x7f0303d0
    };

    /**
     * DynamicSoreView holds four consecutive attribute ids, so its indices 0 to 3 follow the ids
     * one for one.
     */
    public static final int DynamicSoreView_SoreDistance = 0x00000000;

    public static final int DynamicSoreView_SoreNumber = 0x00000001;

    public static final int DynamicSoreView_SoreRadioSelect = 0x00000002;

    public static final int DynamicSoreView_SoreRadioUnselected = 0x00000003;

    public static final int[] DynamicSoreView = {
            0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005
    };

    /**
     * HorizontalItemView has 15 entries with indices 0 to 0x0e; showRightText at 0x0e matches the
     * last element, 0x7f030513.
     */
    public static final int HorizontalItemView_hiv_backgroundColor = 0x00000000;

    public static final int HorizontalItemView_iconLeft = 0x00000001;

    public static final int HorizontalItemView_iconRight = 0x00000002;

    public static final int HorizontalItemView_leftText = 0x00000003;

    public static final int HorizontalItemView_leftTextColor = 0x00000004;

    public static final int HorizontalItemView_leftTextSize = 0x00000005;

    public static final int HorizontalItemView_rightHintText = 0x00000006;

    public static final int HorizontalItemView_rightHintTextColor = 0x00000007;

    public static final int HorizontalItemView_rightText = 0x00000008;

    public static final int HorizontalItemView_rightTextColor = 0x00000009;

    public static final int HorizontalItemView_rightTextSize = 0x0000000a;

    public static final int HorizontalItemView_showLeftDraw = 0x0000000b;

    public static final int HorizontalItemView_showLeftText = 0x0000000c;

    public static final int HorizontalItemView_showRightDraw = 0x0000000d;

    public static final int HorizontalItemView_showRightText = 0x0000000e;

    /**
     * Includes rightHintText and rightText but not rightBtnText or rightTextPadding, which belong
     * to lib_core_LabelEditText instead.
     */
    public static final int[] HorizontalItemView = {
            0x7f030224, 0x7f03024d, 0x7f03024f, 0x7f0302f0,
            0x7f0302f1, 0x7f0302f2, 0x7f0303c9, 0x7f0303ca,
            0x7f0303cb, 0x7f0303cc, 0x7f0303ce, 0x7f03050d,
            0x7f03050e, 0x7f030512, 0x7f030513
    };

    /**
     * MsgView's six indices, 0 to 5, pair with the six ids in its array, 0x7f030365 to 0x7f03036a.
     */
    public static final int MsgView_mv_backgroundColor = 0x00000000;

    public static final int MsgView_mv_cornerRadius = 0x00000001;

    public static final int MsgView_mv_isRadiusHalfHeight = 0x00000002;

    public static final int MsgView_mv_isWidthHeightEqual = 0x00000003;

    public static final int MsgView_mv_strokeColor = 0x00000004;

    public static final int MsgView_mv_strokeWidth = 0x00000005;

    public static final int[] MsgView = {
            0x7f030365, 0x7f030366, 0x7f030367, 0x7f030368,
            0x7f030369, 0x7f03036a
    };

    /**
     * A one-entry styleable: index 0 always selects its single id, 0x7f0303bf,
     * R$attr.redTipsVisibility.
     */
    public static final int RedTipTextView_redTipsVisibility = 0x00000000;

    public static final int[] RedTipTextView = {
            0x7f0303bf
    };

    /**
     * SegmentTabLayout has 24 entries with indices 0 to 0x17, so attributes it shares with the
     * other tab layouts sit at different indices: tl_divider_color is 3 here but 0 in
     * CommonTabLayout.
     */
    public static final int SegmentTabLayout_tl_bar_color = 0x00000000;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 0x00000001;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 0x00000002;

    public static final int SegmentTabLayout_tl_divider_color = 0x00000003;

    public static final int SegmentTabLayout_tl_divider_padding = 0x00000004;

    public static final int SegmentTabLayout_tl_divider_width = 0x00000005;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 0x00000006;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 0x00000007;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 0x00000008;

    public static final int SegmentTabLayout_tl_indicator_color = 0x00000009;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 0x0000000a;

    public static final int SegmentTabLayout_tl_indicator_height = 0x0000000b;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 0x0000000c;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 0x0000000d;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 0x0000000e;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 0x0000000f;

    public static final int SegmentTabLayout_tl_tab_padding = 0x00000010;

    public static final int SegmentTabLayout_tl_tab_space_equal = 0x00000011;

    public static final int SegmentTabLayout_tl_tab_width = 0x00000012;

    public static final int SegmentTabLayout_tl_textAllCaps = 0x00000013;

    public static final int SegmentTabLayout_tl_textBold = 0x00000014;

    public static final int SegmentTabLayout_tl_textSelectColor = 0x00000015;

    public static final int SegmentTabLayout_tl_textUnselectColor = 0x00000016;

    /**
     * The last index, 0x17, pairs with the last element, 0x7f030629; the icon, indicator gravity,
     * style and width, and underline attributes are not part of this array.
     */
    public static final int SegmentTabLayout_tl_textsize = 0x00000017;

    /**
     * Starts at 0x7f030608, lower than any tl_ id used by the other two tab arrays, which is why
     * the three bar attributes take the first three places.
     */
    public static final int[] SegmentTabLayout = {
            0x7f030608, 0x7f030609, 0x7f03060a, 0x7f03060b,
            0x7f03060c, 0x7f03060d, 0x7f030613, 0x7f030614,
            0x7f030615, 0x7f030616, 0x7f030617, 0x7f030619,
            0x7f03061a, 0x7f03061b, 0x7f03061c, 0x7f03061d,
            0x7f030621, 0x7f030622, 0x7f030623, 0x7f030624,
            0x7f030625, 0x7f030626, 0x7f030627, 0x7f030629
    };

    /**
     * SlidingTabLayout has 26 entries with indices 0 to 0x19; it keeps CommonTabLayout's indicator
     * style and underline attributes but drops the icon ones, so tl_indicator_color, for example,
     * is 3 here against 0x0b in CommonTabLayout.
     */
    public static final int SlidingTabLayout_tl_divider_color = 0x00000000;

    public static final int SlidingTabLayout_tl_divider_padding = 0x00000001;

    public static final int SlidingTabLayout_tl_divider_width = 0x00000002;

    public static final int SlidingTabLayout_tl_indicator_color = 0x00000003;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 0x00000004;

    public static final int SlidingTabLayout_tl_indicator_gravity = 0x00000005;

    public static final int SlidingTabLayout_tl_indicator_height = 0x00000006;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 0x00000007;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 0x00000008;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 0x00000009;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 0x0000000a;

    public static final int SlidingTabLayout_tl_indicator_style = 0x0000000b;

    public static final int SlidingTabLayout_tl_indicator_width = 0x0000000c;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 0x0000000d;

    public static final int SlidingTabLayout_tl_tab_padding = 0x0000000e;

    public static final int SlidingTabLayout_tl_tab_space_equal = 0x0000000f;

    public static final int SlidingTabLayout_tl_tab_width = 0x00000010;

    public static final int SlidingTabLayout_tl_textAllCaps = 0x00000011;

    public static final int SlidingTabLayout_tl_textBold = 0x00000012;

    public static final int SlidingTabLayout_tl_textSelectColor = 0x00000013;

    public static final int SlidingTabLayout_tl_textUnselectColor = 0x00000014;

    /**
     * Index 0x15 reaches 0x7f030628, an id that appears in this array but in neither
     * CommonTabLayout nor SegmentTabLayout.
     */
    public static final int SlidingTabLayout_tl_textselectsize = 0x00000015;

    public static final int SlidingTabLayout_tl_textsize = 0x00000016;

    public static final int SlidingTabLayout_tl_underline_color = 0x00000017;

    public static final int SlidingTabLayout_tl_underline_gravity = 0x00000018;

    public static final int SlidingTabLayout_tl_underline_height = 0x00000019;

    /**
     * Ascending like the other arrays, with 0x7f030620 and 0x7f030628 placed between their
     * neighbours.
     */
    public static final int[] SlidingTabLayout = {
            0x7f03060b, 0x7f03060c, 0x7f03060d, 0x7f030616,
            0x7f030617, 0x7f030618, 0x7f030619, 0x7f03061a,
            0x7f03061b, 0x7f03061c, 0x7f03061d, 0x7f03061e,
            0x7f03061f, 0x7f030620, 0x7f030621, 0x7f030622,
            0x7f030623, 0x7f030624, 0x7f030625, 0x7f030626,
            0x7f030627, 0x7f030628, 0x7f030629, 0x7f03062a,
            0x7f03062b, 0x7f03062c
    };

    /**
     * Here, as everywhere else in the class, an index name is the array name, an underscore and
     * the attribute name, so the lib_core_ prefix appears twice.
     */
    public static final int lib_core_CommonLinerRecyclerView_lib_core_crvShowDivider = 0x00000000;

    public static final int[] lib_core_CommonLinerRecyclerView = {
            0x7f0302f7
    };

    /**
     * Two entries: containerBackgroundColor at 0 (0x7f030159) and overlayColor at 1 (0x7f03037f).
     */
    public static final int lib_core_DropDownView_containerBackgroundColor = 0x00000000;

    public static final int lib_core_DropDownView_overlayColor = 0x00000001;

    public static final int[] lib_core_DropDownView = {
            0x7f030159, 0x7f03037f
    };

    /**
     * lib_core_LabelEditText has 19 entries with indices 0 to 0x12. Traced example: maxLength is
     * 0x0e, that is 14, and counting from 0 the array's fifteenth id is 0x7f030333,
     * R$attr.maxLength.
     */
    public static final int lib_core_LabelEditText_digits = 0x00000000;

    public static final int lib_core_LabelEditText_editTextColor = 0x00000001;

    public static final int lib_core_LabelEditText_hintText = 0x00000002;

    public static final int lib_core_LabelEditText_hintTextColor = 0x00000003;

    public static final int lib_core_LabelEditText_iconRightTag = 0x00000004;

    public static final int lib_core_LabelEditText_inputType = 0x00000005;

    public static final int lib_core_LabelEditText_isEdit = 0x00000006;

    public static final int lib_core_LabelEditText_isNumber = 0x00000007;

    public static final int lib_core_LabelEditText_isShowDefaultBg = 0x00000008;

    public static final int lib_core_LabelEditText_isSingleLine = 0x00000009;

    public static final int lib_core_LabelEditText_labelText = 0x0000000a;

    public static final int lib_core_LabelEditText_labelTextColor = 0x0000000b;

    public static final int lib_core_LabelEditText_letRightTextColor = 0x0000000c;

    public static final int lib_core_LabelEditText_lines = 0x0000000d;

    public static final int lib_core_LabelEditText_maxLength = 0x0000000e;

    public static final int lib_core_LabelEditText_rightBtnText = 0x0000000f;

    public static final int lib_core_LabelEditText_rightTextPadding = 0x00000010;

    public static final int lib_core_LabelEditText_showRightBtn = 0x00000011;

    public static final int lib_core_LabelEditText_toLeftGravity = 0x00000012;

    /**
     * Its last element, 0x7f03062d, is R$attr.toLeftGravity and matches index 0x12; reading with
     * an index from another styleable would land on an unrelated attribute.
     */
    public static final int[] lib_core_LabelEditText = {
            0x7f03019a, 0x7f0301b6, 0x7f030221, 0x7f030223,
            0x7f030250, 0x7f030268, 0x7f03026a, 0x7f03026d,
            0x7f03026f, 0x7f030270, 0x7f030291, 0x7f030292,
            0x7f0302f6, 0x7f0302ff, 0x7f030333, 0x7f0303c8,
            0x7f0303cd, 0x7f030511, 0x7f03062d
    };
}
