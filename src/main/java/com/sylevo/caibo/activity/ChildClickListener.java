/*
 * Click handler for one option cell in the match group list. It stores its position as the
 * activity's currentIndex, asks the activity's adapter to redraw, then recolours the title bar's
 * text views so the one at that position turns white.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class ChildClickListener implements View.OnClickListener {
    final MatchGroupAdapter adapter;
    final int               index;
    
    ChildClickListener(final MatchGroupAdapter adapter, final int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Must be set before notifyDataSetChanged, because MatchGroupAdapter.getView reads
        // currentIndex during the redraw to pick each cell's background.
        this.adapter.activity.currentIndex = this.index;
        this.adapter.activity.adapter.notifyDataSetChanged();

        // 改变标题样式
        final JingcaiZuqiuKaijiangActivity activity = this.adapter.activity;
        
        // Counts only TextView children, so other child types are skipped; e.g. children
        // [ImageView, TextView, TextView] with currentIndex 1 turn the third child white and the
        // second one wanfa_type1.
        int index = 0;
        for (int i = 0; i < activity.titleLayout
                .getChildCount(); ++i) {
            if (activity.titleLayout.getChildAt(i) instanceof TextView) {
                TextView t = (TextView) activity.titleLayout.getChildAt(i);

                if (index == activity.currentIndex) {
                    t.setTextColor(activity.getResources().getColor(
                            R.color.white));
                } else {
                    t.setTextColor(activity.getResources().getColor(
                            R.color.wanfa_type1));
                }
                
                ++index;
            }
        }
    }
}
