/*
 * Handles the response to a card-removal request: on success it deletes the card with the matching
 * id from the manager's cached list and redraws the cards.
 */
package com.zenbevio.secure.activity;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.request.BankCardCallback;

import java.util.List;

import org.json.JSONObject;

final class BankCardRemoveCallback extends BankCardCallback
{

	BankCardRemoveCallback(BankCardManager card, Context context, PayContext paycontext, int i, BankCard bankcard)
	{
		super(context, paycontext, i);
        manager = card;
		cardId = bankcard;
	}

	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		// With no cached info or card list there is nothing to update, so the response is ignored.
		if (manager.info == null || manager.info.bankCards == null)
		{
			return;
		} else
		{
			List cardList = manager.info.bankCards;
			for (int i = 0; i < cardList.size(); i++)
			{
				BankCard bcard = (BankCard) cardList.get(i);
				// Cards are matched by id string; only the first match is removed, loadCards
				// redraws, and the loop stops.
				if (!bcard.id.equals(cardId.id))
				{
					continue;
				} else
				{
					manager.info.bankCards.remove(i);
					manager.loadCards();
					return;
				}
			}

			return;
		}
	}

	private final BankCard cardId;
	final BankCardManager manager;

}
