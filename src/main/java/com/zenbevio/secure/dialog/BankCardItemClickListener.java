/*
 * Handles a tap in the card picker list by mapping the position to a card through the adapter,
 * reporting onCardSelected or, for the extra row, onOtherSelected to the picker's listener if one
 * is set, then dismissing the picker.
 */
package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankCard;

final class BankCardItemClickListener implements AdapterView.OnItemClickListener {

	final BankCardPicker owner;

	BankCardItemClickListener(BankCardPicker owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		BankCard card = owner.adapter.getCardAt(position);
		if(owner.listener != null) {
			if(card != null) {
				owner.listener.onCardSelected(card);
			} else {
				owner.listener.onOtherSelected();
			}
		}
		// An exception from dismissing is swallowed, so the selection already reported still
		// stands.
		try {
			owner.dismiss();
		} catch(Exception e) {
		}
	}
}
