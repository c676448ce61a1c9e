/*
 * Lists hall rows by reading the activity's list for the current hallType on every call, with
 * getItemView doing the row rendering.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylevo.lottery.bet.OrderStatus;

final class NewHallListAdapter extends BaseAdapter
{
    LayoutInflater inflater;
    final GCNewHallActivity activity;

    public NewHallListAdapter(GCNewHallActivity gcnewhallactivity, Context context)
    {
        activity = gcnewhallactivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        // Nothing is cached, so count, items and rows follow hallType as soon as the list is
        // redrawn after hallType changes.
        return activity.getItemsByType(activity.hallType).size();
    }

    @Override
    public final Object getItem(int i)
    {
        return activity.getItemsByType(activity.hallType).get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The id is the position, so ids are not stable when the list contents change.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OrderStatus orderstatus = activity.getItemsByType(activity.hallType).get(i);
        return activity.getItemView(view, orderstatus);
    }
}
