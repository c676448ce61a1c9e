/*
 * On finger lift over GridItemAdapter's footer container, starts the gai and tong animations on
 * the matching children of the adapter's stored footerView. The AiBigAnimListener and
 * TongAnimListener attached to them receive this listener.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class GridFooterTouchListener implements View.OnTouchListener {
		GridFooterTouchListener(final GridItemAdapter adapter2) {
			super();
			this.adapter = adapter2;
		}

		final GridItemAdapter adapter;

		@Override
		public final boolean onTouch(final View v, final MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				final Animation animationGai = AnimationUtils.loadAnimation(
						this.adapter.context, R.anim.gai);
				final Animation animationTong = AnimationUtils.loadAnimation(
						this.adapter.context, R.anim.tong);
				animationGai.setAnimationListener(new AiBigAnimListener(this));
				animationTong.setAnimationListener(new TongAnimListener(this));
				// footerView is the view that GridItemAdapter.getView last bound to the footer
				// position.
				final View footer = this.adapter.footerView;
				final View gaiView = footer.findViewById(R.id.gai);
				gaiView.startAnimation(animationGai);
				final View tongView = footer.findViewById(R.id.tong);
				tongView.startAnimation(animationTong);
			}
			// Returning false leaves the event unconsumed, so the container's own click listener
			// still fires.
			return false;
		}
	}
