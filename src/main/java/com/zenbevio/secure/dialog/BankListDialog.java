/*
 * Shows a bank picker dialog: a layout with a tab radio group and a list is placed in a
 * BaseDialog, the list is filled through a BankItemAdapter marked with the current selection, item
 * clicks go to the listener and tab changes switch between the two bank lists.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zenbevio.secure.R;
import com.zenbevio.secure.adapter.BankItemAdapter;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

/**
 * 选择银行对话框
 */
public final class BankListDialog {

	/**
	 * Static and replaced on every call, so it holds only the adapter of the most recently opened
	 * dialog.
	 */
	static BankItemAdapter adapter;

	public static void showBankListDialog(
			final Context ctx, List data, List dataCredit,
			final BankItem selected, final BankItemListener listener) {

		View v = LayoutInflater.from(ctx).inflate(
				R.layout.ll_dialog_bank_list, null);
		
		final RadioGroup group = (RadioGroup) v.findViewById(R.id.card_tab_rg);
		final ListView view = (ListView) v.findViewById(R.id.card_list);

		final BaseDialog d = new BaseDialog(ctx);
		adapter = new BankItemAdapter(ctx);
		adapter.selected = selected;
		
		view.setAdapter(adapter);
		view.setOnItemClickListener(new BankItemClickListener(listener,d));
		
		group.setOnCheckedChangeListener(new BankCheckedChangeListener(
				data, dataCredit));
		
		// The first list and checked tab depend on the selected item's cardType; with no selection
		// the list passed as data is shown.
		if (selected != null && selected.cardType.equals("0")) {
			adapter.setItems(dataCredit);
			group.check(R.id.debit_card_rbtn);
		} else {
			adapter.setItems(data);
			group.check(R.id.credit_card_rbtn);
		}
		d.addBodyView(v);
		// Resource 0 hides the header, so this dialog has no title bar.
		d.setTitleResource(0);
		d.show();

	}
}
