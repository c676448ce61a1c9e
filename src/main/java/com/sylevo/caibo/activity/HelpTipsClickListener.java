package com.sylevo.caibo.activity;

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
        Intent tipsIntent = WanFaJiQiaoNewActivity.createIntent(this.activity, this.activity.tipType);
        this.activity.startActivity(tipsIntent);
        // -1 is Activity.RESULT_OK. It is set after the tips screen is started.
        this.activity.setResult(-1);
    }
    
    final HelpActivity activity;
}
