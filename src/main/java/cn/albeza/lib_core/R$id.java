/*
 * Holds integer view ids that layouts assign to views and that code passes to findViewById to
 * reach them. Values rise through the file in declaration order, which follows the character order
 * of the names. Uppercase names such as BLOCK therefore come before lowercase ones, and
 * lLayout_content precedes layout. The ids are compile-time constants copied into callers.
 */
package cn.albeza.lib_core;

/**
 * The private constructor keeps the class free of instances.
 */
public final class R$id {
    private R$id() {}

    /**
     * Ids are spaced unevenly, for example 0x7f080003 for BOTTOM followed by 0x7f080010 for LEFT,
     * so an id must never be computed by adding an offset to another.
     */
    public static final int BLOCK = 0x7f080001;

    public static final int BOTH = 0x7f080002;

    public static final int BOTTOM = 0x7f080003;

    public static final int LEFT = 0x7f080010;

    public static final int NONE = 0x7f080013;

    public static final int NORMAL = 0x7f080014;

    public static final int RIGHT = 0x7f080016;

    public static final int SELECT = 0x7f080017;

    public static final int TOP = 0x7f08001e;

    public static final int TRIANGLE = 0x7f080021;

    public static final int add_conent = 0x7f080060;

    public static final int btnCancel = 0x7f08009e;

    public static final int btnSubmit = 0x7f0800a4;

    public static final int cancel = 0x7f0800c6;

    public static final int cbtn_get_getsmscode = 0x7f0800d6;

    /**
     * Distinct from lLayout_content, sLayout_content and add_conent, which have their own ids; a
     * lookup with the wrong one finds a different view or returns null.
     */
    public static final int content = 0x7f0800f4;

    public static final int day = 0x7f080106;

    public static final int dialog_loading_view = 0x7f080113;

    public static final int drop_down_container = 0x7f080125;

    public static final int drop_down_header = 0x7f080126;

    public static final int empty_drop_down_space = 0x7f080154;

    public static final int et_input = 0x7f080180;

    /**
     * Like visible and invisible, this is an ordinary view id here, and its value is unrelated to
     * the View visibility constants.
     */
    public static final int gone = 0x7f0801db;

    public static final int hour = 0x7f0801ef;

    public static final int invisible = 0x7f08020c;

    public static final int iv_back = 0x7f08022f;

    public static final int iv_imagecode = 0x7f08023c;

    public static final int lLayout_content = 0x7f080262;

    public static final int layout = 0x7f080285;

    public static final int ll_add_settleID = 0x7f08035b;

    public static final int ll_label_editbg = 0x7f080368;

    public static final int ll_layout_btn_bg = 0x7f080369;

    public static final int llayout_input = 0x7f08037d;

    public static final int min = 0x7f0803c1;

    public static final int month = 0x7f0803c9;

    /**
     * options1 to options3 take the consecutive ids 0x7f08040b to 0x7f08040d, followed by
     * optionspicker at 0x7f08040e.
     */
    public static final int options1 = 0x7f08040b;

    public static final int options2 = 0x7f08040c;

    public static final int options3 = 0x7f08040d;

    public static final int optionspicker = 0x7f08040e;

    public static final int progressBar1 = 0x7f080433;

    public static final int rl_itemview = 0x7f080486;

    public static final int rl_label_editbg = 0x7f080487;

    public static final int rtv_msg_tip = 0x7f08049f;

    public static final int rv_topbar = 0x7f0804ba;

    public static final int sLayout_content = 0x7f0804bd;

    public static final int second = 0x7f0804ec;

    public static final int submit = 0x7f08055b;

    public static final int timepicker = 0x7f080589;

    public static final int tipTextView = 0x7f08058a;

    public static final int title = 0x7f08058b;

    public static final int toolbar = 0x7f080590;

    public static final int tvTitle = 0x7f0806f8;

    public static final int tvToast = 0x7f0806fb;

    public static final int tv_add_settleid_title = 0x7f08073e;

    public static final int tv_hiv_iconLeft = 0x7f080753;

    public static final int tv_hiv_iconRight = 0x7f080754;

    public static final int tv_hiv_leftText = 0x7f080755;

    public static final int tv_hiv_rightText = 0x7f080756;

    public static final int tv_label_error = 0x7f08075b;

    public static final int tv_label_hint = 0x7f08075c;

    public static final int tv_let_label = 0x7f08075d;

    public static final int tv_let_right = 0x7f08075e;

    public static final int tv_rightCenterTitle = 0x7f080772;

    public static final int tv_rightTitle = 0x7f080773;

    public static final int tv_tab_title = 0x7f080781;

    public static final int tv_title = 0x7f080785;

    public static final int txt_cancel = 0x7f0807d9;

    public static final int txt_cardno_left = 0x7f0807da;

    public static final int txt_cardno_right = 0x7f0807db;

    public static final int txt_name = 0x7f080800;

    public static final int txt_title = 0x7f080827;

    public static final int vertical_line_view = 0x7f080841;

    public static final int view_icon = 0x7f080848;

    public static final int visible = 0x7f080859;

    /**
     * year has the highest value in the file, 0x7f08086c, matching its last place in name order.
     */
    public static final int year = 0x7f08086c;
}
