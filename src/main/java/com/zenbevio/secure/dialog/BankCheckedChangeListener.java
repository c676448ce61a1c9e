/*
 * Swaps the rows of the static adapter shared with BankListDialog when the card-type tab changes.
 */
package com.zenbevio.secure.dialog;

import android.widget.RadioGroup;

import com.zenbevio.secure.R;

import java.util.List;

/**
 * 信用卡/借记卡标签切换时换列表：信用卡标签显示 data，借记卡标签显示 dataCredit（与
 * BankListDialog 初始显示一致）。
 */
final class BankCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final List data;
	private final List dataCredit;

	BankCheckedChangeListener(List data, List dataCredit) {
		this.data = data;
		this.dataCredit = dataCredit;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.credit_card_rbtn) {
			// The shared static adapter is changed in place, so the next click position indexes
			// the new list.
			BankListDialog.adapter.setItems(data);
		} else if (checkedId == R.id.debit_card_rbtn) {
			// Any other checked id leaves the list unchanged.
			BankListDialog.adapter.setItems(dataCredit);
		}
	}
}
