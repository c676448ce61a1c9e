package com.sylevo.caibo.model;

import android.content.Context;

import com.sylevo.caibo.database.CaiboDatabaseDao;

import java.util.Hashtable;
import java.util.Vector;

/**
 * In-memory cache of the stored items, kept in sync with the database.
 */
public final class ItemCache {

	/**
	 * Created on first use. The context from that first call is kept for every later database
	 * call.
	 */
	static ItemCache            instance;
	Hashtable<String, LotteryInfo>    itemsByKey;
	Vector<String>              keys;
	Context                     context;

	/**
	 * Loads all stored rows keyed by nickName. keys keeps the load order.
	 */
	private ItemCache(Context zContext) {
		context = zContext;
		itemsByKey = new Hashtable<String, LotteryInfo>();
		keys = new Vector<String>();
		LotteryInfo[] accs = CaiboDatabaseDao.getInstance().loadAccounts(context);
		if (accs.length > 0) {
			for (int k = 0; k < accs.length; k++) {
				LotteryInfo acc = accs[k];
				itemsByKey.put(acc.nickName, acc);
				keys.addElement(acc.nickName);
			}
		}
	}

	public static ItemCache getInstance(Context zContext) {
		if (instance == null) {
			instance = new ItemCache(zContext);
		}
		return instance;
	}

	/**
	 * An item whose nickName is already cached is ignored, including its database insert. Memory
	 * is updated before the database.
	 */
	public final void add(LotteryInfo zAcc) {
		if (!itemsByKey.containsKey(zAcc.nickName)) {
			itemsByKey.put(zAcc.nickName, zAcc);
			keys.addElement(zAcc.nickName);

			CaiboDatabaseDao.getInstance().insertAccount(context, zAcc);
		}
	}

	public final void remove(String zKey) {
		if (itemsByKey.containsKey(zKey)) {
			itemsByKey.remove(zKey);
			keys.removeElement(zKey);

			CaiboDatabaseDao.getInstance().deleteAccount(context, zKey);
		}
	}

	/**
	 * Returns false for an unknown key. The map entry is replaced before the database write and
	 * kept whatever that write returns. keys is unchanged.
	 */
	public final boolean update(String zKey, LotteryInfo zAcc) {
		boolean success = false;
		if (itemsByKey.containsKey(zKey)) {
			itemsByKey.put(zKey, zAcc);
			success = CaiboDatabaseDao.getInstance().updateAccount(context, zKey, zAcc);
		}
		return success;
	}

	public final LotteryInfo get(String zKey) {
		LotteryInfo acc = null;
		if (itemsByKey.containsKey(zKey)) {
			acc = itemsByKey.get(zKey);
		}
		return acc;
	}

	public final boolean contains(String zKey) {
		return itemsByKey.containsKey(zKey);
	}

}
