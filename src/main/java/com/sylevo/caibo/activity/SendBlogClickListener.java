/*
 * Opens the blog composing screen from the given BaseFragmentActivity, passing null as
 * createBlogIntent's second argument.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class SendBlogClickListener implements View.OnClickListener {

    SendBlogClickListener(BaseFragmentActivity base) {
        activity = base;
    }

    final BaseFragmentActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = SendblogActivity.createBlogIntent(activity, null);
        activity.startActivity(intent);
    }

}
