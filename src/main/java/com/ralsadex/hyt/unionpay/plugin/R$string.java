/*
 * Maps the two string names, app_name and hello, to compile-time int ids.
 */
package com.ralsadex.hyt.unionpay.plugin;

public final class R$string {
    public static final int app_name = 2131361822;
    public static final int hello = 2131362133;
}
