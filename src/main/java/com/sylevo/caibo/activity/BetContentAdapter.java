/*
 * Adapts the confirm screen's betItems list to ConfirmItemView rows. It reads the list live on
 * every call, so changes show once the adapter is notified.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentarex.widget.ConfirmItemView;

final class BetContentAdapter extends BaseAdapter {
    BetContentAdapter(final ShuzicaiConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.betItems.size();
    }

    @Override
    public final Object getItem(final int n) {
        return this.activity.betItems.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        ConfirmItemView tag;
        // A new row wraps a ConfirmItemView stored as the view's tag, and recycled views reuse
        // that tag, so every view returned here carries one. bind then gets the item, its position
        // and the activity's netListener.
        if (view == null) {
            tag = new ConfirmItemView(this.activity, this.activity);
            view = tag.getItemView();
            view.setTag(tag);
        } else {
            tag = (ConfirmItemView) view.getTag();
        }
        tag.bind(this.activity.betItems.get(n), n, this.activity.netListener);
        return view;
    }

    final ShuzicaiConfirmActivity activity;
}
