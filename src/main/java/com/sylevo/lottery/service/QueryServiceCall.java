/*
 * Behaves exactly like BasicServiceCall. Both factories wrap the values unchanged, so choosing
 * this subclass changes no packet or reply handling in the code here.
 */
package com.sylevo.lottery.service;

import android.content.Context;

import com.zentarex.transaction.TransactionEngine;

/**
 * A query: its answer is read, nothing changes on the server. Built by the protocol RequestDispatcher from its request objects' values.
 */
public final class QueryServiceCall extends BasicServiceCall {
	private QueryServiceCall(Context context, TransactionEngine engine, Object[] values) {
		super(context, engine, values);
	}

	public static QueryServiceCall create(Context context, TransactionEngine engine, Object... values) {
		return new QueryServiceCall(context, engine, values);
	}

	public static QueryServiceCall build(Context context, TransactionEngine engine, Object... values) {
		return new QueryServiceCall(context, engine, values);
	}
}
