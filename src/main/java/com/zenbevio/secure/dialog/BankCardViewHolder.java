/*
 * Caches a card row's info and status text views so BankCardAdapter.getView can reuse an inflated
 * row through its tag without finding the views again.
 */
package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

final class BankCardViewHolder {

	final BankCardAdapter adapter;
	TextView infoView;
	TextView statusView;
	
	public BankCardViewHolder(BankCardAdapter adapter, View view) {
		this.adapter = adapter;
		infoView=(TextView)view.findViewById(R.id.ll_bankcardinfo);
		statusView=(TextView)view.findViewById(R.id.ll_bankcard_status);
	}
}
