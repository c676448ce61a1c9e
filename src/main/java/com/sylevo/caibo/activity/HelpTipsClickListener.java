/*
 * Handles clicks by opening WanFaJiQiaoNewActivity for the activity's tipType, then setting
 * HelpActivity's result to RESULT_OK for whoever started it.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 玩法技巧处理
 * 
 */
final class HelpTipsClickListener implements View.OnClickListener {
    HelpTipsClickListener(HelpActivity parent) {
        this.activity = parent;
    }
    
    @Override
    public final void onClick(View view) {
        // tipType is read at click time, so a later change to it affects the next click.
        Intent tipsIntent = WanFaJiQiaoNewActivity.createIntent(this.activity, this.activity.tipType);
        this.activity.startActivity(tipsIntent);
        // RESULT_OK is set after the tips screen is started.
        this.activity.setResult(Activity.RESULT_OK);
    }
    
    final HelpActivity activity;
}
