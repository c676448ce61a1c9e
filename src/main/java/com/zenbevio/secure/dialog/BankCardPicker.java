/*
 * Builds a dialog that holds a ListView of bound cards. BankCardAdapter renders the rows and
 * BankCardItemClickListener forwards taps to the OnCardSelectedListener. All state is fixed in the
 * constructor, so fresh card data needs a new picker, as BankListTask.refresh does.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.widget.ListView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.OrderInfo;

import java.util.List;

/**
 * 已绑定卡选择框：每张卡一行，末行“选择其他卡”；暂停或过期的卡不可选。
 */
public final class BankCardPicker {

	/** 选中了一张卡，或选了末行“其他卡” */
	public interface OnCardSelectedListener {
		void onCardSelected(BankCard card);

		void onOtherSelected();
	}

	final Context context;
	final List cards;
	final OrderInfo orderInfo;
	final OnCardSelectedListener listener;
	final BankCardAdapter adapter;
	private final BaseDialog dialog;

	public BankCardPicker(Context context, List cards, OrderInfo orderInfo, OnCardSelectedListener listener) {
		this.context = context;
		this.cards = cards;
		this.orderInfo = orderInfo;
		this.listener = listener;
		// The adapter receives this picker, so context, cards, orderInfo and listener are assigned
		// before it is built.
		this.adapter = new BankCardAdapter(this);
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new BankCardItemClickListener(this));
		dialog = new BaseDialog(context);
		dialog.addBodyView(list);
		dialog.setTitleResource(0);
	}

	/**
	 * show, isShowing and dismiss all act on the single dialog created in the constructor.
	 */
	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
