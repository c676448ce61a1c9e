/*
 * Maps view names from the plugin's screens to int ids as public static final fields. The screens
 * include bank card binding steps, authorised and quick payment steps, on-screen keyboards,
 * dialogs, the order summary, payment result pages, supported-bank lists and account management.
 * Fields are listed by name, but their values are grouped by screen, so neighbouring lines often
 * hold distant numbers. Each field is a compile-time constant that Java copies into callers when
 * they are compiled, so a changed value reaches only recompiled callers.
 */
package com.ralsadex.hyt.unionpay.plugin;

/**
 * Values run from 2131298604 (button1) to 2131300158 (tcl_usr_mng_pass_back). button1 to button5
 * stand apart from the rest, which start at 2131299750. All fields are plain ints, so nothing
 * stops an id from here being passed where a drawable or layout id is expected.
 */
public final class R$id {
    /**
     * button1 to button5 are consecutive from 2131298604 to 2131298608, so button n is 2131298603
     * + n. For example, button3 is 2131298606.
     */
    public static final int button1 = 2131298604;
    public static final int button2 = 2131298605;
    public static final int button3 = 2131298606;
    public static final int button4 = 2131298607;
    public static final int button5 = 2131298608;
    /**
     * The tcl_add_bnkcard2_ ids fill 2131299765 to 2131299787 but are listed alphabetically. So
     * _back, the highest at 2131299787, comes before _card_img at 2131299771.
     * tcl_upay_add_bnkcard2_v2, at 2131299773, falls inside this block although it is listed much
     * further down under its tcl_upay_ name.
     */
    public static final int tcl_add_bnkcard2_back = 2131299787;
    public static final int tcl_add_bnkcard2_card_img = 2131299771;
    public static final int tcl_add_bnkcard2_card_type = 2131299772;
    public static final int tcl_add_bnkcard2_confirm = 2131299786;
    public static final int tcl_add_bnkcard2_cvn2 = 2131299782;
    public static final int tcl_add_bnkcard2_cvn2_v = 2131299781;
    public static final int tcl_add_bnkcard2_cvn2ques = 2131299783;
    public static final int tcl_add_bnkcard2_img1 = 2131299765;
    public static final int tcl_add_bnkcard2_mobile = 2131299774;
    public static final int tcl_add_bnkcard2_mobile_no = 2131299775;
    public static final int tcl_add_bnkcard2_pass_safe = 2131299776;
    public static final int tcl_add_bnkcard2_password = 2131299780;
    public static final int tcl_add_bnkcard2_password_v = 2131299779;
    public static final int tcl_add_bnkcard2_shortMsgCode = 2131299777;
    public static final int tcl_add_bnkcard2_shortMsgRepeatBtn = 2131299778;
    public static final int tcl_add_bnkcard2_uname_tv1 = 2131299766;
    public static final int tcl_add_bnkcard2_uname_tv2 = 2131299767;
    public static final int tcl_add_bnkcard2_v2 = 2131299768;
    public static final int tcl_add_bnkcard2_validdate = 2131299784;
    public static final int tcl_add_bnkcard2_validdatequestion = 2131299785;
    public static final int tcl_add_bnkcard2_wel_tv1 = 2131299769;
    public static final int tcl_add_bnkcard2_wel_tv2 = 2131299770;
    /**
     * The tcl_add_bnkcard3_ ids fill 2131299788 to 2131299800 with no gaps, thirteen names for
     * thirteen values.
     */
    public static final int tcl_add_bnkcard3_back_usrmng = 2131299800;
    public static final int tcl_add_bnkcard3_con = 2131299799;
    public static final int tcl_add_bnkcard3_gxtv = 2131299789;
    public static final int tcl_add_bnkcard3_img1 = 2131299788;
    public static final int tcl_add_bnkcard3_img2 = 2131299798;
    public static final int tcl_add_bnkcard3_inf = 2131299791;
    public static final int tcl_add_bnkcard3_relative = 2131299792;
    public static final int tcl_add_bnkcard3_uname = 2131299794;
    public static final int tcl_add_bnkcard3_unametv = 2131299793;
    public static final int tcl_add_bnkcard3_v1 = 2131299790;
    public static final int tcl_add_bnkcard3_v2 = 2131299795;
    public static final int tcl_add_bnkcard3_wel = 2131299796;
    public static final int tcl_add_bnkcard3_weltv = 2131299797;
    /**
     * The first-step tcl_add_bnkcard_ ids take 2131299750 to 2131299764 and directly precede the
     * second step's block. Together the three card-binding steps cover 2131299750 to 2131299800
     * without a gap.
     */
    public static final int tcl_add_bnkcard_ask = 2131299764;
    public static final int tcl_add_bnkcard_back = 2131299763;
    public static final int tcl_add_bnkcard_bank_mblno = 2131299758;
    public static final int tcl_add_bnkcard_card_no = 2131299756;
    public static final int tcl_add_bnkcard_card_textView1 = 2131299757;
    public static final int tcl_add_bnkcard_img1 = 2131299750;
    public static final int tcl_add_bnkcard_mblno_ask = 2131299759;
    public static final int tcl_add_bnkcard_next_btn = 2131299762;
    public static final int tcl_add_bnkcard_uname_tv1 = 2131299751;
    public static final int tcl_add_bnkcard_uname_tv2 = 2131299752;
    public static final int tcl_add_bnkcard_v1 = 2131299753;
    public static final int tcl_add_bnkcard_validCode_img = 2131299761;
    public static final int tcl_add_bnkcard_valid_code = 2131299760;
    public static final int tcl_add_bnkcard_wel_tv1 = 2131299754;
    public static final int tcl_add_bnkcard_wel_tv2 = 2131299755;
    /**
     * tcl_alert_text, tcl_alert_back and tcl_alert_btn2 are 2131299969 to 2131299971. They sit
     * between tcl_dialog_info_img at 2131299968 and tcl_title_img3 at 2131299972, so values follow
     * screen grouping rather than name prefix.
     */
    public static final int tcl_alert_back = 2131299970;
    public static final int tcl_alert_btn2 = 2131299971;
    public static final int tcl_alert_text = 2131299969;
    /**
     * The authorised-payment ids use two prefixes, tcl_auth_ and tcl_authpay_, so a search on one
     * prefix misses the other. The step1 fields take 2131299801 to 2131299807, then come
     * tcl_auth_pay_next_btn at 808 and tcl_has_account_btn at 809. The tcl_auth_step2_ fields take
     * 810 to 828, and tcl_authpay_step2_confirm (829) and _back (830) close the block.
     */
    public static final int tcl_auth_pay_next_btn = 2131299808;
    public static final int tcl_auth_step2_bankcard_infor = 2131299818;
    public static final int tcl_auth_step2_card_img = 2131299810;
    public static final int tcl_auth_step2_card_type = 2131299811;
    public static final int tcl_auth_step2_credit_card_infor = 2131299821;
    public static final int tcl_auth_step2_cvn2 = 2131299822;
    public static final int tcl_auth_step2_cvn2question = 2131299823;
    public static final int tcl_auth_step2_debit_card_infor = 2131299819;
    public static final int tcl_auth_step2_debit_card_password = 2131299820;
    public static final int tcl_auth_step2_mobile = 2131299813;
    public static final int tcl_auth_step2_mobile_mac_info = 2131299815;
    public static final int tcl_auth_step2_mobile_no = 2131299814;
    public static final int tcl_auth_step2_mobile_panel = 2131299812;
    /**
     * The picture-code trio here is ordered layout, field, image: _piccode_layout is 2131299826,
     * _piccode is 2131299827 and _piccode_img is 2131299828. The name order shows the field first.
     */
    public static final int tcl_auth_step2_piccode = 2131299827;
    public static final int tcl_auth_step2_piccode_img = 2131299828;
    public static final int tcl_auth_step2_piccode_layout = 2131299826;
    public static final int tcl_auth_step2_shortMsgCode = 2131299816;
    public static final int tcl_auth_step2_shortMsgRepeatBtn = 2131299817;
    public static final int tcl_auth_step2_validdate = 2131299824;
    public static final int tcl_auth_step2_validdateques = 2131299825;
    public static final int tcl_authpay_step1_bank_mblno = 2131299804;
    public static final int tcl_authpay_step1_cardType = 2131299801;
    public static final int tcl_authpay_step1_card_question = 2131299802;
    public static final int tcl_authpay_step1_mblno_question = 2131299805;
    public static final int tcl_authpay_step1_textView1 = 2131299803;
    public static final int tcl_authpay_step1_validCode_img = 2131299807;
    public static final int tcl_authpay_step1_valid_code = 2131299806;
    public static final int tcl_authpay_step2_back = 2131299830;
    public static final int tcl_authpay_step2_confirm = 2131299829;
    /**
     * tcl_banks_country_ ids are consecutive in the order lv, tv, progressBar, tvend, from
     * 2131300042 to 2131300045. This differs from their alphabetical line order.
     */
    public static final int tcl_banks_country_lv = 2131300042;
    public static final int tcl_banks_country_progressBar = 2131300044;
    public static final int tcl_banks_country_tv = 2131300043;
    public static final int tcl_banks_country_tvend = 2131300045;
    /**
     * tcl_banquan is listed first because its name is a prefix of tcl_banquan_year. Its value is
     * one higher, though: 2131299889 against 2131299888. Line order says nothing about value
     * order.
     */
    public static final int tcl_banquan = 2131299889;
    public static final int tcl_banquan_year = 2131299888;
    public static final int tcl_bar = 2131299886;
    public static final int tcl_card_list_layout = 2131300051;
    public static final int tcl_currency_type_tv = 2131299987;
    public static final int tcl_currency_type_val = 2131299988;
    /**
     * Date dialog ids fill 2131299844 to 2131299852. The first add, edit and min trio (844 to 846)
     * is followed by tcl_date_year_tv at 847. The second trio (848 to 850) is followed by
     * tcl_date_month_tv at 851, and tcl_date_btn ends the block at 852.
     */
    public static final int tcl_date_add_b1 = 2131299844;
    public static final int tcl_date_add_b2 = 2131299848;
    public static final int tcl_date_btn = 2131299852;
    public static final int tcl_date_l1_e1 = 2131299845;
    public static final int tcl_date_l1_e2 = 2131299849;
    public static final int tcl_date_min_b1 = 2131299846;
    public static final int tcl_date_min_b2 = 2131299850;
    public static final int tcl_date_month_tv = 2131299851;
    public static final int tcl_date_year_tv = 2131299847;
    public static final int tcl_dialog3_confirm = 2131299976;
    public static final int tcl_dialog3_info_img = 2131299975;
    public static final int tcl_dialog3_text = 2131299974;
    public static final int tcl_dialog_info_img = 2131299968;
    public static final int tcl_exitpay1 = 2131299883;
    /**
     * tcl_fastpay_step1_ has seven fields, from 2131299853 to 2131299859, one below the first
     * tcl_fastpay_step2_ id.
     */
    public static final int tcl_fastpay_step1_forget_password = 2131299855;
    public static final int tcl_fastpay_step1_login_btn = 2131299858;
    public static final int tcl_fastpay_step1_login_name = 2131299853;
    public static final int tcl_fastpay_step1_login_password = 2131299854;
    public static final int tcl_fastpay_step1_to_directpay = 2131299859;
    public static final int tcl_fastpay_step1_validCode_img = 2131299857;
    public static final int tcl_fastpay_step1_valid_code = 2131299856;
    public static final int tcl_fastpay_step2_back = 2131299881;
    public static final int tcl_fastpay_step2_card_img = 2131299867;
    public static final int tcl_fastpay_step2_card_type = 2131299868;
    /**
     * _card_type (2131299868) and _card_types (2131299871) differ by one letter yet are separate
     * ids. The tcl_fastpay_step2_ block runs from 2131299860 to 2131299881 and also takes
     * tcl_upay_f1_l1 (863), tcl_upay_f2_l2 (866) and tcl_upay_f2_l3 (872), which are listed far
     * below.
     */
    public static final int tcl_fastpay_step2_card_types = 2131299871;
    public static final int tcl_fastpay_step2_confirm = 2131299880;
    public static final int tcl_fastpay_step2_list = 2131299869;
    public static final int tcl_fastpay_step2_mobile = 2131299873;
    public static final int tcl_fastpay_step2_mobile_mac = 2131299875;
    public static final int tcl_fastpay_step2_mobile_no_text = 2131299874;
    public static final int tcl_fastpay_step2_picCode = 2131299878;
    public static final int tcl_fastpay_step2_shortMsgCode = 2131299876;
    public static final int tcl_fastpay_step2_shortMsgRepeatBtn = 2131299877;
    public static final int tcl_fastpay_step2_usr_img = 2131299860;
    public static final int tcl_fastpay_step2_usr_name = 2131299861;
    public static final int tcl_fastpay_step2_usr_name_text = 2131299862;
    public static final int tcl_fastpay_step2_v = 2131299870;
    public static final int tcl_fastpay_step2_validCode_img = 2131299879;
    public static final int tcl_fastpay_step2_welcome = 2131299864;
    public static final int tcl_fastpay_step2_welcome_text = 2131299865;
    /**
     * tcl_titleimg1 through tcl_banquan hold 2131299882 to 2131299889 in one run: titleimg1,
     * exitpay1, flipper, loading_logo, bar, indexview, banquan_year, banquan.
     */
    public static final int tcl_flipper = 2131299884;
    public static final int tcl_has_account_btn = 2131299809;
    public static final int tcl_indexview = 2131299887;
    public static final int tcl_jjk_ischecked = 2131300037;
    /**
     * Character keyboard buttons follow tcl_key_char_btn_n = 2131299890 + n for n from 0 to 29, so
     * _17 is 2131299907, and _confirm follows at 2131299920. Lines sort as text, which is why _10
     * to _19 appear between _1 and _2.
     */
    public static final int tcl_key_char_btn_0 = 2131299890;
    public static final int tcl_key_char_btn_1 = 2131299891;
    public static final int tcl_key_char_btn_10 = 2131299900;
    public static final int tcl_key_char_btn_11 = 2131299901;
    public static final int tcl_key_char_btn_12 = 2131299902;
    public static final int tcl_key_char_btn_13 = 2131299903;
    public static final int tcl_key_char_btn_14 = 2131299904;
    public static final int tcl_key_char_btn_15 = 2131299905;
    public static final int tcl_key_char_btn_16 = 2131299906;
    public static final int tcl_key_char_btn_17 = 2131299907;
    public static final int tcl_key_char_btn_18 = 2131299908;
    public static final int tcl_key_char_btn_19 = 2131299909;
    public static final int tcl_key_char_btn_2 = 2131299892;
    public static final int tcl_key_char_btn_20 = 2131299910;
    public static final int tcl_key_char_btn_21 = 2131299911;
    public static final int tcl_key_char_btn_22 = 2131299912;
    public static final int tcl_key_char_btn_23 = 2131299913;
    public static final int tcl_key_char_btn_24 = 2131299914;
    public static final int tcl_key_char_btn_25 = 2131299915;
    public static final int tcl_key_char_btn_26 = 2131299916;
    public static final int tcl_key_char_btn_27 = 2131299917;
    public static final int tcl_key_char_btn_28 = 2131299918;
    public static final int tcl_key_char_btn_29 = 2131299919;
    public static final int tcl_key_char_btn_3 = 2131299893;
    public static final int tcl_key_char_btn_4 = 2131299894;
    public static final int tcl_key_char_btn_5 = 2131299895;
    public static final int tcl_key_char_btn_6 = 2131299896;
    public static final int tcl_key_char_btn_7 = 2131299897;
    public static final int tcl_key_char_btn_8 = 2131299898;
    public static final int tcl_key_char_btn_9 = 2131299899;
    public static final int tcl_key_char_btn_confirm = 2131299920;
    /**
     * Letter keyboard buttons _0 to _18 are 2131299927 + n. _UP (2131299946) and
     * tcl_key_letter_lower_icon (2131299947) take the next two values, so _19 to _25 are
     * 2131299929 + n: _19 is 2131299948 and _25 is 2131299954. A formula based on _0 alone is off
     * by two from _19 on. _confirm is 2131299955.
     */
    public static final int tcl_key_letter_btn_0 = 2131299927;
    public static final int tcl_key_letter_btn_1 = 2131299928;
    public static final int tcl_key_letter_btn_10 = 2131299937;
    public static final int tcl_key_letter_btn_11 = 2131299938;
    public static final int tcl_key_letter_btn_12 = 2131299939;
    public static final int tcl_key_letter_btn_13 = 2131299940;
    public static final int tcl_key_letter_btn_14 = 2131299941;
    public static final int tcl_key_letter_btn_15 = 2131299942;
    public static final int tcl_key_letter_btn_16 = 2131299943;
    public static final int tcl_key_letter_btn_17 = 2131299944;
    public static final int tcl_key_letter_btn_18 = 2131299945;
    /**
     * This is the first value after the two skipped by _UP and the lower icon. It is 2131299948,
     * not the 2131299946 the earlier pattern would give.
     */
    public static final int tcl_key_letter_btn_19 = 2131299948;
    public static final int tcl_key_letter_btn_2 = 2131299929;
    public static final int tcl_key_letter_btn_20 = 2131299949;
    public static final int tcl_key_letter_btn_21 = 2131299950;
    public static final int tcl_key_letter_btn_22 = 2131299951;
    public static final int tcl_key_letter_btn_23 = 2131299952;
    public static final int tcl_key_letter_btn_24 = 2131299953;
    public static final int tcl_key_letter_btn_25 = 2131299954;
    public static final int tcl_key_letter_btn_3 = 2131299930;
    public static final int tcl_key_letter_btn_4 = 2131299931;
    public static final int tcl_key_letter_btn_5 = 2131299932;
    public static final int tcl_key_letter_btn_6 = 2131299933;
    public static final int tcl_key_letter_btn_7 = 2131299934;
    public static final int tcl_key_letter_btn_8 = 2131299935;
    public static final int tcl_key_letter_btn_9 = 2131299936;
    /**
     * _UP is listed after _9 by name but falls numerically between _18 and _19.
     */
    public static final int tcl_key_letter_btn_UP = 2131299946;
    public static final int tcl_key_letter_btn_confirm = 2131299955;
    public static final int tcl_key_letter_lower_icon = 2131299947;
    /**
     * Number keyboard buttons follow tcl_key_num_btn_n = 2131299956 + n for n from 0 to 9.
     * _confirm is 2131299966, with no other id inside the run.
     */
    public static final int tcl_key_num_btn_0 = 2131299956;
    public static final int tcl_key_num_btn_1 = 2131299957;
    public static final int tcl_key_num_btn_2 = 2131299958;
    public static final int tcl_key_num_btn_3 = 2131299959;
    public static final int tcl_key_num_btn_4 = 2131299960;
    public static final int tcl_key_num_btn_5 = 2131299961;
    public static final int tcl_key_num_btn_6 = 2131299962;
    public static final int tcl_key_num_btn_7 = 2131299963;
    public static final int tcl_key_num_btn_8 = 2131299964;
    public static final int tcl_key_num_btn_9 = 2131299965;
    public static final int tcl_key_num_btn_confirm = 2131299966;
    /**
     * Keyboard header ids, 2131299921 to 2131299926, lie between the character and letter
     * keyboards. They are the header, the _l, _m and _r titles, the password field and its delete
     * button, in that order.
     */
    public static final int tcl_keyboard_header = 2131299921;
    public static final int tcl_keyboard_password = 2131299925;
    public static final int tcl_keyboard_password_del = 2131299926;
    public static final int tcl_keyboard_title_l = 2131299922;
    public static final int tcl_keyboard_title_m = 2131299923;
    public static final int tcl_keyboard_title_r = 2131299924;
    public static final int tcl_loading_bar = 2131299973;
    /**
     * tcl_loading_logo here is 2131299885, not the R$drawable field of the same name (2130839114).
     * Both are ints, so reading the wrong class compiles and quietly uses the other number.
     */
    public static final int tcl_loading_logo = 2131299885;
    /**
     * Order summary ids run from tcl_pay_left_relayout at 2131299977 to tcl_pop_info_tv at
     * 2131299993. Each label and value come as a Text/Value or _tv/_val pair, with the value one
     * above the label: tcl_order_no_tv is 2131299983 and tcl_order_no_val is 2131299984.
     */
    public static final int tcl_merchantNameText = 2131299978;
    public static final int tcl_merchantNameValue = 2131299979;
    public static final int tcl_order_no_tv = 2131299983;
    public static final int tcl_order_no_val = 2131299984;
    public static final int tcl_order_time_tv = 2131299985;
    public static final int tcl_order_time_val = 2131299986;
    public static final int tcl_order_type_tv = 2131299989;
    public static final int tcl_order_type_val = 2131299990;
    public static final int tcl_payAmtText = 2131299980;
    public static final int tcl_payAmtValue = 2131299981;
    public static final int tcl_payhead1_hide_layout = 2131299982;
    /**
     * Failure page ids occupy 2131299994 to 2131300002. tcl_pay_fail_v1 (2131299997) uses the
     * shorter tcl_pay_fail_ prefix, so a search for tcl_pay_failed_ misses it.
     */
    public static final int tcl_pay_failed_back_mer = 2131300002;
    public static final int tcl_pay_failed_img1 = 2131300000;
    public static final int tcl_pay_failed_inf = 2131299996;
    public static final int tcl_pay_failed_next_btn = 2131300001;
    public static final int tcl_pay_failed_reason = 2131299998;
    public static final int tcl_pay_failed_reasontv = 2131299999;
    public static final int tcl_pay_failed_relalayout = 2131299994;
    public static final int tcl_pay_failed_result = 2131299995;
    public static final int tcl_pay_fail_v1 = 2131299997;
    public static final int tcl_pay_left_relayout = 2131299977;
    /**
     * Success page ids run from 2131300003 to 2131300027, and the label/value pairs are not
     * ordered the same way. For merchant_name (008/009) and order_date (017/018) the _text id is
     * one above, while for order_detail the _text id is one below (020/021). The _v1 to _v5 ids
     * sit at 006, 010, 013, 016 and 019.
     */
    public static final int tcl_pay_succ_back_mer = 2131300025;
    public static final int tcl_pay_succ_linear = 2131300023;
    public static final int tcl_pay_succ_merchant_name = 2131300008;
    public static final int tcl_pay_succ_merchant_name_text = 2131300009;
    public static final int tcl_pay_succ_next_btn = 2131300024;
    public static final int tcl_pay_succ_order_date = 2131300017;
    public static final int tcl_pay_succ_order_date_text = 2131300018;
    public static final int tcl_pay_succ_order_detail = 2131300021;
    public static final int tcl_pay_succ_order_detail_text = 2131300020;
    public static final int tcl_pay_succ_order_info = 2131300022;
    public static final int tcl_pay_succ_order_no = 2131300014;
    public static final int tcl_pay_succ_order_no_text = 2131300015;
    public static final int tcl_pay_succ_pay_amt = 2131300011;
    public static final int tcl_pay_succ_pay_amt_text = 2131300012;
    public static final int tcl_pay_succ_relalayout = 2131300007;
    public static final int tcl_pay_succ_result = 2131300004;
    public static final int tcl_pay_succ_result_text = 2131300005;
    public static final int tcl_pay_succ_right_img = 2131300003;
    public static final int tcl_pay_succ_tips = 2131300027;
    public static final int tcl_pay_succ_tip_layout = 2131300026;
    public static final int tcl_pay_succ_v1 = 2131300006;
    public static final int tcl_pay_succ_v2 = 2131300010;
    public static final int tcl_pay_succ_v3 = 2131300013;
    public static final int tcl_pay_succ_v4 = 2131300016;
    public static final int tcl_pay_succ_v5 = 2131300019;
    public static final int tcl_pop_info_tv = 2131299993;
    public static final int tcl_right_order_info_btn = 2131299991;
    public static final int tcl_right_show_order_btn = 2131299992;
    /**
     * Safety question ids fill 2131300028 to 2131300034. tcl_upay_safe_ques_v (2131300029) is
     * listed far below under its tcl_upay_ name.
     */
    public static final int tcl_safe_ques = 2131300034;
    public static final int tcl_safe_ques_cancel = 2131300033;
    public static final int tcl_safe_ques_confirm = 2131300032;
    public static final int tcl_safe_ques_listv = 2131300028;
    public static final int tcl_self_define_ques = 2131300031;
    public static final int tcl_self_define_ques_tv = 2131300030;
    /**
     * Ids from 2131300035 to 2131300051 carry the tcl_subank_, tcl_xyk_, tcl_jjk_,
     * tcl_upay_support_, tcl_support_, tcl_banks_country_ and tcl_card_list_layout names.
     * tcl_subank_country (035) and tcl_subank_bankname (038) bracket tcl_xyk_ischecked (036) and
     * tcl_jjk_ischecked (037).
     */
    public static final int tcl_subank_bankname = 2131300038;
    public static final int tcl_subank_country = 2131300035;
    public static final int tcl_support_bank_country = 2131300040;
    public static final int tcl_support_bank_scrollview = 2131300041;
    public static final int tcl_title_img2 = 2131299843;
    public static final int tcl_title_img3 = 2131299972;
    public static final int tcl_titleimg1 = 2131299882;
    public static final int tcl_upay_add_bnkcard2_v2 = 2131299773;
    public static final int tcl_upay_f1_l1 = 2131299863;
    public static final int tcl_upay_f2_l2 = 2131299866;
    public static final int tcl_upay_f2_l3 = 2131299872;
    public static final int tcl_upay_reg_pact_btn = 2131300119;
    public static final int tcl_upay_reg_pact_line = 2131300118;
    public static final int tcl_upay_reg_pact_scroll = 2131300120;
    public static final int tcl_upay_reg_pact_title = 2131300117;
    public static final int tcl_upay_reg_pact_wv = 2131300121;
    public static final int tcl_upay_safe_ques_v = 2131300029;
    public static final int tcl_upay_support_bank_info_credit_info_textView = 2131300048;
    public static final int tcl_upay_support_bank_info_credit_textView = 2131300047;
    public static final int tcl_upay_support_bank_info_debit_info_textView = 2131300050;
    public static final int tcl_upay_support_bank_info_debit_textView = 2131300049;
    public static final int tcl_upay_support_bank_name_textView = 2131300046;
    public static final int tcl_upay_support_info_tip = 2131300039;
    /**
     * The account page ids run from tcl_usr_mng_usr_name at 2131300122 to tcl_usr_mng_card_mng at
     * 2131300137. The bind_card trio is 128 to 130, the mobile trio 132 to 134, and _password_mng,
     * _mblno_mng and _card_mng close the run at 135, 136 and 137.
     */
    public static final int tcl_usr_mng_bind_card = 2131300129;
    public static final int tcl_usr_mng_bind_card_img = 2131300128;
    public static final int tcl_usr_mng_bind_card_val = 2131300130;
    /**
     * Card management ids without a trailing 2 take 2131300052 to 2131300064. Those ending in 2,
     * plus _setdefault, _default_iv and _default_view, take 2131299831 to 2131299842, just after
     * the authorised-payment ids. So _unbind is 2131300059 but _unbind2 is 2131299839.
     */
    public static final int tcl_usr_mng_card_addbtn = 2131300063;
    public static final int tcl_usr_mng_card_back = 2131300064;
    public static final int tcl_usr_mng_card_child1_layout = 2131300058;
    public static final int tcl_usr_mng_card_child2_layout = 2131299835;
    public static final int tcl_usr_mng_card_default_card = 2131300052;
    public static final int tcl_usr_mng_card_default_cardiv = 2131300056;
    public static final int tcl_usr_mng_card_default_iv = 2131299837;
    public static final int tcl_usr_mng_card_default_view = 2131299838;
    public static final int tcl_usr_mng_card_img = 2131300062;
    public static final int tcl_usr_mng_card_img2 = 2131299842;
    public static final int tcl_usr_mng_card_info = 2131300054;
    public static final int tcl_usr_mng_card_info2 = 2131299832;
    public static final int tcl_usr_mng_card_mng = 2131300137;
    public static final int tcl_usr_mng_card_relative1 = 2131300053;
    public static final int tcl_usr_mng_card_relative2 = 2131299831;
    public static final int tcl_usr_mng_card_setdefault = 2131299836;
    public static final int tcl_usr_mng_card_show_view = 2131300057;
    public static final int tcl_usr_mng_card_show_view2 = 2131299834;
    public static final int tcl_usr_mng_card_showinfo_img1 = 2131300055;
    public static final int tcl_usr_mng_card_showinfo_img2 = 2131299833;
    public static final int tcl_usr_mng_card_unbind = 2131300059;
    public static final int tcl_usr_mng_card_unbind2 = 2131299839;
    public static final int tcl_usr_mng_card_unbind2_iv = 2131299840;
    public static final int tcl_usr_mng_card_unbind_iv = 2131300060;
    public static final int tcl_usr_mng_card_unbind_view = 2131300061;
    public static final int tcl_usr_mng_card_unbind_view2 = 2131299841;
    public static final int tcl_usr_mng_icon_img = 2131300127;
    /**
     * tcl_usr_mng_mblno (2131300143), tcl_usr_mng_mblno_mblno (2131300144) and
     * tcl_usr_mng_mobileno (2131300133) are three different ids. The phone-number change block
     * covers 2131300138 to 2131300149.
     */
    public static final int tcl_usr_mng_mblno = 2131300143;
    public static final int tcl_usr_mng_mblno_back = 2131300149;
    public static final int tcl_usr_mng_mblno_confirm = 2131300148;
    public static final int tcl_usr_mng_mblno_mbl = 2131300142;
    public static final int tcl_usr_mng_mblno_mblno = 2131300144;
    public static final int tcl_usr_mng_mblno_mng = 2131300136;
    public static final int tcl_usr_mng_mblno_newmblno = 2131300145;
    public static final int tcl_usr_mng_mblno_shortMsgBtn = 2131300147;
    public static final int tcl_usr_mng_mblno_shortMsgCode = 2131300146;
    public static final int tcl_usr_mng_mblno_u = 2131300139;
    public static final int tcl_usr_mng_mblno_usr = 2131300140;
    public static final int tcl_usr_mng_mblno_usriv = 2131300138;
    public static final int tcl_usr_mng_mblno_v = 2131300141;
    public static final int tcl_usr_mng_mobile = 2131300132;
    public static final int tcl_usr_mng_mobileno = 2131300133;
    public static final int tcl_usr_mng_mobileno_val = 2131300134;
    /**
     * The password change ids, 2131300150 to 2131300158, are the highest in the class. Note
     * _shortmsgBtn here against _shortMsgBtn in the mblno block: Java names are case-sensitive, so
     * the spelling must match exactly.
     */
    public static final int tcl_usr_mng_pass_back = 2131300158;
    public static final int tcl_usr_mng_pass_confirm = 2131300157;
    public static final int tcl_usr_mng_pass_confirmpass = 2131300152;
    public static final int tcl_usr_mng_pass_mbl = 2131300154;
    public static final int tcl_usr_mng_pass_mblno = 2131300153;
    public static final int tcl_usr_mng_pass_newpass = 2131300151;
    public static final int tcl_usr_mng_pass_oldpass = 2131300150;
    public static final int tcl_usr_mng_pass_shortMsgCode = 2131300155;
    public static final int tcl_usr_mng_pass_shortmsgBtn = 2131300156;
    public static final int tcl_usr_mng_password_mng = 2131300135;
    /**
     * First-step registration ids take 2131300065 to 2131300078. _tv3 (075) sits below _tv2 (076)
     * numerically. The reg2 block follows from 079 to 088, and in it each text label (_weltxt,
     * _safe_questxt, _anstxt) is one below its field.
     */
    public static final int tcl_usr_mng_reg = 2131300066;
    public static final int tcl_usr_mng_reg2_ans = 2131300086;
    public static final int tcl_usr_mng_reg2_anstxt = 2131300085;
    public static final int tcl_usr_mng_reg2_back = 2131300088;
    public static final int tcl_usr_mng_reg2_finish = 2131300087;
    public static final int tcl_usr_mng_reg2_safe_ques = 2131300082;
    public static final int tcl_usr_mng_reg2_safe_questxt = 2131300081;
    public static final int tcl_usr_mng_reg2_show_ques = 2131300083;
    public static final int tcl_usr_mng_reg2_show_view = 2131300084;
    public static final int tcl_usr_mng_reg2_wel = 2131300080;
    public static final int tcl_usr_mng_reg2_weltxt = 2131300079;
    /**
     * The reg3 ids take 2131300089 to 2131300099. Here too the tv name comes one below its
     * partner: _unametv 093 and _uname 094, _weltv 096 and _wel 097.
     */
    public static final int tcl_usr_mng_reg3_backmerbtn = 2131300099;
    public static final int tcl_usr_mng_reg3_gxtv = 2131300089;
    public static final int tcl_usr_mng_reg3_img1 = 2131300092;
    public static final int tcl_usr_mng_reg3_img2 = 2131300098;
    public static final int tcl_usr_mng_reg3_inf = 2131300091;
    public static final int tcl_usr_mng_reg3_uname = 2131300094;
    public static final int tcl_usr_mng_reg3_unametv = 2131300093;
    public static final int tcl_usr_mng_reg3_v1 = 2131300090;
    public static final int tcl_usr_mng_reg3_v2 = 2131300095;
    public static final int tcl_usr_mng_reg3_wel = 2131300097;
    public static final int tcl_usr_mng_reg3_weltv = 2131300096;
    public static final int tcl_usr_mng_reg_backmer = 2131300078;
    public static final int tcl_usr_mng_reg_conf_tv = 2131300072;
    public static final int tcl_usr_mng_reg_confpswd = 2131300071;
    public static final int tcl_usr_mng_reg_left_img = 2131300065;
    public static final int tcl_usr_mng_reg_nextbtn = 2131300077;
    public static final int tcl_usr_mng_reg_pswd = 2131300069;
    public static final int tcl_usr_mng_reg_pswd_tv = 2131300070;
    public static final int tcl_usr_mng_reg_tv1 = 2131300073;
    public static final int tcl_usr_mng_reg_tv2 = 2131300076;
    public static final int tcl_usr_mng_reg_tv3 = 2131300075;
    public static final int tcl_usr_mng_reg_uname_tv = 2131300067;
    public static final int tcl_usr_mng_reg_usrname = 2131300068;
    public static final int tcl_usr_mng_reg_v1 = 2131300074;
    /**
     * Password reset ids cover 2131300100 to 2131300116, with reset1 at 100 to 107 and reset2 at
     * 108 to 116. The tcl_upay_reg_pact_ ids follow directly at 117 to 121.
     */
    public static final int tcl_usr_mng_reset1_back = 2131300107;
    public static final int tcl_usr_mng_reset1_mblno = 2131300101;
    public static final int tcl_usr_mng_reset1_mobilemac = 2131300102;
    public static final int tcl_usr_mng_reset1_next = 2131300106;
    public static final int tcl_usr_mng_reset1_shortmsg_btn = 2131300103;
    public static final int tcl_usr_mng_reset1_usrname = 2131300100;
    public static final int tcl_usr_mng_reset1_validcode = 2131300104;
    public static final int tcl_usr_mng_reset1_validcode_img = 2131300105;
    public static final int tcl_usr_mng_reset2_anstxt = 2131300112;
    public static final int tcl_usr_mng_reset2_back = 2131300116;
    public static final int tcl_usr_mng_reset2_finish = 2131300115;
    public static final int tcl_usr_mng_reset2_pass = 2131300113;
    public static final int tcl_usr_mng_reset2_pass_con = 2131300114;
    public static final int tcl_usr_mng_reset2_safe_ques = 2131300111;
    public static final int tcl_usr_mng_reset2_safe_ques_tv = 2131300110;
    public static final int tcl_usr_mng_reset2_uname = 2131300109;
    public static final int tcl_usr_mng_reset2_uname_tv = 2131300108;
    public static final int tcl_usr_mng_usr_name = 2131300122;
    public static final int tcl_usr_mng_usr_name_val = 2131300123;
    public static final int tcl_usr_mng_v1 = 2131300124;
    public static final int tcl_usr_mng_v3 = 2131300131;
    public static final int tcl_usr_mng_welcome = 2131300125;
    public static final int tcl_usr_mng_welcome_val = 2131300126;
    public static final int tcl_xyk_ischecked = 2131300036;
    /**
     * testbtn (2131299967) sits between tcl_key_num_btn_confirm (2131299966) and
     * tcl_dialog_info_img (2131299968), inside the keyboard and dialog region.
     */
    public static final int testbtn = 2131299967;
}
