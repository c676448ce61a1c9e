/*
 * Event callback that ignores its code and parameters. It refreshes the activity's selection list,
 * then re-applies the selection from the owning MatchClickListener's position.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class RefreshCallback2 implements EventCallback {
		final MatchClickListener listener;
		
		RefreshCallback2(MatchClickListener listener){
			this.listener = listener;
		}

		@Override
		public void onEvent(int code, Object ... params) {
			listener.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(listener.activity, listener.position);
		}
	}
