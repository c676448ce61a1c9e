/*
 * Toggles an expandable-list group when its header is touched. It reads the group index from the
 * header's tag, and on finger release it expands and selects the group if it is collapsed, or
 * collapses it otherwise. It returns true for every event, so the header consumes the whole touch.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.zgzcw.R;

final class GroupToggleListener implements View.OnTouchListener {
    final BasketballForcastExpandAdapter adapter;

    GroupToggleListener(BasketballForcastExpandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 默认值-1，为无id
        int parentId = -1;
        Object tag = v.getTag(R.id.tag_getview_parentid);
        if (tag != null) {
            // The tag holds the Integer set by getGroupView, so converting it through toString and
            // parseInt gives back the same index.
            parentId = Integer.parseInt(tag.toString());
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ;
        } else if (event.getAction() == MotionEvent.ACTION_UP && parentId != -1) {
            if (!adapter.activity.analyseListView.isGroupExpanded(parentId)) {
                adapter.activity.analyseListView.expandGroup(parentId);
                adapter.activity.analyseListView.setSelectedGroup(parentId);
            } else {
                adapter.activity.analyseListView.collapseGroup(parentId);
            }
        }
        return true;
    }
}
