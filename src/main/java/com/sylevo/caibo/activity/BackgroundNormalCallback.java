/*
 * Event callback that puts a basket row back to its idle look: every event, whatever its id or
 * arguments, resets the held row's sfText to the normal menu background drawable.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class BackgroundNormalCallback implements EventCallback {
    final JingcaiBasketAdapter   adapter;
    final BasketViewHolderBase   viewHolder;

    BackgroundNormalCallback(JingcaiBasketAdapter adapter,
            BasketViewHolderBase holder) {
        this.adapter = adapter;
        this.viewHolder = holder;
    }

    @Override
    public final void onEvent(int eventId, Object... args) {
        viewHolder.sfText.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
    }
}
