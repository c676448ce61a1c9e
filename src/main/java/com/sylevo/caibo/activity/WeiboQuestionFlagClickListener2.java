/*
 * Opens WeiboQuestionActivity with questionType 1 when clicked, starting it from the adapter's
 * context.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class WeiboQuestionFlagClickListener2 implements View.OnClickListener {
    final TimelineAdapter adapter;

    WeiboQuestionFlagClickListener2(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, WeiboQuestionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Type 1 is what sets this entry apart from WeiboQuestionClickListener2, which sends 0.
        intent.putExtra("questionType", 1);
        this.adapter.context.startActivity(intent);
    }
}
