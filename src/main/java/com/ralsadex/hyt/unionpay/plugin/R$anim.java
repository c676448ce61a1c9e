/*
 * Maps slide animation names to int ids as compile-time constants, which Java copies into each
 * calling class at compile time, so a changed value reaches only recompiled callers.
 */
package com.ralsadex.hyt.unionpay.plugin;

public final class R$anim {
    public static final int push_left_in = 2130968602;
    public static final int push_left_out = 2130968603;
    public static final int push_right_in = 2130968604;
    public static final int push_right_out = 2130968605;
    public static final int tcl_upay_push_left_in = 2130968618;
    public static final int tcl_upay_push_left_out = 2130968619;
    public static final int tcl_upay_push_right_in = 2130968620;
    public static final int tcl_upay_push_right_out = 2130968621;
}
