/*
 * Handles packets and replies exactly as BasicServiceCall does. Its create, build, compose and
 * prepare factories all wrap the given values unchanged, so the values alone decide the command
 * and its arguments.
 */
package com.sylevo.lottery.service;

import android.content.Context;

import com.sylevo.app.ticket.ClientConfig;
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

	/** With the client settings alone it is the heartbeat (1103, as HeartBeatHandler reads its answer). */
	public static CommandServiceCall create(Context context, TransactionEngine engine, ClientConfig cfg) {
		// The code is passed as a leading Integer with no Short, so commandOf takes 1103 from
		// position 0, and match later fills the builder method's parameters from these two values.
		return new CommandServiceCall(context, engine, new Object[] { 1103, cfg });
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
