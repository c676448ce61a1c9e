/*
 * Click handler that builds an intent with SendblogActivity.createBlogIntent, passing null as the
 * second argument, and starts it from the given activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class TitleMidClickListener implements View.OnClickListener {
    final BaseActivity activity;

    TitleMidClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = SendblogActivity.createBlogIntent(activity, null);
        activity.startActivity(intent);
    }
}
