/*
 * Relays the list's refresh action to MatchListHelper's listener as it stands at call time, and
 * does nothing while none is set.
 */
package com.zentarex.widget;

final class RefreshForwarder implements ActionListener {

	final MatchListHelper owner;
	
	RefreshForwarder(MatchListHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAction() {
		if (owner.listener != null) {
			owner.listener.onRefresh();
		}
	}

}
