/*
 * Checks the tapped row of dltRedHitList after calling deselectAll on that list, then has
 * redNumAdapter redraw; BounsCalListConfirmListenerZ later turns that mark into the locked choice.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerZ implements AdapterView.OnItemClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalListSelectListenerZ(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BounsCalActivity.deselectAll(activity.dltRedHitList);
		activity.dltRedHitList.get(position).checked = true;
		activity.redNumAdapter.notifyDataSetChanged();
	}
}
