/*
 * An immutable row value for BankCardAdapter. All fields are final and set only through the
 * package-private constructor.
 */
package com.zenbevio.secure.adapter;

import com.zenbevio.secure.model.BankCard;

/**
 * 银行卡列表的一行：分组标题行（title 非空，card 为 null）或卡行（title 为空）。
 */
public final class BankCardItem {
	final BankCardAdapter adapter;
	public final String title;
	public final BankCard card;

	BankCardItem(BankCardAdapter adapter, String title, BankCard card) {
		this.adapter = adapter;
		this.title = title;
		this.card = card;
	}
}
