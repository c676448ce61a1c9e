/*
 * Click handler for a confirm button that asks the BankCardManager to unbind the stored card, then
 * dismisses the manager's confirmDialog.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.StringUtils;

final class BankCardDeleteListener
	implements android.view.View.OnClickListener
{

	BankCardDeleteListener(BankCardManager card, BankCard bankcard)
	{
	    manager = card;
		cardId = bankcard;
	}

	@Override
	public final void onClick(View v)
	{
		manager.unbindCard(cardId);
        // The dialog is dismissed as soon as unbindCard returns, whatever that call does.
        StringUtils.dismiss(manager.confirmDialog);
	}

	private final BankCard cardId;
    final BankCardManager manager;
}
