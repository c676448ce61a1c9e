/*
 * Caches the name, state label, selection icon and root view of one bank row. BankItemAdapter
 * stores it in the row's tag and toggles the root view's enabled state through itemView.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.R;

final class BankItemViewHolder {
	final BankItemAdapter adapter;
	TextView nameView, stateView;
	ImageView selectIcon;
	View itemView;

	public BankItemViewHolder(BankItemAdapter adapter, View view) {
		this.adapter = adapter;
		this.itemView = view;
		nameView = (TextView) view.findViewById(R.id.ll_bankcard_name);
		stateView = (TextView) view.findViewById(R.id.ll_bankcard_state);
		selectIcon = (ImageView) view.findViewById(R.id.ll_bankcard_select);
	}
}
