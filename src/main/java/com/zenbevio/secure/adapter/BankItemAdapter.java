/*
 * A list adapter for choosing a bank from the BankItem entries given to setItems. A bank can be
 * chosen only when its status is "0", and disabled rows show a state label. The row matching the
 * public selected field by both bank code and bank id shows a check icon.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

/**
 * 银行列表
 */
public final class BankItemAdapter extends BaseAdapter {
	private Context context;
	public BankItem selected;
	/**
	 * May be null before setItems is called, which getCount treats as an empty list.
	 */
	public List items;

	public BankItemAdapter(Context context) {
		this.context = context;
	}

	public final BankItem getBankItem(int pos) {
		return (BankItem) items.get(pos);
	}

	/**
	 * Keeps the caller's list rather than a copy, then refreshes the view.
	 */
	public final void setItems(List items2) {
		this.items = items2;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getBankItem(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BankItemViewHolder holder = null;
		// There is only one row layout, so any recycled view can reuse the holder stored in its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ll_dialog_bank_item, parent,
					false);
			holder = new BankItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (BankItemViewHolder) convertView.getTag();
		}
		BankItem item = getBankItem(position);
		if (isEnabled(position)) {
			holder.stateView.setVisibility(View.GONE);
			holder.itemView.setEnabled(true);
		} else {
			holder.stateView.setVisibility(View.VISIBLE);
			holder.itemView.setEnabled(false);
		}
		// Both the code and the id must match; a null selected marks no row.
		if (selected != null && selected.bankCode.equals(item.bankCode)
				&& selected.bankId.equals(item.bankId)) {
			holder.selectIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(item.bankName);
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Status "0" means available; any other value disables the row.
		return getBankItem(position).status.equals("0");
	}
}
