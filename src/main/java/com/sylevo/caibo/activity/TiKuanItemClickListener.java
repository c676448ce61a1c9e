/*
 * Opens the withdrawal detail screen for the tapped record.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TiKuanItemClickListener implements AdapterView.OnItemClickListener {

	final TiKuanJiLuActivity activity;

	TiKuanItemClickListener(final TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The position indexes the activity's items list directly, and the intent is built from
		// the record object itself.
		Intent intent = TiKuanXiangQing.newIntent(activity, activity.items.get(position));
		activity.startActivity(intent);
	}

}
