/*
 * Checks the tapped row of ssqRedBetList after calling deselectAll on that list, then has
 * ssqNumAdapter redraw; BounsCalListConfirmListenerB later turns that mark into the locked choice.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerB implements AdapterView.OnItemClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalListSelectListenerB(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BounsCalActivity.deselectAll(activity.ssqRedBetList);
		activity.ssqRedBetList.get(position).checked = true;
		activity.ssqNumAdapter.notifyDataSetChanged();
	}
}
