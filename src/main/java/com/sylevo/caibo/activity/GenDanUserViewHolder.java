/*
 * Caches one follower row's child views so GenDanUserAdapter can rebind a recycled row without
 * finding them again.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class GenDanUserViewHolder {

    public TextView usernameText;
    public TextView buyCountText;
    public TextView moneyText;
    public TextView timeText;
    public LinearLayout paisongLayout;
}
