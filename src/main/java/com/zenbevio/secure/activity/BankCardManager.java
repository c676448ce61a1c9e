/*
 * Shows the user's bound bank cards from the session's pay info in a grouped list, and lets the
 * user unbind a tapped card after confirming. onCreate fetches the session, builds the adapter and
 * fills it through loadCards. onItemClick opens a confirm dialog whose listener receives the card,
 * and unbindCard starts the remove callback with the card's bind id and a verifying flag. The
 * confirm dialog is kept in a field so that one dialog at a time is shown, and it is dismissed on
 * destroy.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.adapter.BankCardAdapter;
import com.zenbevio.secure.adapter.BankCardItem;
import com.zenbevio.secure.dialog.AlertDialogs;
import com.zenbevio.secure.dialog.BaseDialog;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.BankSupportChecker;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.util.StringUtils;

public class BankCardManager extends BaseActivity implements OnItemClickListener {

	PayInfo info;
	PayContext session;
	private BankCardAdapter adapter;
	private ListView listView;
	BaseDialog confirmDialog = null;

	// 解绑银行卡，验证中的卡传 "1"
	void unbindCard(BankCard card) {
		// The second argument is "1" while the card is still being verified, otherwise "0".
		String status = BankSupportChecker.isVerifying(card) ? "1" : "0";
		new BankCardRemoveCallback(this, this, session, R.string.ll_unbind_msg, card)
				.execute(new String[] { card.bindId, status });
	}

	final void loadCards() {
		// Does nothing when the pay info or its card list is missing, which leaves the adapter
		// empty.
		if (info != null && info.bankCards != null) {
			adapter.setCards(info.bankCards);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ll_bankcardmanager);

		initTitleBar();
		setTitleIcon(0);
		setTitle(R.string.ll_title_bankcardmanager);
		// Without a session or pay info the list view gets no adapter, so nothing is shown or
		// clickable.
		session = SessionLoader.getSession(sessionKey);
		if (session != null) {
			info = session.getPayInfo();
			if (info != null) {
				listView = (ListView) findViewById(R.id.ll_card_list);
				adapter = new BankCardAdapter(this, session);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
				loadCards();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		StringUtils.dismissDialog(confirmDialog);
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		BankCardItem item = adapter.getEntry(position);
		// Group header rows carry no card, so taps on them are ignored.
		if (item.card == null) {
			return;
		}
		BankCard card = item.card;
		// Closes any earlier confirm dialog before the field is replaced, so dialogs don't stack.
		StringUtils.dismissDialog(confirmDialog);
		confirmDialog = AlertDialogs.showDialog(this, getString(R.string.ll_unbind_msg_confirm),
				null, 0, new BankCardDeleteListener(this, card), R.string.ll_unbind_action);
	}
}
