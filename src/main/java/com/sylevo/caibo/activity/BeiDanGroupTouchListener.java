package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.zgzcw.R;

final class BeiDanGroupTouchListener
    implements android.view.View.OnTouchListener
{

    BeiDanGroupTouchListener(BeiDanAdapter beidanadapter)
    {
        super();
        holder = beidanadapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        int i = -1;
        // The group position comes from a view tag. Without the tag the touch is consumed but
        // nothing toggles.
        Object obj = view.getTag(R.id.tag_getview_parentid);
        if(obj != null)
            i = Integer.parseInt(obj.toString());
        // The group toggles on release, and expanding also selects it.
        // Returning true consumes every touch, so the view's own click handling does not run.
        if(motionevent.getAction() == MotionEvent.ACTION_UP && i != -1)
            if(!holder.activity.matchListView.isGroupExpanded(i))
            {
                holder.activity.matchListView.expandGroup(i);
                holder.activity.matchListView.setSelectedGroup(i);
            } else
            {
                holder.activity.matchListView.collapseGroup(i);
            }
        return true;
    }

    final BeiDanAdapter holder;
}
