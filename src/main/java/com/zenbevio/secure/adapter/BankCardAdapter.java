/*
 * A list adapter that groups a user's bank cards under a credit header and a debit header, with
 * two kinds of row. setCards rebuilds the internal list of BankCardItem entries: headers have a
 * title and no card, and card rows have an empty title. getItemViewType, getView and isEnabled all
 * branch on those two fields. Card rows show the bank name, the formatted number and a suspended
 * or verifying status taken from BankSupportChecker.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.BankSupportChecker;
import com.zenbevio.secure.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的银行卡列表适配器
 */
public final class BankCardAdapter extends BaseAdapter {
	/**
	 * A flat list of headers and card rows in display order; the adapter owns it and setCards
	 * refills it.
	 */
	private List cards = new ArrayList();
	private Context context = null;
	/**
	 * Used only for the suspended check; when it is null, cards are checked only for the verifying
	 * state.
	 */
	private PayContext session;

	public BankCardAdapter(Context context, PayContext session) {
		this.context = context;
		this.session = session;
	}

	public final BankCardItem getEntry(int pos) {
		return (BankCardItem) cards.get(pos);
	}

	/**
	 * Example: debit A, credit B, debit C become credit header, B, debit header, A, C. A group
	 * with no cards gets no header, and an empty input leaves the list empty.
	 */
	public final void setCards(List cards) {
		this.cards.clear();
		List credits = new ArrayList();
		List debits = new ArrayList();
		BankCard card = null;
		for (int i = 0; i < cards.size(); i++) {
			card = (BankCard) cards.get(i);
			// cardType "1" goes to the credit group; any other value goes to the debit group.
			if (card.cardType.equals("1")) {
				credits.add(new BankCardItem(this, "", card));
			} else {
				debits.add(new BankCardItem(this, "", card));
			}
		}
		if (credits.size() != 0) {
			this.cards.add(new BankCardItem(this, context.getString(R.string.ll_bankcard_credit),
					null));
			this.cards.addAll(credits);
		}
		if (debits.size() != 0) {
			this.cards.add(new BankCardItem(this, context.getString(R.string.ll_bankcard_debit),
					null));
			this.cards.addAll(debits);
		}
		credits.clear();
		debits.clear();
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public final Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Card rows (empty title) are type 1 and headers are type 0, matching the two types
		// declared in getViewTypeCount.
		return TextUtils.isEmpty(getEntry(position).title) ? 1 : 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BankCardItem item = getEntry(position);
		if (TextUtils.isEmpty(item.title)) {
			BankCardViewHolder holder = null;
			// A recycled view is reused only if its tag holds the matching holder type, so header
			// and card layouts never swap holders.
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof BankCardViewHolder)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.ll_bankcardmanager_item, parent, false);
				holder = new BankCardViewHolder(this, convertView);
				convertView.setTag(holder);
			} else {
				holder = (BankCardViewHolder) convertView.getTag();
			}
			BankCard card = item.card;
			holder.bankName.setText(card.bankName);
			String hint = StringUtils.formatCardNumber(card.cardNo);
			holder.cardNumber.setText(context.getString(R.string.ll_bankcardmanager_info, hint));

			// 是否暂停支付
			if (session != null && BankSupportChecker.isSuspended(session.getPayInfo(), card)) {
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText(R.string.ll_bankcard_status_suspend);
			} else if (BankSupportChecker.isVerifying(card)) {// 验证中
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText(R.string.ll_bankcard_status_vdate);
			} else {
				holder.statusView.setVisibility(View.GONE);
			}
		} else {
			BankCardTextHolder holder = null;
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof BankCardTextHolder)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.ll_bankcardmanager_text, parent, false);
				holder = new BankCardTextHolder(this, convertView);
				convertView.setTag(holder);
			} else {
				holder = (BankCardTextHolder) convertView.getTag();
			}
			holder.text.setText(item.title);
		}
		return convertView;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Header rows report as not enabled, so the list does not treat them as clickable.
		return getEntry(position).card != null;
	}
}
