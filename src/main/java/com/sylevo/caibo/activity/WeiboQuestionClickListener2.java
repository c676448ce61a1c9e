/*
 * Opens WeiboQuestionActivity with questionType 0 when clicked, starting it from the adapter's
 * context without the new-task flag that the type 1 listener adds.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class WeiboQuestionClickListener2 implements View.OnClickListener {
    final TimelineAdapter adapter;

    WeiboQuestionClickListener2(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, WeiboQuestionActivity.class);
        intent.putExtra("questionType", 0);
        this.adapter.context.startActivity(intent);
    }
}
