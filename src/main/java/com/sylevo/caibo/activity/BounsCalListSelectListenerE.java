/*
 * Checks the tapped row of ssqBlueHitList after calling deselectAll on that list, then has
 * dltNumAdapter redraw; BounsCalListConfirmListenerH later turns that mark into the locked choice.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerE implements AdapterView.OnItemClickListener {
	final BounsCalActivity activity;
	BounsCalListSelectListenerE(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		BounsCalActivity.deselectAll(activity.ssqBlueHitList);
		activity.ssqBlueHitList.get(position).checked = true;
		activity.dltNumAdapter.notifyDataSetChanged();
	}
}
