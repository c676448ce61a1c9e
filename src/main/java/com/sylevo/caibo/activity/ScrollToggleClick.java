/*
 * Click listener that toggles a row's horizontal scroll view. At scroll offset 0 it scrolls
 * forward; at any other offset, including a partial scroll, it scrolls back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ScrollToggleClick implements View.OnClickListener {
        
        ScrollToggleClick(final JingcaiZuQiuNewAcitivity a, final ItemViewHolder h) {
            activity = a;
            holder = h;
        }

        @Override
        public final void onClick(View view) {
            if (holder.scrollView.getScrollX() == 0) {
                holder.scrollView.scrollForward();
                return;
            }
            holder.scrollView.scrollBackward();
        }
        final JingcaiZuQiuNewAcitivity activity;
        final ItemViewHolder holder;
    }
