/*
 * Supplies the rows of a bank card picker list: one row per card in the owning BankCardPicker's
 * cards list, plus one trailing row with no card for choosing another card. Each card row shows
 * bank name, card kind and last four digits, and a status label when the card is suspended for the
 * order's bank codes or has expired; such rows are disabled. Rows read cards, context and
 * orderInfo from the picker, so those must be set before the list draws.
 */
package com.zenbevio.secure.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.BankSupportChecker;

final class BankCardAdapter extends BaseAdapter {

	final BankCardPicker owner;
	
	public BankCardAdapter(BankCardPicker owner) {
		this.owner = owner;
	}
	
	/**
	 * Returns null for any position outside the card list, including the extra last row and the
	 * whole range when the list is null; callers treat null as the "choose another card" row.
	 */
	public BankCard getCardAt(int position) {
		BankCard card = null;
		if(owner.cards != null && position >= 0 && position < owner.cards.size()) {
			card = (BankCard)owner.cards.get(position);
		}
		
		return card;
	}
	
	// 末尾多出一项用于“选择其他卡”
	@Override
	public int getCount() {
		// With a null list the count is 0, so even the extra row is absent; with 3 cards it is 4.
		int count = owner.cards == null ? 0 : owner.cards.size() + 1;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getCardAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		BankCard card = getCardAt(position);
		
		BankCardViewHolder holder;
		
		// A recycled row already carries its holder as its tag, so the views are looked up only
		// when a row is first inflated.
		if (view == null) {
			view = LayoutInflater.from(owner.context).inflate(R.layout.ll_dialog_bankcard_item, parent, false);
			holder = new BankCardViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (BankCardViewHolder) view.getTag();
		}
		
		if(card != null) {
			boolean isSuspend = BankSupportChecker.isSuspended(owner.orderInfo.getBankCodes(), card);
			// Suspension is checked before expiry, so a card that is both shows only the suspended
			// label.
			if(isSuspend) {
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText(R.string.ll_bankcard_status_suspend);
			} else {
				if(BankSupportChecker.isExpired(card)) {
					holder.statusView.setVisibility(View.VISIBLE);
					holder.statusView.setText(R.string.ll_bankcard_status_vdate);
				} else {
					// Hiding the label explicitly matters because a recycled row may still show a
					// status from an earlier card.
					holder.statusView.setVisibility(View.GONE);
				}
			}
			
			String accountNo = card.cardNo;
			String bankName = card.bankName;
			String cardName = owner.context.getString(R.string.ll_bankcard_debit);
			// Only cardType "1" selects the credit label; every other value keeps the debit label.
			if(card.cardType.equals("1")) {
				cardName = owner.context.getString(R.string.ll_bankcard_credit);
			}
			// Keeps the last four characters, e.g. 6222020012345678 becomes 5678; shorter numbers
			// are shown whole.
			if (accountNo.length() >= 4) {
				accountNo = accountNo.substring(accountNo.length() - 4);
			}
			String infoStr = owner.context.getString(R.string.ll_bankcard_info, bankName, cardName,
					accountNo);
			holder.infoView.setText(infoStr);
		} else {
			// Clears any status left on a recycled row before showing the "choose another card"
			// text.
			holder.statusView.setVisibility(View.GONE);
			holder.infoView.setText(R.string.ll_bankcard_selectother);
		}
		// The text view's enabled state follows isEnabled, so disabled rows also look different.
		holder.infoView.setEnabled(isEnabled(position));
		return view;
	}

	@Override
	public boolean isEnabled(int position) {

		BankCard card = getCardAt(position);
		if(card != null) {
			// Expired or suspended cards cannot be clicked; the extra row, having no card, is
			// always enabled.
			if(BankSupportChecker.isExpired(card) || BankSupportChecker.isSuspended(owner.orderInfo.getBankCodes(), card)) {
				return false;
			}
		}
		return true;
	}
}
