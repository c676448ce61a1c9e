/*
 * Holds one int identifier per named string resource of this payment package, as constants that
 * other classes read by name. The ebpay_ fields form an unbroken run from 2131361893 to
 * 2131362091, rising by one in the order the names are listed. The two switch_ fields sit as a
 * separate pair further up. Nothing is computed or changed at run time; the class has no methods
 * and serves only as a table of fixed values.
 */
package com.baidu.android.pay;

/**
 * The class is final and has only static fields, so there is no instance state to share. Each
 * static final int set from a literal is a Java constant, and its value is copied into every class
 * that reads it when that class is compiled. A changed number here therefore reaches those readers
 * only once they are rebuilt too.
 */
public final class R$string
{
  /**
   * This is the first value of the ebpay_ run. Each later field is exactly one above the field
   * before it: for example, ebpay_abandon_pay is 2131361893 + 1 = 2131361894. This keeps every
   * identifier in the run distinct.
   */
  public static final int ebpay_abandon_balance_charge = 2131361893;
  public static final int ebpay_abandon_pay = 2131361894;
  public static final int ebpay_abandon_withdraw = 2131361895;
  public static final int ebpay_accept = 2131361896;
  public static final int ebpay_account_safe = 2131361897;
  public static final int ebpay_add_bankcard = 2131361898;
  public static final int ebpay_add_card = 2131361899;
  public static final int ebpay_add_debit = 2131361900;
  public static final int ebpay_add_debit_tip = 2131361901;
  public static final int ebpay_argree = 2131361902;
  public static final int ebpay_back_cp = 2131361903;
  public static final int ebpay_balance_charge_success = 2131361904;
  public static final int ebpay_bank_belong = 2131361905;
  public static final int ebpay_bank_bind_phone = 2131361906;
  public static final int ebpay_bank_cvv2 = 2131361907;
  public static final int ebpay_bank_or_mobile_no_null = 2131361908;
  public static final int ebpay_bank_phone = 2131361909;
  public static final int ebpay_bankcard_info = 2131361910;
  public static final int ebpay_bd_my_wallet = 2131361911;
  public static final int ebpay_bd_wallet = 2131361912;
  public static final int ebpay_bind_card = 2131361913;
  public static final int ebpay_call_kefu = 2131361914;
  public static final int ebpay_cancel = 2131361915;
  public static final int ebpay_cancel_pay = 2131361916;
  /**
   * Because these fields are constants, any of them can serve as a case label in a switch over a
   * resource identifier. Two labels would clash only if two fields held the same number, which the
   * one-step run rules out.
   */
  public static final int ebpay_card_empty = 2131361917;
  public static final int ebpay_card_end_dim = 2131361918;
  public static final int ebpay_card_error = 2131361919;
  public static final int ebpay_card_no = 2131361920;
  public static final int ebpay_card_tip = 2131361921;
  public static final int ebpay_check_phone = 2131361922;
  public static final int ebpay_check_pwd = 2131361923;
  public static final int ebpay_choose_credit_tip = 2131361924;
  public static final int ebpay_choose_credit_tip2 = 2131361925;
  public static final int ebpay_choose_credit_type = 2131361926;
  public static final int ebpay_choose_debit_type = 2131361927;
  public static final int ebpay_complete_pass = 2131361928;
  public static final int ebpay_complete_tip = 2131361929;
  public static final int ebpay_confirm = 2131361930;
  public static final int ebpay_confirm_abandon_balance_charge = 2131361931;
  public static final int ebpay_confirm_abandon_pay = 2131361932;
  public static final int ebpay_confirm_abandon_withdraw = 2131361933;
  public static final int ebpay_confirm_exit = 2131361934;
  public static final int ebpay_confirm_logout = 2131361935;
  public static final int ebpay_confirm_protocol = 2131361936;
  public static final int ebpay_cvv2_tip = 2131361937;
  public static final int ebpay_cvv2_tip_title = 2131361938;
  public static final int ebpay_date_tip = 2131361939;
  public static final int ebpay_date_tip_title = 2131361940;
  public static final int ebpay_digits = 2131361941;
  public static final int ebpay_discount_yuan = 2131361942;
  public static final int ebpay_error_cer = 2131361943;
  /**
   * This name differs from ebpay_error_cer only by its trailing underscore. The two are separate
   * entries, 2131361943 and 2131361944, so a reader gets the one whose exact name it writes.
   */
  public static final int ebpay_error_cer_ = 2131361944;
  public static final int ebpay_error_cvv = 2131361945;
  public static final int ebpay_error_date = 2131361946;
  public static final int ebpay_error_id = 2131361947;
  public static final int ebpay_error_name = 2131361948;
  public static final int ebpay_error_phone = 2131361949;
  public static final int ebpay_exit = 2131361950;
  public static final int ebpay_exit_pay = 2131361951;
  public static final int ebpay_fill_info = 2131361952;
  public static final int ebpay_final_price = 2131361953;
  public static final int ebpay_finish_pay = 2131361954;
  public static final int ebpay_format_date = 2131361955;
  public static final int ebpay_get_sms_code = 2131361956;
  public static final int ebpay_get_sms_error = 2131361957;
  public static final int ebpay_get_userinfo_error = 2131361958;
  public static final int ebpay_help_phone_no = 2131361959;
  public static final int ebpay_hint_last4num = 2131361960;
  public static final int ebpay_id_card = 2131361961;
  public static final int ebpay_id_cardholder_id_cardnum = 2131361962;
  public static final int ebpay_img = 2131361963;
  public static final int ebpay_input_mobile_pwd = 2131361964;
  public static final int ebpay_input_sms_code = 2131361965;
  public static final int ebpay_input_sms_vcode = 2131361966;
  public static final int ebpay_inter_error = 2131361967;
  public static final int ebpay_invalid_face_value = 2131361968;
  public static final int ebpay_know = 2131361969;
  public static final int ebpay_last_nums = 2131361970;
  public static final int ebpay_loading = 2131361971;
  public static final int ebpay_login = 2131361972;
  public static final int ebpay_logout = 2131361973;
  public static final int ebpay_mobile_tip = 2131361974;
  public static final int ebpay_modified_pwd = 2131361975;
  public static final int ebpay_modify_success = 2131361976;
  public static final int ebpay_money_not_enough = 2131361977;
  public static final int ebpay_name = 2131361978;
  public static final int ebpay_no_card_pay_tip1 = 2131361979;
  public static final int ebpay_no_card_pay_tip2 = 2131361980;
  public static final int ebpay_no_card_pay_tip3 = 2131361981;
  public static final int ebpay_no_network = 2131361982;
  public static final int ebpay_no_pwd_complete_tip = 2131361983;
  public static final int ebpay_not_exit = 2131361984;
  public static final int ebpay_not_login = 2131361985;
  public static final int ebpay_not_receive_sms = 2131361986;
  public static final int ebpay_not_support = 2131361987;
  public static final int ebpay_only_complete_top_left_tip = 2131361988;
  public static final int ebpay_operation_tip = 2131361989;
  public static final int ebpay_operation_tip_baidu_service_phonenum = 2131361990;
  public static final int ebpay_operation_tip_bank_service_phonenum = 2131361991;
  public static final int ebpay_order_confirm = 2131361992;
  public static final int ebpay_order_no = 2131361993;
  public static final int ebpay_pass_empty = 2131361994;
  public static final int ebpay_pass_error = 2131361995;
  public static final int ebpay_pass_locked_tip = 2131361996;
  public static final int ebpay_passport_loading = 2131361997;
  public static final int ebpay_passport_logining = 2131361998;
  public static final int ebpay_passport_reging = 2131361999;
  /**
   * This is a midpoint check of the run. ebpay_pay_error sits 107 entries after
   * ebpay_abandon_balance_charge, and 2131361893 + 107 = 2131362000, so a field's value equals the
   * first value plus its position in the list.
   */
  public static final int ebpay_pay_error = 2131362000;
  public static final int ebpay_pay_error_huafei = 2131362001;
  public static final int ebpay_pay_error_zhuanzhuang = 2131362002;
  public static final int ebpay_pay_fail = 2131362003;
  public static final int ebpay_pay_mode_credit = 2131362004;
  public static final int ebpay_pay_mode_debit = 2131362005;
  public static final int ebpay_pay_next = 2131362006;
  public static final int ebpay_pay_success = 2131362007;
  public static final int ebpay_paying = 2131362008;
  public static final int ebpay_paying_2 = 2131362009;
  public static final int ebpay_payresult_huifei = 2131362010;
  public static final int ebpay_payresult_transfer = 2131362011;
  public static final int ebpay_payresult_withdraw = 2131362012;
  public static final int ebpay_paytype_no_support = 2131362013;
  public static final int ebpay_phone_no_verification = 2131362014;
  public static final int ebpay_protocol = 2131362015;
  public static final int ebpay_pwd_changed = 2131362016;
  public static final int ebpay_pwd_check_tip = 2131362017;
  public static final int ebpay_pwd_check_tip2 = 2131362018;
  public static final int ebpay_pwd_confim_tip = 2131362019;
  public static final int ebpay_pwd_done = 2131362020;
  public static final int ebpay_pwd_forget = 2131362021;
  public static final int ebpay_pwd_forget_success = 2131362022;
  public static final int ebpay_pwd_old_error = 2131362023;
  public static final int ebpay_pwd_set_tip = 2131362024;
  public static final int ebpay_query_order_fail = 2131362025;
  public static final int ebpay_query_pwd_fail = 2131362026;
  public static final int ebpay_querying_bank_list = 2131362027;
  public static final int ebpay_reg = 2131362028;
  public static final int ebpay_reget_debits = 2131362029;
  public static final int ebpay_req_fail = 2131362030;
  public static final int ebpay_resend = 2131362031;
  public static final int ebpay_resend_lable = 2131362032;
  public static final int ebpay_resolve_error = 2131362033;
  public static final int ebpay_retry = 2131362034;
  /**
   * Every value in this class lies between 2131361893 and 2131362561. All are below
   * Integer.MAX_VALUE (2147483647), so each is a positive int and none overflows.
   */
  public static final int ebpay_safe_encrypt = 2131362035;
  public static final int ebpay_safe_handle = 2131362036;
  public static final int ebpay_select_other = 2131362037;
  public static final int ebpay_select_pay_card = 2131362038;
  public static final int ebpay_send_fail = 2131362039;
  public static final int ebpay_set_phone_paycode = 2131362040;
  public static final int ebpay_set_pwd_success = 2131362041;
  public static final int ebpay_setting = 2131362042;
  public static final int ebpay_sms_code_sent = 2131362043;
  public static final int ebpay_sms_sent = 2131362044;
  public static final int ebpay_sms_verify = 2131362045;
  public static final int ebpay_sp_name = 2131362046;
  public static final int ebpay_still_to_pay = 2131362047;
  public static final int ebpay_sub_title_find_pwd = 2131362048;
  public static final int ebpay_sub_title_my_card = 2131362049;
  public static final int ebpay_submit_pay = 2131362050;
  public static final int ebpay_support_banks = 2131362051;
  public static final int ebpay_supported_cards = 2131362052;
  public static final int ebpay_supported_credits = 2131362053;
  public static final int ebpay_supported_credits_detail = 2131362054;
  public static final int ebpay_tip = 2131362055;
  public static final int ebpay_tip_balance_charge = 2131362056;
  public static final int ebpay_tip_compl = 2131362057;
  public static final int ebpay_tip_complete = 2131362058;
  public static final int ebpay_tip_find_pwd = 2131362059;
  public static final int ebpay_tip_zhuanzhuang = 2131362060;
  public static final int ebpay_title_complete_info = 2131362061;
  public static final int ebpay_title_find_pwd = 2131362062;
  public static final int ebpay_title_set_pwd = 2131362063;
  public static final int ebpay_to_logout = 2131362064;
  public static final int ebpay_to_pay = 2131362065;
  public static final int ebpay_tobe_active_set_pwd_tips = 2131362066;
  public static final int ebpay_tobe_active_set_pwd_tips2 = 2131362067;
  public static final int ebpay_true_name = 2131362068;
  /**
   * This is the only name in the run with an upper-case letter. Java field names are
   * case-sensitive, so readers must write it exactly as unbindCard.
   */
  public static final int ebpay_unbindCard = 2131362069;
  public static final int ebpay_use_balance_pay = 2131362070;
  public static final int ebpay_use_new_bankcard = 2131362071;
  public static final int ebpay_use_new_card = 2131362072;
  public static final int ebpay_valid_code_sent = 2131362073;
  public static final int ebpay_valid_date = 2131362074;
  public static final int ebpay_valid_mobile = 2131362075;
  public static final int ebpay_verify_pass = 2131362076;
  public static final int ebpay_wallet_banlance = 2131362077;
  public static final int ebpay_wallet_banlance_tip = 2131362078;
  public static final int ebpay_wallet_continue_pay = 2131362079;
  public static final int ebpay_whole_price_fen = 2131362080;
  public static final int ebpay_whole_price_jiao = 2131362081;
  public static final int ebpay_whole_price_yuan = 2131362082;
  public static final int ebpay_withdraw_beyond_amount = 2131362083;
  public static final int ebpay_withdraw_failed = 2131362084;
  public static final int ebpay_withdraw_success = 2131362085;
  public static final int ebpay_withdraw_success_tips = 2131362086;
  public static final int ebpay_write_name = 2131362087;
  public static final int ebpay_year_month = 2131362088;
  public static final int ebpay_yuan = 2131362089;
  public static final int ebpay_zhuanzhuang = 2131362090;
  /**
   * This is the last entry of the ebpay_ run. The run therefore holds 2131362091 - 2131361893 + 1
   * = 199 identifiers, one per listed name.
   */
  public static final int ebpya_password_wrong = 2131362091;
  /**
   * switch_off and switch_on stand apart from the ebpay_ run. 2131362560 is 469 above the last
   * ebpay_ value, and switch_on follows at 2131362561, so the pair stays distinct from every other
   * field here.
   */
  public static final int switch_off = 2131362560;
  public static final int switch_on = 2131362561;
}
