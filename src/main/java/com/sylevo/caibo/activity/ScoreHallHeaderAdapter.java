/*
 * Supplies section header views for the activity's composite list: a recycled view is reused,
 * otherwise R.layout.header is inflated with no parent, and the section title is written into it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.widget.CompositeAdapter;

final class ScoreHallHeaderAdapter extends CompositeAdapter {
    final ScoreLiveHallActivity activity;

    ScoreHallHeaderAdapter(final ScoreLiveHallActivity ctx) {
        super();
        this.activity = ctx;
    }

    @Override
    protected final View createHeaderView(final String title, final View convertView) {
        TextView v = (TextView) convertView;
        // Both the recycled view and the inflated layout's root must be TextViews, or the cast
        // throws.
        v = ((TextView) (convertView == null ? this.activity.getLayoutInflater().inflate(R.layout.header, null) : convertView));
        v.setText(title);
        return v;
    }
}
