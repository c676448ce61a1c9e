/*
 * Maps layout names to int ids as compile-time constants, one for each screen, dialog, keyboard or
 * list item. Java copies the values into callers at compile time.
 */
package com.ralsadex.hyt.unionpay.plugin;

public final class R$layout {
    /**
     * main (2130903432) stands apart. Every tcl_upay_ layout after it takes the next value, from
     * tcl_upay_add_bankcard_step1 at 2130903635 to tcl_upay_usr_mng_update_pswd at 2130903677: 43
     * ids in name order. Here line order and value order agree, unlike R$id.
     */
    public static final int main = 2130903432;
    /**
     * The _step1, _step2 and _step3 suffixes are only parts of the names. Nothing in this class
     * links the steps or sets their order.
     */
    public static final int tcl_upay_add_bankcard_step1 = 2130903635;
    public static final int tcl_upay_add_bankcard_step2 = 2130903636;
    public static final int tcl_upay_add_bankcard_step3 = 2130903637;
    public static final int tcl_upay_auth_pay_step1 = 2130903638;
    public static final int tcl_upay_auth_pay_step2 = 2130903639;
    public static final int tcl_upay_card_info = 2130903640;
    public static final int tcl_upay_child_frame = 2130903641;
    public static final int tcl_upay_date_dialog = 2130903642;
    public static final int tcl_upay_fast_pay_step1 = 2130903643;
    public static final int tcl_upay_fast_pay_step2 = 2130903644;
    public static final int tcl_upay_frame = 2130903645;
    public static final int tcl_upay_index = 2130903646;
    /**
     * The four keyboard layouts, char, header, letter and num, are 2130903647 to 2130903650. They
     * share name parts with the tcl_key_char_btn_, tcl_key_letter_btn_, tcl_key_num_btn_ and
     * tcl_keyboard_ fields in R$id.
     */
    public static final int tcl_upay_keyboard_char_layout = 2130903647;
    public static final int tcl_upay_keyboard_header_layout = 2130903648;
    public static final int tcl_upay_keyboard_letter_layout = 2130903649;
    public static final int tcl_upay_keyboard_num_layout = 2130903650;
    public static final int tcl_upay_main = 2130903651;
    public static final int tcl_upay_mydialog1 = 2130903652;
    public static final int tcl_upay_mydialog2 = 2130903653;
    public static final int tcl_upay_mydialog3 = 2130903654;
    public static final int tcl_upay_order_info_top = 2130903655;
    public static final int tcl_upay_overlay_pop = 2130903656;
    public static final int tcl_upay_pay_failed = 2130903657;
    public static final int tcl_upay_pay_success = 2130903658;
    public static final int tcl_upay_safe_ques_dialog = 2130903659;
    public static final int tcl_upay_safe_ques_list_layout = 2130903660;
    public static final int tcl_upay_simple_spinner = 2130903661;
    public static final int tcl_upay_spinner_dropdown_item = 2130903662;
    public static final int tcl_upay_subank_country_list_layout = 2130903663;
    public static final int tcl_upay_subank_other_list_layout = 2130903664;
    public static final int tcl_upay_support_bank = 2130903665;
    public static final int tcl_upay_support_bank_info = 2130903666;
    public static final int tcl_upay_support_creditcard_bank = 2130903667;
    public static final int tcl_upay_usr_mng_bind_card = 2130903668;
    public static final int tcl_upay_usr_mng_fast_reg1 = 2130903669;
    public static final int tcl_upay_usr_mng_fast_reg2 = 2130903670;
    public static final int tcl_upay_usr_mng_fast_reg3 = 2130903671;
    public static final int tcl_upay_usr_mng_pass_reset1 = 2130903672;
    public static final int tcl_upay_usr_mng_pass_reset2 = 2130903673;
    public static final int tcl_upay_usr_mng_reg_pact = 2130903674;
    public static final int tcl_upay_usr_mng_step1 = 2130903675;
    public static final int tcl_upay_usr_mng_update_mblno = 2130903676;
    public static final int tcl_upay_usr_mng_update_pswd = 2130903677;
}
