package com.sylevo.lottery.service;

import android.content.Context;

import com.zentarex.transaction.TransactionEngine;

/**
 * A command: the server acts on it (bets, payments, posts). Built by the protocol RequestDispatcher from its request objects' values.
 */
public final class CommandServiceCall extends BasicServiceCall {
	private CommandServiceCall(Context context, TransactionEngine engine, Object[] values) {
		super(context, engine, values);
	}

	public static CommandServiceCall create(Context context, TransactionEngine engine, Object... values) {
		return new CommandServiceCall(context, engine, values);
	}

	public static CommandServiceCall build(Context context, TransactionEngine engine, Object... values) {
		return new CommandServiceCall(context, engine, values);
	}

	public static CommandServiceCall compose(Context context, TransactionEngine engine, Object... values) {
		return new CommandServiceCall(context, engine, values);
	}

	public static CommandServiceCall prepare(Context context, TransactionEngine engine, Object... values) {
		return new CommandServiceCall(context, engine, values);
	}
}
