/*
 * Holds a single raw resource id, tcl_upay_user, as a compile-time int constant.
 */
package com.ralsadex.hyt.unionpay.plugin;

public final class R$raw {
    public static final int tcl_upay_user = 2131034119;
}
