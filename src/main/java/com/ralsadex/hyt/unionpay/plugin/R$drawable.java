/*
 * Maps drawable names, such as images, button and corner styles, keyboard pieces and time-picker
 * parts, to int ids held in public static final fields. Nothing here runs: a caller reads a field
 * and passes the int on. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it. A number changed here therefore takes effect only in callers that are
 * recompiled.
 */
package com.ralsadex.hyt.unionpay.plugin;

/**
 * Every field is a plain int, so the kind of resource is known only from the class a constant is
 * read from. Passing a drawable id where a layout or view id is expected still compiles. R$id also
 * has a tcl_loading_logo, and its value differs: 2131299885 there against 2130839114 here. Code
 * must therefore keep the class name when reading it.
 */
public final class R$drawable {
    public static final int a = 2130837504;
    public static final int ic_launcher = 2130838166;
    public static final int tcl_loading_logo = 2130839114;
    /**
     * From tcl_loading_logo to the end of the class, each value is exactly one above the line
     * before it. tcl_upay_arrow_down is 2130839115 and the last field, tcl_upay_white_arrow_u, is
     * 2130839228, which gives 114 consecutive tcl_upay_ ids. A new field given any number from
     * 2130839115 to 2130839228 would duplicate an existing id.
     */
    public static final int tcl_upay_arrow_down = 2130839115;
    public static final int tcl_upay_arrow_right = 2130839116;
    public static final int tcl_upay_arrow_up = 2130839117;
    /**
     * tcl_upay_bar_c and tcl_upay_bar_d are used under these names as they stand. They are two
     * separate ids, 2130839118 and 2130839119.
     */
    public static final int tcl_upay_bar_c = 2130839118;
    public static final int tcl_upay_bar_d = 2130839119;
    public static final int tcl_upay_bg = 2130839120;
    public static final int tcl_upay_blue_btn_style = 2130839121;
    public static final int tcl_upay_blue_button = 2130839122;
    public static final int tcl_upay_bluebtn = 2130839123;
    public static final int tcl_upay_bottom_color_bar = 2130839124;
    public static final int tcl_upay_bottom_gray_corner_style = 2130839125;
    public static final int tcl_upay_bottom_white_corner_style = 2130839126;
    public static final int tcl_upay_button_press = 2130839127;
    public static final int tcl_upay_checked = 2130839128;
    public static final int tcl_upay_corner_style = 2130839129;
    public static final int tcl_upay_date_down_style = 2130839130;
    public static final int tcl_upay_date_up_style = 2130839131;
    public static final int tcl_upay_default_card = 2130839132;
    /**
     * Names ending in _normal, _selected and _style form groups with adjacent values, here
     * 2130839133 to 2130839135. Each is its own constant, and nothing in this class ties a group
     * together, so code must name the exact member it wants.
     */
    public static final int tcl_upay_dialog_btn_normal = 2130839133;
    public static final int tcl_upay_dialog_btn_selected = 2130839134;
    public static final int tcl_upay_dialog_btn_style = 2130839135;
    public static final int tcl_upay_edittext_bg = 2130839136;
    public static final int tcl_upay_edittext_bg_press = 2130839137;
    public static final int tcl_upay_edittext_style = 2130839138;
    public static final int tcl_upay_error = 2130839139;
    public static final int tcl_upay_exitbtn_style = 2130839140;
    public static final int tcl_upay_gray_btn_style = 2130839141;
    public static final int tcl_upay_graybtn = 2130839142;
    public static final int tcl_upay_green_btn_style = 2130839143;
    public static final int tcl_upay_greenbtn = 2130839144;
    public static final int tcl_upay_icon_ask = 2130839145;
    public static final int tcl_upay_icon_card = 2130839146;
    public static final int tcl_upay_icon_card_hook = 2130839147;
    public static final int tcl_upay_icon_card_search = 2130839148;
    public static final int tcl_upay_icon_file = 2130839149;
    public static final int tcl_upay_icon_hook = 2130839150;
    public static final int tcl_upay_icon_lock = 2130839151;
    public static final int tcl_upay_icon_passsetting = 2130839152;
    public static final int tcl_upay_icon_phone = 2130839153;
    public static final int tcl_upay_icon_user = 2130839154;
    public static final int tcl_upay_img_cvn2 = 2130839155;
    public static final int tcl_upay_img_date = 2130839156;
    public static final int tcl_upay_info_a = 2130839157;
    public static final int tcl_upay_info_b = 2130839158;
    public static final int tcl_upay_info_bubble = 2130839159;
    public static final int tcl_upay_info_c = 2130839160;
    /**
     * Keyboard drawables run from tcl_upay_keyboard_bg at 2130839161 to tcl_upay_keybtn_background
     * at 2130839175, fifteen ids in all. The title pieces use _l, _m and _r suffixes for both
     * normal and selected, which makes six ids from 2130839169 to 2130839174.
     */
    public static final int tcl_upay_keyboard_bg = 2130839161;
    public static final int tcl_upay_keyboard_bg_style = 2130839162;
    public static final int tcl_upay_keyboard_btn_normal = 2130839163;
    public static final int tcl_upay_keyboard_btn_selected = 2130839164;
    public static final int tcl_upay_keyboard_delbtn_background = 2130839165;
    public static final int tcl_upay_keyboard_delbtn_keydown = 2130839166;
    public static final int tcl_upay_keyboard_delbtn_normal = 2130839167;
    public static final int tcl_upay_keyboard_edit_style = 2130839168;
    public static final int tcl_upay_keyboard_title_normal_l = 2130839169;
    public static final int tcl_upay_keyboard_title_normal_m = 2130839170;
    public static final int tcl_upay_keyboard_title_normal_r = 2130839171;
    public static final int tcl_upay_keyboard_title_selected_l = 2130839172;
    public static final int tcl_upay_keyboard_title_selected_m = 2130839173;
    public static final int tcl_upay_keyboard_title_selected_r = 2130839174;
    public static final int tcl_upay_keybtn_background = 2130839175;
    public static final int tcl_upay_left_gray_corner_style = 2130839176;
    public static final int tcl_upay_left_white_corner_style = 2130839177;
    public static final int tcl_upay_lefttop_gray_corner_style = 2130839178;
    public static final int tcl_upay_lefttop_white_corner_style = 2130839179;
    public static final int tcl_upay_line = 2130839180;
    public static final int tcl_upay_list_dialog_style = 2130839181;
    public static final int tcl_upay_little_gray_btn_style = 2130839182;
    public static final int tcl_upay_loading_bar = 2130839183;
    public static final int tcl_upay_logo = 2130839184;
    public static final int tcl_upay_lower_icon = 2130839185;
    public static final int tcl_upay_nochecked = 2130839186;
    /**
     * tcl_upay_pactl_ine must be read with exactly this spelling. Any other spelling is a compile
     * error, not a fallback to another resource.
     */
    public static final int tcl_upay_pactl_ine = 2130839187;
    public static final int tcl_upay_pay_right_img = 2130839188;
    public static final int tcl_upay_pop_bg_c = 2130839189;
    public static final int tcl_upay_progress_bar_a = 2130839190;
    public static final int tcl_upay_progress_bar_b = 2130839191;
    public static final int tcl_upay_right_gray_corner_style = 2130839192;
    public static final int tcl_upay_right_white_corner_style = 2130839193;
    public static final int tcl_upay_righttop_gray_corner_style = 2130839194;
    public static final int tcl_upay_righttop_white_corner_style = 2130839195;
    public static final int tcl_upay_speech_bubble = 2130839196;
    public static final int tcl_upay_stretch_down = 2130839197;
    public static final int tcl_upay_stretch_down_b = 2130839198;
    public static final int tcl_upay_stretch_up = 2130839199;
    public static final int tcl_upay_stretch_up_b = 2130839200;
    public static final int tcl_upay_subank_btn_off = 2130839201;
    public static final int tcl_upay_subank_btn_on = 2130839202;
    public static final int tcl_upay_support_info_bg = 2130839203;
    public static final int tcl_upay_support_info_icon = 2130839204;
    public static final int tcl_upay_textbtn = 2130839205;
    public static final int tcl_upay_textbtn_press = 2130839206;
    public static final int tcl_upay_textbtn_style = 2130839207;
    /**
     * The time-picker drawables cover the down, input and up parts with disabled, normal, pressed
     * and selected variants. The input part has no disabled entry, so the eleven ids span
     * 2130839208 to 2130839218.
     */
    public static final int tcl_upay_timepicker_down_disabled = 2130839208;
    public static final int tcl_upay_timepicker_down_normal = 2130839209;
    public static final int tcl_upay_timepicker_down_pressed = 2130839210;
    public static final int tcl_upay_timepicker_down_selected = 2130839211;
    public static final int tcl_upay_timepicker_input_normal = 2130839212;
    public static final int tcl_upay_timepicker_input_pressed = 2130839213;
    public static final int tcl_upay_timepicker_input_selected = 2130839214;
    public static final int tcl_upay_timepicker_up_disabled = 2130839215;
    public static final int tcl_upay_timepicker_up_normal = 2130839216;
    public static final int tcl_upay_timepicker_up_pressed = 2130839217;
    public static final int tcl_upay_timepicker_up_selected = 2130839218;
    public static final int tcl_upay_tip = 2130839219;
    public static final int tcl_upay_title_bg = 2130839220;
    public static final int tcl_upay_title_button = 2130839221;
    public static final int tcl_upay_title_button_press = 2130839222;
    public static final int tcl_upay_title_logo = 2130839223;
    public static final int tcl_upay_top_white_corner_style = 2130839224;
    public static final int tcl_upay_upper_icon = 2130839225;
    /**
     * Both arrow sets have down, right and up entries and no left one. They are tcl_upay_arrow_*
     * at 2130839115 to 2130839117 and the white arrows here at 2130839226 to 2130839228, with _d,
     * _r and _u standing for the same three directions in that order of value.
     */
    public static final int tcl_upay_white_arrow_d = 2130839226;
    public static final int tcl_upay_white_arrow_r = 2130839227;
    public static final int tcl_upay_white_arrow_u = 2130839228;
}
