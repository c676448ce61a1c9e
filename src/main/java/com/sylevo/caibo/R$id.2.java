package com.sylevo.caibo;

/**
 * Each field is a compile-time constant, so its value is copied into every class that reads it.
 * Changing a number here without rebuilding those classes leaves them using the old value. No two
 * fields share a value, and every edit must keep it that way, because a switch over these ids will
 * not compile with duplicate case labels. Declaration order does not follow numeric order and the
 * numbers have gaps, so an id plus one is the next declared field only in the runs noted below.
 */
public final class R$id {
	public static final int shuzicaiconfirm_listView_betContents = 2131299666;
	public static final int shuzicaiconfirm_ll_aboveinputnum = 2131299667;
	public static final int shuzicaiconfirm_tv_betcount = 2131299668;
	public static final int shuzicaiconfirm_tv_shouldpay = 2131299669;
	/**
	 * shuzicaiconfirm_ll_beitou_line (2131299672) is declared before tv_balance (2131299671). The
	 * run also skips 2131299670, 2131299674 and 2131299680, so these ids cannot be walked by
	 * adding one.
	 */
	public static final int shuzicaiconfirm_ll_beitou_line = 2131299672;
	public static final int shuzicaiconfirm_tv_balance = 2131299671;
	public static final int shuzicaiconfirm_ll_beitou = 2131299673;
	public static final int shuzicaiconfirm_tv_beitou = 2131299675;
	public static final int shuzicaiconfirm_btn_private = 2131299676;

	public static final int shuzicaiconfirm_btn_beitouadd = 2131299677;
	public static final int shuzicaiconfirm_btn_beitouminus = 2131299678;
	public static final int shuzicaiconfirm_btn_zhuihao = 2131299679;
	public static final int shuzicaiconfirm_cb_zhuijia = 2131299681;
	public static final int shuzicaiconfirm_btn_touzhu = 2131299682;

	public static final int shuzicaiconfirm_cb_hemai = 2131299683;

	public static final int shuzicaiconfirm_item_cb_del = 2131299684;
	public static final int shuzicaiconfirm_item_tv_betcontent = 2131299685;
	public static final int shuzicaiconfirm_item_tv_betinfo = 2131299686;

	/**
	 * Each sort header pairs a container with its checkbox one value apart: lin_id 2131299691 and
	 * cb_id 2131299692, then lin_average and cb_average, then lin_difvalue and cb_difvalue.
	 */
	public static final int sorthead_lin_parent = 2131299690;
	public static final int sorthead_lin_id = 2131299691;
	public static final int sorthead_cb_id = 2131299692;
	public static final int sorthead_lin_average = 2131299693;
	public static final int sorthead_cb_average = 2131299694;
	public static final int sorthead_lin_difvalue = 2131299695;
	public static final int sorthead_cb_difvalue = 2131299696;

	public static final int strategy_forecast_listView = 2131299708;
	public static final int strategy_epdlistView_hotstar = 2131299713;

	public static final int strategytab_rbtn_hotstar = 2131299721;
	public static final int strategytab_rbtn_jcgreed = 2131299724;
	public static final int strategytab_rbtn_tiantianjc = 2131299722;
	public static final int strategytab_rbtn_topic = 2131299723;

	public static final int tapeedit_rela_play = 2131299744;
	public static final int tapeedit_tv_second = 2131299745;
	public static final int tapeedit_edit_text = 2131299746;
	public static final int tapeedit_btn_type = 2131299747;
	public static final int tapeplay_rela = 2131299748;
	public static final int tapeplay_tv = 2131299749;

	/* ADD_BNK_* */

	public static final int tcl_add_bnkcard_img1 = 2131299750;
	public static final int tcl_add_bnkcard_uname_tv1 = 2131299751;
	public static final int tcl_add_bnkcard_uname_tv2 = 2131299752;
	public static final int tcl_add_bnkcard_v1 = 2131299753;
	public static final int tcl_add_bnkcard_wel_tv1 = 2131299754;
	public static final int tcl_add_bnkcard_wel_tv2 = 2131299755;
	public static final int tcl_add_bnkcard_card_no = 2131299756;
	public static final int tcl_add_bnkcard_card_textView1 = 2131299757;
	public static final int tcl_add_bnkcard_bank_mblno = 2131299758;
	public static final int tcl_add_bnkcard_mblno_ask = 2131299759;
	public static final int tcl_add_bnkcard_valid_code = 2131299760;
	public static final int tcl_add_bnkcard_validCode_img = 2131299761;
	public static final int tcl_add_bnkcard_next_btn = 2131299762;
	public static final int tcl_add_bnkcard_back = 2131299763;
	public static final int tcl_add_bnkcard_ask = 2131299764;

	/* ADD_BNK_2 */
	public static final int tcl_add_bnkcard2_img1 = 2131299765;
	public static final int tcl_add_bnkcard2_uname_tv1 = 2131299766;
	public static final int tcl_add_bnkcard2_uname_tv2 = 2131299767;
	public static final int tcl_add_bnkcard2_v2 = 2131299768;
	public static final int tcl_add_bnkcard2_wel_tv1 = 2131299769;
	public static final int tcl_add_bnkcard2_wel_tv2 = 2131299770;
	/** 选择输入卡类型 **/
	public static final int tcl_add_bnkcard2_card_img = 2131299771;
	/**
	 * card_type is 2131299772 and the next field, mobile, is 2131299774; 2131299773 is not used in
	 * this class.
	 */
	public static final int tcl_add_bnkcard2_card_type = 2131299772;
	/** 添加银行卡 -- 填写银行卡预留手机号 **/
	public static final int tcl_add_bnkcard2_mobile = 2131299774;
	public static final int tcl_add_bnkcard2_mobile_no = 2131299775;
	/** 添加银行卡 -- 密码安全提示 **/
	public static final int tcl_add_bnkcard2_pass_safe = 2131299776;
	/** 添加银行卡 -- 填写短信验证码 **/
	public static final int tcl_add_bnkcard2_shortMsgCode = 2131299777;
	public static final int tcl_add_bnkcard2_shortMsgRepeatBtn = 2131299778;
	/** 添加银行卡 -- 填写支付密码 **/
	public static final int tcl_add_bnkcard2_password_v = 2131299779;
	public static final int tcl_add_bnkcard2_password = 2131299780;
	/** 添加银行卡 -- 填写CVN2 **/
	public static final int tcl_add_bnkcard2_cvn2_v = 2131299781;
	public static final int tcl_add_bnkcard2_cvn2 = 2131299782;
	/** 添加银行卡 -- CVN2提问 **/
	public static final int tcl_add_bnkcard2_cvn2ques = 2131299783;
	/** 添加银行卡 -- 填写有效期 **/
	public static final int tcl_add_bnkcard2_validdate = 2131299784;
	/** 添加银行卡 -- 有效期提问 **/
	public static final int tcl_add_bnkcard2_validdatequestion = 2131299785;
	/** 添加银行卡 -- 确定按钮 **/
	public static final int tcl_add_bnkcard2_confirm = 2131299786;
	public static final int tcl_add_bnkcard2_back = 2131299787;

	/* ADD_BNK_3 */
	public static final int tcl_add_bnkcard3_img1 = 2131299788;
	public static final int tcl_add_bnkcard3_gxtv = 2131299789;
	public static final int tcl_add_bnkcard3_v1 = 2131299790;
	public static final int tcl_add_bnkcard3_inf = 2131299791;
	public static final int tcl_add_bnkcard3_relative = 2131299792;
	public static final int tcl_add_bnkcard3_unametv = 2131299793;
	public static final int tcl_add_bnkcard3_uname = 2131299794;
	public static final int tcl_add_bnkcard3_v2 = 2131299795;
	public static final int tcl_add_bnkcard3_wel = 2131299796;
	public static final int tcl_add_bnkcard3_weltv = 2131299797;
	public static final int tcl_add_bnkcard3_img2 = 2131299798;
	public static final int tcl_add_bnkcard3_con = 2131299799;
	public static final int tcl_add_bnkcard3_back_usrmng = 2131299800;

	public static final int tcl_authpay_step1_cardType = 2131299801;
	public static final int tcl_authpay_step1_card_question = 2131299802;
	public static final int tcl_authpay_step1_textView1 = 2131299803;
	public static final int tcl_authpay_step1_bank_mblno = 2131299804;
	public static final int tcl_authpay_step1_mblno_question = 2131299805;
	public static final int tcl_authpay_step1_valid_code = 2131299806;
	public static final int tcl_authpay_step1_validCode_img = 2131299807;

	public static final int tcl_auth_pay_next_btn = 2131299808;
	public static final int tcl_has_account_btn = 2131299809;

	/* AUTHPAYSTEP2 */
	public static final int tcl_auth_step2_card_img = 2131299810;
	public static final int tcl_auth_step2_card_type = 2131299811;
	public static final int tcl_auth_step2_mobile_panel = 2131299812;
	public static final int tcl_auth_step2_mobile = 2131299813;
	public static final int tcl_auth_step2_mobile_no = 2131299814;
	public static final int tcl_auth_step2_mobile_mac_info = 2131299815;
	public static final int tcl_auth_step2_shortMsgCode = 2131299816;
	public static final int tcl_auth_step2_shortMsgRepeatBtn = 2131299817;
	public static final int tcl_auth_step2_bankcard_infor = 2131299818;
	public static final int tcl_auth_step2_debit_card_infor = 2131299819;
	public static final int tcl_auth_step2_debit_card_password = 2131299820;
	public static final int tcl_auth_step2_credit_card_infor = 2131299821;
	public static final int tcl_auth_step2_cvn2 = 2131299822;
	public static final int tcl_auth_step2_cvn2question = 2131299823;
	public static final int tcl_auth_step2_validdate = 2131299824;
	public static final int tcl_auth_step2_validdateques = 2131299825;
	public static final int tcl_auth_step2_piccode_layout = 2131299826;
	public static final int tcl_auth_step2_piccode = 2131299827;
	public static final int tcl_auth_step2_piccode_img = 2131299828;

	public static final int tcl_authpay_step2_confirm = 2131299829;
	public static final int tcl_authpay_step2_back = 2131299830;

	/**
	 * The date ids are listed out of numeric order. add_b1 (2131299844) is lowest, followed by
	 * l1_e1, min_b1, year_tv, add_b2, l1_e2, min_b2 and month_tv at 2131299851. Their place in
	 * this list says nothing about which value a field holds.
	 */
	public static final int tcl_date_l1_e1 = 2131299845;
	public static final int tcl_date_l1_e2 = 2131299849;
	public static final int tcl_date_min_b1 = 2131299846;
	public static final int tcl_date_min_b2 = 2131299850;

	public static final int tcl_date_year_tv = 2131299847;
	public static final int tcl_date_add_b1 = 2131299844;
	public static final int tcl_date_add_b2 = 2131299848;
	public static final int tcl_date_month_tv = 2131299851;
	public static final int tcl_date_btn = 2131299852;

	// fast pay

	public static final int tcl_fastpay_step1_login_name = 2131299853;
	public static final int tcl_fastpay_step1_login_password = 2131299854;
	public static final int tcl_fastpay_step1_forget_password = 2131299855;
	public static final int tcl_fastpay_step1_valid_code = 2131299856;
	public static final int tcl_fastpay_step1_validCode_img = 2131299857;
	public static final int tcl_fastpay_step1_login_btn = 2131299858;
	public static final int tcl_fastpay_step1_to_directpay = 2131299859;

	public static final int tcl_fastpay_step2_usr_img = 2131299860;
	public static final int tcl_fastpay_step2_usr_name = 2131299861;
	public static final int tcl_fastpay_step2_usr_name_text = 2131299862;
	public static final int tcl_fastpay_step2_welcome = 2131299864;
	public static final int tcl_fastpay_step2_welcome_text = 2131299865;

	public static final int tcl_fastpay_step2_card_img = 2131299867;
	public static final int tcl_fastpay_step2_card_type = 2131299868;

	public static final int tcl_fastpay_step2_list = 2131299869;
	public static final int tcl_fastpay_step2_v = 2131299870;
	public static final int tcl_fastpay_step2_card_types = 2131299871;

	public static final int tcl_fastpay_step2_mobile = 2131299873;
	public static final int tcl_fastpay_step2_mobile_no_text = 2131299874;
	public static final int tcl_fastpay_step2_mobile_mac = 2131299875;
	public static final int tcl_fastpay_step2_shortMsgCode = 2131299876;
	public static final int tcl_fastpay_step2_shortMsgRepeatBtn = 2131299877;
	public static final int tcl_fastpay_step2_picCode = 2131299878;
	public static final int tcl_fastpay_step2_validCode_img = 2131299879;
	public static final int tcl_fastpay_step2_confirm = 2131299880;
	public static final int tcl_fastpay_step2_back = 2131299881;

	public static final int tcl_exitpay1 = 2131299883;

	public static final int tcl_flipper = 2131299884;
	public static final int tcl_loading_logo = 2131299885;
	public static final int tcl_bar = 2131299886;
	public static final int tcl_indexview = 2131299887;

	public static final int tcl_banquan_year = 2131299888;
	public static final int tcl_banquan = 2131299889;

	/**
	 * tcl_key_char_btn_0 through _29 fill the unbroken run 2131299890 to 2131299919, so button n
	 * is 2131299890 + n. For n = 12 that gives 2131299902, the value of _12. The confirm key
	 * follows directly at 2131299920.
	 */
	public static final int tcl_key_char_btn_0 = 2131299890;
	public static final int tcl_key_char_btn_1 = 2131299891;
	public static final int tcl_key_char_btn_2 = 2131299892;
	public static final int tcl_key_char_btn_3 = 2131299893;
	public static final int tcl_key_char_btn_4 = 2131299894;
	public static final int tcl_key_char_btn_5 = 2131299895;
	public static final int tcl_key_char_btn_6 = 2131299896;
	public static final int tcl_key_char_btn_7 = 2131299897;
	public static final int tcl_key_char_btn_8 = 2131299898;
	public static final int tcl_key_char_btn_9 = 2131299899;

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

	public static final int tcl_key_char_btn_confirm = 2131299920;

	public static final int tcl_keyboard_header = 2131299921;

	public static final int tcl_keyboard_title_l = 2131299922;

	public static final int tcl_keyboard_title_m = 2131299923;

	public static final int tcl_keyboard_title_r = 2131299924;

	public static final int tcl_keyboard_password = 2131299925;

	public static final int tcl_keyboard_password_del = 2131299926;

	/**
	 * tcl_key_letter_btn_0 through _18 run without a break from 2131299927 to 2131299945, so btn_0
	 * + n holds only for n up to 18.
	 */
	public static final int tcl_key_letter_btn_0 = 2131299927;
	public static final int tcl_key_letter_btn_1 = 2131299928;
	public static final int tcl_key_letter_btn_2 = 2131299929;
	public static final int tcl_key_letter_btn_3 = 2131299930;
	public static final int tcl_key_letter_btn_4 = 2131299931;
	public static final int tcl_key_letter_btn_5 = 2131299932;
	public static final int tcl_key_letter_btn_6 = 2131299933;
	public static final int tcl_key_letter_btn_7 = 2131299934;
	public static final int tcl_key_letter_btn_8 = 2131299935;
	public static final int tcl_key_letter_btn_9 = 2131299936;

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
	 * UP and lower_icon take 2131299946 and 2131299947, splitting the letter keys. From _19 on,
	 * the value is btn_0 + n + 2: _19 is 2131299927 + 21 = 2131299948, and _25 is 2131299954.
	 */
	public static final int tcl_key_letter_btn_UP = 2131299946;
	public static final int tcl_key_letter_lower_icon = 2131299947;
	public static final int tcl_key_letter_btn_19 = 2131299948;
	public static final int tcl_key_letter_btn_20 = 2131299949;
	public static final int tcl_key_letter_btn_21 = 2131299950;
	public static final int tcl_key_letter_btn_22 = 2131299951;
	public static final int tcl_key_letter_btn_23 = 2131299952;
	public static final int tcl_key_letter_btn_24 = 2131299953;
	public static final int tcl_key_letter_btn_25 = 2131299954;

	public static final int tcl_key_letter_btn_confirm = 2131299955;

	/**
	 * tcl_key_num_btn_0 through _9 run from 2131299956 to 2131299965, so digit d maps to
	 * 2131299956 + d; 7 gives 2131299963. Confirm takes the next value, 2131299966.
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

	public static final int tcl_dialog_info_img = 2131299968;

	public static final int tcl_alert_text = 2131299969;
	public static final int tcl_alert_back = 2131299970;
	public static final int tcl_alert_btn2 = 2131299971;

	public static final int tcl_loading_bar = 2131299973;

	public static final int tcl_dialog3_text = 2131299974;
	public static final int tcl_dialog3_info_img = 2131299975;
	public static final int tcl_dialog3_confirm = 2131299976;

	public static final int tcl_pay_left_relayout = 2131299977;
	public static final int tcl_merchantNameText = 2131299978;
	public static final int tcl_merchantNameValue = 2131299979;
	public static final int tcl_payAmtText = 2131299980;
	public static final int tcl_payAmtValue = 2131299981;
	public static final int tcl_order_no_tv = 2131299983;
	public static final int tcl_order_no_val = 2131299984;
	public static final int tcl_order_time_tv = 2131299985;
	public static final int tcl_order_time_val = 2131299986;
	public static final int tcl_currency_type_tv = 2131299987;
	public static final int tcl_currency_type_val = 2131299988;
	public static final int tcl_order_type_tv = 2131299989;
	public static final int tcl_order_type_val = 2131299990;

	public static final int tcl_pay_failed_relalayout = 2131299994;
	public static final int tcl_pay_failed_result = 2131299995;

	public static final int tcl_pay_failed_inf = 2131299996;
	public static final int tcl_pay_fail_v1 = 2131299997;
	public static final int tcl_pay_failed_reason = 2131299998;
	public static final int tcl_pay_failed_reasontv = 2131299999;

	public static final int tcl_pay_failed_img1 = 2131300000;
	public static final int tcl_pay_failed_next_btn = 2131300001;
	public static final int tcl_pay_failed_back_mer = 2131300002;

	/**
	 * tcl_pay_succ_linear (2131300023) is declared before the two merchant-name ids but numbered
	 * above them (2131300008, 2131300009).
	 */
	public static final int tcl_pay_succ_linear = 2131300023;
	public static final int tcl_pay_succ_merchant_name = 2131300008;
	public static final int tcl_pay_succ_merchant_name_text = 2131300009;

	public static final int tcl_pay_succ_back_mer = 2131300025;

	public static final int tcl_card_list_layout = 2131300051;

	public static final int tcl_jjk_ischecked = 2131300037;

	/* banks country list */
	public static final int tcl_banks_country_tvend = 2131300045;
	public static final int tcl_banks_country_lv = 2131300042;
	public static final int tcl_banks_country_tv = 2131300043;
	public static final int tcl_banks_country_progressBar = 2131300044;

	/**
	 * From here on the fields are not grouped by value. tb_img_icon is 2131300291 while the next
	 * field is 2131297774, and the lowest value in the class, tag_getview_holder at 2131296274,
	 * sits near the end.
	 */
	public static final int tb_img_icon = 2131300291;
	public static final int tb_ssq_blue_item = 2131297774;
	public static final int tb_ssq_item = 2131297782;
	public static final int ssq_frame = 2131297775;
	public static final int ssq_lou = 2131297776;
	public static final int ssq_yilou = 2131297783;

	public static final int ssqmission_ll_head = 2131299156;
	public static final int ssq_mission_viewPager = 2131299154;

	public static final int syxw_money = 2131297725;
	public static final int syxw_last = 2131297722;
	public static final int syxw_realpersoncount = 2131299603;
	public static final int syxw_realtimeinfo = 2131299604;

	public static final int syxw_top_one_qian = 2131298734;
	public static final int syxw_top_two_qian = 2131298735;
	public static final int syxw_top_three_qian = 2131298736;
	public static final int syxw_top_one = 2131298737;
	public static final int syxw_top_two = 2131298738;
	public static final int syxw_top_three = 2131298739;
	public static final int syxw_top_four = 2131298740;
	public static final int syxw_next1 = 2131297847;
	public static final int syxw_next2 = 2131297848;

	public static final int ssqylitembody = 2131298222;
	public static final int ssqyl_ball = 2131300438;
	public static final int ssqyl_num = 2131300439;
	public static final int ssqyl_cbred = 2131300440;
	public static final int ssqyl_cbblue = 2131300441;

	public static final int source_layout = 2131300205;
	public static final int takephoto = 2131300415;

	public static final int six_zhushu = 2131298110;
	public static final int six_bouns_tv = 2131298112;

	public static final int shuzicaikaijiangball_pocker = 2131298472;
	public static final int shuzicaikaijiangball_pocker_tv_type = 2131298473;
	public static final int sub_title = 2131297371;
	public static final int submit_bound = 2131296399;
	public static final int sms_push_setting_rela_sms = 2131296371;
	public static final int sms_push_setting_tv_sms = 2131296372;
	public static final int sms_push_setting_cb_sms = 2131296373;
	public static final int sms_code_line = 2131297405;
	public static final int syn_setting_checkbox = 2131296700;
	public static final int switcher_textview = 2131296699;
	public static final int switchLayoutID = 2131296868;
	public static final int submit_btn = 2131297364;
	public static final int succhongzhi_btn = 2131299386;
	public static final int state_mybet_rl = 2131298923;
	public static final int smspushsetting_img_icon = 2131298792;
	public static final int smspushsetting_tv = 2131298793;
	public static final int smspushsetting_img_arrow = 2131298794;
	public static final int stickyScroll = 2131297541;
	public static final int singlechoice_checkbox = 2131297071;
	public static final int sichangRelativeLayout = 2131299494;
	public static final int sichangCheckBox = 2131299496;
	/**
	 * tag_getview_parentid (2131296275) is declared first but is one above tag_getview_holder
	 * (2131296274). The four tag_ ids fill 2131296274 to 2131296277.
	 */
	public static final int tag_getview_parentid = 2131296275;
	public static final int tag_getview_holder = 2131296274;
	public static final int tag_matchraffle_pigindex = 2131296276;
	public static final int tag_matchraffle_pigtype = 2131296277;
	/**
	 * tapeedit_btn_startrecord (2131299743) is one below tapeedit_rela_play (2131299744) in value,
	 * though it is declared apart from the other tapeedit ids.
	 */
	public static final int tapeedit_btn_startrecord = 2131299743;
}
