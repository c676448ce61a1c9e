/*
 * Bundles a row's title and subtitle TextViews and its RelativeLayout container as public fields,
 * with no behaviour of its own.
 */
package com.sylevo.app.ticket;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public RelativeLayout container;
}
