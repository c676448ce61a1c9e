/*
 * Touch handler for a group header in the match list. On finger-up it toggles the group whose
 * index is stored in the view's tag_getview_parentid tag. Expanding a group that has no tickets
 * and is not checked records it as selectedIndex and requests its matches, unless the index is in
 * excludedIndexes. It returns true for every event, so it consumes all touches.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;

final class GroupExpandTouchListener
  implements View.OnTouchListener
{
  final JingcaiBasketAdapter owner;

  GroupExpandTouchListener(JingcaiBasketAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // A missing tag gives -1, which blocks every action below. A non-numeric tag throws
    // NumberFormatException.
    Object tag = view.getTag(R.id.tag_getview_parentid);
    int j;
    if (tag != null)
      j = Integer.parseInt(tag.toString());
    else
      j = -1;
    // Acts only on ACTION_UP.
    if ((event.getAction() != MotionEvent.ACTION_DOWN) && (event.getAction() == MotionEvent.ACTION_UP) && (j != -1))
    {
      if (!this.owner.activity.matchListView.isGroupExpanded(j))
      {
        TicketGroup group = this.owner.activity.adapter.matchGroups.get(j);
        // a cached group without tickets stays collapsed
        if ((group.getTicketCount() != 0) || (!this.owner.activity.isCached))
        {
          this.owner.activity.matchListView.expandGroup(j);
          this.owner.activity.matchListView.setSelectedGroup(j);
          this.owner.activity.adapter.notifyDataSetChanged();
          // The request sends only the part of groupKey before the first underscore. For example,
          // "A_1" sends "A".
          if ((group.getTicketCount() == 0) && (!group.checked))
          {
            this.owner.activity.selectedIndex = j;
            if (!this.owner.activity.excludedIndexes.contains(j))
              JingcaiBasketBallActivity.requestMatches(this.owner.activity, this.owner.activity.playType, this.owner.activity.adapter.matchGroups.get(j).groupKey.split("_")[0]);
          }
        }
      }
      else
      {
        this.owner.activity.matchListView.collapseGroup(j);
      }
    }
    return true;
  }
}
