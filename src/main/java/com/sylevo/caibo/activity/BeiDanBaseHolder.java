/*
 * Extends BeiDanViewsHolder and keeps a second reference to the same BeiDanActivity, which is
 * passed to the parent constructor together with the event callback.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

class BeiDanBaseHolder extends BeiDanViewsHolder {
    final BeiDanActivity activity2;

    public BeiDanBaseHolder(BeiDanActivity activity, EventCallback callback) {
        super(activity, callback);
        activity2 = activity;
    }
}
