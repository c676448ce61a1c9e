/*
 * Handles clicks on the FAQ entry. A logged-out user gets a long toast asking them to log in.
 * Otherwise FAQHelpActivity is started through its createIntent helper with the fixed argument 19.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

/**
 * FAQ处理
 * 
 */
final class HelpFaqClickListener implements View.OnClickListener {
    HelpFaqClickListener(HelpActivity parent) {
        this.activity = parent;
    }
    
    @Override
    public final void onClick(View view) {
        // The login check is a static call, so it does not depend on this activity instance.
        if(!HelpActivity.isLoggedIn()) {  
            this.activity.showLongToast("请登录后再试.");
        } else {
            Intent faqIntent = FAQHelpActivity.createIntent(this.activity.context, 19);
            this.activity.startActivity(faqIntent);
        }
    }

    final HelpActivity activity;
}
