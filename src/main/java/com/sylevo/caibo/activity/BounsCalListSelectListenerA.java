/*
 * Checks the tapped row of dltBlueHitList after calling deselectAll on that list, then has
 * dltNumAdapter redraw; BounsCalListConfirmListenerA later turns that mark into the locked choice.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerA implements AdapterView.OnItemClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalListSelectListenerA(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BounsCalActivity.deselectAll(activity.dltBlueHitList);
		activity.dltBlueHitList.get(position).checked = true;
		activity.dltNumAdapter.notifyDataSetChanged();
	}
}
