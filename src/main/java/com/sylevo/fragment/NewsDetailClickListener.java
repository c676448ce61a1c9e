/*
 * Click handler that builds a NewsDetailActivity intent for the stored news id with the fixed tag
 * "分析" and starts it from the hosting ForcastJianbaoFragment.
 */
package com.sylevo.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.NewsDetailActivity;

final class NewsDetailClickListener implements View.OnClickListener {
    final ForcastJianbaoFragment fragment;
    final String newsId;

    NewsDetailClickListener(ForcastJianbaoFragment fragment, String newsId) {
        this.fragment = fragment;
        this.newsId = newsId;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = NewsDetailActivity.newIntent(fragment.getActivity(), newsId, "分析");
        fragment.startActivity(intent);
    }
}
